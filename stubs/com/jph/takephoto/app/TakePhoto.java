package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.TPermission;

import android.Manifest;

/**
 * Stand-in for TakePhoto 4.x (com.jph.takephoto, not served by Maven Central; the original binds
 * to support-library fragments): only the members this app calls. Picks images from the gallery
 * or the camera through the system intents and reports them through TakeResultListener.
 * Methods that need a permission carry @TPermission, which TakePhotoInvocationHandler checks
 * before it lets the call through.
 */
public interface TakePhoto {

    /** Picks up to {@code limit} images from the system picker. */
    @TPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onPickMultiple(int limit);

    @TPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onPickFromGallery();

    /** Picks one image and crops it into {@code outPutUri}. */
    @TPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options);

    /** Takes a photo with the camera app, saved to {@code outPutUri}. */
    @TPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onPickFromCapture(Uri outPutUri);

    @TPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options);

    /** Compresses every picked image with {@code config} before it is reported. */
    void onEnableCompress(CompressConfig config, boolean showCompressDialog);

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * Receives the outcome of a pick.
     */
    interface TakeResultListener {

        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
