/*
 * Collects and submits a user's profile (avatar, nickname, age, gender, region, hobby, description
 * and, on first fill, an invitation code), prefilled from the server when it already exists.
 * onCreate loads a three-level region tree from assets into parallel lists, then fetches the saved
 * profile and the hobby list, while the two pickers write the chosen area_id and hobby code back
 * into fields. An avatar travels from TakePhoto pick or capture to takeSuccess, then to a square
 * crop activity, onActivityResult, upTouXiang for upload parameters and upLoadImages, which
 * finally sets tx_id and touxing_url. Submission validates the form and posts it through
 * applyAritists. The static Constant.INFO_UPDATE flag marks unsaved changes: a successful crop or
 * an edited field sets it, and a successful submit or onDestroy clears it.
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
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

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
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.KeyBoardUtils;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.utils.LogUtil;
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
import com.telvalio.base.been.ArtistsCategoryBean;
import com.telvalio.base.been.DataBean;
import com.telvalio.base.been.GetPersonInfoBean;
import com.telvalio.base.been.OSSBean;
import com.telvalio.base.been.PersonInfoBean;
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
 * The activity is its own TakePhoto result listener and permission InvokeListener, so picked or
 * captured images arrive in takeSuccess and permission checks pass through invoke.
 */
@ContentView(R.layout.activity_person_info)
public class PersonInfoActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    @ViewInject(R.id.iv_touxiang)
    private ImageView iv_touxiang;
    @ViewInject(R.id.et_name)
    private EditText et_name;
    @ViewInject(R.id.et_age)
    private EditText et_age;
    @ViewInject(R.id.rb_nan)
    private RadioButton rb_nan;
    @ViewInject(R.id.rb_nv)
    private RadioButton rb_nv;
    @ViewInject(R.id.tv_city)
    private TextView tv_city;
    @ViewInject(R.id.et_text)
    private EditText et_text;
    @ViewInject(R.id.tv_enter)
    private TextView tv_enter;
    @ViewInject(R.id.ll_yaoqing)
    private LinearLayout ll_yaoqing;
    @ViewInject(R.id.ll_xian)
    private View ll_xian;
    @ViewInject(R.id.tv_aihao)
    private TextView tv_aihao;
    @ViewInject(R.id.et_yqm)
    private EditText et_yqm;


    /**
     * Created lazily by getTakePhoto; invokeParam keeps the pending call while a permission
     * request is outstanding so onRequestPermissionsResult can resume it.
     */
    private TakePhoto takePhoto;
    private InvokeParam invokeParam;
    /**
     * touxing_url must be non-empty before submit; tx_id is the avatar id as a string and is
     * parsed to an int when the form is posted.
     */
    private String touxing_url = "";
    private String tx_id = "";
    /**
     * Hobby code sent as the profile's hobby, set either from the loaded profile or from the hobby
     * picker.
     */
    private String ren_zheng_id = "";
    /**
     * Snapshot of the loaded profile; in edit mode onBackPressed compares the form against these
     * to decide whether to ask before leaving.
     */
    private String update_name = "";
    private String update_age = "";
    private String update_address = "";
    private String update_aihao = "";
    private String update_jieshao = "";
    /**
     * Gender as the server reports it, 1 until the profile arrives; the form uses 1 for rb_nan
     * checked and 0 otherwise.
     */
    private int update_gnder=1;

    /**
     * Filled by getAritistsCategory; while it is empty, tapping the hobby row opens nothing.
     */
    private ArrayList<ArtistsCategorySelBean> optionsAiHaoItems = new ArrayList<>();
    /**
     * The three region lists are index-aligned: options2Items.get(p) holds the cities of province
     * p, and options3Items.get(p).get(c) holds the areas of city c of that province.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<ProvinceBean.City>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<ProvinceBean.Area>>> options3Items = new ArrayList<>();
    /**
     * Id of the deepest region level chosen, 0 until the profile or the picker sets it.
     */
    private int area_id = 0;

    /**
     * True unless the activity was started with the UPDATE extra; it decides the back-press
     * behaviour and whether the invitation-code row is shown.
     */
    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @ViewInject fields and the @Event handler, so it must run before any view
        // field is touched.
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        AndroidBug5497Workaround.assistActivity(this);
        // Parses the region asset synchronously, so the region picker has its data before any tap
        // can open it.
        redJsonData();
        tv_center_title.setText("信息完善");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        // Pads the root by the status-bar height so the title bar sits below the status bar.
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        // Only the presence of the UPDATE extra is checked; its value is ignored.
        if (getIntent().hasExtra("UPDATE")) {
            isFirst = false;
            tv_center_title.setText("编辑资料");
        } else {
            ll_yaoqing.setVisibility(View.VISIBLE);
            ll_xian.setVisibility(View.VISIBLE);
        }
        // Both requests run independently and write separate fields, so the order their responses
        // arrive in does not matter.
        getAritistsInfo();
        getAritistsCategory();
    }

    private void getAritistsInfo() {
        // The overload without a body bean fetches the saved profile; the overload taking a
        // PersonInfoBean in applyAritists submits it.
        TrainingApi.getInstAnce().wanShanPerSonInfo(BASE_SESSION, new RequestCallBack<GetPersonInfoBean>(this) {
            @Override
            public void onSuccess(GetPersonInfoBean result) {
                super.onSuccess(result);
                // With no data the snapshot fields keep their defaults and the form stays empty.
                if (result.getData() != null) {
                    GetPersonInfoBean.DataEntity mData = result.getData();
                    update_name = mData.getNickname();
                    update_gnder = mData.getSex();
                    update_age = mData.getAge()+"";
                    update_address = mData.getAreaName();
                    update_aihao = mData.getHobbyName();
                    ren_zheng_id = mData.getHobby();

                    // An avatar id of 42 is stored as "42" and parsed back to 42 when the form is
                    // submitted.
                    tx_id = mData.getAvatarId()+"";
                    touxing_url = mData.getAvatar();
                    update_jieshao = mData.getDescription();
                    GlideUtils.bigUserHead(PersonInfoActivity.this,touxing_url,iv_touxiang);
                    et_name.setText(mData.getNickname());
                    // Only sex 0 changes the selection, to rb_nv; any other value leaves the radio
                    // buttons as the layout set them.
                    if (mData.getSex()==0){
                        rb_nv.setChecked(true);
                    }
                    et_age.setText(mData.getAge()+"");
                    tv_city.setText(mData.getAreaName());
                    // Keeping the server's area id means an untouched region is submitted with the
                    // same id.
                    area_id = mData.getAreaId();
                    tv_aihao.setText(mData.getHobbyName());
                    et_text.setText(mData.getDescription());
                }
            }
        });
    }

    private void getAritistsCategory() {
        TrainingApi.getInstAnce().getUserHobby(new RequestCallBack<ArtistsCategoryBean>(this) {
            @Override
            public void onSuccess(ArtistsCategoryBean result) {
                super.onSuccess(result);
                if (result.getData() != null) {
                    List<ArtistsCategoryBean.DataList> dataLists = result.getData().getDataList();
                    // Cleared before refilling so a repeated response replaces the list instead of
                    // appending to it; each entry is copied into ArtistsCategorySelBean, which
                    // supplies the picker's display text.
                    optionsAiHaoItems.clear();
                    for (int i = 0; i < dataLists.size(); i++) {
                        ArtistsCategorySelBean artistsCategorySelBean = new ArtistsCategorySelBean();
                        artistsCategorySelBean.setCode(dataLists.get(i).getCode());
                        artistsCategorySelBean.setName(dataLists.get(i).getName());
                        optionsAiHaoItems.add(artistsCategorySelBean);
                    }
                }
            }
        });
    }

    /**
     * Receives clicks for the views whose ids are listed in the annotation, and the switch picks
     * the action by view id; an id with no case falls to default and does nothing.
     */
    @Event({2131296773, 2131298054, 2131297290, 2131297255, 2131297105, 2131297069, 2131297233})
    private void getEvent(View v) {
        switch (v.getId()) {
            case R.id.ib_left:
                onBackPressed();
                break;
            case R.id.tv_enter:
                // Hides the keyboard before validating so the snackbar messages are not covered.
                KeyBoardUtils.hide(this, et_age);
                String name = et_name.getText().toString().trim();
                String age = et_age.getText().toString().trim();
                String city = tv_city.getText().toString().trim();
                String aihao = tv_aihao.getText().toString().trim();
                String intro = et_text.getText().toString().trim();
                // Checks run in form order and stop at the first failure, showing only that
                // message. The avatar check reads touxing_url rather than the image view, so a
                // cropped image whose upload has not finished still counts as missing.
                if (StringUtils.isEmpty(touxing_url)) {
                    showSnackBar("请上传您的头像");
                    return;
                }
                if (StringUtils.isEmpty(name)) {
                    showSnackBar("起一个好听的名字吧");
                    return;
                }
                if (StringUtils.isEmpty(age)) {
                    showSnackBar("请输入您的真实年龄");
                    return;
                }
                if (StringUtils.isEmpty(city)) {
                    showSnackBar("请选择您的所在地区");
                    return;
                }
                if (StringUtils.isEmpty(aihao)) {
                    showSnackBar("请选择您的爱好");
                    return;
                }
                if (StringUtils.isEmpty(intro)) {
                    showSnackBar("介绍一下自己吧");
                    return;
                }

                enterData();
                break;
            case R.id.ll_touxiang:
                openPick();
                break;
            case R.id.ll_city:
                // Hides the keyboard first so it does not cover the picker.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                showPickerView();
                break;
            case R.id.ll_aihao:
                InputMethodManager aiHaoImm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                aiHaoImm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // The list is still empty if the hobby request has not returned or came back
                // without data; the tap is then ignored.
                if (ListUtils.isEmpty(optionsAiHaoItems)) {
                    return;
                }
                showAiHaoPickerView();
                break;
            default:
                break;
        }
    }


    /**
     * 完善信息
     */
    private void enterData() {
        applyAritists();
    }

    private void applyAritists() {
        // Maps the radio buttons to the server's sex code, 1 when rb_nan is checked and 0
        // otherwise, the same code that selects rb_nv on load.
        int gender = 0;
        if (rb_nan.isChecked()) {
            gender = 1;
        }
        PersonInfoBean personInfoBean = new PersonInfoBean();
        personInfoBean.setDescription(et_text.getText().toString());
        // tx_id holds either the id loaded with the profile or the id returned by the latest
        // avatar upload.
        personInfoBean.setAvatar(Integer.parseInt(tx_id));
        personInfoBean.setNickname(et_name.getText().toString());
        personInfoBean.setSex(gender);
        // The invitation code is always sent; in edit mode its row stays hidden, so the field is
        // normally empty.
        personInfoBean.setCode(et_yqm.getText().toString());
        personInfoBean.setHobby(ren_zheng_id);
        // Validation only checked that the age text is non-empty before it is parsed here.
        personInfoBean.setAge(Integer.parseInt(et_age.getText().toString()));
        personInfoBean.setAreaId(area_id);

        TrainingApi.getInstAnce().wanShanPerSonInfo(BASE_SESSION, personInfoBean, new RequestCallBack<DataBean>(this) {
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
                progressCancel();
                showSnackBar(result.getMessage());
                // Only status "200" clears the unsaved-changes flag and closes the screen;
                // otherwise the server message is shown and the form stays open.
                if (result.getStatusCode().equals("200")) {
                    Constant.INFO_UPDATE = false;
                    finish();
                }
            }
        });
    }

    /**
     * 地区选择器
     */
    private void showPickerView() {
        // 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            // The three ints are the selected indexes per column. For example, province 2, city 0
            // and options3 -1 shows "province city" and stores that city's id, while a selected
            // third index shows the area too and stores the area's id instead.
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置

                String address = options1Items.get(options1).getPickerViewText() + " "
                        + options2Items.get(options1).get(options2).getName();
                if (options3 == -1) {
                    tv_city.setText(address);
                    area_id = options2Items.get(options1).get(options2).getId();
                } else {
                    tv_city.setText(address + " " + options3Items.get(options1).get(options2).get(options3).getName());
                    area_id = options3Items.get(options1).get(options2).get(options3).getId();
                }
            }
        })

                .setContentTextSize(14)
                .setDividerColor(0x00000000)
                .setSelectOptions(0, 0, 0)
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
                .setBackgroundId(0x00000000) //设置外部遮罩颜色
                .build();
        // All three lists must stay index-aligned, because the listener reads options2Items and
        // options3Items with the same indexes the picker reports.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    // 解析数据
    private void redJsonData() {
        String JsonData = getJson("province.json", this);//获取assets目录下的json文件数据

        ArrayList<ProvinceBean> jsonBean = new Gson().fromJson(JsonData, new TypeToken<List<ProvinceBean>>() {
        }.getType());// 用Gson 转成实体
        // options1Items is replaced outright, but options2Items and options3Items are appended to,
        // so this runs once, from onCreate.
        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<ProvinceBean.City> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<ProvinceBean.Area>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getChildList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getChildList().get(c).getName();
                cityList.add(jsonBean.get(i).getChildList().get(c));//添加城市
                ArrayList<ProvinceBean.Area> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                for (int d = 0; d < jsonBean.get(i).getChildList().get(c).getChildList().size(); d++) {//该城市对应地区所有数据
                    String AreaName = jsonBean.get(i).getChildList().get(c).getChildList().get(d).getName();
                    int areaId = jsonBean.get(i).getChildList().get(c).getChildList().get(d).getId();
                    city_AreaList.add(jsonBean.get(i).getChildList().get(c).getChildList().get(d));
                }

                // Each city adds an area list even when it is empty, which keeps
                // Province_AreaList.get(c) matched to cityList.get(c).
                Province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
    }

    /**
     * Reads an asset file as text. If an IOException occurs it prints the stack trace and returns
     * whatever was read so far, which can be an empty string.
     */
    public static String getJson(String fileName, Context context) {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            // Lines are joined with no separator, which JSON tolerates because line breaks are
            // only whitespace between tokens.
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * 爱好选择弹窗
     */

    private void showAiHaoPickerView() {
        // 弹出选择器
        OptionsPickerView aiHaoPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String address = optionsAiHaoItems.get(options1).getPickerViewText();
                // Stores the hobby code for submission and shows only its display text.
                ren_zheng_id = optionsAiHaoItems.get(options1).getCode();
                tv_aihao.setText(address);
            }
        })
                .setTitleText("")
                .setContentTextSize(14)
                .setDividerColor(0x00000000)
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
                .setBackgroundId(0x00000000) //设置外部遮罩颜色
                .build();

        // Given a single list, the picker shows one column, so only options1 is meaningful in the
        // listener.
        aiHaoPickerView.setPicker(optionsAiHaoItems);
        aiHaoPickerView.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the process-wide flag so a later instance of this screen does not inherit stale
        // unsaved-change state.
        Constant.INFO_UPDATE = false;
    }

    @Override
    public void onBackPressed() {
        KeyBoardUtils.hide(this, et_name);
        // On first fill, leaving always asks for confirmation; in edit mode it asks only when the
        // form differs from the loaded snapshot.
        if (isFirst) {
            cancleOrderDialog("您确定要放弃完善信息吗？完善后您将有更好的用户体验");
        } else {
            String name = et_name.getText().toString().trim();
            String age = et_age.getText().toString().trim();
            String city = tv_city.getText().toString().trim();
            String aihao = tv_aihao.getText().toString().trim();
            String intro = et_text.getText().toString().trim();
            int gender = 0;
            if (rb_nan.isChecked()) {
                gender = 1;
            }
            // Each check can only set the flag, never clear it, so a true left by a successful
            // crop in onActivityResult also triggers the prompt. For example, a loaded name "Li"
            // edited to "Lee" sets it and shows the dialog.
            if (!name.equals(update_name)) {
                Constant.INFO_UPDATE = true;
            }
            if (!age.equals(update_age)) {
                Constant.INFO_UPDATE = true;
            }
            if (!city.equals(update_address)) {
                Constant.INFO_UPDATE = true;
            }
            if (!aihao.equals(update_aihao)) {
                Constant.INFO_UPDATE = true;
            }
            if (gender != update_gnder) {
                Constant.INFO_UPDATE = true;
            }
            if (!intro.equals(update_jieshao)) {
                Constant.INFO_UPDATE = true;
            }
            if (Constant.INFO_UPDATE) {
                cancleOrderDialog("您确定要返回吗？\n返回后填写的信息将不保存");
            } else {
                finish();
            }
        }

    }

    /**
     * Builds the leave-confirmation dialog. The positive button only dismisses it so the user
     * stays, while the negative button dismisses it and finishes the activity.
     */
    private void cancleOrderDialog(String msg) {
        View loginView = View.inflate(this, R.layout.dialog_custom_new, null);
        Dialog dialog = DialogUtil.getInstance().setDialogStyle(loginView, this);
        dialog.show();
        TextView btn_dialog_positive = loginView.findViewById(R.id.btn_dialog_positive);
        TextView tv_dialog_message = loginView.findViewById(R.id.tv_dialog_message);
        tv_dialog_message.setText(msg);
        btn_dialog_positive.setOnClickListener(v -> dialog.cancel());
        loginView.findViewById(R.id.btn_dialog_negative).setOnClickListener(v -> {
            dialog.cancel();
            finish();
        });
    }

    private void openPick() {
        // The capture target URI is created before the chooser opens, so the camera branch can
        // write the photo there.
        final Uri uri = HanMoUtils.setImageUri(this);
        photoDialogDialog(this,
                v -> {
                    //相册
                    TakePhoto takePhoto = getTakePhoto();
                    // Compression is enabled so the result carries the compressed path that
                    // takeSuccess reads.
                    takePhoto.onEnableCompress(HanMoUtils.getCompressConfig(), true);
                    // The gallery pick is capped at one image.
                    takePhoto.onPickMultiple(1);
                    photoDialogCancel();
                },
                v -> {
                    //相机
                    TakePhoto takePhoto = getTakePhoto();
                    takePhoto.onEnableCompress(HanMoUtils.getCompressConfig(), true);
                    takePhoto.onPickFromCapture(uri);
                    photoDialogCancel();
                });
    }

    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        // Created once and bound through TakePhotoInvocationHandler, so TakePhoto calls first pass
        // through invoke for a permission check.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // WAIT means a permission request is in flight; the call is saved so
        // onRequestPermissionsResult can hand it back to handlePermissionsResult.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        LogUtil.e("PermissionManager.TPermissionType---" + type);
        return type;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void takeSuccess(TResult result) {
        // Reads the compressed copy's path, which exists because compression was enabled in
        // openPick.
        String logo_path = result.getImage().getCompressPath();
        // The extension is the text after the last dot, matched ignoring case: "/p/a.jpeg"
        // gives "jpeg" and "/p/a.JPG" gives "JPG" (both accepted).
        String type = logo_path.substring(logo_path.lastIndexOf(".")).replace(".", "");
        // Only JPG, JPEG or PNG images go on to the cropper, which is fixed at a 10:10 (square)
        // ratio; any other extension shows a format message and stops.
        if (type.equalsIgnoreCase("jpg") || type.equalsIgnoreCase("jpeg") || type.equalsIgnoreCase("png")) {
            CropImage.activity(HanMoUtils.getImageUri(logo_path))
                    .setAspectRatio(10, 10)
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setActivityTitle("图片裁剪")
                    .setCropShape(CropImageView.CropShape.RECTANGLE)
                    .setCropMenuCropButtonTitle("确定")
                    .start(this);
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Crop results are handled here; every other request code goes to TakePhoto, which turns
        // pick and capture results into takeSuccess, takeFail or takeCancel.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {

            // A cancelled crop can return no data or no parseable result, and both are ignored.
            if (data == null) {
                return;
            }
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (result == null) {
                return;
            }
            if (resultCode == RESULT_OK) {
                String imagePath = result.getUri().getPath();
                // The flag is set as soon as the crop succeeds, before the upload finishes, so
                // backing out now asks for confirmation.
                Constant.INFO_UPDATE = true;
                // The preview shows the local cropped file at once, while touxing_url and tx_id
                // change only when upLoadImages succeeds.
                iv_touxiang.setImageURI(result.getUri());
                upTouXiang(imagePath);
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }
        } else {
            getTakePhoto().onActivityResult(requestCode, resultCode, data);
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void upTouXiang(String path) {
        progress(this, "请稍后");
        List<String> imageUrls = new ArrayList<>();
        imageUrls.add(path);
        // First step of the avatar upload: asks the server for upload parameters for the one-path
        // list, and upLoadImages then sends the file with them.
        TrainingApi.getInstAnce().getOssNewInfo(BASE_SESSION, "7", imageUrls, new RequestCallBack<OSSBean>() {
            @Override
            public void onSuccess(OSSBean result) {
                super.onSuccess(result);
                // On a non-200 status the progress dialog closes and the file upload is skipped.
                if (result.getStatusCode().equals("200")) {
                    upLoadImages(result, imageUrls);
                } else {
                    progressCancel();
                    showSnackBar(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Closes the progress dialog on a network error so it is not left open.
                progressCancel();
            }
        });
    }

    private void upLoadImages(OSSBean result, List<String> imageUrls) {
        TrainingApi.getInstAnce().upOssFile(imageUrls, result, new RequestCallBack<UpOSSBean>() {
            @Override
            public void onSuccess(UpOSSBean its) {
                super.onSuccess(its);
                progressCancel();
                // With no data returned, the previous avatar id and URL stay in place; the
                // progress dialog is already closed either way.
                UpOSSBean.DataEntity entity = its.getData();
                if (entity != null) {
                    tx_id = entity.getId();
                    touxing_url = entity.getUrl();
                    showSnackBar("上传成功");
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
        // Converts the grant results into a TakePhoto permission type, then resumes or reports the
        // stored invokeParam through handlePermissionsResult.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
        LogUtil.e("onRequestPermissionsResult---" + type);
    }
}
