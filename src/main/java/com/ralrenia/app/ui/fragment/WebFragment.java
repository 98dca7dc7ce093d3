package com.ralrenia.app.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.ralrenia.app.R;
import com.ralrenia.app.ui.base.BaseFragment;

/**
 * A page that shows one web address in a WebView, with a progress bar until it has loaded. Used as
 * the "常见反馈" tab of FeedBackActivity.
 */
public class WebFragment extends BaseFragment {

    private WebView wv_web;
    private ProgressBar mProgressBar;

    public static Fragment getInstance(String url) {
        WebFragment fragment = new WebFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web, container, false);
        wv_web = view.findViewById(R.id.wv_web);
        mProgressBar = view.findViewById(R.id.pb_web);
        initWebView(getArguments().getString("url"));
        return view;
    }

    private void initWebView(String url) {
        WebSettings settings = wv_web.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        //将图片调整到适合webView的大小
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Pages that mix http images into https would otherwise show without those images.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Links open inside this page instead of an outside browser.
        wv_web.setWebViewClient(new WebViewClient());
        wv_web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }
            }
        });
        wv_web.loadUrl(url);
    }

    @Override
    public void onResume() {
        super.onResume();
        wv_web.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        wv_web.onPause();
    }

    @Override
    public void onDestroyView() {
        // The WebView is taken out of its parent before destroy, so it cannot draw into a removed
        // layout.
        ViewGroup parent = (ViewGroup) wv_web.getParent();
        if (parent != null) {
            parent.removeView(wv_web);
        }
        wv_web.destroy();
        super.onDestroyView();
    }
}
