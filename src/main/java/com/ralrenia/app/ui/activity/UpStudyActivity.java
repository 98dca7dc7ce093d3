/*
 * Lets the user pick one video from the device, uploads it through the Alibaba Cloud VOD upload
 * SDK, and then submits the resulting video id to the server. Tapping tv_video passes a storage
 * permission check and a Wi-Fi check, then opens the system picker with request code 99.
 * onActivityResult resolves the file path, shows the first frame, checks the size, and calls
 * getAuth. getAuth asks the server for a videoId and upload credentials, and upVideo starts the
 * upload with them. The shared fields uploader, videoId, isUpIng and isStop link these steps:
 * upload callbacks update them, and the delete, pause, back and submit handlers read them.
 */
package com.ralrenia.app.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.dn.tim.lib_permission.annotation.Permission;
import com.dn.tim.lib_permission.annotation.PermissionCanceled;
import com.dn.tim.lib_permission.annotation.PermissionDenied;
import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.AppManagerUtil;
import com.ralrenia.app.utils.LogUtil;
import com.ralrenia.app.utils.NetUtils;
import com.hyphenate.easeui.model.EaseCompat;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.AuthStudyInfoBean;
import com.telvalio.base.been.DataBean;
import com.telvalio.base.been.VideoBean;

import java.io.File;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_up_study)
public class UpStudyActivity extends BaseActivity {
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;

    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;

    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;

    @ViewInject(R.id.tv_video)
    private ImageView tv_video;

    @ViewInject(R.id.iv_edit_isedit)
    private ImageView iv_edit_isedit;

    @ViewInject(R.id.tv_enter)
    private TextView tv_enter;

    @ViewInject(R.id.progress)
    private ProgressBar progress;

    @ViewInject(R.id.tv_progress)
    private TextView tv_progress;

    @ViewInject(R.id.tv_text1)
    private TextView tv_text1;

    @ViewInject(R.id.tv_text2)
    private TextView tv_text2;

    @ViewInject(R.id.tv_video_zhao)
    private ImageView tv_video_zhao;


    /**
     * Only the pause/resume icon handler changes this flag. It is true while the uploader has been
     * paused from that icon.
     */
    private boolean isStop = false;
    /**
     * Set from the credentials response before the upload starts. The submit button sends
     * whichever id was issued most recently.
     */
    private String videoId;
    /**
     * Created once in onCreate and reused for every pick, then stopped in onDestroy.
     */
    private VODUploadClient uploader;
    /**
     * Read by upVideo each time an upload is set up.
     */
    public static String VOD_REGION = "cn-shanghai";
    public static boolean VOD_RECORD_UPLOAD_PROGRESS_ENABLED = true;
    /**
     * Comes from the launching intent and defaults to 1. Only enterData sends it.
     */
    private int type;
    /**
     * Becomes true on the first progress callback and false on success, failure or delete.
     * onBackPressed uses it to decide whether leaving needs confirmation.
     */
    private boolean isUpIng = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        tv_center_title.setText("上传样课");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        type = getIntent().getIntExtra("type", 1);
        uploader = new VODUploadClientImpl(getApplicationContext());
        tv_text1.setText(Html.fromHtml("1.点击查看(<font color=\"#FF4E4E\"><u>样课视频范本</u></font>),视频范本仅供参考."));
        tv_text2.setText(Html.fromHtml("3.视频课程制作规范,请点击(<font color=\"#FF4E4E\"><u>视频制作规范</u></font>)查阅."));
        // This line must run after x.view().inject. Injection attaches the click listeners, and
        // attaching a click listener makes a view clickable, which would undo an earlier disable.
        // The button stays unclickable until onUploadSucceed enables it.
        tv_enter.setClickable(false);
    }

    @Override
    protected void onDestroy() {
        // Stopping the uploader before teardown ensures no SDK callbacks keep updating the views
        // of a destroyed screen.
        uploader.stop();
        super.onDestroy();
    }

    @Event(value = {R.id.ib_left, R.id.iv_edit_isedit, R.id.tv_enter, R.id.tv_text1, R.id.tv_text2, R.id.tv_video, R.id.tv_video_zhao})
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.ib_left:
            case R.id.tv_text2:
                finish();
                break;

            case R.id.iv_edit_isedit://删除
                // After confirmation, this removes the uploader's first queued file and resets the
                // preview, pause icon, progress and submit button to their starting state. It also
                // clears isUpIng, so back no longer asks for confirmation.
                dialogCancle(UpStudyActivity.this, "您确定要删除吗？", v -> {
                    dialogCancel();
                    isUpIng = false;
                    uploader.deleteFile(0);
                    tv_video.setImageResource(R.drawable.hm_up_study);
                    iv_edit_isedit.setVisibility(View.GONE);
                    tv_video_zhao.setVisibility(View.GONE);
                    progress.setProgress(0);
                    tv_progress.setText("0%");
                    tv_enter.setBackgroundResource(R.color.hm_color_FFF7E4);
                    tv_enter.setClickable(false);
                });
                break;

            case R.id.tv_enter:
                enterData(videoId);
                break;
            case R.id.tv_video:
                getNewPermisstion();
                break;
            case R.id.tv_video_zhao:
                // Toggles between pausing and resuming the running upload, and the icon shows the
                // state the user can switch to.
                if (isStop) {
                    isStop = false;
                    tv_video_zhao.setImageResource(R.drawable.study_up_chuan);
                    uploader.resume();
                } else {
                    isStop = true;
                    tv_video_zhao.setImageResource(R.drawable.study_up_stop);
                    uploader.pause();
                }
                break;

        }
    }

    /**
     * 返回键监听
     */
    @Override
    public void onBackPressed() {
        // Leaving finishes the activity, and onDestroy then stops the uploader. For that reason a
        // running upload asks for confirmation first.
        if (isUpIng) {
            dialogCancle(UpStudyActivity.this, "视频上传中，请勿离开\n否则需重新上传", "继续返回", v -> {
                dialogCancel();
                finish();
            });
        } else {
            finish();
        }
    }


    /**
     * 视频选中回调
     */
    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        // 99 is the request code the picker is started with in getNewPermisstion. Other results
        // and cancelled picks are ignored.
        if (requestCode == 99 && resultCode == RESULT_OK) {
            // Any exception or OutOfMemoryError while resolving the path, reading the frame or
            // building the request hides the icons shown above and shows a message.
            try {
                iv_edit_isedit.setVisibility(View.VISIBLE);
                tv_video_zhao.setVisibility(View.VISIBLE);
                // Converts the picked content URI into a file path, because MediaMetadataRetriever
                // and File below both need a path.
                String videoPathAfterDecode = EaseCompat.getPath(this, data.getData());

                LogUtil.e("onActivityResult" + videoPathAfterDecode);
                MediaMetadataRetriever media = new MediaMetadataRetriever();
                media.setDataSource(videoPathAfterDecode);
                // getFrameAtTime with no arguments returns a representative frame, which becomes
                // the preview image.
                Bitmap firstBitmap = media.getFrameAtTime();
                tv_video.setImageBitmap(firstBitmap);

                File file = new File(videoPathAfterDecode);
                // The limit is 1*1024*1024*1024 = 1073741824 bytes, which still fits in an int. A
                // larger file stops here, after the preview and icons are already visible, and no
                // credentials are requested.
                if (file.length() > 1 * 1024 * 1024 * 1024) {
                    showSnackBar("文件大小不得超过1G");
                    return;
                }

                // Takes the extension with its dot, for example a path ending in b.mp4 gives .mp4.
                // A path with no dot makes lastIndexOf return -1, substring then throws, and the
                // catch below handles it.
                String substring = videoPathAfterDecode.substring(videoPathAfterDecode.lastIndexOf("."));

                VideoBean videoBean = new VideoBean();
                // The uploaded name is a fixed prefix plus the original extension; the rest of the
                // source file name is not used.
                videoBean.setFileName("样课" + substring);
                videoBean.setSourceType(5301);
                videoBean.setTitle("样课");
                videoBean.setFilePath(videoPathAfterDecode);
                getAuth(videoBean);
            } catch (Exception e) {
                iv_edit_isedit.setVisibility(View.GONE);
                tv_video_zhao.setVisibility(View.GONE);
                showSnackBar("视频读取失败");
            } catch (OutOfMemoryError oom) {
                iv_edit_isedit.setVisibility(View.GONE);
                tv_video_zhao.setVisibility(View.GONE);
                showSnackBar("视频读取失败");
            }
        }

    }

    //获取凭证
    private void getAuth(VideoBean videoBean) {
        // The server response supplies both the videoId later sent by enterData and the
        // credentials used by upVideo. Without data, no upload starts and the server's message is
        // shown.
        TrainingApi.getInstAnce().getStudyAuth(BASE_SESSION, videoBean, new RequestCallBack<AuthStudyInfoBean>() {
            @Override
            public void onSuccess(AuthStudyInfoBean result) {
                super.onSuccess(result);
                if (result.getData() != null) {
                    AuthStudyInfoBean.DataEntity data = result.getData();
                    videoId = data.getVideoId();
                    upVideo(data, videoBean.getFileName(), videoBean.getFilePath());
                } else {
                    showSnackBar(result.getMessage());
                }
            }
        });

    }


    private void upVideo(AuthStudyInfoBean.DataEntity data, String fileName, String videoPath) {
        // The region and progress-record setting are applied before init and addFile, so they are
        // in place before the file is queued.
        uploader.setRegion(VOD_REGION);
        uploader.setRecordUploadProgressEnabled(VOD_RECORD_UPLOAD_PROGRESS_ENABLED);

        VODUploadCallback callback = new VODUploadCallback() {

            /**
             * Sdk 开始上传
             * @param uploadFileInfo 上传文件信息
             */
            @Override
            public void onUploadStarted(UploadFileInfo uploadFileInfo) {
                LogUtil.e("onUploadStarted ------------- ");
                // The SDK calls this as it begins a file. This attaches the credentials captured
                // from the getAuth response that started this upload.
                uploader.setUploadAuthAndAddress(uploadFileInfo, data.getUploadAuth(), data.getUploadAddress());
            }


            /**
             * 上传成功回调
             * @param info 文件信息
             */
            @Override
            public void onUploadSucceed(UploadFileInfo info) {
                // This runs on the SDK's callback thread, not the main thread. It waits 2000 ms
                // and then posts the view changes that enable submitting.
                isUpIng = false;
                LogUtil.e("onUploadSucceed ------------- ");
                try {
                    Thread.sleep(2000);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tv_video_zhao.setVisibility(View.GONE);
                            tv_enter.setBackgroundResource(R.color.hm_color_DAB866);
                            tv_enter.setClickable(true);
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            /**
             * 上传失败回调
             * @param info 文件信息
             * @param code 失败码
             * @param message 失败信息
             */
            @Override
            public void onUploadFailed(UploadFileInfo info, String code, String message) {
                isUpIng = false;
                LogUtil.e("onUploadFailed ------------- " + message);
            }

            /**
             * 上传进度回调
             */
            @Override
            public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
                // Progress callbacks also run off the main thread, so the view updates are posted
                // with runOnUiThread.
                isUpIng = true;
                //这里实现进度条更新的逻辑
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Multiplying before dividing keeps the long arithmetic from truncating to
                        // 0. For example, 3,000,000 of 12,000,000 bytes gives 300,000,000 /
                        // 12,000,000 = 25.
                        int a = (int) (uploadedSize * 100 / totalSize);
                        LogUtil.e("onUploadProgress --------uploadedSize----- " + a);
                        progress.setProgress(a);
                        tv_progress.setText(a + "%");
                    }
                });

            }

            /**
             * Token失效回调
             *
             */
            @Override
            public void onUploadTokenExpired() {
                LogUtil.e("onUploadTokenExpired -------- ");
                // Requests fresh credentials for the same videoId, and updateToken hands them to
                // resumeWithAuth so the upload continues.
                updateToken(data.getVideoId(), uploader);
            }

            @Override
            public void onUploadRetry(String code, String message) {
                LogUtil.e("onUploadRetry ------------- ");
            }

            @Override
            public void onUploadRetryResume() {
                LogUtil.e("onUploadRetryResume ------------- ");
            }

        };

        String filePath = videoPath;

        // The callback must be registered through init before the file is queued and start is
        // called, or the events above would not reach this screen.
        uploader.init(callback);
        VodInfo vodInfo = new VodInfo();

        vodInfo.setFileName(fileName);
        uploader.addFile(filePath, vodInfo);
        uploader.start();
    }

    /**
     * Sends the launch type and the uploaded videoId. A status code of "200" closes this screen
     * and any open YangKeWebActivity; every response's message is shown either way.
     */
    private void enterData(String videoId) {
        VideoBean videoBean = new VideoBean();
        videoBean.setType(type);
        videoBean.setVideoId(videoId);
        TrainingApi.getInstAnce().uploadStudy(BASE_SESSION, videoBean, new RequestCallBack<DataBean>() {
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
                showSnackBar(result.getMessage());
                if(result.getStatusCode().equals("200")){
                    finish();
                    AppManagerUtil.getAppManager().finishActivity(YangKeWebActivity.class);
                }
            }
        });

    }

    //更新token
    private void updateToken(String videoId, VODUploadClient uploader) {
        // Runs when the SDK reports expired credentials. A response without data shows the server
        // message and does not resume the upload.
        TrainingApi.getInstAnce().updateStudyAuth(BASE_SESSION, videoId, new RequestCallBack<AuthStudyInfoBean>() {
            @Override
            public void onSuccess(AuthStudyInfoBean result) {
                super.onSuccess(result);
                if (result.getData() != null) {
                    AuthStudyInfoBean.DataEntity data = result.getData();
                    uploader.resumeWithAuth(data.getUploadAuth());
                } else {
                    showSnackBar(result.getMessage());
                }
            }
        });

    }


    /**
     * 选择视频需要的权限
     */
    @Permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    private void getNewPermisstion() {
        // This method runs under the storage permission annotation. On Wi-Fi the picker opens
        // directly; otherwise the user confirms first, and both paths use request code 99.
        if (NetUtils.isWiFiActive(this)) {
            Intent videoIntent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(videoIntent, 99);
        } else {
            dialogCancle(UpStudyActivity.this, "当前非WIFI网络\n是否确认上传？", "确认上传", v -> {
                dialogCancel();
                Intent videoIntent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(videoIntent, 99);
            });
        }
    }

    @PermissionCanceled
    private void cancel() {
        // The permission library calls this through the @PermissionCanceled annotation. It only
        // shows a message.
        showSnackBar("你拒绝了这个权限");
    }

    @PermissionDenied
    private void denied() {
        // The permission library calls this through the @PermissionDenied annotation. It only
        // shows a message.
        showSnackBar("没有这个权限手机无法正常使用");
    }


}
