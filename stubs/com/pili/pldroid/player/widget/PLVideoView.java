// Stand-in for Qiniu PLDroidPlayer 2.1.x (com.pili.pldroid.player is not served by Maven Central and
// decodes with native code): only the members this app calls. Nothing is decoded or fetched: the
// view keeps the player state (path, playing/paused/stopped, position, looping, aspect ratio),
// advances the position with the clock while playing, hides the cover view once playback starts,
// and fires the info/completion listeners the app sets. Bitrate, frame rate, metadata and the
// server response stay empty because no stream is ever read; the duration is known only for a
// local file that is not a live stream (read with MediaMetadataRetriever).
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnAudioFrameListener;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnVideoFrameListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;

import java.util.HashMap;

public class PLVideoView extends FrameLayout {

    public static final int ASPECT_RATIO_ORIGIN = 0;
    public static final int ASPECT_RATIO_FIT_PARENT = 1;
    public static final int ASPECT_RATIO_PAVED_PARENT = 2;
    public static final int ASPECT_RATIO_16_9 = 3;
    public static final int ASPECT_RATIO_4_3 = 4;

    /** Info codes the app reacts to. */
    private static final int MEDIA_INFO_VIDEO_RENDERING_START = 3;
    private static final int MEDIA_INFO_CONNECTED = 200;
    private static final int MEDIA_INFO_LOOP_DONE = 8088;
    private static final int MEDIA_INFO_STATE_PAUSED = 30008;
    private static final int MEDIA_INFO_STATE_RELEASED = 30009;

    private static final long TICK_MS = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private View coverView;
    private AVOptions options = new AVOptions();
    private boolean looping;
    private String videoPath;
    private boolean playing;
    private boolean targetPlaying;
    private boolean prepared;
    private long basePosition;
    private long startedAt;
    private long duration;
    private int displayAspectRatio = ASPECT_RATIO_FIT_PARENT;

    private PLOnInfoListener onInfoListener;
    private PLOnVideoSizeChangedListener onVideoSizeChangedListener;
    private PLOnBufferingUpdateListener onBufferingUpdateListener;
    private PLOnCompletionListener onCompletionListener;
    private PLOnErrorListener onErrorListener;
    private PLOnVideoFrameListener onVideoFrameListener;
    private PLOnAudioFrameListener onAudioFrameListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            if (duration > 0 && position() >= duration) {
                if (looping) {
                    basePosition = 0;
                    startedAt = SystemClock.uptimeMillis();
                    info(MEDIA_INFO_LOOP_DONE, 0);
                } else {
                    basePosition = duration;
                    playing = false;
                    if (onCompletionListener != null) {
                        onCompletionListener.onCompletion();
                    }
                    return;
                }
            }
            handler.postDelayed(this, TICK_MS);
        }
    };

    public PLVideoView(Context context) {
        super(context);
    }

    public PLVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PLVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The view shown until playback starts (and again after stopPlayback). */
    public void setCoverView(View coverView) {
        this.coverView = coverView;
    }

    public void setAVOptions(AVOptions options) {
        this.options = options == null ? new AVOptions() : options;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setVideoPath(String path) {
        handler.removeCallbacks(tick);
        videoPath = path;
        prepared = false;
        basePosition = options.getInteger("start-position", 0);
        duration = options.getInteger("live-streaming", 0) == 1 ? 0 : readDuration(path);
        playing = false;
        if (targetPlaying) {
            start();
        }
    }

    /** Plays the path; called before a path is set, playback starts as soon as one is. */
    public void start() {
        targetPlaying = true;
        if (playing || TextUtils.isEmpty(videoPath)) {
            return;
        }
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!playing) {
                    return;
                }
                if (!prepared) {
                    prepared = true;
                    info(MEDIA_INFO_CONNECTED, 0);
                }
                if (coverView != null) {
                    coverView.setVisibility(GONE);
                }
                info(MEDIA_INFO_VIDEO_RENDERING_START, 0);
                handler.removeCallbacks(tick);
                handler.postDelayed(tick, TICK_MS);
            }
        });
    }

    public void pause() {
        targetPlaying = false;
        if (!playing) {
            return;
        }
        basePosition = position();
        playing = false;
        handler.removeCallbacks(tick);
        info(MEDIA_INFO_STATE_PAUSED, 0);
    }

    public void stopPlayback() {
        boolean wasActive = playing || prepared;
        targetPlaying = false;
        playing = false;
        prepared = false;
        basePosition = 0;
        handler.removeCallbacksAndMessages(null);
        if (coverView != null) {
            coverView.setVisibility(VISIBLE);
        }
        if (wasActive) {
            info(MEDIA_INFO_STATE_RELEASED, 0);
        }
    }

    public void seekTo(long position) {
        long target = Math.max(0, position);
        if (duration > 0) {
            target = Math.min(target, duration);
        }
        basePosition = target;
        startedAt = SystemClock.uptimeMillis();
    }

    private long position() {
        long position = basePosition;
        if (playing) {
            position += SystemClock.uptimeMillis() - startedAt;
        }
        return duration > 0 ? Math.min(position, duration) : position;
    }

    public void setDisplayAspectRatio(int ratio) {
        displayAspectRatio = ratio;
        requestLayout();
    }

    public int getDisplayAspectRatio() {
        return displayAspectRatio;
    }

    /** Bits per second of the decoded video; 0, nothing is decoded here. */
    public long getVideoBitrate() {
        return 0;
    }

    /** Frames per second of the decoded video; 0, nothing is decoded here. */
    public int getVideoFps() {
        return 0;
    }

    /** Stream metadata; empty, no stream is read here. */
    public HashMap<String, String> getMetadata() {
        return new HashMap<>();
    }

    /** The server's response to the stream request; null, no request is made here. */
    public String getResponseInfo() {
        return null;
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
        this.onInfoListener = listener;
    }

    public void setOnVideoSizeChangedListener(PLOnVideoSizeChangedListener listener) {
        this.onVideoSizeChangedListener = listener;
    }

    public void setOnBufferingUpdateListener(PLOnBufferingUpdateListener listener) {
        this.onBufferingUpdateListener = listener;
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) {
        this.onCompletionListener = listener;
    }

    public void setOnErrorListener(PLOnErrorListener listener) {
        this.onErrorListener = listener;
    }

    public void setOnVideoFrameListener(PLOnVideoFrameListener listener) {
        this.onVideoFrameListener = listener;
    }

    public void setOnAudioFrameListener(PLOnAudioFrameListener listener) {
        this.onAudioFrameListener = listener;
    }

    private void info(int what, int extra) {
        if (onInfoListener != null) {
            onInfoListener.onInfo(what, extra);
        }
    }

    private static long readDuration(String path) {
        if (TextUtils.isEmpty(path) || path.contains("://")) {
            return 0;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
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
}
