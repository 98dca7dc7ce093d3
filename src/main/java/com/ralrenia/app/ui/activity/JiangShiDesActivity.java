/*
 * Lets the user edit one description text, loaded from the server at start and sent back on
 * confirm. onCreate sets up the header, installs a length-capping watcher on the edit field, and
 * then requests the current description. The reply fills the field through that same watcher. The
 * confirm handler trims the text, rejects blanks and posts it. The screen closes only when the
 * reply status code is "200".
 */
package com.ralrenia.app.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.StringUtils;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.DataBean;
import com.telvalio.base.been.JiangShiInfoBean;
import com.telvalio.base.been.UpJiangShiBean;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_js_des)
public class JiangShiDesActivity extends BaseActivity {
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.tv_text_size)
    private TextView tv_text_size;
    @ViewInject(R.id.et_text)
    private EditText et_text;
    /**
     * Character cap for the edit field, used both for the "len/maxLen" counter label and as the
     * cut point in onTextChanged.
     */
    private int maxLen = 100;
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();

        tv_center_title.setText("编辑讲师介绍");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        // Pushes the content down by the status bar height that BaseDate reports.
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        // The watcher is installed before the request, so text set later by the getDetail callback
        // also updates the counter and is capped.
        initEditJieShao();
        getDetail();
    }


    private void getDetail() {
        TrainingApi.getInstAnce().getJiangShiDeital(BASE_SESSION, new RequestCallBack<JiangShiInfoBean>() {
            @Override
            public void onSuccess(JiangShiInfoBean result) {
                super.onSuccess(result);
                // A reply without data leaves the field as it is.
                if (result.getData() != null) {
                    JiangShiInfoBean.DataEntity d = result.getData();
                    et_text.setText(d.getDescription());
                }
            }
        });
    }


    private void initEditJieShao() {
        et_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the view's own Editable, which here holds the same content as s.
                Editable editable = et_text.getText();
                int len = editable.length();
                tv_text_size.setText(len + "/" + maxLen);
                // Example: pasting until the length is 105 sets the counter to "100/100" and cuts
                // the text to its first 100 characters.
                if (len > maxLen) {
                    tv_text_size.setText(maxLen + "/" + maxLen);
                    // The cursor end is saved first because setText replaces the text and moves
                    // the cursor.
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    //截取新字符串
                    String newStr = str.substring(0, maxLen);
                    // This setText re-enters the watcher with length 100, which fails the check,
                    // so the nesting stops after one level.
                    et_text.setText(newStr);
                    editable = et_text.getText();

                    //新字符串的长度
                    int newLen = editable.length();
                    //旧光标位置超过字符串长度
                    if (selEndIndex > newLen) {
                        // Example: a cursor at 105 after the paste is clamped to the new length of
                        // 100, while a cursor at 40 stays at 40.
                        selEndIndex = editable.length();
                    }
                    //设置新光标所在的位置
                    Selection.setSelection(editable, selEndIndex);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Event({R.id.ib_left, R.id.tv_enter})
    private void getEvent(View view) {
        int id = view.getId();
        if (id == R.id.ib_left) {
            finish();
        } else if (id == R.id.tv_enter) {
            // Trimming means text made only of whitespace counts as empty and is rejected.
            String jieshao = et_text.getText().toString().trim();
            if (StringUtils.isEmpty(jieshao)) {
                showSnackBar("请填写介绍");
                return;
            }
            updateDetail(jieshao);
        }
    }

    private void updateDetail(String jieshao) {
        UpJiangShiBean bean = new UpJiangShiBean();
        bean.setDescription(jieshao);
        TrainingApi.getInstAnce().updateJSDetail(BASE_SESSION, bean, new RequestCallBack<DataBean>() {
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
                showSnackBar(result.getMessage());
                // The server message is shown for every reply. Only status "200" closes the
                // screen, so on any other status the user stays and can resend.
                if (result.getStatusCode().equals("200")) {
                    finish();
                }
            }
        });
    }

}
