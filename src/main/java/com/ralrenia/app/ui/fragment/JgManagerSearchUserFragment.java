/*
 * Shows a paged list of organization members loaded through TrainingApi, with pull-to-refresh and
 * load-more from SmartRefreshLayout, and lets the user invite, upgrade or remove a member from row
 * actions. In fragmentType 3 it searches by a key supplied through setKey. Otherwise it lists
 * invited users when data_id is "0", or users filtered by data_id. Every load goes through
 * initCommentListNet, which hands successful data to initCommentView to merge into list_comment
 * and switch between the list, empty and end-of-list views, while failures roll page back. Row
 * actions confirm in a dialog, call the API, and on status "200" reset page to 1 and reload, so
 * page, list_comment, key and countDownTimer are shared by all of these paths.
 */
package com.ralrenia.app.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrenia.app.R;
import com.ralrenia.app.adapter.JgManagerSearchUserAdapter;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.ui.base.BaseFragment;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.KeyBoardUtils;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.utils.MD5Utils;
import com.ralrenia.app.utils.StringUtils;
import com.ralrenia.app.view.ClearEditText;
import com.ralrenia.app.view.DialogUtil;
import com.ralrenia.app.view.MyCountDownTimer2;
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
import com.telvalio.base.been.GetYZMBean;
import com.telvalio.base.been.JGUserListBean;
import com.telvalio.base.been.sendYaoQingJoinJGBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the adapter's row-action listener; initCommentRecycleView registers this instance, so
 * onYaoQing, jgYSJ and onDelClick are driven by taps on list rows.
 */
public class JgManagerSearchUserFragment extends BaseFragment implements JgManagerSearchUserAdapter.OnCommentClickListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The same list instance is handed to the adapter, so it is changed in place and each change
     * is followed by notifyDataSetChanged rather than by passing a new list.
     */
    private List<JGUserListBean.DataList> list_comment = new ArrayList<JGUserListBean.DataList>();
    private JgManagerSearchUserAdapter commentAdapter;
    /**
     * One-based page index: load-more raises it, refresh, setKey, onResume and successful actions
     * reset it to 1, and onListLoadFailed lowers it again after a failed load-more.
     */
    private int page = 1;
    private int page_size = 20;
    /**
     * Page count computed in initCommentView from the server total; with total 45 and page_size 20
     * it becomes (45 + 19) / 20 = 3.
     */
    private int page_net = 2;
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
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.iv_nodata)
    ImageView iv_nodata;
    private int fragmentType;
    /**
     * Search text for fragmentType 3; while it is empty, initCommentListNet shows the empty state
     * without sending a request.
     */
    private String key = "";
    private MyCountDownTimer2 countDownTimer;

    /**
     * onCreateView reads both arguments back with getArguments(), so the fragment needs them to
     * have been set, as this factory does.
     */
    public static JgManagerSearchUserFragment getInstance(String data_id, int fragmentType) {
        JgManagerSearchUserFragment videoCommentFragment = new JgManagerSearchUserFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data_id", data_id);
        bundle.putInt("fragmentType", fragmentType);
        videoCommentFragment.setArguments(bundle);
        return videoCommentFragment;
    }

    private String key_type = "artist";

    static {
        //实例化 Header
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            // The static block runs once when the class is initialized and sets process-wide
            // defaults, so every SmartRefreshLayout created afterward gets these header and footer
            // types, not only this fragment's.
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context);
            }
        });
        //实例化 Footer
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    private String data_id = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_jg_user_manager, null);
        ButterKnife.bind(this, rootView);
        // Clearing the list and resetting page lets a rebuilt view start again from the first page
        // when the fragment instance is reused.
        list_comment.clear();
        page = 1;
        data_id = getArguments().getString("data_id");
        fragmentType = getArguments().getInt("fragmentType");
        // Mode 3 is the search mode; for data_id "5" it also swaps in a different empty-state
        // image.
        if (fragmentType == 3) {
            tv_tishi.setText("暂无相关数据");
            if (data_id.equals("2")) {
                tv_tishi.setText("暂无相关数据");
            } else if (data_id.equals("5")) {
                iv_nodata.setImageResource(R.drawable.jigouuser_image_nodata);
            }
        }
        // The load is started before the adapter exists; initCommentView calls commentAdapter, so
        // this relies on the response arriving after initCommentRecycleView below has run.
        initCommentListNet();
        initCommentRecycleView();
        initRefrash();
        return rootView;
    }

    private void initRefrash() {
        // Refresh empties the visible rows at once, before the first-page request returns.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                list_comment.clear();
                commentAdapter.notifyDataSetChanged();
                page = 1;
                initCommentListNet();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Page is raised before the request; if it fails, onListLoadFailed lowers it so
                // the next load-more asks for the same page again.
                page++;
                initCommentListNet();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // isFirst comes from BaseFragment; the first resume skips reloading because onCreateView
        // already started a load, and later resumes reload from page 1.
        if (!isFirst) {
            list_comment.clear();
            commentAdapter.notifyDataSetChanged();
            page = 1;
            initCommentListNet();
        }
        isFirst = false;
    }

    private void initCommentRecycleView() {
        commentAdapter = new JgManagerSearchUserAdapter(getActivity(), list_comment);
        rv_newdetial_comment.setLayoutManager(HanMoUtils.getCantScrollLineManager(getActivity(), false));
        rv_newdetial_comment.setAdapter(commentAdapter);
        commentAdapter.setOnCommentClickListener(this);
    }

    /**
     * setKey calls commentAdapter, so it needs onCreateView to have run; while isFirst is still
     * true it only stores the key and resets the list, sending no request.
     */
    public void setKey(String key, String key_type) {
        this.key = key;
        this.key_type = key_type;
        list_comment.clear();
        commentAdapter.notifyDataSetChanged();
        page = 1;
        if (isFirst) {
        } else
            initCommentListNet();
    }

    /**
     * Picks the endpoint: search by key in mode 3, the invited-user list when data_id is "0",
     * otherwise the member list filtered by data_id, all with the current page and page_size.
     */
    private void initCommentListNet() {
        if (fragmentType == 3) {
            if (StringUtils.isEmpty(key)) {
                rl_base_comment_null.setVisibility(View.VISIBLE);
                rv_newdetial_comment.setVisibility(View.GONE);
                rl_order.setVisibility(View.GONE);
                ll_bottom_line.setVisibility(View.GONE);
                // Both spinners are stopped because this path can be reached from either a refresh
                // or a load-more gesture.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                return;
            } else {
                TrainingApi.getInstAnce().searchManagerUser(BASE_SESSION, BASE_ORGANID, key, page, page_size, new RequestCallBack<JGUserListBean>(getActivity()) {
                    @Override
                    public void onSuccess(JGUserListBean result) {
                        super.onSuccess(result);
                        // Both indicators are finished with a 1000 ms delay whichever gesture
                        // started the load; a null data leaves the list and views as they were.
                        refreshLayout.finishLoadMore(1000);
                        refreshLayout.finishRefresh(1000);
                        JGUserListBean.DataEnteny data = result.getData();
                        if (data != null)
                            initCommentView(data);
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        onListLoadFailed();
                    }
                });
            }
        } else {
            if (data_id.equals("0")) {
                TrainingApi.getInstAnce().getJGYaoQingUserList(BASE_SESSION, BASE_ORGANID, page, page_size, new RequestCallBack<JGUserListBean>() {
                    @Override
                    public void onSuccess(JGUserListBean result) {
                        super.onSuccess(result);
                        refreshLayout.finishLoadMore(1000);
                        refreshLayout.finishRefresh(1000);
                        JGUserListBean.DataEnteny data = result.getData();
                        if (data != null)
                            initCommentView(data);
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        onListLoadFailed();
                    }
                });
            } else {
                TrainingApi.getInstAnce().getJGUserList(BASE_SESSION, BASE_ORGANID, page, page_size, data_id, new RequestCallBack<JGUserListBean>() {
                    @Override
                    public void onSuccess(JGUserListBean result) {
                        super.onSuccess(result);
                        refreshLayout.finishLoadMore(1000);
                        refreshLayout.finishRefresh(1000);
                        JGUserListBean.DataEnteny data = result.getData();
                        if (data != null)
                            initCommentView(data);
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
     * Rolls back a failed load-more, for example page 3 back to 2, while a failed first page stays
     * at 1.
     */
    private void onListLoadFailed() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (page > 1) {
            page--;
        }
    }

    /**
     * Derives the page count by ceiling division and shows the end-of-list bar when there is a
     * single page or page has passed the count. With total 0, page_net is 0 and page 1 > 0 shows
     * the bar, but the empty-list branch below hides it again.
     */
    private void initCommentView(JGUserListBean.DataEnteny data) {
        int total = data.getTotal();
        page_net = (total + page_size - 1) / page_size;
        if (page_net == 1) {
            ll_bottom_line.setVisibility(View.VISIBLE);
        } else if (page > page_net) {
            ll_bottom_line.setVisibility(View.VISIBLE);
        } else {
            ll_bottom_line.setVisibility(View.GONE);
        }
        // A first-page response replaces the list rather than appending, so rows left from an
        // earlier load are never kept.
        if (page == 1) {
            list_comment.clear();
        }
        List<JGUserListBean.DataList> dataList = data.getDataList();
        if (!ListUtils.isEmpty(dataList))
            list_comment.addAll(dataList);
        // The list, the rl_order header and the empty-state view are switched together from
        // whether any rows are now held.
        if (!ListUtils.isEmpty(list_comment)) {
            rl_base_comment_null.setVisibility(View.GONE);
            rv_newdetial_comment.setVisibility(View.VISIBLE);
            rl_order.setVisibility(View.VISIBLE);
        } else {
            rl_base_comment_null.setVisibility(View.VISIBLE);
            rv_newdetial_comment.setVisibility(View.GONE);
            rl_order.setVisibility(View.GONE);
            ll_bottom_line.setVisibility(View.GONE);
        }
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onYaoQing(String phone, int status_) {
        // A status equal to Constant.JG_USER_YQ_JJ gets a confirm dialog and a direct invite by
        // phone; any other status opens the verification-code dialog instead.
        if (status_ == Constant.JG_USER_YQ_JJ) {
            ((BaseActivity) getActivity()).dialog(getActivity(), "您确定邀请该用户加入机构吗？", view -> {
                ((BaseActivity) getActivity()).dialogCancel();
                // The confirm dialog is dismissed before the request so its result snackbar is not
                // hidden behind it.
                yaoQingJoinJG(phone);
            });
        } else {
            YaoQingDialog(phone);
        }
    }

    @Override
    public void jgYSJ(int id) {
        ((BaseActivity) getActivity()).dialogCancle(getActivity(), "该成员已是其他机构艺术家，确定升级为本机构艺术家吗？", view -> {
            ((BaseActivity) getActivity()).dialogCancel();
            // Upgrade runs only after the user confirms; the row's numeric id is what
            // getJGArtistsTOart receives.
            yaoQingYSJ(id);
        });
    }

    /**
     * On status "200" the list reloads from page 1 to show the member's new state; other codes
     * only show the server message, and errors get only the base callback handling.
     */
    private void yaoQingYSJ(int id) {
        TrainingApi.getInstAnce().getJGArtistsTOart(BASE_SESSION, BASE_ORGANID, id, new RequestCallBack<DataBean>(getActivity()) {
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
                showSnackBar(result.getMessage());
                if (result.getStatusCode().equals("200")) {
                    list_comment.clear();
                    commentAdapter.notifyDataSetChanged();
                    page = 1;
                    initCommentListNet();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

    /**
     * Sends the phone in a sendYaoQingJoinJGBean; a "200" reply reloads from page 1 as the other
     * actions do.
     */
    private void yaoQingJoinJG(String phone) {
        sendYaoQingJoinJGBean bean = new sendYaoQingJoinJGBean();
        bean.setPhone(phone);
        TrainingApi.getInstAnce().yaoQingJoinJG(BASE_SESSION, BASE_ORGANID, bean, new RequestCallBack<DataBean>(getActivity()) {
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
                showSnackBar(result.getMessage());
                if (result.getStatusCode().equals("200")) {
                    list_comment.clear();
                    commentAdapter.notifyDataSetChanged();
                    page = 1;
                    initCommentListNet();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });

    }

    @Override
    public void onDelClick(String userId) {
        ((BaseActivity) getActivity()).dialogCancle(getActivity(), "您确定将该成员移出机构吗？", view -> {
            ((BaseActivity) getActivity()).dialogCancel();
            // Removal takes the user id as a string and, like the other actions, happens only from
            // the dialog's confirm callback.
            yiChu(userId);
        });
    }

    private void yiChu(String userId) {
        TrainingApi.getInstAnce().yiChuJG(BASE_SESSION, BASE_ORGANID, userId, new RequestCallBack<DataBean>(getActivity()) {
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
                showSnackBar(result.getMessage());
                if (result.getStatusCode().equals("200")) {
                    list_comment.clear();
                    commentAdapter.notifyDataSetChanged();
                    page = 1;
                    initCommentListNet();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });

    }

    /**
     * Builds the code-entry dialog for the given phone. setCancelable(false) means it closes only
     * through its two buttons, each of which also ends any running countdown.
     */
    private void YaoQingDialog(String phone) {
        View dialogView = View.inflate(getActivity(), R.layout.dialog_yaoqing_user_join_jg, null);
        Dialog dialog = DialogUtil.getInstance().setDialogStyle(dialogView, getActivity());
        dialog.show();
        TextView tv_dialog_title = dialogView.findViewById(R.id.tv_dialog_title);
        TextView tv_send_yzm = dialogView.findViewById(R.id.tv_send_yzm);
        Button btn_dialog_positive = dialogView.findViewById(R.id.btn_dialog_positive);
        Button btn_dialog_negative = dialogView.findViewById(R.id.btn_dialog_negative);
        ClearEditText et_search_key = dialogView.findViewById(R.id.et_search_key);
        tv_dialog_title.setText("手机号：" + phone);
        tv_send_yzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The send button is restyled before the request; sendYzm then starts or ends the
                // countdown on it depending on the reply.
                tv_send_yzm.setBackgroundResource(R.drawable.hm_shape_solide_corner_cccccc);
                sendYzm(phone, tv_send_yzm);

            }
        });
        btn_dialog_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                // countDownTimer stays null until a code has been requested at least once, hence
                // the check.
                if (countDownTimer != null) {
                    countDownTimer.onFinish();
                }
            }
        });
        btn_dialog_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty trimmed code is rejected with a snackbar and the dialog stays open;
                // otherwise the keyboard is hidden and the dialog closed before enterYaoQing sends
                // the phone and code.
                String s = et_search_key.getText().toString().trim();
                if (StringUtils.isEmpty(s)) {
                    showSnackBar("验证码不能为空");
                    return;
                }
                KeyBoardUtils.hide(getActivity(), et_search_key);
                dialog.cancel();
                if (countDownTimer != null) {
                    countDownTimer.onFinish();
                }
                enterYaoQing(phone, s);
            }
        });
        dialog.setCancelable(false);
    }

    /**
     * Submits the phone and entered code through setJGWeiZhuCeCode; a "200" reply reloads the list
     * from page 1.
     */
    private void enterYaoQing(String phone, String trim) {
        GetYZMBean bean = new GetYZMBean();
        bean.setPhone(phone);
        bean.setCode(trim);
        TrainingApi.getInstAnce().setJGWeiZhuCeCode(BASE_SESSION, BASE_ORGANID, bean, new RequestCallBack<DataBean>(getActivity()) {
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
                showSnackBar(result.getMessage());
                if (result.getStatusCode().equals("200")) {
                    list_comment.clear();
                    commentAdapter.notifyDataSetChanged();
                    page = 1;
                    initCommentListNet();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

    private void sendYzm(String phone, TextView tv_send_yzm) {
        // Each send press replaces the shared timer with a 60000 ms countdown ticking every 1000
        // ms, bound to the send button.
        countDownTimer = new MyCountDownTimer2(tv_send_yzm, 60000, 1000);
        long currentTimeMillis = System.currentTimeMillis();
        GetYZMBean bean = new GetYZMBean();
        bean.setPhone(phone);
        bean.setTimeStamp(currentTimeMillis);
        bean.setType(9);
        // The signature is an MD5 over the same phone, type 9 and timestamp that are set on the
        // bean, so changing any of those fields means changing this string to match.
        bean.setSign(MD5Utils.Md5("phone=" + phone + "&type="
                + 9 + "&timeStamp=" + currentTimeMillis
                + "&fk=SIGN_KEY_PLACEHOLDER"));
        TrainingApi.getInstAnce().getYZM(BASE_SESSION, bean, new RequestCallBack<DataBean>() {
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
                showSnackBar(result.getMessage());
                // The countdown starts only on a "200" reply; any other code ends it at once.
                // Errors fall back to RequestCallBack's default handling since onError is not
                // overridden here.
                if (result.getStatusCode().equals("200")) {
                    countDownTimer.start();
                } else {
                    countDownTimer.onFinish();
                }
            }
        });
    }
}
