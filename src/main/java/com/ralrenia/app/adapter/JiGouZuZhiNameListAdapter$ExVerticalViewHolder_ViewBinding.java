/*
 * Wires the single name TextView of a JiGouZuZhiNameListAdapter row holder to its field and clears
 * it again on unbind, so the constructor must run before that field is read.
 */
package com.ralrenia.app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class JiGouZuZhiNameListAdapter$ExVerticalViewHolder_ViewBinding implements Unbinder {
    private JiGouZuZhiNameListAdapter.ExVerticalViewHolder target;

    @UiThread
    public JiGouZuZhiNameListAdapter$ExVerticalViewHolder_ViewBinding(JiGouZuZhiNameListAdapter.ExVerticalViewHolder target, View source) {
        this.target = target;

        // Throws if the row layout has no view with this id or the view is not a TextView, so a
        // layout change fails when the holder is created.
        target.tv_zuzhi_name = Utils.findRequiredViewAsType(source, R.id.tv_zuzhi_name, "field 'tv_zuzhi_name'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JiGouZuZhiNameListAdapter.ExVerticalViewHolder target = this.target;
        // A second unbind ends here because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_zuzhi_name = null;
    }
}
