/*
 * Shows one game news item chosen by an id from the launching intent. onCreate fetches the item's
 * detail and a related-news list over the network, and hosts a comment fragment that shares the
 * input views. When the detail arrives, InitNewsUser stores it in newsEntity, fills the header,
 * follow, like and favourite views, and loads the HTML body into a WebView. The click handlers in
 * getEvent read newsEntity and do nothing until it is set. Scroll position, compared against
 * heights measured after layout, shows or hides a compact title bar and a second comment label,
 * and onDestroy closes the history entry opened in onCreate and tears down the WebView.
 */
package com.ralrenia.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.lujun.androidtagview.TagContainerLayout;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.adapter.NewsListAdapter;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.ui.fragment.PingLunFragment;
import com.ralrenia.app.utils.AndroidBug5497Workaround;
import com.ralrenia.app.utils.FacoritePraiseUtils;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.JumpToNewActivity;
import com.ralrenia.app.utils.KeyBoardUtils;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.utils.MJavascriptInterface;
import com.ralrenia.app.utils.MyWebViewClient;
import com.ralrenia.app.utils.PixelUtils;
import com.ralrenia.app.utils.StringUtils;
import com.ralrenia.app.utils.TextViewUtils;
import com.ralrenia.app.view.CircleImageView;
import com.ralrenia.app.view.ScrollViewExtend;
import com.ralrenia.app.view.SubListView;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.GameNewsDetailBean;
import com.telvalio.base.been.NewsListBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_news_game_detial)
public class NewsGameDetialsActivity extends BaseActivity {
    /**
     * Intent extra key read in onCreate. The related-news click builds its intent with the literal
     * "NEWSINFO_ID", which matches only while this non-final value is left unchanged.
     */
    public static String NEWSINFO_ID = "NEWSINFO_ID";
    /**
     * Item id passed to the detail, related-list, comment fragment and history calls. It stays 0
     * when the intent lacks the extra.
     */
    private int id;
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;

    @ViewInject(R.id.rv_newdetial_othernews)
    private SubListView rv_newdetial_othernews;

    @ViewInject(R.id.tv_newsdetial_title)
    private TextView tv_newsdetial_title;
    @ViewInject(R.id.tv_newsdetial_name)
    private TextView tv_newsdetial_name;
    @ViewInject(R.id.tv_newsdetial_creat_at)
    private TextView tv_newsdetial_creat_at;

    @ViewInject(R.id.iv_newsdetial_head)
    private CircleImageView iv_newsdetial_head;
    @ViewInject(R.id.iv_newsdetial_head_samll)
    private CircleImageView iv_newsdetial_head_samll;

    @ViewInject(R.id.wv_newsdetial)
    private WebView wv_newsdetial;

    @ViewInject(R.id.tv_pinglun)
    private TextView tv_pinglun;

    @ViewInject(R.id.ll_title)
    private LinearLayout ll_title;
    @ViewInject(R.id.ll_title_small)
    private LinearLayout ll_title_small;

    @ViewInject(R.id.sve_root)
    private ScrollViewExtend sve_root;

    @ViewInject(R.id.ll_guanzhu)
    private LinearLayout ll_guanzhu;
    @ViewInject(R.id.ll_guanzhu_samll)
    private LinearLayout ll_guanzhu_samll;
    @ViewInject(R.id.tv_guanzhu_button)
    private TextView tv_guanzhu_button;
    @ViewInject(R.id.tv_guanzhu_button_samll)
    private TextView tv_guanzhu_button_samll;

    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;

    @ViewInject(R.id.et_mesg)
    private EditText et_mesg;
    @ViewInject(R.id.ll_msg)
    private LinearLayout ll_msg;
    @ViewInject(R.id.tv_pinglun_too)
    private TextView tv_pinglun_too;

    @ViewInject(R.id.tv_fabu)
    private TextView tv_fabu;//发表评论

    @ViewInject(R.id.iv_vip_flag)
    private ImageView iv_vip_flag;
    @ViewInject(R.id.iv_vip_flag_small)
    private ImageView iv_vip_flag_small;

    @ViewInject(R.id.iv_guanzhu)
    private ImageView iv_guanzhu;
    @ViewInject(R.id.iv_guanzhu_samll)
    private ImageView iv_guanzhu_samll;
    @ViewInject(R.id.tv_title_small)
    private TextView tv_title_small;

    private NewsListAdapter newsListAdapter;
    /**
     * Backing list shared with newsListAdapter. Related items are appended and never cleared, and
     * item clicks index into it by position.
     */
    private List<NewsListBean.DataList> list_news = new ArrayList<>();
    private int viewY;//标题以下的高度
    private int viewTitleY;//标题的大概高度
    @ViewInject(R.id.ll_jigou_huadong)
    private LinearLayout ll_jigou_huadong;

    private PingLunFragment pingLunFragment;
    @ViewInject(R.id.tag_search_history)
    private TagContainerLayout tag_search_history;


    @ViewInject(R.id.tv_laiyuan)
    private TextView tv_laiyuan;

    @ViewInject(R.id.mProgressBar)
    private ProgressBar mProgressBar;

    @ViewInject(R.id.tv_autho)
    private TextView tv_autho;

    /**
     * Static, so it holds the organization name of the most recently loaded detail across every
     * instance of this activity. InitNewsUser sets it.
     */
    public static String OrganizationName = "";

    @ViewInject(R.id.rl_root)
    private RelativeLayout rl_root;

    @ViewInject(R.id.iv_shoucang)
    private ImageView iv_shoucang;

    @ViewInject(R.id.tv_shoucang_num)
    private TextView tv_shoucang_num;

    @ViewInject(R.id.iv_like)
    private ImageView iv_like;

    @ViewInject(R.id.tv_like_num)
    private TextView tv_like_num;
    /**
     * Null until initNewsDetial succeeds. Every handler that needs it returns early while it is
     * null.
     */
    private GameNewsDetailBean.DataEntity newsEntity;


    /**
     * Builds the share payload from the id and template, so id 42 with tpl 3 gives
     * "42&type=1&data_tpl=3", plus title, description and thumbnail. Does nothing before the
     * detail has loaded.
     */
    private void shareData() {
        if (newsEntity != null) {
            bottomDialog(NewsGameDetialsActivity.this, id + "&type=1&data_tpl=" + newsEntity.getTpl(), newsEntity.getTitle(), newsEntity.getDescription(), newsEntity.getThumbnail());

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @ViewInject fields and the @Event handler. Every line below uses those fields,
        // so this call must come first.
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        AndroidBug5497Workaround.assistActivity(this);
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        tv_center_title.setText("详情");
        ib_left.setImageResource(R.drawable.back_icon);
        // Pads the root by the status bar height, the same height that getViewY adds to
        // viewTitleY.
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        // Both avatars start unclickable. InitNewsUser enables them only when the item can be
        // followed.
        iv_newsdetial_head.setClickable(false);
        iv_newsdetial_head_samll.setClickable(false);

        if (getIntent().hasExtra(NEWSINFO_ID)) {
            id = getIntent().getIntExtra(NEWSINFO_ID, 0);
            // getIntExtra falls back to 0 when the extra was stored as a long, so the long is read
            // and converted through its decimal string. parseInt throws NumberFormatException if
            // the value is outside int range.
            if (id == 0) {
                Long idLong = getIntent().getLongExtra(NEWSINFO_ID, 0l);
                id = Integer.parseInt("" + idLong);
            }
            // The network loads run only when the extra is present. Without it, the adapter,
            // fragment and history are still set up with id 0.
            initNewsDetial();
            initReleateNewsNet();
        }
        initReleateRecycleView();
        // The fragment gets the id as a string and type 1. It is then handed the shared et_mesg
        // and ll_msg views, which this activity also shows and hides.
        pingLunFragment = PingLunFragment.getInstance(id + "", 1);
        pingLunFragment.setView(et_mesg, ll_msg);
        setFragment();

        initEdit();
        // A last argument of 1 here and 2 in onDestroy bracket one visit to the item.
        setHistory(this, id + "", 1, 1);

        // Only schedules the measurement. The scroll listener is installed after the first layout
        // pass.
        getViewY();
    }

    /**
     * Compares scroll offset with the two measured heights on every scroll. Each view is visible
     * exactly when its threshold has been scrolled past or reached.
     */
    private void setScrollChange() {
        sve_root.setScrollViewListener(new ScrollViewExtend.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // Worked case: with viewY 600 and scrollY 650, h is -50, so the second comment
                // label shows. With scrollY 600, h is 0, which also counts as scrolled past.
                final int h = viewY - scrollY;
                final int hh = viewTitleY - scrollY;
                if (hh > 0) {
                    ll_title_small.setVisibility(View.GONE);
                } else {
                    ll_title_small.setVisibility(View.VISIBLE);
                }
                if (h > 0) {
                    tv_pinglun_too.setVisibility(View.GONE);
                } else {
                    tv_pinglun_too.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void getViewY() {
        // Estimated title height is 120dp in pixels plus the status bar. At 3x density with a 72px
        // bar this gives 360 + 72 = 432.
        viewTitleY = PixelUtils.dip2px(NewsGameDetialsActivity.this, 120) + BaseDate.getStatebarHeight();
        // The listener is never removed, so each layout pass re-reads the title height and
        // installs a fresh scroll listener.
        ll_title.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                viewY = ll_title.getHeight();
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
                // Whitespace-only input counts as empty here, which matches the trimmed empty
                // check in the tv_fabu click.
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

    private void setFragment() {
        // Puts the comment fragment into fragment_container, replacing any fragment already there.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, pingLunFragment).commit();
    }

    @Event({R.id.tv_share, R.id.ll_like, R.id.et_sendmessage, R.id.ll_guanzhu, R.id.ll_guanzhu_samll, R.id.tv_fabu, R.id.ib_left, R.id.ll_msg, R.id.iv_newsdetial_head, R.id.iv_newsdetial_head_samll, R.id.ll_collection})
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.iv_newsdetial_head:
            case R.id.iv_newsdetial_head_samll:
                if (newsEntity == null) {
                    return;
                }
                // Subject source type 2901 routes to goJiGouHome with the template. Any other type
                // opens UserHomeActivity with the source id as "user_id".
                if (newsEntity.getSubjectSourceType() == 2901) {//机构的头像
                    JumpToNewActivity.goJiGouHome(NewsGameDetialsActivity.this, newsEntity.getSubjectSourceId(), newsEntity.getTemplate());
                } else {
                    startActivity(new Intent(NewsGameDetialsActivity.this, UserHomeActivity.class).putExtra("user_id", newsEntity.getSubjectSourceId()));
                }
                break;
            case R.id.ll_guanzhu:
            case R.id.ll_guanzhu_samll:
                if (!isLogin(this)) {
                    return;
                }
                if (newsEntity == null) {
                    return;
                }
                String SubjectSourceId = newsEntity.getSubjectSourceId();
                // Follow state is read from the large button's label, not from newsEntity. A label
                // equal to "关注" sends true, and any other label sends false, for both the
                // organization and user paths.
                String isNotFllow = tv_guanzhu_button.getText().toString();
                if (newsEntity.getSubjectSourceType() == 2901) {
                    if (isNotFllow.equals("关注")) {
                        initFriendJiGouNew(SubjectSourceId, true);
                    } else {
                        initFriendJiGouNew(SubjectSourceId, false);
                    }
                } else {
                    if (isNotFllow.equals("关注")) {
                        initFriendNew(SubjectSourceId, true);
                    } else {
                        initFriendNew(SubjectSourceId, false);
                    }
                }
                break;
            case R.id.ll_like:
                // Like and favourite check login with isLoginNoIntent and show a snackbar. Follow,
                // posting and opening the input use isLogin instead.
                if (!isLoginNoIntent(this)) {
                    showSnackBar("请先登录");
                    return;
                }
                if (newsEntity == null) {
                    return;
                }
                // An isPraise of 1 sends false and any other value sends true. The first argument
                // 1 and the id string are the same in both branches. The favourite case below
                // follows the same pattern with getIsFavorite.
                if (newsEntity.getIsPraise() == 1) {
                    thumbUpNew(1, id + "", false);
                } else {
                    thumbUpNew(1, id + "", true);
                }
                break;
            case R.id.ll_collection:
                if (!isLoginNoIntent(this)) {
                    showSnackBar("请先登录");
                    return;
                }
                if (newsEntity == null) {
                    return;
                }
                if (newsEntity.getIsFavorite() == 1) {
                    collectionNew(1, id + "", false);
                } else {
                    collectionNew(1, id + "", true);
                }
                break;

            case R.id.tv_fabu:
                if (!isLogin(this)) {
                    return;
                }
                String pinglunt = et_mesg.getText().toString().trim();
                if (StringUtils.isEmpty(pinglunt)) {
                    showSnackBar("请输入评论内容");
                    return;
                }
                // The input panel is hidden and the keyboard closed before the text is handed to
                // the fragment.
                ll_msg.setVisibility(View.GONE);
                KeyBoardUtils.hide(this, et_mesg);
                // The hint decides the call. The et_sendmessage click sets "说点什么..." for a
                // top-level comment, and any other hint sends the text to replyPingLun.
                if (et_mesg.getHint().toString().equals("说点什么...")) {
                    pingLunFragment.pinglun(pinglunt);
                } else {
                    pingLunFragment.replyPingLun(pinglunt);
                }
                break;
            case R.id.ib_left:
                goBack(this, ib_left);
                break;
            case R.id.ll_msg:
                KeyBoardUtils.hide(this, et_mesg);
                ll_msg.setVisibility(View.GONE);
                break;

            case R.id.et_sendmessage:
                if (!isLogin(this)) {
                    return;
                }
                et_mesg.setHint("说点什么...");
                KeyBoardUtils.show(this, et_mesg);
                ll_msg.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_share:
                shareData();
                break;
            default:
                break;
        }
    }

    @Override
    public void refershData() {
        initNewsDetial();
    }

    private void initNewsDetial() {
        // The result reaches InitNewsUser only when its data is non-null. Errors go only to the
        // super callback, so the screen keeps its previous state.
        TrainingApi.getInstAnce().getGameZiXunDetail(BASE_SESSION, id, new RequestCallBack<GameNewsDetailBean>() {
            @Override
            public void onSuccess(GameNewsDetailBean result) {
                super.onSuccess(result);
                GameNewsDetailBean.DataEntity resultData = result.getData();
                if (resultData != null) {
                    InitNewsUser(resultData);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

    private void InitNewsUser(GameNewsDetailBean.DataEntity newsEntity) {
        // Stored first, so the click handlers see the new entity as soon as it arrives.
        this.newsEntity = newsEntity;
        // A canFollow of 1 shows both follow controls and makes both avatars clickable. Any other
        // value hides and disables them.
        if (newsEntity.getCanFollow() == 1) {
            ll_guanzhu.setVisibility(View.VISIBLE);
            ll_guanzhu_samll.setVisibility(View.VISIBLE);
            iv_newsdetial_head.setClickable(true);
            iv_newsdetial_head_samll.setClickable(true);
        } else {
            ll_guanzhu.setVisibility(View.GONE);
            ll_guanzhu_samll.setVisibility(View.GONE);
            iv_newsdetial_head.setClickable(false);
            iv_newsdetial_head_samll.setClickable(false);
        }
        // The large and small follow controls always get the same state. The large label is what
        // the follow click reads back.
        if (newsEntity.getIsFollow() == 1) {//关注
            HanMoUtils.followSheQuZhiShi(this, ll_guanzhu, tv_guanzhu_button, iv_guanzhu, true);
            HanMoUtils.followSheQuZhiShi(this, ll_guanzhu_samll, tv_guanzhu_button_samll, iv_guanzhu_samll, true);
        } else {
            HanMoUtils.followSheQuZhiShi(this, ll_guanzhu, tv_guanzhu_button, iv_guanzhu, false);
            HanMoUtils.followSheQuZhiShi(this, ll_guanzhu_samll, tv_guanzhu_button_samll, iv_guanzhu_samll, false);
        }
        if (!StringUtils.isEmpty(newsEntity.getOriginName())) {
            // Built as HTML so that Html.fromHtml applies the grey colour to both parts. The
            // origin name is inserted into the markup as is.
            String laiyuan = "<font color=\"#999999\">来源：</font><font color=\"#999999\">" + newsEntity.getOriginName() + "</font>";
            tv_laiyuan.setVisibility(View.VISIBLE);
            tv_laiyuan.setText(Html.fromHtml(laiyuan));
        } else {
            tv_laiyuan.setVisibility(View.GONE);
        }
        // When the author is empty, tv_autho keeps whatever text it already had.
        if (!StringUtils.isEmpty(newsEntity.getAuthor())) {
            String autho = "作者：" + newsEntity.getAuthor();
            tv_autho.setText(autho);
        }

        GlideUtils.bigUserHead(NewsGameDetialsActivity.this, newsEntity.getOrganAvatar(), iv_newsdetial_head);
        GlideUtils.bigUserHead(NewsGameDetialsActivity.this, newsEntity.getOrganAvatar(), iv_newsdetial_head_samll);
        tv_title_small.setText(newsEntity.getOrganizationName());
        OrganizationName = newsEntity.getOrganizationName();
        tv_newsdetial_title.setText(newsEntity.getTitle());
        tv_newsdetial_creat_at.setText("发布时间：" + newsEntity.getCreatedAt());
        // hm_jigou is kept for type 2901. Other types switch to jg_ysj_flag or ysj_flag depending
        // on isOrgan. The VIP flags are only ever shown here, never hidden.
        Drawable drawable = getResources().getDrawable(R.drawable.hm_jigou);
        if (newsEntity.getSubjectSourceType() == 2901) {
            // For type 2901, addDrawableInEnd runs on tv_newsdetial_name here and again below with
            // the same drawable and name.
            TextViewUtils.addDrawableInEnd(tv_newsdetial_name, NewsGameDetialsActivity.this, drawable, OrganizationName, 16);
        } else {
            if (newsEntity.getIsVip() == 1) {
                iv_vip_flag.setVisibility(View.VISIBLE);
                iv_vip_flag_small.setVisibility(View.VISIBLE);
            }
            if (newsEntity.getIsOrgan() == 1) {
                drawable = getResources().getDrawable(R.drawable.jg_ysj_flag);
            } else {
                drawable = getResources().getDrawable(R.drawable.ysj_flag);
            }
        }
        TextViewUtils.addDrawableInEnd(tv_newsdetial_name, NewsGameDetialsActivity.this, drawable, OrganizationName, 16);
        TextViewUtils.addDrawableInEnd(tv_title_small, NewsGameDetialsActivity.this, drawable, OrganizationName, 16);

        // Sets the favourite and like icons and counts from the entity's flags and totals.
        FacoritePraiseUtils.setNumImages(this, newsEntity.getIsFavorite(), newsEntity.getIsPraise(), newsEntity.getFavorite(), newsEntity.getPraises(), iv_shoucang, iv_like, tv_shoucang_num, tv_like_num);

        // The empty-string concatenation turns a null content into the text "null".
        initWebView(newsEntity.getContent() + "");
    }

    private void initWebView(String html) {
        // Looks the WebView up again when the field is null, since onDestroy nulls it.
        if (wv_newsdetial == null) {
            wv_newsdetial = (WebView) findViewById(R.id.wv_newsdetial);
        }
        WebSettings settings = wv_newsdetial.getSettings();
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // Loads with a null base URL. The "imagelistener" object added next receives the image
        // URLs that StringUtils.returnImageUrlsFromHtml extracts from this same HTML.
        wv_newsdetial.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        // 通过addJavascriptInterface()将Java对象映射到JS对象
        wv_newsdetial.addJavascriptInterface(new MJavascriptInterface(NewsGameDetialsActivity.this, StringUtils.returnImageUrlsFromHtml(html)), "imagelistener");
        wv_newsdetial.setWebViewClient(new MyWebViewClient());
        wv_newsdetial.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar is hidden at 100. Any lower value shows it with that progress.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }
            }
        });
    }

    private void initReleateNewsNet() {
        // Related items come from getNewsCommentList keyed by the id string. No error handler is
        // given, so a failed request leaves the list as it was.
        TrainingApi.getInstAnce().getNewsCommentList(id + "", new RequestCallBack<NewsListBean>() {
            @Override
            public void onSuccess(NewsListBean result) {
                super.onSuccess(result);
                NewsListBean.DataEntity resultData = result.getData();
                if (resultData != null) {
                    initOtherNewsView(resultData);
                }
            }
        });
    }

    private void initOtherNewsView(NewsListBean.DataEntity resultData) {
        List<NewsListBean.DataList> dataList = resultData.getDataList();
        // Items are appended, so repeated responses accumulate. notifyDataSetChanged runs even
        // when nothing was added.
        if (!ListUtils.isEmpty(dataList)) {
            list_news.addAll(dataList);
        }
        newsListAdapter.notifyDataSetChanged();
    }

    private void initReleateRecycleView() {
        // Created here during onCreate. initOtherNewsView calls notifyDataSetChanged on it, so it
        // must be non-null by then.
        newsListAdapter = new NewsListAdapter(NewsGameDetialsActivity.this, list_news);
        rv_newdetial_othernews.setAdapter(newsListAdapter);
        rv_newdetial_othernews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens another instance of this activity for the clicked related item. The
                // callback's id parameter shadows the field.
                startActivity(new Intent(NewsGameDetialsActivity.this, NewsGameDetialsActivity.class).putExtra("NEWSINFO_ID", list_news.get(position).getId()));
            }
        });
    }


    @Override
    protected void onDestroy() {
        // A last argument of 2 closes the history entry that onCreate opened with 1.
        setHistory(this, id + "", 1, 2);
        if (wv_newsdetial != null) {
            // Empties the content and history, detaches the WebView from its parent, then destroys
            // it. Nulling it sends any later initWebView call through findViewById.
            wv_newsdetial.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            wv_newsdetial.clearHistory();
            ((ViewGroup) wv_newsdetial.getParent()).removeView(wv_newsdetial);
            wv_newsdetial.destroy();
            wv_newsdetial = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * Exposes hmyqAppPreview to JavaScript. It opens PreviewActivity with a one-item list holding
     * the given image, at position 0.
     */
    private class JsInterface {

        /**
         * Stored by the constructor. The preview method starts the activity through the outer
         * instance instead.
         */
        private Context mContext;

        public JsInterface(Context context) {
            this.mContext = context;
        }

        // JavaScript调用此方法预览图片
        @JavascriptInterface
        public void hmyqAppPreview(String img) {
            ArrayList<String> list = new ArrayList<>();
            list.add(img);
            startActivity(new Intent(NewsGameDetialsActivity.this, PreviewActivity.class).putStringArrayListExtra("list_image", list).putExtra("position", 0));
        }
    }
}
