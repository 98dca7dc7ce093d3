/*
 * Collects feedback text, a contact phone, a feedback type and up to three photos, then submits
 * them. Photos come from the gallery or the camera through TakePhoto with compression and arrive
 * in takeSuccess. They are kept in list_nine with a trailing "plus" tile the adapter uses to add
 * more. On tv_enter, local images are first registered with getOssNewInfo and uploaded with
 * upOssFile, and each result is added to pictureList. submit runs once pictureList matches the
 * number of local images, or at once if there are none. invoke and onRequestPermissionsResult
 * share invokeParam to finish TakePhoto permission checks.
 */
package com.ralrenia.app.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrenia.app.R;
import com.ralrenia.app.adapter.ImageListAdapter;
import com.ralrenia.app.entity.NinePicEntity;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.ui.base.BaseFragment;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.KeyBoardUtils;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.utils.LogUtil;
import com.ralrenia.app.utils.StringUtils;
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
import com.telvalio.base.been.FeedBackBean;
import com.telvalio.base.been.ImagesBeanList;
import com.telvalio.base.been.OSSBean;
import com.telvalio.base.been.UpOSSBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_feedback)
public class FeedBackFragment extends BaseFragment implements TakePhoto.TakeResultListener, InvokeListener, ImageListAdapter.OnLitemClick {

    /**
     * Created lazily by getTakePhoto; read it through that method, not directly.
     */
    private TakePhoto takePhoto;
    /**
     * Set by invoke when a permission request is pending, and handed back in
     * onRequestPermissionsResult.
     */
    private InvokeParam invokeParam;

    @ViewInject(R.id.rv_zhenshu_image)
    private RecyclerView rv_zhenshu_image;   //用来展示当前的上传的图片  可以删除
    private ImageListAdapter ninePicAdapter;  //上传图片的适配器  更新删除操作

    @ViewInject(R.id.tv_text_size)
    private TextView tv_text_size;  //反馈内容的大小

    @ViewInject(R.id.rb_wenti)
    private RadioButton rb_wenti;//反馈类型
    @ViewInject(R.id.et_text)
    private EditText et_text;//反馈内容
    @ViewInject(R.id.et_phone)
    private EditText et_phone;//联系电话

    /**
     * Character cap enforced by the text watcher on et_text.
     */
    private int maxLen = 100;
    private int image_num = 3;  //反馈的时候最多只支持上传三张图片
    /**
     * Grid contents shared with the adapter: picked images plus at most one plus tile, kept last.
     */
    private List<NinePicEntity> list_nine = new ArrayList<>();
    private List<String> list_nine_final = new ArrayList<>();//去除加号得到的最终的原始图片数据 资源集合
    /**
     * Compressed paths added in takeSuccess and removed by position in onItemDel.
     */
    private ArrayList<String> list_image = new ArrayList<>();   //本地图片资源集合

    private List<ImagesBeanList> pictureList = new ArrayList<>();  //已上传图片的ID和地址

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = x.view().inject(this, inflater, container);
        initEditJieShao();
        intImages();
        return inflate;
    }

    /**
     * 上传图片资源
     **/
    private void intImages() {
        // The grid starts with only the plus tile: isPlus true, the add icon, and an empty url.
        list_nine.add(new NinePicEntity(true, R.drawable.ysj_tj_icon, ""));
        ninePicAdapter = new ImageListAdapter(getActivity(), list_nine, 0);
        // Three-column grid layout manager built by HanMoUtils.
        rv_zhenshu_image.setLayoutManager(HanMoUtils.getCantScrollGridManager(getActivity(), 3));
        rv_zhenshu_image.setAdapter(ninePicAdapter);
        ninePicAdapter.setonLitemClick(this);
    }

    //点击事件过滤
    @Event(value = R.id.tv_enter)
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.tv_enter:
                // Hides the keyboard before validating and submitting.
                KeyBoardUtils.hide(getActivity(), et_text);

                enter();
                break;
            default:
                break;
        }
    }

    /**
     * 点击进入
     **/
    private void enter() {
        // Content is required after trimming; the phone field is not checked.
        if (StringUtils.isEmpty(et_text.getText().toString().trim())) {
            showSnackBar("请输入反馈内容");
            return;
        }
        // Both lists are rebuilt on each attempt, so a retry does not carry results from an
        // earlier upload.
        list_nine_final.clear();
        pictureList.clear();
        //判断 图片的数量存在不
        if (!ListUtils.isEmpty(list_nine)) {
            for (int i = 0; i < list_nine.size(); i++) {
                if (!list_nine.get(i).isPlus() && !list_nine.get(i).getUrl().contains("http")) {//不是加号而且url 不包含http就是本地图片
                    list_nine_final.add(list_nine.get(i).getUrl());
                }
            }
        }
        // When there are local images, submit is reached later through the upload chain, so this
        // branch returns.
        if (!ListUtils.isEmpty(list_nine_final)) {
            upImages(list_nine_final);    //上传图片 得到图片的url 地址
            return;
        }
        submit();
    }

    private void submit() {
        String text = et_text.getText().toString().trim();
        String phone = et_phone.getText().toString().trim();
        // Type 1 when rb_wenti is checked, otherwise 2.
        int type = rb_wenti.isChecked() ? 1 : 2;

        FeedBackBean feedBackBean = new FeedBackBean();
        feedBackBean.setContent(text);
        feedBackBean.setPhone(phone);
        feedBackBean.setType(type);
        // pictureList holds the id and url of each uploaded image, or is empty when there were
        // none.
        feedBackBean.setPictureList(pictureList);

        TrainingApi.getInstAnce().setFeedBack(BASE_SESSION, feedBackBean, new RequestCallBack<DataBean>(getActivity()) {
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
                showSnackBar(result.getMessage());
                // The server message is shown either way; only status "200" closes the screen.
                if (result.getStatusCode().equals("200")) {  //提交成功后返回
                    getActivity().onBackPressed();
                }

            }
        });
    }

    /**
     * 限制介绍编辑框的字数
     **/
    private void initEditJieShao() {
        et_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the length from the field itself rather than from s.
                Editable editable = et_text.getText();    //判断当前 的大小是否大于
                int len = editable.length();
                tv_text_size.setText(len + "/" + maxLen);
                // Example: pasting to 120 characters keeps the first 100. The setText call fires
                // this listener again with length 100, which only updates the counter.
                if (len > maxLen) {
                    tv_text_size.setText(maxLen + "/" + maxLen);
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    //截取限定长度以内的数据
                    String newStr = str.substring(0, maxLen);
                    et_text.setText(newStr);
                    editable = et_text.getText();    //新字符串的长度
                    int newLen = editable.length();
                    // Keeps the cursor inside the shortened text. Example: selection end 110
                    // becomes 100.
                    if (selEndIndex > newLen) {
                        selEndIndex = editable.length();
                    }
                    Selection.setSelection(editable, selEndIndex); //设置光标的位置
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }


    /**
     * 打开相册 或者 打开相机
     */

    private void openPick() {
        //获取拍照的图片存储路径 与图片名
        Uri imageUri = HanMoUtils.setImageUri(getActivity());

        // The capture Uri is created before the dialog so the camera branch can write to it; each
        // branch closes the dialog after starting the pick.
        BaseActivity.photoDialogDialog(getActivity(), view -> {  //打开图库
            getTakePhoto().onPickFromGallery();
            BaseActivity.photoDialogCancel();
        }, view -> {//打开相机
            getTakePhoto().onPickFromCapture(imageUri);
            BaseActivity.photoDialogCancel();
        });

    }

    /**
     * 获取TakePhoto实例
     *
     * @return
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // TakePhotoInvocationHandler wraps TakePhotoImpl so that TakePhoto calls pass through
            // invoke() for permission checks.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // WAIT means a runtime permission request is in progress; the call is saved so it can
        // continue once the user answers.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    //压缩成功后的调用   返回 压缩之后的图片地址  显示占位符添加图片
    @Override
    public void takeSuccess(TResult result) {
        // Takes the plus tile out before appending, so it can be put back at the end.
        for (int i = 0; i < list_nine.size(); i++) {
            if (list_nine.get(i).isPlus()) {
                list_nine.remove(i);
            }
        }
        ArrayList<TImage> tImages = result.getImages();
        LogUtil.i("takeSuccess   " + tImages.size());
        for (int i = 0; i < tImages.size(); i++) {//这个纬度是 全路径路径
            // A non-plus entry with no drawable (-1) whose url is the compressed file path.
            list_nine.add(new NinePicEntity(false, -1, tImages.get(i).getCompressPath()));
            list_image.add(tImages.get(i).getCompressPath());
        }

        // The plus tile comes back only while fewer than three entries remain. Example: one image
        // and the tile, then two picks, gives three images and no tile.
        if (list_nine.size() < image_num) {
            list_nine.add(new NinePicEntity(true, R.drawable.ysj_tj_icon, ""));
        }
        ninePicAdapter.notifyDataSetChanged();
    }

    /**
     * A failed or cancelled pick leaves the grid as it was.
     */
    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes gallery and camera results to TakePhoto, which then calls takeSuccess, takeFail
        // or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 上传图片
     */
    private void upImages(final List<String> list_nine_final) {
        // The progress dialog stays up through both upload steps. It closes on an error, a non-200
        // reply, or after the last upload.
        progress(getActivity(), "请稍后...");
        // Sends the local paths to get the OSS data that upLoadImages needs.
        TrainingApi.getInstAnce().getOssNewInfo(BASE_SESSION, "7", list_nine_final, new RequestCallBack<OSSBean>(getActivity()) {
            @Override
            public void onSuccess(OSSBean result) {
                super.onSuccess(result);
                if (result.getStatusCode().equals("200")) {
                    //得到OSS信息之后 可以上传图片啦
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
     * 上传图片到OSS
     *
     * @param result
     * @param list_nine_final
     */

    private void upLoadImages(OSSBean result, final List<String> list_nine_final) {
        // Each onSuccess adds one entry. submit fires when the entry count equals the number of
        // local paths. Example: two local images submit after the second success.
        TrainingApi.getInstAnce().upOssFile(list_nine_final, result, new RequestCallBack<UpOSSBean>() {
            @Override
            public void onSuccess(UpOSSBean result) {
                super.onSuccess(result);
                UpOSSBean.DataEntity data = result.getData();
                if (data != null) {
                    ImagesBeanList imagesBeanList = new ImagesBeanList();
                    imagesBeanList.setId(data.getId());
                    imagesBeanList.setUrl(data.getUrl());
                    pictureList.add(imagesBeanList);
                    if (list_nine_final.size() == pictureList.size()) {
                        progressCancel();
                        submit();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On error the dialog closes; any entries already in pictureList stay until the
                // next enter() clears them.
                super.onError(ex, isOnCallback);
                progressCancel();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Turns the grant results into a permission type and resumes the call saved in
        // invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(getActivity(), type, invokeParam, this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onItemClick(int position, int flag) {
        // The plus tile takes one slot, so image_num + 1 - size is the number still free. Example:
        // one image plus the tile gives size 2, so 2 more may be picked. position and flag are not
        // used.
        if (list_nine.size() < image_num + 1) {
            BaseActivity.photoDialogDialog(getActivity(), view -> {
                TakePhoto take = getTakePhoto();
                take.onEnableCompress(HanMoUtils.getCompressConfig(), true);    //开启压缩
                take.onPickMultiple(image_num + 1 - list_nine.size());//最多只能选择剩余的张数  结果回调takeSuccess
                BaseActivity.photoDialogCancel();
            }, view -> {
                // The camera branch adds one photo, so it checks the size again before capturing.
                if (list_nine.size() <= image_num) {
                    Uri imageUri = HanMoUtils.setImageUri(getActivity());
                    TakePhoto take = getTakePhoto();
                    take.onEnableCompress(HanMoUtils.getCompressConfig(), true);    //开启压缩
                    take.onPickFromCapture(imageUri);
                    BaseActivity.photoDialogCancel();
                }
            });
        }
    }

    @Override
    public void onItemDel(int position, int flag) {
        // Removes the entry at the same position from both lists. If no plus tile is left, for
        // example after deleting from a full set of three, one is appended again.
        list_image.remove(position);
        list_nine.remove(position);
        boolean isHasAdd = false;
        for (int i = 0; i < list_nine.size(); i++) {
            if (list_nine.get(i).isPlus()) {
                isHasAdd = true;
            }
        }
        if (!isHasAdd) {
            list_nine.add(new NinePicEntity(true, R.drawable.ysj_tj_icon, ""));
        }
        ninePicAdapter.notifyDataSetChanged();
    }
}
