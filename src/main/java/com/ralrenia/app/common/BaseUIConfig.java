/*
 * Abstract base for auth-page configurations: it makes release and onResume no-ops and leaves
 * configAuthPage to subclasses. It also offers a helper that builds a centered label for a
 * RelativeLayout. Subclasses must set mContext before calling initSwitchView, since both the view
 * and the dp conversion use it.
 */
package com.ralrenia.app.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrenia.app.utils.PixelUtils;

/**
 * Base UI template for the auth page.
 */
public abstract class BaseUIConfig implements AuthPageConfig {
    public Context mContext;
    public Activity mActivity;
    public int mScreenWidthDp;
    public int mScreenHeightDp;

    @Override
    public void release() {
    }

    @Override
    public void onResume() {
    }

    /**
     * Empty hook that subclasses may override to react to the page orientation.
     */
    protected void updateScreenSize(int authPageScreenOrientation) {
    }

    protected View initSwitchView(int marginTop) {
        //Horizontally centered label placed at the given top margin
        TextView switchTv = new TextView(mContext);
        // Width wraps the text while the height is fixed at 50dp; marginTop is likewise taken in
        // dp and converted with dip2px.
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, PixelUtils.dip2px(mContext, 50));
        rlp.setMargins(0, PixelUtils.dip2px(mContext, marginTop), 0, 0);
        rlp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        switchTv.setText("开关");
        switchTv.setTextColor(Color.BLACK);
        switchTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

        switchTv.setLayoutParams(rlp);
        return switchTv;
    }
}
