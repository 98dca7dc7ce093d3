// Stand-in for the Aliyun player demo module com.aliyun.vodplayerview (copied UI skin over the
// native AliyunVodPlayer SDK; neither is a published library and the decoder cannot run on a JVM):
// only the members this app calls. No frames are decoded: the view keeps the player state (source,
// Idle/Prepared/Started/Paused/Stopped/Completed, position, speed, volume, screen mode), advances
// the position with the clock while playing, fires the listeners the app sets, and shows a title
// bar, a control bar (ControlView) and tip texts built in code. The duration is known only for a
// local file source (read with MediaMetadataRetriever); a video id source has no known duration, so
// it never completes by itself and no location is reported for it.
package com.aliyun.vodplayerview.widget;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.AliyunPlayAuth;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.aliyun.vodplayerview.view.control.ControlView;
import com.aliyun.vodplayerview.view.more.SpeedValue;

public class AliyunVodPlayerView extends FrameLayout {

    private static final String TAG = "AliyunVodPlayerView";
    private static final long PROGRESS_INTERVAL_MS = 1000;

    public enum Theme {
        Blue(0xFF00C1DE), Green(0xFF31C48D), Orange(0xFFFF7A00), Red(0xFFFF4E4E);

        private final int color;

        Theme(int color) {
            this.color = color;
        }
    }

    /**
     * In this stub, callbacks that the real player gives after network and decoder work (prepared,
     * seek complete) are posted to this main-looper handler. They therefore arrive one loop turn
     * later, never inside the call that caused them.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LinearLayout titleBar;
    private TextView backButton;
    private TextView titleText;
    private TextView muLuButton;
    private TextView tipText;
    private ControlView controlView;

    private AliyunPlayAuth authInfo;
    private AliyunLocalSource localSource;
    private IAliyunVodPlayer.PlayerState state = IAliyunVodPlayer.PlayerState.Idle;
    private boolean autoPlay;
    private boolean startAfterPrepare;
    private boolean wasPlayingBeforeStop;
    private int prepareToken;
    private long basePosition;
    private long startedAt;
    private long duration;
    private SpeedValue speed = SpeedValue.One;
    private int volume = -1;
    private AliyunScreenMode screenMode = AliyunScreenMode.Small;
    private boolean nativeLog;
    private boolean playingCacheEnabled;
    private String playingCacheDir;
    private int playingCacheMaxDuration;
    private long playingCacheMaxSize;
    private Theme theme = Theme.Blue;

    private OnOrientationChangeListener orientationChangeListener;
    private IAliyunVodPlayer.OnPreparedListener onPreparedListener;
    private IAliyunVodPlayer.OnCompletionListener onCompletionListener;
    private IAliyunVodPlayer.OnStoppedListener onStoppedListener;
    private IAliyunVodPlayer.OnSeekCompleteListener onSeekCompleteListener;
    private OnPlayStateBtnClickListener onPlayStateBtnClickListener;
    private OnSeekStartListener onSeekStartListener;
    private OnNoFullSmallListener onNoFullSmallListener;
    private OnLocationListener locationListener;

    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            if (state != IAliyunVodPlayer.PlayerState.Started) {
                return;
            }
            long position = position();
            updateControls();
            if (duration > 0 && locationListener != null) {
                locationListener.setLocation(position, duration);
            }
            // Completion is found only on these one-second ticks, not when the decoder reaches the
            // end, so onCompletion can come up to a second late. With duration 60500 played from 0
            // at normal speed, the tick at 61000 ms is the first to see the position, capped at
            // 60500, reach the duration.
            if (duration > 0 && position >= duration) {
                complete();
            } else {
                handler.postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    public AliyunVodPlayerView(Context context) {
        super(context);
        init(context);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.BLACK);
        titleBar = new LinearLayout(context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        backButton = textView(context, "返回");
        titleText = textView(context, "");
        muLuButton = textView(context, "目录");
        titleBar.addView(backButton);
        titleBar.addView(titleText, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        titleBar.addView(muLuButton);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        tipText = textView(context, "");
        tipText.setGravity(Gravity.CENTER);
        tipText.setVisibility(GONE);
        addView(tipText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        controlView = new ControlView(context);
        addView(controlView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        controlView.setThemeColor(theme.color);
        controlView.setOnControlListener(new ControlView.OnControlListener() {
            @Override
            public void onPlayStateClick() {
                if (onPlayStateBtnClickListener != null) {
                    onPlayStateBtnClickListener.onPlayBtnClick(state);
                }
                togglePlay();
            }

            @Override
            public void onScreenModeClick() {
                changeScreenModeByView(screenMode == AliyunScreenMode.Full ? AliyunScreenMode.Small : AliyunScreenMode.Full);
            }

            @Override
            public void onSeekStart() {
                if (onSeekStartListener != null) {
                    onSeekStartListener.onSeekStart();
                }
            }

            @Override
            public void onSeekEnd(int position) {
                seekTo(position);
            }
        });
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (screenMode == AliyunScreenMode.Full) {
                    changeScreenModeByView(AliyunScreenMode.Small);
                } else if (getContext() instanceof Activity) {
                    ((Activity) getContext()).onBackPressed();
                }
            }
        });
        tipText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean netTip = Boolean.TRUE.equals(tipText.getTag());
                tipText.setVisibility(GONE);
                if (netTip) {
                    // the mobile-network tip: tapping it means "play anyway"
                    rePlay();
                }
            }
        });
    }

    private static TextView textView(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    // ---- sources and playback ----

    public void setAuthInfo(AliyunPlayAuth aliyunPlayAuth) {
        // The real view fetches play info for the vid and play auth from the service. This stub
        // only checks in hasSource that the vid is non-empty, so any auth with a non-empty vid
        // reaches Prepared. One with an empty vid stays Idle and shows no error.
        reset();
        authInfo = aliyunPlayAuth;
        localSource = null;
        duration = 0;
        titleText.setText("");
        prepare(autoPlay);
    }

    public void setLocalSource(AliyunLocalSource aliyunLocalSource) {
        reset();
        localSource = aliyunLocalSource;
        authInfo = null;
        duration = aliyunLocalSource == null ? 0 : readDuration(aliyunLocalSource.getSource());
        titleText.setText(aliyunLocalSource == null || aliyunLocalSource.getTitle() == null ? "" : aliyunLocalSource.getTitle());
        prepare(autoPlay);
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public boolean isPlaying() {
        return state == IAliyunVodPlayer.PlayerState.Started;
    }

    /** Plays the current source again from the start. */
    public void rePlay() {
        tipText.setVisibility(GONE);
        reset();
        prepare(true);
    }

    /** On a mobile network: holds playback and asks the user (tap on the tip) before playing. */
    public void onWifiTo4G() {
        prepareToken++;
        if (state == IAliyunVodPlayer.PlayerState.Started) {
            pause();
        }
        showTip("当前为非WiFi网络，点击继续播放", true);
    }

    /**
     * The real seek moves the decoder and reports when it is done; here the position jumps at once
     * and onSeekComplete is only posted. For example, seekTo(-500) lands on 0, and seekTo(90000)
     * on a 60000 ms file lands on 60000, which the next tick completes if playing. A vid source
     * (duration 0) takes any forward value.
     */
    public void seekTo(int position) {
        long target = Math.max(0, position);
        if (duration > 0) {
            target = Math.min(target, duration);
        }
        basePosition = target;
        startedAt = SystemClock.uptimeMillis();
        log("seekTo " + target);
        updateControls();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onSeekCompleteListener != null) {
                    onSeekCompleteListener.onSeekComplete();
                }
            }
        });
    }

    public int getCurrentPosition() {
        return (int) position();
    }

    public void changeSpeed(SpeedValue speedValue) {
        if (speedValue == null) {
            return;
        }
        basePosition = position();
        startedAt = SystemClock.uptimeMillis();
        speed = speedValue;
        log("speed " + speedValue.getRate());
    }

    public SpeedValue getCurrentSpeed() {
        return speed;
    }

    /** Player volume, 0-100. */
    public void setCurrentVolume(int volume) {
        this.volume = Math.max(0, Math.min(100, volume));
    }

    public int getCurrentVolume() {
        if (volume < 0) {
            AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            int max = audioManager == null ? 0 : audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            volume = max > 0 ? audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / max : 50;
        }
        return volume;
    }

    /** Window brightness, 0-100. */
    public void setCurrentScreenBrigtness(int brightness) {
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.screenBrightness = Math.max(0, Math.min(100, brightness)) / 100f;
            activity.getWindow().setAttributes(lp);
        }
    }

    public int getCurrentScreenBrigtness() {
        if (getContext() instanceof Activity) {
            float windowBrightness = ((Activity) getContext()).getWindow().getAttributes().screenBrightness;
            if (windowBrightness >= 0) {
                return (int) (windowBrightness * 100);
            }
        }
        int system = Settings.System.getInt(getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        return system * 100 / 255;
    }

    // ---- lifecycle ----

    /** Pauses when the page goes to the background; onResume plays on if it was playing. */
    public void onStop() {
        if (state == IAliyunVodPlayer.PlayerState.Started) {
            wasPlayingBeforeStop = true;
            pause();
        }
    }

    public void onResume() {
        if (wasPlayingBeforeStop) {
            wasPlayingBeforeStop = false;
            start();
        }
    }

    public void onDestroy() {
        stop();
        handler.removeCallbacksAndMessages(null);
        prepareToken++;
        orientationChangeListener = null;
        onPreparedListener = null;
        onCompletionListener = null;
        onStoppedListener = null;
        onSeekCompleteListener = null;
        onPlayStateBtnClickListener = null;
        onSeekStartListener = null;
        onNoFullSmallListener = null;
        locationListener = null;
    }

    /** Back in full screen returns to the small player and is consumed (false). */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (screenMode == AliyunScreenMode.Full && keyCode == KeyEvent.KEYCODE_BACK) {
            changeScreenModeByView(AliyunScreenMode.Small);
            return false;
        }
        return true;
    }

    // ---- screen mode and display settings ----

    public void changeScreenMode(AliyunScreenMode targetMode) {
        if (targetMode == null || targetMode == screenMode) {
            return;
        }
        boolean fromPort = screenMode == AliyunScreenMode.Small;
        screenMode = targetMode;
        controlView.setScreenMode(targetMode == AliyunScreenMode.Full);
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).setRequestedOrientation(targetMode == AliyunScreenMode.Full
                    ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (orientationChangeListener != null) {
            orientationChangeListener.orientationChange(fromPort, targetMode);
        }
    }

    private void changeScreenModeByView(AliyunScreenMode targetMode) {
        changeScreenMode(targetMode);
        if (onNoFullSmallListener != null) {
            onNoFullSmallListener.OnNoFullSmall(screenMode);
        }
    }

    public void setMuLuVisibility(int visibility) {
        muLuButton.setVisibility(visibility);
    }

    public void setTitleBarVisibility(int visibility) {
        titleBar.setVisibility(visibility);
    }

    public void setShowReplyBack(boolean show) {
        backButton.setVisibility(show ? VISIBLE : GONE);
    }

    /** Play-while-caching settings; the stand-in downloads nothing, so they are only kept. */
    public void setPlayingCache(boolean enable, String saveDir, int maxDuration, long maxSize) {
        playingCacheEnabled = enable;
        playingCacheDir = saveDir;
        playingCacheMaxDuration = maxDuration;
        playingCacheMaxSize = maxSize;
    }

    public void setTheme(Theme theme) {
        if (theme != null) {
            this.theme = theme;
            controlView.setThemeColor(theme.color);
        }
    }

    /** Logs the player's state changes to logcat. */
    public void enableNativeLog() {
        nativeLog = true;
    }

    public void showErrorTipView(int errorCode, int errorEvent, String errorMsg) {
        if (state == IAliyunVodPlayer.PlayerState.Started) {
            pause();
        }
        showTip(errorMsg + "\n错误码：" + errorCode, false);
    }

    // ---- listeners ----

    public void setOrientationChangeListener(OnOrientationChangeListener listener) {
        this.orientationChangeListener = listener;
    }

    public void setOnPreparedListener(IAliyunVodPlayer.OnPreparedListener listener) {
        this.onPreparedListener = listener;
    }

    public void setOnCompletionListener(IAliyunVodPlayer.OnCompletionListener listener) {
        this.onCompletionListener = listener;
    }

    public void setOnStoppedListener(IAliyunVodPlayer.OnStoppedListener listener) {
        this.onStoppedListener = listener;
    }

    public void setOnSeekCompleteListener(IAliyunVodPlayer.OnSeekCompleteListener listener) {
        this.onSeekCompleteListener = listener;
    }

    public void setOnShowMoreClickListener(ControlView.OnShowMoreClickListener listener) {
        controlView.setOnShowMoreClickListener(listener);
    }

    public void setOnPlayStateBtnClickListener(OnPlayStateBtnClickListener listener) {
        this.onPlayStateBtnClickListener = listener;
    }

    public void setOnSeekStartListener(OnSeekStartListener listener) {
        this.onSeekStartListener = listener;
    }

    public void setOnNoFullSmallListener(OnNoFullSmallListener listener) {
        this.onNoFullSmallListener = listener;
    }

    public void setLocationListener(OnLocationListener listener) {
        this.locationListener = listener;
    }

    // ---- the state machine ----

    private boolean hasSource() {
        return (authInfo != null && !TextUtils.isEmpty(authInfo.getVid()))
                || (localSource != null && !TextUtils.isEmpty(localSource.getSource()));
    }

    /** Prepares the source asynchronously, then fires onPrepared and starts when asked to. */
    private void prepare(boolean start) {
        if (!hasSource()) {
            return;
        }
        startAfterPrepare = start;
        final int token = ++prepareToken;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (token != prepareToken) {
                    return;
                }
                setState(IAliyunVodPlayer.PlayerState.Prepared);
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared();
                }
                if (token == prepareToken && (startAfterPrepare || autoPlay)) {
                    start();
                }
            }
        });
    }

    private void start() {
        if (state == IAliyunVodPlayer.PlayerState.Prepared || state == IAliyunVodPlayer.PlayerState.Paused) {
            startedAt = SystemClock.uptimeMillis();
            setState(IAliyunVodPlayer.PlayerState.Started);
            handler.removeCallbacks(progressTick);
            handler.postDelayed(progressTick, PROGRESS_INTERVAL_MS);
        }
    }

    private void pause() {
        if (state == IAliyunVodPlayer.PlayerState.Started) {
            basePosition = position();
            setState(IAliyunVodPlayer.PlayerState.Paused);
            handler.removeCallbacks(progressTick);
        }
    }

    private void togglePlay() {
        if (state == IAliyunVodPlayer.PlayerState.Started) {
            pause();
        } else if (state == IAliyunVodPlayer.PlayerState.Prepared || state == IAliyunVodPlayer.PlayerState.Paused) {
            start();
        } else {
            rePlay();
        }
    }

    private void stop() {
        if (state == IAliyunVodPlayer.PlayerState.Idle || state == IAliyunVodPlayer.PlayerState.Stopped) {
            return;
        }
        basePosition = position();
        handler.removeCallbacks(progressTick);
        setState(IAliyunVodPlayer.PlayerState.Stopped);
        if (onStoppedListener != null) {
            onStoppedListener.onStopped();
        }
    }

    private void complete() {
        basePosition = duration;
        handler.removeCallbacks(progressTick);
        setState(IAliyunVodPlayer.PlayerState.Completed);
        if (onCompletionListener != null) {
            onCompletionListener.onCompletion();
        }
    }

    /** Back to Idle at position 0, without callbacks, before a new source or a replay. */
    private void reset() {
        prepareToken++;
        handler.removeCallbacks(progressTick);
        basePosition = 0;
        wasPlayingBeforeStop = false;
        setState(IAliyunVodPlayer.PlayerState.Idle);
    }

    /**
     * Position comes from the clock, not a decoder: basePosition plus the uptime since startedAt,
     * times the speed rate, capped at a known duration. For example, basePosition 10000 after 4000
     * ms at OneHalf gives 16000. changeSpeed, seekTo and leaving Started re-base it, so a new rate
     * counts only from that moment.
     */
    private long position() {
        long position = basePosition;
        if (state == IAliyunVodPlayer.PlayerState.Started) {
            position += (long) ((SystemClock.uptimeMillis() - startedAt) * speed.getRate());
        }
        if (duration > 0 && position > duration) {
            position = duration;
        }
        return position;
    }

    private void setState(IAliyunVodPlayer.PlayerState newState) {
        if (state == IAliyunVodPlayer.PlayerState.Started && newState != IAliyunVodPlayer.PlayerState.Started) {
            basePosition = position();
        }
        state = newState;
        log("state " + newState);
        controlView.setPlaying(newState == IAliyunVodPlayer.PlayerState.Started);
        updateControls();
    }

    private void updateControls() {
        controlView.setPosition((int) position(), (int) duration);
    }

    private void showTip(String text, boolean netTip) {
        tipText.setText(text);
        tipText.setTag(netTip);
        tipText.setVisibility(VISIBLE);
    }

    /**
     * Only local files get a duration here. A path the retriever cannot open, or one with no
     * duration key, gives 0, so that source never completes and never reports a location, the same
     * as a vid source.
     */
    private static long readDuration(String source) {
        if (TextUtils.isEmpty(source)) {
            return 0;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(source);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? 0 : Long.parseLong(value);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // the retriever is dropped either way
            }
        }
    }

    private void log(String message) {
        if (nativeLog) {
            Log.d(TAG, message);
        }
    }

    public interface OnOrientationChangeListener {
        void orientationChange(boolean from, AliyunScreenMode currentMode);
    }

    public interface OnSeekStartListener {
        void onSeekStart();
    }

    public interface OnPlayStateBtnClickListener {
        void onPlayBtnClick(IAliyunVodPlayer.PlayerState playerState);
    }

    /** Fired when the view leaves or enters full screen by itself (its own buttons or back key). */
    public interface OnNoFullSmallListener {
        void OnNoFullSmall(AliyunScreenMode currentMode);
    }
}
