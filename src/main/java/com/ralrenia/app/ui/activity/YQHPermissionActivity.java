/*
 * Shows a web info page with an apply button whose label and action follow the user's review
 * state, which is fetched again each time the screen resumes. onResume calls getShenHe, which
 * stores auditStatus, hasDraft and isOrganMember from the server and restyles
 * tv_shenqing_renzheng; statuses "2" and "3" also open a message dialog. The click handler and the
 * dialog read those fields to show a hint, open YiShuJiaInfoActivity or open
 * YunQiaoHaoSelActivity, passing hasDraft and auditStatus as extras.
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
public class YQHPermissionActivity extends BaseActivity {
    @ViewInject(R.id.wv_ysj)
    private WebView wv_game;
    @ViewInject(R.id.mProgressBar)
    private ProgressBar mProgressBar;
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    /**
     * Review state code from the server; it stays null until the first successful response.
     */
    private String auditStatus;
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    /**
     * Draft flag taken from the response and passed on unchanged as the "hasDraft" extra.
     */
    private int hasDraft;
    @ViewInject(R.id.tv_shenqing_renzheng)
    private TextView tv_shenqing_renzheng;
    /**
     * Starts at 99 so the isOrganMember == 1 check in getEvent fails until the server sends a
     * value.
     */
    private int isOrganMember = 99;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the annotated view fields before the lines below use them.
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        tv_center_title.setText("云桥号");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        // Pads the top by the status bar height so content sits below the immersive status bar.
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        initWebView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Queried on every resume, so coming back from the edit screen shows the current status.
        getShenHe();
    }

    private void getShenHe() {
        TrainingApi.getInstAnce().getArtistsShenHe(BASE_SESSION, new RequestCallBack<ArtistsShenHeBean>(this) {
            @Override
            public void onSuccess(ArtistsShenHeBean result) {
                super.onSuccess(result);
                // With no data, the fields and the button keep their earlier values.
                if (result.getData() != null) {
                    ArtistsShenHeBean.DataEntity data = result.getData();
                    auditStatus = data.getAuditStatus();
                    tv_shenqing_renzheng.setVisibility(View.VISIBLE);
                    hasDraft = data.getHasDraft();
                    isOrganMember = data.getIsOrganMember();
                    // The default background is set first; status "1" then swaps it for the grey
                    // shape, and codes other than 1, 2 and 3 keep the layout's label text.
                    tv_shenqing_renzheng.setBackgroundResource(R.drawable.hm_shape_solide_circle_dab866);
                    if (auditStatus.equals("1")) {
                        tv_shenqing_renzheng.setText("审核中...");
                        tv_shenqing_renzheng.setBackgroundResource(R.drawable.hm_shape_solide_circle_e6e6e6);
                    } else if (auditStatus.equals("2") || auditStatus.equals("3")) {
                        showTiShi(data.getMessage());
                        // getEvent compares the button text with this label to pick the edit
                        // screen, so the label and the branch there must match.
                        tv_shenqing_renzheng.setText("重新编辑");
                    }
                }
            }
        });
    }

    private void showTiShi(String message) {
        // An empty message shows no dialog, but the caller has still set the re-edit label.
        if (StringUtils.isEmpty(message)) return;
        View viewDialog1 = View.inflate(this, R.layout.dialog_custom_new_one, null);
        final Dialog dialog = DialogUtil.getInstance().setDialogStyle(viewDialog1, this);
        dialog.show();
        TextView tv_dialog_message = (TextView) viewDialog1.findViewById(R.id.tv_dialog_message);
        tv_dialog_message.setText(message);
        TextView btn_dialog_negative = (TextView) viewDialog1.findViewById(R.id.btn_dialog_negative);
        btn_dialog_negative.setText("重新编辑");
        btn_dialog_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the edit screen opens, with the fields as they
                // are at click time.
                dialog.cancel();
                startActivity(new Intent(YQHPermissionActivity.this, YiShuJiaInfoActivity.class).putExtra("hasDraft",hasDraft).putExtra("auditStatus",auditStatus));
            }
        });
    }

    @Event(value = {R.id.ib_left,
            R.id.tv_shenqing_renzheng}, type = View.OnClickListener.class)
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.ib_left:
                finish();
                break;
            case R.id.tv_shenqing_renzheng:
                // Status "1" only shows a hint. An organisation member with status "0" is blocked.
                // Otherwise the button text, not the status code, picks the destination.
                if (auditStatus.equals("1")) {
                    showSnackBar("别着急，正在审核中...");
                } else if (isOrganMember == 1 && auditStatus.equals("0")) {
                    showSnackBar("机构成员暂时无法申请艺术家");
                } else {
                    if (tv_shenqing_renzheng.getText().toString().equals("重新编辑")) {
                        startActivity(new Intent(this, YiShuJiaInfoActivity.class).putExtra("hasDraft",hasDraft).putExtra("auditStatus",auditStatus));
                    } else {
                        startActivity(new Intent(this, YunQiaoHaoSelActivity.class).putExtra("hasDraft",hasDraft).putExtra("auditStatus",auditStatus));
                    }
                    // This screen finishes only when it navigates; the two hint branches keep it
                    // open.
                    finish();
                }
                break;
        }
    }

    private void initWebView() {
        mProgressBar.setVisibility(View.VISIBLE);
        wv_game.setLayerType(View.LAYER_TYPE_HARDWARE,null);
        WebSettings webSettings = wv_game.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // LOAD_NO_CACHE fetches the page fresh on each load, even though the app cache is enabled
        // above.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // A plain WebViewClient keeps link navigation inside this WebView.
        wv_game.setWebViewClient(new WebViewClient());
        wv_game.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 the bar is hidden; any lower value just updates it.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setProgress(newProgress);
                }
            }


        });
        wv_game.loadUrl("https://m.gallery.example/yqdetail");
    }
}
