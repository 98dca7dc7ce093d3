/*
 * Shows one announcement: the title and creation text from a SysNewsEntity passed as the
 * parcelable extra "sysNewsEntity", with its HTML content rendered in a WebView. Without that
 * extra, the layout is shown with nothing filled in.
 */
package com.ralrenia.app.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrenia.app.R;
import com.ralrenia.app.entity.SysNewsEntity;
import com.ralrenia.app.ui.base.ToolBarActivity;

public class SysNewsDtActivity extends ToolBarActivity {

    @BindView(R.id.tv_sysnewsdt_title)
    TextView tv_sysnewsdt_title;
    @BindView(R.id.tv_sysnewsdt_creatat)
    TextView tv_sysnewsdt_creatat;
    @BindView(R.id.wv_sysnewsdt)
    WebView wv_sysnewsdt;

    private SysNewsEntity sysNewsEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sysnewsdt, false);
        setTitle("公告详情");
        ButterKnife.bind(this);
        // The entity is only read when the extra is present, and initWebView reads sysNewsEntity,
        // so it must run inside this branch.
        if (getIntent().hasExtra("sysNewsEntity")) {
            sysNewsEntity = (SysNewsEntity) getIntent().getParcelableExtra("sysNewsEntity");
            tv_sysnewsdt_title.setText("" + sysNewsEntity.getTitle());
            tv_sysnewsdt_creatat.setText("" + sysNewsEntity.getCreated_at_txt());
            initWebView();
        }
    }

    /**
     * Configures the WebView before loading: scalable wide viewport, single-column layout, largest
     * text, zoom controls and JavaScript. It then renders the content string as HTML with no base
     * URL.
     */
    private void initWebView() {
        WebSettings settings = wv_sysnewsdt.getSettings();
        settings.setUseWideViewPort(true);           // 设置此属性，可任意比例缩放
        settings.setLoadWithOverviewMode(true);      //自适应屏幕
        // setMixedContentMode exists only from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        wv_sysnewsdt.setVerticalScrollBarEnabled(false);   //垂直
        wv_sysnewsdt.setHorizontalScrollBarEnabled(false);  //水平
        settings.setTextSize(WebSettings.TextSize.LARGEST);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        wv_sysnewsdt.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        wv_sysnewsdt.setWebViewClient(new WebViewClient());
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setSupportZoom(true); //这个支持缩放
        settings.setBuiltInZoomControls(true);    //启用内置缩放
        settings.setJavaScriptEnabled(true);
        wv_sysnewsdt.loadDataWithBaseURL(null, "" + sysNewsEntity.getContent(), "text/html", "utf-8", null);
    }
}
