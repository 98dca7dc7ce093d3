/*
 * Runs one image pick at a time. Each on… method stores the limit, the target Uri and the crop
 * options in fields, then starts a system gallery, document-picker or camera intent.
 * onActivityResult later copies the returned Uris into local files on a background thread, crops
 * and compresses them there, and posts takeSuccess, takeFail or takeCancel to the main thread.
 * Those fields only survive the host being recreated through onSaveInstanceState and onCreate, so
 * the host must forward both calls.
 */
package com.jph.takephoto.app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for TakePhoto 4.x (not served by Maven Central): only the members this app calls.
 * Starts the system gallery, document picker or camera, copies what comes back into local
 * files, crops it in code (centered, to the requested ratio or size) when a crop was asked for,
 * compresses it when compression is enabled, and reports through the TakeResultListener:
 * takeSuccess with the files, takeCancel when the user backed out, takeFail on errors.
 */
public class TakePhotoImpl implements TakePhoto {

    private static final int RC_PICK_MULTIPLE = 1001;
    private static final int RC_PICK_GALLERY = 1002;
    private static final int RC_PICK_GALLERY_CROP = 1003;
    private static final int RC_CAPTURE = 1004;
    private static final int RC_CAPTURE_CROP = 1005;

    private static final String KEY_OUTPUT_URI = "takephoto_output_uri";
    private static final String KEY_CROP_OPTIONS = "takephoto_crop_options";
    private static final String KEY_COMPRESS_CONFIG = "takephoto_compress_config";
    private static final String KEY_SHOW_COMPRESS_DIALOG = "takephoto_show_compress_dialog";
    private static final String KEY_LIMIT = "takephoto_limit";

    /** Longest side a decoded source may have before it is cropped. */
    private static final int MAX_DECODE_SIDE = 4096;

    private final TContextWrap contextWrap;
    private final TakeResultListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private CompressConfig compressConfig;
    private boolean showCompressDialog;
    private Uri outPutUri;
    private CropOptions cropOptions;
    private int limit = 1;
    private ProgressDialog progressDialog;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.contextWrap = TContextWrap.of(activity);
        this.listener = listener;
    }

    public TakePhotoImpl(Fragment fragment, TakeResultListener listener) {
        this.contextWrap = TContextWrap.of(fragment);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        outPutUri = savedInstanceState.getParcelable(KEY_OUTPUT_URI);
        cropOptions = (CropOptions) savedInstanceState.getSerializable(KEY_CROP_OPTIONS);
        compressConfig = (CompressConfig) savedInstanceState.getSerializable(KEY_COMPRESS_CONFIG);
        showCompressDialog = savedInstanceState.getBoolean(KEY_SHOW_COMPRESS_DIALOG);
        limit = savedInstanceState.getInt(KEY_LIMIT, 1);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(KEY_OUTPUT_URI, outPutUri);
        outState.putSerializable(KEY_CROP_OPTIONS, cropOptions);
        outState.putSerializable(KEY_COMPRESS_CONFIG, compressConfig);
        outState.putBoolean(KEY_SHOW_COMPRESS_DIALOG, showCompressDialog);
        outState.putInt(KEY_LIMIT, limit);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        this.compressConfig = config;
        this.showCompressDialog = showCompressDialog;
    }

    // ---------------------------------------------------------------- starting a pick

    @Override
    public void onPickMultiple(int limit) {
        this.limit = Math.max(1, limit);
        this.cropOptions = null;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // TakePhoto opens its own album screen, which caps the selection at the limit. Here the
        // system picker may return more items, and onActivityResult simply drops any beyond the
        // limit.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, this.limit > 1);
        start(intent, RC_PICK_MULTIPLE, "没有找到可用的相册");
    }

    @Override
    public void onPickFromGallery() {
        this.limit = 1;
        this.cropOptions = null;
        start(galleryIntent(), RC_PICK_GALLERY, "没有找到可用的相册");
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        this.limit = 1;
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        start(galleryIntent(), RC_PICK_GALLERY_CROP, "没有找到可用的相册");
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        this.limit = 1;
        this.outPutUri = outPutUri;
        this.cropOptions = null;
        start(captureIntent(outPutUri), RC_CAPTURE, "没有找到可用的相机");
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        this.limit = 1;
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        start(captureIntent(outPutUri), RC_CAPTURE_CROP, "没有找到可用的相机");
    }

    private Intent galleryIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        return intent;
    }

    private Intent captureIntent(Uri output) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, shareableUri(output));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /**
     * When no activity can handle the intent, takeFail is called at once, on the calling thread,
     * with an empty result.
     */
    private void start(Intent intent, int requestCode, String notFoundMessage) {
        try {
            contextWrap.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            listener.takeFail(TResult.of(null), notFoundMessage);
        }
    }

    /**
     * A file:// Uri cannot be handed to another app, so it is turned into a content Uri of the
     * app's own FileProvider when one covers the file.
     */
    private Uri shareableUri(Uri uri) {
        if (uri == null || !ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri;
        }
        Context context = contextWrap.getActivity();
        File file = new File(uri.getPath());
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS);
            if (info.providers != null) {
                for (ProviderInfo provider : info.providers) {
                    try {
                        return FileProvider.getUriForFile(context, provider.authority, file);
                    } catch (RuntimeException notAFileProviderForThisPath) {
                        // try the next provider
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // fall back to the file Uri
        }
        return uri;
    }

    // ---------------------------------------------------------------- results

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes outside the range 1001 to 1005 belong to the host and are ignored. Any
        // result that is not RESULT_OK counts as a cancel, even when data came back.
        if (requestCode < RC_PICK_MULTIPLE || requestCode > RC_CAPTURE_CROP) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        final List<Uri> sources = new ArrayList<>();
        final TImage.FromType fromType;
        if (requestCode == RC_CAPTURE || requestCode == RC_CAPTURE_CROP) {
            fromType = TImage.FromType.CAMERA;
            if (outPutUri != null) {
                sources.add(outPutUri);
            }
        } else {
            fromType = TImage.FromType.OTHER;
            if (data != null) {
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    for (int i = 0; i < clipData.getItemCount() && sources.size() < limit; i++) {
                        Uri uri = clipData.getItemAt(i).getUri();
                        if (uri != null) {
                            sources.add(uri);
                        }
                    }
                }
                if (sources.isEmpty() && data.getData() != null) {
                    sources.add(data.getData());
                }
            }
        }
        if (sources.isEmpty()) {
            listener.takeFail(TResult.of(null), "没有获取到图片");
            return;
        }
        final boolean crop = requestCode == RC_PICK_GALLERY_CROP || requestCode == RC_CAPTURE_CROP;
        // These fields are copied into finals before the worker thread starts. A pick started
        // while the thread is still running then cannot change what this result is processed with.
        final CropOptions crops = cropOptions;
        final Uri output = outPutUri;
        final CompressConfig compress = compressConfig;
        final Context context = contextWrap.getActivity().getApplicationContext();
        if (compress != null && showCompressDialog) {
            showProgress();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<TImage> images = new ArrayList<>();
                String error = null;
                try {
                    for (Uri source : sources) {
                        String path = crop ? cropInto(context, source, output, crops) : toLocalFile(context, source);
                        images.add(TImage.of(path, fromType));
                    }
                    if (compress != null) {
                        for (TImage image : images) {
                            image.setCompressPath(compress(context, image.getOriginalPath(), compress));
                            image.setCompressed(true);
                        }
                    }
                } catch (IOException | RuntimeException e) {
                    error = "图片处理失败：" + e.getMessage();
                }
                final TResult result = TResult.of(images);
                final String failure = error;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgress();
                        if (failure != null) {
                            listener.takeFail(result, failure);
                        } else {
                            listener.takeSuccess(result);
                        }
                    }
                });
            }
        }, "TakePhoto").start();
    }

    private void showProgress() {
        Activity activity = contextWrap.getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("正在压缩照片...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    private void dismissProgress() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    private static File workDir(Context context, String name) {
        File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File dir = new File(base, name);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IllegalStateException("cannot create " + dir);
        }
        return dir;
    }

    /** A local file path for the Uri, copying content into the cache when needed. */
    private static String toLocalFile(Context context, Uri uri) throws IOException {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            File file = new File(uri.getPath());
            if (!file.isFile() || file.length() == 0) {
                throw new IOException("no image at " + file);
            }
            return file.getAbsolutePath();
        }
        File target = new File(workDir(context, "takephoto"), System.currentTimeMillis() + "_"
                + Math.abs(uri.hashCode()) + ".jpg");
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        OutputStream out = new FileOutputStream(target);
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            in.close();
            out.close();
        }
        return target.getAbsolutePath();
    }

    /**
     * Cuts the centered largest region with the requested ratio out of the source, scales it to
     * the requested output size when one is given, and writes it as JPEG to {@code output}
     * (or to a cache file when there is none).
     */
    private static String cropInto(Context context, Uri source, Uri output, CropOptions options) throws IOException {
        String sourcePath = toLocalFile(context, source);
        Bitmap bitmap = decodeSampled(sourcePath, MAX_DECODE_SIDE);
        if (bitmap == null) {
            throw new IOException("cannot decode " + sourcePath);
        }
        int ratioX = 0;
        int ratioY = 0;
        // Unlike TakePhoto, which shows a crop screen where the user moves the region, no screen
        // is shown here. An output size takes priority over an aspect ratio, and the centered
        // largest region of that shape is cut. Example: a 4000x3000 source with ratio 1:1 gives
        // cropWidth 3000, left 500.
        if (options != null && options.getOutputX() > 0 && options.getOutputY() > 0) {
            ratioX = options.getOutputX();
            ratioY = options.getOutputY();
        } else if (options != null && options.getAspectX() > 0 && options.getAspectY() > 0) {
            ratioX = options.getAspectX();
            ratioY = options.getAspectY();
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Rect rect = new Rect(0, 0, width, height);
        if (ratioX > 0 && ratioY > 0) {
            if ((long) width * ratioY > (long) height * ratioX) {
                int cropWidth = (int) ((long) height * ratioX / ratioY);
                rect.left = (width - cropWidth) / 2;
                rect.right = rect.left + cropWidth;
            } else {
                int cropHeight = (int) ((long) width * ratioY / ratioX);
                rect.top = (height - cropHeight) / 2;
                rect.bottom = rect.top + cropHeight;
            }
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, rect.left, rect.top,
                Math.max(1, rect.width()), Math.max(1, rect.height()));
        if (options != null && options.getOutputX() > 0 && options.getOutputY() > 0) {
            cropped = Bitmap.createScaledBitmap(cropped, options.getOutputX(), options.getOutputY(), true);
        }
        File target;
        if (output != null && ContentResolver.SCHEME_FILE.equals(output.getScheme())) {
            target = new File(output.getPath());
            File parent = target.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
        } else {
            target = new File(workDir(context, "takephoto"), "crop_" + System.currentTimeMillis() + ".jpg");
        }
        writeJpeg(cropped, 95, target);
        if (output != null && !ContentResolver.SCHEME_FILE.equals(output.getScheme())) {
            OutputStream out = context.getContentResolver().openOutputStream(output);
            if (out != null) {
                try {
                    cropped.compress(Bitmap.CompressFormat.JPEG, 95, out);
                } finally {
                    out.close();
                }
            }
        }
        return target.getAbsolutePath();
    }

    /**
     * Shrinks the image so its longer side is at most maxPixel, then lowers the JPEG quality
     * until the file fits maxSize bytes (or the quality floor is reached).
     */
    private static String compress(Context context, String path, CompressConfig config) throws IOException {
        int maxPixel = config.getMaxPixel() > 0 ? config.getMaxPixel() : Integer.MAX_VALUE;
        Bitmap bitmap = decodeSampled(path, maxPixel);
        if (bitmap == null) {
            throw new IOException("cannot decode " + path);
        }
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer > maxPixel) {
            float scale = (float) maxPixel / longer;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        int quality = 90;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (config.getMaxSize() > 0 && bytes.size() > config.getMaxSize() && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        File target = new File(workDir(context, "takephoto_compress"),
                "compress_" + System.currentTimeMillis() + "_" + new File(path).getName());
        FileOutputStream out = new FileOutputStream(target);
        try {
            bytes.writeTo(out);
        } finally {
            out.close();
        }
        return target.getAbsolutePath();
    }

    private static Bitmap decodeSampled(String path, int maxSide) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sample = 1;
        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        // Halves the image until one more halving would take the longer side below maxSide, so the
        // decoded image is at least maxSide long. Example: for 5000 px and maxSide 4096, 5000/2 =
        // 2500 is below 4096, so the sample stays at 1.
        while (longer / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    private static void writeJpeg(Bitmap bitmap, int quality, File target) throws IOException {
        FileOutputStream out = new FileOutputStream(target);
        try {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
                throw new IOException("cannot write " + target);
            }
        } finally {
            out.close();
        }
    }
}
