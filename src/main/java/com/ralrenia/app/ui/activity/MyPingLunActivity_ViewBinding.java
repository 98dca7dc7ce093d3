/*
 * Assigns MyPingLunActivity's tab strip and pager from the inflated view hierarchy, and clears
 * them again on unbind.
 */
package com.ralrenia.app.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.ralrenia.app.R;

public class MyPingLunActivity_ViewBinding implements Unbinder {
    private MyPingLunActivity target;

    public MyPingLunActivity_ViewBinding(MyPingLunActivity target) {
        // Uses the window's decor view as the search root, which contains the content view the
        // activity set.
        this(target, target.getWindow().getDecorView());
    }

    public MyPingLunActivity_ViewBinding(MyPingLunActivity target, View source) {
        this.target = target;

        // Throws if the view is absent or of another type, naming the field in the message.
        target.base_tablayout = Utils.findRequiredViewAsType(source, R.id.base_tablayout, "field 'base_tablayout'", XTabLayout.class);
        target.base_viewpager = Utils.findRequiredViewAsType(source, R.id.base_viewpager, "field 'base_viewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MyPingLunActivity target = this.target;
        // A second unbind fails here, because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.base_tablayout = null;
        target.base_viewpager = null;
    }
}
