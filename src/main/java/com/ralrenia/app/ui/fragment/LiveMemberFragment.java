/*
 * Shows the members of a live session in a RecyclerView with pull-to-refresh and load-more,
 * fetches them from TrainingApi, and lets a row lift a chatroom mute. onCreateView reads the
 * arguments set by getInstance, builds the adapter, issues the first request and wires the refresh
 * listeners. Refresh, a resume with Constant.UPDATE_TYPE non-zero and a successful unmute each
 * clear list_comment, set page to 1 and call initCommentListNet. Responses go through
 * initCommentView, which appends rows, toggles the empty-state and bottom-line views and notifies
 * the adapter. page is the shared cursor: load-more increments it and a failed request rolls it
 * back.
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
import com.ralrenia.app.adapter.LiveMembersAdapter;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.common.ThreadManager;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.ui.base.BaseFragment;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.ListUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.LiveMemberListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the adapter's click callbacks, so follow, fans and unmute taps on a row come back to
 * this fragment.
 */
public class LiveMemberFragment extends BaseFragment implements LiveMembersAdapter.OnItemClickListener {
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

    private LiveMembersAdapter commentAdapter;
    /**
     * Rows shown by the adapter; the list is changed in place, and each change is followed by
     * notifyDataSetChanged.
     */
    private List<LiveMemberListBean.DataList> list_comment = new ArrayList<>();
    /**
     * 1-based page to request next; load-more increments it, refresh and reloads reset it to 1,
     * and onError decrements it when above 1.
     */
    private int page = 1;
    /**
     * With a page this large, any total up to 99999999 gives page_net of 1, so the first page is
     * also the last.
     */
    private int page_size = 99999999;
    /**
     * Page count from the last response; it holds 2 only until the first successful response
     * overwrites it.
     */
    private int page_net = 2;
    private int dataId,type;
    /**
     * Chatroom that onClickItem passes to the unmute call.
     */
    private String chatroomId = "";
    private boolean isShowGuanZhu = false;

    static {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((Context context, RefreshLayout layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((Context context, RefreshLayout layout) -> new ClassicsFooter(context).setDrawableSize(20));
    }

    /**
     * The keys written here are the ones onCreateView reads back through getArguments, so they
     * must stay in step.
     */
    public static LiveMemberFragment getInstance(int dataId, int type, boolean isShowGuanZhu,String chatroomId) {
        LiveMemberFragment fragment = new LiveMemberFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("dataId", dataId);
        bundle.putBoolean("isShowGuanZhu", isShowGuanZhu);
        bundle.putString("chatroomId", chatroomId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_member, null);
        // Binding has to happen before any bound field such as refreshLayout or sv_root is used
        // below.
        ButterKnife.bind(this, view);
        type = getArguments().getInt("type");
        dataId = getArguments().getInt("dataId");
        isShowGuanZhu = getArguments().getBoolean("isShowGuanZhu");
        chatroomId = getArguments().getString("chatroomId");
        // Fields survive when the view is recreated for an existing instance, so the list and page
        // are reset before the first request.
        list_comment.clear();
        page = 1;
        // The adapter must exist before the request goes out, because the response handler calls
        // commentAdapter.notifyDataSetChanged.
        initCommentRecycleView();
        initCommentListNet();
        initRefrash();
        isFirst = false;
        return view;
    }

    private void initRefrash() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing before the request empties the screen at once; initCommentView clears
                // again for page 1, so rows added in between are not duplicated.
                list_comment.clear();
                commentAdapter.notifyDataSetChanged();
                page = 1;
                initCommentListNet();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // If this request fails, onError undoes the increment.
                page++;
                initCommentListNet();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Constant.UPDATE_TYPE is not reset here, so while it stays non-zero every resume reloads
        // from page 1 and scrolls to the top.
        if (Constant.UPDATE_TYPE != 0) {
            list_comment.clear();
            commentAdapter.notifyDataSetChanged();
            page = 1;
            initCommentListNet();
            sv_root.smoothScrollTo(0,0);
        }
    }

    private void initCommentRecycleView() {
        commentAdapter = new LiveMembersAdapter(getActivity(), list_comment,  isShowGuanZhu,type);
        rv_newdetial_comment.setLayoutManager(HanMoUtils.getCantScrollLineManager(getActivity()));
        rv_newdetial_comment.setAdapter(commentAdapter);
        commentAdapter.setOnItemClickListener(this);
    }

    private void initCommentListNet() {
        // Asks for page number page, of size page_size, filtered by type and dataId.
        TrainingApi.getInstAnce().getLiveMemberList(BASE_SESSION, page, page_size,type,dataId, new RequestCallBack<LiveMemberListBean>(getActivity()) {

            @Override
            public void onSuccess(LiveMemberListBean result) {
                super.onSuccess(result);
                // Both finish calls run whichever gesture started the request, each delayed by 500
                // ms on success.
                refreshLayout.finishLoadMore(500);
                refreshLayout.finishRefresh(500);
                LiveMemberListBean.DataEnteny data = result.getData();
                // A response without data leaves the list and the views unchanged.
                if (data != null) {
                    initCommentView(data);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Rolling back keeps page on the last page that loaded, so the next load-more asks
                // for the failed page again.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    private void initCommentView(LiveMemberListBean.DataEnteny data) {
        int total = data.getTotal();
        // Ceiling division giving the page count: total 30 gives (30 + 99999998) / 99999999 = 1,
        // and total 0 gives 0.
        page_net = (total + page_size - 1) / page_size;
        //显示底线
        if (page_net == 1) {
            ll_bottom_line.setVisibility(View.VISIBLE);
        } else {
            // With total 0, page_net is 0 and page 1 is greater, so the line is shown here and
            // then hidden again by clearData because the list is empty.
            if (page > page_net) {
                ll_bottom_line.setVisibility(View.VISIBLE);
            } else {
                ll_bottom_line.setVisibility(View.GONE);
            }
        }
        // Page 1 replaces the rows; later pages append to them.
        if (page == 1) {
            list_comment.clear();
        }
        List<LiveMemberListBean.DataList> dataList = data.getDataList();
        if (!ListUtils.isEmpty(dataList)) {
            list_comment.addAll(dataList);
        }

        // The empty state is judged on the whole accumulated list, so an empty later page keeps
        // the earlier rows visible.
        if (!ListUtils.isEmpty(list_comment)) {
            rl_base_comment_null.setVisibility(View.GONE);
            rl_order.setVisibility(View.VISIBLE);
        }else {
            clearData();
        }
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        rl_base_comment_null.setVisibility(View.VISIBLE);
        rl_order.setVisibility(View.GONE);
        ll_bottom_line.setVisibility(View.GONE);
        sv_root.smoothScrollTo(0,1);
    }

    //关注
    @Override
    public void onFollowClick(String id,boolean isFriend) {
        ((BaseActivity) getActivity()).initFriendNew(id,!isFriend);
    }

    //粉丝
    @Override
    public void onFansClick(String id,boolean isFriend) {
        ((BaseActivity) getActivity()).initFriendNew(id,!isFriend);
    }

    //解除禁言
    @Override
    public void onClickItem(String huanxinId) {
        // The SDK call takes a list of member ids, so the single id is wrapped in one.
        List<String> list = new ArrayList<>();
        list.add(huanxinId);
        // unMuteChatRoomMembers reports failure by throwing HyphenateException instead of calling
        // back, so it runs on the IO thread.
        ThreadManager.getInstance().runOnIOThread(new Runnable() {
            @Override
            public void run() {
                try {
                    EMClient.getInstance().chatroomManager().unMuteChatRoomMembers(chatroomId, list);
                    // The list and page are reset only after the unmute succeeds. On failure the
                    // rows stay as they are and only the stack trace is printed.
                    // The reset and reload are posted back to the main thread because the list
                    // backs the adapter and the callback updates views.
                    ThreadManager.getInstance().runOnMainThread(() -> {
                        list_comment.clear();
                        commentAdapter.notifyDataSetChanged();
                        page = 1;
                        initCommentListNet();
                    });
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
