/*
 * Shows and edits the list of works handed in under "zuoPingList", capped by the "workLimit" extra
 * (50 by default), and hands the result back over EventBus. messageEvent applies Bundles received
 * over EventBus by type: 1 appends a work, 2 replaces one, 3 removes one. Replace and remove act
 * on the item last clicked, remembered in postion. A JSON snapshot taken on entry lets
 * onBackPressed tell whether anything changed, so it can either ask before leaving or return the
 * list.
 */
package com.ralrenia.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.adapter.ZuoPingJiZPAdapter;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.AndroidBug5497Workaround;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.utils.LogUtil;
import com.telvalio.base.been.ZuoPingJiImageBean;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_zuoping_ji_image_list)
public class ZuoPingJiImageListActivity extends BaseActivity implements ZuoPingJiZPAdapter.OnUserHomeZhanTingItemClickListener {

    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    @ViewInject(R.id.rv_add)
    private RecyclerView rv_add;
    @ViewInject(R.id.ll_nodata)
    private LinearLayout ll_nodata;
    @ViewInject(R.id.tv_add)
    private TextView tv_add;
    @ViewInject(R.id.tv_save)
    private TextView tv_save;
    @ViewInject(R.id.tv_num)
    private TextView tv_num;
    private ZuoPingJiZPAdapter zuoPingJiZPAdapter;
    private ArrayList<ZuoPingJiImageBean> list_comment = new ArrayList<>();
    /**
     * Overwritten in onCreate by the "workLimit" extra; tv_add is refused once the list reaches
     * it.
     */
    private int workLimit = 50;
    /**
     * Index of the work last opened for editing; replace (type 2) and remove (type 3) events apply
     * at this index.
     */
    private int postion;
    private Gson gson = new Gson();
    /**
     * JSON of the list as received, compared with the current list in onBackPressed to detect
     * changes.
     */
    private String preList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(this).init();
        AndroidBug5497Workaround.assistActivity(this);
        // Registered here and unregistered only in onDestroy, so events posted while another
        // activity is in front still reach this one.
        EventBus.getDefault().register(this);
        tv_center_title.setText("作品列表");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        workLimit = getIntent().getIntExtra("workLimit", 50);
        tv_num.setText("≥1 幅 ，≤"+workLimit+"幅");
        list_comment = getIntent().getParcelableArrayListExtra("zuoPingList");
        ArrayList<ZuoPingJiImageBean> zuoPingList =getIntent().getParcelableArrayListExtra("zuoPingList");
        // Serialized before any edit, so it holds the starting contents.
        preList = gson.toJson(zuoPingList);
        initCommentRecycleView();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(Bundle bundle) {
        // getInt returns 0 when "type" is absent, so Bundles without it, such as the isSave ones
        // this class posts, match no branch.
        int type = bundle.getInt("type");
        if (type == 1) {
            ZuoPingJiImageBean data = bundle.getParcelable("zuoping");
            if (data != null) {
                list_comment.add(data);
                zuoPingJiZPAdapter.notifyDataSetChanged();
            }
        } else if (type == 2) {
            // Replacing in place keeps the edited work at its position in the list.
            ZuoPingJiImageBean data = bundle.getParcelable("zuoping");
            list_comment.remove(postion);
            list_comment.add(postion, data);
            zuoPingJiZPAdapter.notifyDataSetChanged();
        } else if (type == 3) {
            list_comment.remove(postion);
            zuoPingJiZPAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return from the add or edit screen, refreshing the empty view and the save
        // button from the current count.
        if (ListUtils.isEmpty(list_comment)) {
            ll_nodata.setVisibility(View.VISIBLE);
            rv_add.setVisibility(View.GONE);
            initLoginButton(0);
        } else {
            rv_add.setVisibility(View.VISIBLE);
            ll_nodata.setVisibility(View.GONE);
            initLoginButton(list_comment.size());
        }
    }

    private void initCommentRecycleView() {
        zuoPingJiZPAdapter = new ZuoPingJiZPAdapter(this, list_comment);
        rv_add.setLayoutManager(HanMoUtils.getCantScrollGridManager(this, 2, true));
        rv_add.setAdapter(zuoPingJiZPAdapter);
        zuoPingJiZPAdapter.setOnUserHomeZhanTingItemClickListener(this);
    }

    private void initLoginButton(int isLoginButton) {
        // The save button is enabled only while the list holds at least one work.
        if (isLoginButton != 0) {
            tv_save.setEnabled(true);
            tv_save.setBackgroundResource(R.drawable.hm_shape_solide_circle_dab866);
        } else {
            tv_save.setEnabled(false);
            tv_save.setBackgroundResource(R.drawable.hm_shape_solide_circle_e6e6e6);
        }
    }

    @Event(value = {R.id.ib_left, R.id.tv_add, R.id.tv_save})
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.ib_left:
                onBackPressed();
                break;
            case R.id.tv_add:
                // With the default limit of 50 and 50 works listed, adding is refused; an empty
                // list always allows adding.
                if (!ListUtils.isEmpty(list_comment)&&list_comment.size() >= workLimit) {
                    showSnackBar("作品数量已达上限");
                } else {
                    startActivity(new Intent(this, AddZuoPingJiZPActivity.class));
                }
                break;
            case R.id.tv_save:
                saveData();
                break;
        }
    }

    private void saveData() {
        showSnackBar("保存成功");
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSave", true);
        // Posts the current list with isSave true, then leaves the screen.
        bundle.putParcelableArrayList("zuoPingList", list_comment);
        EventBus.getDefault().post(bundle);
        goBack(this, tv_center_title);
    }


    @Override
    public void onBackPressed() {
        Bundle bundle = new Bundle();
        // Gson output of equal lists matches, so a change in count, order or any serialized field
        // triggers the confirmation; confirming posts isSave false with no list.
        String newList = gson.toJson(list_comment);
        LogUtil.e(newList+"---"+preList+"---"+newList.equals(preList));
        if (!newList.equals(preList)){
            dialogCancle(this, "您确定要返回吗？\n返回后作品信息不保存!", view -> {
                bundle.putBoolean("isSave", false);
                EventBus.getDefault().post(bundle);
                dialogCancel();
                goBack(this, tv_center_title);
            });
        }else {
            // An unchanged list is posted back with isSave true, the same as saving.
            bundle.putBoolean("isSave", true);
            bundle.putParcelableArrayList("zuoPingList", list_comment);
            EventBus.getDefault().post(bundle);
            goBack(this, tv_center_title);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onUserHomeZhanTingItemClickListener(ZuoPingJiImageBean dataBean, int postion) {
        // Remembered for a type 2 or type 3 event that may arrive after editing.
        this.postion = postion;
        startActivity(new Intent(this, AddZuoPingJiZPActivity.class).putExtra("dataBean", dataBean));
    }
}
