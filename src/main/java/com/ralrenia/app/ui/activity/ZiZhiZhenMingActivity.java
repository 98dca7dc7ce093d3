/*
 * Lets the user assemble up to 15 proof images, starting from any already uploaded ones passed in
 * under "zizm_images", and returns the final set over EventBus. The grid list list_nine holds one
 * entry per image, plus a trailing plus tile while below the limit. list_image mirrors the image
 * entries in the same order, so a grid position doubles as a preview index. New images come from
 * the TakePhoto library through getTakePhoto, whose permission checks pass through invoke and
 * onRequestPermissionsResult, and picks arrive in takeSuccess. Saving uploads local paths in two
 * steps, upImages then upLoadImages, then posts a Bundle flagged "zizm" and finishes.
 */
package com.ralrenia.app.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.adapter.ImageListAdapter;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.entity.NinePicEntity;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.utils.LogUtil;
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
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.ImagesBeanList;
import com.telvalio.base.been.OSSBean;
import com.telvalio.base.been.UpOSSBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_zizhi_zhenming)
public class ZiZhiZhenMingActivity extends BaseActivity implements ImageListAdapter.OnLitemClick, TakePhoto.TakeResultListener, InvokeListener {
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    @ViewInject(R.id.rv_zhenshu_image)
    private RecyclerView rv_zhenshu_image;
    @ViewInject(R.id.tv_enter)
    private TextView tv_enter;
    private ImageListAdapter ninePicAdapter;
    /**
     * Grid entries shown by the adapter: existing uploads first, then new picks, and at most one
     * plus tile, kept last.
     */
    private List<NinePicEntity> list_nine = new ArrayList<>();//九图数据

    /**
     * Refilled on each save with the paths that still need uploading.
     */
    private List<String> list_nine_final = new ArrayList<>();//需要上传的图片集合
    /**
     * Holds paths or URLs in the same order as the non-plus entries of list_nine, so a grid
     * position can be passed straight to PreviewActivity; onItemDel removes from both at the same
     * index.
     */
    private ArrayList<String> list_image = new ArrayList<>();//以前的图片，预览时全部加载使用
    /**
     * Also decides in initRecycleView, takeSuccess and onItemDel whether a plus tile belongs in
     * the grid.
     */
    private int image_num = 15;//最多图片数

    /**
     * Collects one entry per successful file callback of the current upload; its size is compared
     * with the upload count to detect completion.
     */
    private ArrayList<ImagesBeanList> worksList = new ArrayList<>();//上传图片
    /**
     * Already uploaded images from the caller; they sit at the front of list_nine, which lets
     * onItemDel map a grid position back to this list.
     */
    private ArrayList<ImagesBeanList> zizm_images = new ArrayList<>();
    /**
     * Kept while a permission request is pending, so onRequestPermissionsResult can resume the
     * TakePhoto call that asked for it.
     */
    private InvokeParam invokeParam;  //权限请求参数
    private TakePhoto takePhoto;
    /**
     * Set by any pick or delete; makes onBackPressed ask before leaving.
     */
    private boolean isUpdate = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        tv_center_title.setText("其他证明");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        Intent intent = getIntent();
        // Each existing image becomes a non-plus grid entry and a preview URL, in the order
        // received.
        if (intent.hasExtra("zizm_images")) {
            zizm_images = intent.getParcelableArrayListExtra("zizm_images");
            if (!ListUtils.isEmpty(zizm_images)) {
                for (int i = 0; i < zizm_images.size(); i++) {
                    NinePicEntity entity = new NinePicEntity(false, R.drawable.ysj_tj_icon, zizm_images.get(i).getUrl());
                    list_image.add(zizm_images.get(i).getUrl());
                    list_nine.add(entity);
                }
            }
        }
        initRecycleView();
    }

    private void initRecycleView() {
        // The plus tile is appended only when there is room; with 15 existing images the grid
        // opens full and without one, and with none it shows only the plus tile.
        if (ListUtils.isEmpty(list_nine) || list_nine.size() < image_num) {
            list_nine.add(new NinePicEntity(true, R.drawable.ysj_tj_icon, ""));//加号
        }
        ninePicAdapter = new ImageListAdapter(this, list_nine, 0);
        // Three columns.
        rv_zhenshu_image.setLayoutManager(HanMoUtils.getCantScrollGridManager(this, 3, true));
        rv_zhenshu_image.setAdapter(ninePicAdapter);
        ninePicAdapter.setonLitemClick(this);
    }

    @Event(value = {R.id.ib_left, R.id.tv_enter})
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.ib_left://返回
                onBackPressed();
                break;
            case R.id.tv_enter://保存
                // With a limit of 15, a single entry can only be the lone plus tile, meaning no
                // image at all.
                if (list_nine.size() == 1) {
                    showSnackBar("请上传认证图片");
                } else {
                    list_nine_final.clear();
                    if (!ListUtils.isEmpty(list_nine)) {
                        for (int i = 0; i < list_nine.size(); i++) {
                            if (!list_nine.get(i).isPlus()) {
                                // Entries whose URL contains "http" are treated as already on the
                                // server; only the others are uploaded.
                                if (!list_nine.get(i).getUrl().contains("http"))
                                    list_nine_final.add(list_nine.get(i).getUrl());
                            }
                        }
                    }
                    // When nothing new needs uploading, the existing images, minus any deleted in
                    // onItemDel, are returned unchanged.
                    if (!ListUtils.isEmpty(list_nine_final)) {
                        upImages();
                    } else {
                        showSnackBar("保存成功");
                        Bundle bundle = new Bundle();
                        bundle.putString("flag", "zizm");
                        bundle.putParcelableArrayList("zizm_images", zizm_images);
                        EventBus.getDefault().post(bundle);
                        finish();
                    }
                }
                break;
        }
    }

    /**
     * First save step: asks the server for OSS upload details for the pending paths; only a "200"
     * status moves on to the upload, while any other status or an error closes the progress dialog
     * and leaves the screen open.
     */
    private void upImages() {
        progress(this, "请稍后");
        TrainingApi.getInstAnce().getOssNewInfo(BASE_SESSION, "8", list_nine_final, new RequestCallBack<OSSBean>() {
            @Override
            public void onSuccess(OSSBean result) {
                super.onSuccess(result);
                if (result.getStatusCode().equals("200")) {
                    upLoadImages(result, list_nine_final);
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

    // 图片上传
    private void upLoadImages(OSSBean ossbean, List<String> images) {
        // The callback fires once per uploaded file, so the list is cleared first and completion
        // is detected by count rather than by a single call.
        worksList.clear();
        TrainingApi.getInstAnce().upOssFile(images, ossbean, new RequestCallBack<UpOSSBean>() {
            @Override
            public void onSuccess(UpOSSBean result) {
                super.onSuccess(result);
                if (result.getData() != null) {
                    ImagesBeanList imageBean = new ImagesBeanList();
                    imageBean.setId(result.getData().getId());
                    imageBean.setUrl(result.getData().getUrl());
                    worksList.add(imageBean);
                    // With 3 new files, the third successful callback completes the save.
                    if (images.size() == worksList.size()) {
                        Constant.INFO_UPDATE = true;
                        progressCancel();
                        showSnackBar("保存成功");
                        // Inserting each old image at index i keeps them ahead of the new ones in
                        // their original order: 2 old and 3 new give old0, old1, new0, new1, new2.
                        if (!ListUtils.isEmpty(zizm_images)) {
                            for (int i = 0; i < zizm_images.size(); i++) {
                                worksList.add(i, zizm_images.get(i));
                            }
                        }
                        // Same flagged Bundle as the no-upload path, now carrying the merged list.
                        Bundle bundle = new Bundle();
                        bundle.putString("flag", "zizm");
                        bundle.putParcelableArrayList("zizm_images", worksList);
                        EventBus.getDefault().post(bundle);
                        finish();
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

    //拍照相册
    public TakePhoto getTakePhoto() {
        // Created once and wrapped by TakePhotoInvocationHandler, so TakePhoto calls pass through
        // invoke for a permission check before running.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // A result of WAIT means a permission request is under way; the parameter is kept for
        // onRequestPermissionsResult to finish the call.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    //选择照片
    @Override
    public void takeSuccess(TResult result) {
        isUpdate = true;
        // The plus tile is dropped before appending picks, so new images land after the existing
        // ones and the plus tile can be re-added at the end.
        for (int j = 0; j < list_nine.size(); j++) {
            if (list_nine.get(j).isPlus()) {
                list_nine.remove(j);//去除加号
            }
        }
        ArrayList<TImage> images = result.getImages();
        LogUtil.i("takeSuccess   " + images.size());
        for (int i = 0; i < images.size(); i++) {
            // The compressed path is used for display and later upload; being a local path, the
            // save step treats it as new.
            NinePicEntity entity = new NinePicEntity(false, -1, images.get(i).getCompressPath());
            list_nine.add(entity);
            list_image.add(images.get(i).getCompressPath());
        }
        // Picking up to a total of 15 images leaves no plus tile; a total of 14 keeps one.
        if (list_nine.size() < image_num) {
            list_nine.add(new NinePicEntity(true, R.drawable.ysj_tj_icon, ""));//加一个加号
        }
        ninePicAdapter.notifyDataSetChanged();
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded first so TakePhoto can turn camera or gallery results into takeSuccess calls.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes or rejects the TakePhoto call parked in invokeParam by invoke.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public void onItemClick(int position, int falg) {
        // The plus tile opens the source chooser; any other tile opens the preview at the same
        // index in list_image.
        if (list_nine.get(position).isPlus()) {
            // The size of list_nine includes the plus tile, so a size up to 15 means at most 14
            // images and room for more.
            if (list_nine.size() < image_num + 1) {
                photoDialogDialog(this, view -> {
                    TakePhoto takePhoto = getTakePhoto();
                    takePhoto.onEnableCompress(HanMoUtils.getCompressConfig(), true);
                    // The gallery limit is the remaining room: with 10 entries (9 images plus the
                    // plus tile), up to 6 may be picked, reaching 15.
                    takePhoto.onPickMultiple(image_num + 1 - list_nine.size());
                    photoDialogCancel();
                }, view -> {
                    if (list_nine.size() <= image_num) {//未达到图片上限
                        // The camera adds one image; the URI comes from HanMoUtils and the photo
                        // arrives in takeSuccess.
                        Uri imageUri = HanMoUtils.setImageUri(this);
                        TakePhoto takePhoto = getTakePhoto();
                        takePhoto.onEnableCompress(HanMoUtils.getCompressConfig(), true);
                        takePhoto.onPickFromCapture(imageUri);
                        photoDialogCancel();
                    }
                });
            }
        } else {
            startActivity(new Intent(this, PreviewActivity.class).putStringArrayListExtra("list_image", list_image).putExtra("position", position));
        }
    }

    @Override
    public void onItemDel(int position, int falg) {
        isUpdate = true;
        // Both lists are cut at the same position to keep them aligned.
        list_image.remove(position);
        list_nine.remove(position);
        // Existing images fill the first zizm_images.size() positions, so a smaller position is
        // one of them and is dropped from the list returned on save.
        if (position < zizm_images.size()) {
            zizm_images.remove(position);
        }
        boolean isHere = false;
        for (int i = 0; i < list_nine.size(); i++) {
            if (list_nine.get(i).isPlus()) {
                isHere = true;
            }
        }
        // Restores the plus tile after deleting from a full grid, e.g. going from 15 images to 14.
        if (!isHere) {
            list_nine.add(new NinePicEntity(true, R.drawable.ysj_tj_icon, ""));//加一个加号
        }
        ninePicAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Only picks and deletes set isUpdate; without either, leaving needs no confirmation.
        if (isUpdate) {
            cancleOrderDialog();
        } else {
            finish();
        }
    }

    private void cancleOrderDialog() {
        View view = View.inflate(this, R.layout.dialog_custom_new, null);
        Dialog dialog = DialogUtil.getInstance().setDialogStyle(view, this);
        dialog.show();
        TextView btn_dialog_positive = view.findViewById(R.id.btn_dialog_positive);
        TextView tv_dialog_message = view.findViewById(R.id.tv_dialog_message);
        tv_dialog_message.setText("您确定要返回吗？\n返回后您的信息将无法保存");
        // The positive button only closes the dialog and keeps the user on the screen; the
        // negative one closes it and leaves without saving.
        btn_dialog_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        TextView btn_dialog_negative = view.findViewById(R.id.btn_dialog_negative);
        btn_dialog_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                finish();
            }
        });
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
