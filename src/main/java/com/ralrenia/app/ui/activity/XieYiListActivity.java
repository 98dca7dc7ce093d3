/*
 * Shows the agreements already signed for the BASE_SESSION user. onCreate sets up the title bar
 * and immediately requests the list. The response either fills the RecyclerView through
 * XieYiListAdapter or reveals the empty-state layout.
 */
package com.ralrenia.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.adapter.XieYiListAdapter;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.ListUtils;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.XieYiListBean;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_xy_list)
public class XieYiListActivity extends BaseActivity {
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.rv_xy)
    private RecyclerView rv_xy;
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    @ViewInject(R.id.rl_base_comment_null)
    private RelativeLayout rl_base_comment_null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(XieYiListActivity.this)
                .statusBarDarkFont(true, 0.2f)
                .init();
        tv_center_title.setText("查看已签订协议");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        getXYList();
    }

    private void getXYList() {
        // Only onSuccess is overridden, so failures go to RequestCallBack's own handling. When
        // getData() is null, neither the list nor the empty view is changed.
        TrainingApi.getInstAnce().getXiYeList(BASE_SESSION, new RequestCallBack<XieYiListBean>() {
            @Override
            public void onSuccess(XieYiListBean response) {
                super.onSuccess(response);
                if (response.getData() != null) {
                    List<XieYiListBean.DataList> dataList = response.getData().getDataList();
                    // The layout manager and adapter are set only when the list has items. An
                    // empty list shows rl_base_comment_null instead.
                    if (!ListUtils.isEmpty(dataList)) {
                        XieYiListAdapter adapter = new XieYiListAdapter(XieYiListActivity.this, dataList);
                        rv_xy.setLayoutManager(HanMoUtils.getCantScrollLineManager(XieYiListActivity.this, true));
                        rv_xy.setAdapter(adapter);
                    } else {
                        rl_base_comment_null.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Event(value = {R.id.ib_left})
    private void getEvent(View v) {
        switch (v.getId()) {
            case R.id.ib_left:
                finish();
                break;
        }
    }
}
