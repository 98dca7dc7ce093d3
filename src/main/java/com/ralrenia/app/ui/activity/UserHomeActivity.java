/*
 * Shows a user's home page: a header with avatar, name, code, follow and fan counts and partner
 * avatars, above a pager of content tabs chosen by the user's type. Each onResume and each
 * pull-to-refresh fetch the home info through TrainingApi. The success callback refills the header
 * every time, but builds the tab and fragment lists and the pager only on the first success,
 * guarded by is_first. Scrolling the root view fades the title bar using viewTabY, which is
 * measured again after each load, and load-more is forwarded to the fragment at currentItem, which
 * the page listener keeps in step with the pager.
 */
package com.ralrenia.app.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.ui.base.BaseFragment;
import com.ralrenia.app.ui.fragment.ArtistPersonDesFragment;
import com.ralrenia.app.ui.fragment.JGDongTaiNewFragment;
import com.ralrenia.app.ui.fragment.SheQuNewFragment;
import com.ralrenia.app.ui.fragment.StudyNewFragment;
import com.ralrenia.app.ui.fragment.ZhanLanNewFragment;
import com.ralrenia.app.ui.fragment.ZhanTingZuoPingNewFragment;
import com.ralrenia.app.ui.fragment.ZhuanFangNewFragment;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.utils.LogUtil;
import com.ralrenia.app.utils.StringNumToWan;
import com.ralrenia.app.utils.StringUtils;
import com.ralrenia.app.utils.UserTypeImageSetUtil;
import com.ralrenia.app.view.AutoHeightViewPager;
import com.ralrenia.app.view.PileLayout;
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
import com.telvalio.base.been.UserHomeInfoBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 艺术家个人中心主页
 */
@ContentView(R.layout.activity_user_home)
public class UserHomeActivity extends BaseActivity {
    /**
     * These view fields are filled by the xUtils injection in onCreate, and the code here touches
     * them only after that call.
     */
    @ViewInject(R.id.tv_fensi)
    private TextView tv_fensi;
    @ViewInject(R.id.iv_ysj_flag)
    private ImageView iv_ysj_flag;
    @ViewInject(R.id.tv_guanzhu)
    private TextView tv_guanzhu;
    /**
     * The label of this button is read back by the follow click and by refershData to decide
     * between follow and unfollow, so its text is the only follow state this class keeps.
     */
    @ViewInject(R.id.tv_guanzhu_button)
    private TextView tv_guanzhu_button;
    @ViewInject(R.id.iv_vip_flag)
    private ImageView iv_vip_flag;
    @ViewInject(R.id.ll_zhuanshu)
    private LinearLayout ll_zhuanshu;
    @ViewInject(R.id.civ_touxiang)
    private ImageView civ_touxiang;
    @ViewInject(R.id.tv_name)
    private TextView tv_name;
    @ViewInject(R.id.tv_zhuashuma)
    private TextView tv_zhuashuma;
    @ViewInject(R.id.tv_bianji)
    private TextView tv_bianji;
    @ViewInject(R.id.base_tablayout)
    private XTabLayout base_tablayout;
    @ViewInject(R.id.base_viewpager)
    private AutoHeightViewPager base_viewpager;
    @ViewInject(R.id.ll_guanzhu)
    private LinearLayout ll_guanzhu;
    @ViewInject(R.id.iv_base_right_share_black)
    private ImageView iv_base_right_share_black;
    @ViewInject(R.id.rl_base_right)
    private RelativeLayout rl_base_right;
    @ViewInject(R.id.iv_guanzhu)
    private ImageView iv_guanzhu;
    @ViewInject(R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(R.id.ll_tab)
    private LinearLayout ll_tab;
    @ViewInject(R.id.sve_root)
    private ScrollViewExtend sve_root;
    @ViewInject(R.id.root_base_ll)
    private LinearLayout root_base_ll;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    @ViewInject(R.id.tv_jieshao_detail)
    private TextView tv_jieshao_detail;
    @ViewInject(R.id.ll_jieshao)
    private LinearLayout ll_jieshao;
    /**
     * A second tab strip that initTabLayout binds to the same pager as base_tablayout, so both
     * strips follow the same page.
     */
    @ViewInject(R.id.base_tablayout_too)
    private XTabLayout base_tablayout_too;

    @ViewInject(R.id.tv_jigou)
    private TextView tv_jigou;
    @ViewInject(R.id.ll_jigou)
    private LinearLayout ll_jigou;
    @ViewInject(R.id.pile_layout)
    private PileLayout pile_layout;

    /**
     * Titles and fragments are parallel lists. The adapter takes its page count from list_fragment
     * and each title from list_tab by the same index, so every branch in getUserHomeInfo fills
     * both to the same size.
     */
    private List<String> list_tab = new ArrayList<>();
    private List<BaseFragment> list_fragment = new ArrayList<>();

    static {//设置全局的Header构建器
        // A static initializer runs once when the class is loaded and sets the process-wide
        // defaults. From then on, any SmartRefreshLayout that sets no header or footer of its own
        // gets the classic ones, not only the one on this screen.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context);//指定为经典Header
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    /**
     * Index of the selected page. The page listener updates it, and initViewpager resets it to 0
     * when it points past the tab list.
     */
    private int currentItem = 0;
    /**
     * Stays 0 until getViewY has run after the first successful load. Until then, the scroll
     * handler treats the bar as fully opaque.
     */
    private int viewTabY = 0;//tablayou距离顶部距离

    /**
     * getStringExtra returns null when the intent has no "user_id" extra, so this empty default is
     * replaced by null in that case.
     */
    private String userId = "";
    /**
     * Set only when the page belongs to the signed-in user. A value of "1" makes the edit click
     * show a waiting message instead of opening the artist info screen.
     */
    private String auditStatus = "";

    /**
     * Chat account name from the server. The private-message path opens a chat only when this is
     * non-empty.
     */
    private String huanxinUsername = "";
    private String avatar = "";

    /**
     * Guards the one-time tab and fragment setup. Later reloads, from onResume or a
     * pull-to-refresh, update only the header.
     */
    private boolean is_first = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        // Must run after setContentView and injection so the status bar settings apply to this
        // window. The scroll handler re-inits it later to switch the font color.
        ImmersionBar.with(this).init();
        stopMusic();
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        tv_center_title.setText("个人中心");


        // Both containers are pushed down by the status bar height because the immersive bar draws
        // the content under the status bar. The refresh header is also made taller by the same
        // amount plus 20.
        root_base_ll.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);//状态栏高度
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);//状态栏高度
        refreshLayout.setHeaderHeight(BaseDate.getStatebarHeight() + 20);
        iv_base_right_share_black.setVisibility(View.VISIBLE);

        // The height is read inside post because before the first layout pass getHeight returns 0.
        // The measured bar height is stored in the shared Constant.GAME_BAR_HEIGH.
        root_base_ll.post(new Runnable() {
            @Override
            public void run() {
                Constant.GAME_BAR_HEIGH = root_base_ll.getHeight();
            }
        });

        userId = getIntent().getStringExtra("user_id");

        // Long-pressing the code row copies the displayed code to the clipboard. Returning true
        // consumes the gesture, so no click fires after it.
        ll_zhuanshu.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(tv_zhuashuma.getText());
                showSnackBar("复制成功");
                return true;
            }
        });

        // Listeners are installed here, while the first data request is started from onResume,
        // which runs after onCreate.
        setScrollChange();
        initRefrash();
    }

    private void initRefrash() {
        // A pull-down repeats the same request as onResume. Both callbacks of that request end the
        // refresh animation.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getUserHomeInfo();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Before the first successful load, list_fragment is empty and currentItem is 0,
                // so this guard ends the footer animation. Without it, get(0) would throw.
                if (currentItem >= list_fragment.size()) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                // Load-more belongs to the visible tab, so the selected fragment receives the
                // layout and is left to finish the footer itself.
                list_fragment.get(currentItem).activityOnLoadMore(refreshLayout);
            }
        });
    }

    /**
     * 获取Tablayout距离顶部的距离
     */
    private void getViewY() {
        // Posted so the location is read after the layout pass. The header size can change after a
        // load, for example when ll_jigou is shown or hidden, so the position must be taken again
        // each time.
        base_tablayout.post(new Runnable() {
            @Override
            public void run() {
                int top_h = root_base_ll.getHeight();
                int[] location = new int[2];
                base_tablayout.getLocationOnScreen(location);// 获取viewn在屏幕中的位置（坐标起点左上角）
                int x = location[0];
                int y = location[1];

                // Screen y of the tab strip minus the title bar height is how far the page can
                // scroll before the tabs reach the bottom of the bar. For example, tabs at 900
                // with a 200 bar give 700.
                viewTabY = y - top_h;//tablayou距离顶部距离
            }
        });
    }

    private void setScrollChange() {
        sve_root.setScrollViewListener(new ScrollViewExtend.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // old_y is the remaining distance between the tab strip and the title bar at this
                // scroll offset.
                int old_y = viewTabY - scrollY;//old_y>0 按距离渐变透明度，否则不透明

                //根据与top距离设置透明度
                if (old_y > 0) {
                    // The fraction of that distance still left: 1 at the top of the page, falling
                    // toward 0 as the tabs approach the bar.
                    float top_bar_tran = (float) old_y / viewTabY;
                    float color_trans = 255 - (top_bar_tran * 255);

                    // The alpha is multiplied by 4 and then capped at 255. With viewTabY 400,
                    // scrollY 50 gives a fraction of 0.875, color_trans 31.875 and an alpha of
                    // 127.5. Scrolling 100 or more (a quarter of the distance) gives 255.
                    float trs = Math.abs(color_trans) * 4.0f;

                    trs = trs > 255 ? 255 : trs;
                    // At an alpha of 70 or more the bar is light enough that dark status bar icons
                    // are used; below that the icons stay light over the header image.
                    // ImmersionBar is re-initialised on every scroll event.
                    if (trs >= 70) {
                        ImmersionBar.with(UserHomeActivity.this)
                                .statusBarDarkFont(true)
                                .init();
                    } else {
                        ImmersionBar.with(UserHomeActivity.this)
                                .statusBarDarkFont(false)
                                .init();
                    }
                    // The title bar is white, and only its alpha changes with scroll. At scrollY 0
                    // the alpha is 0, so the bar is fully transparent.
                    root_base_ll.setBackgroundColor(Color.argb((int) trs, 255, 255, 255));
                } else {
                    // Once the tabs reach or pass the bar, including while viewTabY is still 0,
                    // the bar is solid white with dark icons.
                    root_base_ll.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    ImmersionBar.with(UserHomeActivity.this)
                            .statusBarDarkFont(true)
                            .init();
                }

                // ll_tab is shown only when the tab strip has reached the bar, the same condition
                // as the opaque branch above.
                if (old_y <= 0) {
                    ll_tab.setVisibility(View.VISIBLE);
                } else {
                    ll_tab.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * xUtils routes clicks on all listed ids to this one method, which branches on the view id.
     */
    @Event({R.id.ib_left, R.id.ll_guanzhu, R.id.rl_base_right, R.id.tv_bianji, R.id.tv_fensi, R.id.tv_fensi_text, R.id.tv_guanzhu, R.id.tv_guanzhu_text, R.id.tv_jieshao, R.id.ll_jigou})
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.ll_jigou://机构
                startActivity(new Intent(this, JiGouListActivity.class)
                        .putExtra("user_id", userId)
                        .putExtra("FRAGMENT_TYPE", 1)
                );
                break;
            case R.id.ib_left:
                onBackPressed();
                break;
            case R.id.ll_guanzhu:
                // isLogin handles the not-signed-in case itself; the click is simply dropped here.
                if (!isLogin(this))
                    return;
                // The action is chosen from the button label. When it reads "关注" a follow is
                // requested (true), otherwise an unfollow (false).
                if (tv_guanzhu_button.getText().toString().equals("关注")) {                       //关注
                    initFriendNew(userId, true);
                } else {
                    initFriendNew(userId, false);
                }
                break;
            case R.id.tv_fensi:
            // Both the fan count and its caption open the same list screen. currentItem 1 selects
            // the fans page and 0 the following page, and both pass the same subject_type 2101
            // used in the share link.
            case R.id.tv_fensi_text:                //粉丝列表
                startActivity(new Intent(this, MineFollowActivity.class)
                        .putExtra("currentItem", 1)
                        .putExtra("user_id", userId)
                        .putExtra("subject_type", 2101)
                );
                break;
            case R.id.tv_guanzhu:
            case R.id.tv_guanzhu_text:              //关注列表
                startActivity(new Intent(this, MineFollowActivity.class)
                        .putExtra("currentItem", 0)
                        .putExtra("user_id", userId)
                        .putExtra("subject_type", 2101)
                );
                break;
            case R.id.rl_base_right:        //分享
                // avatar is empty until a successful load has set it, so sharing is ignored before
                // data arrives. The link parameter appends the user id and type 2101.
                if (!StringUtils.isEmpty(avatar))
                    bottomDialog(this, userId + "&type=2101",
                            tv_name.getText().toString().trim(),
                            tv_jieshao_detail.getText().toString(),
                            avatar);
                break;
            case R.id.tv_jieshao:
                String jieshao = tv_jieshao_detail.getText().toString().trim();
                String name = tv_name.getText().toString().trim();
                // Only an empty intro is replaced with "", so the next screen receives text rather
                // than a blank value.
                if (StringUtils.isEmpty(jieshao))
                    jieshao = "";
                startActivity(new Intent(this, UserInfoJieShaoActivity.class)
                        .putExtra("tv_jieshao_detail", jieshao)
                        .putExtra("tv_name", name)
                );
                break;
            //私信    编辑
            case R.id.tv_bianji:
                if (!isLogin(this))
                    return;
                // One button serves two roles. The label set in getUserHomeInfo is "编辑" (edit) for
                // the owner and "私信" (private message) for others.
                if (!tv_bianji.getText().toString().trim().equals("私信")) {
                    // The artist badge being visible marks an artist or organization account. Such
                    // accounts edit through the artist info screen, and others through the
                    // personal info screen opened with UPDATE.
                    if (iv_ysj_flag.getVisibility() == View.VISIBLE) {
                        // auditStatus is assigned only for the owner, and this branch is only
                        // reached from the edit label.
                        if (auditStatus.equals("1")) {
                            showSnackBar("别着急，正在审核中...");
                            return;
                        }
                        startActivity(new Intent(UserHomeActivity.this, YiShuJiaInfoActivity.class)
                                .putExtra("auditStatus", auditStatus));
                    } else {
                        startActivity(new Intent(UserHomeActivity.this, PersonInfoActivity.class).putExtra("UPDATE", true));
                    }
                } else {//私信
                    // The contact is saved with the avatar and name shown on this page before the
                    // chat screen is opened for the same account name.
                    if (!StringUtils.isEmpty(huanxinUsername)) {
                        EaseUser easeUser = new EaseUser(huanxinUsername);
                        easeUser.setAvatar(avatar);
                        easeUser.setNickname(tv_name.getText().toString());
                        DemoHelper.getInstance().saveContact(easeUser);
                        startActivity(new Intent(this, ChatActivity.class).putExtra("userId", huanxinUsername));
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void refershData() {
        // The follow label decides the state written to the shared Constant.GUANZHU_TYPE and
        // Constant.FROME_ARTIST. Both are 1 when it reads "关注" and 0 otherwise, and the button is
        // then restyled with the matching flag.
        if (tv_guanzhu_button.getText().toString().equals("关注")) {                       //关注
            Constant.GUANZHU_TYPE = 1;
            Constant.FROME_ARTIST = 1;
            HanMoUtils.followUserHomeDanSe(this, ll_guanzhu, tv_guanzhu_button, iv_guanzhu, true);
        } else {
            Constant.GUANZHU_TYPE = 0;
            Constant.FROME_ARTIST = 0;
            HanMoUtils.followUserHomeDanSe(this, ll_guanzhu, tv_guanzhu_button, iv_guanzhu, false);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void initFragment() {
        // The pager gets its adapter first because initTabLayout binds both tab strips to that
        // pager.
        initViewpager();
        initTabLayout();
    }

    /**
     * 初始化滑动Tablayout
     */
    private void initTabLayout() {
        // The strips are cleared only when their tab count differs from the title count. Each
        // strip then gets one blank tab per title before being bound to the pager.
        if (list_tab.size() != base_tablayout.getTabCount()) {
            base_tablayout.removeAllTabs();
            base_tablayout_too.removeAllTabs();
        }

        for (int i = 0; i < list_tab.size(); i++) {
            base_tablayout.addTab(base_tablayout.newTab());
            base_tablayout_too.addTab(base_tablayout_too.newTab());
        }
        // Binding to the pager makes tab selection and page swipes follow each other, with titles
        // from the adapter's getPageTitle. GRAVITY_FILL spreads the tabs across the width.
        base_tablayout.setupWithViewPager(base_viewpager);
        base_tablayout.setTabGravity(XTabLayout.GRAVITY_FILL);

        base_tablayout_too.setupWithViewPager(base_viewpager);
        base_tablayout_too.setTabGravity(XTabLayout.GRAVITY_FILL);
    }

    /**
     * 初始化ViewPager
     */
    private void initViewpager() {
        // Keeps the saved index valid for the current list. For example, with 2 tabs and
        // currentItem 5, the pager opens at page 0.
        if ((list_tab.size() - 1) < currentItem)
            currentItem = 0;

        // A new adapter is created on each call, reading the two shared lists at call time.
        FollowAdapter followAdapter = new FollowAdapter(getSupportFragmentManager());
        base_viewpager.setAdapter(followAdapter);
        base_viewpager.resetHeight(currentItem);
        // The offscreen limit equals the tab count, so every fragment stays attached while
        // switching tabs.
        base_viewpager.setOffscreenPageLimit(list_tab.size());
        base_viewpager.setCurrentItem(currentItem);

        base_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LogUtil.e("position--" + position);
            }

            @Override
            public void onPageSelected(int position) {
                // resetHeight is called with the new position, matching the call for the initial
                // page above. currentItem is stored so load-more reaches the page now on screen.
                base_viewpager.resetHeight(position);
                base_viewpager.setCurrentItem(position);
                currentItem = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Focus moves to the refresh layout on each resume.
        refreshLayout.setFocusable(true);
        refreshLayout.setFocusableInTouchMode(true);
        refreshLayout.requestFocus();

        // The data is reloaded on every resume, so returning from the edit, follow-list or chat
        // screens shows current counts and labels.
        getUserHomeInfo();
    }

    private void getUserHomeInfo() {
        // BASE_SESSION and userId identify the viewer and the viewed user. All UI work below runs
        // in the callback, and nothing happens when the response has no data.
        TrainingApi.getInstAnce().getArtistsHomeInfo(BASE_SESSION, userId, new RequestCallBack<UserHomeInfoBean>(this) {

            @Override
            public void onSuccess(UserHomeInfoBean userHomeInfoBean) {
                super.onSuccess(userHomeInfoBean);
                // Both the refresh and load-more animations are ended 500 ms after success,
                // whichever one started the request.
                refreshLayout.finishLoadMore(500);
                refreshLayout.finishRefresh(500);
                if (userHomeInfoBean.getData() != null) {
                    UserHomeInfoBean.DataEntity dataEntity = userHomeInfoBean.getData();
                    // getString returns the partner avatar URLs. An empty list hides the whole
                    // row.
                    ArrayList<String> logoList_fragment = dataEntity.getString();//合作机构头像List
                    if (!ListUtils.isEmpty(logoList_fragment)) {
                        ll_jigou.setVisibility(View.VISIBLE);
                        // Old avatars are removed first so repeated loads do not stack duplicates.
                        // One inflated image is added per URL, and the count label shows the list
                        // size.
                        pile_layout.removeAllViews();
                        for (int i = 0; i < logoList_fragment.size(); i++) {
                            ImageView iv = (ImageView) LayoutInflater.from(UserHomeActivity.this).inflate(R.layout.item_praise, pile_layout, false);
                            GlideUtils.bigUserHead(UserHomeActivity.this, logoList_fragment.get(i), iv);
                            pile_layout.addView(iv);
                        }
                        tv_jigou.setText(logoList_fragment.size() + "");
                    } else {
                        ll_jigou.setVisibility(View.GONE);
                    }

                    // The header layout may have just changed, so the tab strip offset is measured
                    // again.
                    getViewY();

                    huanxinUsername = dataEntity.getHuanxinUsername();
                    avatar = dataEntity.getAvatar();
                    GlideUtils.bigUserHead(UserHomeActivity.this, dataEntity.getAvatar(), civ_touxiang);
                    tv_name.setText(dataEntity.getName());
                    tv_zhuashuma.setText(dataEntity.getCode());

                    // The intro row is shown only for a non-artist, non-organization user with a
                    // description. The description text is still set whenever it is non-empty.
                    if (StringUtils.isEmpty(dataEntity.getDescription()) || dataEntity.getUserType() == 2 || dataEntity.getIsOrganArtist() == 1) {
                        ll_jieshao.setVisibility(View.GONE);
                    } else {
                        ll_jieshao.setVisibility(View.VISIBLE);
                    }
                    if (!StringUtils.isEmpty(dataEntity.getDescription())) {
                        tv_jieshao_detail.setText(dataEntity.getDescription());
                    }

                    tv_guanzhu.setText(StringNumToWan.getNum(dataEntity.getFollow()));
                    tv_fensi.setText(StringNumToWan.getNum(dataEntity.getFans()));
                    int isFollow = dataEntity.getIsFollow();

                    //本人
                    if (dataEntity.getOwnerFlag() == 1) {
                        // The owner sees the code row and the edit button, and the follow control
                        // is hidden.
                        ll_zhuanshu.setVisibility(View.VISIBLE);

                        auditStatus = dataEntity.getAuditStatus();
                        tv_bianji.setText("编辑");
                        tv_bianji.setVisibility(View.VISIBLE);
                        ll_guanzhu.setVisibility(View.GONE);

                    } else {//他人
                        // For another user, the code row is made INVISIBLE rather than GONE, so
                        // the header keeps its height. The name moves into the title.
                        ll_zhuanshu.setVisibility(View.INVISIBLE);
                        tv_center_title.setText(dataEntity.getName());

                        // The message label is set, but the button itself is hidden in this
                        // branch.
                        tv_bianji.setText("私信");
                        tv_bianji.setVisibility(View.GONE);
                        ll_guanzhu.setVisibility(View.VISIBLE);
                        // isFollow 1 styles the follow control as already followed; any other
                        // value styles it as not followed.
                        if (isFollow == 1) {//已关注
                            HanMoUtils.followUserHomeDanSe(UserHomeActivity.this, ll_guanzhu,
                                    tv_guanzhu_button, iv_guanzhu, true);
                        } else {                                                                   //未关注
                            HanMoUtils.followUserHomeDanSe(UserHomeActivity.this, ll_guanzhu,
                                    tv_guanzhu_button, iv_guanzhu, false);
                        }

                    }

                    // The tab set is fixed by the first response. Later changes in VIP or user
                    // type are not reflected until the activity is recreated.
                    if (is_first) {
                        is_first = false;
                        // VIP users get three tabs with the portfolio first, and others get two.
                        // Each fragment's index argument equals its position in list_fragment.
                        if (dataEntity.getIsVip() == 1) {//是vip
                            iv_vip_flag.setVisibility(View.VISIBLE);
                            list_tab.clear();
                            list_fragment.clear();
                            list_tab.add("作品集");
                            list_tab.add("社区");
                            list_tab.add("喜欢");
                            list_fragment.add(ZhanTingZuoPingNewFragment.getInstance(0,
                                    base_viewpager,
                                    userId, 0));
                            list_fragment.add(SheQuNewFragment.getInstance(1, base_viewpager, userId, dataEntity.getOwnerFlag()));
                            list_fragment.add(StudyNewFragment.getInstance(2, base_viewpager, userId, dataEntity.getOwnerFlag()));
                        } else {//不是vip
                            iv_vip_flag.setVisibility(View.GONE);
                            list_tab.clear();
                            list_fragment.clear();
                            list_tab.add("社区");
                            list_tab.add("喜欢");
                            list_fragment.add(SheQuNewFragment.getInstance(0, base_viewpager, userId, dataEntity.getOwnerFlag()));
                            list_fragment.add(StudyNewFragment.getInstance(1, base_viewpager, userId, dataEntity.getOwnerFlag()));
                        }

                        // This check runs after the VIP choice and replaces it. Artists and
                        // organizations always get the seven tabs below, while the VIP badge set
                        // above stays as chosen.
                        if (dataEntity.getUserType() == 2 || dataEntity.getIsOrganArtist() == 1) {//是艺术家或艺术机构
                            ll_jieshao.setVisibility(View.GONE);
                            iv_ysj_flag.setVisibility(View.VISIBLE);
                            UserTypeImageSetUtil.setImage(iv_ysj_flag, dataEntity.getUserType(), dataEntity.getIsOrganArtist());
                            list_tab.clear();
                            list_fragment.clear();
                            list_tab.add("介绍");
                            list_tab.add("作品集");
                            list_tab.add("专访");
                            list_tab.add("社区");
                            list_tab.add("展览");
                            list_tab.add("动态");
                            list_tab.add("喜欢");
                            // The intro tab receives the description directly, which is why the
                            // separate intro row is hidden for these users.
                            list_fragment.add(ArtistPersonDesFragment.getInstance(0,
                                    base_viewpager, dataEntity.getDescription()));
                            list_fragment.add(ZhanTingZuoPingNewFragment.getInstance(1,
                                    base_viewpager,
                                    userId, 0));
                            list_fragment.add(ZhuanFangNewFragment.getInstance(2,
                                    base_viewpager,
                                    userId));
                            list_fragment.add(SheQuNewFragment.getInstance(3, base_viewpager, userId, dataEntity.getOwnerFlag()));
                            list_fragment.add(ZhanLanNewFragment.getInstance(4, base_viewpager, userId, dataEntity.getOwnerFlag()));
                            list_fragment.add(JGDongTaiNewFragment.getInstance(5, userId, base_viewpager, 14));
                            list_fragment.add(StudyNewFragment.getInstance(6, base_viewpager, userId, dataEntity.getOwnerFlag()));
                        } else {
                            iv_ysj_flag.setVisibility(View.GONE);
                        }
                        // The pager and tabs are built only after both lists are complete.
                        initFragment();
                    }

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // On error only the refresh animation is ended; a load-more started by the footer
                // is left to the fragment.
                refreshLayout.finishRefresh(500);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    //滑动适配器
    private class FollowAdapter extends FragmentPagerAdapter {

        public FollowAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // Pages come straight from list_fragment. FragmentPagerAdapter keeps created fragments
            // in the FragmentManager and reuses them by position.
            return list_fragment.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return list_tab.get(position);
        }

        @Override
        public int getCount() {
            // The count comes from list_fragment while titles come from list_tab, which is why the
            // two lists must stay the same length.
            return list_fragment.size();
        }
    }
}
