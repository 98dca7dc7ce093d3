/*
 * Static helpers shared across screens: RecyclerView layout managers whose scrolling is turned on
 * or off by overriding their canScroll methods, and toggles that restyle follow, join, like,
 * thumbs-up and collect widgets from one boolean state. It also builds file paths under the app's
 * external cache directory in videos, image and voice subfolders, and TakePhoto crop and
 * compression options. The toggles that return a value return the negation of the state passed in,
 * so a caller can store the result and pass it back on the next tap. Cache path helpers create
 * their folder before returning, and the matching del methods remove that whole folder through
 * FileUtils.
 */
package com.ralrenia.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ralrenia.app.R;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 描述:    工具类
 */
public class HanMoUtils {


    /**
     * 横向的 LinearLayoutManager
     *
     * @param context
     * @return
     */

    public static LinearLayoutManager getCantScrollHorizontalLineManager(Context context) {
        // Horizontal orientation, not reversed; the override reports horizontal scrolling as
        // always allowed.
        return new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return true;
            }
        };
    }

    /**
     * 禁止RecyclerView的滑动
     *
     * @param context
     * @return
     */

    public static LinearLayoutManager getCantScrollLineManager(Context context) {
        // Vertical and not reversed; because canScrollVertically returns false, the RecyclerView
        // does not scroll vertically on its own.
        return new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
    }

    /**
     * Works like the one-argument form, but the anonymous class captures the flag, so passing true
     * gives a normally scrolling vertical list.
     */
    public static LinearLayoutManager getCantScrollLineManager(Context context, boolean canScrollVertically) {
        return new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return canScrollVertically;
            }
        };
    }

    /**
     * Lays out count columns vertically with both scroll directions reported off, so the grid
     * never scrolls itself; unlike the other managers it needs no Context.
     */
    public static StaggeredGridLayoutManager getStaggeredGridLayoutManager(int count) {
        return new StaggeredGridLayoutManager(count, LinearLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
    }

    /**
     * One flag drives both directions: false freezes the grid, true lets it scroll in whichever
     * direction its orientation allows.
     */
    public static GridLayoutManager getCantScrollGridManager(Context context, int count, boolean isScroll) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, count) {
            @Override
            public boolean canScrollHorizontally() {
                return isScroll;
            }

            @Override
            public boolean canScrollVertically() {
                return isScroll;
            }
        };
        return gridLayoutManager;
    }

    /**
     * Fixed form of the overload above, the same as passing isScroll as false.
     */
    public static GridLayoutManager getCantScrollGridManager(Context context, int count) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, count) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        return gridLayoutManager;
    }


    /**
     * Gives true when any part of the view is on screen; the rect is first sized to the screen,
     * but getLocalVisibleRect overwrites it with the view's own visible region, and only its
     * boolean return decides the result.
     */
    public static Boolean checkIsVisible(Context context, View view) {
        int width = getScreenMetrics(context).x;
        int height = getScreenMetrics(context).y;

        Rect visibleRect = new Rect(0, 0, width, height);
        int[] location = new int[2];
        view.getLocationInWindow(location);

        if (view.getLocalVisibleRect(visibleRect)) {
            return true;
        }

        return false;
    }

    /**
     * Width and height come from the resources' DisplayMetrics in pixels, and each call returns a
     * new Point.
     */
    public static Point getScreenMetrics(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int w_screen = dm.widthPixels;
        int h_screen = dm.heightPixels;
        return new Point(w_screen, h_screen);
    }


    /**
     * True shows the followed label with no icon, its text color and one background; false shows
     * the follow label with the plus icon at the start and the other color and background. Passing
     * true returns false, ready for the next tap.
     */
    public static boolean follow(Context context, View view, TextView textView, boolean follow_sel) {
        if (follow_sel) {
            // The icons are cleared because the false branch puts a plus icon here; without this a
            // reused TextView would keep the icon after switching to followed.
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            textView.setText("已关注");
            textView.setTextColor(context.getResources().getColor(R.color.hm_textcolor_c09b20));
            view.setBackgroundResource(R.drawable.hm_shape_solide_circle_f5f5dc);
        } else {
            Drawable drawable = context.getResources().getDrawable(R.drawable.hm_icon_white_plus);
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            textView.setText("关注");
            textView.setTextColor(context.getResources().getColor(R.color.hm_textcolor_ffffff));
            view.setBackgroundResource(R.drawable.hm_shape_solide_corner_a28529);
        }
        return !follow_sel;
    }

    /**
     * Same label toggle, but the icon sits in a separate ImageView rather than in a compound
     * drawable; context is not read.
     */
    public static boolean followUserHome(Context context, View view, TextView textView, ImageView imageView, boolean follow_sel) {
        if (follow_sel) {
            textView.setText("已关注");
            imageView.setImageResource(R.drawable.del_guanzhu);
            view.setBackgroundResource(R.drawable.hm_shape_solide_circle_e6e6e6);
        } else {
            imageView.setImageResource(R.drawable.add_guanzhu_sz);
            textView.setText("关注");
            view.setBackgroundResource(R.drawable.hm_shape_solide_circle_dab866);
        }
        return !follow_sel;
    }
    /**
     * Differs from followUserHome only in the icon shown for the not-followed state.
     */
    public static boolean followUserHomeDanSe(Context context, View view, TextView textView, ImageView imageView, boolean follow_sel) {
        if (follow_sel) {
            textView.setText("已关注");
            imageView.setImageResource(R.drawable.del_guanzhu);
            view.setBackgroundResource(R.drawable.hm_shape_solide_circle_e6e6e6);
        } else {
            imageView.setImageResource(R.drawable.add_guanzhu);
            textView.setText("关注");
            view.setBackgroundResource(R.drawable.hm_shape_solide_circle_dab866);
        }
        return !follow_sel;
    }

    /**
     * Same body and drawables as followUserHome in both states.
     */
    public static boolean followSheQuZhiShi(Context context, View view, TextView textView, ImageView imageView, boolean follow_sel) {
        if (follow_sel) {
            textView.setText("已关注");
            imageView.setImageResource(R.drawable.del_guanzhu);
            view.setBackgroundResource(R.drawable.hm_shape_solide_circle_e6e6e6);
        } else {
            imageView.setImageResource(R.drawable.add_guanzhu_sz);
            textView.setText("关注");
            view.setBackgroundResource(R.drawable.hm_shape_solide_circle_dab866);
        }
        return !follow_sel;
    }
    /**
     * Join and leave form of the same pattern: true shows the leave label and icon, false shows
     * the join label and icon, and the negated state is returned.
     */
    public static boolean JGHomeJoin(Context context, View view, TextView textView, ImageView imageView, boolean follow_sel) {
        if (follow_sel) {
            textView.setText("退出");
            imageView.setImageResource(R.drawable.tuichu_jigou);
            view.setBackgroundResource(R.drawable.hm_shape_solide_circle_e6e6e6);
        } else {
            imageView.setImageResource(R.drawable.jiaru_jigou);
            textView.setText("加入");
            view.setBackgroundResource(R.drawable.hm_shape_solide_circle_dab866);
        }
        return !follow_sel;
    }




    /**
     * Only the start compound drawable changes, between the selected and plain like icons; text
     * and color stay as they are, and !gift_sel is returned.
     */
    public static boolean collection(Context context, TextView textView, boolean gift_sel) {
        if (gift_sel) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.hm_icon_like_sel);
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            Drawable drawable = context.getResources().getDrawable(R.drawable.hm_icon_like);
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        return !gift_sel;
    }

    /**
     * Differs from collection only in the drawable used for the unselected state.
     */
    public static boolean whitecollection(Context context, TextView textView, boolean gift_sel) {
        if (gift_sel) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.hm_icon_like_sel);
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            Drawable drawable = context.getResources().getDrawable(R.drawable.hm_icon_white_like);
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        return !gift_sel;
    }

    /**
     * Unlike the like toggles this returns nothing, so the caller keeps and flips the state
     * itself.
     */
    public static void thumbsUp(Context context, TextView textView, boolean thumbUp_sel) {
        if (thumbUp_sel) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.hm_icon_thumbup_sel);
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            Drawable drawable = context.getResources().getDrawable(R.drawable.hm_icon_thumbup);
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
    }
    /**
     * Also switches the text color between two resources, so the text next to the icon follows the
     * selected state.
     */
    public static void thumbsUpHm(Context context, TextView textView, boolean thumbUp_sel) {
        if (thumbUp_sel) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.hm_zan_ping_yes_icon);
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            textView.setTextColor(context.getResources().getColor(R.color.hm_color_333333));
        } else {
            Drawable drawable = context.getResources().getDrawable(R.drawable.hm_zan_ping_no_icon);
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            textView.setTextColor(context.getResources().getColor(R.color.hm_color_999999));
        }
    }
    /**
     * Same icon-and-color switch as thumbsUpHm with another pair of icons.
     */
    public static void thumbsUpSheQuHm(Context context, TextView textView, boolean thumbUp_sel) {
        if (thumbUp_sel) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.dz_sel);
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            textView.setTextColor(context.getResources().getColor(R.color.hm_color_333333));
        } else {
            Drawable drawable = context.getResources().getDrawable(R.drawable.dz_no_sel);
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            textView.setTextColor(context.getResources().getColor(R.color.hm_color_999999));
        }
    }


    /**
     * Same switch for the collect icons; the parameter keeps the name thumbUp_sel although it
     * carries the collect state.
     */
    public static void collectUpSheQuHm(Context context, TextView textView, boolean thumbUp_sel) {
        if (thumbUp_sel) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.sc_sel);
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            textView.setTextColor(context.getResources().getColor(R.color.hm_color_333333));
        } else {
            Drawable drawable = context.getResources().getDrawable(R.drawable.sc_no_sel);
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            textView.setTextColor(context.getResources().getColor(R.color.hm_color_999999));
        }
    }



    /**
     * 获取小视频缓存地址
     *
     * @return
     */
    public static String setChatVideoPath(Context context) {
        // Returns the videos folder path itself, such as <cache>/videos, after creating it with
        // mkdir, which makes only that last level.
        String path = context.getExternalCacheDir().getPath();
        if (path != null) {
            File pathFile = new File(path + "/videos");
            if (!pathFile.exists()) {
                //创建视频存放文件夹  videos
                pathFile.mkdir();
            }
            // Appending an empty string turns the File into its path string.
            path = pathFile + "";
        }
        return path;
    }


    /**
     * 获取小视频缓存地址
     *
     * @return
     */
    public static String setVideoPath(Context context) {
        // Same folder setup as setChatVideoPath, but the result is a new file path named by the
        // current millis, such as <cache>/videos/<millis>.mp4; two calls in the same millisecond
        // get the same name.
        String path = context.getExternalCacheDir().getPath();
        if (path != null) {
            File pathFile = new File(path + "/videos");
            if (!pathFile.exists()) {
                //创建视频存放文件夹  videos
                pathFile.mkdir();
            }
            path = pathFile + "/" + System.currentTimeMillis() + ".mp4";

        }
        return path;
    }


    /**
     * 删除小视频缓存
     *
     * @param context
     */
    public static void delVideoFile(Context context) {
        // Deletes the whole videos folder, so every path handed out by the two methods above stops
        // pointing at a file.
        FileUtils.deleteDir(context.getExternalCacheDir().getPath() + "/videos");
    }

    /**
     * 获取照片缓存地址
     *
     * @param context
     * @return
     */
    public static Uri setImageUri(Context context) {
        // Each call yields a new .jpg path under <cache>/image named by the current millis; mkdirs
        // creates any missing parents, and the file itself is not created here.
        File file = new File(context.getExternalCacheDir(), "/image/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Uri uri = Uri.fromFile(file);
        return uri;
    }

    /**
     * 通过本地 照片地址 获取 照片缓存地址
     *
     * @param imgFileName
     * @return
     */
    public static Uri getImageUri(String imgFileName) {
        // Logs the path at error level and wraps it unchanged in a file Uri; only the parent
        // directory is made.
        LogUtil.e(imgFileName);
        File file = new File(imgFileName);

        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Uri uri = Uri.fromFile(file);
        return uri;
    }





    /**
     * The caller picks the base name, so the same name always maps to the same file; a File is
     * returned rather than a Uri.
     */
    public static File setImageUri(Context context, String fileName) {
        File file = new File(context.getExternalCacheDir(), "/image/" + fileName + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        return file;
    }


    /**
     * Placed in the image folder despite the .pdf extension, so delImageFile removes it too.
     */
    public static File setPDFUri(Context context, String fileName) {
        File file = new File(context.getExternalCacheDir(), "/image/" + fileName + ".pdf");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        return file;
    }


    /**
     * Same as setPDFUri with an .mp3 extension in the image folder.
     */
    public static File setMp3Uri(Context context, String fileName) {
        File file = new File(context.getExternalCacheDir(), "/image/" + fileName + ".mp3");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        return file;
    }


    /**
     * Writes to one fixed file name, so each call overwrites the last saved image; the bitmap is
     * encoded as PNG, whose lossless encoder ignores the quality value.
     */
    public static String saveImage(Context context, Bitmap bmp) {
        File file = new File(context.getExternalCacheDir(), "/image/biaobing.jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        // If the write fails, the stack trace is printed and the path is still returned, so the
        // result alone does not show whether the file holds the bitmap.
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }

    /**
     * 删除照片缓存
     *
     * @param context
     */
    public static void delImageFile(Context context) {
        // Clears the image folder, which also holds the PDF and MP3 files and the saved image from
        // the methods above.
        FileUtils.deleteDir(context.getExternalCacheDir().getPath() + "/image");
    }


    /**
     * 获取录音缓存地址
     *
     * @return
     */
    public static String setVoiceFile(Context context) {
        // Voice-folder version of setChatVideoPath: returns <cache>/voice, creating that one level
        // if missing.
        String path = context.getExternalCacheDir().getPath();
        if (path != null) {
            File pathFile = new File(path + "/voice");
            if (!pathFile.exists()) {
                //创建录音存放文件夹  voice
                pathFile.mkdir();
            }
            path = pathFile + "";
        }
        return path;
    }


    /**
     * 获取录音缓存地址
     *
     * @return
     */
    public static String setVoiceFile(Context context, String _path) {
        // _path is appended right after the millis, so it must carry its own extension; for
        // example ".amr" gives <cache>/voice/<millis>.amr.
        String path = context.getExternalCacheDir().getPath();
        if (path != null) {
            File pathFile = new File(path + "/voice");
            if (!pathFile.exists()) {
                //创建录音存放文件夹  voice
                pathFile.mkdir();
            }
            path = pathFile + "/" + System.currentTimeMillis() + _path;
        }
        return path;
    }


    /**
     * 删除录音缓存
     *
     * @param context
     */
    public static void delVoiceFile(Context context) {
        // Deletes the whole voice folder, including every file named by setVoiceFile.
        FileUtils.deleteDir(context.getExternalCacheDir().getPath() + "/voice");
    }


    /**
     * isAspect decides what the two numbers mean: true sets a width-to-height ratio, false sets an
     * exact output size in pixels, and only one of the two pairs is set.
     */
    public static CropOptions getCropOptions(int aspectX, int aspectY, boolean withOwnCrop, boolean isAspect) {
        CropOptions.Builder builder = new CropOptions.Builder();
        if (isAspect) {
            builder.setAspectX(aspectX).setAspectY(aspectY);//裁剪图片的宽高比例
        } else {
            builder.setOutputX(aspectX).setOutputY(aspectY);//裁剪图片的输出宽高像素
        }

        //是否启用takephoto自带的裁剪工具，false:调用系统裁剪工具
        //true：调用takephoto自带的裁剪工具
        builder.setWithOwnCrop(withOwnCrop);
        return builder.create();
    }

    public static CropOptions getCropOptions() {
        // Default is a 1:1 ratio, 800 by 800 taken as aspect, using TakePhoto's own cropper.
        return getCropOptions(800, 800, true, true);
    }

    public static CropOptions getCropOptions(int aspectX, int aspectY) {
        // Ratio crop with the caller's numbers, again using TakePhoto's own cropper.
        return getCropOptions(aspectX, aspectY, true, true);
    }


    /**
     * Caps output at 18 * 1024 * 1024 = 18,874,368 bytes and the longer side at 4000 pixels.
     */
    public static CompressConfig getCompressConfig() {
        //压缩
        CompressConfig compressConfig = new CompressConfig.Builder()
                .setMaxSize(18 * 1024 * 1024)//图片压缩最大空间，设置了最大尺寸，图片最终大小可能小于设置值
                .setMaxPixel(4000)//长或宽中较长的一边的最大像素，较短的边会因为比例自动变小
                .create();
        return compressConfig;
    }


    /**
     * Logs the brand, then compares Build.BRAND exactly and case-sensitively with "Meizu"; any
     * other spelling or case returns false.
     */
    public static boolean isFlyme() {
        String type = Build.BRAND;
        LogUtil.i("type ======" + type);
        if (type.equals("Meizu")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * description:把base64位图片解码
     */
    public static Bitmap base64ToBitmap(String ImgBase64) {
        // Base64.decode throws IllegalArgumentException on malformed input, and decodeByteArray
        // returns null when the bytes are not a decodable image.
        byte[] decode = Base64.decode(ImgBase64, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        return bitmap;
    }
}
