/*
 * Subclasses the AndroidX FileProvider without adding or overriding any behavior.
 */
package com.ralrenia.app.receiver;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
