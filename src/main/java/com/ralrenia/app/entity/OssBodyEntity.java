/*
 * Read-only holder of a single url string.
 */
package com.ralrenia.app.entity;

/**
 * OSS 上传回调返回的 data：上传后文件的地址。
 */
public class OssBodyEntity {
    private String url;

    public String getUrl() {
        return url;
    }
}
