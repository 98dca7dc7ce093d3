/*
 * Connects HomeFragment's view fields and click handlers to its inflated layout. The constructor
 * finds each view by id under the source root and assigns the typed views straight into the
 * fragment's fields. For clickable views it also attaches a debouncing listener that calls the
 * matching fragment method, and it keeps each of those views in a field here. unbind reverses all
 * of this: it nulls the fragment's fields, detaches every listener and drops the views, and it may
 * run only once per binding.
 */
package com.ralrenia.app.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.ralrenia.app.R;
import com.ralrenia.app.view.ScrollViewExtendInertcepted;
import com.ralrenia.app.view.SubListView;
import com.ralrenia.app.view.viewpager.AutoViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. unbind sets it to null, and that is how a second unbind is detected.
   */
  private HomeFragment target;

  /**
   * Views that received click listeners are kept here so unbind can remove those listeners; the
   * fragment's own fields are cleared separately.
   */
  private View view7f090268;

  private View view7f0903c9;

  private View view7f090093;

  private View view7f090090;

  private View view7f090094;

  private View view7f090091;

  private View view7f09008f;

  private View view7f090092;

  private View view7f090095;

  private View view7f0903da;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so the layout must contain every id used here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", ScrollViewExtendInertcepted.class);
    target.rv_home_news = Utils.findRequiredViewAsType(source, R.id.rv_home_news, "field 'rv_home_news'", SubListView.class);
    target.rv_home_ex = Utils.findRequiredViewAsType(source, R.id.rv_home_ex, "field 'rv_home_ex'", RecyclerView.class);
    target.rv_home_live = Utils.findRequiredViewAsType(source, R.id.rv_home_live, "field 'rv_home_live'", RecyclerView.class);
    target.rv_home_course = Utils.findRequiredViewAsType(source, R.id.rv_home_course, "field 'rv_home_course'", RecyclerView.class);
    target.rv_home_video = Utils.findRequiredViewAsType(source, R.id.rv_home_video, "field 'rv_home_video'", RecyclerView.class);
    target.rv_home_artist = Utils.findRequiredViewAsType(source, R.id.rv_home_artist, "field 'rv_home_artist'", RecyclerView.class);
    target.rv_home_jigou = Utils.findRequiredViewAsType(source, R.id.rv_home_jigou, "field 'rv_home_jigou'", RecyclerView.class);
    target.rv_home_zhuanfang = Utils.findRequiredViewAsType(source, R.id.rv_home_zhuanfang, "field 'rv_home_zhuanfang'", RecyclerView.class);
    View view;
    // iv_game is both a field and a click target, so it is looked up once as a plain view, cast
    // for the field, then given the listener.
    view = Utils.findRequiredView(source, R.id.iv_game, "field 'iv_game' and method 'intentToGame'");
    target.iv_game = Utils.castView(view, R.id.iv_game, "field 'iv_game'", ImageView.class);
    view7f090268 = view;
    // The debouncing listener drops clicks that arrive before its posted re-enable runs on the
    // main thread, so a quick double tap calls intentToGame only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentToGame(p0);
      }
    });
    target.ll_live = Utils.findRequiredViewAsType(source, R.id.ll_live, "field 'll_live'", LinearLayout.class);
    target.ll_course = Utils.findRequiredViewAsType(source, R.id.ll_course, "field 'll_course'", LinearLayout.class);
    // The rl_root field is filled from the view whose id is ll_seach_top; the field name and the
    // id name differ.
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.ll_seach_top, "field 'rl_root'", LinearLayout.class);
    target.ll_hua = Utils.findRequiredViewAsType(source, R.id.ll_hua, "field 'll_hua'", LinearLayout.class);
    target.base_tablayout = Utils.findRequiredViewAsType(source, R.id.base_tablayout, "field 'base_tablayout'", XTabLayout.class);
    target.base_tablayout_too = Utils.findRequiredViewAsType(source, R.id.base_tablayout_too, "field 'base_tablayout_too'", XTabLayout.class);
    target.base_viewpager = Utils.findRequiredViewAsType(source, R.id.base_viewpager, "field 'base_viewpager'", AutoViewPager.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    // This view and the ones after it are bound only for clicks, because the fragment has no field
    // for them. The fields here are the only references this binding keeps to them.
    view = Utils.findRequiredView(source, R.id.ll_seach, "method 'intentToSearch'");
    view7f0903c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentToSearch(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_home_newsmore, "method 'news'");
    view7f090093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.news(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_home_exmore, "method 'exhibition'");
    view7f090090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exhibition(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_home_videomore, "method 'vedio'");
    view7f090094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vedio(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_home_expakeage, "method 'coursePage'");
    view7f090091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.coursePage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_home_artist, "method 'artist'");
    view7f09008f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.artist(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_home_jigou, "method 'org'");
    view7f090092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.org(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_home_zhuanfang, "method 'zhuanfang'");
    view7f090095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zhuanfang(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_study_huan, "method 'studyHuan'");
    view7f0903da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.studyHuan(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that the check above catches any later call.
    this.target = null;

    // Dropping the fragment's references lets the view tree be released, and fragment code that
    // reads these fields afterward sees null.
    target.refreshLayout = null;
    target.mScrollView = null;
    target.rv_home_news = null;
    target.rv_home_ex = null;
    target.rv_home_live = null;
    target.rv_home_course = null;
    target.rv_home_video = null;
    target.rv_home_artist = null;
    target.rv_home_jigou = null;
    target.rv_home_zhuanfang = null;
    target.iv_game = null;
    target.ll_live = null;
    target.ll_course = null;
    target.rl_root = null;
    target.ll_hua = null;
    target.base_tablayout = null;
    target.base_tablayout_too = null;
    target.base_viewpager = null;
    target.iv_bg = null;

    // Each listener captures target, so it is removed before the view reference is dropped;
    // otherwise the views would keep the fragment reachable.
    view7f090268.setOnClickListener(null);
    view7f090268 = null;
    view7f0903c9.setOnClickListener(null);
    view7f0903c9 = null;
    view7f090093.setOnClickListener(null);
    view7f090093 = null;
    view7f090090.setOnClickListener(null);
    view7f090090 = null;
    view7f090094.setOnClickListener(null);
    view7f090094 = null;
    view7f090091.setOnClickListener(null);
    view7f090091 = null;
    view7f09008f.setOnClickListener(null);
    view7f09008f = null;
    view7f090092.setOnClickListener(null);
    view7f090092 = null;
    view7f090095.setOnClickListener(null);
    view7f090095 = null;
    view7f0903da.setOnClickListener(null);
    view7f0903da = null;
  }
}
