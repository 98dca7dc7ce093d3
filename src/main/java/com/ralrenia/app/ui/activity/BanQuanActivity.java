package com.ralrenia.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrenia.app.R;
import com.ralrenia.app.ui.base.ToolBarActivity;

/**
 * 版权声明
 */
public class BanQuanActivity extends ToolBarActivity {

    @BindView(R.id.tv_text_version)
    TextView tv_text_version;
    @BindView(R.id.tv_text)
    TextView tv_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before ButterKnife.bind, which needs the views to exist.
        setContentView(R.layout.activity_banquan, false);
        ButterKnife.bind(this);
        initHead();
    }

    private void initHead() {
        setTitle("版权声明");
        tv_text_version.setText("当前版本V3.7.0");
    }

    //拨打电话
    @OnClick(R.id.tv_call)
    void callPho(View view) {
        testCallPhone();
    }

    //发送邮箱
    @OnClick(R.id.tv_email)
    void sendEmail(View view) {
        // Passes the fixed contact address to the inherited sendEmail(String); this View-taking
        // method is a separate overload.
        sendEmail("contact@mail.example");
    }

}
