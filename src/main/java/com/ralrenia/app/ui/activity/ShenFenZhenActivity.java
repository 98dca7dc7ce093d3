/*
 * Lets the user pick or photograph the front and back of an identity card, crop each to a 200:140
 * rectangle, and upload any changed image before returning the results. Tapping an image sets
 * isFirstPic or isSecondPic, and onActivityResult later uses these flags to decide which slot a
 * cropped file fills. TakePhoto delivers the compressed file to takeSuccess, which starts the
 * cropper. enterInfo puts every path that is not yet remote into urls, getOssObjectName fetches
 * upload info, and upLoadImages empties urls one success at a time. It then posts a Bundle on
 * EventBus and finishes. isUpdate marks local changes that have not been uploaded, so a back press
 * asks for confirmation.
 */
package com.ralrenia.app.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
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
import com.ralrenia.app.utils.LogUtil;
import com.ralrenia.app.utils.PixelUtils;
import com.ralrenia.app.utils.StringUtils;
import com.ralrenia.app.view.DialogUtil;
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
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_shenfenzhen)
public class ShenFenZhenActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;

    @ViewInject(R.id.iv_first)
    private ImageView iv_first;

    @ViewInject(R.id.iv_second)
    private ImageView iv_second;

    /**
     * Which slot the next crop result fills; getEvent sets exactly one of the pair before
     * openPick, and onActivityResult clears it after use.
     */
    private boolean isFirstPic = false;
    private boolean isSecondPic = false;
    /**
     * True from the first successful crop until every upload finishes; onBackPressed uses it to
     * decide between the confirmation dialog and finishing at once.
     */
    private boolean isUpdate = false;

    private TakePhoto takePhoto;
    private InvokeParam invokeParam;

    /**
     * Holds either a remote URL, from the intent or an upload response, or a local file path after
     * cropping; enterInfo uses a "contains http" test to tell them apart.
     */
    private String first_pic_url = "";
    private String second_pic_url = "";

    /**
     * Filled only from upload responses, so an image that was not re-uploaded keeps "" here in the
     * posted Bundle.
     */
    private String first_image_id = "";
    private String second_image_id = "";

    /**
     * Local paths waiting for upload, shared by enterInfo, getOssObjectName and upLoadImages; when
     * both images changed, the front path is added first.
     */
    private List<String> urls = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);

        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        tv_center_title.setText("身份验证");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);

        // These extras come with existing images; if the front URL is empty, the method returns
        // before loading either image, so the back image is skipped too.
        if (getIntent().hasExtra("sfz_url_one")){
            first_pic_url = getIntent().getStringExtra("sfz_url_one");
            second_pic_url = getIntent().getStringExtra("sfz_url_sec");

            if (StringUtils.isEmpty(first_pic_url)){
                return;
            }

            // 200x140 dp matches the crop aspect ratio used in takeSuccess.
            int width = PixelUtils.dip2px(this, 200);
            int hight = PixelUtils.dip2px(this, 140);
            GlideUtils.horizontal_zhi(this, first_pic_url, iv_first, width, hight);
            GlideUtils.horizontal_zhi(this, second_pic_url, iv_second, width, hight);
        }
    }

    @Event({R.id.ib_left, R.id.iv_first, R.id.iv_second, R.id.tv_enter})
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.ib_left:
                onBackPressed();
                break;

            case R.id.iv_first:
                // If the camera check fails, the slot flags stay unchanged and no picker opens.
                if (!checkCameraCanUse()){
                    return;
                }
                isFirstPic = true;
                isSecondPic = false;
                openPick();
                break;

            case R.id.iv_second:
                if (!checkCameraCanUse()){
                    return;
                }
                isSecondPic = true;
                isFirstPic = false;
                openPick();
                break;

            case R.id.tv_enter:
                enterInfo();
                break;

            default:
                break;

        }
    }

    @Override
    public void onBackPressed() {
        if (isUpdate){
            cancleOrderDialog();
        }else{
            finish();
        }

    }

    private void cancleOrderDialog() {
        View view = View.inflate(ShenFenZhenActivity.this, R.layout.dialog_custom_new, null);
        final Dialog dialog = DialogUtil.getInstance().setDialogStyle(view, ShenFenZhenActivity.this);
        dialog.show();
        //确定
        TextView tv_yes = view.findViewById(R.id.btn_dialog_positive);
        //内容
        TextView tv_basic_content = view.findViewById(R.id.tv_dialog_message);
        // The positive button only closes the dialog and keeps the page open; the negative button
        // closes it and finishes the activity, discarding the cropped images.
        tv_basic_content.setText("您确定要返回吗？\n返回后您的信息将无法保存");
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        //取消
        TextView tv_no = view.findViewById(R.id.btn_dialog_negative);

        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                finish();
            }
        });
    }

    private void enterInfo() {

        if (StringUtils.isEmpty(first_pic_url)){
            showSnackBar("请添加身份证正面图片");
            return;
        }
        if (StringUtils.isEmpty(second_pic_url)){
            showSnackBar("请添加身份证反面图片");
            return;
        }

        // urls is rebuilt on every submit, so a failed earlier attempt leaves no stale entries.
        urls.clear();
        if (!first_pic_url.contains("http")){
            urls.add(first_pic_url);
        }
        if (!second_pic_url.contains("http")){
            urls.add(second_pic_url);
        }

        if (urls.size()==0 && !first_pic_url.contains("http")){
            showSnackBar("请添加身份证正反面图片");
            return;
        }
        // Both images are already remote, so nothing is uploaded; the page finishes without
        // posting the EventBus Bundle.
        if (urls.size()==0){
            showSnackBar("保存成功");
            finish();
            return;
        }

        // Marks which slots are in urls. Example: front remote and back local gives urls=[back],
        // so only two_image becomes true.
        boolean one_image = false;
        boolean two_image = false;
        if (urls.size() == 2){
            one_image = true;
            two_image = true;
        }
        if (urls.size()==1){
            if (first_pic_url.contains("http")){//说明第一张没变，只有第二张变了
                two_image = true;
            }else {
                one_image = true;
            }
        }

        // The progress dialog stays up until an error, a non-200 status, or the last upload
        // completes.
        progress(this, "正在上传");
        getOssObjectName(one_image, two_image);
    }

    private void getOssObjectName(boolean one_image, boolean two_image) {
        // Asks for upload info covering every path in urls; on error or a non-"200" status, only
        // the progress dialog is dismissed and the fields stay as they were.
        TrainingApi.getInstAnce().getOssNewInfo(BASE_SESSION, "8", urls, new RequestCallBack<OSSBean>() {
            @Override
            public void onSuccess(OSSBean ossbean) {
                super.onSuccess(ossbean);
                if (ossbean.getStatusCode().equals("200")) {
                    upLoadImages(ossbean, one_image, two_image);
                } else {
                    progressCancel();
                    showSnackBar(ossbean.getMessage());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                progressCancel();
            }
        });
    }

    private void upLoadImages(OSSBean ossbean, boolean one_image, boolean two_image) {
        // Each onSuccess removes one pending entry; the completion block runs only once urls is
        // empty, so with two images two successful callbacks are needed.
        TrainingApi.getInstAnce().upOssFile(urls, ossbean, new RequestCallBack<UpOSSBean>() {
            @Override
            public void onSuccess(UpOSSBean upossBean) {
                super.onSuccess(upossBean);

                UpOSSBean.DataEntity dataEntity = upossBean.getData();
                if (dataEntity != null) {
                    String uploadedUrl = dataEntity.getUrl();

                    // When both images are uploading, the uploaded file name is compared with the
                    // last path segment of the first data-list URL. Example: both end in "a.jpg",
                    // so the response belongs to the front image; otherwise it belongs to the
                    // back.
                    String url = ossbean.getData().getDataList().get(0).getUrl();
                    String[] firstSplit = url.split("/");
                    String firstFileName = firstSplit[firstSplit.length - 1];

                    String[] uploadedSplit = uploadedUrl.split("/");
                    String uploadedFileName = uploadedSplit[uploadedSplit.length - 1];

                    if (one_image && two_image){
                        if (firstFileName.equals(uploadedFileName)) {
                            // Index 0 is removed whichever image matched, because only the
                            // remaining count matters for completion.
                            urls.remove(0);
                            first_image_id = dataEntity.getId();
                            first_pic_url = uploadedUrl;
                        } else {
                            urls.remove(0);
                            second_image_id = dataEntity.getId();
                            second_pic_url = uploadedUrl;
                        }
                    }else {
                        if (one_image){
                            urls.remove(0);
                            first_image_id = dataEntity.getId();
                            first_pic_url = uploadedUrl;
                        }else {
                            urls.remove(0);
                            second_image_id = dataEntity.getId();
                            second_pic_url = uploadedUrl;
                        }
                    }

                    if (urls.size() == 0) {
                        // Sets the shared flag Constant.INFO_UPDATE before reporting success.
                        Constant.INFO_UPDATE = true;

                        progressCancel();
                        isUpdate = false;
                        showSnackBar("上传成功");

                        // Uses the same keys onCreate reads for its URLs, plus the two ids; "flag"
                        // = "sfz" lets subscribers recognise this Bundle.
                        Bundle bundle = new Bundle();
                        bundle.putString("flag", "sfz");

                        bundle.putString("sfz_id_one", first_image_id);
                        bundle.putString("sfz_url_one", first_pic_url);
                        bundle.putString("sfz_id_sec", second_image_id);
                        bundle.putString("sfz_url_sec", second_pic_url);
                        EventBus.getDefault().post(bundle);
                        finish();
                    }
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
     * Created lazily and wrapped by TakePhotoInvocationHandler, so its calls first pass through
     * this activity's invoke for permission checks.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // On WAIT the call is stored so onRequestPermissionsResult can resume it after the user
        // answers the permission prompt.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void takeCancel() {

    }

    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeSuccess(TResult result) {
        //图片压缩
        String compressPath = result.getImage().getCompressPath();
        // The extension is taken after the last dot and compared case-insensitively. Example:
        // "/dir/p.JPG" gives "JPG", which is accepted.
        String suffix = compressPath.substring(compressPath.lastIndexOf("."));
        String extension = suffix.replace(".", "");

        if (extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("jpeg") || extension.equalsIgnoreCase("png")) {
            // The crop result comes back to onActivityResult under
            // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
            CropImage.activity(HanMoUtils.getImageUri(compressPath))
                    .setAspectRatio(200, 140)//设置裁剪框为200:140
                    .setGuidelines(CropImageView.Guidelines.ON)  //指南总是出现
                    .setActivityTitle("图片裁剪")
                    .setCropShape(CropImageView.CropShape.RECTANGLE)//以矩形的形式裁剪图像
                    .setCropMenuCropButtonTitle("确定")
                    .start(this);
        } else {
            showSnackBar("请上传图片的格式为JPG或PNG");
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Crop results are handled here; every other result is forwarded to TakePhoto so it can
        // call takeSuccess or the other listener methods.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            if (data == null) {
                return;
            }
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (result == null) {
                return;
            }
            int width = PixelUtils.dip2px(this, 200);
            int hight = PixelUtils.dip2px(this, 140);
            int margin_top = PixelUtils.dip2px(this, 20);
            if (resultCode == RESULT_OK) {
                String image_path = result.getUri().getPath();
                LogUtil.e("-------------------------image_path.getPath---" + result.getUri().getPath());
                LogUtil.e("-------------------------image_path.toString---" + result.getUri().toString());
                isUpdate = true;
                // The second slot is checked first; getEvent never sets both flags, so the order
                // has no effect on which slot is chosen.
                if (isSecondPic){
                    second_pic_url = image_path;
                    iv_second.setImageURI(result.getUri());

                    // Fixed 200x140 dp with a 20 dp top margin, centered, so the cropped image
                    // shows at the crop ratio.
                    LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(width, hight);
                    layoutParams2.setMargins(0, margin_top,0,0);
                    layoutParams2.gravity = Gravity.CENTER;
                    iv_second.setLayoutParams(layoutParams2);
                    isSecondPic = false;
                }else if (isFirstPic){
                    first_pic_url = image_path;
                    iv_first.setImageURI(result.getUri());

                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(width, hight);
                    layoutParams1.setMargins(0, margin_top,0,0);
                    layoutParams1.gravity = Gravity.CENTER;
                    iv_first.setLayoutParams(layoutParams1);
                    isFirstPic = false;
                }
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
        // The library converts the raw grant results into a permission type, and
        // handlePermissionsResult replays the invokeParam saved in invoke.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * The first handler picks one gallery image and the second captures into imageUri; both enable
     * compression first, because takeSuccess reads the compressed path.
     */
    private void openPick() {
        //拍照后图片的保存地址
        Uri imageUri = HanMoUtils.setImageUri(this);

        photoDialogDialog(this, (View view) -> {
            TakePhoto takePhoto = getTakePhoto();
            //设置压缩
            takePhoto.onEnableCompress(HanMoUtils.getCompressConfig(), true);
            takePhoto.onPickMultiple(1);
            photoDialogCancel();
        }, (View view) -> {
            TakePhoto takePhoto = getTakePhoto();
            //设置压缩
            takePhoto.onEnableCompress(HanMoUtils.getCompressConfig(), true);
            takePhoto.onPickFromCapture(imageUri);
            photoDialogCancel();
        });
    }
}
