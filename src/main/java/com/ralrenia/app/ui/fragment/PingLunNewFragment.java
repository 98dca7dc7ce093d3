/*
 * Shows the comments on one item, identified by data_id and type from the arguments, in a
 * RecyclerView, with the host activity driving refresh and load-more. Every load goes through
 * initCommentListNet, whose success callback hands the page to initCommentView. That method
 * appends rows, toggles the empty view and the bottom line, and notifies the adapter. Liking,
 * replying, posting and deleting start from adapter callbacks or host calls; reply, post and
 * delete reload from page 1 when the status is "200". The host must call setView before replying
 * or posting, because those paths use et_mesg and ll_msg.
 */
package com.ralrenia.app.ui.fragment;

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
import com.ralrenia.app.view.AutoHeightViewPager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.DataBean;
import com.telvalio.base.been.SheQuCommnetListBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_pinglun_new)
public class PingLunNewFragment extends BaseFragment implements SheQuCommentAdapter.OnCommentClickListener, SheQuCommentAdapter.OnCommentReplyClickListener {

    @ViewInject(R.id.rl_data)
    private RelativeLayout rl_data;
    @ViewInject(R.id.rl_base_comment_null)
    private LinearLayout rl_base_comment_null;
    @ViewInject(R.id.rv_newdetial_comment)
    private RecyclerView rv_newdetial_comment;
    private SheQuCommentAdapter commentAdapter;
    private List<SheQuCommnetListBean.DataList> list_comment = new ArrayList<>();

    private String data_id;
    private int type = 0;
    private int page = 1;
    private int page_size = 5;
    /**
     * Page size actually sent with list requests and used for the page count.
     */
    private int pageSize = 10;
    /**
     * Starts at 2, so the first response is treated as multi-page until initCommentView recomputes
     * it.
     */
    private int page_net = 2;
    @ViewInject(R.id.ll_bottom_line)
    private LinearLayout ll_bottom_line;
    @ViewInject(R.id.iv_nodata)
    private ImageView iv_nodata;
    private EditText et_mesg;
    /**
     * Supplied by the host in activityOnLoadMore or activityonRefresh. It is null until then, so
     * the initial load has no refresh state to finish.
     */
    private RefreshLayout refreshLayout;
    /**
     * Id of the comment being replied to, parsed in onCommentReplyClick; it stays 0 until a reply
     * is started.
     */
    private int replyId = 0;
    /**
     * Adapter position of the comment last tapped for reply; initCommentView compares it with the
     * size of the reloaded list.
     */
    private int refushPosition = 0;
    /**
     * Set after a successful reply so the next initCommentView takes the reply branch, which
     * clears it again.
     */
    private boolean respaly = false;
    /**
     * True until the first initCommentView finishes, which keeps the initial load from scrolling
     * sc_root.
     */
    private boolean isFirst = true;
    @ViewInject(R.id.tv_shouqi)
    private TextView tv_shouqi;
    @ViewInject(R.id.tv_more)
    private TextView tv_more;
    private LinearLayout ll_msg;
    @ViewInject(R.id.sc_root)
    private ScrollView sc_root;
    /**
     * Set only by the one-argument constructor. A fragment recreated through the no-argument
     * constructor has it null, and onCreateView allows for that.
     */
    private AutoHeightViewPager base_viewpager;

    public PingLunNewFragment() {
    }

    public PingLunNewFragment(AutoHeightViewPager base_viewpager) {
        this.base_viewpager = base_viewpager;
    }

    /**
     * id, type and position go into the arguments, which survive recreation; the pager goes
     * through the constructor and does not.
     */
    public static PingLunNewFragment getInstance(int position, AutoHeightViewPager base_viewpager, String id, int type) {
        PingLunNewFragment sf = new PingLunNewFragment(base_viewpager);
        Bundle bundle = new Bundle();
        bundle.putString("data_id", id);
        bundle.putInt("type", type);
        bundle.putInt("position", position);
        sf.setArguments(bundle);
        return sf;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // xUtils inflates the layout named in @ContentView and fills the @ViewInject fields.
        View view = x.view().inject(this, inflater, container);
        if (base_viewpager != null) {
            // Hands the inflated view and this page's position argument to the pager.
            base_viewpager.setObjectForPosition(view, getArguments().getInt("position"));
        }
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        data_id = getArguments().getString("data_id");
        type = getArguments().getInt("type");
        ((SimpleItemAnimator) rv_newdetial_comment.getItemAnimator()).setSupportsChangeAnimations(false);
        // The request goes out before initCommentRecycleView creates commentAdapter; the response
        // must be handled after that, since initCommentView uses the adapter.
        initCommentListNet();
        initCommentRecycleView();
    }

    @Override
    public void activityOnLoadMore(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        //加载更多
        page++;
        initCommentListNet();
    }

    @Override
    public void activityonRefresh(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        //加载 刷新
        getNetData();
    }

    private void getNetData() {
        // Shared by refresh, reply, post and delete. It clears the rows without notifying the
        // adapter and requests page 1; the adapter is notified when the response arrives.
        list_comment.clear();
        page = 1;
        initCommentListNet();
    }

    private void initCommentRecycleView() {
        commentAdapter = new SheQuCommentAdapter(getActivity(), list_comment, type);
        rv_newdetial_comment.setLayoutManager(HanMoUtils.getCantScrollLineManager(getActivity()));
        rv_newdetial_comment.setAdapter(commentAdapter);
        commentAdapter.setOnCommentClickListener(this);
        commentAdapter.setOnCommentReplyClickListener(this);
    }

    private void initCommentListNet() {
        TrainingApi.getInstAnce().getSheQuPingLunLists(BASE_SESSION, data_id, type, page, pageSize, new RequestCallBack<SheQuCommnetListBean>(getActivity()) {

            @Override
            public void onSuccess(SheQuCommnetListBean result) {
                super.onSuccess(result);
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore(1000);
                    refreshLayout.finishRefresh(1000);
                }
                SheQuCommnetListBean.DataEntity data = result.getData();
                if (data != null) {
                    initCommentView(data);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore(false);
                    refreshLayout.finishRefresh(false);
                }
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    //评论点赞 0 取消 1 点赞
    @Override
    public void onCommentClick(int position) {
        // When not logged in, a snackbar is shown and nothing else changes.
        if (!isLoginNoIntent(getActivity())) {
            showSnackBar("请先登录");
            return;
        }
        // The toggle is applied locally first. praises 5 with isPraise 1 becomes 4 with isPraise
        // 0, and thumbUpNew gets false; otherwise 5 becomes 6 with isPraise 1, and thumbUpNew gets
        // true.
        int praises = list_comment.get(position).getPraises();
        if (list_comment.get(position).getIsPraise() == 1) {//1是点了赞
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

    private void initCommentView(SheQuCommnetListBean.DataEntity data) {
        int tot = data.getTotal();
        // Ceiling division with pageSize 10: a total of 25 gives 34 / 10 = 3 pages, 10 gives 1 and
        // 0 gives 0.
        page_net = (tot + pageSize - 1) / pageSize;
        // The bottom line shows for a single page or once page passes the count. With 3 pages it
        // stays hidden on pages 1 to 3 and shows on page 4; a total of 0 makes page 1 > 0, so it
        // shows.
        if (page_net == 1) {
            ll_bottom_line.setVisibility(View.VISIBLE);
        } else {
            if (page > page_net) {
                ll_bottom_line.setVisibility(View.VISIBLE);
            } else {
                ll_bottom_line.setVisibility(View.GONE);
            }
        }
        List<SheQuCommnetListBean.DataList> dataList = data.getDataList();
        if (!ListUtils.isEmpty(dataList)) {
            list_comment.addAll(dataList);
        }
        rl_base_comment_null.requestLayout();
        // The choice is made on the whole list, so an empty later page keeps rl_data visible.
        if (!ListUtils.isEmpty(list_comment)) {
            rl_data.setVisibility(View.VISIBLE);
            rl_base_comment_null.setVisibility(View.INVISIBLE);
            rl_base_comment_null.setVisibility(View.GONE);
        } else {
            rl_base_comment_null.setVisibility(View.VISIBLE);
            rl_data.setVisibility(View.GONE);
        }
        // After a reply, getNetData has cleared the list, so it now holds only this response's
        // page. When that is longer than refushPosition, the rows are removed with
        // notifyItemRangeRemoved and the same page is added back before a full notify.
        if (respaly) {
            if (list_comment.size() > refushPosition) {
                int size = list_comment.size();
                list_comment.clear();
                commentAdapter.notifyItemRangeRemoved(0, size);
                list_comment.addAll(dataList);
                commentAdapter.notifyDataSetChanged();
            } else {
                commentAdapter.notifyDataSetChanged();
            }
            respaly = false;
        } else {
            commentAdapter.notifyDataSetChanged();
            // A page-1 load other than the first (refresh, post or delete) scrolls sc_root back to
            // the top; load-more pages keep the scroll position.
            if (!isFirst && page == 1) {
                sc_root.smoothScrollTo(0, 0);
            }
        }
        isFirst = false;
    }

    //回复评论
    @Override
    public void onCommentReplyClick(String nickname, String orId, int position) {
        // orId must be a decimal integer, or parseInt throws NumberFormatException. The keyboard
        // then opens on et_mesg, which setView must have supplied.
        replyId = Integer.parseInt(orId);
        KeyBoardUtils.show(getActivity(), et_mesg);
        et_mesg.setHint("回复" + nickname);
        ll_msg.setVisibility(View.VISIBLE);
        refushPosition = position;
    }

    @Override
    public void onCommentDelClick(String notionId, int position) {
        ((BaseActivity) getActivity()).dialog(getActivity(), "您确定要删除吗？",
                new View.OnClickListener() {
                    // getActivity must be a BaseActivity. On confirm the dialog is closed before
                    // delComment sends the request.
                    @Override
                    public void onClick(View view) {
                        ((BaseActivity) getActivity()).dialogCancel();
                        delComment(notionId);
                    }
                });
    }

    /**
     * Called by the host to hand over its input field and input bar; reply and post use et_mesg
     * without a null check.
     */
    public void setView(EditText et_mesg, LinearLayout ll_msg) {
        this.et_mesg = et_mesg;
        this.ll_msg = ll_msg;
    }

    public void replyPingLun(String pingLun) {
        // Sends pingLun as a reply to replyId, which is 0 if no reply was started. On "200" it
        // sets respaly, reloads page 1 and clears the input.
        TrainingApi.getInstAnce().getReplyComment(BASE_SESSION, pingLun, replyId, 1, new RequestCallBack<DataBean>(getActivity()) {

            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
                showSnackBar(result.getMessage());
                if (result.getStatusCode().equals("200")) {
                    respaly = true;
                    //更新评论接口
                    page_size = list_comment.size();
                    getNetData();
                    et_mesg.setText("");
                }
            }
        });
    }

    //主评论
    public void pinglun(String pingLun) {
        // data_id must parse as an integer. On "200" the list reloads from page 1, which also
        // scrolls to the top, and the input is cleared.
        TrainingApi.getInstAnce().getPushComment(BASE_SESSION, pingLun, type, Integer.parseInt(data_id), new RequestCallBack<DataBean>(getActivity()) {

            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
                showSnackBar(result.getMessage());
                if (result.getStatusCode().equals("200")) {
                    page_size = list_comment.size() + 1;
                    //更新评论接口
                    getNetData();
                    et_mesg.setText("");
                }
            }
        });
    }

    private void delComment(String notionId) {
        // The server message is shown whatever the status; only "200" reloads the list from page
        // 1.
        TrainingApi.getInstAnce().delSheQuComment(BASE_SESSION, notionId, 1, new RequestCallBack<DataBean>(getActivity()) {

            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
                showSnackBar(result.getMessage());
                if (result.getStatusCode().equals("200")) {
                    page_size = list_comment.size() - 1;
                    //更新评论接口
                    getNetData();
                }
            }
        });
    }
}
