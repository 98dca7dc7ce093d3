package com.sina.weibo.sdk.api;

/**
 * Stand-in for the Sina Weibo SDK 4.x API (com.sina.weibo.sdk; only the incompatible 11.x is served):
 * a web page in a Weibo share message.
 */
public class WebpageObject extends BaseMediaObject {

    public String defaultText;
}
