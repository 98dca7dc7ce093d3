/*
 * Shows the detail page of one organization feed item. onCreate reads the item id from the intent
 * and initNewsDetial requests the item. InitNewsUser then fills the header, the follow buttons,
 * the favorite and like counts, and a WebView that renders the HTML body. A PingLunFragment placed
 * below the body shares the et_mesg input and the ll_msg panel with this activity, and tv_fabu
 * routes typed text to it as either a new comment or a reply. Scroll offsets, compared against
 * ll_title's measured height and a fixed header offset, switch a compact title bar and a second
 * comment entry on and off. newsEntity stays null until the first successful response, and every
 * click that needs it returns early before then.
 */
package com.ralrenia.app.ui.activity;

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
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.ui.fragment.PingLunFragment;
import com.ralrenia.app.utils.AndroidBug5497Workaround;
import com.ralrenia.app.utils.FacoritePraiseUtils;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.JumpToNewActivity;
import com.ralrenia.app.utils.KeyBoardUtils;
import com.ralrenia.app.utils.MJavascriptInterface;
import com.ralrenia.app.utils.MyWebViewClient;
import com.ralrenia.app.utils.PixelUtils;
import com.ralrenia.app.utils.StringUtils;
import com.ralrenia.app.utils.TextViewUtils;
import com.ralrenia.app.view.CircleImageView;
import com.ralrenia.app.view.ScrollViewExtend;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.DongTaiBean;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 机构动态详情界面
 */
@ContentView(R.layout.activity_jg_dongtai_detial)
public class JGDongTaiDetialsActivity extends BaseActivity {
    /**
     * Static, so it is shared by every instance and overwritten each time a detail loads;
     * InitNewsUser writes it before passing it to the name-drawable calls.
     */
    public static String OrganizationName = "";
    /**
     * Intent extra key for the item id; the stored value may be either an int or a long, and
     * onCreate handles both.
     */
    public static String NEWSINFO_ID = "NEWSINFO_ID";
    /**
     * Item id used for the detail request, the comment fragment, the history record, favorite,
     * like and share; it stays 0 when the intent carries no extra.
     */
    private int id;
    @ViewInject(R.id.wv_newsdetial)
    private WebView wv_newsdetial;
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.ll_guanzhu)
    private LinearLayout ll_guanzhu;
    @ViewInject(R.id.iv_guanzhu)
    private ImageView iv_guanzhu;
    @ViewInject(R.id.tv_guanzhu_button)
    private TextView tv_guanzhu_button;
    @ViewInject(R.id.ll_guanzhu_samll)
    private LinearLayout ll_guanzhu_samll;
    @ViewInject(R.id.iv_guanzhu_samll)
    private ImageView iv_guanzhu_samll;
    @ViewInject(R.id.tv_guanzhu_button_samll)
    private TextView tv_guanzhu_button_samll;
    @ViewInject(R.id.ll_jigou_huadong)
    private LinearLayout ll_jigou_huadong;
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.iv_newsdetial_head)
    private CircleImageView iv_newsdetial_head;
    @ViewInject(R.id.iv_newsdetial_head_samll)
    private CircleImageView iv_newsdetial_head_samll;
    @ViewInject(R.id.tv_newsdetial_title)
    private TextView tv_newsdetial_title;
    @ViewInject(R.id.tv_newsdetial_creat_at)
    private TextView tv_newsdetial_creat_at;
    @ViewInject(R.id.tv_newsdetial_name)
    private TextView tv_newsdetial_name;
    @ViewInject(R.id.iv_shoucang)
    private ImageView iv_shoucang;
    @ViewInject(R.id.iv_like)
    private ImageView iv_like;
    @ViewInject(R.id.tv_shoucang_num)
    private TextView tv_shoucang_num;
    @ViewInject(R.id.tv_like_num)
    private TextView tv_like_num;
    @ViewInject(R.id.ll_title)
    private LinearLayout ll_title;
    @ViewInject(R.id.tv_title_small)
    private TextView tv_title_small;
    @ViewInject(R.id.ll_title_small)
    private LinearLayout ll_title_small;
    @ViewInject(R.id.sve_root)
    private ScrollViewExtend sve_root;
    @ViewInject(R.id.tv_laiyuan)
    private TextView tv_laiyuan;
    @ViewInject(R.id.tv_autho)
    private TextView tv_autho;
    @ViewInject(R.id.mProgressBar)
    private ProgressBar mProgressBar;
    @ViewInject(R.id.tv_pinglun_too)
    private TextView tv_pinglun_too;
    @ViewInject(R.id.tv_pinglun)
    private TextView tv_pinglun;
    @ViewInject(R.id.iv_vip_flag)
    private ImageView iv_vip_flag;
    @ViewInject(R.id.iv_vip_flag_small)
    private ImageView iv_vip_flag_small;
    /**
     * Last detail received from the server; null until initNewsDetial's callback delivers non-null
     * data.
     */
    private DongTaiBean.DataEnteny newsEntity;
    @ViewInject(R.id.et_mesg)
    private EditText et_mesg;
    @ViewInject(R.id.rl_root)
    private RelativeLayout rl_root;
    @ViewInject(R.id.tv_fabu)
    private TextView tv_fabu;
    @ViewInject(R.id.ll_msg)
    private LinearLayout ll_msg;
    /**
     * viewTitleY is the scroll offset at which the compact title bar appears; viewY is ll_title's
     * measured height, which decides when tv_pinglun_too shows.
     */
    private int viewTitleY, viewY;
    private PingLunFragment pingLunFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @ViewInject field; until this runs those fields are null, so all view access
        // must come after it.
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        AndroidBug5497Workaround.assistActivity(this);
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        tv_center_title.setText("详情");
        ib_left.setImageResource(R.drawable.back_icon);
        // Pads the root by the status bar height so the top bar starts below the status bar area
        // styled by ImmersionBar.
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        // Heads start unclickable and only become clickable once InitNewsUser sees getCanFollow()
        // == 1.
        iv_newsdetial_head.setClickable(false);
        iv_newsdetial_head_samll.setClickable(false);
        if (getIntent().hasExtra(NEWSINFO_ID)) {
            // getIntExtra returns the default 0 when the extra was stored as a long, so a zero
            // result falls back to the long read; for example, a long 42 yields 0 here, then 42,
            // which is parsed back to the int 42.
            id = getIntent().getIntExtra(NEWSINFO_ID, 0);
            if (id == 0) {
                long tempid = getIntent().getLongExtra(NEWSINFO_ID, 0);
                id = Integer.parseInt(tempid + "");
            }
            // Without the extra no detail is requested, and the rest of setup runs with id 0.
            initNewsDetial();
        }
        // Created even when no id arrived; the fragment receives the id as text plus the type code
        // 2701, the same code used for history, favorite, like and share.
        pingLunFragment = PingLunFragment.getInstance(id + "", 2701);
        // Shares the input box and its panel with the fragment; tv_fabu later reads et_mesg's hint
        // to choose between pinglun and replyPingLun.
        pingLunFragment.setView(et_mesg, ll_msg);
        setFragment();
        initEdit();
        //增加浏览记录
        setHistory(this, "" + id, 2701, 1);
        // Measures the header and installs the scroll listener only after layout, because heights
        // read earlier would be 0.
        getViewY();
    }

    private void setScrollChange() {
        // onScroll receives the current offset. Example: with viewTitleY 300 and viewY 500, an
        // offset of 320 gives vh −20, so the compact bar shows, and h 180, so tv_pinglun_too
        // hides; at offset 520, h is −20 and tv_pinglun_too shows.
        sve_root.setScrollViewListener(new ScrollViewExtend.OnScrollListener() {
            @Override
            public void onScroll(int oldY) {
                int h = viewY - oldY;
                int vh = viewTitleY - oldY;
                // Using <= makes the compact bar appear exactly when the offset reaches
                // viewTitleY.
                if (vh <= 0) {
                    ll_title_small.setVisibility(View.VISIBLE);
                } else {
                    ll_title_small.setVisibility(View.GONE);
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
        // Fixed threshold: the status bar height plus 120dp converted to pixels for this screen's
        // density.
        viewTitleY = BaseDate.getStatebarHeight() + PixelUtils.dip2px(JGDongTaiDetialsActivity.this, 120);
        ViewTreeObserver vto2 = ll_title.getViewTreeObserver();
        // The listener is never removed, so each global layout pass re-reads ll_title's height and
        // sets the scroll listener again.
        vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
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
                // Whitespace-only text counts as empty, matching the trimmed check in the tv_fabu
                // click, so the button's look matches whether sending is allowed.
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
        // commit schedules the transaction rather than running it at once, so the fragment's views
        // are not ready when this returns.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, pingLunFragment).commit();
    }

    @Event(value = {R.id.ll_guanzhu, R.id.ll_guanzhu_samll, R.id.ll_collection, R.id.ll_like, R.id.iv_newsdetial_head, R.id.iv_newsdetial_head_samll, R.id.et_sendmessage, R.id.tv_fabu, R.id.ll_msg, R.id.tv_share, R.id.ib_left})
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.iv_newsdetial_head:
            case R.id.iv_newsdetial_head_samll:
                // Taps before the detail has loaded are ignored.
                if (newsEntity == null) {
                    return;
                }
                // Source type 2901 opens the organization home with its template; any other type
                // opens UserHomeActivity, passing the organ id as user_id.
                if (newsEntity.getSubjectSourceType() == 2901) {
                    JumpToNewActivity.goJiGouHome(this, newsEntity.getOrganId(), newsEntity.getTemplate());
                } else {
                    startActivity(new Intent(this, UserHomeActivity.class).putExtra("user_id", newsEntity.getOrganId()));
                }
                break;
            case R.id.tv_share:
                shareData();
                break;
            case R.id.ll_collection:
                // Favorite and like require login; the action is a toggle read from newsEntity, so
                // an isFavorite of 1 sends false and any other value sends true.
                if (!isLoginNoIntent(this)) {
                    showSnackBar("请先登录");
                    return;
                }
                if (newsEntity == null) {
                    return;
                }
                if (newsEntity.getIsFavorite() == 1) {
                    // 已经收藏 现在要取消
                    collectionNew(2701, id + "", false);
                } else {
                    // 没收藏  现在要去收藏
                    collectionNew(2701, id + "", true);
                }
                break;
            case R.id.ll_like:
                if (!isLoginNoIntent(JGDongTaiDetialsActivity.this)) {
                    showSnackBar("请先登录");
                    return;
                }

                if (newsEntity == null) {
                    return;
                }

                if (newsEntity.getIsPraise() == 1) {
                    // 已经点赞 现在要取消
                    thumbUpNew(2701, id + "", false);
                } else {
                    // 没点赞  现在要去点赞
                    thumbUpNew(2701, id + "", true);
                }
                break;
            case R.id.ll_guanzhu:
            case R.id.ll_guanzhu_samll:
                if (!isLogin(JGDongTaiDetialsActivity.this)) {
                    return;
                }
                if (newsEntity == null) {
                    return;
                }
                // This local shadows the field id and holds the organ id string, not the item id.
                String id = newsEntity.getOrganId();
                // Only the large button's label decides the direction for both the large and the
                // small buttons, so the two labels must stay in step.
                if (tv_guanzhu_button.getText().toString().equals("关注")) {
                    // 如果是关注机构
                    if (newsEntity.getSubjectSourceType() == 2901) {
                        initFriendJiGouNew(id, true);
                    } else {
                        initFriendNew(id, true);
                    }
                } else {
                    if (newsEntity.getSubjectSourceType() == 2901) {
                        initFriendJiGouNew(id, false);
                    } else {
                        initFriendNew(id, false);
                    }
                }
                break;
            case R.id.ib_left:
                //关闭界面
                goBack(JGDongTaiDetialsActivity.this, ib_left);
                break;
            case R.id.et_sendmessage:
                //发布评论
                if (!isLogin(JGDongTaiDetialsActivity.this)) {
                    return;
                }
                et_mesg.setHint("说点什么...");
                KeyBoardUtils.show(this, et_mesg);
                ll_msg.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_msg:
                // Tapping the panel dismisses both the keyboard and the input panel.
                KeyBoardUtils.hide(this, et_mesg);
                ll_msg.setVisibility(View.GONE);
                break;
            case R.id.tv_fabu:
                if (!isLogin(JGDongTaiDetialsActivity.this)) {
                    return;
                }
                String str = et_mesg.getText().toString().trim();
                // Trimmed empty input only shows a message; the panel stays open so the user can
                // keep typing.
                if (StringUtils.isEmpty(str)) {
                    showSnackBar("请输入评论内容");
                    return;
                }
                ll_msg.setVisibility(View.GONE);
                KeyBoardUtils.hide(this, et_mesg);
                // The default hint means a top-level comment; any other hint text is treated as a
                // reply.
                if (et_mesg.getHint().toString().equals("说点什么...")) {
                    pingLunFragment.pinglun(str);
                } else {
                    pingLunFragment.replyPingLun(str);
                }
                break;
        }
    }

    @Override
    public void refershData() {
        // Re-requests the detail so newsEntity, follow state and counts match the server again.
        initNewsDetial();
    }

    /**
     * 获取资讯详情用户信息
     */
    private void initNewsDetial() {
        // Data that arrives null is ignored, so the page keeps whatever it showed before; errors
        // are passed only to the base callback.
        TrainingApi.getInstAnce().getJGDongTaiDetail(BASE_SESSION, id, new RequestCallBack<DongTaiBean>() {
            @Override
            public void onSuccess(DongTaiBean jsonObject) {
                super.onSuccess(jsonObject);
                DongTaiBean.DataEnteny dataEnteny = jsonObject.getData();
                if (dataEnteny != null) {
                    InitNewsUser(dataEnteny);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

    /***
     *界面赋值
     */
    private void InitNewsUser(DongTaiBean.DataEnteny dataEnteny) {
        // The content string is HTML markup, not a URL; the WebView is reconfigured and reloaded
        // on every refresh.
        initWebView(dataEnteny.getContent());
        newsEntity = dataEnteny;
        // getCanFollow() == 1 is the only case that shows both follow buttons and makes both heads
        // clickable.
        if (dataEnteny.getCanFollow() == 1) {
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

        if (dataEnteny.getIsFollow() == 1) {
            HanMoUtils.followSheQuZhiShi(this, ll_guanzhu, tv_guanzhu_button, iv_guanzhu, true);
            HanMoUtils.followSheQuZhiShi(this, ll_guanzhu_samll, tv_guanzhu_button_samll, iv_guanzhu_samll, true);

        } else {
            HanMoUtils.followSheQuZhiShi(this, ll_guanzhu, tv_guanzhu_button, iv_guanzhu, false);
            HanMoUtils.followSheQuZhiShi(this, ll_guanzhu_samll, tv_guanzhu_button_samll, iv_guanzhu_samll, false);
        }
        if (!StringUtils.isEmpty(dataEnteny.getOriginName())) {
            // Both spans use the same grey, so the label and the source name look alike.
            String laiyuan = "<font color=\"#999999\">" + "来源：" + "</font>" + "<font color=\"#999999\">" + dataEnteny.getOriginName() + "</font>";
            tv_laiyuan.setVisibility(View.VISIBLE);
            tv_laiyuan.setText(Html.fromHtml(laiyuan));
            tv_laiyuan.setVisibility(View.VISIBLE);
        } else {
            tv_laiyuan.setVisibility(View.GONE);
        }

        //作者
        if (!StringUtils.isEmpty(dataEnteny.getAuthor())) {
            tv_autho.setText("作者：" + dataEnteny.getAuthor());

        }
        GlideUtils.bigUserHead(this, dataEnteny.getOrganAvatar(), iv_newsdetial_head);
        GlideUtils.bigUserHead(this, dataEnteny.getOrganAvatar(), iv_newsdetial_head_samll);
        tv_title_small.setText(dataEnteny.getOrganizationName());
        // Updated before the drawable calls below, which read it as the name text.
        OrganizationName = dataEnteny.getOrganizationName();
        tv_newsdetial_title.setText(dataEnteny.getTitle());
        tv_newsdetial_creat_at.setText("发布时间：" + dataEnteny.getCreatedAt());
        // hm_jigou is the default for type 2901; for other types the drawable becomes jg_ysj_flag
        // or ysj_flag depending on isOrgan. The VIP flags are only ever shown here, never hidden
        // again.
        Drawable drawable = getResources().getDrawable(R.drawable.hm_jigou);//设置在文本最后
        if (dataEnteny.getSubjectSourceType() == 2901) {
            TextViewUtils.addDrawableInEnd(tv_newsdetial_name, this, drawable, OrganizationName, 16);
        } else {
            if (dataEnteny.getIsVip() == 1) {
                iv_vip_flag.setVisibility(View.VISIBLE);
                iv_vip_flag_small.setVisibility(View.VISIBLE);
            }
            if (dataEnteny.getIsOrgan() == 1) {
                drawable = getResources().getDrawable(R.drawable.jg_ysj_flag);//设置在文本最后
            } else {
                drawable = getResources().getDrawable(R.drawable.ysj_flag);//设置在文本最后
            }
        }
        // Whichever drawable was chosen is appended at size 16 to both the full name and the
        // compact title.
        TextViewUtils.addDrawableInEnd(tv_newsdetial_name, this, drawable, OrganizationName, 16);
        TextViewUtils.addDrawableInEnd(tv_title_small, this, drawable, OrganizationName, 16);

        // Sets the favorite and like icons and their counts from the detail's flags and totals.
        FacoritePraiseUtils.setNumImages(this,
                dataEnteny.getIsFavorite(),
                dataEnteny.getIsPraise(),
                dataEnteny.getFavorite(),
                dataEnteny.getPraises(),
                iv_shoucang,
                iv_like,
                tv_shoucang_num,
                tv_like_num);
    }

    private void shareData() {
        if (newsEntity != null) {
            // Sends the id with the type appended, so id 42 becomes "42&type=2701"; nothing
            // happens until the detail has loaded.
            bottomDialog(this, id + "&type=2701", newsEntity.getTitle(), newsEntity.getDescription(), newsEntity.getThumbnail());
        }
    }


    private void initWebView(String urlStr) {
        // Looks the view up again if the field is null, since onDestroy clears it.
        if (wv_newsdetial == null) {
            wv_newsdetial = (WebView) findViewById(R.id.wv_newsdetial);
        }

        WebSettings set = wv_newsdetial.getSettings();
        set.setSavePassword(false);
        set.setSaveFormData(false);
        set.setJavaScriptEnabled(true);
        //  不支持缩放
        set.setSupportZoom(false);
        //支持JavaScript弹窗打开到另一个窗口
        set.setJavaScriptCanOpenWindowsAutomatically(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            set.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // A null base URL means relative links in the HTML have no base to resolve against.
        wv_newsdetial.loadDataWithBaseURL(null, urlStr, "text/html", "utf-8", null);

        // Registers the interface under the name imagelistener, passing it the image URLs
        // extracted from the same HTML string.
        wv_newsdetial.addJavascriptInterface(new MJavascriptInterface(JGDongTaiDetialsActivity.this, StringUtils.returnImageUrlsFromHtml(urlStr)), "imagelistener");
        wv_newsdetial.setWebViewClient(new MyWebViewClient());

        wv_newsdetial.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar hides only at exactly 100 and is shown again on any lower value.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (wv_newsdetial != null) {
            // Loads an empty page and clears history first, then detaches the view from its parent
            // before destroy; the field is nulled so no later code reuses a destroyed WebView.
            wv_newsdetial.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            wv_newsdetial.clearHistory();
            ((ViewGroup) wv_newsdetial.getParent()).removeView(wv_newsdetial);
            wv_newsdetial.destroy();
            wv_newsdetial = null;
        }
        super.onDestroy();
    }
}
