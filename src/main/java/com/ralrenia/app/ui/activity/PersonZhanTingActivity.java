/*
 * Shows one exhibition hall. It takes a hall id from the launching intent, loads the owner's
 * profile through TrainingApi, and hosts two pages, a works collection and comments, in a
 * ViewPager that two tab bars both follow. A scroll listener fades in the top bar's white
 * background and shows a pinned tab strip, using a threshold measured after layout. Background
 * music is found by matching the hall's music name against a JSON list of paths stored under
 * "music_bg", then played on a looping MediaPlayer that is kept in a field and released in
 * onDestroy. Pull-to-refresh and load-more go to whichever page currentItem selects.
 */
package com.ralrenia.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.ui.base.BaseFragment;
import com.ralrenia.app.ui.fragment.PingLunNewFragment;
import com.ralrenia.app.ui.fragment.ZuoPingJiNewFragment;
import com.ralrenia.app.utils.AndroidBug5497Workaround;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.KeyBoardUtils;
import com.ralrenia.app.utils.PixelUtils;
import com.ralrenia.app.utils.StringUtils;
import com.ralrenia.app.utils.UserTypeImageSetUtil;
import com.ralrenia.app.view.AutoHeightViewPager;
import com.ralrenia.app.view.ScrollViewExtend;
import com.hyphenate.easeui.utils.SPUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.ZhanTingInfoBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 展厅
 */
@ContentView(R.layout.activity_person_zhanting)
public class PersonZhanTingActivity extends BaseActivity implements BaseActivity.MusicListeren {
    @ViewInject(R.id.base_tablayout)
    private XTabLayout base_tablayout;
    @ViewInject(R.id.base_tablayout_too)
    private XTabLayout base_tablayout_too;
    @ViewInject(R.id.base_viewpager)
    private AutoHeightViewPager base_viewpager;
    @ViewInject(R.id.civ_user_head)
    private ImageView civ_user_head;
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.iv_base_music)
    private CheckBox iv_base_music;
    @ViewInject(R.id.iv_yishujia)
    private ImageView iv_yishujia;
    @ViewInject(R.id.tv_name)
    private TextView tv_name;
    @ViewInject(R.id.tv_jieshao_detail)
    private TextView tv_jieshao_detail;
    @ViewInject(R.id.tv_bianji)
    private TextView tv_bianji;
    @ViewInject(R.id.iv_guanzhu)
    private ImageView iv_guanzhu;
    @ViewInject(R.id.tv_guanzhu_button)
    private TextView tv_guanzhu_button;
    @ViewInject(R.id.ll_guanzhu)
    private LinearLayout ll_guanzhu;
    @ViewInject(R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(R.id.tv_fabu)
    private TextView tv_fabu;
    @ViewInject(R.id.ll_tab)
    private LinearLayout ll_tab;
    @ViewInject(R.id.ll_input)
    private LinearLayout ll_input;
    @ViewInject(R.id.root_base_ll)
    private LinearLayout root_base_ll;
    @ViewInject(R.id.iv_vip_flag)
    private ImageView iv_vip_flag;

    /**
     * Tab titles: initTabLayout adds one tab per entry and the adapter returns them as page
     * titles, so their order must match list_fragment.
     */
    private List<String> list_tab = new ArrayList<String>();
    /**
     * Pages in pager order: index 0 is the works page and index 1 the comment page. The refresh
     * listeners and onPageSelected index it with currentItem, so initFragment must fill it before
     * those run.
     */
    private List<BaseFragment> list_fragment = new ArrayList<BaseFragment>();
    private int comment_type = 1051;
    /**
     * The first check change starts playback through play(). Every later change goes to pause(),
     * which toggles the existing player between paused and playing.
     */
    private boolean is_first_music = true;
    static {
        // Sets process-wide default header and footer factories once, when the class loads, so
        // SmartRefreshLayouts created afterwards get the classic header and footer.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    @ViewInject(R.id.et_mesg)
    private EditText et_mesg;
    /**
     * Created once in onCreate and reused by every initFragment rebuild, so the input views bound
     * through setView stay attached to the same instance.
     */
    private PingLunNewFragment pingLunFragment;
    /**
     * With isFirst set, the first onResume builds the pages; later resumes rebuild them only when
     * Constant.UPDATE_ZUOPINGJI is set.
     */
    private boolean isFirst = true;
    private String zhanting_id = "";
    /**
     * Stays empty until initMusic finds a matching entry; with an empty path, play() finds no file
     * and takes its fallback branch.
     */
    private String music_path = "";
    private MediaPlayer mediaPlayer;
    /**
     * Index of the selected page; it is kept across rebuilds, so initViewpager reopens the same
     * page.
     */
    private int currentItem = 0;
    @ViewInject(R.id.ll_gaodu)
    private LinearLayout ll_gaodu;
    /**
     * Scroll offset where the pinned tab strip appears; it is 0 until the first layout pass
     * measures it.
     */
    private int viewTabY = 0;
    @ViewInject(R.id.ll_msg)
    private LinearLayout ll_msg;
    @ViewInject(R.id.sve_root)
    private ScrollViewExtend sve_root;
    /**
     * Latest hall data, null until the first successful initInFo; click cases that need the
     * owner's user id return early while it is null.
     */
    private ZhanTingInfoBean.Data dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // xUtils sets the @ContentView layout and fills the @ViewInject fields here, so no view
        // field may be used before this call.
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        AndroidBug5497Workaround.assistActivity(this);
        setMusicListeren(this);
        // Moves the content below the status bar, because ImmersionBar lets the layout draw under
        // it; the refresh header is made taller by the same height.
        root_base_ll.setPadding(0, BaseDate.getStatebarHeight(),0, 0);
        refreshLayout.setHeaderHeight(BaseDate.getStatebarHeight()+20);
        // The hall id is passed to the comment fragment, the works fragment, the info request and
        // the intro page.
        zhanting_id = getIntent().getStringExtra("zhanting_id");
        ib_left.setImageResource(R.drawable.back_icon);
        iv_base_music.setVisibility(View.VISIBLE);
        iv_base_music.setButtonDrawable(R.drawable.hm_sel_tab_music);
        iv_base_music.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (is_first_music) {
                    is_first_music = false;
                    play();
                } else {
                    pause();
                }
            }
        });
        // Built before onResume runs initFragment, because initFragment adds this same instance as
        // page 1.
        pingLunFragment = PingLunNewFragment.getInstance(1, base_viewpager, zhanting_id, comment_type);
        pingLunFragment.setView(et_mesg, ll_msg);
        initEdit();
        // Two titles whose order matches the page indices: works first, comments second.
        list_tab.add("作品集");
        list_tab.add("评论");
        // The scroll listener is installed at once with viewTabY still 0. Any scroll y of 0 or
        // more then gives i <= 0, so the strip shows and the bar stays opaque until layout
        // supplies the real threshold.
        getViewY();
        setScrollChange();
        initRefrash();
    }

    private void initRefrash() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull reloads the header info and hands the layout to the current page, so each
                // page does its own reload.
                initInFo();
                list_fragment.get(currentItem).activityonRefresh(refreshLayout);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more goes only to the page that is showing, chosen by currentItem.
                list_fragment.get(currentItem).activityOnLoadMore(refreshLayout);
            }
        });
    }

    private void setScrollChange() {
        sve_root.setScrollViewListener(new ScrollViewExtend.OnScrollListener() {
            @Override
            public void onScroll(int y) {
                // The background alpha works out to 255 * 4 * y / viewTabY, capped at 255. Example
                // with viewTabY 400: y 0 gives 0 (transparent, light status text); y 50 gives 127
                // (dark text, since it is at least 70); y 100 and above gives 255.
                int i = viewTabY - y;
                if (i > 0) {
                    ll_tab.setVisibility(View.GONE);
                    float r = (float) i / viewTabY;
                    float alpha = 255 * r;
                    alpha = 255 - alpha;
                    // Math.abs keeps alpha non-negative when y is negative, as during overscroll.
                    alpha = Math.abs(alpha * 4);
                    if (alpha > 255) {
                        alpha = 255;
                    }
                    if (alpha >= 70) {
                        ImmersionBar.with(PersonZhanTingActivity.this).statusBarDarkFont(true).init();
                    } else {
                        ImmersionBar.with(PersonZhanTingActivity.this).statusBarDarkFont(false).init();
                    }
                    root_base_ll.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                } else {
                    ll_tab.setVisibility(View.VISIBLE);
                    root_base_ll.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    ImmersionBar.with(PersonZhanTingActivity.this).statusBarDarkFont(true).init();
                }
            }
        });
    }

    private void getViewY() {
        ll_gaodu.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The threshold is the header block's height plus the status bar height plus 15dp.
                // The listener is never removed, so it recomputes on every layout pass and
                // reinstalls the scroll listener with the new value.
                viewTabY = ll_gaodu.getHeight() + BaseDate.getStatebarHeight() + PixelUtils.dip2px(PersonZhanTingActivity.this, 15);
                setScrollChange();
            }
        });
    }

    private void initEdit() {
        et_mesg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text that is only whitespace counts as empty. Only the send button's background
                // changes here; the click handler checks the trimmed text again.
                if (s.toString().trim().length() == 0) {
                    tv_fabu.setBackgroundResource(R.drawable.hm_shape_solide_circle_f7f7f7);
                } else {
                    tv_fabu.setBackgroundResource(R.drawable.hm_shape_solide_circle_dab866);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared after the rebuild, so each request set elsewhere causes exactly one
        // rebuild.
        if (isFirst ||Constant.UPDATE_ZUOPINGJI ) {
            initFragment();
            isFirst = false;
            Constant.UPDATE_ZUOPINGJI =false;
        }
        // The header info reloads on every resume, not only the first.
        initInFo();
        KeyBoardUtils.hide(this, et_mesg);
        // Brings the box in line with the global music flag. The check listener runs only if the
        // state actually changes, so a first resume with the flag set starts playback.
        iv_base_music.setChecked(Constant.OPEN_MUSIC);
    }

    public void initFragment() {
        list_fragment.clear();
        // A new works fragment is made on each rebuild. Its new hashCode gives a new item id in
        // FollowAdapter, so FragmentPagerAdapter does not return its cached fragment for that id.
        list_fragment.add(ZuoPingJiNewFragment.getInstance(0, base_viewpager, zhanting_id, 0, 1));
        list_fragment.add(pingLunFragment);

        initViewpager();
        initTabLayout();
    }

    private void initTabLayout() {
        // Both tab bars get one tab per title and are linked to the same pager, so a tap on either
        // switches the page.
        for (int i = 0; i < list_tab.size(); i++) {
            base_tablayout.addTab(base_tablayout.newTab());
            base_tablayout_too.addTab(base_tablayout_too.newTab());
        }
        // 0: tabs fill the whole width
        base_tablayout.setupWithViewPager(base_viewpager);
        base_tablayout.setTabGravity(XTabLayout.GRAVITY_FILL);

        base_tablayout_too.setupWithViewPager(base_viewpager);
        base_tablayout_too.setTabGravity(XTabLayout.GRAVITY_FILL);
    }

    private void initViewpager() {
        FollowAdapter adapter = new FollowAdapter(getSupportFragmentManager());
        base_viewpager.setAdapter(adapter);
        // Asks the auto-height pager to size itself for the page about to show.
        base_viewpager.resetHeight(currentItem);
        // The limit equals the page count, so both pages stay alive while off screen.
        base_viewpager.setOffscreenPageLimit(list_tab.size());
        base_viewpager.setCurrentItem(currentItem);
        base_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentItem = position;
                base_viewpager.resetHeight(currentItem);
                base_viewpager.setCurrentItem(position);
                // The selected fragment's onResume is called directly, so it reloads on every tab
                // switch.
                list_fragment.get(position).onResume();
                // The comment input bar shows only on the comment page, index 1; leaving that page
                // also hides the message overlay.
                if (position == 1) {
                    ll_input.setVisibility(View.VISIBLE);
                } else {
                    ll_input.setVisibility(View.GONE);
                    ll_msg.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initInFo() {
        // BASE_SESSION comes from BaseActivity. On success the header views are filled; an error
        // changes nothing.
        TrainingApi.getInstAnce().getZaiXianZhanTingInfo(BASE_SESSION, zhanting_id, new RequestCallBack<ZhanTingInfoBean>() {
            @Override
            public void onSuccess(ZhanTingInfoBean result) {
                super.onSuccess(result);
                // With no data a message is shown, and dataBean keeps whatever it held before.
                if (result.getData() == null) {
                    showSnackBar(result.getMessage());
                    return;
                }
                ZhanTingInfoBean.Data data = result.getData();
                dataBean = data;
                // Called after dataBean is set, so initMusic's null check passes and does not
                // start another request.
                initMusic();
                GlideUtils.bigUserHead(PersonZhanTingActivity.this, data.getAvatar(), civ_user_head);
                tv_name.setText(data.getUserName());
                tv_jieshao_detail.setText(data.getDescription());
                UserTypeImageSetUtil.setImage(iv_yishujia, data.getUserType(),data.getIsOrganArtist());
                iv_vip_flag.setVisibility(data.getIsVip() == 1 ? View.VISIBLE : View.GONE);
                setFollow(data.getIsFollow());
                // An owner flag of 1 shows the edit button and hides the follow control; any other
                // value does the opposite.
                if (data.getOwnerFlag() == 1) {
                    tv_bianji.setVisibility(View.VISIBLE);
                    ll_guanzhu.setVisibility(View.GONE);
                } else {
                    tv_bianji.setVisibility(View.GONE);
                    ll_guanzhu.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);

            }
        });
    }

    @Override
    public void refershData() {
        // The label text serves as the follow state: "关注" sets GUANZHU_TYPE to 1 and draws the
        // control with true, any other label sets 0 and draws it with false.
        if (tv_guanzhu_button.getText().toString().equals("关注")) {
            Constant.GUANZHU_TYPE = 1;
            HanMoUtils.followUserHome(this, ll_guanzhu, tv_guanzhu_button, iv_guanzhu, true);
        } else {
            Constant.GUANZHU_TYPE = 0;
            HanMoUtils.followUserHome(this, ll_guanzhu, tv_guanzhu_button, iv_guanzhu, false);
        }
    }

    private void setFollow(int isFollow) {
        // A follow value of 1 draws the followed state; every other value, 0 included, draws the
        // unfollowed state.
        if (isFollow == 1) {
            HanMoUtils.followUserHome(this, ll_guanzhu, tv_guanzhu_button, iv_guanzhu, true);
        } else {
            HanMoUtils.followUserHome(this, ll_guanzhu, tv_guanzhu_button, iv_guanzhu, false);
        }
    }

    private void initMusic() {
        // Without data it requests the info and returns; that request's onSuccess sets dataBean
        // and calls back in here.
        if (dataBean == null) {
            initInFo();
            return;
        }
        // The default "1" means no stored list; any other value is parsed as a JSON string array.
        // The first path that contains the hall's music name wins. With no match, music_path keeps
        // its old value.
        String music_bg = (String) SPUtil.getParam(this, "music_bg", "1");
        if (!music_bg.equals("1")) {
            List<String> musics = new Gson().fromJson(music_bg, new TypeToken<List<String>>() {
            }.getType());
            for (int i = 0; i < musics.size(); i++) {
                if (musics.get(i).contains(dataBean.getMusic())) {
                    music_path = musics.get(i);
                    return;
                }
            }
        }


    }

    private void play() {
        // The global flag is set to true before the file check, so it is true even when the
        // fallback branch runs.
        Constant.OPEN_MUSIC = true;
        File file = new File(music_path);
        if (file.exists()) {
            try {
                MediaPlayer mediaPlayermy = new MediaPlayer();
                mediaPlayermy.setDataSource(music_path);
                mediaPlayermy.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // Preparing is asynchronous, so start() waits for onPrepared instead of following
                // prepareAsync directly.
                mediaPlayermy.prepareAsync();
                mediaPlayermy.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mediaPlayermy.start();
                    }
                });
                mediaPlayermy.setLooping(true);
                mediaPlayermy.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                    }
                });
                mediaPlayermy.setOnErrorListener(new MediaPlayer.OnErrorListener() {

                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        // 播放失败，释放该播放器，不在同一文件上反复重建
                        if (mediaPlayer == mp) {
                            mediaPlayer = null;
                        }
                        mp.release();
                        Toast.makeText(PersonZhanTingActivity.this, "播放失败", Toast.LENGTH_SHORT).show();
                        // Returning false makes MediaPlayer call the completion listener next, and
                        // that listener is empty.
                        return false;
                    }
                });
                // The field is set only after setup succeeds; if setup throws, the field keeps its
                // previous player.
                mediaPlayer = mediaPlayermy;
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "播放失败", Toast.LENGTH_SHORT).show();
            }
        } else {
            // A path whose file is missing resets the stored list to "1" before getMusic(1) runs.
            SPUtil.setParam(PersonZhanTingActivity.this, "music_bg", "1");
            getMusic(1);
        }

    }

    protected void pause() {
        // Does nothing when no player exists. Otherwise it toggles between paused and playing and
        // keeps Constant.OPEN_MUSIC in step.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {//正在播放则停止
                // 点击调用暂停音乐
                Constant.OPEN_MUSIC = false;
                mediaPlayer.pause();
            } else {
                // 点击后调用继续播放音乐的方法
                Constant.OPEN_MUSIC = true;
                mediaPlayer.start();
            }

        }
    }

    protected void replay() {
        // A player that is playing is rewound to the start; in any other case, including paused,
        // play() builds a new player from music_path.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.seekTo(0);
            return;
        }
        play();
    }

    @Override
    protected void onDestroy() {
        // Clears both global flags so the next screen does not inherit the music or rebuild state.
        Constant.OPEN_MUSIC = false;
        Constant.UPDATE_ZUOPINGJI = false;

        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * Click handler that xUtils binds to the listed view ids; it chooses a case by view.getId().
     * The follow, comment-open and send cases return early unless the user is logged in.
     */
    @Event({2131296816, 2131296773, 2131297147, 2131297953, 2131297191, 2131296696, 2131298071, 2131298134, 2131296530})
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.civ_user_head:
                if (dataBean == null) return;
                startActivity(new Intent(this, UserHomeActivity.class).putExtra("user_id", dataBean.getUserId()));
                break;
            case R.id.ib_left:
                goBack(this, ib_left);
                break;
            case R.id.ll_guanzhu:
                if (!isLogin(this)) return;
                if (dataBean == null) return;
                // Same label check as refershData: "关注" calls initFriendNew with true, any other
                // label with false.
                if (tv_guanzhu_button.getText().toString().equals("关注")) {
                    initFriendNew(dataBean.getUserId(), true);
                } else {
                    initFriendNew(dataBean.getUserId(), false);
                }
                break;
            case R.id.tv_jieshao:
                startActivity(new Intent(this, ZhanTingJieShaoActivity.class).putExtra("zhanting_id", zhanting_id));
                break;
            case R.id.tv_bianji:
                if (dataBean == null) return;
                // Unchecking the box before opening the editor runs the check listener, which
                // pauses the music if it is playing.
                iv_base_music.setChecked(false);
                startActivity(new Intent(this, MyZuoPingJiActivity.class));
                break;
            case R.id.ll_msg:
                KeyBoardUtils.hide(PersonZhanTingActivity.this, et_mesg);
                ll_msg.setVisibility(View.GONE);
                break;
            case R.id.et_sendmessage:
                if (!isLogin(this)) return;
                // The default hint marks new-comment mode; tv_fabu reads it back to choose between
                // a comment and a reply.
                et_mesg.setHint("说点什么...");
                KeyBoardUtils.show(PersonZhanTingActivity.this, et_mesg);
                ll_msg.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_fabu:
                if (!isLogin(this)) return;
                String msg = et_mesg.getText().toString().trim();
                if (StringUtils.isEmpty(msg)) {
                    showSnackBar("请输入评论内容");
                    return;
                }
                KeyBoardUtils.hide(this, et_mesg);
                ll_msg.setVisibility(View.GONE);
                // Only the hint "说点什么..." posts a new comment; any other hint sends the text as a
                // reply through the comment fragment.
                if (et_mesg.getHint().toString().equals("说点什么...")) {
                    pingLunFragment.pinglun(msg);
                } else {
                    pingLunFragment.replyPingLun(msg);
                }
                break;
        }
    }

    public void playMusic(boolean is) {
        // Goes through the check box, so the check listener decides whether to start or toggle
        // playback.
        iv_base_music.setChecked(is);
    }

    @Override
    public void wancheng() {
        initMusic();
        replay();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Reads list_fragment and list_tab directly, so after initFragment the count and titles
     * reflect the current lists.
     */
    private class FollowAdapter extends FragmentPagerAdapter {

        public FollowAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return list_fragment.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Item ids come from fragment identity, so a new fragment instance at the same
            // position gets a different id.
            return list_fragment.get(position).hashCode();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return list_tab.get(position);
        }

        @Override
        public int getCount() {
            return list_fragment.size();
        }
    }

}
