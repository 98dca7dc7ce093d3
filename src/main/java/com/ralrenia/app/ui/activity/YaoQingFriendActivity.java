/*
 * Hosts the invite-friends web page, loading it with the current session in the query and
 * registering a JsInterface under the name "app". Page scripts use that interface to start
 * sharing, open the rules page or open the lottery screen. Each resume asks successYaoQing for a
 * reward notice and shows ImageJiangDialog when its remind text is non-empty. The header's right
 * button, labelled "查看规则", opens the same fixed rule page in WebActivity as the page's doRule call
 * does.
 */
package com.ralrenia.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.AndroidBug5497Workaround;
import com.ralrenia.app.utils.StringUtils;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.SuccessYaoQingBean;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 邀请朋友
 */
@ContentView(R.layout.activity_yaoqing_friend)
public class YaoQingFriendActivity extends BaseActivity {
    @ViewInject(R.id.tv_base_right_text_white)
    private TextView tv_base_right_text_white;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.ll_root)
    private RelativeLayout ll_root;
    /**
     * Injected by xUtils. initWebView still looks it up by id if injection left it null.
     */
    @ViewInject(R.id.wv_newsdetial)
    private WebView wv_newsdetial;
    @ViewInject(R.id.mProgressBar)
    private ProgressBar mProgressBar;
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        AndroidBug5497Workaround.assistActivity(this);
        // Adds top padding equal to the status-bar height so the header clears the bar.
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        tv_base_right_text_white.setText("查看规则");
        tv_base_right_text_white.setVisibility(View.VISIBLE);
        initWebView();
    }

    @Event(value = {R.id.ib_left, R.id.rl_base_right})
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.ib_left:
                goBack(YaoQingFriendActivity.this, ib_left);
                break;
            case R.id.rl_base_right:
                // The header button and the page's doRule call both open this same fixed rule
                // address.
                startActivity(new Intent(YaoQingFriendActivity.this, WebActivity.class)
                        .putExtra("title", "规则说明")
                        .putExtra("url", "https://m.artshop.example/inviteRule")
                );
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the share, rule or lottery screens checks again
        // for a reward notice.
        getDialog();
    }

    /**
     * 获取邀请成功弹窗
     */
    private void getDialog() {
        TrainingApi.getInstAnce().successYaoQing(BASE_SESSION,
                new RequestCallBack<SuccessYaoQingBean>(YaoQingFriendActivity.this) {
                    @Override
                    public void onSuccess(SuccessYaoQingBean successYaoQingBean) {
                        super.onSuccess(successYaoQingBean);

                        // A dialog appears only when data is present and its remind text is
                        // non-empty. Otherwise the response is ignored silently.
                        if (successYaoQingBean.getData() != null) {
                            SuccessYaoQingBean.DataEntity data = successYaoQingBean.getData();
                            if (!StringUtils.isEmpty(data.getRemind())) {
                                ImageJiangDialog(YaoQingFriendActivity.this, data.getRemind());
                            }
                        }

                    }
                });
    }

    /**
     * 初始化WEBVIEW
     */
    private void initWebView() {
        if (wv_newsdetial == null) {
            wv_newsdetial = (WebView) findViewById(R.id.wv_newsdetial);
        }
        WebSettings webSettings = wv_newsdetial.getSettings();
        // Passwords and form data typed into the page are not saved by the WebView.
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        webSettings.setJavaScriptEnabled(true);  //支持js
        webSettings.setSupportZoom(false);  //设置不可缩放
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        wv_newsdetial.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // An SSL error cancels the load instead of letting it go ahead, so the page stays
                // blank on a certificate problem.
                sslErrorHandler.cancel();
            }

            /**
             * 页面加载完成
             * @param view
             * @param url
             */
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        // The page gets the session through the data_token query parameter.
        wv_newsdetial.loadUrl("https://m.artshop.example/inviteApp?data_token=" + BASE_SESSION);
        //注入js接口
        wv_newsdetial.addJavascriptInterface(new JsInterface(YaoQingFriendActivity.this), "app");
        wv_newsdetial.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Unlike the reading page, the bar is shown again whenever a later load reports
                // less than 100, and hidden at 100.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    mProgressBar.setProgress(newProgress);//设置进度值
                }
            }
        });
    }


    // 这个类是给webView中的js调用的，最好不要被混淆
    private class JsInterface {
        /**
         * Holds the activity passed in at construction. Only doRule uses it.
         */
        private Context mContext;

        public JsInterface(Context context) {
            this.mContext = context;
        }

        /**
         * 分享邀请
         */
        @JavascriptInterface
        public void shareWx(int id) {
            // Page script calls these methods on a WebView thread. With id 42, the query is
            // "&data_userId=42&type=4301&data_token=" followed by the session, and it goes to
            // shareWXF together with a fixed title, description and image.
            shareWXF(YaoQingFriendActivity.this, "&data_userId=" + id
                            + "&type=4301"
                            + "&data_token=" + BASE_SESSION, "新用户奖励，来领!",
                    "更专业的书画知识，更丰富的周边产品，更实惠的兑换福利，更广阔的展示空间。现在注册，奖励多多哦!", "https://img.artshop.example/invite_firend_share.png");
        }

        /**
         * 分享邀请
         */
        @JavascriptInterface
        public void shareWxRoll(int id) {
            // Builds the same query without data_token and passes it to shareWX instead of
            // shareWXF.
            shareWX(YaoQingFriendActivity.this, "&data_userId=" + id
                            + "&type=4301",
                    "新用户奖励，来领!",
                    "更专业的书画知识，更丰富的周边产品，更实惠的兑换福利，更广阔的展示空间。现在注册，奖励多多哦!", "https://img.artshop.example/invite_firend_share.png");
        }

        /**
         * 规则
         */
        @JavascriptInterface
        public void doRule(String url) {
            // Starts the rule page through mContext, which is this activity.
            mContext.startActivity(new Intent(YaoQingFriendActivity.this, WebActivity.class)
                    .putExtra("title", "规则说明")
                    .putExtra("url", "https://m.artshop.example/inviteRule"));
        }

        /**
         * 抽奖
         */
        @JavascriptInterface
        public void luckDraw(String url) {
            // Opens JiangActivity with type 2. This screen stays underneath, so onResume checks
            // for a notice again on return.
            startActivity(new Intent(YaoQingFriendActivity.this,JiangActivity.class).putExtra("type", 2));
        }
    }
}
