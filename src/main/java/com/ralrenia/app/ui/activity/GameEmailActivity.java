/*
 * Collects a contestant's real name, mailing address and optional photos taken before the entries
 * are mailed, then submits them. On create it sends three requests: contestant info fills the name
 * and prefills the address, mailing info fills the notice and recipient fields, and works with
 * status 4 reveal a photo row. Tapping a photo sets a flag and opens TakePhoto for gallery or
 * camera. The picked image goes to CropImage, and onActivityResult stores the cropped path in the
 * flagged slot. Submitting validates, asks for confirmation, then runs a chain: get OSS info for
 * the paths, upload, record the returned IDs in bean and, once urls is empty, post bean as JSON
 * and finish on status "200".
 */
package com.ralrenia.app.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ralrenia.app.R;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.ui.base.BaseActivity;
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
import com.telvalio.base.been.DataBean;
import com.telvalio.base.been.GameCanSaiInfoBean;
import com.telvalio.base.been.GameYouJiBean;
import com.telvalio.base.been.GameZuoPingBean;
import com.telvalio.base.been.OSSBean;
import com.telvalio.base.been.UpOSSBean;
import com.telvalio.base.been.WanShanInfoBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 完善邮寄信息模块
 */
@ContentView(R.layout.activity_game_eamil)
public class GameEmailActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;//模块标题
    @ViewInject(R.id.tv_user_name)
    private TextView tv_user_name;//参赛人姓名
    @ViewInject(R.id.tv_tongzhi)
    private TextView tv_tongzhi;//通知内容
    @ViewInject(R.id.tv_address)
    private TextView tv_address;//地址
    @ViewInject(R.id.tv_shoujian_ren)
    private TextView tv_shoujian_ren;//收件人
    @ViewInject(R.id.tv_youbian)
    private TextView tv_youbian;//邮编
    @ViewInject(R.id.tv_kefu)
    private TextView tv_kefu;//客服电话
    @ViewInject(R.id.et_real_name)
    private EditText et_real_name;//真实姓名
    @ViewInject(R.id.et_xiangxi_address)
    private EditText et_xiangxi_address;//详细地址
    @ViewInject(R.id.ll_zuoping_1)
    private LinearLayout ll_zuoping_1;//作品布局1
    @ViewInject(R.id.ll_zuoping_2)
    private LinearLayout ll_zuoping_2;//作品布局2
    @ViewInject(R.id.iv_first)
    private ImageView iv_first;//邮寄前合照图片1
    @ViewInject(R.id.iv_second)
    private ImageView iv_second;//邮寄前合照图片2
    @ViewInject(R.id.tv_zuoping_name)
    private TextView tv_zuoping_name;//作品名称1
    @ViewInject(R.id.tv_zuoping_name2)
    private TextView tv_zuoping_name2;//作品名称2
    /**
     * Created lazily by getTakePhoto, so code should go through that method rather than read this
     * field directly.
     */
    private TakePhoto takePhoto;//拍照对象
    /**
     * Holds the call that is waiting on a permission, so onRequestPermissionsResult can resume it
     * after the user answers.
     */
    private InvokeParam invokeParam;//拍照权限管理对象
    /**
     * Set when an image is tapped, then read and cleared in onActivityResult to choose which slot
     * the cropped picture fills.
     */
    private boolean isFirstPic = false;//是不是上传第一张照片
    private boolean isSecondPic = false;//是不是上传第二张照片
    /**
     * Local file path of the first cropped photo. Empty means none was chosen, and both validation
     * and enterInfo test for emptiness.
     */
    private String first_pic_url = "";
    private String second_pic_url = "";
    /**
     * Rebuilt in enterInfo and passed to both OSS calls. upLoadImages removes one entry per
     * successful upload, and an empty list triggers submitInfo.
     */
    private List<String> urls = new ArrayList<>();//url集合
    /**
     * Collects the address, real name and work IDs, and submitInfo serializes it with Gson.
     */
    private WanShanInfoBean bean = new WanShanInfoBean();//作品信息
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before any view field is touched, so it precedes setText and the
        // requests whose callbacks write to the views.
        x.view().inject(this);
        tv_center_title.setText(Constant.GAME_TITLE);
        getUserInfo();
        getYouJiInfo();
        getZuoPing();
    }

    /**
     * 获取作品信息
     */
    private void getZuoPing() {
        TrainingApi.getInstAnce().getZuoPingInfo(BASE_SESSION, new RequestCallBack<GameZuoPingBean>(this) {
            @Override
            public void onSuccess(GameZuoPingBean result) {
                super.onSuccess(result);
                // With no data nothing is touched. The rows are only ever made visible here, never
                // hidden, so otherwise they keep the visibility the layout gives them.
                if (result.getData() != null) {
                    GameZuoPingBean.DataEntity data = result.getData();
                    GameZuoPingBean.ZPWorks firstWorks = data.getFirstWorks();
                    GameZuoPingBean.ZPWorks secondWorks = data.getSecondWorks();
                    //以下是获取作品状态
                    int status = firstWorks.getStatus();
                    int status1 = secondWorks.getStatus();
                    // Only status 4 shows a row and its name. That visibility later decides in
                    // getEvent which photo is required.
                    if (status == 4) {
                        ll_zuoping_1.setVisibility(View.VISIBLE);
                        tv_zuoping_name.setText(firstWorks.getName());
                    }
                    if (status1 == 4) {
                        ll_zuoping_2.setVisibility(View.VISIBLE);
                        tv_zuoping_name2.setText(secondWorks.getName());
                    }
                }
            }
        });
    }

    /**
     * 获取邮寄信息
     */
    private void getYouJiInfo() {
        TrainingApi.getInstAnce().getYouJiInfo(BASE_SESSION, new RequestCallBack<GameYouJiBean>(this) {
            @Override
            public void onSuccess(GameYouJiBean result) {
                super.onSuccess(result);
                if (result.getData() != null) {
                    GameYouJiBean.DataEntity data = result.getData();
                    // The notice text is fixed in code. Only the address, receiver, postcode and
                    // service phone come from the response.
                    String s = BaseActivity.ToDBC("  恭喜您通过本次大赛的初审阶段，为了方便复审及终审，现需您完善个人基本信息以及将作品邮寄至大赛组委会（邮寄细节详见注释）。我们将保持公平.公正.公开的态度对您的作品进行评审以及保护。 为方便对您的作品更有效的进行管理和保护，请在作品邮寄时一并邮寄一份您的身份证复印件，需正反面，并用黑色中性笔在空白处书写您的参赛姓名.参赛编号.年龄.分组.联系电话.详细地址，并备注： “仅供大赛组委会核实作品及身份信息使用”。信息填写完成后同作品一同邮寄至大赛组委会。内容需字迹工整，信息完整。");
                    tv_tongzhi.setText(s);
                    tv_address.setText(data.getAddress());
                    tv_shoujian_ren.setText(data.getReceiver());
                    tv_youbian.setText(data.getPostCode());
                    tv_kefu.setText(data.getServiceTel());
                }
            }
        });
    }

    /**
     * 获取用户详细信息
     */
    private void getUserInfo() {
        TrainingApi.getInstAnce().getCanSaiInfo(BASE_SESSION, new RequestCallBack<GameCanSaiInfoBean>() {
            @Override
            public void onSuccess(GameCanSaiInfoBean result) {
                super.onSuccess(result);
                GameCanSaiInfoBean.DataEntity data = result.getData();
                if (data != null) {
                    tv_user_name.setText(data.getName());
                    // The prefill joins area name and address with one space, for example area "A"
                    // and address "B" give "A B". The user may still edit it before submitting.
                    et_xiangxi_address.setText(data.getAreaName() + " " + data.getAddress());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

    public TakePhoto getTakePhoto() {
        // Binding through the invocation handler routes permission checks to invoke(). This
        // activity acts as both the result listener and the invoke listener.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * 处理权限问题
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // WAIT means a permission request is pending, so the param is kept for
        // handlePermissionsResult to resume the pick.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void takeSuccess(TResult result) {
        // The extension is the text after the last dot, for example "/x/p.jpeg" gives "jpeg". The
        // match ignores case, so jpg, jpeg and png in any case go on to cropping.
        String compressPath = result.getImage().getCompressPath();
        String s = compressPath.substring(compressPath.lastIndexOf(".")).replace(".", "");
        if (s.equalsIgnoreCase("jpg") || s.equalsIgnoreCase("jpeg") || s.equalsIgnoreCase("png")) {
            //相机处理之后进行裁剪
            CropImage.activity(HanMoUtils.getImageUri(compressPath))
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setActivityTitle("图片裁剪")
                    .setCropShape(CropImageView.CropShape.RECTANGLE)//裁剪形状为矩形
                    .setCropMenuCropButtonTitle("确定").start(this);
        } else {
            // Other extensions start no crop, so no slot is filled for this pick.
            showSnackBar("请上传图片的格式为JPG或PNG");
        }
    }

    /**
     * A failed pick shows nothing and leaves the slot flags as they were set on tap. The same
     * holds for cancel below.
     */
    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {
    }

    /**
     * 处理Activity回调,判断该Activity是拍照后的裁剪，还是拍照Activity的回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Crop results are handled here. Every other result goes to TakePhoto, which is how a
        // gallery pick or capture reaches takeSuccess.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // A crop screen closed without data, or with no readable result, changes nothing.
            if (data == null) {
                return;
            }
            CropImage.ActivityResult activityResult = CropImage.getActivityResult(data);
            if (activityResult == null) {
                return;
            }
            Uri image_path = activityResult.getUri();

            // 20dp is converted to pixels once and used for the left, top and right margins of the
            // cropped image.
            int top = PixelUtils.dip2px(this, 20);//外边距设置为20dp
            if (resultCode == RESULT_OK) {
                String path = image_path.getPath();
                LogUtil.e("-------------------------image_path.getPath---" + image_path.getPath());
                LogUtil.e("-------------------------image_path.toString---" + image_path.toString());
                // The second flag is tested first. Whichever flag matches is cleared after use, so
                // the next crop goes to the slot tapped next.
                if (isSecondPic) {
                    second_pic_url = path;
                    iv_second.setImageURI(image_path);
                    // New full-width, wrap-height params replace the image's old ones so the
                    // cropped picture spans the row.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(top, top, top, 0);
                    iv_second.setLayoutParams(layoutParams);
                    isSecondPic = false;
                } else if (isFirstPic) {
                    first_pic_url = path;
                    iv_first.setImageURI(image_path);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(top, top, top, 0);
                    iv_first.setLayoutParams(layoutParams);
                    isFirstPic = false;
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(this, "Cropping failed: " + activityResult.getError(), Toast.LENGTH_LONG).show();
            }
        } else {
            // TakePhoto gets the result first so its pick or capture flow can finish before the
            // base class sees it.
            getTakePhoto().onActivityResult(requestCode, resultCode, data);
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 以下为新版本运行时权限适配
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Converts the grant results and hands them, with the stored invokeParam, back to
        // TakePhoto to continue or stop the pending call.
        PermissionManager.handlePermissionsResult(this, PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults), invokeParam, this);
    }

    @Event({R.id.ib_left, R.id.iv_first, R.id.iv_second, R.id.tv_wanshan})
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.ib_left:
                finish();
                break;
            case R.id.iv_first://点击上传第一张照片
                // When the camera check fails the method returns before setting a flag, so no slot
                // is marked for filling.
                if (!checkCameraCanUse()) return;
                isFirstPic = true;
                openPick(PixelUtils.dip2px(this, 68), PixelUtils.dip2px(this, 68));
                break;
            case R.id.iv_second://点击上传第二张照片
                if (!checkCameraCanUse()) return;
                isSecondPic = true;
                openPick(PixelUtils.dip2px(this, 69), PixelUtils.dip2px(this, 68));
                break;
            case R.id.tv_wanshan://完善信息
                // Checks run in order: name empty, name over 20, address empty, address over 30.
                // The first failure shows its message and stops. For example, a 21-character name
                // stops at the 20 limit.
                String name = et_real_name.getText().toString().trim();
                String address = et_xiangxi_address.getText().toString().trim();
                if (StringUtils.isEmpty(name)) {
                    showSnackBar("请输入您的真实姓名");
                    return;
                }
                if (name.length() > 20) {
                    showSnackBar("真实姓名不要超过20个字");
                    return;
                }
                if (StringUtils.isEmpty(address)) {
                    showSnackBar("请输入您的详细地址");
                    return;
                }
                if (address.length() > 30) {
                    showSnackBar("请详细地址不要超过30个字");
                    return;
                }

                // A photo is required only for a visible row. If only row 1 is shown,
                // second_pic_url may stay empty.
                if (ll_zuoping_1.getVisibility() == View.VISIBLE) {
                    if (StringUtils.isEmpty(first_pic_url)) {
                        showSnackBar("请添加邮寄前照片");
                        return;
                    }
                }
                if (ll_zuoping_2.getVisibility() == View.VISIBLE) {
                    if (StringUtils.isEmpty(second_pic_url)) {
                        showSnackBar("请添加邮寄前照片");
                        return;
                    }
                }

                // Name and address go into bean now. The work IDs are added later, as each upload
                // succeeds.
                bean.setAddress(address);
                bean.setRealName(name);
                enterInfo();
                break;
        }
    }

    /**
     * 完善信息弹窗
     */
    private void enterInfo() {
        // Clearing and rebuilding means a second submit never duplicates paths. The first photo is
        // always added before the second, which upLoadImages relies on when it removes index 0.
        urls.clear();
        if (!StringUtils.isEmpty(first_pic_url)) {
            urls.add(first_pic_url);
        }
        if (!StringUtils.isEmpty(second_pic_url)) {
            urls.add(second_pic_url);
        }
        //完善信息弹窗
        View view = View.inflate(GameEmailActivity.this, R.layout.dialog_custom_new, null);
        Dialog dialog = DialogUtil.getInstance().setDialogStyle(view, GameEmailActivity.this);
        dialog.show();

        //信息填写弹窗
        TextView tv_dialog_positive = view.findViewById(R.id.btn_dialog_positive);
        TextView text_message = view.findViewById(R.id.tv_dialog_message);
        text_message.setText("您确定要提交邮寄信息吗？提交后将不可修改。");
        tv_dialog_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        //取消和确认
        TextView tv_dialog_negative = view.findViewById(R.id.btn_dialog_negative);
        tv_dialog_negative.setText("提交");
        tv_dialog_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                // The progress indicator stays up until a failure path or submitInfo's success
                // calls progressCancel.
                progress(GameEmailActivity.this, "正在上传");
                getOssObjectName();
            }
        });
    }

    private void getOssObjectName() {
        // Sends the game ID and the local paths. A status code equal to the string "200" moves on
        // to the upload.
        TrainingApi.getInstAnce().getOssInfo(BASE_SESSION, Constant.GAME_ID, urls, new RequestCallBack<OSSBean>() {
            @Override
            public void onSuccess(OSSBean result) {
                super.onSuccess(result);
                if (result.getStatusCode().equals("200")) {
                    upLoadImages(result);
                } else {
                    // Any other status hides progress and shows the server's message, leaving urls
                    // and bean as they are.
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
     * 上传图片
     */
    private void upLoadImages(OSSBean ossbean) {
        TrainingApi.getInstAnce().upOssFile(urls, ossbean, new RequestCallBack<UpOSSBean>() {
            @Override
            public void onSuccess(UpOSSBean result) {
                super.onSuccess(result);
                // Each success callback handles one uploaded file. A null data entry removes
                // nothing, so submitInfo is not reached from that callback.
                UpOSSBean.DataEntity data = result.getData();
                if (data != null) {
                    String url = data.getUrl();
                    // Only the last path segment is compared. For example, ".../x/a.jpg" gives
                    // "a.jpg". The name taken from the first entry of the OSS data list is matched
                    // against the uploaded file's URL.
                    String[] strings = ossbean.getData().getDataList().get(0).getUrl().split("/");
                    String s = strings[strings.length - 1];
                    String[] strings1 = url.split("/");
                    // A match while a first photo exists stores the ID as the first work. Anything
                    // else stores it as the second work. Either way one path is dropped from the
                    // front of urls.
                    if (!StringUtils.isEmpty(first_pic_url) && s.equals(strings1[strings1.length - 1])) {
                        urls.remove(0);
                        bean.setFirstWorksId(data.getId());
                    } else {
                        urls.remove(0);
                        bean.setSecondWorksId(data.getId());
                    }
                    // Submission waits until every path has produced a success callback and urls
                    // is empty.
                    if (urls.size() == 0) {
                        submitInfo();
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
     * 上传完善信息表
     */
    private void submitInfo() {
        Gson gson = new Gson();
        // Serializes every field set on bean so far: address, real name and whichever work IDs
        // were returned.
        String json = gson.toJson(bean);
        TrainingApi.getInstAnce().wanShanYouJiInfo(BASE_SESSION, json, new RequestCallBack<DataBean>(this) {
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
                progressCancel();
                showSnackBar(result.getMessage());
                // The server message is shown in every case, but only status "200" closes the
                // screen.
                if (result.getStatusCode().equals("200")) {
                    finish();
                }
            }
        });
    }

    /**
     * 打开选择相机、图库的弹窗
     */
    private void openPick(int withSize, int heightSize) {
        // The URI is prepared before the dialog opens and is used only by the camera branch.
        Uri uri = HanMoUtils.setImageUri(this);
        photoDialogDialog(this, v -> {
            TakePhoto tp = getTakePhoto();
            // Compression is turned on in both branches, which is why takeSuccess reads the
            // compressed path.
            tp.onEnableCompress(HanMoUtils.getCompressConfig(), true);
            // The gallery branch allows a single image, so each tap fills at most one slot.
            tp.onPickMultiple(1);
            photoDialogCancel();
        }, v -> {
            TakePhoto tp = getTakePhoto();
            tp.onEnableCompress(HanMoUtils.getCompressConfig(), true);
            tp.onPickFromCapture(uri);
            photoDialogCancel();
        });

    }

    /**
     * Left empty: pointer capture changes need no handling on this screen.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

}
