/*
 * Streams the camera for the dataId from the intent, with a fragment laid over the preview to
 * control it. onCreate binds the camera view and sets up the shared PushStreamHelper on it with an
 * empty URL, then requests the push URL. On success it adds the fragment, passing it dataId and
 * groupid, and sets the real publish URL. The fragment calls back through OnCameraListener to
 * resume, switch or pause the helper. isStartCamera makes onResume resume only after the fragment
 * has started the camera. Back asks for confirmation and lets the fragment stop the stream.
 */
package com.ralrenia.app.ui.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.easemob.qiniu_sdk.LiveCameraView;
import com.easemob.qiniu_sdk.PushStreamHelper;
import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.ui.fragment.LiveAnchorFragment;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.GetLivePushUrlBean;

public class LiveAnchorActivity extends BaseActivity implements LiveAnchorFragment.OnCameraListener {

    @BindView(R.id.container)
    LiveCameraView cameraView;

    /**
     * Shared instance from getInstance. Every lifecycle call goes through it, and onDestroy
     * destroys it.
     */
    private PushStreamHelper streamHelper;
    private LiveAnchorFragment fragment;
    /**
     * Stays false until the fragment calls onStartCamera. onStopCamera does not reset it.
     */
    private boolean isStartCamera;
    /**
     * Defaults to 0 when the extra is missing. It is sent in the push URL request and passed to
     * the fragment.
     */
    private int dataId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_live_anchor);
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        dataId = getIntent().getIntExtra("dataId", 0);
        cameraView.setKeepScreenOn(true);//保持屏幕一直亮着

        initLiveEnv();
        getStreamUrlSuccess();
    }

    /**
     * Reuses a fragment already held under the "live_anchor" tag; only a newly created one gets
     * the arguments. The listener is attached in both cases.
     */
    private void initFragment(String groupid) {
        fragment = (LiveAnchorFragment) getSupportFragmentManager().findFragmentByTag("live_anchor");
        if (fragment == null) {
            fragment = new LiveAnchorFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("dataId", dataId);
            bundle.putString("groupid", groupid);
            fragment.setArguments(bundle);
        }
        fragment.setOnCameraListener(LiveAnchorActivity.this);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_fragment, fragment, "live_anchor").commit();
    }

    public void initLiveEnv(){
        streamHelper = PushStreamHelper.getInstance();
        // Starts with an empty URL; the real one is set in getStreamUrlSuccess once the server
        // replies.
        streamHelper.initPublishVideo(cameraView,"");
    }

    protected void getStreamUrlSuccess() {
        TrainingApi.getInstAnce().getPushUrl(BASE_SESSION, dataId, new RequestCallBack<GetLivePushUrlBean>(this){
            @Override
            public void onSuccess(GetLivePushUrlBean result) {
                super.onSuccess(result);
                if (result.getData() != null){
                    GetLivePushUrlBean.DataEnteny data = result.getData();
                    // The fragment is added before the URL is set. If data is null, no fragment is
                    // added, and back then simply finishes.
                    initFragment(data.getGroupid());
                    streamHelper.setPublishUrl(data.getPushUrl());
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back does not finish directly; after confirmation the fragment ends the live stream,
        // or the screen closes if no fragment was added.
        dialog(LiveAnchorActivity.this, "确定结束直播吗？", view -> {
            if (fragment != null) {
                fragment.stopLiving();
            } else {
                finish();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses unconditionally, while onResume resumes only once the camera has been started.
        streamHelper.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isStartCamera) {
            streamHelper.resume();
        }
    }

    @Override
    public void onStartCamera() {
        // The flag is set here so later onResume calls also resume the stream.
        streamHelper.resume();
        isStartCamera = true;
    }

    @Override
    public void switchCamera() {
        streamHelper.switchCamera();
    }

    @Override
    public void onStopCamera() {
        streamHelper.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        streamHelper.destroy();
    }
}
