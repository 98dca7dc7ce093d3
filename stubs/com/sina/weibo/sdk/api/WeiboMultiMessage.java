package com.sina.weibo.sdk.api;

/**
 * Stand-in for the Sina Weibo SDK 4.x API (com.sina.weibo.sdk; only the incompatible 11.x is served):
 * one Weibo share message.
 */
public class WeiboMultiMessage {

    public BaseMediaObject mediaObject;
    public ImageObject imageObject;
}
