/*
 * Lets a user fill in and submit an artist certification form, or edit an existing one: avatar,
 * name, area, category, introduction, ID number, both sides of the ID card, up to five
 * representative works and other qualification images. Existing data comes from a draft, from the
 * user's own record or from a record fetched by organisation user id. That data fills the form and
 * also the update_* baselines that onBackPressed compares against before warning about unsaved
 * edits. A tap on an image slot sets FLAG and TakePhoto returns the pick to takeSuccess; avatar
 * and ID card images then pass through a crop screen to onActivityResult and are uploaded at once.
 * Works are uploaded only on submission by enterData, and the last upload callback calls
 * applyAritists, while static values in Constant carry the change flag and the signed-agreement id
 * across screens until onDestroy resets them.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.ralrenia.app.utils.AppManagerUtil;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.KeyBoardUtils;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.utils.LogUtil;
import com.ralrenia.app.utils.PixelUtils;
import com.ralrenia.app.utils.StringUtils;
import com.ralrenia.app.view.DialogUtil;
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
import com.telvalio.base.been.ApplyArtistsBean;
import com.telvalio.base.been.ArtistsCategoryBean;
import com.telvalio.base.been.ArtistsInfoBean;
import com.telvalio.base.been.DataBean;
import com.telvalio.base.been.ImagesBeanList;
import com.telvalio.base.been.OSSBean;
import com.telvalio.base.been.UpOSSBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 艺术家信息
 */
@ContentView(R.layout.activity_yishujia_info)
public class YiShuJiaInfoActivity extends BaseActivity implements ImageListAdapter.OnLitemClick, TakePhoto.TakeResultListener, InvokeListener {
    /**
     * Views are bound by the x.view().inject call in onCreate, so none of these fields may be read
     * before that call.
     */
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.rv_zhenshu_image)
    private RecyclerView rv_zhenshu_image;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.tv_other_num)
    private TextView tv_other_num;
    @ViewInject(R.id.iv_touxiang)
    private ImageView iv_touxiang;
    @ViewInject(R.id.iv_sfz_zm)
    private ImageView iv_sfz_zm;
    @ViewInject(R.id.iv_sfz_fm)
    private ImageView iv_sfz_fm;
    @ViewInject(R.id.iv_sfz_zm_sy)
    private ImageView iv_sfz_zm_sy;
    @ViewInject(R.id.iv_sfz_fm_sy)
    private ImageView iv_sfz_fm_sy;
    @ViewInject(R.id.tv_city)
    private TextView tv_city;
    @ViewInject(R.id.tv_aihao)
    private TextView tv_aihao;
    @ViewInject(R.id.tv_text_size)
    private TextView tv_text_size;
    @ViewInject(R.id.tv_enter)
    private TextView tv_enter;
    @ViewInject(R.id.ll_agree)
    private LinearLayout ll_agree;
    @ViewInject(R.id.et_name)
    private EditText et_name;
    @ViewInject(R.id.et_text)
    private EditText et_text;
    @ViewInject(R.id.et_sfz_num)
    private EditText et_sfz_num;
    @ViewInject(R.id.cb_sel_xy)
    private CheckBox cb_sel_xy;
    @ViewInject(R.id.ll_zizhi)
    private LinearLayout ll_zizhi;
    /**
     * Adapter for the works grid; it is built in initRecycleView after any stored works are in
     * list_nine and is notified after each later change to list_nine.
     */
    private ImageListAdapter ninePicAdapter;
    /**
     * Grid tiles in order: stored works with http URLs first, then local picks, then at most one
     * add tile (isPlus true), kept last while fewer than image_num works are shown.
     */
    private List<NinePicEntity> list_nine = new ArrayList<>();
    /**
     * Local paths of works not yet uploaded, rebuilt by enterData; its size is the number of
     * upload callbacks needed before the submission goes out.
     */
    private List<String> list_nine_final = new ArrayList<>();
    /**
     * Work paths or URLs in grid order without the add tile, passed to PreviewActivity; positions
     * match list_nine because the add tile is always last.
     */
    private ArrayList<String> list_image = new ArrayList<>();
    /**
     * Most works allowed; the grid shows an add tile only while it holds fewer than this.
     */
    private int image_num = 5;
    /**
     * The values 1 to 4 name the image slot that a pick, crop or upload result belongs to; FLAG
     * holds the slot chosen by the last tap.
     */
    private int daibiaoZP_flag = 1;
    private int touxiang_flag = 2;
    private int sfz_flag = 3;
    private int sfz_fm_flag = 4;
    private int FLAG = 0;
    private int maxLen = 3000;//介绍文字多少限制
    /**
     * URLs and server ids of the avatar and the two ID card sides; the submit check tests the
     * URLs, while applyAritists sends the ids.
     */
    private String touxing_url = "";
    private String sfz_url_one = "";
    private String sfz_url_sec = "";
    private String tx_id = "";
    private String sfz_id_one = "";
    private String sfz_id_sec = "";
    /**
     * Category code sent as categoryId, set from loaded data or from the category picker.
     */
    private String ren_zheng_id = "";
    /**
     * Values loaded from the server that onBackPressed uses as the baseline for detecting edits; a
     * non-empty update_name also makes applyAritists update a stored record.
     */
    private String update_name = "";
    private String update_address = "";
    private String update_aihao = "";
    private String update_jieshao = "";
    /**
     * Local paths of the last cropped avatar and ID card images, kept before their upload.
     */
    private String image_path = "";
    private String iv_sfz_zm_path = "";
    private String iv_sfz_fm_path = "";

    /**
     * Category picker entries filled by getAritistsCategory; the picker does not open while this
     * list is empty.
     */
    private ArrayList<ArtistsCategorySelBean> optionsAiHaoItems = new ArrayList<>();
    /**
     * Area picker data from redJsonData: options2Items.get(p) holds the cities of province p and
     * options3Items.get(p).get(c) the districts of its city c.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();// 省
    private ArrayList<ArrayList<ProvinceBean.City>> options2Items = new ArrayList<>();// 市
    private ArrayList<ArrayList<ArrayList<ProvinceBean.Area>>> options3Items = new ArrayList<>();// 区

    /**
     * Server ids of works, stored ones first in grid order and newly uploaded ones appended after
     * them.
     */
    private ArrayList<Integer> xgzs_images = new ArrayList<>();
    /**
     * Ids of the other qualification images, rebuilt from other_images by setOtherImage.
     */
    private ArrayList<Integer> other_id_images = new ArrayList<>();
    private ArrayList<ImagesBeanList> other_images = new ArrayList<>();
    private int hasDraft;
    /**
     * Id of the chosen city or district, sent as areaId; it stays 0 until data loads or a pick is
     * made.
     */
    private int area_id = 0;
    /**
     * Size of xgzs_images just before a works upload starts, so the upload callback counts only
     * the ids added since then.
     */
    private int yuanshi_images_num = 0;
    /**
     * TakePhoto call kept while a permission request is still open.
     */
    private InvokeParam invokeParam;
    private TakePhoto takePhoto;
    /**
     * True when an organisation edits or applies for the artist given by the JGUserID extra.
     */
    private boolean isJG = false;
    /**
     * Only a first application by the user themself sets this; it turns the exit dialog into a
     * save-draft prompt.
     */
    private boolean canCaogao = false;
    /**
     * Set by that prompt so the next applyAritists call saves a draft instead of applying.
     */
    private boolean saveCaogao = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        AndroidBug5497Workaround.assistActivity(this);
        // Registration lets messageEvent receive qualification image updates; onDestroy removes
        // it.
        EventBus.getDefault().register(this);
        // Area data is parsed synchronously from assets before any picker can be opened.
        redJsonData();
        tv_center_title.setText("填写资料");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        // Top padding equal to the status bar height keeps the content clear of the status bar.
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        String auditStatus = getIntent().getStringExtra("auditStatus");
        hasDraft = getIntent().getIntExtra("hasDraft", 0);
        isJG = getIntent().getBooleanExtra("isJG", false);
        // Status "2" and "3" both open edit mode and load the stored record; any other value is a
        // first application, which resumes a draft when hasDraft is 1. In the loading paths the
        // grid is built only once the data arrives, so stored works come before the add tile.
        if (auditStatus.equals("2")) {
            tv_center_title.setText("编辑艺术家信息");
            getAritistsInfo();
        } else if (auditStatus.equals("3")) {
            tv_center_title.setText("编辑艺术家信息");
            getAritistsInfo();
        } else {
            //艺术家初次认证
            if (!isJG) {
                canCaogao = true;
            }

            // Without a draft there is nothing to load, so the grid starts with just the add tile.
            if (hasDraft == 1) {
                getCaoGao();
            } else {
                initRecycleView();
            }
        }
        // Categories are fetched in every mode so the category picker can be used.
        getAritistsCategory();
        initEditJieShao();
    }

    /**
     * 获取艺术家草稿信息
     */
    private void getCaoGao() {
        // A loaded draft fills the form the same way as a stored record; because hasDraft stays 1,
        // applyAritists still chooses an apply call instead of an update.
        TrainingApi.getInstAnce().getArtistsCaoGaoInfo(BASE_SESSION, new RequestCallBack<ArtistsInfoBean>() {
            @Override
            public void onSuccess(ArtistsInfoBean result) {
                super.onSuccess(result);
                if (result.getData() != null) {
                    ArtistsInfoBean.DataEntity dataEntity = result.getData();
                    initAritistsInfo(dataEntity);
                }
            }
        });
    }

    /**
     * 获取艺术家信息
     */
    private void getAritistsInfo() {
        // An organisation loads the artist named by the JGUserID extra under its BASE_ORGANID;
        // anyone else loads their own record.
        if (isJG) {
            String user_id = getIntent().getStringExtra("JGUserID");
            TrainingApi.getInstAnce().getJGArtistsInfo(BASE_SESSION, BASE_ORGANID,
                    user_id, new RequestCallBack<ArtistsInfoBean>() {
                        @Override
                        public void onSuccess(ArtistsInfoBean result) {
                            super.onSuccess(result);
                            if (result.getData() != null) {
                                ArtistsInfoBean.DataEntity dataEntity = result.getData();
                                initAritistsInfo(dataEntity);
                            }
                        }
                    });
        } else {
            TrainingApi.getInstAnce().getArtistsInfo(BASE_SESSION, new RequestCallBack<ArtistsInfoBean>(this) {
                @Override
                public void onSuccess(ArtistsInfoBean result) {
                    super.onSuccess(result);
                    if (result.getData() != null) {
                        ArtistsInfoBean.DataEntity dataEntity = result.getData();
                        initAritistsInfo(dataEntity);
                    }
                }
            });
        }
    }

    /**
     * Fills the form, the edit baselines and the id fields from a loaded record, then builds the
     * works grid; stored works are appended to the existing lists rather than replacing them.
     */
    private void initAritistsInfo(ArtistsInfoBean.DataEntity dataEntity) {
        update_name = dataEntity.getName();
        update_address = dataEntity.getAreaName();
        update_aihao = dataEntity.getCategoryName();
        update_jieshao = dataEntity.getDescription();
        ImagesBeanList avatarBean = dataEntity.getAvatar();
        // The signature id goes to the shared Constant, where the agreement link and onResume read
        // it; 0 means not signed, which unchecks the box below.
        Constant.YISHUJIA_SINE_IMAGEID = dataEntity.getSignature();
        if (avatarBean != null) {
            tx_id = avatarBean.getId();
            touxing_url = avatarBean.getUrl();
            GlideUtils.bigUserHead(this, touxing_url, iv_touxiang);
        }

        if (dataEntity.getSignature() == 0) {
            cb_sel_xy.setChecked(false);
        } else {
            cb_sel_xy.setChecked(true);
        }

        et_name.setText(dataEntity.getName());
        et_sfz_num.setText(dataEntity.getIdCard());
        tv_city.setText(dataEntity.getAreaName());
        area_id = dataEntity.getAreaId();
        tv_aihao.setText(dataEntity.getCategoryName());
        ren_zheng_id = dataEntity.getCategoryId();

        List<ArtistsInfoBean.ImagesList> sfzList = dataEntity.getIdCardList();
        if (!ListUtils.isEmpty(sfzList)) {
            // Display size of an ID card image in pixels; for example 162 dp at density 2.0 gives
            // 324 px, which is also appended as the resize width to the image URL so a smaller
            // image is fetched.
            int width = PixelUtils.dip2px(this, 162);
            int height = PixelUtils.dip2px(this, 113);
            int size = sfzList.size();
            // The first entry is taken as the front and the second, if present, as the back.
            if (sfzList.get(0) != null) {
                sfz_id_one = sfzList.get(0).getId() + "";
                sfz_url_one = sfzList.get(0).getUrl();
                String url = sfz_url_one + "?x-oss-process=image/resize,w_" + width;

                GlideUtils.horizontal_zhi(this, url, iv_sfz_zm, width, height);
            }
            if (size > 1) {
                sfz_id_sec = sfzList.get(1).getId() + "";
                sfz_url_sec = sfzList.get(1).getUrl();
                String fm_url = sfz_url_sec + "?x-oss-process=image/resize,w_" + width;
                GlideUtils.horizontal_zhi(this, fm_url, iv_sfz_fm, width, height);

            }
        }
        // The loaded list is kept as it is; setOtherImage derives the id list and the count badge
        // from it.
        other_images = dataEntity.getOtherList();
        setOtherImage();

        List<ArtistsInfoBean.ImagesList> zshuList = dataEntity.getWorksList();
        if (!ListUtils.isEmpty(zshuList)) {
            // Stored works become non-plus tiles with their URLs, and their ids go to xgzs_images
            // in the same order, which onItemDel and enterData rely on; each id must parse as an
            // int.
            for (int i = 0; i < zshuList.size(); i++) {
                ArtistsInfoBean.ImagesList imagesList = zshuList.get(i);
                xgzs_images.add(Integer.valueOf(imagesList.getId()));
                NinePicEntity ninePicEntity = new NinePicEntity(false, R.drawable.ysj_tj_icon, imagesList.getUrl());
                list_image.add(imagesList.getUrl());
                list_nine.add(ninePicEntity);
            }
        }

        et_text.setText(dataEntity.getDescription());
        initRecycleView();
    }

    /**
     * 设置其他认证的数量
     */
    private void setOtherImage() {
        // Ids are cleared first so that replacing other_images, here or in messageEvent, never
        // keeps ids from the previous list; each id string must parse as an int.
        other_id_images.clear();
        if (ListUtils.isEmpty(other_images)) {
            tv_other_num.setVisibility(View.INVISIBLE);
        } else {
            tv_other_num.setVisibility(View.VISIBLE);
            tv_other_num.setText(other_images.size() + "");
            for (int i = 0; i < other_images.size(); i++) {
                ImagesBeanList othersBean = other_images.get(i);
                other_id_images.add(Integer.parseInt(othersBean.getId()));
            }
        }
    }

    /**
     * 获取艺术家分类
     */
    private void getAritistsCategory() {
        TrainingApi.getInstAnce().getArtistsCategory(new RequestCallBack<ArtistsCategoryBean>(this) {
            @Override
            public void onSuccess(ArtistsCategoryBean result) {
                super.onSuccess(result);
                if (result.getData() != null) {
                    List<ArtistsCategoryBean.DataList> dataLists = result.getData().getDataList();
                    // Cleared before refilling, so a repeated fetch replaces the picker entries
                    // instead of extending them.
                    optionsAiHaoItems.clear();
                    for (int i = 0; i < dataLists.size(); i++) {
                        ArtistsCategorySelBean selBean = new ArtistsCategorySelBean();
                        selBean.setCode(dataLists.get(i).getCode());
                        selBean.setName(dataLists.get(i).getName());
                        optionsAiHaoItems.add(selBean);
                    }
                }
            }
        });
    }

    /**
     * 编辑艺术家简介 编辑计算文字数量
     */
    private void initEditJieShao() {
        et_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the current length out of maxLen. When an edit pushes the text
                // past maxLen it is cut to the first maxLen characters and the cursor is clamped
                // to the new end; for example pasting 20 characters at the end of 2990 gives 3010,
                // cut to 3000 with the cursor at 3000. The setText call re-enters this listener
                // with length 3000, which only updates the counter.
                Editable aa = et_text.getText();
                int len = aa.length();
                tv_text_size.setText(len + "/" + maxLen);
                if (len > maxLen) {
                    tv_text_size.setText(maxLen + "/" + maxLen);
                    int selEndIndex = Selection.getSelectionEnd(aa);
                    String str = aa.toString();
                    //截取新字符串
                    String newStr = str.substring(0, maxLen);
                    et_text.setText(newStr);
                    aa = et_text.getText();
                    //新字符串的长度
                    int newLen = aa.length();
                    //旧光标位置超过字符串长度
                    if (selEndIndex > newLen) {
                        selEndIndex = aa.length();
                    }
                    //设置新光标所在的位置
                    Selection.setSelection(aa, selEndIndex);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 初始化recycleView
     */
    private void initRecycleView() {
        // The add tile is appended while fewer than image_num works are present: 3 stored works
        // give 4 tiles, 5 give none.
        if (ListUtils.isEmpty(list_nine) || list_nine.size() < image_num) {
            NinePicEntity ninePicEntity2 = new NinePicEntity(true, R.drawable.ysj_tj_icon, "");
            list_nine.add(ninePicEntity2);
        }
        ninePicAdapter = new ImageListAdapter(this, list_nine, daibiaoZP_flag);

        // Grid of 3 columns that does not scroll on its own.
        rv_zhenshu_image.setLayoutManager(HanMoUtils.getCantScrollGridManager(this, 3));
        rv_zhenshu_image.setAdapter(ninePicAdapter);
        ninePicAdapter.setonLitemClick(this);
    }

    /**
     * A single handler for every tappable view, bound through the xUtils Event annotation.
     */
    @Event(value = {R.id.ib_left, R.id.tv_enter, R.id.iv_touxiang, R.id.iv_sfz_zm_sy,
            R.id.iv_sfz_fm_sy, R.id.iv_sfz_zm, R.id.iv_sfz_fm, R.id.tv_city, R.id.tv_aihao, R.id.iv_sfz_zm, R.id.iv_sfz_fm, R.id.ll_agree, R.id.ll_zizhi, R.id.ll_shenfen})
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.ib_left:
                onBackPressed();
                break;
            case R.id.tv_enter:
                // Checks run in form order and stop at the first missing item with a message. The
                // avatar and ID images are checked by their uploaded URLs, so a picked image
                // counts only after its upload succeeded, while works count as soon as they are
                // picked because they are uploaded on submission.
                String nameEnter = et_name.getText().toString().trim();
                String cityEnter = tv_city.getText().toString().trim();
                String aihaoEnter = tv_aihao.getText().toString().trim();
                String textEnter = et_text.getText().toString().trim();
                String sfzNum = et_sfz_num.getText().toString().trim();
                if (StringUtils.isEmpty(touxing_url)) {
                    showSnackBar("请上传认证头像");
                    return;
                }
                if (StringUtils.isEmpty(nameEnter)) {
                    showSnackBar("请填写姓名");
                    return;
                }
                if (StringUtils.isEmpty(cityEnter)) {
                    showSnackBar("请选择所在地区");
                    return;
                }
                if (StringUtils.isEmpty(aihaoEnter)) {
                    showSnackBar("请选择认证分类");
                    return;
                }
                if (StringUtils.isEmpty(textEnter)) {
                    showSnackBar("请填写介绍");
                    return;
                }
                if (StringUtils.isEmpty(sfzNum)) {
                    showSnackBar("请填写证件号码");
                    return;
                }
                if (StringUtils.isEmpty(sfz_url_one)) {
                    showSnackBar("请上传身份证正面照片");
                    return;
                }
                if (StringUtils.isEmpty(sfz_url_sec)) {
                    showSnackBar("请上传身份证背面照片");
                    return;
                }
                if (ListUtils.isEmpty(list_image)) {
                    showSnackBar("请上传代表作品");
                    return;
                }
                // An unsigned agreement stops the submission and offers to open the agreement
                // page, whose address is built from the session and the shared signature values.
                if (!cb_sel_xy.isChecked()) {
                    dialog(this, "尚未签署《青石艺苑艺术家服务协议》请点击签署", "取消", "签署协议", v -> {
                        dialogCancel();
                        startActivity(new Intent(this, WebActivity.class)
                                .putExtra("title", "青石艺苑艺术家服务协议")
                                .putExtra("url", "https://m.artist-app.example/togethersign/1/" + BASE_SESSION + "/" + Constant.YISHUJIA_SINE_IMAGEID + "/" + Constant.YISHUJIA_SINE_IMAGEID_URL));
                    });
                    return;
                }

                // Submission itself starts only from the confirmation dialog, through enterData.
                enterDialog();
                break;
            case R.id.tv_aihao:
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0); //强制隐藏键盘
                // The picker stays closed until the categories have loaded.
                if (ListUtils.isEmpty(optionsAiHaoItems)) {
                    return;
                }
                showAiHaoPickerView();
                break;
            case R.id.tv_city:
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0); //强制隐藏键盘
                showPickerView();
                break;
            case R.id.iv_touxiang:
                // FLAG records which slot the coming pick belongs to; takeSuccess and
                // onActivityResult route by it.
                FLAG = touxiang_flag;
                selImage();
                break;
            case R.id.iv_sfz_zm:
            case R.id.iv_sfz_zm_sy:
                // Focus moves onto the image, so any text field loses it before the picker opens.
                iv_sfz_zm.setFocusable(true);
                iv_sfz_zm.setFocusableInTouchMode(true);
                iv_sfz_zm.requestFocus();
                FLAG = sfz_flag;
                selImage();
                break;
            case R.id.iv_sfz_fm:
            case R.id.iv_sfz_fm_sy:
                iv_sfz_fm.setFocusable(true);
                iv_sfz_fm.setFocusableInTouchMode(true);
                iv_sfz_fm.requestFocus();
                FLAG = sfz_fm_flag;
                selImage();
                break;
            case R.id.ll_agree:
                startActivity(new Intent(this, WebActivity.class)
                        .putExtra("title", "青石艺苑艺术家服务协议")
                        .putExtra("url", "https://m.artist-app.example/togethersign/1/" + BASE_SESSION + "/" + Constant.YISHUJIA_SINE_IMAGEID + "/" + Constant.YISHUJIA_SINE_IMAGEID_URL));
                break;
            case R.id.ll_zizhi:
                ll_zizhi.setFocusable(true);
                ll_zizhi.setFocusableInTouchMode(true);
                ll_zizhi.requestFocus();
                // The current qualification images go with the intent; messageEvent replaces them
                // when a bundle flagged zizm arrives.
                startActivity(new Intent(this, ZiZhiZhenMingActivity.class)
                        .putExtra("zizm_images", other_images));
                break;
            case R.id.ll_shenfen:
                // The uploaded ID card URLs are passed along, empty when nothing is uploaded yet.
                startActivity(new Intent(this, ShenFenZhenActivity.class)
                        .putExtra("sfz_url_one", sfz_url_one)
                        .putExtra("sfz_url_sec", sfz_url_sec));
                break;
        }
    }

    /**
     * 选择图片
     */
    private void selImage() {
        // The capture URI is made before the dialog opens. The first listener picks one image from
        // the gallery and the second takes a photo to that URI; both enable compression, so
        // takeSuccess receives compressed paths.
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

    /**
     * Prepares a submission: it collects the local works for upload, then either uploads them,
     * leaving the last upload callback to call applyAritists, or submits at once when none are
     * local.
     */
    private void enterData() {
        int all_num = 0;
        int stored_num = 0;
        list_nine_final.clear();
        if (!ListUtils.isEmpty(list_nine)) {
            for (int i = 0; i < list_nine.size(); i++) {
                // Tiles with http URLs are already stored and are only counted; other non-plus
                // tiles are local paths to upload. For example 2 stored and 2 local works give
                // stored_num 2 and a list_nine_final of 2.
                if (!list_nine.get(i).isPlus()) {
                    if (!list_nine.get(i).getUrl().contains("http")) {
                        list_nine_final.add(list_nine.get(i).getUrl());
                    } else {
                        stored_num++;
                    }
                }
            }
            all_num = list_nine_final.size();
        }
        // Ids left from an earlier upload of the local works are dropped, as those works are
        // uploaded again below.
        while (xgzs_images.size() > stored_num) {
            xgzs_images.remove(xgzs_images.size() - 1);
        }
        // The id count before the upload is recorded so the callback knows when all new ids are
        // in; in the example yuanshi_images_num is 2 and the submission fires when xgzs_images
        // reaches 4.
        if (all_num != 0) {
            yuanshi_images_num = xgzs_images.size();
            upImages(list_nine_final, daibiaoZP_flag);
        } else {
            applyAritists();
        }
    }

    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        // Created once and wrapped by TakePhotoInvocationHandler so that its calls pass through
        // invoke for a permission check; results arrive at takeSuccess, takeFail or takeCancel.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * 获取权限
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // WAIT means permission is being requested; the call is kept so onRequestPermissionsResult
        // can hand it back to the permission manager.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * 图片选择成功
     */
    @Override
    public void takeSuccess(TResult result) {
        // Any new image marks the form as changed for onBackPressed.
        Constant.INFO_UPDATE = true;
        // For works, the add tile is removed, the picks are appended as local tiles and paths, and
        // the add tile returns while still under image_num; for example 2 works plus 2 picks give
        // 4 works and the add tile.
        if (FLAG == daibiaoZP_flag) {
            for (int i = 0; i < list_nine.size(); i++) {
                if (list_nine.get(i).isPlus()) {
                    list_nine.remove(i);
                }
            }
            ArrayList<TImage> images = result.getImages();
            LogUtil.i("takeSuccess   " + images.size());
            for (int i = 0; i < images.size(); i++) {
                NinePicEntity ninePicEntity = new NinePicEntity(false, -1, images.get(i).getCompressPath());
                list_image.add(images.get(i).getCompressPath());
                list_nine.add(ninePicEntity);
            }

            if (list_nine.size() < image_num) {
                NinePicEntity ninePicEntity2 = new NinePicEntity(true, R.drawable.ysj_tj_icon, "");
                list_nine.add(ninePicEntity2);
            }
            ninePicAdapter.notifyDataSetChanged();
            rv_zhenshu_image.setFocusable(true);
            rv_zhenshu_image.setFocusableInTouchMode(true);
            rv_zhenshu_image.requestFocus();
        } else if (FLAG == touxiang_flag) {
            TImage tImage = result.getImage();
            String image_path = tImage.getCompressPath();
            // Only a jpg, jpeg or png extension after the last dot, in any case, is accepted. Any
            // other type stops before cropping.
            String substring = image_path.substring(image_path.lastIndexOf("."));
            String replace = substring.replace(".", "");
            if (!replace.equalsIgnoreCase("jpg") && !replace.equalsIgnoreCase("jpeg") && !replace.equalsIgnoreCase("png")) {
                showSnackBar("请上传图片的格式为JPG或PNG");
                return;
            }
            // The picked image goes to a square crop with an oval frame; the crop result returns
            // to onActivityResult while FLAG still names the avatar.
            Uri destination = HanMoUtils.getImageUri(image_path);
            CropImage.activity(destination)
                    .setAspectRatio(10, 10)
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setActivityTitle("图片裁剪")
                    .setCropShape(CropImageView.CropShape.OVAL)
                    .setCropMenuCropButtonTitle("确定")
                    .start(this);
        } else if (FLAG == sfz_flag || FLAG == sfz_fm_flag) {
            TImage tImage = result.getImage();
            String image_path = tImage.getCompressPath();
            String substring = image_path.substring(image_path.lastIndexOf("."));
            String replace = substring.replace(".", "");
            if (!replace.equalsIgnoreCase("jpg") && !replace.equalsIgnoreCase("jpeg") && !replace.equalsIgnoreCase("png")) {
                showSnackBar("请上传图片的格式为JPG或PNG");
                return;
            }
            Uri destination = HanMoUtils.getImageUri(image_path);
            // ID card crops use the 162:113 ratio, the same shape as the 162 by 113 dp views that
            // show them.
            CropImage.activity(destination)
                    .setAspectRatio(162, 113)
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setActivityTitle("图片裁剪")
                    .setCropShape(CropImageView.CropShape.RECTANGLE)
                    .setCropMenuCropButtonTitle("确定")
                    .start(this);
        }
    }

    /**
     * 上传图片
     */
    private void upImages(List<String> list_images_final, int flage) {
        // Requests upload credentials for the given paths, then uploads them. Because flage is
        // captured at call time, the callbacks route correctly even if FLAG changes meanwhile. A
        // non-200 reply or an error closes the progress dialog; on success it stays open for
        // upLoadImages.
        if (ListUtils.isEmpty(list_images_final)) {
            return;
        }
        progress(this, "请稍后");
        TrainingApi.getInstAnce().getOssNewInfo(BASE_SESSION, "8", list_images_final, new RequestCallBack<OSSBean>() {
            @Override
            public void onSuccess(OSSBean result) {
                super.onSuccess(result);
                if (result.getStatusCode().equals("200")) {
                    upLoadImages(result, list_images_final, flage);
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
     * 上传图片
     */
    private void upLoadImages(OSSBean ossBean, List<String> list_images_final, int flage) {
        // Each success carries one stored image's id and URL. For works the id is appended, and
        // once the ids added since enterData equal the size of list_nine_final, applyAritists
        // submits while the progress dialog stays open until its reply. Avatar and ID card uploads
        // close the dialog and store the id and URL that the submit checks then see.
        TrainingApi.getInstAnce().upOssFile(list_images_final, ossBean, new RequestCallBack<UpOSSBean>() {
            @Override
            public void onSuccess(UpOSSBean result) {
                super.onSuccess(result);
                UpOSSBean.DataEntity dataEntity = result.getData();
                if (dataEntity != null) {
                    if (flage == daibiaoZP_flag) {
                        xgzs_images.add(Integer.parseInt(dataEntity.getId()));
                        if ((xgzs_images.size() - yuanshi_images_num) == list_nine_final.size()) {
                            applyAritists();
                        }
                    } else if (flage == touxiang_flag) {
                        progressCancel();
                        touxing_url = dataEntity.getUrl();
                        tx_id = dataEntity.getId();
                    } else if (flage == sfz_flag) {
                        progressCancel();
                        sfz_id_one = dataEntity.getId();
                        sfz_url_one = dataEntity.getUrl();
                    } else if (flage == sfz_fm_flag) {
                        progressCancel();
                        sfz_id_sec = dataEntity.getId();
                        sfz_url_sec = dataEntity.getUrl();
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
     * 提交艺术家申请
     * 修改艺术家信息
     */
    private void applyAritists() {
        // Builds the request from the form fields and ids; ID card ids are added front first, then
        // back, each only if uploaded, and the avatar only when its id is set.
        List<Integer> sfz_images = new ArrayList<>();
        ArrayList<Integer> zizhi_images = new ArrayList<>();
        if (!StringUtils.isEmpty(sfz_id_one)) {
            sfz_images.add(Integer.parseInt(sfz_id_one));
        }
        if (!StringUtils.isEmpty(sfz_id_sec)) {
            sfz_images.add(Integer.parseInt(sfz_id_sec));
        }
        ApplyArtistsBean applyArtistsBean = new ApplyArtistsBean();
        if (!StringUtils.isEmpty(tx_id)) {
            applyArtistsBean.setAvatar(Integer.parseInt(tx_id));
        }
        applyArtistsBean.setName(et_name.getText().toString());
        applyArtistsBean.setIdCard(et_sfz_num.getText().toString());
        applyArtistsBean.setOtherList(other_id_images);
        applyArtistsBean.setAreaId(area_id);
        applyArtistsBean.setCategoryId(ren_zheng_id);
        applyArtistsBean.setIdCardList(sfz_images);
        applyArtistsBean.setSeniorityList(zizhi_images);
        applyArtistsBean.setWorksList(xgzs_images);
        applyArtistsBean.setDescription(et_text.getText().toString());

        // The signature comes from the shared Constant, so a value set on the agreement screen is
        // sent too.
        applyArtistsBean.setSignature(Constant.YISHUJIA_SINE_IMAGEID);
        // Endpoint choice, in order: a draft save, else an update when a stored record was loaded
        // without a draft, else an organisation application, else an application to join via the
        // userId extra, else a plain application. Each reply closes the progress dialog, shows the
        // server message and leaves the screen on status 200.
        if (saveCaogao) {
            TrainingApi.getInstAnce().caogaoArtists(BASE_SESSION, applyArtistsBean, new RequestCallBack<DataBean>(this) {
                @Override
                public void onSuccess(DataBean result) {
                    super.onSuccess(result);
                    progressCancel();
                    showSnackBar(result.getMessage());
                    if (result.getStatusCode().equals("200")) {
                        gobackOver();
                    }
                }
            });
        } else {
            if (!StringUtils.isEmpty(update_name) && hasDraft != 1) {
                TrainingApi.getInstAnce().updateArtists(BASE_SESSION, applyArtistsBean, new RequestCallBack<DataBean>(this) {
                    @Override
                    public void onSuccess(DataBean result) {
                        super.onSuccess(result);
                        progressCancel();
                        showSnackBar(result.getMessage());
                        if (result.getStatusCode().equals("200")) {
                            gobackOver();
                        }
                    }
                });
            } else {
                if (isJG) {
                    applyArtistsBean.setUserId(getIntent().getStringExtra("JGUserID"));
                    TrainingApi.getInstAnce().applyJGArtists(BASE_SESSION, BASE_ORGANID, applyArtistsBean, new RequestCallBack<DataBean>(this) {
                        @Override
                        public void onSuccess(DataBean result) {
                            super.onSuccess(result);
                            progressCancel();
                            showSnackBar(result.getMessage());
                            if (result.getStatusCode().equals("200")) {
                                gobackOver();
                            }
                        }
                    });
                } else {
                    if (getIntent().hasExtra("userId")) {
                        String user_id = getIntent().getStringExtra("userId");
                        TrainingApi.getInstAnce().applyJoinJGArtists(BASE_SESSION, user_id, applyArtistsBean, new RequestCallBack<DataBean>(this) {
                            @Override
                            public void onSuccess(DataBean result) {
                                super.onSuccess(result);
                                progressCancel();
                                showSnackBar(result.getMessage());
                                if (result.getStatusCode().equals("200")) {
                                    gobackOver();
                                }
                            }
                        });
                    } else {
                        TrainingApi.getInstAnce().applyArtists(BASE_SESSION, applyArtistsBean, new RequestCallBack<DataBean>(this) {
                            @Override
                            public void onSuccess(DataBean result) {
                                super.onSuccess(result);
                                progressCancel();
                                showSnackBar(result.getMessage());
                                if (result.getStatusCode().equals("200")) {
                                    gobackOver();
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Closes three earlier screens of the flow together with this one and clears the shared change
     * flag.
     */
    private void gobackOver() {
        AppManagerUtil.getAppManager().finishActivity(YQHPermissionActivity.class);
        AppManagerUtil.getAppManager().finishActivity(JGJoinSelActivity.class);
        AppManagerUtil.getAppManager().finishActivity(YunQiaoHaoSelActivity.class);
        Constant.INFO_UPDATE = false;
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Crop results are handled here; anything else goes to TakePhoto so gallery and camera
        // results reach takeSuccess.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            if (data == null) {
                return;
            }
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (result == null) {
                return;
            }
            List<String> pathImage = new ArrayList<>();
            // The cropped file is shown at once and uploaded for the slot in FLAG; its URL and id
            // arrive later in upLoadImages. A cancelled crop changes nothing.
            if (resultCode == RESULT_OK) {
                if (FLAG == touxiang_flag) {
                    image_path = result.getUri().getPath();
                    pathImage.add(image_path);
                    GlideUtils.bigUserHead(this, image_path, iv_touxiang);
                } else if (FLAG == sfz_flag) {
                    iv_sfz_zm_path = result.getUri().getPath();
                    iv_sfz_zm.setImageURI(result.getUri());
                    iv_sfz_zm_sy.setVisibility(View.VISIBLE);
                    pathImage.add(iv_sfz_zm_path);
                } else if (FLAG == sfz_fm_flag) {
                    iv_sfz_fm_path = result.getUri().getPath();
                    iv_sfz_fm.setImageURI(result.getUri());
                    iv_sfz_fm_sy.setVisibility(View.VISIBLE);
                    pathImage.add(iv_sfz_fm_path);
                }
                upImages(pathImage, FLAG);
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
        // The result is passed with the kept invokeParam so TakePhoto can continue the call that
        // waited for permission.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    @Override
    public void onItemClick(int position, int falg) {
        // On the add tile it offers gallery or camera while fewer than image_num works exist; on a
        // work tile it opens the preview at the same position of list_image.
        FLAG = falg;
        if (FLAG == daibiaoZP_flag) {
            if (list_nine.get(position).isPlus()) {
                // list_nine includes the add tile, so a size below image_num + 1 means under 5
                // works; the gallery limit fills the rest, for example 3 tiles (2 works) allow 3
                // more.
                if (list_nine.size() < image_num + 1) {
                    photoDialogDialog(this, v -> {
                        TakePhoto takePhoto = getTakePhoto();
                        takePhoto.onEnableCompress(HanMoUtils.getCompressConfig(), true);
                        takePhoto.onPickMultiple(image_num + 1 - list_nine.size());
                        photoDialogCancel();
                    }, v -> {
                        // Capture is refused once the grid already holds more than image_num
                        // tiles.
                        if (list_nine.size() > image_num) {
                            return;
                        }
                        Uri imageUri = HanMoUtils.setImageUri(this);
                        TakePhoto takePhoto = getTakePhoto();
                        takePhoto.onEnableCompress(HanMoUtils.getCompressConfig(), true);
                        takePhoto.onPickFromCapture(imageUri);
                        photoDialogCancel();
                    });
                }
            } else {
                startActivity(new Intent(this, PreviewActivity.class).putStringArrayListExtra("list_image", list_image).putExtra("position", position));
            }
        } else if (FLAG == touxiang_flag) {

        }
    }

    @Override
    public void onItemDel(int position, int falg) {
        // A deletion marks the form as changed, so leaving the screen asks for confirmation.
        Constant.INFO_UPDATE = true;
        FLAG = falg;
        if (FLAG == daibiaoZP_flag) {
            // Stored works come first, so their ids in xgzs_images share indices with list_image
            // and list_nine, and the add tile is last.
            if (position < xgzs_images.size() && list_nine.get(position).getUrl().contains("http")) {
                xgzs_images.remove(position);
            }
            list_image.remove(position);
            list_nine.remove(position);
            // The add tile is re-added when absent; for example deleting one of 5 works leaves 4
            // and brings the tile back.
            boolean has_add = false;
            for (int i = 0; i < list_nine.size(); i++) {
                if (list_nine.get(i).isPlus()) {
                    has_add = true;
                }
            }
            if (!has_add) {
                NinePicEntity ninePicEntity2 = new NinePicEntity(true, R.drawable.ysj_tj_icon, "");
                list_nine.add(ninePicEntity2);
            }
            ninePicAdapter.notifyDataSetChanged();
        } else if (FLAG == touxiang_flag) {

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(Bundle bundle) {
        // Only bundles flagged zizm are handled; they replace the qualification images and refresh
        // the ids and the count.
        if (bundle.getString("flag").equals("zizm")) {
            //资质证明
            other_images = bundle.getParcelableArrayList("zizm_images");
            setOtherImage();
        }
    }

    /**
     * 地址选择器
     */
    private void showPickerView() {// 弹出选择器
        // Picks a province, a city and an optional district; the label joins their names with
        // spaces and area_id takes the most specific id chosen. options3 of -1 means the city has
        // no districts.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + " " + options2Items.get(options1).get(options2).getName();
                if (options3 == -1) {
                    //选中的市级别没有区时直接显示市
                    tv_city.setText(tx);
                    area_id = options2Items.get(options1).get(options2).getId();
                } else {
                    tv_city.setText(tx + " " + options3Items.get(options1).get(options2).get(options3).getName());
                    area_id = options3Items.get(options1).get(options2).get(options3).getId();
                }
            }
        })
                .setContentTextSize(14)
                .setDividerColor(0x00000000)
                .setSelectOptions(0, 0, 0)
                .setBgColor(0xFFFFFFFF)
                .setTitleBgColor(0xFFFFFFFF)
                .setTitleColor(0xFFCCCCCC)
                .setCancelColor(Color.parseColor("#333333"))
                .setCancelText("取消")
                .setSubCalSize(14)
                .setSubmitColor(Color.parseColor("#333333"))
                .setTextColorCenter(Color.parseColor("#333333"))
                .setTextColorOut(Color.parseColor("#333333"))
                .isCenterLabel(false)
                .setBackgroundId(0x00000000)//设置外部遮罩颜色
                .build();

        // The three lists are parallel by index as built by redJsonData, so a province index
        // selects its cities and a city index its districts.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Parses province.json into provinces and builds the per-province city lists and per-city
     * district lists that the three-level picker needs.
     */
    private void redJsonData() {
        String JsonData = getJson("province.json", this);//获取assets目录下的json文件数据
        //用Gson 转成实体
        ArrayList<ProvinceBean> provinceBeen = new Gson().fromJson(JsonData, new TypeToken<List<ProvinceBean>>() {
        }.getType());
        options1Items = provinceBeen;
        // Each province adds exactly one entry to options2Items and one to options3Items, keeping
        // indices aligned with options1Items.
        for (int i = 0; i < provinceBeen.size(); i++) {//遍历省份
            ArrayList<ProvinceBean.City> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<ProvinceBean.Area>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            for (int c = 0; c < provinceBeen.get(i).getChildList().size(); c++) {//遍历该省份的所有城市
                String CityName = provinceBeen.get(i).getChildList().get(c).getName();
                CityList.add(provinceBeen.get(i).getChildList().get(c));//添加城市
                ArrayList<ProvinceBean.Area> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                for (int d = 0; d < provinceBeen.get(i).getChildList().get(c).getChildList().size(); d++) {//该城市对应地区所有数据
                    ProvinceBean.Area AreaName = provinceBeen.get(i).getChildList().get(c).getChildList().get(d);
                    String s = AreaName.getName();
                    int id = AreaName.getId();
                    City_AreaList.add(provinceBeen.get(i).getChildList().get(c).getChildList().get(d));
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            options2Items.add(CityList);
            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
    }

    /**
     * 解析省份JSON数据
     */
    public static String getJson(String fileName, Context context) {
        // Reads an asset as text, joining lines with no separator; on an IOException it logs and
        // returns whatever was read, possibly an empty string.
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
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
     * 艺术家认证类别
     */
    private void showAiHaoPickerView() {// 弹出选择器
        // A single-column picker; the chosen entry's name fills the field and its code becomes
        // ren_zheng_id.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = optionsAiHaoItems.get(options1).getPickerViewText();
                ren_zheng_id = optionsAiHaoItems.get(options1).getCode();
                tv_aihao.setText(tx);
            }
        })
                .setTitleText("")
                .setContentTextSize(14)
                .setDividerColor(0x00000000)
                .setSelectOptions(0)
                .setBgColor(0xFFFFFFFF)
                .setTitleBgColor(0xFFFFFFFF)
                .setTitleColor(0xFFCCCCCC)
                .setCancelColor(Color.parseColor("#333333"))
                .setCancelText("取消")
                .setSubCalSize(14)
                .setSubmitColor(Color.parseColor("#333333"))
                .setTextColorCenter(Color.parseColor("#333333"))
                .setTextColorOut(Color.parseColor("#333333"))
                .isCenterLabel(false)
                .setBackgroundId(0x00000000)//设置外部遮罩颜色
                .build();

        pvOptions.setPicker(optionsAiHaoItems);
        pvOptions.show();
    }

    private void saveCaoGao() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Shared values are reset so that the next opening of this screen starts with no change
        // flag and no signature.
        Constant.INFO_UPDATE = false;
        Constant.YISHUJIA_SINE_IMAGEID = 0;
        Constant.YISHUJIA_SINE_IMAGEID_URL = "0";
        EventBus.getDefault().unregister(this);
    }

    /**
     * 判断用户数据是否更新
     */
    @Override
    public void onBackPressed() {
        // Any trimmed field that differs from its loaded baseline, or an earlier image change,
        // raises the change flag; for a first application the baselines are empty, so any typed
        // text counts. With a change the exit dialog shows, otherwise the screen closes together
        // with one earlier screen.
        KeyBoardUtils.hide(this, et_name);
        String name = et_name.getText().toString().trim();
        String address = tv_city.getText().toString().trim();
        String aihao = tv_aihao.getText().toString().trim();
        String text = et_text.getText().toString().trim();
        if (!name.equals(update_name)) {
            Constant.INFO_UPDATE = true;
        }
        if (!address.equals(update_address)) {
            Constant.INFO_UPDATE = true;
        }
        if (!aihao.equals(update_aihao)) {
            Constant.INFO_UPDATE = true;
        }
        if (!text.equals(update_jieshao)) {
            Constant.INFO_UPDATE = true;
        }

        if (Constant.INFO_UPDATE) {
            cancleOrderDialog();
        } else {
            AppManagerUtil.getAppManager().finishActivity(YQHPermissionActivity.class);
            finish();
        }
    }

    /**
     * 退出提示弹窗
     */
    private void cancleOrderDialog() {
        // For a draft-capable first application the negative button saves a draft by setting
        // saveCaogao and running enterData, and the positive one leaves without saving. Otherwise
        // the positive button only closes the dialog and the negative one leaves.
        View v2 = View.inflate(this, R.layout.dialog_custom_new, null);
        Dialog dialog = DialogUtil.getInstance().setDialogStyle(v2, this);
        dialog.show();
        TextView btn_ok = v2.findViewById(R.id.btn_dialog_positive);
        TextView tv_title = v2.findViewById(R.id.tv_dialog_message);
        TextView btn_cancle = v2.findViewById(R.id.btn_dialog_negative);
        String sureContent;
        if (canCaogao) {
            sureContent = "是否保存本次编辑的内容？";
            btn_cancle.setText("保存");
            btn_ok.setText("不保存");
        } else {
            sureContent = "您确定要返回吗？返回后编辑的内容将不保存？";
        }
        tv_title.setText(sureContent);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canCaogao) {
                    dialog.cancel();
                    AppManagerUtil.getAppManager().finishActivity(YQHPermissionActivity.class);
                    finish();
                } else {
                    dialog.cancel();
                }
            }
        });

        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canCaogao) {
                    saveCaogao = true;
                    dialog.cancel();
                    enterData();
                } else {
                    dialog.cancel();
                    finish();
                }
            }
        });
    }

    /**
     * 提交信息时信息提示填写
     */
    private void enterDialog() {
        // The negative button starts the submission through enterData; the positive one only
        // closes the dialog.
        View v2 = View.inflate(this, R.layout.dialog_custom_new, null);
        Dialog dialog = DialogUtil.getInstance().setDialogStyle(v2, this);
        dialog.show();
        TextView btn_ok = v2.findViewById(R.id.btn_dialog_positive);
        TextView tv_title = v2.findViewById(R.id.tv_dialog_message);
        String sureContent = "您确定提交审核吗？";
        tv_title.setText(sureContent);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        TextView btn_cancle = v2.findViewById(R.id.btn_dialog_negative);
        btn_cancle.setOnClickListener(new View.OnClickListener() {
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

    @Override
    protected void onResume() {
        super.onResume();
        // The checkbox follows the shared signature id on each return to the screen, so a value
        // set while another screen was in front marks the agreement as signed; it is never
        // unchecked here.
        if (Constant.YISHUJIA_SINE_IMAGEID != 0) {
            cb_sel_xy.setChecked(true);
        }
    }
}
