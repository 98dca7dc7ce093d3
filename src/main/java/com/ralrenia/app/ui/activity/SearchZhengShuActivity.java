/*
 * Looks up a record by the number typed into et_num and shows the result in place of the search
 * form. A tap on tv_select checks the input and calls getZSDetail, whose callback hides rl_select,
 * shows ll_zhengshu, loads the thumbnail into iv_zs and fills the course and organ names. The
 * thumbnail address is kept in url, which the network callback and the iv_zs tap share: tapping
 * the image opens that address in ImageTextDialog. Back is two-step: while the result panel is
 * visible it returns to the search form, and only otherwise does the activity close.
 */
package com.ralrenia.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.StringUtils;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.ZhengShuDetailBean;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_search_zhengshu)
public class SearchZhengShuActivity extends BaseActivity {

    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;

    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;

    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;

    @ViewInject(R.id.iv_lager)
    private ImageView iv_lager;

    @ViewInject(R.id.et_num)
    private EditText et_num;

    @ViewInject(R.id.rl_select)
    private RelativeLayout rl_select;

    @ViewInject(R.id.ll_zhengshu)
    private LinearLayout ll_zhengshu;

    @ViewInject(R.id.iv_zs)
    private ImageView iv_zs;


    @ViewInject(R.id.tv_kename)
    private TextView tv_kename;


    @ViewInject(R.id.tv_name)
    private TextView tv_name;

    /**
     * Thumbnail address from the last successful lookup; it stays empty until then, so taps on
     * iv_zs are ignored before any result arrives.
     */
    private String url="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @ViewInject fields and binds the @Event method, so it must run before any view
        // field below is used.
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        tv_center_title.setText("证书查询");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        // Top padding equal to the status bar height keeps the content clear of the bar after
        // ImmersionBar.init.
        ll_root.setPadding(0,BaseDate.getStatebarHeight(),0,0);
        iv_lager.setVisibility(View.GONE);
    }

    @Event({R.id.ib_left,R.id.tv_select,R.id.iv_zs})
    private void getEvent(View view){
       switch (view.getId()){
           case R.id.ib_left:
               onBackPressed();
             break;
           case R.id.tv_select:
               String num= et_num.getText().toString();
               // Empty input is stopped here with a snackbar, so no request is sent without a
               // number.
               if(StringUtils.isEmpty(num)){
                   showSnackBar("请填写证书编号");
                   return;
               }
               getZSDetail(num);
               break;
           case R.id.iv_zs:
               if(StringUtils.isEmpty(url)){
                   return;
               }
               // The click listener given to the dialog is empty, so its button triggers nothing
               // beyond the dialog's own handling.
               ImageTextDialog(this, url, false, new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                   }
               });
               break;
       }
    }

    /**
     *  获取证书详情
     * @param num
     */
    private void getZSDetail(String num){
        TrainingApi.getInstAnce().getZhengShuDetail(BASE_SESSION,num, new RequestCallBack<ZhengShuDetailBean>(this){
            @Override
            public void onSuccess(ZhengShuDetailBean result) {
                super.onSuccess(result);
                // The status is compared as the string "200"; any other code shows the server
                // message and leaves the search form in view.
                if(result.getStatusCode().equals("200")){
                   ll_zhengshu.setVisibility(View.VISIBLE);
                   rl_select.setVisibility(View.GONE);

                    ZhengShuDetailBean.DataEnteny data=result.getData();
                    // The address is saved before the image loads, so a later tap on iv_zs opens
                    // the same image that is shown.
                    url=data.getThumbnail();
                    Glide.with(SearchZhengShuActivity.this).load(url).into(iv_zs);
                    tv_kename.setText(data.getCourseName());
                    tv_name.setText(data.getOrganName());
                }else {
                    showSnackBar(result.getMessage());
                }
            }

        });

    }



    @Override
    public void onBackPressed() {
        // While a result is shown, back swaps the panels back to the search form; the activity
        // only closes when the form is already visible.
        if(ll_zhengshu.getVisibility()==View.VISIBLE){
            ll_zhengshu.setVisibility(View.GONE);
            rl_select.setVisibility(View.VISIBLE);
        }else {
            super.onBackPressed();
        }
    }
}
