/*
 * Shows a swipeable set of images, one PreviewFragment per entry of list_image, opening on the
 * page given by the position extra. All inputs arrive as intent extras read in onCreate; optional
 * titles follow the shown page and an optional id list turns on a details button. The page change
 * listener keeps sel_position in step with the visible page, which the details button uses to pick
 * an id, and shows a toast when the user drags against the first or last page.
 */
package com.ralrenia.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrenia.app.R;
import com.ralrenia.app.ui.base.ToolBarActivity;
import com.ralrenia.app.ui.fragment.PreviewFragment;

import java.util.ArrayList;
import java.util.List;

public class PreviewActivity extends ToolBarActivity {
    /**
     * ButterKnife wires this through PreviewActivity_ViewBinding when ButterKnife.bind runs; the
     * left header button closes the screen.
     */
    @OnClick(R.id.rl_base_left)
    void back(View view){
        this.finish();
    }
    @BindView(R.id.vp_preview)
    ViewPager vp_preview;
    @BindView(R.id.tv_base_right)
    TextView tv_base_right;
    @BindView(R.id.tv_artistwork_name)
    TextView tv_artistwork_name;
    @BindView(R.id.tv_base_tittle)
    TextView tv_base_tittle;
    @BindView(R.id.rl_base_right_text)
    RelativeLayout rl_base_right_text;
    private String per_title,user_id;
    private List<Fragment> list_fragment = new ArrayList<>();
    private List<String> list_image = new ArrayList<>();
    private List<String> list_id = new ArrayList<>();
    private List<String> list_title = new ArrayList<>();
    /**
     * position is the opening page from the intent; sel_position then follows the page currently
     * shown.
     */
    private int position=0,sel_position=0;
    /**
     * True only while the user is dragging, so edge hints come from drags and not from settling or
     * programmatic scrolls.
     */
    private boolean isDragPage =false;
    /**
     * Last shown toast, kept so it can be cancelled before a new one appears.
     */
    private Toast toast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_pic);
        ButterKnife.bind(this);
        if (getIntent().hasExtra("per_title")) {
            per_title = getIntent().getStringExtra("per_title");
            tv_base_tittle.setText(per_title);
        }
        if (getIntent().hasExtra("user_id")) {
            user_id = getIntent().getStringExtra("user_id");
        }
        if (getIntent().hasExtra("list_image")) {
            list_image = getIntent().getStringArrayListExtra("list_image");
        }
        // The details button is made visible only when ids are supplied; each id is read by page
        // index, so the ids line up with list_image.
        if (getIntent().hasExtra("list_id")) {
            list_id = getIntent().getStringArrayListExtra("list_id");
            tv_base_right.setText("详情");
            rl_base_right_text.setVisibility(View.VISIBLE);
        }
        if (getIntent().hasExtra("position")) {
            position = getIntent().getIntExtra("position",0);
            sel_position = getIntent().getIntExtra("position",0);
        }
        if (getIntent().hasExtra("list_title")){
            list_title = getIntent().getStringArrayListExtra("list_title");
            tv_artistwork_name.setVisibility(View.VISIBLE);
            // position must be a valid index into list_title, or get throws.
            tv_artistwork_name.setText(list_title.get(position));
        }
        initFragment();
        rl_base_right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id at the current page is parsed with Long.valueOf, so each entry must be a
                // decimal long or a NumberFormatException is thrown.
                startActivity(new Intent(PreviewActivity.this, WorkDetialsActivity.class).putExtra(WorkDetialsActivity.WORKSDETIAL_ID,Long.valueOf(list_id.get(sel_position))).putExtra("user_id",user_id));
            }
        });
    }



    private void initFragment() {
        for (int i=0;i<list_image.size();i++){
           // All fragments are built up front; PreviewAdapter hands them out by index.
           list_fragment.add(PreviewFragment.getInstance(list_image.get(i)));
        }
        vp_preview.setAdapter(new PreviewAdapter(getSupportFragmentManager()));
        vp_preview.setCurrentItem(position);

        vp_preview.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Cancels the visible toast on every scroll callback so hints do not pile up.
                if (toast!=null){
                    toast.cancel();
                }
                // hint when the user drags past the first or last page
                if (list_id.size()>1){
                    // An offset of 0 pixels at page 0 while dragging means the user pulls past the
                    // start; the same test on the last index covers the end. The size check uses
                    // list_id, so no hints appear unless more than one id was passed.
                    if (position==0&&positionOffsetPixels==0){
                        if (isDragPage){
                            toast = Toast.makeText(PreviewActivity.this, "当前为第一页!", Toast.LENGTH_SHORT);
                            toast.show();
                        }
                    }
                    if (position==list_id.size()-1&&positionOffsetPixels==0){
                        if (isDragPage){
                            toast = Toast.makeText(PreviewActivity.this, "当前为最后一页!", Toast.LENGTH_SHORT);
                            toast.show();
                        }
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                sel_position = position;
                if (list_title!=null&&list_title.size()>0){
                    tv_artistwork_name.setText(list_title.get(position));
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {
                // State 1 is ViewPager.SCROLL_STATE_DRAGGING; idle and settling clear the flag.
                isDragPage = (state == 1);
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
     * Serves the prebuilt fragments from list_fragment, and its count follows that list's size.
     */
    public class PreviewAdapter extends FragmentPagerAdapter {
        public PreviewAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
            return list_fragment.get(position);
        }
        @Override
        public int getCount() {
            return list_fragment.size();
        }
    }
}
