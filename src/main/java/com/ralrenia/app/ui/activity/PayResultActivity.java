/*
 * Shows the outcome of a payment, chosen by the boolean "success" extra read in onCreate, and
 * sends the user on to the next screen. On success it sets the shared Constant.ISBUY flag, fills
 * the views with success text and starts a one-second countdown whose task calls successBack when
 * it reaches zero. The back button and the main button also call successBack, which cancels that
 * task, closes payment-flow activities through AppManagerUtil and, when Constant.PAY_JUMP_TYPE is
 * 0, opens the order detail for Constant.ORDER_NO. On failure the countdown label is hidden, and
 * the buttons either return to a fresh order list or just close this screen.
 */
package com.ralrenia.app.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.AppManagerUtil;
import com.ralrenia.app.utils.LogUtil;
import com.ralrenia.app.view.DialogUtil;

import java.util.Timer;
import java.util.TimerTask;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_pay_resule)
public class PayResultActivity extends BaseActivity {
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    @ViewInject(R.id.ll_vip)
    private LinearLayout ll_vip;
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;//标题

    @ViewInject(R.id.tv_enter_group)
    private TextView tv_enter_group;
    @ViewInject(R.id.tv_text1)
    private TextView tv_text1;
    @ViewInject(R.id.tv_text2)
    private TextView tv_text2;
    @ViewInject(R.id.iv_image)
    private ImageView iv_image;
    @ViewInject(R.id.tv_zhanwei)
    private TextView tv_zhanwei;
    @ViewInject(R.id.tv_time)
    private TextView tv_time;//倒计时
    @ViewInject(R.id.tv_flag)
    private TextView tv_flag;//支付成功 支付失败
    /**
     * Held so that successBack and onBackPressed can stop the countdown; it stays null on the
     * failure path, which is why both callers check for null.
     */
    private TimerTask task;
    /**
     * Seconds left in the countdown, decremented before each display: the first tick runs at once
     * and shows 4s, then 3s, 2s and 1s, and at 0 successBack runs, about four seconds after the
     * screen opens.
     */
    private long midTime = 5;
    /**
     * Starts as false, so a missing extra is shown as a failed payment.
     */
    private boolean success = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @ViewInject fields and the @Event handler, so no view field may be used before
        // this call.
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        LogUtil.e("successPAY  true--");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        // Top padding equal to the status bar height keeps the content clear of the bar set up by
        // ImmersionBar just above.
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        if (getIntent().hasExtra("success")) {
            success = getIntent().getBooleanExtra("success", false);
        }
        if (success) {
            // Records the purchase in the static Constant.ISBUY, where other screens can read it.
            Constant.ISBUY = true;
            tv_center_title.setText("支付成功");
            tv_flag.setText("支付成功");
            iv_image.setImageResource(R.drawable.zf_cg_icon);
            tv_text1.setText("恭喜您已成功购买该商品，");
            tv_text2.setText("   后页面将跳转至查看相关订单。");
            tv_enter_group.setText("查看相关订单");
            DaoJiShi();
        } else {
            tv_center_title.setText("支付失败");
            iv_image.setImageResource(R.drawable.zf_sb_icon);
            tv_flag.setText("支付失败");
            tv_text1.setText("订单支付失败，请保证 ");
            tv_text2.setText("余额充足或网络状态良好进行支付");
            tv_enter_group.setText("重新支付");
            // The failure path starts no countdown, so the timer label is hidden.
            tv_time.setVisibility(View.GONE);
        }
    }

    /**
     * xUtils routes clicks on every listed id here; the three help entries pass flags 3, 2 and 1,
     * which pick the dialog background in showHelpDialog.
     */
    @Event(value = {R.id.ib_left, R.id.tv_enter_group, R.id.tv_yunqiao, R.id.tv_zhanting, R.id.tv_shiping, R.id.tv_zhanlan, R.id.tv_xianxia, R.id.tv_add_art})
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.tv_xianxia:
                showHelpDialog(3);
                break;
            case R.id.tv_zhanlan:
                showHelpDialog(2);
                break;
            case R.id.tv_add_art:
                showHelpDialog(1);
                break;
            case R.id.ib_left:
                if (success) {
                    successBack();
                } else {
                    // Closes every screen of the order flow, including any existing order list,
                    // before starting one new MyOrderActivity, so the user ends up on a single
                    // order list rather than on stacked copies.
                    AppManagerUtil.getAppManager().finishActivity(EnterOrderActivity.class);
                    AppManagerUtil.getAppManager().finishActivity(OrderDetailActivity.class);
                    AppManagerUtil.getAppManager().finishActivity(PaySelActivity.class);
                    AppManagerUtil.getAppManager().finishActivity(MyOrderActivity.class);
                    startActivity(new Intent(this, MyOrderActivity.class));
                    finish();
                }
                break;
            case R.id.tv_enter_group:
                if (success) {
                    successBack();
                } else {
                    // On failure the main button only closes this screen and returns to whatever
                    // activity still lies beneath it.
                    finish();
                }
                break;
            case R.id.tv_yunqiao:
                startActivity(new Intent(this, YunQiaoBiActivity.class));
                break;
            case R.id.tv_zhanting:
                startActivity(new Intent(this, MyZuoPingJiActivity.class));
                break;
            case R.id.tv_shiping:
                setCurrentHomePage();
                break;
        }
    }

    /**
     * Flag 1 keeps the layout's own button look, while 2 and 3 also give the button a white
     * rounded shape with dark text. Any other value leaves the layout defaults, and both the close
     * icon and the button only dismiss the dialog.
     */
    private void showHelpDialog(int flag) {
        View vip_view = View.inflate(this, R.layout.dialog_vip_arter, null);
        Dialog vip_dialog = DialogUtil.getInstance().setDialogStyle(vip_view, this);
        vip_dialog.show();
        LinearLayout ll_dialog_bg = (LinearLayout) vip_view.findViewById(R.id.ll_bg);//背景
        ImageView tv_close = (ImageView) vip_view.findViewById(R.id.tv_close);//关闭按钮
        TextView tv_enter_group = (TextView) vip_view.findViewById(R.id.tv_enter_group);
        if (flag == 1) {
            ll_dialog_bg.setBackgroundResource(R.drawable.vip_yishuban);
            tv_enter_group.setText("好的");
        } else if (flag == 2) {
            ll_dialog_bg.setBackgroundResource(R.drawable.vip_zhanlan);
            tv_enter_group.setText("好的");
            tv_enter_group.setBackgroundResource(R.drawable.hm_shape_solide_corner_ffffff);
            tv_enter_group.setTextColor(getResources().getColor(R.color.hm_color_333333));
        } else if (flag == 3) {
            ll_dialog_bg.setBackgroundResource(R.drawable.vip_xianxia);
            tv_enter_group.setText("好的");
            tv_enter_group.setBackgroundResource(R.drawable.hm_shape_solide_corner_ffffff);
            tv_enter_group.setTextColor(getResources().getColor(R.color.hm_color_333333));
        }
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vip_dialog.cancel();
            }
        });
        tv_enter_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vip_dialog.cancel();
            }
        });
    }

    private void failBack() {
        finish();
    }

    /**
     * Cancelling the task first means a later tick cannot call this method again after the screen
     * has finished. The payment, top-up and VIP screens are always closed. Only when PAY_JUMP_TYPE
     * is 0 are the order screens replaced by a new OrderDetailActivity for the order number that
     * PaySelActivity stored.
     */
    private void successBack() {
        if (task != null) {
            task.cancel();
        }
        AppManagerUtil.getAppManager().finishActivity(PaySelActivity.class);
        AppManagerUtil.getAppManager().finishActivity(MyYunQiaoBiActivity.class);
        AppManagerUtil.getAppManager().finishActivity(OpenVipActivity.class);
        if (Constant.PAY_JUMP_TYPE == 0) {
            AppManagerUtil.getAppManager().finishActivity(EnterOrderActivity.class);
            AppManagerUtil.getAppManager().finishActivity(OrderDetailActivity.class);
            startActivity(new Intent(this, OrderDetailActivity.class).putExtra("order_id", Constant.ORDER_NO));
        }
        finish();
    }

    /**
     * The TimerTask runs on the Timer's own background thread, so the decrement happens there
     * while the view updates and the redirect are posted to the main thread with runOnUiThread.
     */
    private void DaoJiShi() {
        task = new TimerTask() {
            @Override
            public void run() {
                midTime--;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // successBack cancels the task, so no tick follows this one; the label
                        // still shows 0s while the screen finishes.
                        if (midTime == 0) {
                            successBack();
                        }
                        tv_time.setText(midTime + "s");
                    }
                });
            }
        };
        Timer timer = new Timer();
        // No initial delay and a period of 1000 ms, one tick per second.
        timer.schedule(task, 0, 1000);
    }

    /**
     * The default back handling finishes the screen; cancelling the task as well keeps a pending
     * tick from calling successBack after the user has already left.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (task != null) {
            task.cancel();
        }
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
