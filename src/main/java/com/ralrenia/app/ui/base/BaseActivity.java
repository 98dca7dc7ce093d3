/*
 * Base activity whose helpers every screen extending it inherits. It registers itself with
 * AppManagerUtil in onCreate and removes itself in onDestroy, and on each resume it copies the
 * stored login token into the static BASE_SESSION that every server call here sends. Most helpers
 * inflate dialogs, bottom sheets or a popup and keep the latest one's views in shared fields
 * (instance fields for dialogs, static Dialog fields for sheets), so a method that fills in texts
 * or listeners must run right after the method that inflated them. Sharing runs through the fields
 * flage and shareUrl: an entry method sets both, GetBitMapAsyncTask fetches a thumbnail, and
 * onPostExecute reads flage to pick the WeChat, mini program or Weibo message. The class also
 * downloads background music, plays audio, opens map routes, pays orders from a balance and dials
 * the phone.
 */
package com.ralrenia.app.ui.base;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import cn.jiguang.api.utils.JCollectionAuth;

import com.bumptech.glide.Glide;
import com.dn.tim.lib_permission.annotation.Permission;
import com.dn.tim.lib_permission.annotation.PermissionCanceled;
import com.dn.tim.lib_permission.annotation.PermissionDenied;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.application.HanMoApplication;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.entity.QQuserEntity;
import com.ralrenia.app.ui.activity.EnterOrderActivity;
import com.ralrenia.app.ui.activity.ExDetialsActivity;
import com.ralrenia.app.ui.activity.JiFenShopListActivity;
import com.ralrenia.app.ui.activity.JiangActivity;
import com.ralrenia.app.ui.activity.JiangJiLuActivity;
import com.ralrenia.app.ui.activity.LoginActivity;
import com.ralrenia.app.ui.activity.MainTabActivity;
import com.ralrenia.app.ui.activity.MyYunQiaoBiActivity;
import com.ralrenia.app.ui.activity.OpenVipActivity;
import com.ralrenia.app.ui.activity.OtherLoginDialogActivity;
import com.ralrenia.app.ui.activity.PersonZhanTingActivity;
import com.ralrenia.app.ui.activity.StudyPackageBuySussActivity;
import com.ralrenia.app.ui.activity.WebActivity;
import com.ralrenia.app.ui.activity.YunQiaoBiActivity;
import com.ralrenia.app.utils.AmountUtils;
import com.ralrenia.app.utils.AppManagerUtil;
import com.ralrenia.app.utils.AppOpenXiaoChenXu;
import com.ralrenia.app.utils.DialogShareSuccess;
import com.ralrenia.app.utils.DownloadUtil;
import com.ralrenia.app.utils.ForegroundCallbacks;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.ImgUtils;
import com.ralrenia.app.utils.KeyBoardListener;
import com.ralrenia.app.utils.KeyBoardUtils;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.utils.LogUtil;
import com.ralrenia.app.utils.MD5Utils;
import com.ralrenia.app.utils.OnMultiClickListener;
import com.ralrenia.app.utils.PermissionsUtil;
import com.ralrenia.app.utils.PixelUtils;
import com.ralrenia.app.utils.PreferencesUtils;
import com.ralrenia.app.utils.ScreenUtils;
import com.ralrenia.app.utils.StringUtils;
import com.ralrenia.app.utils.TextViewUtils;
import com.ralrenia.app.utils.UserTypeImageSetUtil;
import com.ralrenia.app.utils.Util;
import com.ralrenia.app.view.ClearEditText;
import com.ralrenia.app.view.DialogUtil;
import com.ralrenia.app.view.captcha.Captcha;
import com.hyphenate.easeui.utils.SPUtil;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.utils.Utility;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.CanZhanUserBean;
import com.telvalio.base.been.DataBean;
import com.telvalio.base.been.HuanXinUserBean;
import com.telvalio.base.been.MusicBean;
import com.telvalio.base.been.PostImageZPBean;
import com.telvalio.base.been.YunQiaoBalancePay;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 页面基类，统一放置公共方法
 */
public class BaseActivity extends AppCompatActivity implements WbShareCallback {
    /**
     * Address views of the shop dialog. EnterShopDialog assigns them and setEnterShopDialog writes
     * into them, so they stay null until EnterShopDialog has run on this instance.
     */
    LinearLayout ll_address;
    TextView tv_noaddress, tv_username, tv_phone, tv_address;
    /**
     * Root RelativeLayout built by initView around the page layout; showSnackBar anchors its
     * Snackbar on it and falls back to the window's decor view while it is still null.
     */
    private RelativeLayout contentview;
    private ImageView tv_close_alert;
    /**
     * Message view of the loading dialog most recently built by prepareDialgo; setProgress
     * rewrites its text while that dialog is showing.
     */
    private TextView tipTextView;
    /**
     * Thumbnail edge in pixels. The Weibo branch of onPostExecute scales the shared bitmap to
     * THUMB_SIZE * 2 = 300 pixels on each side.
     */
    private static final int THUMB_SIZE = 150;
    /**
     * Static, so shared by every screen: the payment sheet and the one-time overlay both go into
     * alipayDialog, and the photo, map, shop, pay and follow sheets all go into photoDialog. Each
     * cancel helper therefore closes whichever sheet was stored last, from any screen.
     */
    public static Dialog alipayDialog, photoDialog;
    /**
     * Login token sent with every request made here. onResume and getHuanXinInfo reload it from
     * BaseDate, and being static it holds the value of the screen that most recently refreshed it.
     */
    public static String BASE_SESSION = "";
    public static String BASE_USERID = "";
    public static String BASE_ORGANID = "";
    /**
     * Loading dialog created by progress and closed by progressCancel; one at a time per activity.
     */
    private Dialog mDialog;
    /**
     * Most recent AlertDialog built by any dialog method here. Each new dialog replaces it, so
     * handlers that call mAlertDialog.cancel() close the latest dialog, which is not necessarily
     * the one their button belongs to.
     */
    private AlertDialog mAlertDialog;
    private ImageView iv_image,iv_close;

    /**
     * dialog
     */
    private TextView tv_dialog_tittle;
    /**
     * Views of the most recently inflated custom dialog. dialog(Context), the ImageTextDialog
     * variants, TextDialog and the web dialogs reassign them, and the overloads that set texts or
     * listeners read them straight after, so the inflating call must come first and nothing else
     * may inflate in between.
     */
    private TextView tv_dialog_content;
    private TextView tv_dialog_left;
    private TextView tv_dialog_right;
    private ClearEditText et_search_key;

    /**
     * 音乐
     */
    private int flage = 10;
    /**
     * Counters of the batch started by downMusic. Because they are fields rather than locals, two
     * batches running together would add into the same counts, so only one batch should be in
     * flight at a time.
     */
    private int index = 0;
    private int failed = 0;
    /**
     * Paths of tracks already on disk. getMusic and getMusicEx load it from the "music_bg"
     * preference as a JSON list of strings, and downMusic appends each successful path before
     * writing it back.
     */
    private List<String> saveMusics = new ArrayList<>();
    /**
     * Receiver of the end-of-batch signal for downloads started with flage 1; downMusic calls it
     * without a null check.
     */
    private MusicListeren musicListeren;

    public void setMusicListeren(MusicListeren musicListeren) {
        this.musicListeren = musicListeren;
    }

    /**
     * Fetches the server's track list and downloads only codes not yet saved. The parameter flage
     * shadows the field of the same name, so passing 1 here only controls the progress dialog and
     * listener in downMusic and leaves the share channel alone.
     */
    public void getMusic(int flage) {
        // The default "1" means nothing has been stored yet; any other value is parsed as a JSON
        // array of saved file paths and replaces the in-memory list.
        String music = (String) SPUtil.getParam(this, "music_bg", "1");
        if (!music.equals("1")) {
            saveMusics = new Gson().fromJson(music, new TypeToken<List<String>>() {
            }.getType());
        }
        LogUtil.e("getMusic---"+music);
        TrainingApi.getInstAnce().getMusic(BASE_SESSION, new RequestCallBack<MusicBean>() {
            @Override
            public void onSuccess(MusicBean result) {
                super.onSuccess(result);
                // A response without a data block downloads nothing and leaves the saved list as
                // it is.
                if(result.getData()!=null){
                    List<MusicBean.DataList> dataList=result.getData().getDataList();
                    ArrayList< String> strings=new ArrayList<>();
                    // Each code is added and then removed again if any saved path contains it.
                    // contains is a substring test, so a path holding the code anywhere counts as
                    // present. Example: a saved path ending in abc.mp3 and the code abc mean abc
                    // is not downloaded again.
                    for(int i=0;i<dataList.size();i++){
                        strings.add(dataList.get(i).getCode());
                        if (!ListUtils.isEmpty(saveMusics)) {
                            for(int j=0;j<saveMusics.size();j++){
                                if(saveMusics.get(j).contains(dataList.get(i).getCode())){
                                    strings.remove(dataList.get(i).getCode());
                                }
                            }
                        }
                    }
                    // Called even when every code was removed; downMusic returns at once on an
                    // empty list, so no dialog appears and the listener is not called.
                    downMusic(strings, flage);
                }
            }
        });
    }

    /**
     * Same flow as getMusic against the getMusicEx endpoint. Both share one saved list and one
     * preference key, so a track fetched by either counts as present for both.
     */
    public void getMusicEx(int flage) {
        String music = (String) SPUtil.getParam(this, "music_bg", "1");
        if (!music.equals("1")) {
            saveMusics = new Gson().fromJson(music, new TypeToken<List<String>>() {
            }.getType());
        }
        LogUtil.e("getMusicEx---"+music);
        TrainingApi.getInstAnce().getMusicEx(BASE_SESSION, new RequestCallBack<MusicBean>() {
            @Override
            public void onSuccess(MusicBean result) {
                super.onSuccess(result);
                if(result.getData()!=null){
                    List<MusicBean.DataList> dataList=result.getData().getDataList();
                    ArrayList< String> strings=new ArrayList<>();
                    for(int i=0;i<dataList.size();i++){
                        strings.add(dataList.get(i).getCode());
                        if (!ListUtils.isEmpty(saveMusics)) {
                            for(int j=0;j<saveMusics.size();j++){
                                if(saveMusics.get(j).contains(dataList.get(i).getCode())){
                                    strings.remove(dataList.get(i).getCode());
                                }
                            }
                        }
                    }
                    downMusic(strings, flage);
                }
            }
        });
    }

    /**
     * index is reset for every batch and counts only successful .mp3 downloads. The list is
     * written back to "music_bg" only once every file in the batch has finished. With flage 1 a
     * progress dialog is shown, and musicListeren.wancheng() is called at the end when a track came
     * down, so a listener must be set before calling with 1. An empty batch does nothing.
     */
    private void downMusic(ArrayList<String> strings, int flage) {
        if (strings.isEmpty()) {
            return;
        }
        if (flage == 1) {
            progress(this, "加载中...");
        }
        // Reset before the loop because every callback compares strings.size() with index +
        // failed. Example with three files: two successes and one failure reach 3, and the list is
        // written back.
        index = 0;
        failed = 0;
        for (int i = 0; i < strings.size(); i++) {
            // Local target file for this code comes from HanMoUtils.setMp3Uri; the remote file
            // name is the code plus .mp3.
            File file = HanMoUtils.setMp3Uri(this, strings.get(i));
            DownloadUtil.getInstance().download("https://img.artplatform.example/dict/music/" + strings.get(i) + ".mp3", file, new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(String path) {
                    if (path.contains(".mp3")) {
                        index++;
                        saveMusics.add(path);
                        LogUtil.e(path + "--" + index);
                        // Whichever callback brings index + failed up to the batch size writes the
                        // list and, for flage 1, closes the progress dialog.
                        if (strings.size() == index + failed) {
                            SPUtil.setParam(BaseActivity.this, "music_bg", new Gson().toJson(saveMusics));
                            LogUtil.e((String) SPUtil.getParam(BaseActivity.this, "music_bg", "1") + "--getMusic--" + index);
                            if (flage == 1) {
                                progressCancel();
                                musicListeren.wancheng();
                            }
                        }
                    }
                }

                @Override
                public void onDownloading(int progress) {
                    if (flage == 1)
                        LogUtil.e("" + progress);
                }

                @Override
                public void onDownloadFailed() {
                    // Failed files are not added to saveMusics, so the next getMusic or getMusicEx
                    // call tries them again.
                    failed++;
                    if (strings.size() == index + failed) {
                        SPUtil.setParam(BaseActivity.this, "music_bg", new Gson().toJson(saveMusics));
                        if (flage == 1) {
                            progressCancel();
                            // The listener fires only if at least one track came down in this
                            // batch; a batch where every file failed just closes the progress
                            // dialog.
                            if (index > 0) {
                                musicListeren.wancheng();
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Listener of the last QQ share, kept so onActivityResult can hand the QQ SDK's result back to
     * it.
     */
    private BaseUiListener baseUiListener;
    /**
     * Values for SendMessageToWX.Req.scene: chat session and timeline. onPostExecute, save and the
     * image share sheets pick between them.
     */
    private int mTargetScene = SendMessageToWX.Req.WXSceneSession;
    private int mWXSceneTimeline = SendMessageToWX.Req.WXSceneTimeline;

    /**
     * 分享到微博用
     */
    @Override
    public void onWbShareSuccess() {
        // Reports success only while flage is 0, that is after shareWb. shareWB sets no flage, so
        // after an image share to Weibo the message appears only if flage already held 0 from an
        // earlier shareWb.
        String text;
        if (flage == 0) {
            text = "分享成功";
            showSnackBar(text);
            DialogShareSuccess.Tishi(this);
        }
    }

    /**
     * Reached through doResultIntent in onNewIntent, like the success and failure callbacks.
     */
    @Override
    public void onWbShareCancel() {
        String text = "分享取消";
        showSnackBar(text);
    }

    @Override
    public void onWbShareFail() {
        String text = "分享失败";
        showSnackBar(text);
    }

    /**
     * Default share texts; desc and imageUrl are fixed, while title is used by the share reports
     * of shareWxCUrl, shareWXF and shareWX as the reported title.
     */
    private String desc = "艺林平台是一个新型艺术类综合性互联网平台。平台注重文化社交，打造新型知识交流生态圈，充分利用人人自媒体为平台增强内容建设，为用户提供具有深度.跨度和温度的干货。";
    private String title = "艺林平台";
    /**
     * Link of the pending share. The entry methods write it and the async task, the QQ share and
     * setShareData read it later, so a share started while another is still fetching its thumbnail
     * replaces that one's link.
     */
    private String shareUrl = "https://www.artplatform.example/beta/static/intro/dld.html";
    private String imageUrl = "https://oss.artplatform.example/201806/06/0709/144.png";

    private String baseUrl_release = "https://m.artplatform.example/share?utm_source=andorid&utm_medium=appShare&utm_campaign=content&data_id=";
    private String baseUrl_release_text = "https://test.site.artplatform.example/beta/show/#/news?id=";
    /**
     * Prefix for most share links built here: baseUrl followed by the content id the caller passes
     * in.
     */
    private String baseUrl = "https://m.artplatform.example/share?utm_source=andorid&utm_medium=appShare&utm_campaign=content&data_id=";
    private final int REQUEST_CODE = 4097;

    /**
     * 返回关闭键盘
     */
    public void goBack(Activity activity) {
        // finish() always ends this activity; the activity argument only feeds KeyBoardListener's
        // init.
        KeyBoardListener.getInstance(activity).init();
        finish();
    }

    /**
     * 返回关闭键盘
     */
    public void goBack(Activity activity, View view) {
        // Hides the keyboard for the view before finishing this activity; the activity argument is
        // only passed to KeyBoardUtils.
        KeyBoardUtils.hide(activity, view);
        finish();
    }

    /**
     * 返回当前进程信息
     *
     * @param cxt
     * @param pid
     * @return
     */
    protected String getProcessName(Context cxt, int pid) {
        // Scans the running processes for pid and returns its name, or null when the list is null
        // or no entry matches.
        ActivityManager am = (ActivityManager) cxt.getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        if (runningApps == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return null;
    }

    /**
     * 判断当前是否登陆
     */
    public boolean isLogin(Context context) {
        // A blank token counts as logged out: the login screen is started and false is returned,
        // so the caller must stop its own action on false.
        String token = BaseDate.getLogin_token(context);
        if (StringUtils.isBlank(token)) {
            Intent intent = new Intent(BaseActivity.this, LoginActivity.class);
            startActivity(intent);
            return false;
        }
        return true;
    }

    public void setHistory(Context context, String data_id, int data_type,int product_type) {
        // Reports a viewing record with the current token; both callbacks only call super, so the
        // result is not used here.
        TrainingApi.getInstAnce().setHistory(BASE_SESSION, data_id, data_type,product_type, new RequestCallBack<DataBean>() {
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

    /**
     * 重新刷新
     */

    public void onRetry() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the static token and organ id each time a screen resumes, so requests made from
        // it carry the current login even after a login on another screen.
        BASE_SESSION = BaseDate.getLogin_token(BaseActivity.this);
        BASE_ORGANID = BaseDate.getLogin_organid(BaseActivity.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 重新刷新
     */

    public void refershData() {
    }

    /**
     * 判断当前是否登陆，未登陆时跳转登陆
     */
    public boolean isLoginNoIntent(Context context) {
        // Delegates to isLogin, so it too starts the login screen when no token is stored.
        return isLogin(context);
    }

    /**
     * 当时是否不显示广告
     */
    public boolean isAD() {
        // True for anyone who is not a VIP by isVip's rules.
        return !isVip();
    }

    /**
     * 判断当前是否是普通用户
     */
    public boolean isNormal() {
        // Normal means none of isArt, isOrg and isMp holds. Since all three are true whenever the
        // Mp flag is 10, such a user is never normal.
        if (isArt())
            return false;
        if (isOrg())
            return false;
        if (isMp())
            return false;
        return true;
    }

    public boolean isAll() {
        // Always false here. Each role check returns true first when this does, so an override
        // returning true makes isMp, isVip, isOrg and isArt all true and isNormal false.
        return false;
    }

    public boolean isMp() {
        if (isAll())
            return true;
        // True for Mp flag values 1, 3 or 10; any other value, 0 included, gives false.
        if (BaseDate.getIsMp(BaseActivity.this) == 1 || BaseDate.getIsMp(BaseActivity.this) == 3 || BaseDate.getIsMp(BaseActivity.this) == 10) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断当前是否是VIP
     */
    public boolean isVip() {
        if (isAll())
            return true;
        // VIP for VIP flag 1 or 3, or whenever the Mp flag is 10; isOrg and isArt repeat the same
        // Mp-flag rule.
        if (BaseDate.getIsVip(BaseActivity.this) == 1 || BaseDate.getIsVip(BaseActivity.this) == 3 || BaseDate.getIsMp(BaseActivity.this) == 10) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断当前是否是vip机构
     */
    public boolean isOrg() {
        if (isAll())
            return true;
        // Organization for Org flag 1 or 3, or Mp flag 10.
        if (BaseDate.getIsOrg(BaseActivity.this) == 1 || BaseDate.getIsOrg(BaseActivity.this) == 3 || BaseDate.getIsMp(BaseActivity.this) == 10) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断当前是否是vip 名家
     */
    public boolean isArt() {
        if (isAll())
            return true;
        // Art role for Art flag 1 or 3, or Mp flag 10.
        if (BaseDate.getIsArt(BaseActivity.this) == 1 || BaseDate.getIsArt(BaseActivity.this) == 3 || BaseDate.getIsMp(BaseActivity.this) == 10) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // OtherLoginDialogActivity is not added to AppManagerUtil's list, while onDestroy still
        // calls removeActivity for every screen.
        if (!(this instanceof OtherLoginDialogActivity)) {
            AppManagerUtil.getAppManager().addActivity(this);
        }
        // Fills the status-bar height cache in BaseDate so zheZhaoDialog can subtract it later;
        // the return value is not needed here.
        getStateBarHeight();
    }

    public void stopMusic() {
        // Looks up both screens by their literal class names, so renaming either class needs these
        // strings changed. Each one found has its music stopped with playMusic(false).
        ExDetialsActivity exDetialsActivity = (ExDetialsActivity) AppManagerUtil.getAppManager().getBaseActivityByName("com.ralrenia.app.ui.activity.ExDetialsActivity");
        PersonZhanTingActivity personZhanTingActivity = (PersonZhanTingActivity) AppManagerUtil.getAppManager().getBaseActivityByName("com.ralrenia.app.ui.activity.PersonZhanTingActivity");
        if (personZhanTingActivity != null) {
            personZhanTingActivity.playMusic(false);
        }
        if (exDetialsActivity != null) {
            exDetialsActivity.playMusic(false);
        }
    }

    public void ForegroundListen(Context context) {
        // Registers the background listener only in the process named exactly like the package; a
        // null name from getProcessName also returns early.
        String processName = getProcessName(context, android.os.Process.myPid());
        if (!TextUtils.equals(processName, "com.ralrenia.app")) {
            // 非主进程时不注册监听
            return;
        }
        initAppStatusListener();
    }

    private void initAppStatusListener() {
        // On each switch to the background the listener calls stopMusic; coming back to the
        // foreground does nothing.
        ForegroundCallbacks.init(this.getApplication())
                .addListener(new ForegroundCallbacks.Listener() {
                    @Override
                    public void onBecameForeground() {// from background
                    }

                    @Override
                    public void onBecameBackground() {// to background
                        stopMusic();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Unregisters this screen from AppManagerUtil and releases its ImmersionBar state.
        super.onDestroy();
        AppManagerUtil.getAppManager().removeActivity(this);
        ImmersionBar.with(this).destroy();
    }

    /**
     * Inflates the layout without a parent, gives it a white background and hands it to initView
     * without a toolbar.
     */
    public void setContentView(int layoutResID, boolean needLoad) {
        // 填充主layout
        View contentView = LayoutInflater.from(BaseActivity.this).inflate(layoutResID, null);
        contentView.setBackgroundResource(R.color.hm_color_ffffff);
        initView(contentView, BaseActivity.this, needLoad);
    }

    public void initView(View contentView, Context context, boolean needLoad) {
        initView(contentView, context, needLoad, false);
    }

    /**
     * 独立使用initview
     *
     * @param contentView
     * @param context
     * @param needLoad
     * @param needToolBar
     */
    public void initView(View contentView, Context context, boolean needLoad, boolean needToolBar) {
        // Builds a fresh full-screen RelativeLayout root on every call and keeps it in contentview
        // for showSnackBar.
        contentview = new RelativeLayout(context);
        contentview.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentview.addView(contentView);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The toolbar is added after the content, so it is drawn above it, and the content gets a
        // top margin equal to the toolbar height so the two do not overlap.
        if (needToolBar) {
            View toolBarView = LayoutInflater.from(context).inflate(R.layout.activity_base, contentview, false);
            contentview.addView(toolBarView, ViewGroup.LayoutParams.MATCH_PARENT, getBarHeight());
            layoutParams.setMargins(0, getBarHeight(), 0, 0);
        }
        contentView.setLayoutParams(layoutParams);
        // onRetry runs before setContentView, so a subclass that looks up views through the
        // activity there does not yet find them.
        if (needLoad)
            onRetry();
        super.setContentView(contentview);
    }

    private int getBarHeight() {
        // A stored height of 0 or less counts as not cached; it is then measured once with
        // ScreenUtils and stored in BaseDate for every later screen.
        if (BaseDate.getToolbarHeight() > 0)
            return BaseDate.getToolbarHeight();
        BaseDate.setToolbarHeight(ScreenUtils.returnBarHeight(BaseActivity.this));
        return BaseDate.getToolbarHeight();
    }

    private int getStateBarHeight() {
        // Same caching as getBarHeight, for the status bar.
        if (BaseDate.getStatebarHeight() > 0)
            return BaseDate.getStatebarHeight();
        BaseDate.setStatebarHeight(ScreenUtils.returnStatebarHeight(BaseActivity.this));
        return BaseDate.getStatebarHeight();
    }

    public void showSnackBar(String text, int textLength, String btnText, View.OnClickListener clickListener) {
        // Shows a Snackbar with an action and white action text, anchored on the root from
        // initView or else the decor view, then hides the keyboard for that view.
        View snackBarView = contentview != null ? contentview : getWindow().getDecorView();
        Snackbar.make(snackBarView, text, textLength).setAction(btnText, clickListener).setActionTextColor(getResources().getColor(R.color.hm_color_ffffff)).show();
        KeyBoardUtils.hide(this, snackBarView);
    }

    /**
     * Despite its name this shows a Toast. The login prompt in either spelling is swallowed; a
     * text containing the WeChat share-success phrase first sends a broadcast with the custom
     * share action, then shows the Toast.
     */
    public void showSnackBar(String text) {
        if (text.equals("请先登录") || text.equals("请先登陆")) {
        } else {
            if (text.contains("微信分享成功")) {
                Intent intent = new Intent();
                intent.setAction("com.example.share.action.MyShareWXReceiver");
                sendBroadcast(intent);
            }
            Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    public void showSnackBar(String text, String btnText, View.OnClickListener clickListener) {
        // Indefinite length, so the Snackbar stays until its action is used or another Snackbar
        // replaces it.
        showSnackBar(text, Snackbar.LENGTH_INDEFINITE, btnText, clickListener);
    }

    /**
     * 拨打电话
     *
     * @param context
     * @return
     */
    public AlertDialog phoneDialog(final Context context) {
        // Phone picker dialog; the confirm button only closes it.
        View view = LayoutInflater.from(BaseActivity.this).inflate(R.layout.dialog_phone, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        mAlertDialog = builder.create();
        mAlertDialog.setView(view, 0, 0, 0, 0);
        mAlertDialog.show();
        mAlertDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        view.findViewById(R.id.btn_dialog_positive).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                mAlertDialog.cancel();
            }
        });
        // Both number rows close the dialog and write the same number into the field phone before
        // dialing, so a number set earlier with setPhone is overwritten.
        view.findViewById(R.id.tv_phone2).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                mAlertDialog.cancel();
                phone = "010-00000000";
                testCallPhone();
            }
        });
        view.findViewById(R.id.tv_phone1).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                mAlertDialog.cancel();
                phone = "010-00000000";
                testCallPhone();
            }
        });
        return mAlertDialog;
    }

    /**
     * 参展名家
     *
     * @param context
     * @return
     */
    public AlertDialog CanZhanUserDialog(final Context context, final CanZhanUserBean artistEntity, View.OnClickListener onClickListener) {
        // Participant card dialog: the negative button runs the caller's listener and does not
        // close the dialog itself, while the positive button only closes it.
        View view = LayoutInflater.from(BaseActivity.this).inflate(R.layout.dialog_custom_canzhan, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        mAlertDialog = builder.create();
        mAlertDialog.setView(view, 0, 0, 0, 0);
        mAlertDialog.show();
        mAlertDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        TextView btn_dialog_negative = (TextView) view.findViewById(R.id.btn_dialog_negative);
        TextView btn_dialog_positive = (TextView) view.findViewById(R.id.btn_dialog_positive);
        TextView tv_artistlist_name = (TextView) view.findViewById(R.id.tv_artistlist_name);
        ImageView iv_artistlist_head = (ImageView) view.findViewById(R.id.iv_artistlist_head);
        ImageView iv_ysj_flag = (ImageView) view.findViewById(R.id.iv_ysj_flag);
        ImageView iv_vip_flag = (ImageView) view.findViewById(R.id.iv_vip_flag);
        btn_dialog_negative.setOnClickListener(onClickListener);
        btn_dialog_positive.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                mAlertDialog.cancel();
            }
        });
        // A null bean leaves the layout's default name, head and badges.
        if (artistEntity != null) {
            String name = artistEntity.getName();
            String url = artistEntity.getAvatar();

            if (!StringUtils.isBlank(name)) tv_artistlist_name.setText(name);
            if (!StringUtils.isBlank(url)) GlideUtils.bigUserHead(context, url, iv_artistlist_head);
            UserTypeImageSetUtil.setImage(iv_ysj_flag, artistEntity.getUserType(), artistEntity.getIsOrganArtist());
            // The VIP badge shows only when getIsVip() returns exactly 1.
            if (artistEntity.getIsVip() == 1) {
                iv_vip_flag.setVisibility(View.VISIBLE);
            } else {
                iv_vip_flag.setVisibility(View.GONE);
            }
        }
        return mAlertDialog;
    }

    /**
     * 验证码dialog
     *
     * @param context
     * @return
     */
    public AlertDialog Yzmdialog(final Context context) {
        // Captcha dialog: passing the captcha calls the successYZM hook, which is empty here and
        // meant for subclasses; the dialog stays open unless they close it.
        View view = LayoutInflater.from(BaseActivity.this).inflate(R.layout.dialog_capcha, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        mAlertDialog = builder.create();
        mAlertDialog.setView(view, 0, 0, 0, 0);
        mAlertDialog.show();
        mAlertDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        Captcha captcha = (Captcha) mAlertDialog.findViewById(R.id.captcha);
        captcha.setCaptchaListener(new Captcha.CaptchaListener() {
            @Override
            public String onAccess(long time) {
                successYZM();
                // All three captcha callbacks return null here.
                return null;
            }

            @Override
            public String onFailed(int count) {
                return null;
            }

            @Override
            public String onMaxFailed() {
                return null;
            }
        });
        return mAlertDialog;
    }

    /**
     * Hook for Yzmdialog's success callback; empty in this class.
     */
    public void successYZM() {

    }

    /**
     * 有输入框的dialog
     */
    public void dialog(Context context, String tittle, String hint, OnEditTextInfo onEditTextInfo) {
    }

    /**
     * Callback type for a text-entry dialog; the dialog method that takes it has an empty body
     * here.
     */
    public interface OnEditTextInfo {
        void getEidtTextInfo(String content);
    }

    /**
     * Called by downMusic when a batch started with flage 1 ends with at least one track.
     */
    public interface MusicListeren {
        void wancheng();
    }

    /**
     * 自定义的dialog
     *
     * @param context
     * @return
     */
    public AlertDialog dialog(Context context) {
        // Base for most dialog overloads: inflates the custom layout, shows it as not cancellable
        // by back or outside touch, and stores its title, message, two buttons and close views in
        // the shared fields. No listeners are set here, so the dialog can only be closed through
        // listeners the caller attaches afterwards.
        View view = LayoutInflater.from(BaseActivity.this).inflate(R.layout.dialog_custom_new, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        mAlertDialog = builder.create();
        mAlertDialog.setView(view, 0, 0, 0, 0);
        mAlertDialog.show();
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.setCancelable(false);
        mAlertDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        tv_dialog_tittle = (TextView) mAlertDialog.findViewById(R.id.tv_dialog_title);
        tv_dialog_content = (TextView) mAlertDialog.findViewById(R.id.tv_dialog_message);
        tv_dialog_left = (TextView) mAlertDialog.findViewById(R.id.btn_dialog_positive);
        tv_dialog_right = (TextView) mAlertDialog.findViewById(R.id.btn_dialog_negative);
        tv_close_alert = (ImageView) mAlertDialog.findViewById(R.id.tv_close);
        ll_colse = (LinearLayout) mAlertDialog.findViewById(R.id.ll_colse);
        return mAlertDialog;
    }

    private LinearLayout ll_colse;
    /**
     * 广告点击跳转
     */
    public void ClickAD(Context context, int data_type, String adId) {
        // data_type 1 opens adId as a URL in WebActivity, 2 opens a mini program by adId, and 4
        // maps three fixed ids to screens. Any other type, or another id with type 4, does
        // nothing.
        if (data_type == 1) {
            startActivity(new Intent(context, WebActivity.class).putExtra("title", "").putExtra("url", adId));
        } else if (data_type == 2) {
            AppOpenXiaoChenXu.openMiNi(adId);
        } else if (data_type == 4) {
            if (adId.equals("108003")) {
                startActivity(new Intent(context, OpenVipActivity.class));
            } else if (adId.equals("108015")) {
                startActivity(new Intent(context, YunQiaoBiActivity.class));
            } else if (adId.equals("108016")) {
                startActivity(new Intent(context, JiFenShopListActivity.class));
            }
        }
    }

    /**
     * Inflates the organization card and stores its views in the shared fields; the five-argument
     * overload fills them straight after. OK and close both cancel it.
     */
    public Dialog ImageTextDialog(Context context) {
        View view = View.inflate(context, R.layout.dialog_image_text, null);
        final Dialog dialog = DialogUtil.getInstance().setDialogStyle(view, context);
        dialog.show();
        tv_dialog_tittle = (TextView) view.findViewById(R.id.tv_jg_name);
        tv_dialog_content = (TextView) view.findViewById(R.id.tv_text_num);
        tv_dialog_left = (TextView) view.findViewById(R.id.tv_ok);
        tv_dialog_right = (TextView) view.findViewById(R.id.tv_num);
        iv_image = (ImageView) view.findViewById(R.id.iv_image);
        iv_close = (ImageView) view.findViewById(R.id.tv_close);
        tv_dialog_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        return dialog;
    }

    public Dialog ImageCodeDialog(Context context, String imageUrl) {
        View view = View.inflate(context, R.layout.dialog_image_code, null);
        final Dialog dialog = DialogUtil.getInstance().setDialogStyle(view, context);
        dialog.show();
        tv_dialog_left = (TextView) view.findViewById(R.id.tv_ok);
        iv_image = (ImageView) view.findViewById(R.id.iv_image);
        iv_close = (ImageView) view.findViewById(R.id.tv_close);
        int widht = 0;
        // 105 dp converted to pixels sizes the loaded image as a square.
        widht = PixelUtils.dip2px(context, 105);
        GlideUtils.horizontal(context, imageUrl, iv_image,widht,widht);
        tv_dialog_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // OK saves the full image to the gallery through save(..., false), which opens its
                // own loading dialog, and then closes this dialog.
                save(context, imageUrl, false);
                dialog.cancel();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        return dialog;
    }

    public Dialog TextDialog(Context context, String text) {
        View view = View.inflate(context, R.layout.dialog_text, null);
        final Dialog dialog = DialogUtil.getInstance().setDialogStyle(view, context);
        dialog.show();
        // Reuses tv_dialog_content for this layout's text view.
        tv_dialog_content = (TextView) view.findViewById(R.id.tv_num);
        iv_close = (ImageView) view.findViewById(R.id.tv_close);
        tv_dialog_content.setText(text);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        return dialog;
    }

    public void ImageTextDialog(Context context, String jgName, String tvText, String num, int jigouid) {
        ImageTextDialog(context);
        // Adds the organization icon after the name through TextViewUtils with size 13; jigouid is
        // a drawable resource id shown in iv_image.
        Drawable drawable = getResources().getDrawable(R.drawable.hm_jigou);
        TextViewUtils.addDrawableInEnd(tv_dialog_tittle, context, drawable, jgName, 13);
        tv_dialog_content.setText(tvText);
        tv_dialog_right.setText(num);
        iv_image.setImageResource(jigouid);
    }


    /**
     * 自定义的web dialog
     *
     * @param context
     * @return
     */
    public AlertDialog webDialog(Context context, String url) {
        // Web dialog: JavaScript, DOM storage, zoom, file access and wide viewport are turned on
        // and caching off before url loads in the dialog's WebView. No button listeners are set
        // here; the four-argument webDialog adds them.
        View view = LayoutInflater.from(BaseActivity.this).inflate(R.layout.dialog_custom_new_web, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        mAlertDialog = builder.create();
        mAlertDialog.setView(view, 0, 0, 0, 0);
        mAlertDialog.show();
        tv_dialog_right = (TextView) mAlertDialog.findViewById(R.id.btn_dialog_negative);
        tv_dialog_left = (TextView) mAlertDialog.findViewById(R.id.btn_dialog_positive);
        WebView wv_help = (WebView) mAlertDialog.findViewById(R.id.wv_help);
        final ProgressBar mProgressBar = (ProgressBar) mAlertDialog.findViewById(R.id.mProgressBar);
        wv_help.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        WebSettings webSettings = wv_help.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        //设置支持缩放
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 5.0以上开启混合模式加载
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        wv_help.setWebViewClient(new WebViewClient());

        wv_help.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 the bar is set to GONE and never made visible again, so later loads in
                // the same WebView show no progress.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    mProgressBar.setProgress(newProgress);//设置进度值
                }
            }
        });
        wv_help.loadUrl(url);
        return mAlertDialog;
    }

    /**
     * 自定义的web dialog
     *
     * @param context
     * @return
     */
    public AlertDialog webOneDialog(Context context, String url, View.OnClickListener onClickListener) {
        // Same WebView setup as webDialog; only the negative button gets a listener, the caller's.
        View view = LayoutInflater.from(BaseActivity.this).inflate(R.layout.dialog_custom_new_webone, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        mAlertDialog = builder.create();
        mAlertDialog.setView(view, 0, 0, 0, 0);
        mAlertDialog.show();
        tv_dialog_right = (TextView) mAlertDialog.findViewById(R.id.btn_dialog_negative);
        tv_dialog_left = (TextView) mAlertDialog.findViewById(R.id.btn_dialog_positive);
        tv_dialog_right.setOnClickListener(onClickListener);
        WebView wv_help = (WebView) mAlertDialog.findViewById(R.id.wv_help);
        final ProgressBar mProgressBar = (ProgressBar) mAlertDialog.findViewById(R.id.mProgressBar);
        wv_help.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        WebSettings webSettings = wv_help.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        //设置支持缩放
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 5.0以上开启混合模式加载
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        wv_help.setWebViewClient(new WebViewClient());

        wv_help.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    mProgressBar.setProgress(newProgress);//设置进度值
                }
            }
        });
        wv_help.loadUrl(url);
        return mAlertDialog;
    }

    /**
     * 两个按钮dialog
     *
     * @param context
     * @param
     * @param
     */
    public void webDialog(final Context context, String url, View.OnClickListener onClickListener, View.OnClickListener onCancleClickListener) {
        // The left button gets onCancleClickListener and the right gets onClickListener; neither
        // closes the dialog unless that listener does.
        webDialog(context, url);
        tv_dialog_left.setOnClickListener(onCancleClickListener);
        tv_dialog_right.setOnClickListener(onClickListener);
    }

    /**
     * 单个按钮的dialog
     *
     * @param context
     * @param
     * @param
     */
    public void dialog(final Context context, String tittle, String msg) {
        // Both buttons only close the dialog. The "" + prefix turns a null title or message into
        // the text "null".
        AlertDialog alertDialog = dialog(context);
        tv_dialog_tittle.setVisibility(View.VISIBLE);
        tv_dialog_content.setVisibility(View.VISIBLE);
        tv_dialog_tittle.setText("" + tittle);
        tv_dialog_content.setText("" + msg);
        tv_dialog_left.setOnClickListener(v -> alertDialog.cancel());
        tv_dialog_right.setOnClickListener(v -> alertDialog.cancel());
    }

    /**
     * 单个按钮的dialog
     *
     * @param context
     * @param
     * @param
     */
    public void dialog(final Context context, String tittle, String msg, View.OnClickListener onClickListener) {
        // Left closes the latest dialog and right runs the caller's listener; setCancelable(false)
        // repeats what dialog(Context) already set.
        dialog(context).setCancelable(false);
        tv_dialog_tittle.setVisibility(View.VISIBLE);
        tv_dialog_content.setVisibility(View.VISIBLE);
        tv_dialog_tittle.setText("" + tittle);
        tv_dialog_content.setText("" + msg);
        tv_dialog_left.setOnClickListener(v -> mAlertDialog.cancel());
        tv_dialog_right.setOnClickListener(onClickListener);
    }

    /**
     * 两个按钮dialog
     *
     * @param context
     * @param
     * @param
     */
    public void dialog(final Context context, String tittle, String msg, String textLeft, String textRight, View.OnClickListener onClickListener, View.OnClickListener onClickListener1) {
        // Caller supplies both labels and both listeners; neither button closes the dialog by
        // itself.
        AlertDialog alertDialog = dialog(context);
        tv_dialog_tittle.setVisibility(View.VISIBLE);
        tv_dialog_content.setVisibility(View.VISIBLE);
        tv_dialog_tittle.setText(tittle);
        tv_dialog_content.setText(msg);
        tv_dialog_left.setOnClickListener(onClickListener);
        tv_dialog_right.setOnClickListener(onClickListener1);
        tv_dialog_left.setText(textLeft);
        tv_dialog_right.setText(textRight);
    }

    /**
     * Certificate dialog: the share button runs the caller's listener and is hidden when
     * isShowShare is false; the image is loaded from organAvatar with Glide and close cancels.
     */
    public Dialog ImageTextDialog(Context context, String organAvatar, boolean isShowShare, View.OnClickListener onClickListener) {
        View view = View.inflate(context, R.layout.dialog_zhengshu, null);
        final Dialog dialog = DialogUtil.getInstance().setDialogStyle(view, context);
        dialog.show();
        TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(onClickListener);
        if (!isShowShare) {
            tv_ok.setVisibility(View.GONE);
        }
        ImageView iv_zhengshu = (ImageView) view.findViewById(R.id.iv_zhengshu);
        ImageView tv_close = (ImageView) view.findViewById(R.id.tv_close);
        Glide.with(context).load(organAvatar).into(iv_zhengshu);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        return dialog;
    }

    public Dialog ImageOneDialog(Context context) {
        // Tapping the image opens YunQiaoBiActivity and closes the dialog; close only closes.
        View view = View.inflate(context, R.layout.dialog_new_user, null);
        final Dialog dialog = DialogUtil.getInstance().setDialogStyle(view, context);
        dialog.show();
        ImageView iv_zhengshu = (ImageView) view.findViewById(R.id.iv_zhengshu);
        ((ImageView) view.findViewById(R.id.tv_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        iv_zhengshu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, YunQiaoBiActivity.class));
                dialog.cancel();
            }
        });
        return dialog;
    }

    public Dialog NoEnterJiangDialog(Context context, int type) {
        // Passes type through to JiangJiLuActivity as its "type" extra; close only closes.
        View view = View.inflate(context, R.layout.dialog_noenter_jiang, null);
        final Dialog dialog = DialogUtil.getInstance().setDialogStyle(view, context);
        dialog.show();
        TextView tv_see = (TextView) view.findViewById(R.id.tv_see);
        ((ImageView) view.findViewById(R.id.tv_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        tv_see.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, JiangJiLuActivity.class).putExtra("type", type));
                dialog.cancel();
            }
        });
        return dialog;
    }

    public Dialog ShareShopDialog(Context context, String name, String icon, String imagePath, String url) {
        // shareUrl becomes baseUrl plus url; it is reported by shareWxCUrl when the share button
        // goes through save(..., true).
        shareUrl = baseUrl + url;
        View view = View.inflate(context, R.layout.dialog_share_shop, null);
        final Dialog dialog = DialogUtil.getInstance().setDialogStyle(view, context);
        dialog.show();
        ImageView iv_zhengshu = (ImageView) view.findViewById(R.id.iv_zhengshu);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        TextView tv_save = (TextView) view.findViewById(R.id.tv_save);
        TextView tv_share = (TextView) view.findViewById(R.id.tv_share);
        tv_name.setText(name);
        // The icon is loaded as a 120 dp square.
        int widht = PixelUtils.dip2px(context, 120);
        GlideUtils.horizontal_zhi(context, icon, iv_zhengshu, widht, widht);
        ((ImageView) view.findViewById(R.id.tv_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Share downloads imagePath, saves it to the gallery and sends the saved file to
                // the WeChat timeline.
                save(context, imagePath, true);
                dialog.cancel();
            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                // Save closes this dialog first, then downloads and stores the image with a saved
                // or failed message.
                save(context, imagePath, false);
            }
        });
        return dialog;
    }

    public Dialog XieXieDialog(Context context) {
        View view = View.inflate(context, R.layout.dialog_xiexie, null);
        final Dialog dialog = DialogUtil.getInstance().setDialogStyle(view, context);
        dialog.show();
        ((TextView) view.findViewById(R.id.tv_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        return dialog;
    }

    /**
     * Shows the given phone text; tapping the image closes and opens JiangActivity with type 2.
     */
    public Dialog ImageJiangDialog(Context context, String phone) {
        View view = View.inflate(context, R.layout.dialog_yaoqing, null);
        final Dialog dialog = DialogUtil.getInstance().setDialogStyle(view, context);
        dialog.show();
        TextView tv_phone = (TextView) view.findViewById(R.id.tv_phone);
        ImageView iv_zhengshu = (ImageView) view.findViewById(R.id.iv_zhengshu);
        ImageView tv_close = (ImageView) view.findViewById(R.id.tv_close);
        tv_phone.setText(phone);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        iv_zhengshu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                context.startActivity(new Intent(context, JiangActivity.class).putExtra("type", 2));
            }
        });
        return dialog;
    }

    /**
     * 用户协议和隐私协议dialog
     */
    public void dialog(final Context context, boolean isShowYinSi, View.OnClickListener onClickListener) {
        dialog(context);
        // The two clickable spans use fixed character ranges, 70 to 76 and 77 to 83 with the end
        // exclusive, so they cover the bracketed agreement names only while the text before them
        // keeps its exact length. Any change to the wording needs new offsets.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("感谢您下载并使用艺林平台！在使用我们的服务前，为了让您更好的使用和体验我们的服务，了解您的个人信息使用情况与自主选择的权利，请您务必仔细阅读《用户协议》和《隐私协议》的全部内容。如您同意并接受全部条款后开始使用我们的产品和服务。");
        // 《用户协议》可点击
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(context, WebActivity.class)
                        .putExtra("title", "用户协议")
                        .putExtra("url", "https://m.artplatform.example/useragree"));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Both links are drawn in the DAB866 colour without underline.
                ds.setColor(getResources().getColor(R.color.hm_color_DAB866));
                ds.setUnderlineText(false);
            }
        }, 70, 76, 0);
        // 《隐私协议》可点击
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(context, WebActivity.class)
                        .putExtra("title", "隐私协议")
                        .putExtra("url", "https://m.artplatform.example/privacy"));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.hm_color_DAB866));
                ds.setUnderlineText(false);
            }
        }, 77, 83, 0);
        // LinkMovementMethod lets the spans receive clicks, and highlight colour 0 removes the
        // tint shown while a link is pressed.
        tv_dialog_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_dialog_content.setText(builder, TextView.BufferType.SPANNABLE);
        tv_dialog_content.setHighlightColor(0);
        tv_dialog_tittle.setVisibility(View.VISIBLE);
        tv_dialog_content.setVisibility(View.VISIBLE);
        tv_dialog_tittle.setText("用户协议和隐私协议");
        tv_dialog_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining calls JCollectionAuth.setAuth with false and finishes every tracked
                // activity; agreeing runs the caller's listener, which must close the dialog since
                // back cannot.
                JCollectionAuth.setAuth(context, false);
                AppManagerUtil.getAppManager().finishAllActivity();
            }
        });
        tv_dialog_right.setOnClickListener(onClickListener);
        tv_dialog_left.setText("暂不使用");
        tv_dialog_right.setText("同意并继续");
    }

    /**
     * 两个按钮dialog,左边点击关闭
     *
     * @param context
     * @param
     * @param
     */
    public void dialog(final Context context, String content, String textLeft, String textRight, View.OnClickListener onClickListener) {
        AlertDialog alertDialog = dialog(context);
        tv_dialog_tittle.setVisibility(View.VISIBLE);
        tv_dialog_content.setVisibility(View.VISIBLE);
        // Left-aligned message; the title is made visible but keeps the layout's default text.
        // Left closes, right runs the caller's listener.
        tv_dialog_content.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        tv_dialog_left.setText(textLeft);
        tv_dialog_right.setText(textRight);
        tv_dialog_content.setText(content);
        tv_dialog_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.cancel();
            }
        });
        tv_dialog_right.setOnClickListener(onClickListener);
    }

    /**
     * 两个按钮dialog,左边点击关闭
     *
     * @param context
     * @param
     * @param
     */
    public void dialogCenter(final Context context, String content, String textLeft, String textRight, View.OnClickListener onClickListener) {
        // Same body as the overload above, left-aligned as well despite the name.
        AlertDialog alertDialog = dialog(context);
        tv_dialog_tittle.setVisibility(View.VISIBLE);
        tv_dialog_content.setVisibility(View.VISIBLE);
        tv_dialog_content.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        tv_dialog_left.setText(textLeft);
        tv_dialog_right.setText(textRight);
        tv_dialog_content.setText(content);
        tv_dialog_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.cancel();
            }
        });
        tv_dialog_right.setOnClickListener(onClickListener);
    }

    /**
     * 两个按钮dialog,左右点击事件自定义
     */
    public void dialog(final Context context, String content, View.OnClickListener onClickListener, View.OnClickListener onClickListener1) {
        // Both listeners come from the caller; neither button closes the dialog unless its
        // listener does.
        dialog(context);
        tv_dialog_tittle.setVisibility(View.VISIBLE);
        tv_dialog_content.setVisibility(View.VISIBLE);
        tv_dialog_content.setText(content);
        tv_dialog_left.setOnClickListener(onClickListener);
        tv_dialog_right.setOnClickListener(onClickListener1);
    }

    /**
     * 两个按钮dialog,左边点击关闭
     *
     * @param context
     * @param
     * @param
     */
    public void dialog(final Context context, String content, View.OnClickListener onClickListener) {
        // Left closes the latest dialog, right runs the caller's listener.
        AlertDialog alertDialog = dialog(context);
        tv_dialog_tittle.setVisibility(View.VISIBLE);
        tv_dialog_content.setVisibility(View.VISIBLE);
        tv_dialog_content.setText(content);
        tv_dialog_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.cancel();
            }
        });
        tv_dialog_right.setOnClickListener(onClickListener);
    }

    /**
     * 两个按钮dialog,右边为灰色按钮
     *
     * @param context
     * @param
     * @param
     */
    public void dialogCancle(final Context context, String tittle, String content, String textLeft, String textRight, View.OnClickListener onClickListener, View.OnClickListener onClickListener1) {
        AlertDialog alertDialog = dialog(context);
        // Swaps the button look: the left gets the DAB866 shape and the right the F7F7F7 shape,
        // then the caller's texts and listeners are set.
        tv_dialog_left.setBackgroundResource(R.drawable.hm_shape_solide_circle_dab866);
        tv_dialog_right.setBackgroundResource(R.drawable.hm_shape_solide_circle_f7f7f7);
        tv_dialog_tittle.setVisibility(View.VISIBLE);
        tv_dialog_content.setVisibility(View.VISIBLE);
        tv_dialog_tittle.setText(tittle);
        tv_dialog_content.setText(content);
        tv_dialog_left.setOnClickListener(onClickListener);
        tv_dialog_right.setOnClickListener(onClickListener1);
        tv_dialog_left.setText(textLeft);
        tv_dialog_right.setText(textRight);

    }

    /**
     * 两个按钮dialog,右边为灰色按钮,点击左边关闭dialog
     *
     * @param context
     * @param msg
     */
    public void dialogCancle(final Context context, String msg, View.OnClickListener onClickListener) {
        // Grey-right variant with default button labels: left closes, right runs the caller's
        // listener.
        AlertDialog alertDialog = dialog(context);
        tv_dialog_tittle.setVisibility(View.VISIBLE);
        tv_dialog_content.setVisibility(View.VISIBLE);
        tv_dialog_content.setText(msg);
        tv_dialog_left.setBackgroundResource(R.drawable.hm_shape_solide_circle_dab866);
        tv_dialog_right.setBackgroundResource(R.drawable.hm_shape_solide_circle_f7f7f7);
        tv_dialog_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.cancel();
            }
        });
        tv_dialog_right.setOnClickListener(onClickListener);
    }

    /**
     * 两个按钮dialog,右边为灰色按钮,点击左边关闭dialog,自定义按钮
     *
     * @param context
     * @param msg
     */
    public void dialogCancle(final Context context, String msg, String right, View.OnClickListener onClickListener) {
        // Like the overload above, with a custom right label.
        AlertDialog alertDialog = dialog(context);
        tv_dialog_tittle.setVisibility(View.VISIBLE);
        tv_dialog_content.setVisibility(View.VISIBLE);
        tv_dialog_content.setText(msg);
        tv_dialog_left.setBackgroundResource(R.drawable.hm_shape_solide_circle_dab866);
        tv_dialog_right.setBackgroundResource(R.drawable.hm_shape_solide_circle_f7f7f7);
        tv_dialog_right.setText(right);
        tv_dialog_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.cancel();
            }
        });
        tv_dialog_right.setOnClickListener(onClickListener);
    }

    /**
     * 一个按钮dialog,点击按钮关闭dialog,自定义按钮
     *
     * @param context
     * @param msg
     */
    public void oneDialog(final Context context, String msg, String right) {
        // One-button variant: the left button is hidden and the right one closes with the given
        // label.
        dialog(context);
        tv_dialog_tittle.setVisibility(View.VISIBLE);
        tv_dialog_content.setVisibility(View.VISIBLE);
        tv_dialog_left.setVisibility(View.GONE);
        tv_dialog_content.setText(msg);
        tv_dialog_right.setText(right);
        tv_dialog_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.cancel();
            }
        });
    }

    /**
     * 一个按钮dialog,点击按钮关闭dialog,自定义按钮,自定义标题
     *
     * @param context
     * @param msg
     */
    public void oneDialog(final Context context, String tittle, String msg, String right) {
        // Same as the overload above with a title.
        dialog(context);
        tv_dialog_tittle.setVisibility(View.VISIBLE);
        tv_dialog_content.setVisibility(View.VISIBLE);
        tv_dialog_left.setVisibility(View.GONE);
        tv_dialog_content.setText(msg);
        tv_dialog_right.setText(right);
        tv_dialog_tittle.setText(tittle);
        tv_dialog_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.cancel();
            }
        });
    }


    /**
     * 一个按钮dialog,自定义按钮,自定义标题
     *
     * @param context
     * @param msg
     */
    public void oneDialog(final Context context, String tittle, String msg, String right, View.OnClickListener onClickListener) {
        // The right button runs the caller's listener, which must close the dialog itself, since
        // this dialog cannot be cancelled by back or outside touch.
        dialog(context);
        tv_dialog_tittle.setVisibility(View.VISIBLE);
        tv_dialog_content.setVisibility(View.VISIBLE);
        tv_dialog_left.setVisibility(View.GONE);
        tv_dialog_content.setText(msg);
        tv_dialog_right.setText(right);
        tv_dialog_tittle.setText(tittle);
        tv_dialog_right.setOnClickListener(onClickListener);
    }

    /**
     * Cancels only the latest dialog held in mAlertDialog.
     */
    public void dialogCancel() {
        if (mAlertDialog != null) {
            mAlertDialog.cancel();
        }
    }

    /**
     * Builds but does not show the loading dialog, and points tipTextView at its message so
     * setProgress can change it.
     */
    public Dialog prepareDialgo(final Context context, final String msg) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.custom_progress, null);
        LinearLayout layout = v.findViewById(R.id.dialog_view);
        tipTextView = (TextView) v.findViewById(R.id.tipTextView);
        AnimationUtils.loadAnimation(context, R.anim.loading_animation);
        tipTextView.setText(msg);
        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        return loadingDialog;
    }

    public void setProgress(final Context context, final String msg) {
        // Changes the text only while the loading dialog is showing; otherwise the call does
        // nothing.
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                tipTextView.setText(msg);
            }
        }
    }

    public void progress(final Context context, final String msg) {
        // Returns while a loading dialog is already up, so nested calls share one dialog and the
        // new message is dropped; one progressCancel closes it for all of them.
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                return;
            }
        }
        LogUtil.e("--start--");
        mDialog = prepareDialgo(context, msg);
        mDialog.show();
    }

    public void progressCancel() {
        // Does nothing when no loading dialog has been built yet.
        if (mDialog != null) {
            mDialog.cancel();
        }
    }

    /**
     * Follows or unfollows a user after the login check. The server message is shown in any case,
     * and refershData runs only for status "200".
     */
    public void initFriendNew(String userId, boolean isGuanzhu) {
        if (!isLoginNoIntent(BaseActivity.this)) {
            return;
        }
        if (isGuanzhu) {
            TrainingApi.getInstAnce().guanZhu(BASE_SESSION, userId, new RequestCallBack<DataBean>() {
                        @Override
                        public void onSuccess(DataBean result) {
                            super.onSuccess(result);
                            showSnackBar(result.getMessage());
                            if (result.getStatusCode().equals("200")) {
                                refershData();
                            }
                        }
                    }

            );
        } else {
            TrainingApi.getInstAnce().guanZhuCancel(BASE_SESSION, userId, new RequestCallBack<DataBean>() {
                @Override
                public void onSuccess(DataBean result) {
                    super.onSuccess(result);
                    showSnackBar(result.getMessage());
                    if (result.getStatusCode().equals("200")) {
                        refershData();
                    }
                }
            });
        }
    }

    /**
     * Same as initFriendNew against the organization endpoints.
     */
    public void initFriendJiGouNew(String userId, boolean isGuanzhu) {
        if (!isLoginNoIntent(BaseActivity.this)) {
            return;
        }
        if (isGuanzhu) {
            TrainingApi.getInstAnce().guanZhuJiGou(BASE_SESSION, userId, new RequestCallBack<DataBean>() {
                        @Override
                        public void onSuccess(DataBean result) {
                            super.onSuccess(result);
                            showSnackBar(result.getMessage());
                            if (result.getStatusCode().equals("200")) {
                                refershData();
                            }
                        }
                    }

            );
        } else {
            TrainingApi.getInstAnce().guanZhuCancelJiGou(BASE_SESSION, userId, new RequestCallBack<DataBean>() {
                @Override
                public void onSuccess(DataBean result) {
                    super.onSuccess(result);
                    showSnackBar(result.getMessage());
                    if (result.getStatusCode().equals("200")) {
                        refershData();
                    }
                }
            });
        }
    }

    /**
     * Favorites or unfavorites by type and id without a login check. When favoriting, messages
     * containing the repeat marker are not shown; refershData runs on status "200".
     */
    public void collectionNew(int type, String dataId, boolean isCollect) {
        if (isCollect) {
            TrainingApi.getInstAnce().favorite(BASE_SESSION, dataId, type, new RequestCallBack<DataBean>() {
                @Override
                public void onSuccess(DataBean result) {
                    super.onSuccess(result);
                    if (result.getStatusCode().equals("200")) {
                        refershData();
                    }
                    if (!result.getMessage().contains("重复")) showSnackBar(result.getMessage());
                }
            });
        } else {
            TrainingApi.getInstAnce().cancelFavorite(BASE_SESSION, dataId, type, new RequestCallBack<DataBean>() {
                @Override
                public void onSuccess(DataBean result) {
                    super.onSuccess(result);
                    if (result.getStatusCode().equals("200")) {
                        refershData();
                    }
                    showSnackBar(result.getMessage());
                }
            });
        }
    }

    /**
     * Likes or unlikes by type and id the same way, hiding repeat messages only when liking.
     */
    public void thumbUpNew(int type, String dataId, boolean isDianZan) {
        LogUtil.i("点赞 id = " + dataId);
        if (isDianZan) {
            TrainingApi.getInstAnce().dianZan(BASE_SESSION, dataId, type, new RequestCallBack<DataBean>() {
                @Override
                public void onSuccess(DataBean result) {
                    super.onSuccess(result);
                    if (result.getStatusCode().equals("200")) {
                        refershData();
                    }
                    if (!result.getMessage().contains("重复")) showSnackBar(result.getMessage());
                }
            });
        } else {
            TrainingApi.getInstAnce().dianZanCancel(BASE_SESSION, dataId, type, new RequestCallBack<DataBean>() {
                @Override
                public void onSuccess(DataBean result) {
                    super.onSuccess(result);
                    if (result.getStatusCode().equals("200")) {
                        refershData();
                    }
                    showSnackBar(result.getMessage());
                }
            });
        }
    }

    //创建播放器
    private MediaPlayer mMediaPlayer;

    /**
     * Stops without releasing; the next bofang resets and reuses the same player.
     */
    public void stopBbofang() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
        }
    }

    //播放网络音频
    public void bofang(String string) {
        // Reuses one player: reset and set the source, and if either throws, release it and set
        // the source on a new player. Playback starts once asynchronous preparation ends; any
        // exception in the whole setup is dropped by the outer catch.
        try {
            if (mMediaPlayer == null)
                mMediaPlayer = new MediaPlayer();
            if (mMediaPlayer != null) {
                //重置多媒体
                try {
                    mMediaPlayer.reset();
                    //为多媒体设置播放源
                    mMediaPlayer.setDataSource(string);
                } catch (Exception e) {
                    mMediaPlayer.release();
                    mMediaPlayer = null;
                    mMediaPlayer = new MediaPlayer();//实例化多媒体
                    //为多媒体设置播放源
                    mMediaPlayer.setDataSource(string);
                }
                //设置播放音频流类型
                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                //异步准备，不用等待音乐装载完成
                mMediaPlayer.prepareAsync();
                // 当多媒体装载完成，开始播放音频
                mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mMediaPlayer.start();
                    }
                });
                //播放完成时触发
                mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // Releases the player after playback and clears the field so the next
                        // bofang creates a new one.
                        if (!mMediaPlayer.isPlaying()) {
                            mMediaPlayer.release();
                            mMediaPlayer = null;
                        }
                    }
                });
                //进行错误监听
                mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        // Returning false makes MediaPlayer go on to call the completion listener
                        // after an error.
                        return false;
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    /**
     * 分享到微信中
     */

    public void shareWx(final String url, final String urltitle, final String url_desr, final String icon) {
        // Sets the link and flage 1, so the async task sends a WeChat chat message; the icon URL
        // gets the resize suffix requesting a 200 by 200 fill.
        shareUrl = url;
        flage = 1;
        GetBitMapAsyncTask mGetBitMapAsyncTask = new GetBitMapAsyncTask();
        mGetBitMapAsyncTask.execute(icon + "?x-oss-process=image/resize,m_fill,h_200,w_200", urltitle, url_desr);
    }

    /**
     * 静默分享
     *
     * @param icon
     * @param urltitle
     * @param url_desr
     */
    public void shareWx(final String urltitle, final String url_desr, final String icon) {
        // Uses whatever shareUrl is already set; bottomDialog, shareWXF and the post sheet set it
        // before calling.
        flage = 1;
        GetBitMapAsyncTask mGetBitMapAsyncTask = new GetBitMapAsyncTask();
        mGetBitMapAsyncTask.execute(icon, urltitle, url_desr);
    }

    public void shareWxC(final String title, final String desc, final String url) {
        // flage 2 falls into the timeline branch of onPostExecute; the url argument is the icon
        // passed to the task.
        flage = 2;
        GetBitMapAsyncTask mGetBitMapAsyncTask = new GetBitMapAsyncTask();
        mGetBitMapAsyncTask.execute(url, title, desc);
    }

    public void shareWxCUrl(final String url, int type) {
        // Reports the share with the current shareUrl and the title field rather than a caller's
        // title, then sends the image file at url to the scene given by type.
        Constant.SHARE_DATA_to = 1;
        TrainingApi.getInstAnce().setShareData(BASE_SESSION, shareUrl, title, 1, new RequestCallBack<DataBean>() {
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.hm_app_logo);
        setBitmapShare(bmp, type, url);
    }

    public void shareWxC(final String url, int type) {
        // url must be a local file path: it is decoded with decodeFile and also set as the image
        // path of the message.
        Bitmap bmp = BitmapFactory.decodeFile(url);
        setBitmapShare(bmp, type, url);
    }

    private void setBitmapShare(Bitmap bmp, int type, String url) {
        // Closes any loading dialog first, then sends an image message by file path to the scene
        // given by type.
        progressCancel();
        WXMediaMessage msg = new WXMediaMessage();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        WXImageObject wxImageObject = new WXImageObject();
        wxImageObject.setImagePath(url);
        msg.mediaObject = wxImageObject;
        req.transaction = buildTransaction("img");
        req.userOpenId = "YOUR_WECHAT_APP_ID";
        req.message = msg;
        req.scene = type;
        HanMoApplication.getInstance().getWXApi().sendReq(req);
    }

    /**
     * 分享QQ
     */
    public void shareQQ(final String urlImage) {
        // Image-only QQ share of a local file, with a new listener for the result.
        Bundle bundle = new Bundle();
        bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, urlImage);
        bundle.putString(QQShare.SHARE_TO_QQ_APP_NAME, "艺林平台");
        bundle.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
        baseUiListener = new BaseUiListener();
        HanMoApplication.getInstance().getQQApi().shareToQQ(this, bundle, baseUiListener);
    }


    public void shareXiaoChengXu(String icon, String urltitle, String url_desr) {
        // flage 99 makes onPostExecute send a mini program card with shareUrl as the fallback web
        // page.
        flage = 99;
        GetBitMapAsyncTask mGetBitMapAsyncTask = new GetBitMapAsyncTask();
        mGetBitMapAsyncTask.execute(icon, urltitle, url_desr);
    }

    /**
     * 分享到微博
     */
    public void shareWB(final String urlImage) {
        // Image-only Weibo share by file path; flage is left as it was.
        HanMoApplication.getInstance().getWBApi();
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        WebpageObject mediaObject = new WebpageObject();
        mediaObject.identify = Utility.generateGUID();
        ImageObject imageObject = new ImageObject();
        imageObject.imagePath = urlImage;
        weiboMessage.imageObject = imageObject;
        HanMoApplication.getInstance().getWbShareApi(this).shareMessage(weiboMessage, false);
    }

    public void shareWb(final String urltitle, final String url_desr, final String bitmap) {
        // flage 0 makes onPostExecute send a Weibo web page card; bitmap is the icon URL to
        // download.
        flage = 0;
        GetBitMapAsyncTask mGetBitMapAsyncTask = new GetBitMapAsyncTask();
        mGetBitMapAsyncTask.execute(bitmap, urltitle, url_desr);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Forwards the returned intent to the Weibo share API, which then calls this activity's
        // onWbShare callbacks.
        if (HanMoApplication.getInstance().getWbShareApi(this) != null) {
            HanMoApplication.getInstance().getWbShareApi(this).doResultIntent(intent, this);
        }
    }

    /**
     * 分享QQ，标题和描述都为空时分享本地图片
     */
    public void shareQQ(final String urltitle, final String url_desr, final String icon) {
        LogUtil.i("---------------------------------------------------------------------");
        LogUtil.i(shareUrl);
        Bundle bundle = new Bundle();
        // With both title and description empty it shares icon as a local image, otherwise a link
        // card with icon as a remote image URL. Example: bottomDialogPost passes "" and "" with a
        // gallery path, so the image branch is taken.
        if (StringUtils.isEmpty(urltitle) && StringUtils.isEmpty(url_desr)) {
            bundle.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
            bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, icon);
        } else {
            bundle.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
            bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, icon);
        }
        bundle.putString(QQShare.SHARE_TO_QQ_TITLE, urltitle);
        bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, url_desr);
        // The target link is the shareUrl field, so it must be set before this call.
        bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, shareUrl);
        bundle.putString(QQShare.SHARE_TO_QQ_APP_NAME, urltitle);
        baseUiListener = new BaseUiListener();
        HanMoApplication.getInstance().getQQApi().shareToQQ(this, bundle, baseUiListener);
    }

    /**
     * 获取网上图片资源
     *
     * @param url
     * @return Bitmap
     */
    public Bitmap getHttpBitmap(String url) {
        // Blocking download, called only from doInBackground. Returns null for a malformed URL, an
        // I/O error or data that cannot be decoded.
        URL myFileURL;
        Bitmap bitmap = null;
        try {
            myFileURL = new URL(url);
            InputStream is = myFileURL.openStream();//获取输入流
            bitmap = BitmapFactory.decodeStream(is);
            is.close();//关闭流
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Thumbnail loader for link shares: its parameters are the icon URL, the title and the
     * description, in that order.
     */
    private class GetBitMapAsyncTask extends AsyncTask {
        String title_t = "";
        String des_c = "";

        @Override
        protected Bitmap doInBackground(Object[] objects) {
            // String.valueOf turns a null title or description into the text "null".
            title_t = String.valueOf(objects[1]);
            des_c = String.valueOf(objects[2]);
            return getHttpBitmap(String.valueOf(objects[0]));
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Object bitmap) {
            Bitmap thumbBmp;
            // Without a downloaded bitmap the app logo is used, so the share still goes out.
            if (bitmap != null) {
                thumbBmp = (Bitmap) bitmap;
            } else {
                thumbBmp = BitmapFactory.decodeResource(getResources(), R.drawable.hm_app_logo);
            }
            // Description cut to 30 characters; for example a 45-character text keeps its first
            // 30.
            if (des_c.length() > 30) {
                des_c = des_c.substring(0, 30);
            }
            // flage is read now, when the download ends, not when the task started, so a share
            // started meanwhile changes which channel this result goes to.
            if (flage == 0) {
                HanMoApplication.getInstance().getWBApi();
                WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                WebpageObject mediaObject = new WebpageObject();
                mediaObject.identify = Utility.generateGUID();
                mediaObject.title = title_t;
                mediaObject.description = des_c;
                // Both the card thumbnail and the attached image are the bitmap scaled to 300 by
                // 300.
                mediaObject.setThumbImage(Bitmap.createScaledBitmap(thumbBmp, THUMB_SIZE * 2, THUMB_SIZE * 2, true));
                mediaObject.actionUrl = shareUrl;
                mediaObject.defaultText = des_c + "\n" + shareUrl;
                weiboMessage.mediaObject = mediaObject;

                ImageObject iconImag = new ImageObject();
                iconImag.setImageObject(Bitmap.createScaledBitmap(thumbBmp, THUMB_SIZE * 2, THUMB_SIZE * 2, true));
                weiboMessage.imageObject = iconImag;
                HanMoApplication.getInstance().getWbShareApi(BaseActivity.this).shareMessage(weiboMessage, false);
            } else if (flage == 99) {
                WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                miniProgramObj.webpageUrl = shareUrl; // 兼容低版本的网页链接
                miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";// 小程序原始id
                miniProgramObj.path = "pages/index/index";// 小程序页面路径
                WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                msg.title = title_t;
                msg.description = des_c;
                // The mini program thumbnail is a 200 by 200 copy; the source bitmap is recycled
                // straight after scaling.
                Bitmap bmp = Bitmap.createScaledBitmap(thumbBmp, 200, 200, true);
                thumbBmp.recycle();
                msg.thumbData = Util.bmpToByteArray(bmp, true);  // 设置缩略图
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "";
                req.scene = SendMessageToWX.Req.WXSceneSession; // 目前支持会话
                req.message = msg;

                HanMoApplication.getInstance().getWXApi().sendReq(req);
            } else if (flage != 11) {
                WXMediaMessage msg = new WXMediaMessage();
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = shareUrl;
                msg.mediaObject = webpage;
                msg.title = title_t;
                msg.description = des_c;
                //生成缩略图
                Bitmap thumb = thumbBmp;
                // The thumbnail bytes come from Util.bitmap2Bytes with a limit argument of 32 *
                // 1000 = 32000.
                msg.thumbData = Util.bitmap2Bytes(thumb, 32 * 1000);
                req.transaction = buildTransaction("webpage");
                req.userOpenId = "YOUR_WECHAT_APP_ID";
                req.message = msg;
                if (flage == 1) {
                    req.scene = mTargetScene;
                } else {
                    req.scene = mWXSceneTimeline;
                }
                HanMoApplication.getInstance().getWXApi().sendReq(req);
                thumb.recycle();
            }
            // Runs after every branch, 11 included, and closes the loading dialog the share
            // buttons opened.
            progressCancel();
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        protected void onCancelled(Bitmap result) {
            super.onCancelled(result);
        }

        protected void onPostExecute(Bitmap result) {
        }
    }

    /**
     * Transaction id: type followed by the current time in milliseconds, for example "img" plus
     * that count; a null type gives the bare count.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Builds the link as baseUrl plus the given id, then opens the share sheet.
     */
    public void bottomDialog(Context context, String shareUrl, String title, String url_desr, String icon) {
        this.shareUrl = baseUrl + shareUrl;
        bottomDialog(context, title, url_desr, icon);
    }

    public void bottomDialogPost(Context context, String url, String title, String url_desr, String icon, String postId) {
        // Link and title are also stored in Constant.SHARE_DATA_UEL and SHARE_DATA_TITLE; the
        // sheet is the same as bottomDialog's plus a post-image button.
        Constant.SHARE_DATA_UEL = shareUrl = baseUrl + url;
        Constant.SHARE_DATA_TITLE = title;
        //往下面
        Dialog dialog = new Dialog(context, R.style.BottomDialog);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_from_bottom, null);
        dialog.setContentView(inflate);
        ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        inflate.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        TextView tv_dialog_post = (TextView) inflate.findViewById(R.id.tv_dialog_post);
        TextView tv_dialog_wechat = (TextView) inflate.findViewById(R.id.tv_dialog_wechat);
        TextView tv_dialog_wechat_fri = (TextView) inflate.findViewById(R.id.tv_dialog_wechat_fri);
        TextView tv_dialog_webo = (TextView) inflate.findViewById(R.id.tv_dialog_webo);
        TextView tv_dialog_qq = (TextView) inflate.findViewById(R.id.tv_dialog_qq);
        TextView tv_dialog_cancle = (TextView) inflate.findViewById(R.id.tv_dialog_cancle);
        tv_dialog_post.setVisibility(View.VISIBLE);
        // Fetches a generated image of the post by postId; saveImage closes the loading dialog
        // when its download ends.
        tv_dialog_post.setOnClickListener(v -> {
            progress(context, "请稍后...");
            dialog.cancel();
            TrainingApi.getInstAnce().getPostZPImage(BASE_SESSION, postId, new RequestCallBack<PostImageZPBean>() {
                @Override
                public void onSuccess(PostImageZPBean result) {
                    super.onSuccess(result);
                    if (result.getData() != null)
                        saveImage(context, result.getData().getUrl());
                }
            });
        });
        // Each channel button shows loading, starts the share, closes the sheet, then stores the
        // channel code in Constant.SHARE_DATA_to and reports it with setShareData: 1 for both
        // WeChat buttons, 3 for Weibo, 2 for QQ.
        tv_dialog_wechat_fri.setOnClickListener(v -> {
            progress(context, "请稍后...");
            // Timeline share through shareWxC (flage 2).
            shareWxC(title, url_desr, icon + "?x-oss-process=image/resize,m_fill,h_200,w_200");
            dialog.cancel();
            Constant.SHARE_DATA_to = 1;
            TrainingApi.getInstAnce().setShareData(BASE_SESSION, shareUrl, title, 1, new RequestCallBack<DataBean>() {
                @Override
                public void onSuccess(DataBean result) {
                    super.onSuccess(result);
                }
            });
        });
        tv_dialog_wechat.setOnClickListener(v -> {
            LogUtil.e("请稍后...");
            progress(context, "请稍后...");
            // Chat share through shareWx (flage 1).
            shareWx(title, url_desr, icon + "?x-oss-process=image/resize,m_fill,h_200,w_200");
            dialog.cancel();
            LogUtil.e("cancel");
            Constant.SHARE_DATA_to = 1;
            TrainingApi.getInstAnce().setShareData(BASE_SESSION, shareUrl, title, 1, new RequestCallBack<DataBean>() {
                @Override
                public void onSuccess(DataBean result) {
                    super.onSuccess(result);
                }
            });
            LogUtil.e("setShareData");
        });
        tv_dialog_webo.setOnClickListener(v -> {
            progress(context, "请稍后...");
            shareWb(title, url_desr, icon + "?x-oss-process=image/resize,m_fill,h_200,w_200");
            dialog.cancel();
            Constant.SHARE_DATA_to = 3;
            TrainingApi.getInstAnce().setShareData(BASE_SESSION, shareUrl, title, 3, new RequestCallBack<DataBean>() {
                @Override
                public void onSuccess(DataBean result) {
                    super.onSuccess(result);
                }
            });
        });
        tv_dialog_qq.setOnClickListener(v -> {
            // QQ opens no loading dialog, since its share does not pass through the async task
            // that would close it.
            shareQQ(title, url_desr, icon);
            dialog.cancel();
            Constant.SHARE_DATA_to = 2;
            TrainingApi.getInstAnce().setShareData(BASE_SESSION, shareUrl, title, 2, new RequestCallBack<DataBean>() {
                @Override
                public void onSuccess(DataBean result) {
                    super.onSuccess(result);
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                }
            });
        });
        tv_dialog_cancle.setOnClickListener(v -> dialog.cancel());
        dialog.show();
    }

    private void saveImage(Context context, String url) {
        // Downloads the post image to a file named by the current millisecond count, saves it to
        // the gallery and opens the image share sheet with the saved path.
        File file = HanMoUtils.setImageUri(context, System.currentTimeMillis() + "");
        DownloadUtil.getInstance().download(url, file, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String path) {
                progressCancel();
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                String s = ImgUtils.saveImageToGallery(context, bitmap);
                bottomDialogPost(context, s);
            }

            @Override
            public void onDownloading(int progress) {
            }

            @Override
            public void onDownloadFailed() {
                progressCancel();
                showSnackBar("保存失败！");
            }
        });
    }

    /**
     * The suffix requests the image resized to fit 1080 by 1920. Success either shares the saved
     * file to the WeChat timeline or shows a saved message; failure shows a failed message.
     */
    public void save(Context context, String url, boolean isShare) {
        progress(context, "请稍后...");
        File file = HanMoUtils.setImageUri(context, System.currentTimeMillis() + "");
        DownloadUtil.getInstance().download(url+"?x-oss-process=image/resize,m_lfit,w_1080,h_1920", file, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String path) {
                progressCancel();
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                String s = ImgUtils.saveImageToGallery(context, bitmap);
                if (isShare) {
                    shareWxCUrl(s, mWXSceneTimeline);
                } else {
                    showSnackBar("保存成功！");
                }
            }

            @Override
            public void onDownloading(int progress) {
            }

            @Override
            public void onDownloadFailed() {
                progressCancel();
                showSnackBar("保存失败！");
            }
        });
    }

    /**
     * Image share sheet for a file already saved: its save button only shows a message, Weibo is
     * hidden, and the WeChat buttons send the path through shareWxCUrl.
     */
    public void bottomDialogPost(Context context, String imageUrl) {
        //往下面
        Dialog dialog = new Dialog(context, R.style.BottomDialog);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_from_bottom, null);
        dialog.setContentView(inflate);
        ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        inflate.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        TextView tv_dialog_post = (TextView) inflate.findViewById(R.id.tv_dialog_down);
        TextView tv_text = (TextView) inflate.findViewById(R.id.tv_text);
        TextView tv_dialog_wechat = (TextView) inflate.findViewById(R.id.tv_dialog_wechat);
        TextView tv_dialog_wechat_fri = (TextView) inflate.findViewById(R.id.tv_dialog_wechat_fri);
        TextView tv_dialog_webo = (TextView) inflate.findViewById(R.id.tv_dialog_webo);
        TextView tv_dialog_qq = (TextView) inflate.findViewById(R.id.tv_dialog_qq);
        TextView tv_dialog_cancle = (TextView) inflate.findViewById(R.id.tv_dialog_cancle);
        ImageView iv_iamge = (ImageView) inflate.findViewById(R.id.iv_iamge);

        int widht = 0;
        // Preview sized 335 by 325 dp.
        widht = PixelUtils.dip2px(context, 335);
        int height = PixelUtils.dip2px(context, 325);
        GlideUtils.horizontal_game(context, imageUrl, iv_iamge,widht,height);
        tv_text.setText("分享当前图片到");
        tv_dialog_webo.setVisibility(View.GONE);
        tv_dialog_post.setVisibility(View.VISIBLE);
        iv_iamge.setVisibility(View.VISIBLE);
        tv_dialog_post.setOnClickListener(v -> {
            showSnackBar("保存成功");
        });
        tv_dialog_wechat_fri.setOnClickListener(v -> {
            shareWxCUrl(imageUrl, mWXSceneTimeline);
            dialog.cancel();
        });
        tv_dialog_wechat.setOnClickListener(v -> {
            shareWxCUrl(imageUrl, mTargetScene);
            dialog.cancel();
        });
        tv_dialog_qq.setOnClickListener(v -> {
            // Empty title and description make shareQQ share imageUrl as a local image.
            shareQQ("", "", imageUrl);
            dialog.cancel();
            Constant.SHARE_DATA_to = 2;
            // The report uses the shareUrl left by the last share method and the title field.
            TrainingApi.getInstAnce().setShareData(BASE_SESSION, shareUrl, title, 2, new RequestCallBack<DataBean>() {
                @Override
                public void onSuccess(DataBean result) {
                    super.onSuccess(result);
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                }
            });
        });
        tv_dialog_cancle.setOnClickListener(v -> dialog.cancel());
        dialog.show();
    }

    /**
     * Image share sheet for a local path: WeChat decodes the file through shareWxC, Weibo and QQ
     * share it as an image, and each reports baseUrl plus url with its channel code.
     */
    public void shareImage(Context context, String imageUrl, String url) {
        this.shareUrl = baseUrl + url;
        //往下面
        Dialog dialog = new Dialog(context, R.style.BottomDialog);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_from_bottom, null);
        dialog.setContentView(inflate);
        ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        inflate.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        TextView tv_dialog_wechat = (TextView) inflate.findViewById(R.id.tv_dialog_wechat);
        TextView tv_dialog_wechat_fri = (TextView) inflate.findViewById(R.id.tv_dialog_wechat_fri);
        TextView tv_dialog_webo = (TextView) inflate.findViewById(R.id.tv_dialog_webo);
        TextView tv_dialog_qq = (TextView) inflate.findViewById(R.id.tv_dialog_qq);
        TextView tv_dialog_cancle = (TextView) inflate.findViewById(R.id.tv_dialog_cancle);
        tv_dialog_wechat_fri.setOnClickListener(v -> {
            shareWxC(imageUrl, mWXSceneTimeline);
            dialog.cancel();
            Constant.SHARE_DATA_to = 1;
            TrainingApi.getInstAnce().setShareData(BASE_SESSION, shareUrl, title, 1, new RequestCallBack<DataBean>() {
                @Override
                public void onSuccess(DataBean result) {
                    super.onSuccess(result);
                }
            });
        });
        tv_dialog_wechat.setOnClickListener(v -> {
            shareWxC(imageUrl, mTargetScene);
            dialog.cancel();
            Constant.SHARE_DATA_to = 1;
            TrainingApi.getInstAnce().setShareData(BASE_SESSION, shareUrl, title, 1, new RequestCallBack<DataBean>() {
                @Override
                public void onSuccess(DataBean result) {
                    super.onSuccess(result);
                }
            });
            LogUtil.e("setShareData");
        });
        tv_dialog_webo.setOnClickListener(v -> {
            shareWB(imageUrl);
            dialog.cancel();
            Constant.SHARE_DATA_to = 3;
            TrainingApi.getInstAnce().setShareData(BASE_SESSION, shareUrl, title, 3, new RequestCallBack<DataBean>() {
                @Override
                public void onSuccess(DataBean result) {
                    super.onSuccess(result);
                }
            });
        });
        tv_dialog_qq.setOnClickListener(v -> {
            shareQQ(imageUrl);
            dialog.cancel();
            Constant.SHARE_DATA_to = 2;
            TrainingApi.getInstAnce().setShareData(BASE_SESSION, shareUrl, title, 2, new RequestCallBack<DataBean>() {
                @Override
                public void onSuccess(DataBean result) {
                    super.onSuccess(result);
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                }
            });
        });
        tv_dialog_cancle.setOnClickListener(v -> dialog.cancel());
        dialog.show();
    }

    /**
     * Chat share (flage 1 through shareWx) of baseUrl plus url; the report carries the title
     * field, not urltitle.
     */
    public void shareWXF(Context context, String url, String urltitle, String url_desr, String icon) {
        progress(context, "请稍后...");
        this.shareUrl = baseUrl + url;
        shareWx(urltitle, url_desr, icon + "?x-oss-process=image/resize,m_fill,h_200,w_200");
        Constant.SHARE_DATA_to = 1;
        TrainingApi.getInstAnce().setShareData(BASE_SESSION, shareUrl, title, 1, new RequestCallBack<DataBean>() {
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
            }
        });
    }

    /**
     * Timeline share (flage 2 through shareWxC); otherwise the same as shareWXF.
     */
    public void shareWX(Context context, String url, String urltitle, String url_desr, String icon) {
        progress(context, "请稍后...");
        this.shareUrl = baseUrl + url;
        shareWxC(urltitle, url_desr, icon + "?x-oss-process=image/resize,m_fill,h_200,w_200");
        Constant.SHARE_DATA_to = 1;
        TrainingApi.getInstAnce().setShareData(BASE_SESSION, shareUrl, title, 1, new RequestCallBack<DataBean>() {
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
            }
        });
    }

    /**
     * Share sheet for link cards using the shareUrl already set. Here title is the parameter, so
     * the reports carry the caller's title, unlike shareWXF and shareWX.
     */
    private void bottomDialog(Context context, String title, String url_desr, String icon) {
        Constant.SHARE_DATA_UEL = shareUrl;
        Constant.SHARE_DATA_TITLE = title;
        //往下面
        Dialog dialog = new Dialog(context, R.style.BottomDialog);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_from_bottom, null);
        dialog.setContentView(inflate);
        ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        inflate.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        TextView tv_dialog_wechat = (TextView) inflate.findViewById(R.id.tv_dialog_wechat);
        TextView tv_dialog_wechat_fri = (TextView) inflate.findViewById(R.id.tv_dialog_wechat_fri);
        TextView tv_dialog_webo = (TextView) inflate.findViewById(R.id.tv_dialog_webo);
        TextView tv_dialog_qq = (TextView) inflate.findViewById(R.id.tv_dialog_qq);
        TextView tv_dialog_cancle = (TextView) inflate.findViewById(R.id.tv_dialog_cancle);
        tv_dialog_wechat_fri.setOnClickListener(v -> {
            progress(context, "请稍后...");
            shareWxC(title, url_desr, icon + "?x-oss-process=image/resize,m_fill,h_200,w_200");
            dialog.cancel();
            Constant.SHARE_DATA_to = 1;
            TrainingApi.getInstAnce().setShareData(BASE_SESSION, shareUrl, title, 1, new RequestCallBack<DataBean>() {
                @Override
                public void onSuccess(DataBean result) {
                    super.onSuccess(result);
                }
            });
        });
        tv_dialog_wechat.setOnClickListener(v -> {
            LogUtil.e("请稍后...");
            progress(context, "请稍后...");
            shareWx(title, url_desr, icon + "?x-oss-process=image/resize,m_fill,h_200,w_200");
            dialog.cancel();
            LogUtil.e("cancel");
            Constant.SHARE_DATA_to = 1;
            TrainingApi.getInstAnce().setShareData(BASE_SESSION, shareUrl, title, 1, new RequestCallBack<DataBean>() {
                @Override
                public void onSuccess(DataBean result) {
                    super.onSuccess(result);
                }
            });
            LogUtil.e("setShareData");
        });
        tv_dialog_webo.setOnClickListener(v -> {
            progress(context, "请稍后...");
            shareWb(title, url_desr, icon + "?x-oss-process=image/resize,m_fill,h_200,w_200");
            dialog.cancel();
            Constant.SHARE_DATA_to = 3;
            TrainingApi.getInstAnce().setShareData(BASE_SESSION, shareUrl, title, 3, new RequestCallBack<DataBean>() {
                @Override
                public void onSuccess(DataBean result) {
                    super.onSuccess(result);
                }
            });
        });
        tv_dialog_qq.setOnClickListener(v -> {
            shareQQ(title, url_desr, icon);
            dialog.cancel();
            Constant.SHARE_DATA_to = 2;
            TrainingApi.getInstAnce().setShareData(BASE_SESSION, shareUrl, title, 2, new RequestCallBack<DataBean>() {
                @Override
                public void onSuccess(DataBean result) {
                    super.onSuccess(result);
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                }
            });
        });
        tv_dialog_cancle.setOnClickListener(v -> dialog.cancel());
        dialog.show();
    }

    /**
     * Closes whatever is stored in alipayDialog, which may be the payment sheet or the overlay
     * from zheZhaoDialog.
     */
    public static void payDialogCancel() {
        if (alipayDialog != null) {
            alipayDialog.cancel();
        }
    }

    /**
     * Static payment sheet: each method row runs the caller's listener, which must close the sheet
     * through payDialogCancel; cancel closes it directly.
     */
    public static void bottomDialog(Context context, View.OnClickListener onClickListenerWX, View.OnClickListener onClickListenerAlipay) {
        alipayDialog = new Dialog(context, R.style.BottomDialog);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_from_bottom_pay, null);
        alipayDialog.setContentView(inflate);
        ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        inflate.setLayoutParams(layoutParams);
        alipayDialog.getWindow().setGravity(Gravity.BOTTOM);
        alipayDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        TextView tv_dialog_cancle = (TextView) inflate.findViewById(R.id.tv_dialog_cancle);
        TextView tv_text_alipay = (TextView) inflate.findViewById(R.id.tv_text_alipay);
        TextView tv_text_wechat = (TextView) inflate.findViewById(R.id.tv_text_wechat);
        tv_dialog_cancle.setOnClickListener(v -> payDialogCancel());
        tv_text_alipay.setOnClickListener(onClickListenerAlipay);
        tv_text_wechat.setOnClickListener(onClickListenerWX);
        alipayDialog.show();
    }

    public void zheZhaoDialog(Context context, int id, String stringId) {
        // Shows the overlay once per key: the flag is saved before the dialog is built, so a
        // second call with the same key returns at once.
        boolean aBoolean = PreferencesUtils.getBoolean(context, stringId);
        if (aBoolean) {
            return;
        } else {
            PreferencesUtils.putBoolean(context, stringId, true);
            alipayDialog = new Dialog(context, R.style.BottomDialog);
            View inflate = LayoutInflater.from(context).inflate(R.layout.view_zhezhao, null);
            alipayDialog.setContentView(inflate);
            ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
            layoutParams.width = ScreenUtils.getAndroiodScreenWidth(context);
            // Full screen height minus the status-bar height cached in onCreate.
            layoutParams.height = ScreenUtils.getAndroiodScreenHeight(context) - getStateBarHeight();
            inflate.setLayoutParams(layoutParams);
            // id selects which image inside the overlay layout is made visible.
            ImageView imageView = (ImageView) inflate.findViewById(id);
            imageView.setVisibility(View.VISIBLE);
            // A tap anywhere closes it through payDialogCancel, since the overlay is stored in
            // alipayDialog.
            inflate.setOnClickListener(v -> payDialogCancel());
            alipayDialog.show();
        }
    }

    public boolean checkCameraCanUse() {
        // When the camera cannot be used, a dialog points the user to the settings; the check
        // result is returned either way.
        boolean silenceThirdApplyPermission = PermissionsUtil.isCameraCanUse();
        if (!silenceThirdApplyPermission) {
            createLoadedAlertDialog("在设置-应用-" + getString(R.string.app_name) + "-权限中开启照相机权限，以正常使用App功能");
        }
        return silenceThirdApplyPermission;
    }

    public static void photoDialogCancel() {
        if (photoDialog != null) {
            photoDialog.cancel();
        }
    }

    /**
     * Photo source sheet: the two choices run the caller's listeners without closing the sheet;
     * cancel closes it.
     */
    public static void photoDialogDialog(Context context, View.OnClickListener onClickListener, View.OnClickListener onClickListenerCamera) {
        photoDialog = new Dialog(context, R.style.BottomDialog);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_from_bottom_photo, null);
        photoDialog.setContentView(inflate);
        ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        inflate.setLayoutParams(layoutParams);
        photoDialog.getWindow().setGravity(Gravity.BOTTOM);
        photoDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        TextView tv_photo = (TextView) inflate.findViewById(R.id.tv_photo);
        TextView tv_camera = (TextView) inflate.findViewById(R.id.tv_camera);
        TextView tv_cancle = (TextView) inflate.findViewById(R.id.tv_cancle);
        tv_photo.setOnClickListener(onClickListener);
        tv_camera.setOnClickListener(onClickListenerCamera);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoDialog.cancel();
            }
        });
        photoDialog.show();
    }

    /**
     * Like the overload above, but cancel too runs the caller's listener.
     */
    public static void photoDialogDialog(Context context, View.OnClickListener onClickListener, View.OnClickListener onClickListenerCamera, View.OnClickListener onClickListenerCancle) {
        photoDialog = new Dialog(context, R.style.BottomDialog);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_from_bottom_photo, null);
        photoDialog.setContentView(inflate);
        ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        inflate.setLayoutParams(layoutParams);
        photoDialog.getWindow().setGravity(Gravity.BOTTOM);
        photoDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        TextView tv_photo = (TextView) inflate.findViewById(R.id.tv_photo);
        TextView tv_camera = (TextView) inflate.findViewById(R.id.tv_camera);
        TextView tv_cancle = (TextView) inflate.findViewById(R.id.tv_cancle);
        tv_photo.setOnClickListener(onClickListener);
        tv_camera.setOnClickListener(onClickListenerCamera);
        tv_cancle.setOnClickListener(onClickListenerCancle);
        photoDialog.show();
    }

    /**
     * Map choice sheet for address. The two app options are hidden together with their dividers
     * when their packages are not installed; the remaining option opens a web route page. Every
     * choice unchecks iv_base_music before leaving.
     */
    public static void mapDialogDialog(Context context, String address, CheckBox iv_base_music) {
        photoDialog = new Dialog(context, R.style.BottomDialog);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_from_bottom_map, null);
        photoDialog.setContentView(inflate);
        ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        inflate.setLayoutParams(layoutParams);
        photoDialog.getWindow().setGravity(Gravity.BOTTOM);
        photoDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        TextView tv_photo = (TextView) inflate.findViewById(R.id.tv_photo);
        TextView tv_photo_xian = (TextView) inflate.findViewById(R.id.tv_photo_xian);
        TextView tv_camera_xian = (TextView) inflate.findViewById(R.id.tv_camera_xian);
        TextView tv_qq = (TextView) inflate.findViewById(R.id.tv_qq);
        TextView tv_camera = (TextView) inflate.findViewById(R.id.tv_camera);
        if (!isInstallByread("com.baidu.BaiduMap")) {
            tv_photo.setVisibility(View.GONE);
            tv_photo_xian.setVisibility(View.GONE);
        }
        if (!isInstallByread("com.autonavi.minimap")) {
            tv_camera.setVisibility(View.GONE);
            tv_camera_xian.setVisibility(View.GONE);
        }
        tv_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_base_music.setChecked(false);
                // Start point and policy are passed empty; the address is the destination.
                goNaviByTencentMap(context, "",
                        address,
                        "", "艺林平台");
                photoDialog.cancel();
            }
        });
        tv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_base_music.setChecked(false);
                // Only the destination and coordinate type gcj02 are given; empty values are left
                // out of the URI by toBaiDuDirection.
                toBaiDuDirection(context, "", address, "", "", "", "", "", "", "", "gcj02");
                photoDialog.cancel();
            }
        });
        tv_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_base_music.setChecked(false);
                Intent intent = new Intent();
                // The address goes into the URI as the destination name, with empty destination
                // coordinates.
                intent.setData(Uri.parse("androidamap://route?sourceApplication=amap&sname=我的位置&dlat=&dlon=&dname=" + address + "&dev=0&t=1"));
                context.startActivity(intent);
                photoDialog.cancel();
            }
        });

        ((TextView) inflate.findViewById(R.id.tv_cancle)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoDialog.cancel();
            }
        });
        photoDialog.show();
    }

    /**
     * 判断是否安装了指定包名的app
     */
    private static boolean isInstallByread(String packageName) {
        // Another app's data directory can't be seen, so PackageManager is asked; the manifest's
        // <queries> makes both map packages visible to it.
        try {
            HanMoApplication.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package gives false, which hides that option in mapDialogDialog.
            return false;
        }
    }

    /**
     * Builds a driving route URL with the given parts appended as they are and opens it with
     * ACTION_VIEW.
     */
    private static void goNaviByTencentMap(Context mContext, String startPoint, String endPoint, String coType, String referer) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("http://apis.map.qq.com/uri/v1/routeplan");
        stringBuilder.append("?type=drive");
        stringBuilder.append("&from=").append(startPoint);
        stringBuilder.append("&to=").append(endPoint);
        stringBuilder.append("&policy=").append(coType);
        stringBuilder.append("&referer=").append(referer);
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuilder.toString()));
        mContext.startActivity(intent);
    }

    /**
     * Optional start and id parts appear only when non-empty; destination coordinates, name, dev
     * and t are always appended, even when empty.
     */
    public static void toGaoDeRoute(Context mContext, String sourceApplication, String poiId, String slat, String slon, String sourceName, String dId, String dLat, String dLon, String dName, String dev, String t) {
        StringBuffer stringBuffer = new StringBuffer("androidamap://route/plan?sourceApplication=").append(sourceApplication);
        if (!TextUtils.isEmpty(poiId)) {
            stringBuffer.append("&sid=").append(poiId);
        }
        if (!TextUtils.isEmpty(slat)) {
            stringBuffer.append("&sla=").append(slat);
        }
        if (!TextUtils.isEmpty(slat)) {
            stringBuffer.append("&sla=").append(slat);
        }
        if (!TextUtils.isEmpty(slon)) {
            stringBuffer.append("&slon=").append(slon);
        }
        if (!TextUtils.isEmpty(sourceName)) {
            stringBuffer.append("&sname=").append(sourceName);
        }
        if (!TextUtils.isEmpty(dId)) {
            stringBuffer.append("&did=").append(dId);
        }
        stringBuffer.append("&dlat=").append(dLat);
        stringBuffer.append("&dlon=").append(dLon);
        stringBuffer.append("&dName=").append(dName);
        stringBuffer.append("&dev=").append(dev);
        stringBuffer.append("&t=").append(t);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        Uri uri = Uri.parse(stringBuffer.toString());
        intent.setData(uri);
        mContext.startActivity(intent);
    }

    private static void toBaiDuDirection(Context mContext, String origin, String destination, String mode, String region, String origin_region, String destination_region, String sy,
                                         String index, String target, String coord_type) {
        // mode is appended first even when empty.
        StringBuffer sb = new StringBuffer("baidumap://map/direction?mode=").append(mode);
        boolean startPoint = false;
        if (!TextUtils.isEmpty(origin)) {
            sb.append("&origin=" + origin);
            startPoint = true;
        }
        if (!TextUtils.isEmpty(destination)) {
            sb.append("&destination=" + destination);
            startPoint = true;
        }
        // With both origin and destination empty nothing is launched; an empty origin with a
        // destination still goes on.
        if (!startPoint) return;
        if (!TextUtils.isEmpty(region)) sb.append("&region=" + region);
        if (!TextUtils.isEmpty(origin_region)) sb.append("&origin_region=" + origin_region);
        if (!TextUtils.isEmpty(destination_region)) sb.append("&destination_region=" + destination_region);
        if (!TextUtils.isEmpty(sy)) sb.append("&sy=" + sy);
        if (!TextUtils.isEmpty(index)) sb.append("&index=" + index);
        if (!TextUtils.isEmpty(target)) sb.append("&target=" + target);
        if (!TextUtils.isEmpty(coord_type)) sb.append("&coord_type=" + coord_type);
        Intent intent = new Intent();
        intent.setData(Uri.parse(sb.toString()));
        mContext.startActivity(intent);
    }

    /**
     * Updates the shop dialog's address block after an address is chosen. It runs only when
     * photoDialog exists and relies on the views EnterShopDialog stored in fields.
     */
    public void setEnterShopDialog(String address, String username, String phone) {
        if (photoDialog != null) {
            if (StringUtils.isEmpty(address)) {
                tv_noaddress.setVisibility(View.VISIBLE);
                ll_address.setVisibility(View.GONE);
            } else {
                ll_address.setVisibility(View.VISIBLE);
                tv_noaddress.setVisibility(View.GONE);
                tv_address.setText(address);
                tv_phone.setText(phone);
                tv_username.setText(username);
            }
        }
    }

    /**
     * Confirm dialog, shown centered despite the bottom style. Address views go into fields for
     * setEnterShopDialog; the address row and confirm button run the caller's listeners and cancel
     * closes.
     */
    public void EnterShopDialog(Context context, String address, String icon, String name, String username, String phone, boolean isJiang, View.OnClickListener onClickListenerAddress, View.OnClickListener onClickListener) {
        photoDialog = new Dialog(context, R.style.BottomDialog);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_from_bottom_shop, null);
        photoDialog.setContentView(inflate);
        ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        inflate.setLayoutParams(layoutParams);
        photoDialog.getWindow().setGravity(Gravity.CENTER);
        photoDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        tv_noaddress = (TextView) inflate.findViewById(R.id.tv_noaddress);
        ll_address = (LinearLayout) inflate.findViewById(R.id.ll_address);
        LinearLayout ll_goaddress = (LinearLayout) inflate.findViewById(R.id.ll_goaddress);
        tv_username = (TextView) inflate.findViewById(R.id.tv_username);
        tv_phone = (TextView) inflate.findViewById(R.id.tv_phone);
        tv_address = (TextView) inflate.findViewById(R.id.tv_address);
        TextView tv_jiang = (TextView) inflate.findViewById(R.id.tv_jiang);
        TextView tv_name = (TextView) inflate.findViewById(R.id.tv_name);
        TextView tv_enter = (TextView) inflate.findViewById(R.id.tv_enter);
        ImageView iv_image = (ImageView) inflate.findViewById(R.id.iv_image);
        ImageView iv_next = (ImageView) inflate.findViewById(R.id.iv_next);

        int widht = 0;
        widht = PixelUtils.dip2px(context, 120);
        // Icon loaded as a 120 dp square.
        GlideUtils.horizontal_zhi(context, icon, iv_image,widht,widht);

        tv_jiang.setVisibility(isJiang ? View.VISIBLE : View.GONE);
        tv_name.setText(name);
        // An empty address shows the no-address hint and hides the arrow; otherwise the address
        // block is filled in.
        if (StringUtils.isEmpty(address)) {
            tv_noaddress.setVisibility(View.VISIBLE);
            iv_next.setVisibility(View.GONE);
        } else {
            iv_next.setVisibility(View.VISIBLE);
            ll_address.setVisibility(View.VISIBLE);
            tv_address.setText(address);
            tv_phone.setText(phone);
            tv_username.setText(username);
        }
        ll_goaddress.setOnClickListener(onClickListenerAddress);
        ((TextView) inflate.findViewById(R.id.tv_cancle)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoDialog.cancel();
            }
        });
        tv_enter.setOnClickListener(onClickListener);
        photoDialog.show();
    }

    /**
     * Balance payment sheet: price and amount are both formatted with AmountUtils.changeF2Y, the
     * amount with the coin label.
     */
    public static void PayDialog(Context context, long price, long amount, String orderNo, String productId, int useCoinCount) {
        photoDialog = new Dialog(context, R.style.BottomDialog);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_from_bottom_order, null);
        photoDialog.setContentView(inflate);
        ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        inflate.setLayoutParams(layoutParams);
        photoDialog.getWindow().setGravity(Gravity.BOTTOM);
        photoDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        TextView tv_sj_price_yuan = (TextView) inflate.findViewById(R.id.tv_sj_price_yuan);
        TextView tv_price = (TextView) inflate.findViewById(R.id.tv_price);
        TextView tv_enter = (TextView) inflate.findViewById(R.id.tv_enter);
        try {
            String changeF2Y = AmountUtils.changeF2Y(price);
            String changeF2Ys = AmountUtils.changeF2Y(amount);
            tv_sj_price_yuan.setText(changeF2Y);
            tv_price.setText(changeF2Ys + "云桥币");
            // A price above the amount switches the button to the recharge text; equal values
            // still allow paying.
            if (price > amount) {
                tv_enter.setText("余额不足请充值");
            } else {
                tv_enter.setText("确认支付");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        tv_enter.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // A short balance opens the recharge screen with the gap as target_count: price
                // 500 and amount 300 give 200. Either way the sheet closes.
                if (price > amount) {
                    context.startActivity(new Intent(context, MyYunQiaoBiActivity.class).putExtra("target_count", price - amount));
                } else {
                    zhiFu(context, orderNo);
                }
                photoDialog.cancel();
            }
        });
        ((TextView) inflate.findViewById(R.id.tv_cancle)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoDialog.cancel();
            }
        });
        photoDialog.show();
    }

    private static void makeOrder(Context context, String id, int count) {
    }


    /**
     * Pays orderNo from the balance. The nonce is the MD5 of the timestamp string, and the sign is
     * the MD5 of orderBm, timeStamp, nonceStr and the fixed key joined in that order with &
     * separators; the server builds the same string, so neither order nor separators may change.
     */
    private static void zhiFu(Context context, String orderNo) {
        Constant.ORDER_NO = orderNo;
        Constant.PAY_JUMP_TYPE = 0;
        final long timeStamp = System.currentTimeMillis();
        final String nonceStr = MD5Utils.Md5(timeStamp + "");
        YunQiaoBalancePay yunQiaoBalancePay = new YunQiaoBalancePay();
        yunQiaoBalancePay.setNonceStr(nonceStr);
        yunQiaoBalancePay.setOrderBm(orderNo);
        yunQiaoBalancePay.setTimeStamp(timeStamp);
        yunQiaoBalancePay.setSign(MD5Utils.Md5("orderBm=" + orderNo + "&timeStamp=" + timeStamp + "&nonceStr=" + nonceStr + "&fk=YOUR_SIGN_KEY"));

        TrainingApi.getInstAnce().balancePay(BASE_SESSION, yunQiaoBalancePay, new RequestCallBack<DataBean>() {
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
                // Any status other than "200" is a failure. Both outcomes close EnterOrderActivity
                // and reopen it with the order id, except a success with study type 12, which
                // opens the purchase success screen and resets studyType to 0.
                if (result.getStatusCode().equals("200")) {
                    Constant.ISBUY = true;
                    Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                    if (Constant.studyType == 12) {
                        Constant.studyType = 0;
                        context.startActivity(new Intent(context, StudyPackageBuySussActivity.class)
                                .putExtra("data_id", Constant.sourceId));
                        AppManagerUtil.getAppManager().finishActivity(EnterOrderActivity.class);
                    } else {
                        AppManagerUtil.getAppManager().finishActivity(EnterOrderActivity.class);
                        context.startActivity(new Intent(context, EnterOrderActivity.class).putExtra("order_id", orderNo));
                    }
                } else {
                    Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                    AppManagerUtil.getAppManager().finishActivity(EnterOrderActivity.class);
                    context.startActivity(new Intent(context, EnterOrderActivity.class).putExtra("order_id", orderNo));
                }
            }
        });
    }

    /**
     * Follow sheet: only the camera row gets the caller's listener; cancel closes.
     */
    public static void guanZhuDialogDialog(Context context, View.OnClickListener onClickListenerCamera) {
        photoDialog = new Dialog(context, R.style.BottomDialog);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_from_bottom_guanzhu, null);
        photoDialog.setContentView(inflate);
        ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        inflate.setLayoutParams(layoutParams);
        photoDialog.getWindow().setGravity(Gravity.BOTTOM);
        photoDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        TextView tv_photo = (TextView) inflate.findViewById(R.id.tv_photo);
        TextView tv_camera = (TextView) inflate.findViewById(R.id.tv_camera);
        TextView tv_cancle = (TextView) inflate.findViewById(R.id.tv_cancle);
        tv_camera.setOnClickListener(onClickListenerCamera);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoDialog.cancel();
            }
        });
        photoDialog.show();
    }

    /**
     * Logs the QQ SDK session out for this activity.
     */
    public void logout() {
        Tencent mTencent = HanMoApplication.getInstance().getQQApi();
        //注销登录
        mTencent.logout(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the returned data to the QQ SDK, which calls the last share's listener; before any
        // QQ share nothing is handled here.
        if (baseUiListener != null) {
            Tencent.handleResultData(data, baseUiListener);
        }
    }

    /**
     * QQ share listener: completion shows the success message and dialog, an error shows a failure
     * message, and cancel does nothing.
     */
    private class BaseUiListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
            String text = "分享成功";
            showSnackBar(text);
            DialogShareSuccess.Tishi(BaseActivity.this);
            if (response instanceof QQuserEntity) {
                LogUtil.i("qQuserEntity received");
            }
        }

        @Override
        public void onError(UiError uiError) {
            String text = "分享失败";
            showSnackBar(text);
        }

        @Override
        public void onCancel() {
        }
    }

    /**
     * Popup without the second row: the empty share text keeps it hidden.
     */
    public static void popWindow(Context context, View anchor, String pop, View.OnClickListener onClickListener) {
        popWindow(context, anchor, pop, "", onClickListener, null);
    }

    /**
     * Static, so one popup for all screens; popCancle dismisses whichever was shown last.
     */
    public static PopupWindow popupWindow;

    //pop
    public static void popWindow(Context context, View anchor, String pop, String share, View.OnClickListener onClickListener, View.OnClickListener onClickListener2) {
        // Focusable popup shown below anchor; the second row appears only for non-blank share text
        // and then runs onClickListener2.
        View pop_view = LayoutInflater.from(context).inflate(R.layout.custom_pop, null);
        popupWindow = new PopupWindow(pop_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView tv_text_pop = (TextView) pop_view.findViewById(R.id.tv_text_pop);
        TextView tv_text_share = (TextView) pop_view.findViewById(R.id.tv_text_share);
        if (StringUtils.isBlank(share)) {
            tv_text_share.setVisibility(View.GONE);
        } else {
            tv_text_share.setVisibility(View.VISIBLE);
            tv_text_share.setText(share);
            tv_text_share.setOnClickListener(onClickListener2);
        }
        tv_text_pop.setText(pop);
        tv_text_pop.setOnClickListener(onClickListener);
        popupWindow.setTouchable(true);
        ColorDrawable dw = new ColorDrawable();
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.showAsDropDown(anchor);
    }

    public void popCancle() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Number dialed by testCallPhone; setPhone changes it and each pick in phoneDialog overwrites
     * it.
     */
    private String phone = "010-00000000";

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void testCallPhone() {
        // Goes through callPhone, which carries @Permission for CALL_PHONE; cancel and denied
        // carry the matching refusal annotations and show a message.
        callPhone(phone);
    }

    @PermissionCanceled
    private void cancel() {
        showSnackBar("你拒绝了这个权限");
    }

    @PermissionDenied
    private void denied() {
        showSnackBar("没有这个权限无法拨打电话");
    }

    @Permission(value = Manifest.permission.CALL_PHONE)
    private void callPhone(String phoneNum) {
        Uri uri = Uri.parse("tel:" + phoneNum);
        Intent intent = new Intent(Intent.ACTION_CALL, uri);
        // Dials only when the permission is already granted; otherwise nothing happens in this
        // method.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            startActivity(intent);
        }
    }

    /**
     * mail_text is used as the recipient address; subject and body are fixed, and a chooser lets
     * the user pick the mail app.
     */
    public void sendEmail(String mail_text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{mail_text});
        intent.putExtra(Intent.EXTRA_SUBJECT, "您的建议");
        intent.putExtra(Intent.EXTRA_TEXT, "我们很希望能得到您的建议！！！");
        startActivity(Intent.createChooser(intent, "Select email application."));
    }

    // 半角字符转为全角字符
    public static String ToDBC(String input) {
        // Turns half-width characters into full-width: a space becomes U+3000 and every other char
        // below 0x7F is shifted by 65248 (0xFEE0), so 'A' at 0x41 becomes 0xFF21. Chars at 0x7F or
        // above stay as they are.
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == ' ') {
                c[i] = '\u3000';
            } else if (c[i] < '\u007f') {
                c[i] += 65248;
            }
        }
        return new String(c);
    }

    public void createLoadedAlertDialog(String title) {
        // Shows the dialog before replacing its window content, since AlertDialog installs its own
        // content when shown and would otherwise cover the custom layout.
        androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(BaseActivity.this).create();
        if (!dialog.isShowing()) {
            dialog.show();
        }
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.alert_dialog);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard appear for this window.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        TextView titleTV = (TextView) window.findViewById(R.id.title_tv);
        TextView source = (TextView) window.findViewById(R.id.title_notice_tv);
        source.setText("权限申请");
        titleTV.setText(title);
        TextView cancel_tv = (TextView) window.findViewById(R.id.cancel_tv);
        TextView ok_tv = (TextView) window.findViewById(R.id.ok_tv);
        cancel_tv.setText("取消");
        ok_tv.setText("去设置");
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        ok_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(Settings.ACTION_SETTINGS);
                // Opens system settings with request code 2; onActivityResult only passes results
                // on to the QQ handler when one is set.
                startActivityForResult(mIntent, 2);
                dialog.cancel();
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While a view has focus, a touch that reaches the activity hides the keyboard and returns
        // the hide call's result, so super.onTouchEvent is skipped.
        if (getCurrentFocus() != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            return manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    public void getHuanXinInfo(Context context) {
        // Refreshes the token first, so the request uses the stored login even before onResume has
        // run.
        BASE_SESSION = BaseDate.getLogin_token(BaseActivity.this);
        TrainingApi.getInstAnce().getHuanXinUser(BASE_SESSION, new RequestCallBack<HuanXinUserBean>() {
            @Override
            public void onSuccess(HuanXinUserBean result) {
                super.onSuccess(result);
                // Saves the chat account, password, nickname and avatar in SPUtil, the last two
                // also under name and logoUrl, and only then starts the chat login.
                if (result.getData() != null) {
                    HuanXinUserBean.DataEnteny data = result.getData();
                    SPUtil.setParam(context, SPUtil.Huanxinid, data.getUserName());
                    SPUtil.setParam(context, SPUtil.HuanxinPD, data.getPassword());
                    SPUtil.setParam(context, SPUtil.HuanxinNM, data.getNickname());
                    SPUtil.setParam(context, SPUtil.Headportrait, data.getAvatar());
                    SPUtil.setParam(context, "name", data.getNickname());
                    SPUtil.setParam(context, "logoUrl", data.getAvatar());
                    HanMoApplication.getInstance().LoginChat(context);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

    public void quitBaseLoginPage() {
    }

    public void setCurrentHomePage() {
        // Finishes every tracked screen except MainTabActivity and stores the home tab code in
        // Constant.HOME_POSITON.
        AppManagerUtil.getAppManager().finishAllActivityExcept(MainTabActivity.class);
        Constant.HOME_POSITON = "108005";
    }
}
