/*
 * Shows the paged comment list for one item, identified by the data_id and type passed to
 * getInstance, and lets the user like, reply to, post and delete comments. initCommentListNet
 * fetches one page from TrainingApi, and initCommentView appends it to list_comment, which is the
 * same list the SheQuCommentAdapter renders. Pull-to-refresh restarts from page 1 and load-more
 * moves to the next page. After a successful post, reply or delete, getNetData reloads from page
 * 1, with page_size and respaly telling initCommentView how to refresh the rows. The input box and
 * its container come from the host through setView, which must be called before replies or posts.
 */
package com.ralrenia.app.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.ralrenia.app.R;
import com.ralrenia.app.adapter.SheQuCommentAdapter;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.ui.base.BaseFragment;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.KeyBoardUtils;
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
import com.telvalio.base.been.DataBean;
import com.telvalio.base.been.SheQuCommnetListBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 帖子评论
 */
@ContentView(R.layout.fragment_pinglun_refush)
public class PingLunRefushFragment extends BaseFragment implements SheQuCommentAdapter.OnCommentClickListener, SheQuCommentAdapter.OnCommentReplyClickListener {

    /**
     * 评论 RecyclerView
     */
    @ViewInject(R.id.rv_newdetial_comment)
    private RecyclerView rv_newdetial_comment;
    /**
     * 评论 RecyclerView adapter
     */
    private SheQuCommentAdapter commentAdapter;
    /**
     * 评论数据
     */
    private List<SheQuCommnetListBean.DataList> list_comment = new ArrayList<>();
    //获取文章或者资讯ID
    private String data_id;
    /**
     * Read from the arguments; sent with every list and post request and handed to the adapter.
     */
    private int type = 0;
    /**
     * 获取数据 分页 滚动加载 页码
     */
    private int page = 1;
    /**
     * 最多展示数量
     */
    private int page_size = 5;
    //一页展示来多少
    private int pageSize = 10;
    //接口返回数据 最大页数
    private int page_net = 2;
    /**
     * Container for the list, shown only while list_comment has rows.
     */
    @ViewInject(R.id.rl_data)
    private RelativeLayout rl_data;

    /**
     * Shown when no further page exists, as decided in initCommentView.
     */
    @ViewInject(R.id.ll_bottom_line)
    private LinearLayout ll_bottom_line;
    /**
     * Empty-state container, shown when list_comment is empty after a load.
     */
    @ViewInject(R.id.rl_base_comment_null)
    private LinearLayout rl_base_comment_null;
    @ViewInject(R.id.iv_nodata)
    private ImageView iv_nodata;
    //回复id
    private int replyId = 0;
    /**
     * Not injected: setView supplies this and ll_msg, so they stay null until the host calls it.
     */
    private EditText et_mesg;
    private LinearLayout ll_msg;
    /**
     * Set by a successful reply and cleared by the next initCommentView, which then takes its
     * reply branch.
     */
    private boolean respaly = false;
    @ViewInject(R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;

    @ViewInject(R.id.tv_more)
    private TextView tv_more;
    @ViewInject(R.id.tv_shouqi)
    private TextView tv_shouqi;
    @ViewInject(R.id.sc_root)
    private ScrollView sc_root;
    /**
     * Position of the comment being replied to; initCommentView compares the list size against it.
     */
    private int refushPosition = 0;
    /**
     * Lets initCommentView skip the scroll-to-top on the very first load.
     */
    private boolean isFirst = true;

    static {
        //设置全局默认配置（优先级最低，会被其他设置覆盖）
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Runs once when the class is initialised, so every SmartRefreshLayout created
                // afterwards without its own header uses this classic header.
                return new ClassicsHeader(context);
            }
        });
        //设置全局默认配置（优先级最低，会被其他设置覆盖）
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                // Default footer for all layouts without their own, with its drawable size set to
                // 20.
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    /**
     * Stores id and type in the arguments bundle so they survive fragment recreation; onCreateView
     * reads them back, so the fragment must be created here.
     */
    public static PingLunRefushFragment getInstance(String id, int type) {
        PingLunRefushFragment bmFragment = new PingLunRefushFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data_id", id);
        bundle.putInt("type", type);
        bmFragment.setArguments(bundle);
        return bmFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the @ContentView layout and fills every @ViewInject field; all view access
        // below depends on this running first.
        View view = x.view().inject(this, inflater, container);
        data_id = getArguments().getString("data_id");
        type = getArguments().getInt("type");
        ((SimpleItemAnimator) rv_newdetial_comment.getItemAnimator()).setSupportsChangeAnimations(false);
        //评论列表
        initCommentListNet();
        // The adapter is built right after the first request starts; the callback runs later, so
        // commentAdapter is set by the time onSuccess notifies it.
        initCommentRecycleView();
        initRefrash();
        return view;
    }

    @Override
    public void refershData() {

    }

    /**
     * Empties the shared list and restarts at page 1; the adapter only learns of the change when
     * initCommentView runs on the response.
     */
    private void getNetData() {
        list_comment.clear();
        page = 1;
        initCommentListNet();
    }

    private void initRefrash() {
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                list_comment.clear();
                // Notifies at once so the old rows vanish before the new page arrives.
                commentAdapter.notifyDataSetChanged();
                page = 1;
                initCommentListNet();
            }
        });
//加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances before the request; onError steps page back if it fails.
                page++;
                initCommentListNet();
            }
        });
    }

    private void initCommentRecycleView() {
        commentAdapter = new SheQuCommentAdapter(getActivity(), list_comment, type);
        rv_newdetial_comment.setLayoutManager(HanMoUtils.getCantScrollLineManager(getActivity()));
        rv_newdetial_comment.setAdapter(commentAdapter);
        commentAdapter.setOnCommentClickListener(this);
        commentAdapter.setOnCommentReplyClickListener(this);
    }

    //请求帖子评论列表
    private void initCommentListNet() {
        // Requests page number page with pageSize rows for data_id and type.
        TrainingApi.getInstAnce().getSheQuPingLunLists(BASE_SESSION, data_id, type, page, pageSize, new RequestCallBack<SheQuCommnetListBean>(getActivity()) {
            @Override
            public void onSuccess(SheQuCommnetListBean result) {
                super.onSuccess(result);
                // Both calls run whichever gesture started the load, each finishing after a 1000
                // ms delay.
                refreshLayout.finishLoadMore(1000);      //设置刷新完成延时多少毫秒
                refreshLayout.finishRefresh(1000);
                SheQuCommnetListBean.DataEntity data = result.getData();
                // A response with no data leaves the list and views unchanged.
                if (data != null) {
                    PingLunRefushFragment.this.initCommentView(data);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Passing false ends the gesture in its failed state.
                refreshLayout.finishLoadMore(false);
                refreshLayout.finishRefresh(false);
                // Undoes the page++ of load-more so the next attempt asks for the same page; page
                // 1 is never decremented.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    //点赞
    @Override
    public void onCommentClick(int position) {
        // Liking requires a logged-in user; otherwise only a snackbar is shown.
        if (!isLoginNoIntent(getActivity())) {
            showSnackBar("请先登录");
            return;
        }
        // Updates the row before the server call, flipping isPraise between 1 and 0 and moving the
        // count by one, e.g. praises 5 with isPraise 1 becomes 4 with isPraise 0.
        int praises = list_comment.get(position).getPraises();
        if (list_comment.get(position).getIsPraise() == 1) {
            list_comment.get(position).setPraises(praises - 1);
            list_comment.get(position).setIsPraise(0);
            thumbUpNew(10, list_comment.get(position).getId() + "", false);
        } else {
            list_comment.get(position).setPraises(praises + 1);
            list_comment.get(position).setIsPraise(1);
            thumbUpNew(10, list_comment.get(position).getId() + "", true);
        }
        commentAdapter.notifyDataSetChanged();
    }

    private void initCommentView(SheQuCommnetListBean.DataEntity dataEntity) {
        int total = dataEntity.getTotal();
        // Ceiling division giving the page count: total 23 gives (23+9)/10 = 3, and total 0 gives
        // 0.
        page_net = (total + pageSize - 1) / pageSize;
        if (page_net == 1) {
            ll_bottom_line.setVisibility(View.VISIBLE);
        } else {
            // Only past the last page is the bottom line shown: with page_net 3, page 3 hides it
            // and page 4 shows it.
            if (page > page_net) {
                ll_bottom_line.setVisibility(View.VISIBLE);
            } else {
                ll_bottom_line.setVisibility(View.GONE);
            }
        }
        List<SheQuCommnetListBean.DataList> dataList = dataEntity.getDataList();

        // An empty or missing page adds nothing, so earlier rows stay.
        if (!ListUtils.isEmpty(dataList)) {
            list_comment.addAll(dataList);
        }
        rl_base_comment_null.requestLayout();
        //讨论是否为空
        if (!ListUtils.isEmpty(list_comment)) {
            // With rows present the list is shown and the empty state hidden; the else branch
            // swaps them.
            rl_data.setVisibility(View.VISIBLE);
            rl_base_comment_null.setVisibility(View.INVISIBLE);
            rl_base_comment_null.setVisibility(View.GONE);
        } else {
            rl_base_comment_null.setVisibility(View.VISIBLE);
            rl_data.setVisibility(View.GONE);
        }
        //回复评论数据整理用
        if (respaly) {
            //此过程用于更新评论用的
            if (list_comment.size() > refushPosition) {
                // In the reply branch, when the list is longer than refushPosition, the rows are
                // rebuilt from this response only, with page_size rows reported removed and the
                // new count inserted, so rows animate in place rather than through a full reset.
                int size = page_size;
                list_comment.clear();
                commentAdapter.notifyItemRangeRemoved(0, size);//此处为移除数据 只是为了更新评论时使用
                list_comment.addAll(dataList);
                commentAdapter.notifyItemRangeInserted(0, list_comment.size());//此处为插入新数据
            } else {
                commentAdapter.notifyDataSetChanged();
            }


            respaly = false;
        } else {
            commentAdapter.notifyDataSetChanged();
            // Later page-1 loads, from refresh or a reload after posting, scroll the root back to
            // the top; load-more pages keep the position.
            if (!isFirst) {
                if (page == 1) {
                    sc_root.smoothScrollTo(0, 0);
                }
            }
        }
        isFirst = false;

    }

    //回复某个人的评论
    @Override
    public void onCommentReplyClick(String name, String id, int position) {
        // The id must be numeric, or parseInt throws NumberFormatException; et_mesg must already
        // be set through setView.
        replyId = Integer.parseInt(id);
        KeyBoardUtils.show(getActivity(), et_mesg);
        et_mesg.setHint("回复" + name);
        ll_msg.setVisibility(View.VISIBLE);
        // Kept for the reply branch of initCommentView.
        refushPosition = position;
    }

    @Override
    public void onCommentDelClick(final String id, int position) {
        ((BaseActivity) getActivity()).dialog(getActivity(), "您确定要删除吗？", view -> {
            ((BaseActivity) getActivity()).dialogCancel();
            // The delete request is sent only after the user confirms the dialog.
            delComment(id);
        });
    }

    public void setView(EditText et_mesg, LinearLayout ll_msg) {
        this.et_mesg = et_mesg;
        this.ll_msg = ll_msg;
    }

    public void replyPingLun(String msg) {
        // Replies to the comment chosen in onCommentReplyClick through replyId.
        TrainingApi.getInstAnce().getReplyComment(BASE_SESSION, msg, replyId, 1, new RequestCallBack<DataBean>(getActivity()) {
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
                showSnackBar(result.getMessage());
                if (result.getStatusCode().equals("200")) {
                    // Only a status code of "200" counts as success; the flag sends the reload
                    // through the reply branch, and page_size records the current row count.
                    respaly = true;
                    page_size = list_comment.size();

                    getNetData();
                    et_mesg.setText("");
                }
            }
        });
    }

    public void pinglun(String msg) {
        // data_id must be numeric, or parseInt throws before the request is sent.
        TrainingApi.getInstAnce().getPushComment(BASE_SESSION, msg, type, Integer.parseInt(data_id), new RequestCallBack<DataBean>(getActivity()) {
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
                showSnackBar(result.getMessage());
                if (result.getStatusCode().equals("200")) {
                    // Records one more row than is currently shown, for the new comment.
                    page_size = list_comment.size() + 1;
                    getNetData();
                    et_mesg.setText("");
                }
            }
        });
    }

    private void delComment(String id) {
        TrainingApi.getInstAnce().delSheQuComment(BASE_SESSION, id, 1, new RequestCallBack<DataBean>(getActivity()) {
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
                showSnackBar(result.getMessage());
                if (result.getStatusCode().equals("200")) {
                    // Records one fewer row than is currently shown, for the removed comment.
                    page_size = list_comment.size() - 1;
                    getNetData();
                }
            }
        });
    }

}
