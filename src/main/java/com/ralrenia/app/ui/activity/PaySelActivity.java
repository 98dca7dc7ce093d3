/*
 * Lets the user pay for one order with WeChat or Alipay: payEnter asks the server to prepare the
 * payment, checks the returned MD5 signature and hands the payload to the chosen SDK. The order
 * number comes from the launching intent and is also copied to Constant.ORDER_NO for
 * PayResultActivity. Payment results are collected in onResume, which reads the Alipay status that
 * the payment thread writes into resultCode and the shared Constant.WX_CODE, opens
 * PayResultActivity with a success flag and clears both values. Leaving by the back key or the
 * title bar button goes through a confirmation dialog. MyHandler turns Alipay pay or auth result
 * messages into a result screen or a toast.
 */
package com.ralrenia.app.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.application.HanMoApplication;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.entity.AuthResult;
import com.ralrenia.app.entity.PayResult;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.LogUtil;
import com.ralrenia.app.utils.MD5Utils;
import com.ralrenia.app.utils.StringUtils;
import com.ralrenia.app.view.DialogUtil;
import com.kyle.radiogrouplib.NestedRadioLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.EnterOrderInfoBean;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 付款
 */
@ContentView(R.layout.activity_pay_sel)
public class PaySelActivity extends BaseActivity {
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;                //左侧自定义标题栏的按钮
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;           //中心的标题
    @ViewInject(R.id.nrl_sel_wx)
    private NestedRadioLayout nrl_sel_wx;
    @ViewInject(R.id.nrl_sel_zfb)
    private NestedRadioLayout nrl_sel_zfb;
    @ViewInject(R.id.tv_sj_price_yuan)
    private TextView tv_sj_price_yuan;
    @ViewInject(R.id.tv_sj_price_fen)
    private TextView tv_sj_price_fen;
    @ViewInject(R.id.tv_fufei)
    private TextView tv_fufei;
    /**
     * Text of the time left to pay, taken from the intent and shown in the leave dialog; an empty
     * value is replaced there by a default.
     */
    private String time_next = "";
    private String order_no = "";
    /**
     * Alipay result status written by the payment thread and read and cleared in onResume; an
     * empty string means there is no result waiting.
     */
    private String resultCode = "";

    /**
     * Message.what codes that MyHandler uses to tell an Alipay pay result from an auth result.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * 1 means WeChat and 2 means Alipay; the value is sent to the server and decides which payload
     * payEnter verifies.
     */
    private int platformType = 1;

    /**
     * Created with this activity and holding it only through a weak reference.
     */
    private PaySelActivity.MyHandler handler = new PaySelActivity.MyHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        tv_center_title.setText("支付方式");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        if (getIntent().hasExtra("time_next")) {
            time_next = getIntent().getStringExtra("time_next");
        }
        if (getIntent().hasExtra("order_no")) {
            order_no = getIntent().getStringExtra("order_no");
            // Also stored globally so that PayResultActivity.successBack can open this order's
            // detail after a successful payment.
            Constant.ORDER_NO = order_no;
        }
        // The fen part is read only when the yuan part is present; the two pieces fill separate
        // price views.
        if (getIntent().hasExtra("price_yuan")) {
            String price_yuan = getIntent().getStringExtra("price_yuan");
            String price_fen = getIntent().getStringExtra("price_fen");
            tv_sj_price_yuan.setText(price_yuan);
            tv_sj_price_fen.setText(price_fen);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only the title back button and the confirm button have cases; clicks on the other listed ids
     * reach the switch and do nothing.
     */
    @Event(value = {R.id.ib_left, R.id.tv_fufei, R.id.tv_enter, 2131298486})
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.ib_left:
                cancleOrderDialog();
                break;
            case R.id.tv_enter:
                payEnter();
                break;
        }
    }

    /**
     * The platform is chosen at tap time: anything other than the WeChat option being checked
     * counts as Alipay.
     */
    private void payEnter() {
//        1微信 2 支付宝
        if (nrl_sel_wx.isChecked()) {
            platformType = 1;
        } else {
            platformType = 2;
        }
        TrainingApi.getInstAnce().enterOrder(BASE_SESSION, order_no, platformType, new RequestCallBack<EnterOrderInfoBean>() {
            @Override
            public void onSuccess(EnterOrderInfoBean result) {
                super.onSuccess(result);
                // When the server returns no data, its message is shown and no payment starts.
                if (result.getData() != null) {
                    EnterOrderInfoBean.DataEntity dataEntity = result.getData();
                    String sign = dataEntity.getSign();
                    //解决gson转换成json “=”等字符被转义问题
                    Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                    if (platformType == 1) {
                        EnterOrderInfoBean.WeChatPayInfo weChatPayInfo = dataEntity.getWeChatPayInfo();
                        // The string signStr=<payload JSON>&orderNo=<order number>&fk=<key> is
                        // hashed and compared with the server's sign field; on a mismatch an error
                        // is shown and the SDK is never called.
                        String md5key = MD5Utils.Md5("signStr=" + gson.toJson(weChatPayInfo) + "&" + "orderNo=" + order_no + "&fk=YOUR_SIGN_KEY");
                        if (sign.equals(md5key)) {
                            payWeChat(weChatPayInfo);
                        } else {
                            showSnackBar("错误的支付信息");
                        }
                    } else {
                        EnterOrderInfoBean.AliPayInfo alipayInfo = dataEntity.getAliPayInfo();
                        String md5key = MD5Utils.Md5("signStr=" + gson.toJson(alipayInfo) + "&" + "orderNo=" + order_no + "&fk=YOUR_SIGN_KEY");
                        if (sign.equals(md5key)) {
                            payAlipay(alipayInfo);
                        } else {
                            showSnackBar("错误的支付信息");
                        }
                    }
                } else {
                    showSnackBar(result.getMessage());
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * 支付宝支付业务示例
     */
    private void payAlipay(EnterOrderInfoBean.AliPayInfo orderInfobean) {
        // payV2 blocks until the Alipay screen returns, which is why it runs on a new thread.
        final String orderInfo = orderInfobean.getOrderInfo();   // 订单信息
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PaySelActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                PayResult payResult = new PayResult(result);
                // The status is stored, not posted to the handler; onResume picks it up when this
                // activity comes back to the front after the Alipay screen closes.
                resultCode = payResult.getResultStatus();
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 微信支付业务示例
     */
    private void payWeChat(EnterOrderInfoBean.WeChatPayInfo orderInfobean) {
        // Copies the server's prepay data into a PayReq and hands it to the WeChat app through the
        // application's shared IWXAPI; onResume later treats a Constant.WX_CODE of "0" as success.
        IWXAPI api2 = HanMoApplication.getInstance().getWXApi();
        PayReq req2 = new PayReq();
        req2.appId = orderInfobean.getAppid();//微信开放平台审核通过的应用APPID
        req2.partnerId = orderInfobean.getPartnerid();//微信支付分配的商户号
        req2.prepayId = orderInfobean.getPrepayid();//预支付订单
        req2.packageValue = orderInfobean.getPackageValue(); //扩展字段  这里商家可以根据自己的情况定义
        req2.nonceStr = orderInfobean.getNoncestr();//随机串，防重发
        req2.timeStamp = orderInfobean.getTimestamp();//时间戳，防重发
        req2.sign = orderInfobean.getSign();//商家根据微信开放平台文档对数据做的签名
        api2.sendReq(req2);
    }

    /**
     * The positive button keeps the user here by only dismissing the dialog. The negative button
     * leaves for this order's detail screen and closes the payment screen.
     */
    private void cancleOrderDialog() {
        final Dialog delete_dialog;
        View delete_view = View.inflate(this, R.layout.dialog_custom_new, null);
        delete_dialog = DialogUtil.getInstance().setDialogStyle(delete_view, this);
        delete_dialog.show();
        TextView btn_dialog_positive = (TextView) delete_view.findViewById(R.id.btn_dialog_positive);//提交
        TextView tv_dialog_message = (TextView) delete_view.findViewById(R.id.tv_dialog_message);
        // Without a time from the intent, a fixed twenty-three hours fifty-nine minutes is shown.
        if (time_next == "" || time_next.equals("")) {
            time_next = "23小时59分钟";
        }
        // The message is gray except for the time left to pay, which Html.fromHtml renders in red.
        tv_dialog_message.setText(Html.fromHtml("<font color=\"#999999\">您确认要离开支付平台吗？您的订单如在</font><font color=\"#D96767\">" + time_next + "</font><font color=\"#999999\">内未支付，订单将被取消。</font>"));
        btn_dialog_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete_dialog.cancel();
            }
        });
        TextView btn_dialog_negative = (TextView) delete_view.findViewById(R.id.btn_dialog_negative);//取消
        btn_dialog_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete_dialog.cancel();
                startActivity(new Intent(PaySelActivity.this, OrderDetailActivity.class).putExtra("order_id", order_no));
                finish();
            }
        });
    }


    /**
     * Runs each time the screen returns to the front and acts only when either the Alipay or the
     * WeChat result is set. For example, resultCode "9000" opens the result screen with success
     * true, and any other non-empty status opens it with false.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!StringUtils.isEmpty(resultCode) || !StringUtils.isEmpty(Constant.WX_CODE)) {
            Intent intent = new Intent(this, PayResultActivity.class);
            // Success if either platform reports it: Alipay status "9000" or WeChat code "0".
            if (resultCode.equals("9000") || Constant.WX_CODE.equals("0")) {
                intent.putExtra("success", true);
            } else {
                intent.putExtra("success", false);
            }
            LogUtil.e("successPAY  onResume" + resultCode + "--" + Constant.WX_CODE);
            // Both values are cleared before the launch, so later resumes do not open the result
            // screen a second time.
            resultCode = "";
            Constant.WX_CODE = "";
            startActivity(intent);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.e("successPAY  onPause");
    }

    /**
     * super is not called, so the back key never closes this screen directly; the dialog decides.
     */
    @Override
    public void onBackPressed() {
        cancleOrderDialog();
    }

    /**
     * Holds the activity through a WeakReference so that queued messages do not keep a finished
     * activity in memory.
     */
    static class MyHandler extends Handler {
        WeakReference weakReference;

        public MyHandler(PaySelActivity activity) {
            weakReference = new WeakReference(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            PaySelActivity activity = (PaySelActivity) weakReference.get();
            switch (msg.what) {
                // msg.obj is expected to be the Alipay result map; the result screen is started
                // with NEW_TASK and a success flag equal to whether the status is "9000". Any
                // exception is only logged.
                case SDK_PAY_FLAG: {
                    try {
                        Map result = (Map) msg.obj;
                        PayResult payResult = new PayResult(result);
                        // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                        String resultStatus = payResult.getResultStatus();
                        Intent resultIntent = new Intent(activity, PayResultActivity.class);
                        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // 判断resultStatus 为9000则代表支付成功
                        if (resultStatus.equals("9000")) {
                            // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                            resultIntent.putExtra("success", true);
                            activity.startActivity(resultIntent);
                            LogUtil.e("successPAY  true");
                        } else {
                            // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                            resultIntent.putExtra("success", false);
                            activity.startActivity(resultIntent);
                            LogUtil.e("successPAY  false");
                        }
                    } catch (Exception e) {
                        LogUtil.e("successPAY--" + e.toString());
                    }

                    break;
                }
                // Authorization succeeds only when the status is "9000" and the result code is
                // "200"; either way a toast shows the auth code.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(activity, "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(activity, "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    }
}
