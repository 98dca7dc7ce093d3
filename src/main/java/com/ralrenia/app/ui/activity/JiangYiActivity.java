/*
 * Shows content fetched by an id from the launching intent and renders the returned HTML in a
 * WebView with a progress bar. onCreate reads the id, sets up the header and sends the request. A
 * successful reply with data configures the WebView and loads the content. Back, from the header
 * button or the system, first steps through the WebView's history before closing the screen.
 */
package com.ralrenia.app.ui.activity;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.KeyBoardUtils;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.JiangYiBean;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_jiangyi)
public class JiangYiActivity extends BaseActivity {
    @ViewInject(R.id.wv_game)
    private WebView wv_newsdetial;
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    @ViewInject(R.id.mProgressBar)
    private ProgressBar mProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();

        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);

        // Falls back to 0 when the extra is missing and is passed to the request unchanged.
        int id = getIntent().getIntExtra("id", 0);
        tv_center_title.setText("讲义详情");
        getJiangYi(id);
    }


    private void getJiangYi(int id) {
        TrainingApi.getInstAnce().getJiangYiDetail(BASE_SESSION, id, new RequestCallBack<JiangYiBean>(this) {
            @Override
            public void onSuccess(JiangYiBean result) {
                super.onSuccess(result);
                // When data is null, initWebView is never called, so the WebView stays
                // unconfigured and empty.
                if (result.getData() != null) {
                    JiangYiBean.DataEnteny d = result.getData();

                    initWebView(d.getContent());
                }
            }
        });
    }


    @Event(R.id.ib_left)
    private void getEvent(View view) {
        int id = view.getId();
        if (id == R.id.ib_left) {
            // Routes the header button through onBackPressed so both paths share the same history
            // handling.
            onBackPressed();

        }
    }

    @Override
    public void onBackPressed() {
        // KeyBoardUtils.hide runs first on every back press, whichever branch follows.
        KeyBoardUtils.hide(this, wv_newsdetial);

        // Example: after following a link inside the content, back returns to the earlier page.
        // Only when no history remains does the activity finish.
        if (wv_newsdetial.canGoBack()) {
            wv_newsdetial.goBack();
        } else {
            finish();
        }
    }

    /**
     * Runs once per successful reply, and each call re-applies the settings and both clients.
     */
    private void initWebView(String content) {
        WebSettings webSettings = wv_newsdetial.getSettings();
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        webSettings.setJavaScriptEnabled(true);   //设置js功能
        webSettings.setSupportZoom(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 设置js可以直接打开窗口，如window.open()，默认为false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setMixedContentMode exists only from API 21, so older devices skip it.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        wv_newsdetial.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();  //证书无效时取消加载
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        // Loads the HTML string directly with an explicit UTF-8 encoding. With a null base URL,
        // relative links in the content resolve against about:blank.
        wv_newsdetial.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);//这种写法可以正确解码

        wv_newsdetial.setWebChromeClient(new WebChromeClient() {
            //加载进度更改时回调
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // A value of 100 hides the bar. Any lower value shows it again and sets its
                // progress, so a later page load brings it back.
                if (newProgress == 100) {
                    // 网页加载完成
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    // 加载中
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }
            }
        });

    }

}
