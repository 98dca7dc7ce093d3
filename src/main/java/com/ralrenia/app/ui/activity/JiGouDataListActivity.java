/*
 * Shows one list for a given organisation, chosen by the "type" and "jigouId" intent extras.
 * onCreate styles the title bar and offsets the root below the status bar, then setFragment picks
 * one fragment and title by type and places it in R.id.fragment_container. Types 100 to 105 map to
 * members, notices, knowledge, exhibitions, news feed and training. Any other type adds no
 * fragment and sets no title.
 */
package com.ralrenia.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.ui.fragment.ArtistItemFragment;
import com.ralrenia.app.ui.fragment.JGDongTaiFragment;
import com.ralrenia.app.ui.fragment.JGGongGaoFragment;
import com.ralrenia.app.ui.fragment.NewsListFragment;
import com.ralrenia.app.ui.fragment.StudyFragment;
import com.ralrenia.app.ui.fragment.ZhanLanFragment;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_jigou_data_list)
public class JiGouDataListActivity extends BaseActivity {

    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f).init();

        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);

        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        setFragment();
    }

    private void setFragment() {
        // Defaults to 0 when the extra is absent, which matches no branch, so the container stays
        // empty.
        int type = getIntent().getIntExtra("type", 0);
        // Null if the caller did not supply it. It is passed to the chosen fragment unchanged.
        String jigouId = getIntent().getStringExtra("jigouId");
        // Each branch sets its title and creates its fragment with getInstance(jigouId, type). It
        // then uses replace, so any fragment already in the container is removed, and commits.
        if(type == 100){
            tv_center_title.setText("成员");
            // Type 100 sets the title 成员 (members).
            ArtistItemFragment klDetailFragment = ArtistItemFragment.getInstance(jigouId, type);
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, klDetailFragment)
                    .commit();
        }else if(type == 101){
            tv_center_title.setText("公告");
            // Type 101 sets the title 公告 (notices).
            JGGongGaoFragment klDetailFragment = JGGongGaoFragment.getInstance(jigouId, type);
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, klDetailFragment)
                    .commit();
        }
        else if(type == 102){
            tv_center_title.setText("知识");
            // Type 102 sets the title 知识 (knowledge).
            NewsListFragment klDetailFragment = NewsListFragment.getInstance(jigouId, type);
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, klDetailFragment)
                    .commit();
        }
        else if(type == 103){
            tv_center_title.setText("展览");
            // Type 103 sets the title 展览 (exhibitions).
            ZhanLanFragment klDetailFragment = ZhanLanFragment.getInstance(jigouId, type);
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, klDetailFragment)
                    .commit();
        }
        else if(type == 104){
            tv_center_title.setText("动态");
            // Type 104 sets the title 动态 (news feed).
            JGDongTaiFragment klDetailFragment = JGDongTaiFragment.getInstance(jigouId, type);
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, klDetailFragment)
                    .commit();
        }
        else if(type == 105){
            tv_center_title.setText("培训");
            // Type 105 sets the title 培训 (training).
            StudyFragment klDetailFragment = StudyFragment.getInstance(jigouId, type);
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, klDetailFragment)
                    .commit();
        }

    }

    @Event({R.id.ib_left})
    private void getEvent(View view) {
        // The back button closes the activity.
        switch (view.getId()) {
            case R.id.ib_left:
                finish();
                break;
        }
    }
}
