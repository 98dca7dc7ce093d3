// Stand-in for the Aliyun VOD upload SDK (not served by Maven Central; a cloud upload client): the
// media description of a queued file, only the members this app calls.
package com.alibaba.sdk.android.vod.upload.model;

public class VodInfo {

    private String fileName;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
