/*
 * Collects a phone number, looks up that member in the current organization and, after a
 * confirmation dialog, invites them as a manager. The intent selects the mode: with no extra it
 * adds a manager, "replyId" replaces an ordinary manager with that id, and "codeU" replaces the
 * senior manager using the code issued by JGChangeManagerActivity. Control runs from getEvent
 * validation to getMemberInfo, showEnter and then yaoQingJoinJG. replaceId, codeU and tishi, set
 * in onCreate, decide the dialog text and which request is sent.
 */
package com.ralrenia.app.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.ralrenia.app.view.DialogUtil;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.DataBean;
import com.telvalio.base.been.JGMemberPhoneBean;
import com.telvalio.base.been.YaoQingChangeManagerBean;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_jg_add_manager)
public class JGAddManagerActivity extends BaseActivity {
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    @ViewInject(R.id.et_text)
    private EditText et_text;
    @ViewInject(R.id.cb_sel_xy)
    private CheckBox cb_sel_xy;
    @ViewInject(R.id.ll_gaoji)
    private LinearLayout ll_gaoji;

    /**
     * 0 means no replacement, and only a non-zero value is sent as replaceId. getIntExtra also
     * yields 0 when the extra holds 0.
     */
    private int replaceId=0;
    /**
     * Empty selects yaoQingChangeManager; a non-empty value selects changeJGTopManager and is sent
     * as U.
     */
    private String codeU="";
    /**
     * Closing line of the confirmation dialog; the codeU mode overwrites it with the
     * senior-manager wording.
     */
    private String tishi="您确定要将该用户更改为管理员吗？确定后当前用户设置为新的管理员，" +
            "但新管理默认无任何权限。";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        tv_center_title.setText("添加管理员");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        tishi="您确定要将该用户更改为管理员吗？确定后当前用户设置为新的管理员，" +
                "但新管理默认无任何权限。";
        Intent intent=getIntent();
        // The replyId and codeU checks are independent. If both extras are present, the codeU
        // block runs second, so its title, hint and text win. yaoQingJoinJG still sends the
        // non-zero replaceId on the senior path.
        if(intent.hasExtra("replyId")){
            replaceId=intent.getIntExtra("replyId",0);
            tv_center_title.setText("更换普通管理员");
            et_text.setHint("请输入您要更换管理员手机号");
        }
        if(intent.hasExtra("codeU")){
            codeU=intent.getStringExtra("codeU");
            tv_center_title.setText("更换高级管理员");
            ll_gaoji.setVisibility(View.VISIBLE);
            et_text.setHint("请输入您要更换的高级管理员手机号");
            tishi="您确定要将该用户更改为高级管理员吗？确定后该用户将收到消息通知，" +
                    "待用户确认并同意后，将成为机构高级管理员。";
        }
    }

    @Event({R.id.ib_left,R.id.tv_set_qx,R.id.tv_enter})
    private void getEvent(View v){
        switch (v.getId()){
            case R.id.ib_left:
                finish();
                break;
            case R.id.tv_enter:
                KeyBoardUtils.hide(this,et_text);
                // Checks run in order: empty number, format via StringUtils.isPhoneNumber, then
                // the agreement checkbox. The first failure shows its message and stops before any
                // request is sent.
                String phone=et_text.getText().toString().trim();
                if(StringUtils.isEmpty(phone)){
                    showSnackBar("请输入手机号");
                    return;
                }
                if(!StringUtils.isPhoneNumber(phone)){
                    showSnackBar("请输入正确的手机号");
                    return;
                }
                if(!cb_sel_xy.isChecked()){
                    showSnackBar("请阅读并同意《示例平台机构服务协议》");
                    return;
                }
                getMemberInfo(phone);
                break;
            case R.id.tv_set_qx:
                // Opens the organization service agreement page in WebActivity; the checkbox above
                // only records that the user agreed.
                startActivity(new Intent(this, WebActivity.class)
                        .putExtra("title","机构服务协议")
                        .putExtra("url","https://m.app.example/orgagreement"));
                break;
        }
    }

    private void getMemberInfo(String phoneStr){
        TrainingApi.getInstAnce().getMemberPhone(BASE_SESSION,BASE_ORGANID,phoneStr,
                new RequestCallBack<JGMemberPhoneBean>(JGAddManagerActivity.this){
                    @Override
                    public void onSuccess(JGMemberPhoneBean result) {
                        super.onSuccess(result);
                        if(result.getData()!=null){
                            JGMemberPhoneBean.DataEnteny data=result.getData();
                            // userType 0 means not registered. The artist label is used for type
                            // 2, or for any type when getIsOrganArtist is 1; it is checked before
                            // type 4, so a flagged type 4 user still shows as an artist. Any other
                            // type shows nothing.
                            int userType=data.getUserType();
                            if(userType==0){
                                showSnackBar("该用户未注册");
                            }else {
                                if(userType==2||data.getIsOrganArtist()==1){//艺术家用户
                                    showEnter(data.getName(),data.getPhone(),"艺术家用户");
                                }else if(userType==4){//普通用户
                                    showEnter(data.getName(),data.getPhone(),"普通用户");
                                }
                            }
                        }else {
                            // Without data, the server message is shown only when the status is
                            // not "200".
                            if(!result.getStatusCode().equals("200"))
                                showSnackBar(result.getMessage());
                        }
                    }
                }
        );
    }

    //显示邀请确认dialog
    private void showEnter(String name, final String phone, String shenfen) {
        // The dialog is built from a custom layout, and its tv_sj_ysj line is hidden here.
        View layout = View.inflate(this, R.layout.dialog_custom_jg_yaoqingw, null);
        final Dialog dialog = DialogUtil.getInstance().setDialogStyle(layout, this);
        dialog.show();
        Button posi = (Button) layout
                .findViewById(R.id.btn_dialog_positive);
        Button nega = (Button) layout
                .findViewById(R.id.btn_dialog_negative);
        TextView sjysj=(TextView)layout.findViewById(R.id.tv_sj_ysj);
        TextView dialog_message=(TextView)layout.findViewById(R.id.tv_dialog_message);
        sjysj.setVisibility(View.GONE);
        // Both branches build the same text: name, phone, identity label and the mode's tishi
        // line.
        if(shenfen.equals("普通用户")){
            dialog_message.setText("姓名："+name+"\n手机号："+phone+"\n身份："+
                    shenfen+"\n"+tishi);
        }else {
            dialog_message.setText("姓名："+name+"\n手机号："+phone+"\n身份："+
                    shenfen+"\n"+tishi);
        }
        // The button with id btn_dialog_positive only closes the dialog.
        posi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        // The button with id btn_dialog_negative closes the dialog and then sends the invitation
        // for this phone.
        nega.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                yaoQingJoinJG(phone);
            }
        });
        // Made non-cancelable, so the back key cannot dismiss it; only the two buttons close it.
        dialog.setCancelable(false);//不可取消
    }

    private void yaoQingJoinJG(String phone){
        YaoQingChangeManagerBean bean=new YaoQingChangeManagerBean();
        bean.setPhone(phone);
        if(replaceId!=0)
            bean.setReplaceId(""+replaceId);
        // On this path the server message is always shown, and the screen closes only on status
        // "200".
        if(StringUtils.isEmpty(codeU)) {
            TrainingApi.getInstAnce().yaoQingChangeManager(BASE_SESSION, BASE_ORGANID,bean,
                    new RequestCallBack<DataBean>(JGAddManagerActivity.this) {
                        @Override
                        public void onSuccess(DataBean result) {
                            super.onSuccess(result);
                            showSnackBar(result.getMessage());
                            if(result.getStatusCode().equals("200"))
                                finish();
                        }
                    }
            );
        }else {
            // On success the senior path also closes JGChangeManagerActivity. That screen is still
            // open behind this one, so the user returns past the code check.
            bean.setU(codeU);
            TrainingApi.getInstAnce().changeJGTopManager(BASE_SESSION, BASE_ORGANID,bean,
                    new RequestCallBack<DataBean>(JGAddManagerActivity.this) {
                        @Override
                        public void onSuccess(DataBean result) {
                            super.onSuccess(result);
                            showSnackBar(result.getMessage());
                            if(result.getStatusCode().equals("200")){
                                finish();
                                AppManagerUtil.getAppManager().finishActivity(JGChangeManagerActivity.class);
                            }
                        }
                    }
            );
        }
    }
}
