/*
 * Shows a titled screen built on ToolBarActivity, whose two-argument setContentView sets the
 * layout, then binds the two row click handlers with ButterKnife.
 */
package com.ralrenia.app.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrenia.app.R;
import com.ralrenia.app.ui.base.ToolBarActivity;

public class MineExDescActivity extends ToolBarActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_exdesc, false);
        // Binding must follow setContentView so the clicked rows exist in the view tree.
        ButterKnife.bind(this);
        initHead();
    }

    private void initHead() {
        setTitle("我的展厅");
    }

    @OnClick(R.id.ll_view)
    void vip(View view) {

    }

    @OnClick(R.id.ll_ex)
    void ex(View view) {

    }
}
