/*
 * Shows either inline HTML from the "content" extra or a page from the "url" extra in a WebView,
 * under the title taken from the "title" extra. The "阅读完成" button passes the "type" extra, default
 * 1, on to UpStudyActivity. Back moves through the WebView history before the screen finishes.
 */
package com.ralrenia.app.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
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
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.KeyBoardUtils;
import com.ralrenia.app.utils.PixelUtils;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 网页 type 1为type传内容  2位链接
 */
@ContentView(R.layout.activity_web)
public class YangKeWebActivity extends BaseActivity {
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.wv_game)
    private WebView wv_game;
    @ViewInject(R.id.mProgressBar)
    private ProgressBar mProgressBar;
    @ViewInject(R.id.rl_web)
    private RelativeLayout rl_web;
    @ViewInject(R.id.tv_enter)
    private TextView tv_enter;

    /**
     * Only passed on to UpStudyActivity. How the page loads depends on whether a "content" extra
     * exists, not on this value.
     */
    private int type;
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
        type = getIntent().getIntExtra("type",1);
        tv_enter.setVisibility(View.VISIBLE);
        tv_enter.setText("阅读完成");
        // Inline content gets 20 dp of padding on each side, while a URL page fills the full
        // width.
        if (intent.hasExtra("content")){
            int i = PixelUtils.dip2px(this, 20);
            rl_web.setPadding(i,0,i,0);
            initWebView(intent.getStringExtra("content"),1);
        }else {
            initWebView(intent.getStringExtra("url"),2);
        }

    }


    @Event(value = {R.id.ib_left,R.id.tv_enter})
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.ib_left:
                onBackPressed();
                break;
            // This does not finish the screen; it only opens UpStudyActivity on top of it.
            case R.id.tv_enter:
                startActivity(new Intent(YangKeWebActivity.this,UpStudyActivity.class).putExtra("type",type));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        KeyBoardUtils.hide(YangKeWebActivity.this, wv_game);
        // Back, whether from the key or from ib_left, first steps back one page in the WebView,
        // and the screen finishes only when no history is left. super is not called, so finish is
        // the only exit.
        if (wv_game.canGoBack()) {
            wv_game.goBack();
        } else {
            finish();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 初始化web
     *
     * @param url
     */
    private void initWebView(String url,int type) {
        // Renders the WebView on a hardware layer.
        wv_game.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        WebSettings webSettings = wv_game.getSettings();
        webSettings.setJavaScriptEnabled(true);  //支持js
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);  //设置可以访问文件
        webSettings.setAppCacheEnabled(true);
        webSettings.setUseWideViewPort(true);          //将图片调整到合适的大小
        // 缩放至屏幕的大小
        webSettings.setLoadWithOverviewMode(true);
        // LOAD_NO_CACHE sends every load to the network even though the app cache is also enabled.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The mixed-content setting only exists from API 21 (LOLLIPOP), which is why it is
        // guarded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // A plain WebViewClient keeps link clicks inside this WebView instead of handing them to a
        // browser. This is what builds the history that onBackPressed walks.
        wv_game.setWebViewClient(new WebViewClient());
        wv_game.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar hides at 100, and any lower value updates its progress.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    mProgressBar.setProgress(newProgress);//设置进度值
                }
            }
        });
        // The type parameter, not the field, decides here: 2 loads the string as a URL, and
        // anything else treats it as HTML markup. With a null base URL, relative links in that
        // markup have nothing to resolve against.
        if (type ==2){
            wv_game.loadUrl(url);
        }else {
            wv_game.loadDataWithBaseURL(null, url, "text/html", "UTF-8", null);
        }

    }
}
