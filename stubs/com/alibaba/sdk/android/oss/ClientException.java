// Stand-in for the Aliyun OSS Android SDK 2.9.x (cloud client, not usable here): a local failure
// (for example an unreadable file), as in the SDK.
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {

    public ClientException(String message) {
        super(message);
    }

    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
