/*
 * Invites a user to join the current organization, in two steps on one form. First a phone number
 * is checked for being empty and having a valid format, then sent to checkRole, which asks the
 * server what kind of user owns it. Known artists and ordinary users go straight to a confirm
 * dialog. For an unknown number the form switches to a name field, and a second tap on tv_yaoqing
 * opens the confirm dialog for an unregistered user. Confirming calls yaoQingJoinJG, which sends
 * the name and phone, shows the server message and closes the page when the status is "200".
 */
package com.ralrenia.app.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.KeyBoardUtils;
import com.ralrenia.app.utils.StringUtils;
import com.ralrenia.app.view.ClearEditText;
import com.ralrenia.app.view.DialogUtil;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.DataBean;
import com.telvalio.base.been.JGUserRoleBean;
import com.telvalio.base.been.sendYaoQingJoinJGBean;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_jg_yaoqing_user)
public class JiGouYaoQingUserActivity extends BaseActivity {


    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;

    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;

    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;

    @ViewInject(R.id.et_search_key)
    private ClearEditText et_search_key;

    @ViewInject(R.id.et_search_name)
    private ClearEditText et_search_name;

    @ViewInject(R.id.tv_phone)
    private TextView tv_phone;

    @ViewInject(R.id.tv_no_tishi)
    private TextView tv_no_tishi;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true,0.2f).init();


        tv_center_title.setText("邀请新成员");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        ll_root.setPadding(0, BaseDate.getStatebarHeight(),0,0);



    }



    /**
     * xUtils routes clicks on both ids to this method; tv_yaoqing drives both steps of the form.
     */
    @Event({
            R.id.ib_left,
            R.id.tv_yaoqing,

    })
    private void getEvent(View v) {

        switch (v.getId()){

            case R.id.ib_left:
                finish();

                break;

            // Which step runs depends on which field is visible: the phone field in the first
            // step, and the name field after checkRole has found no account for the number.
            case R.id.tv_yaoqing:

                //搜索

                KeyBoardUtils.hide(JiGouYaoQingUserActivity.this,et_search_key);


                if(et_search_key.getVisibility()== View.VISIBLE){
                    String s = et_search_key.getText().toString().trim();
                    // The checks run in order: empty, then phone format. Each failure shows a
                    // message and returns, so checkRole only receives a trimmed, well-formed
                    // number.
                    if(StringUtils.isEmpty(s)){
                        showSnackBar("手机号不能为空");
                        return;
                    }

                    if(!StringUtils.isPhoneNumber(s)){
                        showSnackBar("手机号码格式错误");
                        return;
                    }


                    checkRole(s);

                }

                if(et_search_name.getVisibility()==View.VISIBLE){
                    String s = et_search_name.getText().toString().trim();
                    if(StringUtils.isEmpty(s)){
                        showSnackBar("受邀用户姓名不能为空");
                        return;
                    }

                    // Gets the phone back from the label that checkRole set, for example
                    // "手机号码：123" becomes "123" once the prefix is removed.
                    String phone = tv_phone.getText().toString().trim();
                    phone=phone.replace("手机号码：","");

                    // The role label "未注册用户" matches neither named branch in showEnter, so the
                    // dialog shows the not-registered message; the explanatory text passed last is
                    // not shown in that branch.
                    showEnter(s,phone,"未注册用户","\n该用户为未注册用户,您需要填写受邀用户验证码后,受邀用户才可加入机构");

                }




                break;

        }
    }

    /**
     * Asks the server about the phone number using the session and the current organization id.
     * The answer decides between a dialog and the switch to the name field, following the userType
     * and isOrganArtist codes noted below.
     */
    private void checkRole(String phone) {

        TrainingApi.getInstAnce().checkUserRole(BASE_SESSION, BASE_ORGANID, phone, new RequestCallBack<JGUserRoleBean>(JiGouYaoQingUserActivity.this) {
            @Override
            public void onSuccess(JGUserRoleBean result) {
                super.onSuccess(result);

                if(result.getData()!=null){

                    JGUserRoleBean.DataEnteny data = result.getData();

                    //userType：0 暂无身份，2 平台艺术家，4 普通用户
                    int userType=data.getUserType();

                    //isOrganArtist：1 机构艺术家
                    int isOrganArtist=data.getIsOrganArtist();

                    //如果已经是艺术家
                    if(userType==2||isOrganArtist==1){

                        showEnter(data.getName(),data.getPhone(),"艺术家用户","");

                    }else if(userType==4){

                        // For an ordinary user the user id goes in the last argument; showEnter
                        // passes it on as JGUserID if the tv_sj_ysj link is tapped.
                        showEnter(data.getName(),data.getPhone(),"普通用户",data.getUserId());

                    }else if (userType==0){

                        // Swaps the phone field for the name field and shows the number, so the
                        // next tap on tv_yaoqing takes the name branch of getEvent. Any other
                        // userType changes nothing on screen.
                        tv_phone.setVisibility(View.VISIBLE);
                        tv_no_tishi.setVisibility(View.VISIBLE);

                        tv_phone.setText("手机号码："+data.getPhone());
                        et_search_key.setVisibility(View.GONE);
                        et_search_name.setVisibility(View.VISIBLE);

                    }

                }


            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);

            }
        });
    }

    /**
     * Builds the confirm dialog. shenfen picks the message and whether the tv_sj_ysj link shows.
     * The meaning of weizhuce depends on the caller: a user id for ordinary users, empty text for
     * artists, and explanatory text for unregistered numbers.
     */
    private void showEnter(String name, String phone,String shenfen,String weizhuce) {
        View inflate = View.inflate(JiGouYaoQingUserActivity.this, R.layout.dialog_custom_jg_yaoqingw, null);
        Dialog dialog = DialogUtil.getInstance().setDialogStyle(inflate, JiGouYaoQingUserActivity.this);
        dialog.show();

        // The button with the positive id only closes the dialog, and the one with the negative id
        // sends the invitation.
        Button btnCancle = inflate.findViewById(R.id.btn_dialog_positive);
        Button btnComfirm = inflate.findViewById(R.id.btn_dialog_negative);

        TextView tv_sj_ysj = inflate.findViewById(R.id.tv_sj_ysj);

        TextView messageView = inflate.findViewById(R.id.tv_dialog_message);
        // The shenfen values are compared against the exact labels the callers pass. The
        // ordinary-user branch also shows the tv_sj_ysj link.
        if(shenfen.equals("普通用户")){
            tv_sj_ysj.setVisibility(View.VISIBLE);
            messageView.setText("姓名："+name+"\n手机号："+phone+"\n身份："+shenfen+"\n您确定要邀请该用户加入机构吗？");
        }else if (shenfen.equals("艺术家用户")){
            tv_sj_ysj.setVisibility(View.GONE);
            // The last argument is added to the end of this message; the artist caller passes
            // empty text, so the message ends at the question.
            messageView.setText("姓名："+name+"\n手机号："+phone+"\n身份："+shenfen+"\n您确定要邀请该用户加入机构吗？"+weizhuce);
        }else {
            tv_sj_ysj.setVisibility(View.GONE);
            messageView.setText("系统检测手机号码"+phone+"暂未注册瀚墨云桥，您确定继续邀请吗？确定后用户将收到注册邀请");
        }


        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });



        btnComfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.cancel();

                // Sends the same name and phone that the dialog showed.
                yaoQingJoinJG(phone,name);


            }
        });

        tv_sj_ysj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.cancel();

                // Opens the artist info page for the invited ordinary user, with audit status "0",
                // isJG true and the user id carried in weizhuce.
                startActivity(new Intent(JiGouYaoQingUserActivity.this, YiShuJiaInfoActivity.class)
                .putExtra("auditStatus","0")
                .putExtra("isJG",true)
                .putExtra("JGUserID",weizhuce));

            }
        });

        // With the dialog not cancelable, the back key and outside taps do nothing, so it closes
        // only through one of its buttons or links.
        dialog.setCancelable(false);

    }

    /**
     * Posts the name and phone to the invite endpoint for the current organization. The server
     * message is shown either way, but the page closes only when the status code is "200".
     */
    private void yaoQingJoinJG(String phone,String name) {

        sendYaoQingJoinJGBean sendYaoQingJoinJGBean = new sendYaoQingJoinJGBean();

        sendYaoQingJoinJGBean.setName(name);
        sendYaoQingJoinJGBean.setPhone(phone);
        TrainingApi.getInstAnce().yaoQingJoinJG(BASE_SESSION, BASE_ORGANID, sendYaoQingJoinJGBean, new RequestCallBack<DataBean>(JiGouYaoQingUserActivity.this) {
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);

                showSnackBar(result.getMessage());
                if(result.getStatusCode().equals("200")){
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
