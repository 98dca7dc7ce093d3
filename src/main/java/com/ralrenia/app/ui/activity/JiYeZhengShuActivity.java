/*
 * Collects a person's name, ID number, area, detailed address, phone and one cropped photo, and
 * sends them to the training API as either a new application or an update of an existing record.
 * When launched with a credentialId extra, it loads that record, fills the form and shows the
 * stored failure message in a dialog. A photo is chosen through TakePhoto (gallery or camera),
 * accepted only as jpg, jpeg or png, then cropped, and the cropped file path becomes image_path.
 * On submit the fields are checked in order and the request bean is built; a local photo is first
 * uploaded in two asynchronous steps whose result id feeds the final submit, while an http photo
 * from the loaded record is submitted straight away.
 */
package com.ralrenia.app.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.KeyBoardUtils;
import com.ralrenia.app.utils.ProinceCityUtils;
import com.ralrenia.app.utils.StringUtils;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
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
import com.telvalio.base.been.OSSBean;
import com.telvalio.base.been.SendJieYeZhengShuBean;
import com.telvalio.base.been.UpOSSBean;
import com.telvalio.base.been.ZhengShuUpdateBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/*******************************************************************************
 * 名称: JiYeZhengShuActivity
 *
 * [描 述]: 结业证书申请
 ******************************************************************************/
@ContentView(R.layout.activity_jiye_zhengshu)
public class JiYeZhengShuActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener{

    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;

    @ViewInject(R.id.et_name)
    private EditText et_name;
    /**身份证*/
    @ViewInject(R.id.et_afz)
    private EditText et_afz;
    /**地址*/
    @ViewInject(R.id.tv_area)
    private TextView tv_area;
    /**详细地址*/
    @ViewInject(R.id.et_address)
    private EditText et_address;
    /**联系电话*/
    @ViewInject(R.id.et_phone)
    private EditText et_phone;
    /**头像*/
    @ViewInject(R.id.iv_touxiang)
    private ImageView civ_touxiang;
    /**
     * Empty means no photo; otherwise it is either the URL from the loaded record or the local
     * path of a cropped image, which decides on submit whether an upload is needed.
     */
    private String image_path = "";
    /**
     * Server id of the picture that goes into the bean. It comes from the loaded record or from
     * the upload result; clearing the photo does not reset it.
     */
    private int image_id = 0;
    @ViewInject(R.id.iv_edit_isedit)
    private ImageView iv_edit_isedit;
    /**地址选择数据*/
    private ProinceCityUtils proinceCityUtils;
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    @ViewInject(R.id.iv_base_right)
    private ImageView iv_base_right;
    /**
     * Zero means a new application. Any other value, taken from the intent, makes enterData send
     * an update carrying this id.
     */
    private int credentialId = 0;
    @ViewInject(R.id.iv_canzhan_fail)
    private ImageView iv_canzhan_fail;
    private String verifyMessage;
    /**
     * Built by the submit click and read later by enterData, possibly only after the asynchronous
     * upload has finished.
     */
    private SendJieYeZhengShuBean sendJieYeZhengShuBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @ViewInject fields and @Event handlers; every view access below depends on
        // this having run first.
        x.view().inject(this);
        ImmersionBar.with(this).init();
        tv_center_title.setText("结业证书信息");
        // Pads the root by the status bar height so the form starts below the bar that
        // ImmersionBar set up.
        ll_root.setPadding(0, BaseDate.getStatebarHeight(),0,0);
        iv_base_right.setVisibility(View.VISIBLE);
        iv_base_right.setImageResource(R.drawable.hm_sh_fail);
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        // area_id on this helper stays 0 until an area is picked or loaded, and submit treats 0 as
        // no area chosen.
        proinceCityUtils = new ProinceCityUtils(this,tv_area);
        // Only an existing record is fetched; without the extra the form starts empty and submit
        // creates a new application.
        if(getIntent().hasExtra("credentialId")){
            credentialId = getIntent().getIntExtra("credentialId",0);
            getZSDetail();
        }
    }

    /**
     * 获取证书的详情
     */
    private void getZSDetail(){
        TrainingApi.getInstAnce().getZhengShuDetail(BASE_SESSION, credentialId, new RequestCallBack<ZhengShuUpdateBean>(this) {
            @Override
            public void onSuccess(ZhengShuUpdateBean result) {
                super.onSuccess(result);
                if(result.getData() != null){
                    ZhengShuUpdateBean.DataEnteny dataEnteny = result.getData();
                    et_name.setText(dataEnteny.getName());
                    et_afz.setText(dataEnteny.getIdcard());
                    tv_area.setText(dataEnteny.getAreaName());
                    // Copying the stored area id lets the area check on submit pass without the
                    // user opening the picker again.
                    proinceCityUtils.area_id = dataEnteny.getAreaId();
                    et_address.setText(dataEnteny.getAddress());
                    et_phone.setText(dataEnteny.getContact());
                    // The record's picture URL becomes image_path; if it contains "http",
                    // submitting reuses image_id and skips the upload.
                    image_path = dataEnteny.getUrl();
                    image_id = dataEnteny.getPicture();
                    // Both the failure marker and the reason dialog appear as soon as a record
                    // loads.
                    iv_canzhan_fail.setVisibility(View.VISIBLE);
                    verifyMessage = dataEnteny.getVerifyMessage();
                    //显示失败原因
                    showFail();
                    GlideUtils.fitCenter(JiYeZhengShuActivity.this,image_path, civ_touxiang);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

    /**
     * Reuses verifyMessage, so the right title icon shows the same reason as the automatic dialog;
     * before any record has loaded it still holds null.
     */
    private void showFail(){
        oneDialog(this,"失败原因",verifyMessage,"我知道了");
    }

    /**
     * One handler serves the back button, submit, area picker, photo delete, photo tap and the
     * failure icon.
     */
    @Event(value = {R.id.ib_left,R.id.tv_enter,R.id.tv_area,R.id.iv_edit_isedit,R.id.iv_touxiang,
            R.id.iv_base_right})
    private  void getEvent(View view){
        switch (view.getId()){
            case R.id.iv_base_right:
                showFail();
                break;
            case R.id.ib_left:
                finish();
                break;
            case R.id.tv_enter:
                //进行确定
                String name = et_name.getText().toString();
                String afz = et_afz.getText().toString();
                String address = et_address.getText().toString();
                String phone = et_phone.getText().toString();
                if(StringUtils.isEmpty(name)){
                    showSnackBar("请填写姓名");
                    return;
                }
                if(StringUtils.isEmpty(afz)){
                    showSnackBar("请填写身份证号码");
                    return;
                }
                // Area is checked by id rather than by text, because 0 is the helper's marker for
                // no selection.
                if(proinceCityUtils.area_id==0){
                    showSnackBar("请选择邮寄地址");
                    return;
                }
                if(StringUtils.isEmpty(address)){
                    showSnackBar("请填写详细地址");
                    return;
                }
                if(StringUtils.isEmpty(phone)){
                    showSnackBar("请填写联系方式");
                    return;
                }
                // image_path is empty both before any photo is chosen and after the delete icon
                // clears it.
                if(StringUtils.isEmpty(image_path)){
                    showSnackBar("请添加照片");
                    return;
                }
                sendJieYeZhengShuBean = new SendJieYeZhengShuBean();
                sendJieYeZhengShuBean.setName(name);
                // Course id comes straight from the launching intent and falls back to 0 when it
                // is absent.
                sendJieYeZhengShuBean.setCourseId(getIntent().getIntExtra("courseId",0));
                sendJieYeZhengShuBean.setIdcard(afz);
                sendJieYeZhengShuBean.setAreaId(proinceCityUtils.area_id);
                sendJieYeZhengShuBean.setAddress(address);
                sendJieYeZhengShuBean.setContact(phone);
                if(image_path.contains("http")){
                    enterData();
                }else{
                    upTouXiang();
                }
                break;
            case R.id.tv_area:
                // Hides the soft keyboard opened for the ID field so it does not cover the picker.
                KeyBoardUtils.hide(this,et_afz);
                proinceCityUtils.showPickerView();
                break;
            case R.id.iv_edit_isedit:
                iv_edit_isedit.setVisibility(View.GONE);
                // Clearing the path forces a new photo before the next submit; the placeholder
                // image replaces the preview.
                image_path = "";
                civ_touxiang.setImageResource(R.drawable.add_zl_fm);
                break;
            case R.id.iv_touxiang:
                openPick();
                break;
        }
    }

    //进行信息的认证的提交
    private void enterData(){
        // Picture id is set here rather than in the click handler, so an id returned by the upload
        // is included.
        sendJieYeZhengShuBean.setPicture(image_id);
        if(credentialId !=0 ){
            sendJieYeZhengShuBean.setId(credentialId);
            //修改
            TrainingApi.getInstAnce().updateZhengShu(BASE_SESSION, sendJieYeZhengShuBean, new RequestCallBack<DataBean>(this) {
                @Override
                public void onSuccess(DataBean result) {
                    super.onSuccess(result);
                    showSnackBar(result.getMessage());
                    // Only status code "200" closes the screen; any other code leaves the form
                    // open after showing the server's message.
                    if(result.getStatusCode().equals("200")){
                        finish();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                }
            });
        }else{
            //新增
            TrainingApi.getInstAnce().applyZhengShu(BASE_SESSION, sendJieYeZhengShuBean, new RequestCallBack<DataBean>(this) {
                @Override
                public void onSuccess(DataBean result) {
                    super.onSuccess(result);
                    showSnackBar(result.getMessage());
                    if(result.getStatusCode().equals("200")){
                        finish();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                }
            });
        }


    }

    //打开照片选择
    private void openPick(){
        //拍照完毕的路径
        Uri uri = HanMoUtils.setImageUri(this);
        // The first listener picks exactly one image from the gallery and the second captures into
        // uri; both enable compression and close the dialog, and the result arrives in
        // takeSuccess.
        photoDialogDialog(this, view -> {
            TakePhoto takePhoto = getTakePhoto();
            CompressConfig compressConfig = HanMoUtils.getCompressConfig();
            takePhoto.onEnableCompress(compressConfig,true);
            takePhoto.onPickMultiple(1);
            photoDialogCancel();
        }, view -> {
            TakePhoto takePhoto = getTakePhoto();
            CompressConfig compressConfig = HanMoUtils.getCompressConfig();
            takePhoto.onEnableCompress(compressConfig,true);
            takePhoto.onPickFromCapture(uri);
            photoDialogCancel();
        });
    }

    private InvokeParam invokeParam;
    private TakePhoto takePhoto;

    /**
     * Created lazily once and wrapped by TakePhotoInvocationHandler so its calls pass through
     * invoke for permission checks before running.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {

        // When permissions are still pending (WAIT), the call is kept in invokeParam so
        // onRequestPermissionsResult can resume it after the user answers.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if(PermissionManager.TPermissionType.WAIT.equals(type)){
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void takeSuccess(TResult result) {
        // The compressed file path is used, so the crop starts from the compressed image rather
        // than the original.
        String path = result.getImage().getCompressPath();
        // The extension is the text after the last dot, for example "/x/a.jpeg" gives "jpeg". The
        // comparison ignores case, so jpg, jpeg or png in any case go on to cropping.
        String houzhui = path.substring(path.lastIndexOf(".")).replace(".","");
        if (houzhui.equalsIgnoreCase("jpg") || houzhui.equalsIgnoreCase("jpeg") || houzhui.equalsIgnoreCase("png")){
            // Cropping is locked to a 98:137 portrait ratio; the cropped file comes back through
            // onActivityResult with CropImage's request code.
            CropImage.activity(HanMoUtils.getImageUri(path))
                    .setAspectRatio(98,137)
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setActivityTitle("图片裁剪")
                    .setCropShape(CropImageView.CropShape.RECTANGLE)
                    .setCropMenuCropButtonTitle("确定")
                    .start(this);
        }else {
            showSnackBar("请上传图片的格式为JPG或PNG");
        }

    }

    /**
     * Failure and cancel leave image_path and the preview as they were.
     */
    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Crop results are handled here; every other request code goes to TakePhoto, which turns
        // gallery and camera results into takeSuccess calls.
        if(requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE){
            // A missing intent or result, for example when the crop screen is left without data,
            // leaves the current photo unchanged.
            if(data == null)return;
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if(result == null) return;

            // After a successful crop the result's file path replaces image_path; this local
            // path is what the submit check and upTouXiang use.
            if(resultCode == RESULT_OK){
                image_path = result.getUri().getPath();
                iv_edit_isedit.setVisibility(View.VISIBLE);
                civ_touxiang.setImageURI(result.getUri());
            }else if(resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE){
                // Any result code other than OK or the crop error code only skips the update,
                // without a message.
                Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }
        }else{
            getTakePhoto().onActivityResult(requestCode,resultCode,data);
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    //上传图片
    private void upTouXiang(){
        // The progress dialog stays up across both upload requests and is closed on every success
        // or error path of either.
        progress(this,"请稍后");
        List<String> imageUrls = new ArrayList<>();
        imageUrls.add(image_path);
        // The first request asks the server for upload info for the single local path; only status
        // "200" goes on to the actual file upload.
        TrainingApi.getInstAnce().getOssNewInfo(BASE_SESSION, "7", imageUrls, new RequestCallBack<OSSBean>() {
            @Override
            public void onSuccess(OSSBean result) {
                super.onSuccess(result);
                if(result.getStatusCode().equals("200")){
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

    /**
     * Uploads the local file using the info from the first request; the server's id for it becomes
     * image_id and triggers the final submit.
     */
    private void upLoadImages(OSSBean ossBean, List<String> imageUrls){
        //最后得到的图片
        TrainingApi.getInstAnce().upOssFile(imageUrls, ossBean, new RequestCallBack<UpOSSBean>() {
            @Override
            public void onSuccess(UpOSSBean result) {
                super.onSuccess(result);

                // Progress is dismissed before the result is examined, so it also closes when the
                // response carries no data.
                progressCancel();

                UpOSSBean.DataEntity dataEntity = result.getData();
                // Without data nothing is submitted and no message is shown, so the user has to
                // tap submit again.
                if(dataEntity != null){
                    image_id = Integer.parseInt(dataEntity.getId());
                    enterData();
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
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The request result is converted to a TakePhoto permission type and passed back with the
        // saved invokeParam, so a pick or capture waiting on permission can continue.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);

    }

    /**
     * Empty override with no effect on this screen.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
