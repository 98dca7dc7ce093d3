/*
 * Shows the user's income total and withdrawal record list, and decides whether the withdraw
 * button may open the withdrawal screen. onResume sends two separate requests. getMingXi fills
 * income, lastIncome, finalIncome, the bank card number and the tax text, and getMingXiList
 * replaces dataList and rebuilds the adapter. The click handler needs the first request to have
 * succeeded, shown by income no longer being -1.0, before it checks the card, the minimum amount
 * and the tax rule.
 */
package com.ralrenia.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.adapter.TiXianListAdapter;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.AmountUtils;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.utils.StringUtils;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.StudyShouYiBean;
import com.telvalio.base.been.WithDrawListBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 收益明细及提现
 */
@ContentView(R.layout.activity_yqh_sytx)
public class YQHShouYiTiXianActivity extends BaseActivity {
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.rv_menu1)
    private RecyclerView rv_menu1;
    @ViewInject(R.id.tv_zongji)
    private TextView tv_zongji;
    /**
     * A new adapter is built on every list response instead of updating the old one.
     */
    private TiXianListAdapter tiXianListAdapter;
    /**
     * Each response replaces this reference with its own list.
     */
    private List<WithDrawListBean.DataList> dataList = new ArrayList<>();
    /**
     * -1.0 means "not loaded yet", and the withdraw click does nothing while it holds.
     */
    private double income = -1.0;
    private String bankCardNumber;
    private String taxDescription;
    private double finalIncome;
    /**
     * Added to income for the over-800 tax check in getEvent.
     */
    private double lastIncome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        tv_center_title.setText("收益明细及提现");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both reload on every resume, so returning from the withdrawal or bank screens shows
        // fresh figures.
        getMingXi();
        getMingXiList();
    }

    private void getMingXi() {
        TrainingApi.getInstAnce().getStudyShouYi(BASE_SESSION, new RequestCallBack<StudyShouYiBean>() {
            @Override
            public void onSuccess(StudyShouYiBean result) {
                super.onSuccess(result);
                if (result.getData() != null) {
                    StudyShouYiBean.DataEntity data = result.getData();
                    taxDescription =data.getTaxDescription();
                    bankCardNumber = data.getBankCardNumber();
                    // Values go through AmountUtils.changeF2YDouble in order. If one throws,
                    // fields set before it keep their new values, later ones keep old values, and
                    // the total text is not updated.
                    try {
                        income = AmountUtils.changeF2YDouble(data.getIncome());
                        finalIncome = AmountUtils.changeF2YDouble(data.getFinalIncome());
                        lastIncome = AmountUtils.changeF2YDouble(data.getLastIncome());
                        // Shows the double as text, so 150.5 appears as "150.5".
                        tv_zongji.setText(income + "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void getMingXiList() {
        // Clears the current list before the request; the response then replaces the reference.
        if (!ListUtils.isEmpty(dataList))dataList.clear();
        TrainingApi.getInstAnce().getWithdrawList(BASE_SESSION, new RequestCallBack<WithDrawListBean>() {
            @Override
            public void onSuccess(WithDrawListBean result) {
                super.onSuccess(result);
                if (result.getData() != null) {
                    dataList = result.getData().getDataList();
                    initRecyView();
                }
            }
        });
    }

    private void initRecyView() {
        tiXianListAdapter = new TiXianListAdapter(this, dataList);
        // Uses HanMoUtils' non-scrolling linear layout manager, and turning off focus in touch
        // mode stops the list from taking focus.
        rv_menu1.setLayoutManager(HanMoUtils.getCantScrollLineManager(this, false));
        rv_menu1.setAdapter(tiXianListAdapter);
        rv_menu1.setFocusableInTouchMode(false);

    }

    @Event(value = {R.id.ib_left,
            R.id.ll_cktxgz,
            R.id.ll_txddcx,
            R.id.ll_txyhksz,
            R.id.tv_banck}, type = View.OnClickListener.class)
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.ib_left:
                finish();
                break;
            case R.id.ll_cktxgz:
                startActivity(new Intent(this, WebActivity.class).putExtra("title", "提现规则说明").putExtra("url", "https://m.gallery.example/withdrawalRules"));
                break;
            case R.id.ll_txddcx:
                startActivity(new Intent(this, TiXianOrderActivity.class));
                break;
            case R.id.ll_txyhksz:
                startActivity(new Intent(this, SetBanckActivity.class));
                break;
            case R.id.tv_banck:
                // With no bank card, the bank setup screen opens whatever the amount. With income
                // 120, lastIncome 700 and finalIncome 0, the sum 820 > 800 shows the tax dialog.
                // With lastIncome 500 the sum is 620, so TiXianActivity opens. Income under 100
                // only shows the minimum-amount dialog.
                if (income != -1.0) {
                    if (StringUtils.isEmpty(bankCardNumber)) {
                        startActivity(new Intent(this, SetBanckActivity.class));
                    } else {
                        if(income<100){
                            oneDialog(this, "可提现金额满100元才可进行提现", "确认");
                        }else if(income+lastIncome>800&&finalIncome<=0) {
                            oneDialog(this, taxDescription, "确认");
                        }else {
                            startActivity(new Intent(this, TiXianActivity.class));
                        }
                    }
                }
                break;
        }
    }


}
