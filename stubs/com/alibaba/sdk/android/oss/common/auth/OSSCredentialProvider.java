// Stand-in for the Aliyun OSS Android SDK 2.9.x (cloud client, not usable here): only the members
// this app calls.
package com.alibaba.sdk.android.oss.common.auth;

public interface OSSCredentialProvider {

    /** The access key id the requests are signed with, or null when there is none. */
    String getAccessKeyId();
}
