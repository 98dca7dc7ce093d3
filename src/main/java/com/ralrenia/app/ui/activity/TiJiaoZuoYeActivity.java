/*
 * Lets the user pick up to nine homework photos, reorder or delete them in a grid, and submit them
 * for a course. Picked images live in two parallel lists: list_nine holds the grid tiles, with an
 * add tile kept last while there are fewer than nine pictures, and list_image holds the local
 * paths. Every add, delete and drag updates both lists. On submit, the local paths go to
 * getOssNewInfo for upload details and are then uploaded with upOssFile. Each upload reply fills
 * the matching slot of worksList with a returned id, and after the last reply sendSheQu posts the
 * course id, type and worksList. Photo picking goes through a lazily built TakePhoto proxy whose
 * permission checks and results come back through invoke, onRequestPermissionsResult and
 * onActivityResult.
 */
package com.ralrenia.app.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.adapter.ImageListSwapAdapter;
import com.ralrenia.app.common.BaseDate;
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
import com.telvalio.base.been.DataBean;
import com.telvalio.base.been.OSSBean;
import com.telvalio.base.been.TiJiaoZuoYeBean;
import com.telvalio.base.been.UpOSSBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * The layout comes from the ContentView annotation, and the annotated fields are bound only when
 * x.view().inject runs in onCreate.
 */
@ContentView(R.layout.activity_tijiao_zuoye)
public class TiJiaoZuoYeActivity extends BaseActivity implements ImageListSwapAdapter.OnLitemClick, TakePhoto.TakeResultListener, InvokeListener {

    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    @ViewInject(R.id.rv_zhenshu_image)
    private RecyclerView rv_zhenshu_image;

    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;


    /**
     * Grid tiles in display order; a tile whose isPlus is true is the add tile, and the code keeps
     * it at the end so picture tiles share indexes with list_image.
     */
    private List<NinePicEntity> list_nine = new ArrayList<>();
    /**
     * Rebuilt on each confirmed submit from the tiles that still need uploading.
     */
    private List<String> list_nine_final = new ArrayList<>();
    private ImageListSwapAdapter ninePicAdapter;
    /**
     * Course id and type read from the intent extras (0 when absent) and sent as courseId and type
     * in sendSheQu.
     */
    private int id;
    private int type;
    /**
     * Compressed local paths of picked images; index i here is the same picture as index i in
     * list_nine.
     */
    private ArrayList<String> list_image = new ArrayList<>();
    /**
     * Picture limit; also used to size the multi-pick request and to decide when the add tile is
     * dropped.
     */
    private int image_num = 9;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the view fields are touched on the next lines, since they stay null
        // until injection.
        x.view().inject(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
        tv_center_title.setText("上传作业");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);

        id = getIntent().getIntExtra("id", 0);
        type = getIntent().getIntExtra("type", 0);
        initRecycleView();
    }

    private void initRecycleView() {
        mItemHelper.attachToRecyclerView(rv_zhenshu_image);
        // On first launch list_nine is empty, so this adds the lone add tile the user taps to
        // start picking.
        if (ListUtils.isEmpty(list_nine) || list_nine.size() < image_num) {
            list_nine.add(new NinePicEntity(true, R.drawable.ysj_tj_icon, ""));
        }
        // The adapter gets the drag helper too, because long-press dragging is turned off in the
        // helper callback.
        ninePicAdapter = new ImageListSwapAdapter(this, list_nine, 0, mItemHelper);
        rv_zhenshu_image.setLayoutManager(HanMoUtils.getCantScrollGridManager(this, 3));
        rv_zhenshu_image.setAdapter(ninePicAdapter);
        // Tile taps and delete taps come back to onItemClick and onItemDel.
        ninePicAdapter.setonLitemClick(this);
    }


    @Event({R.id.tv_enter, R.id.ib_left})
    private void getEvent(View v) {
        switch (v.getId()) {
            case R.id.ib_left:
                onBackPressed();
                break;
            case R.id.tv_enter:
                // The add tile always comes last, so a first tile that is the add tile means no pictures.
                if(ListUtils.isEmpty(list_nine) || list_nine.get(0).isPlus()){
                    showSnackBar("请上传作业照片");
                    return;
                }
                dialog(TiJiaoZuoYeActivity.this, "您确定上传作业吗？", v1 -> {
                    dialogCancel();
                    // Cleared first so a second submit does not carry over paths from an earlier
                    // attempt.
                    list_nine_final.clear();
                    for (int i = 0; i < list_nine.size(); i++) {
                        // Skips the add tile and any entry whose url contains "http", so only
                        // local files are sent for upload.
                        if (!list_nine.get(i).isPlus() && !list_nine.get(i).getUrl().contains("http")) {
                            list_nine_final.add(list_nine.get(i).getUrl());
                        }
                    }
                    if (!ListUtils.isEmpty(list_nine_final)) {
                        upImages();
                    } else {
                        sendSheQu();
                    }
                });
                break;
        }
    }

    /**
     * Picture ids sent with the homework; upLoadImages fills it with one id per uploaded file, in
     * the order of the OSS data list.
     */
    private ArrayList<Integer> worksList = new ArrayList<>();

    private void sendSheQu() {
        TiJiaoZuoYeBean bean = new TiJiaoZuoYeBean();
        bean.setCourseId(id);
        bean.setType(type);
        bean.setPictures(worksList);
        // Posts the homework with the session; the message is shown either way, but the screen
        // closes only when the status code is "200".
        TrainingApi.getInstAnce().UPZuoYe(BASE_SESSION, bean,
                new RequestCallBack<DataBean>(TiJiaoZuoYeActivity.this) {
                    @Override
                    public void onSuccess(DataBean result) {
                        super.onSuccess(result);
                        // Closes the progress dialog opened in upImages.
                        TiJiaoZuoYeActivity.this.progressCancel();
                        TiJiaoZuoYeActivity.this.showSnackBar(result.getMessage());
                        if (result.getStatusCode().equals("200")) {
                            TiJiaoZuoYeActivity.this.finish();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        TiJiaoZuoYeActivity.this.progressCancel();
                    }
                });
    }


    /**
     * 图片上传
     */
    private void upImages() {
        // This progress dialog stays up across both requests and is closed by the error handlers
        // or by sendSheQu's callbacks.
        progress(this, "请稍后");
        TrainingApi.getInstAnce().getOssNewInfo(BASE_SESSION, "6",
                list_nine_final,
                new RequestCallBack<OSSBean>() {
                    @Override
                    public void onSuccess(OSSBean result) {
                        super.onSuccess(result);
                        //获取oss密钥成功
                        if (result.getStatusCode().equals("200")) {
                            // Upload details were granted, so the same path list is handed on for
                            // the actual upload.
                            upLoadImages(result, list_nine_final);
                        } else {
                            TiJiaoZuoYeActivity.this.progressCancel();
                            TiJiaoZuoYeActivity.this.showSnackBar(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        TiJiaoZuoYeActivity.this.progressCancel();
                    }
                });
    }

    /**
     * 上传oss图片
     *
     * @param ossbean
     * @param list_image
     */
    private void upLoadImages(OSSBean ossbean, List<String> list_image) {
        List<OSSBean.DataList> dataList = ossbean.getData().getDataList();
        // Maps each file name (the last "/" segment of a data list url) to its index, so replies
        // that arrive in any order can find their slot.
        Map<String, Integer> map = new HashMap<>();
        worksList.clear();
        selIndex = 0;

        for (int i = 0; i < dataList.size(); i++) {
            // Seeds worksList with placeholders 0..n-1, one per slot, to be replaced by real ids
            // as replies come in.
            worksList.add(i);
            String images = dataList.get(i).getUrl();
            String[] split = images.split("/");
            String image = split[split.length - 1];
            LogUtil.e(i + "--image_url--" + image);
            map.put(image, i);
        }
        TrainingApi.getInstAnce().upOssFile(list_image, ossbean, new RequestCallBack<UpOSSBean>() {
            @Override
            public void onSuccess(UpOSSBean result) {
                super.onSuccess(result);
                UpOSSBean.DataEntity data = result.getData();
                if (data != null) {
                    String string = data.getUrl();
                    String[] split = string.split("/");
                    String image_url = split[split.length - 1];
                    Integer integer = map.get(image_url);
                    // Insert-then-remove replaces the slot by index: with worksList [0,1,2] and a
                    // reply for index 1 with id 57, add gives [0,57,1,2] and remove(2) gives
                    // [0,57,2].
                    worksList.add(integer, Integer.parseInt(data.getId()));
                    worksList.remove(integer + 1);
                    LogUtil.e(integer + "--image_url2--" + image_url + "--" + data.getId());
                    // selIndex counts replies that carry data; with three files the third such
                    // reply sees selIndex 2 == 3 - 1, resets it and submits the homework.
                    if (selIndex == map.size() - 1) {
                        selIndex = 0;
                        sendSheQu();
                    }
                    selIndex++;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                TiJiaoZuoYeActivity.this.progressCancel();
            }
        });
    }

    private TakePhoto takePhoto;
    /**
     * Reply counter shared with the upload callbacks; reset to 0 before each upload batch.
     */
    int selIndex = 0;
    /**
     * Request held while a permission prompt is pending, so onRequestPermissionsResult can resume
     * it.
     */
    private InvokeParam invokeParam;

    /**
     * Built once and cached; the invocation handler wraps TakePhotoImpl so each call first passes
     * through invoke for a permission check.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager
                .checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // Only a WAIT result keeps the request, since that is the case finished later in
        // onRequestPermissionsResult.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void takeSuccess(TResult result) {

        // Drops the add tile before appending new pictures so it can be re-added at the end below.
        for (int i = 0; i < list_nine.size(); i++) {
            if (list_nine.get(i).isPlus()) {
                list_nine.remove(i);
            }
        }

        ArrayList<TImage> images = result.getImages();
        for (int i = 0; i < images.size(); i++) {
            list_nine.add(new NinePicEntity(false, -1, images.get(i).getCompressPath()));
            // Each new picture is added to both lists in the same order, keeping their indexes
            // aligned.
            list_image.add(images.get(i).getCompressPath());
        }

        // The add tile returns only while under nine pictures; with nine pictures the grid has no
        // add tile.
        if (list_nine.size() < image_num) {
            list_nine.add(new NinePicEntity(true, R.drawable.ysj_tj_icon, ""));
        }
        ninePicAdapter.notifyDataSetChanged();
    }

    @Override
    public void takeCancel() {

    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto needs the activity result to finish picking or capturing and then call
        // takeSuccess.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant result and the held invokeParam back to TakePhoto so the waiting pick or
        // capture can continue.
        PermissionManager.handlePermissionsResult(this, PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults), invokeParam, this);
    }


    /**
     * 选择照片按钮
     */
    @Override
    public void onItemClick(int position, int falg) {
        // Only the add tile opens the chooser; it sits at index list_nine.size() - 1.
        if (list_nine.get(position).isPlus() && list_nine.size() < image_num + 1) {
            photoDialogDialog(this, s -> {
                TakePhoto takePhoto = getTakePhoto();
                takePhoto.onEnableCompress(HanMoUtils.getCompressConfig(), true);
                // Asks for the remaining slots: three pictures plus the add tile make size 4, so 9
                // + 1 - 4 = 6 more may be picked.
                takePhoto.onPickMultiple(image_num + 1 - list_nine.size());
                photoDialogCancel();
            }, s -> {
                // Capture adds one picture, so it is allowed while the list, add tile included,
                // holds at most nine entries.
                if (list_nine.size() <= image_num) {
                    Uri imageUri = HanMoUtils.setImageUri(TiJiaoZuoYeActivity.this);
                    TakePhoto takePhoto = getTakePhoto();
                    takePhoto.onEnableCompress(HanMoUtils.getCompressConfig(), true);
                    takePhoto.onPickFromCapture(imageUri);
                    photoDialogCancel();
                }
            });
        }
    }

    /**
     * 图片删除按钮
     */
    @Override
    public void onItemDel(int position, int falg) {
        // The same position is removed from both lists; this works because the deleted tile is a
        // picture and pictures come before the add tile.
        list_image.remove(position);
        list_nine.remove(position);

        boolean isPlus = false;
        for (int i = 0; i < list_nine.size(); i++) {
            if (list_nine.get(i).isPlus()) {
                isPlus = true;
            }
        }
        // Deleting from a full grid of nine leaves no add tile, so one is appended to let the user
        // add again.
        if (!isPlus) {
            list_nine.add(new NinePicEntity(true, R.drawable.ysj_tj_icon, ""));
        }
        ninePicAdapter.notifyDataSetChanged();
    }

    /**
     * RecyclerView item拖拽
     */
    ItemTouchHelper mItemHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Grid layouts drag in four directions; swiping is off in both branches, so onSwiped
            // is never used.
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {//网格布局用上下左右移动
                final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                final int swipeFlags = 0;
                return makeMovementFlags(dragFlags, swipeFlags);
            } else {//线性布局用上下移动
                final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                final int swipeFlags = 0;
                return makeMovementFlags(dragFlags, swipeFlags);
            }
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);

        }

        /**
         * @param viewHolder 拖动的ViewHolder
         * @param target     目标位置的ViewHolder
         */
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            int fromPosition = viewHolder.getAdapterPosition();//得到拖动ViewHolder的position
            int toPosition = target.getAdapterPosition();//得到目标ViewHolder的position
            // The add tile sits at index list_image.size(), so a target there is pulled back to
            // the last picture: with three pictures, a target of 3 becomes 2 and the add tile
            // stays last.
            if (list_image.size() <= toPosition) {
                toPosition = list_image.size() - 1;
            }
            // Adjacent swaps shift every item between the two positions by one, in both lists, to
            // keep them parallel.
            if (fromPosition < toPosition) {
                //分别把中间所有的item的位置重新交换
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(list_image, i, i + 1);
                    Collections.swap(list_nine, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(list_image, i, i - 1);
                    Collections.swap(list_nine, i, i - 1);
                }
            }
            ninePicAdapter.notifyItemMoved(fromPosition, toPosition);
            // Rebinds every tile between the two positions, e.g. 3 tiles for a move from 0 to 2,
            // so their shown positions match the new order.
            ninePicAdapter.notifyItemRangeChanged(Math.min(fromPosition, toPosition), Math.abs(fromPosition - toPosition) + 1);
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        }

        @Override
        public boolean isLongPressDragEnabled() {
            // Dragging does not start on long press; it must be started through this helper's
            // startDrag.
            return false;
        }


        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);

            //完成拖动后，清除ViewHolder自己的状态
            viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
        }
    });

    @Override
    public void onBackPressed() {
        // Asks for confirmation only when pictures have been picked; otherwise the screen closes
        // at once.
        if (!ListUtils.isEmpty(list_image)) {
            cancleOrderDialog();

        } else {
            finish();
        }
    }

    private void cancleOrderDialog() {
        View view = View.inflate(this, R.layout.dialog_custom_new, null);
        Dialog dialog = DialogUtil.getInstance().setDialogStyle(view, this);

        dialog.show();


        // Despite its id, btn_dialog_positive only dismisses the dialog and keeps the screen open.
        TextView btn_cancel = view.findViewById(R.id.btn_dialog_positive);
        TextView tv_message = view.findViewById(R.id.tv_dialog_message);
        tv_message.setText("您确定放弃上传作业吗？");
        /*取消*/
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        /*确定*/
        TextView submit = view.findViewById(R.id.btn_dialog_negative);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                TiJiaoZuoYeActivity.this.finish();
            }
        });
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
