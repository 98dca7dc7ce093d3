/*
 * Shows a course package screen with two tabs in a ViewPager: a course catalog and a comment list.
 * It also has one action button whose label and effect depend on the selected tab and on fetched
 * data. onCreate records a history entry and builds both fragments and the pager. onResume
 * re-fetches the package detail each time, storing name, thumbnail, QR code, history id, status
 * and mode. The click handler reads the button's current text to decide between starting playback
 * and opening the comment input. The public setProgresBar stores a progress value that chooses
 * between the start and continue labels.
 */
package com.ralrenia.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.aliyun.vodplayerview.activity.AliyunPlayerSkinActivity;
import com.androidkun.xtablayout.XTabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.ui.fragment.PingLunFragment;
import com.ralrenia.app.ui.fragment.StudyCourseMuLuFragment;
import com.ralrenia.app.utils.AndroidBug5497Workaround;
import com.ralrenia.app.utils.KeyBoardUtils;
import com.ralrenia.app.utils.StringUtils;
import com.ralrenia.app.view.CircularProgressView;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.CoursePackageBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_study_package_have_detail)
public class StudyPackageHaveDetailsActivity extends BaseActivity {


    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.rl_base_right2)
    private LinearLayout rl_base_right2;
    @ViewInject(R.id.tv_text)
    private TextView tv_text;
    @ViewInject(R.id.base_tablayout)
    private XTabLayout base_tablayout;
    @ViewInject(R.id.base_viewpager)
    private ViewPager base_viewpager;
    /**
     * Parallel lists: index i of list_tab titles page i of list_fragment, and the adapter reads
     * both, so they must always grow together.
     */
    private List<String> list_tab = new ArrayList<>();
    private List<Fragment> list_fragment = new ArrayList<>();
    @ViewInject(R.id.tv_bi)
    private TextView tv_bi;
    @ViewInject(R.id.tv_name)
    private TextView tv_name;

    /**
     * Selected page index, where 0 is the catalog tab; the detail refresh only rewrites the button
     * label while this is 0, so it never overwrites the comment tab's label.
     */
    private int currentPosition = 0;
    @ViewInject(R.id.pb_jindu)
    private CircularProgressView pb_jindu;
    @ViewInject(R.id.et_sendmessage)
    private EditText et_sendmessage;
    @ViewInject(R.id.ll_daohang)
    private LinearLayout ll_daohang;
    private PingLunFragment pingLunFragment;

    /**
     * A value of 1 makes the comment tab show "评价" (review); it is forced to 0 after a comment is
     * sent, so later tab switches show "已评价" (reviewed).
     */
    private int commentFlag;
    private int data_id;
    private int historyId;

    /**
     * Zero selects the "开始学习" (start) label, any other value selects "继续学习" (continue).
     */
    private int totalProgress;
    private int mode;
    private int status;
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        AndroidBug5497Workaround.assistActivity(this);
        ib_left.setImageResource(R.drawable.back_icon);
        // Pushes content below the status bar by its height, since the immersion bar setup lets
        // the layout extend under it.
        ll_root.setPadding(0, BaseDate.getStatebarHeight(),0,0);
        rl_base_right2.setVisibility(View.VISIBLE);
        // Defaults to 0 when the extra is absent, and that 0 is then used as the id in every
        // request and fragment below.
        data_id = getIntent().getIntExtra("data_id",0);
        // The type code 6101 is the same one passed to the comment fragment and appended to the
        // share link.
        setHistory(this,data_id+"", 6101, 1);
        getAritistsCategory();
    }

    @Override
    protected void onResume() {
        // Runs on every resume, not just creation, so returning from a player picks up fresh
        // status and history id.
        initNewsDetial();
        super.onResume();
    }

    private String thumbnail;
    private String qrCode;
    private void initNewsDetial() {
        TrainingApi.getInstAnce().getStudyCourseDetail(BASE_SESSION, data_id, new RequestCallBack<CoursePackageBean>() {
            @Override
            public void onSuccess(CoursePackageBean data) {
                super.onSuccess(data);
                // With no data, all fields keep their previous values; on a first load thumbnail
                // and qrCode stay null, so share and QR clicks do nothing.
                if (data.getData()!=null){
                    commentFlag = data.getData().getCommentFlag();
                    CoursePackageBean.DataEntity b = data.getData();
                    tv_name.setText(b.getName());
                    thumbnail = b.getThumbnail();
                    qrCode = b.getQrCode();
                    historyId = b.getHistoryId();
                    status = b.getStatus();
                    mode = b.getMode();
                    // Only the catalog tab's label depends on progress; the comment tab's label is
                    // left to onPageSelected.
                    if (currentPosition==0){
                        if (totalProgress==0){
                            tv_text.setText("开始学习");
                        }else {
                            tv_text.setText("继续学习");
                        }
                    }
                }


            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

    private void getAritistsCategory() {
        // The comment fragment is created once and kept; setView hands it the input field and its
        // bar so it can show or fill them.
        if (pingLunFragment==null){
            pingLunFragment = PingLunFragment.getInstance(data_id+"", 6101, false);
            pingLunFragment.setView(et_sendmessage,ll_daohang);
        }

        list_tab.add("课程目录");
        list_tab.add("套餐评价");
        // This order makes position 0 the catalog and position 1 the comments, which
        // onPageSelected depends on.
        list_fragment.add(StudyCourseMuLuFragment.getInstance(data_id));
        list_fragment.add(pingLunFragment);
        initFragment();
    }


    private void initFragment() {
        // The adapter has to be set before initTabLayout calls setupWithViewPager, which takes
        // titles from the pager's adapter.
        initViewpager();
        initTabLayout();
    }

    @Event({R.id.iv_base_right_code, R.id.btn_send, R.id.tv_text, R.id.iv_share_black, R.id.ib_left})
    private void getEvent(View view) {
        switch (view.getId()) {
            //返回
            case R.id.ib_left:
                finish();
                break;
            //分享
            case R.id.iv_share_black:
                if (!StringUtils.isEmpty(thumbnail)){
                    // The share target is the id followed by "&type=6101", e.g. id 42 gives
                    // "42&type=6101".
                    bottomDialog(StudyPackageHaveDetailsActivity.this,data_id+"&type=6101",tv_name.getText().toString()," ",thumbnail);
                }
                break;
            case R.id.iv_base_right_code:
                if (!StringUtils.isEmpty(qrCode)){
                    ImageCodeDialog(StudyPackageHaveDetailsActivity.this,qrCode);

                }
                break;
            //发布评论
            case R.id.btn_send:
                // Trimmed, so text of only spaces counts as empty.
                String content = et_sendmessage.getText().toString().trim();
                // Login is checked before content, so a logged-out user gets the login prompt even
                // with an empty field.
                if (!isLogin(StudyPackageHaveDetailsActivity.this)) {
                    showSnackBar("请先登录");
                    return;
                }
                if (StringUtils.isEmpty(content)) {
                    showSnackBar("发布内容不能为空");
                } else {
                    KeyBoardUtils.hide(StudyPackageHaveDetailsActivity.this, et_sendmessage);
                    initReleaseNet(content);
                    et_sendmessage.setText("");
                    ll_daohang.setVisibility(View.GONE);
                    // The flag and label change as soon as the content is handed off, without
                    // waiting for a network result.
                    commentFlag = 0;
                    tv_text.setText("已评价");
                }
                break;
                case R.id.tv_text:
                // The visible label is the state here: dispatch compares exact strings, so
                // changing any label text elsewhere breaks this. Both start labels lead to
                // startStudy, and "已评价" does nothing.
                String text = tv_text.getText().toString();
                if (text.equals("开始学习")){
                    startStudy();
                }else if (text.equals("继续学习")){
                    startStudy();
                }else {
                    if (text.equals("评价")){
                        ll_daohang.setVisibility(View.VISIBLE);
                        KeyBoardUtils.show(StudyPackageHaveDetailsActivity.this, et_sendmessage);
                    }
                }

                break;
        }
    }

    private void startStudy() {
        // Status 3 and 1 only show messages (replay being generated, live not started). Otherwise
        // only modes 1, 2, 5, 6 and 8 launch anything: status 4 or 0 opens the video player, and
        // status 2 opens the live screen. Any other combination silently does nothing.
        if (status==3){
            showSnackBar("回放生成中，请稍后");
        }else if (status==1){
            showSnackBar("直播未开始");
        }else{
            if (mode==1||mode==2||mode==5||mode==6||mode==8){
                if (status==4||status==0){
                    startActivity(new Intent(this, AliyunPlayerSkinActivity.class)
                            .putExtra("course_id",data_id)
                            .putExtra("data_id",historyId)
                            .putExtra("mode",mode)
                            .putExtra("type",2));

                }else if (status==2){
                    startActivity(new Intent(this, livePlayActivity.class)
                            .putExtra("id",historyId));
                }
            }
        }
    }

    private void initReleaseNet(String content) {
        KeyBoardUtils.hide(this, et_sendmessage);
        // The hint text picks the action: the default hint "说点什么..." posts a new comment, and any
        // other hint sends a reply.
        if (et_sendmessage.getHint().toString().equals("说点什么...")) {
            pingLunFragment.pinglun( content);
        } else {
            pingLunFragment.replyPingLun( content);
        }

    }

    /**
     * 初始tablelayout
     */
    private void initTabLayout() {
        // 为 TabLayout 添加 Tab 对象，并关联 ViewPager

        for (int i = 0; i < list_tab.size(); i++) {
            // Adds one tab object per title in list_tab.
            base_tablayout.addTab(base_tablayout.newTab());
        }

        base_tablayout.setupWithViewPager(base_viewpager);
        // 平铺，占满宽度
        base_tablayout.setTabGravity(XTabLayout.GRAVITY_FILL);
    }

    /**
     * 初始化viewpager
     */
    private void initViewpager() {
        FollowAdapter mAdapter = new FollowAdapter(getSupportFragmentManager());
        base_viewpager.setAdapter(mAdapter);
        // With only two pages, a limit of 1 keeps both fragments alive while either is shown.
        base_viewpager.setOffscreenPageLimit(1);
        // currentPosition is still 0 here on first setup, so the pager opens on the catalog.
        base_viewpager.setCurrentItem(currentPosition);

        base_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                if (position == 0) {

                    if (totalProgress==0){
                        tv_text.setText("开始学习");
                    }else {
                        tv_text.setText("继续学习");
                    }
                } else {
                    if (commentFlag==1){
                        tv_text.setText("评价");
                    }else {
                        tv_text.setText("已评价");
                    }
                }
                // A direct call rather than a lifecycle event, used so the newly shown fragment
                // refreshes itself.
                list_fragment.get(position).onResume();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Serves pages straight from the shared lists, with the count taken from list_fragment.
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

    /**
     * The progress is stored for label selection and shown in the circle and as text, e.g. 40
     * gives "40%". The button label is not updated here; it changes on the next tab switch or
     * detail refresh.
     */
    public void setProgresBar(int progress){
        totalProgress = progress;
        pb_jindu.setProgress(progress);
        tv_bi.setText(progress+"%");
    }
}
