/*
 * Lists the user's lottery records page by page with pull-to-refresh and load-more, and lets the
 * user claim a physical prize from a record. getReplyList picks one of two endpoints by type, and
 * each response goes through initCommentView, which computes the page count, appends rows to
 * list_comment and switches between list and empty views. page is the shared cursor: refresh
 * resets it to 1 after clearing the list, load-more increments it, and a failed load rolls it
 * back. A row's claim button reaches enter, which fetches the prize, shows the address dialog and,
 * after a successful claim, reloads the list from page 1.
 */
package com.ralrenia.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.adapter.JiangJiLuListAdapter;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.AndroidBug5497Workaround;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.utils.PixelUtils;
import com.ralrenia.app.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.DataBean;
import com.telvalio.base.been.JiangJiLuListBean;
import com.telvalio.base.been.JiangShopBean;
import com.telvalio.base.been.JiangShopDetailBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_jiang_jilu)
public class JiangJiLuActivity extends BaseActivity implements JiangJiLuListAdapter.OnEnterOnClickListen {

	static {
		//设置全局的SmartRefreshLayout的Header布局
		SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
		//设置全局的SmartRefreshLayout的Footer布局
		SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context).setDrawableSize(20));
	}

	@ViewInject(R.id.refreshLayout)
	private SmartRefreshLayout refreshLayout;
	@ViewInject(R.id.ll_bottom_line)
	private LinearLayout ll_bottom_line;
	@ViewInject(R.id.rv_newdetial_comment)
	private RecyclerView rv_newdetial_comment;
	@ViewInject(R.id.rl_base_comment_null)
	private RelativeLayout rl_no_data;
	@ViewInject(R.id.rl_data)
	private RelativeLayout rl_data;
	@ViewInject(R.id.ib_left)
	private ImageButton ib_left;
	@ViewInject(R.id.ll_root)
	private LinearLayout ll_root;
	@ViewInject(R.id.tv_center_title)
	private TextView tv_center_title;
	@ViewInject(R.id.sv_root)
	private ScrollView sv_root;

	private JiangJiLuListAdapter commentAdapter;
	/**
	 * Rows of all pages loaded so far; the list is cleared and appended in place and the adapter
	 * is notified after each change.
	 */
	private List<JiangJiLuListBean.DataList> list_comment = new ArrayList<>();
	private int addressId = 1;
	private int type = 1;
	/**
	 * 1-based page requested next; page_net holds the total page count from the last response.
	 */
	private int page = 1;
	private int page_size = 10;
	private int page_net = 2;
	/**
	 * Only used when type is 3, to select the record list of that source.
	 */
	private String sourceId;
	private String userName, address, phone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		x.view().inject(JiangJiLuActivity.this);
		ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
		AndroidBug5497Workaround.assistActivity(JiangJiLuActivity.this);
		tv_center_title.setText("抽奖记录");
		tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
		ib_left.setImageResource(R.drawable.back_icon);
		ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
		type = getIntent().getIntExtra("type", 1);
		sourceId = getIntent().getStringExtra("sourceId");

		// The first request is sent before the adapter and refresh listeners exist; its response
		// uses commentAdapter and refreshLayout, so both must be set up before the callback runs.
		getReplyList();
		initCommentRecycleView();
		initRefrash();
	}

	private void initCommentRecycleView() {
		commentAdapter = new JiangJiLuListAdapter(this, list_comment);
		rv_newdetial_comment.setLayoutManager(HanMoUtils.getCantScrollLineManager(this));
		rv_newdetial_comment.setAdapter(commentAdapter);
		commentAdapter.setEnterOnClickListen(this);
	}

	private void getReplyList() {
		// Type 3 uses its own endpoint keyed by sourceId; every other type uses the general list
		// filtered by type.
		if (type == 3) {
			TrainingApi.getInstAnce().getJiangJiLuXinChunList(BASE_SESSION, sourceId, page, page_size, new RequestCallBack<JiangJiLuListBean>(JiangJiLuActivity.this) {
				@Override
				public void onSuccess(JiangJiLuListBean result) {
					super.onSuccess(result);
					// Both indicators are stopped on success, since the same response ends either
					// a refresh or a load-more.
					refreshLayout.finishLoadMore(1000);
					refreshLayout.finishRefresh(1000);
					JiangJiLuListBean.DataEntity data = result.getData();
					if ((data != null)) {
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
			TrainingApi.getInstAnce().getJiangJiLuList(BASE_SESSION, page, page_size, type, new RequestCallBack<JiangJiLuListBean>(JiangJiLuActivity.this) {
				@Override
				public void onSuccess(JiangJiLuListBean result) {
					super.onSuccess(result);
					refreshLayout.finishLoadMore(1000);
					refreshLayout.finishRefresh(1000);
					JiangJiLuListBean.DataEntity data = result.getData();
					if ((data != null)) {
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
		// The indicators are finished as unsuccessful; load-more already incremented page, so it
		// is stepped back, e.g. 3 to 2, and the next pull retries that page, while page 1 is never
		// lowered.
		refreshLayout.finishLoadMore(false);
		refreshLayout.finishRefresh(false);
		if (page > 1) {
			page -= 1;
		}
	}

	private void initCommentView(JiangJiLuListBean.DataEntity data) {
		//计算出总条数
		int commentCount = data.getTotal();
		//计算出页数
		page_net = (commentCount + page_size - 1) / page_size;
		// page_net is the ceiling of total over page size: 25 records give (25 + 9) / 10 = 3
		// pages, 10 give 1, and 0 give 0, which falls to the else branch where page 1 > 0 shows
		// the bottom line.
		if (page_net == 1) {
			//如果页数总共一页,显示底线
			ll_bottom_line.setVisibility(View.VISIBLE);
		} else {
			//如果当前页已超过总页数,显示底线
			if (page > page_net) {
				ll_bottom_line.setVisibility(View.VISIBLE);
			} else {
				ll_bottom_line.setVisibility(View.GONE);
			}
		}

		List<JiangJiLuListBean.DataList> dataList = data.getDataList();
		// Rows are appended, not replaced, so the list grows with each page; refresh and a
		// successful claim clear it first.
		if (!ListUtils.isEmpty(dataList)) {
			list_comment.addAll(dataList);
		}
		// Visibility follows the accumulated list, so a later empty page keeps the earlier rows
		// shown.
		if (!ListUtils.isEmpty(list_comment)) {
			rl_data.setVisibility(View.VISIBLE);
			rl_no_data.setVisibility(View.GONE);
			rl_data.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		} else {
			rl_data.setVisibility(View.GONE);
			rl_no_data.setVisibility(View.VISIBLE);
			// The empty view fills the refresh area height minus 40 dp; getHeight returns 0 before
			// the layout has been measured.
			rl_no_data.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, refreshLayout.getHeight() - PixelUtils.dip2px(this, 40)));
		}
		if (page == 1) {
			//用来避免Recycleview跳到中间
			sv_root.scrollTo(0, 1);
			sv_root.smoothScrollTo(0, 1);
		}
		commentAdapter.notifyDataSetChanged();
	}


	/**
	 * 下拉刷新
	 */
	private void initRefrash() {
		refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				// Clearing and notifying before the request leaves the list empty while page 1
				// reloads.
				list_comment.clear();
				commentAdapter.notifyDataSetChanged();
				page = 1;
				getReplyList();
			}
		});
		refreshLayout.setOnLoadMoreListener(refreshLayout -> {
			// Advances the cursor before the request; onListLoadFailed undoes this if the request
			// fails.
			page += 1;
			getReplyList();
		});

	}


	@Event({R.id.ib_left, R.id.rl_base_right})
	private void getEvent(View v) {
		// Only the back button is handled; a click on rl_base_right falls to default and does
		// nothing.
		switch (v.getId()) {
		case R.id.ib_left:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void enter(int id) {
		getAritistsCategory(id + "");
	}

	/**
	 * 查看抽奖商品详情
	 */
	private void getAritistsCategory(String shopId) {
		TrainingApi.getInstAnce().jiangShopDetail(BASE_SESSION, shopId, new RequestCallBack<JiangShopDetailBean>() {
			@Override
			public void onSuccess(JiangShopDetailBean result) {
				super.onSuccess(result);
				if ((result.getData() != null)) {
					JiangShopDetailBean.DataEntity data = result.getData();
					addressId = data.getAddressId();
					// Only goodsType 1 (physical) opens the dialog; for any other type nothing
					// happens on this screen.
					if (data.getGoodsType() == 1) {
						//1实物2虚拟
						address = data.getAddress();
						EnterShopDialog(JiangJiLuActivity.this, address,
								data.getThumbnail(), data.getGoodsName(), data.getName(), data.getPhone(),
								true, v -> {
									startActivityForResult(new Intent(JiangJiLuActivity.this,
											AddressListActivity.class), 1000);
								}, v -> {
									if (StringUtils.isEmpty(address)) {
										showSnackBar("您尚未完善收货地址信息");
									} else {
										//确定领取->兑换商品->晒单拿奖励
										enterOrder(shopId);
									}
								});
					}
				}
			}
		});
	}

	/**
	 * 领取积分商城时--确定领取----
	 */
	private void enterOrder(String shopId) {
		JiangShopBean bean = new JiangShopBean();
		bean.setAddressId(addressId);
		bean.setId(shopId);
		TrainingApi.getInstAnce().enterJiangShop(BASE_SESSION, bean, new RequestCallBack<DataBean>() {
			@Override
			public void onSuccess(DataBean result) {
				super.onSuccess(result);
				// The server message is shown whatever the status; only "200" calls
				// photoDialogCancel, clears the rows and fetches the records again from page 1.
				showSnackBar(result.getMessage());
				if (result.getStatusCode().equals("200")) {
					photoDialogCancel();
					list_comment.clear();
					commentAdapter.notifyDataSetChanged();
					page = 1;
					getReplyList();
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1000) {
			if (resultCode == 1000) {
				// Request and result code 1000 both come from the address picker; a missing "id"
				// keeps the current addressId, and the dialog is refreshed with the picked
				// address, name and phone.
				addressId = data.getIntExtra("id", addressId);
				address = data.getStringExtra("address");
				userName = data.getStringExtra("username");
				phone = data.getStringExtra("phone");
				setEnterShopDialog(address, userName, phone);
			}
		}
	}
}
