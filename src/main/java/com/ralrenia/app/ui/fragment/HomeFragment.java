/*
 * Home screen fragment that builds a scrolling page with banners, a live list, a packaged-course
 * grid and a five-page tabbed pager of child fragments, and sends taps on them to other screens.
 * onCreateView binds the views, fills the tab and fragment lists, attaches the pager to two tab
 * strips, measures the header block to drive a second tab strip that appears once the page scrolls
 * past it, asks the server for a daily popup and starts the live-list request. Pull-to-refresh
 * reloads the banner and live list, then passes refresh and load-more to whichever child page
 * currentItem points at. The course list is fetched again on every resume.
 */
package com.ralrenia.app.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralrenia.app.R;
import com.ralrenia.app.adapter.HomeArtistAdapter;
import com.ralrenia.app.adapter.HomeExhibitionsAdapter;
import com.ralrenia.app.adapter.HomeJiGouListAdapter;
import com.ralrenia.app.adapter.HomeStudyAdapter;
import com.ralrenia.app.adapter.HomeZhuanFangAdapter;
import com.ralrenia.app.adapter.NewsListAdapter;
import com.ralrenia.app.adapter.StudyHomeLiveListAdapter;
import com.ralrenia.app.adapter.StudyPackageListAdapter;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.ui.activity.ArtistActivity;
import com.ralrenia.app.ui.activity.ExDetialsActivity;
import com.ralrenia.app.ui.activity.ExhibitionActivity;
import com.ralrenia.app.ui.activity.GameActivity;
import com.ralrenia.app.ui.activity.JiGouListActivity;
import com.ralrenia.app.ui.activity.LoginActivity;
import com.ralrenia.app.ui.activity.MainTabActivity;
import com.ralrenia.app.ui.activity.NewsActivity;
import com.ralrenia.app.ui.activity.SeachActivity;
import com.ralrenia.app.ui.activity.StudyDetailActivity;
import com.ralrenia.app.ui.activity.UserHomeActivity;
import com.ralrenia.app.ui.activity.WebActivity;
import com.ralrenia.app.ui.activity.ZhuangFangListActivity;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.ui.base.BaseFragment;
import com.ralrenia.app.utils.DateUtil;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.JumpToNewActivity;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.utils.LogUtil;
import com.ralrenia.app.utils.OnMultiClickListener;
import com.ralrenia.app.utils.PixelUtils;
import com.ralrenia.app.utils.StringUtils;
import com.ralrenia.app.view.DialogUtil;
import com.ralrenia.app.view.ScrollViewExtendInertcepted;
import com.ralrenia.app.view.SubListView;
import com.ralrenia.app.view.viewpager.AutoViewPager;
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
import com.telvalio.base.been.HomeArtistsBean;
import com.telvalio.base.been.HomeExhibitionListBean;
import com.telvalio.base.been.HomeJiGouListBean;
import com.telvalio.base.been.HomePopBean;
import com.telvalio.base.been.HomeZhuanFangListBean;
import com.telvalio.base.been.NewsListBean;
import com.telvalio.base.been.StudyListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the click listener for exhibition, study and artist items. onCreateView first
 * registers this fragment as the scroll listener, and setScrollChange later replaces it with its
 * own listener.
 */
public class HomeFragment extends BaseFragment implements HomeExhibitionsAdapter.OnClickItem, HomeStudyAdapter.OnClickItem, HomeArtistAdapter.OnArtistItemClickListener, ScrollViewExtendInertcepted.OnScrollListener {


    /**
     * Outer scroll view; its vertical offset, compared with viewY, decides whether the second tab
     * strip and the header background are shown.
     */
    @BindView(R.id.mScrollView)
    ScrollViewExtendInertcepted mScrollView;

    @BindView(R.id.iv_game)
    ImageView iv_game;
    @BindView(R.id.rv_home_news)
    SubListView rv_home_news;
    @BindView(R.id.rv_home_ex)
    RecyclerView rv_home_ex;
    @BindView(R.id.rv_home_video)
    RecyclerView rv_home_video;
    @BindView(R.id.rv_home_live)
    RecyclerView rv_home_live;
    @BindView(R.id.rv_home_course)
    RecyclerView rv_home_course;
    @BindView(R.id.ll_live)
    LinearLayout ll_live;
    @BindView(R.id.ll_course)
    LinearLayout ll_course;
    @BindView(R.id.ll_hua)
    LinearLayout ll_hua;
    @BindView(R.id.rv_home_artist)
    RecyclerView rv_home_artist;
    @BindView(R.id.rv_home_jigou)
    RecyclerView rv_home_jigou;
    @BindView(R.id.rv_home_zhuanfang)
    RecyclerView rv_home_zhuanfang;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    /**
     * Bound to the top search bar container; onCreateView pads its top by the status bar height.
     */
    @BindView(R.id.ll_seach_top)
    LinearLayout rl_root;
    private HomeArtistAdapter artistListAdapter;
    private HomeStudyAdapter homeVideoAdapter;
    private StudyHomeLiveListAdapter homeLiveAdapter;
    private StudyPackageListAdapter homePackLiveAdapter;
    private HomeJiGouListAdapter homeJiGouListAdapter;
    private HomeZhuanFangAdapter homeZhuanFangListAdapter;

    private HomeExhibitionsAdapter homeExAdapter;
    private NewsListAdapter homeNewsAdapter;
    private int scrollYW;
    private List<NewsListBean.DataList> list_news = new ArrayList<>();
    private List<HomeExhibitionListBean.DataList> list_exhibition = new ArrayList<>();
    private List<StudyListBean.DataList> list_video = new ArrayList<>();
    /**
     * list_live and list_course are the same list objects that initRecycle hands to their
     * adapters, so the fetch callbacks clear and refill them in place rather than replacing them.
     */
    private List<StudyListBean.DataList> list_live = new ArrayList<>();
    private List<StudyListBean.DataList> list_course = new ArrayList<>();
    private List<HomeArtistsBean.DataList> list_art = new ArrayList<>();
    private List<HomeJiGouListBean.DataList> list_jigou = new ArrayList<>();
    private List<HomeZhuanFangListBean.DataList> list_zhuanfang = new ArrayList<>();
    /**
     * Cycled by studyHuan: starting at 1, taps give 2, then 3, which wraps to 0, then 1.
     */
    private int studyPostion = 1;
    private int vodPosition = -1;
    /**
     * Height of the ll_hua header block, updated on every layout pass; a scroll offset at or
     * beyond it counts as scrolled past the header.
     */
    private int viewY = 0;
    /**
     * True while the second tab strip is visible; onPageSelected reads it to decide whether to
     * snap the scroll position.
     */
    private boolean istoo_show = false;
    /**
     * Kept so pull-to-refresh can ask the banner to reload its data.
     */
    private BannerHomeFragment bannerHomeFragment;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.base_tablayout)
    XTabLayout base_tablayout;
    /**
     * Second strip on the same pager, made visible only once the page is scrolled past the header,
     * so tabs stay reachable.
     */
    @BindView(R.id.base_tablayout_too)
    XTabLayout base_tablayout_too;
    @BindView(R.id.base_viewpager)
    AutoViewPager base_viewpager;

    @OnClick(R.id.ll_search)
    void intentToSearch(View v) {
        // Opens search with selPosition 0.
        startActivity(new Intent(getActivity(), SeachActivity.class).putExtra("selPosition", 0));
    }

    @OnClick(R.id.iv_game)
    void intentToGame(View v) {
        // The game screen opens only when isLogin returns true; otherwise nothing further happens
        // here.
        if (!isLogin(getActivity())) {
            return;
        } else {
            startActivity(new Intent(getActivity(), GameActivity.class));
        }

    }

    @OnClick(R.id.ll_news_all)
    void news(View v) {
        startActivity(new Intent(getActivity(), NewsActivity.class));
    }

    @OnClick(R.id.ll_ex_all)
    void exhibition(View v) {
        startActivity(new Intent(getActivity(), ExhibitionActivity.class));
    }

    @OnClick(R.id.ll_video_all)
    void vedio(View v) {
        // Writes the shared Constant.coursePage before asking the host to switch pages; the cast
        // requires the host activity to be a MainTabActivity.
        Constant.coursePage = 0;
        ((MainTabActivity) getActivity()).setCurrentPage();
    }

    @OnClick(R.id.ll_in_all)
    void coursePage(View v) {
        // Same hand-off as vedio, with page value 2 instead of 0.
        Constant.coursePage = 2;
        ((MainTabActivity) getActivity()).setCurrentPage();
    }

    @OnClick(R.id.ll_artist_all)
    void artist(View v) {
        startActivity(new Intent(getActivity(), ArtistActivity.class));
    }

    @OnClick(R.id.ll_jigou_all)
    void org(View v) {
        startActivity(new Intent(getActivity(), JiGouListActivity.class));
    }

    @OnClick(R.id.ll_zhuanfang_all)
    void zhuanfang(View v) {
        startActivity(new Intent(getActivity(), ZhuangFangListActivity.class));
    }

    @OnClick(R.id.iv_study_change)
    void studyHuan(View v) {
        // The index is advanced before getStudys runs and only wrapped afterwards, so the call
        // sees 3 on the step that wraps to 0.
        studyPostion++;
        getStudys();
        if (studyPostion == 3) studyPostion = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the view is not attached here; ButterKnife then fills every
        // @BindView field from this view.
        View view = inflater.inflate(R.layout.fragment_home, null);
        ButterKnife.bind(this, view);
        rl_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Stores the screen width and height in pixels in shared Constant fields.
        Constant.GAME_MY_IMAGE_WIDTH = dm.widthPixels;
        Constant.GAME_MY_IMAGE_HEIGH = dm.heightPixels;
        LogUtil.i("****************************HomeFragment****************************");
        // initFragment must run first, because the pager and both tab strips read list_tab and
        // list_fragment.
        initFragment();
        getViewY();
        getGame();
        initBanner();

        initNetInfo();
        initRecycle();
        initRefrash();
        // Temporary listener; the first layout pass calls setScrollChange, which installs its own
        // listener in its place.
        mScrollView.setScrollViewListener(this);


        return view;
    }

    private void initFragment() {
        // Both lists are cleared first so a second call does not duplicate pages. The titles are
        // course, knowledge, exhibition, artist and interview.
        list_tab.clear();
        list_fragment.clear();
        list_tab.add("课程");
        list_tab.add("知识");
        list_tab.add("展览");
        list_tab.add("艺术家");
        list_tab.add("专访");
        // Fragments are added in the same order as the titles, because getItem and getPageTitle
        // share one position index.
        list_fragment.add(HomeStudyNewFragment.getInstance());
        list_fragment.add(NewsListnewFragment.getInstance("home"));//新闻
        list_fragment.add(ZhanLanNewFragment.getInstance(99));
        list_fragment.add(ArtistItemNewFragment.getInstance("home"));
        list_fragment.add(ZhuanFangNewFragment.getInstance("home"));
        // The pager gets its adapter before the tab strips are attached to it.
        initViewpager();
        initTabLayout();
    }

    private void initTabLayout() {

        // One tab per title on each strip; both strips are then tied to the same pager, so either
        // one selects pages.
        for (int i = 0; i < list_tab.size(); i++) {
            base_tablayout.addTab(base_tablayout.newTab());
            base_tablayout_too.addTab(base_tablayout_too.newTab());
        }
        base_tablayout.setupWithViewPager(base_viewpager);
        base_tablayout.setTabGravity(XTabLayout.GRAVITY_FILL);
        base_tablayout_too.setupWithViewPager(base_viewpager);
        base_tablayout_too.setTabGravity(XTabLayout.GRAVITY_FILL);
    }

    private void initViewpager() {
        // Pages are managed by the host activity's fragment manager rather than this fragment's
        // child manager.
        FollowAdapter followAdapter = new FollowAdapter(getActivity().getSupportFragmentManager());
        base_viewpager.setAdapter(followAdapter);
        // The limit equals the page count, so all five pages stay alive once created and can take
        // refresh and load-more calls at any time.
        base_viewpager.setOffscreenPageLimit(list_tab.size());
        base_viewpager.setCurrentItem(currentItem);
        base_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // While the second strip is showing, the scroll offset is set to the header height
                // so the newly selected page starts at its top, just below the strip.
                if (istoo_show) {
                    mScrollView.scrollTo(0, viewY);
                }
                // Recorded so refresh and load-more go to the page now on screen.
                currentItem = position;
                base_viewpager.requestLayout();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void getViewY() {
        ViewTreeObserver vto = ll_hua.getViewTreeObserver();
        // This listener is never removed, so it runs after every layout pass, updating viewY and
        // installing the scroll listener again each time.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                viewY = ll_hua.getHeight();
                setScrollChange();
            }
        });
    }

    /**
     * Each flag is re-armed only by the opposite scroll state, so setHuoJian is called once per
     * crossing of the header edge rather than on every scroll event.
     */
    boolean isUpdate_HUOJIAN = true;
    boolean isUpdate_HOME = true;

    private void setScrollChange() {
        mScrollView.setScrollViewListener(new ScrollViewExtendInertcepted.OnScrollListener() {
            @Override
            public void onScroll(int y) {
                // With viewY 800, an offset of 300 gives 500 > 0, so the strip is hidden and
                // setHuoJian(false) is sent once; an offset of 900 shows the strip and sends
                // setHuoJian(true) once.
                if ((viewY - y) > 0) {
                    istoo_show = false;
                    base_tablayout_too.setVisibility(View.GONE);
                    isUpdate_HUOJIAN = true;
                    if (isUpdate_HOME) {
                        isUpdate_HOME = false;
                        ((MainTabActivity) getActivity()).setHuoJian(false);
                    }
                } else {
                    istoo_show = true;
                    base_tablayout_too.setVisibility(View.VISIBLE);
                    isUpdate_HOME = true;
                    if (isUpdate_HUOJIAN) {
                        isUpdate_HUOJIAN = false;
                        ((MainTabActivity) getActivity()).setHuoJian(true);
                    }
                }
                // The background shows only in the top half of the header: with viewY 800 it is
                // visible up to offset 399 and hidden from 400.
                if ((viewY / 2 - y) > 0) {
                    iv_bg.setVisibility(View.VISIBLE);
                } else {
                    iv_bg.setVisibility(View.GONE);
                }
            }
        });
    }


    private void getGame() {
        TrainingApi.getInstAnce().getHomePop(BASE_SESSION, new RequestCallBack<HomePopBean>(getActivity()) {
            @Override
            public void onSuccess(HomePopBean result) {
                super.onSuccess(result);
                final HomePopBean.DataEntity data = result.getData();

                // The popup is considered only when the server reports hasPopup equal to 1, and
                // the time stored under istodayChun1 (0 when absent) must fail DateUtil.isToday.
                if (data != null && data.getHasPopup() == 1) {
                    long dateTime = (long) SPUtil.getParam(getActivity(), "istodayChun1", 0l);
                    boolean isToday = DateUtil.isToday(dateTime);
                    if (!isToday) {
                        // The current time is stored after the dialog is built, which limits the
                        // popup to once per day as DateUtil.isToday judges it.
                        showZhongQiu(data);
                        //保存有效时间戳
                        SPUtil.setParam(getActivity(), "istodayChun1", DateUtil.getCurrentHaoTime());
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
     * Index of the selected pager page; refresh and load-more look up the target fragment with it.
     */
    private int currentItem = 0;
    private List<String> list_tab = new ArrayList<>();
    private List<BaseFragment> list_fragment = new ArrayList<>();

    private void showZhongQiu(final HomePopBean.DataEntity data) {
        final View view = View.inflate(getActivity(), R.layout.dialog_zhongqiu, null);
        // The dialog is built here, but it is shown only once Glide delivers the image, so if the
        // image never arrives the dialog never appears.
        final Dialog dialog = DialogUtil.getInstance().setDialogStyle(view, getActivity());
        ImageView iv_close = view.findViewById(R.id.tv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        // This local image view from the dialog layout hides the fragment's iv_bg field inside
        // this method.
        final ImageView iv_bg = view.findViewById(R.id.iv_bg);
        PixelUtils.dip2px(getActivity(), 300);
        PixelUtils.dip2px(getActivity(), 375);
        // Glide's request is tied to the activity; onResourceReady sets the image and then shows
        // the dialog.
        Glide.with(getActivity()).load(data.getThumbnail()).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                iv_bg.setImageDrawable(resource);
                dialog.show();
            }

        });


        iv_bg.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Without a login token the login screen opens and the dialog stays open; in every
                // other case the tap closes it.
                if (StringUtils.isBlank(BaseDate.getLogin_token(getActivity()))) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    // A hasContent of 1 opens the inline content in WebActivity with the jump
                    // settings. Otherwise a non-zero sourceType is routed through
                    // JumpToNewActivity, and a zero sourceType simply closes the dialog.
                    if (data.getHasContent() == 1) {
                        startActivity(new Intent(getActivity(), WebActivity.class)
                                .putExtra("content", data.getContent()).putExtra("title", " ")
                                .putExtra("showJump", data.getShowJump()).putExtra("jumpText", data.getJumpText())
                                .putExtra("sourceType", data.getSourceType()).putExtra("sourceid", data.getSourceId()));
                    } else if (data.getSourceType() != 0) {
                        JumpToNewActivity.setData(getActivity(), data.getSourceType(), data.getSourceId(), "", "");
                    }
                    dialog.cancel();
                }
            }
        });
        // Not cancelable, so the back key and outside touches do not dismiss it; only the close
        // button or a tap on the image does.
        dialog.setCancelable(false);
    }

    private void initBanner() {
        // Both banners go through the activity's fragment manager; commitAllowingStateLoss lets
        // the commit proceed even after state has been saved, at the cost of losing it on restore.
        bannerHomeFragment = BannerHomeFragment.getInstance(1);
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.rl_home_banner, bannerHomeFragment).commitAllowingStateLoss();
        BannerDHFragment bannerDHFragment = BannerDHFragment.getInstance(10);
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.rl_dh_banner, bannerDHFragment).commitAllowingStateLoss();
    }

    static {//设置全局默认配置（优先级最低，会被其他设置覆盖）
        // Runs once when the class loads and sets process-wide defaults, which any header or
        // footer set directly on a layout overrides.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context);//指定为经典Header
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                // Classic footer with its icon size set to 20.
                return new ClassicsFooter(context).setDrawableSize(20);//指定为经典Footer
            }
        });
    }

    private void initRefrash() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reloads the banner if it exists and the live list, then lets the selected child
                // page refresh itself with the same layout.
                if (bannerHomeFragment != null) bannerHomeFragment.getBannerInfo();
                initNetInfo();
                BaseFragment baseFragment = list_fragment.get(currentItem);
                baseFragment.activityonRefresh(refreshLayout);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more goes only to the selected child page; the home-level lists have no
                // paging.
                BaseFragment baseFragment = list_fragment.get(currentItem);
                baseFragment.activityOnLoadMore(refreshLayout);
            }
        });
    }

    private void initNetInfo() {
        getStudysLive();

        // Both indicators are closed after a one-second delay, whether or not the requests have
        // returned.
        refreshLayout.finishLoadMore(1000);
        refreshLayout.finishRefresh(1000);
    }

    private void getStudysCourse() {

        TrainingApi.getInstAnce().getStudyCourseList(BASE_SESSION, new RequestCallBack<StudyListBean>(getActivity()) {
            @Override
            public void onSuccess(StudyListBean result) {
                super.onSuccess(result);
                StudyListBean.DataEntity data = result.getData();
                // Null data leaves the section as it is; an empty list hides it; a non-empty list
                // replaces the shown items and makes the section visible.
                if (data != null) {
                    List<StudyListBean.DataList> dataList = data.getDataList();
                    if (!ListUtils.isEmpty(dataList)) {
                        list_course.clear();
                        list_course.addAll(dataList);
                        homePackLiveAdapter.notifyDataSetChanged();
                        ll_course.setVisibility(View.VISIBLE);

                    } else {
                        ll_course.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

    private void getStudysLive() {
        TrainingApi.getInstAnce().getStudyLiveList(BASE_SESSION, new RequestCallBack<StudyListBean>(getActivity()) {
            @Override
            public void onSuccess(StudyListBean result) {
                super.onSuccess(result);
                StudyListBean.DataEntity data = result.getData();
                if (data != null) {
                    List<StudyListBean.DataList> dataList = data.getDataList();
                    // Same rules as the course list: an empty list hides the live section, and new
                    // items replace the old ones in place.
                    if (!ListUtils.isEmpty(dataList)) {
                        ll_live.setVisibility(View.VISIBLE);
                        list_live.clear();
                        list_live.addAll(dataList);
                        homeLiveAdapter.notifyDataSetChanged();
                    } else {
                        ll_live.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

    private void getJiGouList() {
        TrainingApi.getInstAnce().getHomeJiGouList(new RequestCallBack<HomeJiGouListBean>() {
            @Override
            public void onSuccess(HomeJiGouListBean result) {
                super.onSuccess(result);
                HomeJiGouListBean.DataEnteny data = result.getData();
                if (data != null) {
                    List<HomeJiGouListBean.DataList> dataList = data.getDataList();
                    if (!ListUtils.isEmpty(dataList)) {
                        list_jigou.clear();
                        list_jigou.addAll(dataList);
                    }
                    homeJiGouListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void getStudys() {
    }

    private void initRecycle() {
        //打包课
        homePackLiveAdapter = new StudyPackageListAdapter(getActivity(), list_course);
        // Two-column grid from HanMoUtils for the packaged courses.
        rv_home_course.setLayoutManager(HanMoUtils.getCantScrollGridManager(getActivity(), 2));
        rv_home_course.setAdapter(homePackLiveAdapter);
        // All item animation durations are set to zero and change animations are turned off, so
        // notifyDataSetChanged swaps items without any animation.
        rv_home_course.getItemAnimator().setAddDuration(0);
        rv_home_course.getItemAnimator().setChangeDuration(0);
        rv_home_course.getItemAnimator().setMoveDuration(0);
        rv_home_course.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) rv_home_course.getItemAnimator()).setSupportsChangeAnimations(false);
        //直播
        homeLiveAdapter = new StudyHomeLiveListAdapter(getActivity(), list_live);
        // Single-column list from HanMoUtils for the live courses, backed by list_live.
        rv_home_live.setLayoutManager(HanMoUtils.getCantScrollLineManager(getActivity()));
        rv_home_live.setAdapter(homeLiveAdapter);
    }

    @Override
    public void onClickExHibitionItem(int id) {
        // Passes the exhibition id under ExDetialsActivity.EX_ID.
        startActivity(new Intent(getActivity(), ExDetialsActivity.class).putExtra(ExDetialsActivity.EX_ID, id));
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.i("mScrollView = onResume");
        getgetArtists();
        // Fetched on every resume, not only at creation or on pull-to-refresh, so the course grid
        // reflects changes made on other screens.
        getStudysCourse();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onScroll(int y) {
    }

    @Override
    public void onArtistItemClickListener(String id) {
        // Opens the artist's user page, passing the id as user_id.
        startActivity(new Intent(getActivity(), UserHomeActivity.class).putExtra("user_id", id));
    }

    @Override
    public void onArtistItemGuanZhuClickListener(final int position) {
        // Requires login; position indexes list_art directly.
        if (!isLogin(getActivity())) return;
        if (!ListUtils.isEmpty(list_art)) {
            final HomeArtistsBean.DataList dataList = list_art.get(position);
            // A follow happens at once and the row is marked followed before any server reply; an
            // unfollow first asks for confirmation in a dialog and only then updates the row.
            if (dataList.getIsFollow() == 0) {
                ((BaseActivity) getActivity()).initFriendNew("" + dataList.getId(), true);
                list_art.get(position).setIsFollow(1);
                artistListAdapter.notifyItemChanged(position);
            } else {
                ((BaseActivity) getActivity()).guanZhuDialogDialog(getActivity(), isGuanZhu -> {
                    ((BaseActivity) getActivity()).photoDialogCancel();
                    ((BaseActivity) getActivity()).initFriendNew("" + dataList.getId(), false);
                    list_art.get(position).setIsFollow(0);
                    artistListAdapter.notifyItemChanged(position);
                });
            }

        }
    }

    @Override
    public void clickZaiXianItem(int id, int mode) {
        // Opens study details with the id, mode and a type of 1.
        startActivity(new Intent(getActivity(), StudyDetailActivity.class).putExtra("data_id", id).putExtra("mode", mode).putExtra("type", 1));
    }

    /**
     * Re-arms both flags so the host is notified again on the next crossing, jumps to the top,
     * then autoRefresh fires the refresh listener set in initRefrash.
     */
    public void getNewData() {
        isUpdate_HUOJIAN = true;
        isUpdate_HOME = true;
        mScrollView.scrollTo(0, 0);
        refreshLayout.autoRefresh();
    }

    private void getgetArtists() {
    }


    /**
     * Serves the prebuilt pages from list_fragment with titles from list_tab; both lists must stay
     * the same length.
     */
    private class FollowAdapter extends FragmentPagerAdapter {
        public FollowAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            return list_fragment.get(position);

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The manager may hand back a page it already holds, so list_fragment follows it.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Keeps refresh and load-more, which look pages up by currentItem, talking to the
            // instance actually on screen; the cast assumes every page is a BaseFragment.
            list_fragment.set(position, (BaseFragment) fragment);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return list_tab.get(position);
        }

        @Override
        public int getCount() {
            // The page count comes from the fragment list, while titles come from list_tab at the
            // same index.
            return list_fragment.size();
        }
    }


}
