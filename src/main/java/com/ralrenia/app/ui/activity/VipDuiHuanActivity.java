/*
 * Screen where a user redeems a card by entering its number and password; the redeem button is
 * enabled only while both fields hold exactly 8 characters. Each field's text watcher updates
 * isNum or isPwd and then calls initButton, which sets the enabled state and the background
 * together. Tapping the button runs enterData. It signs the trimmed number, the trimmed password
 * and a millisecond timestamp with an MD5 hash and sends them in a GiftCardBean; a "200" reply
 * closes the screen. The header's right-hand text opens DuiHuanMessageActivity.
 */
package com.ralrenia.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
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
import com.ralrenia.app.utils.MD5Utils;
import com.ralrenia.app.utils.StringUtils;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.DataBean;
import com.telvalio.base.been.GiftCardBean;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_vip_duihuan)
public class VipDuiHuanActivity extends BaseActivity{
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    @ViewInject(R.id.et_lipingka)
    private EditText et_lipingka;
    @ViewInject(R.id.et_lipingka_pwd)
    private EditText et_lipingka_pwd;
    @ViewInject(R.id.tv_base_right_text_white)
    private TextView tv_base_right_text_white;
    @ViewInject(R.id.tv_lingqu)
    private TextView tv_lingqu;

    /**
     * True while the card number field holds exactly 8 characters; together with isPwd it decides
     * whether the redeem button is enabled.
     */
    private boolean isNum = false;
    /**
     * Same rule as isNum, applied to the password field.
     */
    private boolean isPwd = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true,0.2f).init();

        tv_center_title.setText("兑换中心");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        tv_base_right_text_white.setVisibility(View.VISIBLE);
        tv_base_right_text_white.setText("兑换记录");
        ll_root.setPadding(0,BaseDate.getStatebarHeight(),0,0);

        initEdit();
        // Called once here so the button starts disabled with the e6e6e6 background, because both
        // flags begin false.
        initButton();
    }



    private void initEdit() {
        et_lipingka.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Length is checked on the raw text, before any trimming; for example " 1234567"
                // (a leading space plus 7 digits) passes here, but enterData later sends
                // "1234567".
                if(!StringUtils.isEmpty(s) && s.length()==8){
                    isNum=true;
                }else{
                    isNum=false;
                }
                // The button is re-checked after every change, so deleting one character from an
                // 8-character entry disables it at once.
                initButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_lipingka_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same 8-character rule as the card number field.
                if(!StringUtils.isEmpty(s) && s.length()==8){
                    isPwd=true;
                }else{
                    isPwd=false;
                }
                initButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Keeps the enabled state and the background in step: enabled with the dab866 shape only when
     * both fields are valid, otherwise disabled with the e6e6e6 shape.
     */
    private void initButton() {
        if(isNum && isPwd){
            tv_lingqu.setEnabled(true);
            tv_lingqu.setBackgroundResource(R.drawable.hm_shape_solide_circle_dab866);
        }else{
            tv_lingqu.setEnabled(false);
            tv_lingqu.setBackgroundResource(R.drawable.hm_shape_solide_circle_e6e6e6);
        }
    }

    @Event(value = {R.id.ib_left,R.id.tv_base_right_text_white,R.id.tv_lingqu})
    private void getEvent(View view){
        switch (view.getId()){
            case R.id.ib_left:
                // Back goes through BaseActivity.goBack with the password field passed along,
                // instead of calling finish directly.
                goBack(this,et_lipingka_pwd);
                break;
            case R.id.tv_base_right_text_white:
                startActivity(new Intent(this, DuiHuanMessageActivity.class));
                break;
            case R.id.tv_lingqu:
                enterData();
                break;
        }
    }

    /**
     * 请求数据
     */
    private void enterData() {
        String cardNo = et_lipingka.getText().toString().trim();
        String cardPwd = et_lipingka_pwd.getText().toString().trim();

        // The same timestamp goes into both the signed string and the request body, so both must
        // come from this single read.
        long currentTime=System.currentTimeMillis();
        // The signed string joins the fields in a fixed order: card_no, card_pwd, timeStamp, then
        // fk; changing the order or any value changes the hash.
        String path="card_no="+cardNo+"&card_pwd="+cardPwd+"&timeStamp="+currentTime+"&fk="+"YOUR_SIGN_KEY";
        // The bean carries the MD5 sign next to the raw fields; the fk part is used only inside
        // the hash and is not set on the bean.
        String sign = MD5Utils.Md5(path);


        GiftCardBean giftCard = new GiftCardBean();
        giftCard.setCard_no(cardNo);
        giftCard.setCard_pwd(cardPwd);
        giftCard.setSign(sign);
        giftCard.setTimeStamp(currentTime);
        TrainingApi.getInstAnce().getGiftCard(BASE_SESSION, giftCard, new RequestCallBack<DataBean>(this) {
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
                // The server message is shown for every reply, so replies other than "200" are
                // also reported through the snackbar.
                showSnackBar(result.getMessage());
                // Only status "200" leaves the screen; on any other code the entered values stay
                // in place for another try.
                if(result.getStatusCode().equals("200")){
                    goBack(VipDuiHuanActivity.this,et_lipingka_pwd);
                }
            }

        });
    }
}
