/*
 * Connects a JiGouManagerFragment to the views of its inflated layout using ButterKnife. The
 * constructor finds each required view under a root view, stores it in a field of the fragment,
 * and attaches click listeners that call the fragment's handler methods. The binding keeps the
 * fragment in `target` and each clickable view in its own private field, so that `unbind` can
 * later clear the fragment's fields and detach every listener it added. The constructor must run
 * once before `unbind`, and `unbind` may run only once.
 */
package com.ralrenia.app.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrenia.app.R;

/**
 * Implements Unbinder so the fragment can hold this object and release the bindings in one call,
 * usually when its view is torn down.
 */
public class JiGouManagerFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until `unbind`. It is set to null there, and that null is how a
   * repeated `unbind` call is detected.
   */
  private JiGouManagerFragment target;

  /**
   * Each `view7f...` field keeps one view that received a click listener. Only `unbind` reads
   * these fields, to remove the listener again. Some of these views, such as the ones behind
   * `faBuNum` or `goHome`, have no field on the fragment, so this is the only reference to them.
   */
  private View view7f0902e5;

  private View view7f0902be;

  private View view7f09035c;

  private View view7f0903af;

  private View view7f0903b0;

  private View view7f0903d6;

  private View view7f0903f7;

  private View view7f090389;

  private View view7f09038b;

  private View view7f090395;

  private View view7f0903fd;

  private View view7f0903d0;

  private View view7f09036e;

  private View view7f0906e4;

  private View view7f090520;

  private View view7f090402;

  private View view7f09037b;

  private View view7f090371;

  private View view7f09080a;

  private View view7f09052e;

  /**
   * Binds every view in one pass. The lookups take views from `source`, and each listener forwards
   * to a method on the same `target`. If any required id is missing, or a view has the wrong
   * class, an exception stops the constructor partway, and the fragment is left with only some of
   * its fields set.
   */
  public JiGouManagerFragment_ViewBinding(final JiGouManagerFragment target, View source) {
    this.target = target;

    View view;
    // `findRequiredView` throws if `source` has no view with this id. The description string names
    // both the field and the method, so the error message points at the binding that failed.
    view = Utils.findRequiredView(source, R.id.iv_xiaoxi, "field 'iv_xiaoxi' and method 'message'");
    // `castView` checks that the found view is a RelativeLayout before the assignment. A layout
    // change to another view type fails here with a clear message instead of a later
    // ClassCastException.
    target.iv_xiaoxi = Utils.castView(view, R.id.iv_xiaoxi, "field 'iv_xiaoxi'", RelativeLayout.class);
    // Keeps the raw view so `unbind` can call `setOnClickListener(null)` on it even after the
    // fragment's field is cleared.
    view7f0902e5 = view;
    // DebouncingOnClickListener drops a click that arrives while another debounced click is still
    // being handled in the same main-thread frame. A quick double tap therefore calls `message`
    // only once, and tapping two of these views in the same frame triggers only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The click handler gets the clicked view as `p0`, so `message` could tell callers apart
        // if it were shared.
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sixin, "field 'iv_sixin' and method 'tongzhi'");
    target.iv_sixin = Utils.castView(view, R.id.iv_sixin, "field 'iv_sixin'", ImageView.class);
    view7f0902be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tongzhi(p0);
      }
    });
    // From here to the `tv_nrgl` line, the views are display-only. `findRequiredViewAsType`
    // combines the lookup and the type check, and no click listener or private field is kept for
    // them.
    target.iv_mine_head = Utils.findRequiredViewAsType(source, R.id.iv_mine_head, "field 'iv_mine_head'", ImageView.class);
    target.tv_mine_name = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tv_mine_name'", TextView.class);
    target.tv_xiaoxi = Utils.findRequiredViewAsType(source, R.id.tv_xiaoxi, "field 'tv_xiaoxi'", TextView.class);
    target.tv_guanzhu = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu, "field 'tv_guanzhu'", TextView.class);
    target.tv_fensi = Utils.findRequiredViewAsType(source, R.id.tv_fensi, "field 'tv_fensi'", TextView.class);
    target.tv_fabu = Utils.findRequiredViewAsType(source, R.id.tv_fabu, "field 'tv_fabu'", TextView.class);
    target.tv_yuedu = Utils.findRequiredViewAsType(source, R.id.tv_yuedu, "field 'tv_yuedu'", TextView.class);
    target.tv_xtgg = Utils.findRequiredViewAsType(source, R.id.tv_xtgg, "field 'tv_xtgg'", TextView.class);
    target.tv_cygl = Utils.findRequiredViewAsType(source, R.id.tv_cygl, "field 'tv_cygl'", TextView.class);
    target.tv_nrfb = Utils.findRequiredViewAsType(source, R.id.tv_nrfb, "field 'tv_nrfb'", TextView.class);
    target.tv_shsx = Utils.findRequiredViewAsType(source, R.id.tv_shsx, "field 'tv_shsx'", TextView.class);
    target.tv_nrgl = Utils.findRequiredViewAsType(source, R.id.tv_nrgl, "field 'tv_nrgl'", TextView.class);
    // Each `ll_` row from here to `ll_sfqh` repeats the same four steps: find, cast to
    // LinearLayout, remember, and attach a listener. The fragment gets both a field it can show or
    // hide and a handler for taps.
    view = Utils.findRequiredView(source, R.id.ll_cygl, "field 'll_cygl' and method 'userManager'");
    target.ll_cygl = Utils.castView(view, R.id.ll_cygl, "field 'll_cygl'", LinearLayout.class);
    view7f09035c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userManager(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nrfb, "field 'll_nrfb' and method 'neiRongFaBu'");
    target.ll_nrfb = Utils.castView(view, R.id.ll_nrfb, "field 'll_nrfb'", LinearLayout.class);
    view7f0903af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.neiRongFaBu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nrgl, "field 'll_nrgl' and method 'neiRongManager'");
    target.ll_nrgl = Utils.castView(view, R.id.ll_nrgl, "field 'll_nrgl'", LinearLayout.class);
    view7f0903b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.neiRongManager(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shsx, "field 'll_shsx' and method 'shenHe'");
    target.ll_shsx = Utils.castView(view, R.id.ll_shsx, "field 'll_shsx'", LinearLayout.class);
    view7f0903d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shenHe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xtgg, "field 'll_xtgg' and method 'gongGao'");
    target.ll_xtgg = Utils.castView(view, R.id.ll_xtgg, "field 'll_xtgg'", LinearLayout.class);
    view7f0903f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gongGao(p0);
      }
    });
    // Every listener in this constructor captures the final `target` parameter, not the
    // `this.target` field. The listeners keep working after `unbind` nulls the field, which is why
    // `unbind` must also detach them.
    view = Utils.findRequiredView(source, R.id.ll_jcsc, "field 'll_jcsc' and method 'collect'");
    target.ll_jcsc = Utils.castView(view, R.id.ll_jcsc, "field 'll_jcsc'", LinearLayout.class);
    view7f090389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collect(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jgsz, "field 'll_jgsz' and method 'setJGDetail'");
    target.ll_jgsz = Utils.castView(view, R.id.ll_jgsz, "field 'll_jgsz'", LinearLayout.class);
    view7f09038b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setJGDetail(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kfbz, "field 'll_kfbz' and method 'helpJG'");
    target.ll_kfbz = Utils.castView(view, R.id.ll_kfbz, "field 'll_kfbz'", LinearLayout.class);
    view7f090395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.helpJG(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yjfk, "field 'll_yjfk' and method 'opinion'");
    target.ll_yjfk = Utils.castView(view, R.id.ll_yjfk, "field 'll_yjfk'", LinearLayout.class);
    view7f0903fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.opinion(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sfqh, "field 'll_sfqh' and method 'setshenfen'");
    target.ll_sfqh = Utils.castView(view, R.id.ll_sfqh, "field 'll_sfqh'", LinearLayout.class);
    view7f0903d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setshenfen(p0);
      }
    });
    // The `vi_` views are bound as plain View with no cast, so any widget class in the layout
    // satisfies them. They get no listener.
    target.vi_cygl = Utils.findRequiredView(source, R.id.vi_cygl, "field 'vi_cygl'");
    target.vi_nrfb = Utils.findRequiredView(source, R.id.vi_nrfb, "field 'vi_nrfb'");
    target.vi_nrgl = Utils.findRequiredView(source, R.id.vi_nrgl, "field 'vi_nrgl'");
    target.vi_shsx = Utils.findRequiredView(source, R.id.vi_shsx, "field 'vi_shsx'");
    target.vi_xtgg = Utils.findRequiredView(source, R.id.vi_xtgg, "field 'vi_xtgg'");
    target.vi_jcsc = Utils.findRequiredView(source, R.id.vi_jcsc, "field 'vi_jcsc'");
    target.vi_jgsz = Utils.findRequiredView(source, R.id.vi_jgsz, "field 'vi_jgsz'");
    // Method-only binding: the description mentions only `faBuNum`, and the view is not stored on
    // the fragment. Clicks still go through the same debouncing path as above.
    view = Utils.findRequiredView(source, R.id.ll_fabu, "method 'faBuNum'");
    view7f09036e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.faBuNum(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data_more, "method 'moreData'");
    view7f0906e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreData(p0);
      }
    });
    // The tapped layout calls `goHome` on the fragment. Like the other method-only bindings, its
    // view is kept only in `view7f090520` for later detachment.
    view = Utils.findRequiredView(source, R.id.rl_home, "method 'goHome'");
    view7f090520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goHome(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yuedu, "method 'yueDuNum'");
    view7f090402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yueDuNum(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_guanzhu, "method 'follow'");
    view7f09037b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.follow(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fensi, "method 'fans'");
    view7f090371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fans(p0);
      }
    });
    // `tv_sfqh` gets its own handler `sfqh`, separate from the `ll_sfqh` row above, which calls
    // `setshenfen`. These are two different ids with two listeners.
    view = Utils.findRequiredView(source, R.id.tv_sfqh, "method 'sfqh'");
    view7f09080a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sfqh(p0);
      }
    });
    // Last binding. Once this returns, every required view has been found and every listener is
    // attached.
    view = Utils.findRequiredView(source, R.id.rl_mine_set, "method 'set'");
    view7f09052e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.set(p0);
      }
    });
  }

  /**
   * Reverses the constructor. It clears the fragment's view fields so the fragment no longer holds
   * the old view tree, and it removes each click listener so later taps cannot reach the fragment.
   */
  @Override
  public void unbind() {
    // Copies the field to a local first, because the field is nulled before the fragment's views
    // are cleared below.
    JiGouManagerFragment target = this.target;
    // A second `unbind` call finds `target` already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field here marks the binding as used, and it also drops this object's reference
    // to the fragment.
    this.target = null;

    // Each view field that the constructor assigned on the fragment is set back to null here. The
    // fragment's code must therefore check them, or avoid them, after unbinding.
    target.iv_xiaoxi = null;
    target.iv_sixin = null;
    target.iv_mine_head = null;
    target.tv_mine_name = null;
    target.tv_xiaoxi = null;
    target.tv_guanzhu = null;
    target.tv_fensi = null;
    target.tv_fabu = null;
    target.tv_yuedu = null;
    target.tv_xtgg = null;
    target.tv_cygl = null;
    target.tv_nrfb = null;
    target.tv_shsx = null;
    target.tv_nrgl = null;
    target.ll_cygl = null;
    target.ll_nrfb = null;
    target.ll_nrgl = null;
    target.ll_shsx = null;
    target.ll_xtgg = null;
    target.ll_jcsc = null;
    target.ll_jgsz = null;
    target.ll_kfbz = null;
    target.ll_yjfk = null;
    target.ll_sfqh = null;
    target.vi_cygl = null;
    target.vi_nrfb = null;
    target.vi_nrgl = null;
    target.vi_shsx = null;
    target.vi_xtgg = null;
    target.vi_jcsc = null;
    target.vi_jgsz = null;

    // Detaching the listener matters because the anonymous listener still holds the fragment
    // captured in the constructor. Nulling the private field afterwards drops this object's
    // reference to the view.
    view7f0902e5.setOnClickListener(null);
    view7f0902e5 = null;
    view7f0902be.setOnClickListener(null);
    view7f0902be = null;
    view7f09035c.setOnClickListener(null);
    view7f09035c = null;
    view7f0903af.setOnClickListener(null);
    view7f0903af = null;
    view7f0903b0.setOnClickListener(null);
    view7f0903b0 = null;
    view7f0903d6.setOnClickListener(null);
    view7f0903d6 = null;
    view7f0903f7.setOnClickListener(null);
    view7f0903f7 = null;
    view7f090389.setOnClickListener(null);
    view7f090389 = null;
    view7f09038b.setOnClickListener(null);
    view7f09038b = null;
    view7f090395.setOnClickListener(null);
    view7f090395 = null;
    view7f0903fd.setOnClickListener(null);
    view7f0903fd = null;
    view7f0903d0.setOnClickListener(null);
    view7f0903d0 = null;
    view7f09036e.setOnClickListener(null);
    view7f09036e = null;
    view7f0906e4.setOnClickListener(null);
    view7f0906e4 = null;
    view7f090520.setOnClickListener(null);
    view7f090520 = null;
    view7f090402.setOnClickListener(null);
    view7f090402 = null;
    view7f09037b.setOnClickListener(null);
    view7f09037b = null;
    view7f090371.setOnClickListener(null);
    view7f090371 = null;
    view7f09080a.setOnClickListener(null);
    view7f09080a = null;
    // The last listener view, from `rl_mine_set`. After this line, none of the private view fields
    // refer to a view any longer.
    view7f09052e.setOnClickListener(null);
    view7f09052e = null;
  }
}
