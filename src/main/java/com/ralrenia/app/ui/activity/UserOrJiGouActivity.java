/*
 * Lets the signed-in user choose which identity to act as: their personal account or one of the
 * organizations the server returns. onCreate sets up the header and calls getSelUser. Its success
 * callback fills the personal row, stores that account's id in userId and builds the organization
 * list. A tap on the personal row and the adapter's onCommentClick both lead to setCurrentUser.
 * That method posts the choice to the server and, only on status "200", saves the chosen
 * organization id and a flag locally before closing the screen.
 */
package com.ralrenia.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.adapter.UserOrJiGouAdapter;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.PreferencesUtils;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.DataBean;
import com.telvalio.base.been.SelUserBean;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_userorjigou)
public class UserOrJiGouActivity extends BaseActivity implements UserOrJiGouAdapter.OnCommentClickListener {
    @ViewInject(R.id.iv_mine_head)
    private ImageView iv_mine_head;
    @ViewInject(R.id.tv_mine_name)
    private TextView tv_mine_name;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.rl_root)
    private RelativeLayout rl_root;
    @ViewInject(R.id.tv_sel)
    private TextView tv_sel;
    @ViewInject(R.id.rv_jigou_list)
    private RecyclerView rv_jigou_list;
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;

    /**
     * Id of the personal account, taken from the first user entry of the getSelUser response; it
     * stays 0 until that request succeeds, so a tap on the personal row before then sends 0.
     */
    private int userId=0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true,0.2f).init();
        tv_center_title.setText("身份切换");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        rl_root.setBackgroundResource(R.color.hm_color_ffffff);
        // Offsets the content by the status bar height from BaseDate so it sits below the status
        // bar configured by ImmersionBar.
        ll_root.setPadding(0, BaseDate.getStatebarHeight(),0,0);
        // An optional "title" extra replaces the default header text set just above.
        if(getIntent().hasExtra("title")){
            tv_center_title.setText(getIntent().getStringExtra("title"));
        }
        getSelUser();
    }

    /**
     * 获取个人和机构信息
     */
    private void getSelUser() {
        TrainingApi.getInstAnce().getSelUser(BASE_SESSION, new RequestCallBack<SelUserBean>() {
            @Override
            public void onSuccess(SelUserBean result) {
                super.onSuccess(result);
                // Nothing is shown when data is null; otherwise only the first entry of the user
                // list is read, so the response must hold at least one user.
                if(result.getData()!=null){
                    SelUserBean.DataEnteny data = result.getData();
                    SelUserBean.UserList userList = data.getUserList().get(0);
                    userId=userList.getId();
                    GlideUtils.bigUserHead(UserOrJiGouActivity.this,userList.getAvatar(),iv_mine_head);
                    tv_mine_name.setText(userList.getNickname());
                    // The selected marker shows only when isChoose is 1; any other value hides it.
                    tv_sel.setVisibility(userList.getIsChoose()==1?View.VISIBLE:View.GONE);
                    // Organizations reuse the UserList type, and a tapped row comes back through
                    // onCommentClick with that organization's id.
                    initRecycleView(data.getOrganList());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

    /**
     * 机构列表
     */
    private void initRecycleView(List<SelUserBean.UserList> organList) {
        UserOrJiGouAdapter jiGouAdapter = new UserOrJiGouAdapter(this, organList);
        rv_jigou_list.setLayoutManager(HanMoUtils.getCantScrollLineManager(this, true));
        rv_jigou_list.setAdapter(jiGouAdapter);
        // Registers this activity so a tapped organization reaches setCurrentUser with isJiGou set
        // to true.
        jiGouAdapter.setOnCommentClickListener(this);
    }

    @Event({R.id.ib_left,R.id.ll_per})
    private void getEvent(View view){
        switch (view.getId()){
            case R.id.ib_left:
                finish();
                break;
            case R.id.ll_per:
                // The personal identity passes false, so the stored organization id is cleared
                // rather than set.
                setCurrentUser(userId,false);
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

    @Override
    public void onCommentClick(int id) {
        setCurrentUser(id,true);
    }
    /*
    设置当前用户
     */
    private void setCurrentUser( final int id,final boolean isJiGou) {
        // Nothing is stored locally unless the server answers with status code "200"; on any other
        // code or on error the screen stays open and the previous choice is kept.
        TrainingApi.getInstAnce().setEnterSelUser(BASE_SESSION, id, new RequestCallBack<DataBean>() {
            @Override
            public void onSuccess(DataBean result) {
                if(result.getStatusCode().equals("200")){
                    // Writes 6 to the shared static Constant.FROME_JIGOU on every successful
                    // switch, whichever identity was chosen.
                    Constant.FROME_JIGOU=6;
                    if(isJiGou){
                        // An organization id is stored as a string, so id 42 becomes "42"; the
                        // personal choice stores an empty string instead.
                        BaseDate.setLogin_organid(UserOrJiGouActivity.this,id+"");
                    }else{
                        BaseDate.setLogin_organid(UserOrJiGouActivity.this,"");
                    }
                    // Saves which kind of identity was chosen under the key newIsJiGou: true for
                    // an organization, false for the personal account.
                    PreferencesUtils.putBoolean(UserOrJiGouActivity.this, "newIsJiGou", isJiGou);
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
