package com.ralrenia.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.adapter.TiXianOrderListAdapter;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.ListUtils;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.TiXianOrderListBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_yqh_tixian_order)
public class TiXianOrderActivity extends BaseActivity {
    @ViewInject(R.id.rv_menu1)
    private RecyclerView rv_menu1;

    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;

    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;

    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;

    private List<TiXianOrderListBean.DataList> dataList = new ArrayList<>();

    private TiXianOrderListAdapter tiXianListAdapter;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @ViewInject fields, so it must run before any of them is used below.
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();

        tv_center_title.setText("提现订单查询");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        // Top padding equal to the status bar height keeps the content below the immersive status
        // bar.
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);



    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the withdrawal orders are fetched again each
        // time.
        getMingXiList();
    }

    private void getMingXiList() {
        // Emptied in place before the request, so the adapter already showing this list loses its
        // old rows; on success the field is replaced by the server's list.
        if(!ListUtils.isEmpty(dataList)){
            dataList.clear();
        }

        TrainingApi.getInstAnce().getTixianOrderList(BASE_SESSION, new RequestCallBack<TiXianOrderListBean>() {
            @Override
            public void onSuccess(TiXianOrderListBean result) {
                super.onSuccess(result);
                // With no data in the response, no new adapter is set and the cleared list stays.
                if(result.getData() != null){
                    dataList = result.getData().getDataList();
                    initRecyView();
                }
            }
        });

    }

    private void initRecyView() {
         // A new adapter is built on every successful load, bound to the list just received.
         tiXianListAdapter = new TiXianOrderListAdapter(this,dataList);
         rv_menu1.setLayoutManager(HanMoUtils.getCantScrollLineManager(this,false));
         rv_menu1.setAdapter(tiXianListAdapter);
         rv_menu1.setFocusableInTouchMode(false);
    }




    @Event({R.id.ib_left})
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.ib_left: {
                finish();
            }
            break;

        }
    }




}
