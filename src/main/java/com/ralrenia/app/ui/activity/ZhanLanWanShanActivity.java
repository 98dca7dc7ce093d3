/*
 * Runs a form screen where the user enters a name, a personal description, an introduction capped
 * at 150 characters, a square-cropped cover image and a background track, then submits the form.
 * When the launching Intent carries a "name" extra, the screen switches to edit mode, prefills the
 * fields and later calls the update endpoint instead of the create endpoint. Submitting first
 * validates the fields. For a local cover path it then fetches OSS credentials, uploads the file
 * and replaces image_path with the returned URL, and only then sends the form. The cover goes from
 * TakePhoto through an extension check into CropImage and comes back through onActivityResult. The
 * mediaPlayer field plays a cached track chosen in the horizontal list, and the lifecycle
 * callbacks pause, resume and release it.
 */
package com.ralrenia.app.ui.activity;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.adapter.HorizontalRecyAdapter;
import com.ralrenia.app.application.HanMoApplication;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.AndroidBug5497Workaround;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.StringUtils;
import com.hyphenate.easeui.utils.SPUtil;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.DataBean;
import com.telvalio.base.been.ModuleItem;
import com.telvalio.base.been.MusicBean;
import com.telvalio.base.been.OSSBean;
import com.telvalio.base.been.UpOSSBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 展览完善页面
 */
@ContentView(R.layout.activity_zhanlan_wan)
public class ZhanLanWanShanActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener, HorizontalRecyAdapter.OnItemClickListener, BaseActivity.MusicListeren {

    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;

    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;

    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;

    @ViewInject(R.id.et_name)
    private EditText et_name;

    @ViewInject(R.id.et_per_des)
    private EditText et_per_des;

    @ViewInject(R.id.et_des)
    private EditText et_des;

    @ViewInject(R.id.tv_text_size)
    private TextView tv_text_size;

    @ViewInject(R.id.cb_agree)
    private CheckBox cb_agree;

    @ViewInject(R.id.tv_game_xuzhi)
    private TextView tv_game_xuzhi;

    @ViewInject(R.id.iv_first)
    private ImageView iv_first;//封面

    @ViewInject(R.id.recycler_view_kazhi)
    private RecyclerView recycler_view_kazhi;

    @ViewInject(R.id.tv_enter)
    private TextView tv_enter;//确定按钮

    /**
     * Holds either a local file path from cropping or a remote URL; enterData tells them apart by
     * whether the text contains "http", and a successful upload overwrites it with the remote URL.
     */
    private String image_path = "";

    private TakePhoto takePhoto;

    private InvokeParam invokeParam;

    private String music_path = "";//音乐路径

    /**
     * Set only after a successful OSS upload; in edit mode with an unchanged cover it is sent with
     * its initial value.
     */
    private String image_id = "";
    /**
     * Holds the selected track code; edit mode seeds it from the "music" extra, and in create mode
     * getMusicMy sets it to the first track in the list.
     */
    private String music_id = "";//音乐音频ID

    /**
     * Set when the Intent has a "name" extra; it decides between the update and create calls in
     * upData and whether getMusicMy highlights the existing track.
     */
    private boolean isUpdate = false;
    /**
     * Makes the first tap on the already selected track start playback instead of toggling pause.
     */
    private boolean isFirst = true;

    /**
     * Records that onPause paused a playing track, so onResume restarts the player only in that
     * case.
     */
    private boolean isPopuse = false;
    private int maxLen = 150; // 介绍最大长度

    /**
     * Filled from the JSON list stored under "music_bg" in shared preferences; its entries are
     * file paths that are matched against a track code.
     */
    private List<String> saveMusics = new ArrayList<String>();

    /**
     * Replaced by each player that play() builds and set to null when stopped or destroyed, which
     * is why callers check it for null.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The injection must run before any view field is used; until it does, every @ViewInject
        // field is null.
        x.view().inject(this);

        ImmersionBar.with(ZhanLanWanShanActivity.this).statusBarDarkFont(true, 0.2f).init();//深色状态栏字体
        AndroidBug5497Workaround.assistActivity(ZhanLanWanShanActivity.this);

        tv_center_title.setText("创建展厅");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);

        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);

        initEditJieShao();

        // The track request starts here, before the Intent is read; its callback reads isUpdate
        // and music_id, so it relies on the response arriving after onCreate has set them.
        getMusicMy();
        // Registers this activity for the base class callback that ends in wancheng(), which
        // retries initMusic.
        setMusicListeren(this);

        Intent intent = getIntent();

        if (intent.hasExtra("name")) {
            isUpdate = true;
            tv_center_title.setText("修改信息");
            tv_enter.setText("提交审核");

            et_name.setText(intent.getStringExtra("name"));
            et_des.setText(intent.getStringExtra("des"));
            et_per_des.setText(intent.getStringExtra("desPer"));

            // The thumbnail is a third of Constant.GAME_MY_IMAGE_WIDTH, and the same value goes
            // into the OSS resize parameter; for example, a width of 900 gives 300 and requests
            // w_300.
            int image_width = Constant.GAME_MY_IMAGE_WIDTH / 3;

            image_path = intent.getStringExtra("fenmian");

            GlideUtils.zhanting_zuoping(HanMoApplication.getInstance(), image_path + "?x-oss-process=image/resize,w_" + image_width, iv_first,image_width,image_width);
            music_id = intent.getStringExtra("music");
        }


    }

    /**
     * Keeps a live character count of et_des in tv_text_size, colored hm_color_999999 when empty
     * and hm_color_DAB866 otherwise, and cuts any text beyond maxLen.
     */
    private void initEditJieShao() {
        et_des.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Editable editable = et_des.getText();
                int len = editable.length();
                tv_text_size.setText("" + len);

                if (0 == len) {
                    tv_text_size.setTextColor(getResources().getColor(R.color.hm_color_999999));
                } else {
                    tv_text_size.setTextColor(getResources().getColor(R.color.hm_color_DAB866));
                }

                // For example, with 160 characters the counter shows 150, the text is cut to its
                // first 150 characters, and a caret at 160 moves to 150. The setText call
                // re-enters onTextChanged, which then sees 150 and does nothing more.
                if (len > maxLen) {//判断字符长度不让超过最大极限了
                    tv_text_size.setText("" + maxLen);
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    String newStr = str.substring(0, maxLen);
                    et_des.setText(newStr);
                    editable = et_des.getText();

                    int newLen = editable.length();
                    // The caret is clamped because setText replaces the text, and a caret past the
                    // new end would be out of range for setSelection.
                    if (selEndIndex > newLen) {
                        selEndIndex = editable.length();
                    }

                    Selection.setSelection(editable, selEndIndex);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * xUtils binds clicks on all five ids to this one method, which dispatches on the view id.
     */
    @Event(value = {R.id.ib_left, R.id.iv_first, R.id.tv_enter, R.id.tv_game_xuzhi, R.id.tv_agree})
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.ib_left:
                onBackPressed();
                break;
            case R.id.iv_first://封面图
                // The picker opens only when checkCameraCanUse reports true.
                Boolean cameraCanUse = checkCameraCanUse();
                if (!cameraCanUse) {
                    return;
                }

                openPick();

                break;

            case R.id.tv_agree:
                // Tapping the label toggles the checkbox, so the text acts like the box itself.
                cb_agree.setChecked(!cb_agree.isChecked());
                break;
            case R.id.tv_enter://确定按钮
                enterData();
                break;

            case R.id.tv_game_xuzhi://使用规范
                startActivity(new Intent(ZhanLanWanShanActivity.this, WebActivity.class)
                        .putExtra("title", "作品集、展览服务使用规范")
                        .putExtra("url", "https://m.gallery.example/exhibitions/online/usenormal"));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The prompt uses the current title, so it names either create or edit mode; the screen is
        // left only through the dialog's confirm action, which closes the dialog and then calls
        // goBack.
        dialog(ZhanLanWanShanActivity.this, "您确定要放弃" + tv_center_title.getText().toString() + "吗？", view -> {

            dialogCancel();

            goBack(this, et_des);
        });
    }

    /**
     * Checks the name, the personal description, the cover, the introduction and the agreement, in
     * that order, and stops at the first failure with a single snackbar message.
     */
    private void enterData() {
        String name = et_name.getText().toString().trim();//展览名称
        String desPer = et_per_des.getText().toString().trim();
        String des = et_des.getText().toString().trim();
        boolean isCheck = cb_agree.isChecked();

        if (StringUtils.isBlank(name)) {
            showSnackBar("请填写展厅名称");
            return;
        }

        if (StringUtils.isBlank(desPer)) {
            showSnackBar("请填写个人描述");
            return;
        }

        if (StringUtils.isBlank(image_path)) {
            showSnackBar("请添加展厅封面");
            return;
        }

        if (StringUtils.isBlank(des)) {
            showSnackBar("请填写展厅介绍");
            return;
        }

        if (!isCheck) {
            showSnackBar("请阅读并同意《作品集、展览使用规范》");
            return;
        }

        // A cover without "http" is a local crop result and must be uploaded first; a remote URL,
        // as in edit mode without a new image, goes straight to upData.
        if (!image_path.contains("http")) { //本地路径

            // This progress dialog stays up across the credential request, the upload and the
            // final submit, and each later step closes it when it finishes.
            progress(ZhanLanWanShanActivity.this, "请稍后");

            List<String> images = new ArrayList<>();
            images.add(image_path);

            TrainingApi.getInstAnce().getOssNewInfo(BASE_SESSION, "9", images, new RequestCallBack<OSSBean>() {
                @Override
                public void onSuccess(OSSBean ossBean) {
                    super.onSuccess(ossBean);
                    // Only the status string "200" proceeds to the upload; any other status closes
                    // the progress dialog and shows the server message.
                    if (ossBean.getStatusCode().equals("200")) {
                        upLoadImages(ossBean, images);
                    } else {
                        progressCancel();
                        showSnackBar(ossBean.getMessage());
                    }

                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                    progressCancel();
                }
            });
        } else {
            upData();
        }
    }

    /**
     * Uploads the single cover with the credentials from getOssNewInfo. On success the returned
     * URL and id replace image_path and image_id before upData runs, so a repeated submit sees an
     * http path and skips the upload.
     */
    private void upLoadImages(OSSBean ossBean, List<String> images) {

        TrainingApi.getInstAnce().upOssFile(images, ossBean, new RequestCallBack<UpOSSBean>() {
            @Override
            public void onSuccess(UpOSSBean upOSSBean) {
                super.onSuccess(upOSSBean);
                UpOSSBean.DataEntity dataEntity = upOSSBean.getData();

                if (dataEntity != null) {
                    image_path = dataEntity.getUrl();
                    image_id = dataEntity.getId() + "";
                    upData();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                progressCancel();
            }

        });
    }

    /**
     * Re-reads the three fields instead of taking them from enterData, so it sends the trimmed
     * text as it stands when the upload has finished.
     */
    private void upData() {
        String name = et_name.getText().toString().trim();//展览名称
        String desPer = et_per_des.getText().toString().trim();
        String des = et_des.getText().toString().trim();

        // Both calls take the same arguments in the same order; only the endpoint and what happens
        // after success differ.
        if (isUpdate) {
            TrainingApi.getInstAnce().updateZaiXianZhT(BASE_SESSION, image_id, image_path, des, music_id, name, desPer, new RequestCallBack<DataBean>() {
                @Override
                public void onSuccess(DataBean dataBean) {
                    super.onSuccess(dataBean);
                    // Edit mode leaves through goBack, while create mode opens
                    // ZuoPingJiNewActivity instead.
                    goBack(ZhanLanWanShanActivity.this, ZhanLanWanShanActivity.this.et_des);
                    progressCancel();
                    showSnackBar(dataBean.getMessage());
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                    progressCancel();
                }
            });
        } else {
            TrainingApi.getInstAnce().shenQingZaiXianZhT(BASE_SESSION, image_id, image_path, des, music_id, name, desPer, new RequestCallBack<DataBean>() {
                @Override
                public void onSuccess(DataBean dataBean) {
                    super.onSuccess(dataBean);
                    startActivity(new Intent(ZhanLanWanShanActivity.this, ZuoPingJiNewActivity.class));
                    progressCancel();
                    showSnackBar(dataBean.getMessage());
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                    progressCancel();
                }
            });
        }

    }

    /**
     * 拍照/选择图片
     */
    private void openPick() {
        // 指定调用相机拍照后照片的储存路径
        final Uri imageUri = HanMoUtils.setImageUri(this);
        // The first action picks one image from the gallery and the second captures a photo into
        // imageUri; both enable compression, so takeSuccess receives a compressed path.
        photoDialogDialog(ZhanLanWanShanActivity.this, view -> {
                    TakePhoto takePhoto = getTakePhoto();
                    takePhoto.onEnableCompress(HanMoUtils.getCompressConfig(), true);//是否开启压缩
                    takePhoto.onPickMultiple(1);//选择图片的数量
                    photoDialogCancel();
                },
                view -> {
                    TakePhoto takePhoto = getTakePhoto();
                    takePhoto.onEnableCompress(HanMoUtils.getCompressConfig(), true);//是否开启压缩
                    //从照相机选择
                    takePhoto.onPickFromCapture(imageUri);
                    photoDialogCancel();
                });
    }

    public TakePhoto getTakePhoto() {
        // Created lazily, once, and wrapped by TakePhotoInvocationHandler so that its calls pass
        // through invoke() for the permission check first.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Crop results are handled here; every other request code is forwarded to TakePhoto, which
        // reports back through takeSuccess, takeFail or takeCancel.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            if (null == data) return;

            // handle result of CropImageActivity
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (result == null) {
                return;
            }

            if (resultCode == RESULT_OK) {
                // Stores the local path of the cropped file; enterData later finds no "http" in it
                // and uploads it.
                image_path = result.getUri().getPath();

                iv_first.setImageURI(result.getUri());

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }

        } else {
            getTakePhoto().onActivityResult(requestCode, resultCode, data);
            super.onActivityResult(requestCode, resultCode, data);

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Maps the grant results to a permission type and resumes the TakePhoto call that invoke()
        // saved when its check returned WAIT.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(
                requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // WAIT means permissions are being requested, so the call is kept in invokeParam for
        // onRequestPermissionsResult to replay.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void takeSuccess(TResult result) {
        String compressPath = result.getImage().getCompressPath();
        // The extension is taken after the last dot and compared ignoring case, for example
        // "a.JPG" gives "JPG", which passes.
        String substring = compressPath.substring(compressPath.lastIndexOf("."));
        String houzhui = substring.replace(".", "");

        // Only jpg, jpeg and png pass; for example, "b.gif" gives "gif" and stops here with a
        // message and no crop.
        if (!houzhui.equalsIgnoreCase("jpg") && !houzhui.equalsIgnoreCase("jpeg") && !houzhui.equalsIgnoreCase("png")) {
            showSnackBar("请上传图片的格式为JPG或PNG");
            return;
        }

        // Crops at a 10 to 10 ratio, which is square; the result comes back to onActivityResult
        // under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.activity(HanMoUtils.getImageUri(compressPath))
                .setAspectRatio(10, 10)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setActivityTitle("图片裁剪")
                .setCropShape(CropImageView.CropShape.RECTANGLE)
                .setCropMenuCropButtonTitle("确定")
                .start(ZhanLanWanShanActivity.this);

    }

    /**
     * A failed or cancelled pick does nothing, so the previous cover stays in place.
     */
    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public void onItemClick(String id) {

        // A tap on the selected track toggles pause, except on the first tap, when isFirst forces
        // playback so the default track that getMusicMy put in music_id can start.
        if (music_id.equals(id) && !isFirst) {//再次点击当前音乐时暂停/继续
            pause();
            return;
        }

        isFirst =false;

        music_id = id;
        initMusic();

    }

    /**
     * 设置背景音，音乐播放
     */
    private void initMusic() {

        // The stored value "1" is treated as having no saved list, and then nothing plays;
        // otherwise the JSON list is searched for the first path that contains music_id as a
        // substring.
        String music_bg = (String) SPUtil.getParam(this, "music_bg", "1");

        if (!music_bg.equals("1")) {
            Gson gson = new Gson();
            saveMusics = gson.fromJson(music_bg, new TypeToken<List<String>>() {
            }.getType());

            boolean isHaveMusic = false;//是否存在这个音频

            for (int i = 0; i < saveMusics.size(); i++) {
                if (saveMusics.get(i).contains(music_id)) {
                    isHaveMusic = true;
                    music_path = saveMusics.get(i);
                    break;
                }
            }

            if (isHaveMusic) {

                play();

            } else {

                return;
            }

        } else {

            return;
        }

    }

    private void getMusicMy() {
        TrainingApi.getInstAnce().getMusic(BASE_SESSION, new RequestCallBack<MusicBean>() {
            @Override
            public void onSuccess(MusicBean musicBean) {
                super.onSuccess(musicBean);

                // Builds one ModuleItem per returned track from its name, url and code for the
                // list adapter, and registers this activity as the click listener.
                if (musicBean.getData() != null) {
                    List<MusicBean.DataList> dataLists = musicBean.getData().getDataList();
                    List<ModuleItem> moduleList = new ArrayList<>();
                    for (int i = 0; i < dataLists.size(); i++) {
                        MusicBean.DataList dataList = dataLists.get(i);
                        ModuleItem moduleItem = new ModuleItem(dataList.getName(), dataList.getUrl(), dataList.getCode());
                        moduleList.add(moduleItem);
                    }
                    HorizontalRecyAdapter mAdapter = new HorizontalRecyAdapter(ZhanLanWanShanActivity.this, recycler_view_kazhi, moduleList);
                    recycler_view_kazhi.setAdapter(mAdapter);
                    recycler_view_kazhi.setLayoutManager(HanMoUtils.getCantScrollLineManager(ZhanLanWanShanActivity.this));
                    mAdapter.setOnItemClickListener(ZhanLanWanShanActivity.this);

                    // In edit mode the adapter highlights the track whose code equals music_id; in
                    // create mode the first track's code becomes the default selection.
                    if (isUpdate) {
                        for (int i = 0; i < dataLists.size(); i++) {
                            if (dataLists.get(i).getCode().equals(music_id)) {
                                mAdapter.setSeletePosition(i);
                                break;
                            }
                        }
                    } else {
                        music_id = dataLists.get(0).getCode();
                    }


                }
            }

        });
    }

    /**
     * 播放音乐
     */
    public void play() {
        // Stops a playing player first. If the cached file exists, a new looping player is built
        // that starts once asynchronous preparation finishes; otherwise the stored value is reset
        // to "1" and getMusic(1) is called.
        stop();
        File file = new File(music_path);
        boolean isExists = file.exists();
        file.length();
        if (isExists) {
            try {
                MediaPlayer mPlayer = new MediaPlayer();
                mPlayer.setDataSource(music_path);
                mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mPlayer.prepareAsync();
                mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    public void onPrepared(MediaPlayer mp) {
                        mPlayer.start();
                    }
                });
                mPlayer.setLooping(true);

                mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                    }
                });

                // On an error the track is restarted through replay(); returning false lets
                // MediaPlayer also call the completion listener, which does nothing.
                mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        //如果发生错误，重新播放
                        replay();
                        Toast.makeText(ZhanLanWanShanActivity.this, "如果发生错误，重新播放", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                });

                // The field changes only after setup succeeds, so on an exception it keeps its
                // previous value.
                mediaPlayer = mPlayer;

            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "播放失败", Toast.LENGTH_SHORT).show();
            }

        } else {
            SPUtil.setParam(this, "music_bg", "1");
            getMusic(1);
        }

    }

    /**
     * 暂停/开始播放
     */
    protected void pause() {
        // Acts as a toggle, pausing a playing player and otherwise calling start() on it.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        } else {
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
        }

    }

    /**
     * 重头开始播放
     */
    protected void replay() {
        // A playing player seeks back to zero; otherwise play() builds a new player from
        // music_path.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.seekTo(0);
        } else {
            play();
        }
    }

    /**
     * 停止播放
     */
    protected void stop() {
        // Only a playing player is stopped, released and cleared here.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void onDestroy() {
        // The player is released at teardown, whether it is playing or paused.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void wancheng() {
        // Retries the lookup and playback of music_id when the base class calls back.
        initMusic();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts only what onPause paused, so a track that the user paused stays paused.
        if (isPopuse) {
            mediaPlayer.start();
            isPopuse = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            // The flag is set before pausing so that onResume knows to restart the player.
            isPopuse = true;
            pause();
        }

    }
}
