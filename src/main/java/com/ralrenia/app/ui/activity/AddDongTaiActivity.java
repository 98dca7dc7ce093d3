/*
 * Hosts a web form inside a WebView for creating or editing a post, and bridges that page to
 * native code. The page URL carries the type, the item id, the session token and the organisation
 * id taken from the launching Intent. The page calls back through JsInterface, exposed as "app",
 * to report a saved draft, a publish, a request for the agreement page, or that the form was
 * touched. File inputs on the page are served by TakePhoto: onShowFileChooser stores the WebView
 * callback, openPick offers gallery or camera, and takeSuccess, takeFail or takeCancel answer and
 * clear it.
 */
package com.ralrenia.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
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
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.DataBean;

import java.io.File;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_add_dongtai)
public class AddDongTaiActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    @ViewInject(R.id.wv_game)
    private WebView wv_game;
    @ViewInject(R.id.mProgressBar)
    private ProgressBar mProgressBar;
    /**
     * Pending file-chooser callback from the page; every path below answers it once, with a Uri
     * array or null, and then sets it back to null.
     */
    private ValueCallback<Uri[]> mUploadMsgs;
    /**
     * Stays "0" when no NEWSINFO_ID extra is given, which is the new-post case sent in the URL.
     */
    private String dataId = "0";
    /**
     * Stays "0" when no organid extra is given.
     */
    private String organid = "0";
    /**
     * Set by the page through haveOption; when true, onBackPressed asks for confirmation before
     * leaving.
     */
    private boolean isUpdata = false;
    @ViewInject(R.id.iv_canzhan_del)
    private ImageView iv_canzhan_del;
    /**
     * Also decides which delete API delDongTai calls.
     */
    private boolean isJG = false;//是否机构推出的动态

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        // Binds the @ViewInject fields and the @Event handler; the views used below are null until
        // this runs.
        x.view().inject(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
        AndroidBug5497Workaround.assistActivity(this);
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        // Pads the root by the status bar height so the title row sits below the bar.
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        tv_center_title.setText("发布动态");
        Intent intent = getIntent();
        // A NEWSINFO_ID extra switches the screen to edit mode: the id goes into the URL and the
        // delete button becomes visible.
        if (intent.hasExtra("NEWSINFO_ID")) {
            dataId = intent.getStringExtra("NEWSINFO_ID");
            tv_center_title.setText("编辑动态");
            iv_canzhan_del.setVisibility(View.VISIBLE);
        }
        if (intent.hasExtra("organid")) {
            isJG = true;
            organid = intent.getStringExtra("organid");
            // An organid extra that is present but empty falls back to BASE_ORGANID, while isJG
            // stays true.
            if (StringUtils.isEmpty(organid)) organid = BASE_ORGANID;
        }
        // Example: no extras gives ...dtOptionApp?type=1&id=0&token=<session>&organid=0.
        String url = "https://m.artapp.example/dtOptionApp?type=" + intent.getIntExtra("type", 1) + "&id=" + dataId + "&token=" + BASE_SESSION + "&organid=" + organid;
        initWebView(url);
        addSoftKeyboardListener();
    }

    @Event({R.id.ib_left, R.id.iv_canzhan_del})
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.ib_left:
                onBackPressed();
                break;
            case R.id.iv_canzhan_del:
                // Deletion runs only after the user confirms; the dialog is dismissed before the
                // request is sent.
                dialogCancle(this, "您确定要删除动态吗？", view1 -> {
                    dialogCancel();
                    delDongTai();
                });
                break;
        }
    }

    /**
     * Organisation posts go to delDongTaiJG with the organisation id; personal posts go to
     * delDongTaiPer with only the session and id. Either way the server message is shown, and the
     * screen closes only when the status code is "200".
     */
    private void delDongTai() {
        if (isJG) {
            TrainingApi.getInstAnce().delDongTaiJG(BASE_SESSION, organid, dataId, new RequestCallBack<DataBean>() {
                @Override
                public void onSuccess(DataBean dataBean) {
                    super.onSuccess(dataBean);
                    AddDongTaiActivity.this.showSnackBar(dataBean.getMessage());
                    if (dataBean.getStatusCode().equals("200")) {
                        goBack(AddDongTaiActivity.this, tv_center_title);
                    }
                }
            });
        } else {
            TrainingApi.getInstAnce().delDongTaiPer(BASE_SESSION, dataId, new RequestCallBack<DataBean>() {
                @Override
                public void onSuccess(DataBean dataBean) {
                    super.onSuccess(dataBean);
                    AddDongTaiActivity.this.showSnackBar(dataBean.getMessage());
                    if (dataBean.getStatusCode().equals("200")) {
                        goBack(AddDongTaiActivity.this, tv_center_title);
                    }
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Unsaved page edits trigger a confirmation dialog; otherwise the screen closes at once.
        if (isUpdata) {
            dialogCancle(this, "您确定要返回吗？返回后填写的信息不保存！", v -> {
                dialogCancel();
                goBack(this, tv_center_title);
            });
        } else {
            goBack(this, tv_center_title);
        }
    }

    private void initWebView(String url) {
        wv_game.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // 获取webView的设置对象
        WebSettings webSettings = wv_game.getSettings();
        // 启用js
        webSettings.setJavaScriptEnabled(true);
        // 开启dom
        webSettings.setDomStorageEnabled(true);
        // 启用支持缩放
        webSettings.setSupportZoom(true);
        // 自动打开windows
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 可以访问文件
        webSettings.setAllowFileAccess(true);
        // 开启app缓存
        webSettings.setAppCacheEnabled(true);
        // 支持viewport宽度
        webSettings.setUseWideViewPort(true);
        // 缩放至屏幕大小加载页面
        webSettings.setLoadWithOverviewMode(true);
        // 不使用缓存，只从网络加载
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // setMixedContentMode exists only from Lollipop on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 启用混合内容格式 并可以混合请求
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Page script reaches the methods of JsInterface as app.saveCaoGao(...),
        // app.enterData(...) and so on.
        wv_game.addJavascriptInterface(new JsInterface(this), "app");
        wv_game.setWebViewClient(new WebViewClient());
        wv_game.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                // A previous request that is still pending is answered with null before the new
                // callback is stored, so no old callback is left unanswered.
                if (mUploadMsgs != null) {
                    mUploadMsgs.onReceiveValue(null);
                    mUploadMsgs = null;
                }
                mUploadMsgs = valueCallback;
                openPick();
                // Returning true means the result will be delivered later through the stored
                // callback.
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 the bar is hidden and not shown again; lower values only update its
                // progress.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setProgress(newProgress);
                }
            }
        });
        wv_game.loadUrl(url);
    }

    /**
     * Each method is invoked from page script; the string argument passed in is not read by any of
     * them.
     */
    private class JsInterface {
        private Context mContext;

        public JsInterface(Context mContext) {
            this.mContext = mContext;
        }

        @JavascriptInterface
        public void saveCaoGao(String resultObj) {
            showSnackBar("存草稿成功");
            // Stores 1 in the shared Constant.NEW_DT_STATUS for a saved draft; enterData stores 2
            // for a publish.
            Constant.NEW_DT_STATUS = 1;
            goBack(AddDongTaiActivity.this, tv_center_title);
        }

        @JavascriptInterface
        public void enterData(String resultObj) {
            showSnackBar("发布成功");
            Constant.NEW_DT_STATUS = 2;
            goBack(AddDongTaiActivity.this, tv_center_title);
        }

        @JavascriptInterface
        public void selXieYe(String resultObj) {
            startActivity(new Intent(AddDongTaiActivity.this, WebActivity.class)
                    .putExtra("title", "内容发布协议")
                    .putExtra("url", "https://m.artapp.example/dtPrivacy"));
        }

        @JavascriptInterface
        public void haveOption(String s) {
            // Marks the form as changed so that going back asks for confirmation.
            isUpdata = true;
        }
    }

    private void addSoftKeyboardListener() {
        SoftKeyboardChangeHelper.setOnSoftKeyboardChangeListener(this, new SoftKeyboardChangeHelper.OnSoftKeyboardChangeListener() {
            @Override
            public void keyboardHide(int height) {
            }

            @Override
            public void keyboardShow(int height) {
            }
        });
    }

    private void openPick() {
        // The capture Uri is created before the dialog so the camera choice has a file to write
        // to.
        Uri cameraUri = HanMoUtils.setImageUri(this);
        // The three handlers are gallery (one image), camera, and cancel; cancel answers the page
        // with null so its file input is not left waiting.
        photoDialogDialog(this, view -> {
            TakePhoto takePhoto = getTakePhoto();
            // Compression is enabled on both picks, so takeSuccess can read the compressed path.
            takePhoto.onEnableCompress(HanMoUtils.getCompressConfig(), true);
            takePhoto.onPickMultiple(1);
            photoDialogCancel();
        }, view -> {
            TakePhoto takePhoto = getTakePhoto();
            takePhoto.onEnableCompress(HanMoUtils.getCompressConfig(), true);
            takePhoto.onPickFromCapture(cameraUri);
            photoDialogCancel();
        }, view -> {
            if (mUploadMsgs != null) {
                mUploadMsgs.onReceiveValue(null);
                mUploadMsgs = null;
            }
            photoDialogCancel();
        });
    }

    private TakePhoto takePhoto;

    /**
     * Created once on first use and bound through TakePhotoInvocationHandler with this activity,
     * which also serves as the InvokeListener whose invoke() checks permissions.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * Kept only when a permission check returns WAIT, so onRequestPermissionsResult can resume
     * that call.
     */
    private InvokeParam invokeParam;

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void takeSuccess(TResult result) {
        // The compressed file path becomes a file Uri handed to the page as a one-element array.
        String path = result.getImage().getCompressPath();
        Uri uri = Uri.fromFile(new File(path));
        if (mUploadMsgs == null)
            return;
        mUploadMsgs.onReceiveValue(new Uri[]{uri});
        mUploadMsgs = null;
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // Failure answers the page with null so its file input is released.
        if (mUploadMsgs != null) {
            mUploadMsgs.onReceiveValue(null);
            mUploadMsgs = null;
        }
    }

    @Override
    public void takeCancel() {
        // Cancel is handled like failure: the page gets null and the callback is cleared.
        if (mUploadMsgs != null) {
            mUploadMsgs.onReceiveValue(null);
            mUploadMsgs = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Gallery and camera results go to TakePhoto first, which then reports through
        // takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the grant outcome and the stored invokeParam back to TakePhoto so the waiting
        // pick can continue or fail.
        PermissionManager.handlePermissionsResult(this, PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults), invokeParam, this);
    }
}
