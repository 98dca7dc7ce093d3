/*
 * Builds a post of text plus up to nine photos, picked in a category that is loaded from the
 * server, and submits it. Photos come from TakePhoto (gallery or camera) into a grid whose model,
 * list_nine, ends in an add tile while fewer than nine photos are held; list_image mirrors the
 * photo entries in the same order. On submit, local photo paths get upload info, then each file is
 * uploaded, and only after every upload callback is the post sent with the returned picture ids.
 * The two flags isTextFaBu and isImageFaBu, kept current by the text watcher and the photo
 * callbacks, decide whether submit is allowed.
 */
package com.ralrenia.app.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.ralrenia.app.utils.KeyBoardUtils;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.utils.LogUtil;
import com.ralrenia.app.utils.PixelUtils;
import com.ralrenia.app.utils.StringUtils;
import com.ralrenia.app.view.DialogUtil;
import com.ralrenia.app.view.MyRadioGroup;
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
import com.telvalio.base.been.ArtistsCategoryBean;
import com.telvalio.base.been.DataBean;
import com.telvalio.base.been.OSSBean;
import com.telvalio.base.been.SendSheQuBean;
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
 * @title 社区文字类型发布图片文字
 */

@ContentView(R.layout.activity_shequ_image_text)
public class SheQuImageTextActivity extends BaseActivity implements ImageListSwapAdapter.OnLitemClick, TakePhoto.TakeResultListener, InvokeListener {

    @ViewInject(R.id.rv_zhenshu_image)
    private RecyclerView rv_zhenshu_image;
    /**
     * Grid model: photo entries followed by at most one add tile (isPlus). Indices of photo
     * entries must match list_image.
     */
    private List<NinePicEntity> list_nine = new ArrayList<>();
    /**
     * Rebuilt on each submit: local paths of photos that still need uploading.
     */
    private List<String> list_nine_final = new ArrayList<>();
    /**
     * Compressed photo paths in grid order, without the add tile. Drag and delete index it with
     * the same positions as list_nine.
     */
    private ArrayList<String> list_image = new ArrayList<>();
    /**
     * Maximum photo count. With the add tile, list_nine holds at most image_num entries.
     */
    private int image_num = 9;

    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.tv_fabu)
    private TextView tv_base_right_fabu;
    @ViewInject(R.id.et_jigou)
    private EditText et_jigou;
    @ViewInject(R.id.mrg_fenlei)
    private MyRadioGroup mrg_fenlei;

    private ImageListSwapAdapter ninePicAdapter;
    private TakePhoto takePhoto;
    private InvokeParam invokeParam;
    /**
     * Picture ids sent with the post. While uploads run it holds placeholder indices that are
     * replaced one by one.
     */
    private ArrayList<Integer> worksList = new ArrayList<>();
    private boolean isTextFaBu = false, isImageFaBu = false;
    /**
     * Maps each category radio button's view id to its category code, read by the checked-change
     * listener.
     */
    private Map<Integer, String> categoryMap = new HashMap<>();

    private String categoryCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
        tv_center_title.setText("发布社区");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        // Category loading is asynchronous; categoryCode stays null until it succeeds or if the
        // returned list is empty.
        getCategory();
        initRecycleView();
        initEdit();
    }

    /**
     * 获取分类
     */
    private void getCategory() {

        TrainingApi.getInstAnce().getSheQuCategory(new RequestCallBack<ArtistsCategoryBean>() {
            @Override
            public void onSuccess(ArtistsCategoryBean result) {
                super.onSuccess(result);
                if (result.getData() != null) {

                    List<ArtistsCategoryBean.DataList> list = result.getData().getDataList();
                    RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.rightMargin = PixelUtils.dip2px(SheQuImageTextActivity.this, 10);
                    params.bottomMargin = PixelUtils.dip2px(SheQuImageTextActivity.this, 10);
                    // Clears any earlier buttons so that reloading does not duplicate tags.
                    mrg_fenlei.removeAllViews();
                    for (int i = 0; i < list.size(); i++) {

                        RadioButton radioButton = (RadioButton) View.inflate(SheQuImageTextActivity.this, R.layout.item_shequ_fenlei_tag, null);
                        radioButton.setText(list.get(i).getName());
                        mrg_fenlei.addView(radioButton, params);
                        categoryMap.put(radioButton.getId(), list.get(i).getCode());
                        // The first category is selected by default. It is checked before the
                        // listener is set, so categoryCode is assigned directly here.
                        if (i == 0) {
                            categoryCode = list.get(i).getCode();
                            mrg_fenlei.check(radioButton.getId());
                        }
                    }
                    mrg_fenlei.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId) {
                            categoryCode = categoryMap.get(checkedId);
                        }
                    });
                }
            }
        });
    }


    /**
     * EditText输入框内容改变监听
     */
    private void initEdit() {

        et_jigou.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any character, whitespace included, enables text submission; sendSheQu trims the
                // content afterwards.
                if (s.toString().length() == 0) {
                    isTextFaBu = false;
                } else {
                    isTextFaBu = true;
                }
                updateFaBu();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 控制发布按钮颜色
     */
    private void updateFaBu() {
        // Only swaps the button background. Submission is still blocked by the same flag check in
        // getEvent.
        if (isTextFaBu || isImageFaBu) {
            tv_base_right_fabu.setBackgroundResource(R.drawable.hm_shape_solide_circle_dab866);
        } else {
            tv_base_right_fabu.setBackgroundResource(R.drawable.hm_shape_solide_circle_f7f7f7);
        }
    }

    /**
     * 添加排序
     */
    ItemTouchHelper mItemHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            int dragFlags;
            // A grid can drag in all four directions, a list only vertically. Swipe flags are 0,
            // so swiping never dismisses items.
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.UP |
                        ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
            } else {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            }
            return makeMovementFlags(dragFlags, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            int fromPosition = viewHolder.getAdapterPosition();//得到拖动ViewHolder的position
            int toPosition = target.getAdapterPosition();//得到目标ViewHolder的position

            // Clamps the target to the last photo, so dropping onto the add tile (index
            // list_image.size()) never moves a photo behind it.
            if (list_image.size() <= toPosition) {
                toPosition = list_image.size() - 1;
            }
            // Adjacent swaps shift the items in between by one. Moving from 0 to 2 swaps (0,1)
            // then (1,2), so the dragged photo lands at 2 and the others move up. Both lists are
            // swapped together to keep their indices aligned.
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
            // Rebinds every row between the two positions so that views reading their position
            // show the new order.
            ninePicAdapter.notifyItemRangeChanged(Math.min(fromPosition, toPosition),
                    Math.abs(fromPosition - toPosition) + 1);
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            //清除背景色
            viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
        }

        @Override
        public boolean isLongPressDragEnabled() {
            // Long press never starts a drag. A drag has to be started through this helper, which
            // is why it is passed to the adapter.
            return false;
        }
    });

    /**
     * 九宫格图片展示
     */
    private void initRecycleView() {

        mItemHelper.attachToRecyclerView(rv_zhenshu_image);
        // The list is empty at creation, so the add tile is always the first entry.
        if (ListUtils.isEmpty(list_nine) || list_nine.size() < image_num) {
            list_nine.add(new NinePicEntity(true, R.drawable.ysj_tj_icon, ""));
        }
        ninePicAdapter = new ImageListSwapAdapter(this, list_nine, 0, mItemHelper);
        // Three columns, so nine tiles fill three rows.
        rv_zhenshu_image.setLayoutManager(HanMoUtils.getCantScrollGridManager(this, 3));
        rv_zhenshu_image.setAdapter(ninePicAdapter);
        ninePicAdapter.setonLitemClick(this);
    }

    @Event({R.id.ib_left, R.id.rl_base_right, R.id.tv_fabu})
    private void getEvent(View v) {
        switch (v.getId()) {
            case R.id.ib_left:
                onBackPressed();
                break;
            case R.id.rl_base_right:
            case R.id.tv_fabu:
                KeyBoardUtils.hide(this, et_jigou);
                // Requires text or at least one photo; the button background alone does not block
                // this path.
                if (!isTextFaBu && !isImageFaBu) {
                    showSnackBar("请添加发布的内容");
                    return;
                }
                list_nine_final.clear();
                if (!ListUtils.isEmpty(list_nine)) {
                    for (int i = 0; i < list_nine.size(); i++) {
                        // Entries whose url contains "http" count as already remote and are not
                        // uploaded again, and the add tile is skipped.
                        if (!list_nine.get(i).isPlus() && !list_nine.get(i).getUrl().contains("http")) {
                            list_nine_final.add(list_nine.get(i).getUrl());
                        }
                    }
                }
                // With nothing local to upload the post goes out directly with the current
                // worksList.
                if (!ListUtils.isEmpty(list_nine_final)) {
                    upImages();
                } else {
                    sendSheQu();
                }
                break;
        }
    }

    /**
     * 提交社群
     */
    private void sendSheQu() {
        String content = et_jigou.getText().toString().trim();
        SendSheQuBean sendSheQuBean = new SendSheQuBean();
        // categoryCode is whatever radio button was last checked, or null if categories never
        // loaded.
        sendSheQuBean.setCategoryId(categoryCode);
        sendSheQuBean.setContent(content);
        sendSheQuBean.setPictures(worksList);
        TrainingApi.getInstAnce().sendSheQu(BASE_SESSION, sendSheQuBean, new RequestCallBack<DataBean>(this) {
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
                // Hides the progress shown by upImages on both success and error; the upload chain
                // leaves it showing until here.
                progressCancel();
                showSnackBar(result.getMessage());
                // Only status "200" closes the screen. Other statuses just show the server message
                // and keep the input for a retry.
                if (result.getStatusCode().equals("200")) {
                    //发布成功通知刷新
                    BaseDate.isRefrash = true;
                    finish();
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
     * 获取上传信息并上传图片
     */
    private void upImages() {

        // This progress stays open across the info request, each upload and the final post, and is
        // dismissed on any error.
        progress(this, "请稍后");
        TrainingApi.getInstAnce().getOssNewInfo(BASE_SESSION, "6", list_nine_final, new RequestCallBack<OSSBean>() {
            @Override
            public void onSuccess(OSSBean result) {
                super.onSuccess(result);
                // A non-200 reply stops the chain here, so no file is uploaded and nothing is
                // posted.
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

    /**
     * Counts completed upload callbacks across calls and is reset to 0 after the post is sent.
     */
    int selIndex = 0;

    /**
     * 上传图片
     *
     * @param ossbean
     * @param list_nine_final
     */
    private void upLoadImages(OSSBean ossbean, List<String> list_nine_final) {

        // Each returned entry's url is keyed by its last path segment, which is later matched with
        // the url each upload reports.
        List<OSSBean.DataList> list_obs = ossbean.getData().getDataList();
        Map<String, Integer> map = new HashMap<>();
        worksList.clear();
        for (int i = 0; i < list_obs.size(); i++) {
            // Placeholders 0..n-1 give worksList the final length so that callbacks arriving in
            // any order can fill their own slot.
            worksList.add(i);
            String[] strs = list_obs.get(i).getUrl().split("/");
            String image_url = strs[strs.length - 1];
            LogUtil.e(i + "--image_url--" + image_url);
            map.put(image_url, i);
        }

        TrainingApi.getInstAnce().upOssFile(list_nine_final, ossbean, new RequestCallBack<UpOSSBean>() {
            @Override
            public void onSuccess(UpOSSBean result) {
                super.onSuccess(result);
                UpOSSBean.DataEntity dataEntity = result.getData();
                if (dataEntity != null) {

                    String[] strs = dataEntity.getUrl().split("/");
                    String imgUrl = strs[strs.length - 1];
                    // Finds the slot of this file by file name; the id must parse as a decimal
                    // integer.
                    int index = map.get(imgUrl);
                    // Insert then remove equals a replace: [0,1,2] with id 57 at index 1 becomes
                    // [0,57,1,2], then [0,57,2].
                    worksList.add(index, Integer.parseInt(dataEntity.getId()));
                    worksList.remove(index + 1);
                    LogUtil.e(index + "--image_url2--" + imgUrl + "--" + dataEntity.getId());
                    // selIndex counts finished uploads. With 3 distinct names the third callback
                    // raises selIndex to 3 == 3 and posts the content, after every placeholder has
                    // been replaced.
                    selIndex++;
                    if (selIndex == map.size()) {
                        selIndex = 0;
                        sendSheQu();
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
     * Lazily creates TakePhoto through TakePhotoInvocationHandler bound to this listener, so its
     * calls pass through invoke for permission checks.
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
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // A WAIT result means permission was requested; the call is kept so that
        // onRequestPermissionsResult can resume it.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void takeSuccess(TResult result) {
        // Drops the add tile before appending new photos so that it ends up last again.
        for (int i = 0; i < list_nine.size(); i++) {
            if (list_nine.get(i).isPlus()) {
                list_nine.remove(i);
            }
        }
        ArrayList<TImage> list = result.getImages();
        for (int i = 0; i < list.size(); i++) {
            list_nine.add(new NinePicEntity(false, -1, list.get(i).getCompressPath()));
            list_image.add(list.get(i).getCompressPath());
            LogUtil.e("takeSuccess--" + list.get(i).getOriginalPath());
            LogUtil.e("takeSuccess--" + list.get(i).getCompressPath());
        }
        // Re-adds the add tile only while under the limit. For example, 3 photos plus 6 new ones
        // make 9 entries and no tile.
        if (list_nine.size() < image_num) {
            list_nine.add(new NinePicEntity(true, R.drawable.ysj_tj_icon, ""));
        }
        isImageFaBu = true;
        updateFaBu();
        // Full refresh because the add tile may have moved or disappeared.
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
        // TakePhoto must see the result first to deliver the picked or captured images to
        // takeSuccess.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes or abandons the call stored in invokeParam according to the user's answer.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public void onItemClick(int position, int falg) {
        // Only the add tile reacts to taps. Photo taps are ignored here.
        if (list_nine.get(position).isPlus() && list_nine.size() < image_num + 1) {
            photoDialogDialog(this, v -> {
                TakePhoto takePhoto = getTakePhoto();
                takePhoto.onEnableCompress(HanMoUtils.getCompressConfig(), true);
                // Limits the picker to the free slots: with 3 photos and the tile (4 entries), 9 +
                // 1 - 4 = 6 more can be chosen.
                takePhoto.onPickMultiple(image_num + 1 - list_nine.size());
                photoDialogCancel();
            }, v -> {
                // Camera capture adds one photo, allowed while list_nine, tile included, holds at
                // most image_num entries.
                if (list_nine.size() <= image_num) {
                    Uri imageUri = HanMoUtils.setImageUri(SheQuImageTextActivity.this);
                    TakePhoto takePhoto = getTakePhoto();
                    takePhoto.onEnableCompress(HanMoUtils.getCompressConfig(), true);
                    takePhoto.onPickFromCapture(imageUri);
                    photoDialogCancel();
                }
            });
        }
    }

    @Override
    public void onItemDel(int position, int falg) {
        // Removing the same position from both lists relies on photos sitting before the add tile
        // in list_nine.
        list_image.remove(position);
        list_nine.remove(position);
        boolean is_have_look = false;
        for (int i = 0; i < list_nine.size(); i++) {
            if (list_nine.get(i).isPlus()) {
                is_have_look = true;
            }
        }
        // After deleting from a full grid of 9 photos with no tile, the tile is appended so that
        // adding is possible again.
        if (!is_have_look) {
            list_nine.add(new NinePicEntity(true, R.drawable.ysj_tj_icon, ""));
        }
        // Text state is left unchanged; only the photo flag follows the remaining photo count.
        if (ListUtils.isEmpty(list_image)) {
            isImageFaBu = false;
        } else {
            isImageFaBu = true;
        }
        updateFaBu();
        ninePicAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        KeyBoardUtils.hide(this, et_jigou);
        boolean texts = StringUtils.isEmpty(et_jigou.getText().toString().trim());
        // Leaves at once only when there are no photos and the trimmed text is empty; otherwise
        // asks for confirmation.
        if (ListUtils.isEmpty(list_image) && texts) {
            finish();
        } else {
            cancleOrderDialog();
        }
    }

    /**
     * 返回确认提示
     */
    private void cancleOrderDialog() {
        View view = View.inflate(this, R.layout.dialog_custom_new, null);
        final Dialog dialog = DialogUtil.getInstance().setDialogStyle(view, this);
        dialog.show();
        TextView btn_dialog_positive = (TextView) view.findViewById(R.id.btn_dialog_positive);
        TextView tv_dialog_message = (TextView) view.findViewById(R.id.tv_dialog_message);
        tv_dialog_message.setText("您确定要返回吗？\n返回后您的信息将无法保存");
        // The positive button only closes the dialog and keeps the user on the screen.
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
                // The negative button closes the dialog and then the activity, discarding the
                // input.
                dialog.cancel();
                finish();
            }
        });
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
