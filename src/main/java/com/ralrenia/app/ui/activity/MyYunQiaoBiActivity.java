/*
 * Shows a balance figure and a two-column grid of products, and lets the user pick one product and
 * continue to EnterOrderActivity. onCreate binds the views, sets the shared PAY_JUMP_TYPE flag
 * from the launch intent, builds the grid, and then starts the product request and the balance
 * request. Products from the response are appended to list_comment, the list the adapter was built
 * with, and the adapter is told to redraw. Item clicks store productId, which the enter-group
 * button forwards. The tv_fufei button opens a web dialog whose two buttons set or clear the
 * agreement checkbox.
 */
package com.ralrenia.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.adapter.YunQiaoBiSelAdapter;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.AmountUtils;
import com.ralrenia.app.utils.HanMoUtils;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.CoinBalanceBean;
import com.telvalio.base.been.MakeOrderInfoBean;
import com.telvalio.base.been.YunQiaoBiProductBean;
import com.umeng.analytics.AnalyticsConfig;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_my_yunqiaobi)
public class MyYunQiaoBiActivity extends BaseActivity implements YunQiaoBiSelAdapter.OnItemClickListener{

    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;

    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;

    @ViewInject(R.id.cb_sel_xy)
    private CheckBox cb_sel_xy;

    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;

    private YunQiaoBiSelAdapter commentAdapter;

    @ViewInject(R.id.rv_yunqiaobi)
    private RecyclerView rv_yunqiaobi;
    /**
     * Handed to commentAdapter in initRecycleView; the product response handler appends to it and
     * then calls notifyDataSetChanged, which is how results reach the grid.
     */
    private List<YunQiaoBiProductBean.DataList> list_comment=new ArrayList<>();

    @ViewInject(R.id.tv_sj_price_yuan)
    private TextView tv_sj_price_yuan;

    /**
     * Stays 0 unless the activity was started with a target_count extra; it is sent as-is with the
     * product request.
     */
    private long target_count=0;

    /**
     * Set only by onItemClick; it stays 0 until an item is tapped, and the enter-group button
     * forwards whatever it holds.
     */
    private int productId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every @ViewInject field is null until this call, so it must come before any view is
        // touched.
        x.view().inject(this);

        ImmersionBar.with(this).init();

        tv_center_title.setText("我的云桥币");

        ib_left.setImageResource(R.drawable.back_icon);
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));

        // Moves the content down by the status-bar height so the header is not drawn under the bar
        // that ImmersionBar makes immersive.
        ll_root.setPadding(0, BaseDate.getStatebarHeight(),0,0);
        // Both branches write the static PAY_JUMP_TYPE, so a value left by an earlier launch is
        // always replaced; e.g. a launch with target_count 500 gives flag 1 and target_count 500,
        // and one without the extra gives flag 0 and target_count 0.
        if (getIntent().hasExtra("target_count")){
            Constant.PAY_JUMP_TYPE = 1;
            target_count= getIntent().getLongExtra("target_count", 0);
        }else{
            Constant.PAY_JUMP_TYPE = 0;
        }

        // The adapter must exist before the product request starts, because its callback calls
        // commentAdapter.notifyDataSetChanged.
        initRecycleView();
        getYunQiaoBiList();
        getYunQiaoBi();
    }

    /**
     * Fetches the balance for BASE_SESSION and shows it in tv_sj_price_yuan after passing it
     * through AmountUtils.changeF2Y.
     */
    private void getYunQiaoBi() {
        TrainingApi.getInstAnce().getConBalance(BASE_SESSION,new RequestCallBack<CoinBalanceBean>(){
            @Override
            public void onSuccess(CoinBalanceBean result) {
                super.onSuccess(result);
                if (result.getData()!=null){
                    // Long.valueOf throws on a balance that is not a whole number; the catch only
                    // logs, so the label keeps its previous text.
                    try {
                        tv_sj_price_yuan.setText(AmountUtils.changeF2Y(Long.valueOf(result.getData().getBalance())));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Requests the product list for BASE_SESSION and target_count; a response with null data
     * leaves the grid unchanged.
     */
    private void getYunQiaoBiList() {
        TrainingApi.getInstAnce().getYunProducts(BASE_SESSION, target_count, new RequestCallBack<YunQiaoBiProductBean>(this){
            @Override
            public void onSuccess(YunQiaoBiProductBean result) {
                super.onSuccess(result);
                if (result.getData()!=null){
                    List<YunQiaoBiProductBean.DataList> dataList=result.getData().getDataList();
                    // The list is never cleared first, so each response adds to what is already
                    // shown.
                    list_comment.addAll(dataList);
                    commentAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initRecycleView() {
        commentAdapter=new YunQiaoBiSelAdapter(this, rv_yunqiaobi, list_comment);
        // Two columns of staggered cells.
        rv_yunqiaobi.setLayoutManager(HanMoUtils.getStaggeredGridLayoutManager(2));
        rv_yunqiaobi.setAdapter(commentAdapter);
        commentAdapter.setOnItemClickListener(this);
    }

    /**
     * Click handler that xUtils routes here for the three ids listed in the annotation.
     */
    @Event(value = {R.id.ib_left, R.id.tv_fufei, R.id.tv_enter_group})
    private void getEvent(View view){
        switch (view.getId()){
            case R.id.ib_left:
                finish();
                break;
            case R.id.tv_fufei:
                showFuFei();
                break;
            case R.id.tv_enter_group:
               // productId is turned into a string by concatenation, so an untouched grid sends
               // "0"; finish() removes this screen, so going back from order entry does not return
               // here.
               startActivity(new Intent(this,EnterOrderActivity.class).putExtra("productId",""+productId).putExtra("type","coin"));
               finish();
                break;
        }
    }

    private void payEnter(){
        TrainingApi.getInstAnce().makeOrder(BASE_SESSION, ""+productId, AnalyticsConfig.getChannel(this), 1, 0,0, new RequestCallBack<MakeOrderInfoBean>(){
            @Override
            public void onSuccess(MakeOrderInfoBean result) {
                super.onSuccess(result);
                if (result.getData()!=null){
                    try {
                        MakeOrderInfoBean.DataEntity entity = result.getData();
                        String[] split = AmountUtils.changeF2Y(Long.valueOf(entity.getFinalPrice())).split("\\.");
                        startActivity(new Intent(MyYunQiaoBiActivity.this, PaySelActivity.class).
                                putExtra("time_next","").
                                putExtra("order_no",entity.getNo()).
                                putExtra("price_yuan",split[0]).
                                putExtra("price_fen","."+split[1]));
                        finish();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else{
                    showSnackBar(result.getMessage());
                }
            }
        });
    }

    /**
     * Shows a web page dialog; the first listener ticks cb_sel_xy and the second clears it, and
     * each closes the dialog with dialogCancel.
     */
    private void showFuFei() {
        webDialog(MyYunQiaoBiActivity.this, "https://m.app.example/payagreement", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_sel_xy.setChecked(true);
                dialogCancel();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_sel_xy.setChecked(false);
                dialogCancel();
            }
        });
    }



    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * Keeps only the tapped product's id, the last tap winning; discountPrice is not stored.
     */
    @Override
    public void onItemClick(int productId, int discountPrice) {
        this.productId=productId;
    }
}
