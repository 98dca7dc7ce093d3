/*
 * Lists an organization's managers and lets the user open the add-manager screen or remove a
 * manager. The adapter is built once around list_comment, and every reload refills that same list
 * and then notifies the adapter. onResume clears the list and requests the first page each time
 * the screen shows, so a manager added on another screen appears on return. A delete tap from the
 * adapter goes through a confirmation dialog to delManager, which reloads the list the same way on
 * status code "200".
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
import com.ralrenia.app.adapter.JgSetQuanXianAdapter;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.ListUtils;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.DataBean;
import com.telvalio.base.been.JGSetQuanXianBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 权限管理
 */
@ContentView(R.layout.activity_jg_set_quanxian)
public class JGSetQuanXianActivity extends BaseActivity implements JgSetQuanXianAdapter.OnCommentClickListener {
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.rv_newdetial_comment)
    private RecyclerView rv_newdetial_comment;
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;

    /**
     * Holds the same list_comment instance it was built with, so clearing or filling that list and
     * then calling notifyDataSetChanged is how rows change.
     */
    private JgSetQuanXianAdapter commentAdapter;
    private List<JGSetQuanXianBean.DataList> list_comment = new ArrayList<>();
    /**
     * page never changes from 1 here, so each request asks for the first page of up to page_size
     * (100) managers.
     */
    private int page = 1;
    private int page_size = 100;
    /**
     * Page count worked out in initCommentView from the server total; nothing in this class reads
     * it.
     */
    private int page_net = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        tv_center_title.setText("权限管理");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        initCommentRecycleView();
    }

    @Event({R.id.ib_left, R.id.tv_set_info, R.id.tv_set_qx, R.id.tv_enter})
    private void getEvent(View vi) {
        switch (vi.getId()) {
            case R.id.ib_left:
                finish();
                break;
            case R.id.tv_enter:
                startActivity(new Intent(this, JGAddManagerActivity.class));
                break;
            case R.id.tv_set_info:
                startActivity(new Intent(this, JGSetInfoActivity.class));
                break;
            case R.id.tv_set_qx:
                startActivity(new Intent(this, JGSetInfoActivity.class));
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Emptying the list before every request keeps rows from an earlier load from being shown
        // twice once the new response is added.
        if (!ListUtils.isEmpty(list_comment)) {
            list_comment.clear();
        }
        initCommentListNet();
    }

    private void initCommentRecycleView() {
        commentAdapter = new JgSetQuanXianAdapter(this, list_comment);
        // The layout manager comes from HanMoUtils with false as its second argument.
        rv_newdetial_comment.setLayoutManager(HanMoUtils.getCantScrollLineManager(this, false));
        rv_newdetial_comment.setAdapter(commentAdapter);
        // Routes the adapter's delete taps to del in this activity.
        commentAdapter.setOnCommentClickListener(this);
    }


    private void initCommentListNet() {
        TrainingApi.getInstAnce().getJgManagerList(BASE_SESSION, BASE_ORGANID, page, page_size, new RequestCallBack<JGSetQuanXianBean>(JGSetQuanXianActivity.this) {
            @Override
            public void onSuccess(JGSetQuanXianBean result) {
                super.onSuccess(result);
                JGSetQuanXianBean.DataEnteny data = result.getData();
                if (data != null) {
                    initCommentView(data);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

    private void initCommentView(JGSetQuanXianBean.DataEnteny data) {
        int total = data.getTotal();
        // Ceiling division of total by page_size: a total of 250 gives (250 + 99) / 100 = 3 pages,
        // and a total of 0 gives 0.
        page_net = (total + page_size - 1) / page_size;
        // Because page is 1, this clears the list again just before the new rows are added, so the
        // list ends up holding only this response.
        if (page == 1) {
            list_comment.clear();
        }
        List<JGSetQuanXianBean.DataList> list = data.getDataList();
        if (!ListUtils.isEmpty(list)) {
            list_comment.addAll(list);
        }
        // An empty result hides the whole RecyclerView instead of showing an empty list.
        if (!ListUtils.isEmpty(list_comment)) {
            rv_newdetial_comment.setVisibility(View.VISIBLE);
        } else {
            rv_newdetial_comment.setVisibility(View.GONE);
        }

        commentAdapter.notifyDataSetChanged();
    }


    @Override
    public void del(int id) {
        // id is whatever the adapter passes for the tapped row. It is only sent after the user
        // confirms the dialog.
        dialog(JGSetQuanXianActivity.this, "您确定要免去该管理员职务吗？管理员被免职后，对应权限也将取消.", v -> {
            dialogCancel();
            delManager(id);
        });
    }

    private void delManager(int id) {
        TrainingApi.getInstAnce().delJGManager(BASE_SESSION, BASE_ORGANID, id, new RequestCallBack<DataBean>(this) {
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
                showSnackBar(result.getMessage());
                // Only on "200" is the list emptied and requested again. Other codes just show the
                // server message and leave the current rows in place.
                if (result.getStatusCode().equals("200")) {
                    if (!ListUtils.isEmpty(list_comment)) {
                        list_comment.clear();
                    }
                    initCommentListNet();
                }
            }
        });
    }
}
