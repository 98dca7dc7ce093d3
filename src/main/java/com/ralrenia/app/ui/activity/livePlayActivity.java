/*
 * Plays a live HLS stream for a viewer. onCreate wires the views and the follow button, then
 * fetches the room by the "id" extra. The fetch callback fills the host fields and then either
 * sends the viewer to LiveEndActivity or attaches LiveAudienceFragment and loads the stream.
 * Player callbacks drive playback: onPrepared starts the stream, onVideoSizeChanged sizes the
 * view, and onCompletion offers a purchase or moves to the end screen. The shared
 * Constant.ZHIBO_IS_LARGE flag chooses between the landscape overlay and the portrait layout in
 * onConfigurationChanged and onBackPressed. onPause stops a prepared stream and onResume loads it
 * again.
 */
package com.ralrenia.app.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alivc.player.VcPlayerLog;
import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.ui.fragment.LiveAudienceFragment;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.LogUtil;
import com.ralrenia.app.utils.StringUtils;
import com.ralrenia.app.view.VideoListener;
import com.ralrenia.app.view.VideoPlayer;
import com.hyphenate.easeui.widget.EaseImageView;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.LiveDataBean;
import com.telvalio.base.been.LiveDataRoom;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Registers itself with the VideoPlayer, so media events arrive in the IMediaPlayer-style
 * callbacks below. It is also the fragment's OnLiveListener, but both of those callbacks are
 * empty.
 */
public class livePlayActivity extends BaseActivity implements VideoListener, LiveAudienceFragment.OnLiveListener {
    /**
     * When the stream completes, a permit of 0 together with an isExperience of 1 shows the
     * purchase dialog instead of the end screen.
     */
    private int isExperience;
    private int permit;
    /**
     * Read from the "id" intent extra (0 if absent) and passed to the room request, the fragment
     * and LiveEndActivity.
     */
    private int dataId;
    private String productId;
    private int isFollow;
    private VideoPlayer videoPlayer;
    private String organAvatar;
    private String organId;
    private TextView tv_guanzhu;
    private String organName;
    /**
     * When this is 2901, the host fields are taken from the organ fields and follow uses
     * initFriendJiGouNew. Any other value takes the user fields and uses initFriendNew.
     */
    private int subjectSourceType;
    /**
     * When type is 2, time is a start offset: onPrepared seeks to time * 1000. With type 2, a time
     * of -1 is treated as an ended live.
     */
    private long time;
    private int type;
    private ImageView zhibo_small;
    private LiveAudienceFragment fragment;
    private RelativeLayout rl_land;
    private EaseImageView iv_icon;
    private TextView tv_username;
    /**
     * Set only in onVideoSizeChanged, so both stay 0 until the player reports a size.
     */
    private int videoWidth;//视屏宽度宽度
    private int videoHeight;//视屏高度
    private boolean mIsLiveStreaming;
    private boolean isPause = false;
    /**
     * Non-null once onPrepared has run; onPause and onResume use it to tell whether a stream was
     * ever prepared.
     */
    private IMediaPlayer mMediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_play);
        ImmersionBar.with(this).init();
        videoPlayer = findViewById(R.id.video);
        zhibo_small = findViewById(R.id.zhibo_small);
        rl_land = findViewById(R.id.rl_land);
        iv_icon = findViewById(R.id.iv_icon);
        tv_username = findViewById(R.id.tv_username);
        tv_guanzhu = findViewById(R.id.tv_guanzhu);
        videoPlayer.setVideoListener(this);
        videoPlayer.setKeepScreenOn(true);
        dataId = getIntent().getIntExtra("id", 0);
        // Clears the shared large flag before asking for portrait, so onConfigurationChanged takes
        // the portrait branch.
        zhibo_small.setOnClickListener(v -> {
            Constant.ZHIBO_IS_LARGE = false;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        });
        tv_guanzhu.setOnClickListener(v -> {
            // The label text doubles as the follow state: "关注" means not followed. The label flips
            // right after the request is issued, without waiting for a result.
            if (tv_guanzhu.getText().toString().trim().equals("关注")) {

                if (subjectSourceType == 2901) {
                    initFriendJiGouNew(organId, true);
                } else {
                    initFriendNew(organId, true);

                }
                tv_guanzhu.setText("已关注");
                tv_guanzhu.setTextColor(getResources().getColor(R.color.hm_color_999999));
            } else {
                // Unfollowing needs confirmation in a dialog; following does not.
                guanZhuDialogDialog(livePlayActivity.this, view -> {
                    photoDialogCancel();
                    if (subjectSourceType == 2901) {
                        initFriendJiGouNew(organId, false);
                    } else {
                        initFriendNew(organId, false);
                    }
                    tv_guanzhu.setText("关注");
                    tv_guanzhu.setTextColor(getResources().getColor(R.color.hm_color_DAB866));
                });
            }
        });
        initViewModel();

    }

    private void initViewModel() {
        TrainingApi.getInstAnce().getLivData(BASE_SESSION, dataId, new RequestCallBack<LiveDataBean>(this) {
            @Override
            public void onSuccess(LiveDataBean result) {
                super.onSuccess(result);
                // With null data nothing is shown and no stream is loaded.
                if (result.getData() != null) {
                    LiveDataRoom data = result.getData();
                    isFollow = data.getIsFollow();
                    productId = data.getProductId();
                    isExperience = data.getIsExperience();
                    permit = data.getPermit();
                    subjectSourceType = data.getSubjectSourceType();
                    if (subjectSourceType == 2901) {
                        organAvatar = data.getOrganAvatar();
                        organId = data.getOrganId();
                        organName = data.getOrganName();
                    } else {
                        organAvatar = data.getAvatar();
                        organId = data.getUserId();
                        organName = data.getName();
                    }
                    tv_username.setText(organName);
                    GlideUtils.bigUserHead(livePlayActivity.this, organAvatar, iv_icon);
                    //关注按钮状态
                    if (isFollow == 1) {
                        tv_guanzhu.setText("已关注");
                        tv_guanzhu.setTextColor(getResources().getColor(R.color.hm_color_999999));
                    } else {
                        tv_guanzhu.setText("关注");
                        tv_guanzhu.setTextColor(getResources().getColor(R.color.hm_color_DAB866));
                    }
                    // An empty HLS URL means the live is over: host details go to LiveEndActivity
                    // (as a viewer, isZhuBo false) and this screen closes.
                    if (StringUtils.isEmpty(data.getLiveHlsUrl())) {
                        startActivity(new Intent(livePlayActivity.this, LiveEndActivity.class)
                                .putExtra("organId", organId)
                                .putExtra("dataId", dataId)
                                .putExtra("isFollow", isFollow)
                                .putExtra("organAvatar", organAvatar)
                                .putExtra("organName", organName)
                                .putExtra("subjectSourceType", subjectSourceType)
                                .putExtra("isZhuBo", false));
                        finish();
                    } else {
                        type = data.getType();
                        time = data.getTime();
                        if (type == 2 && time == -1) {
                            startActivity(new Intent(livePlayActivity.this, LiveEndActivity.class)
                                    .putExtra("subjectSourceType", subjectSourceType)
                                    .putExtra("organId", organId)
                                    .putExtra("dataId", dataId)
                                    .putExtra("isFollow", isFollow)
                                    .putExtra("organAvatar", organAvatar)
                                    .putExtra("organName", organName)
                                    .putExtra("isZhuBo", false));
                            finish();
                        } else {
                            // Looks the fragment up by tag first, so a recreated activity reuses
                            // it rather than adding a second one. Arguments are set only on a new
                            // instance, but the listener is attached each time.
                            fragment = (LiveAudienceFragment) getSupportFragmentManager().findFragmentByTag("live_audience");
                            if (fragment == null) {
                                fragment = new LiveAudienceFragment();
                                Bundle bundle = new Bundle();
                                bundle.putInt("dataId", dataId);
                                bundle.putString("groupid", data.getGroupid());
                                fragment.setArguments(bundle);
                            }
                            fragment.setOnLiveListener(livePlayActivity.this);
                            // commitAllowingStateLoss avoids an exception if the network callback
                            // arrives after the activity state has been saved.
                            getSupportFragmentManager().beginTransaction().replace(R.id.fl_fragment, fragment, "live_audience").commitAllowingStateLoss();
                            videoPlayer.setPath(data.getLiveHlsUrl());
                            try {
                                // load only starts preparation; playback begins in onPrepared.
                                videoPlayer.load();
                            } catch (IOException e) {
                                showSnackBar("播放失败");
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Registers the listener again after the configuration change.
        videoPlayer.setVideoListener(this);
        LogUtil.e(Constant.ZHIBO_IS_LARGE + "--lager---onConfigurationChanged");
        if (Constant.ZHIBO_IS_LARGE) {
            fragment.setLarge(View.GONE);
            rl_land.setVisibility(View.VISIBLE);
            // Integer math multiplies before dividing to keep precision. For example, a
            // GAME_MY_IMAGE_WIDTH of 1080 and a 1280x720 video give 1080 * 1280 / 720 = 1920 wide.
            int vWidth = Constant.GAME_MY_IMAGE_WIDTH * videoWidth / videoHeight;
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(vWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            videoPlayer.setLayoutParams(layoutParams);
            // Both views share one params object, so the overlay covers exactly the video's
            // centred area.
            rl_land.setLayoutParams(layoutParams);
            // Devices matched by isStrangePhone keep the window bars; all others get fullscreen
            // plus sticky immersive UI flags.
            if (!isStrangePhone()) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                videoPlayer.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
            // In landscape a tap only brings the overlay back; the portrait listener below only
            // hides it.
            videoPlayer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (rl_land.getVisibility() == View.GONE) {
                        rl_land.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            rl_land.setVisibility(View.GONE);
            // Back in portrait, the video size is recomputed from the stored dimensions.
            setVidoWH();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            videoPlayer.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            videoPlayer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rl_land.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int i) {
        LogUtil.e("livePlayActivity---onBufferingUpdate---" + i);
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        LogUtil.e("livePlayActivity---onCompletion");
        if (permit == 0 && isExperience == 1) {
            // "返回" closes the screen; "购买课程" opens EnterOrderActivity with productId, then closes.
            dialog(this, "温馨提示", "试看结束,后续课程更精彩购买开通课程权限", "返回", "购买课程", view -> {

                finish();
                dialogCancel();
            }, view -> {

                startActivity(new Intent(livePlayActivity.this, EnterOrderActivity.class).putExtra("productId", productId));
                finish();
                dialogCancel();
            });
        } else {
            startActivity(new Intent(livePlayActivity.this, LiveEndActivity.class)
                    .putExtra("subjectSourceType", subjectSourceType)
                    .putExtra("organId", organId)
                    .putExtra("dataId", dataId)
                    .putExtra("isFollow", isFollow)
                    .putExtra("organAvatar", organAvatar)
                    .putExtra("organName", organName)
                    .putExtra("isZhuBo", false));
            finish();
        }
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
        LogUtil.e("livePlayActivity---onError--" + i + "--" + i1);

        return false;
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int i, int i1) {
        LogUtil.e("livePlayActivity---onInfo--" + i + "--" + i1);
        return false;
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        LogUtil.e("livePlayActivity---onPrepared--");
        // Keeping the player reference marks the stream as prepared for onPause and onResume.
        mMediaPlayer = iMediaPlayer;
        videoPlayer.start();
        if (type == 2) {
            // time is multiplied by 1000 before the seek, so a time of 90 seeks to 90000.
            videoPlayer.seekTo(time * 1000);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isPause starts false, so the first onResume after onCreate does nothing; the initial
        // load comes from the room request.
        if (videoPlayer != null && isPause) {
            LogUtil.e("video----onResume");
            // onPause stopped a prepared stream, so it is loaded again; onPrepared starts it.
            if (mMediaPlayer != null) {
                try {
                    videoPlayer.load();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            isPause = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.e("video----onPause()");
        // VideoPlayer has no pause: a prepared stream is stopped here and loaded again in onResume.
        if (mMediaPlayer != null) {
            videoPlayer.stop();
        }
        // Set even when nothing was prepared; onResume then clears it without loading, because
        // mMediaPlayer is still null.
        isPause = true;
    }

    @Override
    public void onSeekComplete(IMediaPlayer iMediaPlayer) {
        LogUtil.e("livePlayActivity---onSeekComplete--");
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int i, int i1, int i2, int i3) {
        LogUtil.e("livePlayActivity---onVideoSizeChanged--");
        videoWidth = i;
        videoHeight = i1;
        setVidoWH();
    }

    private void setVidoWH() {
        // hScale is height over width. A 720x1280 video gives 1.78, which is above 1.7, so
        // isSquare is true. A 1280x720 video gives 0.5625, so vHeight is 0.5625 times the screen
        // width constant.
        double hScale = (double) videoHeight / videoWidth;
        double vHeight = Constant.GAME_MY_IMAGE_WIDTH * hScale;
        boolean isSquare = hScale > 1.7 ? true : false;
        LogUtil.e(Constant.ZHIBO_IS_LARGE + "--lager---setVidoWH");
        LogUtil.e(videoWidth + "------" + videoHeight + "---" + Constant.GAME_MY_IMAGE_WIDTH + "---" + Constant.GAME_MY_IMAGE_HEIGH);
        int yHeight = Constant.GAME_MY_IMAGE_HEIGH;
        // All branches size the player to full width by vHeight, centred. The only difference is
        // the fragment's large view: visible for wider-than-tall video, gone otherwise.
        if (videoWidth > videoHeight) {
            //横屏直播
            fragment.setLarge(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) vHeight);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            videoPlayer.setLayoutParams(layoutParams);
        } else {
            if (isSquare) {
                //竖屏长直播
                fragment.setLarge(View.GONE);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) vHeight);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                videoPlayer.setLayoutParams(layoutParams);
            } else {
                //竖屏非长直播
                fragment.setLarge(View.GONE);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) vHeight);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                videoPlayer.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // In landscape, back returns to portrait instead of leaving; in portrait it asks before
        // closing.
        if (Constant.ZHIBO_IS_LARGE) {
            Constant.ZHIBO_IS_LARGE = false;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            dialog(this, "您确定要退出直播间吗？", view -> {
                dialogCancel();
                finish();
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops playback so the stream is not left running after the screen is gone.
        videoPlayer.stop();
    }

    @Override
    public void onLiveClosed() {

    }

    @Override
    public void onLiveOngoing() {

    }

    protected boolean isStrangePhone() {
        // Matches Build.DEVICE against a fixed list, checking the manufacturer too for two
        // entries. The result only decides whether onConfigurationChanged applies fullscreen and
        // immersive flags.
        boolean strangePhone = "mx5".equalsIgnoreCase(Build.DEVICE)
                || "Redmi Note2".equalsIgnoreCase(Build.DEVICE)
                || "Z00A_1".equalsIgnoreCase(Build.DEVICE)
                || "hwH60-L02".equalsIgnoreCase(Build.DEVICE)
                || "hermes".equalsIgnoreCase(Build.DEVICE)
                || ("V4".equalsIgnoreCase(Build.DEVICE) && "Meitu".equalsIgnoreCase(Build.MANUFACTURER))
                || ("m1metal".equalsIgnoreCase(Build.DEVICE) && "Meizu".equalsIgnoreCase(Build.MANUFACTURER));
        VcPlayerLog.e("lfj1115 ", " Build.Device = " + Build.DEVICE + " , isStrange = " + strangePhone);
        return strangePhone;
    }

}
