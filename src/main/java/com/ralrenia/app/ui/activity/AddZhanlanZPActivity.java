/*
 * Collects one exhibition work's image, name, author, category and optional details, then returns
 * it to the caller as a Bundle on the default EventBus before closing. An intent extra "users"
 * fills the author picker, and a present "dataBean" extra switches the screen from adding to
 * editing and pre-fills every field from it. Picking an image runs TakePhoto, shows the compressed
 * file, then uploads it in two network steps. Save can be pressed before that upload finishes: the
 * flags isSave and isUpSuccess decide whether saveEnterData runs right away or from the upload
 * callback. Back, delete and save each post a Bundle whose "type" tells listeners which of these
 * happened.
 */
package com.ralrenia.app.ui.activity;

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
import com.telvalio.base.been.CanZhanUserBean;
import com.telvalio.base.been.OSSBean;
import com.telvalio.base.been.UpOSSBean;
import com.telvalio.base.been.YiShuFenLeiBean;
import com.telvalio.base.been.ZhanLanZuoPingBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Implements TakeResultListener to get pick results and InvokeListener so TakePhoto can ask this
 * activity to check runtime permissions.
 */
@ContentView(R.layout.activity_zhanlan_add_zuoping)
public class AddZhanlanZPActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    @ViewInject(R.id.et_text_zw)
    private EditText et_text_zw;
    @ViewInject(R.id.et_caizhi)
    private EditText et_caizhi;
    @ViewInject(R.id.et_guige)
    private EditText et_guige;
    @ViewInject(R.id.iv_first)
    private ImageView iv_first;
    @ViewInject(R.id.et_name)
    private EditText et_name;
    @ViewInject(R.id.et_autoh)
    private TextView et_autoh;
    @ViewInject(R.id.et_time)
    private EditText et_time;
    @ViewInject(R.id.tv_leibie)
    private TextView tv_leibie;
    @ViewInject(R.id.iv_canzhan_del)
    private ImageView iv_canzhan_del;
    @ViewInject(R.id.tv_text_size_zw)
    private TextView tv_text_size_zw;
    private TakePhoto takePhoto;
    /**
     * Holds the call that waited on a permission request, so onRequestPermissionsResult can resume
     * it.
     */
    private InvokeParam invokeParam;
    private ZhanLanZuoPingBean dataBean;
    /**
     * Posted as "type" on save: 1 while adding, set to 2 in onCreate when editing. Back posts 0
     * and delete posts 3 instead.
     */
    private int type = 1;
    /**
     * Category choices, filled by getAritistsCategory once its request returns; the category
     * picker stays closed while this is empty.
     */
    private ArrayList<ArtistsCategorySelBean> optionsAiHaoItems = new ArrayList<>();
    private ArrayList<ArtistsCategorySelBean> optionsAuthorItems = new ArrayList<>();
    /**
     * userId and categoryId are the codes chosen in the pickers, while imageId and image_path
     * describe the current image. image_path is first a local compressed file and is replaced by
     * the uploaded URL after the upload succeeds.
     */
    private String userId, imageId, authorName, categoryId, categoryName, image_path;
    /**
     * isUpSuccess starts true because no upload is pending yet; isSave records that the user asked
     * to save; isPreUpdate marks edits that make Back ask for confirmation.
     */
    private boolean isUpSuccess = true, isSave = false, isPreUpdate = false;
    /**
     * Injects views, sets up the bar and padding, builds both picker lists, then fills the form
     * when editing.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(this).init();
        AndroidBug5497Workaround.assistActivity(this);
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        // Caps the description at 2000 characters with a live counter; the other four fields only
        // mark the form as changed.
        initEdit(et_text_zw, 2000, tv_text_size_zw);
        // These watchers are attached before edit mode fills the fields below, so those setText
        // calls already set isPreUpdate.
        initUpdataEdit(et_name);
        initUpdataEdit(et_guige);
        initUpdataEdit(et_time);
        initUpdataEdit(et_caizhi);
        // The "users" extra must be present, since size() is called on it directly. Each user
        // becomes a picker item with code = id and name = name.
        ArrayList<CanZhanUserBean> users = getIntent().getParcelableArrayListExtra("users");
        optionsAuthorItems.clear();
        for (int i = 0; i < users.size(); i++) {
            ArtistsCategorySelBean artistsCategorySelBean = new ArtistsCategorySelBean();
            artistsCategorySelBean.setCode(users.get(i).getId());
            artistsCategorySelBean.setName(users.get(i).getName());
            optionsAuthorItems.add(artistsCategorySelBean);
        }
        getAritistsCategory();
        // In edit mode optional fields are set only when non-empty; the category pair is copied
        // only when the name is non-empty.
        if (getIntent().hasExtra("dataBean")) {
            type = 2;
            tv_center_title.setText("编辑作品");
            iv_canzhan_del.setVisibility(View.VISIBLE);
            dataBean = getIntent().getParcelableExtra("dataBean");
            image_path = dataBean.getUrl();
            imageId = dataBean.getImageId() + "";
            GlideUtils.square(HanMoApplication.getInstance(), image_path, iv_first);
            et_name.setText(dataBean.getName());
            et_autoh.setText(dataBean.getAuthor());
            userId = dataBean.getUserId();
            authorName = dataBean.getAuthor();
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
            dataBean = new ZhanLanZuoPingBean();
        }
    }

    /**
     * xUtils routes clicks on these six views here by id.
     */
    @Event({R.id.ib_left, R.id.tv_leibie, R.id.et_autoh, R.id.iv_canzhan_del, R.id.iv_first, R.id.tv_enter})
    private void getEvent(final View v) {
        switch (v.getId()) {
            case R.id.ib_left:
                onBackPressed();
                break;
            case R.id.tv_enter:// 保存
                saveData();
                break;
            case R.id.iv_canzhan_del:// 删除
                // The confirm callback posts type 3 with no work attached, so listeners must
                // handle delete from the type alone.
                dialogCancle(AddZhanlanZPActivity.this, "您确定要删除作品吗？", dialog -> {
                    showSnackBar("删除成功");
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 3);
                    EventBus.getDefault().post(bundle);
                    dialogCancel();
                    goBack(AddZhanlanZPActivity.this, tv_center_title);
                });
                break;
            case R.id.iv_first:
                openPick();
                break;
            case R.id.tv_leibie: // 分类
            case R.id.et_autoh: // 作者
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
                switch (v.getId()) {
                    case R.id.tv_leibie:
                        if (ListUtils.isEmpty(optionsAiHaoItems)) {
                            return;
                        }
                        showAiHaoPickerView(optionsAiHaoItems, "1");
                        break;
                    case R.id.et_autoh:
                        if (ListUtils.isEmpty(optionsAuthorItems)) {
                            return;
                        }
                        showAiHaoPickerView(optionsAuthorItems, "2");
                        break;
                }
                break;
        }
    }

    /**
     * The type argument picks which state the chosen item writes: "1" writes category name and
     * code, anything else writes author name and userId.
     */
    private void showAiHaoPickerView(ArrayList<ArtistsCategorySelBean> options, String type) {
        OptionsPickerView pvOptions = new OptionsPickerView
                .Builder(this, (options1, op2, op3, v1) -> {//返回的分别是三个级别的选中位置
                    // Only options1 is used, because a single list is set below, so it is the
                    // index into options.
                    isPreUpdate = true;
                    if (type.equals("1")) {
                        categoryName = options.get(options1).getPickerViewText();
                        categoryId = options.get(options1).getCode();
                        tv_leibie.setText(categoryName);
                    } else {
                        authorName = options.get(options1).getPickerViewText();
                        userId = options.get(options1).getCode();
                        et_autoh.setText(authorName);
                    }
                })
                .setTitleText("")
                .setContentTextSize(14)
                .setDividerColor(0)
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
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setBackgroundId(0) //设置外部遮罩颜色
                .build();
        // One-level picker: the list passed in is the only column shown.
        pvOptions.setPicker(options);
        //弹出选项选择器
        pvOptions.show();
    }

    /**
     * Checks image, name and author in that order and stops at the first missing one; other fields
     * are optional.
     */
    private void saveData() {
        String name = et_name.getText().toString().trim();
        String author = et_autoh.getText().toString().trim();
        if (StringUtils.isEmpty(image_path)) {
            showSnackBar("请上传作品图片");
            return;
        }
        if (StringUtils.isEmpty(name)) {
            showSnackBar("请填写作品名称");
            return;
        }
        if (StringUtils.isEmpty(author)) {
            showSnackBar("请填写作者");
            return;
        }

        // The progress dialog stays up until saveEnterData or an upload error closes it. If an
        // upload is running, isUpSuccess is false, so saving is left to upLoadImages once it sets
        // imageId and the remote URL.
        progress(this, "请稍后");
        isSave = true;
        if (isUpSuccess) {
            saveEnterData();
        }
    }

    /**
     * Clears isUpSuccess again so a second save click cannot send the work a second time.
     */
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
        goBack(AddZhanlanZPActivity.this, tv_center_title);
    }

    /**
     * Copies the form and the picked codes into dataBean; in edit mode this updates the bean
     * received through the intent.
     */
    private void setDataBeanData() {
        dataBean.setAuthor(et_autoh.getText().toString());
        dataBean.setDescription(et_text_zw.getText().toString());
        dataBean.setMaterial(et_caizhi.getText().toString());
        dataBean.setName(et_name.getText().toString());
        dataBean.setSpecification(et_guige.getText().toString());
        dataBean.setTime(et_time.getText().toString());
        dataBean.setCategoryId(categoryId);
        dataBean.setCategoryName(categoryName);
        dataBean.setUserId(userId);
        // imageId must hold a decimal integer string here, as set from the intent or the upload
        // result.
        dataBean.setImageId(Integer.parseInt(imageId));
        dataBean.setUrl(image_path);
    }

    /**
     * Loads the category list in the background and maps each entry's code and name into
     * optionsAiHaoItems.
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
                        ArtistsCategorySelBean entity = new ArtistsCategorySelBean();
                        entity.setCode(list.get(i).getCode());
                        entity.setName(list.get(i).getName());
                        optionsAiHaoItems.add(entity);
                    }
                }
            }
        });
    }

    /**
     * Every exit posts type 0 so listeners learn nothing was saved; after any edit the user must
     * confirm first.
     */
    @Override
    public void onBackPressed() {
        Bundle bundle = new Bundle();
        if (isPreUpdate) {
            dialogCancle(AddZhanlanZPActivity.this, "您确定要返回吗？返回后填写的信息不保存！", dialog -> {
                bundle.putInt("type", 0);
                EventBus.getDefault().post(bundle);
                dialogCancel();
                goBack(AddZhanlanZPActivity.this, tv_center_title);
            });
        } else {
            bundle.putInt("type", 0);
            EventBus.getDefault().post(bundle);
            goBack(AddZhanlanZPActivity.this, tv_center_title);
        }
    }

    /**
     * Builds the capture Uri up front so the camera button can use it; the album button picks at
     * most one image. Both compress the result before takeSuccess gets it.
     */
    private void openPick() {
        Uri imageUri = HanMoUtils.setImageUri(this);
        photoDialogDialog(AddZhanlanZPActivity.this,
                (v) -> {
                    TakePhoto takePhoto = getTakePhoto();
                    takePhoto.onEnableCompress(HanMoUtils.getCompressConfig(), true);
                    takePhoto.onPickMultiple(1);
                    photoDialogCancel();
                },
                (v) -> {
                    TakePhoto takePhoto = getTakePhoto();
                    takePhoto.onEnableCompress(HanMoUtils.getCompressConfig(), true);
                    takePhoto.onPickFromCapture(imageUri);
                    photoDialogCancel();
                });
    }

    /**
     * Creates TakePhoto lazily and binds it through TakePhotoInvocationHandler, so its calls pass
     * through invoke for permission checks.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * On WAIT the call is kept until the system answers the permission request.
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * Accepts only jpg, jpeg or png compressed files; on success it marks the form as changed,
     * shows the local file and starts the upload.
     */
    @Override
    public void takeSuccess(TResult result) {
        String result_image_path = result.getImage().getCompressPath();
        // This takes the text after the last dot, for example ".../a.jpeg" gives "jpeg". The
        // comparison ignores case.
        String geShi = result_image_path.substring(result_image_path.lastIndexOf(".")).replace(".", "");
        if (geShi.equalsIgnoreCase("jpg") || geShi.equalsIgnoreCase("jpeg") || geShi.equalsIgnoreCase("png")) {
            Constant.INFO_UPDATE = true;
            isPreUpdate = true;
            image_path = result_image_path;
            GlideUtils.square(this, image_path, iv_first);
            upTouXiang();
        } else {
            showSnackBar("请上传图片的格式为JPG或PNG");
        }
    }

    /**
     * TakePhoto must see the result first, because it handles the album and camera results it
     * started.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Resolves the grant result and lets PermissionManager resume or drop the saved invokeParam.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    /**
     * First step of the upload: marks it as pending, then requests OSS upload data for the single
     * image. A failure clears isSave and the progress dialog, so the save has to be started again.
     */
    private void upTouXiang() {
        isUpSuccess = false;
        final List<String> imageUrls = new ArrayList<>();
        imageUrls.add(image_path);
        TrainingApi.getInstAnce().getOssNewInfo(BASE_SESSION, "7", imageUrls, new RequestCallBack<OSSBean>() {
            @Override
            public void onSuccess(OSSBean result) {
                super.onSuccess(result);
                // The status code is compared as the string "200"; any other value shows the
                // server message.
                if (result.getStatusCode().equals("200")) {
                    upLoadImages(result, imageUrls);
                } else {
                    showSnackBar(result.getMessage());
                    isSave = false;
                    progressCancel();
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
     * Second step: sends the file with the OSS data, then keeps the returned id and URL for
     * setDataBeanData.
     */
    private void upLoadImages(OSSBean ossbean, final List<String> imageUrls) {
        TrainingApi.getInstAnce().upOssFile(imageUrls, ossbean, new RequestCallBack<UpOSSBean>() {
            @Override
            public void onSuccess(UpOSSBean result) {
                super.onSuccess(result);
                UpOSSBean.DataEntity data = result.getData();
                if (data != null) {
                    imageId = data.getId();
                    image_path = data.getUrl();
                    isUpSuccess = true;
                    // Finishes a save that was waiting for this upload. Without a pending save,
                    // the next saveData call runs at once because isUpSuccess is now true.
                    if (isSave) {
                        saveEnterData();
                    }
                }
            }

            // Closes the dialog only: isUpSuccess stays false, so a later save waits for a new
            // upload.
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
     * Any text change, including a programmatic one, sets isPreUpdate.
     */
    private void initUpdataEdit(EditText et_text) {
        et_text.addTextChangedListener(new TextWatcher() {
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
     * Keeps the text at most size characters and shows "len/size" in tv_text_size.
     */
    private void initEdit(EditText et_text, int size, TextView tv_text_size) {
        et_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isPreUpdate = true;
                Editable editable = et_text.getText();
                int len = editable.length();
                tv_text_size.setText(len + "/" + size);
                // Example with size 2000: a paste that brings the text to 2005 with the cursor at
                // 2005 is cut to the first 2000 characters, and the cursor moves to 2000. The
                // setText call runs this watcher again with len 2000, which only updates the
                // counter, so it does not loop.
                if (len > size) {
                    tv_text_size.setText(size + "/" + size);
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    //截取新字符串
                    String newStr = str.substring(0, size);
                    et_text.setText(newStr);
                    editable = et_text.getText();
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

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

}
