/*
 * Lets a user review and edit an organization's profile, including text fields, a region picked
 * from a bundled province list, an avatar, a responsible person's ID card photo and two image
 * grids, and then submit it for review. Loading starts in onCreate, where getAritistsInfo fills
 * the views and keeps the original values and server image ids. Submitting runs a fixed chain:
 * tv_enter validates the form, checkYZM verifies the SMS code, enterDialog asks for confirmation,
 * and enterData uploads any newly picked local images through upImages and upLoadImages. When
 * every upload has returned an id, applyAritists sends the whole record. The shared FLAG field
 * tells the TakePhoto and crop callbacks which image slot the picked picture belongs to.
 */
package com.ralrenia.app.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.adapter.ImageListAdapter;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.entity.ArtistsCategorySelBean;
import com.ralrenia.app.entity.NinePicEntity;
import com.ralrenia.app.entity.ProvinceBean;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.AndroidBug5497Workaround;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.KeyBoardUtils;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.utils.LogUtil;
import com.ralrenia.app.utils.MD5Utils;
import com.ralrenia.app.utils.PixelUtils;
import com.ralrenia.app.utils.StringUtils;
import com.ralrenia.app.view.DialogUtil;
import com.ralrenia.app.view.MyCountDownTimer2;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.ApplyJGSheZhiDetail;
import com.telvalio.base.been.ArtistsCategoryBean;
import com.telvalio.base.been.DataBean;
import com.telvalio.base.been.GetYZMBean;
import com.telvalio.base.been.JGShiZhiDetailBean;
import com.telvalio.base.been.OSSBean;
import com.telvalio.base.been.UpOSSBean;
import com.telvalio.base.been.ValidateYZMBean;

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
 * The content layout and the annotated views are bound by xUtils when onCreate calls
 * x.view().inject(this), so none of the view fields may be used before that call. The class is
 * also the grid click listener, the TakePhoto result listener and the permission invoke listener.
 */
@ContentView(R.layout.activity_jg_shezhi_detail)
public class JGSetInfoActivity extends BaseActivity implements ImageListAdapter.OnLitemClick, TakePhoto.TakeResultListener, InvokeListener {
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.tv_city)
    private TextView tv_city;
    @ViewInject(R.id.tv_text_size)
    private TextView tv_text_size;
    @ViewInject(R.id.tv_enter)
    private TextView tv_enter;
    @ViewInject(R.id.et_fzr_name)
    private EditText et_fzr_name;
    @ViewInject(R.id.tv_time)
    private TextView tv_time;
    @ViewInject(R.id.et_fzr_eamil)
    private EditText et_fzr_eamil;
    @ViewInject(R.id.tv_fasong)
    private TextView tv_fasong;
    @ViewInject(R.id.et_fzr_yzm)
    private EditText et_fzr_yzm;
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    @ViewInject(R.id.et_shehui)
    private TextView et_shehui;
    @ViewInject(R.id.et_fzr_phone)
    private EditText et_fzr_phone;
    @ViewInject(R.id.et_fzr_sfz_num)
    private EditText et_fzr_sfz_num;
    @ViewInject(R.id.tv_address)
    private EditText tv_address;
    @ViewInject(R.id.et_text)
    private EditText et_text;
    @ViewInject(R.id.et_name)
    private TextView et_name;
    @ViewInject(R.id.tv_phone)
    private EditText tv_phone;
    @ViewInject(R.id.rv_zhenshu_image)
    private RecyclerView rv_zhenshu_image;
    @ViewInject(R.id.rv_jiangxiang_image)
    private RecyclerView rv_jiangxiang_image;
    @ViewInject(R.id.iv_sfz)
    private ImageView iv_sfz;
    @ViewInject(R.id.iv_touxiang)
    private ImageView iv_touxiang;
    @ViewInject(R.id.iv_edit_isedit)
    private ImageView iv_edit_isedit;
    @ViewInject(R.id.iv_edit_sfz)
    private ImageView iv_edit_sfz;
    /**
     * Server id of the record being edited, taken from the loaded detail and sent back unchanged
     * by applyAritists so the update targets the same record.
     */
    private int dataId;
    /**
     * Kept only when TakePhoto's permission check answers WAIT, so onRequestPermissionsResult can
     * resume that pending pick or capture after the user responds.
     */
    private InvokeParam invokeParam;
    /**
     * Grid entries for the certificate images: loaded ones first, then newly picked local files;
     * list_image keeps the same paths as plain strings.
     */
    private List<NinePicEntity> list_nine = new ArrayList<>();
    /**
     * Rebuilt by enterData with only the certificate paths that still need uploading; its size is
     * part of the count that decides when every upload has finished.
     */
    private List<String> list_nine_final = new ArrayList<>();
    private ArrayList<String> list_image = new ArrayList<>();

    /**
     * Avatar and ID card paths waiting for upload, each holding at most one entry, both filled
     * only inside enterData.
     */
    private List<String> list_touxinag = new ArrayList<>();
    private List<String> list_sfz = new ArrayList<>();

    /**
     * Grid entries for the second image group. An entry with isPlus true is the add tile, kept
     * while fewer than image_num real images are shown.
     */
    private List<NinePicEntity> list_nine_jiang = new ArrayList<>();
    private List<String> list_nine_final_jiang = new ArrayList<>();
    private ArrayList<String> list_image_jiang = new ArrayList<>();
    private ImageListAdapter ninePicAdapter;
    private ImageListAdapter ninePicAdapter_jiang;
    /**
     * Largest number of real images allowed in the second group; the add tile makes the list one
     * longer, so a full grid has 5 images and no tile.
     */
    private int image_num = 5;

    /**
     * Slot codes stored in FLAG and passed to the adapters and to upImages: 10 certificates, 2
     * second group, 3 avatar, 4 ID card. They only need to differ from one another.
     */
    private int zhengshu_flag = 10;
    private int jiangxiang_flag = 2;
    private int touxing_flag = 3;
    private int sfz_flag = 4;
    private TakePhoto takePhoto;
    /**
     * Slot the current pick, capture or crop belongs to. It is set before the picker opens and
     * read when the result comes back, so a second pick started before the first returns would
     * redirect that first result.
     */
    private int FLAG = 0;
    /**
     * Character limit of the description field, enforced by the watcher set up in initEditJieShao
     * and shown in tv_text_size.
     */
    private int maxLen = 200;

    /**
     * Either the server URL of the current avatar or, after cropping, a local file path; enterData
     * uploads it only when it does not contain "http".
     */
    private String touxing_url = "";
    private String sfz_url_one = "";
    /**
     * Server image ids as strings; applyAritists parses them with Integer.parseInt, so they must
     * hold digits by the time the record is sent.
     */
    private String tx_id = "";
    private String sfz_id_one = "";

    /**
     * Snapshot of the loaded values. onBackPressed compares the current field text with these to
     * decide whether to ask before leaving.
     */
    private String ren_zheng_id = "";
    private String update_name = "";
    private String update_address = "";
    private String update_city = "";
    private String update_fzr_name = "";
    private String update_fzr_phone = "";
    private String update_fzr_sfz_num = "";
    private String update_fzr_eamil = "";
    private String update_jieshao = "";

    /**
     * Filled by getAritistsCategory with code and name pairs from the category request.
     */
    private ArrayList<ArtistsCategorySelBean> optionsAiHaoItems = new ArrayList<>();
    /**
     * Three parallel lists for the region picker built by redJsonData: options2Items[p] holds the
     * cities of province p, and options3Items[p][c] holds the areas of city c in province p.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();//一级
    private ArrayList<ArrayList<ProvinceBean.City>> options2Items = new ArrayList<>();//二级
    private ArrayList<ArrayList<ArrayList<ProvinceBean.Area>>> options3Items = new ArrayList<>();//三级
    /**
     * Server image ids per slot, sent by applyAritists. They start with the ids of loaded images,
     * and upLoadImages appends one id for each finished upload.
     */
    private ArrayList<Integer> xgzs_images = new ArrayList<>();
    private ArrayList<Integer> hdjx_images = new ArrayList<>();
    private ArrayList<Integer> tx_images = new ArrayList<>();
    private ArrayList<Integer> sfz_images = new ArrayList<>();
    /**
     * Ids of the loaded operation book images, sent back as they are because this screen never
     * edits them.
     */
    private ArrayList<Integer> operation_bookList = new ArrayList<>();
    /**
     * Region id sent to the server, loaded from the detail and replaced by the picker with the
     * deepest level the user chose.
     */
    private int area_id = 0;
    /**
     * Total number of ids held in the four id lists just before uploads start, so upLoadImages can
     * count only the ids those uploads add.
     */
    private int yuanshi_images_num = 0;
    private boolean isJG = false;
    /**
     * Loaded lists passed back unchanged in the update request, since the screen has no editor for
     * them.
     */
    private List<JGShiZhiDetailBean.OrganizationalStructureList> organizationalStructureList = new ArrayList<>();
    private List<JGShiZhiDetailBean.ImagesList> operationBookList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first; every later line reads view fields that stay null until it
        // runs.
        x.view().inject(this);
        ImmersionBar
                .with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
        AndroidBug5497Workaround.assistActivity(this);
        // Province data is parsed before anything else so the picker lists are ready before the
        // user can tap tv_city.
        redJsonData();
        tv_center_title.setText("机构设置");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        // Top padding equal to the status bar height keeps the content below the status bar, which
        // the immersion setup above draws over.
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        tv_enter.setText("提交审核");
        // Both requests are asynchronous. Views are filled in their callbacks, so the screen
        // starts with empty fields until the detail arrives.
        getAritistsInfo();
        getAritistsCategory();
        initEditJieShao();
    }

    private void getAritistsInfo() {
        // Loads the organization detail for the current session and organization. A result with
        // null data leaves the form empty and the grids unbuilt.
        TrainingApi.getInstAnce().getJGSheZhiDetail(BASE_SESSION, BASE_ORGANID, new RequestCallBack<JGShiZhiDetailBean>() {

            @Override
            public void onSuccess(JGShiZhiDetailBean result) {
                super.onSuccess(result);
                if (result.getData() != null) {
                    JGShiZhiDetailBean.DataEnteny data = result.getData();
                    initAritistsInfo(data);

                }
            }
        });
    }

    /**
     * Copies the detail into the views and into the snapshot fields, and collects the server ids
     * of every loaded image. It ends by building the grids, which must happen only after list_nine
     * and list_nine_jiang have been filled.
     */
    private void initAritistsInfo(JGShiZhiDetailBean.DataEnteny data) {
        this.organizationalStructureList = data.getOrganizationalStructureList();
        this.operationBookList = data.getOperationBookList();
        dataId = data.getId();
        update_name = data.getName();
        update_address = data.getAddress();
        update_jieshao = data.getDescription();
        update_city = data.getAreaName();
        update_fzr_name = data.getCorporateName();
        update_fzr_phone = data.getCorporateContact();
        update_fzr_sfz_num = data.getCorporateIdCard();
        update_fzr_eamil = data.getEmail();
        tx_id = data.getAvatar();
        touxing_url = data.getAvatarUrl();
        et_shehui.setText(data.getCreditCode());
        tv_address.setText(data.getAddress());
        tv_phone.setText(data.getContact());
        et_fzr_name.setText(data.getCorporateName());
        et_fzr_sfz_num.setText(data.getCorporateIdCard());
        et_fzr_phone.setText(data.getCorporateContact());
        et_fzr_eamil.setText(data.getEmail());
        et_name.setText(data.getName());
        tv_city.setText(data.getAreaName());
        area_id = data.getAreaId();
        ren_zheng_id = data.getCategoryId();

        // Only the first ID card image is used. Its id becomes the starting entry of sfz_images so
        // that a submit without a new photo still sends it.
        List<JGShiZhiDetailBean.ImagesList> idCardList = data.getIdCardList();
        if (!ListUtils.isEmpty(idCardList)) {
            sfz_id_one = idCardList.get(0).getId() + "";
            sfz_url_one = idCardList.get(0).getUrl();
            sfz_images.add(idCardList.get(0).getId());
        }
        // The avatar id arrives as a string. It is parsed and counted among the existing ids only
        // when present, which keeps an empty value out of parseInt.
        if (!StringUtils.isEmpty(tx_id)) {
            tx_images.add(Integer.parseInt(tx_id));
        }

        // The delete icons appear only over images that actually exist, so a missing avatar or ID
        // card shows just the placeholder.
        if (StringUtils.isEmpty(touxing_url)) {
            iv_edit_isedit.setVisibility(View.GONE);
        } else {
            iv_edit_isedit.setVisibility(View.VISIBLE);
        }

        if (StringUtils.isEmpty(sfz_url_one)) {
            iv_edit_sfz.setVisibility(View.GONE);
        } else {
            iv_edit_sfz.setVisibility(View.VISIBLE);
        }
        // ID card preview sized 200 by 140 dp and avatar 140 by 140 dp, converted to pixels for
        // the current screen density.
        int w1 = PixelUtils.dip2px(JGSetInfoActivity.this, 200);
        int w2 = PixelUtils.dip2px(JGSetInfoActivity.this, 140);
        GlideUtils.horizontal_zhi(JGSetInfoActivity.this, sfz_url_one, iv_sfz, w1, w2);
        GlideUtils.horizontal_zhi(JGSetInfoActivity.this, touxing_url, iv_touxiang, w2, w2);

        List<JGShiZhiDetailBean.ImagesList> certificationList = data.getCertificationList();
        // Loaded images are copied into the id lists and the grid entries in server order. That
        // order is what lets onItemDel match a grid position to an id index.
        for (int i = 0; i < operationBookList.size(); i++) {
            operation_bookList.add(operationBookList.get(i).getId());
        }
        for (int i = 0; i < certificationList.size(); i++) {
            JGShiZhiDetailBean.ImagesList imagesList = certificationList.get(i);
            xgzs_images.add(imagesList.getId());
            NinePicEntity ninePicEntity = new NinePicEntity(false, R.drawable.ysj_tj_icon, imagesList.getUrl());
            list_image.add(imagesList.getUrl());
            list_nine.add(ninePicEntity);
        }
        List<JGShiZhiDetailBean.ImagesList> otherAssistList = data.getOtherAssistList();
        for (int i = 0; i < otherAssistList.size(); i++) {
            JGShiZhiDetailBean.ImagesList imagesList = otherAssistList.get(i);
            hdjx_images.add(imagesList.getId());
            NinePicEntity ninePicEntity = new NinePicEntity(false, R.drawable.ysj_tj_icon, imagesList.getUrl());
            list_image_jiang.add(imagesList.getUrl());
            list_nine_jiang.add(ninePicEntity);
        }
        et_text.setText(data.getDescription());
        initRecycleView();
    }

    /**
     * Fetches the category list and rebuilds optionsAiHaoItems from scratch, so a repeated call
     * replaces earlier entries instead of appending duplicates.
     */
    private void getAritistsCategory() {
        TrainingApi.getInstAnce().getArtistsCategory(new RequestCallBack<ArtistsCategoryBean>(this) {
            @Override
            public void onSuccess(ArtistsCategoryBean result) {
                super.onSuccess(result);
                if (result.getData() != null) {
                    List<ArtistsCategoryBean.DataList> dataList = result.getData().getDataList();
                    optionsAiHaoItems.clear();
                    for (int i = 0; i < dataList.size(); i++) {
                        ArtistsCategorySelBean artistsCategorySelBean = new ArtistsCategorySelBean();
                        artistsCategorySelBean.setCode(dataList.get(i).getCode());
                        artistsCategorySelBean.setName(dataList.get(i).getName());
                        optionsAiHaoItems.add(artistsCategorySelBean);
                    }
                }
            }

        });
    }

    /**
     * Caps the description at maxLen characters. For example, pasting text that makes 205
     * characters sets 200 characters back into the field, which fires the watcher again with
     * length 200, and then puts the cursor back where it was or at the new end if that position no
     * longer exists.
     */
    private void initEditJieShao() {
        et_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Editable editable = et_text.getText();
                int len = editable.length();
                // The counter is written first with the real length and overwritten below with
                // 200/200 when the text is too long.
                tv_text_size.setText(len + "/" + maxLen);
                if (len > maxLen) {
                    tv_text_size.setText(maxLen + "/" + maxLen);
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    //截取新字符串
                    String newStr = str.substring(0, maxLen);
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

    /**
     * Builds both three-column grids that cannot scroll on their own. Only the second group
     * receives an add tile and a click listener, so certificates are displayed as loaded.
     */
    private void initRecycleView() {
        ninePicAdapter = new ImageListAdapter(this, list_nine, zhengshu_flag);
        rv_zhenshu_image.setLayoutManager(HanMoUtils.getCantScrollGridManager(this, 3));
        rv_zhenshu_image.setAdapter(ninePicAdapter);
        // An add tile is appended when the group holds fewer than image_num images. For example, 3
        // loaded images give 3 entries plus the tile; 5 images give no tile.
        if (ListUtils.isEmpty(list_nine_jiang) || list_nine_jiang.size() < image_num) {
            list_nine_jiang.add(new NinePicEntity(true, R.drawable.ysj_tj_icon, ""));
        }
        ninePicAdapter_jiang = new ImageListAdapter(this, list_nine_jiang, jiangxiang_flag);
        rv_jiangxiang_image.setLayoutManager(HanMoUtils.getCantScrollGridManager(this, 3));
        rv_jiangxiang_image.setAdapter(ninePicAdapter_jiang);
        ninePicAdapter_jiang.setonLitemClick(this);
    }

    /**
     * Single click handler that xUtils binds to the listed views; each case switches on the
     * clicked view id.
     */
    @Event({R.id.ib_left, R.id.tv_city, R.id.tv_enter, R.id.tv_fasong, R.id.iv_touxiang, R.id.iv_sfz, R.id.iv_edit_isedit, R.id.iv_edit_sfz})
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.ib_left:
                onBackPressed();
                break;
            // The keyboard is hidden first so the wheel picker is not drawn under it.
            case R.id.tv_city:
                InputMethodManager imm2 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm2.hideSoftInputFromWindow(view.getWindowToken(), 0);
                showPickerView();
                break;
            // The avatar and ID card taps share openPick. FLAG records which slot the picture is
            // for, and it is read later in takeSuccess and onActivityResult.
            case R.id.iv_touxiang:
                if (!checkCameraCanUse()) return;
                FLAG = touxing_flag;
                openPick();
                break;
            case R.id.iv_sfz:
                if (!checkCameraCanUse()) return;
                FLAG = sfz_flag;
                openPick();
                break;
            // Checks fields in order and stops at the first failure with a message. Only when
            // every check passes does it verify the SMS code; sending happens later, after the
            // confirmation dialog.
            case R.id.tv_enter:
                String name = et_name.getText().toString().trim();
                String city = tv_city.getText().toString().trim();
                String address = tv_address.getText().toString().trim();
                String text = et_text.getText().toString().trim();

                String fzr_name = et_fzr_name.getText().toString().trim();
                String fzr_sfz_num = et_fzr_sfz_num.getText().toString().trim();
                String fzr_phone = et_fzr_phone.getText().toString().trim();
                String yzm = et_fzr_yzm.getText().toString().trim();
                String fzr_eamil = et_fzr_eamil.getText().toString().trim();
                if (StringUtils.isEmpty(name)) {
                    showSnackBar("请输入您的机构名称");
                    return;
                }
                if (StringUtils.isEmpty(city)) {
                    showSnackBar("请选择机构所在地区");
                    return;
                }
                if (StringUtils.isEmpty(address)) {
                    showSnackBar("请填写机构详细地址");
                    return;
                }
                if (StringUtils.containsEmoji(address)) {
                    showSnackBar("请填正确的详细地址");
                    return;
                }
                if (StringUtils.isEmpty(text)) {
                    showSnackBar("请填写200字以内的机构介绍");
                    return;
                }
                if (StringUtils.containsEmoji(text)) {
                    showSnackBar("请填正确的机构介绍");
                    return;
                }
                if (StringUtils.isEmpty(fzr_name)) {
                    showSnackBar("请上传和负责人身份证件姓名一致的信息");
                    return;
                }
                if (StringUtils.isEmpty(fzr_sfz_num)) {
                    showSnackBar("请上传和负责人身份证件号码一致的信息");
                    return;
                }
                // The ID card is checked by its URL or path, not by its id, so a freshly cropped
                // photo that is not yet uploaded passes here.
                if (StringUtils.isEmpty(sfz_url_one)) {
                    showSnackBar("请上传负责人的身份证照片");
                    return;
                }
                if (StringUtils.isEmpty(fzr_phone)) {
                    showSnackBar("请填写负责人的手机号码并验证");
                    return;
                }
                if (StringUtils.isEmpty(yzm)) {
                    showSnackBar("短信验证码不能为空");
                    return;
                }
                if (StringUtils.isEmpty(fzr_eamil)) {
                    showSnackBar("请填写联系邮箱");
                    return;
                }
                if (!StringUtils.isEmail(fzr_eamil)) {
                    showSnackBar("请填写正确的联系邮箱");
                    return;
                }
                if (StringUtils.containsEmoji(fzr_eamil)) {
                    showSnackBar("请填写正确的联系邮箱");
                    return;
                }
                checkYZM();
                break;
            case R.id.tv_fasong:
                getYanma();
                break;
            // Removing the avatar clears its path, its pending upload and its server id, then
            // shows the add placeholder again. The ID card case below does the same for its slot.
            case R.id.iv_edit_isedit:
                iv_edit_isedit.setVisibility(View.GONE);
                touxing_url = "";
                list_touxinag.clear();
                tx_images.clear();
                iv_touxiang.setImageResource(R.drawable.ysj_tj_icon);
                break;
            case R.id.iv_edit_sfz:
                iv_edit_sfz.setVisibility(View.GONE);
                sfz_url_one = "";
                list_sfz.clear();
                sfz_images.clear();
                iv_sfz.setImageResource(R.drawable.jg_sfm_photo);
                break;

        }
    }

    /**
     * Collects the local paths that still need uploading and either submits at once or starts the
     * uploads. Entries that are add tiles, or whose path contains "http", are skipped as already
     * on the server.
     */
    private void enterData() {
        list_nine_final.clear();
        list_nine_final_jiang.clear();
        list_touxinag.clear();
        list_sfz.clear();
        if (!ListUtils.isEmpty(list_nine)) {
            for (int i = 0; i < list_nine.size(); i++) {
                if (!list_nine.get(i).isPlus() && !list_nine.get(i).getUrl().contains("http")) {
                    list_nine_final.add(list_nine.get(i).getUrl());
                }
            }
        }
        if (!ListUtils.isEmpty(list_nine_jiang)) {
            for (int i = 0; i < list_nine_jiang.size(); i++) {
                if (!list_nine_jiang.get(i).isPlus() && !list_nine_jiang.get(i).getUrl().contains("http")) {
                    list_nine_final_jiang.add(list_nine_jiang.get(i).getUrl());
                }
            }
        }
        if (!StringUtils.isEmpty(touxing_url) && !touxing_url.contains("http")) {
            list_touxinag.add(touxing_url);
        }
        if (!StringUtils.isEmpty(sfz_url_one) && !sfz_url_one.contains("http")) {
            list_sfz.add(sfz_url_one);
        }
        // With nothing new to upload the record is sent directly. Otherwise the four upload calls
        // run in parallel, and upLoadImages sends the record once the last one reports back.
        if (list_nine_final.size() + list_nine_final_jiang.size() + list_touxinag.size() + list_sfz.size() == 0) {
            applyAritists();
        } else {
            // The baseline is taken before any upload runs. For example, 2 loaded certificates, 1
            // avatar id and 1 ID card id give 4, so later id counts can subtract the ids that were
            // already there.
            yuanshi_images_num = xgzs_images.size() + hdjx_images.size() + tx_images.size() + sfz_images.size();
            upImages(list_nine_final, zhengshu_flag);
            upImages(list_nine_final_jiang, jiangxiang_flag);
            upImages(list_touxinag, touxing_flag);
            upImages(list_sfz, sfz_flag);
        }

    }

    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        // The instance is created on first use and reused. It is wrapped by
        // TakePhotoInvocationHandler so its pick and capture calls pass through invoke for a
        // permission check first.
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
        Constant.INFO_UPDATE = true;
        if (FLAG == zhengshu_flag) {
            for (int i = 0; i < list_nine.size(); i++) {
                if (list_nine.get(i).isPlus()) {
                    list_nine.remove(i);
                }
            }
            ArrayList<TImage> images = result.getImages();
            LogUtil.i("takeSuccess   " + images.size());
            for (int i = 0; i < images.size(); i++) {
                list_nine.add(new NinePicEntity(false, -1, images.get(i).getCompressPath()));
                list_image.add(images.get(i).getCompressPath());
            }
            ninePicAdapter.notifyDataSetChanged();
            rv_zhenshu_image.setFocusable(true);
            rv_zhenshu_image.setFocusableInTouchMode(true);
            rv_zhenshu_image.requestFocus();
        } else if (FLAG == jiangxiang_flag) {
            for (int i = 0; i < list_nine_jiang.size(); i++) {
                if (list_nine_jiang.get(i).isPlus()) {
                    list_nine_jiang.remove(i);
                }
            }
            ArrayList<TImage> images = result.getImages();
            LogUtil.i("takeSuccess   " + images.size());
            for (int i = 0; i < images.size(); i++) {
                list_nine_jiang.add(new NinePicEntity(false, -1, images.get(i).getCompressPath()));
                list_image_jiang.add(images.get(i).getCompressPath());
            }

            // For example, 2 images plus 2 new ones make 4 entries, so the tile returns; 2 plus 3
            // make 5, so no tile is added.
            if (list_nine_jiang.size() < image_num) {
                list_nine_jiang.add(new NinePicEntity(true, R.drawable.ysj_tj_icon, ""));
            }
            ninePicAdapter_jiang.notifyDataSetChanged();
            rv_jiangxiang_image.setFocusable(true);
            rv_jiangxiang_image.setFocusableInTouchMode(true);
            rv_jiangxiang_image.requestFocus();

        } else {
            int w1 = 200;
            int w2 = 140;
            if (FLAG == touxing_flag) {
                w1 = 100;
                w2 = 100;
            }
            TImage image = result.getImage();
            String compressPath = image.getCompressPath();
            // The extension is the text after the last dot, compared without regard to case. For
            // example, "img.JPG" gives "JPG" and is accepted, while "img.gif" shows the format
            // message and is not cropped.
            String substring = compressPath.substring(compressPath.lastIndexOf("."));
            substring = substring.replace(".", "");
            if (substring.equalsIgnoreCase("jpg") || substring.equalsIgnoreCase("jpeg") || substring.equalsIgnoreCase("png")) {
                CropImage.activity(HanMoUtils.getImageUri(compressPath)).setAspectRatio(w1, w2).setGuidelines(CropImageView.Guidelines.ON).setActivityTitle("图片裁剪").setCropShape(CropImageView.CropShape.RECTANGLE).setCropMenuCropButtonTitle("确定").start(this);
            } else {
                showSnackBar("请上传图片的格式为JPG或PNG");
            }

        }
    }

    /*上传oss*/
    private void upImages(List<String> list_images_final, int flage) {
        if (ListUtils.isEmpty(list_images_final)) return;
        progress(this, "请稍后");
        TrainingApi.getInstAnce().getOssNewInfo(BASE_SESSION, 8 + "", list_images_final, new RequestCallBack<OSSBean>() {
            @Override
            public void onSuccess(OSSBean result) {
                super.onSuccess(result);
                // The credentials are used only on status "200"; any other status shows the server
                // message and no upload happens for this category.
                if (result.getStatusCode().equals("200")) {
                    upLoadImages(result, list_images_final, flage);
                } else {
                    showSnackBar(result.getMessage());
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

    /**
     * 上传图片
     */
    private void upLoadImages(OSSBean ossbean, List<String> list_images, int flage) {
        //先上传oss
        TrainingApi.getInstAnce().upOssFile(list_images, ossbean, new RequestCallBack<UpOSSBean>() {
            @Override
            public void onSuccess(UpOSSBean result) {
                super.onSuccess(result);
                UpOSSBean.DataEntity data = result.getData();
                if (data != null) {
                    if (flage == zhengshu_flag) {
                        xgzs_images.add(Integer.parseInt(data.getId()));
                    } else if (flage == jiangxiang_flag) {
                        hdjx_images.add(Integer.parseInt(data.getId()));
                    } else if (flage == touxing_flag) {
                        tx_id = data.getId();
                        tx_images.add(Integer.parseInt(data.getId()));
                    } else if (flage == sfz_flag) {
                        sfz_id_one = data.getId();
                        sfz_images.add(Integer.parseInt(data.getId()));
                    }
                    // Counts ids added since enterData started and compares them with the number
                    // of paths queued. For example, a baseline of 4, then 1 new certificate id,
                    // gives 5 - 4 = 1, which equals 1 queued path, so the record is submitted.
                    int all_photo_num = xgzs_images.size() + hdjx_images.size() + tx_images.size() + sfz_images.size() - yuanshi_images_num;
                    int current_photo_num = list_nine_final.size() + list_nine_final_jiang.size() + list_touxinag.size() + list_sfz.size();
                    LogUtil.e(all_photo_num + "------" + current_photo_num);
                    if (all_photo_num == current_photo_num) {
                        applyAritists();
                    }

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failed upload closes the progress indicator. The record is not sent, because
                // the id count never reaches the queued count.
                progressCancel();
            }
        });
    }


    /*提交机构信息*/

    private void applyAritists() {
        List<Integer> idCardList = new ArrayList<>();
        // The ID card list is sent with the same id entered twice, taken from sfz_id_one.
        idCardList.add(Integer.parseInt(sfz_id_one));
        idCardList.add(Integer.parseInt(sfz_id_one));
        ApplyJGSheZhiDetail artistsCategorySelBean = new ApplyJGSheZhiDetail();
        artistsCategorySelBean.setId(dataId);
        // codeU is the value returned by a successful SMS code check in checkYZM, so this call is
        // reached only after that check has passed.
        artistsCategorySelBean.setU(codeU);
        artistsCategorySelBean.setAvatar(Integer.parseInt(tx_id));
        artistsCategorySelBean.setName(et_name.getText().toString());
        artistsCategorySelBean.setAreaId(area_id);
        artistsCategorySelBean.setAddress(tv_address.getText().toString().trim());
        artistsCategorySelBean.setContact(tv_phone.getText().toString().trim());
        artistsCategorySelBean.setCorporateName(et_fzr_name.getText().toString().trim());
        artistsCategorySelBean.setCorporateIdCard(et_fzr_sfz_num.getText().toString().trim());
        artistsCategorySelBean.setCorporateContact(et_fzr_phone.getText().toString().trim());
        artistsCategorySelBean.setEmail(et_fzr_eamil.getText().toString().trim());
        artistsCategorySelBean.setCategoryId(ren_zheng_id);
        artistsCategorySelBean.setIdCardList(idCardList);
        artistsCategorySelBean.setCertificationList(xgzs_images);
        artistsCategorySelBean.setOtherAssistList(hdjx_images);
        artistsCategorySelBean.setDescription(et_text.getText().toString());
        artistsCategorySelBean.setOperationBookList(operation_bookList);
        artistsCategorySelBean.setOrganizationalStructureList(organizationalStructureList);
        TrainingApi.getInstAnce().updateJGShiZhiDetail(BASE_SESSION, BASE_ORGANID, artistsCategorySelBean, new RequestCallBack<DataBean>(this) {
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
                progressCancel();
                showSnackBar(result.getMessage());
                // Only status "200" clears the unsaved-change flag and closes the screen;
                // otherwise the message is shown and the form stays open for another try.
                if (result.getStatusCode().equals("200")) {
                    Constant.INFO_UPDATE = false;
                    finish();
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Converts the result into TakePhoto's permission type and lets PermissionManager resume
        // or drop the call saved in invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            if (data == null) {
                return;
            }
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (result == null) {
                return;
            }
            RelativeLayout.LayoutParams layoutParams;
            int m1 = PixelUtils.dip2px(this, 200);
            int m2 = PixelUtils.dip2px(this, 140);
            int m3 = PixelUtils.dip2px(this, 100);
            int m4 = PixelUtils.dip2px(this, 10);
            // On success the cropped file path becomes the slot's URL, which marks it for upload
            // in enterData. The preview is resized to 100 dp square for the avatar or 200 by 140
            // dp for the ID card, with a 10 dp top margin.
            if (resultCode == RESULT_OK) {
                String path = result.getUri().getPath();
                if (FLAG == touxing_flag) {
                    touxing_url = path;
                    iv_touxiang.setImageURI(result.getUri());
                    layoutParams =new RelativeLayout.LayoutParams(m3, m3);
                    layoutParams.setMargins(0, m4, 0, 0);
                    iv_edit_isedit.setVisibility(View.VISIBLE);
                    iv_touxiang.setLayoutParams(layoutParams);
                } else if (FLAG == sfz_flag) {
                    sfz_url_one = path;
                    iv_sfz.setImageURI(result.getUri());
                    layoutParams =new RelativeLayout.LayoutParams(m1, m2);
                    layoutParams.setMargins(0, m4, 0, 0);
                    iv_edit_sfz.setVisibility(View.VISIBLE);
                    iv_sfz.setLayoutParams(layoutParams);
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
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Handles taps on grid items. In the second group, the add tile opens the pick or capture
     * dialog, and any other item opens the preview at that position.
     */
    @Override
    public void onItemClick(int postion, int flag) {
        FLAG = flag;
        if (flag == zhengshu_flag) {
        } else if (flag == jiangxiang_flag) {
            if (list_nine_jiang.get(postion).isPlus()) {
                // The tile is the last entry, so size - 1 images are shown. For example, 3 images
                // plus the tile give size 4, and the gallery may add 6 - 4 = 2 images, bringing
                // the group to 5.
                if (list_nine_jiang.size() < image_num + 1) {
                    photoDialogDialog(JGSetInfoActivity.this, v -> {
                        TakePhoto takePhoto = getTakePhoto();
                        takePhoto.onEnableCompress(HanMoUtils.getCompressConfig(), true);
                        takePhoto.onPickMultiple(image_num + 1 - list_nine_jiang.size());
                        photoDialogCancel();
                    }, view -> {
                        // Capture adds one image, so it is allowed while size is at most
                        // image_num, which means at most 4 images are already shown.
                        if (list_nine_jiang.size() <= image_num) {
                            Uri imageUri = HanMoUtils.setImageUri(JGSetInfoActivity.this);
                            TakePhoto takePhoto = getTakePhoto();
                            takePhoto.onEnableCompress(HanMoUtils.getCompressConfig(), true);
                            takePhoto.onPickFromCapture(imageUri);
                            photoDialogCancel();
                        }
                    });
                }
            } else {
                startActivity(new Intent(this, PreviewActivity.class).putStringArrayListExtra("list_image", list_image_jiang).putExtra("position", postion));
            }
        }
    }

    @Override
    public void onItemDel(int position, int falg) {
        Constant.INFO_UPDATE = true;
        FLAG = falg;
        if (falg == zhengshu_flag) {
            ninePicAdapter.notifyDataSetChanged();
        } else if (falg == jiangxiang_flag) {
            if (position < hdjx_images.size()) {
                hdjx_images.remove(position);
            }

            list_image_jiang.remove(position);
            list_nine_jiang.remove(position);
            // After a removal the group is below image_num, so an add tile is appended if none is
            // present.
            boolean isExist = false;
            for (int i = 0; i < list_nine_jiang.size(); i++) {
                if (list_nine_jiang.get(i).isPlus()) {
                    isExist = true;
                }
            }
            if (!isExist) {
                list_nine_jiang.add(new NinePicEntity(true, R.drawable.ysj_tj_icon, ""));
            }
            ninePicAdapter_jiang.notifyDataSetChanged();
        }
    }

    /**
     * Shows a three-level region wheel over the lists built in redJsonData and writes the chosen
     * names and id back to tv_city and area_id.
     */
    private void showPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String tx = options1Items.get(options1).getPickerViewText() + " " + options2Items.get(options1).get(options2).getName();
                // An options3 of -1 is treated as no area level, so the city's id is used;
                // otherwise the area's id is used, and its name is appended to the text.
                if (options3 == -1) {
                    tv_city.setText(tx);
                    area_id = options2Items.get(options1).get(options2).getId();
                } else {
                    tv_city.setText(tx + " " + options3Items.get(options1).get(options2).get(options3).getName());
                    area_id = options3Items.get(options1).get(options2).get(options3).getId();
                }
            }
        }).setContentTextSize(14)
                .setDividerColor(Color.TRANSPARENT)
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
                .setBackgroundId(0x00000000)
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * Parses province.json from the assets into ProvinceBean objects and splits their children
     * into the per-level lists the picker expects, keeping the same indexes at each level.
     */
    private void redJsonData() {
        String json = getJson("province.json", this);
        ArrayList<ProvinceBean> jsonBean = (ArrayList<ProvinceBean>) new Gson().fromJson(json, new TypeToken<List<ProvinceBean>>() {
        }.getType());
        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {
            ArrayList<ProvinceBean.City> cityList = new ArrayList<>();
            ArrayList<ArrayList<ProvinceBean.Area>> province_AreaList = new ArrayList<>();
            for (int c = 0; c < jsonBean.get(i).getChildList().size(); c++) {
                String cityName = jsonBean.get(i).getChildList().get(c).getName();
                cityList.add(jsonBean.get(i).getChildList().get(c));
                ArrayList<ProvinceBean.Area> city_AreaList = new ArrayList<>();

                for (int d = 0; d < jsonBean.get(i).getChildList().get(c).getChildList().size(); d++) {
                    String AreaName = jsonBean.get(i).getChildList().get(c).getChildList().get(d).getName();
                    int id = jsonBean.get(i).getChildList().get(c).getChildList().get(d).getId();
                    city_AreaList.add(jsonBean.get(i).getChildList().get(c).getChildList().get(d));
                }
                province_AreaList.add(city_AreaList);
            }
            options2Items.add(cityList);
            options3Items.add(province_AreaList);
        }
    }

    /**
     * Reads an asset file line by line and joins the lines with no separator. On an IOException it
     * prints the trace and returns whatever was read so far, which may be an empty string.
     */
    public static String getJson(String fileName, Context context) {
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Constant.INFO_UPDATE = false;
        if (countDownTimer != null) {
            countDownTimer.onFinish();
        }

    }

    @Override
    public void onBackPressed() {
        KeyBoardUtils.hide(JGSetInfoActivity.this, et_name);
        String name = et_name.getText().toString().trim();
        String city = tv_city.getText().toString().trim();
        String address = tv_address.getText().toString().trim();
        String text = et_text.getText().toString().trim();

        String fzr_name = et_fzr_name.getText().toString().trim();
        String fzr_sfz_num = et_fzr_sfz_num.getText().toString().trim();
        String fzr_phone = et_fzr_phone.getText().toString().trim();
        String fzr_eamil = et_fzr_eamil.getText().toString().trim();

        if (!name.equals(update_name)) {
            Constant.INFO_UPDATE = true;
        }

        if (!city.equals(update_city)) {
            Constant.INFO_UPDATE = true;
        }
        if (!address.equals(update_address)) {
            Constant.INFO_UPDATE = true;
        }
        if (!text.equals(update_jieshao)) {
            Constant.INFO_UPDATE = true;
        }
        if (!fzr_name.equals(update_fzr_name)) {
            Constant.INFO_UPDATE = true;
        }
        if (!fzr_phone.equals(update_fzr_phone)) {
            Constant.INFO_UPDATE = true;
        }
        if (!fzr_sfz_num.equals(update_fzr_sfz_num)) {
            Constant.INFO_UPDATE = true;
        }
        if (!fzr_eamil.equals(update_fzr_eamil)) {
            Constant.INFO_UPDATE = true;
        }
        if (Constant.INFO_UPDATE) {
            cancleOrderDialog();
        } else {
            finish();
        }

    }

    /**
     * Confirmation before discarding changes: the positive button only closes the dialog and keeps
     * the user on the screen, while the negative button closes it and finishes the activity.
     */
    private void cancleOrderDialog() {
        View view = View.inflate(this, R.layout.dialog_custom_new, null);
        Dialog cancelOrderDialog = DialogUtil.getInstance().setDialogStyle(view, this);
        cancelOrderDialog.show();
        TextView btn_dialog_positive = view.findViewById(R.id.btn_dialog_positive);
        TextView tv_dialog_message = view.findViewById(R.id.tv_dialog_message);
        tv_dialog_message.setText("您确定放弃修改吗？放弃后修改的信息将不保存");
        btn_dialog_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelOrderDialog.cancel();
            }
        });
        TextView btn_dialog_negative = view.findViewById(R.id.btn_dialog_negative);
        btn_dialog_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelOrderDialog.cancel();
                finish();
            }
        });
    }

    /**
     * Final confirmation before submitting. The negative button starts enterData, and the positive
     * button only closes the dialog.
     */
    private void enterDialog() {
        View view = View.inflate(this, R.layout.dialog_custom_new, null);
        Dialog cancelOrderDialog = DialogUtil.getInstance().setDialogStyle(view, this);
        cancelOrderDialog.show();
        TextView btn_dialog_positive = view.findViewById(R.id.btn_dialog_positive);
        TextView tv_dialog_message = view.findViewById(R.id.tv_dialog_message);
        tv_dialog_message.setText("您确定提交审核吗？审核过程中将暂时不支持修改。");
        btn_dialog_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelOrderDialog.cancel();
            }
        });
        TextView btn_dialog_negative = view.findViewById(R.id.btn_dialog_negative);
        btn_dialog_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelOrderDialog.cancel();
                enterData();
            }
        });
    }

    private String codeU;

    /**
     * Sends the phone, the entered code and the current time, signed with the MD5 of those values
     * in a fixed order together with a fixed key. The timestamp placed in the sign must be the
     * same one placed in the bean.
     */
    private void checkYZM() {
        long currentTimeMillis = System.currentTimeMillis();
        String phone = et_fzr_phone.getText().toString().trim();
        String yzn = et_fzr_yzm.getText().toString().trim();
        GetYZMBean bean = new GetYZMBean();
        bean.setPhone(phone);
        bean.setTimeStamp(currentTimeMillis);
        bean.setCode(yzn);
        String sign = "phone=" + phone + "&code=" + yzn + "&timeStamp=" + currentTimeMillis + "&fk=YOUR_SIGN_KEY";
        String s = MD5Utils.Md5(sign);
        bean.setSign(s);
        TrainingApi.getInstAnce().ValidateYZM(BASE_SESSION, bean, new RequestCallBack<ValidateYZMBean>() {
            @Override
            public void onSuccess(ValidateYZMBean result) {
                super.onSuccess(result);
                // The countdown is ended and YZM_TIME reset whether or not the code was accepted.
                // Only status "200" stores codeU and opens the submit confirmation.
                if (countDownTimer != null) {
                    countDownTimer.onFinish();
                }
                Constant.YZM_TIME = 0;
                if (result.getStatusCode().equals("200")) {
                    codeU = result.getData().getU();
                    enterDialog();
                } else {
                    showSnackBar(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });

    }

    private MyCountDownTimer2 countDownTimer;

    /**
     * Requests an SMS code of type 11 for the entered phone, signed the same way as checkYZM. The
     * 60 second countdown with a one second tick is created at once but started only when the
     * server answers "200".
     */
    private void getYanma() {
        tv_fasong.setBackgroundResource(R.drawable.hm_shape_solide_corner_cccccc);
        String phone = et_fzr_phone.getText().toString().trim();
        countDownTimer = new MyCountDownTimer2(tv_fasong, 60 * 1000, 1000);
        long currentTimeMillis = System.currentTimeMillis();
        GetYZMBean bean = new GetYZMBean();
        bean.setPhone(phone);
        bean.setTimeStamp(currentTimeMillis);
        bean.setType(11);
        String sign = "phone=" + phone + "&type=11&timeStamp=" + currentTimeMillis + "&fk=YOUR_SIGN_KEY";
        String s = MD5Utils.Md5(sign);
        bean.setSign(s);
        TrainingApi.getInstAnce().getYZM(BASE_SESSION, bean, new RequestCallBack<DataBean>() {
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
                showSnackBar(result.getMessage());
                if (result.getStatusCode().equals("200")) {
                    countDownTimer.start();
                }
            }

        });

    }

    /**
     * Offers gallery or camera for a single image. The result reaches takeSuccess, which sends
     * avatar and ID card images on to cropping based on FLAG.
     */
    private void openPick() {
        Uri imageUri = HanMoUtils.setImageUri(this);
        photoDialogDialog(this, v -> {
            TakePhoto takePhoto = getTakePhoto();
            takePhoto.onEnableCompress(HanMoUtils.getCompressConfig(), true);
            takePhoto.onPickMultiple(1);
            photoDialogCancel();
        }, view -> {
            TakePhoto takePhoto = getTakePhoto();
            takePhoto.onEnableCompress(HanMoUtils.getCompressConfig(), true);
            takePhoto.onPickFromCapture(imageUri);
            photoDialogCancel();
        });
    }
}
