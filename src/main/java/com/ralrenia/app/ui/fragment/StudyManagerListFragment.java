/*
 * Lists the user's study items of one type, ten per page, filtered by a status that four radio
 * buttons choose. Tab changes, pull-to-refresh and onResume each clear list_comment, reset page to
 * 1 and request again. Load-more increments page, and a failed request rolls page back. Each
 * response is appended to list_comment, which the adapter shares, then the list, empty placeholder
 * and bottom divider are shown or hidden. A static block sets the default header and footer for
 * every SmartRefreshLayout.
 */
package com.ralrenia.app.ui.fragment;

import android.content.Context;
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
import com.ralrenia.app.adapter.StudyManagerListAdapter;
import com.ralrenia.app.ui.base.BaseFragment;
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
import com.telvalio.base.been.SrudyManagerListBean;

import java.util.ArrayList;
import java.util.List;

public class StudyManagerListFragment extends BaseFragment {
    /**
     * The same list instance is handed to the adapter, so every change here must be followed by
     * notifyDataSetChanged.
     */
    private List<SrudyManagerListBean.DataList> list_comment = new ArrayList<>();
    @BindView(R.id.rv_newdetial_comment)
    RecyclerView rv_newdetial_comment;
    @BindView(R.id.ll_bottom_line)
    LinearLayout ll_bottom_line;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.sv_root)
    ScrollView sv_root;
    @BindView(R.id.rl_base_comment_null)
    RelativeLayout rl_base_comment_null;
    @BindView(R.id.rl_order)
    RelativeLayout rl_order;
    @BindView(R.id.rb_caogao)
    RadioButton rb_caogao;
    @BindView(R.id.rb_fabu)
    RadioButton rb_fabu;
    @BindView(R.id.rb_shfail)
    RadioButton rb_shfail;
    @BindView(R.id.rb_shzhong)
    RadioButton rb_shzhong;
    @BindView(R.id.rg_shenhe)
    RadioGroup rg_shenhe;
    @BindView(R.id.tv_tishi)
    TextView tv_tishi;
    @BindView(R.id.tv_fabu)
    TextView tv_fabu;

    private StudyManagerListAdapter commentAdapter;
    private int page = 1;
    /**
     * Replaced by the argument in onCreateView and sent with every request.
     */
    private int type = 1;
    private int page_size = 10;
    /**
     * Total page count, recomputed from each response's total.
     */
    private int page_net = 2;
    /**
     * The status filter sent with the request. The empty string belongs to the rb_fabu tab and is
     * also the starting value.
     */
    private String status="";

    public static StudyManagerListFragment getInstance(int type) {
        StudyManagerListFragment studyManagerListFragment = new StudyManagerListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        studyManagerListFragment.setArguments(bundle);
        return studyManagerListFragment;
    }

    private void setRadioGroup() {
        rg_shenhe.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Tabs map to status values: rb_caogao → "3", rb_shfail → "1", rb_shzhong → "2",
                // rb_fabu → "". setTextStyle runs first so the request starts from page 1 on an
                // empty list.
                switch (checkedId) {
                    case R.id.rb_caogao:
                        setTextStyle(rb_caogao, rb_shfail, rb_shzhong, rb_fabu);
                        status="3";
                        initCommentListNet();
                        break;
                    case R.id.rb_shfail:
                        setTextStyle(rb_shfail, rb_shzhong, rb_fabu, rb_caogao);
                        status="1";
                        initCommentListNet();
                        break;
                    case R.id.rb_shzhong:
                        setTextStyle(rb_shzhong, rb_fabu, rb_shfail, rb_caogao);
                        status="2";
                        initCommentListNet();
                        break;
                    case R.id.rb_fabu:
                        setTextStyle(rb_fabu, rb_shzhong, rb_shfail, rb_caogao);
                        status="";
                        initCommentListNet();
                        break;
                }
            }
        });

    }

    /**
     * Besides bolding the selected button and un-bolding the other three, this clears the list and
     * resets page, so callers must not rely on earlier pages being kept.
     */
    private void setTextStyle(RadioButton rb_one, RadioButton rb_one_line, RadioButton rb_two_line, RadioButton rb_three_line) {
        list_comment.clear();//清除数据
        commentAdapter.notifyDataSetChanged();
        page = 1;
        rb_one.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        rb_one_line.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        rb_two_line.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        rb_three_line.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_study_mamager, null);
        ButterKnife.bind(this, view);
        type = getArguments().getInt("type");
        // The listener reaches commentAdapter through setTextStyle, so no tab change may fire
        // before initCommentRecycleView has run on the next line.
        setRadioGroup();
        initCommentRecycleView();
        initRefrash();
        return view;
    }


    private void initRefrash() {
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //下拉刷新
                list_comment.clear();
                commentAdapter.notifyDataSetChanged();
                page = 1;
                initCommentListNet();
            }
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                initCommentListNet();
            }
        });
    }

    /**
     * The first load comes from here, because onCreateView makes no request. Every return to the
     * fragment reloads from page 1.
     */
    @Override
    public void onResume() {
        list_comment.clear();
        commentAdapter.notifyDataSetChanged();
        page = 1;
        initCommentListNet();
        super.onResume();
    }

    private void initCommentRecycleView() {
        commentAdapter = new StudyManagerListAdapter(getActivity(), list_comment);
        rv_newdetial_comment.setLayoutManager(HanMoUtils.getCantScrollLineManager(getActivity()));
        rv_newdetial_comment.setAdapter(commentAdapter);

    }

    /**
     * 获取列表数据
     */
    private void initCommentListNet() {
        TrainingApi.getInstAnce().getStudyManagerList(BASE_SESSION, page, page_size, type,status, new RequestCallBack<SrudyManagerListBean>(getActivity()) {
            @Override
            public void onSuccess(SrudyManagerListBean result) {
                super.onSuccess(result);
                //刷新加载控件关闭
                refreshLayout.finishLoadMore(1000);
                refreshLayout.finishRefresh(1000);
                if (result.getData() != null) {
                    SrudyManagerListBean.DataEntity data = result.getData();
                    initCommentView(data);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                refreshLayout.finishLoadMore(false);
                refreshLayout.finishRefresh(false);
                // Rolling back keeps page on the last page that loaded, so the next load-more
                // retries the same page. Page 1 is never decremented.
                if (page > 1) page--;
            }
        });
    }


    private void initCommentView(SrudyManagerListBean.DataEntity data) {
        //分页
        int total = data.getTotal();
        // This is ceiling division. A total of 25 with page size 10 gives (25+9)/10 = 3, and a
        // total of 0 gives 0.
        page_net = (total + page_size - 1) / page_size;
        //设置是否显示底部分隔线
        if (page_net == 1) {
            ll_bottom_line.setVisibility(View.VISIBLE);
        } else {
            // With 3 pages, the divider stays hidden through page 3 and only appears once a
            // load-more asks for page 4.
            if (page > page_net) {
                ll_bottom_line.setVisibility(View.VISIBLE);
            } else {
                ll_bottom_line.setVisibility(View.GONE);
            }
        }
        //添加数据进底部
        if (page == 1) list_comment.clear();
        List<SrudyManagerListBean.DataList> list = data.getDataList();
        if (!ListUtils.isEmpty(list)) list_comment.addAll(list);
        if (!ListUtils.isEmpty(list_comment)) {
            rl_base_comment_null.setVisibility(View.GONE);
            rl_order.setVisibility(View.VISIBLE);
            // Once there is data, rl_order takes the full parent size, replacing whatever size
            // clearData gave the placeholder.
            rl_order.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            clearData();
        }
        commentAdapter.notifyDataSetChanged();
        //指定滚动
        if (page == 1) {
            // After a first-page load, the ScrollView is moved to y = 1.
            sv_root.smoothScrollTo(0, 1);
        }
    }

    @Override
    public void clearData() {
        rl_base_comment_null.setVisibility(View.VISIBLE);
        // The placeholder height is the refresh layout's current height minus 40 dp, so it fills
        // the visible area below the top.
        rl_base_comment_null.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, refreshLayout.getHeight() - PixelUtils.dip2px(getActivity(),40)));
        rl_order.setVisibility(View.GONE);
        ll_bottom_line.setVisibility(View.GONE);
        sv_root.smoothScrollTo(0,1);
    }

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context);
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }
}
