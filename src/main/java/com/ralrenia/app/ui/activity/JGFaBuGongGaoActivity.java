/*
 * Composes an announcement and either submits it for publishing or saves it as a draft. The screen
 * creates a new announcement, or edits an existing one when the intent carries "dataId", in which
 * case the fields and checkboxes are prefilled from the extras. Each text field gets a counter
 * watcher that cuts input at its limit, and the checkboxes keep isInside and isAuthorization up to
 * date. Both buttons check the title and body, set verifyStatus, and call fabu. fabu builds the
 * request bean and sends either a create or an update request depending on dataId.
 */
package com.ralrenia.app.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.AppManagerUtil;
import com.ralrenia.app.utils.KeyBoardUtils;
import com.ralrenia.app.utils.StringUtils;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.DataBean;
import com.telvalio.base.been.JGGongGaoFaBuBean;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_jg_fabu_gonggao)
public class JGFaBuGongGaoActivity extends BaseActivity {
    @ViewInject(R.id.ib_left)private ImageButton ib_left;
    @ViewInject(R.id.tv_center_title)private TextView tv_center_title;

    @ViewInject(R.id.ll_root)private LinearLayout ll_root;
    @ViewInject(R.id.et_text)private EditText et_text;
    @ViewInject(R.id.et_text_zw)private EditText et_text_zw;
    @ViewInject(R.id.tv_text_size)private TextView tv_text_size;
    @ViewInject(R.id.tv_text_size_zw)private TextView tv_text_size_zw;
    @ViewInject(R.id.ll_chi)private LinearLayout ll_chi;

    @ViewInject(R.id.cb_chi)private CheckBox cb_chi;
    @ViewInject(R.id.cb_wai)private CheckBox cb_wai;
    @ViewInject(R.id.tv_enter)private TextView tv_enter;

    /**
     * 0 means a new announcement; any other value is the id of the announcement being edited and
     * selects the update request.
     */
    private int dataId = 0;
    /**
     * Set to 4 by the draft button and to 2 by the publish button before each send.
     */
    private int verifyStatus = 2;
    /**
     * 0 while cb_wai is checked and 1 otherwise; while it is not 0, ll_chi is hidden.
     */
    private int isInside = 0;
    /**
     * 1 while cb_chi is checked, 0 otherwise.
     */
    private int isAuthorization = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true,0.2f).init();
        tv_center_title.setText("发布公告");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        ll_root.setPadding(0,BaseDate.getStatebarHeight(),0,0);
        // Title is limited to 30 characters and body to 2000, each with its own counter.
        initEdit(et_text,30,tv_text_size);
        initEdit(et_text_zw,2000,tv_text_size_zw);
        if (getIntent().hasExtra("dataId")){
            isInside = getIntent().getIntExtra("isInside",0);
            isAuthorization = getIntent().getIntExtra("isAuthorization",1);
            dataId = getIntent().getIntExtra("dataId",0);
            String content = getIntent().getStringExtra("content");
            String title = getIntent().getStringExtra("title");
            et_text_zw.setText(content);
            et_text.setText(title);
            // Boxes are set from the extras before initCheck attaches the listeners, so prefilling
            // does not run them; the fields were already read from the same extras.
            cb_wai.setChecked(isInside == 0);
            cb_chi.setChecked(isAuthorization == 1);
            if (isInside!=0){
                ll_chi.setVisibility(View.GONE);
            }
        }
        initCheck();
    }

    private void initCheck() {
        cb_wai.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    isInside = 0;
                    ll_chi.setVisibility(View.VISIBLE);
                } else {
                    isInside = 1;
                    ll_chi.setVisibility(View.GONE);
                }
            }
        });
        cb_chi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    isAuthorization = 1;
                } else {
                    isAuthorization = 0;
                }
            }
        });
    }

    /**
     * Adds a watcher that shows "length/limit" in textView and cuts the text back to limit i.
     */
    private void initEdit(EditText editText, int i,TextView textView) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Editable editable = editText.getText();
                int len = editable.length();
                textView.setText(len+"/"+i);
                // For example, with limit 30, pasting text that makes 35 characters shows 30/30,
                // keeps the first 30 characters and moves a cursor that was at 35 back to 30.
                // setText runs this watcher again, but then the length is 30, which is not over
                // the limit, so the text is not cut a second time.
                if (len > i) {
                    textView.setText(i+"/"+i);
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    //截取新字符串
                    String newStr = str.substring(0, i);
                    editText.setText(newStr);
                    editable = editText.getText();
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
            public void afterTextChanged(Editable s) {
            }
        });
    }


    @Event(value = {R.id.ib_left,R.id.tv_caogao,R.id.tv_enter})
    private void getEvent(View v){
        switch (v.getId()){
            case R.id.ib_left:
                finish();
                break;
            // The draft path saves without a confirmation dialog; the publish path below asks for
            // confirmation first.
            case R.id.tv_caogao:
                String title = et_text.getText().toString().trim();
                String content = et_text_zw.getText().toString().trim();
                verifyStatus = 4;
                KeyBoardUtils.hide(this, et_text);
                // Title and body are checked after trimming, so text made only of spaces counts as
                // empty and nothing is sent.
                if(StringUtils.isEmpty(title)){
                    showSnackBar("请填写公告标题");
                    return;
                }
                if(StringUtils.isEmpty(content)){
                    showSnackBar("请填写公告正文");
                    return;
                }
                fabu();
                break;
            case R.id.tv_enter:
                String title1 = et_text.getText().toString().trim();
                String content1 = et_text_zw.getText().toString().trim();
                verifyStatus = 2;
                KeyBoardUtils.hide(this, et_text);
                if(StringUtils.isEmpty(title1)){
                    showSnackBar("请填写公告标题");
                    return;
                }
                if(StringUtils.isEmpty(content1)){
                    showSnackBar("请填写公告正文");
                    return;
                }
                // The confirm action closes the dialog before sending.
                dialog(this,"您确定发布吗？",(view)->{dialogCancel();fabu();});
                break;
        }
    }

    /**
     * Reads the trimmed text again at send time, together with the current status and checkbox
     * values. In both branches the server message is shown, and the screen closes only on code
     * "200".
     */
    private void fabu() {
        JGGongGaoFaBuBean bean = new JGGongGaoFaBuBean();
        bean.setContent(et_text_zw.getText().toString().trim());
        bean.setTitle(et_text.getText().toString().trim());
        bean.setVerifyStatus(verifyStatus);
        bean.setIsInside(isInside);
        bean.setIsAuthorization(isAuthorization);
        if (dataId==0) {
            TrainingApi.getInstAnce().JGFaBuGongGao(BASE_SESSION, BASE_ORGANID, bean, new RequestCallBack<DataBean>(this) {

                @Override
                public void onSuccess(DataBean dataBean) {
                    super.onSuccess(dataBean);
                    showSnackBar(dataBean.getMessage());
                    if (dataBean.getStatusCode().equals("200")) {
                        finish();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                }
            });
        } else {
            // The update request carries the id of the announcement being edited.
            bean.setId(dataId);
            TrainingApi.getInstAnce().JGUpdateGongGao(BASE_SESSION, BASE_ORGANID, bean, new RequestCallBack<DataBean>(this) {

                @Override
                public void onSuccess(DataBean dataBean) {
                    super.onSuccess(dataBean);
                    showSnackBar(dataBean.getMessage());
                    if (dataBean.getStatusCode().equals("200")) {
                        // On a successful update, any open JGGongGaoDetailActivity is finished
                        // along with this screen.
                        AppManagerUtil.getAppManager().finishActivity(JGGongGaoDetailActivity.class);
                        finish();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                }
            });
        }
    }

}
