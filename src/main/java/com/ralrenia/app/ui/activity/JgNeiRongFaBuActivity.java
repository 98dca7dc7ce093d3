/*
 * Screen with three entries, each leading to a publishing flow for the organisation in
 * BASE_ORGANID. Two entries open their editors directly, with type 2 and the organisation id as
 * extras. The third first asks the server through TrainingApi.checkPermissionJGEX. It opens
 * ZhanLanSelActivity, flagged isJG, only when the reply reports permission, and shows a snackbar
 * otherwise.
 */
package com.ralrenia.app.ui.activity;

import android.content.Intent;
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
import com.telvalio.base.been.CheckJGPermissionEXBean;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 机构-机构内容
 */
@ContentView(R.layout.activity_jg_nr_fabu)
public class JgNeiRongFaBuActivity extends BaseActivity {

    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        tv_center_title.setText("内容发布");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
    }

    /**
     * Bound by xUtils after inject in onCreate; the three ll_ ids are the entries, and ib_left
     * closes the screen.
     */
    @Event({R.id.ib_left, R.id.ll_jgzs, R.id.ll_jgzl, R.id.ll_jgdt})
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.ib_left:
                finish();
                break;
            case R.id.ll_jgzs://知识
                // AddNewsActivity receives type 2 and organid here; AddDongTaiActivity below
                // receives the same pair.
                startActivity(new Intent(JgNeiRongFaBuActivity.this, AddNewsActivity.class).
                        putExtra("type", 2).putExtra("organid",BASE_ORGANID));
                break;
            case R.id.ll_jgzl://作品
                //先检验发布作品权限
                checkPermission();
                break;
            case R.id.ll_jgdt://动态
                startActivity(new Intent(JgNeiRongFaBuActivity.this, AddDongTaiActivity.class).
                        putExtra("type", 2).putExtra("organid",BASE_ORGANID));
                break;
            default:
                break;
        }

    }

    /**
     * Sends BASE_SESSION and BASE_ORGANID from BaseActivity; the result is handled in onSuccess,
     * so nothing opens until the request returns.
     */
    private void checkPermission() {
        //检查机构发布权限
        TrainingApi.getInstAnce().checkPermissionJGEX(BASE_SESSION, BASE_ORGANID, new RequestCallBack<CheckJGPermissionEXBean>(JgNeiRongFaBuActivity.this) {
            @Override
            public void onSuccess(CheckJGPermissionEXBean result) {
                super.onSuccess(result);
                // Only a hasPermission value of exactly 1 opens the selection screen; 0 or any
                // other value falls through to the snackbar.
                if (result.getData().getHasPermission() == 1) {
                    //选择创作类型
                    startActivity(new Intent(JgNeiRongFaBuActivity.this, ZhanLanSelActivity.class).putExtra("isJG", true));
                } else
                    showSnackBar("机构内暂无艺术家成员");
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Only delegates to the base callback; no extra error handling happens here.
                super.onError(ex, isOnCallback);
            }
        });
    }

}
