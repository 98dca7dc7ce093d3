/*
 * Shows a paged, pull-to-refresh list of orders fetched through TrainingApi for a date range and a
 * numeric type taken from the fragment arguments. onCreateView binds the views and picks the
 * starting range. That range is either a fixed month passed as year and mon, or a radio group
 * offering two preset ranges and two date pickers. It then builds the adapter and sends the first
 * request. Every filter change, refresh or load-more updates the shared fields page, beginAt and
 * endAt, then calls initCommentListNet. Its success callback hands the reply to initCommentView,
 * which merges pages and switches between the list and the empty layout.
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
import com.ralrenia.app.adapter.YQHOrderListAdapter;
import com.ralrenia.app.ui.base.BaseFragment;
import com.ralrenia.app.utils.DateUtil;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.utils.LogUtil;
import com.ralrenia.app.utils.PixelUtils;
import com.ralrenia.app.view.datepicker.CustomDatePicker;
import com.ralrenia.app.view.datepicker.DateFormatUtils;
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
import com.telvalio.base.been.SelYQHOrderSendBean;
import com.telvalio.base.been.YQHOrderListBean;

import java.util.ArrayList;
import java.util.List;

public class YQHOrderListFragment extends BaseFragment {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_newdetial_comment)
    RecyclerView rv_newdetial_comment;
    /**
     * Built over list_comment, which every load clears or extends before notifyDataSetChanged is
     * called; radio and refresh callbacks use it, so it must exist before they fire.
     */
    private YQHOrderListAdapter commentAdapter;
    @BindView(R.id.ll_bottom_line)
    LinearLayout ll_bottom_line;
    /**
     * Rows of every page loaded so far for the current range, in request order.
     */
    private List<YQHOrderListBean.DataList> list_comment = new ArrayList<>();

    /**
     * 1-based page number sent as pageNum: reset to 1 on a filter change or refresh, raised by
     * load-more, and lowered again when a request fails.
     */
    private int page = 1;
    /**
     * Read from the arguments in onCreateView and sent as the request type; the value 2 also shows
     * ll_bg.
     */
    private int type = 1;
    private int page_size = 10;
    /**
     * Overwritten with the page count computed from each successful reply before it is read, so
     * the starting value is never used.
     */
    private int page_net = 2;   /********总页数*******/
    @BindView(R.id.ll_bg)
    LinearLayout ll_bg;

    /**
     * Range strings sent with every request; set from DateUtil presets or from the picker before
     * initCommentListNet runs.
     */
    private String beginAt, endAt;

    @BindView(R.id.rl_base_comment_null)
    RelativeLayout rl_base_comment_null;
    @BindView(R.id.rl_order)
    RelativeLayout rl_order;
    @BindView(R.id.tv_tishi)
    TextView tv_tishi;
    @BindView(R.id.tv_fabu)
    TextView tv_fabu;
    @BindView(R.id.sv_root)
    ScrollView sv_root;
    @BindView(R.id.rg_shenhe)
    RadioGroup rg_shenhe;


    @BindView(R.id.rb_fabu)
    RadioButton rb_fabu;
    @BindView(R.id.rb_shzhong)
    RadioButton rb_shzhong;
    @BindView(R.id.rb_shfail)
    RadioButton rb_shfail;
    @BindView(R.id.rb_caogao)
    RadioButton rb_caogao;

    private CustomDatePicker mTimerPicker;
    /**
     * Set true once the user picks a start (ISbeginAt) or end (ISendAt) date; while false, opening
     * the other picker fills in a default for the unpicked bound. The two preset buttons reset
     * both.
     */
    private boolean ISbeginAt = false, ISendAt = false;

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            // The static block runs once when the class loads, so every SmartRefreshLayout created
            // later in the process gets a classic header without being configured itself.
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context);
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            // Footer counterpart of the header creator, with its icon size set to 20.
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    /**
     * Stores only type. Bundle.getInt then returns 0 for the absent year and mon, which puts
     * onCreateView into radio-group mode.
     */
    public static YQHOrderListFragment getInstance(int type) {
        YQHOrderListFragment instAnce = new YQHOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        instAnce.setArguments(bundle);
        return instAnce;
    }

    /**
     * Fixed-month variant: a non-zero year hides the radio group and limits the range to that
     * month's first and last day.
     */
    public static YQHOrderListFragment getInstance(int type, int year, int mon) {
        YQHOrderListFragment instAnce = new YQHOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("year", year);
        bundle.putInt("mon", mon);
        bundle.putInt("type", type);
        instAnce.setArguments(bundle);
        return instAnce;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_yqh_order, null);
        ButterKnife.bind(this, view);
        // Both factory methods set arguments, so getArguments is not null when the fragment is
        // built through them.
        type = getArguments().getInt("type");
        int mon = getArguments().getInt("mon");
        int year = getArguments().getInt("year");
        if (type == 2) {
            ll_bg.setVisibility(View.VISIBLE);
        } else {
            ll_bg.setVisibility(View.GONE);
        }
        // Example: getInstance(1) leaves year at 0, so the listener is attached and the range
        // starts as DateUtil.getMonthStart(0) to getMonthEnd(1). getInstance(1, year, mon) with a
        // non-zero year takes the else branch instead.
        if (year == 0) {
            setRadioGroup();
            beginAt = DateUtil.getMonthStart(0);
            endAt = DateUtil.getMonthEnd(1);
        } else {
            rg_shenhe.setVisibility(View.GONE);
            beginAt = DateUtil.getFisrtDayOfMonth(year, mon);
            endAt = DateUtil.getLastDayOfMonth(year, mon);
        }
        // Fields outlive the view, so a recreated view starts again from an empty list and page 1.
        list_comment.clear();
        page = 1;
        initCommentRecycleView();
        initCommentListNet();
        initRefrash();
        return view;
    }

    /**
     * Two buttons switch to preset ranges and request at once; the other two open a date picker
     * and request only after a date is chosen.
     */
    private void setRadioGroup() {
        rg_shenhe.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_fabu:
                        ISbeginAt = false;
                        ISendAt = false;
                        rb_shfail.setText("开始时间");
                        rb_caogao.setText("结束时间");

                        // setTextStyle also empties the list and resets page, so the preset range
                        // is requested from page 1.
                        setTextStyle(rb_fabu, rb_shzhong, rb_shfail, rb_caogao);
                        beginAt = DateUtil.getMonthStart(0);
                        endAt = DateUtil.getMonthEnd(1);
                        initCommentListNet();
                        break;
                    case R.id.rb_shzhong:
                        ISbeginAt = false;
                        ISendAt = false;
                        rb_shfail.setText("开始时间");
                        rb_caogao.setText("结束时间");
                        setTextStyle(rb_shzhong, rb_fabu, rb_shfail, rb_caogao);
                        beginAt = DateUtil.getMonthStart(-1);
                        endAt = DateUtil.getMonthEnd(0);
                        initCommentListNet();
                        break;
                    case R.id.rb_shfail:
                        setTextStyle(rb_shfail, rb_shzhong, rb_fabu, rb_caogao);
                        // If no end date was picked yet, the end defaults to today, so choosing a
                        // start date still yields a closed range.
                        if (!ISendAt) {
                            endAt = DateUtil.getTady();
                        }
                        // A fresh picker is built on each open so its callback captures this
                        // index.
                        initTimerPicker(0);
                        mTimerPicker.show(DateUtil.getTady());
                        break;
                    case R.id.rb_caogao:
                        setTextStyle(rb_caogao, rb_shfail, rb_shzhong, rb_fabu);
                        // Mirror of the start case: without a picked start, the start defaults to
                        // DateUtil.getlastYear().
                        if (!ISbeginAt) {
                            beginAt = DateUtil.getlastYear();
                        }
                        initTimerPicker(1);
                        mTimerPicker.show(DateUtil.getTady());
                        break;
                }
            }
        });
    }


    /**
     * index = 0 开始时间
     * index = 1 结束时间
     *
     * @param index
     */
    private void initTimerPicker(int index) {
        // Selectable dates run from DateUtil.getlastYear() to today, each bound given a midnight
        // time part.
        String beginTime = DateUtil.getlastYear() + " 00:00";
        String endTime = DateUtil.getTady() + " 00:00";
        mTimerPicker = new CustomDatePicker(getActivity(), new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // Index 0 writes beginAt and the start label; any other index writes endAt and the
                // end label. Either way, the list resets and page 1 is requested with the new
                // range.
                if (index == 0) {
                    ISbeginAt = true;
                    rb_shfail.setText(DateUtil.longToDateStringNYR(timestamp));
                    beginAt = DateFormatUtils.long2Str(timestamp, false);
                } else {
                    ISendAt = true;
                    rb_caogao.setText(DateUtil.longToDateStringNYR(timestamp));
                    endAt = DateFormatUtils.long2Str(timestamp, false);
                }
                list_comment.clear();
                page = 1;
                initCommentListNet();
            }
        }, beginTime, endTime);
        // Dismissing the picker makes no request, leaving beginAt and endAt as they were set when
        // it opened.
        mTimerPicker.setCancelable(true);
        // 不显示时和分
        mTimerPicker.setCanShowPreciseTime(false);
        // 不允许循环滚动
        mTimerPicker.setScrollLoop(false);
        // 不允许滚动动画
        mTimerPicker.setCanShowAnim(false);
    }


    /**
     * Bolds rb_1 and sets the other three to normal. It also empties the list and resets page, and
     * because it notifies commentAdapter it must run after initCommentRecycleView.
     */
    private void setTextStyle(RadioButton rb_1, RadioButton rb_2, RadioButton rb_3, RadioButton rb_4) {
        list_comment.clear();
        commentAdapter.notifyDataSetChanged();
        page = 1;
        rb_1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        rb_2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        rb_3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        rb_4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    private void initRefrash() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                /***这里开始向服务器请求最新数据**/
                list_comment.clear();
                // A refresh drops all loaded rows and asks for page 1 again.
                commentAdapter.notifyDataSetChanged();
                page = 1;
                initCommentListNet();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                /***这里开始向服务器请求更多数据**/
                page++;
                // page is raised before the request; onError lowers it again if the load fails.
                initCommentListNet();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The list sits inside sv_root, which initCommentView and clearData scroll back to the top.
     */
    private void initCommentRecycleView() {
        commentAdapter = new YQHOrderListAdapter(getActivity(), list_comment);
        rv_newdetial_comment.setLayoutManager(HanMoUtils.getCantScrollLineManager(getActivity()));
        rv_newdetial_comment.setAdapter(commentAdapter);
    }

    /************************************************************************
     * 网络请求订单列表数据，刷新和加载更多时都调用此接口
     ***********************************************************************/
    private void initCommentListNet() {

        LogUtil.e("开始时间：" + beginAt + "    结束时间：" + endAt);

        SelYQHOrderSendBean sendBean = new SelYQHOrderSendBean();
        sendBean.setBeginAt(beginAt);
        sendBean.setEndAt(endAt);
        sendBean.setPageNum(page);
        sendBean.setPageSize(page_size);
        sendBean.setType(type);
        // Sends the session from BaseFragment with the current range, page, page_size and type.
        // Only the reply's callbacks touch the list.
        TrainingApi.getInstAnce().getYQHOrderList(BASE_SESSION, sendBean, new RequestCallBack<YQHOrderListBean>(getActivity()) {
            @Override
            public void onSuccess(YQHOrderListBean result) {
                super.onSuccess(result);
                // Both gestures are finished after a 1000 ms delay whichever one started the
                // request; a reply with null data leaves the list unchanged.
                refreshLayout.finishLoadMore(1000);
                refreshLayout.finishRefresh(1000);
                if (result.getData() != null) {
                    YQHOrderListBean.DataEntity data = result.getData();
                    initCommentView(data);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                refreshLayout.finishLoadMore(false);
                refreshLayout.finishRefresh(false);
                // Undoes the load-more increment so the next attempt asks for the same page; page
                // 1 is never lowered.
                if (page > 1) {
                    page--;
                }
            }
        });
    }


    /************************************************************************
     * 刷新界面
     ***********************************************************************/
    private void initCommentView(YQHOrderListBean.DataEntity data) {

        int totalItem = data.getTotal();
        // Ceiling division: a total of 25 with page_size 10 gives (25 + 9) / 10 = 3 pages, and a
        // total of 0 gives 0.
        int totalPage = (totalItem + page_size - 1) / page_size;   //总页数
        page_net = totalPage;
        // Shown when there is one page or page exceeds the page count. For a total of 0, page_net
        // is 0 and page 1 > 0 shows it, but the empty list then calls clearData, which hides it.
        if (page_net == 1) {
            ll_bottom_line.setVisibility(View.VISIBLE);
        } else {
            if (page > page_net) {
                ll_bottom_line.setVisibility(View.VISIBLE);
            } else {
                ll_bottom_line.setVisibility(View.GONE);
            }
        }

        //网络数据返回后，先判断，如果当前页为第一页  则清空本地存储的数据集合
        if (page == 1) {
            // A first-page reply replaces the rows instead of being appended after older ones.
            list_comment.clear();
        }

        //把返回的数据添加到需要显示的集合中
        List<YQHOrderListBean.DataList> dataList = data.getDataList();
        // Only a non-empty page is appended, so an empty later page keeps the rows already shown.
        if (!ListUtils.isEmpty(dataList)) {
            list_comment.addAll(dataList);
        }
        //有数据显示列表，否则显示空布局

        if (!ListUtils.isEmpty(list_comment)) {
            rl_base_comment_null.setVisibility(View.GONE);
            rl_order.setVisibility(View.VISIBLE);
            // The list container is stretched to fill its parent whenever rows exist.
            rl_order.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        } else {
            // No rows at all: switch to the empty layout.
            clearData();
        }
        commentAdapter.notifyDataSetChanged();
        if (page == 1) {
            // After a first-page load the scroll view returns to the top.
            sv_root.smoothScrollTo(0, 1);
        }
    }


    @Override
    public void clearData() {
        rl_base_comment_null.setVisibility(View.VISIBLE);
        // The empty layout height is the refresh layout's height minus 40 dp converted to pixels.
        rl_base_comment_null.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, refreshLayout.getHeight() - PixelUtils.dip2px(getActivity(), 40)));  //重新设置空布局的高度
        rl_order.setVisibility(View.GONE);
        ll_bottom_line.setVisibility(View.GONE);
        sv_root.smoothScrollTo(0, 1);
    }

}
