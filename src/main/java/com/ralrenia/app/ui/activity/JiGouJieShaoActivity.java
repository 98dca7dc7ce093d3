/*
 * Shows the detail page of one organization, loaded from the server using the id passed in the
 * "userId" intent extra. onCreate injects the views, sets up the title bar and then calls
 * getUserHomeInfo. Its success callback fills the header views and builds the vertical
 * organizational-structure list through initCommentRecycleView. When the response has related
 * organizations, it also shows a four-column grid of them. The back button only closes the page.
 */
package com.ralrenia.app.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.adapter.FenzhiJiGouAdapter;
import com.ralrenia.app.adapter.JiGouZuZhiListAdapter;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.utils.StringNumToWan;
import com.ralrenia.app.utils.TextViewUtils;
import com.ralrenia.app.view.advancedtextview.SelectableTextView;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.JiGouDetailBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_jigou_jieshao)
public class JiGouJieShaoActivity extends BaseActivity {


    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;

    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;

    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;

    @ViewInject(R.id.tv_liebie)
    private TextView tv_liebie;

    @ViewInject(R.id.iv_touxiang)
    private ImageView iv_touxiang;

    @ViewInject(R.id.tv_name)
    private TextView tv_name;

    @ViewInject(R.id.tv_fensi)
    private TextView tv_fensi;

    @ViewInject(R.id.tv_jieshao)
    private SelectableTextView tv_jieshao;

    @ViewInject(R.id.rv_jigou)
    private RecyclerView rv_jigou;

    @ViewInject(R.id.ll_fenzhi)
    private LinearLayout ll_fenzhi;

    @ViewInject(R.id.rv_fenzhijigou)
    private RecyclerView rv_fenzhijigou;
    private JiGouZuZhiListAdapter jiGouZuZhiListAdapter;

    /**
     * Starts empty and is replaced by the server list in onSuccess before initCommentRecycleView
     * builds the adapter, so the adapter only ever wraps the fetched list.
     */
    private List<JiGouDetailBean.OrganizationalStructureList> organizationalStructureList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every @ViewInject field stays null until this call, so it must come before any view is
        // touched below.
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true,0.2f).init();

        tv_center_title.setText("详细介绍");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        // The top padding equals the status bar height, so the title bar sits below the status bar
        // that ImmersionBar styles.
        ll_root.setPadding(0, BaseDate.getStatebarHeight(),0,0);


        getUserHomeInfo();

    }

    /**
     * Called only from the request callback, after organizationalStructureList has been
     * reassigned; each call creates a new adapter around that list.
     */
    private void initCommentRecycleView() {

        LinearLayoutManager llm = new LinearLayoutManager(this);

        //这里用线性显示 类似于listview
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        llm.setSmoothScrollbarEnabled(true);
        // Auto-measure together with disabled nested scrolling lets the list size itself to all of
        // its rows and scroll with the page rather than on its own.
        llm.setAutoMeasureEnabled(true);

        jiGouZuZhiListAdapter = new JiGouZuZhiListAdapter(this,organizationalStructureList);

        rv_jigou.setLayoutManager(llm);

        // 设置固定大小
        rv_jigou.setHasFixedSize(true);
        // 禁止滑动
        rv_jigou.setNestedScrollingEnabled(false);

        rv_jigou.setAdapter(jiGouZuZhiListAdapter);

    }



    /**
     * The organization id comes from the "userId" extra; passing this activity to RequestCallBack
     * ties the callback to this screen.
     */
    private void getUserHomeInfo() {

        String jgId = getIntent().getStringExtra("userId");
        TrainingApi.getInstAnce().getJiGouDeatil(BASE_SESSION, jgId, new RequestCallBack<JiGouDetailBean>(this) {
            @Override
            public void onSuccess(JiGouDetailBean result) {
                super.onSuccess(result);

                // When data is null nothing is filled in, so the views keep their layout defaults
                // and the related-organization section stays as the layout declares it.
                if(result.getData()!=null){

                    JiGouDetailBean.DataEnteny dataEnteny = result.getData();
                    tv_liebie.setText(dataEnteny.getTypeName());

                    GlideUtils.bigUserHead(JiGouJieShaoActivity.this, dataEnteny.getAvatar(), iv_touxiang);


                    Drawable drawable = getResources().getDrawable(R.drawable.hm_jigou);

                    // Sets the name with the hm_jigou icon added after the text; the helper
                    // receives 12 as its last argument.
                    TextViewUtils.addDrawableInEnd(tv_name,JiGouJieShaoActivity.this,drawable, dataEnteny.getName(),12);

                    // The fan count goes through StringNumToWan.getNum before it gets the "粉丝："
                    // prefix.
                    tv_fensi.setText("粉丝："+ StringNumToWan.getNum(dataEnteny.getFans()));

                    tv_jieshao.setText(dataEnteny.getDescription());

                    // This reassignment must come before initCommentRecycleView, which reads the
                    // field to build its adapter.
                    organizationalStructureList = dataEnteny.getOrganizationalStructureList();

                    initCommentRecycleView();


                    List<JiGouDetailBean.jigouList> jigouLists = dataEnteny.getRelationOrgans();
                    // The section is made visible and its grid adapter is attached only when the
                    // related list has at least one entry.
                    if(!ListUtils.isEmpty(jigouLists)){

                        ll_fenzhi.setVisibility(View.VISIBLE);
                        FenzhiJiGouAdapter fenzhiJiGouAdapter=new FenzhiJiGouAdapter(JiGouJieShaoActivity.this,jigouLists);
                        // The helper builds a grid manager with 4 columns; nested scrolling is
                        // turned off below, so the grid scrolls with the page.
                        rv_fenzhijigou.setLayoutManager(HanMoUtils.getCantScrollGridManager(JiGouJieShaoActivity.this,4));
                        // 设置固定大小
                        rv_fenzhijigou.setHasFixedSize(true);
                        // 禁止滑动
                        rv_fenzhijigou.setNestedScrollingEnabled(false);
                        rv_fenzhijigou.setAdapter(fenzhiJiGouAdapter);
                    }
                }

            }
        });

    }




    /**
     * xUtils binds this method as the click handler for ib_left; the switch leaves room for more
     * ids.
     */
    @Event({
            R.id.ib_left,
    })
    private void getEvent(View v) {

        switch (v.getId()){

            case R.id.ib_left:
                finish();

                break;

        }
    }
}
