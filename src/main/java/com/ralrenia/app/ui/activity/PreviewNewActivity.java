/*
 * Shows a swipeable full-screen preview of image URLs passed in the launching Intent, with a page
 * counter, an optional title and size label per page, and a save button. onCreate reads the extras
 * into index-aligned lists and fills the labels for the starting page. initFragment then builds
 * one PreviewFragment per image and tracks the selected page in sel_position. Tapping save goes
 * through save(), which hands a closure to TimPermissionAspect under the WRITE_EXTERNAL_STORAGE
 * Permission annotation. If the aspect proceeds, SaveAroundClosure calls saveBody, which downloads
 * the image at sel_position and stores it in the gallery.
 */
package com.ralrenia.app.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dn.tim.lib_permission.annotation.Permission;
import com.dn.tim.lib_permission.annotation.PermissionCanceled;
import com.dn.tim.lib_permission.annotation.PermissionDenied;
import com.dn.tim.lib_permission.core.TimPermissionAspect;
import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.ui.fragment.PreviewFragment;
import com.ralrenia.app.utils.DownloadUtil;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.ImgUtils;

import java.io.File;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_preview_pic_new)
public class PreviewNewActivity extends BaseActivity {
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;

    //作品名称Textview
    @ViewInject(R.id.tv_artistwork_name)
    private TextView tv_artistwork_name;
    @ViewInject(R.id.tv_chicun)
    private TextView tv_chicun;
    @ViewInject(R.id.tv_num)
    private TextView tv_num;
    @ViewInject(R.id.vp_preview)
    private ViewPager vp_preview;
    @ViewInject(R.id.tv_base_right_text_white)
    private TextView tv_base_right_text_white;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    /**
     * One fragment per entry of list_image, in the same order, so a ViewPager page index is also
     * an index into list_image, list_title and list_chicun.
     */
    private List<Fragment> list_fragment = new ArrayList<>();
    private ArrayList<String> list_image = new ArrayList<>();
    private ArrayList<String> list_title = new ArrayList<>();
    private ArrayList<String> list_chicun = new ArrayList<>();
    /**
     * Index of the page on screen: it starts from the position extra, is updated by
     * onPageSelected, and picks which image saveBody downloads.
     */
    private int sel_position = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the ViewInject fields and registers the Event click handler; it must run before
        // any field below is touched, or those fields would still be null.
        x.view().inject(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
        tv_center_title.setText("作品详情");
        // Pads the root by the status bar height so the page content starts below the status bar
        // area.
        ll_root.setPadding(0, BaseDate.getStatebarHeight(),0,0);
        ll_root.setBackgroundColor(getResources().getColor(R.color.hm_color_333333));
        tv_base_right_text_white.setText("保存");
        tv_base_right_text_white.setVisibility(View.VISIBLE);
        // Read first, because the counter and the label lookups below all index with sel_position.
        if(getIntent().hasExtra("position")){
            sel_position = getIntent().getIntExtra("position",0);
        }
        if(getIntent().hasExtra("per_title")){
            String per_title = getIntent().getStringExtra("per_title");
            tv_center_title.setText(per_title);
        }
        if(getIntent().hasExtra("list_image")){
            list_image = getIntent().getStringArrayListExtra("list_image");
            // Integer addition happens before string concatenation here: with sel_position 2 and
            // five images, 2 + 1 gives 3 and the text is 3/5.
            tv_num.setText(sel_position + 1 +"/"+ list_image.size());

        }
        if(getIntent().hasExtra("list_title")){
            list_title = getIntent().getStringArrayListExtra("list_title");
            // Needs list_title to have an entry at sel_position, the same index used for the
            // image.
            tv_artistwork_name.setText(list_title.get(sel_position));
        }
        if(getIntent().hasExtra("list_chicun")){
            list_chicun = getIntent().getStringArrayListExtra("list_chicun");
            tv_chicun.setText(list_chicun.get(sel_position));
            // A size of exactly 0*0 hides the label with INVISIBLE, which keeps its space in the
            // layout, unlike GONE.
            if(list_chicun.get(sel_position).equals("0*0")){
                tv_chicun.setVisibility(View.INVISIBLE);
            }else{
                tv_chicun.setVisibility(View.VISIBLE);
            }
            // Set last, so when size data is present this title replaces both the default title
            // and any per_title extra.
            tv_center_title.setText("图片详情");
        }
        // Runs after list_image is read; without that extra the list stays empty and the pager
        // gets no pages.
        initFragment();
    }

    @Event(value = { R.id.ib_left, R.id.tv_base_right_text_white })
    private void getEvent(View v) {
        switch (v.getId()) {
            case R.id.ib_left://返回
                finish();
                break;
            case R.id.tv_base_right_text_white:
                save();
                break;
        }
    }
    @PermissionCanceled
    private void cancel() {
        showSnackBar("你拒绝了这个权限");
    }

    @PermissionDenied
    private void denied() {
        showSnackBar("没有这个权限无法更好为您服务");
    }

    @Permission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
    private void save() {
        // 经权限切面检查后再执行保存逻辑
        try {
            JoinPoint joinPoint = Factory.makeJP(saveJoinPoint, this, this);
            TimPermissionAspect aspect = TimPermissionAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = new SaveAroundClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648);
            // The annotation is looked up by reflection on the first call and cached in the static
            // field, so later taps skip getDeclaredMethod.
            Annotation annotation = saveAnnotation;
            if (annotation == null) {
                annotation = PreviewNewActivity.class.getDeclaredMethod("save").getAnnotation(Permission.class);
                saveAnnotation = annotation;
            }
            aspect.aroundJointPoint(proceedingJoinPoint, (Permission) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Static description of the save execution, shared by every call and set once in
     * initJoinPoints when the class loads.
     */
    private static JoinPoint.StaticPart saveJoinPoint;

    /**
     * Cache for the Permission annotation on save; it is null until the first save call fills it.
     */
    private static Annotation saveAnnotation;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PreviewNewActivity.java", PreviewNewActivity.class);
        saveJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "save", "com.ralrenia.app.ui.activity.PreviewNewActivity", "", "", "", "void"), 132);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Does the actual save for the page at sel_position. It shows a progress message, asks
     * HanMoUtils for a target file named by the current time in milliseconds, and downloads the
     * image URL into it. On success the progress is closed, and the file is decoded to a Bitmap
     * and passed to ImgUtils.saveImageToGallery. On failure the progress is closed and an error
     * snackbar is shown. The method is static, so SaveAroundClosure reaches it with the activity
     * passed in.
     */
    static final void saveBody(final PreviewNewActivity activity, JoinPoint joinPoint) {
        activity.progress(activity,"保存中...");
        File file = HanMoUtils.setImageUri(activity,System.currentTimeMillis()+"");
        DownloadUtil.getInstance().download( activity.list_image.get(activity.sel_position),file, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String outPathStr) {
                activity.progressCancel();
                Bitmap bmp = BitmapFactory.decodeFile(outPathStr);
                ImgUtils.saveImageToGallery(activity,bmp);
                activity.showSnackBar("保存成功！");

            }

            @Override
            public void onDownloading(int progress) {
            }

            @Override
            public void onDownloadFailed() {
                activity.progressCancel();
                activity.showSnackBar("保存失败！");
            }
        });
    }


    /**
     * Creates one PreviewFragment per image URL, in list order, then wires the pager to those
     * fragments and to the labels.
     */
    private void initFragment()
    {
        for(int i=0;i<list_image.size();i++){
            list_fragment.add(PreviewFragment.getInstance(list_image.get(i)));

        }
        vp_preview.setAdapter(new PreviewAdapter(getSupportFragmentManager()));
        // Called before the listener is attached, so the labels for the first page come from
        // onCreate, not from onPageSelected.
        vp_preview.setCurrentItem(sel_position);
        // Keeps one page on each side of the current page alive.
        vp_preview.setOffscreenPageLimit(1);
        vp_preview.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tv_num.setText(position +1 +"/"+ list_image.size());
                // Kept in step with the pager so a later save downloads the image now on screen.
                sel_position = position;
                // The title and size lists are optional; when an extra was missing, the list is
                // empty and that label keeps its text.
                if(list_title!=null && list_title.size()>0)
                tv_artistwork_name.setText(list_title.get(position));
                if(list_chicun!=null && list_chicun.size()>0)
                {
                    String chicun = list_chicun.get(position);
                    if(chicun.equals("0*0")){
                        tv_chicun.setVisibility(View.INVISIBLE);
                    }else{
                        tv_chicun.setVisibility(View.VISIBLE);
                    }
                    tv_chicun.setText(chicun);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Reads list_fragment of the enclosing activity: getItem returns the prebuilt fragment for a
     * page, and getCount equals the number of images.
     */
    public class PreviewAdapter extends FragmentPagerAdapter {
        public PreviewAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return list_fragment.get(i);
        }

        @Override
        public int getCount() {
            return list_fragment.size();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }
}
