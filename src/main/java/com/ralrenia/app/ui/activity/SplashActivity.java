/*
 * Runs the launch screen. On first launch it waits for the privacy agreement, then initialises app
 * services, refreshes the cached launch-ad list in the background and picks the next screen. If
 * the launching intent carries a URI, MainTabActivity opens at once with the URI's query values as
 * extras. Otherwise, a cached ad whose time window covers the current time is shown with a
 * four-second skip countdown; with no such ad, MainTabActivity opens directly. Ad entries flow
 * from getQiDongImage through saveData into the "qidong_image" preference as JSON, which initView
 * reads back on later passes.
 */
package com.ralrenia.app.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import cn.jiguang.api.utils.JCollectionAuth;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dn.tim.lib_permission.annotation.Permission;
import com.dn.tim.lib_permission.annotation.PermissionCanceled;
import com.dn.tim.lib_permission.annotation.PermissionDenied;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.application.HanMoApplication;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.AppManagerUtil;
import com.ralrenia.app.utils.DownloadUtil;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.LogUtil;
import com.ralrenia.app.utils.PermissionsUtil;
import com.ralrenia.app.utils.PreferencesUtils;
import com.ralrenia.app.view.banner.holder.MZViewHolder;
import com.hyphenate.chatuidemo.DemoHelper;
import com.hyphenate.easeui.utils.SPUtil;
import com.telvalio.base.GameQiDongBean;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.x;

/**
 * 闪屏页/引导页
 */
@ContentView(R.layout.activity_splash)
public class SplashActivity extends BaseActivity {
    /**
     * Set to this activity in onCreate; the settings dialog builder and the Huanxin lookup use it.
     */
    private Context mContext;
    private ImageView iv_splash;
    private ImageView iv_guanggao;
    private TextView tv_time;
    /**
     * Set only by initView when a cached entry is active now; toMainActivity reads it to choose
     * between showing the ad with its countdown and going straight on.
     */
    private boolean isGuangGao = false;


    /**
     * The banner holder compares a bound position with this list's size to find the last page,
     * which is the only one given a click that opens the main screen.
     */
    private List<Integer> imagesId = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the @ContentView layout, so it runs before the findViewById lookups below that
        // expect those views to exist.
        x.view().inject(this);
        ImmersionBar.with(this).
                statusBarDarkFont(true).
                init();
        iv_splash = (ImageView) findViewById(R.id.iv_splash);
        iv_guanggao = (ImageView) findViewById(R.id.iv_guanggao);
        tv_time = (TextView) findViewById(R.id.tv_time);
        mContext = this;

        // Nothing else starts here; the whole launch flow waits on agreeXieYi, which may hold it
        // behind the agreement dialog.
        agreeXieYi();
    }

    /**
     * Runs only once the agreement is in place. Handler and application setup come first, then the
     * asynchronous ad fetch is started, then initView reads the cached ad list and moves the flow
     * on. The skip listener is attached here, but the label only becomes visible when an ad is
     * shown.
     */
    private void nextToApp() {
        // Initialize the handler and the application
        DemoHelper.getInstance().initHandler(getMainLooper());
        HanMoApplication.getInstance().appInit();
        getQiDongImage();
        initView();

        getHuanXinInfo(mContext);


        // Cancelling the timer first stops its onFinish from opening MainTabActivity a second time
        // after the skip.
        tv_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countDownTimer.cancel();
                initBanner();
            }
        });
    }

    /**
     * The "isShowYinSiB" flag defaults to false, so a fresh install sees the dialog. Only the
     * dialog's confirm callback enables the collection SDK's authorization, stores the flag and
     * continues. Later launches therefore take the else branch straight to nextToApp.
     */
    private void agreeXieYi() {
        boolean isShowYinSiB = PreferencesUtils.getBoolean(this, "isShowYinSiB", false);
        if (!isShowYinSiB) {
            //第一次进入
            dialog(this, isShowYinSiB, view -> {
                JCollectionAuth.setAuth(this, true);
                PreferencesUtils.putBoolean(this, "isShowYinSiB", true);
                dialogCancel();
                nextToApp();
            });
        } else {
            nextToApp();
        }
    }

    /**
     * Only opens MainTabActivity. It is reached from the countdown's end, the skip tap and
     * toMainActivity when no ad is active.
     */
    private void initBanner() {
        Intent intent = new Intent(SplashActivity.this, MainTabActivity.class);
        startActivity(intent);
    }

    /**
     * The callback may arrive after initView has already read the cached list, so a fresh list
     * reaches the screen only through what saveData stores. On error nothing beyond the base
     * handling happens, and the previous cache stays as it was.
     */
    private void getQiDongImage() {
        TrainingApi.getInstAnce().getGameQiDong(new RequestCallBack<GameQiDongBean>() {
            @Override
            public void onSuccess(GameQiDongBean result) {
                super.onSuccess(result);
                GameQiDongBean.DataEntity dataEntity = result.getData();
                if (dataEntity != null) {
                    saveData(dataEntity);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

    /**
     * For each entry whose window contains the current time, the entry's direction id and type are
     * stored as "code_id" and "code_type". For example, beginAt 1000 and endAt 2000 with a current
     * time of 1500 makes the entry active. Every entry, active or not, then has its image
     * downloaded. A null list leaves the stored cache untouched.
     */
    private void saveData(GameQiDongBean.DataEntity dataEntity) {
        long currentTime = System.currentTimeMillis();
        List<GameQiDongBean.DataList> dataList = dataEntity.getDataList();
        if (dataList == null) {
            return;
        }
        for (int i = 0; i < dataList.size(); i++) {
            GameQiDongBean.DataList list = dataList.get(i);
            if (currentTime >= list.getBeginAt() && currentTime <= list.getEndAt()) {
                SPUtil.setParam(this, "code_id", list.getDirectionId());
                SPUtil.setParam(this, "code_type", list.getDirectionType());

            }
            // The file is named from beginAt, so two entries with the same start time write to the
            // same file.
            File imageFile = HanMoUtils.setImageUri(this, list.getBeginAt() + "");
            DownloadUtil.getInstance().download(list.getUrl(), imageFile, new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(String localPath) {
                    // Each finished download swaps that entry's URL for its local path and
                    // rewrites the whole entity. The saved JSON therefore gains local paths one
                    // download at a time, while entries still downloading or failed keep their
                    // remote URL.
                    list.setUrl(localPath);
                    SPUtil.setParam(SplashActivity.this, "qidong_image", "");
                    SPUtil.setParam(SplashActivity.this, "qidong_image", new Gson().toJson(dataEntity));
                }

                @Override
                public void onDownloading(int progress) {

                }

                @Override
                public void onDownloadFailed() {

                }
            });
        }
    }

    /**
     * Gson returns null for the empty default string, so with no cache the method goes straight to
     * the animation. The first entry whose window covers the current time wins because of the
     * break. That entry sets "code_id", the game constants and isGuangGao, and its stored path is
     * decoded into the ad view.
     */
    private void initView() {
        long currentTime = System.currentTimeMillis();
        String qidong_image = (String) SPUtil.getParam(this, "qidong_image", "");
        GameQiDongBean.DataEntity data = new Gson().fromJson(qidong_image, GameQiDongBean.DataEntity.class);
        if (data != null) {
            List<GameQiDongBean.DataList> dataList = data.getDataList();
            if (dataList != null) {
                for (int i = 0; i < dataList.size(); i++) {
                    GameQiDongBean.DataList list = dataList.get(i);
                    if (currentTime >= list.getBeginAt() && currentTime <= list.getEndAt()) {
                        SPUtil.setParam(this, "code_id", list.getDirectionId());
                        Constant.GAME_CODE = list.getDirectionCode();
                        Constant.GAME_ID = list.getDirectionId();
                        isGuangGao = true;
                        // decodeFile only succeeds once saveData has replaced the URL with a local
                        // path. For a remote URL or a missing file it returns null, and the ad
                        // view stays empty.
                        Bitmap bitmap = BitmapFactory.decodeFile(list.getUrl());
                        iv_guanggao.setImageBitmap(bitmap);

                        break;
                    }
                }
            }
        }
        // With zero duration the animation ends at once, so its listener is what actually carries
        // the flow on to toMainActivity.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.3f, 1.0f);
        alphaAnimation.setDuration(0);//设置动画时间，单位毫秒
        iv_splash.startAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                getPermissiton();
                // "isPermisstion" holds the time last stored, defaulting to 0. If more than
                // 86,400,000 ms (one day) have passed, it is updated to the current time. Both
                // branches continue to toMainActivity, so the stamp never changes where the user
                // goes.
                long setParamTime = (long) SPUtil.getParam(SplashActivity.this, "isPermisstion", 0l);
                long requestTime = System.currentTimeMillis();
                if (requestTime > (setParamTime + (1000 * 60 * 60 * 24))) {
                    SPUtil.setParam(SplashActivity.this, "isPermisstion", requestTime);
                    toMainActivity();
                } else {
                    toMainActivity();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void getPermissiton() {
    }

    /**
     * Runs 4000 ms with a tick every 1000 ms, showing the rounded seconds left. For example, 2990
     * ms gives round(2.99) = 3, shown as "跳过3". A value such as 400 ms would round to 0, so the
     * clamp keeps the label at 1 or more. Unless cancelled by the skip tap or onDestroy, onFinish
     * opens the main screen.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(4000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            int timeCount = (int) Math.round(millisUntilFinished / 1000.0);
            if (timeCount < 1) {
                timeCount = 1;
            }
            String time = "跳过" + timeCount;
            tv_time.setText(time);
        }

        @Override
        public void onFinish() {
            tv_time.setText("跳过1");
            initBanner();
        }
    };

    /**
     * Hooks for the permission library: a grant and a cancel both continue to the main screen,
     * while a denial only shows a message.
     */
    @Permission({})
    private void getNewPermisstion() {
        toMainActivity();
    }

    @PermissionCanceled
    private void cancel() {
        showSnackBar("你拒绝了这个权限");
        toMainActivity();
    }

    @PermissionDenied
    private void denied() {
        showSnackBar("没有这个权限手机无法正常使用");
    }

    /**
     * With a URI, the four query values are copied as extras (null when absent). All other
     * activities except this one are finished before MainTabActivity starts. Without a URI, the ad
     * flag decides between the countdown and an immediate start.
     */
    private void toMainActivity() {
        Uri uri = getIntent().getData();
        Intent intent = new Intent(this, MainTabActivity.class);
        if (uri != null) {
            String data_id = uri.getQueryParameter("data_id");
            String type = uri.getQueryParameter("type");
            String data_type = uri.getQueryParameter("data_type");
            String data_tpl = uri.getQueryParameter("data_tpl");
            intent.putExtra("data_id", data_id);
            intent.putExtra("type", type);
            intent.putExtra("data_type", data_type);
            intent.putExtra("data_tpl", data_tpl);
            AppManagerUtil.getAppManager().finishAllActivityExcept(SplashActivity.class);
            startActivity(intent);
        } else {
            if (isGuangGao) {
                iv_guanggao.setVisibility(View.VISIBLE);
                tv_time.setVisibility(View.VISIBLE);
                countDownTimer.start();
            } else {
                initBanner();
            }

        }
    }

    /**
     * createView inflates the item and keeps its image view for onBind. onBind loads the integer
     * resource through Glide at a fixed size, skipping the memory cache. On the last position it
     * attaches a click that stores "DAOHANG_FIRST_301" and opens MainTabActivity.
     */
    public class BannerViewHolder implements MZViewHolder<Integer> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.splash_banner_item, null);
            mImageView = (ImageView) view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, Integer data) {
            final int imageWidth = Constant.GAME_MY_IMAGE_WIDTH;
            final int imageHeight = Constant.GAME_MY_IMAGE_HEIGH;
            //数据绑定
            Glide.with(HanMoApplication.getInstance())
                    .asDrawable()
                    .load(data)
                    .apply(new RequestOptions()
                            .override(imageWidth, imageHeight)
                            .centerCrop()
                            .priority(Priority.HIGH)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(mImageView);
            if (position == imagesId.size() - 1) {
                mImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PreferencesUtils.putBoolean(SplashActivity.this, "DAOHANG_FIRST_301", true);
                        Intent intent = new Intent(SplashActivity.this, MainTabActivity.class);
                        startActivity(intent);
                    }
                });
            }
        }


    }

    /**
     * Cancelling here stops a running countdown from opening MainTabActivity after this activity
     * is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Only request code 1 is handled, matching requestWritePermission, and only the first
     * permission in the array is inspected. A grant result of 0 equals PERMISSION_GRANTED. A grant
     * passes through PermissionsUtil's checks before going on to the main screen, and a refusal
     * opens the settings dialog. An empty array returns early.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissions.length == 0) {
            return;
        }
        if (requestCode == 1) {
            if (permissions[0].equals(Manifest.permission.RECORD_AUDIO)) {
                if (grantResults[0] == 0) {
                    PermissionsUtil.checkAndRequestPermissions(SplashActivity.this, new PermissionsUtil.PermissionCallbacks() {
                        @Override
                        public void onPermissionsGranted() {
                            LogUtil.i("--------------------RECORD_AUDIO----------------------");
                            toMainActivity();
                        }

                        @Override
                        public void onPermissionsDenied(int requestCode, List<String> perms) {

                        }
                    });
                } else {
                    createLoadedAlertDialog("在设置-应用-" + getString(R.string.app_name) + "-权限中开启录音权限，以正常使用App功能");
                }
            }
            if (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                if (grantResults[0] == 0) {
                    PermissionsUtil.checkAndRequestPermissions(SplashActivity.this, new PermissionsUtil.PermissionCallbacks() {
                        @Override
                        public void onPermissionsGranted() {
                            LogUtil.i("--------------------WRITE_EXTERNAL_STORAGE----------------------");
                            toMainActivity();
                        }

                        @Override
                        public void onPermissionsDenied(int requestCode, List<String> perms) {

                        }
                    });
                } else {
                    createLoadedAlertDialog("在设置-应用-" + getString(R.string.app_name) + "-权限中开启存储空间权限，以正常使用App功能");
                }
            }
            if (permissions[0].equals(Manifest.permission.READ_PHONE_STATE)) {
                if (grantResults[0] == 0) {
                    PermissionsUtil.checkAndRequestPermissions(SplashActivity.this, new PermissionsUtil.PermissionCallbacks() {
                        @Override
                        public void onPermissionsGranted() {
                            LogUtil.i("--------------------WRITE_EXTERNAL_STORAGE----------------------");
                            toMainActivity();
                        }

                        @Override
                        public void onPermissionsDenied(int requestCode, List<String> perms) {

                        }
                    });
                } else {
                    createLoadedAlertDialog("在设置-应用-" + getString(R.string.app_name) + "-权限中开启存储空间权限，以正常使用App功能");
                }
            }
            if (permissions[0].equals(Manifest.permission.CALL_PHONE)) {
                if (grantResults[0] == 0) {
                    LogUtil.i("--------------------RECORD_AUDIO----------------------");
                    PermissionsUtil.checkAndRequestPermissions(SplashActivity.this, new PermissionsUtil.PermissionCallbacks() {
                        @Override
                        public void onPermissionsGranted() {
                            LogUtil.i("--------------------READ_PHONE_STATE----------------------");
                            toMainActivity();
                        }

                        @Override
                        public void onPermissionsDenied(int requestCode, List<String> perms) {

                        }
                    });

                } else {
                    createLoadedAlertDialog("在设置-应用-" + getString(R.string.app_name) + "-权限中开启读取手机系统权限，以正常使用App功能");
                }
            }
            // Unlike the branches above, a granted camera permission goes straight on without the
            // PermissionsUtil check.
            if (permissions[0].equals(Manifest.permission.CAMERA)) {
                if (grantResults[0] == 0) {
                    LogUtil.i("--------------------CAMERA----------------------");
                    toMainActivity();
                } else {
                    createLoadedAlertDialog("在设置-应用-" + getString(R.string.app_name) + "-权限中开启照相机权限，以正常使用App功能");
                }
            }


        }


    }

    /**
     * Asks only when the permission is not already granted, using request code 1 so the result
     * lands in the handler above.
     */
    private void requestWritePermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    /**
     * Builds the dialog with the custom "alert_dialog" layout on its window. "取消" closes the
     * dialog and finishes this activity, ending the launch flow. "去设置" opens the general system
     * settings with request code 2 and closes the dialog.
     */
    @Override
    public void createLoadedAlertDialog(String text) {
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        if (!dialog.isShowing()) {
            dialog.show();
        }
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.alert_dialog);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        TextView title_tv = (TextView) window.findViewById(R.id.title_tv);
        TextView title_notice_tv = (TextView) window.findViewById(R.id.title_notice_tv);
        title_notice_tv.setText("权限申请");
        title_tv.setText(text);
        TextView cancel_tv = (TextView) window.findViewById(R.id.cancel_tv);
        TextView ok_tv = (TextView) window.findViewById(R.id.ok_tv);
        cancel_tv.setText("取消");
        ok_tv.setText("去设置");
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                finish();
            }
        });
        ok_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                startActivityForResult(intent, 2);
                dialog.cancel();
            }
        });
    }
}
