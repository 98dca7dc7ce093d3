/*
 * Connects MineFragment to its layout: the constructor looks up views by id, stores them in the
 * fragment's fields and attaches click listeners that forward to the fragment's handler methods,
 * and unbind reverses both steps. Some views get only a field, some a field and a handler, and
 * some only a handler. follow and fans are each reached from two different views. The binder keeps
 * its own reference to every clickable view, so unbind can detach listeners even from views that
 * have no field in the fragment, and unbind may run only once per binder.
 */
package com.ralrenia.app.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrenia.app.R;
import com.ralrenia.app.view.shadow.ShadowLayout;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * One field for each view that received a listener, held only so unbind can remove it; these are
   * separate from the fragment's own fields.
   */
  private View xiaoxiView;
  private View unloginView;
  private View followView;
  private View fansView;
  private View gameView;
  private View sfqhView;
  private View sixinView;
  private View homeView;
  private View setView;
  private View guanzhuTextView;
  private View fensiTextView;
  private View qiandaoView;
  private View vipView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is used when a view needs both a typed field and a
    // listener, so the untyped view is kept for setOnClickListener.
    view = Utils.findRequiredView(source, R.id.iv_xiaoxi, "field 'iv_xiaoxi' and method 'message'");
    target.iv_xiaoxi = Utils.castView(view, R.id.iv_xiaoxi, "field 'iv_xiaoxi'", RelativeLayout.class);
    xiaoxiView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has re-enabled
    // clicks after an earlier debounced click, so rapid taps do not call message twice; the
    // listener captures target, which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    // Views without a handler are looked up with findRequiredViewAsType in a single call, since no
    // untyped reference needs to be kept.
    target.tv_xiaoxi = Utils.findRequiredViewAsType(source, R.id.tv_xiaoxi, "field 'tv_xiaoxi'", TextView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_mine_unlogin, "field 'll_mine_unlogin' and method 'login'");
    target.ll_mine_unlogin = Utils.castView(view, R.id.ll_mine_unlogin, "field 'll_mine_unlogin'", ShadowLayout.class);
    unloginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login(p0);
      }
    });
    target.ll_mine_login = Utils.findRequiredViewAsType(source, R.id.ll_mine_login, "field 'll_mine_login'", ShadowLayout.class);
    target.iv_mine_head = Utils.findRequiredViewAsType(source, R.id.iv_mine_head, "field 'iv_mine_head'", ImageView.class);
    target.tv_mine_name = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tv_mine_name'", TextView.class);
    target.iv_mine_vip = Utils.findRequiredViewAsType(source, R.id.iv_mine_vip, "field 'iv_mine_vip'", ImageView.class);
    target.iv_qiandao = Utils.findRequiredViewAsType(source, R.id.iv_qiandao, "field 'iv_qiandao'", ImageView.class);
    target.iv_mine_artist = Utils.findRequiredViewAsType(source, R.id.iv_mine_artist, "field 'iv_mine_artist'", ImageView.class);
    // The View passed to follow is whichever view was tapped: tv_mine_follow here or
    // tv_guanzhu_text further down.
    view = Utils.findRequiredView(source, R.id.tv_mine_follow, "field 'tv_mine_follow' and method 'follow'");
    target.tv_mine_follow = Utils.castView(view, R.id.tv_mine_follow, "field 'tv_mine_follow'", TextView.class);
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.follow(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_fans, "field 'tv_mine_fans' and method 'fans'");
    target.tv_mine_fans = Utils.castView(view, R.id.tv_mine_fans, "field 'tv_mine_fans'", TextView.class);
    fansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fans(p0);
      }
    });
    target.tv_game_text = Utils.findRequiredViewAsType(source, R.id.tv_game_text, "field 'tv_game_text'", TextView.class);
    target.tv_qiandao = Utils.findRequiredViewAsType(source, R.id.tv_qiandao, "field 'tv_qiandao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_mine_game, "field 'rl_mine_game' and method 'intentToGame'");
    target.rl_mine_game = Utils.castView(view, R.id.rl_mine_game, "field 'rl_mine_game'", RelativeLayout.class);
    gameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentToGame(p0);
      }
    });
    // The fragment field rv_newdetial_comment is bound to the id rv_menu, so the field name and
    // the layout id differ; the message string names the field.
    target.rv_newdetial_comment = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rv_newdetial_comment'", RecyclerView.class);
    target.rv_menu1 = Utils.findRequiredViewAsType(source, R.id.rv_menu1, "field 'rv_menu1'", RecyclerView.class);
    target.rv_menu2 = Utils.findRequiredViewAsType(source, R.id.rv_menu2, "field 'rv_menu2'", RecyclerView.class);
    target.rv_menu4 = Utils.findRequiredViewAsType(source, R.id.rv_menu4, "field 'rv_menu4'", RecyclerView.class);
    // tv_sfqh gets a typed TextView field as well as the sfqh handler, the same pattern as
    // iv_xiaoxi.
    view = Utils.findRequiredView(source, R.id.tv_sfqh, "field 'tv_sfqh' and method 'sfqh'");
    target.tv_sfqh = Utils.castView(view, R.id.tv_sfqh, "field 'tv_sfqh'", TextView.class);
    sfqhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sfqh(p0);
      }
    });
    target.tv_vip_tequan = Utils.findRequiredViewAsType(source, R.id.tv_vip_tequan, "field 'tv_vip_tequan'", TextView.class);
    target.tv_vip_data = Utils.findRequiredViewAsType(source, R.id.tv_vip_data, "field 'tv_vip_data'", TextView.class);
    // Views bound only to a method have no fragment field; the binder's own field is the only
    // reference kept for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_sixin, "method 'tongzhi'");
    sixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tongzhi(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_home, "method 'userHome'");
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userHome(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_set, "method 'set'");
    setView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.set(p0);
      }
    });
    // A second view that calls follow, so both tv_mine_follow and this view reach the same
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_guanzhu_text, "method 'follow'");
    guanzhuTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.follow(p0);
      }
    });
    // As with follow, fans is reached from tv_mine_fans and from this view.
    view = Utils.findRequiredView(source, R.id.tv_fensi_text, "method 'fans'");
    fensiTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fans(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qiandao, "method 'goJifen'");
    qiandaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goJifen(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip, "method 'goVIP'");
    vipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goVIP(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Calling unbind twice throws, since the first call clears target and the listener views below
    // would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only views that have a fragment field are nulled here; iv_sixin, ll_mine_home, rl_mine_set,
    // tv_guanzhu_text, tv_fensi_text, ll_qiandao and ll_vip are released below through the
    // binder's own fields.
    target.iv_xiaoxi = null;
    target.tv_xiaoxi = null;
    target.ll_root = null;
    target.ll_mine_unlogin = null;
    target.ll_mine_login = null;
    target.iv_mine_head = null;
    target.tv_mine_name = null;
    target.iv_mine_vip = null;
    target.iv_qiandao = null;
    target.iv_mine_artist = null;
    target.tv_mine_follow = null;
    target.tv_mine_fans = null;
    target.tv_game_text = null;
    target.tv_qiandao = null;
    target.rl_mine_game = null;
    target.rv_newdetial_comment = null;
    target.rv_menu1 = null;
    target.rv_menu2 = null;
    target.rv_menu4 = null;
    target.tv_sfqh = null;
    target.tv_vip_tequan = null;
    target.tv_vip_data = null;

    // Removing each listener drops the anonymous DebouncingOnClickListener that captured the
    // fragment, so a view kept alive elsewhere neither keeps the fragment alive nor calls into it
    // after unbinding.
    xiaoxiView.setOnClickListener(null);
    xiaoxiView = null;
    unloginView.setOnClickListener(null);
    unloginView = null;
    followView.setOnClickListener(null);
    followView = null;
    fansView.setOnClickListener(null);
    fansView = null;
    gameView.setOnClickListener(null);
    gameView = null;
    sfqhView.setOnClickListener(null);
    sfqhView = null;
    sixinView.setOnClickListener(null);
    sixinView = null;
    homeView.setOnClickListener(null);
    homeView = null;
    setView.setOnClickListener(null);
    setView = null;
    guanzhuTextView.setOnClickListener(null);
    guanzhuTextView = null;
    fensiTextView.setOnClickListener(null);
    fensiTextView = null;
    qiandaoView.setOnClickListener(null);
    qiandaoView = null;
    vipView.setOnClickListener(null);
    vipView = null;
  }
}
