/*
 * Builds reusable Glide request settings for the app's image slots and wraps each setting in a
 * one-call loader. Each option method returns a new RequestOptions that mixes center cropping, a
 * pixel size override, rounded corners, a placeholder and error image, a priority and a disk cache
 * policy. Each loader starts a request from the application-level Glide manager, applies one
 * option set and loads into an ImageView, except shadowBg, which sets the result as a view
 * background. CornerTransform crops a bitmap to the target aspect ratio and rounds only chosen
 * corners, and releaseImageViewResouce recycles the bitmap an ImageView is showing.
 */
package com.ralrenia.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralrenia.app.R;
import com.ralrenia.app.application.HanMoApplication;

import java.security.MessageDigest;

public class GlideUtils {
    /**
     * 释放ImageView的资源
     * @param imgPortrait 头像ImageView
     * */
    public static void releaseImageViewResouce(ImageView imgPortrait) {
        // A null view is ignored, so callers may pass views that were never inflated.
        if (imgPortrait == null) {
            return;
        }
        Drawable drawable = imgPortrait.getDrawable();
        // Only BitmapDrawable is handled; colors, vectors and other drawables are left alone, and
        // the instanceof test already rejects null.
        if (drawable != null && drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap bitmap = bitmapDrawable.getBitmap();
            // The recycled check skips a second recycle. Once recycled, the bitmap can no longer
            // be drawn, so the view must not render it again before a new image is set.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }
    /**
     * 用户头像的选项
     */
    public static RequestOptions circleUserHead(int width, int height) {
        // The transform list applies CenterCrop first and then RoundedCorners to the cropped
        // bitmap. A radius of 100 px on a 50x50 or 70x70 override is more than half the side, so
        // the rounded rectangle draws as a full circle.
        return new RequestOptions()
                .centerCrop()
                .override(width,height)
                .transform(new CenterCrop(), new RoundedCorners(100))
                .placeholder(R.drawable.touxiang_def)
                .error(R.drawable.touxiang_def)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    /**
     * Fixed 300x600 pixel decode size. DiskCacheStrategy.ALL keeps both the source data and the
     * transformed result on disk.
     */
    public static RequestOptions vertical() {
        return new RequestOptions()
                .centerCrop()
                .override(300,600)
                .placeholder(R.drawable.hm_bg_default_vertical)
                .error(R.drawable.hm_bg_default_vertical)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    /**
     * Same as vertical but decodes at 600x780 pixels.
     */
    public static RequestOptions verticalex() {
        return new RequestOptions()
                .centerCrop()
                .override(600,780)
                .placeholder(R.drawable.hm_bg_default_vertical)
                .error(R.drawable.hm_bg_default_vertical)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    /**
     * Crops to the given pixel size and rounds the corners by 10 px. No disk strategy is set, so
     * Glide's default applies, and the flat color is shown while loading and on failure.
     */
    public static RequestOptions horizontal(int width,int height) {
        return new RequestOptions()
                .centerCrop()
                .override(width,height)
                .transform(new CenterCrop(), new RoundedCorners(10))
                .priority(Priority.HIGH)
                .placeholder(R.color.hm_color_E3E3E3)
                .error(R.color.hm_color_E3E3E3);
    }
    /**
     * 首页 课包
     */
    public static RequestOptions homeKeBao(Context context, int width,int height) {
        // skipMemoryCache(false) keeps the memory cache in use, and dontAnimate swaps the
        // placeholder for the image with no cross-fade. The context argument is not read here.
        return new RequestOptions()
                .centerCrop()
                .override(width,height)
                .transform(new CenterCrop(), new RoundedCorners(10))
                .priority(Priority.HIGH)
                .placeholder(R.drawable.kebao_bg)
                .error(R.drawable.kebao_bg)
                .skipMemoryCache(false)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    /**
     * 不规则 的背景图
     * @param width
     * @param height
     * @return
     */
    public static RequestOptions shadowBg(int width, int height, int radio) {
        // The corner radius comes from the caller in pixels, so the same preset serves different
        // background shapes.
        return new RequestOptions()
                .centerCrop()
                .override(width,height)
                .transform(new CenterCrop(), new RoundedCorners(radio))
                .priority(Priority.HIGH)
                .placeholder(R.color.hm_color_E3E3E3)
                .error(R.color.hm_color_E3E3E3);
    }

    /**
     * Like horizontal(width,height) but with no corner rounding, only a center crop to the given
     * size.
     */
    public static RequestOptions horizontal_zhi(int width,int height) {
        return new RequestOptions()
                .centerCrop()
                .override(width,height)
                .priority(Priority.HIGH)
                .placeholder(R.color.hm_color_E3E3E3)
                .error(R.color.hm_color_E3E3E3);
    }

    /**
     * No override is set, so the decode size comes from the target view's measured size and the
     * width and height arguments are not read.
     */
    public static RequestOptions horizontal_game(Context context,int width,int height) {
        return new RequestOptions()
                .centerCrop()
                .transform(new CenterCrop(), new RoundedCorners(10))
                .priority(Priority.HIGH)
                .placeholder(R.color.hm_color_E3E3E3)
                .error(R.color.hm_color_E3E3E3);
    }

    /**
     * Applies only GlideRoundTransform built from the context and jiangdu. No center crop or size
     * override is set here.
     */
    public static RequestOptions resCenterCrop(Context context,int jiangdu) {
        return new RequestOptions()
                .transform(new GlideRoundTransform(context,jiangdu))
                .priority(Priority.HIGH)
                .placeholder(R.color.hm_color_E3E3E3)
                .error(R.color.hm_color_E3E3E3);
    }

    /**
     * Square 330x330 crop at NORMAL priority, which ranks below the HIGH requests made by the
     * other presets.
     */
    public static RequestOptions square(Context context) {
        return new RequestOptions()
                .centerCrop()
                .override(330,330)
                .placeholder(R.color.hm_color_E3E3E3)
                .error(R.color.hm_color_E3E3E3)
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }
    /**
     * Same settings as horizontal(width,height): crop to the given size and round the corners by
     * 10 px.
     */
    public static RequestOptions zhangting(int width,int height) {
        return new RequestOptions()
                .centerCrop()
                .override(width,height)
                .transform(new CenterCrop(), new RoundedCorners(10))
                .priority(Priority.HIGH)
                .placeholder(R.color.hm_color_E3E3E3)
                .error(R.color.hm_color_E3E3E3);
    }

    /**
     * 首页金币任务
     */
    public static RequestOptions CoinTask(int width,int height) {
        // Rounds the corners by 15 px. No priority or disk strategy is set, so Glide's defaults
        // apply.
        return new RequestOptions()
                .centerCrop()
                .override(width,height)
                .transform(new CenterCrop(), new RoundedCorners(15))
                .skipMemoryCache(false)
                .placeholder(R.color.hm_color_E3E3E3)
                .error(R.color.hm_color_E3E3E3);
    }

    /**
     * Fixed 282x158 crop with the horizontal default image as placeholder and error image.
     */
    public static RequestOptions horizontal() {
        return new RequestOptions()
                .centerCrop()
                .override(282,158)
                .placeholder(R.drawable.hm_bg_default_horizontal)
                .error(R.drawable.hm_bg_default_horizontal)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    /**
     * 横行
     * @return
     */

    public static RequestOptions cHorizontal() {
        // Fixed 500x250 crop, a 2:1 shape, with the horizontal default image.
        return new RequestOptions()
                .centerCrop()
                .override(500,250)
                .placeholder(R.drawable.hm_bg_default_horizontal)
                .error(R.drawable.hm_bg_default_horizontal)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    /**
     * Fixed 690x388 crop.
     */
    public static RequestOptions bg() {
        return new RequestOptions()
                .centerCrop()
                .override(690,388)
                .placeholder(R.drawable.hm_bg_default_horizontal)
                .error(R.drawable.hm_bg_default_horizontal)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    public static RequestOptions bgRadio() {
        // Same 690x388 crop as bg(), with corners rounded by 20 px after the crop.
        return new RequestOptions()
                .centerCrop()
                .transform(new CenterCrop(), new RoundedCorners(20))
                .override(690,388)
                .placeholder(R.drawable.hm_bg_default_horizontal)
                .error(R.drawable.hm_bg_default_horizontal)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    /**
     * 显示完整的封面
     * @return
     */
    public static RequestOptions fitCenter() {
        // There is no crop or override, so the whole image keeps its aspect ratio and only its
        // corners are rounded by 10 px.
        return new RequestOptions()
                .transform(new RoundedCorners(10))
                .placeholder(R.color.hm_color_E3E3E3)
                .error(R.color.hm_color_E3E3E3)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    /**
     * 显示完整的封面
     */
    public static RequestOptions fitCenterZhiShi() {
        // Like fitCenter() but asks for ARGB_8888 decoding, which keeps full color and alpha, and
        // turns off the load animation.
        return new RequestOptions()
                .format(DecodeFormat.PREFER_ARGB_8888)
                .transform(new RoundedCorners(10))
                .placeholder(R.color.hm_color_E3E3E3)
                .error(R.color.hm_color_E3E3E3)
                .priority(Priority.HIGH)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    /**
     * 大头像
     * @return
     */
    public static RequestOptions bigTouCenter() {
        // Circle-style head image without an override, so the size follows the target view. The
        // 100 px radius is a full circle only when the view side is 200 px or less.
        return new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.touxiang_def)
                .error(R.drawable.touxiang_def)
                .priority(Priority.HIGH)
                .transform(new CenterCrop(), new RoundedCorners(100))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    /**
     * 显示完整的封面
     * @return
     */
    public static RequestOptions fitStart() {
        // With no transformation set, Glide's into(ImageView) picks one from the view's scale
        // type.
        return new RequestOptions()
                .placeholder(R.drawable.hm_bg_default_horizontal)
                .error(R.drawable.hm_bg_default_horizontal)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    /**
     * 小头像50
     * @param context
     * @param url
     * @param view
     */
    public static void smallUserHead(Context context, String url, ImageView view) {
        // Requests use the application instance, not the passed context, so they are tied to the
        // application lifecycle rather than to an activity or fragment.
        Glide.with(HanMoApplication.getInstance())
                .asDrawable()
                .load(url)
                .apply(circleUserHead(50,50))
                .into(view);
    }

    /**
     * 普通头像70
     * @param context
     * @param url
     * @param view
     */
    public static void normalUserHead(Context context, String url, ImageView view) {
        // Loads from a URL string at 70x70 pixels with the circular head options.
        Glide.with(HanMoApplication.getInstance())
                .asDrawable()
                .load(url)
                .apply(circleUserHead(70,70))
                .into(view);
    }

    /**
     * The int overload loads an Android resource id instead of a URL, with the same 70x70 circular
     * options.
     */
    public static void normalUserHead(Context context, int url, ImageView view) {
        Glide.with(HanMoApplication.getInstance())
                .asDrawable()
                .load(url)
                .apply(circleUserHead(70,70))
                .into(view);
    }

    /**
     * 大头像 120
     * @param context
     * @param url
     * @param view
     */
    public static void bigUserHead(Context context, String url, ImageView view) {
        // 120x120 pixel circle from a URL string.
        Glide.with(HanMoApplication.getInstance())
                .asDrawable()
                .load(url)
                .apply(circleUserHead(120,120))
                .into(view);
    }

    public static void bigUserHead(Context context, int url, ImageView view) {
        // Resource-id version of bigUserHead.
        Glide.with(HanMoApplication.getInstance())
                .asDrawable()
                .load(url)
                .apply(circleUserHead(120,120))
                .into(view);
    }

    public static void vertical(Context context, String url, ImageView view) {
        // Applies the fixed 300x600 vertical preset.
        Glide.with(HanMoApplication.getInstance())
                .asDrawable()
                .load(url)
                .apply(vertical())
                .into(view);
    }

    public static void verticalEX(Context context, String url, ImageView view) {
        // Applies the 600x780 verticalex preset.
        Glide.with(HanMoApplication.getInstance())
                .asDrawable()
                .load(url)
                .apply(verticalex())
                .into(view);
    }

    public static void horizontal(Context context, String url, ImageView view, int width, int height) {
        // The caller's width and height go straight into override, so they are decode sizes in
        // pixels.
        Glide.with(HanMoApplication.getInstance())
                .asDrawable()
                .load(url)
                .apply(horizontal(width,height))
                .into(view);
    }

    public static void homeKeBao(Context context, String url, ImageView view, int width, int height) {
        // Passes the context through to homeKeBao options, which do not read it.
        Glide.with(HanMoApplication.getInstance())
                .asDrawable()
                .load(url)
                .apply(homeKeBao(context,width,height))
                .into(view);
    }
    public static void shadowBg(Context context, Drawable url, View view, int width, int height, int radio) {
        // The source here is an already loaded Drawable, not a URL. A plain View has no image
        // slot, so a SimpleTarget receives the result.
        Glide.with(HanMoApplication.getInstance())
                .asDrawable()
                .load(url)
                .apply(shadowBg(width,height,radio))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // The target overrides only onResourceReady, so the view's background
                        // changes only once the rounded drawable is ready.
                        view.setBackground(resource);
                    }
                });
    }


    public static void horizontal_zhi(Context context, String url, ImageView view, int width, int height) {
        // Cropped to the given size with no rounding.
        Glide.with(HanMoApplication.getInstance())
                .asDrawable()
                .load(url)
                .apply(horizontal_zhi(width,height))
                .into(view);
    }

    public static void horizontal_game(Context context, String url, ImageView view, int width, int height) {
        // width and height are passed on, but horizontal_game options do not set an override from
        // them.
        Glide.with(HanMoApplication.getInstance())
                .asDrawable()
                .load(url)
                .apply(horizontal_game(context,width,height))
                .into(view);
    }

    public static void imageCenterCrop(Context context, String url, ImageView view, int jiaodu) {
        // Corner rounding is handled by GlideRoundTransform through resCenterCrop with the jiaodu
        // value.
        Glide.with(HanMoApplication.getInstance())
                .asDrawable()
                .load(url)
                .apply(resCenterCrop(context,jiaodu))
                .into(view);
    }

    public static void zhanting_zuoping(Context context, String url, ImageView view, int width, int height) {
        // Uses the zhangting options: crop to size and round by 10 px.
        Glide.with(HanMoApplication.getInstance())
                .asDrawable()
                .load(url)
                .apply(zhangting(width,height))
                .into(view);
    }

    public static void CoinTask(Context context, String url, ImageView view, int width, int height) {
        // Rounded by 15 px through the CoinTask options.
        Glide.with(HanMoApplication.getInstance())
                .asDrawable()
                .load(url)
                .apply(CoinTask(width,height))
                .into(view);
    }

    public static void horizontal(Context context, String url, ImageView view) {
        // Fixed 282x158 horizontal preset.
        Glide.with(HanMoApplication.getInstance())
                .asDrawable()
                .load(url)
                .apply(horizontal())
                .into(view);
    }

    public static void cHorizontal(Context context, String url, ImageView view) {
        // Fixed 500x250 preset.
        Glide.with(HanMoApplication.getInstance())
                .asDrawable()
                .load(url)
                .apply(cHorizontal())
                .into(view);
    }

    public static void square(Context context, String url, ImageView view) {
        // Square 330x330 preset from a URL string.
        Glide.with(HanMoApplication.getInstance())
                .asDrawable()
                .load(url)
                .apply(square(context))
                .into(view);
    }

    public static void square(Context context, int url, ImageView view) {
        // thumbnail(0.1f) first loads a version at a tenth of the size, for example about 33x33
        // for the 330x330 override, and shows it until the full image is ready.
        Glide.with(HanMoApplication.getInstance())
                .asDrawable()
                .load(url)
                .thumbnail(0.1f)
                .apply(square(context))
                .into(view);
    }

    public static void background(Context context, String url, ImageView view) {
        // 690x388 background preset without rounding.
        Glide.with(HanMoApplication.getInstance())
                .asDrawable()
                .load(url)
                .apply(bg())
                .into(view);
    }
    public static void backgroundRadio(Context context, String url, ImageView view) {
        // 690x388 background preset with 20 px corners.
        Glide.with(HanMoApplication.getInstance())
                .asDrawable()
                .load(url)
                .apply(bgRadio())
                .into(view);
    }

    public static void fitCenter(Context context, String url, ImageView view) {
        // Full image with 10 px rounded corners and no crop.
        Glide.with(HanMoApplication.getInstance())
                .asDrawable()
                .load(url)
                .apply(fitCenter())
                .into(view);
    }
    public static void fitCenterZhiShi(Context context, String url, ImageView view) {
        // Full image decoded as ARGB_8888, with no animation.
        Glide.with(HanMoApplication.getInstance())
                .asDrawable()
                .load(url)
                .apply(fitCenterZhiShi())
                .into(view);
    }

    public static void bigTouXiang(Context context, String url, ImageView view) {
        // Head image sized by the view, with a 100 px corner radius.
        Glide.with(HanMoApplication.getInstance())
                .asDrawable()
                .load(url)
                .apply(bigTouCenter())
                .into(view);
    }
    public static void jifenShop(Context context, String url, ImageView view, int width, int height) {
        // The radius is 5 dp converted to pixels by PixelUtils.dip2px, so it scales with screen
        // density.
        CornerTransform transformation  = new CornerTransform(context, PixelUtils.dip2px(context,5));
        // Flags run left-top, right-top, left-bottom, right-bottom; true leaves that corner
        // square, so here only the top two corners are rounded.
        transformation.setExceptCorner(false, false, true, true);
        // skipMemoryCache(true) keeps the result out of the memory cache, so each bind is rebuilt
        // from the disk cache or the network.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .override(width,height)
                .transform(transformation)
                .priority(Priority.HIGH)
                .skipMemoryCache(true)
                .placeholder(R.color.hm_color_E3E3E3)
                .error(R.color.hm_color_E3E3E3);

        Glide.with(HanMoApplication.getInstance())
                .asDrawable()
                .load(url)
                .apply(options)
                .into(view);
    }

    /**
     * A Glide bitmap transformation that center-crops the source to the output aspect ratio and
     * then draws it with rounded corners, except for corners flagged as square.
     */
    public static class CornerTransform implements Transformation<Bitmap> {
        /**
         * Taken from the Glide singleton in the constructor; the result bitmap is borrowed from
         * this pool and handed back through BitmapResource.
         */
        private BitmapPool mBitmapPool;
        /** 圆角半径 */
        private float radius;
        /**
         * When true, this corner is painted square over the rounded one; all four flags default to
         * false, so every corner is rounded unless setExceptCorner is called.
         */
        private boolean exceptLeftTop;
        private boolean exceptRightTop;
        private boolean exceptLeftBottom;
        private boolean exceptRightBotoom;

        /**
         * 设置指定的图片角作为直角图片
         * @param exceptLeftTop     左上角不作圆角
         * @param exceptRightTop    右上角不作圆角
         * @param exceptLeftBottom  左下角不作圆角
         * @param exceptRightBotoom 右下角不作圆角
         */
        public void setExceptCorner(boolean exceptLeftTop, boolean exceptRightTop, boolean exceptLeftBottom, boolean exceptRightBotoom) {
            // Must be called before the transform runs, since transform reads these flags on each
            // call.
            this.exceptLeftTop = exceptLeftTop;
            this.exceptRightTop = exceptRightTop;
            this.exceptLeftBottom = exceptLeftBottom;
            this.exceptRightBotoom = exceptRightBotoom;
        }

        public CornerTransform(Context context, float radius){
            // Glide.get returns the process-wide Glide instance, so the pool is shared with every
            // other request.
            mBitmapPool = Glide.get(context).getBitmapPool();
            this.radius = radius;
        }

        @Override
        public Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
            // The crop is measured in source pixels, not output pixels, so only the aspect ratio
            // of outWidth and outHeight matters. For a 300x100 target and a 600x400 bitmap, the
            // ratio is 1/3, which gives a 600x200 crop.
            Bitmap bitmap = resource.get();
            int bitmapWidth, bitmapHeight;
            if (outWidth > outHeight) {
                float targetRatio = (float) outHeight / outWidth;
                bitmapWidth = bitmap.getWidth();
                bitmapHeight = (int) (bitmap.getWidth() * targetRatio);
                // If the full-width crop is taller than the bitmap, the height is used instead.
                // For a 300x100 target and a 600x150 bitmap, the crop becomes 450x150.
                if (bitmapHeight > bitmap.getHeight()) {
                    bitmapWidth = (int) (bitmap.getHeight() * ((float) outWidth / outHeight));
                    bitmapHeight = bitmap.getHeight();
                }
            } else if (outWidth < outHeight) {
                // Portrait targets start from the full height. For a 100x200 target and a 400x400
                // bitmap the width is 200, giving a 200x400 crop; for a 100x400 bitmap the width
                // is capped at 100 and the height becomes 200.
                float targetRatio = (float) outWidth / outHeight;
                bitmapWidth = (int) (bitmap.getHeight() * targetRatio);
                if (bitmapWidth > bitmap.getWidth()) {
                    bitmapWidth = bitmap.getWidth();
                    bitmapHeight = (int) (bitmap.getWidth() * ((float) outHeight / outWidth));
                } else {
                    bitmapHeight = bitmap.getHeight();
                }
            } else {
                // For a square target, the crop side is the shorter bitmap side. An 800x600 bitmap
                // gives a 600x600 crop.
                bitmapWidth = bitmapHeight = Math.min(bitmap.getWidth(), bitmap.getHeight());
            }
            // The radius was given for output pixels, so it is scaled by crop height over output
            // height. A 600x200 crop for a 100 px tall output doubles a 10 px radius to 20.
            radius *= (float) bitmapHeight / outHeight;

            // The pool is asked for a bitmap of exactly the crop size, and a new one is made only
            // if none comes back.
            Bitmap result = mBitmapPool.get(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
            }

            // The canvas matches the crop size, so drawing starts at 0,0 of the result.
            Canvas canvas = new Canvas(result);
            // 画笔
            Paint paint = new Paint();
            // 设置抗锯齿
            paint.setAntiAlias(true);
            // 新建一个着色器
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            // 把着色器加载画笔
            paint.setShader(shader);
            // 移动到某个位置，这样图片将会居中
            int dx = (bitmap.getWidth() - bitmapWidth)/2;
            // Centers the crop. For a 600x400 bitmap and a 600x200 crop, dx is 0 and dy is 100, so
            // the shader is shifted up 100 px and source rows 100 to 299 are drawn.
            int dy = (bitmap.getHeight() - bitmapHeight)/2;
            if (dx != 0 || dy != 0) {
                Matrix matrix = new Matrix();
                matrix.setTranslate(-dx, -dy);
                shader.setLocalMatrix(matrix);
            }

            // 先画一个圆角矩形( 这个是就是圆角背景)
            RectF rectF = new RectF(0, 0, canvas.getWidth(), canvas.getHeight());
            // All four corners are rounded first; excepted corners are filled back in after this.
            canvas.drawRoundRect(rectF, radius, radius, paint);

            //四个角的处理
            // 左上角
            if (exceptLeftTop) {
                // The square uses the same shader-backed paint, so it repaints the source pixels
                // that the rounding cut away and makes this corner a right angle.
                canvas.drawRect(0, 0, radius, radius, paint);
            }
            // 右上角
            if (exceptRightTop) {
                canvas.drawRect(canvas.getWidth() - radius, 0, canvas.getWidth(), radius, paint);
            }
            // 左下角
            if (exceptLeftBottom) {
                canvas.drawRect(0, canvas.getHeight() - radius, radius, canvas.getHeight(), paint);
            }
            // 右下角
            if (exceptRightBotoom) {
                canvas.drawRect(canvas.getWidth() - radius, canvas.getHeight() - radius, canvas.getWidth(), canvas.getHeight(), paint);
            }
            // The result is wrapped so that releasing the resource returns the bitmap to the
            // shared pool.
            return BitmapResource.obtain(result, mBitmapPool);
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
        }

        /**
         * Returns the fully qualified class name.
         */
        public String getId() {
            return this.getClass().getName();
        }
    }
}
