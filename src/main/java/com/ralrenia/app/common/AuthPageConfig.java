/*
 * Contract for an auth page: configure the page, resume it, release it.
 */
package com.ralrenia.app.common;

public interface AuthPageConfig {
    void configAuthPage();

    void onResume();

    void release();
}
