/*
 * Form for the withdrawal bank card. onCreate fetches the saved card with getBankTixian and
 * pre-fills name, card number, bank and branch. Tapping tv_enter trims the four fields and checks
 * them in order. The first empty field stops with a snackbar; otherwise the values go into a
 * SetBankSendBean posted with setBankTixian. The server message is always shown, and the screen
 * closes only when statusCode is "200".
 */
package com.ralrenia.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.KeyBoardUtils;
import com.ralrenia.app.utils.StringUtils;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.BankInfoBean;
import com.telvalio.base.been.DataBean;
import com.telvalio.base.been.SetBankSendBean;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_set_banck)
public class SetBanckActivity extends BaseActivity {

    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;

    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;

    @ViewInject(R.id.et_name)
    private EditText et_name;

    @ViewInject(R.id.et_num)
    private EditText et_num;

    @ViewInject(R.id.et_kaihuhang)
    private EditText et_kaihuhang;

    @ViewInject(R.id.et_fenahng)
    private EditText et_fenahng;

    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);



        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        tv_center_title.setText("提现银行卡设置");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);

        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);

        getBankData();
    }


    private void getBankData() {
        // Unlike the list screen, no context is passed to RequestCallBack here.
        TrainingApi.getInstAnce().getBankTixian(BASE_SESSION, new RequestCallBack<BankInfoBean>() {
            @Override
            public void onSuccess(BankInfoBean result) {
                super.onSuccess(result);
                // With no saved card, the four fields stay empty for the user to fill in.
                if (result.getData() != null) {
                    SetBankSendBean data = result.getData();
                    et_name.setText(data.getName());
                    et_num.setText(data.getBankCardNumber());
                    et_kaihuhang.setText(data.getBankName());
                    et_fenahng.setText(data.getBankBranch());
                }

            }
        });
    }

    @ViewInject(R.id.tv_enter)
    private TextView tv_enter;

    @Event(value = {R.id.ib_left, R.id.tv_enter})
    private void getEvent(View v) {
        switch (v.getId()) {
            case R.id.ib_left:
                onBackPressed();
                break;

            case R.id.tv_enter:
                // Values are trimmed before checking, so input of only spaces counts as empty.
                String name = et_name.getText().toString().trim();
                String num = et_num.getText().toString().trim();
                String kaihuhang = et_kaihuhang.getText().toString().trim();
                String fenahng = et_fenahng.getText().toString().trim();


                // Checked in the order name, number, bank, branch; only the first missing field is
                // reported.
                if (StringUtils.isEmpty(name)) {
                    showSnackBar("请输入银行卡用户姓名");
                    return;
                }
                if (StringUtils.isEmpty(num)) {
                    showSnackBar("请输入银行卡号");
                    return;
                }
                if (StringUtils.isEmpty(kaihuhang)) {
                    showSnackBar("请输入银行卡开户行");
                    return;
                }
                if (StringUtils.isEmpty(fenahng)) {
                    showSnackBar("请输入开户行分行");
                    return;
                }
                enterData(name, num, kaihuhang, fenahng);
                break;
        }
    }

    private void enterData(String name, String num, String kaihuhang, String fenahng) {
        // SetBankSendBean is also the type returned for reading, so the four setters mirror the
        // getters used to pre-fill the form.
        SetBankSendBean bean = new SetBankSendBean();
        bean.setName(name);
        bean.setBankCardNumber(num);
        bean.setBankName(kaihuhang);
        bean.setBankBranch(fenahng);
        TrainingApi.getInstAnce().setBankTixian(BASE_SESSION, bean, new RequestCallBack<DataBean>() {
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
                // The server message is shown whatever the status code.
                showSnackBar(result.getMessage());
                // Status is compared as the string "200"; any other value keeps the form open for
                // correction.
                if (result.getStatusCode().equals("200")) {
                    onBackPressed();
                }
            }
        });
    }


    @Override
    public void onBackPressed() {
        KeyBoardUtils.hide(SetBanckActivity.this, et_name);

        finish();
    }
}
