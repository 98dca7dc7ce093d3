/*
 * Plays a path with android.media.MediaPlayer on a SurfaceView that fills this FrameLayout. Every
 * MediaPlayer callback is forwarded to one VideoListener, which always receives the fixed
 * mPlayerHandle rather than the MediaPlayer. The surface and the player can become ready in either
 * order: the surface callback attaches the display if a player exists, and load() attaches it if a
 * surface already exists. start and seekTo do nothing until onPrepared has set mPrepared, while
 * stop and the next load both release the current player.
 */
package com.ralrenia.app.view;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Video view for a stream URL (e.g. a live HLS stream): setPath, then load() prepares it, and the
 * listener's onPrepared is the moment to start(). Playback events go to the VideoListener.
 */
public class VideoPlayer extends FrameLayout {

    /** The handle passed to the listener for this player. */
    private final IMediaPlayer mPlayerHandle = new IMediaPlayer() {
    };

    private final SurfaceView mSurfaceView;
    /**
     * Null until the surface is created and again after it is destroyed.
     */
    private SurfaceHolder mSurfaceHolder;
    /**
     * Null before the first load() and after stop() or release().
     */
    private MediaPlayer mMediaPlayer;
    private VideoListener mVideoListener;
    private String mPath;
    /**
     * Set only in the onPrepared callback and cleared by load() and release(); it gates start,
     * seekTo and stop, which MediaPlayer accepts only after preparation.
     */
    private boolean mPrepared;

    public VideoPlayer(Context context) {
        this(context, null);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSurfaceView = new SurfaceView(context);
        addView(mSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // If load() ran before the surface existed, the player gets its display here.
                mSurfaceHolder = holder;
                if (mMediaPlayer != null) {
                    mMediaPlayer.setDisplay(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Detaches the player from the surface that is going away; the player itself is
                // kept, and the next surfaceCreated attaches it again.
                mSurfaceHolder = null;
                if (mMediaPlayer != null) {
                    mMediaPlayer.setDisplay(null);
                }
            }
        });
    }

    public void setVideoListener(VideoListener videoListener) {
        mVideoListener = videoListener;
    }

    /** The stream or file to play on the next load(). */
    public void setPath(String path) {
        mPath = path;
    }

    /**
     * Releases any earlier player and starts preparing the path asynchronously; onPrepared
     * follows.
     *
     * @throws IOException when the path cannot be opened
     */
    public void load() throws IOException {
        // Frees any earlier player first, so two players never exist at once.
        release();
        mPrepared = false;
        MediaPlayer player = new MediaPlayer();
        // The field is set before setDataSource, so if that call throws IOException, the
        // unprepared player stays here until the next load() or stop() releases it.
        mMediaPlayer = player;
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setScreenOnWhilePlaying(true);
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mPrepared = true;
                // The listener is read when the event fires, so one set after load() still
                // receives the events.
                if (mVideoListener != null) {
                    mVideoListener.onPrepared(mPlayerHandle);
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mVideoListener != null) {
                    mVideoListener.onCompletion(mPlayerHandle);
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // With no listener, or one that returns false, MediaPlayer goes on to call the
                // completion listener above.
                return mVideoListener != null && mVideoListener.onError(mPlayerHandle, what, extra);
            }
        });
        player.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                return mVideoListener != null && mVideoListener.onInfo(mPlayerHandle, what, extra);
            }
        });
        player.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                if (mVideoListener != null) {
                    mVideoListener.onBufferingUpdate(mPlayerHandle, percent);
                }
            }
        });
        player.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mp) {
                if (mVideoListener != null) {
                    mVideoListener.onSeekComplete(mPlayerHandle);
                }
            }
        });
        player.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                // MediaPlayer reports no pixel aspect ratio: pixels count as square.
                if (mVideoListener != null) {
                    mVideoListener.onVideoSizeChanged(mPlayerHandle, width, height, 1, 1);
                }
            }
        });
        // The data source must be set before prepareAsync; the latter returns at once, and
        // onPrepared follows later.
        player.setDataSource(mPath);
        if (mSurfaceHolder != null) {
            player.setDisplay(mSurfaceHolder);
        }
        player.prepareAsync();
    }

    /** Starts or resumes playback once the stream is prepared. */
    public void start() {
        if (mMediaPlayer != null && mPrepared) {
            mMediaPlayer.start();
        }
    }

    /** @param msec position in milliseconds */
    public void seekTo(long msec) {
        if (mMediaPlayer != null && mPrepared) {
            // The cast keeps only the low 32 bits, so positions must fit in an int number of
            // milliseconds.
            mMediaPlayer.seekTo((int) msec);
        }
    }

    /** Stops playback and frees the player; a new load() is needed to play again. */
    public void stop() {
        if (mMediaPlayer != null && mPrepared) {
            mMediaPlayer.stop();
        }
        // Runs even when the player was never prepared, so stop() during preparation still frees
        // it.
        release();
    }

    private void release() {
        if (mMediaPlayer != null) {
            // reset returns the player to its idle state before release frees it; nulling the
            // field makes later start and seekTo calls do nothing.
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mPrepared = false;
    }
}
