/*
 * Shows a fixed help page in a WebView under a fixed title, with a back button and an ll_help view
 * that opens phoneDialog. onCreate sets up the status bar and padding and calls initWebView, which
 * applies the same settings as WebActivity but adds no JavaScript bridge, and tracks loading on a
 * progress bar. Back steps through the WebView history before it closes the screen.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.KeyBoardUtils;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_web_jg_help)
public class WebJGHelpActivity extends BaseActivity {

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


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		x.view().inject(this);
		ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
		tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
		ib_left.setImageResource(R.drawable.back_icon);
		ll_root.setPadding(0, BaseDate.getStatebarHeight(),0,0);

		tv_center_title.setText("客服帮助");
		initWebView("https://m.artstudio.example/servhelp");
	}
	/**
	 * ll_help has no field; xUtils finds it by id in the injected layout and routes its clicks
	 * here.
	 */
	@Event(value = {R.id.ib_left, R.id.ll_help})
	private void getEvent(View v) {
		switch (v.getId()) {
		case R.id.ib_left:
			onBackPressed();
			break;
		case R.id.ll_help:
			phoneDialog(this);
			break;

		}
	}


	@Override
	public void onBackPressed() {
		KeyBoardUtils.hide(this, wv_game);
		// Each press returns one page while history exists, so leaving after following several
		// links takes one press per page visited.
		if(wv_game.canGoBack()){
			wv_game.goBack();
		}else{
			finish();
		}
	}

	private void initWebView(String gameutl) {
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

		// A plain WebViewClient makes links open inside this WebView instead of being handed to
		// another app.
		wv_game.setWebViewClient(new WebViewClient());
		wv_game.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
				// The bar is hidden at 100 and not shown again, so links followed later load
				// without a progress bar.
				if (newProgress == 100) {
					mProgressBar.setVisibility(View.GONE);
				} else {
					mProgressBar.setProgress(newProgress);
				}
			}
		});
		wv_game.loadUrl(gameutl);
	}
}
