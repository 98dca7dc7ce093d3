/*
 * Plays a live or recorded stream for a viewer of one room. onCreate builds the player options
 * from intent extras and attaches the listeners, then initViewModel fetches the room by id and
 * either opens LiveEndActivity or attaches the audience fragment and hands the player its stream
 * URL. Playback follows the activity lifecycle: it starts in onResume, pauses in onPause and stops
 * in onDestroy. The shared Constant.ZHIBO_IS_LARGE flag decides whether onConfigurationChanged and
 * onBackPressed treat the screen as full-screen landscape, where HideHandler hides the landscape
 * overlay after a delay. Completion, some player errors and the fragment's close callback all open
 * LiveEndActivity with the same room extras.
 */
package com.ralrenia.app.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alivc.player.VcPlayerLog;
import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.ui.fragment.LiveAudienceFragment;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.NetWorkUtils;
import com.ralrenia.app.utils.StringUtils;
import com.hyphenate.easeui.widget.EaseImageView;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnAudioFrameListener;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnVideoFrameListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.widget.PLVideoView;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.LiveDataBean;
import com.telvalio.base.been.LiveDataRoom;

import java.lang.ref.WeakReference;
import java.util.Arrays;

public class PLVideoViewActivity extends BaseActivity implements LiveAudienceFragment.OnLiveListener{

    private static final String TAG = PLVideoViewActivity.class.getSimpleName();
    /**
     * The only message code HideHandler receives, so handleMessage hides the overlay without
     * checking what. hideDelayed removes pending messages by this code before it posts a new one.
     */
    private static final int WHAT_HIDE = 0;
    /**
     * Milliseconds before the landscape overlay hides: 5 * 1000 = 5000, so five seconds after the
     * last reveal.
     */
    private static final int DELAY_TIME = 5 * 1000;

    private PLVideoView mVideoView;
    private ImageView zhibo_small;
    private MediaController mMediaController;
    /**
     * Copied from the "liveStreaming" extra. It sets the live-streaming option and decides whether
     * a start position is applied.
     */
    private boolean mIsLiveStreaming;
    /**
     * Aspect-ratio index that onClickSwitchScreen cycles through 0 to 4. Because it starts at 1,
     * the first tap sets 2.
     */
    private int mDisplayAspectRatio = 1;
    private HideHandler mHideHandler;
    private RelativeLayout rl_land;
    /**
     * Set by the first IO error that opens the end screen, so later IO errors from the same
     * session do not open it again.
     */
    private boolean isFinish = false;

    private EaseImageView iv_icon;
    private TextView tv_username;
    private TextView tv_guanzhu;
    /**
     * Room id from the "id" extra, default 0. It is sent with the room request, placed in the
     * fragment's arguments and passed to every LiveEndActivity launch.
     */
    private int dataId;
    /**
     * Follow state from the room data; initViewModel treats 1 as followed and any other value as
     * not followed.
     */
    private int isFollow;
    /**
     * Room type from the room data. With type 2, a time of -1 sends the viewer to the end screen,
     * and any other time causes one seek on the first video size change.
     */
    private int type;
    private LiveAudienceFragment fragment;
    private String organAvatar;
    private String organId;
    private String organName;
    /**
     * Server-given position for type 2 rooms, multiplied by 1000 before it is passed to seekTo.
     */
    private long time;
    /**
     * Makes the type 2 seek happen on the first size change only, since the listener can fire
     * again later.
     */
    private boolean mStartSought = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pl_video_view);

        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();

        Intent intent = getIntent();
        dataId = intent.getIntExtra("id", 0);
        // A missing extra defaults to 1, so playback is live unless the caller passes some value
        // other than 1.
        boolean isLiveStreaming = intent.getIntExtra("liveStreaming", 1) == 1;
        mVideoView = (PLVideoView) findViewById(R.id.VideoView);
        zhibo_small = (ImageView) findViewById(R.id.zhibo_small);
        rl_land = (RelativeLayout) findViewById(R.id.rl_land);
        // Must come after rl_land is looked up, because the handler keeps a reference to that
        // overlay from construction on.
        mHideHandler = new HideHandler(rl_land);
        iv_icon = (EaseImageView) findViewById(R.id.iv_icon);
        tv_username = (TextView) findViewById(R.id.tv_username);
        tv_guanzhu = (TextView) findViewById(R.id.tv_guanzhu);

        mIsLiveStreaming = isLiveStreaming;

        mVideoView.setKeepScreenOn(true);
        findViewById(R.id.LoadingView);

        View coverView = findViewById(R.id.CoverView);
        mVideoView.setCoverView(coverView);

        // The "mediaCodec" extra goes to the "mediacodec" option unchanged, default 0.
        int codec = intent.getIntExtra("mediaCodec", 0);
        AVOptions options = new AVOptions();

        // the unit of timeout is ms
        options.setInteger("timeout", 1000);
        options.setInteger("mediacodec", codec);
        options.setInteger("live-streaming", mIsLiveStreaming ? 1 : 0);
        boolean disableLog = getIntent().getBooleanExtra("disable-log", false);
        // Passes 5 when the "disable-log" extra is true, otherwise 0.
        options.setInteger("log-level", disableLog ? 5 : 0);

        intent.getBooleanExtra("cache", false);

        boolean vcallback = intent.getBooleanExtra("video-data-callback", false);
        if (vcallback) {
            options.setInteger("video-data-callback", 1);
        }
        boolean acallback = intent.getBooleanExtra("audio-data-callback", false);
        if (acallback) {
            options.setInteger("audio-data-callback", 1);
        }
        // A start position applies only to non-live playback. The "start-pos" extra is in seconds
        // and becomes milliseconds, so 30 becomes 30000.
        if (!mIsLiveStreaming) {
            int startPos = intent.getIntExtra("start-pos", 0);
            options.setInteger("start-position", startPos * 1000);
        }

        // Options and listeners are attached here, before initViewModel's response supplies the
        // path, so they are in place when the stream opens.
        mVideoView.setAVOptions(options);
        mVideoView.setOnInfoListener(mOnInfoListener);
        mVideoView.setOnVideoSizeChangedListener(mOnVideoSizeChangedListener);
        mVideoView.setOnBufferingUpdateListener(mOnBufferingUpdateListener);
        mVideoView.setOnCompletionListener(mOnCompletionListener);
        mVideoView.setOnErrorListener(mOnErrorListener);
        mVideoView.setOnVideoFrameListener(mOnVideoFrameListener);
        mVideoView.setOnAudioFrameListener(mOnAudioFrameListener);

        mVideoView.setLooping(getIntent().getBooleanExtra("loop", false));

        // The player gets no path until this request succeeds with data and the room is still
        // live.
        initViewModel();

        zhibo_small.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared flag is cleared before the orientation request, so the resulting
                // onConfigurationChanged takes the portrait branch.
                Constant.ZHIBO_IS_LARGE = false;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });

        tv_guanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The action depends on the label currently shown, not on isFollow. Following
                // happens at once, while unfollowing waits for a confirmation dialog.
                if (tv_guanzhu.getText().toString().trim().equals("关注")) {
                    initFriendJiGouNew(organId, true);
                    tv_guanzhu.setText("已关注");
                    tv_guanzhu.setTextColor(getResources().getColor(R.color.hm_color_999999));
                } else {
                    // On confirm, the dialog is dismissed, the unfollow request goes out and the
                    // label and colour go back to the not-followed state.
                    guanZhuDialogDialog(PLVideoViewActivity.this, view1 -> {
                        photoDialogCancel();
                        initFriendJiGouNew(organId, false);
                        tv_guanzhu.setText("关注");
                        tv_guanzhu.setTextColor(getResources().getColor(R.color.hm_color_DAB866));
                    });
                }
            }
        });
    }

    /**
     * Requests the room for dataId and, when the response carries data, fills the header with
     * name, avatar and follow state. An empty HLS URL, or type 2 with time -1, opens
     * LiveEndActivity and finishes. Otherwise the audience fragment is attached and the URL
     * becomes the video path. If the response has no data, nothing on screen changes and playback
     * never begins.
     */
    private void initViewModel() {
        TrainingApi.getInstAnce().getLivData(BASE_SESSION, dataId, new RequestCallBack<LiveDataBean>(this) {
            @Override
            public void onSuccess(LiveDataBean value) {
                super.onSuccess(value);
                if (value.getData() != null) {
                    LiveDataRoom liveRoomSuPei = value.getData();
                    isFollow = liveRoomSuPei.getIsFollow();
                    organAvatar = liveRoomSuPei.getOrganAvatar();
                    organId = liveRoomSuPei.getOrganId();
                    organName = liveRoomSuPei.getOrganName();

                    tv_username.setText(organName);
                    GlideUtils.bigUserHead(PLVideoViewActivity.this, organAvatar, iv_icon);
                    if (isFollow == 1) {
                        tv_guanzhu.setText("已关注");
                        tv_guanzhu.setTextColor(getResources().getColor(R.color.hm_color_999999));
                    } else {
                        tv_guanzhu.setText("关注");
                        tv_guanzhu.setTextColor(getResources().getColor(R.color.hm_color_DAB866));
                    }

                    if (StringUtils.isEmpty(liveRoomSuPei.getLiveHlsUrl())) {
                        startActivity(new Intent(PLVideoViewActivity.this, LiveEndActivity.class)
                                .putExtra("organId",organId).putExtra("dataId",dataId)
                                .putExtra("isFollow",isFollow).putExtra("organAvatar",organAvatar)
                                .putExtra("organName",organName).putExtra("isZhuBo",false));
                        finish();
                    } else {
                        type = liveRoomSuPei.getType();
                        time = liveRoomSuPei.getTime();
                        if (type == 2 && time == -1) {
                            startActivity(new Intent(PLVideoViewActivity.this, LiveEndActivity.class)
                                    .putExtra("organId",organId).putExtra("dataId",dataId)
                                    .putExtra("isFollow",isFollow).putExtra("organAvatar",organAvatar)
                                    .putExtra("organName",organName).putExtra("isZhuBo",false));
                            finish();
                        } else {
                            // A fragment already registered under this tag is reused. Only a newly
                            // created one gets the dataId and groupid arguments.
                            fragment = (LiveAudienceFragment) getSupportFragmentManager().findFragmentByTag("live_audience");
                            if (fragment == null) {
                                fragment = new LiveAudienceFragment();
                                Bundle bundle=new Bundle();
                                bundle.putInt("dataId",dataId);
                                bundle.putString("groupid",liveRoomSuPei.getGroupid());
                                fragment.setArguments(bundle);
                            }
                            // The listener is set again even on a reused fragment, so onLiveClosed
                            // reaches this activity instance.
                            fragment.setOnLiveListener(PLVideoViewActivity.this);
                            getSupportFragmentManager().beginTransaction().replace(R.id.fl_fragment, fragment, "live_audience").commit();

                            // The path is set only after the fragment is attached, because
                            // onVideoSizeChanged calls fragment.setLarge once the stream reports
                            // its size.
                            mVideoView.setVideoPath(liveRoomSuPei.getLiveHlsUrl());
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts or resumes playback each time the activity returns to the foreground, including
        // the first time after onCreate.
        mVideoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mVideoView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the stream after the base teardown. Paired with start in onResume and pause in
        // onPause.
        mVideoView.stopPlayback();
    }

    /**
     * Steps the index through 1, 2, 3, 4, 0, 1 and applies each value to the player.
     */
    public void onClickSwitchScreen(View v) {
        mDisplayAspectRatio = (mDisplayAspectRatio + 1) % 5;
        mVideoView.setDisplayAspectRatio(mDisplayAspectRatio);
        mVideoView.getDisplayAspectRatio();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Driven by the shared flag rather than newConfig. In the large state the overlay is
        // shown, its hide is scheduled, and the window goes full-screen with immersive system UI
        // unless isStrangePhone matches this device.
        if (Constant.ZHIBO_IS_LARGE) {
            rl_land.setVisibility(View.VISIBLE);
            hideDelayed();
            if (!isStrangePhone()) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                mVideoView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                );
            }
            // Replaces the video click listener on each configuration change. A tap reveals the
            // overlay and restarts the five-second hide only when the overlay is already hidden.
            mVideoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (rl_land.getVisibility() == View.GONE) {
                        rl_land.setVisibility(View.VISIBLE);
                        hideDelayed();
                    }
                }
            });
        } else {
            // Portrait: hides the overlay, leaves full-screen, restores system UI, and makes taps
            // on the video only hide the overlay.
            rl_land.setVisibility(View.GONE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mVideoView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            mVideoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rl_land.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Removing the pending message first restarts the countdown instead of stacking hides. A
     * reveal at 0 s and another at 3 s hide the overlay at 8 s, not at 5 s.
     */
    private void hideDelayed() {
        mHideHandler.removeMessages(WHAT_HIDE);
        mHideHandler.sendEmptyMessageDelayed(WHAT_HIDE, DELAY_TIME);
    }

    /**
     * Static, and holding the overlay through a WeakReference, so a delayed message does not keep
     * the activity's view tree reachable. If the view is gone, the message is ignored.
     */
    private static class HideHandler extends Handler {

        private WeakReference<RelativeLayout> controlViewWeakReference;

        public HideHandler(RelativeLayout controlView) {
            this.controlViewWeakReference = new WeakReference<RelativeLayout>(controlView);
        }

        @Override
        public void handleMessage(Message msg) {
            RelativeLayout controlView = controlViewWeakReference.get();
            if (controlView != null) {
                controlView.setVisibility(View.GONE);
            }
            super.handleMessage(msg);
        }
    }

    @Override
    public void onBackPressed() {
        // Back in the large state only returns to portrait. Otherwise a confirmation dialog is
        // shown, and the activity finishes only after the user confirms.
        if (Constant.ZHIBO_IS_LARGE) {
            Constant.ZHIBO_IS_LARGE = false;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            dialog(PLVideoViewActivity.this, "您确定要退出直播间吗？", view -> {
                dialogCancel();
                finish();
            });
        }
    }

    /**
     * Compares Build.DEVICE, ignoring case, with a fixed list of device names. Two entries also
     * require a matching Build.MANUFACTURER. The result is logged and returned, and true makes
     * onConfigurationChanged skip the full-screen flags.
     */
    protected boolean isStrangePhone() {
        boolean flag = false;
        if ("mx5".equalsIgnoreCase(Build.DEVICE)
                || "Redmi Note2".equalsIgnoreCase(Build.DEVICE)
                || "Z00A_1".equalsIgnoreCase(Build.DEVICE)
                || "hwH60-L02".equalsIgnoreCase(Build.DEVICE)
                || "hermes".equalsIgnoreCase(Build.DEVICE)
                || ("V4".equalsIgnoreCase(Build.DEVICE) && "Meitu".equalsIgnoreCase(Build.MANUFACTURER))
                || ("m1metal".equalsIgnoreCase(Build.DEVICE) && "Meizu".equalsIgnoreCase(Build.MANUFACTURER))) {
            flag = true;
        }
        VcPlayerLog.e("lfj1115 ", " Build.Device = " + Build.DEVICE + " , " + "isStrange = " + flag);
        return flag;
    }

    /**
     * Turns each byte into two uppercase hex digits, high nibble first, so {0x0F, 0xA0} gives
     * "0FA0". The & 0xFF keeps bytes from 0x80 upward from producing negative array indexes.
     */
    private String bytesToHex(byte[] bytes) {
        char[] hexArray = "0123456789ABCDEF".toCharArray();
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Divides the player's reported video bitrate by 1024 and joins it with the frame rate into a
     * text line.
     */
    private void updateStatInfo() {
        long bitrate = mVideoView.getVideoBitrate() / 1024;
        final String stat = bitrate + "kbps, " + mVideoView.getVideoFps() + "fps";
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });

    }

    /**
     * Logs every info event. The codes with their own log text only log that text, 20001 and 20002
     * call updateStatInfo, and unlisted codes fall through to default.
     */
    private PLOnInfoListener mOnInfoListener = new PLOnInfoListener() {
        @Override
        public void onInfo(int what, int extra) {
            Log.i(TAG, "OnInfo, what = " + what + ", extra = " + extra);
            switch (what) {
                case 10001:
                    Log.i(TAG, "Rotation changed: " + extra);
                    break;
                case 10003:
                    Log.i(TAG, "Gop Time: " + extra);
                    break;
                case 10004:
                    Log.i(TAG, "video frame rendering, ts = " + extra);
                    break;
                case 10005:
                    Log.i(TAG, "audio frame rendering, ts = " + extra);
                    break;
                case 20001:
                case 20002:
                    updateStatInfo();
                    break;
                case 802:
                    Log.i(TAG, "Hardware decoding failure, switching software decoding!");
                    break;
                case 340:
                    Log.i(TAG, mVideoView.getMetadata().toString());
                    break;
                case 200:
                    Log.i(TAG, "Connected !");
                    break;
                case 3:
                    Log.i(TAG, "Response: " + mVideoView.getResponseInfo());
                    break;
                case 901:
                    Log.i(TAG, "Cache done");
                    break;
                case 8088:
                    Log.i(TAG, "Loop done");
                    break;
                case 30008:
                    Log.i(TAG, "State paused");
                    break;
                case 30009:
                    Log.i(TAG, "State released");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * -3 sends the viewer to the end screen only when the network is connected and no earlier IO
     * error has done so, and then returns false. -4 shows a message and returns true while keeping
     * the activity open. Every other code shows a message, finishes and returns true.
     */
    private PLOnErrorListener mOnErrorListener = new PLOnErrorListener() {
        @Override
        public boolean onError(int errorCode) {

            Log.e(TAG, "Error happened, errorCode = " + errorCode);
            switch (errorCode) {
                case -3:
                    Log.e(TAG, "IO Error!");
                    // With no network connection the activity stays open after an IO error, and
                    // isFinish stays false, so a later IO error can still open the end screen.
                    if (NetWorkUtils.isNetworkConnected(PLVideoViewActivity.this) && !isFinish) {
                        Log.e(TAG, "IO Error!" + isFinish);
                        isFinish = true;
                        startActivity(new Intent(PLVideoViewActivity.this, LiveEndActivity.class)
                                .putExtra("organId",organId).putExtra("dataId",dataId)
                                .putExtra("isFollow",isFollow).putExtra("organAvatar",organAvatar)
                                .putExtra("organName",organName).putExtra("isZhuBo",false));
                        finish();
                    }
                    return false;
                case -2:
                    showSnackBar("failed to open player !");
                    break;
                case -4:
                    showSnackBar("failed to seek !");
                    return true;
                case -5:
                    showSnackBar("failed to cache url !");
                    break;
                default:
                    showSnackBar("unknown error !");
                    break;
            }
            finish();
            return true;
        }
    };

    /**
     * The end of the stream opens the end screen with the same room extras and closes this
     * activity.
     */
    private PLOnCompletionListener mOnCompletionListener = new PLOnCompletionListener() {
        @Override
        public void onCompletion() {
            startActivity(new Intent(PLVideoViewActivity.this, LiveEndActivity.class)
                    .putExtra("organId",organId).putExtra("dataId",dataId)
                    .putExtra("isFollow",isFollow).putExtra("organAvatar",organAvatar)
                    .putExtra("organName",organName).putExtra("isZhuBo",false));
            finish();
        }
    };

    private PLOnBufferingUpdateListener mOnBufferingUpdateListener = new PLOnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(int precent) {
            Log.i(TAG, "onBufferingUpdate: " + precent);
        }
    };

    private PLOnVideoSizeChangedListener mOnVideoSizeChangedListener = new PLOnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(int width, int height) {
            // The seek happens once per activity, on the first size report, so only type 2 rooms
            // start from the server-given time.
            if (type == 2 && !mStartSought) {
                mStartSought = true;
                mVideoView.seekTo(time * 1000);
            }
            // Height divided by width, with more than 1.7 counting as tall. For example 720x1280
            // gives 1.78 (tall), 1080x1350 gives 1.25 (not tall), and 1280x720 takes the landscape
            // branch because width exceeds height.
            double ration = ((double) height) / width;
            boolean isTallScreen = ration > 1.7;
            //是否是长屏
            if (width > height) {//横
                // Landscape video passes 0 to the fragment and is centred at full width with
                // wrapped height, using aspect ratio 1.
                fragment.setLarge(0);
                mVideoView.setDisplayAspectRatio(1);
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                mVideoView.setLayoutParams(lp);
            } else {//竖
                // Tall portrait video fills the parent with aspect ratio 2. Shorter portrait video
                // is centred with wrapped height and aspect ratio 1. Both pass 8 to the fragment.
                if (isTallScreen) {
                    fragment.setLarge(8);
                    mVideoView.setDisplayAspectRatio(2);
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                    mVideoView.setLayoutParams(lp);
                } else {
                    fragment.setLarge(8);
                    mVideoView.setDisplayAspectRatio(1);
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                    mVideoView.setLayoutParams(lp);
                }
            }
        }
    };

    private PLOnVideoFrameListener mOnVideoFrameListener = new PLOnVideoFrameListener() {
        @Override
        public void onVideoFrameAvailable(byte[] data, int size, int width, int height, int format, long ts) {
            Log.i(TAG, "onVideoFrameAvailable: " + size + ", " + width + " x " + height + ", " + format + ", " + ts);

            // A timestamp follows the expected marker bytes in the frame data
            if (format == 2) {
                // Copies bytes 19 to 22, four bytes, and compares their hex form with a fixed
                // marker string.
                String uuid_data = bytesToHex(Arrays.copyOfRange(data, 19, 23));
                String expected_uuid = "74733634";
                if (uuid_data.equals(expected_uuid)) {
                    // When the marker matches, the next eight bytes, 23 to 30, are read as one
                    // base-16 number and logged as the timestamp.
                    String millisecond_data = bytesToHex(Arrays.copyOfRange(data, 23, 31));
                    Long millisecond_long = Long.valueOf(millisecond_data, 16);
                    Log.i(TAG, " timestamp: " + millisecond_long);
                }
            }
        }
    };

    /**
     * Logs each audio frame's size, sample rate, channel count, sample width and timestamp.
     */
    private PLOnAudioFrameListener mOnAudioFrameListener = new PLOnAudioFrameListener() {
        @Override
        public void onAudioFrameAvailable(byte[] data, int size, int samplerate, int channels, int datawidth, long ts) {
            Log.i(TAG, "onAudioFrameAvailable: " + size + ", " + samplerate + ", " + channels + ", " + datawidth + ", " + ts);
        }
    };

    /**
     * Required by OnLiveListener; an ongoing live session needs no action here.
     */
    @Override
    public void onLiveOngoing() {

    }

    /**
     * Called by the audience fragment when the room closes. Shows a notice, then opens the end
     * screen with the same extras as the other exits and finishes.
     */
    @Override
    public void onLiveClosed() {
        showSnackBar("直播间已关闭");
        startActivity(new Intent(PLVideoViewActivity.this, LiveEndActivity.class)
                .putExtra("organId",organId).putExtra("dataId",dataId)
                .putExtra("isFollow",isFollow).putExtra("organAvatar",organAvatar)
                .putExtra("organName",organName).putExtra("isZhuBo",false));
        finish();
    }
}
