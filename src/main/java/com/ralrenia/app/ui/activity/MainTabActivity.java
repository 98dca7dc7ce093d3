/*
 * Runs the app's main tabbed screen: four fragments in a NoScrollViewPager, mirrored by a
 * TabLayout whose custom tab views come from tab_icon. onCreate builds the pages and tabs, follows
 * launch-intent extras, opens the chat MainActivity and asks for a default organization home. It
 * also reports the client version, with full device details at most once per 24 hours and empty
 * fields otherwise. onResume refreshes the unread dot, server popups and the admin-or-user "我的"
 * tab, and may jump to a tab chosen through Constant.HOME_POSITON. A lottery dialog flips the
 * touched card and then the other cards with RotateAnimation; interpolatedTime callbacks swap each
 * card's face at the halfway point. Two back presses within 2 s close every activity and end the
 * process.
 */
package com.ralrenia.app.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dn.tim.lib_permission.annotation.Permission;
import com.dn.tim.lib_permission.annotation.PermissionCanceled;
import com.dn.tim.lib_permission.annotation.PermissionDenied;
import com.google.android.material.tabs.TabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.adapter.GridAdapter;
import com.ralrenia.app.anim.RotateAnimation;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.ui.fragment.ChatFragment;
import com.ralrenia.app.ui.fragment.HomeFragment;
import com.ralrenia.app.ui.fragment.HomeStudyFragment;
import com.ralrenia.app.ui.fragment.MyOrManagerFragment;
import com.ralrenia.app.utils.AppManagerUtil;
import com.ralrenia.app.utils.DateUtil;
import com.ralrenia.app.utils.JumpToNewActivity;
import com.ralrenia.app.utils.LogUtil;
import com.ralrenia.app.utils.NetWorkUtils;
import com.ralrenia.app.utils.PreferencesUtils;
import com.ralrenia.app.utils.SystemUtil;
import com.ralrenia.app.utils.VersionUpdataHelper;
import com.ralrenia.app.utils.appupdateutil.ProgressListener;
import com.ralrenia.app.utils.appupdateutil.Updater;
import com.ralrenia.app.view.DialogUtil;
import com.ralrenia.app.view.MyGridView;
import com.ralrenia.app.view.NoScrollViewPager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chatuidemo.ui.MainActivity;
import com.hyphenate.easeui.utils.SPUtil;
import com.nineoldandroids.view.ViewHelper;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.CoinSignInBean;
import com.telvalio.base.been.CoinSignRandomBean;
import com.telvalio.base.been.DataBean;
import com.telvalio.base.been.HomeDefaultOrganBean;
import com.telvalio.base.been.HomeJiangLiBean;
import com.telvalio.base.been.MessageCountBean;
import com.telvalio.base.been.VersionBean;
import com.telvalio.base.been.YiQingBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 主页面
 */
public class MainTabActivity extends BaseActivity implements RotateAnimation.InterpolatedTimeListener{

    /**
     * Created in initView; notified in isJiGouManager when the role tab is rebuilt.
     */
    private MFragmentPaverAdapter mFragmentPaverAdapter;
    /**
     * List order fixes the page index that the adapter and the tab code rely on: 0 home, 1 study,
     * 2 chat, 3 my/manager.
     */
    private List<Fragment> mFragment = new ArrayList<>();
    /**
     * Read by getPageTitle through the same page index as mFragment.
     */
    private List<String> mTitle = new ArrayList<>();

    /**
     * Number of grid cards that otherItemRotate walks. Every index except the picked one is
     * flipped, so with 6 cards and a pick at 2, cards 0, 1, 3, 4 and 5 turn.
     */
    private int chongjiang_num = 6;
    /**
     * Recreated for each lottery dialog and bound to the calling thread's looper; it supplies the
     * 500 ms pause before the other cards flip.
     */
    private Handler handler;
    /**
     * Set when the picked card starts to rotate. interpolatedTime clears it after the first frame
     * past halfway, so the winning face is drawn only once.
     */
    private boolean enableRefreshFirst;
    /**
     * Only ever set to true, so each frame past halfway re-applies the losing card's value.
     */
    private boolean enableRefreshSecond;
    /**
     * Last state passed to setHuoJian; re-applied whenever page 0 is selected again.
     */
    private boolean isHome = false;
    /**
     * Red dot in the "我的" tab view. tab_icon sets it for that label and nulls it for any other
     * label, so after any home tab is rebuilt it is null until it is fetched again from tab 3.
     */
    private ImageView iv_red;
    @BindView(R.id.mViewPager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;

    /**
     * Kept so the rocket-style home tab icon can call getNewData on it.
     */
    private HomeFragment homeFragment;
    /**
     * Kept so a role change can be forwarded through setFragment.
     */
    private MyOrManagerFragment myOrManagerFragment;
    /**
     * Makes the first setHomeTab call, the one from initView, skip setFragment. Later calls from
     * isJiGouManager forward the new role.
     */
    private boolean isFirst = true;
    //云豆
    private int currentReward;
    /**
     * Index of the card last touched. otherItemRotate skips this index and inserts a 0 at it in
     * otherList, so list values line up with grid positions.
     */
    private int selPosition;
    /**
     * Set once the picked card starts to flip. Later presses still reach qianDaoEnter but start no
     * animation.
     */
    private boolean isClicked = false;
    /**
     * Card view being flipped; the nested animation callbacks read it.
     */
    private View mView;
    /**
     * Sent with each message-count request. It starts empty and becomes the current time whenever
     * the "我的" page is opened.
     */
    private String lastTime = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintab_n);
        ButterKnife.bind(this);
        // Dark status-bar icons over a light bar, with 0.2 alpha as ImmersionBar's fallback
        // darkening.
        ImmersionBar.with(this)
                .statusBarDarkFont(true,0.2f)
                .init();
        LogUtil.e("****************************MainTabActivity****************************");

        initView();

        shareIntent();
     //检查相机是否可用
        checkCameraCanUse();
        getMusic(0);
        // Opens the chat library's MainActivity right away with a marker extra, on top of this
        // screen.
        startActivity(new Intent(this, MainActivity.class).putExtra("aa","aa"));

        // The "isgame" launch jumps to stored content. code_id must hold digits, since
        // Integer.parseInt throws on anything else, including the "" default.
        if(getIntent().hasExtra("isgame")){
            String id=(String) SPUtil.getParam(this,"code_id","");
            int type=(int) SPUtil.getParam(this,"code_type",0);
            JumpToNewActivity.setCommentData(this,type,0,Integer.parseInt(id));
        }
        getDefaultOrgan();
        // Time of the last full device report. Its default of 0 sends the first launch down the
        // initSys branch.
        long access_token_data = (long) SPUtil.getParam(this, "isPermisstionMain", (long) 0);
        long cuurent = System.currentTimeMillis();
        // The window is 86,400,000 ms. For example, a report saved at T is repeated only once now
        // exceeds T + 86,400,000.
        if (cuurent > (access_token_data + (1000 * 60 * 60 * 24))) {
            SPUtil.setParam(this, "isPermisstionMain", cuurent);
            initSys();
        } else {
            // Inside the window the version check still runs, with empty device strings and
            // apnType 0.
            setVersion("", "", "", "", "", "", "", "", 0);
        }
    }

    /**
     * Asks the server for the user's default organization. A non-zero organId opens that
     * organization's home page with its template; 0 leaves the user on the tabs.
     */
    private void getDefaultOrgan() {
        TrainingApi.getInstAnce().getOrganHomeDefault(BASE_SESSION, new RequestCallBack<HomeDefaultOrganBean>() {
            @Override
            public void onSuccess(HomeDefaultOrganBean result) {
                super.onSuccess(result);
                if (result.getData()!=null){
               HomeDefaultOrganBean.DataEnteny dataEnteny = result.getData();
                    if (dataEnteny.getOrganId()!=0){
                         String template = dataEnteny.getTemplate();
                        JumpToNewActivity.goJiGouHome(MainTabActivity.this, dataEnteny.getOrganId() + "", template);

                    }
                }

            }
        });
    }

    /**
     * 获取签到
     */
    private void getQianDaoInfo() {
        // Runs on every onResume. The 200 check calls equals on getStatusCode, so that value must
        // be non-null whenever data is present.
        TrainingApi.getInstAnce().getCoinSignIn(BASE_SESSION, new RequestCallBack<CoinSignInBean>() {
            @Override
            public void onSuccess(CoinSignInBean result) {
                super.onSuccess(result);
                if (result.getData()!=null && result.getStatusCode().equals("200")){
                    CoinSignInBean.DataEntity data = result.getData();
                }
            }
        });
    }

    /**
     * 获取抽奖
     */
    private void getChouJiang() {

        // Fetches the lottery result: the user's reward plus the values shown on the other cards,
        // which go to chouJiang.
        TrainingApi.getInstAnce().getCoinTaskRandowWeard(BASE_SESSION, new RequestCallBack<CoinSignRandomBean>() {
            @Override
            public void onSuccess(CoinSignRandomBean result) {
                super.onSuccess(result);
                if (result.getData()!=null){
                    CoinSignRandomBean.DataEntity data = result.getData();
                    chouJiang(data);
                }
            }
        });

    }

    //点击抽奖
    private void chouJiang(CoinSignRandomBean.DataEntity data) {
        // Kept in a field because the win text and interpolatedTime read it later, outside this
        // call.
        currentReward = data.getReward();
        handler = new Handler();
        View view = View.inflate(MainTabActivity.this, R.layout.dialog_choujiang, null);
        Dialog dialog = DialogUtil.getInstance().setDialogStyle(view, MainTabActivity.this);
        dialog.show();

        MyGridView mgv_hongbao = (MyGridView) view.findViewById(R.id.mgv_hongbao);
        // One card per entry of otherList plus one more for the card the user picks.
        GridAdapter gridAdapter = new GridAdapter(MainTabActivity.this, data.getOtherList().size()+1);
        mgv_hongbao.setAdapter(gridAdapter);
        ImageView close = (ImageView) view.findViewById(R.id.tv_close);
        TextView tv_huode_yqb = (TextView) view.findViewById(R.id.tv_huode_yqb);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        // Back and outside taps are ignored, so the close icon is the only way out.
        dialog.setCancelable(false);
        gridAdapter.setOnItemTouchedListener(new GridAdapter.OnItemTouchedListener() {
            @Override
            public boolean onItemTouch(View itemView, MotionEvent event, int position) {
                // Position and view are recorded for every touch event, not only presses.
                selPosition = position;
                mView = itemView;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // The sign-in confirmation is sent on each press, before the isClicked guard.
                    qianDaoEnter();
                    if (isClicked) return false;
                    // Grows the card to 110% about its centre over 500 ms; fillAfter keeps it
                    // enlarged.
                    ScaleAnimation animation = new ScaleAnimation(1f, 1.1f, 1f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    animation.setDuration(500);

                    AnimationSet animationSet = new AnimationSet(true);
                    animationSet.addAnimation(animation);
                    //让View保持动画结束的位置
                    animationSet.setFillAfter(true);
                    animationSet.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // When the scale ends, the win text is filled in and
                            // enableRefreshFirst arms the reveal in interpolatedTime.
                            tv_huode_yqb.setText("恭喜您获得了" + currentReward + "云桥积分");
                            enableRefreshFirst = true;
                            // The flip pivots on the card's centre.
                            float midX1 = mView.getWidth() / 2.0f;
                            float midY1 = mView.getHeight() / 2.0f;
                            RotateAnimation ra = new RotateAnimation(midX1, midY1);
                            // The activity itself is the frame listener, so the picked card's
                            // reveal runs in this class's interpolatedTime.
                            ra.setInterpolatedTimeListener(MainTabActivity.this,mView);
                            ra.setFillAfter(true);

                            ra.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {
                                }
                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    // The other cards turn 500 ms after the picked card finishes.
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            otherItemRotate(mgv_hongbao,data.getOtherList());
                                        }
                                    }, 500);
                                }
                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                            mView.startAnimation(ra);
                            isClicked = true;
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });


                    //启动动画
                    itemView.startAnimation(animationSet);
                }
                // Returning false leaves the touch unconsumed for the grid.
                return false;
            }
        });
    }

    /**
     * Sends the sign-in confirmation with a default callback; the result is not read.
     */
    private void qianDaoEnter() {
        TrainingApi.getInstAnce().getSineEnter(BASE_SESSION,new RequestCallBack<DataBean>(){

        });
    }

    /**
     * 其他item旋转
     */
    private void otherItemRotate(MyGridView mgv_hongbao, List<Integer> otherList) {
        int lengh = chongjiang_num;
        // Inserts a 0 at the picked index so the list lines up with the grid. For example,
        // otherList [5, 8, 3, 9, 2] with a pick at 1 becomes [5, 0, 8, 3, 9, 2], and card 2 then
        // shows 8.
        otherList.add(selPosition,0);
        for (int i = 0; i < lengh; i++) {
            if (selPosition != i) {
                // getChildAt indexes the laid-out children, so every card must be on screen.
                View item = mgv_hongbao.getChildAt(i);
                enableRefreshSecond = true;
                float midX = item.getWidth() / 2.0f;
                float midY = item.getHeight() / 2.0f;
                RotateAnimation ra = new RotateAnimation(midX, midY);
                // Final copy captured by the listener so that each card reads its own value.
                final int index = i;
                ra.setInterpolatedTimeListener(new RotateAnimation.InterpolatedTimeListener() {
                    @Override
                    public void interpolatedTime(float interpolatedTime, View v) {
                        // Past halfway the red-packet image is hidden and the card's value and
                        // back image are shown.
                        if (enableRefreshSecond && interpolatedTime > 0.5f) {
                            ImageView grid_image = (ImageView) v.findViewById(R.id.grid_image);
                            grid_image.setVisibility(View.GONE);
                            TextView point_tv = (TextView) v.findViewById(R.id.point_tv);
                            //显示云豆数量
                            ImageView grid_image_fool = (ImageView) v.findViewById(R.id.grid_image_fool);
                            point_tv.setText(otherList.get(index)+ "云桥积分");
                            point_tv.setVisibility(View.VISIBLE);
                            grid_image_fool.setVisibility(View.VISIBLE);
                        }
                        // Alpha follows a V shape: t = 0 gives 1, t = 0.25 gives 0.5, t = 0.5
                        // gives 0 and t = 1 gives 1. The card fades out as it turns edge-on and
                        // fades back in with its new face.
                        if (interpolatedTime > 0.5f) {
                            ViewHelper.setAlpha(v, 2.0f * (interpolatedTime - 0.5f));
                        } else {
                            ViewHelper.setAlpha(v, 1.0f - 2.0f * interpolatedTime);
                        }
                    }
                }, item);
                ra.setFillAfter(true);
                item.startAnimation(ra);
            }
        }
    }

    /**
     * Builds the sign-in dialog from the day count, the reward and the VIP flag.
     */
    private void getQianDao(CoinSignInBean.DataEntity data) {

        //签到天数
        int progress = data.getProgress();
        //签到云桥积分
        int reward = data.getReward();
        //vip标识
        int vipFlag = data.getVipFlag();


        View view = View.inflate(MainTabActivity.this, R.layout.dialog_qiandao, null);
        Dialog dialog = DialogUtil.getInstance().setDialogStyle(view, MainTabActivity.this);
        dialog.show();
        ImageView close = (ImageView) view.findViewById(R.id.tv_close);
        TextView tv_day = (TextView) view.findViewById(R.id.tv_day);
        TextView tv_kede = (TextView) view.findViewById(R.id.tv_kede);
        CheckBox cb_sin2 = (CheckBox) view.findViewById(R.id.cb_sin2);
        CheckBox cb_sin3 = (CheckBox) view.findViewById(R.id.cb_sin3);
        CheckBox cb_sin4 = (CheckBox) view.findViewById(R.id.cb_sin4);
        CheckBox cb_sin5 = (CheckBox) view.findViewById(R.id.cb_sin5);
        CheckBox cb_sin6 = (CheckBox) view.findViewById(R.id.cb_sin6);
        CheckBox cb_sin7 = (CheckBox) view.findViewById(R.id.cb_sin7);

        TextView tv_kede_vip= (TextView) view.findViewById(R.id.tv_kede_vip);
        LinearLayout ll_vip= (LinearLayout) view.findViewById(R.id.ll_vip);

        // Only vipFlag 1 shows the VIP reward row.
        if (vipFlag==1){
            ll_vip.setVisibility(View.VISIBLE);
            tv_kede_vip.setText(""+data.getVipReward());
        }

        // The day count ticks boxes 2 through 7 cumulatively; progress 4 checks cb_sin2, cb_sin3
        // and cb_sin4. Day 1 has no box here.
        if (progress > 1) {
            cb_sin2.setChecked(true);
        }
        if (progress > 2) {
            cb_sin3.setChecked(true);
        }
        if (progress > 3) {
            cb_sin4.setChecked(true);
        }
        if (progress > 4) {
            cb_sin5.setChecked(true);
        }
        if (progress > 5) {
            cb_sin6.setChecked(true);
        }
        if (progress > 6) {
            cb_sin7.setChecked(true);
        }


        tv_day.setText(" " + progress + " ");
        tv_kede.setText(" +" + reward + " ");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.setCancelable(false);
    }

    /**
     * Permission-library callbacks. Both cancel and deny still run the version check, with empty
     * device fields.
     */
    @PermissionCanceled
    private void cancel() { showSnackBar("你拒绝了这个权限");
        setVersion("", "", "", "", "", "", "", "", 0); }
    @PermissionDenied
    private void denied() {
        showSnackBar("没有这个权限无法更好为您服务");
        setVersion("", "", "", "", "", "", "", "", 0); }

    /**
     * Gathers device and network details and sends them through setVersion; the permission
     * annotation routes failures to cancel or denied.
     */
    @Permission({})
    private void initSys() {
        int apnType = NetWorkUtils.getAPNType(this);
        setVersion(SystemUtil.getAppMetaData(this),
                SystemUtil.getDeviceBrand(),
                SystemUtil.getIMEI(this),
                SystemUtil.getIMSI(this),
                SystemUtil.getMac(), SystemUtil.getSystemLanguage(),
                SystemUtil.getSystemModel(),
                SystemUtil.getSystemVersion(),
                apnType
        );
    }

    /**
     * Reports the platform, the fixed version string "3.7.0" and the device fields. The response
     * can start an update helper.
     */
    private void setVersion(String appMetaData, String deviceBrand, String iMEI, String iMSI, String mac, String systemLanguage, String systemModel, String systemVersion, int apnType) {
        TrainingApi.getInstAnce().getClientVersion("android", "3.7.0", iMEI,
                mac, deviceBrand,systemModel,systemLanguage,apnType,
                systemVersion, appMetaData, "", new RequestCallBack<VersionBean>() {


                    @Override
                    public void onSuccess(VersionBean result) {
                        super.onSuccess(result);
                        // Assumes getData is non-null on success.
                        boolean mustUpgrade = result.getData().isMustUpgrade();
                        boolean upgrade = result.getData().isUpgrade();
                        String downloadUrl = result.getData().getDownloadUrl();
                        // A forced upgrade takes precedence and uses the three-argument helper
                        // with false. A plain upgrade uses the two-argument form.
                        if (mustUpgrade) {
                            new VersionUpdataHelper(MainTabActivity.this, downloadUrl, false);
                        } else if (upgrade) {
                            new VersionUpdataHelper(MainTabActivity.this, downloadUrl);
                        }


                    }


                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                    }
                });
    }

    private void shareIntent() {
        // Deep-link launch: both data_id and type must be present, and type arrives as a string.
        if (getIntent().hasExtra("data_id") && getIntent().hasExtra("type")) {
            String data_id = getIntent().getStringExtra("data_id");
            // Throws NumberFormatException if type is not numeric.
            int type = Integer.parseInt(getIntent().getStringExtra("type"));
            String data_tpl = getIntent().getStringExtra("data_tpl");
            String data_type = getIntent().getStringExtra("data_type");
            // Null or empty template and data-type values are passed on as "".
            if (TextUtils.isEmpty(data_tpl)) {
                data_tpl = "";
            }
            if (TextUtils.isEmpty(data_type)) {
                data_type = "";
            }
            JumpToNewActivity.setData(this, type, data_id, data_type, data_tpl);
        }
    }

    /**
     * Confirm starts the download and closes the dialog; cancel only closes it.
     */
    private void requestVersion() {
        dialog(MainTabActivity.this, "系统更新", "data.getDesc()", "确定", "取消", (view) -> {
            updateApp("https://downloads.example/mobile/app-100001.apk");
            dialogCancel();
        }, (view) -> {
            dialogCancel();
        });
    }

    private void updateApp(String url) {
        // start() begins the download before the listener is attached.
        final Updater builder = new Updater.Builder(MainTabActivity.this)
                .setDownloadUrl(url)
                .setApkFileName("example-app.apk")
                .setNotificationTitle("示例应用")
                .start();
        builder.addProgressListener(new ProgressListener() {
            @Override
            public void onProgressChange(long max, long downLoadProgress, float progress) {
                // Once progress reaches 100, the download-manager task is removed 1 s later on a
                // Timer thread.
                if (progress == 100.0) {
                    new Timer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            builder.getDownloadManager().remove(builder.getmTaskId());
                        }
                    }, 1000);
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Before iv_red is set, initView's own getMessageCont call covers the badge.
        if (iv_red != null) {
            getMessageCont();
        }
        Log.e("OneKeyLoginDelayActivit","onResume--main---");

        getQianDaoInfo();

        getYiQing();
        isJiGouManager();


        hasYaoQing();

        // Each recognised HOME_POSITON code selects a tab (2, 3 or 1). The value is then reset to
        // " ", so each assignment causes one jump.
        if (Constant.HOME_POSITON.equals("108007")) {
            Constant.HOME_POSITON=" ";
            mViewPager.setCurrentItem(2);
        } else if ( Constant.HOME_POSITON.equals("108010")||Constant.HOME_POSITON.equals("108011")) {
            Constant.HOME_POSITON=" ";
            mViewPager.setCurrentItem(3);
        }else if ( Constant.HOME_POSITON.equals("108005")) {
            Constant.HOME_POSITON=" ";
            mViewPager.setCurrentItem(1);
        }
    }
    //判断是否被邀请体验
    private void hasYaoQing() {

        // A hasUnConfirm of 1 opens the BaseActivity image dialog.
        TrainingApi.getInstAnce().homeYaoQing(BASE_SESSION, new RequestCallBack<HomeJiangLiBean>() {
            @Override
            public void onSuccess(HomeJiangLiBean result) {
                super.onSuccess(result);
                if (result.getData()!=null){
                    if (result.getData().getHasUnConfirm()==1){
                        ImageOneDialog(MainTabActivity.this);
                    }
                }
            }
        });
    }

    private void isJiGouManager() {
        // Compares the role stored last time with the current one, so tabs are rebuilt only when
        // the role changes.
        boolean preIsJiGou = PreferencesUtils.getBoolean(this, "preIsJiGou");
        boolean newIsJiGou = PreferencesUtils.getBoolean(this, "newIsJiGou");

        if (preIsJiGou != newIsJiGou) {
            // The new role is saved first, so the next onResume finds the two values equal.
            PreferencesUtils.putBoolean(this, "preIsJiGou", newIsJiGou);
            //重新设置tab底部
            setHomeTab(newIsJiGou);

            // setHomeTab inserts the new "我的" tab at 3, which pushes the old one to 4. For
            // example, [home, live, chat, mine] becomes [home, live, chat, manage, mine], and
            // removing index 4 leaves [home, live, chat, manage].
            mTabLayout.removeTabAt(4);
            if (mFragmentPaverAdapter!=null){
                mFragmentPaverAdapter.notifyDataSetChanged();
            }



        }
    }

    /**
     * Always inserts at index 3. On a role change the caller removes the displaced tab.
     */
    private void setHomeTab(boolean b) {
        if (b) {
            //机构管理员
            mTabLayout.addTab(mTabLayout.newTab().setCustomView(tab_icon("我的", R.drawable.hm_sel_tab_manage, false)), 3);
        } else {
            //普通用户
            mTabLayout.addTab(mTabLayout.newTab().setCustomView(tab_icon("我的", R.drawable.hm_sel_tab_mine, false)), 3);
        }

        if (!isFirst){
            myOrManagerFragment.setFragment(b);
        }
        isFirst = false;


    }

    /**
     * Only a "200" status with non-null data and isShow 1 opens the popup for sourceId.
     */
    private void getYiQing() {

        TrainingApi.getInstAnce().yiQing(BASE_SESSION,new RequestCallBack<YiQingBean>(){
            @Override
            public void onSuccess(YiQingBean result) {
                super.onSuccess(result);

                    if (result.getStatusCode().equals("200")) {
                        if (result.getData() != null) {
                        YiQingBean.DataEntity data = result.getData();
                        int isShow = data.getIsShow();
                        if (isShow==1){
                            int sourceId = data.getSourceId();

                            showYiQing(sourceId);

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

    /**
     * Non-cancelable popup. Tapping the image closes it and opens NewsGameDetialsActivity with the
     * id.
     */
    private void showYiQing(int sourceId) {
        View view = View.inflate(this, R.layout.dialog_yiqing, null);
        Dialog dialog = DialogUtil.getInstance().setDialogStyle(view, this);
        dialog.show();
        ImageView close = (ImageView) view.findViewById(R.id.tv_close);
        ImageView iv_yiqing = (ImageView) view.findViewById(R.id.iv_yiqing);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        iv_yiqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                startActivity(new Intent(MainTabActivity.this, NewsGameDetialsActivity.class).putExtra("NEWSINFO_ID", sourceId));
            }
        });
        dialog.setCancelable(false);
    }

    private void initView() {
        LogUtil.i("initView");
        // Chooses the admin or user variant of the "我的" tab.
        boolean newIsJiGou = PreferencesUtils.getBoolean(this, "newIsJiGou");

         homeFragment = new HomeFragment();
        myOrManagerFragment = new MyOrManagerFragment();
        mFragment.add(homeFragment);
        mFragment.add(new HomeStudyFragment());
        mFragment.add(new ChatFragment());

        mFragment.add(myOrManagerFragment);



        // The three fixed tabs are added before setHomeTab appends "我的" last. That last tab_icon
        // call leaves iv_red pointing at the "我的" dot.
        mTabLayout.addTab(mTabLayout.newTab().setCustomView(tab_icon("首页", R.drawable.hm_sel_tab_home, false)));
        mTabLayout.addTab(mTabLayout.newTab().setCustomView(tab_icon("直播", R.drawable.hm_sel_tab_live, false)));
        mTabLayout.addTab(mTabLayout.newTab().setCustomView(tab_icon("社区", R.drawable.hm_sel_tab_chat, false)));

        setHomeTab(newIsJiGou);


        // The adapter must be set before the pager is bound to the tabs.
        mFragmentPaverAdapter = new MFragmentPaverAdapter(getSupportFragmentManager());
        // 3.设置视图加载器
        mViewPager.setAdapter(mFragmentPaverAdapter); // 顺序为先设置FragmentPaverAdapter，再绑定ViewPager
        // 设置PagerChangeListener
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        // 设置预加载页数
        mViewPager.setOffscreenPageLimit(mFragment.size());

        // 绑定TabLayout 状态改变监听
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));

        // setOnPageChangeListener holds one listener apart from the ones added with
        // addOnPageChangeListener, so the tab binding above stays in place.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                // Page 0 re-applies the rocket state. Any other page rebuilds a plain home tab at
                // 0 and removes the old one, now at 1, which also nulls iv_red.
                if (position==0){
                    setHuoJian(isHome);
                }else {

                    mTabLayout.addTab(mTabLayout.newTab().setCustomView(tab_icon("首页", R.drawable.hm_sel_tab_home, false)), 0);
                    mTabLayout.removeTabAt(1);
                }
                // Opening "我的" stores the current time for later counts and hides the dot,
                // re-fetching it from tab 3 if needed. Other pages refresh the count.
                if (position == 3) {
                   lastTime=""+DateUtil.getCurrentHaoTime();
                    if (iv_red==null) {
                          iv_red = (ImageView) mTabLayout.getTabAt(3).getCustomView().findViewById(R.id.iv_red);
                        LogUtil.e("getMessageCont--iv_red--" + position);
                    }
                    iv_red.setVisibility(View.INVISIBLE);
                }else {

                    getMessageCont();
                }
                LogUtil.e("getMessageCont----"+position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Initial badge state once all tabs exist.
        getMessageCont();
        LogUtil.e("getMessageCont----++++");
    }

    /**
     * 设置tab自定义视图
     */
    private View tab_icon(String text, int imgResID, boolean isHuoJian) {
        // Inflates one tab view. It also resets iv_red as a side effect, so call order decides
        // which dot the field holds.
        View mTabItemView = LayoutInflater.from(this).inflate(R.layout.item_main_tab, null);
        TextView tabTextView = (TextView) mTabItemView.findViewById(R.id.tabtext);
        tabTextView.setText(text);
        ImageView tabImg = (ImageView) mTabItemView.findViewById(R.id.tabicon);
        tabImg.setImageResource(imgResID);
        if (text.equals("我的")) {
            iv_red = (ImageView) mTabItemView.findViewById(R.id.iv_red);

        } else {
            iv_red = null;
        }
        // Only the rocket variant of the home icon refreshes the home feed when tapped.
        if (isHuoJian){
            tabImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    homeFragment.getNewData();
                }
            });
        }
        return mTabItemView;
    }

    private void getMessageCont() {

        // Asks for server messages newer than lastTime and adds the chat SDK's unread count. For
        // example, 2 + 0 gives 2, which shows the dot, while 0 + 0 hides it.
        TrainingApi.getInstAnce().getMessageCount(BASE_SESSION, lastTime,new RequestCallBack<MessageCountBean>() {
            @Override
            public void onSuccess(MessageCountBean result) {
                super.onSuccess(result);
                if (result.getData()!=null){

                   int count = result.getData().getCount();
                    int unreadMsgsCount = EMClient.getInstance().chatManager().getUnreadMessageCount();
                    int total=count+unreadMsgsCount;
                    if (iv_red==null) {
                        // Recovers the dot after a home-tab rebuild has nulled iv_red.
                        iv_red = (ImageView) mTabLayout.getTabAt(3).getCustomView().findViewById(R.id.iv_red);
                    }

                    if (total == 0) {
                        if (iv_red != null) {
                            iv_red.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        if (iv_red != null) {
                            iv_red.setVisibility(View.VISIBLE);
                        }
                    }

                }
            }
        });

    }

    /**
     * Serves pages straight from mFragment by index; its count follows the list size.
     */
    private class MFragmentPaverAdapter extends FragmentPagerAdapter {

        public MFragmentPaverAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragment.get(position);
        }

        @Override
        public int getCount() {
            return mFragment.size();
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return mTitle.get(position);
        }
    }

    /**
     * Frame callback for the picked card only.
     */
    @Override
    public void interpolatedTime(float interpolatedTime, View v) {

        // Past halfway it draws the winning image, amount and label once, then clears the flag.
        if (enableRefreshFirst && interpolatedTime > 0.5f) {
            //翻转过半时显示中奖结果
            ImageView grid_image = (ImageView) v.findViewById(R.id.grid_image);
            grid_image.setImageResource(R.drawable.hm_hongbao_yes_jiang);
            TextView point_tv = (TextView) v.findViewById(R.id.point_tv);
            TextView point_tv_jiang = (TextView) v.findViewById(R.id.point_tv_jiang);
            point_tv_jiang.setVisibility(View.VISIBLE);
            //显示云豆数量
            point_tv_jiang.setText(currentReward + "");
            ImageView grid_image_fool = (ImageView) v.findViewById(R.id.grid_image_fool);
            point_tv.setText("云桥积分");
            point_tv.setVisibility(View.VISIBLE);
            enableRefreshFirst = false;
        }
        // Same V-shaped fade as the other cards, so the face change is hidden at the edge-on
        // point.
        if (interpolatedTime > 0.5f) {
            ViewHelper.setAlpha(v, 2.0f * (interpolatedTime - 0.5f));
        } else {
            ViewHelper.setAlpha(v, 1.0f - 2.0f * interpolatedTime);
        }
    }

    /**
     * Replaces the home tab: the new one goes in at 0 and the old one, now at 1, is removed. The
     * state is kept in isHome so page 0 can restore it.
     */
    public void setHuoJian(boolean ishomejian) {
        isHome = ishomejian;
        if (ishomejian) {
            mTabLayout.addTab(mTabLayout.newTab().setCustomView(tab_icon("首页", R.drawable.hm_sel_tab_home_huojian, true)), 0);

        } else {
            mTabLayout.addTab(mTabLayout.newTab().setCustomView(tab_icon("首页", R.drawable.hm_sel_tab_home, false)), 0);

        }

        mTabLayout.removeTabAt(1);
    }

    public void setCurrentPage() {
        // Jumps to the study page at index 1.
        mViewPager.setCurrentItem(1);
    }

    /**
     * Time of the last back press that showed the exit hint.
     */
    private long firstTime = 0; //退出的时间

    //按两次退出

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // First press, or a press more than 2000 ms after the last hint, shows the hint and
        // consumes the key. A press within 2000 ms exits. For example, presses at 10,000 ms and
        // 11,500 ms exit, while 10,000 ms and 12,500 ms show the hint again.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            //判断
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 2000) { //判断间隔时间是否大于2秒
                Thread avoidANRThread = new Thread() {
                    public void run() {
                        super.run();
                        // The Toast needs a Looper on this worker thread; loop keeps the thread
                        // running so the Toast can be handled.
                        Looper.prepare();
                        Toast.makeText(
                                MainTabActivity.this,
                                "再按一次退出程序",
                                Toast.LENGTH_SHORT).show();
                        Looper.loop();
                    }

                };
                avoidANRThread.start(); //打开子线程，里面执行toast
                firstTime = secondTime;
                return true;
            } else {
                // Exit closes all tracked activities, clears SPUtil storage and kills the process.
                AppManagerUtil.getAppManager().finishAllActivity();
                SPUtil.clearAll(this);
                System.exit(0);
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    private void putJpush() {
    }

}
