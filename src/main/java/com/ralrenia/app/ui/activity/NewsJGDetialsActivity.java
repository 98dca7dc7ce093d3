/*
 * Shows one news article fetched by id, fills the header views from the returned entity, and
 * renders its HTML body in a WebView. It also lets the user withdraw or republish the article.
 * onCreate reads the id from the launching intent, starts the detail request and measures the
 * title area. The request callback passes the entity to InitNewsUser, which fills the text and
 * icon views and then hands the content to initWebView. A scroll listener shows the compact title
 * row once the scroll amount reaches viewTitleY, and the withdraw and republish actions confirm
 * through a dialog, send the same id to the server and close the screen on status "200".
 */
package com.ralrenia.app.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.AndroidBug5497Workaround;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.MJavascriptInterface;
import com.ralrenia.app.utils.MyWebViewClient;
import com.ralrenia.app.utils.PixelUtils;
import com.ralrenia.app.utils.StringUtils;
import com.ralrenia.app.utils.TextViewUtils;
import com.ralrenia.app.view.CircleImageView;
import com.ralrenia.app.view.ScrollViewExtend;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.DataBean;
import com.telvalio.base.been.GameNewsDetailBean;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_news_jg_detial)
public class NewsJGDetialsActivity extends BaseActivity {
    /**
     * Intent extra key for the article id; the value may be put as an int or as a long, see
     * onCreate.
     */
    public static String NEWSINFO_ID = "NEWSINFO_ID";
    @ViewInject(R.id.mProgressBar)
    private ProgressBar mProgressBar;
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    @ViewInject(R.id.ll_title)
    private LinearLayout ll_title;
    @ViewInject(R.id.ll_jigou_huadong)
    private LinearLayout ll_jigou_huadong;
    @ViewInject(R.id.ll_title_small)
    private LinearLayout ll_title_small;
    @ViewInject(R.id.sve_root)
    private ScrollViewExtend sve_root;

    /**
     * Set from the loaded entity and kept in a static field, so every instance shares it and it
     * keeps the last loaded value after this screen closes.
     */
    public static String OrganizationName = "";
    /*标题栏控件*/
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;

    @ViewInject(R.id.iv_chehui)
    private ImageView iv_chehui;
    /*web*/
    @ViewInject(R.id.wv_newsdetial)
    private WebView wv_newsdetial;
    /*详情资讯头*/
    @ViewInject(R.id.iv_newsdetial_head)
    private CircleImageView iv_newsdetial_head;
    @ViewInject(R.id.iv_vip_flag)
    private ImageView iv_vip_flag;
    @ViewInject(R.id.tv_newsdetial_name)
    private TextView tv_newsdetial_name;
    @ViewInject(R.id.tv_newsdetial_title)
    private TextView tv_newsdetial_title;
    @ViewInject(R.id.tv_newsdetial_creat_at)
    private TextView tv_newsdetial_creat_at;
    @ViewInject(R.id.tv_shoucang_num)
    private TextView tv_shoucang_num;
    @ViewInject(R.id.tv_like_num)
    private TextView tv_like_num;
    @ViewInject(R.id.tv_laiyuan)
    private TextView tv_laiyuan;
    @ViewInject(R.id.tv_autho)
    private TextView tv_autho;
    @ViewInject(R.id.rl_root)
    private RelativeLayout rl_root;
    /*详情 小VIP标志*/
    @ViewInject(R.id.iv_vip_flag_small)
    private ImageView iv_vip_flag_small;
    /*详情资讯 小头像*/
    @ViewInject(R.id.iv_newsdetial_head_samll)
    private CircleImageView iv_newsdetial_head_samll;
    /**
     * 发布
     */
    @ViewInject(R.id.tv_fabu)
    private TextView tv_fabu;

    /**
     * 小标题
     */
    @ViewInject(R.id.tv_title_small)
    private TextView tv_title_small;


    /**
     * Last entity passed to InitNewsUser; null until the first detail response arrives.
     */
    private GameNewsDetailBean.DataEntity newsEntity;
    /**
     * Article id from the intent; stays 0 when the extra is absent, and is sent unchanged to every
     * request.
     */
    private int id;
    /**
     * Height of ll_title, read again on each global layout pass.
     */
    private int viewY;
    /**
     * Scroll threshold in pixels, 120 dp plus the status bar height, set in getViewY.
     */
    private int viewTitleY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // xUtils fills the @ViewInject fields and binds the @Event handler here, so no view field
        // may be used before this line.
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        AndroidBug5497Workaround.assistActivity(this);
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        tv_center_title.setText("详情");
        ib_left.setImageResource(R.drawable.back_icon);
        // Top padding equal to the status bar height keeps the content below the status bar.
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        // Without the extra no request is made and the views keep their layout defaults.
        if (getIntent().hasExtra(NEWSINFO_ID)) {
            id = getIntent().getIntExtra(NEWSINFO_ID, 0);
            // getIntExtra returns the default 0 when the extra was stored as a long, so a zero
            // result retries as a long; for example 42L becomes the string "42" and then the int
            // 42, while a long outside int range makes parseInt throw NumberFormatException.
            if (id==0){
                Long longExtra = getIntent().getLongExtra(NEWSINFO_ID, 0);
                id = Integer.parseInt(longExtra + "");
            }
            initNewsDetial();
        }
        // Runs whether or not an id was found, so the scroll behaviour is set up even when no
        // article loads.
        getViewY();
    }

    /**
     * The compact title row is hidden while the scroll amount is below viewTitleY and shown from
     * that point on; with viewTitleY 400, a scroll of 350 gives 50 > 0 and hides it, while a
     * scroll of 400 gives 0 and shows it.
     */
    private void setScrollChange() {
        sve_root.setScrollViewListener(new ScrollViewExtend.OnScrollListener() {
            @Override
            public void onScroll(int amountY) {
                int y = NewsJGDetialsActivity.this.viewY;
                if (viewTitleY - amountY > 0) {
                    ll_title_small.setVisibility(View.GONE);
                } else {
                    ll_title_small.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    private void getViewY() {
        viewTitleY = PixelUtils.dip2px(this, 120) + BaseDate.getStatebarHeight();
        // ll_title's height is only known after layout, so it is read in a global layout callback;
        // the listener stays registered, so every later layout pass reads the height again and
        // calls setScrollChange again.
        ll_title.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                viewY = ll_title.getHeight();
                setScrollChange();
            }
        });
    }


    /**
     * xUtils routes clicks on the three view ids here; the withdraw and republish branches only
     * send their request after the user confirms the dialog.
     */
    @Event(value = {R.id.ib_left, R.id.iv_chehui, R.id.iv_fasong})
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.ib_left:
                goBack(this, ib_left);
                break;
            case R.id.iv_chehui:
                dialog(this, "您确定要撤回该知识吗？撤回后可在草稿中查看", v -> chehui());
                break;
            case R.id.iv_fasong:
                dialog(this, "您确定重新发布吗？", v -> fasong());
                break;

        }
    }

    /**
     * Republishes the article under the current organization; the server message is shown on every
     * success response, but the screen closes only on status "200", and errors go to the base
     * callback alone.
     */
    private void fasong() {
        TrainingApi.getInstAnce().fabuJGZiXunDetail(BASE_SESSION, BASE_ORGANID, id, new RequestCallBack<DataBean>() {
            @Override
            public void onSuccess(DataBean bean) {
                super.onSuccess(bean);
                showSnackBar(bean.getMessage());
                if (bean.getStatusCode().equals("200")) {
                    finish();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

    /**
     * Withdraws the article; an empty BASE_ORGANID selects the personal article endpoint,
     * otherwise the organization endpoint with the organization id is used. Both branches set the
     * shared Constant.NEW_DT_STATUS to 1 and finish only on status "200".
     */
    private void chehui() {
        if (StringUtils.isEmpty(BASE_ORGANID)) {
            TrainingApi.getInstAnce().chehuiArtNew(BASE_SESSION, id, new RequestCallBack<DataBean>() {
                @Override
                public void onSuccess(DataBean bean) {
                    super.onSuccess(bean);
                    showSnackBar(bean.getMessage());
                    if (bean.getStatusCode().equals("200")) {
                        Constant.NEW_DT_STATUS = 1;
                        finish();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                }
            });
        } else {

            TrainingApi.getInstAnce().chehuiJGZiXunDetail(BASE_SESSION, BASE_ORGANID, id, new RequestCallBack<DataBean>() {
                @Override
                public void onSuccess(DataBean bean) {
                    super.onSuccess(bean);
                    showSnackBar(bean.getMessage());
                    if (bean.getStatusCode().equals("200")) {
                        Constant.NEW_DT_STATUS = 1;
                        finish();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                }
            });
        }

    }

    /**
     * Reloads the article by repeating the detail request with the same id.
     */
    @Override
    public void refershData() {
        initNewsDetial();
    }

    /**
     * Only a response with non-null data updates the views; a null entity or a failed request
     * leaves the current content in place.
     */
    private void initNewsDetial() {
        TrainingApi.getInstAnce().getGameZiXunDetail(BASE_SESSION, id, new RequestCallBack<GameNewsDetailBean>() {
            @Override
            public void onSuccess(GameNewsDetailBean bean) {
                super.onSuccess(bean);
                GameNewsDetailBean.DataEntity entity = bean.getData();
                if (entity != null) {
                    InitNewsUser(entity);
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

    /**
     * Called once per successful detail response, so a refresh overwrites the previous values
     * before reloading the WebView.
     */
    private void InitNewsUser(GameNewsDetailBean.DataEntity entity) {
        newsEntity = entity;
        // The source line is wrapped in grey font tags and rendered through Html.fromHtml; with no
        // origin name the whole row is hidden.
        if (!StringUtils.isEmpty(entity.getOriginName())) {
            String rtextColor_from = ("<font color=" + "\"" + "#999999" + "\"" + ">" + "来源：" + "</font>") + ("<font color=" + "\"" + "#999999" + "\"" + ">" + entity.getOriginName() + "</font>");
            tv_laiyuan.setVisibility(View.VISIBLE);
            tv_laiyuan.setText(Html.fromHtml(rtextColor_from));
        } else {
            tv_laiyuan.setVisibility(View.GONE);
        }
        // With no author the text view keeps whatever text it already had.
        if (!StringUtils.isEmpty(entity.getAuthor())) {
            tv_autho.setText("作者：" + entity.getAuthor());
        }

        GlideUtils.bigUserHead(this, entity.getOrganAvatar(), iv_newsdetial_head);
        GlideUtils.bigUserHead(this, entity.getOrganAvatar(), iv_newsdetial_head_samll);
        tv_title_small.setText(entity.getOrganizationName());

        OrganizationName = entity.getOrganizationName();
        tv_newsdetial_title.setText(entity.getTitle());
        tv_newsdetial_creat_at.setText("发布时间：" + entity.getCreatedAt());
        Drawable drawable = getResources().getDrawable(R.drawable.hm_jigou);
        // Source type 2901 uses the organization icon and skips the VIP flags; any other type
        // shows both VIP flags when isVip is 1 and picks one of two flag icons by isOrgan.
        if (entity.getSubjectSourceType() == 2901) {
            TextViewUtils.addDrawableInEnd(tv_newsdetial_name, this, drawable, OrganizationName, 16);
        } else {
            if (entity.getIsVip() == 1) {
                iv_vip_flag.setVisibility(View.VISIBLE);
                iv_vip_flag_small.setVisibility(View.VISIBLE);
            }

            if (entity.getIsOrgan() == 1) {
                drawable = getResources().getDrawable(R.drawable.jg_ysj_flag);
            } else {
                drawable = getResources().getDrawable(R.drawable.ysj_flag);
            }
        }

        // Whichever icon was chosen above is appended after the organization name on both the full
        // and the compact name views.
        TextViewUtils.addDrawableInEnd(tv_newsdetial_name, this, drawable, OrganizationName, 16);
        TextViewUtils.addDrawableInEnd(tv_title_small, this, drawable, OrganizationName, 16);

        // Appending "" turns a null content into the text "null" instead of passing null on.
        initWebView(entity.getContent() + "");
    }

    private void initWebView(String content) {

        // The injected field is normally set; this lookup covers the case where it is null.
        if (wv_newsdetial == null) {
            wv_newsdetial = (WebView) findViewById(R.id.wv_newsdetial);
        }
        WebSettings settings = wv_newsdetial.getSettings();
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        // JavaScript must be on for the page to reach the object exposed below as "imagelistener".
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Mixed content mode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//解决系统5.0以上 无法自动加载HTTP与HTTPS混合的图片的问题
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // With a null base URL the HTML is loaded as data, so relative links in the content have
        // no site to resolve against.
        wv_newsdetial.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        // The exposed object is built with the image URLs that StringUtils extracts from the same
        // HTML.
        wv_newsdetial.addJavascriptInterface(new MJavascriptInterface(this, StringUtils.returnImageUrlsFromHtml(content)), "imagelistener");
        wv_newsdetial.setWebViewClient(new MyWebViewClient());
        // The progress bar shows the current percentage while loading and is hidden once progress
        // reaches 100.
        wv_newsdetial.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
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
    protected void onDestroy() {

        // The WebView is emptied and its history cleared, then detached from its parent before
        // destroy(), and the field is nulled so later code sees no WebView.
        if (wv_newsdetial != null) {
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
}
