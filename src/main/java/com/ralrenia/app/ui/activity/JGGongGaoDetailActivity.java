/*
 * Shows the detail of one announcement, chosen by the "dataId" extra, and offers withdraw, edit
 * and republish actions on it. onCreate stores the id and then calls getDetail. getDetail picks
 * one of two detail requests by the "isJG" extra and fills the title, time, publisher and body
 * views from the response. Only the organization request also switches between the withdraw button
 * and the draft action row by verification status. Both requests keep isInside and isAuthorization
 * for the edit screen. Withdraw and republish each ask for confirmation, send a request with the
 * same id, and close the screen when the status code is "200".
 */
package com.ralrenia.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.StringUtils;
import com.ralrenia.app.view.advancedtextview.SelectableTextView;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.DataBean;
import com.telvalio.base.been.JGGongGaoDetailBean;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 公告 发布 草稿 详情
 */
@ContentView(R.layout.activity_jg_gonggao_detail)
public class JGGongGaoDetailActivity extends BaseActivity {


    /**
     * Root layout that gets a top padding equal to the status bar height in onCreate, so the
     * content starts below the immersive status bar set up by ImmersionBar.
     */
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;

    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.tv_time)
    private TextView tv_time;
    @ViewInject(R.id.tv_title)
    private TextView tv_title;
    @ViewInject(R.id.tv_jieshao)
    private SelectableTextView tv_jieshao;
    @ViewInject(R.id.tv_fabu_ren)
    private TextView tv_fabu_ren;
    @ViewInject(R.id.tv_chehui)
    private TextView tv_chehui;
    @ViewInject(R.id.ll_caogao)
    private LinearLayout ll_caogao;


    /**
     * Flags copied from the detail response and forwarded to the edit screen; the initial 0 and 1
     * are what gets forwarded if edit is tapped before a detail response has arrived.
     */
    private int isInside = 0;
    private int isAuthorization = 1;
    /**
     * Announcement id shared by the detail, withdraw, republish and edit paths; it stays 0 when
     * the intent carries no "dataId".
     */
    private int dataId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        tv_center_title.setText("详情");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        // Must be read before getDetail, because both detail requests take dataId from this field
        // rather than as an argument.
        dataId = getIntent().getIntExtra("dataId", 0);
        getDetail();
    }

    private void getDetail() {
        // Read from the intent on each call; absent means false, so the home detail request is
        // used by default.
        boolean isJG = getIntent().getBooleanExtra("isJG", false);

        if (isJG) {
            TrainingApi.getInstAnce().getJGGongGaoDetail(BASE_SESSION, BASE_ORGANID, dataId, new RequestCallBack<JGGongGaoDetailBean>() {
                @Override
                public void onSuccess(JGGongGaoDetailBean result) {
                    super.onSuccess(result);

                    // With no data object the views keep their layout contents and the two flags
                    // keep their current values.
                    if (result.getData() != null) {
                        JGGongGaoDetailBean.DataEnteny data = result.getData();
                        tv_jieshao.setText(data.getContent());
                        tv_fabu_ren.setText("发布人：" + data.getIssuer());
                        tv_time.setText(data.getCreatedAt());
                        tv_title.setText(data.getTitle());
                        isInside = data.getIsInside();
                        isAuthorization = data.getIsAuthorization();
                        // Status 2 shows only the withdraw button and status 4 shows only the
                        // draft row; any other status, for example 3, leaves both views as the
                        // layout declared them.
                        if (data.getVerifyStatus() == 2) {
                            tv_chehui.setVisibility(View.VISIBLE);
                            ll_caogao.setVisibility(View.GONE);
                        } else if (data.getVerifyStatus() == 4) {
                            ll_caogao.setVisibility(View.VISIBLE);
                            tv_chehui.setVisibility(View.GONE);
                        }
                    }

                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                }
            });
        } else {
            // Home variant: sends no organization id and never changes the visibility of the
            // withdraw button or the draft row.
            TrainingApi.getInstAnce().getJGHomeGongGaoDetail(BASE_SESSION, dataId, new RequestCallBack<JGGongGaoDetailBean>() {
                @Override
                public void onSuccess(JGGongGaoDetailBean result) {
                    super.onSuccess(result);

                    if (result.getData() != null) {
                        JGGongGaoDetailBean.DataEnteny data = result.getData();
                        tv_jieshao.setText(data.getContent());
                        tv_fabu_ren.setText("发布人：" + data.getIssuer());
                        tv_time.setText(data.getCreatedAt());
                        tv_title.setText(data.getTitle());
                        isInside = data.getIsInside();
                        isAuthorization = data.getIsAuthorization();
                    }

                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                }
            });
        }

    }

    /**
     * xUtils routes clicks on these four view ids to this method; ids not listed here never reach
     * it.
     */
    @Event({R.id.ib_left, R.id.tv_chehui, R.id.tv_yichu, R.id.tv_rest})
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.ib_left:
                finish();
                break;
            case R.id.tv_chehui:
                dialog(JGGongGaoDetailActivity.this, "您确定要撤回该条公告吗？", v -> {
                    dialogCancel();
                    chexiao();
                });
                break;
            case R.id.tv_yichu:

                // The edit screen is filled from the text currently shown, not from a stored
                // response, so it gets whatever the detail request last displayed.
                String title = tv_title.getText().toString().trim();
                String content = tv_jieshao.getText().toString().trim();
                // An empty title, for example while the views are still unfilled, makes the tap do
                // nothing.
                if (StringUtils.isEmpty(title)) {
                    return;
                }
                // Opens the publish screen with the same id plus the shown text and both flags, so
                // the edit works on this announcement.
                startActivity(new Intent(this, JGFaBuGongGaoActivity.class)
                        .putExtra("dataId", dataId)
                        .putExtra("content", content)
                        .putExtra("isAuthorization", isAuthorization)
                        .putExtra("isInside", isInside)
                        .putExtra("title", title)
                );
                break;
            case R.id.tv_rest:
                dialog(JGGongGaoDetailActivity.this, "您确定发布吗？", v -> {
                    dialogCancel();
                    repulish();
                });
                break;


        }
    }


    /**
     * 重新发布
     */
    private void repulish() {
        // Runs only after the confirmation dialog is accepted. The message is shown whatever the
        // outcome, and the screen closes only on status code "200".
        TrainingApi.getInstAnce().republishJGGongGaoDetail(BASE_SESSION, BASE_ORGANID, dataId, new RequestCallBack<DataBean>() {
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
                showSnackBar(result.getMessage());
                if (result.getStatusCode().equals("200")) {
                    finish();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

    /**
     * 撤销
     */
    private void chexiao() {
        // Same flow as republish against the withdraw request: show the message, then close only
        // on "200".
        TrainingApi.getInstAnce().cheHuiJGGongGaoDetail(BASE_SESSION, BASE_ORGANID, dataId, new RequestCallBack<DataBean>() {
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
                showSnackBar(result.getMessage());
                if (result.getStatusCode().equals("200")) {
                    finish();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }
}
