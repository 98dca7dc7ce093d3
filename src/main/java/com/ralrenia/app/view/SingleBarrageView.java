package com.ralrenia.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Strip of the live room over which barrage (danmaku) items run. Items added as children are
 * clipped to the strip.
 */
public class SingleBarrageView extends FrameLayout {

    public SingleBarrageView(Context context) {
        this(context, null);
    }

    public SingleBarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(true);
    }
}
