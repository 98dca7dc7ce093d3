/*
 * Shows a paged list of exhibitions whose data source is chosen from the arguments: fragmentType
 * 3, 4, 5, 99 and 7 each call their own TrainingApi list method, and any other fragmentType falls
 * back to a request chosen by type 1, 2 or 30. onCreateView reads the arguments, builds the
 * adapter over list_comment and requests page 1. Later pages come from activityOnLoadMore, which
 * the host calls with its RefreshLayout, and setKey restarts a search from page 1. Every request
 * ends in initCommentView on success or onListLoadFailed on error, and both work on the shared
 * page, page_net and list_comment. onResume reloads from page 1 while Constant.UPDATE_TYPE is
 * non-zero, and clicking an item sets it back to 0.
 */
package com.ralrenia.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.ralrenia.app.utils.StringUtils;
import com.ralrenia.app.view.AutoHeightViewPager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.HomeExhibitionListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 展览
 */
public class ZhanLanNewFragment extends BaseFragment implements HomeExhibitionsAdapter.OnClickItem {
    /**
     * Overwritten in onCreateView from the "type" argument; when that argument is missing the
     * Bundle yields 0, which matches none of the 1, 2 or 30 branches in initCommentListNet.
     */
    private int type = 1; // 1;我的展览,2,用户，30,全部，
    private HomeExhibitionsAdapter commentAdapter;
    @BindView(R.id.rv_newdetial_comment)
    RecyclerView rv_newdetial_comment;//展览列表
    @BindView(R.id.ll_bottom_line)
    LinearLayout ll_bottom_line;

    @BindView(R.id.rl_base_comment_null)
    RelativeLayout rl_base_comment_null;//列表为空
    @BindView(R.id.rl_order)
    RelativeLayout rl_order;
    @BindView(R.id.tv_tishi)
    TextView tv_tishi;//提示语
    @BindView(R.id.sv_root)
    ScrollView sv_root;
    @BindView(R.id.tv_fabu)
    TextView tv_fabu;
    /**
     * Stays null until activityOnLoadMore passes one in, so every finishLoadMore or finishRefresh
     * call below sits behind a null check.
     */
    private RefreshLayout refreshLayout;
    /**
     * Backing list shared with commentAdapter; it is cleared and refilled in place so the adapter
     * keeps the same reference, and changes only reach the screen after notifyDataSetChanged.
     */
    private List<HomeExhibitionListBean.DataList> list_comment = new ArrayList<>();
    private String data_id = "";//用户id
    /**
     * 1-based page number sent with every request; page 1 replaces list_comment, higher pages
     * append to it.
     */
    private int page = 1;
    private int fragmentType;//数据是从 我的界面进来的还是其他界面进来的
    /**
     * Rows per request, and also the divisor in the page count that initCommentView computes.
     */
    private int page_size = 10;
    /**
     * Number of pages implied by the server total, recomputed on each successful load and compared
     * with page to decide whether the end-of-list bar shows.
     */
    private int page_net = 2;
    /**
     * Search keyword, read only when fragmentType is 3 and set through setKey.
     */
    private String key = "";
    /**
     * Set only through the one-argument constructor and kept in this field rather than in the
     * arguments, so an instance built with the no-argument constructor has none and skips the
     * setObjectForPosition call.
     */
    private AutoHeightViewPager base_viewpager;

    public ZhanLanNewFragment() {
    }

    public ZhanLanNewFragment(AutoHeightViewPager base_viewpager) {
        this.base_viewpager = base_viewpager;
    }

    /**
     * Builds a user-list instance (type 2) for a pager page; position lets onCreateView register
     * the page's root view with base_viewpager by index.
     */
    public static ZhanLanNewFragment getInstance(int position, AutoHeightViewPager base_viewpager, String ulId, int fragmentType) {
        ZhanLanNewFragment commentFragment = new ZhanLanNewFragment(base_viewpager);
        Bundle bundle = new Bundle();
        bundle.putString("data_id", ulId);
        bundle.putInt("fragmentType", fragmentType);
        bundle.putInt("type", 2);
        bundle.putInt("position", position);
        commentFragment.setArguments(bundle);
        return commentFragment;
    }

    /**
     * Builds an instance with an explicit type and no view pager, so no view is registered with a
     * pager.
     */
    public static ZhanLanNewFragment getInstance(String ulId, int fragmentType, int type) {
        ZhanLanNewFragment commentFragment = new ZhanLanNewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data_id", ulId);
        bundle.putInt("fragmentType", fragmentType);
        bundle.putInt("type", type);
        commentFragment.setArguments(bundle);
        return commentFragment;
    }

    /**
     * Stores only fragmentType, so onCreateView reads type as 0 and data_id as null; with it, a
     * request is sent only when fragmentType is 3, 4, 5, 99 or 7.
     */
    public static ZhanLanNewFragment getInstance(int fragmentType) {
        ZhanLanNewFragment commentFragment = new ZhanLanNewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("fragmentType", fragmentType);
        commentFragment.setArguments(bundle);
        return commentFragment;
    }

    /**
     * 初始化View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_zhanlan_new, null);
        ButterKnife.bind(this, view);
        if (base_viewpager != null) {
            base_viewpager.setObjectForPosition(view, getArguments().getInt("position"));
        }
        type = getArguments().getInt("type");
        fragmentType = getArguments().getInt("fragmentType");
        // Only fragmentType 1 makes tv_fabu visible and clickable; for other values it keeps the
        // visibility set in the layout.
        if (fragmentType == 1) {
            tv_fabu.setVisibility(View.VISIBLE);
            tv_fabu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), ZhanLanSelActivity.class));
                }
            });
        }
        // Reset before the first request so a new view starts from page 1 with an empty list, even
        // if the fragment instance and its list outlive an earlier view.
        list_comment.clear();
        page = 1;
        data_id = getArguments().getString("data_id");
        initCommentRecycleView();//初始化展览列表RecycleView
        initCommentListNet();
        // Clearing isFirst lets later setKey calls fetch at once instead of only storing the
        // keyword.
        isFirst = false;
        return view;
    }

    @Override
    public void activityOnLoadMore(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        page++;
        initCommentListNet();
    }


    @Override
    public void onResume() {
        super.onResume();
        // A non-zero UPDATE_TYPE forces a reload from page 1; the adapter is notified first so the
        // old rows disappear while the request runs.
        if (Constant.UPDATE_TYPE != 0) {
            list_comment.clear();
            commentAdapter.notifyDataSetChanged();
            page = 1;
            initCommentListNet();
        }
    }

    /**
     * 初始化展览列表View
     */

    private void initCommentRecycleView() {
        // type 30 or fragmentType 99 selects the three-argument adapter form; every other
        // combination uses the two-argument one.
        if (type != 30 && fragmentType != 99) {
            commentAdapter = new HomeExhibitionsAdapter(getActivity(), list_comment);
        } else {
            commentAdapter = new HomeExhibitionsAdapter(getActivity(), list_comment, true);
        }
        rv_newdetial_comment.setLayoutManager(HanMoUtils.getCantScrollLineManager(getActivity()));
        rv_newdetial_comment.setAdapter(commentAdapter);
        // Item clicks come back to this fragment through onClickExHibitionItem.
        commentAdapter.setOnClickExItemListener(this);
    }

    /**
     * 设置搜索关键字并重新加载
     */
    public void setKey(String keyWord) {
        // The list is cleared and page reset before the isFirst check, so a keyword given before
        // onCreateView is stored and then used by that first request.
        key = keyWord;
        list_comment.clear();
        page = 1;
        if (isFirst) {
            return;
        }
        initCommentListNet();

    }

    /**
     * 获取展览列表
     */
    private void initCommentListNet() {
        // Search branch: with an empty key it shows the empty state, hides the list and end bar,
        // and stops any refresh animation without sending a request.
        if (fragmentType == 3) {
            if (StringUtils.isEmpty(key)) {
                rl_base_comment_null.setVisibility(View.VISIBLE);
                rl_order.setVisibility(View.GONE);
                ll_bottom_line.setVisibility(View.GONE);
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
                return;
            }
            // Searches the "exhibition" category with the current key and page; results flow into
            // initCommentView like every other branch.
            TrainingApi.getInstAnce().getSearchList(BASE_SESSION, key, "exhibition", page, page_size, new RequestCallBack<HomeExhibitionListBean>(getActivity()) {
                @Override
                public void onSuccess(HomeExhibitionListBean result) {
                    super.onSuccess(result);
                    // On success the animations finish after a 500 ms delay; a null data body
                    // leaves the list and views as they were.
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore(500);
                        refreshLayout.finishRefresh(500);
                    }
                    HomeExhibitionListBean.Data data = result.getData();
                    if (data != null)
                        initCommentView(data);
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                    // Every branch routes errors to onListLoadFailed so page is rolled back the
                    // same way.
                    onListLoadFailed();
                }
            });
        } else if (fragmentType == 4) {
            TrainingApi.getInstAnce().getCCiExhibitionList(BASE_SESSION, page, page_size, new RequestCallBack<HomeExhibitionListBean>(getActivity()) {
                @Override
                public void onSuccess(HomeExhibitionListBean result) {
                    super.onSuccess(result);
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore(500);
                        refreshLayout.finishRefresh(500);
                    }
                    if (result.getData() != null) {
                        HomeExhibitionListBean.Data resultData = result.getData();
                        initCommentView(resultData);
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                    onListLoadFailed();
                }
            });
        } else if (fragmentType == 5) {
            TrainingApi.getInstAnce().getZuJiExhibitionList(BASE_SESSION, page, page_size, new RequestCallBack<HomeExhibitionListBean>(getActivity()) {
                @Override
                public void onSuccess(HomeExhibitionListBean result) {
                    super.onSuccess(result);
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore(500);
                        refreshLayout.finishRefresh(500);
                    }
                    if (result.getData() != null) {
                        HomeExhibitionListBean.Data resultData = result.getData();
                        initCommentView(resultData);
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                    onListLoadFailed();
                }
            });
        } else if (fragmentType == 99) {
            TrainingApi.getInstAnce().getExhibitions(page, page_size, new RequestCallBack<HomeExhibitionListBean>(getActivity()) {
                @Override
                public void onSuccess(HomeExhibitionListBean result) {
                    super.onSuccess(result);
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore(500);
                        refreshLayout.finishRefresh(500);
                    }
                    if (result.getData() != null) {
                        HomeExhibitionListBean.Data resultData = result.getData();
                        initCommentView(resultData);
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                    onListLoadFailed();
                }
            });
        } else if (fragmentType == 7) {
            // fragmentType 7 uses the getExhibitionList overload that takes data_id, while type 30
            // below uses the one without an id.
            TrainingApi.getInstAnce().getExhibitionList(page, page_size, data_id, new RequestCallBack<HomeExhibitionListBean>(getActivity()) {
                @Override
                public void onSuccess(HomeExhibitionListBean result) {
                    super.onSuccess(result);
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore(500);
                        refreshLayout.finishRefresh(500);
                    }
                    if (result.getData() != null) {
                        HomeExhibitionListBean.Data resultData = result.getData();
                        initCommentView(resultData);
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                    onListLoadFailed();
                }
            });
        } else {//1.我的，2,用户，30,全部，
            if (type == 1) {
                // type 1 sends both BASE_SESSION and data_id, whereas type 2 sends only data_id
                // and type 30 neither.
                TrainingApi.getInstAnce().getMyExhibitionList(BASE_SESSION, page, page_size, data_id, new RequestCallBack<HomeExhibitionListBean>(getActivity()) {
                    @Override
                    public void onSuccess(HomeExhibitionListBean result) {
                        super.onSuccess(result);
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore(500);
                            refreshLayout.finishRefresh(500);
                        }
                        if (result.getData() != null) {
                            HomeExhibitionListBean.Data resultData = result.getData();
                            initCommentView(resultData);
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        onListLoadFailed();
                    }
                });
            } else if (type == 2) {
                TrainingApi.getInstAnce().getUserExhibitionList(data_id, page, page_size, new RequestCallBack<HomeExhibitionListBean>(getActivity()) {
                    @Override
                    public void onSuccess(HomeExhibitionListBean result) {
                        super.onSuccess(result);
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore(500);
                            refreshLayout.finishRefresh(500);
                        }
                        if (result.getData() != null) {
                            HomeExhibitionListBean.Data resultData = result.getData();
                            initCommentView(resultData);
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        onListLoadFailed();
                    }
                });
            } else if (type == 30) {
                TrainingApi.getInstAnce().getExhibitionList(page, page_size, new RequestCallBack<HomeExhibitionListBean>(getActivity()) {
                    @Override
                    public void onSuccess(HomeExhibitionListBean result) {
                        super.onSuccess(result);
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore(500);
                            refreshLayout.finishRefresh(500);
                        }
                        if (result.getData() != null) {
                            HomeExhibitionListBean.Data resultData = result.getData();
                            initCommentView(resultData);
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        onListLoadFailed();
                    }
                });
            }
        }
    }

    /**
     * Shared error path: animations finish as failed, and page steps back so the next load-more
     * asks for the same page again; a failed page 3 returns page to 2, and the next
     * activityOnLoadMore requests 3 once more. Page 1 is never lowered.
     */
    private void onListLoadFailed() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore(false);
            refreshLayout.finishRefresh(false);
        }
        if (page > 1) {
            page--;
        }
    }

    /**
     * 初始化展览信息
     *
     * @param data
     */
    private void initCommentView(HomeExhibitionListBean.Data data) {
        /**
         * 处理加载更多
         */
        int total = data.getTotal();
        // Ceiling division of total by page_size: total 25 with size 10 gives (25 + 9) / 10 = 3
        // pages, total 10 gives 1, and total 0 gives 0.
        page_net = (total + page_size - 1) / page_size;
        // The end bar shows when everything fits on one page or once page has passed page_net;
        // with 3 pages it stays hidden on pages 1 to 3 and appears on a page 4 response. With 0
        // pages, 1 > 0 shows it, but the empty-list path below hides it again.
        if (page_net == 1) {
            ll_bottom_line.setVisibility(View.VISIBLE);
        } else {
            if (page > page_net) {
                ll_bottom_line.setVisibility(View.VISIBLE);
            } else {
                ll_bottom_line.setVisibility(View.GONE);
            }
        }
        // Page 1 replaces the list so a reload or new search never mixes with older rows.
        if (page == 1) {
            list_comment.clear();
        }
        List<HomeExhibitionListBean.DataList> dataList = data.getDataList();
        if (!ListUtils.isEmpty(dataList)) {
            list_comment.addAll(dataList);
        }
        // Emptiness is judged on the accumulated list, so an empty later page keeps the earlier
        // rows on screen.
        if (!ListUtils.isEmpty(list_comment)) {
            rl_base_comment_null.setVisibility(View.GONE);
            rl_order.setVisibility(View.VISIBLE);
            // Each time rows are shown, rl_order is given MATCH_PARENT width and height.
            rl_order.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            clearData();
        }
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        rl_base_comment_null.setVisibility(View.VISIBLE);
        rl_order.setVisibility(View.GONE);
        ll_bottom_line.setVisibility(View.GONE);
        sv_root.smoothScrollTo(0, 1);
    }

    @Override
    public void onClickExHibitionItem(int id) {
        // With UPDATE_TYPE at 0, onResume will not reload on return unless it is set non-zero
        // elsewhere in the meantime.
        Constant.UPDATE_TYPE = 0;
        // type 1 opens AddMyZhanLanActivity in update mode with the item id as "dataId"; every
        // other type opens ExDetialsActivity with the id under EX_ID.
        if (type == 1) {
            getActivity().startActivity(new Intent(getActivity(), AddMyZhanLanActivity.class).putExtra("update", true).putExtra("dataId", id));
        } else {
            getActivity().startActivity(new Intent(getActivity(), ExDetialsActivity.class).putExtra(ExDetialsActivity.EX_ID, id));
        }
    }
}
