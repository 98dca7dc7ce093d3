/*
 * Shows a paged feed of dynamic items whose source depends on the integer type passed to
 * getInstance, and it supports pull-to-refresh and load-more. Type 3 is a keyword search driven by
 * setKey, types 4, 5 and 15 each call their own list endpoint, and every other type loads the
 * user's own list filtered by verify_status. Every load runs through initZuoPingListNet, which
 * sends the current page to TrainingApi. A successful response goes to initCommentView, which
 * appends to the one list the adapter holds and toggles the empty placeholder and the bottom
 * marker. A failed response goes to onListLoadFailed, which rolls the page counter back.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrenia.app.R;
import com.ralrenia.app.adapter.JGDongTaiAdapter;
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
import com.telvalio.base.been.JGDongTaiBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_dongtai)
public class DongTaiFragment extends BaseFragment {
	@ViewInject(R.id.refreshLayout)
	private SmartRefreshLayout refreshLayout;
	@ViewInject(R.id.sv_huadong)
	private ScrollView sv_huadong;
	@ViewInject(R.id.rl_base_comment_null)
	private RelativeLayout rl_base_comment_null;
	@ViewInject(R.id.tv_num)
	private TextView tv_num;
	@ViewInject(R.id.rl_order)
	private RelativeLayout rl_order;
	@ViewInject(R.id.rv_newdetial_comment)
	private RecyclerView sgv_zuoping;
	@ViewInject(R.id.tv_fabu)
	private TextView tv_fabu;
	@ViewInject(R.id.ll_bottom_line)
	private LinearLayout ll_bottom_line;
	@ViewInject(R.id.tv_tishi)
	private TextView tv_tishi;
	/**
	 * Current page, 1-based. Load-more increments it, and refresh, onResume and setKey reset it to
	 * 1.
	 */
	private int page = 1;
	/**
	 * Page count computed from the total in each response. The initial 2 only matters before the
	 * first response arrives.
	 */
	private int page_net = 2;
	private int page_size = 10;
	private List<JGDongTaiBean.DataList> list_zuoping = new ArrayList<>();
	private JGDongTaiAdapter jgDongTaiAdapter;
	/**
	 * Search term, read only when fragmentType is 3. An empty value shows the placeholder without
	 * sending a request.
	 */
	private String key = "";
	private int fragmentType;
	/**
	 * Forwarded only to getMyDongTaiList, the default branch.
	 */
	private int verify_status = 2;
	/**
	 * Handed to the adapter when it is created, so it must be set before initZuoPingGrivdView
	 * runs.
	 */
	private boolean is_myself =true;

	/**
	 * The keys written here must match the ones read in onViewCreated. Keeping them in the
	 * arguments Bundle lets a recreated fragment keep its type.
	 */
	public static DongTaiFragment getInstance(int type , int verify_status) {
		DongTaiFragment fragment = new DongTaiFragment();
		Bundle args = new Bundle();
		args.putInt("fragmentType", type);
		args.putInt("verify_status", verify_status);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// xUtils inflates the layout named by @ContentView and fills every @ViewInject field from
		// the inflated view.
		return x.view().inject(this, inflater, container);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// getArguments is only non-null when the fragment was built through getInstance.
		fragmentType = getArguments().getInt("fragmentType");
		verify_status = getArguments().getInt("verify_status");

		// Only type 1 is treated as the user's own feed. Every other type, including the search
		// and list types, passes false.
		if(fragmentType ==1){
			 is_myself=true;
		}else {
			is_myself =false;
		}

		//初始化作品列表
		initZuoPingGrivdView();
		//初始化刷新监听
		initRefrash();


	}

	@Override
	public void onResume() {
		super.onResume();

		// Every resume reloads from page 1, so coming back to the screen discards pages fetched by
		// load-more.
		page = 1;
		if (!ListUtils.isEmpty(list_zuoping)) {
			list_zuoping.clear();
			jgDongTaiAdapter.notifyDataSetChanged();
		}
		//初始化作品数据
		initZuoPingListNet();

		// Clearing the inherited isFirst flag lets later setKey calls trigger a load. Before the
		// first resume, setKey only stores the key.
		isFirst = false;
	}

	private void initRefrash() {
		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				// Resetting to page 1 and clearing the list before the request makes the response
				// replace the feed rather than extend it.
				page = 1;
				list_zuoping.clear();
				jgDongTaiAdapter.notifyDataSetChanged();
				initZuoPingListNet();

			}
		});
		refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				// The page is advanced before the request is sent. onListLoadFailed undoes this if
				// the request fails.
				page++;
				initZuoPingListNet();

			}
		});
	}


	/**
	 * 初始化作品列表
	 */
	private void initZuoPingGrivdView() {
		// The adapter holds list_zuoping itself, so the list is changed in place and then
		// notified, and it is never reassigned.
		jgDongTaiAdapter = new JGDongTaiAdapter(getActivity(), list_zuoping, false,is_myself);
		sgv_zuoping.setLayoutManager(HanMoUtils.getCantScrollLineManager(getActivity(), false));
		sgv_zuoping.setAdapter(jgDongTaiAdapter);
	}

	/**
	 * The list and page are reset here even before the first resume. In that case the request is
	 * left to onResume, which will read this key.
	 */
	public void setKey(String key) {
		this.key = key;
		list_zuoping.clear();
		page = 1;
		if (isFirst) {
			return;
		}
		jgDongTaiAdapter.notifyDataSetChanged();
		initZuoPingListNet();
	}

	/**
	 * 按类型加载动态数据
	 */
	private void initZuoPingListNet() {

		// Type decides the endpoint. 3, 4, 5 and 15 are matched explicitly, and any other value
		// falls through to the user's own list.
		if (fragmentType == 3) {
			if (StringUtils.isEmpty(key)) {
				rl_base_comment_null.setVisibility(View.VISIBLE);
				// The placeholder is sized to the refresh layout's current height minus 40dp.
				// Before layout has run, that height can be 0.
				rl_base_comment_null.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, refreshLayout.getHeight() - PixelUtils.dip2px(getActivity(), 40)));
				rl_order.setVisibility(View.GONE);
				ll_bottom_line.setVisibility(View.GONE);
				// No request is made here, so the refresh and load-more indicators have to be
				// stopped directly.
				refreshLayout.finishLoadMore();
				refreshLayout.finishRefresh();
				return;
			}

			// Search is scoped to the "dynamic" category and uses the same page and page_size as
			// the other lists.
			TrainingApi.getInstAnce().getSearchList(BASE_SESSION, key, "dynamic", page, page_size, new RequestCallBack<JGDongTaiBean>(getActivity()) {
				@Override
				public void onSuccess(JGDongTaiBean result) {
					super.onSuccess(result);
					// Search results close the indicators after 500 ms, while the other branches
					// wait 1000 ms.
					refreshLayout.finishLoadMore(500);
					refreshLayout.finishRefresh(500);

					JGDongTaiBean.DataEnteny data = result.getData();
					// When data is null, the indicators still finish but the list and the
					// visibility states are left as they were.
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
		} else  if(fragmentType ==4){
			TrainingApi.getInstAnce().getCCDongTaiList(BASE_SESSION, page, page_size, new RequestCallBack<JGDongTaiBean>(getActivity()) {
				@Override
				public void onSuccess(JGDongTaiBean result) {
					super.onSuccess(result);
					refreshLayout.finishLoadMore(1000);
					refreshLayout.finishRefresh(1000);

					JGDongTaiBean.DataEnteny data = result.getData();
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
		} else  if(fragmentType ==5){
			TrainingApi.getInstAnce().getZJDongTaiList(BASE_SESSION, page, page_size, new RequestCallBack<JGDongTaiBean>(getActivity()) {
				@Override
				public void onSuccess(JGDongTaiBean result) {
					super.onSuccess(result);
					refreshLayout.finishLoadMore(1000);
					refreshLayout.finishRefresh(1000);

					JGDongTaiBean.DataEnteny data = result.getData();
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
		} else  if(fragmentType ==15){
			TrainingApi.getInstAnce().getDongTaiList(BASE_SESSION, page, page_size, new RequestCallBack<JGDongTaiBean>(getActivity()) {
				@Override
				public void onSuccess(JGDongTaiBean result) {
					super.onSuccess(result);
					refreshLayout.finishLoadMore(1000);
					refreshLayout.finishRefresh(1000);

					JGDongTaiBean.DataEnteny data = result.getData();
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
		else {

			// Reached for type 1 and for every type not matched above. It is the only branch that
			// sends verify_status.
			TrainingApi.getInstAnce().getMyDongTaiList(BASE_SESSION, page, page_size, verify_status,new RequestCallBack<JGDongTaiBean>(getActivity()) {
				@Override
				public void onSuccess(JGDongTaiBean result) {
					super.onSuccess(result);
					refreshLayout.finishLoadMore(1000);
					refreshLayout.finishRefresh(1000);

					JGDongTaiBean.DataEnteny data = result.getData();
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


	}

	/**
	 * Marks the refresh and load-more as failed and steps page back, never below 1. Example:
	 * load-more moves page to 3, the request fails, page returns to 2, and the next load-more asks
	 * for 3 again.
	 */
	private void onListLoadFailed() {
		refreshLayout.finishRefresh(false);
		refreshLayout.finishLoadMore(false);
		if (page > 1) {
			page--;
		}
	}

	/**
	 * 初始化评论列表
	 *
	 * @param data
	 */
	private void initCommentView(JGDongTaiBean.DataEnteny data) {
		// A first-page response replaces whatever the list already holds, so overlapping page-1
		// loads such as onResume followed by setKey do not duplicate items.
		if (page == 1) {
			if(!ListUtils.isEmpty(list_zuoping)){

			list_zuoping.clear();
			page = 1;
		}}

		int allnum = data.getTotal();


		// Integer ceiling of total / page_size. With total 23 and page_size 10, (23 + 9) / 10
		// gives 3. With total 0 it gives 0.
		page_net = (allnum + page_size - 1) / (page_size);

		// The bottom marker shows when there is a single page or when page has passed the computed
		// count. With 0 total, page 1 > 0 shows it, but clearData then hides it again because the
		// list is empty.
		if (page_net == 1) {
			ll_bottom_line.setVisibility(View.VISIBLE);
		} else {
			if (page > page_net) {
				ll_bottom_line.setVisibility(View.VISIBLE);
			} else {
				ll_bottom_line.setVisibility(View.GONE);
			}
		}

		List<JGDongTaiBean.DataList> dataList = data.getDataList();

		if (!ListUtils.isEmpty(dataList)) {
			list_zuoping.addAll(dataList);
		}
		// The empty check runs on the accumulated list, not on this response. A later page that
		// returns nothing keeps the items already loaded.
		if (!ListUtils.isEmpty(list_zuoping)) {
			rl_base_comment_null.setVisibility(View.GONE);
			rl_order.setVisibility(View.VISIBLE);
			rl_order.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}else {
		clearData();}


		jgDongTaiAdapter.notifyDataSetChanged();

	}

	/**
	 * Public, so callers outside the fragment can force the empty state. It only changes views and
	 * does not touch list_zuoping or page.
	 */
	public void clearData(){
		rl_base_comment_null.setVisibility(View.VISIBLE);
		     rl_base_comment_null.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, refreshLayout.getHeight() - PixelUtils.dip2px(getActivity(), 40)));
			rl_order.setVisibility(View.GONE);
			ll_bottom_line.setVisibility(View.GONE);
			sv_huadong.smoothScrollTo(0,1);
	}

	static {//设置全局默认配置
		//开启设置默认的Header
		SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
			// The creators registered in the static block are global defaults for
			// SmartRefreshLayout in the whole process. They apply to any layout that does not set
			// its own header or footer.
			@Override
			public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
				return new ClassicsHeader(context);
			}
		});
		//全局设置默认的Footer
		SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
			@Override
			public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
				//指定为经典Footer，默认是 BallPulseFooter
				return new ClassicsFooter(context).setDrawableSize(20);
			}
		});
	}

}
