/*
 * Lets the user pick one hobby and submit it before leaving the page. onCreate refreshes the
 * session token and calls getAritistsCategory, which fills the list with an AiHaoSelAdapter. The
 * adapter reports each tapped item's code back through onItemClick, which stores it in code. The
 * confirm button sends that code with selHobby, and the page finishes only when the reply status
 * is "204". The header back button is hidden and system back is overridden to do nothing, so a
 * successful submit is the only way this code closes the page.
 */
package com.ralrenia.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.adapter.AiHaoSelAdapter;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.StringUtils;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.ArtistsCategoryBean;
import com.telvalio.base.been.DataBean;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 *   选择爱好
 */
@ContentView(R.layout.activity_sel_aihao)
public class SelAiHaoActivity extends BaseActivity implements AiHaoSelAdapter.OnItemClickListener {

    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;

    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;

    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;

    @ViewInject(R.id.recycler_view_huakuang)
    private RecyclerView recycler_view_music;

    @ViewInject(R.id.tv_sel_enter)
    private TextView tv_sel_enter;


    private String code;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        tv_center_title.setText("");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        ib_left.setVisibility(View.GONE);
        ll_root.setPadding(0,BaseDate.getStatebarHeight(),0,0);
        // Reloads the stored login token into BASE_SESSION before any request, so selEnter later
        // sends the current session.
        BASE_SESSION=BaseDate.getLogin_token(this);

        getAritistsCategory();
    }


    // 返回键在此页面不起作用
    @Override
    public void onBackPressed() {
    }


    private void getAritistsCategory(){
        TrainingApi.getInstAnce().getUserHobby(new RequestCallBack<ArtistsCategoryBean>(this){
            @Override
            public void onSuccess(ArtistsCategoryBean result) {
                super.onSuccess(result);
                // If the reply has no data, no adapter is set and the list stays empty.
                if(result.getData()!=null){
                    List<ArtistsCategoryBean.DataList> categoryList= result.getData().getDataList();
                    AiHaoSelAdapter huaKuangAdapter =new AiHaoSelAdapter(SelAiHaoActivity.this,recycler_view_music,categoryList);
                    recycler_view_music.setAdapter(huaKuangAdapter);
                    // The layout manager comes from HanMoUtils and is attached after the adapter,
                    // once the data is ready.
                    recycler_view_music.setLayoutManager(HanMoUtils.getCantScrollLineManager(SelAiHaoActivity.this));

                    // Registers this activity as the listener, so tapping an item reaches
                    // onItemClick and sets code.
                    huaKuangAdapter.setOnItemClickListener(SelAiHaoActivity.this);
                }


            }
        });
    }


    @Event({R.id.tv_sel_enter})
    private void getEvent(View view){
        switch (view.getId()){
           case R.id.tv_sel_enter:
               // Until an item has been tapped, code is null or empty and the confirm tap is
               // ignored.
               if(StringUtils.isEmpty(code)){
                   return;
               }
               selEnter();
               break;

        }

    }

    private void selEnter(){
        TrainingApi.getInstAnce().selHobby(BASE_SESSION,code, new RequestCallBack<DataBean>(){
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);

                // Only status "204" closes the page; any other status leaves it open without a
                // message.
                if(result.getStatusCode().equals("204")){
                    SelAiHaoActivity.this.finish();
                }
            }

        });
    }

    @Override
    public void onItemClick(String code) {
        // Each tap replaces the previous code, so only the most recent pick is submitted. The
        // confirm button's background changes to mark it usable and is never changed back.
        this.code=code;
        tv_sel_enter.setBackgroundResource(R.drawable.hm_shape_solide_corner_dab866);
    }
}
