/*
 * Runs a press-to-record gesture. ACTION_DOWN starts a MediaRecorder writing AAC into the cache
 * folder. Moves switch between the recording and want-to-cancel states and relabel the button.
 * ACTION_UP either delivers the clip to the listener or deletes it. mCurrentState ties the touch
 * events together, while mRecorder and mFile hold the current clip's resources. Detaching the view
 * cancels any recording in progress.
 */
package com.ralrenia.app.view;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

import java.io.File;
import java.io.IOException;

/**
 * Hold-to-talk button: pressing starts recording to a file in the cache folder, releasing hands
 * the clip's length in seconds and its path to the listener. Sliding the finger up out of the
 * button and releasing cancels the clip, as does a press shorter than a minimum length.
 */
public class AudioRecorderButton extends AppCompatButton {

    public interface OnAudioFInishRecorderListener {
        void onFinish(float seconds, String filePath);
    }

    /**
     * Minimum length in milliseconds; shorter clips are deleted without a callback.
     */
    private static final long MIN_RECORD_TIME = 600;

    private static final int STATE_NORMAL = 1;
    private static final int STATE_RECORDING = 2;
    private static final int STATE_WANT_TO_CANCEL = 3;

    /**
     * Vertical slack in pixels beyond the top and bottom edges before a move counts as cancelling.
     */
    private final int distanceCancel;
    private int mCurrentState = STATE_NORMAL;
    private MediaRecorder mRecorder;
    private File mFile;
    /**
     * uptimeMillis is unaffected by wall-clock changes, so durations stay correct.
     */
    private long mStartTime;
    private OnAudioFInishRecorderListener mListener;

    public AudioRecorderButton(Context context) {
        this(context, null);
    }

    public AudioRecorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 50 dp in pixels, e.g. 100 px at density 2.0.
        distanceCancel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                getResources().getDisplayMetrics());
        // Sets the initial label.
        changeState(STATE_NORMAL);
    }

    public void setOnAudioFInishRecorderListener(OnAudioFInishRecorderListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The state leaves NORMAL only if the recorder really started, so after a failed
                // start the later moves and the release do nothing.
                if (startRecording()) {
                    changeState(STATE_RECORDING);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mCurrentState != STATE_NORMAL) {
                    // Re-evaluated on every move, so sliding back inside returns to the recording
                    // state.
                    changeState(wantToCancel(x, y) ? STATE_WANT_TO_CANCEL : STATE_RECORDING);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mCurrentState == STATE_RECORDING) {
                    finishRecording();
                } else if (mCurrentState == STATE_WANT_TO_CANCEL) {
                    cancelRecording();
                }
                // Every release returns to NORMAL, whatever happened before.
                changeState(STATE_NORMAL);
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture, e.g. a parent taking over the touch, always discards the
                // clip.
                if (mCurrentState != STATE_NORMAL) {
                    cancelRecording();
                }
                changeState(STATE_NORMAL);
                break;
            default:
                break;
        }
        // Delegating to the superclass keeps the button's pressed-state and click handling.
        return super.onTouchEvent(event);
    }

    private boolean wantToCancel(int x, int y) {
        // Any horizontal exit cancels, but vertically the finger may go distanceCancel past the
        // edges, e.g. with height 120 and slack 100, y -80 keeps recording and y -150 cancels.
        return x < 0 || x > getWidth() || y < -distanceCancel || y > getHeight() + distanceCancel;
    }

    private void changeState(int state) {
        mCurrentState = state;
        switch (state) {
            case STATE_RECORDING:
                setText("松开 结束");
                break;
            case STATE_WANT_TO_CANCEL:
                setText("松开手指，取消发送");
                break;
            default:
                setText("按住 说话");
                break;
        }
    }

    private boolean startRecording() {
        File dir = new File(getContext().getCacheDir(), "audio");
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        // Named by the current time in milliseconds.
        mFile = new File(dir, System.currentTimeMillis() + ".aac");
        mRecorder = new MediaRecorder();
        try {
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setOutputFile(mFile.getAbsolutePath());
            mRecorder.prepare();
            mRecorder.start();
        } catch (IOException | RuntimeException e) {
            // No microphone or no permission: nothing is recorded.
            e.printStackTrace();
            // On failure the recorder is released and any partial file is deleted, so no clip is
            // left behind.
            releaseRecorder();
            deleteFile();
            return false;
        }
        // The start time is taken only after start succeeded.
        mStartTime = SystemClock.uptimeMillis();
        return true;
    }

    /** Stops the recorder; false when it did not produce a usable file. */
    private boolean stopRecorder() {
        boolean ok = true;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // stop() throws when nothing was recorded.
            ok = false;
        }
        // Released whether or not stop succeeded.
        releaseRecorder();
        return ok;
    }

    private void finishRecording() {
        // Duration is measured before stopping, e.g. a 1500 ms hold reports 1.5 seconds, while 450
        // ms is below the minimum and is deleted.
        long duration = SystemClock.uptimeMillis() - mStartTime;
        boolean ok = stopRecorder();
        if (!ok || duration < MIN_RECORD_TIME) {
            deleteFile();
            return;
        }
        if (mListener != null) {
            // The file is kept on disk and its path handed to the listener.
            mListener.onFinish(duration / 1000f, mFile.getAbsolutePath());
        }
    }

    private void cancelRecording() {
        // The recorder may already be released, e.g. after a failed start.
        if (mRecorder != null) {
            stopRecorder();
        }
        deleteFile();
    }

    private void releaseRecorder() {
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
    }

    private void deleteFile() {
        if (mFile != null && mFile.exists()) {
            mFile.delete();
        }
        mFile = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mRecorder != null) {
            // Detaching while recording stops the recorder and deletes the unfinished clip.
            cancelRecording();
        }
        super.onDetachedFromWindow();
    }
}
