/*
 * Shows a paged two-column grid of study courses filtered by a hot code and a category code.
 * Filter labels are loaded once; tapping rb_remen or rb_nandu opens a top-anchored dialog listing
 * them, and a pick returns through onItemClick, which stores the code, clears list_comment, resets
 * page to 1 and requests again. initCommentView appends each response to list_comment, toggles the
 * empty placeholder and notifies the grid adapter. Pull-to-refresh restarts at page 1 and
 * load-more asks for the next page; all these paths share page, hotCode and diffCode as the
 * request state.
 */
package com.ralrenia.app.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrenia.app.R;
import com.ralrenia.app.adapter.CommentAdapter;
import com.ralrenia.app.adapter.StudyListAdapter;
import com.ralrenia.app.adapter.StudyPackageListAdapter;
import com.ralrenia.app.adapter.StudySelAdapter;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.ui.activity.StudyDetailActivity;
import com.ralrenia.app.ui.base.BaseFragment;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.utils.LogUtil;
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
import com.telvalio.base.been.StudyCourseConditionBean;
import com.telvalio.base.been.StudyFenLei;
import com.telvalio.base.been.StudyListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the callbacks of three adapter interfaces; showPop registers it with each
 * StudySelAdapter so filter picks reach onItemClick.
 */
public class CourseHomeFragment extends BaseFragment implements CommentAdapter.OnCommentClickListener, StudySelAdapter.OnItemClickListener
        , StudyListAdapter.OnClickItem{
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_newdetial_comment)
    RecyclerView rv_newdetial_comment;
    @BindView(R.id.rl_base_comment_null)
    RelativeLayout rl_base_comment_null;
    @BindView(R.id.rb_all)
    RadioButton rb_all;
    @BindView(R.id.rb_remen)
    RadioButton rb_remen;
    @BindView(R.id.rb_nandu)
    RadioButton rb_nandu;
    @BindView(R.id.rb_rset)
    RadioButton rb_rset;
    @BindView(R.id.rg_study)
    RadioGroup rg_study;
    /**
     * Overlay shown while a filter dialog is open; dismissing the dialog or picking an item hides
     * it.
     */
    @BindView(R.id.view_zhezhao)
    View view_zhezhao;
    @BindView(R.id.sv_study)
    ScrollView sv_study;
    static {
        //设置全局样式
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context);//指定为经典Header
            }
        });
        // Both creators are installed in a static block, so they run once when the class loads and
        // become the defaults for SmartRefreshLayout instances created after that in the process.
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }


    /**
     * Rows of every page loaded so far for the current filters; each response appends to it, and
     * the paths that reset page to 1 clear it at the same time. This list object is the one handed
     * to StudyPackageListAdapter.
     */
    private List<StudyListBean.DataList> list_comment = new ArrayList<>();
    /**
     * Dialog choices built by getCondition, one StudyFenLei per hot or category entry, in response
     * order.
     */
    private List<StudyFenLei> list_data_hot = new ArrayList<>();
    private List<StudyFenLei> list_data_diff = new ArrayList<>();

    private StudyPackageListAdapter studyListAdapter;
    /**
     * 1-based page sent with each request; load-more adds one, and a failed request rolls it back
     * when it is above 1.
     */
    private int page = 1;
    private int page_size = 10;
    /**
     * Adapter position of the current hot and category picks, 0 being the first row; showPop
     * highlights these and tuijie resets both to 0.
     */
    private int remen_index = 0;
    private int nandu_index = 0;

    private Dialog dialog;
    /**
     * Page count derived from the total in initCommentView by rounding up.
     */
    private int page_net = 2;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_course, null);
        // Fills the @BindView fields from view; every later method that touches a bound view
        // depends on this having run.
        ButterKnife.bind(this, view);
        LogUtil.e("CourseHomeFragment----onCreateView-study");


        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Posting defers the read until the layout has been measured and placed, so
        // getLocationOnScreen returns the real position of refreshLayout; viewTabY then sets the
        // dialog's vertical offset in setPopWin.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {

                int[] location = new int[2];
                refreshLayout.getLocationOnScreen(location);
                int x = location[0];
                viewTabY = location[1];
            }
        });

        LogUtil.e("CourseHomeFragment---onViewCreated--study");

        //每次初始化练习数据显示
        if(!ListUtils.isEmpty(list_comment)) {
            page = 1;
            list_comment.clear();
        }
        getCondition();
        initCommentListNet();
        initCommentRecycleView();
        initRefrash();
        initRadioButton();
    }

    /**
     * Set by onPause so onResume reloads page 1 after the fragment comes back; the flag is cleared
     * only by a resume that finds rows in list_comment.
     */
    private boolean isOnPause = false;
    @Override
    public void onResume() {

        LogUtil.e("CourseHomeFragment----onResume-study");
        if(!ListUtils.isEmpty(list_comment)) {
            if(isOnPause){
                isOnPause = false;
                page = 1;
                list_comment.clear();
                initCommentListNet();
                initCommentRecycleView();
            }
        }
        super.onResume();

    }

    @Override
    public void onPause() {
        LogUtil.e("CourseHomeFragment----onPause-study");
        isOnPause = true;
        super.onPause();

    }



    //难度标签
    private List<StudyCourseConditionBean.CategoryList> difficultyList=new ArrayList<>();
    //热度标签
    private List<StudyCourseConditionBean.HotList> hotList=new ArrayList<>();
    //获取课程条件筛选标签
    private void getCondition(){
        // Labels are fetched only while hotList is empty, so rebuilding the view does not append a
        // second copy of the hot and category choices.
        if(!ListUtils.isEmpty(hotList))
            return;

        TrainingApi.getInstAnce().getStudyCouresCondition(new RequestCallBack<StudyCourseConditionBean>(getActivity()) {
            @Override
            public void onSuccess(StudyCourseConditionBean bean) {
                super.onSuccess(bean);
                if (bean.getData() != null) {
                    StudyCourseConditionBean.DataEntity data = bean.getData();

                    // The response's lists replace the defaults, then each entry is copied into a
                    // StudyFenLei holding just its code and name for the selection dialog.
                    hotList = data.getHotList();
                    difficultyList = data.getCategoryList();

                    for (int i = 0; i < hotList.size(); i++) {
                        StudyFenLei fenLei = new StudyFenLei();
                        StudyCourseConditionBean.HotList hotList_dataItem=hotList.get(i);
                        fenLei.setCode(hotList_dataItem.getCode());
                        fenLei.setName(hotList_dataItem.getName());
                        list_data_hot.add(fenLei);
                    }
                    for (int i = 0; i < difficultyList.size(); i++) {
                        StudyFenLei fenLei = new StudyFenLei();
                        StudyCourseConditionBean.CategoryList categoryList=difficultyList.get(i);
                        fenLei.setCode(categoryList.getCode());
                        fenLei.setName(categoryList.getName());
                        list_data_diff.add(fenLei);
                    }

                }
            }
        });
    }


    private void initRadioButton() {
        rb_all.setOnCheckedChangeListener(new MyOnCheckedChangeListener(rb_all));
        rb_remen.setOnCheckedChangeListener(new MyOnCheckedChangeListener(rb_remen));
        rb_nandu.setOnCheckedChangeListener(new MyOnCheckedChangeListener(rb_nandu));
    }

    /**
     * 改变监听事件状态
     */
    private class MyOnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        private RadioButton rdioButton;

        public MyOnCheckedChangeListener(RadioButton radioButton) {
            this.rdioButton = radioButton;
        }

        /**
         * rb_all resets the filters on every change, checked or unchecked, and returns early. For
         * rb_remen or rb_nandu, checking shows it in black with the selection icon, opens its
         * dialog as type 3 or 4, and greys the other filter button with the down icon; unchecking
         * dismisses any open dialog.
         */
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (rdioButton.getId() == R.id.rb_all) {
                tuijie();
                return;
            }
            if (isChecked) {
                rdioButton.setTextColor(getResources().getColor(R.color.hm_color_000000));
                Drawable icon_gt = getResources().getDrawable(R.drawable.hm_sel_tab_study);
                icon_gt.setBounds(0, 0, icon_gt.getMinimumWidth(), icon_gt.getMinimumHeight());
                rdioButton.setCompoundDrawables(null, null, icon_gt, null);

                Drawable icon_down = getResources().getDrawable(R.drawable.study_down);
                icon_down.setBounds(0, 0, icon_gt.getMinimumWidth(), icon_gt.getMinimumHeight());


                if (rdioButton.getId() == R.id.rb_remen) {
                    showPop(rdioButton, "3");
                } else if (rdioButton.getId() == R.id.rb_nandu) {
                    showPop(rdioButton, "4");
                }

                // Only the button that was not just checked is greyed: checking rb_remen resets
                // rb_nandu and checking rb_nandu resets rb_remen.
                if (rdioButton.getId() != R.id.rb_remen) {
                    rb_remen.setTextColor(getResources().getColor(R.color.hm_color_666666));
                    rb_remen.setCompoundDrawables(null, null, icon_down, null);
                }
                if (rdioButton.getId() != R.id.rb_nandu) {
                    rb_nandu.setTextColor(getResources().getColor(R.color.hm_color_666666));
                    rb_nandu.setCompoundDrawables(null, null, icon_down, null);
                }
            } else {
                if (rdioButton.getId() == R.id.rb_remen) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                } else if (rdioButton.getId() == R.id.rb_nandu) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }
            LogUtil.e("isChecked--" + isChecked);

        }
    }


    /**
     * Filter codes sent with every list request; both start as -1 and tuijie puts them back to -1.
     */
    private String hotCode = "-1";
    private String diffCode = "-1";

    //热度或者难度选择事件 3-热度，4-难度
    @Override
    public void onItemClick(int position, String typee, String stringText, String stringCode) {
        // Type 3 updates the hot filter and type 4 the category filter; position 0 restores the
        // default label in grey, any other position shows the chosen text in black. For example,
        // picking position 2 in the category dialog sets nandu_index to 2 and diffCode to that
        // row's code.
        if (typee.equals("3")) {
            remen_index = position;
            if (position == 0) {
                rb_remen.setText("热度");
                rb_remen.setTextColor(getResources().getColor(R.color.hm_color_666666));
            } else {
                rb_remen.setText(stringText);
                rb_remen.setTextColor(getResources().getColor(R.color.hm_color_000000));
            }
            hotCode = stringCode;
        } else if (typee.equals("4")) {
            nandu_index = position;
            if (position == 0) {
                rb_nandu.setText("分类");
                rb_nandu.setTextColor(getResources().getColor(R.color.hm_color_666666));
            } else {
                // Only the first two characters of the chosen text are shown. Shorter text is
                // shown whole.
                rb_nandu.setText(stringText.substring(0, Math.min(2, stringText.length())));
                rb_nandu.setTextColor(getResources().getColor(R.color.hm_color_000000));
            }
            diffCode = stringCode;
        }

        if (!typee.equals("3")) {
            rb_remen.setTextColor(getResources().getColor(R.color.hm_color_666666));
        }
        if (!typee.equals("4")) {
            rb_nandu.setTextColor(getResources().getColor(R.color.hm_color_666666));
        }
        // Any type other than 1 closes the dialog and reloads from page 1 with the new codes;
        // list_comment is cleared first so the new rows do not follow old ones.
        if (!typee.equals("1")) {
            view_zhezhao.setVisibility(View.GONE);
            dialog.dismiss();
            page = 1;
            list_comment.clear();
            initCommentListNet();
        }
    }

    //课程列表 点击事件
    @Override
    public void clickZaiXianItem(int id, int mode) {
        // Opens the course detail screen, passing the tapped id and mode as the extras data_id and
        // mode.
        startActivity(new Intent(getActivity(), StudyDetailActivity.class)
                .putExtra("data_id", id)
                .putExtra("mode",mode)
        );
    }

    /**
     * 热度，难度重置
     */
    private void tuijie() {
        // Puts both filters back to their defaults, restores grey text and the down icon on both
        // buttons, and reloads page 1.
        remen_index = 0;
        nandu_index = 0;
        hotCode = "-1";
        diffCode = "-1";
        rb_remen.setText("热度");
        rb_nandu.setText("分类");

        page = 1;

        rb_remen.setTextColor(getResources().getColor(R.color.hm_color_666666));
        rb_nandu.setTextColor(getResources().getColor(R.color.hm_color_666666));
        Drawable icon_down = getResources().getDrawable(R.drawable.study_down);
        // setCompoundDrawables draws a drawable only within its own bounds, so the bounds are set
        // to its minimum size first.
        icon_down.setBounds(0, 0, icon_down.getMinimumWidth(), icon_down.getMinimumHeight());
        rb_remen.setCompoundDrawables(null, null, icon_down, null);
        rb_nandu.setCompoundDrawables(null, null, icon_down, null);

        list_comment.clear();
        initCommentListNet();

    }

    /**
     * Screen y of refreshLayout, measured after layout in onViewCreated; it stays 0 if a dialog
     * opens before that post runs.
     */
    private int viewTabY=0;
    /**
     * 热度难度选择
     *
     * @param radioText
     */
    private void showPop(final RadioButton radioText, String type) {
        List<StudyFenLei> list_data = new ArrayList<>();

        //3-热度，4-难度
        if (type.equals("3")) {
            list_data = list_data_hot;
        } else {
            list_data = list_data_diff;
        }
        final View retView = View.inflate(getActivity(), R.layout.dialog_listview, null);

        RecyclerView listView = retView.findViewById(R.id.lv_one);
        LinearLayoutManager manager=new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(manager);
        // The adapter is given the type so a pick reports 3 or 4 back to onItemClick, and the
        // stored index marks the current choice.
        final StudySelAdapter m_adp = new StudySelAdapter(getActivity(), listView, list_data,type);
        listView.setAdapter(m_adp);
        if (type.equals("3")) {
            m_adp.setSeletePosition(remen_index);
        } else {
            m_adp.setSeletePosition(nandu_index);
        }
        retView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        m_adp.setOnItemClickListener(CourseHomeFragment.this);
        setPopWin(retView, radioText);
    }

    private void setPopWin(View view, final RadioButton radioText) {
        // A new Dialog is built on every open and stored in dialog, which onItemClick and the
        // check listener later dismiss.
        dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.popAnim);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // No window dimming; view_zhezhao serves as the backdrop instead and is shown below.
        lp.dimAmount=0f;
        lp.x = 0;
        // With TOP gravity this offset is refreshLayout's screen y less the status bar height; for
        // example, viewTabY 300 and a bar of 60 give y 240.
        lp.y = viewTabY - BaseDate.getStatebarHeight();
        LogUtil.e(viewTabY+"rg_study-->"+rg_study.getHeight()+"getStatebarHeight-->"+BaseDate.getStatebarHeight()+"wy-->"+lp.y);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialogWindow.setGravity(Gravity.TOP);
        dialog.onWindowAttributesChanged(lp);
        dialog.show();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        view_zhezhao.setVisibility(View.VISIBLE);
        // On any close, the button text returns to black, rb_rset is checked and the overlay is
        // hidden.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                radioText.setTextColor(getResources().getColor(R.color.hm_color_000000));
                rb_rset.setChecked(true);
                view_zhezhao.setVisibility(View.GONE);
            }
        });

    }

    private void initRefrash() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh discards all rows and starts again at page 1 with the current
                // filter codes.
                page = 1;
                list_comment.clear();
                initCommentListNet();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page =  page + 1;
                initCommentListNet();
            }
        });
    }

    private void initCommentRecycleView() {
        studyListAdapter = new StudyPackageListAdapter(getActivity(), list_comment);
        rv_newdetial_comment.setLayoutManager(HanMoUtils.getCantScrollGridManager(getActivity(), 2));
        rv_newdetial_comment.setAdapter(studyListAdapter);
    }

    /**
     * 列表数据
     * 3-热度，4-难度
     */
    private void initCommentListNet() {
        TrainingApi.getInstAnce().getStudyPagerList(BASE_SESSION, page, page_size, hotCode, diffCode, new RequestCallBack<StudyListBean>(getActivity()) {
            @Override
            public void onSuccess(StudyListBean result) {
                super.onSuccess(result);
                // The 1000 passed to both finish calls is a delay in milliseconds before the
                // header or footer closes; calling both covers whichever action started the
                // request.
                refreshLayout.finishLoadMore(1000);
                refreshLayout.finishRefresh(1000);
                if (result != null) {
                    initCommentView(result.getData());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                refreshLayout.finishLoadMore(false);
                refreshLayout.finishRefresh(false);
                // A failed load-more puts page back, so the next load-more asks for the same page;
                // for example, a failure on page 3 leaves page at 2. Page 1 is never lowered.
                if (page > 1) {
                    page = page - 1;
                }
            }
        });
    }

    private void initCommentView(StudyListBean.DataEntity data) {
        int total=data.getTotal();
        // Ceiling division: a total of 21 with page_size 10 gives (21 + 9) / 10 = 3, a total of 20
        // gives 2, and a total of 0 gives 0.
        page_net=(total+page_size-1)/page_size;

        List<StudyListBean.DataList> datalist = data.getDataList();
        if (!ListUtils.isEmpty(datalist)) {
            list_comment.addAll(datalist);
        }


        // Visibility follows the whole accumulated list, not just this response, so an empty later
        // page keeps the earlier rows visible.
        if (!ListUtils.isEmpty(list_comment)) {
            rl_base_comment_null.setVisibility(View.GONE);
            rv_newdetial_comment.setVisibility(View.VISIBLE);
        } else {
            rl_base_comment_null.setVisibility(View.VISIBLE);
            rl_base_comment_null.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    Constant.GAME_MY_IMAGE_HEIGH));
            rv_newdetial_comment.setVisibility(View.GONE);
        }
        studyListAdapter.notifyDataSetChanged();

        // After a first-page load the scroll view is moved to y 20; this also follows each filter
        // change, refresh or resume reload, since those reset page to 1.
        if(page==1){
            sv_study.scrollTo(0, 20);
        }


    }

    @Override
    public void onCommentClick(int position) {
    }


}
