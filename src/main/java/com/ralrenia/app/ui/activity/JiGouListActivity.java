/*
 * Hosts a JiGouFragment that lists organizations, under the title "机构" with a search button.
 * onCreate reads an optional FRAGMENT_TYPE extra and adds the fragment only on first creation,
 * passing the type and the "user_id" extra. Clicks either close the page or open SeachActivity.
 */
package com.ralrenia.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.ToolBarActivity;
import com.ralrenia.app.ui.fragment.JiGouFragment;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_jigou_list)
public class JiGouListActivity extends ToolBarActivity {


    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;

    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;

    @ViewInject(R.id.ll_root)
    private LinearLayout ph_actionbar;

    @ViewInject(R.id.iv_base_right_seach)
    private ImageView iv_base_right_seach;

    /**
     * Stays 0 when the intent has no FRAGMENT_TYPE extra. The default of 1 below applies only if
     * the key is present but does not hold an int.
     */
    private int FRAGMENT_TYPE=0;

  @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true,0.2f).init();

      tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
      ib_left.setImageResource(R.drawable.back_icon);
      ph_actionbar.setPadding(0, BaseDate.getStatebarHeight(),0,0);


      tv_center_title.setText("机构");
      iv_base_right_seach.setVisibility(View.VISIBLE);

      if(getIntent().hasExtra("FRAGMENT_TYPE")){
          FRAGMENT_TYPE=getIntent().getIntExtra("FRAGMENT_TYPE",1);

      }



      // After a recreation the fragment manager restores the earlier fragment itself, so adding it
      // again here would stack a second copy in the container.
      if (savedInstanceState == null) {
          setFragment();
      }

    }

    private void setFragment() {

      String user_id = getIntent().getStringExtra("user_id");

        // The fragment gets the type read in onCreate and the "user_id" extra, which may be null
        // if the caller did not set it.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, JiGouFragment.getInstance(FRAGMENT_TYPE,user_id)).commit();
    }

    /**
     * xUtils routes clicks on both ids to this method.
     */
    @Event({
            R.id.ib_left,
            R.id.rl_base_right,

    })
    private void getEvent(View v) {

        switch (v.getId()){

            case R.id.ib_left:
                finish();

                break;
            // The search page is opened with selPosition 7.
            case R.id.rl_base_right:
                //搜索
                startActivity(new Intent(JiGouListActivity.this, SeachActivity.class)
                .putExtra("selPosition",7));


                break;


        }

    }



    @Override
    protected void onResume() {
        super.onResume();


    }

    @Override
    protected void onPause() {
        super.onPause();

    }

}
