/*
 * Binds the views of a JGDongTaiFragment layout, including its SmartRefreshLayout and all four
 * radio buttons, to the fragment's fields. The constructor fills every field by id from the given
 * root view. The fragment's callbacks and listeners rely on these fields while the view exists.
 * unbind() nulls all of them again and may be called only once.
 */
package com.ralrenia.app.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JGDongTaiFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; it is set to null by unbind(), which is how a repeated unbind is
     * detected.
     */
    private JGDongTaiFragment target;

    public JGDongTaiFragment_ViewBinding(JGDongTaiFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has another type, so the
        // layout must contain all twelve ids.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rv_newdetial_comment = Utils.findRequiredViewAsType(source, R.id.rv_newdetial_comment, "field 'rv_newdetial_comment'", RecyclerView.class);
        target.ll_bottom_line = Utils.findRequiredViewAsType(source, R.id.ll_bottom_line, "field 'll_bottom_line'", LinearLayout.class);
        target.rl_base_comment_null = Utils.findRequiredViewAsType(source, R.id.rl_base_comment_null, "field 'rl_base_comment_null'", RelativeLayout.class);
        target.rl_order = Utils.findRequiredViewAsType(source, R.id.rl_order, "field 'rl_order'", RelativeLayout.class);
        target.tv_tishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tv_tishi'", TextView.class);
        target.sv_root = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'sv_root'", ScrollView.class);
        target.rg_shenhe = Utils.findRequiredViewAsType(source, R.id.rg_shenhe, "field 'rg_shenhe'", RadioGroup.class);
        target.rb_fabu = Utils.findRequiredViewAsType(source, R.id.rb_fabu, "field 'rb_fabu'", RadioButton.class);
        target.rb_shzhong = Utils.findRequiredViewAsType(source, R.id.rb_shzhong, "field 'rb_shzhong'", RadioButton.class);
        target.rb_shfail = Utils.findRequiredViewAsType(source, R.id.rb_shfail, "field 'rb_shfail'", RadioButton.class);
        target.rb_caogao = Utils.findRequiredViewAsType(source, R.id.rb_caogao, "field 'rb_caogao'", RadioButton.class);
    }

    @Override
    public void unbind() {
        JGDongTaiFragment target = this.target;
        // A second unbind() call fails here because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, refreshLayout is null, which is why the fragment's network callbacks check
        // it before finishing the refresh and load-more indicators.
        target.refreshLayout = null;
        target.rv_newdetial_comment = null;
        target.ll_bottom_line = null;
        target.rl_base_comment_null = null;
        target.rl_order = null;
        target.tv_tishi = null;
        target.sv_root = null;
        target.rg_shenhe = null;
        target.rb_fabu = null;
        target.rb_shzhong = null;
        target.rb_shfail = null;
        target.rb_caogao = null;
    }
}
