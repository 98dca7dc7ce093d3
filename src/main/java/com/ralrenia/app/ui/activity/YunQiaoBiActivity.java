/*
 * Shows the user's coin balance, daily sign-in streak and a task list, and lets the user sign in,
 * claim task rewards or open the help, detail and lottery screens. Each onResume fetches the
 * sign-in data through getCoinCenter and the tasks through getTaskCoin, so the screen is refreshed
 * whenever it returns to the front. The sign-in button's label doubles as state: getCoinCenter
 * writes "签到" or "已签到", and qiandao calls the server only while the label reads "签到". A successful
 * sign-in or task claim calls getCoinCenter again, and a claim also fetches and rebuilds the task
 * list.
 */
package com.ralrenia.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.adapter.TaskAdapter;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.view.ScrollViewExtend;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.CoinCenterBean;
import com.telvalio.base.been.CoinTaskBean;
import com.telvalio.base.been.DataBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 我的云雀币
 */
@ContentView(R.layout.activity_yunqiaobi)
public class YunQiaoBiActivity extends BaseActivity implements TaskAdapter.OnCommentClickListener {
    @ViewInject(R.id.rv_task)
    private RecyclerView rv_task;
    @ViewInject(R.id.cb_sin1)
    private CheckBox cb_sin1;
    @ViewInject(R.id.cb_sin2)
    private CheckBox cb_sin2;
    @ViewInject(R.id.cb_sin3)
    private CheckBox cb_sin3;
    @ViewInject(R.id.cb_sin4)
    private CheckBox cb_sin4;
    @ViewInject(R.id.cb_sin5)
    private CheckBox cb_sin5;
    @ViewInject(R.id.cb_sin6)
    private CheckBox cb_sin6;
    @ViewInject(R.id.cb_sin7)
    private CheckBox cb_sin7;
    @ViewInject(R.id.iv_base_right_text2)
    private ImageView iv_base_right_text;

    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;

    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;

    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;

    @ViewInject(R.id.root_base_ll)
    private LinearLayout ph_actionbar;

    @ViewInject(R.id.tv_balance)
    private TextView tv_balance;

    @ViewInject(R.id.tv_qiandao_num)
    private TextView tv_qiandao_num;
    @ViewInject(R.id.tv_status)
    private TextView tv_status;
    @ViewInject(R.id.sve_root)
    private ScrollViewExtend sve_root;
    @ViewInject(R.id.ll_biaoti)
    private LinearLayout ll_biaoti;
    @ViewInject(R.id.tv_zhiding)
    private TextView tv_zhiding;

    /**
     * Recreated on each successful task fetch rather than updated in place.
     */
    private TaskAdapter taskAdapter;

    /**
     * Replaced by the server's list on each fetch, so from then on it refers to the response's
     * list.
     */
    private List<CoinTaskBean.DataList> list_task = new ArrayList<>();

    /**
     * Written by getViewY's posted runnable and stays 0 until that runs.
     */
    private int viewY = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        //设置状态栏字体为浅色
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
        //设置导航栏居顶
        ph_actionbar.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        iv_base_right_text.setVisibility(View.VISIBLE);
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_ffffff));
        tv_center_title.setText("领积分");
        // This later call overrides the white set above, so the title shows in the 333333 color.
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
    }

    private void getViewY() {
        // Posting defers the measurement until after layout, when the views have real heights and
        // screen positions.
        ll_biaoti.post(new Runnable() {
            @Override
            public void run() {
                int toolbarHeight = ph_actionbar.getHeight();

                int[] topViewLocation = new int[2];

                ll_biaoti.getLocationOnScreen(topViewLocation);

                int topViewX = topViewLocation[0];
                int topViewY = topViewLocation[1];
                // Gives the section's top relative to the bar's height; e.g. a screen Y of 600 and
                // a bar height of 150 give 450.
                viewY = topViewY - toolbarHeight;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing here empties the list the adapter currently shows before the fresh one arrives.
        if (!ListUtils.isEmpty(list_task)) {
            list_task.clear();
        }
        // Both requests run on every resume, so returning from the lottery, help or detail screens
        // shows the current balance, streak and tasks.
        getCoinCenter();
        getTaskCoin();
    }

    private void initCommentRecycleView() {
        // A new adapter is bound to the list from the latest response, so each call replaces the
        // previous adapter instead of notifying it.
        taskAdapter = new TaskAdapter(this, list_task);
        rv_task.setLayoutManager(HanMoUtils.getCantScrollLineManager(this, false));
        rv_task.setAdapter(taskAdapter);

        taskAdapter.setOnCommentClickListener(this);
    }

    /**
     * 任务列表
     */
    private void getTaskCoin() {
        TrainingApi.getInstAnce().getCoinTask(BASE_SESSION, 1, 100, new RequestCallBack<CoinTaskBean>() {
            @Override
            public void onSuccess(CoinTaskBean result) {
                super.onSuccess(result);
                // When the response has no data, the old adapter and the list cleared in onResume
                // are left as they are.
                if (result.getData() != null) {
                    CoinTaskBean.DataEntity data = result.getData();
                    list_task = data.getDataList();
                    initCommentRecycleView();
                }
            }


        });
    }

    /**
     * 获取云雀币中心数据
     */
    private void getCoinCenter() {
        TrainingApi.getInstAnce().getCoinCenter(BASE_SESSION, new RequestCallBack<CoinCenterBean>() {
            @Override
            public void onSuccess(CoinCenterBean result) {
                super.onSuccess(result);
                if (result.getData() != null) {
                    CoinCenterBean.DataEntity data = result.getData();
                    // A reward flag of 1 shows the grey "已签到" state; any other value shows the
                    // active "签到" state that qiandao checks for.
                    if (data.getGetRewardFlag() == 1) {
                        tv_status.setText("已签到");
                        tv_status.setTextColor(getResources().getColor(R.color.hm_color_999999));
                        tv_status.setBackgroundResource(R.drawable.hm_shape_solide_corner_f7f7f7);
                    } else {
                        tv_status.setText("签到");
                        tv_status.setTextColor(getResources().getColor(R.color.hm_color_333333));
                        tv_status.setBackgroundResource(R.drawable.hm_shape_solide_corner_dab866);
                    }
                    // A positive streak is rendered as bold HTML with the count highlighted, e.g.
                    // 3 gives "连续签到 3 天"; zero or less falls back to "每日签到".
                    if (data.getSignProgress() > 0) {
                        String strStart = "<font color=\"#333333\"  face=\"verdana\"><b>连续签到 </b></font>" +
                                "<font color=\"#FFD322\" face=\"verdana\"><b>" + data.getSignProgress() + "</b></font>" +
                                "<font color=\"#333333\"  face=\"verdana\"><b> 天</b></font>";
                        tv_qiandao_num.setText(Html.fromHtml(strStart));
                    } else {
                        tv_qiandao_num.setText("每日签到");
                    }

                    tv_balance.setText(data.getBalance() + "");
                    setQianDaoProgress(data.getSignProgress());

                }
            }
        });
    }

    private void setQianDaoProgress(int signProgress) {
        // Checks the first min(signProgress, 7) boxes, e.g. 3 checks boxes 1 to 3 and 10 checks
        // all seven. This method only ever checks boxes, so a box that is already checked stays
        // checked when a later response reports a smaller streak.
        if (signProgress > 0) {
            cb_sin1.setChecked(true);
        }
        if (signProgress > 1) {
            cb_sin2.setChecked(true);
        }
        if (signProgress > 2) {
            cb_sin3.setChecked(true);
        }
        if (signProgress > 3) {
            cb_sin4.setChecked(true);
        }
        if (signProgress > 4) {
            cb_sin5.setChecked(true);
        }
        if (signProgress > 5) {
            cb_sin6.setChecked(true);
        }
        if (signProgress > 6) {
            cb_sin7.setChecked(true);
        }
    }

    @Event({R.id.rl_base_right, R.id.tv_mingxi, R.id.iv_choujiang, R.id.ib_left, R.id.tv_status})
    private void getEvent(View v) {
        switch (v.getId()) {
            case R.id.rl_base_right:
                startActivity(new Intent(this, YunQiaoBiHelpActivity.class));
                break;
            case R.id.tv_mingxi:
                startActivity(new Intent(this, YunQiaoBiDetailsActivity.class));
                break;
            case R.id.iv_choujiang://去抽奖界面
                startActivity(new Intent(this, JiangActivity.class).putExtra("type", 1));
                break;
            case R.id.ib_left:
                onBackPressed();
                break;
            case R.id.tv_status:
                qiandao();
                break;
            default:
                break;
        }
    }

    /**
     * 签到
     */
    private void qiandao() {
        // Compared with the label getCoinCenter wrote, so tapping while it reads "已签到" sends no
        // request.
        if (tv_status.getText().toString().equals("签到")) {
            TrainingApi.getInstAnce().getSineEnter(BASE_SESSION, new RequestCallBack<DataBean>() {
                @Override
                public void onSuccess(DataBean result) {
                    super.onSuccess(result);
                    showSnackBar(result.getMessage());
                    // The server message is shown either way; only status code "200" triggers a
                    // refresh, which updates the label and the boxes.
                    if (result.getStatusCode().equals("200")) {
                        getCoinCenter();
                    }
                }
            });
        }

    }

    @Override
    public void onCommentClick(int position) {
        // The adapter position is sent as the task argument; the balance and task list are then
        // fetched again whatever the result, and the server message is shown.
        TrainingApi.getInstAnce().getCoinTaskWeard(BASE_SESSION, position, new RequestCallBack<DataBean>() {
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
                getCoinCenter();
                showSnackBar(result.getMessage());
                getTaskCoin();
            }
        });
    }
}
