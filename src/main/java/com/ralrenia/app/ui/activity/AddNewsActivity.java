/*
 * Hosts a web page inside a WebView where a knowledge post is written or edited, and supplies the
 * native pieces the page calls for: picking or shooting photos, cropping and uploading a cover
 * image, deleting the post and leaving the screen. The page asks for a file through
 * onShowFileChooser, which stores its callback in mUploadMsgs and opens the photo dialog; the
 * TakePhoto result then returns the image Uri to that callback. For a cover, the page calls
 * thumbnailHandle, which sets isFenMian so takeSuccess starts the crop screen. onActivityResult
 * then runs the two-step upload and hands "id,url" back to the page's thumbnailSuccess function.
 * The page also sets isUpdata through haveOption, which onBackPressed checks before leaving.
 */
package com.ralrenia.app.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.common.SoftKeyboardChangeHelper;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.AndroidBug5497Workaround;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.StringUtils;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.DataBean;
import com.telvalio.base.been.OSSBean;
import com.telvalio.base.been.UpOSSBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Acts as TakePhoto's result listener and as its InvokeListener, so photo results and permission
 * checks both come back to this activity.
 */
@ContentView(R.layout.activity_add_dongtai)
public class AddNewsActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.wv_game)
    private WebView wv_game;
    @ViewInject(R.id.mProgressBar)
    private ProgressBar mProgressBar;
    @ViewInject(R.id.iv_canzhan_del)
    private ImageView iv_canzhan_del;

    /**
     * Pending file-chooser callback from the page; each path that finishes a request passes a
     * value or null and then clears it, so one request is answered once.
     */
    private ValueCallback<Uri[]> mUploadMsgs;
    /**
     * Created on first use by getTakePhoto and reused for every later pick and for forwarded
     * activity results.
     */
    private TakePhoto takePhoto;
    /**
     * Held only while a permission request is waiting, so onRequestPermissionsResult can resume
     * the same TakePhoto call.
     */
    private InvokeParam invokeParam;
    /**
     * Stays "0" for a new post; it is sent as the id in the page URL and used by the delete calls.
     */
    private String dataId = "0";//数据id
    private String organid = "0";//组织id
    /**
     * Only the page sets this, through haveOption; nothing here resets it.
     */
    private boolean isUpdata = false;//是否有修改
    private boolean isJG = false;//是否是修改机构公告
    /**
     * Chooses what takeSuccess does with a picked image: crop it as a cover when true, or return
     * it to the page's file chooser when false.
     */
    private boolean isFenMian = false;//是不是分面图

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        AndroidBug5497Workaround.assistActivity(this);

        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        tv_center_title.setText("发布知识");

        // An id extra switches the screen to edit mode and shows the delete icon, which is hidden
        // otherwise.
        Intent intent = getIntent();
        if (intent.hasExtra("NEWSINFO_ID")) {
            dataId = intent.getStringExtra("NEWSINFO_ID");
            tv_center_title.setText("编辑知识");
            iv_canzhan_del.setVisibility(View.VISIBLE);
        }
        // Any organid extra marks an organisation post, even an empty one; an empty value falls
        // back to BASE_ORGANID.
        if (intent.hasExtra("organid")) {
            isJG = true;
            organid = intent.getStringExtra("organid");
            if (StringUtils.isEmpty(organid)) {
                organid = BASE_ORGANID;
            }
        }

        // With no extras the query becomes type=1, id=0 and organid=0 plus the session token, so
        // the page opens a blank post.
        String url = "https://m.app-host.example/zsOptionApp?type=" + intent.getIntExtra("type", 1) + "&id=" + dataId + "&token=" + BASE_SESSION + "&organid=" + organid;
        initWebView(url);
        addSoftKeyboardListener();
    }


    @Event({R.id.ib_left, R.id.iv_canzhan_del})
    private void getEvent(View v) {
        switch (v.getId()) {
            case R.id.ib_left:
                onBackPressed();
                break;
            case R.id.iv_canzhan_del:
                //删除动态
                dialogCancle(this, "您确定要删除知识吗？", view -> {
                    dialogCancel();
                    delDongTai();
                });
                break;
        }
    }

    //删除动态
    private void delDongTai() {
        // The organisation endpoint is sent the organid read from the intent.
        if (isJG) {
            // Both branches show the server message on any reply and leave the screen only when
            // the status code is "200".
            TrainingApi.getInstAnce().delNewJG(BASE_SESSION, organid, dataId, new RequestCallBack<DataBean>() {
                @Override
                public void onSuccess(DataBean result) {
                    super.onSuccess(result);
                    showSnackBar(result.getMessage());
                    if (result.getStatusCode().equals("200")) {
                        goBack(AddNewsActivity.this, tv_center_title);
                    }
                }
            });
        } else {
            TrainingApi.getInstAnce().delNewArter(BASE_SESSION, dataId, new RequestCallBack<DataBean>() {
                @Override
                public void onSuccess(DataBean result) {
                    super.onSuccess(result);
                    showSnackBar(result.getMessage());
                    if (result.getStatusCode().equals("200")) {
                        goBack(AddNewsActivity.this, tv_center_title);
                    }
                }
            });
        }
    }

    @Override
    public void onBackPressed() {

        // With no change reported by the page, back leaves at once; otherwise the user must
        // confirm that edits are lost.
        if (isUpdata) {
            dialogCancle(this, "您确定要返回吗？返回后填写的信息不保存！", view -> {
                dialogCancel();
                goBack(AddNewsActivity.this, tv_center_title);
            });
        } else {
            goBack(AddNewsActivity.this, tv_center_title);
        }
    }

    /**
     * Sets up scripting, storage and the "app" bridge before loadUrl, so the page can use them
     * from its first script.
     */
    private void initWebView(String url) {

        //硬件加速--硬件加速
        wv_game.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        WebSettings settings = wv_game.getSettings();
        settings.setJavaScriptEnabled(true);//支持js
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        settings.setAllowFileAccess(true);// 设置允许访问文件数据
        settings.setAppCacheEnabled(true);//应用可以有缓存
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//缓存模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);//混合模式  兼容模式
        }

        //接口对象绑定，JavaScript可以通过app调用JsInterface的方法。
        wv_game.addJavascriptInterface(new JsInterface(this), "app");

        // A plain WebViewClient keeps link loads inside this WebView instead of handing them to a
        // browser.
        wv_game.setWebViewClient(new WebViewClient());
        wv_game.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(
                    WebView webView, ValueCallback<Uri[]> filePathCallback,
                    FileChooserParams fileChooserParams) {
                // A request still pending gets null first, so the page is not left waiting on an
                // older chooser.
                if (mUploadMsgs != null) {
                    mUploadMsgs.onReceiveValue(null);
                    mUploadMsgs = null;
                }
                mUploadMsgs = filePathCallback;
                // Clearing the flag here makes the picked image go back to this callback rather
                // than into the cover crop.
                isFenMian = false;

                //打开系统相机或相册
                openPick();
                // Returning true means this code now owns the callback and must later pass it a
                // value or null.
                return true;
            }


            @Override
            public boolean onJsAlert(WebView view, String url, String message,
                                     final JsResult result) {
                // Shows the page's alert natively; it cannot be cancelled, so OK is the only way
                // result.confirm is called and the script resumes.
                AlertDialog.Builder b2 = new AlertDialog.Builder(AddNewsActivity.this)
                        .setTitle("Alert")
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        result.confirm();
                                    }
                                });
                b2.setCancelable(false);
                b2.create().show();
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                // The bar is hidden at 100 and never shown again, so later page loads show no
                // progress.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    mProgressBar.setProgress(newProgress);//设置进度值
                }
            }
        });


        // Loads the page only after settings, bridge and clients are in place.
        wv_game.loadUrl(url);
    }

    /**
     * 监听软键盘
     */
    private void addSoftKeyboardListener() {
        SoftKeyboardChangeHelper.setOnSoftKeyboardChangeListener(this, new SoftKeyboardChangeHelper.OnSoftKeyboardChangeListener() {

            @Override
            public void keyboardShow(int height) {
                //键盘弹出的回调
            }

            @Override
            public void keyboardHide(int height) {
                //键盘收缩的回调
            }
        });
    }

    //打开相册,设置分面图
    private void openFenMianPick() {

        // Builds the camera Uri before the dialog opens so the camera handler writes to that file.
        Uri imageUri = HanMoUtils.setImageUri(this);
        photoDialogDialog(this, view -> {
            //相册
            TakePhoto takePhoto = getTakePhoto();
            //设置压缩规则
            takePhoto.onEnableCompress(HanMoUtils.getCompressConfig(), true);
            //打开相册
            takePhoto.onPickMultiple(1);
            photoDialogCancel();
        }, view -> {
            //打开系统相机
            TakePhoto takePhoto = getTakePhoto();
            //设置压缩规则
            takePhoto.onEnableCompress(HanMoUtils.getCompressConfig(), true);
            // This dialog gets two handlers only, album and camera; unlike openPick it has no
            // handler that clears mUploadMsgs.
            takePhoto.onPickFromCapture(imageUri);
            photoDialogCancel();
        });
    }

    //打开相册或者照像
    private void openPick() {

        // Same album and camera choices as the cover picker, plus a third handler for when the
        // dialog is dismissed.
        Uri imageUri = HanMoUtils.setImageUri(this);
        photoDialogDialog(this, view -> {
            //相册
            TakePhoto takePhoto = getTakePhoto();
            //设置压缩规则
            takePhoto.onEnableCompress(HanMoUtils.getCompressConfig(), true);
            //打开相册
            takePhoto.onPickMultiple(1);
            photoDialogCancel();
        }, view -> {
            //打开系统相机
            TakePhoto takePhoto = getTakePhoto();
            //设置压缩规则
            takePhoto.onEnableCompress(HanMoUtils.getCompressConfig(), true);
            // onPickMultiple(1) above limits the album to one image, matching takeSuccess reading
            // a single getImage().
            takePhoto.onPickFromCapture(imageUri);
            photoDialogCancel();
        }, view -> {
            // Dismissing the dialog answers the page's chooser with null so its file input is
            // released.
            if (mUploadMsgs != null) {
                mUploadMsgs.onReceiveValue(null);
                mUploadMsgs = null;
            }
            photoDialogCancel();
        });

    }


    /**
     * Lazily builds the TakePhoto instance through TakePhotoInvocationHandler, so its calls pass
     * through invoke for permission checks.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Only the WAIT outcome is stored; a granted or denied check leaves invokeParam as it was.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }


    @Override
    public void takeSuccess(TResult result) {
        // The compressed copy's path is used, because compression is enabled on every pick above.
        String image_path = result.getImage().getCompressPath();
        Uri uri = Uri.fromFile(new File(image_path));

        // In cover mode the image goes to cropping and the upload path, and mUploadMsgs is not
        // touched.
        if (isFenMian) {
            // The extension is the text after the last dot, and the check ignores case. For
            // example, "pic.jpeg" gives "jpeg" and "pic.PNG" gives "PNG", and both pass.
            String path_lx = image_path.substring(image_path.lastIndexOf("."));
            path_lx = path_lx.replace(".", "");
            if (path_lx.equalsIgnoreCase("jpg")
                    || path_lx.equalsIgnoreCase("jpeg")
                    || path_lx.equalsIgnoreCase("png")) {
                //跳转到图片裁剪(设置分面图)
                Uri imageUri = HanMoUtils.getImageUri(image_path);
                // The crop frame is fixed at 108 by 80, a width to height ratio of 27 to 20.
                CropImage.activity(imageUri)
                        .setAspectRatio(108, 80)
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .setActivityTitle("图片裁剪")
                        .setCropShape(CropImageView.CropShape.RECTANGLE)
                        .setCropMenuCropButtonTitle("确定")
                        .start(AddNewsActivity.this);
            } else {
                showSnackBar("请上传图片的格式为JPG或PNG");
            }
        } else {
            // Without a pending chooser the image is dropped; otherwise the one Uri is sent and
            // the callback cleared.
            if (mUploadMsgs == null) return;
            mUploadMsgs.onReceiveValue(new Uri[]{uri});
            mUploadMsgs = null;
        }


    }

    @Override
    public void takeFail(TResult result, String msg) {
        // Failure and cancel both answer a pending chooser with null, the same as dismissing the
        // dialog.
        if (mUploadMsgs != null) {
            mUploadMsgs.onReceiveValue(null);
            mUploadMsgs = null;
        }
    }

    @Override
    public void takeCancel() {
        if (mUploadMsgs != null) {
            mUploadMsgs.onReceiveValue(null);
            mUploadMsgs = null;
        }
    }

    //图片结果返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request code 203 is handled as the crop screen's result; every other code goes to
        // TakePhoto first, then to the base class.
        if (requestCode == 203) {//图片裁切
            if (data == null) return;
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (result == null) return;
            if (resultCode == RESULT_OK) {
                //上传分面图url
                String new_url = result.getUri().getPath();

                // Only the cropped file's path is uploaded, never the original pick.
                upTouXiang(new_url);
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }
        } else {
            // TakePhoto must see album and camera results here, or takeSuccess, takeFail and
            // takeCancel would never fire.
            getTakePhoto().onActivityResult(requestCode, resultCode, data);
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission outcome and the stored invokeParam go back to TakePhoto so the waiting
        // pick can continue or fail.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }


    /**
     * 图片上传
     */
    private void upTouXiang(String image_path) {
        //先上传图片
        progress(AddNewsActivity.this, "请稍后");
        // One list holds the single cropped path and is passed to both the OSS info request and
        // the file upload.
        List<String> imageUrls = new ArrayList<>();
        imageUrls.add(image_path);

        TrainingApi.getInstAnce().getOssNewInfo(BASE_SESSION, "7", imageUrls, new RequestCallBack<OSSBean>() {
            @Override
            public void onSuccess(OSSBean result) {
                super.onSuccess(result);
                // On "200" the progress dialog stays open until upLoadImages finishes; any other
                // status or an error closes it here.
                if (result.getStatusCode().equals("200")) {
                    //上传图片
                    upLoadImages(result, imageUrls);
                } else {
                    //错误提示
                    progressCancel();
                    showSnackBar(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                progressCancel();
            }
        });
    }

    //上传图片
    private void upLoadImages(OSSBean ossbean, List<String> imageUrls) {
        // Second upload step: sends the files with the OSS data from getOssNewInfo, so it must run
        // after that call succeeds.
        TrainingApi.getInstAnce().upOssFile(imageUrls, ossbean, new RequestCallBack<UpOSSBean>() {
            @Override
            public void onSuccess(UpOSSBean result) {
                super.onSuccess(result);
                progressCancel();
                UpOSSBean.DataEntity data = result.getData();
                if (data != null) {
                    // Sets a shared flag in Constant only when the upload returned data; a null
                    // data object leaves it and the page unchanged.
                    Constant.INFO_UPDATE = true;
                    // Joins id and address with a comma, so id 15 and address u give "15,u" for
                    // the page to split.
                    String imageInfo = data.getId() + "," + data.getUrl();
                    // The call is posted to the WebView so loadUrl runs on the WebView's thread.
                    wv_game.post(new Runnable() {
                        @Override
                        public void run() {
                            wv_game.loadUrl("javascript:thumbnailSuccess(\"" + imageInfo + "\")");
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                progressCancel();
            }
        });
    }

    //js回调接口
    private class JsInterface {
        /**
         * Stored by the constructor, but the methods below use the outer activity directly.
         */
        private Context mContext;

        public JsInterface(Context context) {
            this.mContext = context;
        }

        /**
         * 保存到草稿箱
         */
        @JavascriptInterface
        public void saveCaoGao(String def) {
            // Called from the page after a draft save; NEW_DT_STATUS 1 is set before leaving so
            // the next screen can read it.
            showSnackBar("已存储至草稿箱");
            Constant.NEW_DT_STATUS = 1;
            goBack(AddNewsActivity.this, tv_center_title);
        }

        /**
         * 知识发布（审核）
         */
        @JavascriptInterface
        public void enterData(String def) {
            // Called after the page submits for review; sets NEW_DT_STATUS to 2 and leaves without
            // the unsaved-changes prompt.
            showSnackBar("已提交审核");
            Constant.NEW_DT_STATUS = 2;
            goBack(AddNewsActivity.this, tv_center_title);
        }

        /**
         * 查看协议
         */
        @JavascriptInterface
        public void selXieYe(String def) {
            // Opens the publishing agreement in WebActivity, with the title and address passed as
            // extras.
            startActivity(new Intent(AddNewsActivity.this, WebActivity.class)
                    .putExtra("title", "内容发布协议")
                    .putExtra("url", "https://m.app-host.example/dtPrivacy")
            );
        }

        /**
         * 是否有修改
         */
        @JavascriptInterface
        public void haveOption(String def) {
            // Once the page reports any edit, back always asks for confirmation for the rest of
            // this screen.
            isUpdata = true;
        }

        /**
         * 选中分面图
         */
        @JavascriptInterface
        public void thumbnailHandle(String def) {
            //打开相册
            isFenMian = true;
            // The flag is set before the dialog opens, so the image picked next goes into the
            // cover crop path in takeSuccess.
            openFenMianPick();
        }
    }
}
