/*
 * Edits a work's name, description, cover image and pin flag, then saves them through
 * updateZhanLanZuoPingInfo. When the starting intent carries "zp_id", the fields are pre-filled
 * from its extras and the save targets that id; otherwise zp_id stays 0. Tapping the cover opens a
 * picker or the camera through a permission-wrapped TakePhoto, and takeSuccess stores the
 * compressed local path. On submit, a local cover is first sent through getOssNewInfo and
 * upOssFile, which swap image_path for the uploaded URL and fill image_id before upData saves. The
 * progress dialog opened in newZhLan stays up until a callback at the end of that chain cancels
 * it.
 */
package com.ralrenia.app.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.ralrenia.app.R;
import com.ralrenia.app.application.HanMoApplication;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.StringUtils;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.DataBean;
import com.telvalio.base.been.OSSBean;
import com.telvalio.base.been.UpOSSBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_update_zuoping)
public class ZuoPingUpdateActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
    @ViewInject(R.id.iv_first)
    private ImageView iv_first;
    @ViewInject(R.id.et_name)
    private EditText et_name;
    @ViewInject(R.id.et_xuyan)
    private EditText et_xuyan;
    @ViewInject(R.id.cb_top)
    private CheckBox cb_top;
    /**
     * Holds either a local compressed file path from takeSuccess or a remote URL, from the intent
     * or from upLoadImages; newZhLan tells them apart by "http", and an empty value means there is
     * no cover.
     */
    private String image_path = "";
    /**
     * Filled only by a successful upload in upLoadImages, so saving with an unchanged remote cover
     * sends an empty id.
     */
    private String image_id = "";
    private TakePhoto takePhoto;
    /**
     * Kept by invoke while a permission request is pending, so onRequestPermissionsResult can
     * resume the same TakePhoto call.
     */
    private InvokeParam invokeParam;
    /**
     * Sent as the pin flag; it starts as "0", and upData only ever changes it to "1", when cb_top
     * is ticked.
     */
    private String topFalg = "0";
    private int zp_id = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        // Edit mode: the intent supplies the existing id, text and remote cover URL, and a remote
        // image_path lets newZhLan skip the upload.
        if (getIntent().hasExtra("zp_id")) {
            zp_id = getIntent().getIntExtra("zp_id", 0);
            et_name.setText(getIntent().getStringExtra("name"));
            et_xuyan.setText(getIntent().getStringExtra("des"));
            // The thumbnail is a third of the configured width and 1.1 times as tall; a width of
            // 900 gives 300 by 330.
            int qr_size = Constant.GAME_MY_IMAGE_WIDTH / 3;
            image_path = getIntent().getStringExtra("fenmian");
            // The x-oss-process query asks the image host for a copy resized to qr_size pixels
            // wide instead of the full image.
            GlideUtils.zhanting_zuoping(HanMoApplication.getInstance(),image_path + "?x-oss-process=image/resize,w_"+qr_size,iv_first,qr_size, (int) (qr_size*1.1));
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Event({R.id.ib_left, R.id.iv_first, 2131298054, R.id.tv_enter,R.id.iv_del})
    private void getEvent(View v) {
        switch (v.getId()) {
            case R.id.ib_left:
                goBack(this);
                break;
            case R.id.tv_enter:
                newZhLan();
                break;
            case R.id.iv_first:
                // checkCameraCanUse comes from BaseActivity; when it returns false no picker
                // opens.
                if (!checkCameraCanUse()) {
                    return;
                }
                openPick();
                break;
            case R.id.iv_del:
                // Restores the placeholder and clears the path, so a submit right after this stops
                // at the missing-cover check.
                iv_first.setImageResource(R.drawable.hm_bg_pic_white_text_plus);
                image_path = "";
                break;
        }
    }

    private void newZhLan() {
        // Checks run in this order and stop at the first failure: name present, name at most 16
        // chars, description present, at most 50 chars, cover present. Lengths count chars after
        // trimming, so 16 Chinese characters pass and 17 fail.
        String name = et_name.getText().toString().trim();
        String xuyan = et_xuyan.getText().toString().trim();
        if (StringUtils.isBlank(name)) {
            showSnackBar("快来给您的作品起个好听的名字吧！");
            return;
        }
        if (name.length() >16){
            showSnackBar("作品名称不要超过16个字");
            return;
        }
        if (StringUtils.isBlank(xuyan)) {
            showSnackBar("快来给您的作品写个简述吧！");
            return;
        }
        if (xuyan.length()>50){
            showSnackBar("作品简述不要超过50个字");
            return;
        }
        if (StringUtils.isBlank(image_path)) {
            showSnackBar("亲，请添加添加封面");
            return;
        }
        // A remote URL is already uploaded and is saved as is; a local path must be uploaded
        // first.
        if (image_path.contains("http")){
            upData();
        }else {
            // The dialog shown here is closed by the failure branches below, by upLoadImages on
            // error or empty data, or by upData's callback.
            progress(ZuoPingUpdateActivity.this, "请稍后");
            List<String> imageUrls = new ArrayList<>();
            imageUrls.add(image_path);
            // Fetches upload details for the single local path; on status "200" the same list is
            // passed on to upLoadImages.
            TrainingApi.getInstAnce().getOssNewInfo(BASE_SESSION, "9", imageUrls,new RequestCallBack<OSSBean>() {
                @Override
                public void onSuccess(OSSBean result) {
                    super.onSuccess(result);
                    if (result.getStatusCode().equals("200")){
                        upLoadImages(result,imageUrls);
                    }else {
                        progressCancel();
                        showSnackBar(result.getMessage());
                    }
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
     * Re-reads both fields when it runs, so the text saved is whatever is in the boxes once any
     * upload has finished.
     */
    private void upData() {
        String name = et_name.getText().toString().trim();
        String xuyan = et_xuyan.getText().toString().trim();
        if (cb_top.isChecked()){
            topFalg = "1";
        }
        TrainingApi.getInstAnce().updateZhanLanZuoPingInfo(BASE_SESSION, topFalg,""+zp_id, xuyan,image_path,name,image_id, new RequestCallBack<DataBean>() {
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
                progressCancel();
                // finish runs only on status "200" and then raises the static
                // Constant.ISUPDARE_IMAGE flag; the server message is shown in every case.
                if (result.getStatusCode().equals("200")) {
                    finish();
                    Constant.ISUPDARE_IMAGE =true;
                }
                showSnackBar(result.getMessage());
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                progressCancel();
            }
        });
    }

    private void openPick() {
        // Made before the dialog so the camera button has a target file to write into.
        final Uri imageUri = HanMoUtils.setImageUri(this);
        photoDialogDialog(this, v -> {
            TakePhoto takePhoto = getTakePhoto();
            takePhoto.onEnableCompress(HanMoUtils.getCompressConfig(), true);
            // A gallery pick limited to one image; both buttons turn compression on, so
            // takeSuccess reads the compressed path.
            takePhoto.onPickMultiple(1);
            photoDialogCancel();
        }, v -> {
            TakePhoto takePhoto = getTakePhoto();
            takePhoto.onEnableCompress(HanMoUtils.getCompressConfig(), true);
            takePhoto.onPickFromCapture(imageUri);
            photoDialogCancel();
        });
    }

    /**
     * Created once and reused. The invocation handler wrap routes TakePhoto calls through invoke
     * below for the permission check.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        String img = result.getImage().getCompressPath();
        // The extension is the text from the last dot, minus the dot: "/a/b.PNG" gives ".PNG",
        // then "PNG", which passes the case-insensitive check.
        String geshi = img.substring(img.lastIndexOf("."));
        String d = geshi.replace(".", "");
        // Only jpg, jpeg or png, matched ignoring case against the compressed file's extension,
        // become the cover. Anything else leaves image_path unchanged.
        if (d.equalsIgnoreCase("jpg") || d.equalsIgnoreCase("jpeg") || d.equalsIgnoreCase("png")) {
            Uri image = HanMoUtils.getImageUri(img);
            image_path = img;
            iv_first.setImageURI(image);
        } else {
            showSnackBar("请上传图片的格式为JPG或PNG");
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {

        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // WAIT means the system permission prompt is showing; the call is kept and replayed after
        // the user answers.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Picker and camera results must reach TakePhoto first, or takeSuccess is never called.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Turns the answer into a permission type and lets PermissionManager rerun or drop the
        // saved invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    //图片的上传
    private void upLoadImages(OSSBean ossbean, List<String> imageUrls) {
        // Sends the local file using the upload details from getOssNewInfo.
        TrainingApi.getInstAnce().upOssFile(imageUrls, ossbean, new RequestCallBack<UpOSSBean>() {
            @Override
            public void onSuccess(UpOSSBean result) {
                super.onSuccess(result);
                UpOSSBean.DataEntity data = result.getData();
                if (data != null){
                    // The uploaded URL replaces the local path and its id is kept as a string, so
                    // upData saves the remote cover; with no data the dialog closes and nothing is
                    // saved.
                    image_path = data.getUrl();
                    image_id = ""+data.getId();
                    upData();
                }else {
                    progressCancel();
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                progressCancel();
            }
        });
    }
}
