/*
 * Hosts two tabs, match information and the user's works, in a ViewPager with a tab strip, under a
 * title taken from Constant.GAME_TITLE. Intent extras choose the starting page ("currentItem") and
 * whether to show the share-success prompt ("share"). Tab titles and fragments are kept in
 * parallel lists whose indexes must stay aligned, because FollowAdapter reads titles from one and
 * pages from the other. Back navigation depends on Constant.EDIT_FLAG: when it is set only this
 * screen closes, otherwise every activity except MainTabActivity is finished.
 */
package com.ralrenia.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.ralrenia.app.R;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.ui.fragment.GameMyOverFragment;
import com.ralrenia.app.ui.fragment.GameXinXiOverFragment;
import com.ralrenia.app.utils.AppManagerUtil;
import com.ralrenia.app.utils.DialogShareSuccess;

import java.util.ArrayList;
import java.util.List;

public class GameMyActivity extends BaseActivity {


    @BindView(R.id.base_tablayout)
    XTabLayout base_tablayout;
    @BindView(R.id.base_viewpager)
    ViewPager base_viewpager;
    @BindView(R.id.tv_center_title)
    TextView tv_center_title;
    @BindView(R.id.ph_actionbar)
    RelativeLayout ph_actionbar;

    /**
     * Tab titles, index-aligned with list_fragment; getPageTitle reads this list while getCount
     * uses the fragment list, so both must be the same size.
     */
    private List<String> list_tab = new ArrayList<>();
    private List<Fragment> list_fragment = new ArrayList<>();
    /**
     * Starting page index, 0 unless the Intent supplies currentItem; it is applied in
     * initViewpager after the adapter is set.
     */
    private int currentItem=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_my,false);
        ButterKnife.bind(this);
        ph_actionbar.setVisibility(View.VISIBLE);
        initHead();
        if(getIntent().hasExtra("currentItem")){
            currentItem=getIntent().getIntExtra("currentItem",0);
        }
        // GameEnterActivity sends share=true after the user shares, which shows the success prompt
        // here.
        if(getIntent().hasExtra("share")){
            if (getIntent().getBooleanExtra("share", false)) {
                DialogShareSuccess.Tishi(this);
            }
        }
        // Titles must be added before initFragment, because the adapter created there serves page
        // titles from this list.
        list_tab.add("比赛信息");
        list_tab.add("我的作品");
        initFragment();
    }
    @Override
    public void onBackPressed() {
        if(Constant.EDIT_FLAG){
            finish();
        }else {
            AppManagerUtil.getAppManager().finishAllActivityExcept(MainTabActivity.class);
        }
    }

    @OnClick(R.id.ib_left)
    void back(View view) {
        onBackPressed();
    }
    @OnClick(R.id.iv_base_right)
    void share(View view) {
        // Sharing is skipped while VOTE_ID is 0; otherwise the share target is the vote id
        // followed by fixed type and vote_id parameters.
        if(Constant.VOTE_ID==0){
            return;
        }
        bottomDialog(this, Constant.VOTE_ID + "&type=1401&vote_id=" + Constant.VOTE_ID_ID, Constant.SHARE_VOTE_TITLE,
                Constant.SHARE_VOTE_DES, "https://img.artshare.example/huodong/img/NVhFTWl/wxshareimg01.png.90x90.png");

    }


    private void initHead() {
        tv_center_title.setText(Constant.GAME_TITLE);
    }
    private void initFragment() {
        list_fragment.clear();
        list_fragment.add(new GameXinXiOverFragment());
        list_fragment.add(new GameMyOverFragment());
        initViewpager();
        initTabLayout();
    }
    /**
     * Adds one tab per title and then links the strip to the pager, so initViewpager must already
     * have set the adapter.
     */
    private void initTabLayout() {
        for (int i = 0; i < list_tab.size(); i++) {
            base_tablayout.addTab(base_tablayout.newTab());
        }
        base_tablayout.setupWithViewPager(base_viewpager);
        base_tablayout.setTabGravity(XTabLayout.GRAVITY_FILL);
    }

    private void initViewpager() {
        FollowAdapter adapter = new FollowAdapter(getSupportFragmentManager());
        base_viewpager.setAdapter(adapter);
        // Keeps one page on each side alive, so with two pages both fragments stay created.
        base_viewpager.setOffscreenPageLimit(1);
        base_viewpager.setCurrentItem(currentItem);
        base_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Calls the selected fragment's onResume directly on every page change, in
                // addition to the lifecycle calls the FragmentManager makes.
                list_fragment.get(position).onResume();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    /**
     * Serves the fragment instances created once in initFragment, so each position always returns
     * the same fragment object.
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
            return list_fragment.size();
        }
    }
}
