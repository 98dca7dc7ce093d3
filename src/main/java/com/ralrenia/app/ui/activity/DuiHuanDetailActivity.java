/*
 * Shows one exchange record, identified by the int "dataId" intent extra. onCreate sets up the
 * title bar and then makes a single detail request. The callback writes card number, product name,
 * exchange date and type into four text views, putting a fixed label in front of each value except
 * the product name. The only click handled is the back button, which finishes the screen.
 */
package com.ralrenia.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.BaseActivity;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.DuiHuanDetailBean;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_duihuan_detail)
public class DuiHuanDetailActivity extends BaseActivity {
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    @ViewInject(R.id.tv_kahao)
    private TextView tv_kahao;
    @ViewInject(R.id.tv_name)
    private TextView tv_name;
    @ViewInject(R.id.tv_time)
    private TextView tv_time;
    @ViewInject(R.id.tv_type)
    private TextView tv_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        tv_center_title.setText("兑换记录");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        // If the extra is missing, 0 is sent as the id.
        int dataId = getIntent().getIntExtra("dataId", 0);
        // The request is made only once, in onCreate, so the screen does not refresh when it is
        // resumed.
        getDetail(dataId);
    }

    private void getDetail(int dataId) {
        // This callback is built with the activity as its argument, unlike a callback built with
        // no argument.
        TrainingApi.getInstAnce().getDuiHuanDetail(BASE_SESSION, dataId, new RequestCallBack<DuiHuanDetailBean>(this) {
            @Override
            public void onSuccess(DuiHuanDetailBean result) {
                super.onSuccess(result);
                // If data is null, the views keep their layout defaults.
                if (result.getData() != null) {
                    DuiHuanDetailBean.DataEnteny data = result.getData();
                    // A card number of 123 shows as "卡号：123".
                    tv_kahao.setText("卡号：" + data.getNo());
                    tv_name.setText(data.getProductName());
                    tv_time.setText("兑换时间：" + data.getConvertDate());
                    tv_type.setText("兑换类型：" + data.getTypeName());
                }
            }
        });
    }

    @Event({R.id.ib_left})
    private void getEvent(View v) {
        switch (v.getId()) {
            case R.id.ib_left://返回按钮
                finish();
                break;
            default:
                break;
        }
    }
}
