/*
 * Shows an organization's home page as a web page inside a WebView, with native controls around it
 * to make the organization the default, switch to another joined organization, or search its
 * members. onCreate reads the organization id and template from the intent, configures and loads
 * the WebView, then requests the organization's details. That response sets which header controls
 * are visible and the default flag, and caches the name, avatar, description and chat username.
 * Script on the page calls back through the bridge registered as "app", and those callbacks open
 * native screens using the cached fields. isAdd marks that the page must reload on the next
 * resume, after a join or login flow.
 */
package com.ralrenia.app.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.adapter.ChangeJGAdapter;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.AndroidBug5497Workaround;
import com.ralrenia.app.utils.AppManagerUtil;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.JumpToNewActivity;
import com.ralrenia.app.utils.PreferencesUtils;
import com.ralrenia.app.utils.StringUtils;
import com.ralrenia.app.utils.TextViewUtils;
import com.hyphenate.chatuidemo.DemoHelper;
import com.hyphenate.chatuidemo.ui.ChatActivity;
import com.hyphenate.easeui.domain.EaseUser;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.ChangeJGListBean;
import com.telvalio.base.been.DataBean;
import com.telvalio.base.been.JiGouDetailBean;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 机构主页，内容由网页加载
 */
@ContentView(R.layout.activity_jigou_home_web)
public class JiGouHomeWebActivity extends BaseActivity implements ChangeJGAdapter.OnCommentClickListener {
  
    @ViewInject(R.id.rl_root_base)
    private RelativeLayout activityRootView;
    @ViewInject(R.id.wv_newsdetial)
    private WebView wv_newsdetial;
    /**
     * jigou_id and template come from the intent and are put into the page URL. avatar,
     * description and name are filled only after getUserHomeInfo succeeds, so bridge callbacks
     * fired before that see null.
     */
    private String jigou_id, template, avatar, description, name;
    @ViewInject(R.id.iv_set_home)
    private ImageView iv_set_home;
    @ViewInject(R.id.iv_home_image)
    private ImageView iv_home_image;
    @ViewInject(R.id.iv_change_image)
    private ImageView iv_change_image;
    @ViewInject(R.id.iv_search)
    private ImageView iv_search;
    @ViewInject(R.id.mProgressBar)
    private ProgressBar mProgressBar;
    @ViewInject(R.id.ll_home)
    private LinearLayout ll_home;
    @ViewInject(R.id.ll_change)
    private LinearLayout ll_change;
    /**
     * 1 when this organization is the user's default launch organization, otherwise 0. getEvent
     * uses it to choose the set or the cancel dialog, and the two server callbacks change it
     * together with the icon.
     */
    private int isDefault;
    /**
     * Set by addJG and gotoLogin; onResume clears it and reloads the page once.
     */
    private boolean isAdd = false;
    /**
     * Kept as a field so onCommentClick can close the switch sheet before it leaves.
     */
    private Dialog bottomDialog;
    /**
     * Chat username of the organization; sixin opens a chat only when this is non-empty.
     */
    private String huanxinUsername;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @ViewInject fields and the @Event handler; this has to happen before
        // initWebView and the request callbacks touch those views.
        x.view().inject(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
        AndroidBug5497Workaround.assistActivity(this);
        // Both extras must be read before initWebView because the URL is built from them; a
        // missing extra is concatenated into the URL as the text "null".
        jigou_id = getIntent().getStringExtra("jigou_id");
        template = getIntent().getStringExtra("template");
        initWebView();
        // The details request runs while the page is loading; the header controls keep their
        // layout state until it returns.
        getUserHomeInfo();
    }

    private void initWebView() {
        // Falls back to a direct lookup if injection left the field unset.
        if (null == wv_newsdetial) {
            wv_newsdetial = findViewById(R.id.wv_newsdetial);
        }
        WebSettings webSettings = wv_newsdetial.getSettings();
        // Passwords and form data are not stored. JavaScript and DOM storage are switched on so
        // page script can run and call the "app" bridge.
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        webSettings.setJavaScriptEnabled(true);//支持js
        webSettings.setSupportZoom(false);
        webSettings.setDomStorageEnabled(true);//缓存
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //允许https与http混合
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an https page load some http subresources; the call exists
            // only from Lollipop on, hence the version check.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        wv_newsdetial.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView dview, SslErrorHandler handler, SslError error) {
                // A certificate error always cancels the load instead of proceeding, so the page
                // stays unloaded in that case.
                handler.cancel();
            }

        });
        wv_newsdetial.loadUrl("https://m.orgsite.example/orgHomeTemplate?org_id=" + jigou_id + "&tem_code=" + template + "&token=" + BASE_SESSION + "&app_version=BuildConfig.VERSION_NAME&x-client=android&is_android=1");
        // Page script reaches JsInterface as the object "app". Its @JavascriptInterface methods
        // run on a WebView background thread, not the main thread.
        wv_newsdetial.addJavascriptInterface(new JsInterface(this), "app");
        wv_newsdetial.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar is hidden at 100 and otherwise shows the current value, e.g. 40 shows
                // the bar at 40 and a later 100 removes it.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }
            }
        });
    }

    /**
     * xUtils routes clicks on these three ids here; each one is matched on the view id.
     */
    @Event(value = {R.id.iv_set_home, R.id.iv_change_jg, R.id.iv_search})
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.iv_set_home:
                // Both branches show a confirmation first and close it before sending the request,
                // so the icon changes only after the server answers.
                if (isDefault == 1) {
                    dialog(JiGouHomeWebActivity.this, "您确定要取消默认启动当前机构吗？", view1 -> {
                        dialogCancel();
                        cancelDefaultOrgan();
                    });
                } else {
                    dialog(JiGouHomeWebActivity.this, "确定将当前机构设为默认启动项吗？确定后，再次登录青石App将打开本机构的首页", view1 -> {
                        dialogCancel();
                        setDefaultOrgan();
                    });
                }
                break;
            // This button's container is shown only to members of more than one organization, see
            // getUserHomeInfo.
            case R.id.iv_change_jg:
                getChangeOrgan();
                break;
            case R.id.iv_search:
                startActivity(new Intent(this, SeachJiGouUserActivity.class)
                        .putExtra("jigouId", jigou_id)
                        .putExtra("flag", 0));
                break;
            default:
                break;
        }
    }

    /**
     * The message is shown whatever the outcome, but only a statusCode of "200" sets isDefault to
     * 1 and swaps the icon.
     */
    private void setDefaultOrgan() {
        TrainingApi.getInstAnce().setDefaultOrgan(BASE_SESSION, jigou_id, new RequestCallBack<DataBean>() {
            @Override
            public void onSuccess(DataBean bean) {
                super.onSuccess(bean);
                showSnackBar(bean.getMessage());
                if (bean.getStatusCode().equals("200")) {
                    isDefault = 1;
                    iv_set_home.setImageResource(R.drawable.hm_jg_sel_home);
                }
            }
        });
    }

    /**
     * No organization id is sent, so the server clears the session's default; the flag and icon
     * change only on "200".
     */
    private void cancelDefaultOrgan() {
        TrainingApi.getInstAnce().cancelDefaultOrgan(BASE_SESSION, new RequestCallBack<DataBean>() {
            @Override
            public void onSuccess(DataBean bean) {
                super.onSuccess(bean);
                showSnackBar(bean.getMessage());
                if (bean.getStatusCode().equals("200")) {
                    isDefault = 0;
                    iv_set_home.setImageResource(R.drawable.hm_jg_nosel_home);
                }
            }
        });
    }

    /**
     * Requests the user's organizations. The sheet opens only with more than one entry, because
     * the first entry is shown as the header and the rest as choices; with one entry nothing
     * opens.
     */
    private void getChangeOrgan() {
        TrainingApi.getInstAnce().getOrganList(BASE_SESSION, jigou_id, new RequestCallBack<ChangeJGListBean>() {
            @Override
            public void onSuccess(ChangeJGListBean bean) {
                super.onSuccess(bean);
                if (null != bean.getData()) {
                    List<ChangeJGListBean.DataList> dataList = bean.getData().getDataList();
                    // For example three entries give one header row and two selectable rows.
                    if (dataList.size() > 1) {
                        dialogChange(dataList);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

    /**
     * 切换机构dialog
     */
    public void dialogChange(List<ChangeJGListBean.DataList> dataList) {
        // A bottom sheet as wide as the screen, with the style's slide animation.
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_from_bottom_change_jg, null);
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        TextView tv_cancle = (TextView) contentView.findViewById(R.id.tv_dialog_cancle);
        LinearLayout ll_per = (LinearLayout) contentView.findViewById(R.id.ll_per);
        //列表第一个机构单独显示在顶部
        TextView tv_mine_name = contentView.findViewById(R.id.tv_mine_name);
        ImageView iv_mine_head = contentView.findViewById(R.id.iv_mine_head);
        RecyclerView rv_jigou_list = contentView.findViewById(R.id.rv_jigou_list);

        // The first entry's name gets a trailing space and an icon drawn after it.
        TextViewUtils.addDrawableInEnd(tv_mine_name, this, getResources().getDrawable(R.drawable.hm_jigou), dataList.get(0).getName() + " ", 16);
        GlideUtils.normalUserHead(this, dataList.get(0).getAvatar(), iv_mine_head);

        //移除第一个机构，其余机构显示在列表中
        dataList.remove(0);
        // The first entry has just been removed from the caller's list itself, so the adapter gets
        // only the other organizations.
        ChangeJGAdapter adapter = new ChangeJGAdapter(this, dataList);
        rv_jigou_list.setLayoutManager(HanMoUtils.getCantScrollLineManager(this, true));
        rv_jigou_list.setAdapter(adapter);
        // A tap on a row reaches onCommentClick with that row's id and template.
        adapter.setOnCommentClickListener(this);
        tv_cancle.setOnClickListener(view -> bottomDialog.cancel());
        // The top row is the first entry from the list, so tapping it only closes the sheet.
        ll_per.setOnClickListener(view -> {
            bottomDialog.cancel();
        });
        bottomDialog.show();
    }

    /**
     * 获取机构主页详情
     */
    private void getUserHomeInfo() {
        // On success caches the fields the bridge methods need and sets up the header; initClear
        // runs afterwards even when data is null.
        TrainingApi.getInstAnce().getJiGouDeatil(BASE_SESSION, jigou_id, new RequestCallBack<JiGouDetailBean>(this) {
            @Override
            public void onSuccess(JiGouDetailBean bean) {
                super.onSuccess(bean);
                if (null != bean.getData()) {
                    JiGouDetailBean.DataEnteny data = bean.getData();
                    avatar = data.getAvatar();
                    description = data.getDescription();
                    name = data.getName();
                    huanxinUsername = data.getHuanxinUsername();
                    int isJoin = data.getIsJoin();
                    // Members see the default control with an icon that matches the server flag.
                    // For non-members it is hidden and isDefault keeps its previous value.
                    if (isJoin == 1) {
                        ll_home.setVisibility(View.VISIBLE);
                        isDefault = data.getIsDefault();
                        if (data.getIsDefault() == 1) {
                          iv_set_home.setImageResource(R.drawable.hm_jg_sel_home);
                        } else {
                          iv_set_home.setImageResource(R.drawable.hm_jg_nosel_home);
                        }
                    } else {
                        ll_home.setVisibility(View.GONE);
                    }
                    // Switching needs membership and at least two organizations: a count of 2
                    // shows the control, 1 hides it.
                    if (isJoin == 1 && data.getJoinOrganizationCount() > 1) {
                        ll_change.setVisibility(View.VISIBLE);
                    } else {
                        ll_change.setVisibility(View.GONE);
                    }
                }
                initClear();
            }
        });
    }

    /**
     * Shows the two hint images only the first time. The preference is written at once, so they
     * never show again even if the activity closes within the 3000 ms before they hide.
     */
    private void initClear() {
        if (!PreferencesUtils.getBoolean(this, "isShowJGHOME", false)) {
            iv_change_image.setVisibility(View.VISIBLE);
            iv_home_image.setVisibility(View.VISIBLE);
            PreferencesUtils.putBoolean(this, "isShowJGHOME", true);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    iv_home_image.setVisibility(View.GONE);
                    iv_change_image.setVisibility(View.GONE);
                }
            }, 3000);
        }
    }

    @Override
    public void onCommentClick(String id, String template) {
        if (null != bottomDialog) {
            bottomDialog.cancel();
        }
        jigou_id = id;
        showSnackBar("切换成功");
        JumpToNewActivity.goJiGouHome(this, id, template);
        finish();
    }

    /**
     * Each method receives one string from page script; several ignore it, and the item methods
     * parse it as an id.
     */
    private class JsInterface {
        private Context mContext;

        public JsInterface(Context context) {
            mContext = context;
        }

        /**
         * 返回上一页
         */
        @JavascriptInterface
        public void goBack(String data) {
            // Finishes this activity class through AppManagerUtil, which is how the page's back
            // control leaves.
            AppManagerUtil.getAppManager().finishActivity(JiGouHomeWebActivity.class);
        }

        @JavascriptInterface
        public void share(String data) {
            // The share payload is the id followed by type 2901 and the template code, with the
            // cached name, description and avatar.
            bottomDialog(JiGouHomeWebActivity.this, jigou_id + "&type=2901&tem_code=" + template, name, description, avatar);
        }


        @JavascriptInterface
        public void follwList(String data) {
            // currentItem 0 opens the follow list and 1 in FansList opens the fans list, both for
            // this organization as subject type 2901.
            startActivity(new Intent(JiGouHomeWebActivity.this, MineFollowActivity.class).putExtra("currentItem", 0).putExtra("user_id", jigou_id).putExtra("subject_type", 2901));
        }

        @JavascriptInterface
        public void FansList(String data) {
            startActivity(new Intent(JiGouHomeWebActivity.this, MineFollowActivity.class).putExtra("currentItem", 1).putExtra("user_id", jigou_id).putExtra("subject_type", 2901));
        }

        /**
         * 累计阅读量(viewCount)
         */
        @JavascriptInterface
        public void viewCount(String data) {
            // data is the count text sent by the page, shown next to the label in an image dialog.
            ImageTextDialog(JiGouHomeWebActivity.this, name, "累计阅读量为", data, R.drawable.jg_ydl);

        }

        @JavascriptInterface
        public void releaseCount(String data) {
            ImageTextDialog(JiGouHomeWebActivity.this, name, "累计发布量为", data, R.drawable.jg_fbl);

        }

        @JavascriptInterface
        public void sixin(String data) {
            // isLogin returns false when the user is not logged in, and the method stops there.
            if (!isLogin(JiGouHomeWebActivity.this)) return;
            if (!StringUtils.isEmpty(huanxinUsername)) {
                // The contact is saved first so the chat screen can show the organization's name
                // and avatar.
                EaseUser user = new EaseUser(huanxinUsername);
                user.setAvatar(avatar);
                user.setNickname(name);
                DemoHelper.getInstance().saveContact(user);
                startActivity(new Intent(JiGouHomeWebActivity.this, ChatActivity.class).putExtra("userId", huanxinUsername));
            }
        }

        @JavascriptInterface
        public void desction(String data) {
            startActivity(new Intent(JiGouHomeWebActivity.this, JiGouJieShaoActivity.class).putExtra("userId", jigou_id));
        }

        @JavascriptInterface
        public void userList(String data) {
            // The list screen picks its content from type: 100 here, and 101 to 105 in the next
            // five methods.
            startActivity(new Intent(JiGouHomeWebActivity.this, JiGouDataListActivity.class).putExtra("type", 100).putExtra("jigouId", jigou_id));
        }

        @JavascriptInterface
        public void gongGaoList(String data) {
            startActivity(new Intent(JiGouHomeWebActivity.this, JiGouDataListActivity.class).putExtra("type", 101).putExtra("jigouId", jigou_id));
        }

        @JavascriptInterface
        public void newSList(String data) {
            startActivity(new Intent(JiGouHomeWebActivity.this, JiGouDataListActivity.class).putExtra("type", 102).putExtra("jigouId", jigou_id));
        }

        @JavascriptInterface
        public void zhanLanList(String data) {
            startActivity(new Intent(JiGouHomeWebActivity.this, JiGouDataListActivity.class).putExtra("type", 103).putExtra("jigouId", jigou_id));
        }

        @JavascriptInterface
        public void dongTaiList(String data) {
            startActivity(new Intent(JiGouHomeWebActivity.this, JiGouDataListActivity.class).putExtra("type", 104).putExtra("jigouId", jigou_id));
        }

        @JavascriptInterface
        public void perXunList(String data) {
            startActivity(new Intent(JiGouHomeWebActivity.this, JiGouDataListActivity.class).putExtra("type", 105).putExtra("jigouId", jigou_id));
        }

        @JavascriptInterface
        public void userItem(String data) {
            // data is "userId,type", e.g. "57,1" opens user 57 and "57,0" opens nothing. Input
            // without a comma throws ArrayIndexOutOfBoundsException.
            String[] split_data_userId = data.split(",");
            String userId = split_data_userId[0];
            String type = split_data_userId[1];
            //跳转个人详情
            if (!type.equals("0")) {
                startActivity(new Intent(JiGouHomeWebActivity.this, UserHomeActivity.class).putExtra("user_id", userId));
            }
        }

        @JavascriptInterface
        public void gongGaoItem(String data) {
            startActivity(new Intent(JiGouHomeWebActivity.this, JGGongGaoDetailActivity.class).putExtra("dataId", data));
        }

        @JavascriptInterface
        public void newSItem(String data) {
            // data must be a decimal id; text that is not a number throws NumberFormatException
            // before any screen opens.
            startActivity(new Intent(JiGouHomeWebActivity.this, NewsGameDetialsActivity.class).putExtra("NEWSINFO_ID", Integer.parseInt(data)));
        }

        @JavascriptInterface
        public void zhanLanItem(String data) {
            startActivity(new Intent(JiGouHomeWebActivity.this, ExDetialsActivity.class).putExtra(ExDetialsActivity.EX_ID, Integer.parseInt(data)));
        }

        @JavascriptInterface
        public void dongTaiItem(String data) {
            startActivity(new Intent(JiGouHomeWebActivity.this, JGDongTaiDetialsActivity.class).putExtra("NEWSINFO_ID", Integer.parseInt(data)));
        }

        @JavascriptInterface
        public void addJG(String data) {
            // Set before the join screen starts so that coming back reloads the page to show the
            // new membership.
            isAdd = true;
            startActivity(new Intent(JiGouHomeWebActivity.this, JGJoinSelActivity.class).putExtra("userId", jigou_id));
        }

        @JavascriptInterface
        public void gotoLogin(String data) {
            // Set before the login check, so the page reloads on resume even when the user was
            // already logged in.
            isAdd = true;
            if (!isLogin(JiGouHomeWebActivity.this)) return;
        }

        @JavascriptInterface
        public void perXunItem(String data) {
            // data is "dataId,modeId", e.g. "12,3" opens item 12 in mode 3. Both parts are split
            // before the login check, and a part that is not a number makes parseInt throw.
            String[] dataIdModeId = data.split(",");
            String dataId = dataIdModeId[0];
            String modeId = dataIdModeId[1];
            if (!isLogin(JiGouHomeWebActivity.this)) return;
            startActivity(new Intent(JiGouHomeWebActivity.this, StudyDetailActivity.class).putExtra("data_id", Integer.parseInt(dataId)).putExtra("type", 1).putExtra("mode", Integer.parseInt(modeId)));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared first so each join or login flow triggers exactly one reload.
        if (isAdd) {
            isAdd = false;
            wv_newsdetial.reload();
        }
    }
}
