// Stand-in for the Aliyun player demo module com.aliyun.vodplayerview (copied UI skin, not a
// published library): the player's bottom control bar, built in code: play/pause, position text,
// seek bar, "more" and full-screen buttons. AliyunVodPlayerView owns it and wires its events.
package com.aliyun.vodplayerview.view.control;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

public class ControlView extends LinearLayout {

    private final TextView playStateButton;
    private final TextView positionText;
    private final SeekBar seekBar;
    private final TextView moreButton;
    private final TextView screenModeButton;
    private OnShowMoreClickListener onShowMoreClickListener;
    private OnControlListener onControlListener;
    private boolean tracking;

    public ControlView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0x80000000);

        playStateButton = addButton(context, "播放");
        positionText = new TextView(context);
        positionText.setTextColor(Color.WHITE);
        addView(positionText);
        seekBar = new SeekBar(context);
        seekBar.setEnabled(false);
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        moreButton = addButton(context, "更多");
        screenModeButton = addButton(context, "全屏");
        setPosition(0, 0);

        playStateButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onControlListener != null) {
                    onControlListener.onPlayStateClick();
                }
            }
        });
        moreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onShowMoreClickListener != null) {
                    onShowMoreClickListener.showMore();
                }
            }
        });
        screenModeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onControlListener != null) {
                    onControlListener.onScreenModeClick();
                }
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                tracking = true;
                if (onControlListener != null) {
                    onControlListener.onSeekStart();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                tracking = false;
                if (onControlListener != null) {
                    onControlListener.onSeekEnd(bar.getProgress());
                }
            }
        });
    }

    private TextView addButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        addView(button);
        return button;
    }

    /** Shows "暂停" while playing and "播放" otherwise. */
    public void setPlaying(boolean playing) {
        playStateButton.setText(playing ? "暂停" : "播放");
    }

    /** Position and duration in milliseconds; a duration of 0 means unknown and disables seeking. */
    public void setPosition(int position, int duration) {
        positionText.setText(duration > 0 ? formatTime(position) + "/" + formatTime(duration) : formatTime(position));
        seekBar.setEnabled(duration > 0);
        if (!tracking) {
            seekBar.setMax(Math.max(duration, 0));
            seekBar.setProgress(Math.max(position, 0));
        }
    }

    public void setScreenMode(boolean full) {
        screenModeButton.setText(full ? "退出全屏" : "全屏");
    }

    public void setThemeColor(int color) {
        positionText.setTextColor(color);
    }

    private static String formatTime(int ms) {
        int seconds = Math.max(ms, 0) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public void setOnShowMoreClickListener(OnShowMoreClickListener listener) {
        this.onShowMoreClickListener = listener;
    }

    public void setOnControlListener(OnControlListener listener) {
        this.onControlListener = listener;
    }

    public interface OnShowMoreClickListener {
        void showMore();
    }

    /** The bar's own buttons, handled by the player view. */
    public interface OnControlListener {
        void onPlayStateClick();

        void onScreenModeClick();

        void onSeekStart();

        void onSeekEnd(int position);
    }
}
