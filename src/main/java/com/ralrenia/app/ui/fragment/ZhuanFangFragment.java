/*
 * Shows a paged list of HomeZhuanFangListBean items in a RecyclerView inside a pull-to-refresh
 * layout. Each page comes from one of four TrainingApi calls, picked by the fragmentType argument.
 * Refresh resets page to 1 and load-more advances it, and both then call initCommentListNet. A
 * successful response goes to initCommentView, which appends to list_comment (the list shared with
 * the adapter), sets the empty view and bottom line, and notifies the adapter. A failure goes to
 * onListLoadFailed, which rolls page back, and setKey lets a host swap the search key used by the
 * type-3 list and reload.
 */
package com.ralrenia.app.ui.fragment;

import android.content.Context;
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
import com.ralrenia.app.adapter.ZhuanFangAdapter;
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
import com.telvalio.base.been.HomeZhuanFangListBean;

import java.util.ArrayList;
import java.util.List;

public class ZhuanFangFragment extends BaseFragment {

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
	@BindView(R.id.sv_root)
	ScrollView sv_root;

	private ZhuanFangAdapter commentAdapter;
	/**
	 * The adapter holds this list by reference, so it is cleared and appended in place and never
	 * reassigned; a new list would leave the adapter showing stale rows.
	 */
	private List<HomeZhuanFangListBean.DataList> list_comment = new ArrayList<>();
	/**
	 * One-based page of the current request. Load-more raises it before fetching, and a failure
	 * lowers it again, never below 1.
	 */
	private int page = 1;
	private int page_size = 10;
	/**
	 * Page count from the last response. initCommentView overwrites it before reading it, so the
	 * starting 2 is never used.
	 */
	private int page_net = 2;

	/**
	 * Search text read only by the type-3 branch; while it is empty, that branch shows the empty
	 * view instead of sending a request.
	 */
	private String key = "";
	private int fragmentType;

	static {
		//设置默认的 Header Footer 方案
		SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
			@Override
			public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
				// Registered as a static default when the class loads, so every SmartRefreshLayout
				// created afterwards in the process gets this header and footer, not just this
				// fragment's.
				return new ClassicsHeader(context);
			}
		});
		SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
			@Override
			public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
				return new ClassicsFooter(context).setDrawableSize(20);
			}
		});
	}

	/**
	 * Stores fragmentType in the arguments Bundle that onCreateView reads back, so the fragment
	 * has to be created here for getArguments() to be non-null.
	 */
	public static ZhuanFangFragment getInstance(int fragmentType) {
		ZhuanFangFragment fragment = new ZhuanFangFragment();
		Bundle args = new Bundle();
		args.putInt("fragmentType", fragmentType);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_item_zhuanfang, null);
		ButterKnife.bind(this, view);

		fragmentType = getArguments().getInt("fragmentType");

		// Resetting list and page means a recreated view loads again from page 1 instead of
		// appending to rows the fragment instance still holds.
		list_comment.clear();
		page = 1;
		// The adapter must exist before the first request, because initCommentView and setKey call
		// notifyDataSetChanged on it.
		initCommentRecycleView();
		initCommentListNet();

		initRefrash();

		return view;
	}

	private void initRefrash() {
		//刷新
		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {

				// Clearing and notifying before the request removes the old rows at once;
				// initCommentView clears again on page 1 anyway.
				list_comment.clear();
				commentAdapter.notifyDataSetChanged();
				page = 1;

				initCommentListNet();

			}
		});

		refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshlayout) {
				// Raised before the request; onListLoadFailed lowers it if the call fails, so the
				// next load-more asks for the same page again.
				page = page + 1;
				initCommentListNet();
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Once this has run, setKey reloads straight away instead of only storing the key.
		isFirst = false;
	}

	private void initCommentRecycleView() {
		//设置adapter
		commentAdapter = new ZhuanFangAdapter(getActivity(), list_comment, fragmentType);
		rv_newdetial_comment.setLayoutManager(HanMoUtils.getCantScrollLineManager(getActivity()));
		commentAdapter.setHasStableIds(true);
		rv_newdetial_comment.setAdapter(commentAdapter);
	}

	/**
	 * Stores the key and restarts at page 1. While isFirst is still true it stops there and leaves
	 * the first load to onCreateView. Otherwise it notifies the emptied adapter and fetches at
	 * once; for type 3 with an empty key, that shows the empty view.
	 */
	public void setKey(String key) {
		this.key = key;

		list_comment.clear();
		page = 1;

		if (isFirst) return;
		commentAdapter.notifyDataSetChanged();
		initCommentListNet();
	}

	/**
	 * 获取评论list
	 */
	private void initCommentListNet() {

		// Type 3 is a keyword search sent with the literal category "interview". Types 4 and 5,
		// and every other value, call separate endpoints with only the session and paging.
		if (fragmentType == 3) {
			if (StringUtils.isEmpty(key)) {
				rl_base_comment_null.setVisibility(View.VISIBLE);
				// Sizes the empty view to the refresh layout's current height minus what
				// PixelUtils.dip2px returns for 40.
				rl_base_comment_null.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, refreshLayout.getHeight() - PixelUtils.dip2px(getActivity(), 40)));

				rl_order.setVisibility(View.GONE);
				ll_bottom_line.setVisibility(View.GONE);
				// No request is sent on this path, so both indicators are closed here or they
				// would keep spinning.
				refreshLayout.finishLoadMore();
				refreshLayout.finishRefresh();
				return;
			}

			TrainingApi.getInstAnce().getSearchList(BASE_SESSION, key, "interview", page, page_size, new RequestCallBack<HomeZhuanFangListBean>(getActivity()) {
				@Override
				public void onSuccess(HomeZhuanFangListBean result) {
					super.onSuccess(result);
					// The search branch closes the indicators after 500 ms; the other three
					// branches wait 1000 ms.
					refreshLayout.finishLoadMore(500);
					refreshLayout.finishRefresh(500);

					HomeZhuanFangListBean.DataEnteny data = result.getData();
					// A response with no data only closes the indicators; the list and views stay
					// as they were.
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
		} else if (fragmentType == 4) {
			TrainingApi.getInstAnce().getCCZhuanFangList(BASE_SESSION, page, page_size, new RequestCallBack<HomeZhuanFangListBean>(getActivity()) {
				@Override
				public void onSuccess(HomeZhuanFangListBean result) {
					super.onSuccess(result);
					refreshLayout.finishLoadMore(1000);
					refreshLayout.finishRefresh(1000);
					if (result.getData() != null) {

						HomeZhuanFangListBean.DataEnteny data = result.getData();

						initCommentView(data);
					}
				}

				@Override
				public void onError(Throwable ex, boolean isOnCallback) {
					super.onError(ex, isOnCallback);
					onListLoadFailed();
				}
			});
		} else if (fragmentType == 5) {
			TrainingApi.getInstAnce().getZuJiZhuanFangList(BASE_SESSION, page, page_size, new RequestCallBack<HomeZhuanFangListBean>(getActivity()) {
				@Override
				public void onSuccess(HomeZhuanFangListBean result) {
					super.onSuccess(result);
					refreshLayout.finishLoadMore(1000);
					refreshLayout.finishRefresh(1000);
					if (result.getData() != null) {

						HomeZhuanFangListBean.DataEnteny data = result.getData();

						initCommentView(data);
					}
				}

				@Override
				public void onError(Throwable ex, boolean isOnCallback) {
					super.onError(ex, isOnCallback);
					onListLoadFailed();
				}
			});
		} else {
			TrainingApi.getInstAnce().getZhuanFangList(BASE_SESSION, page, page_size, new RequestCallBack<HomeZhuanFangListBean>(getActivity()) {
				@Override
				public void onSuccess(HomeZhuanFangListBean result) {
					super.onSuccess(result);
					refreshLayout.finishLoadMore(1000);
					refreshLayout.finishRefresh(1000);
					if (result.getData() != null) {

						HomeZhuanFangListBean.DataEnteny data = result.getData();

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
	}

	/**
	 * Closes both indicators and undoes the increment made by load-more. A failed page-1 load
	 * leaves page at 1, and if it came from a refresh, the list is already empty.
	 */
	private void onListLoadFailed() {
		refreshLayout.finishLoadMore();
		refreshLayout.finishRefresh();
		if (page > 1) {
			page = page - 1;
		}
	}

	private void initCommentView(HomeZhuanFangListBean.DataEnteny data) {

		int totalPage = data.getTotal();
		// Ceiling division of the item total by page_size: a total of 23 gives (23 + 9) / 10 = 3
		// pages, 10 gives 1, and 0 gives 0.
		page_net = (totalPage + page_size - 1) / page_size;

		// With 3 pages the line stays hidden for pages 1 to 3 and shows only on page 4. With a
		// total of 0, page 1 > 0 shows it, but the empty list then goes to clearData, which hides
		// it again.
		if (page_net == 1) {
			ll_bottom_line.setVisibility(View.VISIBLE);
		} else {
			if (page > page_net) {
				ll_bottom_line.setVisibility(View.VISIBLE);
			} else {
				ll_bottom_line.setVisibility(View.GONE);
			}
		}

		// Page 1 replaces the rows instead of appending, which covers the first load, a refresh
		// and setKey.
		if (page == 1) {
			list_comment.clear();
		}

		List<HomeZhuanFangListBean.DataList> dataList = data.getDataList();
		if (!ListUtils.isEmpty(dataList)) {
			list_comment.addAll(dataList);
		}

		if (!ListUtils.isEmpty(list_comment)) {
			rl_base_comment_null.setVisibility(View.GONE);
			rl_order.setVisibility(View.VISIBLE);
			rl_order.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		} else {
			clearData();
		}

		commentAdapter.notifyDataSetChanged();

		if (page == 1) {
			// Only a first-page load scrolls the outer ScrollView back to y = 1; later pages keep
			// the current scroll position.
			sv_root.smoothScrollTo(0, 1);
		}
	}

	@Override
	public void clearData() {
		rl_base_comment_null.setVisibility(View.VISIBLE);
		rl_base_comment_null.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, refreshLayout.getHeight() - PixelUtils.dip2px(getActivity(), 40)));

		rl_order.setVisibility(View.GONE);
		ll_bottom_line.setVisibility(View.GONE);

		sv_root.smoothScrollTo(0, 1);
	}
}
