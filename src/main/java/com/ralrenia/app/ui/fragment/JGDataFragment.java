/*
 * Lists data records for one data_id over a chosen span of 7, 14 or 30 days, loaded page by page
 * from TrainingApi.getMoreData with the session and organisation id. onCreateView reads data_id
 * from the arguments, builds a vertical list and fetches page 1. After that, the radio group
 * resets the list and page, bolds the chosen button and fetches again with the new interval_day.
 * Load-more from the host, and onResume while Constant.UPDATE_TYPE is nonzero, also fetch. Every
 * success goes through initCommentView, which adds rows and chooses between the list, the empty
 * view and the end-of-list line.
 */
package com.ralrenia.app.ui.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrenia.app.R;
import com.ralrenia.app.adapter.JGDataMoreAdapter;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.ui.base.BaseFragment;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.view.AutoHeightViewPager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.JGDataMoreBean;

import java.util.ArrayList;
import java.util.List;

public class JGDataFragment extends BaseFragment {
    @BindView(R.id.rg_shenhe)
    RadioGroup rg_shenhe;
    @BindView(R.id.rb_fabu)
    RadioButton rb_fabu;
    @BindView(R.id.rb_shzhong)
    RadioButton rb_shzhong;
    @BindView(R.id.rb_shfail)
    RadioButton rb_shfail;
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

    private JGDataMoreAdapter commentAdapter;
    private List<JGDataMoreBean.DataList> list_comment = new ArrayList<>();
    private RefreshLayout refreshLayout;
    /**
     * Record id sent with every request; set from the "data_id" argument in onCreateView.
     */
    private String data_id = "";
    private int page = 1;
    private int type = 1;
    private int page_size = 10;
    private int page_net = 2;
    private String key = "";
    /**
     * Interval in days, sent as a string with every request; starts at "7", the same value the
     * rb_fabu choice sets.
     */
    private String interval_day = "7";
    private AutoHeightViewPager base_viewpager;

    public JGDataFragment(AutoHeightViewPager base_viewpager) {
        this.base_viewpager = base_viewpager;
    }

    public JGDataFragment() {
    }

    /**
     * Packs data_id and position into the arguments; onCreateView reads both.
     */
    public static JGDataFragment getInstance(int position, String data_id, AutoHeightViewPager base_viewpager) {
        JGDataFragment fragment = new JGDataFragment(base_viewpager);
        Bundle bundle = new Bundle();
        bundle.putString("data_id", data_id);
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_jg_data, null);
        ButterKnife.bind(this, view);
        // Registers this page's root view with the pager under its index when a pager was
        // supplied.
        if (base_viewpager != null) {
            base_viewpager.setObjectForPosition(view, getArguments().getInt("position"));
        }
        type = getArguments().getInt("type");
        list_comment.clear();
        page = 1;
        data_id = getArguments().getString("data_id");
        initCommentRecycleView();
        initCommentListNet();
        // The listener is attached after the first fetch, so it only reacts to later changes of
        // the checked button.
        setRadioGroup();
        isFirst = false;
        return view;
    }

    private void setRadioGroup() {
        rg_shenhe.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // rb_fabu maps to 7 days, rb_shzhong to 14 and rb_shfail to 30; each choice resets
                // the list through setTextStyle before fetching.
                switch (checkedId) {
                    case R.id.rb_fabu:
                        setTextStyle(rb_fabu, rb_shzhong, rb_shfail);
                        interval_day = "7";
                        initCommentListNet();
                        break;
                    case R.id.rb_shfail:
                        setTextStyle(rb_shfail, rb_shzhong, rb_fabu);
                        interval_day = "30";
                        initCommentListNet();
                        break;
                    case R.id.rb_shzhong:
                        setTextStyle(rb_shzhong, rb_fabu, rb_shfail);
                        interval_day = "14";
                        initCommentListNet();
                        break;
                }
            }
        });
    }

    /**
     * Bolds rb_1 and sets the other two to normal. It also empties the list and returns to page 1,
     * so rows for the new interval replace the old ones instead of being appended.
     */
    private void setTextStyle(RadioButton rb_1, RadioButton rb_2, RadioButton rb_3) {
        list_comment.clear();
        commentAdapter.notifyDataSetChanged();
        page = 1;
        rb_1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        rb_2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        rb_3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    @Override
    public void activityOnLoadMore(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        // Asks for the next page; onError steps page back if the request fails.
        page++;
        initCommentListNet();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A nonzero Constant.UPDATE_TYPE reloads page 1 with the current interval on every resume.
        if (Constant.UPDATE_TYPE != 0) {
            list_comment.clear();
            commentAdapter.notifyDataSetChanged();
            page = 1;
            initCommentListNet();
        }
    }

    private void initCommentRecycleView() {
        commentAdapter = new JGDataMoreAdapter(getActivity(), list_comment, true);
        // Vertical list layout manager taken from HanMoUtils.
        rv_newdetial_comment.setLayoutManager(HanMoUtils.getCantScrollLineManager(getActivity()));
        rv_newdetial_comment.setAdapter(commentAdapter);
    }

    private void initCommentListNet() {
        TrainingApi.getInstAnce().getMoreData(BASE_SESSION, BASE_ORGANID,
                data_id, page, page_size, interval_day, new RequestCallBack<JGDataMoreBean>(getActivity()) {
                    @Override
                    public void onSuccess(JGDataMoreBean result) {
                        super.onSuccess(result);
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore(500);
                            refreshLayout.finishRefresh(500);
                        }
                        if (result.getData() != null) {
                            JGDataMoreBean.DataEnteny data = result.getData();
                            initCommentView(data);
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        if (refreshLayout != null) {
                            // On failure both states are finished with false, which marks the load
                            // as failed, while success finishes them after 500 ms.
                            refreshLayout.finishLoadMore(false);
                            refreshLayout.finishRefresh(false);
                        }
                        // Rolling back lets the next load-more ask for the same page again; page 1
                        // stays at 1.
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }

    private void initCommentView(JGDataMoreBean.DataEnteny data) {
        int total = data.getTotal();
        // Ceiling division: total 10 gives 1 page, so the end line shows at once; total 11 gives 2
        // pages, and the line stays hidden on page 1.
        page_net = (total + page_size - 1) / page_size;
        if (page_net == 1) {
            ll_bottom_line.setVisibility(View.VISIBLE);
        } else {
            if (page > page_net) {
                ll_bottom_line.setVisibility(View.VISIBLE);
            } else {
                ll_bottom_line.setVisibility(View.GONE);
            }
        }
        // Page 1 replaces the rows; later pages are appended.
        if (page == 1) {
            list_comment.clear();
        }
        List<JGDataMoreBean.DataList> dataList = data.getDataList();
        if (!ListUtils.isEmpty(dataList)) {
            list_comment.addAll(dataList);
        }
        // Any rows switch to the full-size list; none switches to the empty state through
        // clearData.
        if (!ListUtils.isEmpty(list_comment)) {
            rl_base_comment_null.setVisibility(View.GONE);
            rl_order.setVisibility(View.VISIBLE);
            rl_order.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        } else {
            clearData();
        }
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
