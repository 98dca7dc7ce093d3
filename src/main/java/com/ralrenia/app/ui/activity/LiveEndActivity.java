/*
 * Shows the summary screen after a live session ends. The "isZhuBo" intent extra picks a host
 * panel or a viewer panel. The viewer panel shows the organizer's name, avatar and follow button,
 * and hides the share icon and time line. Two requests keyed by dataId then run: one fills the
 * time, count fields and share text, and the other fills a two-column recommendation grid. The
 * click handler closes the screen, shares once the share text has arrived, or toggles following.
 * It picks the follow call by subjectSourceType and reads the current follow state from the button
 * label.
 */
package com.ralrenia.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.adapter.LiveTuiJieListAdapter;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.StringNumToWan;
import com.ralrenia.app.utils.StringUtils;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.LiveEndDataBean;
import com.telvalio.base.been.LiveEndTuiJieListBean;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_live_end)
public class LiveEndActivity extends BaseActivity {

    @ViewInject(R.id.ll_zhubo)
    private LinearLayout ll_zhubo;
    @ViewInject(R.id.ll_user)
    private LinearLayout ll_user;
    @ViewInject(R.id.iv_avatar)
    private ImageView iv_avatar;
    @ViewInject(R.id.tv_name)
    private TextView tv_name;
    @ViewInject(R.id.tv_guanzhu_button)
    private TextView tv_guanzhu_button;
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    @ViewInject(R.id.tv_gzzs)
    private TextView tv_gzzs;
    @ViewInject(R.id.tv_xzfs)
    private TextView tv_xzfs;
    @ViewInject(R.id.tv_plrs)
    private TextView tv_plrs;
    @ViewInject(R.id.tv_time)
    private TextView tv_time;
    @ViewInject(R.id.iv_live_end_share)
    private ImageView iv_live_end_share;
    @ViewInject(R.id.rv_zuoye)
    private RecyclerView rv_zuoye;

    private int dataId;
    private String organId;
    /**
     * These stay null until the stats request succeeds; the share click checks shareName before
     * opening the dialog.
     */
    private String shareName, shareDsec, shareUrl;
    /**
     * 2901 selects initFriendJiGouNew for follow calls, and any other value selects initFriendNew;
     * the host path never reads the extra, so it keeps 2901.
     */
    private int subjectSourceType=2901;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields annotated with @ViewInject are null until this injection runs, so it must come
        // before ll_root is used on the next line.
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        ll_root.setPadding(0, BaseDate.getStatebarHeight(),0,0);
        // A missing extra gives 0, which then goes into both requests and the share path.
        dataId = getIntent().getIntExtra("dataId", 0);
        boolean isZhuBo = getIntent().getBooleanExtra("isZhuBo", false);

        if (isZhuBo){
            ll_zhubo.setVisibility(View.VISIBLE);
        }else {
            String organAvatar = getIntent().getStringExtra("organAvatar");
            String organName = getIntent().getStringExtra("organName");
            organId = getIntent().getStringExtra("organId");
            // Only 1 shows the followed label; any other value, including the default 0, shows the
            // follow label.
            int isFollow = getIntent().getIntExtra("isFollow", 0);
            subjectSourceType=getIntent().getIntExtra("subjectSourceType",2901);
            ll_user.setVisibility(View.VISIBLE);
            iv_live_end_share.setVisibility(View.GONE);
            tv_time.setVisibility(View.GONE);
            tv_name.setText(organName);
            tv_guanzhu_button.setText(isFollow == 1 ? "已关注" : "关注");
            GlideUtils.bigUserHead(LiveEndActivity.this,organAvatar,iv_avatar);
        }
        getZuoYeDetail();
    }

    private void getZuoYeDetail() {
        TrainingApi.getInstAnce().getLiveEndData(BASE_SESSION, dataId, new RequestCallBack<LiveEndDataBean>(this) {
            @Override
            public void onSuccess(LiveEndDataBean result) {
                super.onSuccess(result);
                // statusCode is compared as the string "200"; any other code shows the server
                // message, and the share fields stay empty.
                if (result.getStatusCode().equals("200")) {
                    LiveEndDataBean.DataEnteny data = result.getData();
                    // For example, start "10:00", end "11:30" and time 90 give "10:00～11:30
                    // 共计90分钟".
                    tv_time.setText(data.getStartAt() + "～" + data.getEndAt() + " 共计" + data.getTime() + "分钟");
                    tv_xzfs.setText(StringNumToWan.getNum(data.getFansCount()));
                    tv_gzzs.setText(StringNumToWan.getNum(data.getMemberCountr()));
                    tv_plrs.setText(StringNumToWan.getNum(data.getCommentCount()));
                    shareName = data.getCourseName();
                    shareDsec = data.getDescription();
                    shareUrl = data.getThumbnail();
                }else {
                    showSnackBar(result.getMessage());
                }
            }
        });

        // Sent right after the stats request without waiting for it, so the two callbacks can
        // arrive in either order.
        TrainingApi.getInstAnce().getLiveTuiJieList(BASE_SESSION, dataId, new RequestCallBack<LiveEndTuiJieListBean>(this) {
            @Override
            public void onSuccess(LiveEndTuiJieListBean result) {
                super.onSuccess(result);
                // If data is null, the grid gets no adapter; otherwise a new adapter and a
                // two-column layout manager are set on each response.
                if (result.getData() != null) {
                    List<LiveEndTuiJieListBean.DataList> dataLists = result.getData().getDataList();
                    LiveTuiJieListAdapter liveTuiJieListAdapter = new LiveTuiJieListAdapter(LiveEndActivity.this, dataLists);
                    rv_zuoye.setLayoutManager(HanMoUtils.getCantScrollGridManager(LiveEndActivity.this, 2));
                    rv_zuoye.setAdapter(liveTuiJieListAdapter);
                }
            }
        });
    }

    @Event(value = {R.id.iv_live_end,R.id.iv_live_end_share,R.id.tv_guanzhu_button})
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.iv_live_end:
                finish();
                break;
            case R.id.iv_live_end_share:
                if (!StringUtils.isEmpty(shareName)) {
                    // dataId is prefixed to fixed query parameters, so dataId 57 gives
                    // "57&type=4102&data_type=5&data_tpl=2".
                    bottomDialog(this, dataId + "&type=4102&data_type=5&data_tpl=2", shareName, shareDsec, shareUrl);
                }
                break;
            case R.id.tv_guanzhu_button:
                // The label "关注" means not yet following, so this tap follows at once and switches
                // the label.
                if (tv_guanzhu_button.getText().toString().trim().equals("关注")) {
                    if (subjectSourceType==2901){
                        initFriendJiGouNew(organId, true);
                    }else {
                        initFriendNew(organId, true);
                    }

                    tv_guanzhu_button.setText("已关注");
                } else {
                    // Unfollowing needs confirmation: the dialog's listener closes it, sends the
                    // unfollow call and resets the label to "关注".
                    guanZhuDialogDialog(LiveEndActivity.this, v -> {
                        photoDialogCancel();
                        if (subjectSourceType==2901){
                            initFriendJiGouNew(organId, false);
                        }else {
                            initFriendNew(organId, false);
                        }
                        tv_guanzhu_button.setText("关注");

                    });
                }
                break;
        }
    }
}
