// Stand-in for the Hyphenate (Easemob) IM SDK 3.9.x (io.hyphenate:hyphenate-chat needs its native
// libraries and Easemob's servers): only the members this app and the stand-in use.
package com.hyphenate;

public interface EMValueCallBack<T> {

    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
