/*
 * Shows a report dialog in which the user picks a reason from a server-loaded list, writes text
 * and may attach up to three photos, then submits the report for the given source id. initData
 * builds the photo grid with a plus tile and fetches the reasons. Picking a reason in the reason
 * adapter sets selPosition, which unlocks both the photo tiles and the enter button. TakePhoto
 * results flow into takeSuccess, which adds compressed local paths to list_nine. On submit, local
 * paths are uploaded through upImages and then upLoadImages, which collect server ids into
 * pictures before setJuBo posts the report.
 */
package com.ralrenia.app.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrenia.app.R;
import com.ralrenia.app.adapter.ImageListAdapter;
import com.ralrenia.app.adapter.LiveJuBaoSelAdapter;
import com.ralrenia.app.entity.NinePicEntity;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.utils.LogUtil;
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
import com.telvalio.base.been.DataBean;
import com.telvalio.base.been.JuBaoBean;
import com.telvalio.base.been.OSSBean;
import com.telvalio.base.been.UpOSSBean;
import com.telvalio.base.been.sendJuBaoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Two onItemClick overloads meet here: the (position, flag) one comes from the image grid adapter
 * and the single-int one from the reason adapter.
 */
public class LiveJuBaoDialog extends BaseLiveDialogFragment implements ImageListAdapter.OnLitemClick , TakePhoto.TakeResultListener, InvokeListener, LiveJuBaoSelAdapter.OnItemClickListener {
    private TextView tv_enter,tv_text;
    private EditText et_text;
    RecyclerView rv_zhenshu_image;
    /**
     * Caps the photos at image_num, so list_nine holds at most this many photos plus at most one
     * plus tile.
     */
    private int image_num=3;
    private ImageListAdapter ninePicAdapter;
    /**
     * Grid entries: isPlus true marks the add tile, otherwise the url is a compressed local path
     * or a remote http url.
     */
    private List<NinePicEntity> list_nine = new ArrayList<>();
    /**
     * Rebuilt on every submit with only the local paths that still need uploading.
     */
    private List<String> list_nine_final = new ArrayList<>();
    private ArrayList<String> list_image=new ArrayList<>();
    private TakePhoto takePhoto;
    /**
     * Saved only when the permission check answers WAIT, so that onRequestPermissionsResult can
     * resume the pending TakePhoto call.
     */
    private InvokeParam invokeParam;
    /**
     * Server ids of uploaded images, sent with the report; cleared at the start of each submit.
     */
    private List<Integer> pictures=new ArrayList<>();//图片Id
    private LiveJuBaoSelAdapter commentAdapter;
    RecyclerView jubaoListView;
    /**
     * 0 means no reason picked yet; every guard in this class compares against 0.
     */
    private int selPosition=0;
    private int dataId;
    private String chatroomId;

    /**
     * The no-argument form leaves dataId at 0 and chatroomId null, so a report sent from it
     * carries source id 0.
     */
    public LiveJuBaoDialog() {
    }
    public LiveJuBaoDialog(int dataId,String chatroomId) {
        this.dataId = dataId;
        this.chatroomId = chatroomId;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity, or this cast throws ClassCastException; snackbars,
        // progress and the photo dialog all go through mContext.
        mContext = (BaseActivity) context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_live_jubao;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        jubaoListView = (RecyclerView) findViewById(R.id.rv_yunqiaobi);
        rv_zhenshu_image=findViewById(R.id.rv_zhenshu_image);
        tv_enter=findViewById(R.id.tv_enter);
        tv_text=findViewById(R.id.tv_text);
        et_text=findViewById(R.id.et_text);
        // The hint view only prompts for a reason; onItemClick(int) hides it once a reason is
        // picked.
        tv_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selPosition==0){
                    mContext.showSnackBar("请选择举报原因");
                }
            }
        });
        tv_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selPosition!=0){
                    jubao();
                }else {
                    mContext.showSnackBar("请选择举报原因");
                }
            }
        });
    }

    /**
     * Collects local photo paths, then either uploads them first or submits directly. Example:
     * [local a, http b, plus] gives list_nine_final [a] and goes to upImages; with no photos the
     * report is sent with an empty pictures list.
     */
    private void jubao() {
        list_nine_final.clear();
        pictures.clear();

        if (!ListUtils.isEmpty(list_nine)){
            for (int i = 0; i <list_nine.size() ; i++) {
                if (list_nine.get(i).isPlus()==false){
                    // Urls containing "http" count as already on the server and are not uploaded
                    // again.
                    if (!list_nine.get(i).getUrl().contains("http")){
                        list_nine_final.add(list_nine.get(i).getUrl());
                    }
                }
            }
        }
        if (!ListUtils.isEmpty(list_nine_final)){
            upImages();
        }else {
            setJuBo();
        }
    }

    /**
     * Builds the request from the trimmed text, a fixed source type, dataId, the collected picture
     * ids and selPosition as the report type. Only success is handled here: it shows the server
     * message and dismisses the dialog.
     */
    private void setJuBo() {
        sendJuBaoBean sendJuBaoBean=new sendJuBaoBean();
        sendJuBaoBean.setContent(et_text.getText().toString().trim());
        sendJuBaoBean.setSourceType(1104);
        sendJuBaoBean.setSourceId(dataId);
        sendJuBaoBean.setPictures(pictures);
        sendJuBaoBean.setType(selPosition);

        TrainingApi.getInstAnce().juBao(BaseActivity.BASE_SESSION, sendJuBaoBean, new RequestCallBack<DataBean>() {
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
                mContext.showSnackBar(result.getMessage());
                dismiss();
            }
        });
    }

    @Override
    public void initViewModel() {

    }

    @Override
    public void initData() {
        super.initData();
        // Seeds the grid with a plus tile when it has room for more photos.
        if (ListUtils.isEmpty(list_nine) || list_nine.size() < image_num) {
            list_nine.add(new NinePicEntity(true, R.drawable.ysj_tj_icon, ""));
        }
        ninePicAdapter = new ImageListAdapter(mContext, list_nine, 1);
        // Three-column grid, matching image_num.
        rv_zhenshu_image.setLayoutManager(HanMoUtils.getCantScrollGridManager(mContext, 3));
        rv_zhenshu_image.setAdapter(ninePicAdapter);
        ninePicAdapter.setonLitemClick(this);
        getDataFromServer();
    }

    private void getDataFromServer() {
        // Reasons load asynchronously; until this callback attaches the adapter, no reason can be
        // chosen, so submit stays blocked.
        TrainingApi.getInstAnce().getJuBaoType(new RequestCallBack<JuBaoBean>() {
            @Override
            public void onSuccess(JuBaoBean result) {
                super.onSuccess(result);
                if (result.getData() != null) {
                    JuBaoBean.DataEnteny data = result.getData();
                    commentAdapter = new LiveJuBaoSelAdapter(mContext, jubaoListView, data.getDataList());
                    jubaoListView.setLayoutManager(HanMoUtils.getStaggeredGridLayoutManager(3));
                    jubaoListView.setAdapter(commentAdapter);
                    commentAdapter.setOnItemClickListener(LiveJuBaoDialog.this);
                }
            }
        });
    }

    @Override
    public void takeSuccess(TResult result) {
        // Takes out the plus tile before appending, so that it can be re-added as the last entry.
        for (int i = 0; i <list_nine.size() ; i++) {
            if (list_nine.get(i).isPlus()){
                list_nine.remove(i);
            }
        }
        ArrayList<TImage> images = result.getImages();
        LogUtil.i("takeSuccess   " + images.size());
        for (int i = 0; i < images.size(); i++) {
            list_nine.add(new NinePicEntity(false, -1, images.get(i).getCompressPath()));
            list_image.add(images.get(i).getCompressPath());
        }
        // Re-adds the plus tile only if there is room. Example: 1 photo plus 2 picked gives 3
        // entries, so no plus tile.
        if (list_nine.size() < image_num) {
            list_nine.add(new NinePicEntity(true, R.drawable.ysj_tj_icon, ""));
        }
        ninePicAdapter.notifyDataSetChanged();
        rv_zhenshu_image.setFocusable(true);
        rv_zhenshu_image.setFocusableInTouchMode(true);
        rv_zhenshu_image.requestFocus();
    }

    /**
     * Created lazily and wrapped by TakePhotoInvocationHandler, so that TakePhoto calls pass
     * through invoke() for a permission check first.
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
    public void takeCancel() {

    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void onItemClick(int position, int flag) {
        // Photos cannot be added until a reason is chosen.
        if (selPosition==0){
            mContext.showSnackBar("请选择举报原因");
            return;
        }
        // The plus tile counts in list_nine's size, so image_num + 1 is the full grid size
        // including it.
        if (list_nine.get(position).isPlus() && list_nine.size() < image_num + 1) {
            BaseActivity.photoDialogDialog(mContext, v -> {
                TakePhoto takePhoto = getTakePhoto();
                takePhoto.onEnableCompress(HanMoUtils.getCompressConfig(), true);
                // Requests only the free slots. Example: 1 photo plus the plus tile gives size 2,
                // so 3 + 1 - 2 = 2 more.
                takePhoto.onPickMultiple(image_num + 1 - list_nine.size());
                BaseActivity.photoDialogCancel();
            }, v1 -> {
                // Camera capture adds one photo, which is allowed while the grid holds at most
                // image_num entries.
                if (list_nine.size() <= image_num) {
                    Uri imageUri = HanMoUtils.setImageUri(mContext);
                    TakePhoto takePhoto = getTakePhoto();
                    takePhoto.onEnableCompress(HanMoUtils.getCompressConfig(), true);
                    takePhoto.onPickFromCapture(imageUri);
                    BaseActivity.photoDialogCancel();
                }
            });
        }
    }

    @Override
    public void onItemDel(int position, int flag) {
        list_image.remove(position);
        list_nine.remove(position);
        boolean isTianJiaImage = false;
        for (int i = 0; i < list_nine.size(); i++) {
            if (list_nine.get(i).isPlus()) {
                isTianJiaImage = true;
            }
        }
        if (!isTianJiaImage) {
            list_nine.add(new NinePicEntity(true, R.drawable.ysj_tj_icon, ""));
        }
        ninePicAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Pick and capture results must reach TakePhoto first, or takeSuccess is never called.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes or drops the TakePhoto call stored in invokeParam, depending on the user's
        // answer.
        PermissionManager.handlePermissionsResult(mContext, type, invokeParam, this);
    }
    @Override
    public void onItemClick(int postion) {
        selPosition=postion;
        tv_enter.setClickable(true);
        tv_enter.setBackgroundResource(R.drawable.hm_shape_solide_circle_dab866);
        tv_text.setVisibility(View.GONE);
    }


    /**
     * 上传图片到oos
     */
    private void upImages() {
        // Shows progress, then asks the server for upload info covering all local paths. A "200"
        // status goes on to the actual upload; any other status, or an error, closes the progress
        // and leaves the report unsent.
        mContext.progress(mContext, "请稍后");
        TrainingApi.getInstAnce().getOssNewInfo(BaseActivity.BASE_SESSION, "8", list_nine_final, new RequestCallBack<OSSBean>() {
            @Override
            public void onSuccess(OSSBean result) {
                super.onSuccess(result);
                if (result.getStatusCode().equals("200")) {
                    upLoadImages(result, list_nine_final);
                } else {
                    mContext.progressCancel();
                    mContext.showSnackBar(result.getMessage());
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                mContext.progressCancel();

            }

        });
    }

    /**
     * 依次上传图片
     *
     * @param ossbean oos上传完成返回内容
     * @param images  图片
     */
    private void upLoadImages(OSSBean ossbean, List<String> images) {
        // Each successful callback with data adds one parsed id; the progress closes and the
        // report is sent only once the id count equals the number of paths. Example: 2 paths send
        // after the second id. Integer.parseInt throws on a non-numeric id.
        TrainingApi.getInstAnce().upOssFile(images, ossbean, new RequestCallBack<UpOSSBean>() {
            @Override
            public void onSuccess(UpOSSBean result) {
                super.onSuccess(result);
                UpOSSBean.DataEntity data = result.getData();
                if (data != null) {
                    pictures.add(Integer.parseInt(data.getId()));
                    if (images.size() == pictures.size()) {
                        mContext.progressCancel();
                        setJuBo();
                    }
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                mContext.progressCancel();
            }

        });
    }
}
