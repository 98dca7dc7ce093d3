// Stand-in for the Hyphenate (Easemob) IM SDK 3.9.x (io.hyphenate:hyphenate-chat needs its native
// libraries and Easemob's servers): the callback of login and of a sent message.
package com.hyphenate;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
