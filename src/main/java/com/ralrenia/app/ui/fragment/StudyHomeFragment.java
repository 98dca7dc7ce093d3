/*
 * Shows a paged list of study items that can be filtered by a two-level category, a "hot" option
 * and a difficulty option, and opens an item's detail screen when one is tapped. onViewCreated
 * fetches the filter options once, requests the first page with the current filter codes, and
 * wires up pull-to-refresh and the tab radio buttons. Checking a filter tab opens a dialog
 * anchored below the tabs, built from StudySelAdapter lists. Each pick comes back through
 * onItemClick with a flag from "1" to "4", which updates the codes and tab labels and then reloads
 * from page 1. page, list_comment and the three codes are shared by every load path, and
 * list_comment is the same list the StudyListAdapter displays.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrenia.app.R;
import com.ralrenia.app.adapter.CommentAdapter;
import com.ralrenia.app.adapter.StudyListAdapter;
import com.ralrenia.app.adapter.StudySelAdapter;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.ui.activity.NewsGameDetialsActivity;
import com.ralrenia.app.ui.activity.StudyDetailActivity;
import com.ralrenia.app.ui.base.BaseFragment;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.utils.LogUtil;
import com.ralrenia.app.view.DialogUtil;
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
import com.telvalio.base.been.StudyConditionBean;
import com.telvalio.base.been.StudyFenLei;
import com.telvalio.base.been.StudyListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the listener for the option adapters (onItemClick), the study list (clickZaiXianItem)
 * and the comment adapter interface, so every selection is handled in this one class.
 */
public class StudyHomeFragment extends BaseFragment implements CommentAdapter.OnCommentClickListener, StudySelAdapter.OnItemClickListener, StudyListAdapter.OnClickItem {

    @BindView(R.id.rb_all)
    RadioButton rb_all;

    @BindView(R.id.rb_fenlei)
    RadioButton rb_fenlei;

    @BindView(R.id.rb_remen)
    RadioButton rb_remen;

    @BindView(R.id.rb_nandu)
    RadioButton rb_nandu;

    @BindView(R.id.rg_study)
    RadioGroup rg_study;

    /**
     * Checked by the dialog dismiss listener so the filter tab that opened the dialog becomes
     * unchecked; a radio button that is already checked does not fire again, so without this the
     * same tab could not reopen its dialog.
     */
    @BindView(R.id.rb_rset)
    RadioButton rb_rset;

    @BindView(R.id.rv_newdetial_comment)
    RecyclerView rv_newdetial_comment;

    private StudyListAdapter studyListAdapter;

    /**
     * Held by reference by StudyListAdapter: pages are appended here and the adapter is notified.
     * Every reload that sets page to 1 must clear this list first, or items would be duplicated.
     */
    private List<StudyListBean.DataList> list_comment = new ArrayList<>();

    @BindView(R.id.rl_base_comment_null)
    RelativeLayout rl_base_comment_null;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout; //刷新加载

    @BindView(R.id.sv_study)
    ScrollView sv_study;

    @BindView(R.id.view_zhezhao)
    View view_zhezhao;

    /**
     * Option lists for the hot and difficulty dialogs, converted to StudyFenLei once in
     * getCondition.
     */
    private List<StudyFenLei> list_data_hot = new ArrayList<>();
    private List<StudyFenLei> list_data_diff = new ArrayList<>();

    /**
     * The second-level list is rebuilt in place whenever a first-level item is tapped, so adapter2
     * always shows the children of the last tapped category.
     */
    private List<StudyFenLei> list_fenlei_one = new ArrayList<>();//一级分类
    private List<StudyFenLei> list_fenlei_two = new ArrayList<>();//二级分类

    /**
     * Recreated each time the category dialog opens; onItemClick with flag "1" writes its
     * highlight, which only applies while that dialog is showing.
     */
    private StudySelAdapter adapter2;//二级分类adapter;
    /**
     * The most recently opened filter dialog; setPopWin replaces it on each open, and the
     * selection and tab handlers dismiss it.
     */
    private Dialog dialog;

    /**
     * One-based page number. Load-more increments it, and a failed request rolls it back.
     */
    private int page = 1;
    private int page_size = 10;
    /**
     * Committed first-level index; it changes only when a second-level item is picked.
     */
    private int fenlei_one = 0;
    /**
     * Tentative first-level index of the category last tapped in the dialog. It is copied into
     * fenlei_one on a second-level pick. Example: tap category 2, then child 1, and fenlei_one
     * becomes 2 with fenlei_two 1.
     */
    private int star_fenlei_one = 0;
    /**
     * -1 means no second-level row is highlighted.
     */
    private int fenlei_two = -1;
    private int remen_index = 0;
    private int nandu_index = 0;
    /**
     * Page count, computed in initCommentView as total divided by page_size, rounded up.
     */
    private int page_net = 2;

    /**
     * Screen y of the refresh layout. It is filled in after layout and used to place the filter
     * dialog just below the tabs.
     */
    private int viewTabY = 0;
    /**
     * Name of the tentatively chosen first-level category. It is shown on the category tab when
     * that category's position-0 child is picked.
     */
    private String one_text = "";
    /**
     * "-1" is the value restored by the all tab and by the category reset. These three codes are
     * sent with every getStudyList call.
     */
    private String fenLeiCode = "-1";
    private String hotCode = "-1";
    private String diffCode = "-1";


    /**
     * Raw option lists from the condition response. onItemClick reads categoryList to find the
     * children of a tapped first-level item.
     */
    private List<StudyConditionBean.HotList> difficultyList = new ArrayList<>();
    private List<StudyConditionBean.HotList> hotList = new ArrayList<>();
    private List<StudyConditionBean.CategoryList> categoryList = new ArrayList<>();

    static {
        //设置全局默认配置（优先级最低，会被其他设置覆盖）
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context);//指定为经典Header
            }
        });
        // Runs once when the class loads, before any SmartRefreshLayout is built, so every refresh
        // layout without its own header or footer uses the classic ones; the footer icon is sized
        // to 20.
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }


    /**
     * Required by CommentAdapter.OnCommentClickListener and does nothing here.
     */
    @Override
    public void onCommentClick(int position) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root layout params in the XML are not applied.
        // ButterKnife must bind before onViewCreated touches any @BindView field.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_study, null);
        ButterKnife.bind(this, view);
        LogUtil.e("onCreateView-----study");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Posted so the measurement happens after layout; before layout the on-screen location
        // would still be zero.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                refreshLayout.getLocationOnScreen(location); //获取在屏幕上的绝对坐标
                int x = location[0];
                viewTabY = location[1];
            }
        });

        LogUtil.e("onViewCreated-----study");
        // Fields outlive the view when it is recreated, so leftover items are cleared and page is
        // reset before the first page is requested again.
        if (!ListUtils.isEmpty(list_comment)) {
            page = 1;
            list_comment.clear();
        }
        getCondition();
        // The request is sent before initCommentRecycleView creates studyListAdapter. Its response
        // reaches initCommentView, which notifies that adapter, so the adapter must exist by the
        // time the response is handled.
        initCommentListNet();
        initCommentRecycleView();
        initRefrash();

        initRadioButton();
    }

    private void getCondition() {
        // Once the options are loaded they persist across view recreation, so they are not fetched
        // again and the StudyFenLei lists are not filled twice.
        if (!ListUtils.isEmpty(hotList)) {
            return;
        }
        TrainingApi.getInstAnce().getStudyCondition(new RequestCallBack<StudyConditionBean>(getActivity()) {

            @Override
            public void onSuccess(StudyConditionBean result) {
                super.onSuccess(result);
                if (result.getData() != null) {
                    StudyConditionBean.DataEntity data = result.getData();
                    categoryList = data.getCategoryList();
                    hotList = data.getHotList();
                    difficultyList = data.getDifficultyList();
                    // Defaults the tentative category label to the first category, matching
                    // fenlei_one = 0.
                    one_text = categoryList.get(0).getName();
                    for (int i = 0; i < categoryList.size(); i++) {
                        StudyFenLei studyFenLei = new StudyFenLei();
                        StudyConditionBean.CategoryList oneFenLei = categoryList.get(i);
                        studyFenLei.setCode(oneFenLei.getCode());
                        studyFenLei.setName(oneFenLei.getName());
                        List<StudyConditionBean.ChildList> childLists = oneFenLei.getChildList();
                        // Only the first category's children are loaded at start, because the
                        // category dialog first highlights index 0.
                        if (i == 0) {
                            for (int j = 0; j < childLists.size(); j++) {
                                StudyFenLei two = new StudyFenLei();
                                StudyConditionBean.ChildList childList = childLists.get(j);
                                two.setCode(childList.getCode());
                                two.setName(childList.getName());
                                list_fenlei_two.add(two);
                            }
                        }
                        list_fenlei_one.add(studyFenLei);
                    }

                    // Converts the hot and difficulty options into code/name StudyFenLei pairs,
                    // the form StudySelAdapter takes.
                    for (int i = 0; i < hotList.size(); i++) {
                        StudyFenLei studyFenLei = new StudyFenLei();
                        StudyConditionBean.HotList onehot = hotList.get(i);
                        studyFenLei.setCode(onehot.getCode());
                        studyFenLei.setName(onehot.getName());
                        list_data_hot.add(studyFenLei);
                    }

                    for (int i = 0; i < difficultyList.size(); i++) {
                        StudyFenLei studyFenLei = new StudyFenLei();
                        StudyConditionBean.HotList onehot = difficultyList.get(i);
                        studyFenLei.setCode(onehot.getCode());
                        studyFenLei.setName(onehot.getName());
                        list_data_diff.add(studyFenLei);
                    }
                }
            }
        });

    }

    private void initRadioButton() {
        // Each tab gets its own listener instance that remembers which button it belongs to.
        rb_all.setOnCheckedChangeListener(new MyOnCheckedChangeListener(rb_all));
        rb_fenlei.setOnCheckedChangeListener(new MyOnCheckedChangeListener(rb_fenlei));
        rb_remen.setOnCheckedChangeListener(new MyOnCheckedChangeListener(rb_remen));
        rb_nandu.setOnCheckedChangeListener(new MyOnCheckedChangeListener(rb_nandu));
    }

    /**
     * The flag comes from the adapter that was tapped: "1" is the first-level list, "2" the
     * second-level list, "3" hot and "4" difficulty, as set in showPop and showPopTwo. code is the
     * chosen option's code.
     */
    @Override
    public void onItemClick(int position, String flag, String text, String code) {
        // A first-level tap only refreshes the children and records a tentative choice. No request
        // is made and the dialog stays open.
        if (flag.equals("1")) {
            list_fenlei_two.clear();
            List<StudyConditionBean.ChildList> childLists = categoryList.get(position).getChildList();
            for (int i = 0; i < childLists.size(); i++) {
                StudyFenLei two = new StudyFenLei();
                StudyConditionBean.ChildList childList = childLists.get(i);
                two.setCode(childList.getCode());
                two.setName(childList.getName());
                list_fenlei_two.add(two);
            }
            // Keeps the second-level highlight only when the tapped category is the committed one.
            // Example: with fenlei_one 2 and fenlei_two 3, tapping category 1 clears the
            // highlight, and tapping 2 again restores row 3.
            if (fenlei_one == position) {
                adapter2.setSeletePosition(fenlei_two);
            } else {
                adapter2.setSeletePosition(-1);
            }
            star_fenlei_one = position;
            one_text = text;
        } else if (flag.equals("2")) {
            // A second-level pick commits the tentatively tapped category along with the child
            // index.
            fenlei_one = star_fenlei_one;
            fenlei_two = position;
            // Position 0 shows the parent category's name in grey; any other child shows its own
            // name in black.
            if (position == 0) {
                rb_fenlei.setText(one_text);
                rb_fenlei.setTextColor(getResources().getColor(R.color.hm_color_666666));
            } else {
                rb_fenlei.setText(text);
                rb_fenlei.setTextColor(getResources().getColor(R.color.hm_color_000000));
            }
            this.fenLeiCode = code;
        } else if (flag.equals("3")) {
            remen_index = position;
            // Position 0 restores the "热度" placeholder in grey; other options put their name on
            // the tab in black.
            if (position == 0) {
                rb_remen.setText("热度");
                rb_remen.setTextColor(getResources().getColor(R.color.hm_color_666666));
            } else {
                rb_remen.setText(text);
                rb_remen.setTextColor(getResources().getColor(R.color.hm_color_000000));
            }
            this.hotCode = code;
        } else if (flag.equals("4")) {
            nandu_index = position;
            if (position == 0) {
                rb_nandu.setText("难度");
                rb_nandu.setTextColor(getResources().getColor(R.color.hm_color_666666));
            } else {
                // Only the first two characters of the difficulty name go on the tab, so the name
                // must be at least two characters long for substring to succeed.
                rb_nandu.setText(text.substring(0, 2));
                rb_nandu.setTextColor(getResources().getColor(R.color.hm_color_000000));
            }
            this.diffCode = code;
        }

        // Greys every tab except the one just chosen, so at most one filter label is black.
        if (!flag.equals("2")) {
            rb_fenlei.setTextColor(getResources().getColor(R.color.hm_color_666666));
        }
        if (!flag.equals("3")) {
            rb_remen.setTextColor(getResources().getColor(R.color.hm_color_666666));
        }
        if (!flag.equals("4")) {
            rb_nandu.setTextColor(getResources().getColor(R.color.hm_color_666666));
        }
        // Any pick other than a first-level tap closes the dialog and mask, then reloads from page
        // 1 with all three codes combined.
        if (!flag.equals("1")) {
            view_zhezhao.setVisibility(View.GONE);
            this.dialog.dismiss();
            page = 1;
            list_comment.clear();
            initCommentListNet();
        }
    }


    //开始答题
    @Override
    public void clickZaiXianItem(int id, int mode) {
        // Opens the detail screen with the item id as "data_id" and the answer mode as "mode".
        startActivity(new Intent(getActivity(), StudyDetailActivity.class).putExtra("data_id", id).putExtra("mode", mode));
    }

    private class MyOnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        private RadioButton rdioButton;

        public MyOnCheckedChangeListener(RadioButton rdioButton) {
            this.rdioButton = rdioButton;
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            // The all tab runs tuijie on both check and uncheck, because it returns before b is
            // tested.
            if (rdioButton.getId() == R.id.rb_all) {
                tuijie();
                return;
            }
            // Checking a tab turns it black with the selected arrow and opens its dialog. The
            // other two filter tabs go back to grey, non-bold text with the down arrow.
            if (b) {
                rdioButton.setTextColor(getResources().getColor(R.color.hm_color_000000));
                Drawable drawable = getResources().getDrawable(R.drawable.hm_sel_tab_study);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                rdioButton.setCompoundDrawables(null, null, drawable, null);
                Drawable drawable_down = getResources().getDrawable(R.drawable.study_down);
                // The down arrow is sized with the selected arrow's dimensions, so both icons take
                // the same space.
                drawable_down.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                if (rdioButton.getId() == R.id.rb_fenlei) {
                    showPopTwo(rdioButton);
                } else if (rdioButton.getId() == R.id.rb_remen) {
                    showPop(rdioButton, "3");
                } else if (rdioButton.getId() == R.id.rb_nandu) {
                    showPop(rdioButton, "4");
                }
                if (rdioButton.getId() != R.id.rb_fenlei) {
                    rb_fenlei.setTextColor(getResources().getColor(R.color.hm_color_666666));
                    rb_fenlei.getPaint().setFakeBoldText(false);
                    rb_fenlei.setCompoundDrawables(null, null, drawable_down, null);

                }
                if (rdioButton.getId() != R.id.rb_remen) {
                    rb_remen.setTextColor(getResources().getColor(R.color.hm_color_666666));
                    rb_remen.getPaint().setFakeBoldText(false);
                    rb_remen.setCompoundDrawables(null, null, drawable_down, null);
                }
                if (rdioButton.getId() != R.id.rb_nandu) {
                    rb_nandu.setTextColor(getResources().getColor(R.color.hm_color_666666));
                    rb_nandu.getPaint().setFakeBoldText(false);
                    rb_nandu.setCompoundDrawables(null, null, drawable_down, null);
                }
            } else {
                // Unchecking a filter tab closes the open dialog. The null check covers an uncheck
                // that happens before any dialog was created.
                if (rdioButton.getId() == R.id.rb_fenlei) {
                    if (dialog != null)
                        dialog.dismiss();
                } else if (rdioButton.getId() == R.id.rb_remen) {
                    if (dialog != null)
                        dialog.dismiss();
                } else if (rdioButton.getId() == R.id.rb_nandu) {
                    if (dialog != null)
                        dialog.dismiss();
                }
            }
            LogUtil.e("isChecked--" + b);
        }
    }


    /**
     * Clears every filter index and code back to the defaults, restores the placeholder labels and
     * down arrows, and reloads page 1 with no filters.
     */
    private void tuijie() {
        fenlei_one = 0;
        fenlei_two = -1;
        remen_index = 0;
        nandu_index = 0;

        fenLeiCode = "-1";
        hotCode = "-1";
        diffCode = "-1";
        rb_fenlei.setText("分类");
        rb_remen.setText("热度");
        rb_nandu.setText("难度");
        page = 1;
        rb_fenlei.setTextColor(getResources().getColor(R.color.hm_color_666666));
        rb_remen.setTextColor(getResources().getColor(R.color.hm_color_666666));
        rb_nandu.setTextColor(getResources().getColor(R.color.hm_color_666666));
        Drawable drawable_down = getResources().getDrawable(R.drawable.study_down);
        drawable_down.setBounds(0, 0, drawable_down.getMinimumWidth(), drawable_down.getMinimumHeight());
        rb_fenlei.setCompoundDrawables(null, null, drawable_down, null);
        rb_remen.setCompoundDrawables(null, null, drawable_down, null);
        rb_nandu.setCompoundDrawables(null, null, drawable_down, null);
        list_comment.clear();
        initCommentListNet();
    }

    /**
     * Builds the hot ("3") or difficulty ("4") option dialog from the matching list and highlights
     * the current index. Picks go to onItemClick.
     */
    private void showPop(final RadioButton radioText, String flag) {
        List<StudyFenLei> data_list = new ArrayList<>();
        data_list = flag.equals("3") ? list_data_hot : list_data_diff;
        View view = View.inflate(getActivity(), R.layout.dialog_listview, null);
        RecyclerView lv_one = (RecyclerView) view.findViewById(R.id.lv_one);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lv_one.setLayoutManager(linearLayoutManager);
        StudySelAdapter studySelAdapter = new StudySelAdapter(getActivity(), lv_one, data_list, flag);
        lv_one.setAdapter(studySelAdapter);
        if (flag.equals("3")) {
            studySelAdapter.setSeletePosition(remen_index);
        } else {
            studySelAdapter.setSeletePosition(nandu_index);
        }

        // A tap on the dialog's root view, outside the list rows, closes it.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        studySelAdapter.setOnItemClickListener(this);
        setPopWin(view, radioText);
    }

    /**
     * Builds the two-column category dialog. The left list highlights the committed first-level
     * index, and the right list uses the adapter2 field so first-level taps can update its
     * highlight.
     */
    private void showPopTwo(final RadioButton radioText) {
        View view = View.inflate(getActivity(), R.layout.dialog_study_two, null);
        RecyclerView lv_one = (RecyclerView) view.findViewById(R.id.lv_one);
        RecyclerView lv_two = (RecyclerView) view.findViewById(R.id.lv_two);
        TextView tv_reset = (TextView) view.findViewById(R.id.tv_reset);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lv_one.setLayoutManager(linearLayoutManager);
        StudySelAdapter studySelAdapter = new StudySelAdapter(getActivity(), lv_one, list_fenlei_one, "1");
        lv_one.setAdapter(studySelAdapter);
        studySelAdapter.setSeletePosition(fenlei_one);
        studySelAdapter.setOnItemClickListener(this);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity());
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        lv_two.setLayoutManager(linearLayoutManager2);
        adapter2 = new StudySelAdapter(getActivity(), lv_two, list_fenlei_two, "2");
        lv_two.setAdapter(adapter2);
        adapter2.setSeletePosition(fenlei_two);
        adapter2.setOnItemClickListener(this);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Reset clears only the category filter and keeps the hot and difficulty codes, then
        // reloads page 1.
        tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rb_remen.setTextColor(getResources().getColor(R.color.hm_color_666666));
                rb_nandu.setTextColor(getResources().getColor(R.color.hm_color_666666));
                view_zhezhao.setVisibility(View.GONE);
                fenlei_one = 0;
                fenlei_two = -1;
                rb_fenlei.setText("分类");
                dialog.dismiss();
                fenLeiCode = "-1";
                page = 1;
                list_comment.clear();
                initCommentListNet();
            }
        });
        setPopWin(view, radioText);

    }

    private void setPopWin(View view, final RadioButton radioText) {
        // A new dialog is built on every open and stored in the field, which the selection
        // handlers then dismiss.
        dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.setContentView(view, new ViewGroup.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        Window dialogWindow = dialog.getWindow();

        dialogWindow.setWindowAnimations(R.style.popAnim);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // No window dim; view_zhezhao is shown instead as the mask behind the dialog.
        lp.dimAmount = 0f;
        lp.x = 0;
        // Top-gravity offset converts the tab area's screen y into window coordinates. Example:
        // viewTabY 300 with a 60 status bar gives y = 240.
        lp.y = viewTabY - BaseDate.getStatebarHeight();
        LogUtil.e(viewTabY + "rg_study-->" + rg_study.getHeight() + "getStatebarHeight-->" + BaseDate.getStatebarHeight() + "wy-->" + lp.y);
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.TOP);
        // Applies the edited attributes to the window before show.
        dialog.onWindowAttributesChanged(lp);
        dialog.show();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        view_zhezhao.setVisibility(View.VISIBLE);
        // On any dismissal, whether by a pick, an outside tap or an uncheck, the tab text turns
        // black, rb_rset is checked so the tab can be reopened, and the mask is hidden.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                radioText.setTextColor(getResources().getColor(R.color.hm_color_000000));
                rb_rset.setChecked(true);
                view_zhezhao.setVisibility(View.GONE);

            }
        });
    }


    private void initRefrash() {
        // Pull-to-refresh restarts from page 1 with an empty list.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                list_comment.clear();
                initCommentListNet();

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more requests the next page; onError rolls page back if the request fails.
                page = page + 1;
                initCommentListNet();
            }
        });

    }


    private void initCommentRecycleView() {
        studyListAdapter = new StudyListAdapter(getActivity(), list_comment);
        // Uses a layout manager from HanMoUtils, because the list lives inside sv_study, which
        // does the scrolling.
        rv_newdetial_comment.setLayoutManager(HanMoUtils.getCantScrollLineManager(getActivity()));
        rv_newdetial_comment.setAdapter(studyListAdapter);
        studyListAdapter.setOnZaiXianItemClickListener(this);
    }

    private void initCommentListNet() {
        // Sends the current page and all three filter codes. Both refresh and load-more end up
        // here.
        TrainingApi.getInstAnce().getStudyList(page, page_size, hotCode, diffCode, fenLeiCode, new RequestCallBack<StudyListBean>(getActivity()) {
            @Override
            public void onSuccess(StudyListBean result) {
                super.onSuccess(result);
                // Both indicators are finished after a 1000 ms delay, whichever one started the
                // load.
                refreshLayout.finishLoadMore(1000);
                refreshLayout.finishRefresh(1000);
                if (result != null) {
                    initCommentView(result.getData());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Rolls back a failed load-more so the next attempt asks for the same page.
                // Example: page 3 fails, page returns to 2, and the next load-more asks for 3
                // again.
                if (page > 1) {
                    page = page - 1;
                }
                // Passing false tells the refresh layout that the load failed.
                refreshLayout.finishLoadMore(false);
                refreshLayout.finishRefresh(false);
            }
        });
    }

    private void initCommentView(StudyListBean.DataEntity data) {
        int total = data.getTotal();
        // Ceiling division. Example: total 23 with page_size 10 gives (23 + 9) / 10 = 3.
        page_net = (total + page_size - 1) / page_size;
        List<StudyListBean.DataList> commentDataList = data.getDataList();
        if (!ListUtils.isEmpty(commentDataList)) {
            list_comment.addAll(commentDataList);
        }
        // The empty placeholder is shown only when no page has produced any items. It gets a fixed
        // height of Constant.GAME_MY_IMAGE_HEIGH, and the list is hidden.
        if (!ListUtils.isEmpty(list_comment)) {
            rl_base_comment_null.setVisibility(View.GONE);
            rv_newdetial_comment.setVisibility(View.VISIBLE);
        } else {
            rl_base_comment_null.setVisibility(View.VISIBLE);
            rl_base_comment_null.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Constant.GAME_MY_IMAGE_HEIGH));
            rv_newdetial_comment.setVisibility(View.GONE);
        }
        // The adapter holds list_comment itself, so a notify is enough to show the appended rows.
        studyListAdapter.notifyDataSetChanged();
        // Only a fresh first-page load scrolls the ScrollView, to y 20; loading more pages keeps
        // the current position.
        if (page == 1) {
            sv_study.scrollTo(0, 20);
        }
    }

    /**
     * Shows a modal dialog whose image opens NewsGameDetialsActivity with the given id as
     * "NEWSINFO_ID". It uses a local dialog, so the dialog field for the filter tabs is left
     * untouched.
     */
    private void showYiQing(final int dataid) {
        View viewyq = View.inflate(getActivity(), R.layout.dialog_yiqing, null);
        final Dialog dialog = DialogUtil.getInstance().setDialogStyle(viewyq, getActivity());
        dialog.show();
        ImageView tv_close = (ImageView) viewyq.findViewById(R.id.tv_close);
        ImageView iv_yiqing = (ImageView) viewyq.findViewById(R.id.iv_yiqing);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        iv_yiqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                startActivity(new Intent(getActivity(), NewsGameDetialsActivity.class).putExtra("NEWSINFO_ID", dataid));
            }
        });
        // Not cancelable, so only the close button or the image can dismiss it.
        dialog.setCancelable(false);
    }
}
