/*
 * Records a short portrait video from the device camera into a file, lets the user play it back or
 * discard it, and on confirm grabs a frame from it and uploads that image with OssServer. The
 * surface callbacks store the SurfaceHolder that the preview, MediaRecorder and MediaPlayer all
 * draw into. onResume opens the camera, while onPause, surfaceDestroyed and onDestroy release it.
 * Taps move the screen through three layouts (start, recording and end), and initReleaseVideo
 * hides all three before one is shown. A Handler-driven runnable counts seconds while recording
 * and stops the recording once maxTime is passed.
 */
package com.ralrenia.app.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.hardware.Camera.Size;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseIntArray;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrenia.app.R;
import com.ralrenia.app.entity.EventOssEntity;
import com.ralrenia.app.entity.TabHostEntity;
import com.ralrenia.app.server.OssServer;
import com.ralrenia.app.ui.base.ToolBarActivity;
import com.ralrenia.app.utils.FileUtils;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import wseemann.media.FFmpegMediaMetadataRetriever;

public class ReleaseVideoActivity extends ToolBarActivity implements SurfaceHolder.Callback {
    /**
     * Set only after MediaRecorder.start succeeds and cleared by stopRecord; surfaceDestroyed
     * checks it.
     */
    private boolean isRecording = false; // 录制状态
    private SurfaceHolder mSurfaceHolder;
    private MediaRecorder mRecorder;
    private Camera mCamera = null;

    @BindView(R.id.sfv_release_bg)
    SurfaceView mSurfaceView;

    private Size mSize = null;
    /**
     * Camera id passed to Camera.open when the device reports exactly two cameras.
     */
    private int mCameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;

    @BindView(R.id.iv_release_video_light)
    ImageView iv_release_video_light;


    private MediaPlayer mediaPlayer;
    private String videoPath;
    /**
     * Whether torch mode is on; it is flipped only after the camera parameters have been changed.
     */
    private boolean isLightIn=false;
    private boolean isCamera=false;

    /**
     * Recording limit in seconds, enforced by runnable.
     */
    private int maxTime = 30;
    private boolean isHandle = false;

    @OnClick(R.id.iv_release_video_back) void finish(View v){
        finish();
    }

    @BindView(R.id.rl_release_video_start)
    RelativeLayout rl_release_video_start;
    /**
     * Starts the second counter right away, swaps the start layout for the recording layout, and
     * starts MediaRecorder.
     */
    @OnClick(R.id.rl_release_video_start) void start(View v){
        handler.post(runnable);
        initReleaseVideo();
        rl_release_video_ing.setVisibility(View.VISIBLE);
        startRecord();
    }

    @BindView(R.id.tv_release_video_text)
    TextView tv_release_video_text;
    /**
     * Stops recording: shows the end layout with the elapsed seconds, removes the counter so
     * recLen stays at the value shown, then stops the recorder.
     */
    @OnClick(R.id.rl_release_video_ing) void ing(View v){
        initReleaseVideo();
        rl_release_video_end.setVisibility(View.VISIBLE);
        tv_release_video_text.setText("录制完成 "+recLen+"s");
        handler.removeCallbacks(runnable);
        stopRecord();
    }

    @BindView(R.id.rl_release_video_ing)
    RelativeLayout rl_release_video_ing;

    @BindView(R.id.rl_release_video_end)
    RelativeLayout rl_release_video_end;
    /**
     * Plays the recorded file back on the same surface.
     */
    @OnClick(R.id.rl_release_video_end) void end(View v){
        tv_release_video_text.setText("播放");
        playRecord();
    }

    /**
     * Calls HanMoUtils.delVideoFile, closes this screen and opens a new instance of it to record
     * again.
     */
    @OnClick(R.id.rl_release_video_del) void del(View v){
        HanMoUtils.delVideoFile(this);
        finish();
        startActivity(new Intent(this,ReleaseVideoActivity.class));
    }

    @OnClick(R.id.rl_release_video_success) void success(View v){
        getThumb();
    }

    /**
     * Runs off the main thread. It reads a frame from the file at videoPath, compresses it to an
     * image file with FileUtils, and uploads that one path through OssServer.ossUpload. On success
     * the uploaded URL is logged and the activity finishes; on failure a snackbar is posted with
     * runOnUiThread. Any exception in these steps is caught and dropped, so nothing is shown.
     */
    private void getThumb() {
        // 截取视频帧并上传
        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    FFmpegMediaMetadataRetriever retriever = new FFmpegMediaMetadataRetriever();
                    retriever.setDataSource(videoPath);
                    Bitmap b = retriever.getFrameAtTime();
                    File file = FileUtils.compressImage(b);
                    List<String> img_list = new ArrayList<>();
                    img_list.add(file.getPath());
                    OssServer.ossUpload(img_list, img_list.size(), new OssServer.GetOssBody() {
                        @Override
                        public void getOssBody(EventOssEntity eventOssEntity) {
                            String thumb = eventOssEntity.getOss().getUrl();
                            LogUtil.i("" + thumb);
                            finish();
                        }

                        @Override
                        public void onOssFailure() {
                            runOnUiThread(() -> showSnackBar("上传失败"));
                        }
                    });
                    // Released after ossUpload returns, once the frame has already been turned
                    // into a file.
                    retriever.release();
                    LogUtil.i("Thread    run     try");
                }catch (Exception e){

                }
            }
        }).start();
    }

    /**
     * Toggles the flash between torch and off through the camera parameters and swaps the icon to
     * match. With no open camera, for example after stopRecord released it, the tap only reopens
     * the camera and leaves isLightIn unchanged.
     */
    @OnClick(R.id.ib_release_video_light) void light(View v){
        if (mCamera != null) {
            if (!isLightIn) {
                iv_release_video_light.setImageResource(R.drawable.hm_icon_camera_light_open);

                Camera.Parameters params = mCamera.getParameters();//给Parameters传值。
                params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);//设置参数值。
                mCamera.setParameters(params);//最后，将修改完参数值放到Camera.setParameters(） 中去。
            } else {
                iv_release_video_light.setImageResource(R.drawable.hm_icon_camera_light_close);

                Camera.Parameters params = mCamera.getParameters();
                params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                mCamera.setParameters(params);
            }
            isLightIn = !isLightIn;
        } else {
            initCamera();
        }
    }

    @OnClick(R.id.tv_release_video_input) void input(View v){

    }





    @OnClick(R.id.ib_release_video_camera) void camera(View v){

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so setWindow runs first.
        setWindow();
        setContentView(R.layout.activity_release_video);
        ButterKnife.bind(this);
        if (getIntent().hasExtra("list_tab")){
            list_tab.addAll(getIntent().getParcelableArrayListExtra("list_tab"));
        }

        initViews();
    }

    /**
     * Hides the start, recording and end layouts; callers then make the one they need visible.
     */
    private void initReleaseVideo(){
        rl_release_video_start.setVisibility(View.GONE);
        rl_release_video_ing.setVisibility(View.GONE);
        rl_release_video_end.setVisibility(View.GONE);
    }

    private void setWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        getWindow().setFormat(PixelFormat.TRANSLUCENT);
    }

    private void initViews() {
        // Registers this activity as the surface callback, so surfaceCreated and surfaceChanged
        // set mSurfaceHolder before the preview or recorder uses it.
        SurfaceHolder holder = mSurfaceView.getHolder();
        holder.setFormat(PixelFormat.TRANSPARENT);
        holder.setKeepScreenOn(true);
        holder.addCallback(this);
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    /**
     * 初始化Camera
     *
     */
    private void initCamera() {
        // With exactly two cameras, the one in mCameraFacing (the back camera by default) is
        // opened; otherwise Camera.open() with no argument opens the first back-facing camera.
        int num = Camera.getNumberOfCameras();
        if (num == 2) {
            mCamera = Camera.open(mCameraFacing);
        } else {
            mCamera = Camera.open();
        }
        Comparator<Size> cameraSizeComparator = new CameraSizeComparator();
        // 设置相机参数
        Camera.Parameters parameters = mCamera.getParameters();

        // Preview size and focus mode are chosen only on the first open; later calls skip this
        // block and only set the display orientation.
        if (mSize == null) {
            List<Size> sizes = parameters.getSupportedPreviewSizes();
            // Sorted by width ascending, so the loop meets the narrowest sizes first; for example,
            // 640x480 comes before 1280x720.
            Collections.sort(sizes, cameraSizeComparator);
            // 选择预览尺寸
            for (int i = 0; i < sizes.size(); i++) {
                Size size = sizes.get(i);
                // The loop stops at the first size that is at least 800 wide and 480 tall.
                if (size.width >= 800 && size.height >= 480) {
                    mSize = size;
                    break;
                }
            }
            mSize = sizes.get(0);
            // 设置自动对焦
            List<String> modes = parameters.getSupportedFocusModes();
            // Continuous video focus is preferred and auto focus is the fallback; if neither is
            // supported, the focus mode is left as it was.
            if (modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            } else if (modes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            mCamera.setParameters(parameters);
        }
        // Rotates the preview 90 degrees to match the portrait lock set in setWindow.
        mCamera.setDisplayOrientation(90);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reopens the camera each time the screen returns, since onPause released it.
        initCamera();
    }

    @Override
    public void onPause() {
        // The camera is closed before the pause goes on; onResume opens it again.
        releaseCamera();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the camera, recorder and player, and removes any pending counter tick so it
        // cannot touch the views after destruction.
        releaseCamera();
        releaseMediaRecorder();
        releaseMedia();
        handler.removeCallbacks(runnable);
    }

    private static final SparseIntArray orientations = new SparseIntArray();
    static {
        orientations.append(Surface.ROTATION_0, 90);
        orientations.append(Surface.ROTATION_90, 0);
        orientations.append(Surface.ROTATION_180, 270);
        orientations.append(Surface.ROTATION_270, 180);
    }

    /**
     * 开始录制视频
     */
    private void startRecord() {
        // The recorder is created once and reused: stopRecord only resets it, and
        // releaseMediaRecorder releases it.
        if (null == mRecorder){
            mRecorder = new MediaRecorder();
        }
        if(mCamera!=null){
            // The camera has to stop its preview and be unlocked before MediaRecorder can take it
            // with setCamera.
            mCamera.stopPreview();
            mCamera.unlock();
            mRecorder.setCamera(mCamera);
        }
        try {
            // 这两项需要放在setOutputFormat之前
            mRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            // Set output file format
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP); // 这两项需要放在setOutputFormat之后
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
            mRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            // Output is 320x240 at 30 frames per second and 1024 * 1024 = 1,048,576 bits per
            // second; the surface is fixed to the same size.
            mRecorder.setVideoSize(320,240);
            mRecorder.setVideoFrameRate(30);
            mRecorder.setVideoEncodingBitRate(1024 * 1024);
            // Tells players to rotate the video 90 degrees, matching the portrait preview.
            mRecorder.setOrientationHint(90);
            mSurfaceHolder.setFixedSize(320, 240);
            // 60000 ms is 60 seconds, a recorder-side limit above the 30-second limit kept by
            // runnable.
            mRecorder.setMaxDuration(60000);

            mRecorder.setPreviewDisplay(mSurfaceHolder.getSurface());
            String path = HanMoUtils.setVideoPath(this);

            mRecorder.setOutputFile(path);
            // Stored before prepare, so playRecord and getThumb read the same path the recorder
            // writes to.
            videoPath = path;
            mRecorder.prepare();
            mRecorder.start(); // Recording is now started
            isRecording = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止录制视频
     */
    private void stopRecord() {
        try {
            // After stop, reset returns the recorder to its idle state so startRecord can
            // configure it again; the camera is released here and must be reopened through
            // initCamera.
            mRecorder.stop();
            mRecorder.reset();
            if (mCamera != null) {
                mCamera.release();
                mCamera = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        isRecording = false;
    }

    /**
     * Created on the thread that builds the activity, the main thread, which therefore runs
     * runnable's one-second ticks.
     */
    Handler handler =new Handler();

    /**
     * Seconds counted by runnable and shown on the stop label.
     */
    private int recLen=0;

    private ArrayList<TabHostEntity> list_tab = new ArrayList<>();

    Runnable runnable=new Runnable() {
        @Override
        public void run() {
            // The first tick runs at once from start, so recLen is 1 at 0 s. With maxTime 30, the
            // tick that makes recLen 31, about 30 s later, stops the recording and stops
            // rescheduling.
            recLen++;
            if (recLen<=maxTime){
                handler.postDelayed(this, 1000);
                tv_release_video_text.setText(""+recLen+"s");
            }else{
                tv_release_video_text.setText("最多录制"+maxTime+"s");
                handler.removeCallbacks(runnable);
                stopRecord();
            }
        }
    };

    private void playRecord(){
        LogUtil.i("path = " + videoPath);
        if (null == mediaPlayer) {
            mediaPlayer = new MediaPlayer();
        }
        mediaPlayer.reset();
        // MediaPlayer.create returns null when the file cannot be opened, and playback is then
        // skipped.
        mediaPlayer = MediaPlayer.create(this, Uri.parse(videoPath));
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // Draws into the same holder used for the camera preview.
        mediaPlayer.setDisplay(mSurfaceHolder);
        try {
            mediaPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mediaPlayer.start();
    }

    /**
     * 释放MediaRecorder
     *
     */
    private void releaseMediaRecorder() {
        // Each release method nulls its field, so a second call, as onDestroy makes after
        // surfaceDestroyed, does nothing.
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
    }

    /**
     * 释放Camera
     *
     */
    private void releaseCamera() {
        try {
            // Runtime exceptions during teardown are ignored, and finally clears mCamera even if a
            // step throws.
            if (mCamera != null) {
                mCamera.stopPreview();
                mCamera.setPreviewCallback(null);
                mCamera.unlock();
                mCamera.release();
            }
        } catch (RuntimeException e) {
        } finally {
            mCamera = null;
        }
    }

    private void releaseMedia() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        LogUtil.i("surfaceChanged");
        mSurfaceHolder = holder;
        if (mCamera == null) return;
        try {
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (Exception ex) {
            ex.printStackTrace();
            releaseCamera();
            finish();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        LogUtil.i("surfaceCreated");
        mSurfaceHolder = holder;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        LogUtil.i("surfaceDestroyed");
        if (isRecording) {
            if (mCamera != null) {
                mCamera.lock();
            }
        }
        mSurfaceView = null;
        mSurfaceHolder = null;
        releaseMediaRecorder();
        releaseCamera();
        releaseMedia();
    }

    /**
     * Orders sizes by width only: equal widths compare as equal whatever their heights, so
     * 1280x720 and 1280x960 keep their relative order in the stable sort.
     */
    private class CameraSizeComparator implements Comparator<Size> {
        @Override
        public int compare(Size lhs, Size rhs) {
            if (lhs.width == rhs.width) {
                return 0;
            } else if (lhs.width > rhs.width) {
                return 1;
            } else {
                return -1;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Finishes this screen when request 101 returns result 102 with non-null data.
        if(requestCode==101&& resultCode==102){
            if(data!=null)
            {
                ReleaseVideoActivity.this.finish();

            }
        }
    }
}
