/*
 * Fills the three view fields of SysNewsDtActivity by id from a source view and clears them again
 * in unbind. The one-argument constructor uses the activity's window decor view as that source.
 */
package com.ralrenia.app.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

public class SysNewsDtActivity_ViewBinding implements Unbinder {
  private SysNewsDtActivity target;

  public SysNewsDtActivity_ViewBinding(SysNewsDtActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SysNewsDtActivity_ViewBinding(SysNewsDtActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the error names the
    // field.
    target.tv_sysnewsdt_title = Utils.findRequiredViewAsType(source, R.id.tv_sysnewsdt_title, "field 'tv_sysnewsdt_title'", TextView.class);
    target.tv_sysnewsdt_creatat = Utils.findRequiredViewAsType(source, R.id.tv_sysnewsdt_creatat, "field 'tv_sysnewsdt_creatat'", TextView.class);
    target.wv_sysnewsdt = Utils.findRequiredViewAsType(source, R.id.wv_sysnewsdt, "field 'wv_sysnewsdt'", WebView.class);
  }

  @Override
  public void unbind() {
    SysNewsDtActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sysnewsdt_title = null;
    target.tv_sysnewsdt_creatat = null;
    target.wv_sysnewsdt = null;
  }
}
