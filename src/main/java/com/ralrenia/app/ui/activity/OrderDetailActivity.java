/*
 * Shows the detail of one order and drives what the user can do with it: pay, reorder, review,
 * cancel, delete, study or ask someone else to pay. onResume reloads both the order detail and the
 * coin balance each time the screen returns to the front. The detail response sets the fields that
 * getEvent later reads, namely order_type, product_id, image_path and order_status. Its order
 * status also decides which footer buttons appear and with what labels. For an unpaid order,
 * DaoJiShi starts a one-second Timer that counts down the remaining payment time. onPause stops
 * that Timer.
 */
package com.ralrenia.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.aliyun.vodplayerview.activity.AliyunPlayerSkinActivity;
import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.AmountUtils;
import com.ralrenia.app.utils.AppManagerUtil;
import com.ralrenia.app.utils.DateUtil;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.PixelUtils;
import com.ralrenia.app.utils.StringUtils;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.CoinBalanceBean;
import com.telvalio.base.been.DataBean;
import com.telvalio.base.been.OrderDetailBean;

import java.util.Timer;
import java.util.TimerTask;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_order_detail)
public class OrderDetailActivity extends BaseActivity {
    @ViewInject(R.id.sv_root)
    private ScrollView sv_root;
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    @ViewInject(R.id.ib_left)//初始化布局
    private ImageButton ib_left;
    @ViewInject(R.id.tv_name_type)
    private TextView tv_name_type;
    @ViewInject(R.id.tv_name)
    private TextView tv_name;
    @ViewInject(R.id.tv_des)
    private TextView tv_des;
    @ViewInject(R.id.tv_no)
    private TextView tv_no;
    @ViewInject(R.id.tv_xiadan_time)
    private TextView tv_xiadan_time;
    @ViewInject(R.id.tv_youxiaoqi)
    private TextView tv_youxiaoqi;
    @ViewInject(R.id.iv_image)
    private ImageView iv_image;
    @ViewInject(R.id.tv_price)
    private TextView tv_price;
    @ViewInject(R.id.tv_sj_price_yuan)
    private TextView tv_sj_price_yuan;
    @ViewInject(R.id.tv_sj_price_fen)
    private TextView tv_sj_price_fen;
    @ViewInject(R.id.tv_yh_price)
    private TextView tv_yh_price;
    @ViewInject(R.id.tv_yqb_num)
    private TextView tv_yqb_num;
    @ViewInject(R.id.ll_bottom)
    private LinearLayout ll_bottom;
    @ViewInject(R.id.tv_enter)
    private TextView tv_enter;
    @ViewInject(R.id.ll_order)
    private LinearLayout ll_order;
    @ViewInject(R.id.iv_xian)
    private ImageView iv_xian;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.tv_cancle)
    private TextView tv_cancle;
    @ViewInject(R.id.tv_top_hour)
    private TextView tv_top_hour;
    @ViewInject(R.id.tv_top_muin)
    private TextView tv_top_muin;
    @ViewInject(R.id.tv_top_hour_text)
    private TextView tv_top_hour_text;
    @ViewInject(R.id.tv_top_muin_text)
    private TextView tv_top_muin_text;
    @ViewInject(R.id.iv_icon)
    private ImageView iv_icon;
    @ViewInject(R.id.tv_top_text1)
    private TextView tv_top_text1;
    @ViewInject(R.id.ll_study)
    private LinearLayout ll_study;
    /**
     * Read from the "order_id" extra; although named as an id, it is passed on as "order_no" to
     * the review and pay-on-behalf screens and the pay selection screen.
     */
    private String order_id = "";
    private String product_id = "";
    /**
     * Remaining payment time as "<hours>小时<minutes>分钟", rebuilt on every countdown tick and passed
     * to PaySelActivity by goZhiFu.
     */
    private String time_next = "";

    /**
     * Seconds left to pay, set from the detail response and decremented once per tick by the
     * countdown task.
     */
    private long midTime = 0;

    private String image_path = "";//订单缩略图地址

    /**
     * Stays 0 until the first detail response, and getEvent treats 0 as "no order loaded".
     */
    private int order_type = 0;

    private int order_status = 0;
    /**
     * Coin balance from getYunQiaoBi, handed to PayDialog by enterZhiFu; it stays 0 if that
     * request has not yet returned.
     */
    private long yunQiaoBiYue = 0;

    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(this).init();
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        tv_center_title.setText("订单详情");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        Intent intent = getIntent();

        // Asks AppManagerUtil to finish PaySelActivity, so going back from this screen does not
        // return to the pay selection screen.
        AppManagerUtil.getAppManager().finishActivity(PaySelActivity.class);

        if (getIntent().hasExtra("order_id")) {
            order_id = intent.getStringExtra("order_id");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Scrolling to the top both before and after starting the requests returns the page to its
        // top each time it is shown again.
        sv_root.smoothScrollTo(0,0);
        // Both requests run in parallel, so their callbacks can arrive in either order.
        getOrderDetail();
        getYunQiaoBi();
        sv_root.smoothScrollTo(0,0);
    }

    //查询余额
    private void getYunQiaoBi() {
        TrainingApi.getInstAnce().getConBalance(BASE_SESSION, new RequestCallBack<CoinBalanceBean>() {
            @Override
            public void onSuccess(CoinBalanceBean result) {
                super.onSuccess(result);
                if (result.getData() != null) {
                    yunQiaoBiYue = result.getData().getBalance();
                }
            }
        });
    }

    //获取订单详情
    private void getOrderDetail() {
        TrainingApi.getInstAnce().getOrderDetail(BASE_SESSION, order_id, new RequestCallBack<OrderDetailBean>() {
            @Override
            public void onSuccess(OrderDetailBean result) {
                super.onSuccess(result);
                if (result.getData() != null) {
                    OrderDetailBean.DataEntity data = result.getData();

                    order_type = data.getType();

                    //跳转至学习课堂
                    if(data.getSourceType() == 1101){
                        ll_study.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Any open StudyDetailActivity and player screen are finished
                                // first, so the new StudyDetailActivity starts for the source and
                                // mode of this order.
                                AppManagerUtil.getAppManager().finishActivity(StudyDetailActivity.class);
                                AppManagerUtil.getAppManager().finishActivity(AliyunPlayerSkinActivity.class);

                                startActivity(new Intent(OrderDetailActivity.this, StudyDetailActivity.class)
                                        .putExtra("data_id", data.getSourceId()).putExtra("mode",data.getMode()));
                            }
                        });
                    }

                    // Type 6 orders hide the order block and its divider line; the same type also
                    // routes "去支付" to the pay selection screen in getEvent.
                    if(order_type == 6){
                        ll_order.setVisibility(View.GONE);
                        iv_xian.setVisibility(View.GONE);
                    }

                    product_id = data.getProductId();
                    tv_name_type.setText(data.getTypeName());
                    tv_name.setText(data.getName());
                    // Type 2 hides the description view, but the text is still set below, so
                    // getEvent can still pass it on to the review screen.
                    if (data.getType() == 2) {
                        tv_des.setVisibility(View.GONE);
                    }
                    tv_des.setText(data.getDescription());
                    tv_no.setText(data.getNo());
                    tv_xiadan_time.setText(DateUtil.longToDateDianString(data.getCreatedAt()));
                    tv_youxiaoqi.setText(data.getValidity());
                    int imageWidth = PixelUtils.dip2px(OrderDetailActivity.this, 107);//设置图片宽度
                    int imageHeight = PixelUtils.dip2px(OrderDetailActivity.this, 60);//设置图片高度
                    // The thumbnail URL requests a server-side resize to the pixel width; on a
                    // screen density of 3, 107 dp gives w_321, and this same URL is later passed
                    // to the review screen.
                    image_path = data.getThumbnail() + "?x-oss-process=image/resize,w_" + imageWidth;
                    GlideUtils.horizontal_game(OrderDetailActivity.this, image_path, iv_image, imageWidth, imageHeight);

                    //设置价格
                    try {
                        //显示原始价格
                        tv_price.setText("¥" + AmountUtils.changeF2Y(Long.valueOf(data.getPrice())));
                        //显示实际支付价格
                        String[] ss = AmountUtils.changeF2Y(Long.valueOf(data.getFinalPrice())).split("\\.");
                        // Example: a formatted final price of "12.50" shows "12" here and ".50" in
                        // the fen view; enterZhiFu later rebuilds 1250 from these two views.
                        tv_sj_price_yuan.setText(ss[0]);
                        tv_sj_price_fen.setText("." + ss[1]);
                        tv_yh_price.setText("¥" + AmountUtils.changeF2Y(Long.valueOf(data.getCoinUse())));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    int status = data.getStatus();
                    order_status = data.getStatus();
                    if (status == 2) {//订单待支付
                        ll_bottom.setVisibility(View.VISIBLE);
                        // The expiry and current times come from the same response, so the
                        // difference does not depend on the device clock; 7,200,000 ms gives 7200
                        // seconds.
                        midTime = (data.getExpireAt() - data.getNow()) / 1000;
                        tv_yqb_num.setText(data.getCoinUse() + "学堂积分");
                        // When the expiry equals the server time, midTime is 0 and DaoJiShi starts
                        // no countdown.
                        DaoJiShi();//更新时间
                    } else if (status == 11) {
                        tv_top_text1.setText("交易时间已结束，");
                        tv_top_hour.setVisibility(View.GONE);
                        tv_top_muin.setVisibility(View.GONE);
                        tv_top_hour_text.setText("请重新提交订单");
                        tv_top_muin_text.setVisibility(View.GONE);
                        iv_icon.setImageResource(R.drawable.js_icon);
                        ll_bottom.setVisibility(View.VISIBLE);
                        tv_enter.setVisibility(View.VISIBLE);
                        tv_cancle.setVisibility(View.GONE);
                        tv_enter.setText("重新下单");
                        tv_yqb_num.setText("交易关闭，学堂积分退还至学堂积分中心");
                    } else if (status == 10) {
                        tv_top_text1.setText("交易已完成，");
                        tv_top_hour.setVisibility(View.GONE);
                        tv_top_muin.setVisibility(View.GONE);
                        tv_top_hour_text.setText("感谢您对书画学堂的支持！");
                        tv_top_muin_text.setVisibility(View.GONE);
                        iv_icon.setImageResource(R.drawable.wc_icon);
                        ll_bottom.setVisibility(View.VISIBLE);
                        tv_enter.setText("去评价");
                        tv_cancle.setVisibility(View.VISIBLE);
                        tv_cancle.setText("删除订单");
                        tv_yqb_num.setText(data.getCoinUse() + "学堂积分");

                        if (data.getCommentFlag() == 0){//评价标记: 0-不可评价

                            tv_enter.setVisibility(View.GONE);

                        }else{

                            tv_enter.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
    }

    //订单付款时间
    private void DaoJiShi() {
        // Called from each detail response; a zero remainder leaves the countdown views as they
        // are.
        if (midTime == 0) {
            return;
        }

        // 每次刷新订单时只保留一个倒计时
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // The Timer thread decrements midTime and computes the parts; only the view
                // updates are posted to the UI thread. Example: 3725 becomes 3724, giving hour 1,
                // min 2, second 4.
                midTime--;
                // Only hours and minutes are shown; hours wrap at 24, so the display only covers a
                // remainder under one day.
                final long day = midTime / 60 / 60 / 24 % 30;
                final long hour = (midTime / 60 / 60) % 24;
                final long min = (midTime / 60) % 60;
                final long second = midTime % 60;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tv_top_hour.setText(hour + "");
                        tv_top_muin.setText(min + "");
                        time_next = hour + "小时" + min + "分钟";
                    }
                });
            }
        };
        // A delay of 0 makes the first tick run at once, so the views show the time left right
        // after the detail loads.
        timer.schedule(timerTask, 0, 1000);
    }

    @Event(value = {R.id.ib_left, R.id.tv_enter, R.id.tv_cancle,R.id.tv_daifu})
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.ib_left://左侧按钮
                this.finish();
                break;
            case R.id.tv_cancle:
                // The action is chosen by the label that getOrderDetail set on the button, so the
                // labels there and here must match exactly.
                String cancle_text = tv_cancle.getText().toString().trim();
                if (cancle_text.equals("删除订单")) {
                    delOrderDialog();
                } else if (cancle_text.equals("取消订单")) {
                    cancleOrderDialog();
                }
                break;
            case R.id.tv_enter:
                String enter_text = tv_enter.getText().toString().trim();

                if (enter_text.equals("去支付")) {
                    // Type 6 orders go to the full pay selection screen; all other types pay
                    // through the in-place PayDialog.
                    if (order_type == 6) {
                        goZhiFu();
                    } else {
                        enterZhiFu();
                    }

                } else if (enter_text.equals("重新下单")) {
                    // Reordering opens the order entry screen for the same product and closes this
                    // screen.
                    startActivity(new Intent(this, EnterOrderActivity.class).putExtra("productId", product_id));
                    this.finish();
                } else if (enter_text.equals("去评价")) {
                    // The review screen needs the thumbnail, so a tap before the detail has loaded
                    // does nothing.
                    if (StringUtils.isEmpty(image_path)){
                        return;
                    }
                    startActivity(new Intent(this, OrderPingLunActivity.class).putExtra("order_no", order_id)
                            .putExtra("image_path", image_path)
                            .putExtra("name", tv_name.getText().toString())
                            .putExtra("des", tv_des.getText().toString()));
                }
                break;
            case R.id.tv_daifu:
                if (order_type == 0){//没有订单信息不可跳转
                    return;
                }
                startActivity(new Intent(this, OrderDaiFuActivity.class).putExtra("order_no", order_id)
                        .putExtra("order_status", order_status));
                break;

        }
    }

    //点击支付弹出支付对话框
    private void enterZhiFu() {
        String price_yuan = tv_sj_price_yuan.getText().toString().trim();
        // The dot is stripped from the fen view, so the amount in cents is the two parts joined:
        // "12" and ".50" give "1250", which is parsed to 1250.
        String price_fen = tv_sj_price_fen.getText().toString().trim().replace(".", "");

        String price = price_yuan + price_fen;
        // An empty yuan view means no price has been shown yet, so the dialog is not opened.
        if (StringUtils.isEmpty(price_yuan)) {
            return;
        }
        PayDialog(this, Long.parseLong(price), yunQiaoBiYue, order_id, "", 0);
    }

    //跳转至支付界面
    private void goZhiFu() {
        // The price views are passed as displayed, the fen part with its leading dot; this screen
        // finishes after the hand-off.
        startActivity(new Intent(this, PaySelActivity.class).putExtra("time_next", time_next)
                .putExtra("order_no", order_id)
                .putExtra("price_yuan", tv_sj_price_yuan.getText().toString())
                .putExtra("price_fen", tv_sj_price_fen.getText().toString()));
        this.finish();
    }

    //取消订单对话框
    private void cancleOrderDialog() {
        // The dialog is closed before the request starts; the request result only appears later as
        // a snackbar.
        dialog(this, "您确定要取消订单吗？", v -> {
            dialogCancel();
            cancleOrder();
        });
    }

    //取消订单
    private void cancleOrder() {
        TrainingApi.getInstAnce().cancleOrder(BASE_SESSION, order_id, new RequestCallBack<DataBean>() {
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
                if (result != null) {
                    showSnackBar(result.getMessage());
                    // The server message is shown in every case, but the screen only closes on
                    // status code "200".
                    if (result.getStatusCode().equals("200")) {
                        finish();
                    }
                }
            }
        });
    }

    //删除订单对话框
    private void delOrderDialog() {
        // Same flow as cancellation: close the confirmation, then send the delete request.
        dialog(this, "您确定要删除订单吗？", v -> {
            dialogCancel();
            delOrder();
        });
    }

    //删除订单
    private void delOrder() {
        TrainingApi.getInstAnce().delOrder(BASE_SESSION, order_id, new RequestCallBack<DataBean>() {
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
                if (result != null) {
                    showSnackBar(result.getMessage());

                    // As with cancellation, only a "200" status closes the screen; any other code
                    // leaves the order on screen with the message shown.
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
        // onResume reloads the order, which starts the countdown again
        if (timer != null) {
            timer.cancel();
            // Setting the field to null makes the next DaoJiShi call create a fresh Timer without
            // cancelling this one a second time.
            timer = null;
        }
    }
}
