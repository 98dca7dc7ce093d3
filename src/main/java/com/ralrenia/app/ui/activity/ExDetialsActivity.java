/*
 * Shows one exhibition's detail screen: the id from the intent drives three TrainingApi requests
 * (details, works page, related exhibitions), whose results fill field lists that four horizontal
 * RecyclerView adapters were built around, so those lists are filled in place and the adapters
 * notified. Comment entry is handed to an embedded PingLunFragment, and the activity's EditText
 * hint decides whether a send posts a new comment or a reply. Background music is chained: the
 * detail response leads to initMusic resolving a cached local file, the first check of the music
 * box calls play(), and later toggles call pause(). A layout listener measures the content and
 * then installs the scroll listener that fades the header bar.
 */
package com.ralrenia.app.ui.activity;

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

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.adapter.ExhibitionArtistAdapter;
import com.ralrenia.app.adapter.ExibitionDetialsAdapter;
import com.ralrenia.app.adapter.TuiJieZhanLanListAdapter;
import com.ralrenia.app.adapter.YiPingListAdapter;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.ui.fragment.PingLunFragment;
import com.ralrenia.app.utils.AndroidBug5497Workaround;
import com.ralrenia.app.utils.FacoritePraiseUtils;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.KeyBoardUtils;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.utils.LogUtil;
import com.ralrenia.app.utils.PixelUtils;
import com.ralrenia.app.utils.StringNumToWan;
import com.ralrenia.app.utils.StringUtils;
import com.ralrenia.app.view.ScrollViewExtend;
import com.ralrenia.app.view.advancedtextview.SelectableTextView;
import com.hyphenate.easeui.utils.SPUtil;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.NewExhibitionDetailsBean;
import com.telvalio.base.been.NewExhibitionWoeks;
import com.telvalio.base.been.TuiJieExhibitionListBean;
import com.telvalio.base.been.YiPingBean;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_ex_detial)
public class ExDetialsActivity extends BaseActivity implements ExhibitionArtistAdapter.OnArtistItemClickListener, BaseActivity.MusicListeren {

    /**
     * Intent extra key for the exhibition id; onCreate reads it as an int and, if that gives 0, as
     * a long.
     */
    public static String EX_ID = "EX_ID";
    public static String EX_TYPE = "EX_TYPE";
    @ViewInject(R.id.sve_root)
    private ScrollViewExtend sve_root;
    @ViewInject(R.id.rv_exinfo_list)
    private RecyclerView rv_exinfo_list;
    @ViewInject(R.id.rv_home_artist)
    private RecyclerView rv_home_artist;
    @ViewInject(R.id.rv_yp_list)
    private RecyclerView rv_yp_list;
    @ViewInject(R.id.rv_tj_zhanlan)
    private RecyclerView rv_tj_zhanlan;
    @ViewInject(R.id.iv_ex_imageleft)
    private ImageView iv_ex_imageleft;
    @ViewInject(R.id.tv_exinfo_sponse)
    private TextView tv_exinfo_sponse;
    @ViewInject(R.id.tv_jieshao_address)
    private TextView tv_jieshao_address;
    @ViewInject(R.id.tv_exinfo_address)
    private TextView tv_exinfo_address;
    @ViewInject(R.id.tv_xianshang)
    private TextView tv_xianshang;
    @ViewInject(R.id.tv_exinfo_time)
    private TextView tv_exinfo_time;
    @ViewInject(R.id.tv_zhuban)
    private TextView tv_zhuban;
    @ViewInject(R.id.tv_kaimu_time)
    private TextView tv_kaimu_time;
    @ViewInject(R.id.tv_jieshao_detail)
    private SelectableTextView tv_jieshao_detail;
    @ViewInject(R.id.tv_ex_tittle)
    private TextView tv_ex_tittle;
    @ViewInject(R.id.tv_shoucang_num)
    private TextView tv_ex_collection;
    @ViewInject(R.id.tv_like_num)
    private TextView tv_like_num;
    @ViewInject(R.id.ll_exinfo)
    private LinearLayout ll_exinfo;
    @ViewInject(R.id.ll_address)
    private LinearLayout ll_address;
    @ViewInject(R.id.ll_danwei)
    private LinearLayout ll_danwei;
    @ViewInject(R.id.ll_yiping)
    private LinearLayout ll_yiping;
    @ViewInject(R.id.ll_canzhan)
    private LinearLayout ll_canzhan;
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    /**
     * Top header bar: gets the status-bar height as top padding and has its background alpha set
     * from the scroll position.
     */
    @ViewInject(R.id.root_base_ll)
    private LinearLayout ll_root;
    /**
     * The outer content; its height minus the header height gives viewTabY in getViewY.
     */
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root_ba;
    @ViewInject(R.id.iv_base_music)
    private CheckBox iv_base_music;
    @ViewInject(R.id.tv_pinglun_too)
    private TextView tv_pinglun_too;
    @ViewInject(R.id.iv_base_right_share)
    private ImageView iv_base_right_share;
    /**
     * The hint doubles as a mode flag: "说点什么..." means a new comment, and any other hint makes
     * tv_fabu send a reply.
     */
    @ViewInject(R.id.et_mesg)
    private EditText et_mesg;
    @ViewInject(R.id.tv_chenban)
    private TextView tv_chenban;
    @ViewInject(R.id.tv_chenban_text)
    private TextView tv_chenban_text;
    @ViewInject(R.id.tv_xieban)
    private TextView tv_xieban;
    @ViewInject(R.id.tv_xieban_text)
    private TextView tv_xieban_text;
    @ViewInject(R.id.tv_zhuban_text)
    private TextView tv_zhuban_text;
    @ViewInject(R.id.tv_fabu)
    private TextView tv_fabu;
    @ViewInject(R.id.ll_msg)
    private LinearLayout ll_msg;
    @ViewInject(R.id.iv_shoucang)
    private ImageView iv_shoucang;
    @ViewInject(R.id.iv_like)
    private ImageView iv_like;
    @ViewInject(R.id.tv_pinglun)
    private TextView tv_pinglun;
    private ExibitionDetialsAdapter exDetialsAdapter;
    /**
     * String form of the exhibition id; it stays empty if the intent lacks EX_ID, and is still
     * passed to the fragment and setHistory.
     */
    private String data_id = "";
    /**
     * These four lists are the same objects the adapters are constructed with, so they are cleared
     * or appended to, never reassigned.
     */
    private List<NewExhibitionWoeks.DataList> list_infolist = new ArrayList<>();
    private List<NewExhibitionDetailsBean.Users> list_art = new ArrayList<>();
    private List<TuiJieExhibitionListBean.DataList> list_tuijie = new ArrayList<>();
    private List<YiPingBean> list_yp = new ArrayList<>();
    /**
     * Null until the detail request succeeds; click handlers that need it return early, and
     * initMusic requests the details while it is null.
     */
    private NewExhibitionDetailsBean.Data exhibitionEntity;
    private PingLunFragment pingLunFragment;
    /**
     * Scroll offset at which the header becomes fully opaque and tv_pinglun_too appears.
     */
    private int viewTabY;
    /**
     * Login state at creation; onResume compares it with the session to refresh comments once
     * after a login.
     */
    private boolean isLogin = false;
    /**
     * Lets initExDetialHead auto-check the music box only after the first successful load, not on
     * refreshes.
     */
    private boolean isFirst = true;
    /**
     * The first check builds a player through play(); every later change goes to pause(), which
     * flips between paused and playing.
     */
    private boolean is_first_music = true;
    /**
     * Local audio file path; empty until initMusic finds a cached match, and an empty path makes
     * play() take its missing-file branch.
     */
    private String music_path = "";
    /**
     * The current player; play() releases the previous one when it replaces it, and onDestroy
     * releases it.
     */
    private MediaPlayer mediaPlayer;
    private TuiJieZhanLanListAdapter tuiJieZhanLanListAdapter;
    private YiPingListAdapter yiPingListAdapter;
    private int replyId;
    private ExhibitionArtistAdapter artistListAdapter;
    /**
     * Paging values sent with the works request; page is not changed in this class, so one page of
     * 10 is requested.
     */
    private int page = 1, page_size = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are injected first, because every later step in onCreate touches injected fields.
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(false, 0.2f).init();
        AndroidBug5497Workaround.assistActivity(this);
        // Registers this activity as the base class's MusicListeren, whose wancheng callback
        // reloads the track path and replays.
        setMusicListeren(this);
        stopMusic();
        // Pushes the header content below the status bar, which ImmersionBar leaves drawn over the
        // layout.
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        iv_base_music.setVisibility(View.VISIBLE);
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
        isLogin = !StringUtils.isBlank(BASE_SESSION);
        if (getIntent().hasExtra(EX_ID)) {
            // getIntExtra returns the default 0 when the extra was stored as a long, so a long id
            // is read as a fallback; for example 42L gives "42", then 42.
            int itemPositionid = getIntent().getIntExtra(EX_ID, 0);
            if (itemPositionid == 0) {
                itemPositionid = Integer.parseInt(getIntent().getLongExtra(ExDetialsActivity.EX_ID, 0) + "");
            }
            data_id = itemPositionid + "";
            // The success callbacks of these requests use adapters created in initRecycleView
            // below, so those results must arrive only after onCreate has finished.
            initExDetialHead();
            initExDetialList();
            initTuiJieList();
        }
        initRecycleView();
        // The comment fragment gets the same id and the 2201 type code used here for history,
        // likes, favourites and sharing.
        pingLunFragment = PingLunFragment.getInstance(data_id, 2201);
        // The fragment is given the activity's input box and panel so it can drive them.
        pingLunFragment.setView(et_mesg, ll_msg);
        setFragment();
        initEdit();
        // Opens a history record with last argument 1; onDestroy makes the matching call with 2.
        setHistory(this, data_id, 2201, 1);
        // The scroll listener is installed only after layout, because viewTabY needs measured
        // heights.
        getViewY();
        ForegroundListen(this);
    }

    private void setScrollChange() {
        sve_root.setScrollViewListener(new ScrollViewExtend.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // Distance still left before the pin point; zero or negative means the header
                // should be fully opaque.
                int jueduiY = viewTabY - scrollY;
                if (jueduiY > 0) {
                    tv_pinglun_too.setVisibility(View.GONE);
                    // The fade is driven by how far the view still is from the pinned position. i
                    // runs from 1 at the top to near 0 at the pin, and v runs from 0 to 255.
                    // Multiplying by 8 and clamping makes the bar fully opaque after one eighth of
                    // the distance. For example, with viewTabY=800 and scrollY=50: jueduiY=750,
                    // i=0.9375, v≈15.9, v1≈127, so alpha is 127 and the dark icons apply.
                    float i = (float) jueduiY / (float) viewTabY;
                    float v = Math.abs(255 - i * 255);
                    float v1 = v * 8;
                    if (v1 > 255) {
                        v1 = 255;
                    }
                    // At alpha 80 or more the background is light enough that the status-bar font
                    // and back icon switch to their dark variants.
                    if (v1 >= 80) {
                        ImmersionBar.with(ExDetialsActivity.this).statusBarDarkFont(true).init();
                        ib_left.setImageResource(R.drawable.back_icon);
                    } else {
                        ImmersionBar.with(ExDetialsActivity.this).statusBarDarkFont(false).init();
                        ib_left.setImageResource(R.drawable.back_icon2);
                    }
                    ll_root.setBackgroundColor(Color.argb((int) v1, 255, 255, 255));
                } else {
                    tv_pinglun_too.setVisibility(View.VISIBLE);
                    ll_root.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    ImmersionBar.with(ExDetialsActivity.this).statusBarDarkFont(true).init();
                    ib_left.setImageResource(R.drawable.back_icon);
                }
            }
        });
    }

    /**
     * Runs on every global layout pass, so viewTabY follows the content height as the lists fill
     * in, and the scroll listener is set again each time.
     */
    private void getViewY() {
        ViewTreeObserver vto2 = ll_root_ba.getViewTreeObserver();
        vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height2 = ll_root_ba.getHeight();
                int height11 = ll_root.getHeight();
                // For example, a 1800 px body, a 200 px header and 10 dp at density 3 (30 px) give
                // viewTabY = 1630.
                viewTabY = height2 - height11 + PixelUtils.dip2px(ExDetialsActivity.this, 10);
                setScrollChange();
            }
        });
    }

    /**
     * Related exhibitions are appended without clearing, so each call adds to what is already
     * shown.
     */
    private void initTuiJieList() {
        TrainingApi.getInstAnce().getXiangGuanExhibitionList(data_id, new RequestCallBack<TuiJieExhibitionListBean>() {
            @Override
            public void onSuccess(TuiJieExhibitionListBean result) {
                super.onSuccess(result);
                if (result.getData() != null) {
                    list_tuijie.addAll(result.getData().getDataList());
                    tuiJieZhanLanListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Switches tv_fabu between two backgrounds: one while the trimmed input is empty (for example
     * "   "), the other once it holds any non-space text.
     */
    private void initEdit() {
        et_mesg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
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

    /**
     * xUtils binds clicks on every listed id to this method, which dispatches on the view id.
     */
    @Event({R.id.ib_left, R.id.tv_jieshao, R.id.ll_address_click, R.id.ll_like, R.id.ll_collection, R.id.et_sendmessage, R.id.ll_msg, R.id.iv_ex_imageleft, R.id.tv_fabu, R.id.tv_share, R.id.tv_more_zuoping})
    private void getEvent(View v) {
        switch (v.getId()) {
            case R.id.ib_left:
                onBackPressed();
                break;
            case R.id.tv_more_zuoping:
                startActivity(new Intent(this, ZhanLanZuoPingListActivity.class).putExtra("data_id", data_id));
                break;
            case R.id.tv_share:
                if (exhibitionEntity != null) {
                    // Sharing waits for the details; the id goes out with "&type=2201" appended as
                    // the share parameter.
                    bottomDialog(this, data_id + "&type=2201", exhibitionEntity.getName(), exhibitionEntity.getForeword(), exhibitionEntity.getThumbnail());
                }
                break;
            case R.id.tv_fabu:
                if (!isLogin(this)) {
                    return;
                }
                String s = et_mesg.getText().toString().trim();
                // Whitespace-only input is rejected after trimming, with a prompt.
                if (StringUtils.isEmpty(s)) {
                    showSnackBar("请输入评论内容");
                    return;
                }
                KeyBoardUtils.hide(this, et_mesg);
                ll_msg.setVisibility(View.GONE);
                // Only the exact hint set by the et_sendmessage branch posts a new comment; any
                // other hint sends a reply.
                if (et_mesg.getHint().toString().equals("说点什么...")) {
                    pingLunFragment.pinglun(s);
                } else {
                    pingLunFragment.replyPingLun(s);
                }
                break;
            case R.id.et_sendmessage:
                if (!isLogin(this)) {
                    return;
                }
                et_mesg.setHint("说点什么...");
                KeyBoardUtils.show(this, et_mesg);
                ll_msg.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_msg:
                KeyBoardUtils.hide(this, et_mesg);
                ll_msg.setVisibility(View.GONE);
                break;
            case R.id.ll_like:
                // Liking checks login without calling isLogin(this), and shows a prompt when the
                // user is not logged in.
                if (!isLoginNoIntent(this)) {
                    showSnackBar("请先登录");
                    return;
                }
                if (exhibitionEntity == null) {
                    return;
                }
                // Toggle: a praise flag of 1 sends a removal, and any other value sends a new
                // like; favourites below follow the same rule.
                if (exhibitionEntity.getIsPraise() == 1) {
                    thumbUpNew(2201, "" + data_id, false);
                } else {
                    thumbUpNew(2201, "" + data_id, true);
                }
                break;
            case R.id.ll_collection:
                if (!isLogin(this)) {
                    showSnackBar("请先登录");
                    return;
                }
                if (exhibitionEntity == null) {
                    return;
                }
                if (exhibitionEntity.getIsFavorite() == 1) {
                    collectionNew(2201, "" + data_id, false);
                } else {
                    collectionNew(2201, "" + data_id, true);
                }
                break;
            case R.id.ll_address_click:
                if (exhibitionEntity == null) {
                    return;
                }
                // Opens the map choice dialog for the exhibition's area name.
                mapDialogDialog(this, exhibitionEntity.getAreaName(), iv_base_music);
                break;
            case R.id.iv_ex_imageleft:
                if (exhibitionEntity == null) {
                    return;
                }
                // The preview screen takes a list, so the single thumbnail is wrapped and opened
                // at position 0.
                List<String> list = new ArrayList<>();
                list.add(exhibitionEntity.getThumbnail());
                startActivity(new Intent(this, PreviewActivity.class).putExtra("list_image", (Serializable) list).putExtra("per_title", " ").putExtra("position", 0));
                break;
            case R.id.tv_jieshao:
                String  toString = tv_jieshao_detail.getText().toString().trim();
                String  tv_ex_tittle1 = tv_ex_tittle.getText().toString().trim();
                // Nothing opens while the foreword text is empty.
                if (StringUtils.isEmpty(toString)) {
                    return;
                }
                startActivity(new Intent(this, UserInfoJieShaoActivity.class).putExtra("tv_jieshao_detail", toString).putExtra("flag", 1).putExtra("tv_name", tv_ex_tittle1));
                break;
        }
    }

    /**
     * Refresh reloads the details, which also runs initMusic again.
     */
    @Override
    public void refershData() {
        initExDetialHead();
    }

    private void setFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // Needs pingLunFragment to be assigned already, which onCreate does just before calling
        // this.
        fragmentTransaction.add(R.id.fragment_container, pingLunFragment).commit();
    }

    /**
     * Loads the details with the session; on success it fills the header, replaces the artist
     * list, hides the participants block when it is empty, resolves the music path and checks the
     * music box once.
     */
    private void initExDetialHead() {
        TrainingApi.getInstAnce().getNewExhibitionDetails(BASE_SESSION, data_id, new RequestCallBack<NewExhibitionDetailsBean>(this) {
            @Override
            public void onSuccess(NewExhibitionDetailsBean result) {
                super.onSuccess(result);
                if (result.getData() != null) {
                    NewExhibitionDetailsBean.Data data = result.getData();
                    initHeadView(data);
                    list_art.clear();
                    list_art.addAll(data.getUsers());
                    artistListAdapter.notifyDataSetChanged();
                    if (ListUtils.isEmpty(list_art)) {
                        ll_canzhan.setVisibility(View.GONE);
                    } else {
                        ll_canzhan.setVisibility(View.VISIBLE);
                    }
                    initMusic();
                    if (isFirst) {
                        isFirst = false;
                        // setChecked fires the checkbox listener only on a state change, so this
                        // first check is what starts playback through play().
                        iv_base_music.setChecked(true);
                    }
                }
            }
        });
    }

    private void initHeadView(NewExhibitionDetailsBean.Data data) {
        exhibitionEntity = data;
        tv_ex_tittle.setText(data.getName());

        // Appends a server-side resize query sized to 100×132 dp in pixels; at density 3 that is
        // roughly w_300,h_396.
        GlideUtils.imageCenterCrop(this, data.getThumbnail()+"?x-oss-process=image/resize,m_mfit,w_"+PixelUtils.dip2px(this,100)+",h_"+PixelUtils.dip2px(this,132), iv_ex_imageleft, PixelUtils.dip2px(this,2));

        tv_jieshao_detail.setText(data.getForeword());
        tv_zhuban.setText(data.getOrganizers());
        tv_exinfo_sponse.setText(StringNumToWan.getNum(data.getView()));
        if (StringUtils.isEmpty(data.getOrganizers())) {
            ll_danwei.setVisibility(View.GONE);
        } else {
            ll_danwei.setVisibility(View.VISIBLE);
        }
        // Critiques are replaced only when the new list is non-empty; an empty list leaves the
        // earlier items and visibility as they were.
        ArrayList<YiPingBean> artCriticismList = data.getArtCriticismList();
        if (!ListUtils.isEmpty(artCriticismList)) {
            if (!ListUtils.isEmpty(list_yp)) {
                list_yp.clear();
            }
            ll_yiping.setVisibility(View.VISIBLE);
            list_yp.addAll(artCriticismList);
            yiPingListAdapter.notifyDataSetChanged();
        }
        if (StringUtils.isEmpty(data.getOpeningAt())) {
            tv_kaimu_time.setVisibility(View.GONE);
        } else {
            tv_kaimu_time.setVisibility(View.VISIBLE);
            tv_kaimu_time.setText("开幕时间：" + data.getOpeningAt());
        }
        // An empty co-organizer hides both the value and its label; the undertaker below is
        // handled the same way.
        if (StringUtils.isEmpty(data.getCoOrganizer())) {
            tv_xieban.setVisibility(View.GONE);
            tv_xieban_text.setVisibility(View.GONE);
        } else {
            tv_xieban.setText(data.getCoOrganizer());
        }
        if (StringUtils.isEmpty(data.getUndertaker())) {
            tv_chenban.setVisibility(View.GONE);
            tv_chenban_text.setVisibility(View.GONE);
        } else {
            tv_chenban.setText(data.getUndertaker());
        }
        // Sets the favourite and like icons and counts from the flags and totals in one call.
        FacoritePraiseUtils.setNumImages(this, data.getIsFavorite(),
                data.getIsPraise(),
                data.getFavorite(),
                data.getPraises(),
                iv_shoucang,
                iv_like,
                tv_ex_collection,
                tv_like_num);
        // Type 1 shows the online tag with the creation time and hides the address; any other type
        // shows the address and a "begin~end" range.
        if (data.getType() == 1) {
            tv_xianshang.setVisibility(View.VISIBLE);
            tv_exinfo_time.setText(data.getCreatedAt());
            ll_address.setVisibility(View.GONE);
            tv_exinfo_address.setVisibility(View.GONE);
        } else {
            ll_address.setVisibility(View.VISIBLE);
            tv_jieshao_address.setText("详细地址：" + data.getAreaName());
            tv_exinfo_time.setText(data.getBeginAt() + "~" + data.getEndAt());
            tv_exinfo_address.setText(data.getAddress());
        }
        ll_exinfo.setVisibility(View.VISIBLE);
    }

    /**
     * Requests one page of works; errors are passed only to the base callback.
     */
    private void initExDetialList() {
        TrainingApi.getInstAnce().getNewExhibitionWorks(BASE_SESSION, data_id, page, page_size, new RequestCallBack<NewExhibitionWoeks>(this) {
            @Override
            public void onSuccess(NewExhibitionWoeks result) {
                super.onSuccess(result);
                if (result.getData() != null) {
                    NewExhibitionWoeks.DataEntity data = result.getData();
                    initListView(data);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

    private void initListView(NewExhibitionWoeks.DataEntity data) {
        List<NewExhibitionWoeks.DataList> dataList = data.getDataList();
        int total = data.getTotal();
        // Page count by ceiling division, for example total 23 with page_size 10 gives (23+9)/10 =
        // 3.
        int t = (total + page_size - 1) / page_size;
        if (!ListUtils.isEmpty(dataList)) {
            // Pages are appended, so list_infolist accumulates across calls.
            list_infolist.addAll(dataList);
        }
        boolean empty = ListUtils.isEmpty(list_infolist);
        exDetialsAdapter.notifyDataSetChanged();
    }

    /**
     * Each adapter wraps its field list, and all four lists use the same horizontal layout manager
     * helper.
     */
    private void initRecycleView() {
        exDetialsAdapter = new ExibitionDetialsAdapter(this, list_infolist, 260, 146, data_id);
        rv_exinfo_list.setLayoutManager(HanMoUtils.getCantScrollHorizontalLineManager(this));
        rv_exinfo_list.setAdapter(exDetialsAdapter);
        artistListAdapter = new ExhibitionArtistAdapter(this, list_art);
        rv_home_artist.setLayoutManager(HanMoUtils.getCantScrollHorizontalLineManager(this));
        rv_home_artist.setAdapter(artistListAdapter);
        artistListAdapter.setOnArtistItemClickListener(this);
        yiPingListAdapter = new YiPingListAdapter(this,list_yp);
        rv_yp_list.setLayoutManager(HanMoUtils.getCantScrollHorizontalLineManager(this));
        rv_yp_list.setAdapter(yiPingListAdapter);
        tuiJieZhanLanListAdapter = new TuiJieZhanLanListAdapter(this, list_tuijie);
        rv_tj_zhanlan.setLayoutManager(HanMoUtils.getCantScrollHorizontalLineManager(this));
        rv_tj_zhanlan.setAdapter(tuiJieZhanLanListAdapter);
    }

    /**
     * Setting the checkbox goes through its listener, so this starts or toggles playback like a
     * tap.
     */
    public void playMusic(boolean t) {
        iv_base_music.setChecked(t);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the comments once when a session has appeared since the activity was created,
        // then records that state.
        if (!isLogin && !StringUtils.isBlank(BASE_SESSION)) {
            pingLunFragment.refershData();
            isLogin = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onArtistItemClickListener(String user_id) {
        startActivity(new Intent(this, UserHomeActivity.class).putExtra("user_id", user_id));
    }

    /**
     * Follows directly when not following; otherwise asks for confirmation, then closes the dialog
     * and unfollows. position indexes list_art.
     */
    @Override
    public void onArtistItemGuanZhuClickListener(int position) {
        if (!isLogin(this)) {
            return;
        }
        if (!ListUtils.isEmpty(list_art)) {
            NewExhibitionDetailsBean.Users users = list_art.get(position);
            if (users.getIsFollow() == 0) {
                initFriendNew(users.getId() + "", true);
            } else {
                guanZhuDialogDialog(this, (view) -> {
                    photoDialogCancel();
                    initFriendNew(users.getId() + "", false);
                });
            }
        }
    }

    /**
     * Reloads the track path, then rewinds the current player if it is playing or builds a new
     * one.
     */
    @Override
    public void wancheng() {
        initMusic();
        replay();
    }

    /**
     * Without details it requests them and returns; that request's success calls initMusic again.
     * The "music_bg" preference holds "1" when nothing is cached, or otherwise a JSON array of
     * file paths.
     */
    private void initMusic() {
        if (exhibitionEntity == null) {
            initExDetialHead();
            return;
        }
        String music_bg = (String) SPUtil.getParam(this, "music_bg", "1");
        LogUtil.e(music_bg + "--getMusic--initMusic");
        if (!music_bg.equals("1")) {
            List<String> akey = new Gson().fromJson(music_bg, new TypeToken<List<String>>() {
            }.getType());
            // The first path containing the exhibition's music value wins; for example
            // ["/x/a.mp3","/x/b.mp3"] with music "b.mp3" gives "/x/b.mp3". With no match
            // music_path keeps its previous value.
            for (int i = 0; i < akey.size(); i++) {
                if (akey.get(i).contains(exhibitionEntity.getMusic())) {
                    music_path = akey.get(i);
                    LogUtil.e(music_path + "--getMusic--initMusic");
                    return;
                }
            }
        } else {
            return;
        }
    }

    /**
     * A missing file, including an empty path, resets the cache preference to "1" and calls
     * getMusicEx(1) instead of playing.
     */
    private void play() {
        Constant.OPEN_MUSIC = true;
        if (!new File(music_path).exists()) {
            SPUtil.setParam(this, "music_bg", "1");
            LogUtil.e("play--getMusic--initMusic");
            getMusicEx(1);
            return;
        }
        try {
            MediaPlayer mediaPlayermy = new MediaPlayer();
            mediaPlayermy.setDataSource(music_path);
            mediaPlayermy.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Preparation is asynchronous, so start() happens in the prepared callback; looping
            // keeps the track repeating.
            mediaPlayermy.prepareAsync();
            mediaPlayermy.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                // 实现播放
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
                    replay();
                    Toast.makeText(ExDetialsActivity.this, "播放失败，重新播放", Toast.LENGTH_SHORT).show();
                    // Returning false from an error listener makes MediaPlayer also call the
                    // completion listener, which does nothing here.
                    return false;
                }
            });
            // The old player is released only after the new one has been set up, and the field is
            // then switched to it.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = mediaPlayermy;
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "播放失败", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Toggles playback and keeps Constant.OPEN_MUSIC matching the result; with no player it does
     * nothing.
     */
    protected void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            Constant.OPEN_MUSIC = false;
            mediaPlayer.pause();
        } else if (mediaPlayer != null) {
            Constant.OPEN_MUSIC = true;
            mediaPlayer.start();
        }
    }

    /**
     * A playing track is rewound to the start; otherwise play() builds a fresh player from
     * music_path.
     */
    protected void replay() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.seekTo(0);
            return;
        } else {
            play();
        }
    }

    @Override
    protected void onDestroy() {
        // Closes the history record opened in onCreate, clears the global music flag, and stops
        // and releases the player before the base teardown.
        setHistory(this, data_id, 2201, 2);
        Constant.OPEN_MUSIC = false;
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
