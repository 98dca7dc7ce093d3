/*
 * Artist application screen: a WebView loads a fixed application page while a button reflects the
 * user's artist audit state. Each onResume calls getArtistsShenHe, whose result sets auditStatus,
 * hasDraft and isOrganMember, then restyles the button and may show the server message in a
 * dialog. Tapping the button reads those same fields to either show a blocking message or open
 * YiShuJiaInfoActivity, so it relies on a status response having already arrived.
 */
package com.ralrenia.app.ui.activity;

import android.app.Dialog;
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
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.StringUtils;
import com.ralrenia.app.view.DialogUtil;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.ArtistsShenHeBean;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_open_permission)
public class PermissionActivity extends BaseActivity {
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.tv_shenqing_renzheng)
    private TextView tv_shenqing_renzheng;
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;

    @ViewInject(R.id.wv_ysj)
    private WebView wv_game;
    @ViewInject(R.id.mProgressBar)
    private ProgressBar mProgressBar;
    private String auditStatus;
    /**
     * Stays 99 until the first status response; the click check blocks only on 1, so this starting
     * value never blocks.
     */
    private int isOrganMember=99;
    private int hasDraft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        // 初始化沉浸式状态栏
        ImmersionBar.with(this).statusBarDarkFont(true,0.2f).init();
        tv_center_title.setText("艺术家");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);

        ll_root.setPadding(0,BaseDate.getStatebarHeight(),0,0);
        initWebView();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Requesting on every resume refreshes the button after returning from
        // YiShuJiaInfoActivity.
        getShenHe();
    }
    private void getShenHe() {
        TrainingApi.getInstAnce().getArtistsShenHe(BASE_SESSION, new RequestCallBack<ArtistsShenHeBean>(PermissionActivity.this) {
            @Override
            public void onSuccess(ArtistsShenHeBean result) {
                super.onSuccess(result);
                if (result.getData()!=null){
                    ArtistsShenHeBean.DataEntity data = result.getData();
                    auditStatus = data.getAuditStatus();
                    // The button is made visible here, once a non-null response has filled
                    // auditStatus.
                    tv_shenqing_renzheng.setVisibility(View.VISIBLE);
                    hasDraft = data.getHasDraft();
                    isOrganMember = data.getIsOrganMember();
                    // The accent background is the default; status "1" replaces it with the grey
                    // one below.
                    tv_shenqing_renzheng.setBackgroundResource(R.drawable.hm_shape_solide_circle_dab866);
                    // "1" gives a pending label on grey; "2" or "3" show any server message and
                    // relabel to edit; other values, e.g. "0", keep the layout's label.
                    if (auditStatus.equals("1")){
                        tv_shenqing_renzheng.setText("审核中...");
                        tv_shenqing_renzheng.setBackgroundResource(R.drawable.hm_shape_solide_circle_e6e6e6);
                    }else if (auditStatus.equals("2")||auditStatus.equals("3")){
                        showTiShi(data.getMessage());
                        tv_shenqing_renzheng.setText("编辑资料");
                    }
                }
            }
        });
    }

    private void showTiShi(String message) {
        // A null or empty message shows no dialog.
        if (StringUtils.isEmpty(message)){
            return;
        };
        View view = View.inflate(this, R.layout.dialog_custom_new_one, null);
        // The dialog wraps the inflated view, so the lookups below find its text and button; the
        // "好的" button only cancels it.
        final Dialog dialog = DialogUtil.getInstance().setDialogStyle(view,this);
        dialog.show();
        TextView tv_dialog_message = (TextView) view.findViewById(R.id.tv_dialog_message);
        tv_dialog_message.setText(message);
        TextView btn_dialog_negative = (TextView) view.findViewById(R.id.btn_dialog_negative);
        btn_dialog_negative.setText("好的");
        btn_dialog_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    @Event(value = {R.id.ib_left,R.id.tv_shenqing_renzheng,})
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.ib_left:
                finish();
                break;
            case R.id.tv_shenqing_renzheng:
                // Order matters: a pending status blocks first, organ members are then blocked
                // only while status is "0", and every other case, including "2" and "3", opens the
                // form with hasDraft and auditStatus.
                if (auditStatus.equals("1")){
                    showSnackBar("别着急，正在审核中...");
                } else if (isOrganMember==1&&auditStatus.equals("0")){
                    showSnackBar("机构成员暂时无法申请艺术家");
                }  else {
                    startActivity(new Intent(PermissionActivity.this,YiShuJiaInfoActivity.class)
                        .putExtra("hasDraft",hasDraft)
                        .putExtra("auditStatus",auditStatus)
                    );
                }
            default:
                break;
        }
    }

    private void initWebView() {
        mProgressBar.setVisibility(View.VISIBLE);
        wv_game.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        WebSettings webSettings = wv_game.getSettings();
        webSettings.setJavaScriptEnabled(true);//支持js
        webSettings.setDomStorageEnabled(true);               //设置适应Html5
        webSettings.setSupportZoom(true);                                       //设置放大
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);             //设置允许通过js打开新窗口
        webSettings.setAllowFileAccess(true);                                   // 允许访问文件
        webSettings.setAppCacheEnabled(true);
        // MIXED_CONTENT_ALWAYS_ALLOW 允许从任何来源加载内容，即使起源是不安全的
        // MIXED_CONTENT_NEVER_ALLOW 不允许Https加载Http的内容，即不允许从安全的起源去加载一个不安全的资源
        // MIXED_CONTENT_COMPATIBILITY_MODE 当涉及到混合式内容时，WebView 会尝试去兼容最新Web浏览器的风格
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // 不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //需要了解 Android Lollipop 系统（5.0）以后，WebView 默认禁止了 Mixed Content
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        wv_game.setWebViewClient(new WebViewClient());
        wv_game.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress reaches 100 when loading completes; below that the bar shows the value
                // directly, e.g. 40 sets it to 40.
                if (newProgress == 100) {
                    // 网页加载完成
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    // 加载中
                    mProgressBar.setProgress(newProgress);
                }
            }

        });
        // The page address is fixed; the status response never changes it.
        wv_game.loadUrl("https://m.shop.example/artistapply");
    }
}
