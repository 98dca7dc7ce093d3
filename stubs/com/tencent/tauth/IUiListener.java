package com.tencent.tauth;

/**
 * Stand-in for the QQ Connect SDK (com.tencent.tauth, not served by Maven Central): receives the
 * outcome of a QQ sign-in or share.
 */
public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
