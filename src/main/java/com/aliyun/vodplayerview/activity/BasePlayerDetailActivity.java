/*
 * Plays one course video in an embedded Aliyun player. onCreate sizes and configures the player
 * view, then asks the training API for the study record named by the "data_id" intent extra. The
 * reply supplies the vid and play-auth pair, the record and course ids, and a resume position, and
 * these drive playback. Player callbacks arrive through static listener classes that hold weak
 * references back to the activity. Near the end of the video one progress report is sent per
 * details fetch, and a back press saves the current position as study history. Orientation and
 * focus changes rerun the switch between a padded portrait box and a full-screen landscape layout.
 */
package com.aliyun.vodplayerview.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.AliyunPlayAuth;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.aliyun.vodplayerview.constants.PlayParameter;
import com.aliyun.vodplayerview.utils.FixedToastUtils;
import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.aliyun.vodplayerview.view.choice.AlivcShowMoreDialog;
import com.aliyun.vodplayerview.view.control.ControlView;
import com.aliyun.vodplayerview.view.more.AliyunShowMoreValue;
import com.aliyun.vodplayerview.view.more.ShowMoreView;
import com.aliyun.vodplayerview.view.more.SpeedValue;
import com.aliyun.vodplayerview.view.tipsview.ErrorInfo;
import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.aliyun.vodplayerview.widget.OnLocationListener;
import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.ui.activity.SeachActivity;
import com.ralrenia.app.utils.LogUtil;
import com.ralrenia.app.utils.NetUtils;
import com.ralrenia.app.utils.PixelUtils;
import com.ralrenia.app.utils.StringUtils;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.DataBean;
import com.telvalio.base.been.SaveHistoryStudy;
import com.telvalio.base.been.StudyDetailsBean;

import java.lang.ref.WeakReference;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_zhuangfang_detail)
public class BasePlayerDetailActivity extends BaseActivity implements AliyunVodPlayerView.OnOrientationChangeListener, View.OnLayoutChangeListener {
    /**
     * Written into the static PlayParameter.PLAY_PARAM_URL during initAliyunPlayerView; playback
     * on this screen is configured from the auth info returned by getStudyDetails.
     */
    private static final String DEFAULT_URL = "http://player.alicdn.com/video/aliyunmedia.mp4";
    @ViewInject(R.id.ll_root)
    private LinearLayout activityRootView;
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.iv_base_right_seach)
    private ImageView iv_base_right_seach;
    @ViewInject(R.id.view_root)
    private LinearLayout rl_root;
    /**
     * Computed once in onCreate and reapplied by setPlayerViewWH each time the portrait layout is
     * restored.
     */
    private int videoHeight;
    private AlivcShowMoreDialog showMoreDialog;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    /**
     * Starts as Normal and is read only by onNext when playback completes.
     */
    private ErrorInfo currentError = ErrorInfo.Normal;
    /**
     * Study item id from the "data_id" intent extra, 0 when the extra is absent; used for the
     * details request and both setHistory calls.
     */
    private int data_id=0;
    private int screenHeight=0;
    /**
     * A quarter of the screen height, set in onCreate; onLayoutChange is the only reader.
     */
    private int keyHeight=0;
    /**
     * Record id from the details reply, sent with setStudyProgress and saved as the course series
     * id in onBackPressed.
     */
    private int jilu_id=0;
    /**
     * True when a session existed at creation; onResume uses a false value to refetch details once
     * after the user logs in while this page is open.
     */
    private boolean isLogin=false;
    /**
     * Armed by getStudyDetails and cleared after the first progress report, so setProgress runs at
     * most once per details fetch.
     */
    private boolean IsCompletion=false;
    /**
     * True when the server reported a resume position above zero; it selects the seek target in
     * MyPrepareListener.
     */
    private boolean IsHis=false;
    /**
     * Resume position in seconds, converted to milliseconds by MyPrepareListener before seeking.
     */
    private int historyTime=0;
    private int course_id=0;
    /**
     * Forwards the player's stop event to onStopped, which shows a toast; the weak reference keeps
     * the listener from holding the activity alive.
     */
    private static class MyStoppedListener implements IAliyunVodPlayer.OnStoppedListener {
        private WeakReference<BasePlayerDetailActivity> activityWeakReference;

        public MyStoppedListener(BasePlayerDetailActivity skinActivity) {
            activityWeakReference = new WeakReference<BasePlayerDetailActivity>(skinActivity);
        }

        @Override
        public void onStopped() {
            // get() returns null once the activity has been collected, in which case the event is
            // dropped.
            BasePlayerDetailActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.onStopped();
            }
        }
    }

    /**
     * 播放完成时监听
     */
    private static class MyCompletionListener implements IAliyunVodPlayer.OnCompletionListener {
        private WeakReference<BasePlayerDetailActivity> activityWeakReference;

        public MyCompletionListener(BasePlayerDetailActivity skinActivity) {
            activityWeakReference = new WeakReference<BasePlayerDetailActivity>(skinActivity);
        }

        @Override
        public void onCompletion() {
            BasePlayerDetailActivity activity = activityWeakReference.get();
            if (activity != null) {
                // Completion goes to onNext, which only shows an error tip in the no-network
                // "vidsts" case; nothing else happens at the end of a video.
                activity.onNext();
            }
        }
    }

    /**
     * 准备成功时监听
     */
    private static class MyPrepareListener implements IAliyunVodPlayer.OnPreparedListener {
        private WeakReference<BasePlayerDetailActivity> activityWeakReference;

        public MyPrepareListener(BasePlayerDetailActivity skinActivity) {
            activityWeakReference = new WeakReference<BasePlayerDetailActivity>(skinActivity);
        }

        @Override
        public void onPrepared() {
            BasePlayerDetailActivity activity = activityWeakReference.get();
            if (activity != null) {
                // Resume seek is historyTime seconds plus one second, in ms: historyTime 90 gives
                // 90*1000+1000 = 91000; with no history the player seeks to 1000, so playback
                // always starts at least one second in.
                int seekTime=1000;
                seekTime=activity.historyTime*1000+seekTime;
                if(activity.IsHis){
                    activity.mAliyunVodPlayerView.seekTo(seekTime);
                }else{
                    activity.mAliyunVodPlayerView.seekTo(1000);
                }
                LogUtil.e("onPrepared===" + activity.IsHis+"===="+activity.historyTime+"===="+seekTime);
            }
        }
    }


    /**
     * Bound by x.view().inject in onCreate and set to null in onDestroy, which is why several
     * callbacks test it for null first.
     */
    @ViewInject(R.id.video_view)
    private AliyunVodPlayerView mAliyunVodPlayerView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before any @ViewInject field is touched, including the player view
        // configured below.
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        // Top padding equal to the status bar height; the landscape branch of updatePlayerViewMode
        // removes it and the portrait branch restores it.
        activityRootView.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);

        tv_center_title.setText("详情");
        iv_base_right_seach.setVisibility(View.VISIBLE);
        // BASE_SESSION comes from BaseActivity; a blank session counts as logged out.
        isLogin=!StringUtils.isBlank(BASE_SESSION);
        data_id=getIntent().getIntExtra("data_id",0);
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight(); //获取屏幕高度
        keyHeight = screenHeight / 4; //阀值设置为屏幕高度的1/4

        // Nine-sixteenths of the screen width minus 40dp: a 1080px-wide screen where 40dp converts
        // to 120px gives 9*1080/16 - 120 = 487.5, truncated to 487.
        videoHeight=(int)(9f*ScreenUtils.getWidth(this)/16f-PixelUtils.dip2px(this,40));
        // The player must be configured before the request below, because its asynchronous reply
        // calls playerAuth and shikanClick on the view.
        initAliyunPlayerView();
        getStudyDetails(data_id);
        // Paired with the call in onDestroy that passes 2 in place of 1 for the same id and code.
        setHistory(BasePlayerDetailActivity.this,data_id+"",1101,1);
        mAliyunVodPlayerView.setLocationListener(new OnLocationListener() {
            @Override
            public void setLocation(long CurrentPosition, long duration) {
                // Remaining time in ms: duration 600000 at position 500000 leaves 100000, under
                // the 120000 limit, so the report is sent and the flag cleared. A zero remainder,
                // such as both values still 0, is excluded.
                long shengxi=duration-CurrentPosition;
                if(shengxi<120000&&IsCompletion&&shengxi!=0){
                    setProgress();
                    IsCompletion=false;
                }
            }
        });
    }
    /**
     * 设置视频播放进度
     */
    private void setProgress(){
        // Reports completion progress for the current jilu_id; the reply is handled only by the
        // base callback.
        TrainingApi.getInstAnce().setStudyProgress(BASE_SESSION, jilu_id, new RequestCallBack<DataBean>(BasePlayerDetailActivity.this) {
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
            }
        });
    }
    /**
     * 向服务器获取视频的播放信息
     */
    private void getStudyDetails(int id){
        // Armed before the request so a refetch from onResume also re-enables one progress report.
        IsCompletion=true;
        TrainingApi.getInstAnce().getStudyDetails(BASE_SESSION, id,2,new RequestCallBack<StudyDetailsBean>() {
            @Override
            public void onSuccess(StudyDetailsBean result) {
                super.onSuccess(result);
                // When the reply has no data the player is left without auth info and nothing
                // plays.
                if(result.getData()!=null){
                    StudyDetailsBean.DataEntity dataEntity=result.getData();
                    jilu_id=dataEntity.getId();
                    course_id=dataEntity.getCourseSeriesId();
                    historyTime=dataEntity.getHistoryTime();
                    // historyTime must be stored before playerAuth starts preparation, since
                    // MyPrepareListener reads it when preparation finishes.
                    IsHis=historyTime>0;
                    //配置播放器并播放阿里云的视频
                    playerAuth(dataEntity.getUrl(),dataEntity.getPlayAuth());
                    // Runs after setAuthInfo so the play or replay call has a source to load.
                    shikanClick();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }
    /**
     * Starts playback only when the view is not already playing: autoplay is switched on, then on
     * Wi-Fi rePlay is called and on other networks the view's onWifiTo4G handling takes over.
     */
    private void shikanClick(){
        if(mAliyunVodPlayerView!=null&&!mAliyunVodPlayerView.isPlaying()){
            mAliyunVodPlayerView.setAutoPlay(true);
            /**
             * 在wifi下直接播放如果不是则进行4g修改
             */
            if(!NetUtils.isWiFiActive(this)){
                mAliyunVodPlayerView.onWifiTo4G();
            }else{
                mAliyunVodPlayerView.rePlay();
            }
        }
    }

    /**
     * 配置播放器使其能够正常请求阿里云视频
     * @param url
     * @param playAuth
     */
    private void playerAuth(String url,String playAuth){
        AliyunPlayAuth.AliyunPlayAuthBuilder builder = new AliyunPlayAuth.AliyunPlayAuthBuilder();
        //这里只用两个参数，分别为vid,playauth
        builder.setVid(url);
        builder.setPlayAuth(playAuth);
        AliyunPlayAuth aliyunPlayAuth =  builder.build();
        mAliyunVodPlayerView.setAuthInfo(aliyunPlayAuth);
    }

    @Override
    public void orientationChange(boolean from, AliyunScreenMode currentMode) {
        // Records the new mode in currentShowMode, which onBackPressed reads to choose between
        // leaving full screen and finishing.
        LogUtil.e("currentMode == " + currentMode + "****" + currentShowMode);
        hideShowMoreDialog(from, currentMode);

        if (currentShowMode != currentMode) {
            currentShowMode = currentMode;
        }
    }

    private void hideShowMoreDialog(boolean from, AliyunScreenMode currentMode) {
        // The options dialog is dismissed only on a return to Small; the field keeps referring to
        // the last dialog created by showMore.
        if (showMoreDialog != null && currentMode == AliyunScreenMode.Small) {
            this.showMoreDialog.dismiss();
        }
    }

    /**
     * Also updated by the view's OnNoFullSmall callback, so it follows full-screen exits that the
     * view starts itself.
     */
    private AliyunScreenMode currentShowMode = AliyunScreenMode.Small;

    private void initAliyunPlayerView() {
        // Applies the portrait size and margins before the rest of the configuration.
        setPlayerViewWH();
        mAliyunVodPlayerView.setKeepScreenOn(true);
        // PlayParameter fields are static, so this value is shared with every other reader of
        // PlayParameter in the process.
        PlayParameter.PLAY_PARAM_URL = DEFAULT_URL;
        mAliyunVodPlayerView.setMuLuVisibility(View.GONE);
        mAliyunVodPlayerView.setTitleBarVisibility(View.GONE);
        mAliyunVodPlayerView.setShowReplyBack(false);
        //边播边缓存配置（未开启）
        String cacheDir = Environment.getExternalStorageDirectory().getAbsolutePath()+"/test_save_cache";
        mAliyunVodPlayerView.setPlayingCache(false, cacheDir, 60 * 60  , 300);
        mAliyunVodPlayerView.setTheme(AliyunVodPlayerView.Theme.Blue);
        // Autoplay stays off until shikanClick turns it on after auth info arrives.
        mAliyunVodPlayerView.setAutoPlay(false);
        mAliyunVodPlayerView.setOrientationChangeListener(this);
        mAliyunVodPlayerView.setOnPreparedListener(new MyPrepareListener(this));
        mAliyunVodPlayerView.setOnCompletionListener(new MyCompletionListener(this));
        mAliyunVodPlayerView.setOnShowMoreClickListener(new MyShowMoreClickLisener(this));
        mAliyunVodPlayerView.setOnStoppedListener(new MyStoppedListener(this));
        mAliyunVodPlayerView.setOnPlayStateBtnClickListener(new MyPlayStateBtnClickListener(this));
        mAliyunVodPlayerView.setOnSeekCompleteListener(new MySeekCompleteListener(this));
        mAliyunVodPlayerView.setOnSeekStartListener(new MySeekStartListener(this));
        mAliyunVodPlayerView.enableNativeLog();
        // Keeps currentShowMode in step when the view leaves full screen by itself rather than
        // through orientationChange.
        mAliyunVodPlayerView.setOnNoFullSmallListener(new AliyunVodPlayerView.OnNoFullSmallListener() {
            @Override
            public void OnNoFullSmall(AliyunScreenMode currentMode) {
                BasePlayerDetailActivity.this.currentShowMode = currentMode;
            }
        });
    }

    private static class MySeekCompleteListener implements IAliyunVodPlayer.OnSeekCompleteListener {
        WeakReference<BasePlayerDetailActivity> weakReference;

        MySeekCompleteListener(BasePlayerDetailActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onSeekComplete() {
            BasePlayerDetailActivity activity = weakReference.get();
        }
    }


    private static class MySeekStartListener implements AliyunVodPlayerView.OnSeekStartListener {
        WeakReference<BasePlayerDetailActivity> weakReference;

        MySeekStartListener(BasePlayerDetailActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onSeekStart() {
            BasePlayerDetailActivity activity = weakReference.get();
        }
    }


    private static class MyPlayStateBtnClickListener implements AliyunVodPlayerView.OnPlayStateBtnClickListener {


        WeakReference<BasePlayerDetailActivity> weakReference;

        MyPlayStateBtnClickListener(BasePlayerDetailActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onPlayBtnClick(IAliyunVodPlayer.PlayerState playerState) {
            BasePlayerDetailActivity activity = weakReference.get();
        }
    }

    @Override
    public void onBackPressed() {
        LogUtil.e("shunxu---onBackPressed");
        if(mAliyunVodPlayerView!=null){
            // Saved position is the current position minus 10 seconds, floored at 0, in whole
            // seconds: 95500 ms becomes 85500 and then 85; 8000 ms becomes 0.
            int time=mAliyunVodPlayerView.getCurrentPosition();
            if(time>10000){
                time=time-10000;
            }else{
                time=0;
            }
            SaveHistoryStudy saveHistoryStudy=new SaveHistoryStudy();
            saveHistoryStudy.setCourseId(course_id);
            saveHistoryStudy.setCourseSeriesId(jilu_id);
            saveHistoryStudy.setTime(time/1000);
            // Sent on every back press, including one that only leaves full screen; the result is
            // only logged.
            TrainingApi.getInstAnce().saveStudyHis(BASE_SESSION, saveHistoryStudy, new RequestCallBack<DataBean>(BasePlayerDetailActivity.this) {
                @Override
                public void onSuccess(DataBean result) {
                    super.onSuccess(result);
                    LogUtil.e("shunxu---onBackPressed==onSuccess");
                }
            });
        }
        // In full screen a back press only returns to the small player; otherwise the activity
        // finishes.
        if (currentShowMode == AliyunScreenMode.Full) {
            this.mAliyunVodPlayerView.changeScreenMode(AliyunScreenMode.Small);
        } else {
            this.finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player is stopped on pause as well as in onStop, so it halts as soon as the activity
        // loses the foreground.
        mAliyunVodPlayerView.onStop();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void changePlayLocalSource(String uri, String name) {
        AliyunLocalSource.AliyunLocalSourceBuilder alsb = new AliyunLocalSource.AliyunLocalSourceBuilder();
        alsb.setSource(uri);
        alsb.setTitle(name);
        AliyunLocalSource aliyunLocalSource = alsb.build();
        mAliyunVodPlayerView.setLocalSource(aliyunLocalSource);
    }

    private void onNext() {
        // Shows the network tip only when the recorded error is UnConnectInternet and the global
        // play type is "vidsts".
        if (currentError == ErrorInfo.UnConnectInternet && "vidsts".equals(PlayParameter.PLAY_PARAM_TYPE)) {
            mAliyunVodPlayerView.showErrorTipView(4014, -1, "当前网络不可用");
        }
    }

    private void onStopped() {
        // Uses the application context so the toast does not depend on this activity.
        FixedToastUtils.show(getApplicationContext(), R.string.log_play_stopped);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //开始监听
        activityRootView.addOnLayoutChangeListener(this);
        // Layout is reapplied for the current orientation before the player resumes.
        updatePlayerViewMode();

        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onResume();
        }
        // Refetches details when the user was logged out at creation and a session now exists;
        // isLogin is then set so this happens once.
        if(!isLogin&&!StringUtils.isBlank(BASE_SESSION)){
            getStudyDetails(data_id);
            isLogin=true;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onStop();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        updatePlayerViewMode();

    }

    private void updatePlayerViewMode() {
        // Portrait restores the header, status-bar padding, normal window flags and the fixed
        // player box; landscape hides the header, removes the padding and stretches the player to
        // fill the screen.
        if (mAliyunVodPlayerView != null) {
            int orientation = this.getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                rl_root.setVisibility(View.VISIBLE);
                activityRootView.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
                mAliyunVodPlayerView.setTitleBarVisibility(View.GONE);
                mAliyunVodPlayerView.setShowReplyBack(false);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                mAliyunVodPlayerView.setSystemUiVisibility(View.VISIBLE);
                setPlayerViewWH();
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                rl_root.setVisibility(View.GONE);
                mAliyunVodPlayerView.setTitleBarVisibility(View.VISIBLE);
                mAliyunVodPlayerView.setShowReplyBack(true);
                activityRootView.setPadding(0, 0, 0, 0);
                // On devices listed by isStrangePhone the full-screen window flag and the
                // immersive system UI flags are skipped, though the player is still stretched.
                if (!isStrangePhone()) {
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    mAliyunVodPlayerView.setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
                // Edits the existing layout params object in place, the same way setPlayerViewWH
                // does.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.leftMargin = 0;
                lp.rightMargin = 0;
            }
        }
    }

    private void setPlayerViewWH() {
        // Full width with 20dp side margins and the precomputed videoHeight.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = videoHeight;
        lp.leftMargin = PixelUtils.dip2px(this, 20);
        lp.rightMargin = PixelUtils.dip2px(this, 20);
    }

    /**
     * xUtils binds both header buttons to this method by id.
     */
    @Event(value = {R.id.rl_base_right,R.id.ib_left})
    private void getEvent(View v) {
        switch (v.getId()) {
            case R.id.ib_left:
                finish();
                break;
            case R.id.rl_base_right:
                // Opens the search page with selPosition 4.
                startActivity(new Intent(BasePlayerDetailActivity.this, SeachActivity.class).putExtra("selPosition",4));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        LogUtil.e("shunxu---onDestroy");
        // Recorded before the player view is released.
        setHistory(BasePlayerDetailActivity.this,data_id+"",1101,2);
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onDestroy();
            // Cleared so later null checks skip the released view.
            mAliyunVodPlayerView = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys step the player's volume by 10 and are consumed, so the system volume does
        // not change.
        if (KeyEvent.KEYCODE_VOLUME_DOWN == keyCode) {
            //这里可以监听音量键
            mAliyunVodPlayerView.setCurrentVolume(mAliyunVodPlayerView.getCurrentVolume() - 10);
            return true;
        } else if (KeyEvent.KEYCODE_VOLUME_UP == keyCode) {
            //这里可以监听音量键
            mAliyunVodPlayerView.setCurrentVolume(mAliyunVodPlayerView.getCurrentVolume() + 10);
            return true;
        } else if (null != mAliyunVodPlayerView && !mAliyunVodPlayerView.onKeyDown(keyCode, event)) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }



    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus changes, such as returning from another window, reapply the orientation layout and
        // window flags.
        updatePlayerViewMode();
    }

    /**
     * Forwards the player's "more" button to showMore on the activity.
     */
    private static class MyShowMoreClickLisener implements ControlView.OnShowMoreClickListener {
        WeakReference<BasePlayerDetailActivity> weakReference;

        MyShowMoreClickLisener(BasePlayerDetailActivity activity) {
            weakReference = new WeakReference<BasePlayerDetailActivity>(activity);
        }

        @Override
        public void showMore() {
            BasePlayerDetailActivity activity = weakReference.get();
            activity.showMore(activity);
        }
    }

    private void showMore(final BasePlayerDetailActivity activity) {
        // A new dialog is built on each tap and stored so hideShowMoreDialog can dismiss it.
        this.showMoreDialog = new AlivcShowMoreDialog(activity);
        // Seeds the panel with the player's current speed, volume and brightness so its controls
        // open at the live values.
        AliyunShowMoreValue moreValue = new AliyunShowMoreValue();
        moreValue.setSpeed(this.mAliyunVodPlayerView.getCurrentSpeed());
        moreValue.setVolume(this.mAliyunVodPlayerView.getCurrentVolume());
        moreValue.setScreenBrightness(this.mAliyunVodPlayerView.getCurrentScreenBrigtness());
        ShowMoreView showMoreView = new ShowMoreView(activity, moreValue);
        this.showMoreDialog.setContentView(showMoreView);
        this.showMoreDialog.show();

        showMoreView.setOnSpeedCheckedChangedListener(new ShowMoreView.OnSpeedCheckedChangedListener() {
            @Override
            public void onSpeedChanged(RadioGroup group, int checkedId) {
                // Maps each speed radio button to a SpeedValue; any other id leaves the speed
                // unchanged.
                if (checkedId == R.id.rb_speed_normal) {
                    mAliyunVodPlayerView.changeSpeed(SpeedValue.One);
                } else if (checkedId == R.id.rb_speed_onequartern) {
                    mAliyunVodPlayerView.changeSpeed(SpeedValue.OneQuartern);

                } else if (checkedId == R.id.rb_speed_onehalf) {
                    mAliyunVodPlayerView.changeSpeed(SpeedValue.OneHalf);

                } else if (checkedId == R.id.rb_speed_twice) {
                    mAliyunVodPlayerView.changeSpeed(SpeedValue.Twice);
                }
            }
        });

        showMoreView.setOnLightSeekChangeListener(new ShowMoreView.OnLightSeekChangeListener() {
            @Override
            public void onStart(SeekBar seekBar) {

            }

            @Override
            public void onProgress(SeekBar seekBar, int progress, boolean fromUser) {
                // Seek bar progress is passed straight through as the screen brightness.
                mAliyunVodPlayerView.setCurrentScreenBrigtness(progress);
            }

            @Override
            public void onStop(SeekBar seekBar) {

            }
        });

        showMoreView.setOnVoiceSeekChangeListener(new ShowMoreView.OnVoiceSeekChangeListener() {
            @Override
            public void onStart(SeekBar seekBar) {

            }

            @Override
            public void onProgress(SeekBar seekBar, int progress, boolean fromUser) {
                // Seek bar progress is passed straight through as the player volume.
                mAliyunVodPlayerView.setCurrentVolume(progress);
            }

            @Override
            public void onStop(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right,
                               int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if(oldBottom!=0&&bottom!=0)
        {
            //布局高度变化（软键盘开启/隐藏），暂未处理
            int keyHeight1 = oldBottom- bottom;
            int threshold = keyHeight;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogUtil.e("onTouchEvent");
        // A touch that reaches the activity while a view holds focus hides the soft keyboard and
        // returns whether it was hidden, instead of the default handling.
        if(this.getCurrentFocus()!=null){
            LogUtil.e("点击空白位置");
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);  // 隐藏软键盘
            return imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    /**
     * Devices on which the immersive full-screen flags misbehave; the same list as the live
     * players (livePlayActivity, PLVideoViewActivity). Device names are compared case-insensitively.
     */
    protected boolean isStrangePhone() {
        // Two entries also require a matching manufacturer; a true result keeps landscape out of
        // the full-screen window flag and immersive system UI flags.
        return "mx5".equalsIgnoreCase(Build.DEVICE)
                || "Redmi Note2".equalsIgnoreCase(Build.DEVICE)
                || "Z00A_1".equalsIgnoreCase(Build.DEVICE)
                || "hwH60-L02".equalsIgnoreCase(Build.DEVICE)
                || "hermes".equalsIgnoreCase(Build.DEVICE)
                || ("V4".equalsIgnoreCase(Build.DEVICE) && "Meitu".equalsIgnoreCase(Build.MANUFACTURER))
                || ("m1metal".equalsIgnoreCase(Build.DEVICE) && "Meizu".equalsIgnoreCase(Build.MANUFACTURER));
    }
}
