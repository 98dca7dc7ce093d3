/*
 * Shows a read-only text page whose content comes entirely from intent extras. The integer extra
 * "flag" picks one of three layouts. The default shows the name above the text. Flag 1 hides the
 * name and uses a different page title. Flag 2 also hides the name, retitles the page, and reveals
 * a block with a title and an author line.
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

@ContentView(R.layout.activity_user_info_jieshao)
public class UserInfoJieShaoActivity extends BaseActivity {

    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;

    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;

    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.tv_jieshao)
    private SelectableTextView tv_jieshao;
    @ViewInject(R.id.tv_name)
    private TextView tv_name;

    @ViewInject(R.id.tv_title)
    private TextView tv_title;
    @ViewInject(R.id.tv_autoh)
    private TextView tv_autoh;

    @ViewInject(R.id.ll_yiping)
    private LinearLayout ll_yiping;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        tv_center_title.setText("详细介绍");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        // The text, name, flag, title and author all come from intent extras; nothing is loaded
        // from the network.
        String tv_jieshao_detail = getIntent().getStringExtra("tv_jieshao_detail");
        String tv_name_str = getIntent().getStringExtra("tv_name");
        // A missing flag is read as 0, which keeps the default layout with the name visible.
        int  flag = getIntent().getIntExtra("flag",0);
        // The name is set before the flag check, even for flags 1 and 2, which hide it afterwards.
        tv_name.setText(tv_name_str);
        if(flag == 1){
            tv_name.setVisibility(View.GONE);
            tv_center_title.setText("展览介绍");
        }else if(flag == 2){
            // Only flag 2 reveals ll_yiping and fills it from the "title" and "zuozhe" extras. A
            // missing author extra is shown as the label followed by "null", because Java string
            // concatenation turns a null reference into the text "null".
            ll_yiping.setVisibility(View.VISIBLE);
            tv_center_title.setText("详情");
            tv_name.setVisibility(View.GONE);
            String zuozhe = getIntent().getStringExtra("zuozhe");
            String title = getIntent().getStringExtra("title");
            tv_title.setText(title);
            tv_autoh.setText("作者："+zuozhe);
        }
        // The main text is set the same way in all three variants.
        tv_jieshao.setText(tv_jieshao_detail);
    }


    @Event(value = {R.id.ib_left})
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.ib_left:
                finish();
                break;

        }

    }

}
