/*
 * Shows a web page in a WebView and lets its script start sign-up for the event whose details come
 * from TrainingApi. onCreate styles the title bar and loads the intent's "url" under its "title".
 * Each onResume re-requests the event info and caches the share text, id, join flag and
 * application window in fields. The share button and JsInterface.toSubmitClick both read those
 * fields, so they act on the most recent response. The page calls toSubmitClick through the "app"
 * object.
 */
package com.ralrenia.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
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
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.DateUtil;
import com.ralrenia.app.utils.KeyBoardUtils;
import com.ralrenia.app.utils.StringUtils;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.HuoDongInfoBean;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_web)
public class HuoDongWebActivity extends BaseActivity {
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.iv_base_right_share_black)
    private ImageView iv_base_right_share_black;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.wv_game)
    private WebView wv_game;
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    @ViewInject(R.id.mProgressBar)
    private ProgressBar mProgressBar;

    /**
     * Filled only by getHouDongInfo, so they stay null until its first successful response. userId
     * holds the value of getActivityId and is passed on as "activityId".
     */
    private String name, detail, userId, avatar;
    /**
     * A value of 1 sends toSubmitClick straight to DangHuoDongInfoActivity. Any other value goes
     * through the application window check.
     */
    private int isJoin;
    /**
     * Application window bounds from the server, compared directly with DateUtil.getCurrentHaoTime
     * in toSubmitClick.
     */
    private long applicationBeginAt, applicationEndAt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        // Pads the root by the status bar height so the title bar sits below the status bar.
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        iv_base_right_share_black.setVisibility(View.VISIBLE);
        Intent intent=getIntent();
        tv_center_title.setText(intent.getStringExtra("title"));
        // This title is temporary: once loading reaches 100, the WebChromeClient replaces it with
        // the page's own title.
        initWebView(intent.getStringExtra("url"));
    }

    @Event({R.id.ib_left,R.id.rl_base_right})
    private void getEvent(View v){
        switch (v.getId()){
            case R.id.ib_left:
                onBackPressed();
                break;
            case R.id.rl_base_right:
                // Shares using the values from the last info response; the id gets a fixed
                // "&type=4501" suffix appended.
                bottomDialog(this,userId+"&type=4501",name,detail,avatar);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        KeyBoardUtils.hide(this, wv_game);
        // Back walks the WebView history first and finishes the activity only when there is no
        // page to return to.
        if (wv_game.canGoBack()) {
            wv_game.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-fetched on every resume, not once in onCreate, so the join flag and window are
        // current after returning from the sign-up screens.
        getHouDongInfo();
    }

    private void getHouDongInfo(){
        TrainingApi.getInstAnce().getOrderNewDetail(BASE_SESSION,new RequestCallBack<HuoDongInfoBean>(){
            @Override
            public void onSuccess(HuoDongInfoBean result) {
                super.onSuccess(result);
                // A response without data leaves the previous field values in place.
                if(result.getData()!=null){
                    HuoDongInfoBean.DataEntity data=result.getData();
                    name=data.getShareTitle();
                    detail=data.getShareContent();
                    userId=data.getActivityId();
                    avatar=data.getShareThumbnail();
                    isJoin=data.getIsJoin();
                    applicationBeginAt=data.getApplicationBeginAt();
                    applicationEndAt=data.getApplicationEndAt();
                }
            }
        });
    }

    private class JsInterface { // 供js调用的接口，js中直接调用其中的方法即可
        private Context mContext;

        public JsInterface(Context context) {
            this.mContext = context;
        }

        @JavascriptInterface // js中点击报名时调用
        public void toSubmitClick(String index) {
            // The index argument is not used. Nothing happens unless isLogin passes and name is
            // non-empty; a non-empty name shows that the info response has arrived.
            if(isLogin(HuoDongWebActivity.this)){
                if(!StringUtils.isEmpty(name)){
                    if(isJoin==1){
                        startActivity(new Intent(HuoDongWebActivity.this,DangHuoDongInfoActivity.class)
                                .putExtra("activityId",userId));
                    }else {
                        // Both window ends are inclusive. With applicationBeginAt 1000 and
                        // applicationEndAt 2000, a time of 2000 is neither after the end nor
                        // before the start, so the sign-up screen opens. 2001 shows the ended
                        // message and 999 shows the not-started one.
                        long nowTime= DateUtil.getCurrentHaoTime();
                        if(nowTime>applicationEndAt){
                            showSnackBar("报名已结束");
                        }else if(nowTime<applicationBeginAt){
                            showSnackBar("报名未开始");
                        }else {
                            startActivity(new Intent(HuoDongWebActivity.this,DangHuoDongActivity.class)
                                    .putExtra("activityId",userId));
                        }
                    }
                }
            }
        }
    }

    private void initWebView(String url) {
        wv_game.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        WebSettings webSettings = wv_game.getSettings();
        webSettings.setJavaScriptEnabled(true);// 表示支持js  
        webSettings.setDomStorageEnabled(true); // 开启 DOM storage API 功能
        webSettings.setSupportZoom(true); // 支持缩放
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
        webSettings.setAllowFileAccess(true); // 允许访问文件
        webSettings.setAppCacheEnabled(true); // 启用应用缓存
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 关闭webview中缓存
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // 允许http和https混合内容
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Exposes JsInterface to page script as window.app, so the page calls
        // app.toSubmitClick(...) to reach the method above.
        wv_game.addJavascriptInterface(new JsInterface(this), "app"); // 注册供js调用的接口
        wv_game.setWebViewClient(new WebViewClient()); // 可使超链接在当前WebView中打开
        wv_game.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar is hidden only at 100; lower values just update its progress.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);//加载完网页进度条消失
                    tv_center_title.setText(view.getTitle());
                } else {
                    mProgressBar.setProgress(newProgress);//设置进度值
                }
            }
        });
        wv_game.loadUrl(url); // 需要加载的url地址
    }
}
