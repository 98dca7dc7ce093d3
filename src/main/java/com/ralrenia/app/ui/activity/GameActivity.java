/*
 * Shows a web-based promotional page in a WebView under the app's title bar, with a share button
 * on the right. onCreate injects the views, styles the status bar and loads the page URL with the
 * BASE_SESSION value appended as the token query parameter. The WebChromeClient copies each page
 * title into the title bar, shows or hides the share button based on that title, and drives the
 * progress bar. Both the on-screen back button and system back step through the WebView history
 * before closing the activity.
 */
package com.ralrenia.app.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.KeyBoardUtils;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_web)
public class GameActivity extends BaseActivity {
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.rl_base_right)
    private RelativeLayout rl_base_right;
    @ViewInject(R.id.iv_base_right_share_black)
    private ImageView iv_base_right_share_black;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.mProgressBar)
    private ProgressBar mProgressBar;
    @ViewInject(R.id.wv_game)
    private WebView wv_game;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        // Makes the black share icon visible. Whether its container rl_base_right is shown is
        // decided later from each page title.
        iv_base_right_share_black.setVisibility(View.VISIBLE);
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        // Adds BASE_SESSION as the token, together with the client and version parameters, so the
        // page receives the session in the URL itself.
        initWebView("https://m.sample.example/huodong/NVhFTWl/midactivity?token=" + BASE_SESSION + "&client=android&version=3.7.0");
    }

    @Event({R.id.ib_left, R.id.rl_base_right})
    private void getEvent(View v) {
        switch (v.getId()) {
            case R.id.ib_left:
                onBackPressed();
                break;
            case R.id.rl_base_right:
                // Opens the inherited bottomDialog with a link built from the user id plus type
                // and data_type parameters, along with a description, a title and a thumbnail
                // image address.
                bottomDialog(this, Constant.USET_INFO_USERID + "&type=2601&data_type=1", "限时赠送VIP，名师书画教学视频免费观看！", "情满中秋,云桥献礼", "https://img.sample.example/huodong/img/NVhFTWl/wxshareimg01.png.90x90.png");
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Dismisses the keyboard first so it does not stay open after leaving a page.
        KeyBoardUtils.hide(this, wv_game);
        // Steps back through pages visited inside the WebView. The activity is closed only when no
        // history is left.
        if (wv_game.canGoBack()) {
            wv_game.goBack();
        } else {
            finish();
        }

    }

    private void initWebView(String url) {
        // Renders the WebView on a hardware layer.
        wv_game.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        WebSettings settings = wv_game.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);// 允许js自动打开窗口
        settings.setAllowFileAccess(true);// 允许访问文件
        settings.setAppCacheEnabled(true);
        settings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        // Always loads from the network and ignores cached copies, so each visit fetches fresh
        // content.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 允许https页面加载http图片等被动资源
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // The setter exists only from API 21, which is why it is guarded by the version check.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // A plain WebViewClient makes link clicks load inside this WebView instead of handing them
        // to an external browser.
        wv_game.setWebViewClient(new WebViewClient());
        wv_game.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                tv_center_title.setText(title);
                // Hides the whole right-hand button area while the title contains the given
                // literal, and shows it for any other title.
                if (title.contains("输入邀请码")) {
                    rl_base_right.setVisibility(View.GONE);
                } else {
                    rl_base_right.setVisibility(View.VISIBLE);
                }
            }

            //监听页面加载
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress runs from 0 to 100. A value of 45 sets the bar to 45, while 100 hides
                // the bar instead of filling it.
                if (newProgress == 100) {
                    //完成加载后无进度条
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setProgress(newProgress);
                }
            }
        });
        wv_game.loadUrl(url);
    }

}
