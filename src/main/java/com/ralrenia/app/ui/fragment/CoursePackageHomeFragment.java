/*
 * Shows a pageable two-column grid of study packages inside a scroll view, with pull-to-refresh,
 * load-more and two filter buttons whose option lists come from a separate conditions request.
 * onViewCreated starts the conditions request and a page-1 list request, then wires the adapter,
 * the refresh listeners and the radio listeners. Checking a filter button opens a dialog of
 * options pinned near the top of the screen; a pick in onItemClick stores its code in hotCode or
 * diffCode and reloads from page 1, while a change on rb_all resets both codes to "-1" and
 * reloads. Every list request reads the shared fields page, page_size, hotCode and diffCode, and
 * each response is appended to list_comment, the list the adapter is built on.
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
 * Passed as the listener to both adapters: StudySelAdapter reports filter picks through
 * onItemClick, and StudyPackageListAdapter reports package taps through clickZaiXianItem.
 */
public class CoursePackageHomeFragment extends BaseFragment implements CommentAdapter.OnCommentClickListener, StudySelAdapter.OnItemClickListener,StudyPackageListAdapter.OnClickItem {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rv_newdetial_comment)
    RecyclerView rv_newdetial_comment;

    @BindView(R.id.rl_base_comment_null)
    RelativeLayout rl_base_comment_null;
    @BindView(R.id.rl_order)
    RelativeLayout rl_order;
    @BindView(R.id.rb_all)
    RadioButton rb_all;
    @BindView(R.id.rb_remen)
    RadioButton rb_remen;
    @BindView(R.id.rb_nandu)
    RadioButton rb_nandu;
    /**
     * Checked by the dialog's dismiss listener. When it shares a radio group with the filter
     * buttons, this takes the check off the filter button, so a later tap on that button counts as
     * a new check.
     */
    @BindView(R.id.rb_rset)
    RadioButton rb_rset;
    @BindView(R.id.rg_study)
    RadioGroup rg_study;
    /**
     * Made visible when a filter dialog opens and hidden on dismiss or on a pick; the dialog
     * window itself sets dimAmount to 0.
     */
    @BindView(R.id.view_zhezhao)
    View view_zhezhao;

    @BindView(R.id.sv_study)
    ScrollView sv_study;



    /**
     * Built once with list_comment and kept across view recreation; initCommentView calls
     * notifyDataSetChanged after each change to that list.
     */
    private StudyPackageListAdapter studyListAdapter;
    /**
     * Packages from every page loaded so far; it is cleared before each page-1 request and
     * appended to by each response.
     */
    private List<StudyListBean.DataList> list_comment = new ArrayList<>();
    /**
     * Option lists for the hot dialog (type "3") and the category dialog (type "4"), both filled
     * from the conditions response.
     */
    private List<StudyFenLei> list_data_hot = new ArrayList<>();
    private List<StudyFenLei> list_data_diff = new ArrayList<>();

    /**
     * 1-based page of the current request. Load-more increments it before requesting, and a failed
     * request past page 1 rolls it back.
     */
    private int page=1;
    private int page_size=10;
    private Dialog dialog;
    /**
     * Rows last picked in the hot and category dialogs, preselected when a dialog reopens;
     * position 0 shows the default label.
     */
    private int remen_index=0;
    private int nandu_index=0;
    private int page_net=2;
    /**
     * Screen y of refreshLayout, measured once after layout and 0 until then; it sets the dialog's
     * y offset and the height of rl_order.
     */
    private int viewTabY=0;
    /**
     * Filter codes sent with every list request; "-1" is set at start and by tuijie when no option
     * is chosen.
     */
    private String hotCode="-1";
    private String diffCode="-1";
    /**
     * Replaced by the conditions response. Once it is non-empty, getCondition skips further
     * requests.
     */
    private List<StudyCourseConditionBean.HotList>  hotList=new ArrayList<>();
    static {//设置全局默认配置（优先级最低，会被其他设置覆盖）
        // Runs once when the class loads, ahead of the first onCreateView, so the refresh layout
        // inflated there already picks up these creators.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // 设置全局的头部创建者
                return new ClassicsHeader(context);
            }
        });
        //设置全局的Footer构建者
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    /**
     * Inflates the layout without a parent and binds the annotated fields through ButterKnife.
     * This must happen before onViewCreated touches any of those fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= LayoutInflater.from(getActivity()).inflate(R.layout.fragment_course_packger, null);
        ButterKnife.bind(this,view);
        LogUtil.e("onCreateView-----pack");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The posted runnable runs after layout, when getLocationOnScreen returns real
        // coordinates; until it runs, viewTabY stays 0.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {//布局完成后记录刷新控件在屏幕上的纵坐标
                int[] location=new int[2];
                refreshLayout.getLocationOnScreen(location);
                int x=location[0];
                viewTabY=location[1];
            }
        });

        LogUtil.e("onViewCreated-----pack");
        // The conditions request comes first, then list_comment is emptied and a page-1 request is
        // sent. The adapter is attached in the same pass, and initCommentView relies on it being
        // set.
        getCondition();
        page=1;
        list_comment.clear();
        initCommentListNet();
        initCommentRecycleView();
        initRefrash();
        initRadioButton();
    }

    /**
     * Loads the hot and category options at most once per instance: a non-empty hotList returns
     * early. On success, each hot entry and each category entry becomes a StudyFenLei with the
     * same code and name, added in response order.
     */
    private void getCondition() {
        if(!ListUtils.isEmpty(hotList)){
            return;
        }
        TrainingApi.getInstAnce().getStudyCouresCondition(new RequestCallBack<StudyCourseConditionBean>(getActivity()) {
            @Override
            public void onSuccess(StudyCourseConditionBean loginBean) {
                super.onSuccess(loginBean);
                if(loginBean.getData()!=null){
                    StudyCourseConditionBean.DataEntity data = loginBean.getData();
                    List<StudyCourseConditionBean.CategoryList> categoryList = data.getCategoryList();
                    // Later calls check this field; the loop's local variable of the same name
                    // shadows it, hence the explicit CoursePackageHomeFragment.this.
                    hotList = data.getHotList();
                    for(int i=0;i<hotList.size();i++){
                        StudyFenLei  fenLei=new StudyFenLei();
                        StudyCourseConditionBean.HotList hotList = CoursePackageHomeFragment.this.hotList.get(i);
                        fenLei.setCode(hotList.getCode());
                        fenLei.setName(hotList.getName());
                        list_data_hot.add(fenLei);
                    }
                    for(int i=0;i<categoryList.size();i++){
                        StudyFenLei  fenLei=new StudyFenLei();
                        StudyCourseConditionBean.CategoryList categoryList1 = categoryList.get(i);
                        fenLei.setCode(categoryList1.getCode());
                        fenLei.setName(categoryList1.getName());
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
     * Type "3" updates the hot button and hotCode, and type "4" updates the category button and
     * diffCode. Position 0 restores the default label in grey; any other position shows the
     * option's text in the darker color. The id passed in becomes the new code, and the other
     * filter button is turned grey.
     */
    @Override
    public void onItemClick(int position, String type,String data,String id) {
        if(type.equals("3")){
            remen_index=position;
            if(position==0){
                rb_remen.setText("热度");

                rb_remen.setTextColor(getResources().getColor(R.color.hm_color_666666));
            }else{
                rb_remen.setText(data);

                rb_remen.setTextColor(getResources().getColor(R.color.hm_color_333333));

            }
            hotCode=id;
        }else if(type.equals("4")){
            nandu_index=position;
            if(position==0){
                rb_nandu.setText("分类");

                rb_nandu.setTextColor(getResources().getColor(R.color.hm_color_666666));
            }else{
                // Shows at most the first two characters of the name.
                rb_nandu.setText(data.substring(0,Math.min(2,data.length())));

                rb_nandu.setTextColor(getResources().getColor(R.color.hm_color_333333));
            }
            diffCode=id;
        }

        if(!type.equals("3")){

            rb_remen.setTextColor(getResources().getColor(R.color.hm_color_666666));
        }
        if(!type.equals("4")){

            rb_nandu.setTextColor(getResources().getColor(R.color.hm_color_666666));
        }



        // Any type except "1" closes the mask and the dialog that setPopWin created, then
        // refetches page 1 into an emptied list with the new codes.
        if(!type.equals("1")){
            view_zhezhao.setVisibility(View.GONE);
            dialog.dismiss();
            page=1;
            list_comment.clear();
            initCommentListNet();
        }

    }

    /**
     * Opens StudyDetailActivity for a tapped package, passing dataId as "data_id" and flag as
     * "mode".
     */
    @Override
    public void clickZaiXianItem(int dataId,int flag) {
        startActivity(new Intent(getActivity(), StudyDetailActivity.class)
                .putExtra("data_id",dataId).putExtra("mode",flag));
    }

    /**
     * Resets both filters: positions to 0, codes to "-1", default labels, grey text and down-arrow
     * icons, then reloads page 1 into an emptied list. One Drawable instance with the same bounds
     * serves both buttons.
     */
    private void tuijie(){
        remen_index=0;
        nandu_index=0;
        hotCode="-1";
        diffCode="-1";
        rb_remen.setText("热度");
        rb_nandu.setText("分类");
        page=1;
        rb_remen.setTextColor(getResources().getColor(R.color.hm_color_666666));
        rb_nandu.setTextColor(getResources().getColor(R.color.hm_color_666666));

        Drawable nav_up=getResources().getDrawable(R.drawable.study_down);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        rb_remen.setCompoundDrawables(null, null, nav_up, null);
        rb_nandu.setCompoundDrawables(null, null, nav_up, null);
        list_comment.clear();
        initCommentListNet();
    }

    /**
     * Type "3" lists list_data_hot and any other type lists list_data_diff. The adapter gets the
     * type, so picks return to onItemClick tagged with it, and the earlier pick's row is
     * preselected. Tapping the inflated root view dismisses the dialog.
     */
    private void showPop(final RadioButton radioText, String type) {
        ArrayList<String> list_group_remen=new ArrayList<>();
        List<StudyFenLei> study_list=type.equals("3") ? list_data_hot : list_data_diff;

        View view = null;

        view = View.inflate(getActivity(), R.layout.dialog_listview, null);
        RecyclerView lvOne= (RecyclerView) view.findViewById(R.id.lv_one);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lvOne.setLayoutManager(layoutManager);

        StudySelAdapter studyPopListAdapter = new StudySelAdapter(getActivity(),lvOne, study_list,type);
        lvOne.setAdapter(studyPopListAdapter);

        if(type.equals("3")){
            studyPopListAdapter.setSeletePosition(remen_index);
        }else{
            studyPopListAdapter.setSeletePosition(nandu_index);

        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

            }
        });

        studyPopListAdapter.setOnItemClickListener(this);

        setPopWin(view,radioText);

    }

    /**
     * Creates a new Dialog on each call and stores it in dialog, which onItemClick and the
     * checked-change listener later dismiss. The window is top-aligned with y equal to viewTabY
     * minus the status bar height; for example, 300 minus 60 gives 240.
     */
    private void setPopWin(View v, final RadioButton radioText) {
        dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.setContentView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.popAnim);
        WindowManager.LayoutParams lp = window.getAttributes();

        lp.dimAmount=0.0f;
        lp.x = 0; // 新位置X坐标
        lp.y = viewTabY-BaseDate.getStatebarHeight(); // 新位置Y坐标
        LogUtil.e(viewTabY+"rg_study-->"+rg_study.getHeight()+"getStatebarHeight-->"+BaseDate.getStatebarHeight()+"wy-->"+lp.y);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;// 高度

        window.setGravity(Gravity.TOP);
        dialog.onWindowAttributesChanged(lp);
        dialog.show();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);// 点击外部可取消
        view_zhezhao.setVisibility(View.VISIBLE);
        //设置弹出框消失监听
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            // Runs on every dismissal (a pick, an outside tap, the back key or a programmatic
            // dismiss): it darkens the button that opened the dialog, checks rb_rset and hides the
            // mask.
            @Override
            public void onDismiss(DialogInterface dialog) {//dismiss时调用

                radioText.setTextColor(getResources().getColor(R.color.hm_color_333333));
                rb_rset.setChecked(true);
                view_zhezhao.setVisibility(View.GONE);
            }
        });
    }



    /**
     * Pull-to-refresh restarts at page 1 with an emptied list, and load-more appends the next
     * page. Both keep the current hotCode and diffCode.
     */
    private void initRefrash() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page=1;
                list_comment.clear();
                initCommentListNet();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page=page+1;
                initCommentListNet();
            }
        });


    }

    private void initCommentRecycleView() {
        if(studyListAdapter==null){
            studyListAdapter = new StudyPackageListAdapter(getActivity(), list_comment);

            studyListAdapter.setOnZaiXianItemClickListener(this);

        }
        rv_newdetial_comment.setLayoutManager(HanMoUtils.getCantScrollGridManager(getContext(), 2));
        rv_newdetial_comment.setAdapter(studyListAdapter);

    }





    /**
     * On success, both indicators close after 1000 ms and the data goes to initCommentView. On
     * failure, they close as failed, and past page 1 page steps back. For example, page 2 becomes
     * 3 on load-more, a failure restores 2, and the next load-more asks for 3 again.
     */
    private void initCommentListNet() {
        TrainingApi.getInstAnce().getStudyPagerList( BASE_SESSION, page, page_size,hotCode, diffCode, new RequestCallBack<StudyListBean>(getActivity()) {
            @Override
            public void onSuccess(StudyListBean loginBean) {
                super.onSuccess(loginBean);
                refreshLayout.finishLoadMore(1000);
                refreshLayout.finishRefresh(1000);
                if(loginBean!=null){
                    initCommentView(loginBean.getData());
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if(page>1){
                    page=page-1;
                }
                refreshLayout.finishLoadMore(false);
                refreshLayout.finishRefresh(false);

            }

        });

    }


    /**
     * Appends this page's items, then picks the list or the empty view from the whole accumulated
     * list, so an empty later page keeps earlier items shown. The page count uses ceiling
     * division: a total of 25 with page_size 10 gives (25 + 9) / 10 = 3.
     */
    private void initCommentView(StudyListBean.DataEntity itemData) {
        int total = itemData.getTotal();
        page_net=(total+page_size-1)/page_size;
        List<StudyListBean.DataList> list = itemData.getDataList();
        if(!ListUtils.isEmpty(list)){
            list_comment.addAll(list);
        }

        if(!ListUtils.isEmpty(list_comment)){
            rl_base_comment_null.setVisibility(View.GONE);

            rl_order.setVisibility(View.VISIBLE);
            rl_order.setLayoutParams(new LinearLayout.LayoutParams(

                    ViewGroup.LayoutParams.MATCH_PARENT, viewTabY));
        }else{

            rl_base_comment_null.setVisibility(View.VISIBLE);
            rl_base_comment_null.setLayoutParams(new LinearLayout.LayoutParams(

                    ViewGroup.LayoutParams.MATCH_PARENT, Constant.GAME_MY_IMAGE_HEIGH));
            rl_order.setVisibility(View.GONE);
        }
        studyListAdapter.notifyDataSetChanged();

        // Only a first page scrolls the outer view back; later pages keep the current position.
        if(page==1){
            sv_study.scrollTo(0,20);
        }


    }


    @Override
    public void onResume() {
        super.onResume();
        LogUtil.e("onViewCreated-----pack------onResume");
    }


    @Override
    public void onCommentClick(int note_position) {


    }

    /**
     * One instance per radio button, remembering the button it serves. For rb_all, every change,
     * checked or unchecked, calls tuijie. For a filter button, a check darkens it, shows the
     * selected icon, opens its picker and greys the other filter button with a down arrow. An
     * uncheck dismisses the open dialog, if any.
     */
    private class MyOnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener{

        private RadioButton rdioButton;
        public MyOnCheckedChangeListener(RadioButton rdioButton) {
            this.rdioButton=rdioButton;
        }
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            if(rdioButton.getId()==R.id.rb_all){
                tuijie();
                return;
            }
            if(isChecked){

                rdioButton.setTextColor(getResources().getColor(R.color.hm_color_333333));
                Drawable nav_up=getResources().getDrawable( R.drawable.hm_sel_tab_study);
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                rdioButton.setCompoundDrawables(null, null, nav_up, null);

                Drawable selstudy=getResources().getDrawable( R.drawable.study_down);

                // selstudy takes nav_up's bounds, so the down arrow is drawn at the selected
                // icon's size.
                selstudy.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());



            if(rdioButton.getId()==R.id.rb_remen){
                showPop(rdioButton,"3");
            }else if(rdioButton.getId()==R.id.rb_nandu){
                showPop(rdioButton,"4");
            }

                if(rdioButton.getId()!=R.id.rb_remen){
                    rb_remen.setTextColor(getResources().getColor(R.color.hm_color_666666));
                    rb_remen.getPaint().setFakeBoldText(false);
                    rb_remen.setCompoundDrawables(null, null, selstudy, null);
                 }
                if(rdioButton.getId()!=R.id.rb_nandu){
                    rb_nandu.setTextColor(getResources().getColor(R.color.hm_color_666666));
                    rb_nandu.getPaint().setFakeBoldText(false);
                    rb_nandu.setCompoundDrawables(null, null, selstudy, null);
                }



            }else{
                if(rdioButton.getId()==R.id.rb_remen){

                    if(dialog!=null){
                        dialog.dismiss();
                    }

                }else if(rdioButton.getId()==R.id.rb_nandu)
                {
                    if(dialog!=null){
                        dialog.dismiss();
                    }
                }

            }
            LogUtil.e("isChecked--"+isChecked);


        }
    }

}
