package com.ralrenia.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrenia.app.R;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.activity.FavoriteListActivity;
import com.ralrenia.app.ui.activity.FeedBackActivity;
import com.ralrenia.app.ui.activity.JGDataActivity;
import com.ralrenia.app.ui.activity.JGSetActivity;
import com.ralrenia.app.ui.activity.JgGongGaoActivity;
import com.ralrenia.app.ui.activity.JgNeiRongFaBuActivity;
import com.ralrenia.app.ui.activity.JgNeiRongManagerActivity;
import com.ralrenia.app.ui.activity.JgShenHeActivity;
import com.ralrenia.app.ui.activity.JiGouUserManagerActivity;
import com.ralrenia.app.ui.activity.MessageActivity;
import com.ralrenia.app.ui.activity.MineFollowActivity;
import com.ralrenia.app.ui.activity.SettingActivity;
import com.ralrenia.app.ui.activity.TongZhiListActivity;
import com.ralrenia.app.ui.activity.UserOrJiGouActivity;
import com.ralrenia.app.ui.activity.WebJGHelpActivity;
import com.ralrenia.app.ui.base.BaseFragment;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.JumpToNewActivity;
import com.ralrenia.app.utils.LogUtil;
import com.ralrenia.app.utils.StringNumToWan;
import com.ralrenia.app.utils.StringUtils;
import com.hyphenate.chat.EMClient;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.JiGouDetailNumBean;

/**
 * The "我的" page of an organization admin (机构管理). The header shows the organization's name,
 * logo and follow / fans / publish / read counts; the menu opens the management screens, and the
 * count badges on it come from the same detail request (getJiGouDetailNum). Views and click
 * handlers are bound by JiGouManagerFragment_ViewBinding.
 */
public class JiGouManagerFragment extends BaseFragment {

    RelativeLayout iv_xiaoxi;
    ImageView iv_sixin;
    ImageView iv_mine_head;
    TextView tv_mine_name;
    TextView tv_xiaoxi;
    TextView tv_guanzhu;
    TextView tv_fensi;
    TextView tv_fabu;
    TextView tv_yuedu;
    TextView tv_xtgg;
    TextView tv_cygl;
    TextView tv_nrfb;
    TextView tv_shsx;
    TextView tv_nrgl;
    LinearLayout ll_cygl;
    LinearLayout ll_nrfb;
    LinearLayout ll_nrgl;
    LinearLayout ll_shsx;
    LinearLayout ll_xtgg;
    LinearLayout ll_jcsc;
    LinearLayout ll_jgsz;
    LinearLayout ll_kfbz;
    LinearLayout ll_yjfk;
    LinearLayout ll_sfqh;
    View vi_cygl;
    View vi_nrfb;
    View vi_nrgl;
    View vi_shsx;
    View vi_xtgg;
    View vi_jcsc;
    View vi_jgsz;

    // Filled by the detail request; "template" decides which home page goHome opens and stays null
    // until the first answer, so a tap before that does nothing.
    private String template;
    private int verifyStatus = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jigou_manager, null);
        ButterKnife.bind(this, view);
        // Top padding equal to the status bar height keeps the header from drawing under the
        // status bar, as on MineFragment.
        view.findViewById(R.id.ll_root).setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        LogUtil.i("----------------------------JiGouManagerFragment-------------------------------");
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every return, since the screens opened from here change the counts
        // (reviews, members, announcements, messages).
        BASE_SESSION = BaseDate.getLogin_token(getActivity());
        BASE_ORGANID = BaseDate.getLogin_organid(getActivity());
        getJiGouDetail();
    }

    private void getJiGouDetail() {
        TrainingApi.getInstAnce().getJiGouDetailNum(BASE_SESSION, new RequestCallBack<JiGouDetailNumBean>(getActivity()) {
            @Override
            public void onSuccess(JiGouDetailNumBean result) {
                super.onSuccess(result);
                // The view may be gone if the tab was switched to the normal page meanwhile.
                if (tv_mine_name == null) {
                    return;
                }
                if (!result.getStatusCode().equals("200")) {
                    showSnackBar(result.getMessage());
                    return;
                }
                JiGouDetailNumBean.DataEnteny data = result.getData();
                if (data == null) {
                    return;
                }
                template = data.getTemplate();
                verifyStatus = data.getVerifyStatus();
                tv_mine_name.setText(StringUtils.isEmpty(data.getName()) ? "" : data.getName());
                GlideUtils.bigUserHead(getActivity(), data.getAvatar(), iv_mine_head);
                tv_guanzhu.setText(StringNumToWan.getNum(data.getAttention()));
                tv_fensi.setText(StringNumToWan.getNum(data.getFans()));
                tv_fabu.setText(StringNumToWan.getNum(data.getReleaseCount()));
                tv_yuedu.setText(StringNumToWan.getNum(data.getViewCount()));

                // The message badge adds the chat SDK's local unread count, as MineFragment does.
                int localCount = EMClient.getInstance().chatManager().getUnreadMessageCount();
                setBadge(tv_xiaoxi, data.getUnReadCount() + localCount);
                setBadge(tv_xtgg, data.getAnnouncementCount());
                setBadge(tv_cygl, data.getMemberCount());
                setBadge(tv_shsx, data.getApplicationCount());
                setBadge(tv_nrfb, data.getUnreleaseCount());
                setBadge(tv_nrgl, data.getReleaseCount());
            }
        });
    }

    /**
     * Shows the count (capped by getNum99) when it is above 0, and hides the badge otherwise.
     */
    private void setBadge(TextView tv, int count) {
        if (count > 0) {
            tv.setVisibility(View.VISIBLE);
            tv.setText(StringNumToWan.getNum99(count));
        } else {
            tv.setVisibility(View.GONE);
        }
    }

    void message(View v) {
        if (isLogin(getActivity())) {
            startActivity(new Intent(getActivity(), MessageActivity.class));
        }
    }

    void tongzhi(View v) {
        if (isLogin(getActivity())) {
            startActivity(new Intent(getActivity(), TongZhiListActivity.class));
        }
    }

    //成员管理
    void userManager(View v) {
        startActivity(new Intent(getActivity(), JiGouUserManagerActivity.class));
    }

    //内容发布
    void neiRongFaBu(View v) {
        startActivity(new Intent(getActivity(), JgNeiRongFaBuActivity.class));
    }

    //内容管理
    void neiRongManager(View v) {
        startActivity(new Intent(getActivity(), JgNeiRongManagerActivity.class));
    }

    //审核事项
    void shenHe(View v) {
        startActivity(new Intent(getActivity(), JgShenHeActivity.class));
    }

    //公告
    void gongGao(View v) {
        startActivity(new Intent(getActivity(), JgGongGaoActivity.class));
    }

    //收藏
    void collect(View v) {
        startActivity(new Intent(getActivity(), FavoriteListActivity.class));
    }

    //机构设置: the settings screen blocks the info form while the organization is under review.
    void setJGDetail(View v) {
        startActivity(new Intent(getActivity(), JGSetActivity.class).putExtra("verifyStatus", verifyStatus));
    }

    //客服帮助
    void helpJG(View v) {
        startActivity(new Intent(getActivity(), WebJGHelpActivity.class));
    }

    //意见反馈
    void opinion(View v) {
        startActivity(new Intent(getActivity(), FeedBackActivity.class));
    }

    //身份切换
    void setshenfen(View v) {
        startActivity(new Intent(getActivity(), UserOrJiGouActivity.class));
    }

    void sfqh(View v) {
        startActivity(new Intent(getActivity(), UserOrJiGouActivity.class));
    }

    //数据: the publish count, the read count and "more" all open the data analysis screen.
    void faBuNum(View v) {
        startActivity(new Intent(getActivity(), JGDataActivity.class));
    }

    void yueDuNum(View v) {
        startActivity(new Intent(getActivity(), JGDataActivity.class));
    }

    void moreData(View v) {
        startActivity(new Intent(getActivity(), JGDataActivity.class));
    }

    //机构主页
    void goHome(View v) {
        if (template == null || StringUtils.isEmpty(BASE_ORGANID)) {
            return;
        }
        JumpToNewActivity.goJiGouHome(getActivity(), BASE_ORGANID, template);
    }

    // Follows and fans of the organization use subject type 2901, as on the organization home pages.
    void follow(View v) {
        startActivity(new Intent(getActivity(), MineFollowActivity.class).putExtra("currentItem", 0).putExtra("user_id", BASE_ORGANID).putExtra("subject_type", 2901));
    }

    void fans(View v) {
        startActivity(new Intent(getActivity(), MineFollowActivity.class).putExtra("currentItem", 1).putExtra("user_id", BASE_ORGANID).putExtra("subject_type", 2901));
    }

    void set(View v) {
        startActivity(new Intent(getActivity(), SettingActivity.class));
    }
}
