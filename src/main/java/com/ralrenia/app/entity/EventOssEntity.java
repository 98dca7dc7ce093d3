/*
 * Event whose three values are set once through the constructor. type is stored but has no getter,
 * so only size and oss can be read back.
 */
package com.ralrenia.app.entity;

/**
 * 一个文件上传完成的事件：type、这一批要上传的文件数 size 和上传结果 oss。
 */
public class EventOssEntity {
    private int type;
    private int size;
    private OssBodyEntity oss;

    public EventOssEntity(int type, int size, OssBodyEntity oss) {
        this.type = type;
        this.size = size;
        this.oss = oss;
    }

    public int getSize() {
        return size;
    }

    public OssBodyEntity getOss() {
        return oss;
    }
}
