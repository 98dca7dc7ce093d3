/*
 * Collects an artist's entry for an activity: contact details, region, and one work with its name,
 * size, category and picture. It submits them as a new entry, or, when the intent's isUpdate flag
 * is set, as an edit of the entry loaded for activityId. onCreate parses the bundled region tree
 * and starts the category request, plus the detail request in edit mode; the two pickers then
 * write area_id and ren_zheng_id. A picked image is shown at once and uploaded in two network
 * steps, and the resulting URL and id are kept for submission. Submitting validates the form, asks
 * for confirmation and posts one BaoMingBean, while the shared flag Constant.INFO_UPDATE records
 * unsaved changes and decides whether back needs a confirmation dialog.
 */
package com.ralrenia.app.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.entity.ArtistsCategorySelBean;
import com.ralrenia.app.entity.ProvinceBean;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.AndroidBug5497Workaround;
import com.ralrenia.app.utils.AppManagerUtil;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.KeyBoardUtils;
import com.ralrenia.app.utils.ListUtils;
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
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.ArtistsCategoryBean;
import com.telvalio.base.been.BaoMingBean;
import com.telvalio.base.been.BaoMingDetailBean;
import com.telvalio.base.been.DataBean;
import com.telvalio.base.been.OSSBean;
import com.telvalio.base.been.UpOSSBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * <p>
 * 艺术家作品上传
 */
@ContentView(R.layout.activity_dang_huodong)
public class DangHuoDongActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;

    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;

    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;

    @ViewInject(R.id.et_name)
    private EditText et_name;

    @ViewInject(R.id.et_phone)
    private EditText et_phone;

    @ViewInject(R.id.et_eamil)
    private EditText et_eamil;

    @ViewInject(R.id.et_work)
    private EditText et_work;

    @ViewInject(R.id.et_zhicheng)
    private EditText et_zhicheng;

    @ViewInject(R.id.et_address)
    private EditText et_address;

    /**
     * Shows the work's picture, either the local preview or the loaded URL; tapping it starts
     * image selection.
     */
    @ViewInject(R.id.iv_touxiang)
    private ImageView iv_touxiang;

    /**
     * 作品名称
     **/
    @ViewInject(R.id.et_zpname)
    private EditText et_zpname;

    /**
     * 长度
     **/
    @ViewInject(R.id.et_chang)
    private EditText et_chang;

    /**
     * 宽度
     **/
    @ViewInject(R.id.et_kuan)
    private EditText et_kuan;

    @ViewInject(R.id.tv_enter)
    private TextView tv_enter;

    @ViewInject(R.id.tv_aihao)
    private TextView tv_aihao;

    @ViewInject(R.id.tv_city)
    private TextView tv_city;

    /**
     * Agreement checkbox; submission is refused until it is checked.
     */
    @ViewInject(R.id.cb_sel_xy)
    private CheckBox cb_sel_xy;

    /**
     * 拍照权限
     **/
    private TakePhoto takePhoto;
    /**
     * Kept when the permission check answers WAIT, so onRequestPermissionsResult can resume the
     * pending photo call.
     */
    private InvokeParam invokeParam;

    /**
     * URL of the uploaded work image; submission is blocked while it is empty, and only a finished
     * upload or the loaded entry sets it.
     */
    private String touxing_url = "";

    /****存储图片返回的ID***/
    private String tx_id = "";
    /**
     * Id of the existing work in edit mode, sent back as the work's id; it stays empty for a new
     * entry.
     */
    private String image_id = "";

    /**
     * Baseline values for the change check in onBackPressed. They are filled from the loaded entry
     * in edit mode and stay empty otherwise, so in a new entry any non-blank field counts as a
     * change.
     */
    private String update_name = "";
    private String update_zpname = "";
    private String update_chang = "";
    private String update_kuan = "";
    private String update_phone = "";
    private String update_email = "";
    private String update_workplace = "";
    private String update_art = "";
    private String update_address = "";
    private String update_aihao = "";

    /**
     * Category code sent with the work. getAritistsInfo writes it and tv_aihao; getAritistsCategory
     * writes them only while no category is set yet. The picker overrides both.
     */
    private String ren_zheng_id;

    private ArrayList<ArtistsCategorySelBean> optionsAiHaoItems = new ArrayList<>();
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();

    private ArrayList<ArrayList<ProvinceBean.City>> options2Items = new ArrayList<>();

    private ArrayList<ArrayList<ArrayList<ProvinceBean.Area>>> options3Items = new ArrayList<>();


    /**
     * Region id sent with the entry; it stays 0 until the region picker or the loaded entry sets
     * it.
     */
    private int area_id = 0;

    /**
     * Read from the intent; it selects the detail load, the title and whether the update request
     * is used instead of the new-entry request.
     */
    private boolean isUpdate;

    private String activityId;


    /**
     * Entry id taken from the loaded detail and sent only with the update request.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be injected before any of them is touched, and the region lists are parsed
        // synchronously here so the region picker has its data before it can be opened.
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        AndroidBug5497Workaround.assistActivity(this);
        redJsonData();
        tv_center_title.setText("我要报名");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        activityId = getIntent().getStringExtra("activityId");
        isUpdate = getIntent().getBooleanExtra("isUpdate", false);
        // Edit mode replaces the title and loads the saved entry; a new entry starts from empty
        // fields.
        if (isUpdate) {
            getAritistsInfo();
            tv_center_title.setText("修改信息");
        }
        getAritistsCategory();
    }

    /**
     * Loads the saved entry for activityId and fills the form from it. Only the first work of the
     * list is used, and the baseline snapshot is taken before the fields are filled.
     */
    private void getAritistsInfo() {
        TrainingApi.getInstAnce().getBaoMingDetail(BASE_SESSION, activityId, new RequestCallBack<BaoMingDetailBean>() {
            @Override
            public void onSuccess(BaoMingDetailBean result) {
                super.onSuccess(result);
                if (result.getData() != null) {
                    BaoMingDetailBean.DataEntity dataEntity = result.getData();
                    // The snapshot taken here is what onBackPressed compares against, so only the
                    // user's later edits count as changes.
                    initAritistsInfo(dataEntity);
                    id = dataEntity.getId();
                    area_id = dataEntity.getArea();
                    et_address.setText(dataEntity.getAddress());
                    et_phone.setText(dataEntity.getContact());
                    et_name.setText(dataEntity.getName());
                    tv_city.setText(dataEntity.getAreaName());
                    // Optional fields are set only when the entry has a value for them; otherwise
                    // the fields are left as they are.
                    if (!StringUtils.isEmpty(dataEntity.getEmail())) {
                        et_eamil.setText(dataEntity.getEmail());
                    }

                    if (!StringUtils.isEmpty(dataEntity.getWorkPlace())) {
                        et_work.setText(dataEntity.getWorkPlace());
                    }

                    if (!StringUtils.isEmpty(dataEntity.getArtTitle())) {
                        et_zhicheng.setText(dataEntity.getArtTitle());
                    }


                    // The form holds exactly one work, so only index 0 is read.
                    BaoMingDetailBean.WorkList worklist = dataEntity.getWorkList().get(0);

                    et_zpname.setText(worklist.getName());

                    image_id = worklist.getId();
                    ren_zheng_id = worklist.getCategory();
                    tv_aihao.setText(worklist.getCategoryName());

                    et_chang.setText(worklist.getWorkHeight() + "");

                    et_kuan.setText(worklist.getWidth() + "");

                    // Keeping the saved URL and image id lets the entry be resubmitted without a
                    // new upload and satisfies the image check on submit.
                    touxing_url = worklist.getUrl();
                    tx_id = worklist.getImageId() + "";

                    GlideUtils.imageCenterCrop(DangHuoDongActivity.this, worklist.getUrl(), iv_touxiang, 5);
                }
            }
        });
    }

    /**
     * Copies the loaded values into the baseline fields only; it never touches the views.
     */
    private void initAritistsInfo(BaoMingDetailBean.DataEntity dataEntity) {
        update_name = dataEntity.getName();
        update_address = dataEntity.getAddress();
        update_phone = dataEntity.getContact();
        update_email = dataEntity.getEmail();
        update_workplace = dataEntity.getWorkPlace();
        update_art = dataEntity.getArtTitle();

        BaoMingDetailBean.WorkList workList = dataEntity.getWorkList().get(0);
        update_zpname = workList.getName();
        update_chang = workList.getWorkWidth();
        update_kuan = workList.getWorkHeight();
    }


    /**
     * Loads the categories for the category picker and preselects the first one unless a category
     * is already set. The list is
     * cleared before filling, so a repeated call does not duplicate entries.
     */
    private void getAritistsCategory() {
        TrainingApi.getInstAnce().getHuoDongCategory(new RequestCallBack<ArtistsCategoryBean>(this) {
            @Override
            public void onSuccess(ArtistsCategoryBean result) {
                super.onSuccess(result);
                if (result.getData() != null) {
                    List<ArtistsCategoryBean.DataList> dataList = result.getData().getDataList();
                    optionsAiHaoItems.clear();
                    if (ren_zheng_id == null) {
                        tv_aihao.setText(dataList.get(0).getName());
                        ren_zheng_id = dataList.get(0).getCode();
                    }
                    // Each server category becomes a picker item carrying its code and name; the
                    // code is what is submitted with the work.
                    for (int i = 0; i < dataList.size(); i++) {
                        ArtistsCategorySelBean entity = new ArtistsCategorySelBean();
                        entity.setCode(dataList.get(i).getCode());
                        entity.setName(dataList.get(i).getName());
                        optionsAiHaoItems.add(entity);
                    }

                }
            }
        });
    }

    /**
     * xUtils binds clicks on the listed ids to this method; a view whose id is not listed never
     * reaches the switch.
     */
    @Event({R.id.ib_left, R.id.iv_touxiang, R.id.tv_aihao,
            R.id.tv_city, R.id.tv_fufei, R.id.tv_enter})
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.ib_left:
                onBackPressed();
                break;
            case R.id.iv_touxiang:
                selImage();
                break;
            case R.id.tv_fufei: //比赛协议
                // Opens the contest agreement in the in-app web page.
                startActivity(new Intent(this, WebActivity.class).putExtra("title", "比赛协议").
                        putExtra("url", "https://m.artapp.example/activityEvery/100yearmatch/rule"));
                break;
            case R.id.tv_enter: //提交
                // Inputs are trimmed here only for validation; applyAritists reads the raw texts
                // again.
                String name = et_name.getText().toString().trim();
                String city = tv_city.getText().toString().trim();
                String phone = et_phone.getText().toString().trim();
                String address = et_address.getText().toString().trim();
                String zpname = et_zpname.getText().toString().trim();
                String kuan = et_kuan.getText().toString().trim();
                String chang = et_chang.getText().toString().trim();
                // Checks run in a fixed order and stop at the first empty value, so the user sees
                // one message at a time; for example, blank name and phone report only the name.
                // Email, workplace and title are not checked.
                if (StringUtils.isEmpty(name)) {
                    showSnackBar("请填写姓名");
                    return;
                }
                if (StringUtils.isEmpty(phone)) {
                    showSnackBar("请填写电话");
                    return;
                }
                if (StringUtils.isEmpty(city)) {
                    showSnackBar("请选择所在地区");
                    return;
                }
                if (StringUtils.isEmpty(address)) {
                    showSnackBar("请填写详细地址");
                    return;
                }
                if (StringUtils.isEmpty(zpname)) {
                    showSnackBar("请填写作品名称");
                    return;
                }
                if (StringUtils.isEmpty(kuan)) {
                    showSnackBar("请填写作品长度");
                    return;
                }
                if (StringUtils.isEmpty(chang)) {
                    showSnackBar("请填写作品宽度");
                    return;
                }
                // An image counts only after its upload has set the URL, so a preview whose upload
                // did not finish does not pass.
                if (StringUtils.isEmpty(touxing_url)) {
                    showSnackBar("请上传作品图片");
                    return;
                }
                if (!cb_sel_xy.isChecked()) {
                    showSnackBar("请阅读并同意相关协议");
                    return;
                }
                // Nothing is sent until the user confirms in enterDialog.
                enterDialog();
                break;

            case R.id.tv_aihao:
                // The keyboard is hidden first so it does not cover the picker; while no
                // categories are loaded, the tap does nothing more.
                InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                im.hideSoftInputFromWindow(view.getWindowToken(), 0);
                if (ListUtils.isEmpty(optionsAiHaoItems)) {
                    return;
                }
                showAiHaoPickerView();
                break;
            case R.id.tv_city:
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                showPickerView();
                break;
        }
    }

    /**
     * Offers two sources through photoDialogDialog: the first listener picks one image from the
     * gallery and the second captures into a fresh URI. Both turn on compression, so takeSuccess
     * reads the compressed path, and both close the dialog.
     */
    private void selImage() {
        // The capture URI is created before the dialog opens, so each call of selImage uses its
        // own target.
        Uri imageUri = HanMoUtils.setImageUri(this);
        photoDialogDialog(this, v -> {
            TakePhoto takePhoto = getTakePhoto();
            takePhoto.onEnableCompress(HanMoUtils.getCompressConfig(), true);
            takePhoto.onPickMultiple(1);
            photoDialogCancel();
        }, v -> {
            TakePhoto takePhoto = getTakePhoto();
            takePhoto.onEnableCompress(HanMoUtils.getCompressConfig(), true);
            takePhoto.onPickFromCapture(imageUri);
            photoDialogCancel();
        });
    }


    private void enterData() {
        applyAritists();
    }


    /**
     * Created once on first use and wrapped by TakePhotoInvocationHandler, so its calls pass
     * through invoke() for the permission check.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(
                    new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * Marks the form as changed before the format check, so even a rejected image counts as a
     * change on back. For example, "/a/b.jpeg" gives ".jpeg" and then "jpeg". The comparison
     * ignores case, so jpg, jpeg and png pass in any case.
     */
    @Override
    public void takeSuccess(TResult result) {
        Constant.INFO_UPDATE = true;
        String mCoverPath = result.getImage().getCompressPath();
        String fileType = mCoverPath.substring(mCoverPath.lastIndexOf("."));
        fileType = fileType.replace(".", "");
        if (fileType.equalsIgnoreCase("jpg") || fileType.equalsIgnoreCase("jpeg") || fileType.equalsIgnoreCase("png")) {
        } else {
            showSnackBar("请上传图片的格式为JPG或PNG");
            return;
        }

        // The upload API takes a list, here always holding one path; the preview is shown before
        // the upload finishes.
        List<String> list = new ArrayList<>();
        list.add(mCoverPath);

        GlideUtils.imageCenterCrop(this, mCoverPath, iv_touxiang, 5);
        upImages(list);
    }

    /**
     * A failed pick leaves the current image and form unchanged.
     */
    @Override
    public void takeFail(TResult result, String msg) {
    }

    /**
     * A cancelled pick also leaves the current image and form unchanged.
     */
    @Override
    public void takeCancel() {
    }

    /**
     * Step one fetches OSS upload credentials; step two, in upLoadImages, uploads the file. The
     * progress dialog opened here is closed when either step ends.
     */
    private void upImages(List<String> list_images_final) { // 上传多张照片
        // An empty list returns before the progress dialog opens, so nothing needs closing.
        if (ListUtils.isEmpty(list_images_final)) {
            return;
        }
        /**初始化进度条**/
        progress(this, "请稍后");

        //步骤一:获取OSS上传到路径凭证信息
        TrainingApi.getInstAnce().getOssNewInfo(BASE_SESSION, "8", list_images_final, new RequestCallBack<OSSBean>() {
            @Override
            public void onSuccess(OSSBean result) {
                super.onSuccess(result);
                // Only status "200" continues to the file upload; any other status closes the
                // dialog and shows the server's message.
                if (result.getStatusCode().equals("200")) {
                    upLoadImages(result, list_images_final);
                } else {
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
     * Uploads the files with the credentials from step one and, on success, stores the URL and id
     * that submission needs.
     */
    private void upLoadImages(OSSBean ossbean, List<String> list_images_final) {
        TrainingApi.getInstAnce().upOssFile(list_images_final, ossbean, new RequestCallBack<UpOSSBean>() {
            @Override
            public void onSuccess(UpOSSBean result) {
                super.onSuccess(result);
                UpOSSBean.DataEntity data = result.getData();
                // The dialog is closed before the data check, so it also closes when the reply has
                // no data; in that case the previous URL and id stay.
                progressCancel();
                if (data != null) {
                    touxing_url = data.getUrl();
                    tx_id = data.getId();
                    // Makes the image focusable and gives it focus, taking focus away from any
                    // text field.
                    iv_touxiang.setFocusable(true);
                    iv_touxiang.setFocusableInTouchMode(true);
                    iv_touxiang.requestFocus();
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
     * Builds one BaoMingBean from the current views, not from the baseline, with a single
     * WorksList, and posts it either as a new entry or as an update of id.
     */
    private void applyAritists() {
        BaoMingBean bean = new BaoMingBean();

        BaoMingBean m = new BaoMingBean();
        // WorksList is an inner class, so it needs an enclosing BaoMingBean instance; m serves
        // only that purpose and is not sent.
        BaoMingBean.WorksList worksList = m.new WorksList();

        ArrayList<BaoMingBean.WorksList> list = new ArrayList<>();
        worksList.setImageId(tx_id);
        worksList.setId(image_id);
        // The texts are read untrimmed, unlike in the validation in getEvent.
        worksList.setWorkHeight(et_chang.getText().toString());
        worksList.setWorkWidth(et_kuan.getText().toString());
        worksList.setName(et_zpname.getText().toString());
        worksList.setCategory(ren_zheng_id);

        list.add(worksList);

        bean.setWorksList(list);

        bean.setName(et_name.getText().toString());
        bean.setArea(area_id);
        bean.setAddress(et_address.getText().toString());
        bean.setContact(et_phone.getText().toString());
        bean.setEmail(et_eamil.getText().toString());
        bean.setWorkPlace(et_work.getText().toString());
        bean.setArtTitle(et_zhicheng.getText().toString());

        // On status 200 both paths clear INFO_UPDATE, then open the entry info screen for
        // activityId and close this one.
        if (!isUpdate) {
            TrainingApi.getInstAnce().baoMing(BASE_SESSION, bean, new RequestCallBack<DataBean>(this) {
                @Override
                public void onSuccess(DataBean result) {
                    super.onSuccess(result);
                    progressCancel();
                    showSnackBar(result.getMessage());
                    if (result.getStatusCode().equals("200")) {
                        Constant.INFO_UPDATE = false;
                        startActivity(new Intent(DangHuoDongActivity.this, DangHuoDongInfoActivity.class).putExtra("activityId", activityId));
                        finish();
                    }
                }
            });
        } else {
            bean.setId(id);
            TrainingApi.getInstAnce().updateBaoMing(BASE_SESSION, bean, new RequestCallBack<DataBean>(this) {
                @Override
                public void onSuccess(DataBean result) {
                    super.onSuccess(result);
                    progressCancel();
                    showSnackBar(result.getMessage());
                    if (result.getStatusCode().equals("200")) {
                        Constant.INFO_UPDATE = false;
                        // The existing info screen is finished first, so the fresh one started
                        // next replaces it instead of stacking on top of it.
                        AppManagerUtil.getAppManager().finishActivity(DangHuoDongInfoActivity.class);
                        startActivity(new Intent(DangHuoDongActivity.this, DangHuoDongInfoActivity.class).putExtra("activityId", activityId));
                        finish();
                    }
                }
            });
        }


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with request code 203 go neither to TakePhoto nor to the superclass; all other
        // results go to TakePhoto first.
        if (requestCode != 203) {
            getTakePhoto().onActivityResult(requestCode, resultCode, data);
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The permission answer is mapped to a type and handed back together with the parked
        // invokeParam, so TakePhoto can continue or stop.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 处理动态权限请求结果
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(DangHuoDongActivity.this, type, invokeParam, this);
    }


    /**
     * Three-level region picker over the lists built by redJsonData; the chosen names form the
     * shown text, and the id of the deepest chosen level becomes area_id.
     */
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String area = options1Items.get(options1).getPickerViewText() +
                        " " + options2Items.get(options1).get(options2).getName();
                // The code treats options3 == -1 as a city with no area level and then uses the
                // city id. Example: province 0, city 2, area 1 gives "P C A" with that area's id,
                // while a city without areas gives "P C" with the city's id.
                if (options3 != -1) {
                    area = area + " " + options3Items.get(options1).get(options2).get(options3).getName();
                    area_id = options3Items.get(options1).get(options2).get(options3).getId();
                } else {
                    area_id = options2Items.get(options1).get(options2).getId();
                }
                tv_city.setText(area);
            }
        }).setContentTextSize(14).setDividerColor(0x00000000).setSelectOptions(0, 0, 0)
                .setBgColor(0xffffffff).setTitleBgColor(0xffffffff).setTitleColor(0xffcccccc)
                .setCancelColor(Color.parseColor("#333333")).setCancelText("取消").setSubCalSize(14)
                .setSubmitColor(Color.parseColor("#333333")).setTextColorCenter(Color.parseColor("#333333")).setTextColorOut(Color.parseColor("#333333"))
                .isCenterLabel(false).setBackgroundId(0x0).build();
        // The three lists are index-aligned: options2Items.get(i) holds province i's cities and
        // options3Items.get(i).get(c) holds city c's areas, matching the picker's indices.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }


    /**
     * Parses province.json from assets and splits the tree into the three index-aligned lists the
     * region picker needs. It replaces options1Items but appends to options2Items and
     * options3Items, so it must run only once for the lists to stay aligned.
     */
    private void redJsonData() {  //解析省市区数据
        String JsonData = getJson("province.json", this);//获取assets目录下的json文件数据
        Gson gson = new Gson();
        ArrayList<ProvinceBean> entity = gson.fromJson(JsonData, new TypeToken<List<ProvinceBean>>() {
        }.getType());
        options1Items = entity;

        for (int i = 0; i < entity.size(); i++) {//遍历省份
            ArrayList<ProvinceBean.City> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<ProvinceBean.Area>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            // Each city gets an area list even when that list is empty, which keeps index c
            // aligned across the levels.
            for (int c = 0; c < entity.get(i).getChildList().size(); c++) {//遍历该省份的所有城市
                String CityName = entity.get(i).getChildList().get(c).getName();
                cityList.add(entity.get(i).getChildList().get(c));//添加城市
                ArrayList<ProvinceBean.Area> city_AreaList = new ArrayList<>();//该城市的所有地区列表
                for (int d = 0; d < entity.get(i).getChildList().get(c).getChildList().size(); d++) {//该城市对应地区所有数据
                    String AreaName = entity.get(i).getChildList().get(c).getChildList().get(d).getName();
                    int AreaID = entity.get(i).getChildList().get(c).getChildList().get(d).getId();
                    city_AreaList.add(entity.get(i).getChildList().get(c).getChildList().get(d));
                }//该省的所有地区列表（第三极）
                province_AreaList.add(city_AreaList);
            }
            options2Items.add(cityList);
            options3Items.add(province_AreaList);
        }
    }

    /**
     * Reads a whole asset as text, joining lines without separators, which does not affect JSON.
     * After an IOException, the text read so far is returned, possibly empty.
     */
    public static String getJson(String fileName, Context context) {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }


    /**
     * Single-level category picker with the first item preselected; a choice updates the label and
     * the code submitted with the work.
     */
    private void showAiHaoPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = optionsAiHaoItems.get(options1).getPickerViewText();
                ren_zheng_id = optionsAiHaoItems.get(options1).getCode();
                tv_aihao.setText(tx);

            }
        }).setTitleText("").setContentTextSize(14).setDividerColor(0x00000000).setSelectOptions(0).setBgColor(0xffffffff)
                .setTitleBgColor(0xffffffff).setTitleColor(0xffcccccc).setCancelColor(Color.parseColor("#333333")).setCancelText("取消")
                .setSubCalSize(14).setSubmitColor(Color.parseColor("#333333"))
                .setTextColorCenter(Color.parseColor("#333333")).setTextColorOut(Color.parseColor("#333333"))
                .isCenterLabel(false).setBackgroundId(0x0).build();
        pvOptions.setPicker(optionsAiHaoItems);//一级选择器
        pvOptions.show();
    }

    @Override
    protected void onDestroy() {
        // INFO_UPDATE is global state, so it is cleared when this screen goes away and the next
        // screen starts without a pending change.
        super.onDestroy();
        Constant.INFO_UPDATE = false;
    }

    @Override
    public void onBackPressed() {
        KeyBoardUtils.hide(DangHuoDongActivity.this, et_name);
        String name = et_name.getText().toString().trim();
        String phone = et_phone.getText().toString().trim();
        String work = et_work.getText().toString().trim();
        String zhicheng = et_zhicheng.getText().toString().trim();
        String address = et_address.getText().toString().trim();
        String zpname = et_zpname.getText().toString().trim();
        String kuan = et_kuan.getText().toString().trim();
        String chang = et_chang.getText().toString().trim();
        String email = et_eamil.getText().toString().trim();

        // Region and category are not compared, so changing only those does not open the dialog
        // unless something else has set the flag.
        if (!name.equals(update_name)) Constant.INFO_UPDATE = true;

        if (!phone.equals(update_phone)) Constant.INFO_UPDATE = true;

        if (!email.equals(update_email)) Constant.INFO_UPDATE = true;

        if (!work.equals(update_workplace)) Constant.INFO_UPDATE = true;

        if (!zhicheng.equals(update_art)) Constant.INFO_UPDATE = true;

        if (!address.equals(update_address)) Constant.INFO_UPDATE = true;

        if (!zpname.equals(update_zpname)) Constant.INFO_UPDATE = true;

        if (!kuan.equals(update_kuan)) Constant.INFO_UPDATE = true;

        if (!chang.equals(update_chang)) Constant.INFO_UPDATE = true;

        if ((Constant.INFO_UPDATE)) {
            cancleOrderDialog();
        } else {
            finish();
        }

    }

    /**
     * The positive button only closes the dialog and keeps the user on the form; only the negative
     * button leaves, through goBack.
     */
    private void cancleOrderDialog() {// 返回确认
        View mView = View.inflate(this, R.layout.dialog_custom_new, null);
        //初始化dialog
        Dialog dialog = DialogUtil.getInstance().setDialogStyle(mView, this);
        dialog.show();
        TextView btn_dialog_positive = mView.findViewById(R.id.btn_dialog_positive);
        TextView tv_dialog_message = mView.findViewById(R.id.tv_dialog_message);
        TextView btn_dialog_negative = mView.findViewById(R.id.btn_dialog_negative);
        tv_dialog_message.setText("您确定要返回吗？返回后您填写的信息将会丢失");

        btn_dialog_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        btn_dialog_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                goBack(DangHuoDongActivity.this);
            }
        });

    }

    /**
     * Here the negative button is the one that submits, and the positive one only closes the
     * dialog.
     */
    private void enterDialog() {
        View mView = View.inflate(this, R.layout.dialog_custom_new, null);
        //初始化dialog
        Dialog dialog = DialogUtil.getInstance().setDialogStyle(mView, this);
        dialog.show();

        TextView btn_dialog_positive = mView.findViewById(R.id.btn_dialog_positive);
        TextView tv_dialog_message = mView.findViewById(R.id.tv_dialog_message);
        TextView btn_dialog_negative = mView.findViewById(R.id.btn_dialog_negative);
        tv_dialog_message.setText("您确定要提交作品吗？报名结束前可修改报名信息");

        btn_dialog_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        btn_dialog_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                enterData();
            }
        });
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
