/*
 * Shows the user's current avatar and lets them replace it: the right title-bar button opens a
 * dialog offering gallery or camera, and the photo library returns a compressed image to
 * takeSuccess, which sends JPG or PNG files to a square crop screen. onActivityResult takes the
 * crop result, shows it, stores its path in image_path and starts a two-step upload: getOssNewInfo
 * fetches upload info, then upOssFile sends the file. On success a Bundle carrying flag "tx" plus
 * the new id and URL is posted on EventBus and the screen closes. Permission checks from the photo
 * library go through invoke, which keeps a waiting InvokeParam for onRequestPermissionsResult to
 * resume.
 */
package com.ralrenia.app.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.StringUtils;
import com.ralrenia.app.view.CircleImageView;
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
import com.telvalio.base.been.OSSBean;
import com.telvalio.base.been.UpOSSBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_person_touxiang)
public class PerSonTouXiangActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener{
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.iv_base_right)
    private ImageView iv_base_right;
    @ViewInject(R.id.civ_touxiang)
    private CircleImageView civ_touxiang;
    /**
     * Local path of the latest successful crop; onActivityResult sets it just before upTouXiang
     * reads it, so the upload sends the newest crop.
     */
    private String image_path="";
    /**
     * Created lazily by getTakePhoto and then reused, so results forwarded from onActivityResult
     * reach the same instance that started the pick.
     */
    private TakePhoto takePhoto;
    /**
     * Set only when invoke sees the WAIT permission state, so onRequestPermissionsResult can hand
     * the pending call back to PermissionManager.
     */
    private InvokeParam invokeParam;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        // 初始化沉浸式状态栏
        ImmersionBar.with(this).init();
        // Paired with unregister in onDestroy; EventBus rejects registering a class with no
        // @Subscribe method, which the empty messageEvent below provides.
        EventBus.getDefault().register(this);
        tv_center_title.setText("个人头像");

        // Top padding equal to the status bar height keeps the content below the immersive bar set
        // up above.
        ll_root.setPadding(0,BaseDate.getStatebarHeight(),0,0);
        iv_base_right.setVisibility(View.VISIBLE);
        // With no extra or an empty URL the avatar keeps its layout default; the early return only
        // skips the image load because it is the last step.
        if (getIntent().hasExtra("tx_url")) {
            String tx_url= getIntent().getStringExtra("tx_url");
            if (StringUtils.isEmpty(tx_url))
                return;
            GlideUtils.bigTouXiang(this,tx_url,civ_touxiang);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void messageEvent(Bundle bundle) {

    }
    @Event({R.id.ib_left,R.id.rl_base_right})
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.rl_base_right:
                openPick();
                break;
            case R.id.ib_left:
                finish();
                break;
            default:
                break;
        }
    }

    private void openPick(){
        // The capture URI is created once per dialog, before either choice, so the camera writes
        // to a file known in advance.
        final Uri imageUri = HanMoUtils.setImageUri(PerSonTouXiangActivity.this);
        photoDialogDialog(this,
                view -> {
                    // 从相册选择
                    TakePhoto takePhoto = getTakePhoto();
                    // Compression is enabled before each pick so that takeSuccess can read
                    // getCompressPath.
                    takePhoto.onEnableCompress(HanMoUtils.getCompressConfig(), true);
                    // A limit of 1 means getImage in takeSuccess is the only picked image.
                    takePhoto.onPickMultiple(1);
                    // 对话框消失
                    photoDialogCancel();
                }
                ,
                view -> {
                    //拍照
                    TakePhoto takePhoto = getTakePhoto();
                    takePhoto.onEnableCompress(HanMoUtils.getCompressConfig(), true);
                    takePhoto.onPickFromCapture(imageUri);
                    // 对话框消失
                    photoDialogCancel();
                });
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Wrapping the implementation in TakePhotoInvocationHandler routes its calls through
            // invoke, so permissions are checked before the gallery or camera opens.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this,type, invokeParam, this);
    }
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // Only WAIT is stored; other states are returned unchanged for the library to act on.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void takeSuccess(TResult result) {
        String path = result.getImage().getCompressPath();
        // The extension comes from the last dot, e.g. "/a.b/img.jpeg" gives ".jpeg" and then
        // "jpeg". The match ignores case.
        String s = path.substring(path.lastIndexOf("."));
        s=s.replace(".","");
        // Any other extension, e.g. "gif", shows a format message and nothing is cropped.
        if (s.equalsIgnoreCase("jpg")||s.equalsIgnoreCase("jpeg")||s.equalsIgnoreCase("png")){
            // 裁剪选中的图片
            CropImage.activity(HanMoUtils.getImageUri(path))
                    .setAspectRatio(10, 10)
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setActivityTitle("图片裁剪")
                    .setCropShape(CropImageView.CropShape.RECTANGLE)
                    .setCropMenuCropButtonTitle("确定")
                    .start(PerSonTouXiangActivity.this);
        }else {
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Crop results are handled here; every other request code goes to the photo library first,
        // so its pick or capture results reach takeSuccess.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // Missing data or result leaves both the avatar and image_path as they were.
            if (data == null){
                return;
            }
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (result == null){
                return;
            }
            Uri resultUri = result.getUri();
            if (resultCode == RESULT_OK) {
                image_path = resultUri.getPath();
                civ_touxiang.setImageURI(resultUri);
                // The preview is set before the upload, so it shows the new image even if the
                // upload then fails.
                upTouXiang();
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }
        }else {
            this.getTakePhoto().onActivityResult(requestCode, resultCode, data);
            super.onActivityResult(requestCode, resultCode, data);
        }

    }
    private void upTouXiang() {
        // The progress dialog stays up across both requests; each error path and the final success
        // close it.
        progress(PerSonTouXiangActivity.this, "请稍后");
        final List<String> imageUrls=new ArrayList<>();
        imageUrls.add(image_path);
        // The same one-item list is passed on to upLoadImages, so the file sent is the one the
        // upload info was requested for.
        TrainingApi.getInstAnce().getOssNewInfo(BASE_SESSION,"7",imageUrls, new RequestCallBack<OSSBean>() {
            @Override
            public void onSuccess(OSSBean result) {
                super.onSuccess(result);
                // Status is compared as the string "200"; any other value closes progress, shows
                // the server message, and the second step never runs.
                if (result.getStatusCode().equals("200")) {
                    upLoadImages(result,imageUrls);
                }else{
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

    private void upLoadImages(OSSBean result,List<String> imageUrls) {
        TrainingApi.getInstAnce().upOssFile(imageUrls, result, new RequestCallBack<UpOSSBean>() {
            @Override
            public void onSuccess(UpOSSBean result) {
                super.onSuccess(result);
                progressCancel();
                UpOSSBean.DataEntity data = result.getData();
                // With null data the progress closes but the screen stays open with no message.
                if (data != null){
                    Constant.INFO_UPDATE=true;
                    showSnackBar("上传成功");
                    Bundle bundle=new Bundle();
                    bundle.putString("flag","tx");
                    bundle.putString("tx_id",data.getId());
                    bundle.putString("tx_url",data.getUrl());
                    // Any Bundle subscriber receives flag "tx" with the new id and URL before this
                    // screen finishes.
                    EventBus.getDefault().post(bundle);
                    finish();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                progressCancel();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
