/*
 * Shows either a web page or an HTML fragment from the launching Intent in a WebView, under a
 * title bar with a back button and an optional action text. onCreate reads the extras, picks
 * fragment mode when "content" is present, and passes the string to initWebView, which configures
 * the WebView, registers a JavaScript bridge named app and keeps the title and progress bar in
 * step with loading. Page script calls the bridge's imgId and clickstate. imgId either stores the
 * chosen id and URL in Constant fields and closes, or posts the id through sine, whose reply
 * decides whether to open a follow-up page, close, or show the server message. The fields isup,
 * type, sourceType and sourceId are filled from the Intent and read later by these callbacks.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.JumpToNewActivity;
import com.ralrenia.app.utils.KeyBoardUtils;
import com.ralrenia.app.utils.PixelUtils;
import com.ralrenia.app.utils.StringUtils;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.DataBean;
import com.telvalio.base.been.SineBean;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_web)
public class WebActivity extends BaseActivity {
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
    @ViewInject(R.id.rl_web)
    private RelativeLayout rl_web;
    @ViewInject(R.id.tv_enter)
    private TextView tv_enter;
    /**
     * isup and type change only when the Intent carries "ISUP"; otherwise both stay 0, so imgId
     * takes its store-and-close branch.
     */
    private int isup = 0;
    private int type = 0;
    /**
     * Read from the Intent only in fragment mode; a sourceType of 0 makes a tap on tv_enter do
     * nothing.
     */
    private int sourceType;
    private String sourceId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        Intent intent = getIntent();
        tv_center_title.setText(intent.getStringExtra("title"));
        if(intent.hasExtra("ISUP")){
            isup = intent.getIntExtra("ISUP",0);
            type = intent.getIntExtra("type",0);
        }
        // Fragment mode also pads rl_web by 20dp on each side; in url mode tv_enter keeps the
        // visibility set in the layout.
        if(intent.hasExtra("content")){
            int showJump = intent.getIntExtra("showJump",0);
            sourceType = intent.getIntExtra("sourceType",0);
            sourceId = intent.getStringExtra("sourceid");
            if(showJump == 1){
                tv_enter.setVisibility(View.VISIBLE);
                tv_enter.setText(intent.getStringExtra("jumpText"));
            }else{
                tv_enter.setVisibility(View.GONE);
            }
            int px20 = PixelUtils.dip2px(this,20);
            rl_web.setPadding(px20,0,px20,0);
            // The second argument 1 makes initWebView call loadDataWithBaseURL; 2 makes it call
            // loadUrl.
            initWebView(intent.getStringExtra("content"),1);
        }else{
            initWebView(intent.getStringExtra("url"),2);
        }
    }
    /**
     * xUtils routes clicks on both views to this method by their ids.
     */
    @Event(value = {R.id.ib_left, R.id.tv_enter})
    private void getEvent(View v) {
        switch (v.getId()) {
            case R.id.ib_left:
                onBackPressed();
                break;
            case R.id.tv_enter:
                if(sourceType!=0){
                    JumpToNewActivity.setData(this,sourceType,sourceId,"","");
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back always closes the screen; unlike the help screen it never steps back through the
        // WebView history.
        KeyBoardUtils.hide(this, wv_game);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
    /**
     * The parameter type hides the field type: here it only picks the load method, while sine
     * sends the field.
     */
    private void initWebView(String url,int type) {
        wv_game.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        //支持js
        WebSettings settings = wv_game.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true); //设置可以访问文件
        settings.setAppCacheEnabled(true);//支持缓存
        //将图片调整到适合webView的大小
        settings.setUseWideViewPort(true);
        // 缩放至屏幕的大小
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 设置混合模式，有些h5页面上有http图片跟https混合，不允许混合的话，图片是加载不出来
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //设置js交互的一个接口
        wv_game.addJavascriptInterface(new JsInterface(this), "app");

        // Setting any WebViewClient keeps link navigation inside this WebView; the override only
        // updates the title.
        wv_game.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The page title replaces the Intent title only when it is non-empty, so a
                // fragment without a title keeps the extra.
                if(!StringUtils.isEmpty(view.getTitle())) {
                    tv_center_title.setText(view.getTitle());
                }
            }
        });

        wv_game.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar is hidden at 100 and never shown again, so later navigations in the same
                // screen show no progress.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setProgress(newProgress);
                }
            }
        });
        if(type == 2) {//网页
            wv_game.loadUrl(url);
        }else{//html代码片段
            wv_game.loadDataWithBaseURL(null,url,"text/html","UTF-8",null);
        }
    }

    private class JsInterface {
        private Context mContext;
        public JsInterface(Context mContext) {
            this.mContext = mContext;
            // Reads sourceId again, so it is set even in url mode, where onCreate skips it.
            sourceId = getIntent().getStringExtra("sourceid");
        }

        @JavascriptInterface
        public void imgId(String  imageid) {// 格式: 图片id,图片地址
            // Expects "id,url": for "12,..." id is 12; a non-numeric first part makes parseInt
            // throw NumberFormatException, and a missing comma fails only in the isup 0 branch
            // when s[1] is read.
            String[] s = imageid.split(",");
            int id = Integer.parseInt(s[0]);
            // With isup 0 the id and URL go into static Constant fields before the screen closes;
            // any other isup sends the id through sine.
            if(isup == 0){
                Constant.YISHUJIA_SINE_IMAGEID = id;
                Constant.YISHUJIA_SINE_IMAGEID_URL = s[1];
                finish();
            }else{
                sine(id);
            }
        }
        @JavascriptInterface
        public void clickstate(String click) {
            // "1" opens JiFenShopListActivity, "2" opens bottomDialog, "3" closes, "4" opens
            // JiangJiLuActivity with type 3 and sourceId; any other value is ignored.
            if(click.equals("1")){
                startActivity(new Intent(WebActivity.this, JiFenShopListActivity.class));
            }else if(click.equals("2")){
                // The link passed is sourceId with type=7001 and data_tpl set to the current user
                // id appended, followed by three fixed strings.
                bottomDialog(WebActivity.this,sourceId + "&type=7001&data_tpl="+Constant.USET_INFO_USERID,"星河艺苑年终回馈!转就送!","快来和我一起参与活动,错过就到明年了!","https://img.artstudio.example/spring_activity.png");
            }else if(click.equals("3")){
                finish();
            }else if(click.equals("4")){
                startActivity(new Intent(WebActivity.this, JiangJiLuActivity.class).putExtra("type",3).putExtra("sourceId",sourceId));
            }
        }
    }

    /**
     * Sends i as the signature and the field type, with BASE_SESSION; the reply is handled in the
     * callback below.
     */
    private void sine(int i){
        SineBean sineBean = new SineBean();
        sineBean.setSignature(i);
        sineBean.setType(type);
        TrainingApi.getInstAnce().sineStudy(BASE_SESSION, sineBean, new RequestCallBack<DataBean>() {
            @Override
            public void onSuccess(DataBean bean) {
                super.onSuccess(bean);
                // Only status "204" counts as success; any other status shows the server message
                // in a snackbar and leaves the screen open.
                if(bean.getStatusCode().equals("204")){
                    // isup 1 opens YangKeWebActivity, where type 1 gets one fixed page with type 1
                    // and any other type gets the other page with type 2, then closes; isup 2 only
                    // closes, and other values leave the screen open.
                    if(isup == 1){//需要提交并跳转到阅读界面
                        if(type == 1){
                            startActivity(new Intent(WebActivity.this, YangKeWebActivity.class).putExtra("url","https://m.artstudio.example/standard/2").putExtra("title","阅读课程制作规范").putExtra("type",1));
                        }else{
                            startActivity(new Intent(WebActivity.this, YangKeWebActivity.class).putExtra("url","https://m.artstudio.example/standard/1").putExtra("title","阅读课程制作规范").putExtra("type",2));
                        }
                        WebActivity.this.finish();
                    }else if(isup == 2){//需要关闭界面
                        WebActivity.this.finish();
                    }
                }else {
                    showSnackBar(bean.getMessage());
                }
            }
        });
    }
}
