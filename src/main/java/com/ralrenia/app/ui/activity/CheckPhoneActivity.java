/*
 * Shows the phone number to be verified and starts a verification-code step for it. Tapping tv_yzm
 * opens Yzmdialog from BaseActivity. Its successYZM callback closes the dialog, stores a countdown
 * timer bound to tv_yzm and opens YanZhenMaActivity with the phone and YZM_TYPE 4. The shared
 * Constant.YZM_TIME is cleared on create and on back. When it is nonzero on return, onResume runs
 * a new countdown from that value.
 */
package com.ralrenia.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.view.MyCountDownTimer;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_phone_update_pwd)
public class CheckPhoneActivity extends BaseActivity {
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    @ViewInject(R.id.tv_phone)
    private TextView tv_phone;
    @ViewInject(R.id.tv_yzm)
    private TextView tv_yzm;
    private String phone;
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();


        tv_center_title.setText("安全验证");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);

        // phone comes only from the launching intent. If the extra is absent, string concatenation
        // makes the label read "+86null".
        phone = getIntent().getStringExtra("phone");
        tv_phone.setText("+86" + phone);
        // Cleared so that a countdown value left by another screen does not pass the YZM_TIME
        // check in onResume.
        Constant.YZM_TIME = 0;
    }

    @Event({R.id.ib_left,R.id.tv_yzm})
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.ib_left:
                onBackPressed();
                break;
            case R.id.tv_yzm:
                Yzmdialog(this);
                break;
        }
    }

    @Override
    public void successYZM() {
        dialogCancel();
        // Assigning this field is what lets onResume run a countdown after YanZhenMaActivity
        // returns, because onResume skips while the field is null.
        countDownTimer = new MyCountDownTimer(tv_yzm, 60000, 1000);
        startActivity(new Intent(this, YanZhenMaActivity.class)
                .putExtra("phone", phone)
                .putExtra("YZM_TYPE", 4));
    }

    @Override
    public void onBackPressed() {
        // Clears the shared remaining time and calls onFinish directly, rather than waiting for
        // the timer, before leaving the screen.
        Constant.YZM_TIME = 0;
        if (null != countDownTimer)
            countDownTimer.onFinish();
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both conditions must hold. YZM_TIME is the remaining time in milliseconds, and the timer
        // exists only after successYZM ran. Example: a YZM_TIME of 42000 gives a 42-second
        // countdown that ticks every 1000 ms.
        if (Constant.YZM_TIME != 0 && null != countDownTimer) {
            countDownTimer = new MyCountDownTimer(tv_yzm, Constant.YZM_TIME, 1000);
            countDownTimer.start();
            tv_yzm.setEnabled(false);
            tv_yzm.setBackgroundResource(R.drawable.hm_shape_solide_corner_cccccc);
        }
    }
}
