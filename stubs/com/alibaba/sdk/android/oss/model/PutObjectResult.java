// Stand-in for the Aliyun OSS Android SDK 2.9.x (cloud client, not usable here): only the members
// this app calls.
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult extends OSSResult {

    private String eTag;
    private String serverCallbackReturnBody;

    public String getETag() {
        return eTag;
    }

    public void setETag(String eTag) {
        this.eTag = eTag;
    }

    /** The body the callback server answered with, or null when the request had no callback. */
    public String getServerCallbackReturnBody() {
        return serverCallbackReturnBody;
    }
}
