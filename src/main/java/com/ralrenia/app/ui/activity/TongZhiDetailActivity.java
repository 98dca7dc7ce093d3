package com.ralrenia.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.BaseActivity;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.DataBean;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_tongzhi_detail)
public class TongZhiDetailActivity extends BaseActivity {
    @ViewInject(R.id.tv_name)
    private TextView tv_name;
    @ViewInject(R.id.tv_time)
    private TextView tv_time;
    @ViewInject(R.id.tv_chuli)
    private TextView tv_chuli;
    @ViewInject(R.id.tv_expireTime)
    private TextView tv_expireTime;
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    @ViewInject(R.id.ll_weichuli)
    private LinearLayout ll_weichuli;


    private String tongZhiId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true,  0.2f).init();


        tv_center_title.setText("详情");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        ll_root.setPadding(0,BaseDate.getStatebarHeight(),0,0);

        String content = getIntent().getStringExtra("content");
        String dateline = getIntent().getStringExtra("dateline");
        tongZhiId = getIntent().getStringExtra("id");
        // A missing status defaults to 1, so the item is treated as pending; a missing expireTime
        // defaults to 1 hour.
        int status = getIntent().getIntExtra("status",1);
        int expireTime = getIntent().getIntExtra("expireTime",1);

        tv_time.setText(dateline);
        tv_name.setText(content);
        // Status 1 shows the validity hours and the action row. 2, 3 and 4 show a result label.
        // Any other value shows tv_chuli with whatever text the layout gives it.
        if(status == 1){
            // For example, expireTime 24 gives "有效时间24小时".
            tv_expireTime.setText("有效时间"+expireTime+"小时");
            ll_weichuli.setVisibility(View.VISIBLE);
            tv_expireTime.setVisibility(View.VISIBLE);
        }else{
            tv_expireTime.setVisibility(View.GONE);
            tv_chuli.setVisibility(View.VISIBLE);
            if(status == 2){
                tv_chuli.setText("已同意");
            }else if(status == 4){
                tv_chuli.setText("已失效");
            }else if(status == 3){
                tv_chuli.setText("已拒绝");
            }
        }


    }

    @Event({R.id.ib_left,R.id.tv_agree,R.id.tv_jujue})
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.ib_left: {
                finish();
            }
            break;
            case R.id.tv_agree: {
                // Agree sends 1 and reject sends 0. These codes differ from the display status
                // values used in onCreate.
                setChuLiResult(1);
            }
            break;
            case R.id.tv_jujue: {
                setChuLiResult(0);
            }
            break;

        }
    }



    private void setChuLiResult(int status) {
        TrainingApi.getInstAnce().setTongZhiResult(BASE_SESSION,tongZhiId,status, new RequestCallBack<DataBean>() {
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
                showSnackBar(result.getMessage());
                // The server message is shown whatever the result; the screen closes only on
                // status code "200".
                if(result.getStatusCode().equals("200")){
                    finish();
                }
            }
        });
    }

}
