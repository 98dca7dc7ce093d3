/*
 * Abstract activity base that fixes a start-up order: after the parent onCreate, the subclass hook
 * runs, then view lookup, listener setup and data loading, each of which a subclass can override.
 */
package com.ralrenia.app.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.ralrenia.app.R;
import com.ralrenia.app.ui.base.BaseActivity;

public abstract class LiveBaseActivity extends BaseActivity{
    protected static final String TAG = "LiveActivity";
    ImageView coverImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before initView, so a layout set here is already in place when initView looks up
        // the cover image.
        onActivityCreated(savedInstanceState);
        initView();
        initListener();
        initData();
    }

    protected abstract void onActivityCreated(Bundle savedInstanceState);

    protected void initView() {
        coverImage = (ImageView) this.findViewById(R.id.cover_image);
    }

    protected void initData() {
    }

    protected void initListener() {
    }
}
