package com.ralrenia.app.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dn.tim.lib_permission.annotation.Permission;
import com.dn.tim.lib_permission.annotation.PermissionCanceled;
import com.dn.tim.lib_permission.annotation.PermissionDenied;
import com.dn.tim.lib_permission.core.TimPermissionAspect;
import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.NetWorkUtils;
import com.ralrenia.app.utils.SystemUtil;
import com.ralrenia.app.utils.VersionUpdataHelper;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.VersionBean;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_about)
public class MineAboutActivity extends BaseActivity {
    /**
     * The Permission annotation of initSys, read by reflection on the first call and reused
     * afterwards.
     */
    private static Annotation initSysAnnotation;
    /**
     * Static description of initSys's execution, built once in the static block and used to make
     * each call's join point.
     */
    private static JoinPoint.StaticPart initSysStaticPart = null;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.tv_text_version)
    private TextView tv_text_version;
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;

    static {
        Factory factory = new Factory("MineAboutActivity.java", MineAboutActivity.class);
        initSysStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "initSys", "com.ralrenia.app.ui.activity.MineAboutActivity", "", "", "", "void"), 108);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);

        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f).init();
        tv_center_title.setText("关于我们");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        // Matches the version string setVersion sends, so both must change together.
        tv_text_version.setText("当前版本V3.7.0");





    }

    /**
     * xUtils routes every id listed here to this handler, and the switch picks the action. An id
     * left out of the list never reaches it.
     */
    @Event(value = {R.id.ib_left, R.id.ll_user, R.id.ll_yinse, R.id.ll_banquan, R.id.ll_fufei, R.id.tv_update})
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.ib_left:
                finish();
                break;
            case R.id.ll_user:
                // Each agreement row opens WebActivity with a title and a page under the same
                // host, and only the path differs.
                startActivity(new Intent(this, WebActivity.class)
                        .putExtra("title", "用户协议")
                        .putExtra("url", "https://m.app-portal.example" + "/useragree"));
                break;
            case R.id.ll_yinse:
                startActivity(new Intent(this, WebActivity.class)
                        .putExtra("title", "隐私协议")
                        .putExtra("url", "https://m.app-portal.example" + "/privacy"));
                break;
            case R.id.ll_fufei:
                startActivity(new Intent(this, WebActivity.class)
                        .putExtra("title", "付费协议")
                        .putExtra("url", "https://m.app-portal.example" + "/payment"));
                break;
            case R.id.ll_banquan:
                startActivity(new Intent(this, WebActivity.class)
                        .putExtra("title", "版权声明")
                        .putExtra("url", "https://m.app-portal.example" + "/copyright"));
                break;
            case R.id.tv_update:
                initSys();
                break;
            default:
                break;

        }
    }

    /**
     * The permission aspect calls this when the request is dismissed. The check still runs, with
     * every device field empty and network type 0.
     */
    @PermissionCanceled
    private void cancel() {
        setVersion("", "", "", "", "", "", "", "", 0);

    }

    @PermissionDenied
    private void denied() {
        setVersion("", "", "", "", "", "", "", "", 0);

    }

    // Runs the body through the permission aspect, which proceeds once READ_PHONE_STATE is granted
    @Permission(Manifest.permission.READ_PHONE_STATE)
    private void initSys() {
        // The join point carries this activity as both caller and target. The state array passes
        // the activity and that join point to the closure, whose run reads them back at index 0
        // and 1.
        try {
            JoinPoint joinPoint = Factory.makeJP(initSysStaticPart, this, this);
            TimPermissionAspect aspect = TimPermissionAspect.aspectOf();
            Object[] state = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new MineAboutActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = initSysAnnotation;
            // Lazy cache: the first call pays for getDeclaredMethod, and later calls reuse the
            // stored annotation.
            if (annotation == null) {
                annotation = MineAboutActivity.class.getDeclaredMethod("initSys").getAnnotation(Permission.class);
                initSysAnnotation = annotation;
            }
            aspect.aroundJointPoint(proceedingJoinPoint, (Permission) annotation);
        } catch (Throwable throwable) {
            // sneakyThrow rethrows any checked exception from the aspect unchanged, so initSys
            // needs no throws clause.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Static, so the closure can call it with the activity passed in its state. It reads each
     * value in turn and forwards them all in one setVersion call.
     */
    static final void initSysAroundBody(MineAboutActivity activity, JoinPoint joinPoint) {
        int APNType = NetWorkUtils.getAPNType(activity);
        String appMetaData = SystemUtil.getAppMetaData(activity);
        String deviceBrand = SystemUtil.getDeviceBrand();
        String IMEI = SystemUtil.getIMEI(activity);
        String IMSI = SystemUtil.getIMSI(activity);
        String mac = SystemUtil.getMac();
        String systemLanguage = SystemUtil.getSystemLanguage();
        String systemModel = SystemUtil.getSystemModel();
        String systemVersion = SystemUtil.getSystemVersion();
        activity.setVersion(appMetaData, deviceBrand, IMEI, IMSI, mac, systemLanguage, systemModel, systemVersion, APNType);

    }

    private void setVersion(String appMetaData, String deviceBrand, String IMEI, String IMSI, String mac, String systemLanguage, String systemModel, String systemVersion, int APNType) {
        // Platform and version are fixed arguments, and the device details fill the rest in the
        // API's order, which differs from this method's parameter order.
        TrainingApi.getInstAnce().getClientVersion("android", "3.7.0", IMEI, mac, deviceBrand, systemModel, systemLanguage, APNType, systemVersion, appMetaData, "", new RequestCallBack<VersionBean>() {
            @Override
            public void onSuccess(VersionBean result) {
                super.onSuccess(result);
                // mustUpgrade is checked first, so a reply with both flags set takes the forced
                // path.
                boolean mustUpgrade = result.getData().isMustUpgrade();
                boolean upgrade = result.getData().isUpgrade();
                String downloadUrl = result.getData().getDownloadUrl();
                if (mustUpgrade) {//强更
                    new VersionUpdataHelper(MineAboutActivity.this, downloadUrl, false);

                } else {
                    if (upgrade) {//更新
                        new VersionUpdataHelper(MineAboutActivity.this, downloadUrl);

                    } else {
                        showSnackBar("暂时没有新版本");


                    }

                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Errors go only to the base callback, and nothing is shown here.
                super.onError(ex, isOnCallback);

            }
        });


    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


}
