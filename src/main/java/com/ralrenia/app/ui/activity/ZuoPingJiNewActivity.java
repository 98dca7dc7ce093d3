/*
 * Lets the user create a new portfolio or edit an existing one by collecting a name, a
 * square-cropped cover image, a frame code, a paper code, a background music code and a list of
 * works, then saving it as a draft or publishing it. onCreate picks the mode from the
 * "zuoPingJiId" extra: edit mode loads the stored portfolio first and only then fetches the frame,
 * paper and music lists, so their selections can be matched against the loaded codes, while create
 * mode fetches them at once and defaults each code to the first entry. A new cover is cropped and
 * then uploaded in two requests, OSS info first and then the file, which set image_id. A save or
 * publish confirmed while that upload runs is remembered in isSave and isCaoGao and resumed when
 * the upload succeeds. A replaced works list arrives as an EventBus Bundle, and music previews
 * play from locally cached file paths through one looping MediaPlayer held in mediaPlayer.
 */
package com.ralrenia.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.adapter.HorizontalRecyAdapter;
import com.ralrenia.app.adapter.ZhiKuanglRecyAdapter;
import com.ralrenia.app.application.HanMoApplication;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.AndroidBug5497Workaround;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.KeyBoardUtils;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.utils.StringUtils;
import com.hyphenate.easeui.utils.SPUtil;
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
import com.telvalio.base.been.ModuleItem;
import com.telvalio.base.been.MusicBean;
import com.telvalio.base.been.OSSBean;
import com.telvalio.base.been.UpOSSBean;
import com.telvalio.base.been.ZhiKuangBean;
import com.telvalio.base.been.ZuoPingJiDetailBean;
import com.telvalio.base.been.ZuoPingJiImageBean;

import java.io.File;
import java.lang.reflect.Type;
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
 * 创建(编辑)作品集
 */
@SuppressLint("NonConstantResourceId")
@ContentView(R.layout.activity_zhanlan_new)
public class ZuoPingJiNewActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener, ZhiKuanglRecyAdapter.OnItemClickListener, BaseActivity.MusicListeren, HorizontalRecyAdapter.OnItemClickListener {

    /**
     * The annotated views are bound by x.view().inject(this) in onCreate and are null before that
     * call.
     */
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    @ViewInject(R.id.et_name)
    private EditText et_name;
    @ViewInject(R.id.tv_zp_num)
    private TextView tv_zp_num;
    @ViewInject(R.id.iv_first)
    private ImageView iv_first;
    /**
     * Checked only by newZhLan, so drafts can be saved without agreeing to the terms.
     */
    @ViewInject(R.id.cb_agree)
    private CheckBox cb_agree;
    @ViewInject(R.id.recycler_view_huakuang)
    private RecyclerView recycler_view_huakuang;
    @ViewInject(R.id.recycler_view_kazhi)
    private RecyclerView recycler_view_kazhi;
    @ViewInject(R.id.recycler_view_music)
    private RecyclerView recycler_view_music;
    /**
     * Draft button; its enabled state and background are driven by initLoginButton from the
     * trimmed name length.
     */
    @ViewInject(R.id.tv_caogao)
    private TextView tv_caogao;
    /**
     * Delete button, made visible only in edit mode.
     */
    @ViewInject(R.id.iv_canzhan_del)
    private ImageView iv_canzhan_del;
    //选择的作品数量限制的个数
    private int workLimit = 50;

    /**
     * Created lazily by getTakePhoto; read it through that method rather than directly.
     */
    private TakePhoto takePhoto;
    /**
     * Kept when a TakePhoto call has to wait for a runtime permission, so
     * onRequestPermissionsResult can resume that call.
     */
    private InvokeParam invokeParam;

    //选择的音乐的id
    private String music_id = "";
    /**
     * Starts as the stored cover URL in edit mode, becomes the local cropped file path after
     * cropping, and is replaced by the server URL once the upload succeeds; newZhLan refuses to
     * publish while it is blank.
     */
    private String image_path = "";
    /**
     * Set only by a successful cover upload, so in edit mode it stays empty unless a new cover was
     * chosen; it is sent with every save, update and publish request.
     */
    private String image_id = "";
    //选择的相框id
    private String kuang_id = "";
    //选择的卡纸id
    private String zhi_id = "";
    //展览id - 新增为0  编辑则为历史展览id
    private String zhanlan_id = "0";
    /**
     * True in edit mode; it selects the update request over the create request, adds a
     * confirmation before drafts, and makes the list callbacks match stored codes instead of
     * defaulting to the first entry.
     */
    private boolean isUpdate = false;
    /**
     * Flags any user change so that onBackPressed asks before leaving; loading an existing
     * portfolio does not set it because the name watcher is attached after setText.
     */
    private boolean isPerUpdate = false;
    /**
     * False while a cover upload is in flight; a confirmed save or publish is then deferred rather
     * than sent. It starts true so a form without a new cover can be submitted at once.
     */
    private boolean isUpSuccess = true;
    /**
     * This records that a save or publish was confirmed, so a finishing upload continues with
     * upData or caogaoData.
     */
    private boolean isSave = false;
    /**
     * This is true when the confirmed request is a draft save rather than a publish.
     */
    private boolean isCaoGao = false;
    //作品集的作品集合
    private ArrayList<ZuoPingJiImageBean> list_comment = new ArrayList<>();
    /**
     * Cached music file paths, parsed from the JSON stored under the "music_bg" preference.
     */
    private List<String> saveMusics = new ArrayList<>();
    /**
     * The one player in use; play replaces it, while stop and onDestroy release it and set it to
     * null.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Set by onPause only when it actually paused playback, so onResume restarts just that case.
     */
    private boolean isPopuse = false;
    /**
     * Makes the first tap on the preselected music start playback instead of being treated as a
     * pause toggle.
     */
    private boolean isFirst = true;

    /**
     * Local file path found for music_id by initMusic and read by play.
     */
    private String music_path = "";

    /**
     * Registration with EventBus happens here so messageEvent receives the works list, and
     * onDestroy undoes it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        AndroidBug5497Workaround.assistActivity(ZuoPingJiNewActivity.this);
        EventBus.getDefault().register(this);
        tv_center_title.setText("发布作品集");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        // Pads the root by the status bar height so the content starts below the status bar.
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);

        // Edit mode defers the frame, paper and music requests until the detail request returns,
        // because their selection matching needs the loaded codes.
        if (getIntent().hasExtra("zuoPingJiId")) {
            isUpdate = true;
            iv_canzhan_del.setVisibility(View.VISIBLE);
            tv_center_title.setText("编辑作品集");
            zhanlan_id = getIntent().getStringExtra("zuoPingJiId");
            initZuoPingListNet();
        } else {
            initHuaKuang();
            initKaZhi();
            getMusicMy();
            setMusicListeren(this);
            initName();
        }
    }

    /**
     * Attaches the name watcher; every change marks the form as edited and refreshes the draft
     * button.
     */
    private void initName() {
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isPerUpdate = true;
                // Trimming means a name of only spaces counts as length 0 and keeps the draft
                // button disabled.
                int zpj_length = s.toString().trim().length();
                initLoginButton(zpj_length);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Loads the portfolio being edited; on success it fills the form and then starts the three
     * list requests so they see the loaded codes.
     */
    private void initZuoPingListNet() {
        TrainingApi.getInstAnce().getZuoPingJiDetail(BASE_SESSION, zhanlan_id, new RequestCallBack<ZuoPingJiDetailBean>() {
            @Override
            public void onSuccess(ZuoPingJiDetailBean result) {
                super.onSuccess(result);
                ZuoPingJiDetailBean.DataEntity data = result.getData();
                if (data != null) {
                    et_name.setText(data.getName());
                    // The watcher is attached only after setText, so filling in the stored name
                    // does not count as a user edit.
                    initName();

                    // Requests a cover thumbnail a third of the configured width through the OSS
                    // resize parameter; for example, a width of 900 gives "w_300" and a 300 by 300
                    // view.
                    int imGWidth = Constant.GAME_MY_IMAGE_WIDTH / 3;
                    image_path = data.getCoverUrl();
                    GlideUtils.zhanting_zuoping(HanMoApplication.getInstance(), image_path + "?x-oss-process=image/resize,w_" + imGWidth, iv_first, imGWidth, imGWidth);

                    kuang_id = data.getFrame();
                    music_id = data.getMusic();
                    zhi_id = data.getPaper();
                    // The server limit replaces the default of 50 and is passed on to the works
                    // list screen.
                    workLimit = data.getWorkLimit();
                    // Replaces the works list with the stored one; the count label is hidden when
                    // that list is empty.
                    list_comment = data.getWorkList();
                    if (ListUtils.isEmpty(list_comment)) {
                        tv_zp_num.setVisibility(View.GONE);
                    } else {
                        tv_zp_num.setVisibility(View.VISIBLE);
                        tv_zp_num.setText("" + list_comment.size());
                    }

                    initHuaKuang();
                    initKaZhi();
                    getMusicMy();
                    setMusicListeren(ZuoPingJiNewActivity.this);
                }
            }

            // Only the base handling runs, so a failed load leaves the form empty.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

    /**
     * Receives a Bundle posted on EventBus; only one with "isSave" true replaces the works list.
     * The count label is refreshed later, in onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(Bundle bundle) {
        if (bundle.getBoolean("isSave")) {
            list_comment = bundle.getParcelableArrayList("zuoPingList");
        }
    }

    /**
     * Fetches the paper list into a horizontal list. In edit mode it selects the first entry whose
     * code equals zhi_id and stops there; if none matches, nothing is selected and zhi_id keeps
     * the loaded value. In create mode zhi_id takes the first entry's code.
     */
    private void initKaZhi() {
        TrainingApi.getInstAnce().getMoRenZhi(BASE_SESSION, new RequestCallBack<ZhiKuangBean>() {
            @Override
            public void onSuccess(ZhiKuangBean result) {
                super.onSuccess(result);
                if (result.getData() != null) {
                    List<ZhiKuangBean.DataList> dataList = result.getData().getDataList();

                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ZuoPingJiNewActivity.this);
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL); // 设置 recyclerview 布局方式为横向布局
                    recycler_view_kazhi.setLayoutManager(linearLayoutManager);

                    ZhiKuanglRecyAdapter adapter = new ZhiKuanglRecyAdapter(ZuoPingJiNewActivity.this, recycler_view_kazhi, dataList, "zhi");
                    recycler_view_kazhi.setAdapter(adapter);
                    adapter.setOnItemClickListener(ZuoPingJiNewActivity.this);
                    if (isUpdate) {
                        for (int i = 0; i < dataList.size(); i++) {
                            if (dataList.get(i).getCode().equals(zhi_id)) {
                                adapter.setSeletePosition(i);
                                return;
                            }
                        }
                    } else {
                        zhi_id = dataList.get(0).getCode();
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
     * Same flow as initKaZhi, but for the frame list, the horizontal frame list view and kuang_id.
     */
    private void initHuaKuang() {
        TrainingApi.getInstAnce().getMoRenKuang(BASE_SESSION, new RequestCallBack<ZhiKuangBean>() {
            @Override
            public void onSuccess(ZhiKuangBean result) {
                super.onSuccess(result);
                if (result.getData() != null) {
                    List<ZhiKuangBean.DataList> dataList = result.getData().getDataList();

                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ZuoPingJiNewActivity.this);
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL); // 设置 recyclerview 布局方式为横向布局
                    recycler_view_huakuang.setLayoutManager(linearLayoutManager);

                    ZhiKuanglRecyAdapter adapter = new ZhiKuanglRecyAdapter(ZuoPingJiNewActivity.this, recycler_view_huakuang, dataList, "kuang");
                    recycler_view_huakuang.setAdapter(adapter);
                    adapter.setOnItemClickListener(ZuoPingJiNewActivity.this);
                    if (isUpdate) {
                        for (int i = 0; i < dataList.size(); i++) {
                            if (dataList.get(i).getCode().equals(kuang_id)) {
                                adapter.setSeletePosition(i);
                                return;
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
     * Asks for confirmation only when something was changed; otherwise it goes back directly.
     */
    @Override
    public void onBackPressed() {
        if (isPerUpdate) {
            showFanHuiDialog();
        } else {
            goBack(ZuoPingJiNewActivity.this, et_name);
        }
    }

    /**
     * Any non-zero trimmed length enables the draft button and sets the active background; zero
     * disables it and sets the grey one.
     */
    private void initLoginButton(int zp_length) {
        if (zp_length != 0) {
            tv_caogao.setEnabled(true);
            tv_caogao.setBackgroundResource(R.drawable.hm_shape_solide_circle_dab866);
        } else {
            tv_caogao.setEnabled(false);
            tv_caogao.setBackgroundResource(R.drawable.hm_shape_solide_circle_e6e6e6);
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Event({R.id.ib_left, R.id.iv_canzhan_del, R.id.iv_first, R.id.ll_zizhi, R.id.tv_caogao, R.id.tv_game_xuzhi, R.id.tv_enter})
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.ib_left:
                onBackPressed();
                break;
            case R.id.iv_canzhan_del:
                // Deletion runs only from the dialog callback, which first dismisses the dialog.
                dialogCancle(ZuoPingJiNewActivity.this, "您确定要删除作品集吗？", view1 -> {
                    dialogCancel();
                    delZpj();
                });
                break;
            //更改封面
            case R.id.iv_first:
                // Does nothing if checkCameraCanUse reports false, so the picker never opens in
                // that case.
                if (!checkCameraCanUse()) {
                    return;
                }
                openPick();
                break;
            //所有作品
            case R.id.ll_zizhi:
                // Passes the current works list and limit; a changed list comes back through
                // messageEvent.
                startActivity(new Intent(ZuoPingJiNewActivity.this, ZuoPingJiImageListActivity.class)
                        .putExtra("zuoPingList", list_comment)
                        .putExtra("workLimit", workLimit));
                break;
            case R.id.tv_caogao:
                // A draft needs only a name, unlike publishing, which newZhLan checks more
                // strictly.
                if (StringUtils.isBlank(et_name.getText().toString().trim())) {
                    showSnackBar("请填写作品集名称");
                    return;
                }
                if (isUpdate) {
                    // When editing, the dialog warns that saving a draft takes the content down
                    // and moves it to drafts, so the save waits for confirmation.
                    dialogCancle(ZuoPingJiNewActivity.this, "您确定要存草稿吗？\n保存后内容将下架并存至草稿", view1 -> {
                        dialogCancel();
                        progress(ZuoPingJiNewActivity.this, "请稍后");
                        isSave = true;
                        isCaoGao = true;
                        // While a cover upload is running, the request is not sent here; the flags
                        // set above let upLoadImages send it when the upload finishes.
                        if (isUpSuccess) {
                            caogaoData();
                        }
                    });
                } else {
                    progress(ZuoPingJiNewActivity.this, "请稍后");
                    isSave = true;
                    isCaoGao = true;
                    if (isUpSuccess) {
                        caogaoData();
                    }
                }
                break;
            //展览须知
            case R.id.tv_game_xuzhi:
                startActivity(new Intent(ZuoPingJiNewActivity.this, WebActivity.class)
                        .putExtra("title", "作品集、展览使用协议")
                        .putExtra("url", "https://m.artapp.example/exhibitions/online/usenormal"));
                break;
            //发布
            case R.id.tv_enter:
                newZhLan();
                break;
        }
    }

    /**
     * Shows the server message in every case; only status "200" marks the list for refresh and
     * leaves the screen. Only the success callback is overridden.
     */
    private void delZpj() {
        TrainingApi.getInstAnce().delZuoPingJiDetail(BASE_SESSION, zhanlan_id, new RequestCallBack<DataBean>() {
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
                showSnackBar(result.getMessage());
                if (result.getStatusCode().equals("200")) {
                    Constant.UPDATE_ZUOPINGJI = true;
                    goBack(ZuoPingJiNewActivity.this, tv_center_title);
                }
            }
        });
    }

    /**
     * Checks the name, then the cover, then the works, then the agreement, and stops at the first
     * failure with its own message; for example, a blank name with no cover reports only the name.
     */
    private void newZhLan() {
        String zp_nam = et_name.getText().toString().trim();
        boolean isAgree = cb_agree.isChecked();

        if (StringUtils.isBlank(zp_nam)) {
            showSnackBar("请填写作品集名称");
            return;
        }

        // image_path is set as soon as cropping finishes, so this check can pass while the upload
        // is still running; the deferral through isSave covers that case.
        if (StringUtils.isBlank(image_path)) {
            showSnackBar("请上传封面");
            return;
        }

        if (ListUtils.isEmpty(list_comment)) {
            showSnackBar("请添加至少1幅作品");
            return;
        }

        if (!isAgree) {
            showSnackBar("请阅读并同意相关协议");
            return;
        }

        dialog(ZuoPingJiNewActivity.this, "您确定要发布作品集吗？", view1 -> {
            dialogCancel();
            progress(ZuoPingJiNewActivity.this, "请稍后");
            // Same deferral as for drafts: with isCaoGao false, upLoadImages resumes with upData.
            isSave = true;
            isCaoGao = false;
            if (isUpSuccess) {
                upData();
            }
        });
    }

    /**
     * Clears isSave first, so a later upload completion cannot send the request again. Edit mode
     * updates zhanlan_id; create mode submits without an id. Status "200" sets NEW_ZPJ_STATUS to 2
     * and marks the list for refresh, and the progress dialog is dismissed on success and on
     * error.
     */
    private void upData() {
        isSave = false;
        String zp_nam = et_name.getText().toString().trim();
        if (isUpdate) {
            TrainingApi.getInstAnce().updateZaiXianZhTZhL(BASE_SESSION, zhanlan_id, image_id, kuang_id, zp_nam, zhi_id, music_id, list_comment, new RequestCallBack<DataBean>() {
                @Override
                public void onSuccess(DataBean result) {
                    super.onSuccess(result);
                    if (result.getStatusCode().equals("200")) {
                        Constant.NEW_ZPJ_STATUS = 2;
                        goBack(ZuoPingJiNewActivity.this, tv_center_title);
                        Constant.UPDATE_ZUOPINGJI = true;
                    }
                    progressCancel();
                    showSnackBar(result.getMessage());
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                    progressCancel();
                }
            });
        } else {
            TrainingApi.getInstAnce().shenQingZaiXianZhTZhL(BASE_SESSION, image_id, kuang_id, zp_nam, zhi_id, music_id, list_comment, new RequestCallBack<DataBean>() {
                @Override
                public void onSuccess(DataBean result) {
                    super.onSuccess(result);
                    if (result.getStatusCode().equals("200")) {
                        Constant.NEW_ZPJ_STATUS = 2;
                        goBack(ZuoPingJiNewActivity.this, et_name);
                        Constant.UPDATE_ZUOPINGJI = true;
                    }
                    showSnackBar(result.getMessage());
                    progressCancel();
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                    progressCancel();
                }
            });
        }
    }


    /**
     * Sends zhanlan_id in both modes, which is "0" for a new portfolio and the stored id when
     * editing. Status "200" sets NEW_ZPJ_STATUS to 1 and leaves the screen.
     */
    private void caogaoData() {
        isSave = false;
        String zp_nam = et_name.getText().toString().trim();
        TrainingApi.getInstAnce().SaveCaoGaoZuoPingJi(BASE_SESSION, zhanlan_id, image_id, kuang_id, zp_nam, zhi_id, music_id, list_comment, new RequestCallBack<DataBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
                if (result.getStatusCode().equals("200")) {
                    Constant.NEW_ZPJ_STATUS = 1;
                    goBack(ZuoPingJiNewActivity.this, tv_center_title);
                    Constant.UPDATE_ZUOPINGJI = true;
                }
                progressCancel();
                showSnackBar(result.getMessage());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                progressCancel();
            }
        });
    }

    /**
     * Marks an upload as in flight and requests OSS info for the single cover path; a non-200
     * status or a request error ends in upCoverFail.
     */
    private void upTouXiang() {
        isUpSuccess = false;
        List<String> directory = new ArrayList<>();
        directory.add(image_path);
        TrainingApi.getInstAnce().getOssNewInfo(BASE_SESSION, "7", directory, new RequestCallBack<OSSBean>() {
            @Override
            public void onSuccess(OSSBean result) {
                super.onSuccess(result);
                if (result.getStatusCode().equals("200")) {
                    upLoadImages(result, directory);
                } else {
                    showSnackBar(result.getMessage());
                    upCoverFail();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                upCoverFail();
            }
        });
    }

    /**
     * Clears the in-flight flag so later confirmations are not deferred, and drops any pending
     * save so the user must confirm again. image_path keeps the local path and image_id keeps its
     * previous value.
     */
    private void upCoverFail() {
        isUpSuccess = true;
        isSave = false;
        progressCancel();
    }

    /**
     * Uploads the file with the OSS info; when data comes back, image_id and image_path take the
     * server values before any deferred request runs.
     */
    private void upLoadImages(OSSBean result, List<String> directory) {
        TrainingApi.getInstAnce().upOssFile(directory, result, new RequestCallBack<UpOSSBean>() {
            @Override
            public void onSuccess(UpOSSBean result) {
                super.onSuccess(result);
                UpOSSBean.DataEntity data = result.getData();
                if (data != null) {
                    image_id = data.getId();
                    image_path = data.getUrl();

                    isUpSuccess = true;
                    // isSave is set when a save or publish is confirmed. If that happened during
                    // the upload, the request was deferred, and it resumes here with the new
                    // image_id and image_path. A draft resumes with caogaoData, a publish with upData.
                    if (isSave && isCaoGao) {
                        caogaoData();
                    } else if (isSave) {
                        upData();
                    }
                } else {
                    // A response without data is handled like a failed upload.
                    upCoverFail();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                upCoverFail();
            }
        });
    }

    /**
     * Leaves only after the user confirms the warning that the entered information will not be
     * saved.
     */
    private void showFanHuiDialog() {
        dialogCancle(ZuoPingJiNewActivity.this, "您确定要返回吗？\n返回后填写的信息不保存！", view1 -> {
            dialogCancel();
            goBack(ZuoPingJiNewActivity.this, et_name);
        });
    }

    /**
     * The capture Uri is created before the dialog opens so the camera option can write to it.
     * Both options turn on compression and close the dialog, and the gallery option allows one
     * image.
     */
    private void openPick() {
        final Uri imageUri = HanMoUtils.setImageUri(ZuoPingJiNewActivity.this);
        photoDialogDialog(this,
                view1 -> {
                    TakePhoto takePhoto = getTakePhoto();
                    CompressConfig compressConfig = HanMoUtils.getCompressConfig();
                    takePhoto.onEnableCompress(compressConfig, true);
                    takePhoto.onPickMultiple(1);
                    photoDialogCancel();
                },
                view1 -> {
                    TakePhoto takePhoto = getTakePhoto();
                    CompressConfig compressConfig = HanMoUtils.getCompressConfig();
                    takePhoto.onEnableCompress(compressConfig, true);
                    takePhoto.onPickFromCapture(imageUri);
                    photoDialogCancel();
                });
    }

    /**
     * Wraps the implementation in TakePhotoInvocationHandler, so each call first goes through
     * invoke for a permission check.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler
                    .of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * A WAIT result means permission is being requested, so the call is stored for
     * handlePermissionsResult to run again.
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void takeSuccess(TResult result) {
        String photo_path = result.getImage().getCompressPath();
        // The extension comes from the compressed file path, for example "/a/b.jpeg" gives ".jpeg"
        // and then "jpeg". The check ignores case, so "JPG" is accepted too.
        String suffix = photo_path.substring(photo_path.lastIndexOf("."));
        String img_suffix = suffix.replace(".", "");
        if (img_suffix.equalsIgnoreCase("jpg") || img_suffix.equalsIgnoreCase("jpeg") || img_suffix.equalsIgnoreCase("png")) {
            // A 10 to 10 aspect ratio makes the crop square, matching the square cover thumbnail.
            CropImage.activity(HanMoUtils.getImageUri(photo_path))
                    .setAspectRatio(10, 10)
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setActivityTitle("图片裁剪")
                    .setCropShape(CropImageView.CropShape.RECTANGLE)
                    .setCropMenuCropButtonTitle("确定")
                    .start(this);
        } else {
            // Any other extension, such as gif or webp, is rejected with a message and never
            // reaches the cropper.
            showSnackBar("请上传图片的格式为JPG或PNG");
        }
    }

    /**
     * Failures and cancellations from the picker are ignored and show no message.
     */
    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }

    /**
     * Crop results are handled here; any other request code goes to TakePhoto, which reports
     * picker and camera results through takeSuccess.
     */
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
            // On success it stores the local path, marks the form as changed, starts the upload
            // and shows the cropped image at once from its local Uri.
            if (resultCode == RESULT_OK) {
                image_path = result.getUri().getPath();
                isPerUpdate = true;
                upTouXiang();
                iv_first.setImageURI(result.getUri());
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // An error result shows a toast with the cropper's error; other result codes, such
                // as a cancelled crop, do nothing.
                Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }
        } else {
            getTakePhoto().onActivityResult(requestCode, resultCode, data);
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Forwards permission results to TakePhoto's PermissionManager together with the call that
     * invoke stored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * The parameter carries the chosen paper's code, which becomes zhi_id.
     */
    @Override
    public void onZhiItemClick(String position) {
        isPerUpdate = true;
        zhi_id = position;
    }

    /**
     * The parameter carries the chosen frame's code, which becomes kuang_id.
     */
    @Override
    public void onKuangItemClick(String position) {
        isPerUpdate = true;
        kuang_id = position;
    }

    /**
     * Hides the keyboard, unregisters from EventBus and stops and releases any player.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        KeyBoardUtils.hide(ZuoPingJiNewActivity.this, et_name);
        EventBus.getDefault().unregister(this);
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * The parameter is a music code. Tapping the selected code again after the first tap toggles
     * pause and resume, and any other tap selects that code and plays it; for example, A then A
     * then A gives play, pause, resume, and a later tap on B plays B.
     */
    @Override
    public void onItemClick(String headUrl) {
        if (music_id.equals(headUrl) && !isFirst) {
            pause();
        } else {
            isPerUpdate = true;
            isFirst = false;
            music_id = headUrl;
            initMusic();
        }
    }

    /**
     * The "music_bg" preference holds "1" when nothing is cached, and otherwise a JSON list of
     * file paths. The first path whose text contains music_id is played; if none matches, nothing
     * plays.
     */
    private void initMusic() {
        String old_name = (String) SPUtil.getParam(ZuoPingJiNewActivity.this, "music_bg", "1");
        if (!old_name.equals("1")) {
            Type type = new TypeToken<List<String>>() {
            }.getType();
            Gson gson = new Gson();
            saveMusics = gson.fromJson(old_name, type);
            for (int i = 0; i < saveMusics.size(); i++) {
                if (saveMusics.get(i).contains(music_id)) {
                    music_path = saveMusics.get(i);
                    play();
                    return;
                }
            }
        }
    }

    /**
     * Converts each music entry into a ModuleItem of name, URL and code for a list that does not
     * scroll. Selection follows the same edit and create rules as initKaZhi.
     */
    private void getMusicMy() {
        TrainingApi.getInstAnce().getMusic(BASE_SESSION, new RequestCallBack<MusicBean>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSuccess(MusicBean result) {
                super.onSuccess(result);
                if (result.getData() != null) {
                    List<MusicBean.DataList> dataList = result.getData().getDataList();

                    List<ModuleItem> listData = new ArrayList<>();
                    for (int j = 0; j < dataList.size(); j++) {
                        MusicBean.DataList dataList1 = dataList.get(j);
                        listData.add(new ModuleItem(dataList1.getName(), dataList1.getUrl(), dataList1.getCode()));
                    }

                    HorizontalRecyAdapter adapter = new HorizontalRecyAdapter(ZuoPingJiNewActivity.this, recycler_view_music, listData);
                    recycler_view_music.setAdapter(adapter);
                    recycler_view_music.setLayoutManager(HanMoUtils.getCantScrollLineManager(ZuoPingJiNewActivity.this));
                    adapter.setOnItemClickListener(ZuoPingJiNewActivity.this);

                    if (isUpdate) {
                        for (int i = 0; i < dataList.size(); i++) {
                            if (dataList.get(i).getCode().equals(music_id)) {
                                adapter.setSeletePosition(i);
                                return;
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
     * Stops the current player, then builds a new looping player for music_path if the file exists
     * and starts it once async preparation completes. A missing file resets the cache preference
     * to "1" and calls getMusic(1).
     */
    public void play() {
        stop();
        File fileName = new File(music_path);
        boolean isExists = fileName.exists();
        long size = fileName.length();
        if (isExists) {
            try {
                MediaPlayer mp = new MediaPlayer();
                mp.setDataSource(music_path);
                mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mp.prepareAsync();
                mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        mp.start();
                    }
                });
                mp.setLooping(true);
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                    }
                });
                // Returning false from the error listener makes MediaPlayer also call the
                // completion listener, which here does nothing; replay rebuilds the player because
                // an errored player is not playing.
                mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                        replay();
                        Toast.makeText(ZuoPingJiNewActivity.this, "如果发生错误，重新播放", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                });
                // The field takes the new player only after its setup succeeded; if setup throws,
                // a toast is shown and the field keeps what stop left.
                mediaPlayer = mp;
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(ZuoPingJiNewActivity.this, "播放失败", Toast.LENGTH_SHORT).show();
            }
        } else {
            SPUtil.setParam(ZuoPingJiNewActivity.this, "music_bg", "1");
            getMusic(1);
        }
    }

    /**
     * Toggles playback: it pauses a playing player and otherwise starts an existing one again.
     */
    protected void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        } else if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    /**
     * Rewinds a playing player to the start; otherwise it rebuilds playback through play.
     */
    protected void replay() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.seekTo(0);
            return;
        }
        play();
    }

    /**
     * Acts only while the player is playing; a paused player is left as it is.
     */
    protected void stop() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * MusicListeren callback, registered through setMusicListeren in both modes; it retries the
     * lookup and playback for music_id.
     */
    @Override
    public void wancheng() {
        initMusic();
    }

    /**
     * Restarts playback that onPause paused, and refreshes the count label because messageEvent
     * may have replaced the list while another screen was open.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onResume() {
        super.onResume();
        if (isPopuse) {
            mediaPlayer.start();
            isPopuse = false;
        }

        if (ListUtils.isEmpty(list_comment)) {
            tv_zp_num.setVisibility(View.GONE);
        } else {
            tv_zp_num.setVisibility(View.VISIBLE);
            tv_zp_num.setText("" + list_comment.size());
        }
    }

    /**
     * Records the pause only when something was playing, so onResume does not start playback the
     * user had stopped.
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
     * Empty override; pointer capture changes need no handling here.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
