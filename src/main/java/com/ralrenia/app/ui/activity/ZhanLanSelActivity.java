/*
 * Reads the isJG boolean extra (false if absent), forwards it to AddMyZhanLanActivity and finishes
 * during onCreate. The click handler covers three actions. Tapping the agreement text toggles the
 * checkbox. The rules link opens a web page. The continue button picks mode 1 or 2 from the team
 * radio button and opens AddMyZhanLanActivity with mode and isJG, but only when the agreement box
 * is checked.
 */
package com.ralrenia.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.BaseActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_sel_zhanlan)
public class ZhanLanSelActivity extends BaseActivity {

    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    @ViewInject(R.id.rb_perzl)
    private RadioButton rb_perzl;
    @ViewInject(R.id.rb_teamzl)
    private RadioButton rb_teamzl;
    @ViewInject(R.id.rb_zlyg)
    private RadioButton rb_zlyg;
    @ViewInject(R.id.rb_zszl)
    private RadioButton rb_zszl;

    @ViewInject(R.id.cb_agree)
    private CheckBox cb_agree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        tv_center_title.setText("展览选择");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        boolean isJG = this.getIntent().getBooleanExtra("isJG", false);
        // Starting the next screen and calling finish inside onCreate keeps this activity off the
        // back stack, so Back from AddMyZhanLanActivity does not return here.
        startActivity(new Intent(this, AddMyZhanLanActivity.class).putExtra("isJG", isJG));
        finish();
    }

    @Event(value = {R.id.ib_left, R.id.tv_yzm, R.id.tv_game_xuzhi, R.id.tv_agree}, type = View.OnClickListener.class)
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.tv_agree:
                //是否阅读
                cb_agree.setChecked(!cb_agree.isChecked());
                break;
            case R.id.tv_game_xuzhi:
                //规范
                startActivity(new Intent(this, WebActivity.class)
                        .putExtra("title", "作品集、展览服务使用规范")
                        .putExtra("url", "https://m.artportal.example/exhibitions/online/usenormal"));
                break;
            case R.id.tv_yzm:
                // Mode defaults to 1; only a checked rb_teamzl changes it to 2, and the other
                // radio buttons leave it at 1.
                int mode = 1;
                if (rb_teamzl.isChecked()) {
                    mode = 2; //团队作品集
                }

                if (!cb_agree.isChecked()) {
                    showSnackBar("请阅读并同意《作品集、展览使用规范》");
                } else {
                    // Reads isJG again from the launching intent, so this path forwards the same
                    // value as onCreate does.
                    boolean isJG = this.getIntent().getBooleanExtra("isJG", false);
                    startActivity(new Intent(this, AddMyZhanLanActivity.class).putExtra("mode", mode).putExtra("isJG", isJG));
                }
                break;
            case R.id.ib_left:
                finish();
                break;

        }
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }
}
