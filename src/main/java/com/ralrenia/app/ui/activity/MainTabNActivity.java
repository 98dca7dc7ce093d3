/*
 * Hosts the three main tabs and sizes their icons. FragmentTabAdapter links the radio group to the
 * content frame, and the selected index is kept in a static field that other code can read. A
 * double back press within two seconds closes every activity and ends the process. updateApp runs
 * an in-app APK download and removes its download task once progress reports complete.
 */
package com.ralrenia.app.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrenia.app.R;
import com.ralrenia.app.adapter.FragmentTabAdapter;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.ui.fragment.ChatFragment;
import com.ralrenia.app.ui.fragment.HomeFragment;
import com.ralrenia.app.ui.fragment.MineFragment;
import com.ralrenia.app.utils.AppManagerUtil;
import com.ralrenia.app.utils.LogUtil;
import com.ralrenia.app.utils.appupdateutil.ProgressListener;
import com.ralrenia.app.utils.appupdateutil.Updater;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MainTabNActivity extends BaseActivity {
    @BindView(R.id.rg_tab_radio)
    RadioGroup rg_tab_radio;
    @BindView(R.id.rb_tab_home)
    RadioButton rb_tab_home;
    @BindView(R.id.rb_tab_chat)
    RadioButton rb_tab_chat;
    @BindView(R.id.rb_tab_mine)
    RadioButton rb_tab_mine;
    @BindView(R.id.fl_tab_content)
    FrameLayout fl_tab_content;

    /**
     * Filled in initFragment. The list order is the order handed to FragmentTabAdapter.
     */
    private List<Fragment> list_fragment = new ArrayList<Fragment>();

    /**
     * Static, so it outlives this instance. It is updated from the adapter's listener with the tab
     * index on each change.
     */
    public static int CurrentFragment = 0;  //当前选中的 tab 下标

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintab);
        ButterKnife.bind(this);
        LogUtil.i("****************************MainTabActivity****************************");
        LogUtil.i("Jpush.name = hmyq." + BaseDate.getSessionId(MainTabNActivity.this));
        initView();
        initDrawable();
    }

    private void initFragment() {
        // Clearing first keeps the list at three fragments even if this runs more than once.
        list_fragment.clear();
        list_fragment.add(new HomeFragment());
        list_fragment.add(new ChatFragment());
        list_fragment.add(new MineFragment());
    }

    private void updateApp(String apkUrl) {
        final Updater updater = new Updater.Builder(MainTabNActivity.this)
                .setDownloadUrl(apkUrl)
                .setApkFileName("hanmoyunbridge.apk")
                .setNotificationTitle("瀚墨云桥")
                .start();
        updater.addProgressListener(new ProgressListener() {
            @Override
            public void onProgressChange(long fileSize, long downLoadedSize, float progress) {
                // Progress is compared against 100.0. At completion a one-shot Timer removes the
                // download task by its id one second later, on the timer's own thread.
                if (progress == 100.0) {
                    new Timer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            updater.getDownloadManager().remove(updater.getmTaskId());
                        }
                    }, 1000);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        initFragment();
        // The adapter needs the fragment list, the container id and the radio group to switch
        // fragments on tab checks. Only the listener is kept here, and it records the new index.
        new FragmentTabAdapter(MainTabNActivity.this, list_fragment, R.id.fl_tab_content, rg_tab_radio)
                .setOnRgsExtraCheckedChangedListener(new FragmentTabAdapter.OnRgsExtraCheckedChangedListener() {
                    @Override
                    public void OnRgsExtraCheckedChanged(RadioGroup radioGroup, int checkedId, int index) {
                        CurrentFragment = index;
                    }
                });
    }

    private void initDrawable() {
        // setCompoundDrawables draws nothing unless bounds are set, so each icon gets a square of
        // this dimension and is placed above its label.
        int tab_size = getResources().getDimensionPixelOffset(R.dimen.hm_size_25);
        Drawable drawable1 = getResources().getDrawable(R.drawable.hm_sel_tab_home);
        drawable1.setBounds(0, 0, tab_size, tab_size);
        rb_tab_home.setCompoundDrawables(null, drawable1, null, null);

        Drawable drawable2 = getResources().getDrawable(R.drawable.hm_sel_tab_chat);
        drawable2.setBounds(0, 0, tab_size, tab_size);
        rb_tab_chat.setCompoundDrawables(null, drawable2, null, null);

        Drawable drawable3 = getResources().getDrawable(R.drawable.hm_sel_tab_mine);
        drawable3.setBounds(0, 0, tab_size, tab_size);
        rb_tab_mine.setCompoundDrawables(null, drawable3, null, null);
    }

    /**
     * The time of the last back press that showed the toast. The starting 0 makes the first press
     * always count as a first press.
     */
    private long firstTime = 0;

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                long secondTime = System.currentTimeMillis();
                // A gap over 2000 ms shows the toast, records the time and consumes the key. For
                // example, presses at t and t+1500 exit the app, while presses at t and t+2500
                // show the toast again and restart the window.
                if (secondTime - firstTime > 2000) {
                    Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                    firstTime = secondTime;
                    return true;
                } else {
                    AppManagerUtil.getAppManager().finishAllActivity();
                    System.exit(0);
                }
            }
        }
        return super.onKeyUp(keyCode, event);
    }
}
