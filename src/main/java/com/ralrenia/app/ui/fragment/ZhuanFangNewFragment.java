/*
 * Shows a paged list of HomeZhuanFangListBean items from the home endpoint, or, for any other
 * data_id, from getYSJZhuanFangList with that id. It has no refresh layout of its own. The host
 * passes its RefreshLayout to activityOnLoadMore, and the fragment keeps it to close indicators.
 * Each page passes through initCommentView into list_comment, the list shared with the adapter,
 * and onResume reloads from page 1 while Constant.UPDATE_TYPE is non-zero.
 */
package com.ralrenia.app.ui.fragment;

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
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.ui.base.BaseFragment;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.view.AutoHeightViewPager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.HomeZhuanFangListBean;

import java.util.ArrayList;
import java.util.List;

public class ZhuanFangNewFragment extends BaseFragment {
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
	@BindView(R.id.tv_fabu)
	TextView tv_fabu;

	/**
	 * Null until the host first calls activityOnLoadMore, which is why every finish call checks
	 * it.
	 */
	private RefreshLayout refreshLayout;
	private ZhuanFangAdapter commentAdapter;
	private List<HomeZhuanFangListBean.DataList> list_comment = new ArrayList<>();
	private int page = 1;
	private int page_size = 10;
	private int page_net = 2;

	private String data_id = "";
	/**
	 * Set only by the one-argument constructor; it stays null for instances built through the
	 * no-argument constructor, including getInstance(String).
	 */
	private AutoHeightViewPager base_viewpager;

	public ZhuanFangNewFragment() {

	}

	public ZhuanFangNewFragment(AutoHeightViewPager base_viewpager) {
		this.base_viewpager = base_viewpager;
	}

	/**
	 * Stores the position in the arguments; onCreateView uses it to register the inflated view
	 * with this pager.
	 */
	public static ZhuanFangNewFragment getInstance(int position, AutoHeightViewPager base_viewpager, String data_id) {
		ZhuanFangNewFragment fragment = new ZhuanFangNewFragment(base_viewpager);
		Bundle args = new Bundle();
		args.putInt("position", position);
		args.putString("data_id", data_id);
		fragment.setArguments(args);
		return fragment;
	}

	public static ZhuanFangNewFragment getInstance(String data_id) {
		ZhuanFangNewFragment fragment = new ZhuanFangNewFragment();
		Bundle args = new Bundle();
		args.putString("data_id", data_id);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_item_zhuanfang_new, null);
		ButterKnife.bind(this, view);

		// Without a pager the position argument is never read, so getInstance(String) does not
		// need to store one.
		if (base_viewpager != null)
			base_viewpager.setObjectForPosition(view, getArguments().getInt("position"));

		data_id = getArguments().getString("data_id");

		list_comment.clear();
		page = 1;
		initCommentRecycleView();
		initCommentListNet();

		isFirst = false;

		return view;
	}

	@Override
	public void activityOnLoadMore(RefreshLayout refreshLayout) {
		this.refreshLayout = refreshLayout;
		page = page + 1;
		initCommentListNet();
	}

	@Override
	public void onResume() {
		super.onResume();

		// Any non-zero Constant.UPDATE_TYPE reloads from page 1 on every resume, including the
		// first one after onCreateView has already sent a request. Nothing here resets the flag.
		if (Constant.UPDATE_TYPE != 0) {
			list_comment.clear();
			commentAdapter.notifyDataSetChanged();
			page = 1;

			initCommentListNet();
		}
	}

	private void initCommentRecycleView() {
		//设置adapter
		commentAdapter = new ZhuanFangAdapter(getActivity(), list_comment, 1);
		rv_newdetial_comment.setLayoutManager(HanMoUtils.getCantScrollLineManager(getActivity()));
		commentAdapter.setHasStableIds(true);
		rv_newdetial_comment.setAdapter(commentAdapter);
	}

	/**
	 * 获取评论list
	 */
	private void initCommentListNet() {

		// Only the exact string "home" uses the home endpoint, which takes no session. Every other
		// data_id is sent, with the session, to getYSJZhuanFangList.
		if (data_id.equals("home")) {

			TrainingApi.getInstAnce().getHomeZhuanFangList(page, page_size, new RequestCallBack<HomeZhuanFangListBean>(getActivity()) {
				@Override
				public void onSuccess(HomeZhuanFangListBean result) {
					super.onSuccess(result);

					if (refreshLayout != null) {
						refreshLayout.finishLoadMore(500);
						refreshLayout.finishRefresh(500);
					}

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

			TrainingApi.getInstAnce().getYSJZhuanFangList(BASE_SESSION, data_id, page, page_size, new RequestCallBack<HomeZhuanFangListBean>(getActivity()) {
				@Override
				public void onSuccess(HomeZhuanFangListBean result) {
					super.onSuccess(result);

					if (refreshLayout != null) {
						refreshLayout.finishLoadMore(500);
						refreshLayout.finishRefresh(500);
					}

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

	private void onListLoadFailed() {
		if (refreshLayout != null) {
			// Passing false reports the load to the refresh layout as failed rather than as
			// finished successfully.
			refreshLayout.finishLoadMore(false);
			refreshLayout.finishRefresh(false);
		}
		// Undoes the increment from activityOnLoadMore so the next load-more asks for the same
		// page; page never drops below 1.
		if (page > 1) {
			page = page - 1;
		}
	}

	private void initCommentView(HomeZhuanFangListBean.DataEnteny data) {

		int totalPage = data.getTotal();
		// Ceiling division: a total of 15 gives (15 + 9) / 10 = 2 pages, so the bottom line shows
		// only once page reaches 3.
		page_net = (totalPage + page_size - 1) / page_size;

		if (page_net == 1) {
			ll_bottom_line.setVisibility(View.VISIBLE);
		} else {
			if (page > page_net) {
				ll_bottom_line.setVisibility(View.VISIBLE);
			} else {
				ll_bottom_line.setVisibility(View.GONE);
			}
		}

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

		// Unlike ZhuanFangFragment, a first-page load does not scroll back; only the empty case in
		// clearData does.
		commentAdapter.notifyDataSetChanged();
	}

	@Override
	public void clearData() {
		rl_base_comment_null.setVisibility(View.VISIBLE);

		rl_order.setVisibility(View.GONE);

		ll_bottom_line.setVisibility(View.GONE);

		sv_root.smoothScrollTo(0, 1);
	}
}
