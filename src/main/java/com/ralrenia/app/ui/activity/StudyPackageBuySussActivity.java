/*
 * Shows the QR code for a course package after purchase: onCreate reads data_id from the intent
 * and requests the code's URL, and the success callback stores it in qrCode and loads it into a
 * 105 dp square image. The tap handler then uses that shared state, either saving qrCode or moving
 * on to StudyPackageHaveDetailsActivity with the same data_id.
 */
package com.ralrenia.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.AndroidBug5497Workaround;
import com.ralrenia.app.utils.AppManagerUtil;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.PixelUtils;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.QRcodeBean;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 购买成功
 */
@ContentView(R.layout.activity_study_package_bug_success)
public class StudyPackageBuySussActivity extends BaseActivity {

    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.ll_root)
    private RelativeLayout ll_root;
    @ViewInject(R.id.iv_image)
    private ImageView iv_image;
    @ViewInject(R.id.tv_text)
    private TextView tv_text;

    private int data_id;
    /**
     * Stays null until getStudyCourseQrCode succeeds with non-null data, so a save tap before then
     * passes null.
     */
    private String qrCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        AndroidBug5497Workaround.assistActivity(this);
        ib_left.setImageResource(R.drawable.back_icon);
        // Pushes the content below the status bar, using the height that BaseDate reports.
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);

        // Falls back to 0 when the extra is absent; that 0 is then sent in the request and
        // forwarded when tv_text is tapped.
        data_id = getIntent().getIntExtra("data_id",0);
        initNewsDetial();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initNewsDetial() {
        TrainingApi.getInstAnce().getStudyCourseQrCode(BASE_SESSION, data_id, new RequestCallBack<QRcodeBean>() {
            @Override
            public void onSuccess(QRcodeBean result) {
                super.onSuccess(result);
                QRcodeBean.DataEntity data = result.getData();
                // A reply without data leaves qrCode and the image unchanged, and errors are only
                // passed to the base callback.
                if (data != null) {
                    qrCode = data.getUrl();
                    // The same 105 dp value is used for both sides, so the image is loaded as a
                    // square.
                    int dip2px = PixelUtils.dip2px(StudyPackageBuySussActivity.this, 105);
                    GlideUtils.horizontal(StudyPackageBuySussActivity.this,qrCode,iv_image,dip2px,dip2px);

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

        });
    }

    @Event({R.id.ib_left, R.id.tv_ok,R.id.tv_text})
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.ib_left:
                finish();
                break;
            case R.id.tv_ok:
                //保存二维码
                save(this,qrCode,false);
                break;
            case R.id.tv_text:
                //前往
                AppManagerUtil.getAppManager().finishActivity(StudyPackageDetialsActivity.class);
                startActivity(new Intent(this, StudyPackageHaveDetailsActivity.class).putExtra("data_id", data_id));
                finish();
                break;
        }
    }

}
