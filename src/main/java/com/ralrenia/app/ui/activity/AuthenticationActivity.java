/*
 * Collects up to three identity photos in the head, tail and withuser slots, shows them, uploads
 * the ones picked and hands the result back as a sticky event. A sticky list posted elsewhere
 * reaches onMoonEvent once onStart registers. It shows any existing photos and relaxes the
 * three-photo rule. Tapping a slot sets isHead and opens the TakePhoto picker, whose result lands
 * in takeSuccess and fills slot_url and list_url. commit uploads list_url through OssServer,
 * merges the returned URLs with the delivered photos into list_att, posts that list sticky and
 * finishes. TakePhoto must see onCreate, onSaveInstanceState and onActivityResult, and permission
 * checks pass through invoke and onRequestPermissionsResult.
 */
package com.ralrenia.app.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrenia.app.R;
import com.ralrenia.app.entity.EventOssEntity;
import com.ralrenia.app.entity.UrlAttachEntity;
import com.ralrenia.app.server.OssServer;
import com.ralrenia.app.ui.base.ToolBarActivity;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.utils.LogUtil;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 身份验证
 */
public class AuthenticationActivity extends ToolBarActivity implements TakePhoto.TakeResultListener, InvokeListener {

    @BindView(R.id.iv_provecard_head)
    ImageView iv_provecard_head;
    @BindView(R.id.iv_provecard_tail)
    ImageView iv_provecard_tail;
    @BindView(R.id.iv_provecard_head1)
    ImageView iv_provecard_head1;
    @BindView(R.id.iv_provecard_tail1)
    ImageView iv_provecard_tail1;
    @BindView(R.id.iv_provecard_withuser1)
    ImageView iv_provecard_withuser1;
    @BindView(R.id.iv_provecard_withuser)
    ImageView iv_provecard_withuser;
    @BindView(R.id.tv_toartist_commit)
    TextView tv_toartist_commit;
    /**
     * Call saved by invoke when the permission check answers WAIT, so onRequestPermissionsResult
     * can resume it once the user responds.
     */
    private InvokeParam invokeParam;
    /**
     * Created lazily by getTakePhoto; read it only through that method.
     */
    private TakePhoto takePhoto;
    /**
     * Holds at most one path per slot, in head, tail, withuser order; picking a slot again replaces its path.
     */
    private List<String> list_url = new ArrayList<>();
    /**
     * Picked file path per slot, indexed by isHead (0 head, 1 tail, 2 withuser); null means the
     * slot has not been picked on this screen. list_url is rebuilt from this array.
     */
    private String[] slot_url = new String[3];
    /**
     * URLs gathered from the upload callbacks, later padded with delivered photos before being
     * posted.
     */
    private List<UrlAttachEntity> list_att = new ArrayList<>();
    /**
     * The photos delivered through onMoonEvent, in head, tail, withuser order.
     */
    private List<UrlAttachEntity> delivered_att = new ArrayList<>();
    /**
     * True when no photos were delivered: commit then needs all three slots and picks go to the
     * main views. It becomes false after a non-empty delivery.
     */
    private boolean need_Three = true;

    /**
     * Sticky, so a list posted before this screen registers in onStart is still delivered, on the
     * main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMoonEvent(List<UrlAttachEntity> artistDetialData) {
        LogUtil.i("*****************artistDetialData******************");
        if (!ListUtils.isEmpty(artistDetialData)) {
            delivered_att = artistDetialData;
            int size = artistDetialData.size();
            if (size > 0) {
                need_Three = false;
            } else {
                need_Three = true;
            }
            // Sizes 1 to 3 fill head, then tail, then withuser in list order; for example, two
            // entries show in head and tail and leave withuser as it was.
            if (size == 1) {
                GlideUtils.horizontal(this, artistDetialData.get(0).getUrl(), iv_provecard_head);
            } else if (size == 2) {
                GlideUtils.horizontal(this, artistDetialData.get(0).getUrl(), iv_provecard_head);
                GlideUtils.horizontal(this, artistDetialData.get(1).getUrl(), iv_provecard_tail);
            } else if (size == 3) {
                GlideUtils.horizontal(this, artistDetialData.get(0).getUrl(), iv_provecard_head);
                GlideUtils.horizontal(this, artistDetialData.get(1).getUrl(), iv_provecard_tail);
                GlideUtils.horizontal(this, artistDetialData.get(2).getUrl(), iv_provecard_withuser);
            }
        } else {
            // An empty delivery keeps the three-photo rule in force.
            need_Three = true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TakePhoto gets the saved state first, so its picking state survives recreation together
        // with onSaveInstanceState.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_provecard, false);
        ButterKnife.bind(this);
        initHead();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering here is what delivers the sticky photo list to onMoonEvent; onStop
        // unregisters so a stopped screen receives no events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Guards in order: at least one picked path, a slot has been tapped, three paths when
     * need_Three is set, and 5 s since the last accepted tap.
     */
    @OnClick(R.id.tv_toartist_commit)
    void commit(View view) {
        if (!ListUtils.isEmpty(list_url)) {
            if (isHead == -1) {
                showSnackBar("未进行任何修改");
                return;
            }
            if (need_Three) {
                // Each slot contributes at most one path, so this counts distinct slots.
                if (list_url.size() != 3) {
                    showSnackBar("请上传三张对应照片");
                    return;
                }
            }
            long secondTime = System.currentTimeMillis();
            // firstTime starts at 0, so the first tap always passes; a second tap within 5000 ms
            // is ignored without a message.
            if (secondTime - firstTime > 5000) {//拒绝快速点击
                firstTime = secondTime;
                showSnackBar("请稍等...");
                //oss服务器上传
                OssServer.ossUpload(list_url, list_url.size(), new OssServer.GetOssBody() {
                    @Override
                    public void getOssBody(EventOssEntity ossBody) {
                        list_att.add(new UrlAttachEntity(ossBody.getOss().getUrl() + ""));
                        // ossBody.getSize() carries the count passed above, so this branch runs
                        // once, when the last URL has arrived.
                        if (list_att.size() == ossBody.getSize()) {
                            // Uploads come back in slot order. A delivered photo whose slot was not
                            // picked again keeps its place, so the list stays head, tail, withuser.
                            for (int i = 0; i < delivered_att.size() && i < slot_url.length; i++) {
                                if (slot_url[i] == null) {
                                    list_att.add(i, delivered_att.get(i));
                                }
                            }
                            // Posted sticky so a subscriber that registers later still receives
                            // the list.
                            EventBus.getDefault().postSticky(list_att);
                            finish();
                        }
                    }

                    @Override
                    public void onOssFailure() {
                        // The failure may be reported off the main thread, so the snack bar goes
                        // through runOnUiThread.
                        runOnUiThread(() -> showSnackBar("上传失败"));
                    }
                });
            }
        } else {
            // Reached when nothing has been picked yet, even if photos were delivered.
            showSnackBar("请上传照片");
        }
    }

    // 当前选择的图片位置：0 head，1 tail，2 withuser，-1 未选择
    private int isHead = -1;

    /**
     * A slot's main view and its "1" view open the same picker. It offers gallery or camera, each
     * cropped with 500 × 280 options and writing to a fresh Uri from HanMoUtils.setImageUri.
     */
    @OnClick({R.id.iv_provecard_head, R.id.iv_provecard_head1})
    void head(View view) {
        isHead = 0;
        final Uri imageUri = HanMoUtils.setImageUri(this);
        photoDialogDialog(this, view1 -> {
            getTakePhoto().onPickFromGalleryWithCrop(imageUri, HanMoUtils.getCropOptions(500, 280, true, false));
            photoDialogCancel();
        }, view12 -> {
            getTakePhoto().onPickFromCaptureWithCrop(imageUri, HanMoUtils.getCropOptions(500, 280, true, false));
            photoDialogCancel();
        });
    }

    /**
     * Same picker as head, for slot 1.
     */
    @OnClick({R.id.iv_provecard_tail, R.id.iv_provecard_tail1})
    void tail(View view) {
        isHead = 1;
        final Uri imageUri = HanMoUtils.setImageUri(this);
        photoDialogDialog(this, view1 -> {
            getTakePhoto().onPickFromGalleryWithCrop(imageUri, HanMoUtils.getCropOptions(500, 280, true, false));
            photoDialogCancel();
        }, view12 -> {
            getTakePhoto().onPickFromCaptureWithCrop(imageUri, HanMoUtils.getCropOptions(500, 280, true, false));
            photoDialogCancel();
        });
    }

    /**
     * Same picker as head, for slot 2.
     */
    @OnClick({R.id.iv_provecard_withuser, R.id.iv_provecard_withuser1})
    void withuser(View view) {
        isHead = 2;
        final Uri imageUri = HanMoUtils.setImageUri(this);
        photoDialogDialog(this, view1 -> {
            getTakePhoto().onPickFromGalleryWithCrop(imageUri, HanMoUtils.getCropOptions(500, 280, true, false));
            photoDialogCancel();
        }, view12 -> {
            getTakePhoto().onPickFromCaptureWithCrop(imageUri, HanMoUtils.getCropOptions(500, 280, true, false));
            photoDialogCancel();
        });
    }

    private void initHead() {
        setTitle("身份验证");
    }

    /**
     * Passes the grant result and the saved invokeParam to PermissionManager, which can then carry
     * out the pending TakePhoto call.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Wraps TakePhotoImpl in a proxy from TakePhotoInvocationHandler, so each picker call first
     * passes through invoke for the permission check.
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
        // WAIT means a permission request is pending, so the call is kept for
        // onRequestPermissionsResult.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void takeSuccess(TResult result) {
        String originalPath = result.getImage().getOriginalPath();
        // When need_Three is false the main views hold delivered photos, so a new pick is shown in
        // the slot's "1" view, made visible first.
        if (isHead == 0) {
            if (need_Three) {
                GlideUtils.cHorizontal(this, originalPath, iv_provecard_head);
            } else {
                iv_provecard_head1.setVisibility(View.VISIBLE);
                GlideUtils.cHorizontal(this, originalPath, iv_provecard_head1);
            }
        } else if (isHead == 1) {
            if (need_Three) {
                GlideUtils.cHorizontal(this, originalPath, iv_provecard_tail);
            } else {
                iv_provecard_tail1.setVisibility(View.VISIBLE);
                GlideUtils.cHorizontal(this, originalPath, iv_provecard_tail1);
            }
        } else if (isHead == 2) {
            if (need_Three) {
                GlideUtils.cHorizontal(this, originalPath, iv_provecard_withuser);
            } else {
                iv_provecard_withuser1.setVisibility(View.VISIBLE);
                GlideUtils.cHorizontal(this, originalPath, iv_provecard_withuser1);
            }
        }
        // The bounds check keeps an unset isHead (-1) from indexing the array.
        if (isHead >= 0 && isHead < slot_url.length) {
            slot_url[isHead] = originalPath;
        }
        // Rebuilds list_url in slot order from the non-null slots; for example, [a, null, c] gives
        // [a, c], so picking a slot again never adds a second entry.
        list_url.clear();
        for (String url : slot_url) {
            if (url != null) {
                list_url.add(url);
            }
        }
    }

    /**
     * A failed pick leaves slot_url and list_url unchanged.
     */
    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    /**
     * Time of the last accepted commit in milliseconds, 0 until the first one.
     */
    private long firstTime = 0;

}
