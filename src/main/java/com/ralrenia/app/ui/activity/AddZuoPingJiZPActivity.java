/*
 * Lets the user add or edit one artwork entry: an image picked from the album or camera, plus
 * name, author, category, size, time, material and description. The result goes back by posting a
 * Bundle on the default EventBus, not through setResult. onCreate fills the form from a parcelable
 * "dataBean" extra when editing and loads the category list. Text watchers, the category picker
 * and an accepted image all set isPreUpdate, so leaving asks for confirmation. A chosen image is
 * uploaded by upTouXiang and then upLoadImages, and saving is gated by two flags: isSave (the user
 * pressed save) and isUpSuccess (no upload is pending); whichever of saveData or the upload
 * callback finds both true calls saveEnterData.
 */
package com.ralrenia.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.application.HanMoApplication;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.entity.ArtistsCategorySelBean;
import com.ralrenia.app.entity.ProvinceBean;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.AndroidBug5497Workaround;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.ListUtils;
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
import com.telvalio.base.been.OSSBean;
import com.telvalio.base.been.UpOSSBean;
import com.telvalio.base.been.YiShuFenLeiBean;
import com.telvalio.base.been.ZuoPingJiImageBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Implements TakeResultListener to receive picked or captured images, and InvokeListener so
 * TakePhoto's permission checks go through invoke and onRequestPermissionsResult.
 */
@ContentView(R.layout.activity_zuopingji_add_zuoping)
public class AddZuoPingJiZPActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.iv_canzhan_del)
    private ImageView  iv_canzhan_del;
    @ViewInject(R.id.iv_first)
    private ImageView  iv_first;
    @ViewInject(R.id.et_name)
    private EditText   et_name;
    @ViewInject(R.id.et_autoh)
    private EditText   et_autoh;
    @ViewInject(R.id.tv_leibie)
    private TextView   tv_leibie;
    @ViewInject(R.id.et_guige)
    private EditText   et_guige;
    @ViewInject(R.id.et_time)
    private EditText   et_time;
    @ViewInject(R.id.et_caizhi)
    private EditText   et_caizhi;
    @ViewInject(R.id.et_text_zw)
    private EditText   et_text_zw;
    @ViewInject(R.id.tv_text_size_zw)
    private TextView   tv_text_size_zw;
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;

    /**
     * takePhoto is created lazily by getTakePhoto and reused; invokeParam keeps a TakePhoto call
     * that is waiting on a permission answer.
     */
    private TakePhoto        takePhoto;
    private InvokeParam      invokeParam;

    //0=返回 1=新增 2=修改 3=删除
    private int              type              = 1;
    /**
     * Either the parcelable passed in for editing or a fresh bean; setDataBeanData copies the form
     * into it before it is posted.
     */
    private ZuoPingJiImageBean dataBean;
    /**
     * Filled by getAritistsCategory; while it is still empty, taps on tv_leibie do nothing.
     */
    private ArrayList<ArtistsCategorySelBean> optionsAiHaoItems = new ArrayList<>();
    private String image_path;//作品图片
    private String imageId;

    private ArrayList<ProvinceBean> options1Items           = new ArrayList<>();

    private ArrayList<ArrayList<ProvinceBean.City>> options2Items
            = new ArrayList<>();

    private ArrayList<ArrayList<ArrayList<ProvinceBean.Area>>> options3Items
            = new ArrayList<>();
    /**
     * Starts true so an edit that keeps the existing image can save with no upload; upTouXiang
     * sets it false until upLoadImages succeeds.
     */
    private boolean    isUpSuccess = true;//图片是否上传成功
    private boolean    isSave      = false;//点击是否要保存，用来上传图片，成功才会进行保存
    private String     categoryName;
    private String     categoryId;
    private boolean    isPreUpdate = false;//是否用户修改过

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化注解框架
        x.view().inject(this);
        ImmersionBar.with(this).init();
        AndroidBug5497Workaround.assistActivity(this);
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        // Pads the root by the status bar height so content starts below the bar that ImmersionBar
        // lets the window draw under.
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        // The watchers are attached before the edit branch below calls setText, so filling an
        // existing entry also sets isPreUpdate.
        initEdit(et_text_zw, 2000, tv_text_size_zw);
        initUpdataEdit(et_name);
        initUpdataEdit(et_autoh);
        initUpdataEdit(et_guige);
        initUpdataEdit(et_time);
        initUpdataEdit(et_caizhi);
        // Runs in both modes; the list arrives asynchronously, so the category picker may be
        // unavailable for a moment after opening.
        getAritistsCategory();
        if (getIntent().hasExtra("dataBean")) {//修改
            // type 2 is later sent by saveEnterData; a new entry keeps the initial 1.
            type = 2;
            tv_center_title.setText("编辑作品");
            iv_canzhan_del.setVisibility(View.VISIBLE);
            dataBean = getIntent().getParcelableExtra("dataBean");
            image_path = dataBean.getThumbnail();
            imageId = dataBean.getImageId();
            // The thumbnail is requested at one third of Constant.GAME_MY_IMAGE_WIDTH, and the
            // ImageView target uses the same size; for example, a constant of 900 gives
            // "?x-oss-process=image/resize,w_300".
            int img_widht = Constant.GAME_MY_IMAGE_WIDTH / 3;
            GlideUtils.zhanting_zuoping(HanMoApplication.getInstance(), image_path + "?x-oss-process=image/resize,w_" + img_widht, iv_first, img_widht, img_widht);
            //设置数据
            et_name.setText(dataBean.getName());
            et_autoh.setText(dataBean.getAuthor());
            //设置艺术分类
            if (!StringUtils.isEmpty(dataBean.getCategoryName())) {
                categoryName = dataBean.getCategoryName();
                tv_leibie.setText(categoryName);
                categoryId = dataBean.getCategoryId();
            }
            if (!StringUtils.isEmpty(dataBean.getSpecification())) {
                et_guige.setText(dataBean.getSpecification());
            }
            if (!StringUtils.isEmpty(dataBean.getTime())) {
                et_time.setText(dataBean.getTime());
            }
            if (!StringUtils.isEmpty(dataBean.getMaterial())) {
                et_caizhi.setText(dataBean.getMaterial());
            }
            if (!StringUtils.isEmpty(dataBean.getDescription())) {
                et_text_zw.setText(dataBean.getDescription());
            }
        } else {
            tv_center_title.setText("添加作品");
            // A new entry starts from an empty bean and keeps image_path null until an image is
            // picked, which saveData requires.
            dataBean = new ZuoPingJiImageBean();
        }
    }

    /**
     * xUtils binds the clicks of these five views to this method.
     */
    @Event({R.id.ib_left, R.id.iv_first, R.id.iv_canzhan_del, R.id.tv_leibie, R.id.tv_enter})
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.ib_left://返回
                onBackPressed();
                break;

            case R.id.tv_leibie://艺术分类
                //隐藏软件盘
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
                //选择艺术分类
                if (ListUtils.isEmpty(optionsAiHaoItems)) {
                    return;
                }
                showAiHaoPickerView();
                break;
            case R.id.iv_canzhan_del://删除
                // After confirmation, the posted Bundle carries only type 3 and no entry data.
                dialogCancle(this, "您确定要删除作品吗？", v -> {
                    showSnackBar("删除成功");
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 3);
                    EventBus.getDefault().post(bundle);
                    dialogCancel();
                    goBack(AddZuoPingJiZPActivity.this, tv_center_title);
                });
                break;
            case R.id.iv_first://第一张
                openPick();
                break;
            case R.id.tv_enter://保存上传
                saveData();
                break;
        }
    }

    //展示艺术分类
    private void showAiHaoPickerView() {
        // 条件选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                isPreUpdate = true;
                //返回的分别是三个级别的选中位置
                categoryName = optionsAiHaoItems.get(options1).getPickerViewText();
                categoryId = optionsAiHaoItems.get(options1).getCode();
                tv_leibie.setText(categoryName);
            }
        })

                .setTitleText("")
                .setContentTextSize(14)
                .setDividerColor(Color.TRANSPARENT)
                .setSelectOptions(0)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(Color.LTGRAY)
                .setCancelColor(Color.parseColor("#333333"))
                .setCancelText("取消")
                .setSubCalSize(14)
                .setSubmitColor(Color.parseColor("#333333"))
                .setTextColorCenter(Color.parseColor("#333333"))
                .setTextColorOut(Color.parseColor("#333333"))
                .isCenterLabel(false)
                .setBackgroundId(0)
                .build();
        pvOptions.setPicker(optionsAiHaoItems);
        pvOptions.show();
    }

    /**
     * 保存
     */
    private void saveData() {
        String yishudianzhiming =  et_name.getText().toString().trim();
        String kouhao = et_autoh.getText().toString().trim();

        if (StringUtils.isEmpty(image_path)) {
            showSnackBar("请上传作品图片");
            return;
        }
        if (StringUtils.isEmpty(yishudianzhiming)) {
            showSnackBar("请填写作品名称");
            return;
        }
        if (StringUtils.isEmpty(kouhao)) {
            showSnackBar("请填写作者");
            return;
        }
        progress(AddZuoPingJiZPActivity.this, "请稍后");
        isSave = true;
        if (isUpSuccess) {//已经上传成功
            saveEnterData();//进行保存
        }
    }

    //进行保存

    private void saveEnterData() {
        isSave = false;
        isUpSuccess = false;
        setDataBeanData();
        progressCancel();
        showSnackBar("添加成功");
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putParcelable("zuoping", dataBean);
        EventBus.getDefault().post(bundle);
        goBack(AddZuoPingJiZPActivity.this, tv_center_title);
    }

    //设置作品数据
    private void setDataBeanData() {
        dataBean.setAuthor(et_autoh.getText().toString());
        dataBean.setDescription(et_text_zw.getText().toString());
        dataBean.setMaterial(et_caizhi.getText().toString());
        dataBean.setName(et_name.getText().toString());
        dataBean.setSpecification(et_guige.getText().toString());
        dataBean.setTime(et_time.getText().toString());
        dataBean.setCategoryId(categoryId);
        dataBean.setCategoryName(categoryName);
        dataBean.setImageId(imageId);
        dataBean.setThumbnail(image_path);
    }

    /**
     * 获取艺术分类
     */
    private void getAritistsCategory() {
        TrainingApi.getInstAnce().getYiShuFenLeiList(BASE_SESSION, new RequestCallBack<YiShuFenLeiBean>(this) {
            @Override
            public void onSuccess(YiShuFenLeiBean result) {
                super.onSuccess(result);
                if (result.getData() != null) {
                    List<YiShuFenLeiBean.DataList> list = result.getData().getDataList();
                    optionsAiHaoItems.clear();
                    for (int i = 0; i < list.size(); i++) {
                        ArtistsCategorySelBean bean = new ArtistsCategorySelBean();
                        bean.setCode(list.get(i).getCode());
                        bean.setName(list.get(i).getName());
                        optionsAiHaoItems.add(bean);
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        setDataBeanData();
        Bundle bundle = new Bundle();
        if (isPreUpdate) {//如果编辑过
            dialog(AddZuoPingJiZPActivity.this, "您确定要返回吗？\n" + "返回后填写的信息不保存！", view -> {
                bundle.putInt("type", 0);
                EventBus.getDefault().post(bundle);
                dialogCancel();
                goBack(this, tv_center_title);
            });
        } else {
            bundle.putInt("type", 0);
            EventBus.getDefault().post(bundle);
            goBack(this, tv_center_title);
        }
    }


    //选择图片：相册或相机
    private void openPick() {
        final Uri imageUri = HanMoUtils.setImageUri(this);
        photoDialogDialog(AddZuoPingJiZPActivity.this, v -> {//相册
            TakePhoto takePhoto = getTakePhoto();
            takePhoto.onEnableCompress(HanMoUtils.getCompressConfig(), true);                //设置压缩参数
            takePhoto.onPickMultiple(1);
            photoDialogCancel();
        }, v -> {//相机
            TakePhoto takePhoto = getTakePhoto();
            takePhoto.onEnableCompress(HanMoUtils.getCompressConfig(), true);                //设置压缩参数
            takePhoto.onPickFromCapture(imageUri);
            photoDialogCancel();
        });
    }

    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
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

    @Override
    public void takeSuccess(TResult result) {
        // Uses the compressed copy's path. For example, ".../a.PNG" gives "PNG", which passes,
        // while ".../a.webp" gives "webp" and is rejected with a message.
        String takeImage_path = result.getImage().getCompressPath();
        String type = takeImage_path.substring(takeImage_path.lastIndexOf(".")).replace(".", "");
        // Only jpg, jpeg and png pass, compared ignoring case against the text after the last
        // dot.
        if (!StringUtils.isEmpty(type) && (type.equalsIgnoreCase("jpg") || type.equalsIgnoreCase("jpeg") || type.equalsIgnoreCase("png"))) {
            //回执展示作品图片
            isPreUpdate = true;
            // The local path is shown right away and then uploaded; upLoadImages later replaces it
            // with the returned URL.
            image_path = takeImage_path;
            GlideUtils.square(this, takeImage_path, iv_first);
            //        上传图片
            upTouXiang();
        } else {
            showSnackBar("请上传图片的格式为JPG或PNG");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the result to TakePhoto first so it can finish the album or camera flow and
        // call takeSuccess.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Failure and cancel leave the image, the flags and the form unchanged.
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
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(AddZuoPingJiZPActivity.this, type, invokeParam, this);
    }

    /**
     * 上传图片
     */
    private void upTouXiang() {
        isUpSuccess = false;
        List<String> imageUrls = new ArrayList<>();
        imageUrls.add(image_path);
        TrainingApi.getInstAnce().getOssNewInfo(BASE_SESSION, "7", imageUrls, new RequestCallBack<OSSBean>() {
            @Override
            public void onSuccess(OSSBean result) {
                super.onSuccess(result);
                if (result.getStatusCode().equals("200")) {
                    upLoadImages(result, imageUrls);
                } else {
                    isSave = false;
                    progressCancel();
                    showSnackBar(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                isSave = false;
                progressCancel();
            }
        });

    }

    /**
     * On success with data, the returned id and URL replace imageId and image_path, the upload is
     * marked done, and any pending save runs. A response with null data leaves isUpSuccess false,
     * so saves keep waiting until another image is picked.
     */
    private void upLoadImages(OSSBean ossbean, List<String> imageUrls) {
        TrainingApi.getInstAnce().upOssFile(imageUrls, ossbean, new RequestCallBack<UpOSSBean>() {
            @Override
            public void onSuccess(UpOSSBean result) {
                super.onSuccess(result);
                UpOSSBean.DataEntity dataEntity = result.getData();
                if (dataEntity != null) {
                    imageId = dataEntity.getId();
                    image_path = dataEntity.getUrl();
                    isUpSuccess = true;
                    if (isSave) {//要进行保存
                        saveEnterData();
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any change to this field marks the form as edited, so back asks for confirmation.
     */
    private void initUpdataEdit(EditText etText) {
        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isPreUpdate = true;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Keeps a live "length/size" counter and cuts text longer than size. For example, with size
     * 2000, a paste that makes 2010 characters sets the counter to "2000/2000" and keeps the first
     * 2000. The cursor at 2010 is moved to 2000. The setText call runs this watcher again, but now
     * at length 2000, so nothing more is cut.
     */
    private void initEdit(EditText etText, int size, TextView textSize) {
        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int i1, int i2) {
                isPreUpdate = true;
                Editable editable = etText.getText();
                int len = editable.length();
                textSize.setText(len + "/" + size);
                if (len > size) {
                    textSize.setText(size + "/" + size);
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    //截取新字符串
                    String newStr = str.substring(0, size);
                    etText.setText(newStr);
                    editable = etText.getText();
                    //新字符串的长度
                    int newLen = editable.length();
                    //旧光标位置超过字符串长度
                    if (selEndIndex > newLen) {
                        selEndIndex = editable.length();
                    }
                    //设置新光标所在的位置
                    Selection.setSelection(editable, selEndIndex);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
