/*
 * Shows one withdrawal record and lets the user apply for a withdrawal. onCreate reads the
 * tixianId extra, or uses "0" when it is absent, and gettixian loads that record. The record's
 * verifyStatus chooses the title, button text, status icon and which panels are shown, and the
 * name, period, time, account and amounts are then filled in. The status is kept in a field so the
 * bottom button either calls applyTixian (status 0 or 5) or just closes the screen.
 */
package com.ralrenia.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.AmountUtils;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.DataBean;
import com.telvalio.base.been.TixianInfoBean;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_tixian)
public class TiXianActivity extends BaseActivity {

    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;


    @ViewInject(R.id.tv_tima)
    private TextView tv_tima;
    @ViewInject(R.id.tv_zhanghu)
    private TextView tv_zhanghu;
    @ViewInject(R.id.tv_zhibo)
    private TextView tv_zhibo;
    @ViewInject(R.id.tv_lubo)
    private TextView tv_lubo;
    @ViewInject(R.id.tv_tishi)
    private TextView tv_tishi;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.tv_status)
    private TextView tv_status;
    @ViewInject(R.id.tv_message)
    private TextView tv_message;
    @ViewInject(R.id.tv_jine)
    private TextView tv_jine;
    @ViewInject(R.id.tv_time)
    private TextView tv_time;
    @ViewInject(R.id.tv_name)
    private TextView tv_name;
    @ViewInject(R.id.tv_tishi2)
    private TextView tv_tishi2;
    @ViewInject(R.id.ll_status)
    private LinearLayout ll_status;
    @ViewInject(R.id.ll_fail)
    private LinearLayout ll_fail;
    @ViewInject(R.id.iv_status)
    private ImageView iv_status;

    @ViewInject(R.id.tv_enter)
    private TextView tv_enter;
    @ViewInject(R.id.tv_shui)
    private TextView tv_shui;
    @ViewInject(R.id.ll_time)
    private LinearLayout ll_time;

    /**
     * Id sent to getTixianDetail; "0" when the intent has no tixianId extra.
     */
    private String tixianId;
    /**
     * Set from verifyStatus when the detail arrives and read by the button handler; until then it
     * is 0, so a press before loading also calls applyTixian.
     */
    private int status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be injected before the lines below use them.
        x.view().inject(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);

        if (getIntent().hasExtra("tixianId")) {
            tixianId = getIntent().getStringExtra("tixianId");
        } else {
            tixianId = "0";
        }


        gettixian();


    }

    private void gettixian() {
        TrainingApi.getInstAnce().getTixianDetail(BASE_SESSION, tixianId,
                new RequestCallBack<TixianInfoBean>() {
                    @Override
                    public void onSuccess(TixianInfoBean result) {
                        super.onSuccess(result);
                        // A reply with no data leaves the screen as laid out in the XML.
                        if (result.getData() != null) {
                            TixianInfoBean.DataEntity data = result.getData();
                            status = data.getVerifyStatus();
                            // Defaults for a status screen; the status branches below override
                            // them, and any status other than 0, 1, 4 or 5 keeps them.
                            tv_center_title.setText("提现状态");
                            tv_tishi.setVisibility(View.GONE);
                            tv_tishi2.setVisibility(View.VISIBLE);
                            ll_time.setVisibility(View.VISIBLE);
                            // Status 0 is the apply form: the tip and title for applying are
                            // shown, and the status, failure and time panels are hidden.
                            if (status == 0) {
                                tv_center_title.setText("申请提现");
                                tv_enter.setText("确认申请提现");
                                tv_tishi.setVisibility(View.VISIBLE);
                                tv_tishi2.setVisibility(View.GONE);
                                ll_fail.setVisibility(View.GONE);
                                ll_status.setVisibility(View.GONE);
                                ll_time.setVisibility(View.GONE);
                                iv_status.setImageResource(R.drawable.tixian_shenqing);
                            } else if (status == 1) {
                                ll_fail.setVisibility(View.GONE);
                                ll_status.setVisibility(View.VISIBLE);
                                tv_enter.setText("确认");
                                iv_status.setImageResource(R.drawable.tixian_shenhe);
                                tv_status.setText("审核中……(提现周期为提现申请日起10个工作日内)");
                            } else if (status == 4) {
                                ll_fail.setVisibility(View.GONE);
                                ll_status.setVisibility(View.VISIBLE);
                                tv_enter.setText("确认");
                                iv_status.setImageResource(R.drawable.tixian_chengong);
                                tv_status.setText("提现成功");
                            } else if (status == 5) {
                                ll_fail.setVisibility(View.VISIBLE);
                                ll_status.setVisibility(View.VISIBLE);
                                tv_enter.setText("重新申请");
                                tv_status.setText("审核失败");
                                iv_status.setImageResource(R.drawable.tixian_shibai);
                                tv_message.setText(data.getVerifyMessage());
                            }
                            // These fields are filled for every status, including the apply form.
                            tv_name.setText(data.getName());
                            tv_tima.setText(data.getMonthDescription());
                            tv_time.setText("" + data.getCreatedAt());
                            // Card number and branch are shown on two lines in one view.
                            tv_zhanghu.setText(data.getBankCardNumber() + "\n" + data.getBankBranch());
                            try {
                                // Each amount goes through AmountUtils.changeF2Y and gets "元"
                                // appended; if one conversion throws, the amounts after it in this
                                // block are left unset.
                                tv_jine.setText(AmountUtils.changeF2Y(data.getIncome()) + "元");
                                tv_zhibo.setText(AmountUtils.changeF2Y(data.getLiveIncome()) + "元");
                                tv_lubo.setText(AmountUtils.changeF2Y(data.getCourseIncome()) + "元");
                                tv_shui.setText(AmountUtils.changeF2Y(data.getTax()) + "元");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }
                });
    }


    @Event({R.id.tv_enter, R.id.ib_left})
    private void getEvent(View v) {
        switch (v.getId()) {
            case R.id.ib_left:
                finish();
                break;
            case R.id.tv_enter:
                // Only the apply form and a rejected request submit a new application; every other
                // status just leaves the screen.
                if (status == 0 || status == 5) {
                    applyTixian();
                } else {
                    finish();
                }
                break;
        }
    }

    private void applyTixian() {
        // The application sends only the session, not tixianId.
        TrainingApi.getInstAnce().applyTixian(BASE_SESSION, new RequestCallBack<DataBean>() {
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
                TiXianActivity.this.showSnackBar(result.getMessage());
                // The server message is always shown, and the screen closes only on status code
                // "200".
                if (result.getStatusCode().equals("200")) {
                    TiXianActivity.this.finish();
                }
            }
        });
    }


}
