// Stand-in for com.easemob.qiniu_sdk (a copied Easemob live-demo module over Qiniu's native camera
// and RTMP streaming SDK, neither in the project nor usable on a JVM): the camera preview area of
// the anchor screen. No camera is opened; the view shows the pusher's state as text (set by
// PushStreamHelper).
package com.easemob.qiniu_sdk;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class LiveCameraView extends FrameLayout {

    private TextView stateText;

    public LiveCameraView(Context context) {
        super(context);
        init(context);
    }

    public LiveCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LiveCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.BLACK);
        stateText = new TextView(context);
        stateText.setTextColor(Color.WHITE);
        stateText.setGravity(Gravity.CENTER);
        addView(stateText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    void showState(String text) {
        stateText.setText(text);
    }
}
