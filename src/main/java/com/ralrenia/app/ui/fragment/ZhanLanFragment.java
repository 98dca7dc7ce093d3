/*
 * Shows a paged list of exhibition items inside a pull-to-refresh layout, choosing which server
 * list to request from the fragmentType and type arguments set by the getInstance factories.
 * onCreateView binds the views, builds the adapter over list_comment and starts the first load.
 * Refresh, load-more, the review radio group, setKey and onResume each reset or advance page and
 * call initCommentListNet again. A successful response that has data goes to initCommentView, and
 * an error goes to onListLoadFailed; together they keep list_comment, page, the bottom line and
 * the empty view in step. Tapping an item opens an edit screen or a detail screen, depending on
 * type.
 */
package com.ralrenia.app.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrenia.app.R;
import com.ralrenia.app.adapter.HomeExhibitionsAdapter;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.ui.activity.AddMyZhanLanActivity;
import com.ralrenia.app.ui.activity.ExDetialsActivity;
import com.ralrenia.app.ui.activity.ZhanLanSelActivity;
import com.ralrenia.app.ui.base.BaseFragment;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.utils.PixelUtils;
import com.ralrenia.app.utils.StringUtils;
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
import com.telvalio.base.been.HomeExhibitionListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements HomeExhibitionsAdapter.OnClickItem so the adapter can report taps through
 * onClickExHibitionItem; initCommentRecycleView registers this fragment with
 * setOnClickExItemListener.
 */
public class ZhanLanFragment extends BaseFragment implements HomeExhibitionsAdapter.OnClickItem {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_newdetial_comment)
    RecyclerView rv_newdetial_comment;
    @BindView(R.id.ll_bottom_line)
    LinearLayout ll_bottom_line;
    @BindView(R.id.rl_base_comment_null)
    RelativeLayout rl_base_comment_null;
    @BindView(R.id.rl_order)
    RelativeLayout rl_order;
    @BindView(R.id.tv_tishi)
    TextView tv_tishi;
    @BindView(R.id.tv_fabu)
    TextView tv_fabu;
    @BindView(R.id.sv_root)
    ScrollView sv_root;
    @BindView(R.id.rg_shenhe)
    RadioGroup rg_shenhe;
    @BindView(R.id.rb_fabu)
    RadioButton rb_fabu;
    @BindView(R.id.rb_shzhong)
    RadioButton rb_shzhong;
    @BindView(R.id.rb_shfail)
    RadioButton rb_shfail;
    @BindView(R.id.rb_caogao)
    RadioButton rb_caogao;

    /**
     * Backing list handed to the adapter by reference in initCommentRecycleView; it is cleared and
     * appended in place and never reassigned, so the adapter keeps seeing the same object.
     */
    private List<HomeExhibitionListBean.DataList> list_comment = new ArrayList<>();

    /**
     * Filter sent with the fragmentType 7, fragmentType 103 and type 1 or 2 requests; onCreateView
     * replaces it with the data_id argument, and for fragmentType 7 the radio group replaces it
     * with "1" to "4".
     */
    private String data_id = "2";
    /**
     * One-based number of the page to request next; refresh and filter changes set it to 1,
     * load-more adds 1, and a failed load-more takes that 1 back.
     */
    private int page = 1;
    private HomeExhibitionsAdapter commentAdapter;
    /**
     * Picks the request in the fallback branch of initCommentListNet (1, 2 or 30), the adapter
     * constructor (30) and the item-click target (1); onCreateView overwrites it from the
     * arguments.
     */
    private int type = 1;   //30表示首页展览
    private int page_size = 10;
    /**
     * Page count recomputed by initCommentView on each successful load; the value here only stands
     * until the first one.
     */
    private int page_net = 2;
    /**
     * Search text used only when fragmentType is 3; changed through setKey.
     */
    private String key = "";
    /**
     * Selects the request in initCommentListNet and which header control onCreateView shows (1:
     * tv_fabu, 7: the review radio group).
     */
    private int fragmentType;
    /**
     * True only when fragmentType is 7; it enables the extra reload in onResume and is passed on
     * to AddMyZhanLanActivity.
     */
    private boolean isJG = false;

    /**
     * Factory that fixes type at 2, so unless fragmentType selects its own request, the list comes
     * from getUserExhibitionList with s as data_id.
     */
    public static ZhanLanFragment getInstance(String s, int fragmentType) {
        ZhanLanFragment inst = new ZhanLanFragment();
        Bundle b = new Bundle();
        b.putString("data_id", s);
        b.putInt("fragmentType", fragmentType);
        b.putInt("type", 2);
        inst.setArguments(b);
        return inst;
    }

    /**
     * Factory with an explicit type; its Bundle keys must match the ones onCreateView reads.
     */
    public static ZhanLanFragment getInstance(String zhanlanID, int fragmentType, int type) {
        ZhanLanFragment inst = new ZhanLanFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data_id", zhanlanID);
        bundle.putInt("fragmentType", fragmentType);
        bundle.putInt("type", type);
        inst.setArguments(bundle);
        return inst;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind has to run before any bound view is touched below.
        View view = inflater.inflate(R.layout.fragment_item_zhanlan, null);
        ButterKnife.bind(this, view);
        // type and fragmentType are read first because the header setup, initCommentRecycleView
        // and initCommentListNet all branch on them.
        type = getArguments().getInt("type");
        fragmentType = getArguments().getInt("fragmentType");
        // fragmentType 1 shows tv_fabu, which opens ZhanLanSelActivity.
        if (fragmentType == 1){
            tv_fabu.setVisibility(View.VISIBLE);
            tv_fabu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(getActivity(), ZhanLanSelActivity.class));
                }
            });
        }else if (fragmentType != 0){
            if (fragmentType == 7){
                isJG = true;
                rg_shenhe.setVisibility(View.VISIBLE);
                setRadioGroup();
            }
        }
        // Resets the list and page so the first load of a newly created view starts from page 1 on
        // an empty list.
        list_comment.clear();
        page = 1;
        data_id = getArguments().getString("data_id");
        // The adapter has to exist before the first request, because the success path calls
        // commentAdapter.notifyDataSetChanged.
        initCommentRecycleView();
        initCommentListNet();
        initRefrash();
        return view;
    }

    /**
     * Each checked button resets the list through setTextStyle, sets the data_id filter that
     * getJGExhibitionList sends, and reloads from page 1.
     */
    private void setRadioGroup() {
        rg_shenhe.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i){
                    case R.id.rb_fabu:
                        setTextStyle(rb_fabu,rb_shzhong,rb_shfail,rb_caogao);
                        data_id = "2";
                        initCommentListNet();
                        break;
                    case R.id.rb_shzhong:
                        setTextStyle(rb_shzhong,rb_fabu,rb_shfail,rb_caogao);
                        data_id = "1";
                        initCommentListNet();
                        break;
                    case R.id.rb_shfail:
                        setTextStyle(rb_shfail,rb_shzhong,rb_fabu,rb_caogao);
                        data_id = "3";
                        initCommentListNet();
                        break;
                    case R.id.rb_caogao:
                        setTextStyle(rb_caogao,rb_shfail,rb_shzhong,rb_fabu);
                        data_id = "4";
                        initCommentListNet();
                        break;
                }
            }
        });

    }

    /**
     * Clears the list and page before the caller changes data_id and reloads, then bolds the first
     * button and sets the other three to normal; the caller passes the checked button first.
     */
    private void setTextStyle(RadioButton rb, RadioButton rb1, RadioButton rb2, RadioButton rb3) {
        list_comment.clear();
        commentAdapter.notifyDataSetChanged();
        page = 1;
        rb.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        rb1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        rb2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        rb3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    private void initRefrash() {
        // Pull-to-refresh drops the shown items and reloads page 1 with the current filter and
        // key.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                list_comment.clear();
                commentAdapter.notifyDataSetChanged();
                page = 1;
                initCommentListNet();
            }
        });

        // Load-more asks for the next page; if that fails, onListLoadFailed lowers page again so
        // the same page is requested next time.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page = page + 1;
                initCommentListNet();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // While Constant.UPDATE_TYPE is nonzero, every resume reloads from page 1 and scrolls to
        // the top; onClickExHibitionItem sets it to 0 before leaving.
        if (Constant.UPDATE_TYPE != 0) {
            list_comment.clear();
            commentAdapter.notifyDataSetChanged();
            page = 1;
            initCommentListNet();
            sv_root.smoothScrollTo(0, 0);
        }
        // For fragmentType 7 the list also reloads on every resume after the first, since isFirst
        // is set false at the end of this method; both blocks can run in the same resume.
        if (isJG && !isFirst){
            list_comment.clear();
            commentAdapter.notifyDataSetChanged();
            page = 1;
            initCommentListNet();
            sv_root.smoothScrollTo(0, 0);
        }
        isFirst = false;
    }

    private void initCommentRecycleView() {
        // type 30 uses the adapter's three-argument constructor with true; every other type uses
        // the two-argument one.
        if (type == 30) {
            commentAdapter = new HomeExhibitionsAdapter(getActivity(), list_comment, true);
        } else {
            commentAdapter = new HomeExhibitionsAdapter(getActivity(), list_comment);
        }
        rv_newdetial_comment.setLayoutManager(HanMoUtils.getCantScrollLineManager(getActivity()));
        rv_newdetial_comment.setAdapter(commentAdapter);
        commentAdapter.setOnClickExItemListener(this);
    }

    /**
     * Stores a new search text and restarts at page 1; while isFirst is set it only records this
     * state for a later load, and otherwise it refreshes the adapter and loads at once.
     */
    public void setKey(String key){
        this.key = key;
        list_comment.clear();
        page = 1;
        if (isFirst){
            return;
        }
        commentAdapter.notifyDataSetChanged();
        initCommentListNet();
    }

    private void initCommentListNet() {
        // Dispatches on fragmentType first (3, 4, 5, 7, 103) and falls back to type (1, 2, 30);
        // any other combination sends no request.
        if (fragmentType == 3){
            // An empty search key shows the empty view and stops both spinners without contacting
            // the server.
            if (StringUtils.isEmpty(key)){
                rl_base_comment_null.setVisibility(View.VISIBLE);
                // The empty view is sized to the refresh layout's current height minus 40dp,
                // converted to pixels for this screen.
                rl_base_comment_null.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, refreshLayout.getHeight() - PixelUtils.dip2px(getActivity(), 40)));
                rl_order.setVisibility(View.GONE);
                ll_bottom_line.setVisibility(View.GONE);
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }else {
                // The search sends the key with the fixed category "exhibition" plus the current
                // page and page size.
                TrainingApi.getInstAnce().getSearchList(BASE_SESSION, key, "exhibition", page, page_size, new RequestCallBack<HomeExhibitionListBean>(getActivity()) {
                    @Override
                    public void onSuccess(HomeExhibitionListBean result) {
                        super.onSuccess(result);
                        // The spinners stop after 500 ms here and in the 103 branch, and after
                        // 1000 ms in the other branches.
                        refreshLayout.finishLoadMore(500);
                        refreshLayout.finishRefresh(500);
                        HomeExhibitionListBean.Data data = result.getData();
                        // A success whose data is null leaves the list and page as they are.
                        if (data != null) {
                            initCommentView(data);
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        onListLoadFailed();
                    }
                });
            }
        }else if (fragmentType == 4){
            // fragmentType 4 and 5 page through lists that need only the session, page and page
            // size.
            TrainingApi.getInstAnce().getCCiExhibitionList(BASE_SESSION, page, page_size, new RequestCallBack<HomeExhibitionListBean>(getActivity()) {
                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                    onListLoadFailed();
                }

                @Override
                public void onSuccess(HomeExhibitionListBean result) {
                    super.onSuccess(result);
                    refreshLayout.finishLoadMore(1000);
                    refreshLayout.finishRefresh(1000);
                    if (result.getData() != null) {
                        HomeExhibitionListBean.Data data = result.getData();
                        initCommentView(data);
                    }
                }
            });
        }else if (fragmentType == 5){
            TrainingApi.getInstAnce().getZuJiExhibitionList(BASE_SESSION, page, page_size, new RequestCallBack<HomeExhibitionListBean>(getActivity()) {
                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                    onListLoadFailed();
                }

                @Override
                public void onSuccess(HomeExhibitionListBean result) {
                    super.onSuccess(result);
                    refreshLayout.finishLoadMore(1000);
                    refreshLayout.finishRefresh(1000);
                    if (result.getData() != null) {
                        HomeExhibitionListBean.Data data = result.getData();
                        initCommentView(data);
                    }
                }
            });
        }else if (fragmentType == 7){
            // The fragmentType 7 request adds BASE_ORGANID and the data_id chosen by the radio
            // group.
            TrainingApi.getInstAnce().getJGExhibitionList(BASE_SESSION, BASE_ORGANID, data_id, page, page_size, new RequestCallBack<HomeExhibitionListBean>(getActivity()) {
                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                    onListLoadFailed();
                }

                @Override
                public void onSuccess(HomeExhibitionListBean result) {
                    super.onSuccess(result);
                    refreshLayout.finishLoadMore(1000);
                    refreshLayout.finishRefresh(1000);
                    if (result.getData() != null) {
                        HomeExhibitionListBean.Data data = result.getData();
                        initCommentView(data);
                    }
                }
            });
        } else if (fragmentType == 103) {
            // fragmentType 103 sends data_id without BASE_SESSION, and checks refreshLayout for
            // null before stopping the spinners.
            TrainingApi.getInstAnce().getExhibitionList(page, page_size,data_id, new RequestCallBack<HomeExhibitionListBean>(getActivity()) {
                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                    onListLoadFailed();
                }

                @Override
                public void onSuccess(HomeExhibitionListBean result) {
                    super.onSuccess(result);
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore(500);
                        refreshLayout.finishRefresh(500);
                    }
                    if (result.getData() != null) {
                        HomeExhibitionListBean.Data data = result.getData();
                        initCommentView(data);
                    }
                }
            });
        } else {
            if (type == 1){//我的展览列表
                TrainingApi.getInstAnce().getMyExhibitionList(BASE_SESSION, page, page_size, data_id, new RequestCallBack<HomeExhibitionListBean>(getActivity()) {
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        onListLoadFailed();
                    }

                    @Override
                    public void onSuccess(HomeExhibitionListBean result) {
                        super.onSuccess(result);
                        refreshLayout.finishLoadMore(1000);
                        refreshLayout.finishRefresh(1000);
                        if (result.getData() != null) {
                            HomeExhibitionListBean.Data data = result.getData();
                            initCommentView(data);
                        }
                    }
                });
            } else if (type == 2){//个人展览列表
                // type 2 requests by data_id without the session.
                TrainingApi.getInstAnce().getUserExhibitionList(data_id, page, page_size, new RequestCallBack<HomeExhibitionListBean>(getActivity()) {
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        onListLoadFailed();
                    }

                    @Override
                    public void onSuccess(HomeExhibitionListBean result) {
                        super.onSuccess(result);
                        refreshLayout.finishLoadMore(1000);
                        refreshLayout.finishRefresh(1000);
                        if (result.getData() != null) {
                            HomeExhibitionListBean.Data data = result.getData();
                            initCommentView(data);
                        }
                    }
                });
            } else if (type == 30){//首页展览列表
                // type 30 sends only page and page size.
                TrainingApi.getInstAnce().getExhibitionList(page, page_size, new RequestCallBack<HomeExhibitionListBean>(getActivity()) {
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        onListLoadFailed();
                    }

                    @Override
                    public void onSuccess(HomeExhibitionListBean result) {
                        super.onSuccess(result);
                        refreshLayout.finishLoadMore(1000);
                        refreshLayout.finishRefresh(1000);
                        if (result.getData() != null) {
                            HomeExhibitionListBean.Data data = result.getData();
                            initCommentView(data);
                        }
                    }
                });
            }
        }
    }

    /**
     * Stops the refresh and load-more spinners and steps page back after a failed load-more.
     */
    private void onListLoadFailed() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
        // Load-more has already raised page, so a failure on page 3 sets it back to 2 and the next
        // load-more asks for 3 again; a failed page-1 load keeps page at 1.
        if (page > 1) {
            page = page - 1;
        }
    }

    private void initCommentView(HomeExhibitionListBean.Data data) {
        int count = data.getTotal();
        // Ceiling division gives the page count: with total 25 and page_size 10, (25 + 9) / 10 =
        // 3, while a total of 0 gives 0.
        page_net = ((count + page_size - 1) / page_size);

        // The bottom line shows when everything fits on one page or page has passed the last page;
        // with page_net 3 it stays hidden for pages 1 to 3 and shows for page 4.
        if (page_net == 1)
            ll_bottom_line.setVisibility(View.VISIBLE);
        else if (page > page_net) {
            ll_bottom_line.setVisibility(View.VISIBLE);
        } else {
            ll_bottom_line.setVisibility(View.GONE);
        }
        // A page-1 result replaces the list instead of extending it, even if the list was not
        // cleared before the request.
        if (page == 1) {
            list_comment.clear();
        }
        List<HomeExhibitionListBean.DataList> data_list = data.getDataList();
        if (!ListUtils.isEmpty(data_list))
            list_comment.addAll(data_list);

        // With no items at all, clearData swaps in the empty view, which also hides the bottom
        // line that was just made visible (total 0 gives page_net 0, so page 1 is past it).
        if (!ListUtils.isEmpty(list_comment)) {
            rl_base_comment_null.setVisibility(View.GONE);
            rl_order.setVisibility(View.VISIBLE);
            rl_order.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            clearData();
        }
        commentAdapter.notifyDataSetChanged();
        // Only first-page loads scroll; appended pages keep the current scroll position.
        if (page == 1) {
            sv_root.smoothScrollTo(0, 1);
        }
    }

    /**
     * Empty state used when no items remain: shows the empty view, sized as in the
     * search-without-key case, and hides the list and the bottom line.
     */
    @Override
    public void clearData() {
        rl_base_comment_null.setVisibility(View.VISIBLE);
        rl_base_comment_null.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, refreshLayout.getHeight() - PixelUtils.dip2px(getActivity(), 40)));
        rl_order.setVisibility(View.GONE);
        ll_bottom_line.setVisibility(View.GONE);
        sv_root.smoothScrollTo(0, 1);
    }

    @Override
    public void onClickExHibitionItem(int exId) {
        // Resetting UPDATE_TYPE to 0 stops onResume from reloading when the user comes back,
        // unless it is set nonzero elsewhere in the meantime.
        Constant.UPDATE_TYPE = 0;
        // type 1 opens AddMyZhanLanActivity with update true, isJG and the item id as dataId;
        // every other type opens ExDetialsActivity with the id under EX_ID.
        if (type == 1) {
            getActivity().startActivity(new Intent(getActivity(), AddMyZhanLanActivity.class).putExtra("update", true).putExtra("isJG",isJG).putExtra("dataId", exId));
        } else {
            getActivity().startActivity(new Intent(getActivity(), ExDetialsActivity.class).putExtra(ExDetialsActivity.EX_ID, exId));
        }
    }

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            // Runs once when the class is initialised and sets the default header for every
            // SmartRefreshLayout created afterwards, not only this fragment's; each one gets a
            // ClassicsHeader.
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context);
            }
        });

        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            // Footers default to a ClassicsFooter with its drawable size set to 20.
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

}
