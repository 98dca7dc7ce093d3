/*
 * Shows a paged, two-column staggered grid of exhibition works for the exhibition whose id arrives
 * in the "data_id" intent extra. onCreate binds views through xUtils, styles the title bar, builds
 * the adapter, wires pull-to-refresh and load-more, then requests the first page. Each successful
 * response appends its items to list_comment, recomputes the page count to toggle the end-of-list
 * line, shows the data area only when items exist and tells the adapter to redraw. The page field
 * is shared state: load-more raises it before the request, refresh resets it to 1, and a failed
 * request steps it back.
 */
package com.ralrenia.app.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.adapter.ExibitionDetialsAdapter;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.AndroidBug5497Workaround;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.ListUtils;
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
import com.telvalio.base.been.NewExhibitionWoeks;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_zhanlan_zuoping)
public class ZhanLanZuoPingListActivity extends BaseActivity {
	@ViewInject(R.id.ll_root)
	private LinearLayout ll_root;

	@ViewInject(R.id.tv_center_title)
	private TextView tv_center_title;

	@ViewInject(R.id.ib_left)
	private ImageButton ib_left;

	@ViewInject(R.id.sv_root)
	private ScrollView sv_root;

	@ViewInject(R.id.refreshLayout)
	private SmartRefreshLayout refreshLayout;

	@ViewInject(R.id.rv_newdetial_comment)
	private RecyclerView rv_newdetial_comment;

	private ExibitionDetialsAdapter commentAdapter;

	@ViewInject(R.id.ll_bottom_line)
	private LinearLayout ll_bottom_line;

	@ViewInject(R.id.rl_data)
    private RelativeLayout rl_data;

	/**
	 * Current 1-based page sent with each request; changed only by the two listeners and the error
	 * path.
	 */
	private int page = 1;
	private int page_size = 10;
	/**
	 * Total page count from the latest successful response; the starting 2 is replaced on the
	 * first success.
	 */
	private int page_net = 2;
	/**
	 * Items gathered across all loaded pages; cleared only by pull-to-refresh.
	 */
	private List<NewExhibitionWoeks.DataList> list_comment = new ArrayList<>();

	private String data_id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection must run before any @ViewInject field is touched, since those fields stay null
		// until then.
		x.view().inject(this);
		ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
		AndroidBug5497Workaround.assistActivity(this);

		tv_center_title.setText("展览作品");
		tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
		ib_left.setImageResource(R.drawable.back_icon);

		// Top padding equal to the status bar height keeps the content below the status bar.
		ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);

		// A missing extra leaves data_id null, and it is passed on unchanged to the adapter and
		// the request.
		data_id = getIntent().getStringExtra("data_id");


		// The adapter must exist before the first request, because the response handler calls
		// commentAdapter.notifyDataSetChanged.
		initCommentRecycleView();

		initRefrash();

		getReplyList();
	}

	private void initCommentRecycleView() {
		commentAdapter = new ExibitionDetialsAdapter(this, list_comment, 157, 88,data_id);
		rv_newdetial_comment.setLayoutManager(HanMoUtils.getStaggeredGridLayoutManager(2));
		rv_newdetial_comment.setAdapter(commentAdapter);
	}

	private void getReplyList() {
		TrainingApi.getInstAnce().getNewExhibitionWorks(BASE_SESSION, data_id,page,page_size, new RequestCallBack<NewExhibitionWoeks>(ZhanLanZuoPingListActivity.this) {
			@Override
			public void onSuccess(NewExhibitionWoeks result) {
				super.onSuccess(result);
				// Both indicators are finished after a 1000 ms delay because the callback cannot
				// tell whether a refresh or a load-more started the request.
				refreshLayout.finishLoadMore(1000);
				refreshLayout.finishRefresh(1000);
				if (result.getData() != null) {
					NewExhibitionWoeks.DataEntity data = result.getData();
					initCommentView(data);

				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				super.onError(ex, isOnCallback);
				refreshLayout.finishLoadMore(false);
				refreshLayout.finishRefresh(false);
				// Undoes the increment made by load-more so the next attempt asks for the same
				// page again; page never drops below 1.
				if (page > 1) {
					page = page - 1;
				}
			}
		});
	}

	private void initCommentView(NewExhibitionWoeks.DataEntity data) {
		int total = data.getTotal();
		// number of pages, rounded up
		page_net = (total + page_size - 1) / page_size;
		// Example: total 25 and page_size 10 give (25+9)/10 = 3 pages, so the line stays hidden
		// for pages 1 to 3 and shows once page reaches 4. A single page always shows it, and a
		// total of 0 gives 0 pages, so page 1 > 0 shows it as well.
		if (page_net == 1) {
			ll_bottom_line.setVisibility(View.VISIBLE);
		} else {
			if (page > page_net) {
				ll_bottom_line.setVisibility(View.VISIBLE);
			} else {
				ll_bottom_line.setVisibility(View.GONE);
			}
		}
		List<NewExhibitionWoeks.DataList> data_list = data.getDataList();
		// A null or empty page adds nothing, but the visibility checks and the redraw below still
		// run.
		if (!ListUtils.isEmpty(data_list)) {
			list_comment.addAll(data_list);
		}

		if (ListUtils.isEmpty(list_comment)){
			rl_data.setVisibility(View.GONE);
		}else {
			rl_data.setVisibility(View.VISIBLE);
		}

		commentAdapter.notifyDataSetChanged();
	}


	private void initRefrash() {
		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				// Clearing and redrawing before the request keeps stale items off screen, and page
				// restarts at 1 so the response fills the list from the top.
				list_comment.clear();
				commentAdapter.notifyDataSetChanged();
				page = 1;
				getReplyList();
			}
		});

		refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshLayout) {
				// The page is raised before the request is sent; onError lowers it again if the
				// request fails.
				page = page + 1;
				getReplyList();
			}
		});
	}


	@Event(R.id.ib_left)
	private void getEvent(View view) {
		switch (view.getId()) {
			case R.id.ib_left:
				finish();
				break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	static {
		//设置全局默认配置
		SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
			// The static block runs when the class loads, before onCreate inflates the layout, and
			// sets process-wide defaults that every SmartRefreshLayout created afterwards uses,
			// not only this screen's.
			@Override
			public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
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
}
