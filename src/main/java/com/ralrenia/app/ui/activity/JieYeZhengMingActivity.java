/*
 * Displays a course certificate built from server data for the course id and type taken from the
 * intent, and lets the user save or share a snapshot of it. getInfo fills the name, the time, two
 * images and a styled HTML sentence. Save and share both render the rl_image area to a bitmap at
 * click time. Save writes it to the gallery and reports based on whether a path comes back. Share
 * writes a share copy and hands its path to shareImage. upTouXiang and upLoadImages form a
 * two-step upload: first fetch OSS info, then upload the file, with a progress dialog around the
 * two steps.
 */
package com.ralrenia.app.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.ImgUtils;
import com.ralrenia.app.utils.PixelUtils;
import com.ralrenia.app.utils.SimpleUtils;
import com.ralrenia.app.utils.StringUtils;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.JieYeZhengMingBean;
import com.telvalio.base.been.OSSBean;
import com.telvalio.base.been.UpOSSBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 结业证明
 */
@ContentView(R.layout.activity_jieye_zhengming)
public class JieYeZhengMingActivity extends BaseActivity {
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    @ViewInject(R.id.rl_image)
    private LinearLayout rl_image;

    @ViewInject(R.id.tv_name)
    private TextView tv_name;
    @ViewInject(R.id.tv_time)
    private TextView tv_time;
    @ViewInject(R.id.iv_thum)
    private ImageView iv_thum;
    @ViewInject(R.id.tv_content)
    private TextView tv_content;
    @ViewInject(R.id.iv_avatar)
    private ImageView iv_avatar;
    /**
     * Course id from the "courseId" extra, or 0 if missing. It is used in the request and in the
     * share parameter.
     */
    private int id;
    private int type;
    /**
     * Path returned by the most recent gallery save. An empty value is treated as a failed save.
     */
    private String gallery;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();

        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        tv_center_title.setText("结业证明");
        ib_left.setImageResource(R.drawable.back_icon);
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);

        Intent intent = getIntent();
        id = intent.getIntExtra("courseId", 0);
        type = intent.getIntExtra("type", 0);
        getInfo();
    }

    private void getInfo() {
        TrainingApi.getInstAnce().getJieYeZhengMing(BASE_SESSION, id, type, new RequestCallBack<JieYeZhengMingBean>(this) {
            @Override
            public void onSuccess(JieYeZhengMingBean result) {
                super.onSuccess(result);
                if (result.getData() != null) {
                    JieYeZhengMingBean.DataEnteny d = result.getData();
                    tv_name.setText(d.getNickname());
                    tv_time.setText(d.getTime());

                    // Converts 129×109 dp to pixels so that the thumbnail's target size scales
                    // with screen density.
                    int width = PixelUtils.dip2px(JieYeZhengMingActivity.this, 129);
                    int height = PixelUtils.dip2px(JieYeZhengMingActivity.this, 109);
                    GlideUtils.horizontal(JieYeZhengMingActivity.this, d.getThumbnail(), iv_thum, width, height);
                    GlideUtils.bigTouXiang(JieYeZhengMingActivity.this, d.getAvatar(), iv_avatar);

                    // Html.fromHtml renders the font colors, size and bold tags. The course name
                    // sits inside the title marks in grey text, and the title is shown large, bold
                    // and in #FF4E4E.
                    String con = "<font color=\"#333333\">在《" + d.getCourseName() + "》课程学习中，表现突出成绩优异，现授予</font><font color=\"#FF4E4E\"  face=\"verdana\"><big><b>“" + d.getTitle() + "”</b></big></font><font color=\"#333333\">称号，特此证明。</font>";
                    tv_content.setText(Html.fromHtml(con));
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Event({R.id.ib_left, R.id.tv_save, R.id.tv_share})
    private void getEvent(View view) {
        int id = view.getId();
        if (id == R.id.ib_left) {
            finish();
        } else if (id == R.id.tv_save) {
            // The bitmap is taken from rl_image on each click, so it captures whatever the area
            // shows at that moment, including any images Glide has already loaded.
            save(SimpleUtils.getCacheBitmapFromView(rl_image));
        } else if (id == R.id.tv_share) {
            // Renders a fresh snapshot rather than reusing one from an earlier save.
            String haibao = ImgUtils.saveImageToShare(this, SimpleUtils.getCacheBitmapFromView(rl_image));
            // this.id is needed because the local id holds the clicked view's id. Example:
            // courseId 12 gives "12&type=1101".
            shareImage(this, haibao, this.id + "&type=1101");
        }
    }

    private void upTouXiang() {
        // The saved share copy's path becomes the single entry in the upload list.
        String haibao = ImgUtils.saveImageToShare(this, SimpleUtils.getCacheBitmapFromView(rl_image));
        progress(this, "请稍后");
        List<String> imageUrls = new ArrayList<>();
        imageUrls.add(haibao);
        // "7" is sent as it stands together with the path list. A non-"200" status shows the
        // server message instead of uploading.
        TrainingApi.getInstAnce().getOssNewInfo(BASE_SESSION, "7", imageUrls, new RequestCallBack<OSSBean>() {
            @Override
            public void onSuccess(OSSBean result) {
                super.onSuccess(result);
                if (result.getStatusCode().equals("200")) {
                    // The same list is passed on, so the upload sends the file whose path was used
                    // to request the OSS info.
                    upLoadImages(result, imageUrls);
                } else {
                    showSnackBar(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

    private void upLoadImages(final OSSBean ossbean, List<String> imageUrls) {
        TrainingApi.getInstAnce().upOssFile(imageUrls, ossbean, new RequestCallBack<UpOSSBean>() {
            @Override
            public void onSuccess(UpOSSBean result) {
                super.onSuccess(result);
                // The progress dialog is closed on both upload success and upload error.
                progressCancel();
                result.getData();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                progressCancel();
            }
        });
    }

    private void save(Bitmap bitmap) {
        gallery = ImgUtils.saveImageToGallery(this, bitmap);
        // StringUtils.isEmpty on the returned path alone decides which message is shown.
        if (!StringUtils.isEmpty(gallery)) {
            showSnackBar("保存成功");
        } else {
            showSnackBar("保存失败");
        }
    }
}
