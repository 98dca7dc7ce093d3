package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

/**
 * Stand-in for the Sina Weibo SDK 4.x API (com.sina.weibo.sdk; only the incompatible 11.x is served):
 * an image in a Weibo share message, as a local path or as JPEG bytes.
 */
public class ImageObject extends BaseMediaObject {

    public String imagePath;
    public byte[] imageData;

    public void setImageObject(Bitmap bitmap) {
        imageData = bitmap != null ? toJpeg(bitmap, 85) : null;
    }
}
