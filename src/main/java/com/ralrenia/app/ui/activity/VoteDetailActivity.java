/*
 * Shows the details of one vote entry and lets a signed-in user vote for it or share it. onCreate
 * reads vote_id from the intent and calls getZuoPingDetail. That call fills the header views and
 * turns the whole response into JSON, which both VotetemFragment pages build from. A second tab
 * bar, base_tablayout_sec, is bound to the same pager and appears only after onScroll reports an
 * offset greater than the height of ll_beijin. Voting posts through setVote and opens a result
 * dialog; a "200" reply also reloads the details so the vote count updates.
 */
package com.ralrenia.app.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.Gson;
import com.ralrenia.app.R;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.ui.fragment.VotetemFragment;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.LogUtil;
import com.ralrenia.app.view.AutoHeightViewPager;
import com.ralrenia.app.view.CircleImageView;
import com.ralrenia.app.view.DialogUtil;
import com.ralrenia.app.view.ScrollViewExtend;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.DataBean;
import com.telvalio.base.been.VoteDetailBean;

import java.util.ArrayList;
import java.util.List;

public class VoteDetailActivity extends BaseActivity implements ScrollViewExtend.OnScrollListener {
    @BindView(R.id.tv_center_title)
    TextView tv_center_title;
    @BindView(R.id.base_viewpager)
    AutoHeightViewPager base_viewpager;
    @BindView(R.id.base_tablayout)
    XTabLayout base_tablayout;
    @BindView(R.id.base_tablayout_sec)
    XTabLayout base_tablayout_sec;
    @BindView(R.id.sle_vote)
    ScrollViewExtend sle_vote;
    @BindView(R.id.ll_beijin)
    LinearLayout ll_beijin;
    @BindView(R.id.civ_user_head)
    CircleImageView civ_user_head;
    @BindView(R.id.tv_bianhao)
    TextView tv_bianhao;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_group)
    TextView tv_group;
    @BindView(R.id.tv_toupiao)
    TextView tv_toupiao;


    /**
     * Tab titles, one per page; FollowAdapter takes its count from list_fragment but its titles
     * from here, so the two lists must stay the same length.
     */
    private List<String> list_tab=new ArrayList<>();
    private List<Fragment> list_fragment = new ArrayList<>();
    /**
     * Id from the intent, used to load the details and in the vote and share requests; it stays 0
     * if the intent has no vote_id extra.
     */
    private int vote_id=0;
    /**
     * Vote id from the detail response; while it is 0 the details have not loaded, and both voting
     * and sharing return without doing anything.
     */
    private int toupiao_id=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the two-argument setContentView overload from BaseActivity; the views must exist
        // before ButterKnife.bind on the next line.
        setContentView(R.layout.activity_vote_detail, false);
        ButterKnife.bind(this);
        initHead();
        base_tablayout.setBackgroundColor(getResources().getColor(R.color.hm_color_f5f5f5));
        base_tablayout_sec.setBackgroundColor(getResources().getColor(R.color.hm_color_f5f5f5));
        // Scroll offsets arrive in onScroll, which shows or hides the second tab bar.
        sle_vote.setScrollViewListener(this);

        if(getIntent().hasExtra("vote_id")){
            vote_id = getIntent().getIntExtra("vote_id", 0);
        }
        // Two fixed titles, matching the two fragments created in initFragment.
        list_tab.add("作品1");
        list_tab.add("作品2");
        getZuoPingDetail();

    }

    /**
     * 获取作品详情
     */
    private void getZuoPingDetail() {
        TrainingApi.getInstAnce().getVoteDetail(BASE_SESSION, vote_id, new RequestCallBack<VoteDetailBean>() {
            @Override
            public void onSuccess(VoteDetailBean result) {
                super.onSuccess(result);
                // With null data nothing is updated and no fragments are created.
                if(null!=result.getData()){
                    VoteDetailBean.DataEntity data = result.getData();
                      toupiao_id = data.getVoteId();
                    Gson gson=new Gson();
                    // The whole response, not just its data part, is passed to the fragments as a
                    // JSON string.
                    String json = gson.toJson(result);

                    initFragment(json);
                    //更新头像
                    GlideUtils.bigUserHead(VoteDetailActivity.this, data.getAvatar(), civ_user_head);
                    tv_name.setText(data.getName());
                    tv_group.setText(data.getGroupName());
                    tv_bianhao.setText("参赛编号:" + data.getNo());

                    // isVote 0 picks the first label and any other value picks the second, both
                    // carrying the count; the check below then swaps either for the plain label
                    // when count is 0, so isVote 1 with count 0 shows the plain label.
                    if(data.getIsVote() == 0){
                        tv_toupiao.setText("投票(已有" + data.getCount() + "票)");
                    }else{
                        tv_toupiao.setText("已投票(已有" + data.getCount() + "票)");
                    }

                    if(data.getCount() == 0){
                        tv_toupiao.setText("投票");
                    }
                }
            }
        });
    }

    @OnClick(R.id.ib_left)
    void back(View view){
        onBackPressed();
    }

    @OnClick(R.id.tv_toupiao)
    void toupiao(View view){
        // Returns quietly if isLogin from BaseActivity reports no login, or if toupiao_id has not
        // been filled by the details yet.
        boolean aLogin = isLogin(this);
        if(!aLogin)return;
        if(toupiao_id==0)return;
        // Every vote request from here passes the constant 1031 between vote_id and toupiao_id.
        TrainingApi.getInstAnce().setVote(BASE_SESSION, vote_id,1031, toupiao_id, new RequestCallBack<DataBean>(){
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
                String statusCode = result.getStatusCode();
                // The dialog opens for every reply; only its icon and whether the details are
                // reloaded depend on the status code.
                showVoteDialog(statusCode,result.getMessage());
            }
        });

    }

    private void showVoteDialog(String statusCode,String message) {
        View v = View.inflate(this, R.layout.dialog_vote_tishi, null);
        final Dialog mDialog = DialogUtil.getInstance().setDialogStyle(v, this);
        mDialog.show();
        //消息
        TextView tv_dialog_message = (TextView) v.findViewById(R.id.tv_dialog_message);
        //图标
        ImageView iv_toupiao= (ImageView) v.findViewById(R.id.iv_toupiao);

        tv_dialog_message.setText(message);
        // On "200" the details are requested again, which recreates the fragments and refreshes
        // the vote label with the new count.
        if(statusCode.equals("200")){
            //改变查看票数
            getZuoPingDetail();
            iv_toupiao.setImageResource(R.drawable.vip_toupiao_duigou);
        }else{
            iv_toupiao.setImageResource(R.drawable.vip_toupiao_cuowu);
        }
        TextView iv_close = (TextView) v.findViewById(R.id.btn_dialog_negative);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.cancel();
            }
        });
    }

    @OnClick(R.id.tv_share)
    void share(View view){
        if(toupiao_id==0)return;
        // Builds the share parameter from vote_id, the fixed type 1401 and toupiao_id; for
        // example, vote_id 12 and toupiao_id 7 give "12&type=1401&vote_id=7".
        String shereUrl=vote_id + "&type=1401&vote_id=" + toupiao_id;
        bottomDialog(this, shereUrl, Constant.SHARE_VOTE_TITLE, Constant.SHARE_VOTE_DES, "https://img.vote-share.example/huodong/img/NVhFTWl/wxshareimg01.png.90x90.png");
    }

    /**
     * 初始化头部
     */
    private void initHead() {
        tv_center_title.setText(Constant.GAME_TITLE);
    }

    /**
     * 初始化碎片
     */
    private void initFragment(String json) {
        // Clearing first makes a reload replace both pages instead of appending to them; both
        // pages get the same JSON and differ only by index 0 or 1.
        list_fragment.clear();
        list_fragment.add(VotetemFragment.getInstance(0, json,base_viewpager));
        list_fragment.add(VotetemFragment.getInstance(1, json,base_viewpager));
        initViewpager();
        initTabLayout();
    }
    private void initTabLayout() {
        // Both tab bars get one tab per title and are bound to the same ViewPager, so both track
        // the pager's current page.
        for (int i = 0; i <list_tab.size() ; i++) {
            base_tablayout.addTab(base_tablayout.newTab());
            base_tablayout_sec.addTab(base_tablayout_sec.newTab());
        }
        base_tablayout.setupWithViewPager(base_viewpager);
        base_tablayout_sec.setupWithViewPager(base_viewpager);
        base_tablayout.setTabGravity(XTabLayout.GRAVITY_FILL);
        base_tablayout_sec.setTabGravity(XTabLayout.GRAVITY_FILL);
    }

    private void initViewpager() {
        FollowAdapter followAdapter = new FollowAdapter(getSupportFragmentManager());
        base_viewpager.setAdapter(followAdapter);
        // Keeps one page on each side of the current page alive; with two pages, both stay
        // created.
        base_viewpager.setOffscreenPageLimit(1);
        base_viewpager.setCurrentItem(0);
        // Sizes the AutoHeightViewPager for page 0 now; the listener below does the same for each
        // newly selected page.
        base_viewpager.resetHeight(0);
        base_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                base_viewpager.resetHeight(position);
                Fragment fragment = list_fragment.get(position);
                // On every page selection the selected fragment's onResume is called directly, on
                // top of the calls the lifecycle itself makes.
                fragment.onResume();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    /**
     * Pager adapter backed by list_fragment: the page count and pages come from that list, the
     * titles from list_tab.
     */
    private class FollowAdapter extends FragmentPagerAdapter {
        public FollowAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public Fragment getItem(int position) {
            return list_fragment.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return list_tab.get(position);
        }

        @Override
        public int getCount() {
            return  list_fragment.size();
        }
    }


    @Override
    public void onScroll(int h) {
        // Compares the scroll offset h with the header block's height; if ll_beijin is 400 px
        // tall, h 401 shows the second tab bar and h 400 hides it.
        int height = ll_beijin.getHeight();
        LogUtil.e(""+h+height);
        if(h>height){
            base_tablayout_sec.setVisibility(View.VISIBLE);
        }else{
            base_tablayout_sec.setVisibility(View.GONE);
        }
    }

}
