/*
 * A LinearLayout base for views built from XML attributes; its one constructor stores the context
 * and prepares a layout inflater and a full-width, wrap-content LayoutParams as public fields for
 * subclasses to use.
 */
package com.ralrenia.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class BaseControlView extends LinearLayout {

    public LayoutInflater inflater;
    public LinearLayout.LayoutParams params;
    public Context mContext;

    public BaseControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


}
