/*
 * Shows a message's name, time and body on a details screen, taking all three from string extras
 * of the launching intent. The layout comes from the class annotation, and xUtils injects the
 * views before onCreate uses them. The back button is the only click source and closes the screen.
 */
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
import com.ralrenia.app.view.advancedtextview.SelectableTextView;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_message_detail)
public class MessageDetailActivity extends BaseActivity {
    @ViewInject(R.id.tv_name)
    private TextView tv_name;
    @ViewInject(R.id.tv_jieshao)
    private SelectableTextView tv_jieshao;
    @ViewInject(R.id.tv_time)
    private TextView tv_time;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before the view fields are used, or they are still null.
        x.view().inject(this);

        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f).init();
        tv_center_title.setText("详情");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        // Top padding equal to the status bar height keeps the content below the immersive status
        // bar.
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        // Each extra is null when the caller did not put it.
        String tv_jieshao_detail = getIntent().getStringExtra("tv_jieshao_detail");
        String tv_name = getIntent().getStringExtra("tv_name");
        String tv_time = getIntent().getStringExtra("tv_time");
        // The locals shadow the view fields of the same names, so the fields need this.
        this.tv_time.setText(tv_time);
        this.tv_name.setText(tv_name);
        this.tv_jieshao.setText(tv_jieshao_detail);


    }


    @Event(value = R.id.ib_left)
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.ib_left:
                finish();
                break;

            default:
                break;
        }
    }
}
