/*
 * Shows three tabs of ZuoPingJiFragment pages and an add button whose effect depends on isAdd,
 * which is set from outside through setIsAdd. onCreate fills the titles and initFragment builds
 * the fragments, the pager and then the tab bar. On each resume the static Constant.NEW_ZPJ_STATUS
 * can move the pager to a given tab, and onDestroy resets that flag and Constant.UPDATE_ZUOPINGJI
 * so the next instance starts from zero.
 */
package com.ralrenia.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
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
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.ui.fragment.ZuoPingJiFragment;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_my_zhanting)
public class MyZuoPingJiActivity extends BaseActivity {

    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;

    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;

    @ViewInject(R.id.base_tablayout)
    private XTabLayout base_tablayout;

    @ViewInject(R.id.base_viewpager)
    private ViewPager base_viewpager;

    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;

    private List<String> list_tab=new ArrayList<>();

    private List<Fragment> list_fragment=new ArrayList<>();

    /**
     * Index of the page shown; updated on each selection and used as the starting page when
     * initViewpager runs.
     */
    private int currentItem=0;

    /**
     * Never assigned in this class, so every fragment gets the empty string.
     */
    private String zhanting_id="";

    /**
     * 0 until setIsAdd is called; 1 lets the add button open ZuoPingJiNewActivity, 2 shows a limit
     * message, and any other value makes the button do nothing.
     */
    private int isAdd=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);

        ImmersionBar.with(this).statusBarDarkFont(true,0.2f).init();

        tv_center_title.setText("作品集");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        ll_root.setPadding(0, BaseDate.getStatebarHeight(),0,0);

        // Titles must stay in the same order as the fragments that initFragment creates.
        list_tab.add("已发布");
        list_tab.add("未通过");
        list_tab.add("草稿");

        initFragment();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after onCreate, so this jump overrides the starting page; e.g. status 1
        // shows the third tab (index 2) and status 2 the first. The flag is cleared only in
        // onDestroy, so every resume reapplies the jump until then.
        if (Constant.NEW_ZPJ_STATUS == 1){
            base_viewpager.setCurrentItem(2);
        }else if (Constant.NEW_ZPJ_STATUS == 2){
            base_viewpager.setCurrentItem(0);
        }
    }


    @Event(value = {R.id.ib_left, R.id.tv_add_zuoping})
    private void getEvent(View view){
        switch (view.getId()){
            case R.id.ib_left:
                finish();
                break;
            case R.id.tv_add_zuoping:
                // The button's action depends on the current isAdd value; while it is still 0 the
                // tap is ignored.
                if (isAdd==1){
                    startActivity(new Intent(MyZuoPingJiActivity.this, ZuoPingJiNewActivity.class));
                }else if (isAdd==2){
                    showSnackBar("作品集数量已达上限");
                }
                break;
        }
    }

    public void initFragment() {
        // Clearing first means a repeated call rebuilds three fragments instead of adding three
        // more.
        list_fragment.clear();

        // Fragments are paired with titles by index: codes 2, 0 and 4 go to the first, second and
        // third tabs, all with the same zhanting_id and 1.
        list_fragment.add(ZuoPingJiFragment.getInstance(zhanting_id,1,2));
        list_fragment.add(ZuoPingJiFragment.getInstance(zhanting_id,1,0));
        list_fragment.add(ZuoPingJiFragment.getInstance(zhanting_id,1,4));

        initViewpager();
        initTabLayout();
    }

    private void initTabLayout() {
        for (int i = 0; i < list_tab.size();i++){
            base_tablayout.addTab(base_tablayout.newTab());
        }
        base_tablayout.setupWithViewPager(base_viewpager);
        base_tablayout.setTabGravity(XTabLayout.GRAVITY_FILL);
    }

    private void initViewpager() {
        FollowAdapter adapter=new FollowAdapter(getSupportFragmentManager());
        base_viewpager.setAdapter(adapter);
        // The limit equals the tab count, 3, so all three pages stay alive.
        base_viewpager.setOffscreenPageLimit(list_tab.size());//全部被缓存
        base_viewpager.setCurrentItem(currentItem);
        base_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Record the position before calling the fragment, so currentItem matches the page
                // shown.
                currentItem=position;
                list_fragment.get(position).onResume();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void setIsAdd(int isAdd) {
        this.isAdd = isAdd;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // These are static values, so they would outlive this activity; resetting them here keeps
        // the next instance from starting on a tab chosen for this one.
        Constant.UPDATE_ZUOPINGJI=false;
        Constant.NEW_ZPJ_STATUS = 0;
    }

    /**
     * Serves list_fragment and list_tab by position; getCount uses list_fragment, so list_tab
     * needs at least as many titles.
     */
    private class FollowAdapter extends FragmentPagerAdapter {

        public FollowAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int i) {
            return list_fragment.get(i);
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
