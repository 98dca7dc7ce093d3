/*
 * Links WorkDetialsActivity's annotated fields and click handlers to views found under a source
 * view, and undoes that link in unbind. Each required lookup fails if the id is missing or the
 * view has the wrong type. Each clickable view gets a DebouncingOnClickListener that forwards to
 * the matching activity method, which ignores rapid repeat clicks. Each of these views is also
 * kept in a field so that unbind can remove its listener. unbind clears every bound field and
 * listener, and may run only once.
 */
package com.ralrenia.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrenia.app.R;
import com.hyphenate.easeui.widget.EaseChatInputGameMenu;

public class WorkDetialsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null value marks the bindings as already
   * cleared.
   */
  private WorkDetialsActivity target;

  /**
   * These seven fields hold the clickable views, in order: image, like, more comments, share, top
   * share, back and collection. They are kept only so unbind can detach their listeners.
   */
  private View view7f0902e2;

  private View view7f090894;

  private View view7f0906d7;

  private View view7f09056e;

  private View view7f090231;

  private View view7f090205;

  private View view7f09056d;

  /**
   * Binds against the activity's whole window, so the layout must already be set, as onCreate does
   * before calling ButterKnife.bind.
   */
  public WorkDetialsActivity_ViewBinding(WorkDetialsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkDetialsActivity_ViewBinding(final WorkDetialsActivity target, View source) {
    this.target = target;

    View view;
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    // A view that is both a field and a click target is found once, cast to the field's type, and
    // then given its listener.
    view = Utils.findRequiredView(source, R.id.iv_worksdetial_image, "field 'iv_worksdetial_image' and method 'image'");
    target.iv_worksdetial_image = Utils.castView(view, R.id.iv_worksdetial_image, "field 'iv_worksdetial_image'", ImageView.class);
    view7f0902e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.image(p0);
      }
    });
    target.tv_worksdetial_tittle = Utils.findRequiredViewAsType(source, R.id.tv_worksdetial_tittle, "field 'tv_worksdetial_tittle'", TextView.class);
    target.tv_worksdetial_comment = Utils.findRequiredViewAsType(source, R.id.tv_worksdetial_comment, "field 'tv_worksdetial_comment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_worksdetial_like, "field 'tv_worksdetial_like' and method 'like'");
    target.tv_worksdetial_like = Utils.castView(view, R.id.tv_worksdetial_like, "field 'tv_worksdetial_like'", TextView.class);
    view7f090894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.like(p0);
      }
    });
    target.rv_newdetial_comment = Utils.findRequiredViewAsType(source, R.id.rv_newdetial_comment, "field 'rv_newdetial_comment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment_more, "field 'tv_comment_more' and method 'moreComm'");
    target.tv_comment_more = Utils.castView(view, R.id.tv_comment_more, "field 'tv_comment_more'", TextView.class);
    view7f0906d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreComm(p0);
      }
    });
    target.tv_workedtial_collection = Utils.findRequiredViewAsType(source, R.id.tv_workedtial_collection, "field 'tv_workedtial_collection'", TextView.class);
    target.input_menu = Utils.findRequiredViewAsType(source, R.id.input_menu, "field 'input_menu'", EaseChatInputGameMenu.class);
    // The share, top share, back and collection views are bound only for clicks and are not stored
    // in activity fields.
    view = Utils.findRequiredView(source, R.id.rl_workdetial_share, "method 'share'");
    view7f09056e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_base_right, "method 'shareTop'");
    view7f090231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareTop(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_left, "method 'goback'");
    view7f090205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goback(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_workdetial_collection, "method 'collection'");
    view7f09056d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collection(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WorkDetialsActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields drops its references to the bound views.
    target.ll_comment = null;
    target.iv_worksdetial_image = null;
    target.tv_worksdetial_tittle = null;
    target.tv_worksdetial_comment = null;
    target.tv_worksdetial_like = null;
    target.rv_newdetial_comment = null;
    target.tv_comment_more = null;
    target.tv_workedtial_collection = null;
    target.input_menu = null;

    // Listeners are removed before the kept views are dropped, so those views no longer call back
    // into the activity.
    view7f0902e2.setOnClickListener(null);
    view7f0902e2 = null;
    view7f090894.setOnClickListener(null);
    view7f090894 = null;
    view7f0906d7.setOnClickListener(null);
    view7f0906d7 = null;
    view7f09056e.setOnClickListener(null);
    view7f09056e = null;
    view7f090231.setOnClickListener(null);
    view7f090231 = null;
    view7f090205.setOnClickListener(null);
    view7f090205 = null;
    view7f09056d.setOnClickListener(null);
    view7f09056d = null;
  }
}
