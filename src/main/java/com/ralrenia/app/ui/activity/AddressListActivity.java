/*
 * Shows the user's delivery addresses as a paged list with pull-to-refresh and load-more, and also
 * works as a picker that returns the chosen address to the caller. Each request asks for the
 * current page and appends its rows to list_comment, the same list the adapter draws. The list is
 * cleared and page reset to 1 on every onResume and pull-to-refresh, so returning from the
 * add/edit screen reloads everything. The chosen address, or an empty one when the list is empty
 * on back, is returned with result code 1000 under the extras "address", "username", "phone" and
 * "id".
 */
package com.ralrenia.app.ui.activity;

import android.content.Context;
import android.content.Intent;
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
import com.ralrenia.app.adapter.AddressListAdapter;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.AndroidBug5497Workaround;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.utils.PixelUtils;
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
import com.telvalio.base.been.AddressListBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_address_list)
public class AddressListActivity extends BaseActivity implements AddressListAdapter.OnAddressOnClickListen {
    @ViewInject(R.id.tv_base_right_text_white)
    private TextView tv_base_right_text_white;
    @ViewInject(R.id.rl_base_right)
    private RelativeLayout rl_base_right;
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.rv_newdetial_comment)
    private RecyclerView rv_newdetial_comment;
    @ViewInject(R.id.rl_data)
    private RelativeLayout rl_data;
    @ViewInject(R.id.sv_root)
    private ScrollView sv_root;
    @ViewInject(R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(R.id.rl_base_comment_null)
    private RelativeLayout rl_no_data;
    @ViewInject(R.id.ll_bottom_line)
    private LinearLayout ll_bottom_line;
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;


    private AddressListAdapter commentAdapter;

    /**
     * This list is passed to the adapter as its data. The code changes it in place and then calls
     * notifyDataSetChanged, rather than handing the adapter a new list.
     */
    private List<AddressListBean.DataList> list_comment = new ArrayList<>();
    /**
     * A 1-based page index. Load-more raises it before the request, and a failed request lowers it
     * again.
     */
    private int page = 1;
    private int page_size = 10;
    /**
     * The total page count. initCommentView overwrites it from the server total on every
     * successful response.
     */
    private int page_net = 2;

    static {
        //设置全局的Header构建器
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


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        AndroidBug5497Workaround.assistActivity(this);

        tv_center_title.setText("收货地址");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        initCommentRecycleView();
        initRefrash();
    }

    private void initCommentRecycleView() {
        // The adapter calls back into resultAddress through the listener registered below.
        commentAdapter = new AddressListAdapter(this, list_comment);
        rv_newdetial_comment.setLayoutManager(HanMoUtils.getCantScrollLineManager(this));
        rv_newdetial_comment.setAdapter(commentAdapter);
        commentAdapter.setAddressOnClickListen(this);
    }

    /**
     * 获取收货地址列表
     */
    private void getReplyList() {
        // Shared by first load, refresh and load-more. The current page field chooses which slice
        // is fetched.
        TrainingApi.getInstAnce().getAddressList(BASE_SESSION, page, page_size, new RequestCallBack<AddressListBean>(this) {
            @Override
            public void onSuccess(AddressListBean result) {
                super.onSuccess(result);
                // Both animations are ended whichever one started the request, each after a 1000
                // ms delay.
                refreshLayout.finishLoadMore(1000);
                refreshLayout.finishRefresh(1000);
                AddressListBean.DataEntity data = result.getData();
                if (data != null) {
                    initCommentView(data);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Both animations are ended as failed, because the code does not track which
                // gesture started the request.
                refreshLayout.finishLoadMore(false);
                refreshLayout.finishRefresh(false);
                // Undoes the load-more increment without going below 1. For example, a failed load
                // of page 3 sets page back to 2, so the next load-more asks for page 3 again.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    private void initCommentView(AddressListBean.DataEntity data) {
        int total = data.getTotal();
        // A ceiling division. For example, a total of 23 with page_size 10 gives (23 + 9) / 10 = 3
        // pages, and a total of 0 gives 0.
        page_net = (total + page_size - 1) / page_size;
        // The bottom line is shown when there is exactly one page, or once page has gone past
        // page_net. For example, with page_net 3 it appears only when page reaches 4. With a total
        // of 0, page_net is 0, so page 1 already shows it.
        if (page_net==1){//只有一页的时候显示
            ll_bottom_line.setVisibility(View.VISIBLE);
        }else {//全部页请求完成时显示
            if (page > page_net) {
                ll_bottom_line.setVisibility(View.VISIBLE);
            } else {
                ll_bottom_line.setVisibility(View.GONE);
            }
        }
        List<AddressListBean.DataList> dataList = data.getDataList();
        if (!ListUtils.isEmpty(dataList)) {
            // The rows are appended, not replaced. Duplicates are avoided only because every
            // page-1 load is preceded by clearing the list.
            list_comment.addAll(dataList);
        }
        // The decision uses the accumulated list, not just this response. So an empty later page
        // keeps the rows already shown.
        if (!ListUtils.isEmpty(list_comment)) {
            rl_data.setVisibility(View.VISIBLE);
            rl_no_data.setVisibility(View.GONE);
            rl_data.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        } else {
            rl_data.setVisibility(View.GONE);
            rl_no_data.setVisibility(View.VISIBLE);
            // The empty-state view is given the refresh layout's height minus 40dp, converted to
            // pixels.
            rl_no_data.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, refreshLayout.getHeight() - PixelUtils.dip2px(this, 40)));
        }
        // Only a first-page load scrolls the outer ScrollView back to y = 1, so appended pages
        // keep the current scroll position.
        if (page == 1) {
            sv_root.scrollTo(0, 1);
            sv_root.smoothScrollTo(0, 1);
        }
        commentAdapter.notifyDataSetChanged();
    }

    private void initRefrash() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The list is cleared and the adapter notified before the request, so old rows
                // disappear at once even if the request fails.
                list_comment.clear();
                commentAdapter.notifyDataSetChanged();
                page = 1;
                getReplyList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page number is raised before the request and is lowered again if the request
                // fails.
                page++;
                getReplyList();
            }
        });
    }

    @Event({R.id.ib_left, R.id.new_dizhi})
    private void getEvent(final View v) {
        switch (v.getId()) {
            case R.id.ib_left:
                onBackPressed();
                break;
            case R.id.new_dizhi:
                // Starts the address form without an "updateId" extra, which opens it in add mode.
                // The new entry appears because onResume reloads the list on return.
                startActivity(new Intent(this,AddressActivity.class));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // With no addresses, an empty address with id 0 is returned so the caller can clear its
        // selection. With addresses present, no result is set here.
        if (ListUtils.isEmpty(list_comment)) {
            Intent intent = new Intent();
            intent.putExtra("address", "");
            intent.putExtra("username", "");
            intent.putExtra("phone", "");
            intent.putExtra("id", 0);
            setResult(1000, intent);
        }
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Also runs right after onCreate on first start, which is why onCreate does not load the
        // list itself.
        list_comment.clear();
        commentAdapter.notifyDataSetChanged();
        page = 1;
        getReplyList();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 适配器上的回调事件
     * 返回选中的地址
     */
    @Override
    public void resultAddress(String addressStr, String name, String phone,int id) {
        // Uses the same extras keys and result code 1000 as onBackPressed's empty result, then
        // closes, so the caller reads both cases the same way.
        Intent intent = new Intent();
        intent.putExtra("address", addressStr);
        intent.putExtra("username", name);
        intent.putExtra("phone", phone);
        intent.putExtra("id",id);
        setResult(1000, intent);
        finish();
    }
}
