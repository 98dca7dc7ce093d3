/*
 * Drives a single order's checkout and detail screen. It either creates a new order from a product
 * id or loads an existing one by order number, fills the view from the server data, and lets the
 * user apply coin points against the price before paying with the coin balance, WeChat or Alipay.
 * Prices flow from order_price through setPrice into the split yuan and fraction text views, and
 * those texts, not the field, are what the pay-button labels and enterZhiFu read back. A
 * one-second Timer counts down an unpaid order's remaining seconds and reopens the screen when it
 * runs out. Payment outcomes arrive asynchronously through the volatile resultCode or the shared
 * Constant.WX_CODE, and onResume acts on them by reopening the screen by order number.
 */
package com.ralrenia.app.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.aliyun.vodplayerview.activity.AliyunPlayerSkinActivity;
import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.application.HanMoApplication;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.entity.PayResult;
import com.ralrenia.app.entity.YunQiaoSelBean;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.AmountUtils;
import com.ralrenia.app.utils.AppManagerUtil;
import com.ralrenia.app.utils.DateUtil;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.utils.LogUtil;
import com.ralrenia.app.utils.MD5Utils;
import com.ralrenia.app.utils.PixelUtils;
import com.ralrenia.app.utils.StringUtils;
import com.ralrenia.app.view.DialogUtil;
import com.kyle.radiogrouplib.NestedRadioGroup;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.CoinBalanceBean;
import com.telvalio.base.been.CoinInfoBean;
import com.telvalio.base.been.DataBean;
import com.telvalio.base.been.EnterOrderInfoBean;
import com.telvalio.base.been.MakeOrdeNewBean;
import com.umeng.analytics.AnalyticsConfig;

import java.util.ArrayList;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_enter_order)
public class EnterOrderActivity extends BaseActivity {


    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    @ViewInject(R.id.slv_order)
    private ScrollView slv_order;
    @ViewInject(R.id.tv_yqb_num)
    private TextView tv_yqb_num;
    @ViewInject(R.id.tv_top_hour)
    private TextView tv_top_hour;
    @ViewInject(R.id.tv_top_muin)
    private TextView tv_top_muin;
    @ViewInject(R.id.tv_yunqiaobi)
    private TextView tv_yunqiaobi;
    @ViewInject(R.id.tv_pay_type)
    private TextView tv_pay_type;
    @ViewInject(R.id.tv_name_type)
    private TextView tv_name_type;
    @ViewInject(R.id.tv_xiadan_time)
    private TextView tv_xiadan_time;
    @ViewInject(R.id.iv_image)
    private ImageView iv_image;
    @ViewInject(R.id.iv_image1)
    private ImageView iv_image1;
    @ViewInject(R.id.tv_name)
    private TextView tv_name;
    @ViewInject(R.id.tv_des)
    private TextView tv_des;
    @ViewInject(R.id.tv_youxiaoqi)
    private TextView tv_youxiaoqi;
    @ViewInject(R.id.ll_bottom)
    private LinearLayout ll_bottom;
    @ViewInject(R.id.tv_price)
    private TextView tv_price;
    @ViewInject(R.id.tv_sj_price_yuan)
    private TextView tv_sj_price_yuan;
    @ViewInject(R.id.tv_yqb_kynum)
    private TextView tv_yqb_kynum;
    @ViewInject(R.id.nrg_pay)
    private NestedRadioGroup nrg_pay;
    @ViewInject(R.id.tv_enter)
    private TextView tv_enter;
    @ViewInject(R.id.tv_enter_to)
    private TextView tv_enter_to;
    @ViewInject(R.id.ll_bottom_del)
    private LinearLayout ll_bottom_del;
    @ViewInject(R.id.tv_del)
    private TextView tv_del;
    @ViewInject(R.id.tv_reenter)
    private TextView tv_reenter;
    @ViewInject(R.id.tv_top_text1)
    private TextView tv_top_text1;
    @ViewInject(R.id.iv_icon)
    private ImageView iv_icon;
    @ViewInject(R.id.tv_top_hour_text)
    private TextView tv_top_hour_text;
    @ViewInject(R.id.tv_top_muin_text)
    private TextView tv_top_muin_text;
    @ViewInject(R.id.ll_bottom_to)
    private LinearLayout ll_bottom_to;
    @ViewInject(R.id.tv_sj_price_fen)
    private TextView tv_sj_price_fen;
    @ViewInject(R.id.tv_yh_price)
    private TextView tv_yh_price;
    @ViewInject(R.id.cb_sel)
    private CheckBox cb_sel;
    @ViewInject(R.id.ll_jifendikou)
    private LinearLayout ll_jifendikou;
    @ViewInject(R.id.tv_pl)
    private TextView tv_pl;
    @ViewInject(R.id.tv_pay_time)
    private TextView tv_pay_time;
    @ViewInject(R.id.tv_pay_type_text)
    private TextView tv_pay_type_text;
    @ViewInject(R.id.ll_yqb)
    private LinearLayout ll_yqb;
    @ViewInject(R.id.tv_yqb)
    private TextView tv_yqb;
    @ViewInject(R.id.ll_agree)
    private LinearLayout ll_agree;
    @ViewInject(R.id.cb_sel_xy)
    private CheckBox cb_sel_xy;
    @ViewInject(R.id.ll_study)
    private LinearLayout ll_study;
    @ViewInject(R.id.rl_study)
    private RelativeLayout rl_study;
    @ViewInject(R.id.iv_play)
    private ImageView iv_play;
    @ViewInject(R.id.ll_liang)
    private LinearLayout ll_liang;
    @ViewInject(R.id.ll_pay)
    private LinearLayout ll_pay;

    /**
     * Picker choices for how many coin points to apply. getCoin builds them as "0" followed by
     * multiples of 100 inside the server's minimum and maximum, so the last entry is the largest
     * choice and the default.
     */
    private ArrayList<YunQiaoSelBean> options1Items = new ArrayList<>();

    private String productId = "";
    /**
     * Order number. It is set from the order_id extra, then overwritten by setDataAll with the
     * server's number, and is sent with every order API call.
     */
    private String order_no = "";
    private String image_path = "";
    /**
     * Order price as an integer in the same unit as coin points, since setPrice subtracts the
     * chosen point count from it directly before formatting.
     */
    private long order_price = 0;
    /**
     * Coin balance from getConBalance. It is refreshed on each onResume and passed to PayDialog
     * when paying with coins.
     */
    private long yunQiaoBiYue = 0;
    /**
     * Seconds left until the unpaid order expires. DaoJiShi decrements it once per second, and a
     * value of 0 means no countdown is started.
     */
    private long midTime = 0;
    /**
     * Server flag copied in setDataAll. Only the value 1 lets the pay button skip finalOrder, so
     * the starting 99 forces a finalOrder call if the flag was never loaded.
     */
    private long confirmFinalPrice = 99;
    /**
     * Payment platform sent to enterOrder, which also picks which signed pay info is read: 1 for
     * WeChat, 2 for Alipay.
     */
    private int platformType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injects the @ViewInject fields; every view access below depends on this running first.
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        tv_center_title.setText("订单详情");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        // Offsets the content by the status bar height so it is not drawn under the bar.
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        Intent intent = getIntent();
        // A productId extra creates a fresh order on the server through getOrderInfo, while an
        // order_id extra loads an existing order. If both extras are present, both requests run.
        if (intent.hasExtra("productId")) {
            productId = intent.getStringExtra("productId");
            getOrderInfo();
        }

        // Any "type" extra hides the coin-balance payment option and preselects WeChat, the same
        // switch setDataAll makes for order type 6.
        if (intent.hasExtra("type")) {
            ll_yqb.setVisibility(View.GONE);
            nrg_pay.check(R.id.nrl_sel_wx);
        }

        if (intent.hasExtra("order_id")) {
            order_no = intent.getStringExtra("order_id");
            getOrderDetail();
        }


        // The listener is registered after the preselection above, so that first check does not
        // update the labels. setPrice later re-checks the current option to fire this listener.
        addCheckChange();
    }

    /**
     * Keeps both pay buttons' labels in step with the chosen payment method and the payable amount
     * on screen. The amount is rebuilt from the yuan and fraction text views, so "47" and ".00"
     * become "47.00". Coin payment reads as a coin count, and the other two methods read as a yuan
     * price.
     */
    private void addCheckChange() {
        nrg_pay.setOnCheckedChangeListener((group, checkedId) -> {
            String can_price = tv_sj_price_yuan.getText().toString().trim();
            // The fraction view holds text like ".00", so its dot is stripped before one is put
            // back between the two parts.
            String price = tv_sj_price_fen.getText().toString().trim().replace(".", "");
            String money = can_price + "." + price;
            if (checkedId == R.id.nrl_sel_yqb) {
                tv_enter.setText("使用" + money + "云桥币支付");
                tv_enter_to.setText("使用" + money + "云桥币支付");
            } else if (checkedId == R.id.nrl_sel_wx) {
                tv_enter.setText("微信支付¥" + money);
                tv_enter_to.setText("微信支付¥" + money);
            } else if (checkedId == R.id.nrl_sel_zfb) {
                tv_enter.setText("支付宝支付¥" + money);
                tv_enter_to.setText("支付宝支付¥" + money);
            }
        });
    }



    /**
     * Starts the per-second countdown of midTime on the shared Timer and writes minutes and
     * seconds into the top banner. The TimerTask runs on the Timer's own thread, so the text
     * updates are posted with runOnUiThread.
     */
    private void DaoJiShi() {
        // Zero seconds means there is nothing to count. A negative value still schedules the task
        // and ends it on the first tick.
        if (midTime == 0) {
            return;
        }

        // With delay 0 and a 1000 ms period, the first tick runs at once and already takes one
        // second off.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                midTime = midTime - 1;
                long days = ((midTime / 60) / 60 / 24) % 30;
                long hours = ((midTime / 60) / 60) % 24;
                // For example, 900 seconds becomes 899 on the first tick, which gives min 14 and
                // sec 59.
                long min = (midTime / 60) % 60;
                long sec = midTime % 60;


                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tv_top_hour.setText(min + "");
                        tv_top_muin.setText(sec + "");

                        // Java's remainder keeps the sign, so sec turns negative only once midTime
                        // drops below zero. The countdown then stops and the screen is reopened by
                        // order number, which reloads the order from the server.
                        if (sec < 0) {
                            timer.cancel();
                            startActivity(new Intent(EnterOrderActivity.this, EnterOrderActivity.class).putExtra("order_id", order_no));
                            finish();
                        }
                    }
                });

            }
        }, 0, 1000);
    }


    /**
     * Fetches the user's coin balance into yunQiaoBiYue and shows it beside the coin payment
     * option. A formatting failure is only logged and leaves the old text in place.
     */
    private void getYunQiaoBi() {
        TrainingApi.getInstAnce().getConBalance(BASE_SESSION, new RequestCallBack<CoinBalanceBean>() {
            @Override
            public void onSuccess(CoinBalanceBean result) {
                super.onSuccess(result);
                if (result.getData() != null) {
                    yunQiaoBiYue = result.getData().getBalance();

                    try {
                        tv_yqb.setText("(当前余额" + AmountUtils.changeF2Y(yunQiaoBiYue) + ")");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }
        });
    }


    /**
     * Asks the server to create an order for productId with the app's analytics channel. The
     * returned data then fills the screen, starts the countdown and starts the point lookup.
     */
    private void getOrderInfo() {
        TrainingApi.getInstAnce().makeNewOrder(BASE_SESSION, productId, 1, AnalyticsConfig.getChannel(this), new RequestCallBack<MakeOrdeNewBean>() {
            @Override
            public void onSuccess(MakeOrdeNewBean result) {
                super.onSuccess(result);
                // Any non-200 status shows the server message first. Status 410 then moves to the
                // order list and 400 just closes the screen, both before the data is read.
                if (!result.getStatusCode().equals("200")) {
                    showSnackBar(result.getMessage());
                }
                if (result.getStatusCode().equals("410")) {
                    startActivity(new Intent(EnterOrderActivity.this, MyOrderActivity.class));
                    finish();
                    return;
                }
                if (result.getStatusCode().equals("400")) {
                    finish();
                    return;
                }
                if (result.getData() != null) {
                    MakeOrdeNewBean.DataEntity data = result.getData();
                    // Kept in shared Constant fields so onResume can pick the screen to open after
                    // a successful payment.
                    Constant.studyType = data.getType();
                    Constant.sourceId = data.getSourceId();
                    setDataAll(data);
                    // Server times are in milliseconds, so the difference is divided down to
                    // seconds; for example, 900000 ms left gives midTime 900.
                    midTime = (data.getExpireAt() - data.getNow()) / 1000;
                    DaoJiShi();
                    getCoin();

                    // This button is shown only for a freshly made order. getOrderDetail hides it
                    // and uses the bottom bar's tv_enter_to instead.
                    tv_enter.setVisibility(View.VISIBLE);
                    yingCangJiFen(data.getType());


                }
            }
        });
    }


    /**
     * Loads the point balance and the product's usage limits, builds the picker choices in steps
     * of 100 and applies the largest allowed one to the price. It runs for new orders and for
     * existing orders in status 2.
     */
    private void getCoin() {


        TrainingApi.getInstAnce().getCoinInfo(BASE_SESSION, productId, new RequestCallBack<CoinInfoBean>() {
            @Override
            public void onSuccess(CoinInfoBean result) {
                super.onSuccess(result);

                if (result.getData() != null) {
                    CoinInfoBean.DataEntity data = result.getData();


                    int balance = data.getBalance();
                    tv_yqb_num.setText("共" + balance + "云桥积分，");
                    int maxCoinUse = data.getMaxCoinUse();
                    int minCoinlimit = data.getMinCoinlimit();
                    tv_yqb_kynum.setText("满" + minCoinlimit + "可用");


                    // Point deduction starts switched on; enterZhiFu sends 0 points whenever this
                    // box is unchecked.
                    cb_sel.setChecked(true);


                    // Counts the 100-point steps up to the balance, including 0. A balance of 350
                    // gives x = 4, which tries 0, 100, 200 and 300.
                    int x = (data.getBalance() / 100) + 1;


                    // Steps below the minimum or above the per-order maximum are skipped. With min
                    // 100 and max 300, a balance of 350 yields 100, 200 and 300; with min 500 no
                    // step is added.
                    for (int i = 0; i < x; i++) {
                        int y = i * 100;
                        if (y < minCoinlimit) {
                            continue;
                        }

                        if (y > maxCoinUse) {
                            continue;
                        }


                        YunQiaoSelBean yunQiaoSelBean = new YunQiaoSelBean();
                        yunQiaoSelBean.setId(i);
                        String tem = y + "";
                        yunQiaoSelBean.setName(tem);
                        options1Items.add(yunQiaoSelBean);
                    }


                    // A "0" choice is always put first so the user can decline the deduction. If
                    // the minimum is 0 or less, the loop has already added a 0 step, so the list
                    // then starts with two "0" entries.
                    YunQiaoSelBean yunQiaoSelBean = new YunQiaoSelBean();
                    yunQiaoSelBean.setId(0);
                    String tem = 0 + "";
                    yunQiaoSelBean.setName(tem);
                    options1Items.add(0, yunQiaoSelBean);


                    // Defaults to the last and largest choice: "300" from [0, 100, 200, 300], or
                    // "0" if no step was allowed.
                    int sel = options1Items.size() - 1;
                    tv_yunqiaobi.setText(options1Items.get(sel).getName());
                    setPrice();
                    slv_order.smoothScrollTo(0, 0);
                }

            }
        });
    }

    private void setNoSelPrice() {
        try {


            tv_yh_price.setText("¥0.00");
            String[] str = AmountUtils.changeF2Y(order_price).split("\\.");
            tv_sj_price_yuan.setText(str[0]);
            tv_sj_price_fen.setText("." + str[1]);

            tv_price.setText("¥" + AmountUtils.changeF2Y(order_price));


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Recomputes the displayed price from order_price and the point count in tv_yunqiaobi, then
     * re-fires the payment listener so the button labels carry the new amount. Any parse or format
     * error is only logged and leaves the earlier text in place.
     */
    private void setPrice() {
        try {


            String p = AmountUtils.changeF2Y(order_price);
            tv_price.setText("¥" + p);
            String q = tv_yunqiaobi.getText().toString().trim();


            // The point count comes from the text view. A value of "0" keeps the payable amount at
            // the full price.
            if (q.equals("0")) {
                tv_yh_price.setText("¥0.00");
            } else {
                // Points are subtracted one for one from order_price before formatting. A price of
                // 5000 with "300" selected formats 4700 as the payable amount and 300 as the
                // savings.
                p = AmountUtils.changeF2Y(order_price - Long.parseLong(q));
                tv_yh_price.setText("¥" + AmountUtils.changeF2Y(Long.parseLong(q)));
            }

            // The formatted amount must contain a decimal point. Without one, str[1] throws and
            // the catch below skips the rest, including the label refresh.
            String[] str = p.split("\\.");
            tv_sj_price_yuan.setText(str[0]);
            tv_sj_price_fen.setText("." + str[1]);


            // Clearing and re-checking the same option makes the group report a change again. That
            // reruns the listener from addCheckChange with the new price texts.
            int id = nrg_pay.getCheckedRadioLayoutId();
            nrg_pay.clearCheck();
            nrg_pay.check(id);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Event({R.id.ib_left, R.id.tv_cancle, R.id.tv_reenter, R.id.tv_del, R.id.tv_enter, R.id.tv_enter_to, R.id.tv_yunqiaobi, R.id.tv_fufei, R.id.tv_pl, R.id.tv_yqb_kynum, R.id.ll_agree})
    private void getEvent(View view) {


        switch (view.getId()) {

            case R.id.tv_yqb_kynum:
                showYQBHelp();
                break;
            case R.id.tv_pl:
                // Remembers that the comment screen was opened, so onResume reloads the order and
                // picks up its new comment state.
                isPingLun = true;
                startActivity(new Intent(this, OrderPingLunActivity.class).putExtra("order_no", order_no)
                        .putExtra("image_path", image_path).putExtra("name", tv_name.getText().toString()).putExtra("des", tv_des.getText().toString()));
                break;
            case R.id.ll_agree:
                cb_sel_xy.setChecked(!cb_sel_xy.isChecked());
                break;
            case R.id.tv_cancle:
                cancleOrderDialog();
                break;
            case R.id.tv_del:
                delOrderDialog();
                break;
            case R.id.tv_reenter:
                startActivity(new Intent(this, EnterOrderActivity.class).putExtra("productId", productId));
                finish();
                break;
            case R.id.ib_left:
                finish();
                break;
            case R.id.tv_yunqiaobi:

                // There is nothing to pick until getCoin has filled the list.
                if (ListUtils.isEmpty(options1Items)) {
                    return;
                }
                showPickerView();
                break;
            case R.id.tv_enter:
            case R.id.tv_enter_to:


                // Paying needs the agreement box ticked and a non-empty button label.
                boolean isSel = cb_sel_xy.isChecked();
                String count = tv_enter.getText().toString().trim();
                if (!isSel || StringUtils.isEmpty(count)) {
                    showSnackBar("请同意《付费协议》后支付");
                    return;
                }


                //确认最终金额
                if (confirmFinalPrice == 1) {
                    // Once the server has confirmed the final price (flag 1), payment starts
                    // directly. Otherwise finalOrder first sends the chosen point count to fix the
                    // price.
                    enterZhiFu();
                } else {
                    finalOrder();
                }


                break;
            case R.id.tv_fufei:
                showFuFei();
                break;
        }
    }


    /**
     * Sends the selected point count to the server to fix the order's final price. Only a 204
     * status marks the price as confirmed and goes on to payment; any other status does nothing
     * here.
     */
    private void finalOrder() {

        String coin = tv_yunqiaobi.getText().toString().trim();

        TrainingApi.getInstAnce().finalOrder(BASE_SESSION, order_no, coin, new RequestCallBack<DataBean>() {
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);

                if (result.getStatusCode().equals("204")) {
                    confirmFinalPrice = 1;
                    enterZhiFu();
                }
            }
        });
    }


    /**
     * Shows the payment agreement in a web dialog whose two buttons tick or untick the agreement
     * box before closing.
     */
    private void showFuFei() {
        webDialog(EnterOrderActivity.this, "https://m.shop.example/payagreement",
                v -> {
                    cb_sel_xy.setChecked(true);
                    dialogCancel();
                },
                v -> {
                    cb_sel_xy.setChecked(false);
                    dialogCancel();
                });
    }


    /**
     * Opens a dialog with a WebView showing the point usage rules. A progress bar shows until
     * loading reaches 100, and the close button cancels the dialog.
     */
    private void showYQBHelp() {

        View view = View.inflate(EnterOrderActivity.this, R.layout.dialog_custom_new_web_one, null);
        Dialog dialog = DialogUtil.getInstance().setDialogStyle(view, this);
        dialog.show();


        TextView btn_dialog_negative = view.findViewById(R.id.btn_dialog_negative);
        WebView wv_help = view.findViewById(R.id.wv_help);
        ProgressBar mProgressBar = view.findViewById(R.id.mProgressBar);

        WebSettings webSettings = wv_help.getSettings();
        webSettings.setJavaScriptEnabled(true); //开启javascript
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wv_help.getSettings().setMixedContentMode(0);
        }


        mProgressBar.setVisibility(View.VISIBLE);

        wv_help.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                //证书有误时不加载页面
                handler.cancel();
            }
        });


        wv_help.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                //加载完成
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    mProgressBar.setProgress(newProgress);//开始加载网页时显示进度条
                }
            }
        });

        //加载积分规则页面
        wv_help.loadUrl("https://m.shop.example/coinrules");


        btn_dialog_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    /**
     * Reads the payable amount back from the two price text views and dispatches to the checked
     * payment method. With no method checked, nothing happens.
     */
    private void enterZhiFu() {
        String can_price = tv_sj_price_yuan.getText().toString().trim();
        String price = tv_sj_price_fen.getText().toString().trim().replace(".", "");
        // Joining the yuan and fraction digits without the dot gives back the integer amount in
        // order_price's unit; for example, "47" and "00" give "4700". This relies on the fraction
        // having two digits.
        String money = can_price + price;

        // An empty yuan text means no price has been shown yet, so payment is not started.
        if (StringUtils.isEmpty(can_price)) {
            return;
        }

        // Integer.parseInt throws if the point text is not a plain integer. An unchecked deduction
        // box overrides the value with 0 below.
        int useCoin = Integer.parseInt(tv_yunqiaobi.getText().toString().trim());

        if (!cb_sel.isChecked()) {
            useCoin = 0;
        }


        long can_money = Long.parseLong(money);

        // Coin payment goes through the inherited PayDialog with the amount, balance, order,
        // product and points. WeChat and Alipay set platformType and ask the server for signed pay
        // parameters.
        int pe = nrg_pay.getCheckedRadioLayoutId();
        if (pe == R.id.nrl_sel_yqb) {
            PayDialog(this, can_money, yunQiaoBiYue, order_no, productId, useCoin);
        } else if (pe == R.id.nrl_sel_wx) {
            platformType = 1;
            payEnter();
        } else if (pe == R.id.nrl_sel_zfb) {
            platformType = 2;
            payEnter();
        }
    }

    /**
     * Requests payment parameters for the order on platformType and checks the response signature
     * before handing them to the platform SDK. The check recomputes an MD5 over the pay-info
     * object serialized as JSON, the order number and a fixed key field. Only an exact match with
     * the returned sign starts payment.
     */
    private void payEnter() {

        TrainingApi.getInstAnce().enterOrder(BASE_SESSION, order_no, platformType, new RequestCallBack<EnterOrderInfoBean>() {
            @Override
            public void onSuccess(EnterOrderInfoBean result) {
                super.onSuccess(result);
                if (result.getData() != null) {

                    EnterOrderInfoBean.DataEntity data = result.getData();
                    String signNew = data.getSign();
                    // HTML escaping is turned off so characters such as = and & stay literal in
                    // the JSON, because Gson's default escaped form would hash differently.
                    Gson gson = new GsonBuilder().disableHtmlEscaping().create();

                    if (platformType == 1) {
                        EnterOrderInfoBean.WeChatPayInfo weChatPayInfo = data.getWeChatPayInfo();
                        // The hashed text has the form signStr=<json>&orderNo=<order
                        // number>&fk=<key>. Field order and spelling must match for the two hashes
                        // to agree.
                        String msg = "signStr=" + gson.toJson(weChatPayInfo) + "&orderNo=" + order_no + "&fk=YOUR_SIGN_KEY";
                        String md5 = MD5Utils.Md5(msg);
                        if (signNew.equals(md5)) {
                            payWeChat(weChatPayInfo);
                        } else {
                            showSnackBar("错误的支付信息");
                        }

                    } else {
                        EnterOrderInfoBean.AliPayInfo aliPayInfo = data.getAliPayInfo();
                        String msg = "signStr=" + gson.toJson(aliPayInfo) + "&orderNo=" + order_no + "&fk=YOUR_SIGN_KEY";
                        String md5 = MD5Utils.Md5(msg);
                        if (signNew.equals(md5)) {
                            payAlipay(aliPayInfo);
                        } else {
                            showSnackBar("错误的支付信息");
                        }

                    }


                } else {
                    // When there is no data, the server's message is shown and the user stays on
                    // the screen.
                    showSnackBar(result.getMessage());
                }
            }
        });
    }


    /**
     * Copies the server's WeChat parameters into a PayReq and sends it through the app-wide
     * IWXAPI. The outcome is handled in onResume, which treats Constant.WX_CODE "0" as success.
     */
    private void payWeChat(EnterOrderInfoBean.WeChatPayInfo data) {


        IWXAPI wxapi = HanMoApplication.getInstance().getWXApi();

        PayReq request = new PayReq();
        request.appId = data.getAppid();
        request.partnerId = data.getPartnerid();
        request.prepayId = data.getPrepayid();
        request.packageValue = data.getPackageValue();
        request.nonceStr = data.getNoncestr();
        request.timeStamp = data.getTimestamp();
        request.sign = data.getSign();
        wxapi.sendReq(request);
    }

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Runs the blocking Alipay payV2 call on a new thread and stores the result status in
     * resultCode. onResume reads it when the user comes back and counts "9000" as success.
     */
    private void payAlipay(EnterOrderInfoBean.AliPayInfo aliPayInfo) {


        final String orderInfo = aliPayInfo.getOrderInfo();

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {

                PayTask alipay = new PayTask(EnterOrderActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                PayResult payResult = new PayResult(result);
                // This value is written on the payment thread and read on the main thread, which
                // is why resultCode is volatile.
                resultCode = payResult.getResultStatus();
            }
        };


        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Shows a one-column picker over options1Items, starting on the last and largest choice.
     * Picking a value writes it to tv_yunqiaobi and reprices through setPrice.
     */
    private void showPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText();


                tv_yunqiaobi.setText(tx);
                setPrice();
            }
        }).setTitleText("")
                .setContentTextSize(14)
                .setDividerColor(Color.TRANSPARENT)
                .setSelectOptions(options1Items.size() - 1)

                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(Color.LTGRAY)
                .setCancelColor(Color.parseColor("#333333"))
                .setCancelText("关闭")
                .setSubCalSize(14)
                .setSubmitColor(Color.parseColor("#333333"))
                .setTextColorCenter(Color.parseColor("#333333"))
                .setTextColorOut(Color.parseColor("#333333"))
                .isCenterLabel(false)
                .setBackgroundId(0x00000000) //设置外部遮罩颜色
                .build();

        pvOptions.setPicker(options1Items);
        pvOptions.show();
    }

    /**
     * Alipay result status, empty while no result is pending; onResume clears it after handling
     * it.
     */
    private volatile String resultCode = "";
    /**
     * Shared by DaoJiShi and cancelled on payment return and in onDestroy. Once cancelled, a
     * java.util.Timer accepts no new tasks.
     */
    private Timer timer = new Timer();


    /**
     * Set when the comment screen opens and consumed by the next onResume.
     */
    private boolean isPingLun = false;

    @Override
    protected void onResume() {
        super.onResume();


        // Runs on every return to the screen, so the coin balance shown is refreshed each time.
        getYunQiaoBi();


        if (isPingLun) {
            isPingLun = false;
            getOrderDetail();
        }

        // There is nothing to handle unless a payment result is waiting from Alipay in resultCode
        // or from WeChat in Constant.WX_CODE.
        if (StringUtils.isEmpty(resultCode) && StringUtils.isEmpty(Constant.WX_CODE)) {
            return;
        }

        // Stops the countdown before leaving, so a later tick cannot reopen the screen a second
        // time.
        timer.cancel();

        // Either code marks success. Both codes are cleared in each branch so a later onResume
        // does not handle the same result again.
        if (resultCode.equals("9000") || Constant.WX_CODE.equals("0")) {
            Constant.ISBUY = true;
            showSnackBar("支付成功");
            resultCode = "";
            Constant.WX_CODE = "";
            // Type 12 orders go to the purchase-success screen for the saved source id and reset
            // the saved type. Other types reopen this screen by order number to show the paid
            // order.
            if (Constant.studyType == 12) {
                Constant.studyType = 0;
                startActivity(new Intent(this, StudyPackageBuySussActivity.class).putExtra("data_id", Constant.sourceId));
            } else {
                startActivity(new Intent(EnterOrderActivity.this, EnterOrderActivity.class).putExtra("order_id", order_no));
            }


            finish();
        } else {
            showSnackBar("支付失败");
            resultCode = "";
            Constant.WX_CODE = "";
            // A failed payment also reopens the screen by order number, so the order is reloaded
            // from the server.
            startActivity(new Intent(EnterOrderActivity.this, EnterOrderActivity.class).putExtra("order_id", order_no));

            finish();
        }

        // This runs after both codes were cleared, so it logs empty values.
        LogUtil.e("successPAY  onResume" + resultCode + "--" + Constant.WX_CODE);
    }

    /**
     * Loads an existing order by number and lays out the screen by its status. Status 2 keeps the
     * order payable with the point picker and countdown, and 11 shows the closed order with delete
     * and reorder buttons. Status 10 shows the completed order with payment time, method and
     * optional comment and study links, while other statuses only get the common fields.
     */
    private void getOrderDetail() {

        TrainingApi.getInstAnce().getOrderNewDetail(BASE_SESSION, order_no, new RequestCallBack<MakeOrdeNewBean>() {
            @Override
            public void onSuccess(MakeOrdeNewBean result) {
                super.onSuccess(result);


                if (result.getData() != null) {


                    MakeOrdeNewBean.DataEntity data = result.getData();
                    setDataAll(data);
                    int status = data.getStatus();
                    Constant.studyType = data.getType();
                    Constant.sourceId = data.getSourceId();
                    // Existing orders pay through the bottom bar's tv_enter_to, so tv_enter and
                    // the play icon start hidden; status 10 may show the icon again.
                    tv_enter.setVisibility(View.GONE);
                    iv_play.setVisibility(View.GONE);
                    // Shows the point count stored on the order. For status 2, getCoin later
                    // replaces it with the largest allowed choice.
                    tv_yunqiaobi.setText(data.getCoinUse() + "");
                    ll_agree.setVisibility(View.VISIBLE);
                    if (status == 2) {
                        getCoin();
                        ll_bottom_to.setVisibility(View.VISIBLE);
                        // ll_liang is shown only while the server has not confirmed the final
                        // price.
                        if (data.getConfirmFinalPrice() == 1) {
                            ll_liang.setVisibility(View.GONE);
                        } else {
                            ll_liang.setVisibility(View.VISIBLE);
                        }

                        ll_pay.setVisibility(View.VISIBLE);

                        // Same millisecond-to-second conversion as for a new order.
                        midTime = (data.getExpireAt() - data.getNow()) / 1000;

                        ll_agree.setVisibility(View.VISIBLE);

                        ll_bottom_del.setVisibility(View.GONE);
                        tv_reenter.setVisibility(View.GONE);

                        DaoJiShi();
                    } else if (status == 11) {
                        setPrice();
                        tv_top_text1.setText("交易时间已结束，");

                        ll_liang.setVisibility(View.GONE);
                        ll_bottom_to.setVisibility(View.GONE);
                        ll_pay.setVisibility(View.GONE);
                        tv_top_hour.setVisibility(View.GONE);
                        tv_top_muin.setVisibility(View.GONE);
                        ll_agree.setVisibility(View.GONE);
                        tv_top_hour_text.setText("请重新提交订单");
                        tv_top_muin_text.setVisibility(View.GONE);
                        iv_icon.setImageResource(R.drawable.js_icon);
                        tv_yqb_num.setText("交易关闭，云桥积分退还至云桥积分中心");
                        ll_bottom_del.setVisibility(View.VISIBLE);
                        tv_del.setVisibility(View.VISIBLE);
                        tv_reenter.setVisibility(View.VISIBLE);
                        tv_pl.setVisibility(View.GONE);
                    } else if (status == 10) {
                        setPrice();
                        tv_top_text1.setText("交易已完成，");
                        tv_reenter.setVisibility(View.GONE);
                        ll_pay.setVisibility(View.GONE);


                        ll_liang.setVisibility(View.GONE);
                        ll_agree.setVisibility(View.GONE);
                        ll_bottom_to.setVisibility(View.GONE);
                        tv_top_hour.setVisibility(View.GONE);
                        tv_top_muin.setVisibility(View.GONE);
                        tv_top_hour_text.setText("感谢您对示例书院的支持！");
                        tv_top_muin_text.setVisibility(View.GONE);
                        iv_icon.setImageResource(R.drawable.wc_icon);
                        tv_del.setVisibility(View.VISIBLE);
                        ll_bottom_del.setVisibility(View.VISIBLE);
                        tv_pay_time.setText("支付时间：" + DateUtil.longToDateDianString(data.getPaymentAt()));
                        tv_pay_type_text.setText("支付方式：" + data.getPaymentPlatform());

                        tv_pay_time.setVisibility(View.VISIBLE);
                        tv_pay_type_text.setVisibility(View.VISIBLE);

                        tv_yqb_num.setText("已用" + data.getCoinUse() + "云桥积分抵扣");

                        // A commentFlag of 0 hides the comment button; any other value shows it.
                        if (data.getCommentFlag() == 0) {
                            tv_pl.setVisibility(View.GONE);
                        } else {
                            tv_pl.setVisibility(View.VISIBLE);
                        }

                        // Only source type 1101 gets the play icon and a click on the study row
                        // that opens the bought content.
                        if (data.getSourceType() == 1101) {
                            iv_play.setVisibility(View.VISIBLE);
                            ll_study.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // Closes any open study detail or player screens first, so the
                                    // newly opened detail is not stacked on an older copy.
                                    AppManagerUtil.getAppManager().finishActivity(StudyDetailActivity.class);
                                    AppManagerUtil.getAppManager().finishActivity(AliyunPlayerSkinActivity.class);

                                    // Type 12 opens the package detail screen; other types open
                                    // the study detail with the order's mode.
                                    if (data.getType() == 12) {
                                        startActivity(new Intent(EnterOrderActivity.this, StudyPackageHaveDetailsActivity.class).putExtra("data_id", data.getSourceId()));
                                    } else {

                                        startActivity(new Intent(EnterOrderActivity.this, StudyDetailActivity.class).putExtra("data_id", data.getSourceId()).putExtra("mode", data.getMode()));
                                    }

                                }
                            });
                        }

                    }

                    // Applied after the status layout, so type 6 orders always end with the point
                    // rows hidden.
                    yingCangJiFen(data.getType());


                }


            }
        });

    }


    /**
     * Hides the point-deduction rows and the savings line for order type 6 and leaves other types
     * unchanged.
     */
    private void yingCangJiFen(int type) {
        if (type == 6) {
            ll_liang.setVisibility(View.GONE);
            tv_yh_price.setVisibility(View.GONE);
            ll_jifendikou.setVisibility(View.GONE);
        }
    }

    /**
     * Copies the fields shared by new and existing orders into state and views. The
     * confirmFinalPrice, productId, order_no and order_price set here are what the later pay and
     * price steps read.
     */
    private void setDataAll(MakeOrdeNewBean.DataEntity data) {
        ll_bottom.setVisibility(View.VISIBLE);
        confirmFinalPrice = data.getConfirmFinalPrice();
        productId = data.getProductId();
        order_no = data.getNo();
        tv_pay_type.setText(data.getNo());
        order_price = data.getPrice();
        tv_name_type.setText(data.getTypeName());
        tv_xiadan_time.setText(DateUtil.longToDateDianString(data.getCreatedAt()));
        tv_name.setText(data.getName());
        tv_des.setText(data.getDescription());
        tv_youxiaoqi.setText(data.getValidity());

        // Type 6 orders are not offered coin payment: that option is hidden and WeChat is
        // preselected.
        if (data.getType() == 6) {
            ll_yqb.setVisibility(View.GONE);
            nrg_pay.check(R.id.nrl_sel_wx);
        }


        image_path = data.getThumbnail();
        // Image sizes are converted from dp to pixels, and the pixel width is sent as a resize
        // parameter on the thumbnail URL. Type 12 uses a tall 81x122 dp view, and other types a
        // wide 107x60 dp view.
        int w = PixelUtils.dip2px(this, 107);
        int h = PixelUtils.dip2px(this, 60);

        if (data.getType() == 12) {
            iv_image1.setVisibility(View.VISIBLE);
            rl_study.setVisibility(View.GONE);

            w = PixelUtils.dip2px(this, 81);
            h = PixelUtils.dip2px(this, 122);
            GlideUtils.horizontal_game(this, data.getThumbnail() + "?x-oss-process=image/resize,w_" + w, iv_image1, w, h);
        } else {
            rl_study.setVisibility(View.VISIBLE);
            iv_image1.setVisibility(View.GONE);

            GlideUtils.horizontal_game(this, data.getThumbnail() + "?x-oss-process=image/resize,w_" + w, iv_image, w, h);
        }
    }


    /**
     * Asks for confirmation, then closes the dialog and sends the cancel request.
     */
    private void cancleOrderDialog() {
        dialog(EnterOrderActivity.this,
                "您确定要取消订单吗？",
                v -> {
                    dialogCancel();
                    cancleOrder();
                });
    }

    /**
     * Shows the server's message and leaves the screen only on status 200.
     */
    private void cancleOrder() {
        TrainingApi.getInstAnce().cancleOrder(BASE_SESSION, order_no, new RequestCallBack<DataBean>() {
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);

                if (result != null) {
                    showSnackBar(result.getMessage());
                    if (result.getStatusCode().equals("200")) {
                        finish();
                    }
                }
            }
        });
    }


    private void delOrderDialog() {
        dialog(EnterOrderActivity.this,
                "您确定要删除订单吗？",
                v -> {
                    dialogCancel();
                    delOrder();
                });
    }


    /**
     * Follows the same flow as cancleOrder, but for deleting the order.
     */
    private void delOrder() {
        TrainingApi.getInstAnce().delOrder(BASE_SESSION, order_no, new RequestCallBack<DataBean>() {
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);

                if (result != null) {
                    showSnackBar(result.getMessage());
                    if (result.getStatusCode().equals("200")) {
                        finish();
                    }
                }
            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its task does not keep running or start activities after the
        // screen is gone.
        if (timer != null) {
            timer.cancel();
        }

    }
}
