/*
 * Lets the user write a text review for one order and submit it. onCreate reads the order number,
 * image path, name and description from the launching intent, shows them, and attaches a watcher
 * that keeps the input at 100 characters with a live counter. Clicks on the back button and the
 * submit view both go to getEvent. Submitting calls pingLun, which rejects blank text and
 * otherwise sends the trimmed text with order_no through TrainingApi, showing the server message
 * and closing on success.
 */
package com.ralrenia.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.PixelUtils;
import com.ralrenia.app.utils.StringUtils;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.DataBean;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_order_pinglun)
public class OrderPingLunActivity  extends BaseActivity {
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;

    @ViewInject(R.id.iv_image)
    private ImageView iv_image;
    @ViewInject(R.id.tv_name)
    private TextView tv_name;
    @ViewInject(R.id.tv_des)
    private TextView tv_des;
    @ViewInject(R.id.et_text)
    private EditText et_text;
    @ViewInject(R.id.tv_text_size)
    private TextView tv_text_size;
    private int maxLen = 100;
    private String order_no = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @ViewInject fields; every view access below depends on this having run.
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true,(float)0.2).init();

        tv_center_title.setText("评论");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        // Shifts the content down by the status bar height to leave room for the immersive status
        // bar set up above.
        ll_root.setPadding(0, BaseDate.getStatebarHeight(),0,0);

        Intent intent = this.getIntent();
        // Becomes null when the intent lacks this extra, replacing the empty default, and is
        // passed to orderPinLun unchanged.
        order_no = intent.getStringExtra("order_no");
        String image_path = intent.getStringExtra("image_path");
        String name = intent.getStringExtra("name");
        String des = intent.getStringExtra("des");

        tv_name.setText(name);
        tv_des.setText(des);

        // Converts the 107x60 dp thumbnail size to pixels for the Glide load.
        int width = PixelUtils.dip2px(this,107);
        int height = PixelUtils.dip2px(this,60);
        GlideUtils.horizontal_game(this,image_path,iv_image,width,height);

        et_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Reads the whole current text from the field, so the count is the total length,
                // not just the inserted run.
                Editable editable = et_text.getText();
                int len = editable.length();
                // The "/100" suffix is literal, so it only agrees with maxLen while maxLen is 100.
                tv_text_size.setText(len + "/100");
                // Example: pasting 105 characters gives len 105, so the text is cut to its first
                // 100 and a cursor at 105 is clamped to 100. The setText call fires this listener
                // again with length 100, which skips this branch and ends the chain.
                if (len > maxLen) {
                    tv_text_size.setText(maxLen + "/100");
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    //截取新字符串
                    String newStr = str.substring(0, maxLen);
                    et_text.setText(newStr);
                    editable = et_text.getText();

                    //新字符串的长度
                    int newLen = editable.length();
                    //旧光标位置超过字符串长度
                    if (selEndIndex > newLen) {
                        selEndIndex = editable.length();
                    }
                    //设置新光标所在的位置
                    Selection.setSelection(editable, selEndIndex);

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }
    /**
     * xUtils routes clicks on both listed views to this method, which tells them apart by view id.
     */
    @Event(value = {R.id.ib_left,R.id.tv_enter_group},type = View.OnClickListener.class)
    private void getEvent(View view){
        switch (view.getId()){
            case R.id.ib_left:
                this.finish();
                break;

            case R.id.tv_enter_group:
               pingLun();
                break;
        }
    }

    private void pingLun(){
        // Trimming turns whitespace-only input into an empty string, so it is rejected below and
        // no request is sent.
        String trim = et_text.getText().toString().trim();
        if (StringUtils.isEmpty(trim)){
            showSnackBar("您还没有输入内容~");
            return;
        }
        // Sends the session held by the base activity, the order number and the trimmed text.
        TrainingApi.getInstAnce().orderPinLun(BASE_SESSION, order_no, trim, new RequestCallBack<DataBean>() {
            // Only success is handled here, so a failed request leaves the screen open with the
            // typed text intact.
            @Override
            public void onSuccess(final DataBean result) {
                super.onSuccess(result);
                showSnackBar(result.getMessage());
                OrderPingLunActivity.this.finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
