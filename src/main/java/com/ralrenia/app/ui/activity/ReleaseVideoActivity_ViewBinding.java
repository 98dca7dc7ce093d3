/*
 * Binds a ReleaseVideoActivity to its layout: the constructor looks up six views into the
 * activity's fields and attaches click listeners to nine more views, each forwarding to one
 * activity method, keeping every clicked view in a field of its own. unbind() undoes this by
 * clearing the activity's view fields and detaching every listener. It can run only once per
 * binding, because it nulls target before anything else and throws when target is already null.
 */
package com.ralrenia.app.ui.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

/**
 * Implements Unbinder so the owner can release the bound views by calling unbind() once it no
 * longer needs them.
 */
public class ReleaseVideoActivity_ViewBinding implements Unbinder {
    private ReleaseVideoActivity target;
    /**
     * Each of these nine fields keeps one view that got a click listener, only so that unbind()
     * can set that listener to null later.
     */
    private View view7f0904ef;
    private View view7f090524;
    private View view7f0902ac;
    private View view7f0902a9;
    private View view7f0902a8;
    private View view7f0902a7;
    private View view7f0902ad;
    private View view7f0904f2;
    private View view7f0904f0;

    /**
     * Uses the window's decor view as the root to search, so the activity's content view must
     * already be set before this runs.
     */
    public ReleaseVideoActivity_ViewBinding(ReleaseVideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReleaseVideoActivity_ViewBinding(final ReleaseVideoActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws an exception naming the field when the id is absent from
        // source, so a layout missing any of these views stops binding here instead of leaving a
        // null field.
        target.iv_release_video_light = Utils.findRequiredViewAsType(source, R.id.iv_release_video_light, "field 'iv_release_video_light'", ImageView.class);
        target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.sfv_release_bg, "field 'mSurfaceView'", SurfaceView.class);
        target.tv_release_video_text = Utils.findRequiredViewAsType(source, R.id.tv_release_video_text, "field 'tv_release_video_text'", TextView.class);
        target.rl_release_video_start = Utils.findRequiredViewAsType(source, R.id.rl_release_video_start, "field 'rl_release_video_start'", RelativeLayout.class);
        target.rl_release_video_ing = Utils.findRequiredViewAsType(source, R.id.rl_release_video_ing, "field 'rl_release_video_ing'", RelativeLayout.class);
        target.rl_release_video_end = Utils.findRequiredViewAsType(source, R.id.rl_release_video_end, "field 'rl_release_video_end'", RelativeLayout.class);
        // Clickable views are looked up as plain View; the description string names the target
        // method for the error raised when the id is missing.
        View view = Utils.findRequiredView(source, R.id.rl_base_left, "method 'finish'");
        this.view7f0904ef = view;
        // DebouncingOnClickListener drops further clicks on any debounced view until the main
        // thread has run the reset it posts, so a quick double tap calls the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finish(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.rl_input_video, "method 'input'");
        this.view7f090524 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.input(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.iv_release_video_start, "method 'start'");
        this.view7f0902ac = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.start(p0);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.iv_release_video_ing, "method 'ing'");
        this.view7f0902a9 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ing(p0);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.iv_release_video_end, "method 'end'");
        this.view7f0902a8 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.end(p0);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.iv_release_video_del, "method 'del'");
        this.view7f0902a7 = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.del(p0);
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.iv_release_video_success, "method 'success'");
        this.view7f0902ad = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.success(p0);
            }
        });
        View view8 = Utils.findRequiredView(source, R.id.rl_base_right_light, "method 'light'");
        this.view7f0904f2 = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.light(p0);
            }
        });
        View view9 = Utils.findRequiredView(source, R.id.rl_base_right, "method 'camera'");
        this.view7f0904f0 = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.camera(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local lets the method clear this.target first and still null out the
        // activity's fields through it.
        ReleaseVideoActivity target = this.target;
        // A second unbind() finds target null and throws, so each binding must be paired with
        // exactly one unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling these fields drops the activity's references to the layout views once unbinding
        // is done.
        target.iv_release_video_light = null;
        target.mSurfaceView = null;
        target.tv_release_video_text = null;
        target.rl_release_video_start = null;
        target.rl_release_video_ing = null;
        target.rl_release_video_end = null;
        // Each listener is removed before its field is cleared, because the anonymous listener
        // holds target and could otherwise call into the activity after unbinding.
        this.view7f0904ef.setOnClickListener(null);
        this.view7f0904ef = null;
        this.view7f090524.setOnClickListener(null);
        this.view7f090524 = null;
        this.view7f0902ac.setOnClickListener(null);
        this.view7f0902ac = null;
        this.view7f0902a9.setOnClickListener(null);
        this.view7f0902a9 = null;
        this.view7f0902a8.setOnClickListener(null);
        this.view7f0902a8 = null;
        this.view7f0902a7.setOnClickListener(null);
        this.view7f0902a7 = null;
        this.view7f0902ad.setOnClickListener(null);
        this.view7f0902ad = null;
        this.view7f0904f2.setOnClickListener(null);
        this.view7f0904f2 = null;
        this.view7f0904f0.setOnClickListener(null);
        this.view7f0904f0 = null;
    }
}
