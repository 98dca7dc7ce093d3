/*
 * Lets the user review and extend the list of exhibition works passed in through the intent, with
 * a minimum of ten and a configurable maximum. The list is shown in a RecyclerView, and both the
 * add button and an item click open AddZhanlanZPActivity. That screen's results come back as
 * EventBus Bundles, which append, replace or remove entries. The replace and remove cases use the
 * position saved by the last item click. On leaving, the whole list is posted back as a Bundle
 * flagged "zp".
 */
package com.ralrenia.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.adapter.ZhanLanZuoPingAdapter;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.AndroidBug5497Workaround;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.KeyBoardUtils;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.utils.StringUtils;
import com.telvalio.base.been.CanZhanUserBean;
import com.telvalio.base.been.ZhanLanZuoPingBean;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 功能模块：添加参展作品
 */
@ContentView(R.layout.activity_add_zhanlan_zuoping)
public class AddZhanLanZuoPingActivity extends BaseActivity implements ZhanLanZuoPingAdapter.OnUserHomeZhanTingItemClickListener {


    @ViewInject(R.id.ib_left)
    private ImageButton ib_left; //返回按钮

    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title; //标题

    @ViewInject(R.id.rv_add)
    private RecyclerView rv_add;

    @ViewInject(R.id.tv_nozp)
    private LinearLayout tv_nozp;

    @ViewInject(R.id.tv_limit)
    private TextView tv_limit;

    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;

    private ZhanLanZuoPingAdapter zhanLanZuoPingAdapter;

    @ViewInject(R.id.tv_cur_num)
    private TextView tv_cur_num;


    private ArrayList<ZhanLanZuoPingBean> list_comment = new ArrayList<>();
    private ArrayList<CanZhanUserBean> usersList = new ArrayList<>();
    /**
     * Work count used for the limit check and the save loop; set from the list size in onCreate
     * and after appends or removals, otherwise it keeps its initial value.
     */
    private int imageSize = 10;
    private int workLimit = 30;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before any @ViewInject field is touched below, or those views are
        // still null.
        x.view().inject(this);
        ImmersionBar.with(this).init();
        // Registered here so the editor screen's results reach messageEvent; it is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
        AndroidBug5497Workaround.assistActivity(this);

        tv_center_title.setText("参展作品");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);

        // The list, users and limit passed in replace the field defaults; workLimit falls back to
        // 30 when the extra is absent.
        list_comment = getIntent().getParcelableArrayListExtra("zuoPingList");
        usersList = getIntent().getParcelableArrayListExtra("users");
        workLimit = getIntent().getIntExtra("workLimit", 30);

        // With workLimit 25 the label reads "≥10幅,≤25幅".
        tv_limit.setText("≥10幅,≤" + workLimit + "幅");

        if (ListUtils.isEmpty(list_comment)) {
            tv_nozp.setVisibility(View.VISIBLE);
        } else {
            imageSize = list_comment.size();
            tv_cur_num.setText("" + imageSize);
        }
        initCommentRecycleView();
    }


    private void initCommentRecycleView() {
        zhanLanZuoPingAdapter = new ZhanLanZuoPingAdapter(this, list_comment);
        rv_add.setLayoutManager(HanMoUtils.getCantScrollLineManager(this, true));
        rv_add.setAdapter(zhanLanZuoPingAdapter);
        zhanLanZuoPingAdapter.setOnUserHomeZhanTingItemClickListener(this);
    }


    @Event(value = {R.id.ib_left, R.id.iv_add})
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.ib_left: //返回摁钮
                onBackPressed();
                break;
            case R.id.iv_add: //添加按钮
                // With workLimit 30 and 30 works, the snackbar shows instead of the editor; with
                // 29 works the editor opens carrying the user list.
                if (imageSize < workLimit) {
                    startActivity(new Intent(this, AddZhanlanZPActivity.class).putExtra("users", usersList));
                } else {
                    showSnackBar("作品数量已达上限");
                }
                break;
        }
    }


    private void saveData() {
        KeyBoardUtils.hide(this, tv_center_title);
        // Stops at the first incomplete work and scrolls to it. The checks run in order: missing
        // image among the first ten, then name, then both sizes, then missing image anywhere. For
        // example, work 12 with a name and sizes but no image fails only the last check.
        for (int i = 0; i < imageSize; i++) {
            ZhanLanZuoPingBean commentBean = list_comment.get(i);
            if (StringUtils.isEmpty(commentBean.getUrl()) && i < 10) {
                showSnackBar("请提交10幅-" + workLimit + "幅作品");
                rv_add.scrollToPosition(i);
                return;
            }
            if (StringUtils.isEmpty(commentBean.getName())) {
                showSnackBar("请完善作品名称");
                rv_add.scrollToPosition(i);
                return;
            }
            if (StringUtils.isEmpty(commentBean.getImageHeightSize()) || StringUtils.isEmpty(commentBean.getImageWidthSize())) {
                showSnackBar("请完善作品尺寸");
                rv_add.scrollToPosition(i);
                return;
            }

            if (StringUtils.isEmpty(commentBean.getUrl())) {
                showSnackBar("请上传您的作品");
                rv_add.scrollToPosition(i);
                return;
            }
        }

        Bundle bundle = new Bundle();
        bundle.putBoolean("isSave", true);
        bundle.putString("flag", "zp");
        bundle.putParcelableArrayList("zuoPingList", list_comment);
        EventBus.getDefault().post(bundle);
        // The list is handed over by the Bundle above, so it must be posted before the screen
        // closes.
        goBack(this, tv_center_title);
    }

    @Override
    public void onBackPressed() {
        KeyBoardUtils.hide(this, tv_center_title);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSave", true);
        bundle.putParcelableArrayList("zuoPingList", list_comment);
        bundle.putString("flag", "zp");
        EventBus.getDefault().post(bundle);
        goBack(this, tv_center_title);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(Bundle patternStr) {
        // getInt gives 0 when "type" is missing, which matches no branch and leaves the list
        // unchanged.
        int type = patternStr.getInt("type");
        if (type == 1) {
            ZhanLanZuoPingBean zhanLanZuoPingBean = patternStr.getParcelable("zuoping");
            if (zhanLanZuoPingBean != null) {
                list_comment.add(zhanLanZuoPingBean);
                imageSize = list_comment.size();
                zhanLanZuoPingAdapter.notifyDataSetChanged();
            }
        } else if (type == 2) {
            ZhanLanZuoPingBean zhanLanZuoPingBean = patternStr.getParcelable("zuoping");
            // Replaces the work at the position saved by the last item click, so an edit result is
            // only valid after the user clicked that item; the size is unchanged, so imageSize is
            // not updated.
            list_comment.remove(postion); //删除单个
            list_comment.add(postion, zhanLanZuoPingBean);
            zhanLanZuoPingAdapter.notifyDataSetChanged();
        } else if (type == 3) {
            // Removal also relies on the saved click position and shrinks imageSize by one.
            list_comment.remove(postion); //删除单个
            imageSize = list_comment.size();
            zhanLanZuoPingAdapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs again on returning from the editor, after the events above have changed the list,
        // so the empty hint and the counter stay current.
        if (ListUtils.isEmpty(list_comment)) {
            tv_nozp.setVisibility(View.VISIBLE);
            rv_add.setVisibility(View.GONE);
            tv_cur_num.setText("0");
        } else {
            rv_add.setVisibility(View.VISIBLE);
            tv_nozp.setVisibility(View.GONE);
            tv_cur_num.setText("" + list_comment.size());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Index of the last clicked work, written before the editor opens and read by the type 2 and 3
     * events.
     */
    private int postion;

    /**
     * 点击进入查看界面
     *
     * @param dataBean
     * @param postion
     */
    @Override
    public void onUserHomeZhanTingItemClickListener(ZhanLanZuoPingBean dataBean, int postion) {
        // Saved so that a later replace or delete event targets this item; the editor receives the
        // item itself plus the user list.
        this.postion = postion;
        startActivity(new Intent(this, AddZhanlanZPActivity.class).putExtra("dataBean", dataBean).putExtra("users", usersList));
    }
}
