/*
 * Shows one paged list of courses whose source depends on fragmentType: 3 searches courses by
 * keyword, 4 and 5 load two course lists that take no user id, 12 loads trainings for userId and
 * any other type loads the liked courses of userId. onViewCreated reads the arguments, sets the
 * empty-state text, creates the adapter and requests page 1; the host's load-more calls
 * activityOnLoadMore for the next page, and setKey restarts a search. Every successful response
 * goes through initCommentView, which computes the page count, toggles the end-of-list line and
 * either replaces or extends list_comment; failures go to onListLoadFailed, which steps page back.
 * page, list_comment and refreshLayout are shared by all these paths.
 */
package com.ralrenia.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrenia.app.R;
import com.ralrenia.app.adapter.StudyListAdapter;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.ui.base.BaseFragment;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.utils.StringUtils;
import com.ralrenia.app.view.AutoHeightViewPager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.StudyListBean;

import java.util.ArrayList;
import java.util.List;

public class StudyNewFragment extends BaseFragment {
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
    @BindView(R.id.tv_like_num)
    TextView tv_like_num;
    @BindView(R.id.view_zhanwei)
    View view_zhanwei;
    @BindView(R.id.view_zhanwei1)
    View view_zhanwei1;
    @BindView(R.id.tv_fabu)
    TextView tv_fabu;
    @BindView(R.id.iv_nodata)
    ImageView iv_nodata;
    private StudyListAdapter commentAdapter;
    /**
     * Set only by activityOnLoadMore, so it stays null until the host first asks for more; every
     * finish call checks it.
     */
    private RefreshLayout refreshLayout;
    /**
     * Mutated in place with clear and addAll and handed to the adapter at creation, so it must not
     * be reassigned.
     */
    private List<StudyListBean.DataList> list_comment = new ArrayList<>();
    private String userId = "", key = "";
    //类型4 是CC课程
    private int page = 1, page_size = 30, page_net = 2, fragmentType;
    /**
     * Present only when built through the position-taking getInstance; the no-argument constructor
     * leaves it null.
     */
    private AutoHeightViewPager base_viewpager;

    public StudyNewFragment() {
    }

    public StudyNewFragment(AutoHeightViewPager base_viewpager) {
        this.base_viewpager = base_viewpager;
    }

    /**
     * @return Fragment
     */
    public static StudyNewFragment getInstance(int position, AutoHeightViewPager base_viewpager, String userId, int fragmentType) {
        StudyNewFragment personFragmentFragment = new StudyNewFragment(base_viewpager);
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putInt("fragmentType", fragmentType);
        bundle.putInt("position", position);
        personFragmentFragment.setArguments(bundle);
        return personFragmentFragment;
    }

    /**
     * Leaves out position and the view pager, so onCreateView skips the pager registration for
     * fragments made here.
     */
    public static StudyNewFragment getInstance(String userId, int fragmentType) {
        StudyNewFragment personFragmentFragment = new StudyNewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putInt("fragmentType", fragmentType);
        personFragmentFragment.setArguments(bundle);
        return personFragmentFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_study_new, null);
        ButterKnife.bind(this, view);
        if (base_viewpager != null) {
            // Registers the inflated view under its position so the pager can find this page's
            // view; position is read only here, where a pager was supplied along with it.
            base_viewpager.setObjectForPosition(view, getArguments().getInt("position"));
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        userId = getArguments().getString("userId");
        fragmentType = getArguments().getInt("fragmentType");
        // Types 1 and 0 both fall through to the liked-course request, 12 lists trainings, and
        // every other type shows the generic "no courses" empty text.
        if (fragmentType == 1) {
            tv_tishi.setText("暂时没有喜欢的课");
            tv_fabu.setVisibility(View.VISIBLE);
            // The button jumps back to the home page through the host, so type 1 requires a
            // BaseActivity host.
            tv_fabu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((BaseActivity) getActivity()).setCurrentHomePage();
                }
            });
        } else if (fragmentType == 0) {
            tv_tishi.setText("暂时没有喜欢的课");
        } else if (fragmentType == 12) {//培训列表
            tv_tishi.setText("暂无培训");
            iv_nodata.setImageResource(R.drawable.nodata_peixun);
        } else {
            tv_tishi.setText("暂无课程");
        }

        // The adapter must exist before the first request, because initCommentView notifies it on
        // success.
        initCommentRecycleView();
        initCommentListNet();
        initRefrash();

        // From here on setKey starts its own request instead of leaving the load to this method.
        isFirst = false;
    }


    @Override
    public void activityOnLoadMore(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        page = page + 1;
        initCommentListNet();
    }


    /**
     * 课程列表
     */
    private void initCommentRecycleView() {
        commentAdapter = new StudyListAdapter(getActivity(), list_comment);
        rv_newdetial_comment.setLayoutManager(HanMoUtils.getCantScrollLineManager(getActivity()));
        rv_newdetial_comment.setAdapter(commentAdapter);
    }

    /**
     * 设置搜索关键词
     */
    public void setKey(String keyWord) {
        // A new keyword restarts from page 1 with an empty list, so results of the old search are
        // not mixed in.
        key = keyWord;
        list_comment.clear();
        page = 1;
        // Before the view exists only the key is stored; the load in onViewCreated then uses it.
        if (isFirst) {
            return;
        }
        initCommentListNet();
    }


    /**
     * 获取列表
     */
    private void initCommentListNet() {
        if (fragmentType == 3) {//搜索
            // An empty keyword shows the empty view and ends any running refresh without calling
            // the server.
            if (StringUtils.isEmpty(key)) {
                rl_base_comment_null.setVisibility(View.VISIBLE);
                rl_order.setVisibility(View.GONE);
                ll_bottom_line.setVisibility(View.GONE);
                rl_base_comment_null.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
                return;
            }
            // Searches only the course category; the other branches differ only in the request
            // they make, all sending success to initCommentView and failure to onListLoadFailed.
            TrainingApi.getInstAnce().getSearchList(BASE_SESSION, key, "course", page, page_size, new RequestCallBack<StudyListBean>(getActivity()) {
                @Override
                public void onSuccess(StudyListBean result) {
                    super.onSuccess(result);
                    if (refreshLayout != null) {
                        // The indicators are finished with a 500 ms delay.
                        refreshLayout.finishLoadMore(500);
                        refreshLayout.finishRefresh(500);
                    }
                    StudyListBean.DataEntity data = result.getData();
                    // A response with no data leaves the list and views unchanged.
                    if (data != null) {
                        initCommentView(data);
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                    onListLoadFailed();
                }
            });

        } else if (fragmentType == 4) {//cc课程
            TrainingApi.getInstAnce().getCCStudyList(BASE_SESSION, page, page_size, new RequestCallBack<StudyListBean>(getActivity()) {
                @Override
                public void onSuccess(StudyListBean result) {
                    super.onSuccess(result);
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore(500);
                        refreshLayout.finishRefresh(500);
                    }
                    StudyListBean.DataEntity data = result.getData();
                    if (data != null) {
                        initCommentView(data);
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                    onListLoadFailed();
                }
            });
        } else if (fragmentType == 5) {
            TrainingApi.getInstAnce().getZJStudyList(BASE_SESSION, page, page_size, new RequestCallBack<StudyListBean>(getActivity()) {
                @Override
                public void onSuccess(StudyListBean result) {
                    super.onSuccess(result);
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore(500);
                        refreshLayout.finishRefresh(500);
                    }
                    StudyListBean.DataEntity data = result.getData();
                    if (data != null) {
                        initCommentView(data);
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                    onListLoadFailed();
                }
            });
        } else if (fragmentType == 12) {//培训列表
            // The training list and the default liked list are fetched for the userId from the
            // arguments.
            TrainingApi.getInstAnce().getJGPeiXunList(BASE_SESSION, page, page_size, userId, new RequestCallBack<StudyListBean>(getActivity()) {
                @Override
                public void onSuccess(StudyListBean result) {
                    super.onSuccess(result);
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore(500);
                        refreshLayout.finishRefresh(500);
                    }
                    StudyListBean.DataEntity data = result.getData();
                    if (data != null) {
                        initCommentView(data);
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                    onListLoadFailed();
                }
            });
        } else {//普通列表
            TrainingApi.getInstAnce().getStudyLikeList(BASE_SESSION, page, page_size, userId, new RequestCallBack<StudyListBean>(getActivity()) {
                @Override
                public void onSuccess(StudyListBean result) {
                    super.onSuccess(result);
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore(500);
                        refreshLayout.finishRefresh(500);
                    }
                    StudyListBean.DataEntity data = result.getData();
                    if (data != null) {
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

    /**
     * Ends the refresh and load-more indicators as failed and steps page back so the next
     * load-more asks for the same page: a failed page 3 sets page to 2, the next load-more
     * requests 3 again, and page 1 stays 1.
     */
    private void onListLoadFailed() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore(false);
            refreshLayout.finishRefresh(false);
        }
        if (page > 1) {
            page--;
        }
    }

    /**
     * 初始化列表
     */
    private void initCommentView(StudyListBean.DataEntity data) {
        // Shows the total reported by the server, not the number of items loaded so far.
        tv_like_num.setText(data.getTotal() + "");

        // Ceiling division of the total by the page size: 61 items give (61 + 29) / 30 = 3 pages,
        // 60 give 2 and 0 give 0.
        page_net = (data.getTotal() + page_size - 1) / page_size;
        //处理底部展示
        if (page_net == 1) {
            ll_bottom_line.setVisibility(View.VISIBLE);
        } else {
            // With one page the end-of-list line shows at once; otherwise only after page passes
            // the last page, so with 3 pages it stays hidden on pages 1 to 3 and shows on page 4.
            // With 0 pages it is set visible, but clearData hides it again because the list is
            // empty.
            if (page > page_net) {
                ll_bottom_line.setVisibility(View.VISIBLE);
            } else {
                ll_bottom_line.setVisibility(View.GONE);
            }
        }
        // Page 1 means a first load, new search or refresh, so earlier items are dropped; later
        // pages are appended.
        if (page == 1) {//第一页重置数据
            list_comment.clear();
        }
        List<StudyListBean.DataList> list = data.getDataList();


        if (!ListUtils.isEmpty(list)) {
            list_comment.addAll(list);

        }
        if (!ListUtils.isEmpty(list_comment)) {
            // For types 4 and 5, spacer views are shown when only one or two items are loaded;
            // nothing here hides them again.
            if (fragmentType == 4 || fragmentType == 5) {
                if (list_comment.size() == 1) {
                    view_zhanwei.setVisibility(View.VISIBLE);
                }
                if (list_comment.size() == 2) {
                    view_zhanwei1.setVisibility(View.VISIBLE);
                }
            }
            rl_base_comment_null.setVisibility(View.GONE);
            rl_order.setVisibility(View.VISIBLE);
            // The list area takes the full size while the empty view is hidden.
            rl_order.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            clearData();
        }

        // One notification after the list has been cleared or extended keeps the adapter in step
        // with list_comment.
        commentAdapter.notifyDataSetChanged();


    }

    @Override
    public void clearData() {
        // Shows only the empty view, hiding the list and the end-of-list line, and gives the empty
        // view the full size.
        rl_base_comment_null.setVisibility(View.VISIBLE);
        rl_order.setVisibility(View.GONE);
        ll_bottom_line.setVisibility(View.GONE);
        rl_base_comment_null.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void initRefrash() {
    }

}
