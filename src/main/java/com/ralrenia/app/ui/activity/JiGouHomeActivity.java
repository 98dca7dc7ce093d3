/*
 * Shows the home page of one organization, whose id arrives in the "jigou_id" extra and is kept in
 * userId. Each resume, pull-to-refresh and successful leave fetches the organization detail,
 * refills the parallel tab-title and fragment lists from the server's module list, rebuilds the
 * pager and both tab strips, and sets the header, follow, join and default-home controls. A scroll
 * listener fades the title bar from clear to opaque grey as the page nears the tab strip, then
 * shows a pinned copy of the tabs. Clicks lead to confirmation dialogs and API calls, and picking
 * another organization in the switch dialog opens its page and closes this one.
 */
package com.ralrenia.app.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.adapter.ChangeJGAdapter;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.ui.base.BaseFragment;
import com.ralrenia.app.ui.fragment.ArtistItemNewFragment;
import com.ralrenia.app.ui.fragment.JGDongTaiNewFragment;
import com.ralrenia.app.ui.fragment.JGGongGaoNewFragment;
import com.ralrenia.app.ui.fragment.NewsListnewFragment;
import com.ralrenia.app.ui.fragment.StudyNewFragment;
import com.ralrenia.app.ui.fragment.ZhanLanNewFragment;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.JumpToNewActivity;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.utils.LogUtil;
import com.ralrenia.app.utils.PreferencesUtils;
import com.ralrenia.app.utils.StringNumToWan;
import com.ralrenia.app.utils.StringUtils;
import com.ralrenia.app.utils.TextViewUtils;
import com.ralrenia.app.view.AutoHeightViewPager;
import com.ralrenia.app.view.ScrollViewExtend;
import com.hyphenate.chatuidemo.DemoHelper;
import com.hyphenate.chatuidemo.ui.ChatActivity;
import com.hyphenate.easeui.domain.EaseUser;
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
import com.telvalio.base.been.ChangeJGListBean;
import com.telvalio.base.been.DataBean;
import com.telvalio.base.been.JiGouDetailBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 机构主页
 */
@ContentView(R.layout.activity_jigou_home)
public class JiGouHomeActivity extends BaseActivity implements ChangeJGAdapter.OnCommentClickListener {
    @ViewInject(R.id.root_base_ll)
    private LinearLayout root_base_ll;
    @ViewInject(R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.iv_base_right_share_black)
    private ImageView iv_base_right_share_black;
    @ViewInject(R.id.ll_hua)
    private LinearLayout ll_hua;
    @ViewInject(R.id.ll_tab)
    private LinearLayout ll_tab;
    @ViewInject(R.id.base_tablayout)
    private XTabLayout base_tablayout;
    @ViewInject(R.id.base_viewpager)
    private AutoHeightViewPager base_viewpager;
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    @ViewInject(R.id.tv_guanzhu)
    private TextView tv_guanzhu;
    @ViewInject(R.id.tv_fensi)
    private TextView tv_fensi;
    @ViewInject(R.id.tv_type)
    private TextView tv_type;//机构类型
    @ViewInject(R.id.tv_fabu)
    private TextView tv_fabu;//发布量
    @ViewInject(R.id.tv_guanzhu_button)
    private TextView tv_guanzhu_button;//关注按钮
    @ViewInject(R.id.iv_guanzhu)
    private ImageView iv_guanzhu;//关注图标
    @ViewInject(R.id.ll_guanzhu)
    private LinearLayout ll_guanzhu;//关注按钮
    @ViewInject(R.id.tv_jieshao_detail)
    private TextView tv_jieshao_detail;//机构介绍
    @ViewInject(R.id.tv_sixin)
    private TextView tv_sixin;//私信
    @ViewInject(R.id.tv_jiaru)
    private TextView tv_jiaru;//加入
    @ViewInject(R.id.iv_jiaru)
    private ImageView iv_jiaru;//加入图标
    @ViewInject(R.id.ll_jiaru)
    private LinearLayout ll_jiaru;//加入按钮
    @ViewInject(R.id.civ_touxiang)
    private ImageView civ_touxiang;//头像
    @ViewInject(R.id.tv_name)
    private TextView tv_name;//名字
    @ViewInject(R.id.tv_yuedu)
    private TextView tv_yuedu;//阅读量
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.sve_root)
    private ScrollViewExtend sve_root;
    @ViewInject(R.id.iv_set_home)
    private ImageView iv_set_home;//设为首页
    @ViewInject(R.id.iv_change_jg)
    private ImageView iv_change_jg;
    /**
     * Parallel lists: entry i of each describes pager page i. They are cleared and refilled
     * together in getUserHomeInfo, and FollowAdapter reads both, so they must stay the same
     * length.
     */
    private List<String> list_tab = new ArrayList<>();
    private List<BaseFragment> list_fragment = new ArrayList<>();
    /**
     * Holds the switch-organization dialog built in dialogChange so onCommentClick can close it.
     */
    private Dialog bottomDialog;
    /**
     * Second tab strip inside ll_tab, shown only once the page is scrolled past the main strip;
     * both strips drive the same pager.
     */
    @ViewInject(R.id.base_tablayout_too)
    private XTabLayout base_tablayout_too;
    @ViewInject(R.id.iv_change_image)
    private ImageView iv_change_image;
    @ViewInject(R.id.iv_home_image)
    private ImageView iv_home_image;
    @ViewInject(R.id.iv_search)
    private ImageView iv_search;
    @ViewInject(R.id.ll_home)
    private LinearLayout ll_home;
    //false 普通用户身份进入。反之是艺术家身份进入
    private boolean isArtist = false;
    /**
     * Index of the selected page, kept across rebuilds and used to route load-more; initViewpager
     * resets it to 0 when the new tab list is too short for it.
     */
    private int currentItem = 0;
    /**
     * Scroll offset at which the tab strip reaches the title bar, computed in getViewY and used as
     * the fade distance in setScrollChange.
     */
    private int viewTabY = 0;//标签到顶部的距离
    /**
     * A value of 1 makes the join button show "审核中..." instead of sending another request.
     */
    private int applicationStatus = 0;//加入申请状态，1为审核中
    /**
     * Mirrors the server's default-home flag; getEvent reads it to choose between setting and
     * cancelling, and the API callbacks update it.
     */
    private int isDefault = 0;//是否是默认首页
    @ViewInject(R.id.ll_change)
    private LinearLayout ll_change;//切换/机构按钮
    /**
     * userId holds the organization's id, not the signed-in user's. avatar stays empty until the
     * detail loads, and the share click does nothing while it is empty.
     */
    private String userId = "", avatar = "";
    private String huanxinUsername = "";//机构环信用户名

    static {
        //设置全局默认配置（优先级最低，会被其他设置覆盖）
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context);//指定为经典Header
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @ViewInject fields and the @Event click handler. Every view access below
        // depends on this running first.
        x.view().inject(this);
        ImmersionBar.with(this).init();
        stopMusic();//播放暂停
        tv_center_title.setText("机构主页");
        // The title bar and the header are both pushed down by the status bar height so they sit
        // below the immersive status bar set up just above.
        root_base_ll.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        refreshLayout.setHeaderHeight(BaseDate.getStatebarHeight() + 20);
        iv_base_right_share_black.setVisibility(View.VISIBLE);
        // Posted so it runs after the first layout pass; before that, getHeight returns 0 and the
        // tab offset would be wrong.
        root_base_ll.post(new Runnable() {
            @Override
            public void run() {
                // Stores the measured title-bar height in a static field on Constant, which
                // getViewY reads.
                Constant.GAME_BAR_HEIGH = root_base_ll.getHeight();//标题栏高度
                getViewY();//获取标签栏到父布局顶部的距离
            }
        });

        // Only the id is read here. The first detail request is sent from onResume, which runs
        // after onCreate.
        userId = getIntent().getStringExtra("jigou_id");
        initRefrash();
    }

    /**
     * 获取用户的机构列表
     */
    private void getChangeOrgan() {
        // Lists the organizations available for switching. The dialog opens only with two or more
        // entries, because dialogChange treats the first entry as the current organization and
        // lists the rest. With one entry nothing is shown.
        TrainingApi.getInstAnce().getOrganList(BASE_SESSION, userId, new RequestCallBack<ChangeJGListBean>() {
            @Override
            public void onSuccess(ChangeJGListBean result) {
                super.onSuccess(result);
                if (result.getData() != null) {
                    List<ChangeJGListBean.DataList> dataList = result.getData().getDataList();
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
     * 下拉刷新
     */
    private void initRefrash() {
        // Pull-to-refresh reloads the whole page, and getUserHomeInfo ends the refresh animation
        // when the response arrives.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getUserHomeInfo();
            }
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more is handled by whichever fragment is on the selected page. That
                // fragment receives the layout and is responsible for ending the load.
                list_fragment.get(currentItem).activityOnLoadMore(refreshLayout);
            }
        });
    }

    /**
     * 获取tab标签到父布局顶部的距离，
     */
    private void getViewY() {
        // The listener is never removed, so every layout pass recomputes viewTabY and installs a
        // fresh scroll listener. The offset therefore follows any change in the header height.
        ll_hua.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Header height, minus the title bar, plus the status bar. Example: header 900,
                // bar 150, status bar 60 gives 810.
                viewTabY = ll_hua.getHeight() - Constant.GAME_BAR_HEIGH + BaseDate.getStatebarHeight();
                setScrollChange();
            }
        });


    }

    /**
     * 设置滑动渐变色带
     */
    private void setScrollChange() {
        sve_root.setScrollViewListener(new ScrollViewExtend.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // jueduiY is the distance still left before the tabs reach the bar. bit is that
                // distance as a fraction of viewTabY, and alpha is 255 × (1 − bit), multiplied by
                // 4 so the bar turns opaque after a quarter of the distance, then capped at 255.
                // Example: viewTabY 800, scrollY 100 gives bit 0.875, alpha 31.875, tco 127.5, so
                // argb is 127.
                float totle = 255;//透明度最大值
                int jueduiY = viewTabY - scrollY;
                if (jueduiY > 0) {
                    float bit = ((float) jueduiY) / viewTabY;
                    float unscaledAlpha = Math.abs(totle - totle * bit);
                    float tco = unscaledAlpha * 4;
                    int argb = 0;
                    int bit1 = 247;
                    int bit2 = 247;
                    int bit3 = 247;

                    if (tco > totle) {
                        argb = (int) (totle);
                    } else {
                        argb = (int) (tco);
                    }
                    // At 70 or more the bar is light enough for dark status icons and a dark
                    // title. Below that, both turn white. With viewTabY 800 and scrollY 10, tco is
                    // 12.75, so argb 12 keeps them white.
                    if (argb >= 70) {
                        ImmersionBar.with(JiGouHomeActivity.this)
                                .statusBarDarkFont(true)   // 状态栏字体是深色，不写默认为亮色
                                .init();
                        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
                    } else {
                        ImmersionBar.with(JiGouHomeActivity.this)
                                .statusBarDarkFont(false)
                                .init();
                        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_ffffff));
                    }
                    root_base_ll.setBackgroundColor(Color.argb(argb, bit1, bit2, bit3));
                } else {
                    root_base_ll.setBackgroundColor(Color.argb(255, 247, 247, 247));
                    ImmersionBar.with(JiGouHomeActivity.this)
                            .statusBarDarkFont(true)   // 状态栏字体是深色，不写默认为亮色
                            .init();
                    tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
                }
                if (jueduiY <= 0) {
                    ll_tab.setVisibility(View.VISIBLE);
                } else {
                    ll_tab.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Clicks on the listed views are routed here by the injection in onCreate. Listed ids without
     * a matching case fall to default and do nothing.
     */
    @Event(value = {R.id.ib_left, R.id.tv_sixin, R.id.iv_change_jg,R.id.ll_fabu,R.id.ll_yuedu,
             R.id.tv_jieshao,
            R.id.ll_guanzhu, R.id.ll_jiaru, R.id.tv_guanzhu_text, R.id.tv_fensi_text, R.id.rl_base_right,
            R.id.tv_jieshao_detail,
            R.id.iv_search, R.id.iv_set_home, 2131298331
    })
    private void getEvent(View v) {
        switch (v.getId()) {
            case R.id.iv_set_home:
                // The flag loaded from the detail decides which confirmation to show. Only a
                // successful API response then changes the flag and the icon.
                if (isDefault == 1) {
                    //取消默认启动
                    dialog(JiGouHomeActivity.this, "您确定要取消默认启动当前机构吗？", view -> {
                        dialogCancel();
                        cancelDefaultOrgan();
                    });
                } else {
                    dialog(JiGouHomeActivity.this, "确定将当前机构设为默认启动项吗？确定后，再次登录示例App将打开本机构的首页", view -> {
                        dialogCancel();
                        setDefaultOrgan();
                    });
                }

                break;
            case R.id.iv_search:
                // The flag extra is passed as 0 from this page.
                startActivity(new Intent(this, SeachJiGouUserActivity.class).putExtra("jigouId",userId).putExtra("flag",0));
                break;
            case R.id.ib_left:
                onBackPressed();
                break;
            case R.id.tv_jieshao:
                startActivity(new Intent(this, JiGouJieShaoActivity.class).putExtra("userId", userId));
                break;
            case R.id.iv_change_jg:
                getChangeOrgan();
                break;
            case R.id.tv_sixin:
                if (!isLogin(JiGouHomeActivity.this)) {
                    return;
                }
                //私信机构的环信账号
                if (!StringUtils.isEmpty(huanxinUsername)) {
                    EaseUser easeUser = new EaseUser(huanxinUsername);
                    easeUser.setAvatar(avatar);
                    easeUser.setNickname(tv_name.getText().toString());
                    DemoHelper.getInstance().saveContact(easeUser);
                    startActivity(new Intent(this, ChatActivity.class).putExtra("userId", huanxinUsername));
                }
                break;
            case R.id.rl_base_right:
                // Sharing waits until the detail has supplied an avatar. The shared id has
                // "&type=2901" appended, the same 2901 code this class uses for the organization
                // role.
                if (!StringUtils.isEmpty(avatar)) {
                    bottomDialog(this, userId + "&type=2901", tv_name.getText().toString().trim(), tv_jieshao_detail.getText().toString(), avatar);
                }

                break;
            case R.id.ll_jiaru:
                if (!isLogin(JiGouHomeActivity.this)) {
                    return;
                }
                // The button text, set by HanMoUtils.JGHomeJoin from isJoin, decides the action:
                // "加入" means not yet joined. Artists, meaning user type 2 or existing members,
                // apply directly; other users go to a selection screen first. Any other text asks
                // to confirm leaving.
                if (tv_jiaru.getText().toString().trim().equals("加入")) {
                    if (applicationStatus == 1) {
                        showSnackBar("审核中...");
                        return;
                    }
                    if (isArtist) {
                        joinJG();
                    } else {
                        startActivity(new Intent(this, JGJoinSelActivity.class).putExtra("userId", userId));
                    }
                } else {
                    dialog(JiGouHomeActivity.this, "您确定要退出机构吗?\n退出机构将不再享受机构福利及权益", view -> {
                        exitJG();
                        dialogCancel();
                    });
                }
                break;
            case R.id.ll_guanzhu:
                if (!isLogin(JiGouHomeActivity.this)) {
                    return;
                }
                // Following needs no confirmation, but unfollowing does. Both go through the
                // inherited initFriendJiGouNew.
                if (tv_guanzhu_button.getText().toString().equals("关注")) {
                    initFriendJiGouNew(userId, true);
                } else {
                    guanZhuDialogDialog(JiGouHomeActivity.this, view -> {
                        photoDialogCancel();
                        initFriendJiGouNew(userId, false);
                    });
                }
                break;
            case R.id.tv_guanzhu_text:
                // The currentItem extra is 0 here and 1 in the fans case below, with subject type
                // 2901 in both.
                startActivity(new Intent(this, MineFollowActivity.class).putExtra("currentItem", 0).putExtra("user_id", userId).putExtra("subject_type", 2901));
                break;
            case R.id.tv_fensi_text:
                startActivity(new Intent(this, MineFollowActivity.class).putExtra("currentItem", 1).putExtra("user_id", userId).putExtra("subject_type", 2901));
                break;
            case R.id.ll_fabu:
                // Empty text means the detail has not loaded yet, so no dialog is shown.
                String fabu = tv_fabu.getText().toString();
                if (StringUtils.isEmpty(fabu)) {
                    return;
                }
                ImageTextDialog(JiGouHomeActivity.this, tv_name.getText().toString(), "累计发布量为", fabu, R.drawable.jg_fbl);
                break;
            case R.id.ll_yuedu:
                String yuedu = tv_yuedu.getText().toString();
                if (StringUtils.isEmpty(yuedu)) {
                    return;
                }
                ImageTextDialog(JiGouHomeActivity.this, tv_name.getText().toString(), "累计阅读量为", yuedu, R.drawable.jg_ydl);
                break;
            default:
                break;
        }
    }

    /**
     * 设为默认
     */
    private void setDefaultOrgan() {
        // The server message is shown whatever the outcome. Only status "200" marks this
        // organization as default and switches the icon.
        TrainingApi.getInstAnce().setDefaultOrgan(BASE_SESSION, userId, new RequestCallBack<DataBean>() {
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
                showSnackBar(result.getMessage());
                if (result.getStatusCode().equals("200")) {
                    isDefault = 1;
                    iv_set_home.setImageResource(R.drawable.hm_jg_sel_home);
                }
            }
        });
    }

    /**
     * 取消设为默认
     */
    private void cancelDefaultOrgan() {
        // Sends no organization id, only the session.
        TrainingApi.getInstAnce().cancelDefaultOrgan(BASE_SESSION, new RequestCallBack<DataBean>() {
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
                showSnackBar(result.getMessage());
                if (result.getStatusCode().equals("200")) {
                    isDefault = 0;
                    iv_set_home.setImageResource(R.drawable.hm_jg_nosel_home);
                }
            }
        });
    }

    /**
     * 退出机构
     */
    private void exitJG() {
        // After a successful leave, the whole page reloads so the buttons and tabs reflect the new
        // membership.
        TrainingApi.getInstAnce().exitJG(BASE_SESSION, userId, new RequestCallBack<DataBean>() {
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
                showSnackBar(result.getMessage());
                if (result.getStatusCode().equals("200")) {
                    getUserHomeInfo();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

    /**
     * 申请加入机构
     */
    private void joinJG() {
        // Only the server message is shown. Button state is refreshed by the next detail load, for
        // example on resume.
        TrainingApi.getInstAnce().shenqingJoinJG(BASE_SESSION, userId, new RequestCallBack<DataBean>() {
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
                showSnackBar(result.getMessage());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

    /**
     * Toggles from the current button text: "关注" switches to the followed look and sets both
     * static flags on Constant to 1. Otherwise both are set to 0 and the button shows the
     * unfollowed look.
     */
    @Override
    public void refershData() {
        if (tv_guanzhu_button.getText().toString().equals("关注")) {
            Constant.GUANZHU_TYPE = 1;
            Constant.FROME_JIGOU = 1;
            HanMoUtils.followUserHomeDanSe(JiGouHomeActivity.this, ll_guanzhu, tv_guanzhu_button, iv_guanzhu, true);
        } else {
            Constant.GUANZHU_TYPE = 0;
            Constant.FROME_JIGOU = 0;
            HanMoUtils.followUserHomeDanSe(JiGouHomeActivity.this, ll_guanzhu, tv_guanzhu_button, iv_guanzhu, false);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * 这里要添加fragment
     */
    private void initFragment() {
        // The pager gets its adapter before the tab strips are bound to it.
        initViewpager();
        initTabLayout();
    }

    /**
     * 这里是viewpager里面的指示器，就是tab标签
     */
    private void initTabLayout() {
        // Existing tabs are removed only when the count differs from the new title list. Both
        // strips then get one blank tab per title and are bound to the same pager.
        if (list_tab.size() != base_tablayout.getTabCount()) {
            base_tablayout.removeAllTabs();
            base_tablayout_too.removeAllTabs();
        }
        for (int i = 0; i < list_tab.size(); i++) {
            base_tablayout.addTab(base_tablayout.newTab());
            base_tablayout_too.addTab(base_tablayout_too.newTab());
        }
        base_tablayout.setupWithViewPager(base_viewpager);
        base_tablayout.setTabGravity(XTabLayout.GRAVITY_FILL);
        base_tablayout_too.setupWithViewPager(base_viewpager);
        base_tablayout_too.setTabGravity(XTabLayout.GRAVITY_FILL);
    }

    /**
     * 下方的viewpager
     */
    private void initViewpager() {
        // Keeps the previous page selected after a reload when it still exists. For example, page
        // 3 followed by a reload that yields 2 tabs falls back to 0.
        if (list_tab.size() - 1 < currentItem) {
            currentItem = 0;
        }
        // A new adapter is created on every reload. The offscreen limit equals the tab count, so
        // all pages stay alive.
        FollowAdapter adapter = new FollowAdapter(getSupportFragmentManager());
        base_viewpager.setAdapter(adapter);
        base_viewpager.resetHeight(currentItem);
        base_viewpager.setOffscreenPageLimit(list_tab.size());
        base_viewpager.setCurrentItem(currentItem);
        base_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                LogUtil.e("position--" + i);
            }

            @Override
            public void onPageSelected(int position) {
                // The search button is visible only on the first page. Which module comes first
                // depends on the server's order.
                if (position == 0) {
                    iv_search.setVisibility(View.VISIBLE);
                } else {
                    iv_search.setVisibility(View.GONE);
                }
                base_viewpager.resetHeight(position);
                base_viewpager.setCurrentItem(position);
                // Recorded for load-more routing and for reselecting this page on the next
                // rebuild.
                currentItem = position;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

    }

    /**
     * Called by ChangeJGAdapter when an organization is picked in the switch dialog. The new page
     * is opened through JumpToNewActivity with the chosen template, and this one is finished.
     */
    @Override
    public void onCommentClick(String id, String template) {
        //关闭切换弹窗后跳转到所选机构主页
        if (bottomDialog != null) {
            bottomDialog.cancel();
        }
        userId = id;
        showSnackBar("切换成功");
        JumpToNewActivity.goJiGouHome(this, id, template);
        finish();
    }


    @Override
    protected void onResume() {
        // Reloads on each resume, so changes made on screens opened from here, such as joining or
        // following, show on return.
        super.onResume();
        refreshLayout.setFocusable(true);
        refreshLayout.setFocusableInTouchMode(true);
        refreshLayout.requestFocus();
        getUserHomeInfo();
    }

    /**
     * 首次进入时显示引导蒙层
     */
    private void initClear() {
        // The preference is set the first time the guide images appear, so they show once. A
        // main-thread Handler hides them after 3000 ms.
        boolean isShow = PreferencesUtils.getBoolean(this, "isShowJGHOME", false);
        if (!isShow) {
            iv_change_image.setVisibility(View.VISIBLE);
            iv_home_image.setVisibility(View.VISIBLE);
            PreferencesUtils.putBoolean(this, "isShowJGHOME", true);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    iv_home_image.setVisibility(View.GONE);
                    iv_change_image.setVisibility(View.GONE);
                }
            }, 3000);//3秒后执行Runnable中的run方法
        }
    }

    /**
     * 获取机构详情
     */
    private void getUserHomeInfo() {
        // Passing this activity to the callback gives it the context.
        TrainingApi.getInstAnce().getJiGouDeatil(BASE_SESSION, userId, new RequestCallBack<JiGouDetailBean>(this) {
            @Override
            public void onSuccess(JiGouDetailBean result) {
                super.onSuccess(result);
                // Ends whichever indicator is active after a 500 ms delay.
                refreshLayout.finishLoadMore(500);
                refreshLayout.finishRefresh(500);
                if (result.getData() != null) {
                    // Both lists are cleared before the module loop refills them.
                    list_tab.clear();
                    list_fragment.clear();
                    JiGouDetailBean.DataEnteny data = result.getData();
                    applicationStatus = data.getApplicationStatus();
                    huanxinUsername = data.getHuanxinUsername();
                    int userType = data.getUserType();//用户类型
                    int isOrganArtist = data.getIsOrganArtist();//当前是否为该机构的成员
                    // User type 2 or current membership counts as an artist, which lets the join
                    // click apply directly.
                    if (userType == 2 || isOrganArtist == 1) {
                        isArtist = true;
                    } else {
                        isArtist = false;
                    }
                    int isOwner = data.getIsOwner();//是否为该机构拥有人，1为是，0为否
                    int nowRoleType = data.getNowRoleType();//当前角色类型
                    int isSenerAdmin = data.getIsSenerAdmin();//是否为管理员，1为是，0为否
                    // Owners get no follow button; INVISIBLE keeps its space in the layout. With
                    // role 2901 the join button is hidden, with 2101 it is shown, and for any
                    // other role it keeps its previous visibility.
                    if (isOwner == 1) {//是拥有人
                        ll_guanzhu.setVisibility(View.INVISIBLE);
                        if (nowRoleType == 2901) {//是机构身份，则不显示加入按钮
                            ll_jiaru.setVisibility(View.GONE);
                        } else if (nowRoleType == 2101) {//是用户身份，则显示加入按钮
                            ll_jiaru.setVisibility(View.VISIBLE);
                        }
                    } else {//不是拥有人

                        // Non-owners see both buttons unless their current role is 2901, which
                        // hides join.
                        ll_guanzhu.setVisibility(View.VISIBLE);
                        ll_jiaru.setVisibility(View.VISIBLE);
                        if (nowRoleType == 2101) {//是用户身份，则显示加入按钮
                        } else if (nowRoleType == 2901) {//是机构身份，则不显示加入按钮
                            ll_jiaru.setVisibility(View.GONE);
                        }

                    }

                    int isJoin = data.getIsJoin();//是否加入机构，1为已加入，0为未加入，
                    // Only members see the default-home control. isDefault is updated only in this
                    // branch, so for non-members it keeps its previous value.
                    if (isJoin == 1) {//已加入机构
                        ll_home.setVisibility(View.VISIBLE);
                        isDefault = data.getIsDefault();//是否默认项,1为是，0为否
                        if (data.getIsDefault() == 1) {//为默认项
                            iv_set_home.setImageResource(R.drawable.hm_jg_sel_home);
                        } else {
                            //不是默认项
                            iv_set_home.setImageResource(R.drawable.hm_jg_nosel_home);

                        }
                        HanMoUtils.JGHomeJoin(JiGouHomeActivity.this, ll_jiaru, tv_jiaru, iv_jiaru, true);
                    } else {
                        //未加入机构
                        ll_home.setVisibility(View.GONE);
                        HanMoUtils.JGHomeJoin(JiGouHomeActivity.this, ll_jiaru, tv_jiaru, iv_jiaru, false);
                    }
                    // The switch button needs both membership and more than one joined
                    // organization.
                    if (isJoin == 1 && data.getJoinOrganizationCount() > 1) {
                        ll_change.setVisibility(View.VISIBLE);
                    } else {
                        ll_change.setVisibility(View.GONE);
                    }
                    List<JiGouDetailBean.ModeList> showModelList = data.getShowModelList();
                    if (!ListUtils.isEmpty(showModelList)) {
                        // Module ids "1" to "6" each map to a tab title and fragment, and other
                        // ids are skipped. The index passed to each fragment is its position in
                        // the server list, not its page: ids "1","9","3" give two pages, but the
                        // 动态 fragment receives 2 while it sits on page 1.
                        for (int i = 0; i < showModelList.size(); i++) {
                            JiGouDetailBean.ModeList modeList = showModelList.get(i);
                            if (modeList.getId().equals("1")) {//培训
                                list_tab.add("培训");
                                list_fragment.add(StudyNewFragment.getInstance(i, base_viewpager, userId, 12));
                            } else if (modeList.getId().equals("2")) {//知识
                                list_tab.add("知识");
                                list_fragment.add(NewsListnewFragment.getInstance(i, userId, base_viewpager));
                            } else if (modeList.getId().equals("3")) {//动态
                                list_tab.add("动态");
                                list_fragment.add(JGDongTaiNewFragment.getInstance(i, userId, base_viewpager, 13));
                            } else if (modeList.getId().equals("4")) {//展览
                                list_tab.add("展览");
                                list_fragment.add(ZhanLanNewFragment.getInstance(i, base_viewpager, userId, 7));
                            } else if (modeList.getId().equals("5")) {//公告
                                list_tab.add("公告");
                                list_fragment.add(JGGongGaoNewFragment.getInstance(i, userId, base_viewpager));
                            } else if (modeList.getId().equals("6")) {//成员
                                list_tab.add("成员");
                                list_fragment.add(ArtistItemNewFragment.getInstance(i, userId, base_viewpager));
                            }

                        }

                    }
                    // Rebuilds the pager and tabs from the freshly filled lists.
                    initFragment();
                    tv_type.setText(data.getTypeName());
                    // Storing the avatar enables the share click.
                    avatar = data.getAvatar();
                    GlideUtils.bigUserHead(JiGouHomeActivity.this, data.getAvatar(), civ_touxiang);
                    Drawable drawable = getResources().getDrawable(R.drawable.hm_jigou);
                    TextViewUtils.addDrawableInEnd(tv_name, JiGouHomeActivity.this, drawable, data.getName(), 16);
                    tv_jieshao_detail.setText(data.getDescription());
                    tv_guanzhu.setText(StringNumToWan.getNum(data.getFollow()));
                    tv_fensi.setText(StringNumToWan.getNum(data.getFans()));
                    tv_fabu.setText(StringNumToWan.getNum(data.getReleaseCount()));
                    tv_yuedu.setText(StringNumToWan.getNum(data.getViewCount()));
                    // 1 means already following, and anything else shows the unfollowed look.
                    int isFollow = data.getIsFollow();//是否关注，0未关注，1已关注
                    if (isFollow == 1) {//已经关注
                        HanMoUtils.followUserHomeDanSe(JiGouHomeActivity.this, ll_guanzhu, tv_guanzhu_button, iv_guanzhu, true);
                    } else {//未关注
                        HanMoUtils.followUserHomeDanSe(JiGouHomeActivity.this, ll_guanzhu, tv_guanzhu_button, iv_guanzhu, false);

                    }
                }
                // Runs after every successful response, even with no data, but shows the guide
                // only the first time.
                initClear();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 切换/机构
     */
    public void dialogChange(List<ChangeJGListBean.DataList> dataList) {
        // A new dialog is built on each call, sized to the full screen width and anchored to the
        // bottom.
        bottomDialog = new Dialog(JiGouHomeActivity.this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(JiGouHomeActivity.this).inflate(R.layout.dialog_from_bottom_change_jg, null);
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = JiGouHomeActivity.this.getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        TextView tvCancle = contentView.findViewById(R.id.tv_dialog_cancle);
        LinearLayout llPer = contentView.findViewById(R.id.ll_per);
        TextView tvMineName = contentView.findViewById(R.id.tv_mine_name);
        ImageView ivMineHead = contentView.findViewById(R.id.iv_mine_head);
        RecyclerView rvList = contentView.findViewById(R.id.rv_jigou_list);
        Drawable drawable = getResources().getDrawable(R.drawable.hm_jigou);
        // The first entry is shown as the current organization in the header row and then removed
        // from the caller's list, so the adapter lists only the others.
        TextViewUtils.addDrawableInEnd(tvMineName, JiGouHomeActivity.this, drawable, dataList.get(0).getName() + " ", 16);
        GlideUtils.normalUserHead(JiGouHomeActivity.this, dataList.get(0).getAvatar(), ivMineHead);
        //第一项为当前所在机构，列表中只显示其余机构
        dataList.remove(0);
        ChangeJGAdapter changeJGAdapter = new ChangeJGAdapter(JiGouHomeActivity.this, dataList);
        rvList.setLayoutManager(HanMoUtils.getCantScrollLineManager(JiGouHomeActivity.this, true));
        rvList.setAdapter(changeJGAdapter);
        // Picking an entry calls onCommentClick. Tapping cancel or the current-organization row
        // only closes the dialog.
        changeJGAdapter.setOnCommentClickListener(JiGouHomeActivity.this);
        tvCancle.setOnClickListener(v -> {
            bottomDialog.cancel();
        });
        llPer.setOnClickListener(v -> {
            bottomDialog.cancel();
        });
        bottomDialog.show();
    }

    /**
     * Pages come straight from list_fragment and titles from list_tab, so both lists must have
     * been filled together before the adapter is set.
     */
    private class FollowAdapter extends FragmentPagerAdapter {

        public FollowAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return list_fragment.get(i);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // If the FragmentManager already holds a fragment tagged for this position, for
            // example from an earlier adapter on the same pager, super returns that one rather
            // than calling getItem. Writing it back into the list keeps load-more aimed at the
            // fragment actually shown.
            BaseFragment fragment = (BaseFragment) super.instantiateItem(container, position);
            list_fragment.set(position, fragment);
            return fragment;
        }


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
