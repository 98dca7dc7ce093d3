/*
 * Shows artists grouped by category, with one tab per category in a ViewPager. The category
 * request fills two parallel lists: list_tab holds the titles and list_fragment holds one
 * ArtistItemFragment per category. A leading tab with an empty code comes first. Only after both
 * lists are filled does initFragment attach the pager adapter and then link the tab layout to the
 * pager. The search button opens the search screen with selPosition 6.
 */
package com.ralrenia.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.ui.fragment.ArtistItemFragment;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.ArtistsCategoryBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_artist)
public class ArtistActivity extends BaseActivity {

    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.iv_base_right_seach)
    private ImageView iv_base_right_seach;
    @ViewInject(R.id.base_tablayout)
    private XTabLayout base_tablayout;
    @ViewInject(R.id.base_viewpager)
    private ViewPager base_viewpager;
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;


    /**
     * list_tab and list_fragment are parallel: the title at index i belongs to the fragment at
     * index i, and FollowAdapter reads both by the same position.
     */
    private List<String> list_tab = new ArrayList<>();
    private List<Fragment> list_fragment = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        tv_center_title.setText("艺术家");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        iv_base_right_seach.setVisibility(View.VISIBLE);
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        getAritistsCategory();

    }

    private void getAritistsCategory() {
        // The lists are emptied before the request, so a repeated call does not keep tabs from an
        // earlier response.
        list_tab.clear();
        list_fragment.clear();
        TrainingApi.getInstAnce().getArtistsCategory(new RequestCallBack<ArtistsCategoryBean>() {
            @Override
            public void onSuccess(ArtistsCategoryBean result) {
                super.onSuccess(result);
                if (result.getData() != null) {
                    List<ArtistsCategoryBean.DataList> dataList = result.getData().getDataList();
                    // The first entry uses an empty category code, added before any server
                    // category, so it always sits at position 0.
                    list_tab.add("全部");
                    list_fragment.add(ArtistItemFragment.getInstance("", 0));
                    for (int i = 0; i < dataList.size(); i++) {
                        ArtistsCategoryBean.DataList category = dataList.get(i);
                        list_tab.add(category.getName());
                        list_fragment.add(ArtistItemFragment.getInstance(category.getCode(), 0));
                    }
                    // Built only when the response has data. If the request fails or has no data,
                    // no adapter or tabs are set up.
                    initFragment();

                }
            }
        });
    }

    private void initFragment() {
        // The pager must get its adapter first, because the tab layout is linked to that pager and
        // takes its titles from the adapter's page titles.
        initViewpager();
        initTabLayout();
    }

    @Event({R.id.ib_left,R.id.rl_base_right})
    private void getEvent(final View v) {
        switch (v.getId()) {
            case R.id.ib_left:
                finish();
                break;
            case R.id.rl_base_right:
                startActivity(new Intent(this, SeachActivity.class).putExtra("selPosition", 6));
                break;
        }
    }
    /**
     * 初始化tablayout
     */
    private void initTabLayout() {
        for (int i = 0; i < list_tab.size(); i++) {
            // Adds one blank tab per title before linking the tab layout to the pager.
            base_tablayout.addTab(base_tablayout.newTab());
        }
        base_tablayout.setupWithViewPager(base_viewpager);
        base_tablayout.setTabGravity(XTabLayout.GRAVITY_FILL);
    }


    /**
     * 初始化viewpager
     */
    private void initViewpager() {
        FollowAdapter adapter = new FollowAdapter(getSupportFragmentManager());
        base_viewpager.setAdapter(adapter);
        // Keeps one page on each side of the current page alive.
        base_viewpager.setOffscreenPageLimit(1);
        base_viewpager.setCurrentItem(0);
        base_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Calls the selected fragment's onResume directly on each page switch, so its
                // resume logic also runs when its tab is chosen, not only on lifecycle events.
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
     * Reads the activity's live lists. The page count is the size of list_fragment, and titles
     * come from list_tab at the same index.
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
