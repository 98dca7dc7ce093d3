/*
 * Lets the user attach up to nine photos and a short description to an exhibition, then uploads
 * them. list_nine backs the 3-column grid and holds the picked photos followed by one "plus" tile
 * while there is room; list_image keeps the same photo paths without the tile, for preview and
 * deletion. Submitting validates the form, requests upload credentials, uploads the files, and
 * collects one WorksList entry per successful upload. When the count of entries matches the count
 * of photos, upData posts them with the description and zhanlan_id. Picking and capturing go
 * through the TakePhoto library, with results and permission outcomes routed back through this
 * activity.
 */
package com.ralrenia.app.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrenia.app.R;
import com.ralrenia.app.adapter.NinePicAdapter;
import com.ralrenia.app.entity.NinePicEntity;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.AppManagerUtil;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.utils.LogUtil;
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
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.AddZhLanImage;
import com.telvalio.base.been.DataBean;
import com.telvalio.base.been.OSSBean;
import com.telvalio.base.been.UpOSSBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_zhanlan_add_xuoping)
public class ZhanLanAddZuoPingActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener, NinePicAdapter.OnLitemClick {

    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;//标题
    @ViewInject(R.id.rv_release_image)
    RecyclerView rv_release_image;//图片
    @ViewInject(R.id.et_des)
    private EditText et_des;//描述

    /**
     * Invariant: at most one plus tile, always last, so each photo's index matches its index in
     * list_image.
     */
    private List<NinePicEntity> list_nine = new ArrayList<>();
    private List<String> list_nine_final = new ArrayList<>();
    private NinePicAdapter ninePicAdapter;

    private TakePhoto takePhoto;
    private InvokeParam invokeParam;
    private ArrayList<String> list_image = new ArrayList<>();

    private String zhanlan_id = "";
    /**
     * Filled by upload callbacks and compared in size against the photo list to decide when to
     * send the final request.
     */
    private List<AddZhLanImage.WorksList> worksList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);

        // Must run before the picker below, because it adds the plus tile: 10 - 1 lets the first
        // pick take up to 9 photos.
        initRecycleView();

        if (getIntent().hasExtra("update")) {
            tv_center_title.setText("上传作品");
            TakePhoto takePhoto = getTakePhoto();
            takePhoto.onEnableCompress(HanMoUtils.getCompressConfig(), true);
            takePhoto.onPickMultiple(10 - list_nine.size());
        }

        if (getIntent().hasExtra("zhanlan_id")) {
            zhanlan_id = getIntent().getStringExtra("zhanlan_id");
        }
    }

    //####################################################################### 触发事件
    @Event({R.id.ib_left, R.id.tv_cancle, R.id.tv_enter_agree})
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.ib_left:
            case R.id.tv_cancle:
                goBack(this);
                break;
            case R.id.tv_enter_agree:
                enterData();
                break;
        }
    }

    private void enterData() {
        String des = et_des.getText().toString().trim();
        if (StringUtils.isBlank(des)) {
            showSnackBar("亲，给您的作品写一段简述吧！");
            return;
        } else if (des.length() > 50) {
            showSnackBar("作品简述不要超过50个字");
            return;
        } else if (list_nine.size() == 1) {
            showSnackBar("亲，请添加您的作品！");
            return;
        } else {
            //图片上传
            list_nine_final.clear();
            // Both lists are cleared so a second submit after a failure doesn't upload or post
            // entries from the previous attempt.
            worksList.clear();
            if (!ListUtils.isEmpty(list_nine)) {
                for (int i = 0; i < list_nine.size(); i++) {
                    // The plus tile has an empty URL and is skipped, so only real photo paths are
                    // uploaded.
                    if (!list_nine.get(i).isPlus()) {
                        list_nine_final.add(list_nine.get(i).getUrl());
                    }
                }
            }
            progress(ZhanLanAddZuoPingActivity.this, "请稍后");
            //获取OSS信息
            TrainingApi.getInstAnce().getOssNewInfo(BASE_SESSION, "9", list_nine_final, new RequestCallBack<OSSBean>() {
                @Override
                public void onSuccess(OSSBean result) {
                    super.onSuccess(result);
                    // statusCode is compared as a string; any other code stops the flow here,
                    // closes the progress dialog and shows the server message.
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
    }

    private void upLoadImages(OSSBean ossBean, List<String> list_result) {
        TrainingApi.getInstAnce().upOssFile(list_result, ossBean, new RequestCallBack<UpOSSBean>() {
            @Override
            public void onSuccess(UpOSSBean result) {
                super.onSuccess(result);
                UpOSSBean.DataEntity dataEntity = result.getData();
                if (dataEntity != null) {
                    AddZhLanImage addZhLanImage = new AddZhLanImage();
                    // WorksList is an inner class, so it needs an enclosing AddZhLanImage instance
                    // to be created.
                    AddZhLanImage.WorksList workList = addZhLanImage.new WorksList();

                    workList.setId(dataEntity.getId());
                    workList.setUrl(dataEntity.getUrl());

                    worksList.add(workList);

                    // Each successful callback adds one entry. upData runs only when the entry
                    // count reaches the number of paths, for example on the third success for
                    // three photos.
                    if (list_result.size() == worksList.size()) {
                        upData();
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
     * The description is read from the field again at send time, not taken from the value
     * validated in enterData.
     */
    private void upData() {
        String des = et_des.getText().toString().trim();
        TrainingApi.getInstAnce().addZhLanImage(BASE_SESSION, zhanlan_id, des, worksList, new RequestCallBack<DataBean>() {
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
                progressCancel();
                if (result.getStatusCode().equals("200")) {
                    // On success, the earlier works screen is closed as well as this one; the
                    // server message is shown whether or not the status was 200.
                    AppManagerUtil.getAppManager().finishActivity(ZuoPingJiNewActivity.class);
                    ZhanLanAddZuoPingActivity.this.finish();
                }
                showSnackBar(result.getMessage());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                progressCancel();
            }
        });
    }

    private void initRecycleView() {
        // The screen starts with only the plus tile.
        list_nine.add(new NinePicEntity(true, R.drawable.hm_bg_white_plus, ""));
        ninePicAdapter = new NinePicAdapter(ZhanLanAddZuoPingActivity.this, list_nine);
        rv_release_image.setLayoutManager(HanMoUtils.getCantScrollGridManager(this, 3));
        rv_release_image.setAdapter(ninePicAdapter);
        ninePicAdapter.setonLitemClick(this);
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The proxy from TakePhotoInvocationHandler calls invoke() below to check permissions
            // before each TakePhoto operation.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            // The call is kept only while the permission request is pending, so
            // onRequestPermissionsResult can resume it once the user answers.
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void takeCancel() {
        //取消拍照
    }

    @Override
    public void takeFail(TResult result, String msg) {
        //拍照失败
    }

    @Override
    public void takeSuccess(TResult result) {
        //拍照成功
        for (int i = 0; i < list_nine.size(); i++) {
            if (list_nine.get(i).isPlus()) {
                list_nine.remove(i);
            }
        }

        ArrayList<TImage> images = result.getImages();
        LogUtil.i("takeSuccess   " + images.size());
        for (int i = 0; i < images.size(); i++) {
            list_nine.add(new NinePicEntity(false, -1, images.get(i).getCompressPath()));

            // The compressed path goes into both lists in the same order, which keeps preview and
            // deletion indexes aligned.
            list_image.add(images.get(i).getCompressPath());
        }
        // The tile is restored only below 9 entries: 8 photos give 8 + 1 = 9 items, while 9 photos
        // leave the grid full without a tile.
        if (list_nine.size() < 9) {
            list_nine.add(new NinePicEntity(true, R.drawable.hm_bg_white_plus, ""));
        }
        ninePicAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded first so TakePhoto can deliver picked or captured images to takeSuccess.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Uses the invokeParam saved in invoke() to continue or drop the pending pick.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public void onItemClick(int position) {
        if (list_nine.get(position).isPlus()) {
            if (list_nine.size() < 10) {
                photoDialogDialog(this, view -> {
                    //从相册选取
                    TakePhoto takePhoto = getTakePhoto();
                    takePhoto.onEnableCompress(HanMoUtils.getCompressConfig(), true);
                    // The limit counts the plus tile: with 3 photos plus the tile (size 4), up to
                    // 6 more can be picked, for 9 in total.
                    takePhoto.onPickMultiple(10 - list_nine.size());
                    photoDialogCancel();
                }, view -> {
                    //拍照
                    if (list_nine.size() <= 9) {
                        // The camera adds one photo at a time, and size 9 or less here means there
                        // is a free slot once the tile is replaced.
                        Uri imageUri = HanMoUtils.setImageUri(ZhanLanAddZuoPingActivity.this);
                        TakePhoto takePhoto = getTakePhoto();
                        takePhoto.onEnableCompress(HanMoUtils.getCompressConfig(), true);
                        takePhoto.onPickFromCapture(imageUri);
                        photoDialogCancel();
                    }
                });
            }
        } else {
            //预览图片
            startActivity(new Intent(this, PreviewActivity.class)
                    .putStringArrayListExtra("list_image", list_image)
                    .putExtra("position", position));
        }
    }

    @Override
    public void onItemDel(int position) {
        // The same index is removed from both lists, relying on the tile never sitting before a
        // photo.
        list_image.remove(position);
        list_nine.remove(position);
        boolean isPlus = false;
        for (int i = 0; i < list_nine.size(); i++) {
            if (list_nine.get(i).isPlus()) {
                //已经有
                isPlus = true;
            }
        }

        // The tile is missing only when the grid was full with nine photos; deleting one makes
        // room, so the tile is added back.
        if (!isPlus) {
            //显示+
            list_nine.add(new NinePicEntity(true, R.drawable.hm_bg_white_plus, ""));
        }
        ninePicAdapter.notifyDataSetChanged();
    }
    //######################################################################### 监听
    private void showHelpDialog() {
        View dialog = View.inflate(ZhanLanAddZuoPingActivity.this, R.layout.dialog_custom_tishi, null);  //获取自定义布局
        Dialog dialog1 = DialogUtil.getInstance().setDialogStyle(dialog, ZhanLanAddZuoPingActivity.this);
        dialog1.show();

        // In this dialog the positive button only closes it, while the negative button closes it
        // and also leaves the screen.
        TextView positive = (TextView) dialog.findViewById(R.id.btn_dialog_positive);
        TextView message = (TextView) dialog.findViewById(R.id.tv_dialog_message);
        message.setText("您确定要取消上传作品吗？");
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.cancel();
            }
        });
        TextView negative = (TextView) dialog.findViewById(R.id.btn_dialog_negative);
        negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.cancel();
                goBack(ZhanLanAddZuoPingActivity.this);
            }
        });
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
