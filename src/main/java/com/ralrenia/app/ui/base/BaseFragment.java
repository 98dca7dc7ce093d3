/*
 * Base fragment that other screens extend. It keeps the login token and organ id in static fields,
 * refreshed from BaseDate in onCreate and onResume. It also offers login and membership checks, a
 * reusable custom dialog and progress dialog, like and unlike requests, and social sharing. Share
 * clicks in the bottom sheets set flage and start GetBitMapAsyncTask, which downloads the image in
 * the background; its onPostExecute builds a Weibo or WeChat message according to flage and closes
 * the progress dialog. QQ shares go straight to the Tencent SDK, and the result comes back through
 * BaseUiListener via onActivityResult. The dialog helpers share mAlertDialog and its view fields,
 * so each overload fills in only the dialog it has just built.
 */
package com.ralrenia.app.ui.base;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.ralrenia.app.R;
import com.ralrenia.app.application.HanMoApplication;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.entity.QQuserEntity;
import com.ralrenia.app.ui.activity.LoginActivity;
import com.ralrenia.app.utils.DialogShareSuccess;
import com.ralrenia.app.utils.LogUtil;
import com.ralrenia.app.utils.StringUtils;
import com.ralrenia.app.utils.Util;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.utils.Utility;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.DataBean;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Fragment 基类
 */

public class BaseFragment extends Fragment implements WbShareCallback {
    /**
     * Static, so every BaseFragment instance shares it. It is sent as the session argument of the
     * like, unlike and share-record requests.
     */
    public static String BASE_SESSION = "";
    public static String BASE_ORGANID = "";

    public boolean isFirst = true;// 首次加载

    /**
     * Set in onAttach by casting the host context, so attaching to an activity that is not a
     * BaseActivity throws ClassCastException there.
     */
    public BaseActivity mContext;

    /**
     * Holds only the most recently built custom dialog. The view fields below are looked up from
     * it, so an older dialog can no longer be changed or closed through dialogCancel.
     */
    private AlertDialog mAlertDialog;
    private TextView tv_dialog_tittle;
    private TextView tv_dialog_content;
    private EditText et_dialog_content;
    private TextView tv_dialog_bt_one;
    private LinearLayout ll_dialog_twobt;
    private TextView tv_dialog_left;
    private TextView tv_dialog_right;
    /**
     * Chat-session scene, picked in onPostExecute when flage is 1; the timeline scene on the next
     * line is used for any other WeChat share.
     */
    private int mTargetScene = SendMessageToWX.Req.WXSceneSession;
    private int mWXSceneTimeline = SendMessageToWX.Req.WXSceneTimeline;
    private   String desc = "艺享空间是一个新型艺术类综合性互联网平台。平台注重文化社交，打造新型知识交流生态圈，充分利用人人自媒体为平台增强内容建设，为用户提供具有深度.跨度和温度的干货。";
    private   String title = "艺享空间";
    /**
     * Default link for every share. bottomDialog with a url argument overwrites it, and that value
     * stays for later shares from this fragment.
     */
    private   String shareUrl ="https://m.artshare.example/share";
    private   String imageUrl ="https://images.artshare.example/201806/06/0709/144.png";
    private static final int THUMB_SIZE = 150;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded at creation so requests made before the first onResume already carry the stored
        // token.
        BASE_SESSION = BaseDate.getLogin_token(getActivity());
        BASE_ORGANID = BaseDate.getLogin_organid(getActivity());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = (BaseActivity) context;
    }

    /**
     * 登陆检查(不跳转登录页)
     *
     * @param context
     * @return
     */
    public boolean isLoginNoIntent(Context context) {
        // True when a non-blank token is stored; unlike isLogin it never opens the login screen.
        return !StringUtils.isBlank(BaseDate.getLogin_token(context));
    }
    /**
     * 登陆检查
     *
     * @param context
     * @return
     */
    public boolean isLogin(Context context) {
        // A false result means LoginActivity has already been started, so callers should stop
        // their action on false.
        if (!StringUtils.isBlank(BaseDate.getLogin_token(context))) {
            return true;
        } else {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
            return false;
        }
    }

    /**
     * @decribe 判断不是VIP
     * @return boolean
     */
    public boolean isAD() {
        return !isVip();
    }
    /**
     * @decribe 判断 Mp 状态是否为 1、3 或 10
     * @return boolean
     */
    public boolean isMp() {
        // Reads the stored Mp value up to three times; only 1, 3 or 10 give true.
        return BaseDate.getIsMp(getActivity()) == 1 || BaseDate.getIsMp(getActivity()) == 3  || BaseDate.getIsMp(getActivity()) == 10;
    }

    /**
     * @decribe 判断是否是VIP用户
     * @return boolean
     */
    public boolean isVip() {
        return BaseDate.getIsVip(getActivity()) == 1;
    }
    /**
     * @decribe 判断是否是组织号
     * @return boolean
     */
    public boolean isOrg() {
        return BaseDate.getIsOrg(getActivity()) == 1 || BaseDate.getIsOrg(getActivity()) == 3  || BaseDate.getIsMp(getActivity()) == 10;
    }
    /**
     * 显示提示（Toast）
     *
     * @param text
     * @param length
     */
    public void showSnackBar(String text, int length, String btnText, View.OnClickListener listener) {
        // Every showSnackBar overload ends here and shows a short toast of text.
        Toast.makeText(getActivity(),text , Toast.LENGTH_SHORT).show();
    }
    /**
     * 显示提示，未登录时跳转登录页
     *
     * @param text
     */
    public void showSnackBar( String text) {
        // text must not be null, because equals is called on it. The two exact login-prompt texts
        // open LoginActivity and show no toast.
        if(text.equals("请先登录") || text.equals("请先登陆")) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        }else {
            if(text.contains("微信分享成功")){
                Intent intent = new Intent();
                // Broadcast goes out before the toast, so receivers registered for this action
                // hear of every message containing the WeChat share-success text.
                intent.setAction("com.example.share.action.MyShareWXReceiver");
                getActivity().sendBroadcast(intent);
            }
            showSnackBar(text, 0, "", null);
        }
    }

    /**
     * 显示提示（带按钮参数）
     *
     * @param text
     */
    public void showSnackBar( String text, String btnText, View.OnClickListener listener) {
        // Forwards -2 as the length; the four-argument overload still shows a short toast.
        showSnackBar(text, -2, btnText, listener);
    }

    /**
     *
     * @decribe 自定义　dialog
     * @param context
     */
    public AlertDialog dialog(Context context){
        // Each overload below starts here, so every call creates and shows a new dialog and
        // replaces mAlertDialog.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_dialog, null);
        AlertDialog.Builder   alertDialog = new AlertDialog.Builder(context);
        alertDialog.setView(view);
        mAlertDialog = alertDialog.create();
        mAlertDialog.setView(view,0,0,0,0);
        mAlertDialog.show();
        // These lookups come after show(), because an AlertDialog installs its content view when
        // it is first shown; before that findViewById would return null.
        tv_dialog_tittle = (TextView) mAlertDialog.findViewById(R.id.tv_dialog_tittle);
        tv_dialog_content = (TextView) mAlertDialog.findViewById(R.id.tv_dialog_content);
        et_dialog_content = (EditText) mAlertDialog.findViewById(R.id.et_dialog_content);
        tv_dialog_bt_one = (TextView) mAlertDialog.findViewById(R.id.tv_dialog_bt_one);
        ll_dialog_twobt = (LinearLayout) mAlertDialog.findViewById(R.id.ll_dialog_twobt);
        tv_dialog_left = (TextView) mAlertDialog.findViewById(R.id.tv_dialog_left);
        tv_dialog_right = (TextView) mAlertDialog.findViewById(R.id.tv_dialog_right);

        return mAlertDialog;
    }

    public void dialog(Context context, String tittle, String content){
        dialog(context);
        tv_dialog_tittle.setVisibility(View.VISIBLE);
        tv_dialog_content.setVisibility(View.VISIBLE);
        tv_dialog_bt_one.setVisibility(View.VISIBLE);
        // Concatenating with "" turns a null title or content into the text "null" instead of
        // throwing.
        tv_dialog_tittle.setText( ""+tittle);
        tv_dialog_content.setText(""+content);
        tv_dialog_bt_one.setText("知道了");
        // The single button only closes the dialog.
        tv_dialog_bt_one.setOnClickListener((v)->{
            dialogCancel();
        });

    }

    public void dialog(Context context, String tittle, String content, View.OnClickListener commit){
        // Not cancelable, so back and outside taps do not close it. The commit listener replaces
        // the default close, so it must call dialogCancel itself or the dialog stays open.
        dialog(context).setCancelable(false);
        tv_dialog_tittle.setVisibility(View.VISIBLE);
        tv_dialog_content.setVisibility(View.VISIBLE);
        tv_dialog_bt_one.setVisibility(View.VISIBLE);
        tv_dialog_tittle.setText( ""+tittle);
        tv_dialog_content.setText(""+content);
        tv_dialog_bt_one.setText("知道了");
        tv_dialog_bt_one.setOnClickListener(commit);

    }

    public void dialog(Context context, String tittle, String hint, OnEditTextInfo onEditTextInfo){
        dialog(context);
        tv_dialog_tittle.setVisibility(View.VISIBLE);
        et_dialog_content.setVisibility(View.VISIBLE);
        tv_dialog_bt_one.setVisibility(View.VISIBLE);
        tv_dialog_tittle.setText( ""+tittle);
        et_dialog_content.setHint(""+hint);
        // Passes the trimmed input to the callback first and then closes the dialog; empty input
        // arrives as "".
        tv_dialog_bt_one.setOnClickListener((v)->{
            onEditTextInfo.getEidtTextInfo(et_dialog_content.getText().toString().trim());
            dialogCancel();
        });
    }

    /**
     * The left and right listeners replace any close behaviour, so callers close this dialog with
     * dialogCancel. Unlike the other texts, tvleft and tvright are set without concatenation, so
     * null shows as empty text.
     */
    public void dialog(Context context,String tittle,String content, String tvleft, String tvright, View.OnClickListener left, View.OnClickListener right){
        dialog(context);
        tv_dialog_tittle.setVisibility(View.VISIBLE);
        tv_dialog_content.setVisibility(View.VISIBLE);
        ll_dialog_twobt.setVisibility(View.VISIBLE);
        tv_dialog_tittle.setText( ""+tittle);
        tv_dialog_content.setText(""+content);
        tv_dialog_left.setOnClickListener(left);
        tv_dialog_right.setOnClickListener(right);
        tv_dialog_left.setText(tvleft);
        tv_dialog_right.setText(tvright);
    }

    public interface OnEditTextInfo{
        void getEidtTextInfo(String info);
    }

    /**
     * dialog 消失
     */
    public void dialogCancel(){
        // Does nothing if no custom dialog has been built yet.
        if(mAlertDialog != null)
            mAlertDialog.cancel();
    }

    /**
     *
     * @decribe 自定义　progress
     * @param context
     * @param msg
     */
    public Dialog prepareDialgo(Context context, String msg) {

        // Builds a loading dialog from custom_progress with msg as its text. The dialog is
        // cancelable, so back closes it, and the caller decides when to show it.
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.custom_progress, null);
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);
        TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);

        AnimationUtils.loadAnimation(context, R.anim.loading_animation);
        tipTextView.setText(msg);
        Dialog dialog = new Dialog(context, R.style.loading_dialog);
        dialog.setCancelable(true);

        dialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        return dialog;
    }

    private Dialog mDialog;

    public void progress(Context context, String msg){
        LogUtil.i("progress--->show");
        // Overwrites mDialog, so a dialog shown by an earlier progress call that is still open can
        // no longer be closed through progressCancel.
        mDialog = prepareDialgo(context, msg);
        mDialog.show();
    }

    public void progressCancel(){
        // Called at the end of every finished image task, including shares started from bottomWX
        // without progress(); a null or already cancelled dialog is handled quietly.
        if(mDialog != null)
            mDialog.cancel();
        LogUtil.i("progress--->cancel");
    }


    /**
     * 清空数据
     */
    public void clearData(){
    }

    /**
     * 刷新数据
     */
    public void refershData(){
    }

    /**
     * 更新上拉加载刷新的数据
     */
    public void updateRefushData(){
    }

    /**
     *
     * @param refreshLayout　下拉刷新
     */
    public void activityonRefresh(RefreshLayout refreshLayout){

    }

    /**
     *
     * @param refreshLayout　上拉加载
     */
    public void activityOnLoadMore(RefreshLayout refreshLayout){

    }

    /**
     *
     * @decribe 点赞 取消点赞
     * @param id
     * @param thumbUp_sel
     */
    public void thumbUpNew(int type,String id,Boolean thumbUp_sel){
        // thumbUp_sel true sends a like and false cancels one; a null Boolean throws on unboxing.
        LogUtil.i("点赞 id = "+id);
        if(thumbUp_sel){
            TrainingApi.getInstAnce().dianZan(BASE_SESSION, id, type, new RequestCallBack<DataBean>(){
                @Override
                public void onSuccess(DataBean result) {
                    super.onSuccess(result);

                    // A status code of "200" calls refershData, which subclasses can override to
                    // reload their list.
                    if(result.getStatusCode().equals("200")){
                        refershData();
                    }
                    // The server message is toasted whatever the status, except on the like path
                    // when it contains the duplicate text.
                    if( !result.getMessage().contains("重复")) {
                        showSnackBar(result.getMessage());
                    }

                }
            });

        }else{
            TrainingApi.getInstAnce().dianZanCancel(BASE_SESSION, id,type, new RequestCallBack<DataBean>(){
                @Override
                public void onSuccess(DataBean result) {
                    super.onSuccess(result);

                    if(result.getStatusCode().equals("200")){
                        refershData();
                    }
                    // On the cancel path every server message is toasted.
                    showSnackBar(result.getMessage());

                }
            });
        }

    }

    @Override
    public void onWbShareSuccess() {
        // Weibo share callbacks report through the same toast path as other messages.
        showSnackBar("分享成功");
        DialogShareSuccess.Tishi(getActivity());
    }

    @Override
    public void onWbShareCancel() {
        showSnackBar("分享取消");
    }

    @Override
    public void onWbShareFail() {
        showSnackBar("分享失败");
    }

    /**
     * 拿到flage 去调用微信 qq 微博（0 微博，1 微信，2 微信朋友圈）
     */
    private int flage =0;

    /**
     * The argument order must match doInBackground: index 0 is the image url, 1 the title, 2 the
     * description.
     */
    public void shareWx(String title,String desc ,String imageUrl){

        // flage is read when the task finishes, not when it starts, so a second share started
        // before the first task completes decides where both are posted.
        flage =1;
        new GetBitMapAsyncTask().execute(imageUrl,title,desc);
    }


    /*
     * 封装微博网页分享对象
     */
    private WebpageObject getWebpageObj(String title,String desc ,String imageUrl) {
        // Builds a Weibo webpage object with a fresh GUID. Both the action url and the default
        // text are the current shareUrl.
        WebpageObject webpage = new WebpageObject();
        webpage.identify = Utility.generateGUID();
        webpage.title = title;
        webpage.description = desc;
        webpage.actionUrl = shareUrl;
        webpage.defaultText = shareUrl;
        return webpage;
    }

    public void shareWb(String title,String desc ,String imageUrl){
        flage =0;
        new GetBitMapAsyncTask().execute(imageUrl,title,desc);
    }


    /**
     * 分享到qq
     * @param title
     * @param desc
     * @param imageUrl
     */
    public void shareQQ(String title,String desc ,String imageUrl){
        // QQ needs no bitmap; the SDK gets the image url, while the current shareUrl is the click
        // target. req_type 1 and appName are passed as given.
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", desc);
        params.putString("targetUrl", shareUrl);
        params.putString("imageUrl", imageUrl);
        params.putString("appName", title);

        // Kept in a field so onActivityResult can hand the SDK result to this listener.
        baseUiListener = new BaseUiListener();
        HanMoApplication.getInstance().getQQApi().shareToQQ(getActivity(), params, baseUiListener);
    }

    private String buildTransaction(final String type) {
        // Prefixes the current millisecond clock with type, so "webpage" gives "webpage" followed
        // by digits; a null type gives only the digits.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    // 异步
    private class GetBitMapAsyncTask extends AsyncTask {
        String title_t = "";
        String des_c = "";
        @Override
        protected Bitmap doInBackground(Object[] objects) {
            // String.valueOf turns a null title or description into "null" rather than throwing.
            title_t = String.valueOf(objects[1]);
            des_c = String.valueOf(objects[2]);
            // Runs off the main thread, so the network read in getHttpBitmap does not block the
            // UI.
            return getHttpBitmap(String.valueOf(objects[0]));
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Object result) {
            Bitmap bmp = (Bitmap) result;
            // The description is cut to 30 characters for both targets; a 45-character text keeps
            // only its first 30 characters.
            if(des_c.length()>30){
                des_c = des_c.substring(0,30);
            }
            // A failed download falls back to the app logo, so a message is always sent.
            if(bmp == null) {
                bmp = BitmapFactory.decodeResource(getResources(), R.drawable.hm_app_logo);
            }
            // flage 0 posts to Weibo; 1 and 2 go to the WeChat branch.
            if (flage==0) {
                HanMoApplication.getInstance().getWBApi();
                WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

                WebpageObject mediaObject = new WebpageObject();

                mediaObject.identify = Utility.generateGUID();
                mediaObject.title =title_t;
                mediaObject.description = des_c;
                // 设置缩略图
                mediaObject.setThumbImage( Bitmap.createScaledBitmap(bmp, 300, 300, true));

                mediaObject.actionUrl = shareUrl;
                // Default text is the trimmed description, a newline, then the link.
                mediaObject.defaultText =des_c + "\n"+shareUrl;
                weiboMessage .mediaObject =mediaObject;

                ImageObject imageObject = new ImageObject();
                imageObject.setImageObject(  Bitmap.createScaledBitmap(bmp, 300, 300, true));
                weiboMessage .imageObject = imageObject;
                HanMoApplication.getInstance().getWbShareApi(getActivity()).shareMessage(weiboMessage, false);
            }else {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = shareUrl;
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = title_t;
                msg.description = des_c ;
                Bitmap.createScaledBitmap(bmp, 300, 300, true);
                // The thumbnail bytes come from bmp with a limit argument of 32*1000 = 32000
                // passed to Util.bitmap2Bytes.
                msg.thumbData = Util.bitmap2Bytes( bmp,32*1000);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("webpage");
                req.message = msg;
                // 1 selects the chat session; otherwise, as flage is 2 here, it selects the
                // timeline.
                if(flage == 1){
                    req.scene = mTargetScene;
                }else{
                    req.scene = mWXSceneTimeline;
                }
                HanMoApplication.getInstance().getWXApi().sendReq(req);
                // Recycled only after sendReq, in the WeChat branch; bmp must not be touched after
                // this line.
                bmp.recycle();
            }
            // Runs after either branch, closing the loading dialog shown by the bottom sheet
            // click.
            progressCancel();
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        protected void onCancelled(Bitmap bitmap) {
            super.onCancelled(bitmap);
        }

        protected void onPostExecute(Bitmap bitmap) {
        }
    }


    public void bottomDialog(Context context, String url, String title, String desc, String imageUrl ) {
        // The url is appended to the fixed prefix, so "123" gives a link ending in data_id=123. It
        // replaces shareUrl for all later shares from this fragment.
        shareUrl = baseUrl + url;

        bottomDialog(context, title,  desc,  imageUrl );
    }

    private String baseUrl_release = "https://m.artshare.example/share?utm_source=andorid&utm_medium=appShare&utm_campaign=content&data_id=";
    private String baseUrl = "https://m.artshare.example/share?utm_source=andorid&utm_medium=appShare&utm_campaign=content&data_id=";


    public void bottomDialog(Context context, String title, String desc, String imageUrl ) {
        // The shared link and title are also kept in static Constant fields for code outside this
        // fragment.
        Constant.SHARE_DATA_UEL = shareUrl;
        Constant.SHARE_DATA_TITLE = title;
        Dialog dialog = new Dialog(context, R.style.BottomDialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_from_bottom, null);
        dialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // The sheet is made as wide as the screen and placed at the bottom with its slide
        // animation.
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        TextView wechat = (TextView) contentView.findViewById(R.id.tv_dialog_wechat);
        TextView wechat_fri = (TextView) contentView.findViewById(R.id.tv_dialog_wechat_fri);
        TextView webo = (TextView) contentView.findViewById(R.id.tv_dialog_webo);
        TextView qq = (TextView) contentView.findViewById(R.id.tv_dialog_qq);
        TextView cancle = (TextView) contentView.findViewById(R.id.tv_dialog_cancle);
        Dialog finalDialog = dialog;
        // Timeline share: show progress, start the image task, close the sheet, then record the
        // share. WeChat and timeline are recorded as channel 1, QQ as 2 and Weibo as 3.
        wechat_fri.setOnClickListener(v -> {
            progress(context, "请稍后...");
            shareWxC(title, desc, imageUrl);
            finalDialog.cancel();
            Constant.SHARE_DATA_to = 1;
            TrainingApi.getInstAnce().setShareData(BASE_SESSION, shareUrl, title, 1, new RequestCallBack<>());
        });

        wechat.setOnClickListener(v -> {
            progress(context, "请稍后...");
            shareWx(title, desc, imageUrl);
            Constant.SHARE_DATA_to = 1;
            TrainingApi.getInstAnce().setShareData(BASE_SESSION, shareUrl, title, 1, new RequestCallBack<>());
            finalDialog.cancel();
        });

        webo.setOnClickListener(v -> {
            progress(context, "请稍后...");
            shareWb(title, desc, imageUrl);
            Constant.SHARE_DATA_to = 3;
            TrainingApi.getInstAnce().setShareData(BASE_SESSION, shareUrl, title, 3, new RequestCallBack<>());
            finalDialog.cancel();
        });

        // No progress dialog here, since the QQ path downloads no image and so nothing would call
        // progressCancel.
        qq.setOnClickListener(v -> {
            shareQQ(title, desc, imageUrl);
            Constant.SHARE_DATA_to = 2;
            TrainingApi.getInstAnce().setShareData(BASE_SESSION, shareUrl, title, 2, new RequestCallBack<>());
            dialog.cancel();
        });

        cancle.setOnClickListener(v -> {
            dialog.cancel();
        });

        dialog.show();

    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloaded on every resume, so a login done on another screen takes effect when this
        // fragment returns.
        BASE_SESSION = BaseDate.getLogin_token(getActivity());
        BASE_ORGANID = BaseDate.getLogin_organid(getActivity());
    }

    /**
     * Static, so it is shared by all instances and by both pay-layout sheets; payDialogCancel
     * closes only the sheet created last.
     */
    public static Dialog alipayDialog;

    /**
     * Reuses the pay-layout sheet as a WeChat-only share menu. Each button appends a fixed resize
     * query to imageUrl before the download, and no progress dialog is shown.
     */
    public void bottomWX(Context context,String title, String desc, String imageUrl) {
        alipayDialog = new Dialog(context, R.style.BottomDialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_from_bottom_pay, null);
        alipayDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        alipayDialog.getWindow().setGravity(Gravity.BOTTOM);
        alipayDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        TextView title_text = (TextView) contentView.findViewById(R.id.tv_text_title);
        title_text.setText("分享到");

        TextView tv_text_cancle = (TextView) contentView.findViewById(R.id.tv_dialog_cancle);
        tv_text_cancle.setOnClickListener((v)->{
            payDialogCancel();
        });

        // The view with the tv_text_alipay id is relabelled and used for timeline sharing.
        TextView tv_text_wechat_fri = (TextView) contentView.findViewById(R.id.tv_text_alipay);
        tv_text_wechat_fri.setText("微信朋友圈");
        tv_text_wechat_fri.setOnClickListener(v -> {
            shareWxC(title, desc, imageUrl+"?x-oss-process=image/resize,w_100,h_100/quality,Q_30");
            payDialogCancel();
        });

        TextView wechat = (TextView) contentView.findViewById(R.id.tv_text_wechat);
        wechat.setText("微信");
        wechat.setOnClickListener(v -> {
            shareWx(title, desc, imageUrl+"?x-oss-process=image/resize,w_100,h_100/quality,Q_30");
            payDialogCancel();
        });
        alipayDialog.show();
    }


    /**
     * flage 2 makes onPostExecute send to the WeChat timeline.
     */
    public void shareWxC(String title, String desc, String imageUrl){
        flage =2;
        new GetBitMapAsyncTask().execute(imageUrl,title,desc);
    }



    public static void payDialogCancel(){
        if(alipayDialog !=null)
            alipayDialog.cancel();
    }

    /**
     * Static variant that only lays out the pay-layout sheet. The caller's two listeners do not
     * close it unless they call payDialogCancel; only the cancel text closes it.
     */
    public static void bottomDialog(Context context, View.OnClickListener wechat_t , View.OnClickListener alipay_t) {
        alipayDialog = new Dialog(context, R.style.BottomDialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_from_bottom_pay, null);
        alipayDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        alipayDialog.getWindow().setGravity(Gravity.BOTTOM);
        alipayDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        TextView tv_text_cancle = (TextView) contentView.findViewById(R.id.tv_dialog_cancle);
        tv_text_cancle.setOnClickListener((v)->{
            payDialogCancel();
        });


        TextView alipay = (TextView) contentView.findViewById(R.id.tv_text_alipay);
        alipay.setOnClickListener(alipay_t);


        TextView wechat = (TextView) contentView.findViewById(R.id.tv_text_wechat);
        wechat.setOnClickListener(wechat_t);

        alipayDialog.show();
    }


//////////////////qq////////////////
    private BaseUiListener baseUiListener ;
    /**
     * Receives QQ share results. Success shows a toast and the share-success dialog, an error
     * shows a toast, and a cancel does nothing.
     */
    private class BaseUiListener implements IUiListener {
        @Override
        public void onComplete(Object object) {
            // object must not be null, since toString is called on it before anything else.
            LogUtil.i("object = "+object.toString());
            showSnackBar("分享成功");
            DialogShareSuccess.Tishi(getActivity());

            if(object instanceof QQuserEntity){
                LogUtil.i("qQuserEntity received");
            }
        }

        @Override
        public void onError(UiError e) {
            showSnackBar("分享失败");
        }

        @Override
        public void onCancel() {

        }
    }

    public void logout() {
        // Ends the QQ SDK session for the host activity.
        HanMoApplication.getInstance().getQQApi().logout(getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is passed to the SDK only while a QQ share is pending. The listener is then
        // cleared, so later unrelated activity results are not routed to it.
        if(baseUiListener != null){
            Tencent.handleResultData(data, baseUiListener);
            baseUiListener=null;
        }
    }

    /**
     * 获取网络图片
     *
     * @param url    图片网络地址
     * @return Bitmap 返回位图
     */
    public Bitmap getHttpBitmap(String url) {
        // Returns null instead of throwing when the url is malformed, the read fails or the stream
        // cannot be decoded. A null url becomes "null", which fails as malformed, so the task
        // falls back to the logo.
        Bitmap bitmap = null;
        try {
            InputStream is = new URL(url).openStream();
            bitmap = BitmapFactory.decodeStream(is);

            is.close();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }


}
