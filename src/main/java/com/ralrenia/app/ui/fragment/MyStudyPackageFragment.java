/*
 * Shows the study packages returned by getMyStudyCourseList as a paged two-column grid, filtered
 * by a status category and with pull-to-refresh and load-more. Creation, a tab switch, a refresh
 * and a load-more all set the shared page and category_id fields and then call initCommentListNet.
 * Its success handler passes the response to initCommentView, which merges it into list_comment
 * and toggles the empty, end-of-list and recommendation views. When the merged list is empty,
 * getTuiJie fills a second grid with recommended packages.
 */
package com.ralrenia.app.ui.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrenia.app.R;
import com.ralrenia.app.adapter.StudyPackageListAdapter;
import com.ralrenia.app.adapter.StudyPackageMyListAdapter;
import com.ralrenia.app.ui.activity.MyStudyActivity;
import com.ralrenia.app.ui.base.BaseFragment;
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
import com.telvalio.base.been.MyCourseListBean;
import com.telvalio.base.been.StudyListBean;

import java.util.ArrayList;
import java.util.List;

public class MyStudyPackageFragment extends BaseFragment {
    private PopupWindow mPopupWindow;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_newdetial_comment)
    RecyclerView rv_newdetial_comment;
    private StudyPackageMyListAdapter commentAdapter;
    /**
     * Backing list shared with commentAdapter. It is cleared and refilled in place, never
     * replaced, so the adapter keeps seeing the same instance.
     */
    private List<MyCourseListBean.DataList> list_comment = new ArrayList<>();
    @BindView(R.id.ll_bottom_line)
    LinearLayout ll_bottom_line;
    @BindView(R.id.rl_base_comment_null)
    RelativeLayout rl_base_comment_null;//列表为空时的布局
    private String data_id = "3";
    /**
     * 1-based page number sent with each request. Load-more advances it before the request, and
     * onError steps it back.
     */
    private int page = 1;
    private int page_size = 10;//每页条数
    /**
     * Overwritten with the page count computed from each successful response.
     */
    private int page_net = 2;//服务器返回的总页数
    @BindView(R.id.rl_order)
    RelativeLayout rl_order;
    private long yunQiaoBiYue = 0;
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
    /**
     * Category code sent to the list request. onCreateView replaces it with the data_id argument,
     * and the radio listener replaces it with "1" to "4".
     */
    private String category_id = "1";
    @BindView(R.id.rv_newdetial_tuijie)
    RecyclerView rv_newdetial_tuijie;//推荐列表
    @BindView(R.id.rl_tuijie)
    RelativeLayout rl_tuijie;

    /**
     * Builds the fragment through arguments rather than constructor parameters, so Android can
     * restore data_id when it recreates the fragment. onCreateView reads the value back under the
     * same "data_id" key.
     */
    public static MyStudyPackageFragment getInstance(String data_id) {
        //创建一个MyStudyPackageFragment的对象
        MyStudyPackageFragment fragment = new MyStudyPackageFragment();
        //设置要传递的参数
        Bundle bundle = new Bundle();
        bundle.putString("data_id", data_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            // This static block runs once when the class loads and sets process-wide defaults. Any
            // SmartRefreshLayout without its own header or footer gets a ClassicsHeader and a
            // ClassicsFooter.
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context);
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
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout parameters from XML are not applied
        // here.
        View view = inflater.inflate(R.layout.fragment_my_study_package, null);
        ButterKnife.bind(this, view);//绑定控件
        // list_comment and page are fields, so they can outlive a previous view of the same
        // fragment. Resetting them keeps an old list from reappearing.
        list_comment.clear();
        page = 1;
        // Requires arguments set through getInstance; without them getArguments() returns null and
        // this line throws.
        data_id = getArguments().getString("data_id");
        // The first request uses the category passed in, not a radio button, and no button is
        // bolded until the user picks one.
        category_id = data_id;
        rg_shenhe.setVisibility(View.VISIBLE);
        setRadioGroup();
        // The request is started before commentAdapter exists. The success path that later touches
        // the adapter depends on that request answering after initCommentRecycleView has run.
        initCommentListNet();
        initCommentRecycleView();
        initRefrash();
        return view;
    }

    /**
     * 切换状态分类
     */
    private void setRadioGroup() {
        rg_shenhe.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each case switches the category, then resets the list and page through
                // setTextStyle, then fetches page 1. A checked id outside these four does nothing.
                switch (checkedId) {
                    case R.id.rb_fabu://已发布
                        category_id = "1";
                        setTextStyle(rb_fabu, rb_shzhong, rb_shfail, rb_caogao);
                        initCommentListNet();
                        break;
                    case R.id.rb_shzhong://审核中
                        category_id = "2";
                        setTextStyle(rb_shzhong, rb_fabu, rb_shfail, rb_caogao);
                        initCommentListNet();
                        break;
                    case R.id.rb_shfail://审核失败
                        category_id = "3";
                        setTextStyle(rb_shfail, rb_shzhong, rb_fabu, rb_caogao);
                        initCommentListNet();
                        break;
                    case R.id.rb_caogao://草稿
                        category_id = "4";
                        setTextStyle(rb_caogao, rb_shfail, rb_shzhong, rb_fabu);
                        initCommentListNet();
                        break;
                }
            }
        });
    }

    /**
     * Bolds the selected button and sets the other three to normal. It also empties the list and
     * returns page to 1, so the new category starts clean.
     */
    private void setTextStyle(RadioButton selectRb, RadioButton rb2, RadioButton rb3, RadioButton rb4) {
        list_comment.clear();
        // Tells the grid the rows are gone, so items from the old category vanish before the new
        // response arrives.
        commentAdapter.notifyDataSetChanged();
        page = 1;
        selectRb.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        rb2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        rb3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        rb4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    @Override
    public void refershData() {
        // Paging is reset here, but the reload itself is delegated to the host activity. The host
        // must be a MyStudyActivity, or the cast throws.
        list_comment.clear();
        page = 1;
        ((MyStudyActivity) getActivity()).initFragment();
    }

    /**
     * 上拉加载和下拉刷新
     */
    private void initRefrash() {
        //下拉刷新和上啦加载监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Same reset as a tab switch. Rows are dropped at once, then page 1 is fetched for
                // the current category.
                list_comment.clear();
                commentAdapter.notifyDataSetChanged();
                page = 1;
                initCommentListNet();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with page 2, this requests page 3. If that request fails, onError sets
                // page back to 2, so the next pull retries page 3.
                int i = page + 1;
                page = i;
                initCommentListNet();
            }
        });
    }

    /**
     * 初始化我的学习包列表
     */
    private void initCommentRecycleView() {
        commentAdapter = new StudyPackageMyListAdapter(getActivity(), list_comment);
        // Two columns, using a grid manager from HanMoUtils.
        rv_newdetial_comment.setLayoutManager(HanMoUtils.getCantScrollGridManager(getActivity(), 2));
        rv_newdetial_comment.setAdapter(commentAdapter);
    }

    /**
     * 获取我的学习包列表
     */
    private void initCommentListNet() {
        // category_id and page are read when this call is made, so a response always matches the
        // state at request time.
        TrainingApi.getInstAnce().getMyStudyCourseList(BASE_SESSION, category_id, page, page_size, new RequestCallBack<MyCourseListBean>(getActivity()) {
            @Override
            public void onSuccess(MyCourseListBean result) {
                super.onSuccess(result);
                // Both indicators are closed whichever gesture started the request, each after a
                // 500 ms delay.
                refreshLayout.finishLoadMore(500);
                refreshLayout.finishRefresh(500);
                MyCourseListBean.DataEntity data = result.getData();
                // A response without data leaves the list and all visibility states as they were.
                if (data != null) {
                    initCommentView(data);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Page 1 is never stepped below 1.
                if (page > 1) {
                    page = page - 1;
                }
            }
        });

    }

    /**
     * 列表数据处理
     */
    private void initCommentView(MyCourseListBean.DataEntity data) {
        // Ceiling division. For example, a total of 23 with page_size 10 gives (23 + 9) / 10 = 3,
        // and a total of 0 gives 0.
        int allPage = (data.getTotal() + page_size - 1) / page_size;
        page_net = allPage;
        // The end-of-list line shows when everything fits on one page or the requested page is
        // past the last one. With a total of 0 and page 1, 1 > 0 turns it on here, but the empty
        // branch below turns it off again.
        if (allPage == 1) {
            ll_bottom_line.setVisibility(View.VISIBLE);
        } else if (page > allPage) {
            ll_bottom_line.setVisibility(View.VISIBLE);
        } else {
            ll_bottom_line.setVisibility(View.GONE);
        }
        // Page 1 replaces the list; later pages append to it.
        if (page == 1) {
            //清除原有数据
            list_comment.clear();
        }
        List<MyCourseListBean.DataList> list = data.getDataList();
        if (!ListUtils.isEmpty(list)) {
            list_comment.addAll(list);
        }
        if (!ListUtils.isEmpty(list_comment)) {
            rl_base_comment_null.setVisibility(View.GONE);
            rl_tuijie.setVisibility(View.GONE);
            rv_newdetial_comment.setVisibility(View.VISIBLE);
            // The surrounding layout is stretched to fill its parent whenever there are items to
            // show.
            rl_order.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            commentAdapter.notifyDataSetChanged();
        } else {
            // The empty state also shows the recommendation block, and it fetches recommendations
            // every time the merged list comes back empty.
            rl_base_comment_null.setVisibility(View.VISIBLE);
            rl_tuijie.setVisibility(View.VISIBLE);//推荐
            rv_newdetial_comment.setVisibility(View.GONE);
            ll_bottom_line.setVisibility(View.GONE);
            getTuiJie();
        }
    }

    /**
     * 获取推荐学习包数据
     */
    private void getTuiJie() {
        TrainingApi.getInstAnce().getTuiJieCoursePackageList(BASE_SESSION, new RequestCallBack<StudyListBean>(getActivity()) {
            @Override
            public void onSuccess(StudyListBean result) {
                super.onSuccess(result);
                StudyListBean.DataEntity data = result.getData();
                if (data != null) {
                    // This local adapter shadows the field of the same name. Each successful
                    // response installs a fresh adapter and layout manager on the recommendation
                    // grid.
                    StudyPackageListAdapter commentAdapter = new StudyPackageListAdapter(getActivity(), data.getDataList());
                    rv_newdetial_tuijie.setLayoutManager(HanMoUtils.getCantScrollGridManager(getActivity(), 2));
                    rv_newdetial_tuijie.setAdapter(commentAdapter);
                    rv_newdetial_tuijie.setFocusableInTouchMode(false);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

}
