/*
 * Creates a new exhibition or edits an existing one, depending on whether the launching intent
 * carries an "update" extra. In create mode the form is filled from JSON kept in preferences under
 * "TYPE" plus the type, when that JSON is present. In edit mode the exhibition is loaded from the
 * server before the paper and frame lists are fetched. Sub-screens send their results back as
 * EventBus Bundles told apart by "flag", and these replace the lists and offline fields held here.
 * Submitting or saving a draft copies everything into applyExhibitionBean, uploads local images to
 * OSS in one batch, writes the returned ids and URLs back into the cover and works, and then calls
 * the create or update endpoint. The static Constant.INFO_UPDATE marks unsaved edits for the
 * back-press check, and onDestroy clears it.
 */
package com.ralrenia.app.ui.activity;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.adapter.HorizontalRecyAdapter;
import com.ralrenia.app.adapter.ZhiKuanglRecyAdapter;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.AndroidBug5497Workaround;
import com.ralrenia.app.utils.AppManagerUtil;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.utils.LogUtil;
import com.ralrenia.app.utils.PaiBanTextUtil;
import com.ralrenia.app.utils.PreferencesUtils;
import com.ralrenia.app.utils.StringUtils;
import com.hyphenate.easeui.utils.SPUtil;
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
import com.telvalio.base.been.ApplyExhibitionBean;
import com.telvalio.base.been.CanZhanUserBean;
import com.telvalio.base.been.DataBean;
import com.telvalio.base.been.ExhibitionInfo;
import com.telvalio.base.been.ModuleItem;
import com.telvalio.base.been.MusicBean;
import com.telvalio.base.been.OSSBean;
import com.telvalio.base.been.UpOSSBean;
import com.telvalio.base.been.YiPingBean;
import com.telvalio.base.been.ZhanLanZuoPingBean;
import com.telvalio.base.been.ZhiKuangBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * description:添加展览
 */
@ContentView(R.layout.activity_add_my_zhanlan)
public class AddMyZhanLanActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener, ZhiKuanglRecyAdapter.OnItemClickListener, HorizontalRecyAdapter.OnItemClickListener, BaseActivity.MusicListeren {
    @ViewInject(R.id.et_name)
    private EditText et_name;
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.iv_base_help)
    private ImageView iv_base_help;
    @ViewInject(R.id.recycler_view_kazhi)
    private RecyclerView recycler_view_kazhi;
    @ViewInject(R.id.recycler_view_huakuang)
    private RecyclerView recycler_view_huakuang;
    @ViewInject(R.id.recycler_view_music)
    private RecyclerView recycler_view_music;

    @ViewInject(R.id.iv_fenmian)
    private ImageView iv_fenmian;
    @ViewInject(R.id.et_zhuban_danwei)
    private EditText et_zhuban_danwei;
    @ViewInject(R.id.et_xieban_danwei)
    private EditText et_xieban_danwei;
    @ViewInject(R.id.et_chengban_danwei)
    private EditText et_chengban_danwei;
    @ViewInject(R.id.et_zhichi_danwei)
    private EditText et_zhichi_danwei;
    @ViewInject(R.id.tv_zhuban_size)
    private TextView tv_zhuban_size;
    @ViewInject(R.id.tv_xieban_size)
    private TextView tv_xieban_size;
    @ViewInject(R.id.tv_zhichi_size)
    private TextView tv_zhichi_size;
    @ViewInject(R.id.tv_chengban_size)
    private TextView tv_chengban_size;
    @ViewInject(R.id.tv_qianyan_size)
    private TextView tv_qianyan_size;
    @ViewInject(R.id.et_qianyan)
    private EditText et_qianyan;
    @ViewInject(R.id.iv_zhiding)
    private ImageView iv_zhiding;
    @ViewInject(R.id.ll_addxianxia)
    private LinearLayout ll_addxianxia;
    @ViewInject(R.id.view_xian)
    private View view_xian;
    @ViewInject(R.id.tv_yp_num)
    private TextView tv_yp_num;
    @ViewInject(R.id.tv_zp_num)
    private TextView tv_zp_num;
    @ViewInject(R.id.tv_user_num)
    private TextView tv_user_num;
    @ViewInject(R.id.cb_agree)
    private CheckBox cb_agree;
    @ViewInject(R.id.iv_canzhan_del)
    private ImageView iv_canzhan_del;
    @ViewInject(R.id.iv_canzhan_fail)
    private ImageView iv_canzhan_fail;

    /**
     * Cover image. It holds a local path after cropping, or the server URL in edit mode. Only a
     * path without "https:" is uploaded when submitting.
     */
    private String image_path = "";
    /**
     * Created lazily by getTakePhoto, so every caller shares one permission-wrapped instance.
     */
    private TakePhoto takePhoto;
    /**
     * Filled by invoke when the permission check answers WAIT.
     */
    private InvokeParam invokeParam;
    /**
     * These three lists are replaced whole by setDataInfo and by EventBus results, never merged.
     */
    private ArrayList<YiPingBean> ypList = new ArrayList<>();
    private ArrayList<ZhanLanZuoPingBean> list_comment = new ArrayList<>();
    private ArrayList<CanZhanUserBean> list_users = new ArrayList<>();
    /**
     * Request body for create and update. It is replaced by the server's data in edit mode, or by
     * the Gson-parsed JSON from preferences.
     */
    private ApplyExhibitionBean applyExhibitionBean = new ApplyExhibitionBean();
    /**
     * Upload slot for each entry in the upload list, in the same order. Slot 0 is the cover and
     * slot i+1 is list_comment index i. With a local cover and local works at indexes 0 and 2, the
     * upload list is [cover, w0, w2] and this list is [0, 1, 3].
     */
    private List<Integer> updateImageMap = new ArrayList<>();
    /**
     * Read from the intent. It is passed to every exhibition endpoint and changes the participant
     * check in enterData.
     */
    private boolean isJG = false;
    /**
     * TYPE is the type that gets submitted. The offline toggle sets it to 2 when on and 1 when
     * off. PER_TYPE is the loaded type and only drives the toggle's first appearance.
     */
    private int TYPE = 1, PER_TYPE = 1;
    //总上传进度
    int selIndex = 0;
    /**
     * The participant and work limits default to 10 and 30. They are overwritten only when an
     * exhibition is loaded in edit mode.
     */
    private int areaId = 0, userLimit = 10, workLimit = 30;
    /**
     * Set just before enterData: 4 for the draft button, 2 for submit for review.
     */
    private int verifyStatus = 2;
    /**
     * save_key is the preferences key for stored form data, for example "TYPE2" for type 2. The
     * ids hold the chosen paper and frame codes.
     */
    private String save_key = "", kuang_id = "", zhi_id = "";
    private boolean isUpdate = false, isPerSave = false;
    /**
     * Offline-exhibition fields. They are filled from the loaded bean or from the "xx" event, sent
     * to XianXiaZhanLanInfoActivity, and written into the bean on submit.
     */
    private String didian = "", city = "", start_time = "", end_time = "", failMessage = "", openingAt = "", place = "";

    /**
     * Order matters here: views are injected before any field use, and the EventBus registration
     * is matched by the unregister in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @ViewInject field. Any view access before this line would hit null.
        x.view().inject(this);
        //软键盘冲突
        AndroidBug5497Workaround.assistActivity(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        EventBus.getDefault().register(this);
        getMusicMy();
        setMusicListeren(this);
        tv_center_title.setText("创建展览");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        isJG = getIntent().getBooleanExtra("isJG", false);

        iv_base_help.setVisibility(View.VISIBLE);
        // The help dialog opens automatically until its button stores false under "isShowZLSM".
        // After that it opens only from the help icon.
        if (PreferencesUtils.getBoolean(this, "isShowZLSM", true)) {
            showZLSM();
        }
        // Only the presence of "update" matters; its value is ignored.
        if (getIntent().hasExtra("update"))
            isUpdate = true;
        if (isUpdate) {
            tv_center_title.setText("展览管理");
            iv_canzhan_del.setVisibility(View.VISIBLE);
            getExhibitionInfo();
        } else {
            // In create mode the type comes from the intent, default 1, and picks which stored
            // form data to restore.
            TYPE = getIntent().getIntExtra("type", 1);
            save_key = "TYPE" + TYPE;
            String data = PreferencesUtils.getString(this, save_key);
            // When stored data exists, setDataInfo fills the form and then attaches the listeners
            // itself. Restored text is set before any watcher exists, so it does not raise
            // INFO_UPDATE.
            if (!StringUtils.isEmpty(data)) {
                isPerSave = true;
                applyExhibitionBean = new Gson().fromJson(data, ApplyExhibitionBean.class);
                setDataInfo();
            } else {
                //添加监听
                addTextChange();
            }
            // In create mode the style lists load at once. In edit mode they load only after
            // getExhibitionInfo succeeds, so zhi_id and kuang_id are known for preselection.
            initHuaKuang();
            initKaZhi();
        }
        // PaiBanTextUtil's input rule is applied with 30 for the name and 200 for each organizer
        // field.
        PaiBanTextUtil.setEditTextInputN(et_name, 30);

        PaiBanTextUtil.setEditTextInputN(et_zhuban_danwei, 200);
        PaiBanTextUtil.setEditTextInputN(et_xieban_danwei, 200);
        PaiBanTextUtil.setEditTextInputN(et_chengban_danwei, 200);
        PaiBanTextUtil.setEditTextInputN(et_zhichi_danwei, 200);
    }

    /**
     * The dialog's button callback is the only place that stores false under "isShowZLSM", and it
     * also closes the dialog.
     */
    private void showZLSM() {
        webOneDialog(AddMyZhanLanActivity.this, "https://m.artgallery.example/zlTips", view -> {
            PreferencesUtils.putBoolean(AddMyZhanLanActivity.this, "isShowZLSM", false);
            dialogCancel();
        });
    }

    /**
     * Fetches paper styles into a horizontal list. It highlights the item whose code equals zhi_id
     * when editing or when an id is already known; otherwise it defaults zhi_id to the first code.
     * A tap later reports back through onZhiItemClick.
     */
    private void initKaZhi() {
        TrainingApi.getInstAnce().getZhanLanZhi(BASE_SESSION, new RequestCallBack<ZhiKuangBean>() {
            @Override
            public void onSuccess(ZhiKuangBean result) {
                super.onSuccess(result);
                if (result.getData() != null) {
                    List<ZhiKuangBean.DataList> dataList = result.getData().getDataList();
                    LinearLayoutManager manager = new LinearLayoutManager(AddMyZhanLanActivity.this);
                    manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    recycler_view_kazhi.setLayoutManager(manager);
                    ZhiKuanglRecyAdapter adapter = new ZhiKuanglRecyAdapter(AddMyZhanLanActivity.this, recycler_view_kazhi, dataList, "zhi");
                    recycler_view_kazhi.setAdapter(adapter);
                    adapter.setOnItemClickListener(AddMyZhanLanActivity.this);
                    // If no code matches, nothing is highlighted and zhi_id keeps its loaded
                    // value.
                    if (isUpdate || !StringUtils.isEmpty(zhi_id)) {
                        for (int i = 0; i < dataList.size(); i++) {
                            if (dataList.get(i).getCode().equals(zhi_id)) {
                                adapter.setSeletePosition(i);
                                break;
                            }
                        }
                    } else {
                        // Gives a submit without any tap the first listed paper's code.
                        zhi_id = dataList.get(0).getCode();
                    }

                }
            }

            // A failed request leaves the list empty and zhi_id unchanged.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

    /**
     * Same flow as initKaZhi, but for frame styles and kuang_id, with taps reported through
     * onKuangItemClick.
     */
    private void initHuaKuang() {
        TrainingApi.getInstAnce().getZhanLanKuang(BASE_SESSION, new RequestCallBack<ZhiKuangBean>() {
            @Override
            public void onSuccess(ZhiKuangBean result) {
                super.onSuccess(result);
                if (result.getData() != null) {
                    List<ZhiKuangBean.DataList> dataList = result.getData().getDataList();
                    LinearLayoutManager manager = new LinearLayoutManager(AddMyZhanLanActivity.this);
                    manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    recycler_view_huakuang.setLayoutManager(manager);
                    ZhiKuanglRecyAdapter adapter = new ZhiKuanglRecyAdapter(AddMyZhanLanActivity.this, recycler_view_huakuang, dataList, "kuang");
                    recycler_view_huakuang.setAdapter(adapter);
                    adapter.setOnItemClickListener(AddMyZhanLanActivity.this);
                    // The loaded or stored frame code is highlighted when present; otherwise the
                    // first frame becomes the default.
                    if (isUpdate || !StringUtils.isEmpty(kuang_id)) {
                        for (int i = 0; i < dataList.size(); i++) {
                            if (dataList.get(i).getCode().equals(kuang_id)) {
                                adapter.setSeletePosition(i);
                                break;
                            }
                        }
                    } else {
                        kuang_id = dataList.get(0).getCode();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

    /**
     * The adapter's string is stored as-is in zhi_id, which initKaZhi compares against item codes.
     */
    @Override
    public void onZhiItemClick(String position) {
        //纸
        zhi_id = position;
    }

    /**
     * Stored as-is in kuang_id, which initHuaKuang compares against item codes.
     */
    @Override
    public void onKuangItemClick(String position) {
        //框
        kuang_id = position;
    }

    /**
     * The name field only flags a change. Each organizer field and the foreword also keep a live
     * "length/max" counter.
     */
    private void addTextChange() {
        et_name.addTextChangedListener(new MyTextWatcher());

        initEditJieShao(et_zhuban_danwei, tv_zhuban_size, 200);
        initEditJieShao(et_xieban_danwei, tv_xieban_size, 200);
        initEditJieShao(et_zhichi_danwei, tv_zhichi_size, 200);
        initEditJieShao(et_chengban_danwei, tv_chengban_size, 200);
        initEditJieShao(et_qianyan, tv_qianyan_size, 2000);
    }

    /**
     * Shows "len/maxLen" after each change and cuts the text back when it grows past maxLen. A
     * paste that makes 205 characters with maxLen 200 leaves the first 200, shows "200/200", and
     * moves the cursor to its old end, clamped to 200. The setText inside fires this watcher again
     * at length 200, which only refreshes the counter, so the loop stops.
     */
    private void initEditJieShao(EditText et_text, TextView tv_text_size, int maxLen) {
        et_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change marks the form dirty, including setText calls made after the watcher
                // is attached.
                Constant.INFO_UPDATE = true;
                Editable editable = et_text.getText();
                int len = editable.length();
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
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Watcher for the name field. Its only effect is to mark the form dirty for onBackPressed.
     */
    class MyTextWatcher implements TextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Constant.INFO_UPDATE = true;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * dataId defaults to 0 when missing. On success the bean, limits and TYPE come from the
     * server, setDataInfo fills the form, and only then are the style lists fetched.
     */
    private void getExhibitionInfo() {
        int dataId = getIntent().getIntExtra("dataId", 0);
        TrainingApi.getInstAnce().getExhibition(BASE_SESSION, BASE_ORGANID, dataId, isJG, new RequestCallBack<ExhibitionInfo>(AddMyZhanLanActivity.this) {
            @Override
            public void onSuccess(ExhibitionInfo result) {
                super.onSuccess(result);
                if (result.getData() != null) {
                    applyExhibitionBean = result.getData();
                    userLimit = applyExhibitionBean.getUserLimit();
                    workLimit = applyExhibitionBean.getWorkLimit();
                    // Keeps the server's type as the submitted type unless the offline toggle
                    // changes it.
                    TYPE = applyExhibitionBean.getType();
                    setDataInfo();

                    initHuaKuang();
                    initKaZhi();
                }
            }
        });
    }

    /**
     * Copies the bean into the fields and views, for both server data and restored data. Each
     * count badge is hidden for an empty list. The works badge is also hidden when the first
     * work's URL is empty.
     */
    private void setDataInfo() {
        list_comment = applyExhibitionBean.getWorks();
        list_users = applyExhibitionBean.getUsers();
        PER_TYPE = applyExhibitionBean.getType();
        failMessage = applyExhibitionBean.getFailMessage();
        ypList = applyExhibitionBean.getArtCriticismList();
        if (ListUtils.isEmpty(list_comment) || StringUtils.isEmpty(list_comment.get(0).getUrl())) {
            tv_zp_num.setVisibility(View.GONE);
        } else {
            tv_zp_num.setVisibility(View.VISIBLE);
            tv_zp_num.setText(list_comment.size() + "");
        }
        if (ListUtils.isEmpty(list_users)) {
            tv_user_num.setVisibility(View.GONE);
        } else {
            tv_user_num.setVisibility(View.VISIBLE);
            tv_user_num.setText(list_users.size() + "");
        }
        if (ListUtils.isEmpty(ypList)) {
            tv_yp_num.setVisibility(View.GONE);
        } else {
            tv_yp_num.setVisibility(View.VISIBLE);
            tv_yp_num.setText(ypList.size() + "");
        }
        // PER_TYPE 2 shows the offline section and the selected toggle icon; any other value hides
        // them.
        if (PER_TYPE == 2) {
            ll_addxianxia.setVisibility(View.VISIBLE);
            view_xian.setVisibility(View.VISIBLE);
            iv_zhiding.setImageResource(R.drawable.hm_zhiding_sel);
        } else {
            ll_addxianxia.setVisibility(View.GONE);
            view_xian.setVisibility(View.GONE);
            iv_zhiding.setImageResource(R.drawable.hm_zhiding_no);
        }
        zhi_id = applyExhibitionBean.getPaper();
        kuang_id = applyExhibitionBean.getFrame();
        // music_id is read when the music list loads, to highlight an item, and by initMusic to
        // find the cached file.
        music_id = applyExhibitionBean.getMusic();
        areaId = applyExhibitionBean.getAreaId();
        image_path = applyExhibitionBean.getCoverUrl();
        et_name.setText(applyExhibitionBean.getName());
        didian = applyExhibitionBean.getAddress();
        city = applyExhibitionBean.getAreaName();
        start_time = applyExhibitionBean.getBeginAt();
        end_time = applyExhibitionBean.getEndAt();
        place = applyExhibitionBean.getPlace();
        openingAt = applyExhibitionBean.getOpeningAt();
        et_zhuban_danwei.setText(applyExhibitionBean.getOrganizers());
        et_xieban_danwei.setText(applyExhibitionBean.getCoOrganizer());
        et_zhichi_danwei.setText(applyExhibitionBean.getSupporting());
        et_chengban_danwei.setText(applyExhibitionBean.getUndertaker());

        tv_zhuban_size.setText(applyExhibitionBean.getOrganizers().toString().length() + "/200");
        tv_xieban_size.setText(applyExhibitionBean.getCoOrganizer().toString().length() + "/200");
        tv_chengban_size.setText(applyExhibitionBean.getUndertaker().toString().length() + "/200");
        tv_qianyan_size.setText(applyExhibitionBean.getForeword().toString().length() + "/2000");
        et_qianyan.setText(applyExhibitionBean.getForeword());

        // The cover is drawn only when a path or URL exists; otherwise the layout's placeholder
        // stays.
        if (!StringUtils.isEmpty(image_path))
            GlideUtils.fitCenter(this, image_path, iv_fenmian);
        // Watchers are attached last, after every setText above, so filling the form does not
        // count as a user edit.
        addTextChange();
    }

    /**
     * Runs on the main thread for any Bundle posted on the default bus. The "flag" string picks
     * which list or fields the sub-screen's result replaces.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(Bundle bundle) {
        String flag = bundle.getString("flag");
        if (flag.equals("zp")) {
            // A works result is applied only when its sender set isSave; otherwise the current
            // works stay.
            boolean isSave = bundle.getBoolean("isSave");
            if (isSave)
                updateZP(bundle);
        } else if (flag.equals("yp")) {
            ypList = bundle.getParcelableArrayList("ypList");
            if (ListUtils.isEmpty(ypList)) {
                tv_yp_num.setVisibility(View.GONE);
            } else {
                tv_yp_num.setVisibility(View.VISIBLE);
                tv_yp_num.setText(ypList.size() + "");
            }
        } else if (flag.equals("xx")) {
            // didian is always overwritten. The other offline fields change only when the new
            // address is non-empty.
            didian = bundle.getString("didian");
            if (!StringUtils.isEmpty(didian)) {
                city = bundle.getString("city");
                start_time = bundle.getString("start_time");
                end_time = bundle.getString("end_time");
                place = bundle.getString("place");
                openingAt = bundle.getString("openingAt");
                // Defaults to 0 when the bundle has no "areaId".
                areaId = bundle.getInt("areaId", 0);
            }
        } else if (flag.equals("user")) {
            list_users = bundle.getParcelableArrayList("users");
            if (ListUtils.isEmpty(list_users)) {
                tv_user_num.setVisibility(View.GONE);
            } else {
                tv_user_num.setVisibility(View.VISIBLE);
                tv_user_num.setText(list_users.size() + "");
            }
            // The participant screen's bundle also carries "zuoPingList", which then replaces the
            // works list.
            updateZP(bundle);
        }
    }

    /**
     * Replaces the works list with the bundle's "zuoPingList" and shows its size on the badge, or
     * hides the badge when the list is empty.
     */
    private void updateZP(Bundle bundle) {
        list_comment = bundle.getParcelableArrayList("zuoPingList");
        if (ListUtils.isEmpty(list_comment)) {
            tv_zp_num.setVisibility(View.GONE);
        } else {
            tv_zp_num.setVisibility(View.VISIBLE);
            tv_zp_num.setText(list_comment.size() + "");
        }
    }

    /**
     * xUtils routes clicks from every listed id to this method, and the switch picks the action.
     */
    @Event({R.id.ib_left, R.id.tv_game_xuzhi, R.id.tv_caogao, R.id.tv_yzm, R.id.iv_fenmian, R.id.iv_zhiding, R.id.ll_addxianxia, R.id.ll_addyiping, R.id.ll_addzuoping, R.id.ll_addren, R.id.iv_base_help, R.id.iv_canzhan_fail, R.id.iv_canzhan_del})
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.ib_left:
                onBackPressed();
                break;
            case R.id.iv_canzhan_del:
                // The delete request is sent only after the user confirms in the dialog.
                dialogCancle(AddMyZhanLanActivity.this, "您确定删除展览吗？", view1 -> {
                    delExhibition();
                    dialogCancel();

                });
                break;
            case R.id.iv_canzhan_fail:
                oneDialog(AddMyZhanLanActivity.this, "展览审核失败!失败原因为:\n" + failMessage, "我知道了");
                break;
            case R.id.iv_base_help:
                showZLSM();
                break;
            case R.id.iv_fenmian://封面
                openPick();
                break;
            case R.id.iv_zhiding://线下展览开关
                // The section's visibility is the toggle state: showing it sets TYPE 2 and hiding
                // it sets TYPE 1.
                if (ll_addxianxia.getVisibility() == View.GONE) {
                    TYPE = 2;
                    ll_addxianxia.setVisibility(View.VISIBLE);
                    view_xian.setVisibility(View.VISIBLE);
                    iv_zhiding.setImageResource(R.drawable.hm_zhiding_sel);
                } else {
                    TYPE = 1;
                    ll_addxianxia.setVisibility(View.GONE);
                    view_xian.setVisibility(View.GONE);
                    iv_zhiding.setImageResource(R.drawable.hm_zhiding_no);
                }
                break;
            case R.id.ll_addxianxia://线下展览
                // Sub-screens open only when an exhibition is loaded; in edit mode a null bean
                // blocks them.
                if (isUpdate && applyExhibitionBean == null)
                    return;

                // The current offline values are sent in, and the edited values come back through
                // the "xx" event.
                startActivity(new Intent(this, XianXiaZhanLanInfoActivity.class)
                        .putExtra("isUpdate", isUpdate)
                        .putExtra("didian", didian)
                        .putExtra("city", city)
                        .putExtra("start_time", start_time)
                        .putExtra("end_time", end_time)
                        .putExtra("openingAt", openingAt)
                        .putExtra("place", place)
                        .putExtra("areaId", areaId));
                break;
            case R.id.ll_addyiping://艺评
                if (isUpdate && applyExhibitionBean == null)
                    return;
                startActivity(new Intent(this, YiPingActivity.class)
                        .putExtra("isUpdate", isUpdate)
                        .putExtra("ypList", ypList));
                break;
            case R.id.ll_addren:
                if (isUpdate && applyExhibitionBean == null)
                    return;
                // The participant screen gets the limit and both lists, and its result returns
                // through the "user" event.
                startActivity(new Intent(this, CanZhanPerActivity.class)
                        .putExtra("userLimit", userLimit)
                        .putExtra("users", list_users)
                        .putExtra("isJG", isJG)
                        .putExtra("zuoPingList", list_comment));
                break;
            case R.id.ll_addzuoping:
                if (isUpdate && applyExhibitionBean == null)
                    return;
                // Works can be added only once at least one participant exists.
                if (ListUtils.isEmpty(list_users)) {
                    showSnackBar("请先添加参展人员");
                    return;
                }
                // When workLimit is over 50, the works screen is not opened and a dialog is shown
                // instead.
                if (workLimit > 50) {
                    oneDialog(AddMyZhanLanActivity.this, "您的展览作品大于50幅，无法编辑，请联系客服：010-55550100", "我知道了");
                    return;
                }
                startActivity(new Intent(this, AddZhanLanZuoPingActivity.class)
                        .putExtra("zuoPingList", list_comment)
                        .putExtra("isUpdate", isUpdate)
                        .putExtra("users", list_users)
                        .putExtra("workLimit", workLimit));
                break;
            case R.id.tv_game_xuzhi://需知
                startActivity(new Intent(this, WebActivity.class)
                        .putExtra("title", "作品集、展览使用协议")
                        .putExtra("url", "https://m.artgallery.example/exhibitions/online/usenormal"));
                break;
            case R.id.tv_caogao:
                // Saving a draft skips every check except the name, and no confirmation dialog is
                // shown.
                verifyStatus = 4;
                enterData(false);
                break;
            case R.id.tv_yzm:
                // Submitting for review runs the full checks and asks for confirmation before
                // uploading.
                verifyStatus = 2;
                enterData(true);
                break;
        }
    }

    /**
     * Shows the server message in every case. Only status "200" leaves the screen and sets
     * UPDATE_TYPE to 2.
     */
    private void delExhibition() {
        if (applyExhibitionBean == null)
            return;
        TrainingApi.getInstAnce().delExhibition(BASE_SESSION, BASE_ORGANID, isJG, applyExhibitionBean.getId(), new RequestCallBack<DataBean>(AddMyZhanLanActivity.this) {
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
                showSnackBar(result.getMessage());
                if (result.getStatusCode().equals("200")) {
                    goBack(AddMyZhanLanActivity.this, et_name);
                    Constant.UPDATE_TYPE = 2;
                }
            }
        });
    }

    /**
     * With unsaved edits flagged, leaving needs a confirmation; otherwise the screen closes at
     * once.
     */
    @Override
    public void onBackPressed() {
        if (Constant.INFO_UPDATE) {
            dialogCancle(AddMyZhanLanActivity.this, "您确定返回吗？返回后信息将不保存", view1 -> {
                dialogCancel();
                goBack(AddMyZhanLanActivity.this, et_name);
            });
        } else {
            goBack(AddMyZhanLanActivity.this, et_name);
        }
    }

    /**
     * Reads the form, checks it (full checks only when isEnter), builds the upload list and slot
     * list, copies every field into the bean, then uploads. The first failing check shows its
     * message and stops the whole call.
     */
    private void enterData(boolean isEnter) {
        // updateImageMap is rebuilt on every call, so entries from an earlier attempt must not
        // remain.
        if (!ListUtils.isEmpty(updateImageMap))
            updateImageMap.clear();
        String name = et_name.getText().toString();
        String danwei1 = et_zhuban_danwei.getText().toString();
        String danwei2 = et_xieban_danwei.getText().toString();
        String danwei3 = et_chengban_danwei.getText().toString();
        String danwei4 = et_zhichi_danwei.getText().toString();
        String jieshao = et_qianyan.getText().toString();
        ArrayList<String> listImages = new ArrayList<>();

        if (StringUtils.isEmpty(name)) {
            showSnackBar("请填写展览名称");
            return;
        }
        if (isEnter) {
            if (StringUtils.isEmpty(image_path)) {
                showSnackBar("请添加展览封面");
                return;
            }
            if (ListUtils.isEmpty(list_users)) {
                showSnackBar("请添加参展人员");
                return;
            }
            // With isJG, a member with isMember 1 passes even if not an artist or VIP. For
            // example, userType 1, isOrganArtist 0, isVip 0, isMember 1 passes here but fails the
            // non-isJG check.
            if (isJG) {
                for (int i = 0; i < list_users.size(); i++) {
                    CanZhanUserBean bean = list_users.get(i);
                    if (bean.getUserType() != 2 && bean.getIsOrganArtist() != 1 && bean.getIsVip() != 1 && bean.getIsMember() != 1) {
                        showSnackBar("非机构内成员参展需为VIP或艺术家");
                        return;
                    }
                }
            } else {
                for (int i = 0; i < list_users.size(); i++) {
                    CanZhanUserBean bean = list_users.get(i);
                    if (bean.getUserType() != 2 && bean.getIsOrganArtist() != 1 && bean.getIsVip() != 1) {
                        showSnackBar("参展人员身份须为VIP用户或艺术家用户");
                        return;
                    }
                }
            }
            if (ListUtils.isEmpty(list_comment)) {
                showSnackBar("请添加参展作品");
                return;
            }
            // Submitting needs at least 10 works; 9 fails here even though the list is not empty.
            if (list_comment.size() < 10) {
                showSnackBar("请添加至少10幅作品");
                return;
            }
            // An offline address is required only when the offline section is on.
            if (TYPE == 2) {
                if (StringUtils.isEmpty(didian)) {
                    showSnackBar("请填写线下展览信息");
                    return;
                }
            }
            if (StringUtils.isEmpty(danwei1)) {
                showSnackBar("请填写主办单位");
                return;
            }
            if (StringUtils.isEmpty(jieshao)) {
                showSnackBar("请填写展览介绍");
                return;
            }
            if (!cb_agree.isChecked()) {
                showSnackBar("请阅读并同意相关协议");
                return;
            }
        }
        // A work whose URL lacks "https:" is treated as a local file still to be uploaded. Remote
        // works are left as they are. The work's 1-based position is recorded alongside it.
        for (int i = 0; i < list_comment.size(); i++) {
            ZhanLanZuoPingBean bean = list_comment.get(i);
            if (!bean.getUrl().contains("https:")) {
                listImages.add(bean.getUrl());
                updateImageMap.add(i + 1);
            }
        }
        // The cover is inserted at position 0 of the upload list, ahead of the works. Its slot 0
        // is likewise inserted at the front of updateImageMap.
        if (!StringUtils.isEmpty(image_path) && !image_path.contains("https:")) {
            listImages.add(0, image_path);
            updateImageMap.add(0, 0);
        }
        // The bean is filled for drafts too, so a draft saves the same fields as a submission.
        applyExhibitionBean.setPaper(zhi_id);
        applyExhibitionBean.setFrame(kuang_id);
        applyExhibitionBean.setMusic(music_id);
        applyExhibitionBean.setAddress(didian);
        applyExhibitionBean.setEndAt(end_time);
        applyExhibitionBean.setAreaName(city);
        applyExhibitionBean.setBeginAt(start_time);
        applyExhibitionBean.setPlace(place);
        applyExhibitionBean.setOpeningAt(openingAt);
        applyExhibitionBean.setCoOrganizer(danwei2);
        applyExhibitionBean.setArtCriticismList(ypList);
        applyExhibitionBean.setAreaId(areaId);
        applyExhibitionBean.setForeword(jieshao);
        applyExhibitionBean.setName(name);
        applyExhibitionBean.setOrganizers(danwei1);
        applyExhibitionBean.setType(TYPE);
        applyExhibitionBean.setUndertaker(danwei3);
        applyExhibitionBean.setCoverUrl(image_path);
        applyExhibitionBean.setSupporting(danwei4);
        applyExhibitionBean.setVerifyStatus(verifyStatus);

        // For a submission, the upload starts only from the dialog's confirm callback.
        if (isEnter) {
            dialog(this, "您确定提交审核吗？审核过程中将暂时不支持修改。", view -> {
                upTouXiang(listImages);
                dialogCancel();
            });
        } else {
            upTouXiang(listImages);
        }
    }

    /**
     * The capture Uri is created before the dialog opens. The first button picks one image and the
     * second takes a photo; both use compression, and the result arrives in takeSuccess.
     */
    private void openPick() {
        Uri uri = HanMoUtils.setImageUri(this);
        photoDialogDialog(AddMyZhanLanActivity.this, view -> {
            TakePhoto takePhoto = getTakePhoto();
            takePhoto.onEnableCompress(HanMoUtils.getCompressConfig(), true);
            takePhoto.onPickMultiple(1);
            photoDialogCancel();
        }, view -> {
            TakePhoto takePhoto = getTakePhoto();
            takePhoto.onEnableCompress(HanMoUtils.getCompressConfig(), true);
            takePhoto.onPickFromCapture(uri);
            photoDialogCancel();
        });
    }

    /**
     * The TakePhotoImpl is wrapped by TakePhotoInvocationHandler, so its calls go through invoke
     * for a permission check first.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * Returns TakePhoto's permission result for the requested method. A WAIT result means a
     * request is pending, so its parameters are kept.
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
     * Only jpg, jpeg and png extensions, in any case, go on to cropping. The crop is fixed at an
     * 85:113 portrait ratio.
     */
    @Override
    public void takeSuccess(TResult result) {
        // The extension is the text after the last dot, so "photo.PNG" gives "PNG", which passes
        // the case-insensitive check.
        String imagePath = result.getImage().getCompressPath();
        String suffixes = imagePath.substring(imagePath.lastIndexOf(".")).replace(".", "");
        if (suffixes.equalsIgnoreCase("jpg") || suffixes.equalsIgnoreCase("jpeg") || suffixes.equalsIgnoreCase("png")) {
            CropImage.activity(HanMoUtils.getImageUri(imagePath))
                    .setAspectRatio(85, 113)
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setActivityTitle("图片裁剪")
                    .setCropShape(CropImageView.CropShape.RECTANGLE)
                    .setCropMenuCropButtonTitle("确定")
                    .start(this);
        } else {
            showSnackBar("请上传图片的格式为JPG或PNG");
        }
    }

    /**
     * A crop result sets a local cover path, which enterData later uploads because it lacks
     * "https:". Every other request code goes to TakePhoto and then to the base class.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // handle result of CropImageActivity
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            if (data == null)
                return;
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (result == null) {
                return;
            }
            if (resultCode == RESULT_OK) {
                // Setting image_path marks the form dirty and shows the cropped file at once.
                image_path = result.getUri().getPath();
                Constant.INFO_UPDATE = true;
                iv_fenmian.setImageURI(result.getUri());
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }
        } else {
            getTakePhoto().onActivityResult(requestCode, resultCode, data);
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * A failed pick leaves the current cover and form unchanged.
     */
    @Override
    public void takeFail(TResult result, String msg) {

    }

    /**
     * A cancelled pick leaves the current cover and form unchanged.
     */
    @Override
    public void takeCancel() {

    }

    /**
     * With nothing local to upload, the exhibition is submitted directly. Otherwise the progress
     * dialog opens at "0/n", upload credentials are requested for the whole list, and each
     * returned URL's file name is mapped to its slot for upLoadImages.
     */
    private void upTouXiang(ArrayList<String> listImages) {
        if (ListUtils.isEmpty(listImages)) {
            applyExhibition();
            return;
        }
        //上传图片进度
        progress(AddMyZhanLanActivity.this, "正在上传：0/" + listImages.size());
        TrainingApi.getInstAnce().getOssNewInfo(BASE_SESSION, "6", listImages, new RequestCallBack<OSSBean>() {
            @Override
            public void onSuccess(OSSBean result) {
                super.onSuccess(result);
                if (result.getStatusCode().equals("200")) {
                    List<OSSBean.DataList> dataList = result.getData().getDataList();
                    Map<String, Integer> map = new HashMap<>();
                    // Builds the file-name-to-slot map that upLoadImages reads. The slot comes from
                    // updateImageMap at the same position as the returned entry, so both lists
                    // must stay in the same order.
                    for (int i = 0; i < dataList.size(); i++) {
                        // Only the last path segment is used as the key, so ".../abc.jpg" becomes
                        // "abc.jpg".
                        String[] image_url = dataList.get(i).getUrl().split("/");
                        String image_url2 = image_url[image_url.length - 1];
                        map.put(image_url2, updateImageMap.get(i));
                    }
                    upLoadImages(result, listImages, map);
                } else {
                    // On a non-200 status the upload stops: the message is shown and the progress
                    // dialog closes.
                    showSnackBar(result.getMessage());
                    progressCancel();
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
     * Each onSuccess handles one uploaded file. The file is matched back to its slot by the last
     * path segment of its URL, so two files with the same name share one map entry. selIndex
     * counts callbacks from 0 for each batch, and the exhibition is submitted when it reaches
     * map.size() - 1. For 3 files that happens on the third callback, when selIndex is 2.
     */
    private void upLoadImages(OSSBean ossbean, List<String> imageUrls, Map<String, Integer> map) {
        // Reset so each batch counts callbacks from zero.
        selIndex = 0;
        TrainingApi.getInstAnce().upOssFile(imageUrls, ossbean, new RequestCallBack<UpOSSBean>() {
            @Override
            public void onSuccess(UpOSSBean result) {
                super.onSuccess(result);
                UpOSSBean.DataEntity data = result.getData();
                if (data != null) {
                    String[] image_url = data.getUrl().split("/");
                    String image_url2 = image_url[image_url.length - 1];
                    Integer index = map.get(image_url2);

                    LogUtil.e(index + "--image_url2--" + image_url2 + "--" + selIndex);
                    // The count shown is taken before the increment, so for 3 files the dialog
                    // shows 0/3, then 1/3, then 2/3 before it closes.
                    setProgress(AddMyZhanLanActivity.this, "正在上传：" + selIndex + "/" + map.size());
                    int imageId = Integer.parseInt(data.getId());
                    String url = data.getUrl();
                    // Slot 0 sets the cover's image id. Slot k sets the URL and image id of work
                    // k-1, so a later save uploads that work again only if the new URL lacks
                    // "https:".
                    if (index == 0) {//封面
                        applyExhibitionBean.setCover(imageId);
                    } else {
                        list_comment.get(index - 1).setUrl(url);
                        list_comment.get(index - 1).setImageId(imageId);
                    }
                    // The last callback submits the exhibition and closes the progress dialog.
                    if (selIndex == (map.size() - 1)) {
                        selIndex = 0;
                        applyExhibition();
                        progressCancel();
                    }
                    selIndex++;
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
     * Attaches the current works and participants, then calls update in edit mode or create
     * otherwise. On status "200", create also closes ZhanLanSelActivity and clears the stored form
     * data by writing an empty string.
     */
    private void applyExhibition() {
        applyExhibitionBean.setWorks(list_comment);
        applyExhibitionBean.setUsers(list_users);
        if (isUpdate) {
            TrainingApi.getInstAnce().updateExhibition(BASE_SESSION, BASE_ORGANID, isJG, applyExhibitionBean, new RequestCallBack<DataBean>(AddMyZhanLanActivity.this) {
                @Override
                public void onSuccess(DataBean result) {
                    super.onSuccess(result);
                    showSnackBar(result.getMessage());
                    if (result.getStatusCode().equals("200")) {
                        goBack(AddMyZhanLanActivity.this, et_name);
                        Constant.UPDATE_TYPE = 1;
                    }
                }
            });
        } else {
            TrainingApi.getInstAnce().applyExhibition(BASE_SESSION, applyExhibitionBean, BASE_ORGANID, isJG, new RequestCallBack<DataBean>(AddMyZhanLanActivity.this) {
                @Override
                public void onSuccess(DataBean result) {
                    super.onSuccess(result);
                    showSnackBar(result.getMessage());
                    if (result.getStatusCode().equals("200")) {
                        Constant.UPDATE_TYPE = 1;
                        AppManagerUtil.getAppManager().finishActivity(ZhanLanSelActivity.class);
                        PreferencesUtils.putString(AddMyZhanLanActivity.this, save_key, "");
                        goBack(AddMyZhanLanActivity.this, et_name);
                    }
                }
            });
        }
    }

    /**
     * The player starts as an empty instance and is replaced by each successful play.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    private String music_path = "";
    private String music_id = "";
    /**
     * Cached music file paths, parsed from SPUtil's "music_bg" by initMusic.
     */
    private List<String> saveMusics = new ArrayList<>();

    /**
     * The player is released only while it is playing. INFO_UPDATE is static, so it is cleared
     * here to keep the next screen from inheriting the dirty flag.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        Constant.INFO_UPDATE = false;
        EventBus.getDefault().unregister(this);
    }

    /**
     * A "music_bg" of "1" means no cached list, so nothing plays. Otherwise the first cached path
     * containing music_id is used; if none does, music_path keeps its previous value before play
     * runs.
     */
    private void initMusic() {
        String savedataString = (String) SPUtil.getParam(this, "music_bg", "1");
        if (!savedataString.equals("1")) {
            saveMusics = new Gson().fromJson(savedataString, new TypeToken<List<String>>() {
            }.getType());
            for (int i = 0; i < saveMusics.size(); i++) {
                if (saveMusics.get(i).contains(music_id)) {
                    music_path = saveMusics.get(i);
                    break;
                }
            }
            play();
        } else {
            return;
        }
    }

    /**
     * Builds the music items from name, URL and code, using a non-scrolling layout manager. Like
     * the style lists, it highlights music_id when known and otherwise defaults to the first code.
     */
    private void getMusicMy() {
        TrainingApi.getInstAnce().getMusicEx(BASE_SESSION, new RequestCallBack<MusicBean>() {
            @Override
            public void onSuccess(MusicBean result) {
                super.onSuccess(result);
                if (result.getData() != null) {
                    List<MusicBean.DataList> dataList = result.getData().getDataList();
                    List<ModuleItem> features = new ArrayList<>();
                    for (int i = 0; i < dataList.size(); i++) {
                        MusicBean.DataList data = dataList.get(i);
                        ModuleItem feature = new ModuleItem(data.getName(), data.getUrl(), data.getCode());
                        features.add(feature);
                    }
                    HorizontalRecyAdapter adapter = new HorizontalRecyAdapter(AddMyZhanLanActivity.this, recycler_view_music, features);
                    recycler_view_music.setAdapter(adapter);
                    recycler_view_music.setLayoutManager(HanMoUtils.getCantScrollLineManager(AddMyZhanLanActivity.this));
                    adapter.setOnItemClickListener(AddMyZhanLanActivity.this);
                    // In edit mode this depends on music_id already having been set by setDataInfo
                    // when the list arrives.
                    if (isUpdate || !StringUtils.isEmpty(music_id)) {
                        for (int i = 0; i < dataList.size(); i++) {
                            if (dataList.get(i).getCode().equals(music_id)) {
                                adapter.setSeletePosition(i);
                                break;
                            }
                        }
                    } else {
                        music_id = dataList.get(0).getCode();
                    }
                }
            }
        });
    }

    /**
     * Stops the current player, then builds a new one that starts once prepared and loops. A
     * playback error triggers replay. When the file is missing, "music_bg" is reset to "1" and
     * getMusicEx(1) from the base class is called.
     */
    public void play() {
        stop();
        File file = new File(music_path);
        boolean exists = file.exists();
        long length = file.length();
        if (exists) {
            try {
                MediaPlayer mediaPlayer2 = new MediaPlayer();
                mediaPlayer2.setDataSource(music_path);
                mediaPlayer2.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer2.prepareAsync();
                mediaPlayer2.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        mediaPlayer2.start();
                    }
                });
                //是否循环播放
                mediaPlayer2.setLooping(true);
                mediaPlayer2.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        //播放结束
                    }
                });
                mediaPlayer2.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                        replay();
                        Toast.makeText(AddMyZhanLanActivity.this, "如果发生错误，重新播放", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                });
                // The field is replaced only after setup succeeded, so a failure leaves the old
                // reference in place.
                mediaPlayer = mediaPlayer2;
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "播放失败", Toast.LENGTH_SHORT).show();
            }
        } else {
            SPUtil.setParam(AddMyZhanLanActivity.this, "music_bg", "1");
            getMusicEx(1);
        }
    }

    /**
     * True only when onPause paused live playback, so onResume resumes music the user had playing
     * and nothing else.
     */
    private boolean isPopuse = false;

    /**
     * Acts as a toggle: it pauses a playing player and otherwise starts the existing one again.
     */
    protected void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        } else {
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
        }
    }

    /**
     * A playing track is rewound to the start; otherwise a new player is built through play.
     */
    protected void replay() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.seekTo(0);
            return;
        }
        play();
    }

    /**
     * Stops and releases the player only while it plays; the field still refers to the released
     * instance.
     */
    protected void stop() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }

    /**
     * MusicListeren callback registered in onCreate. It rereads the cached music list and plays
     * the current selection.
     */
    @Override
    public void wancheng() {
        initMusic();
    }

    /**
     * Makes the first tap play even when it hits the item that getMusicMy selected by default.
     */
    private boolean isFirst = true;

    /**
     * A second tap on the current music toggles pause; a tap on another item switches and plays
     * it. With default "A", the first tap on A plays, the next tap on A pauses, and a tap on B
     * plays B.
     */
    @Override
    public void onItemClick(String position) {
        if (music_id.equals(position) && !isFirst) {
            pause();
        } else {
            isFirst = false;
            music_id = position;
            initMusic();
        }
    }

    /**
     * Resumes only playback that onPause interrupted, then clears the flag.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isPopuse) {
            mediaPlayer.start();
            isPopuse = false;
        }
    }

    /**
     * Pauses music while the screen is hidden and records that it did so.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            isPopuse = true;
            pause();
        }
    }

    /**
     * Pointer capture changes are ignored here.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
