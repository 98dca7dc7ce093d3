package com.ralrenia.app.ui.activity;

import android.os.Bundle;

import com.ralrenia.app.R;
import com.ralrenia.app.ui.base.ToolBarActivity;

/**
 * 积分说明: the help page behind the help button of YunQiaoBiActivity. It explains how 云桥积分 are
 * earned (daily sign-in, tasks) and spent (points shop, exchange); the text lives in its layout.
 */
public class YunQiaoBiHelpActivity extends ToolBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yunqiaobi_help, false);
        setTitle("积分说明");
    }
}
