/*
 * Shows the user's two contest works for a game and lets them edit the entry: names, descriptions,
 * categories, images and group. On view creation getGroup fetches the group tree and keeps it as
 * JSON text in json, then getZuoPing loads the saved entry into both the display panel and the
 * edit panel (editData). Image taps open a gallery/camera picker through TakePhoto; takeSuccess
 * checks the extension and starts a crop, and onActivityResult stores the cropped file in the slot
 * chosen by isVertical. Submitting runs checkData, then getOssObjectName and upLoadImages for any
 * local files, then updateData, which posts the entry and reloads it. The isGetData flag is shared
 * along this chain and blocks a second submit while one is running.
 */
package com.ralrenia.app.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ralrenia.app.R;
import com.ralrenia.app.adapter.Group2Adapter;
import com.ralrenia.app.adapter.GroupAdapter;
import com.ralrenia.app.adapter.GroupCategoryAdapter;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.entity.GameBaoMingBean;
import com.ralrenia.app.entity.Works;
import com.ralrenia.app.ui.activity.PreviewActivity;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.ui.base.BaseFragment;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.LogUtil;
import com.ralrenia.app.utils.PixelUtils;
import com.ralrenia.app.utils.StringUtils;
import com.ralrenia.app.view.DialogUtil;
import com.ralrenia.app.view.SubGridView;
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
import com.telvalio.base.been.GameGroupBean;
import com.telvalio.base.been.GameZuoPingBean;
import com.telvalio.base.been.OSSBean;
import com.telvalio.base.been.UpOSSBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 *我的作品
 */
@ContentView(R.layout.fragment_game_my)
public class GameMyFragment extends BaseFragment implements TakePhoto.TakeResultListener, InvokeListener {
    @ViewInject(R.id.tv_group)
    private TextView tv_group;
    @ViewInject(R.id.tv_first_name)
    private TextView tv_first_name;
    @ViewInject(R.id.tv_first_type)
    private TextView tv_first_type;
    @ViewInject(R.id.tv_first_disc)
    private TextView tv_first_disc;
    @ViewInject(R.id.iv_first_pic)
    private ImageView iv_first_pic;
    @ViewInject(R.id.tv_second_name)
    private TextView tv_second_name;
    @ViewInject(R.id.tv_second_type)
    private TextView tv_second_type;
    @ViewInject(R.id.tv_second_disc)
    private TextView tv_secondt_disc;
    @ViewInject(R.id.iv_second_pic)
    private ImageView iv_second_pic;
    @ViewInject(R.id.tv_second_text)
    private TextView tv_second_text;
    @ViewInject(R.id.tv_fist_zuoping)
    private TextView tv_fist_zuoping;

    /**
     * Set true when a row is tapped in either group dialog; each dialog's confirm button closes
     * only while it is true, and each dialog resets it to false when opened.
     */
    private boolean isSelGroup = false;
    /**
     * True when the chosen group's name contains "书法". It picks the larger crop size for the first
     * slot and, through isShuFa, the calligraphy size labels.
     */
    private boolean isZi = false;
    /**
     * These two flags mark that each slot holds an image. A load sets both true because server
     * images count as present, a crop sets one, clearDatathis clears both, and checkData requires
     * both.
     */
    private boolean isFirstPic = false;
    private boolean isSecondPic = false;

    @ViewInject(R.id.iv_edit)
    private ImageView iv_edit;
    @ViewInject(R.id.ll_zuoping)
    private LinearLayout ll_zuoping;//作品信息布局
    @ViewInject(R.id.ll_edit_zuop)
    private LinearLayout ll_edit_zuop;//作品编辑布局
    private GroupCategoryAdapter firstGroupCategoryAdapter, secondGroupCategoryAdapter;
    @ViewInject(R.id.tv_sel_pro)
    private TextView tv_sel_pro;
    @ViewInject(R.id.et_first_name)
    private EditText et_first_name;
    @ViewInject(R.id.et_first_disc)
    private EditText et_first_disc;
    @ViewInject(R.id.et_second_name)
    private EditText et_second_name;
    @ViewInject(R.id.et_second_disc)
    private EditText et_second_disc;
    @ViewInject(R.id.tv_fist_zuoping_ed)
    private TextView tv_fist_zuoping_ed;
    @ViewInject(R.id.tv_second_zuoping_ed)
    private TextView tv_second_zuoping_ed;
    /**
     * In onActivityResult it chooses where a cropped image goes: true means the second slot, false
     * the first. Each image tap sets it before the picker opens.
     */
    private boolean isVertical = false;//figure :竖图false,横图true
    /**
     * Gson text of the whole group response; editData and showDialogGroupType parse it again each
     * time, so both need getGroup to have succeeded first.
     */
    private String json = "";
    /**
     * Subgroups of the group last tapped in showDialogGroupType; when that group has none it is
     * null, and the subgroup dialog is skipped.
     */
    private List<GameGroupBean.ChildList> chil_list;
    private Integer group_id = null;
    /**
     * Each holds either a server URL (contains "http") or the local path of a cropped file;
     * getOssObjectName uploads only the local ones and upLoadImages replaces them with the
     * uploaded URL.
     */
    private String first_pic_url = "";
    private String second_pic_url = "";
    private TakePhoto takePhoto;
    private InvokeParam invokeParam;
    /**
     * Server ids of the two works, taken from the last load and sent back unchanged by updateData;
     * clearDatathis keeps them, so a regrouped entry still updates the same works.
     */
    private int first_id = 0;
    private int second_id = 0;
    /**
     * Category ids of the two works; 0 means none chosen, which checkData rejects.
     */
    private int first_tegoryId = 0, second_tegoryId = 0;
    private List<String> uuids = new ArrayList<>();
    /**
     * Upload ids from upLoadImages, sent with the update and reset to "" after a successful
     * update.
     */
    private String first_image_id = "";
    private String second_image_id = "";
    /**
     * Categories of the current group; both category grids index this list on tap to turn a
     * position into a category id.
     */
    private List<GameGroupBean.CategoryList> categoryList = new ArrayList<>();

    /**
     * Local image paths queued for upload, first slot before second; upLoadImages removes one
     * entry per uploaded file.
     */
    private List<String> urls = new ArrayList<String>();
    @ViewInject(R.id.iv_first)
    private ImageView iv_first;
    @ViewInject(R.id.iv_second)
    private ImageView iv_second;
    @ViewInject(R.id.gv_first)
    private SubGridView gv_first;
    @ViewInject(R.id.gv_second)
    private SubGridView gv_second;
    /**
     * Set true by each successful getZuoPing and again by every failure branch of the submit
     * chain.
     */
    private boolean isGetData = false;
    /**
     * Server URLs of the first and second work, in that order; the preview opens at index 0 or 1
     * into this list.
     */
    private ArrayList<String> list_image = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // xUtils inflates the layout named in @ContentView and binds the @ViewInject fields and
        // @Event handler to it.
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Group data must come first: editData parses json, so getZuoPing is started only from
        // getGroup's success callback.
        getGroup();
    }

    /**
     * falge "1" runs checkData once the load succeeds; "0" only refreshes the screen. A failed
     * request changes nothing.
     */
    private void getZuoPing(String falge) {
        TrainingApi.getInstAnce().getZuoPingInfo(BASE_SESSION, new RequestCallBack<GameZuoPingBean>() {
            @Override
            public void onSuccess(GameZuoPingBean result) {
                super.onSuccess(result);
                GameZuoPingBean.DataEntity data = result.getData();
                if (data != null) {
                    isGetData = true;
                    isFirstPic = true;
                    isSecondPic = true;
                    // The edit icon appears only when the server reports the entry as editable
                    // (isUpdate == 1); otherwise it keeps its layout visibility.
                    if (data.getIsUpdate() == 1) {
                        iv_edit.setVisibility(View.VISIBLE);
                    }
                    tv_group.setText(data.getGroupName());
                    GameZuoPingBean.ZPWorks firstWorks = data.getFirstWorks();
                    tv_first_name.setText(firstWorks.getName());
                    tv_first_type.setText(firstWorks.getCategoryName());
                    tv_first_disc.setText(firstWorks.getDescription());
                    first_tegoryId = firstWorks.getCategoryId();

                    GameZuoPingBean.ZPWorks secondWorks = data.getSecondWorks();
                    tv_second_name.setText(secondWorks.getName());
                    tv_second_type.setText(secondWorks.getCategoryName());
                    tv_secondt_disc.setText(secondWorks.getDescription());
                    second_tegoryId = secondWorks.getCategoryId();

                    first_pic_url = firstWorks.getUrl();
                    second_pic_url = secondWorks.getUrl();
                    first_id = firstWorks.getId();
                    second_id = secondWorks.getId();


                    // Fills the edit panel from the same data. It relies on json already holding
                    // the group tree.
                    editData(data);
                    // For a calligraphy group both flags go true and the display labels switch to
                    // the calligraphy sizes; the first image loads the same way in either branch.
                    if (data.getGroupName().contains("书法")) {//书法大类
                        isVertical = true;
                        isZi = true;
                        tv_fist_zuoping.setText("(四尺整张：138×69厘米)");
                        tv_second_text.setText("(六尺整张：180×97厘米)");
                        GlideUtils.fitCenter(getActivity(), firstWorks.getUrl(), iv_first_pic);
                    } else {
                        GlideUtils.fitCenter(getActivity(), firstWorks.getUrl(), iv_first_pic);
                    }
                    GlideUtils.fitCenter(getActivity(), secondWorks.getUrl(), iv_second_pic);


                    // Rebuilt on every load so preview positions 0 and 1 match the two works just
                    // shown.
                    list_image.clear();
                    list_image.add(firstWorks.getUrl());
                    list_image.add(secondWorks.getUrl());
                    // Reached from checkData when no data was loaded; checkData now runs again
                    // with isGetData true and can go on to upload.
                    if (falge.equals("1")) {
                        checkData();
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
     * The group's category list is taken from the top-level group whose name appears inside the
     * entry's group name, e.g. a parent named "书法" matches the entry group "书法-青年组". If several
     * match, the last one wins; if none matches, categoryList keeps its previous contents.
     */
    private void editData(GameZuoPingBean.DataEntity data) {
        //编辑作品
        Gson gson = new Gson();
        GameGroupBean gameGroupBean = gson.fromJson(json, GameGroupBean.class);
        List<GameGroupBean.ParentList> childList = gameGroupBean.getData().getChildList();
        for (int i = 0; i < childList.size(); i++) {
            String name = childList.get(i).getName();
            String groupname = data.getGroupName();
            if (groupname.contains(name)) {
                categoryList = childList.get(i).getCategoryList();
            }
        }
        tv_sel_pro.setText(data.getGroupName());
        GameZuoPingBean.ZPWorks firstWorks = data.getFirstWorks();
        et_first_name.setText(firstWorks.getName());
        et_first_disc.setText(firstWorks.getDescription());
        GameZuoPingBean.ZPWorks secondWorks = data.getSecondWorks();
        et_second_name.setText(secondWorks.getName());
        et_second_disc.setText(secondWorks.getDescription());
        // isShuFa and noShuFa reset both edit images to the plus placeholder, so the Glide loads
        // must come after them to replace it with the saved images.
        if (data.getGroupName().contains("书法")) {//书法大类
            isShuFa();
            GlideUtils.fitCenter(getActivity(), firstWorks.getUrl(), iv_first);
        } else {
            noShuFa();
            GlideUtils.fitCenter(getActivity(), firstWorks.getUrl(), iv_first);
        }
        GlideUtils.fitCenter(getActivity(), secondWorks.getUrl(), iv_second);

        // Each grid gets the work's current category name so its adapter starts from the saved
        // choice; taps then overwrite the id.
        initFirstCategory(firstWorks.getCategoryName());
        initSecondCategory(secondWorks.getCategoryName());

    }

    /**
     * Builds the second work's category grid over categoryList; a tap marks the cell and stores
     * that category's id in second_tegoryId, which checkData and updateData read.
     */
    private void initSecondCategory(String categoryName) {
        //初始化分类
        secondGroupCategoryAdapter = new GroupCategoryAdapter(getActivity(), categoryList, categoryName);
        gv_second.setAdapter(secondGroupCategoryAdapter);
        gv_second.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                secondGroupCategoryAdapter.setSelPosition(position);
                second_tegoryId = categoryList.get(position).getId();
            }
        });
    }


    /**
     * Same as initSecondCategory but for the first work and first_tegoryId.
     */
    private void initFirstCategory(String categoryName) {
        firstGroupCategoryAdapter = new GroupCategoryAdapter(getActivity(), categoryList, categoryName);
        gv_first.setAdapter(firstGroupCategoryAdapter);
        gv_first.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                firstGroupCategoryAdapter.setSelPosition(position);
                first_tegoryId = categoryList.get(position).getId();
            }
        });

    }

    @Event({R.id.iv_first, R.id.iv_second, R.id.tv_sel_pro, R.id.tv_enter_agree, R.id.iv_edit, R.id.tv_cancle,
            R.id.iv_first_pic, R.id.iv_second_pic})
    private void getEvent(View view) {
        // xUtils routes clicks on every id listed in @Event to this one method; the switch selects
        // the action.
        switch (view.getId()) {
            // Swaps the read-only panel for the edit panel; the icon hides until tv_cancle or a
            // successful update brings the display back.
            case R.id.iv_edit://编辑作品信息
                iv_edit.setVisibility(View.GONE);
                ll_zuoping.setVisibility(View.GONE);
                ll_edit_zuop.setVisibility(View.VISIBLE);
                break;
            // isVertical false sends the crop result to the first slot. A calligraphy group passes
            // 69×138 dp, any other group 68×68 dp.
            case R.id.iv_first://选择竖图
                // When the activity's camera check fails, the picker is not opened and no flags
                // change.
                if (!((BaseActivity) getActivity()).checkCameraCanUse()) {
                    return;
                }
                isVertical = false;
                if (isZi) {//书法
                    openPick(PixelUtils.dip2px(getActivity(), 69), PixelUtils.dip2px(getActivity(), 138));//宽高
                } else {
                    openPick(PixelUtils.dip2px(getActivity(), 68), PixelUtils.dip2px(getActivity(), 68));//宽高
                }

                break;
            case R.id.iv_first_pic://预览第一幅作品
                suoFangImage(0);
                break;
            // The second slot always passes 69×138 dp and sets isVertical true.
            case R.id.iv_second:
                if (!((BaseActivity) getActivity()).checkCameraCanUse()) {
                    return;
                }
                isVertical = true;

                openPick(PixelUtils.dip2px(getActivity(), 69), PixelUtils.dip2px(getActivity(), 138));//宽高
                break;
            case R.id.iv_second_pic://预览第二幅作品
                suoFangImage(1);
                break;

            // Asks for confirmation first, because picking a new group wipes the entered works.
            case R.id.tv_sel_pro://重新选择作品组别

                enterUpdate();
                break;
            case R.id.tv_enter_agree:
                checkData();
                break;
            // Only swaps the panels back; text already typed in the edit fields and any newly
            // cropped image stay in place.
            case R.id.tv_cancle:
                iv_edit.setVisibility(View.VISIBLE);
                ll_zuoping.setVisibility(View.VISIBLE);
                ll_edit_zuop.setVisibility(View.GONE);
                break;
        }
    }

    private void suoFangImage(int position) {
        // The preview shows the server URLs from the last load, so a newly cropped image is not
        // among them until an update succeeds.
        startActivity(new Intent(getActivity(), PreviewActivity.class).putStringArrayListExtra("list_image", list_image).putExtra("position", position));
    }

    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        // Created once and wrapped by TakePhotoInvocationHandler, so each TakePhoto call passes
        // through invoke below for its permission check.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // When the permission is still pending (WAIT), the call is kept in invokeParam so
        // onRequestPermissionsResult can resume it.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void takeSuccess(TResult result) {
        String image_path = result.getImage().getOriginalPath();
        Uri uri = HanMoUtils.getImageUri(image_path);

        // The type is the text after the last dot, compared ignoring case: "a.JPG" yields "JPG"
        // and is accepted. A path with no dot yields the whole path and is rejected.
        String t = image_path.substring(image_path.lastIndexOf(".") + 1);
        String type = t.replace(".", "");//文档格式
        // Only jpg, jpeg and png go on to cropping. Because start is given this fragment, the crop
        // result returns to this fragment's onActivityResult.
        if (type.equalsIgnoreCase("jpg") || type.equalsIgnoreCase("jpeg") || type.equalsIgnoreCase("png")) {
            CropImage.activity(uri)
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setActivityTitle("图片裁剪")
                    .setCropShape(CropImageView.CropShape.RECTANGLE)
                    .setCropMenuCropButtonTitle("确定")
                    .start(getContext(), this);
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

    /**
     * Handles two kinds of result: the crop request code is handled here; every other code goes to
     * TakePhoto, which in turn calls takeSuccess, takeFail or takeCancel.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // A cancelled or failed crop can return no intent or no result; both leave the slots
            // untouched.
            if (data == null)
                return;
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (result == null) {
                return;
            }
            if (resultCode == Activity.RESULT_OK) {
                // The cropped file's local path has no "http", so getOssObjectName will queue it
                // for upload.
                String image_path = result.getUri().getPath();
                LogUtil.e("-------------------------image_path.getPath---" + result.getUri().getPath());
                LogUtil.e("-------------------------image_path.toString---" + result.getUri().toString());
                // isVertical was set by the image tap that opened the picker.
                if (isVertical) {
                    isSecondPic = true;
                    second_pic_url = image_path;
                    iv_second.setImageURI(result.getUri());
                } else {
                    isFirstPic = true;
                    first_pic_url = image_path;
                    if (isZi) {//书法类
                        iv_first.setImageURI(result.getUri());
                    } else {
                        iv_first.setImageURI(result.getUri());
                    }
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(getActivity(), "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }
        } else {
            // Gallery and camera results are passed to TakePhoto, which reports back through
            // takeSuccess.
            getTakePhoto().onActivityResult(requestCode, resultCode, data);
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Turns the grant result into a permission type and, with the saved invokeParam, lets
        // PermissionManager resume or reject the pending TakePhoto call.
        PermissionManager.handlePermissionsResult(getActivity(), type, invokeParam, this);
    }

    /**
     * Shows a two-button choice: the first picks from the gallery, the second captures with the
     * camera into the Uri made before the dialog; each closes the dialog after starting.
     */
    private void openPick(int width, int hight) {
        // 先得构造要输出到的file
        Uri filePath = HanMoUtils.setImageUri(getActivity());//这里指定输出的目录
        // 弹框选择相册，拍摄
        BaseActivity.photoDialogDialog(getActivity(), view -> {
            getTakePhoto().onPickFromGallery();
            BaseActivity.photoDialogCancel();
        }, view -> {
            getTakePhoto().onPickFromCapture(filePath);
            BaseActivity.photoDialogCancel();
        });
    }

    /**
     * 选择组别
     */
    private void showDialogGroupType() {
        // Resets the selection so the confirm button needs a fresh tap in this dialog.
        isSelGroup = false;
        Gson gson = new Gson();
        GameGroupBean gameGroupBean = gson.fromJson(json, GameGroupBean.class);

        View view = View.inflate(getActivity(), R.layout.dialog_game_group_type, null);
        Dialog dialog = DialogUtil.getInstance().setDialogStyle(view, getActivity());
        dialog.show();
        // Not cancellable and with the close button hidden, the dialog can only be left by
        // confirming a selected group.
        dialog.setCancelable(false);
        GroupAdapter groupAdapter = new GroupAdapter(getActivity(), gameGroupBean.getData());
        ListView view1 = view.findViewById(R.id.lv_group);
        TextView tv_close = view.findViewById(R.id.tv_close);
        tv_close.setVisibility(View.GONE);
        view1.setAdapter(groupAdapter);
        // A one-element array lets the item-click lambda hand the tapped group's name to the
        // confirm listener, since a lambda cannot assign a captured local.
        String[] name = {""};
        view1.setOnItemClickListener((parent, view2, position, id) -> {
            isSelGroup = true;
            groupAdapter.setSelPosition(position);
            groupAdapter.notifyDataSetChanged();
            GameGroupBean.ParentList parentList = gameGroupBean.getData().getChildList().get(position);
            chil_list = parentList.getChildList();
            name[0] = parentList.getName();
            categoryList = parentList.getCategoryList();

            // Both category grids switch to the tapped group's categories at once; these adapters
            // exist only after editData has run.
            firstGroupCategoryAdapter.setlist(categoryList);
            secondGroupCategoryAdapter.setlist(categoryList);
            // isZi follows the most recent tap, so confirming after several taps uses the last
            // tapped group.
            if (name[0].contains("书法")) {//书法大类
                isZi = true;
            } else {
                isZi = false;
            }
        });

        TextView tv_enter_group = view.findViewById(R.id.tv_enter_group);
        tv_enter_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSelGroup) {
                    dialog.cancel();

                    // Updates the size labels and clears both edit images to the placeholder for
                    // the newly confirmed group.
                    if (isZi) {
                        isShuFa();
                    } else {
                        noShuFa();
                    }

                    // Without subgroups, the second dialog is skipped and no subgroup id is sent,
                    // so a subgroup picked earlier under another group does not go with the entry.
                    if (chil_list != null) {
                        showDialogGroup(name[0]);
                    } else {
                        group_id = null;
                        tv_sel_pro.setText(name[0]);
                    }
                } else {
                    isSelGroup = false;
                    showSnackBar("请选择您的参赛组别");
                }
            }
        });
    }

    /**
     * Labels for non-calligraphy groups: 68×68 cm for the first work and 138×69 cm for the second,
     * on both panels; both edit images go back to the placeholder.
     */
    private void noShuFa() {
        tv_fist_zuoping.setText("(四尺斗方：68×68厘米)");
        tv_fist_zuoping_ed.setText("(四尺斗方：68×68厘米)");
        tv_second_text.setText("(四尺整张：138×69厘米)");
        tv_second_zuoping_ed.setText("(四尺整张：138×69厘米)");
        iv_first.setImageResource(R.drawable.hm_bg_pic_white_text_plus);
        iv_second.setImageResource(R.drawable.hm_bg_pic_white_text_plus);
    }

    /**
     * Labels for calligraphy groups: 138×69 cm for the first work and 180×97 cm for the second, on
     * both panels; both edit images go back to the placeholder.
     */
    private void isShuFa() {
        tv_fist_zuoping.setText("(四尺整张：138×69厘米)");
        tv_fist_zuoping_ed.setText("(四尺整张：138×69厘米)");
        tv_second_text.setText("(六尺整张：180×97厘米)");
        tv_second_zuoping_ed.setText("(六尺整张：180×97厘米)");
        iv_first.setImageResource(R.drawable.hm_bg_pic_white_text_plus);
        iv_second.setImageResource(R.drawable.hm_bg_pic_white_text_plus);
    }

    /**
     * 选择分组详细
     *
     * @param name 大类名称
     */
    private void showDialogGroup(String name) {
        // Starts unselected so confirming needs a tap on a subgroup row.
        isSelGroup = false;
        View view = View.inflate(getActivity(), R.layout.dialog_game_group, null);
        TextView tv_close = view.findViewById(R.id.tv_close);
        tv_close.setVisibility(View.GONE);
        Dialog dialog = DialogUtil.getInstance().setDialogStyle(view, getActivity());
        dialog.show();
        dialog.setCancelable(false);
        Group2Adapter groupAdapter = new Group2Adapter(getActivity(), chil_list);
        ListView view1 = view.findViewById(R.id.lv_group);
        view1.setAdapter(groupAdapter);
        TextView tv_enter_group = view.findViewById(R.id.tv_enter_group);
        view1.setOnItemClickListener((parent, view2, position, id) -> {
            isSelGroup = true;
            groupAdapter.setSelPosition(position);
            groupAdapter.notifyDataSetChanged();
            // Shows the chosen path as group and subgroup joined by a hyphen, e.g. "书法" and "青年组"
            // give "书法-青年组".
            tv_sel_pro.setText(name + "-" + chil_list.get(position).getName());
            // The only place group_id gets an id; it stays null until a subgroup is picked here.
            group_id = chil_list.get(position).getId();
        });
        tv_enter_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes only after a subgroup row is tapped; group_id and the label
                // were already set by that tap.
                if (isSelGroup) {
                    dialog.cancel();
                } else {
                    showSnackBar("请选择您的参赛组别");
                }
            }
        });
    }

    /**
     * 获取组别信息
     */
    private void getGroup() {
        // On success the response is kept as JSON text and the game title is published in Constant
        // before the entry is loaded; on error nothing follows, so no entry is shown.
        TrainingApi.getInstAnce().getGameGroup(Constant.GAME_ID, new RequestCallBack<GameGroupBean>() {
            @Override
            public void onSuccess(GameGroupBean result) {
                super.onSuccess(result);
                GameGroupBean.DataEntity data = result.getData();
                if (data != null) {
                    Gson gson = new Gson();
                    json = gson.toJson(result);
                    Constant.GAME_TITLE = data.getName();
                    //获取作品信息
                    getZuoPing("0");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }


    /**
     * 重新选择分组提示
     */
    private void enterUpdate() {
        View view = View.inflate(getActivity(), R.layout.dialog_custom_tishi, null);
        Dialog dialog = DialogUtil.getInstance().setDialogStyle(view, getActivity());
        dialog.show();

        // The positive button only closes the prompt; the negative button is the one that proceeds
        // with regrouping.
        TextView tv_dialog_positive = view.findViewById(R.id.btn_dialog_positive);
        TextView tv_dialog_message = view.findViewById(R.id.tv_dialog_message);
        tv_dialog_message.setText("重新选择分组后，您原来所提交的作品需再次提交，您确定要重新选择分组吗？");
        tv_dialog_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();

            }
        });
        TextView tv_dialog_negative = view.findViewById(R.id.btn_dialog_negative);
        tv_dialog_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                // The group dialog opens first and clearDatathis then runs while it is showing,
                // before any row can be tapped.
                showDialogGroupType();

                clearDatathis();
            }
        });
    }

    /**
     * Empties the entered names and descriptions, both image paths and flags, and both category
     * ids, so checkData demands new images and categories. first_id and second_id are kept.
     */
    private void clearDatathis() {
        isSelGroup = false;
        et_first_name.setText("");
        et_first_disc.setText("");
        et_second_name.setText("");
        et_second_disc.setText("");

        first_pic_url = "";
        second_pic_url = "";
        isFirstPic = false;
        isSecondPic = false;
        isVertical = false;
        isZi = false;
        first_tegoryId = 0;
        second_tegoryId = 0;

        // Passes 99 to both adapters' setSelPosition, then empties the category list they were
        // given.
        firstGroupCategoryAdapter.setSelPosition(99);
        secondGroupCategoryAdapter.setSelPosition(99);
        categoryList.clear();
    }

    /**
     * 检测数据
     */
    private void checkData() {
        // Checks run in order and stop at the first failure with its message: names present and at
        // most 15 chars, both categories chosen, descriptions present and at most 100 chars, both
        // images present. For example, a 16-char first name fails the second check even when a
        // category is missing.
        String f_name = et_first_name.getText().toString();
        String f_name_disc = et_first_disc.getText().toString();

        String s_name = et_second_name.getText().toString();
        String s_name_disc = et_second_disc.getText().toString();


        if (StringUtils.isBlank(f_name)||StringUtils.isBlank(s_name)) {
            showSnackBar("请输入作品名称...");
            return;
        }
        if(f_name.length() > 15||s_name.length() > 15)
        {
            showSnackBar("请作品名称不要超过15个字");
            return;
        }
        if (first_tegoryId == 0 || second_tegoryId == 0) {
            showSnackBar("请选择作品分类...");
            return;
        }
        if (StringUtils.isBlank(f_name_disc) || StringUtils.isBlank(s_name_disc)) {
            showSnackBar("请输入作品简述...");
            return;
        }
        if(f_name_disc.length() > 100 || s_name_disc.length() > 100)
        {
            showSnackBar("请简述不要超过100个字");
            return;
        }

        if (!isFirstPic || !isSecondPic) {
            showSnackBar("请上传您的作品...");
            return;
        }
        // The upload path runs only on data fetched by getZuoPing. The flag is consumed here and
        // restored if the upload fails. Otherwise, when no data is loaded yet, getZuoPing("1")
        // reloads and calls checkData again once the reload succeeds.
        if (isGetData && !StringUtils.isEmpty(Constant.USET_INFO_USERID)) {
            isGetData = false;
            getOssObjectName();
        } else if (!isGetData) {
            getZuoPing("1");
        }

    }

    /**
     * 获取OSS上传对象名，本地图片需先上传
     */
    private void getOssObjectName() {
        // Clears the queue and shows the progress dialog, which each failure branch and
        // updateData's callbacks later close.
        urls.clear();
        progress(getActivity(), "正在更新");
        // isFirst counts local paths to upload. If only the first image is local, urls is [first],
        // finalIsFirst is true and finalIsSecond false; with two local images urls is [first,
        // second] and both flags are true.
        int isFirst = 0;
        boolean isSecond = false;
        if (!first_pic_url.contains("http")) {
            isFirst++;
            urls.add(first_pic_url);
        }
        // Taken before the second check so it records only whether the first image is local.
        boolean finalIsFirst = isFirst != 0;
        if (!second_pic_url.contains("http")) {
            isFirst++;
            urls.add(second_pic_url);
            isSecond = true;
        }
        if (isFirst != 0) {
            boolean finalIsSecond = isSecond;
            TrainingApi.getInstAnce().getOssInfo(BASE_SESSION, Constant.GAME_ID, urls, new RequestCallBack<OSSBean>() {
                @Override
                public void onSuccess(OSSBean result) {
                    super.onSuccess(result);
                    // On a non-200 status the upload stops, isGetData is restored so the user can
                    // submit again, and the server message is shown.
                    if (result.getStatusCode().equals("200")) {
                        upLoadImages(finalIsFirst, finalIsSecond, result);
                    } else {
                        isGetData = true;
                        progressCancel();
                        showSnackBar(result.getMessage());
                    }

                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                    isGetData = true;
                    progressCancel();
                }
            });
        } else {
            // With both images already on the server, the entry is posted directly.
            updateData();
        }

    }

    /**
     * 上传图片
     *
     * @param finalIsFirst  第一幅作品是否需要上传
     * @param finalIsSecond 第二幅作品是否需要上传
     * @param ossbean       OSS上传信息
     */
    private void upLoadImages(boolean finalIsFirst, boolean finalIsSecond, OSSBean ossbean) {
        // With one file, a success sets that slot's id and URL and posts the entry. With two, each
        // success is matched to a slot by comparing the last path segment of the first OSS entry's
        // URL with the uploaded URL, removes one queued path, and only the success that empties
        // urls posts the entry.
        TrainingApi.getInstAnce().upOssFile(urls, ossbean, new RequestCallBack<UpOSSBean>() {
            @Override
            public void onSuccess(UpOSSBean result) {
                super.onSuccess(result);
                UpOSSBean.DataEntity data = result.getData();
                if (data != null) {
                    String url = data.getUrl();
                    String id = data.getId() + "";
                    List<OSSBean.DataList> dataList = ossbean.getData().getDataList();
                    if (finalIsFirst && finalIsSecond) {
                        String url1 = dataList.get(0).getUrl();
                        // For example, an OSS URL ending ".../a.jpg" and an uploaded URL ending
                        // ".../a.jpg" give equal names, so this result belongs to the first work.
                        String[] split = url1.split("/");
                        String name = split[split.length - 1];

                        String[] Wurl = url.split("/");
                        String wName = Wurl[Wurl.length - 1];
                        if (name.equals(wName)) {
                            urls.remove(0);
                            first_image_id = id;
                            first_pic_url = url;
                        } else {
                            urls.remove(0);
                            second_image_id = id;
                            second_pic_url = url;
                        }

                        if (urls.size() == 0) {
                            updateData();
                        }
                    } else if (finalIsFirst) {
                        first_image_id = id;
                        first_pic_url = url;

                        updateData();
                    } else if (finalIsSecond) {
                        second_image_id = id;
                        second_pic_url = url;
                        updateData();
                    }
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                isGetData = true;
                progressCancel();
            }
        });
    }

    /**
     * 更新数据
     */
    private void updateData() {
        // Names and descriptions are read again here, at post time, rather than taken from
        // checkData.
        String f_name = et_first_name.getText().toString();
        String f_name_disc = et_first_disc.getText().toString();

        String s_name = et_second_name.getText().toString();
        String s_name_disc = et_second_disc.getText().toString();

        GameBaoMingBean baoMingBean = new GameBaoMingBean();
        // group_id is null unless the group last picked in this session has a subgroup picked.
        // Gson leaves null fields out of its output by default, so the request then carries no
        // group.
        baoMingBean.setGroup(group_id);

        Works works = new Works();
        works.setName(f_name);
        works.setId(first_id);
        works.setImageId(first_image_id);
        works.setCategoryId(first_tegoryId);
        works.setDescription(f_name_disc);
        works.setUrl(first_pic_url);

        Works works1 = new Works();
        works1.setName(s_name);
        works1.setCategoryId(second_tegoryId);
        works1.setImageId(second_image_id);
        works1.setId(second_id);
        works1.setDescription(s_name_disc);
        works1.setUrl(second_pic_url);
        baoMingBean.setFirstWorks(works);
        baoMingBean.setSecondWorks(works1);
        Gson gson = new Gson();
        // The whole entry goes to the server as a single JSON string built from both Works
        // objects.
        String apply_data = gson.toJson(baoMingBean);
        TrainingApi.getInstAnce().updateApply(BASE_SESSION, apply_data, new RequestCallBack<DataBean>() {
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
                progressCancel();
                // On success the entry is reloaded with "0" (no re-check), the used upload ids are
                // dropped, and the display panel returns; on any other status isGetData is
                // restored so the user can retry.
                if (result.getStatusCode().equals("200")) {
                    //获取作品信息
                    getZuoPing("0");
                    first_image_id = "";
                    second_image_id = "";

                    ll_zuoping.setVisibility(View.VISIBLE);
                    ll_edit_zuop.setVisibility(View.GONE);
                } else {
                    isGetData = true;
                }
                // The server's message is shown for both success and failure statuses.
                showSnackBar(result.getMessage());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A network error restores the submit flag and closes the progress dialog without
                // a message.
                isGetData = true;
                progressCancel();
            }
        });
    }


}
