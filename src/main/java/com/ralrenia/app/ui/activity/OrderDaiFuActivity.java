/*
 * Shows the pay-on-behalf screen for one order and lets the user share a payment link once they
 * have accepted the payment agreement. onCreate reads the order number from the launching Intent
 * and requests the order detail. The response fills the price views, the share text and thumbnail,
 * and builds the signed share link. The share button in getEvent only works after that response
 * has set image_path and the agreement checkbox is ticked. The checkbox can be ticked or cleared
 * from the agreement dialog opened by showFuFei, which loads the agreement page in a WebView.
 */
package com.ralrenia.app.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.AmountUtils;
import com.ralrenia.app.utils.StringUtils;
import com.ralrenia.app.view.DialogUtil;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.DataBean;
import com.telvalio.base.been.OrderDetailBean;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_order_daifu)
public class OrderDaiFuActivity extends BaseActivity {
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    @ViewInject(R.id.ib_left)//初始化布局
    private ImageButton ib_left;
    @ViewInject(R.id.tv_sj_price_yuan)
    private TextView tv_sj_price_yuan;
    @ViewInject(R.id.tv_sj_price_fen)
    private TextView tv_sj_price_fen;
    @ViewInject(R.id.cb_sel_xy)
    private CheckBox cb_sel_xy;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;

    /**
     * Taken from the "order_no" extra and left empty when the extra is absent; it is sent in the
     * detail request and also becomes the path segment of the share link.
     */
    private String order_no = "";
    private String title = "检验真情的时候来啦~";
    /**
     * Stays empty until the order detail arrives, and getEvent uses that emptiness to block
     * sharing before then.
     */
    private String image_path = "";//分享缩略图地址
    private String des = "";
    /**
     * Base of the share link; getOrderDetail appends the order number and the signed query
     * parameters to it before it is handed to shareWx.
     */
    private String share_url = "https://m.shop.example/mp/";//代付分享链接

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // View injection has to run before any @ViewInject field is used, so it comes first, ahead
        // of the title and padding calls below.
        x.view().inject(this);
        ImmersionBar.with(this).init();
        tv_center_title.setText("发起代付");
        // Top padding equal to the status bar height keeps the content below the bar that
        // ImmersionBar lets the layout draw under.
        ll_root.setPadding(0, BaseDate.getStatebarHeight(),0,0);
        Intent intent = getIntent();
        if (intent.hasExtra("order_no")) {
            order_no = intent.getStringExtra("order_no");
        }
        if (intent.hasExtra("order_status")) {
            intent.getIntExtra("order_status",0);
        }

        // Only the order detail is fetched here; the price, share text, thumbnail and link all
        // depend on its response.
        getOrderDetail();
    }

    //获取订单详情
    private void getOrderDetail() {
        TrainingApi.getInstAnce().getOrderDetail(BASE_SESSION,  order_no, new RequestCallBack<OrderDetailBean>(this) {
            @Override
            public void onSuccess(OrderDetailBean result) {
                super.onSuccess(result);
                if (result.getData() != null) {
                    OrderDetailBean.DataEntity data = result.getData();

                    // Type 2 and type 11 each get their own share description; any other type
                    // leaves des empty, and the share still goes out with the fixed title.
                    int order_type = data.getType();
                    if (order_type == 2){
                        des = "我正在书画学堂购买课堂视频，需要你的帮助，快来助我一臂之力吧！";
                    }else if(order_type == 11){
                        des = "我正在书画学堂购买VIP会员，需要你的帮助，快来助我一臂之力吧！";
                    }

                    image_path = data.getShareThumbnail();
                    // With order number A1, nonce N, sign S and timestamp T, the link becomes the
                    // base followed by "A1?nonce_str=N&sign=S&time_stamp=T".
                    share_url = share_url + order_no + "?nonce_str=" + data.getNonceStr() + "&sign=" +
                            data.getShareSign() + "&time_stamp=" + data.getTimeStamp();

                    //设置价格
                    try {
                        //显示实际支付价格
                        String[] ss = AmountUtils.changeF2Y(Long.valueOf(data.getFinalPrice())).split("\\.");
                        // The formatted amount is split at the decimal point; a result of "12.50"
                        // shows "12" here and ".50" in the fen view below.
                        tv_sj_price_yuan.setText(ss[0]);
                        tv_sj_price_fen.setText("." + ss[1]);
                    } catch (Exception e) {
                        // A non-numeric price or an amount without a decimal point lands here, and
                        // the price views keep their layout text.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Event(value = {R.id.ib_left, R.id.tv_enter_group, R.id.tv_fufei})
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.ib_left://左侧按钮
                this.finish();
                break;
            case R.id.tv_fufei://点击阅读付费协议
                showFuFei();
                break;
            case R.id.tv_enter_group://分享代付链接
                // Sharing needs the agreement checkbox, which the user can tick directly or
                // through the dialog in showFuFei.
                if (cb_sel_xy.isChecked()) {
                    // A tap before the detail response has set the thumbnail returns without any
                    // message.
                    if (StringUtils.isEmpty(image_path)){
                        return;
                    }
                    shareWx(share_url,title,des,image_path);
                } else {
                    showSnackBar("请同意《付费协议》后支付");
                }
                break;
        }
    }

    //生成代付连接
    private void openDaifu() {
        TrainingApi.getInstAnce().openDaiFu(BASE_SESSION,  order_no, new RequestCallBack<DataBean>() {
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
            }
        });
    }

    //显示代付协议
    private void showFuFei() {
        // The dialog is built from its own layout, so the buttons, WebView and progress bar below
        // are found on that inflated view and not on the activity.
        View mview = View.inflate(this, R.layout.dialog_custom_new_web, null);
        Dialog mDialog = DialogUtil.getInstance().setDialogStyle(mview, this);
        mDialog.show();
        TextView btn_dialog_negative = (TextView) mview.findViewById(R.id.btn_dialog_negative);
        TextView btn_dialog_positive = (TextView) mview.findViewById(R.id.btn_dialog_positive);
        WebView wv_help = (WebView) mview.findViewById(R.id.wv_help);
        final ProgressBar mProgressBar = (ProgressBar) mview.findViewById(R.id.mProgressBar);
        // JavaScript is switched on before loadUrl so it applies to the agreement page when it
        // loads.
        wv_help.getSettings().setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 允许https和http混合使用
            wv_help.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // The bar is shown before loading starts and only hidden once onProgressChanged reports
        // 100.
        mProgressBar.setVisibility(View.VISIBLE);// 设置进度条可见
        // 复写WebViewClient类的onReceivedSslError方法
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                //证书校验失败时拒绝加载
                handler.cancel();
            }
        };

        wv_help.setWebViewClient(webViewClient);

        /* 复写WebChromeClient的onProgressChanged方法 */
        WebChromeClient webChromeClient = new WebChromeClient() {
            /* 截获屏幕网页请求进度 */
            @Override
            public void onProgressChanged(WebView view, int newProgress) {//newProgress页面加载的百分比
                super.onProgressChanged(view, newProgress);
                // Values below 100 only move the bar forward; the bar is never shown again once it
                // is hidden, even if the page reloads.
                if (newProgress == 100) {//当newProgress为100时，即表示加载完成，隐藏ProgressBar，否则更新当前进度值
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setProgress(newProgress);
                }
            }
        };
        wv_help.setWebChromeClient(webChromeClient);
        String url = "https://m.shop.example/payagreement ";
        // 加载URL
        wv_help.loadUrl(url);

        //勾选协议并关闭
        btn_dialog_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing through this button ticks the checkbox, so the next tap on the share
                // button proceeds.
                cb_sel_xy.setChecked(true);
                mDialog.cancel();
            }
        });

        //取消勾选并关闭
        btn_dialog_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the box here means the share button falls back to the agreement
                // snackbar until the box is ticked again.
                cb_sel_xy.setChecked(false);
                mDialog.cancel();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
