/*
 * Mutable filter pair: a title string and an int verify value, both read and set through plain
 * accessors. verify defaults to 0.
 */
package com.ralrenia.app.entity;

/**
 * 评论筛选条件（标题与审核状态）
 */
public class RequestPingLun {
    private String title;
    private int verify;

    public String getTitle() {
        return title;
    }

    public int getVerify() {
        return verify;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVerify(int verify) {
        this.verify = verify;
    }
}
