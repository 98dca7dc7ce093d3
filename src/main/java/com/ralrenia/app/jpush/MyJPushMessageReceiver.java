/*
 * Declares an empty public class with no fields, methods or supertype.
 */
package com.ralrenia.app.jpush;

public class MyJPushMessageReceiver {

}
