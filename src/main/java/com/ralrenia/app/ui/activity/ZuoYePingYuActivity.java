/*
 * Lets a reviewer see a submitted homework, with its images and earlier comments, and send a text
 * or recorded voice comment on it. With a "type" extra the screen only loads details; otherwise it
 * wires the comment-type radio group behind a RECORD_AUDIO permission aspect, caps the text box
 * and loads the current course. Text goes straight to enterData, while voice goes through three
 * chained callbacks: the OSS info request, the file upload, then enterData with the uploaded id.
 * Each successful submit reloads with the returned next id, which replaces courseId, until 0 comes
 * back and a completion dialog closes the screen.
 */
package com.ralrenia.app.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dn.tim.lib_permission.annotation.Permission;
import com.dn.tim.lib_permission.annotation.PermissionCanceled;
import com.dn.tim.lib_permission.annotation.PermissionDenied;
import com.dn.tim.lib_permission.core.TimPermissionAspect;
import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.adapter.ZuoYeImageListAdapter;
import com.ralrenia.app.adapter.ZuoYePYListAdapter;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.utils.StringUtils;
import com.ralrenia.app.view.AudioRecorderButton;
import com.ralrenia.app.view.DialogUtil;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.OSSBean;
import com.telvalio.base.been.PiGaiZuoYeResultBean;
import com.telvalio.base.been.UpOSSBean;
import com.telvalio.base.been.ZuoYeBean;
import com.telvalio.base.been.ZuoYeDetailBean;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 作业批改评语界面
 */
@ContentView(R.layout.activity_zuoye_pingyu)
public class ZuoYePingYuActivity extends BaseActivity implements AudioRecorderButton.OnAudioFInishRecorderListener, ZuoYePYListAdapter.OnLitemClick {

    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;


    @ViewInject(R.id.ll_zi)
    LinearLayout ll_zi;
    @ViewInject(R.id.ll_py)
    LinearLayout ll_py;
    @ViewInject(R.id.iv_yuyin)
    AudioRecorderButton iv_yuyin;

    /**
     * Set by onFinish for a recording longer than 0 seconds and reset to "" when it is deleted;
     * the send button treats an empty value as "no voice comment yet".
     */
    private String pathVoice;


    @ViewInject(R.id.tv_yin_time)
    private TextView tv_yin_time;

    @ViewInject(R.id.rl_yuying)
    private RelativeLayout rl_yuying;
    @ViewInject(R.id.ll_yin)
    LinearLayout ll_yin;

    @ViewInject(R.id.rg_sel)
    private RadioGroup rg_sel;

    @ViewInject(R.id.rb_zi)
    private RadioButton rb_zi;


    @ViewInject(R.id.et_text)
    private EditText et_text;
    @ViewInject(R.id.tv_text_size)
    private TextView tv_text_size;

    /**
     * Upper bound on comment length; the text watcher cuts longer input back to this many
     * characters.
     */
    private int maxLen = 500;
    @ViewInject(R.id.rv_zuoye)
    private RecyclerView rv_zuoye;
    @ViewInject(R.id.rv_pinglun)
    private RecyclerView rv_pinglun;
    //当前课程Id
    private int courseId = 0;

    @ViewInject(R.id.tv_time)
    private TextView tv_time;
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    @ViewInject(R.id.ll_pro)
    private LinearLayout ll_pro;
    @ViewInject(R.id.tv_pro)
    private TextView tv_pro;
    @ViewInject(R.id.tv_totle)
    private TextView tv_totle;
    @ViewInject(R.id.ll_send_py)
    private LinearLayout ll_send_py;
    @ViewInject(R.id.ll_all_py)
    private LinearLayout ll_all_py;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        // Defaults to 0 when the extra is missing; the requests below then use id 0.
        courseId = getIntent().getIntExtra("courseId", 0);
        // Pads the root by the status bar height so the content starts below the bar.
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        iv_yuyin.setOnAudioFInishRecorderListener(this);
        // The extra defaults to true, so the progress and comment sections show unless the caller
        // passes false; the "type" branch below hides ll_pro again.
        if (getIntent().getBooleanExtra("isPingYu", true)) {
            ll_pro.setVisibility(View.VISIBLE);
            ll_all_py.setVisibility(View.VISIBLE);
        }
        // Read-only mode: the detail request includes the type, no comment input is set up, and
        // the send panel is hidden.
        if (getIntent().hasExtra("type")) {
            ll_pro.setVisibility(View.GONE);
            int type = getIntent().getIntExtra("type", 0);
            getZuoYeDetail(type);
            ll_send_py.setVisibility(View.GONE);
        } else {
            // The permission aspect wraps this call, so the radio-group listener exists only if
            // the aspect runs the closure.
            initRadioGroup();
            initEditJieShao();
            getAritistsCategory(courseId);
        }
    }

    /**
     * 获取不可评语作业的详情
     *
     * @param type 课程类型
     */
    private void getZuoYeDetail(int type) {
        // Uses the overload that also takes the course type; the response fills the same lists as
        // getAritistsCategory but sets no progress and leaves the send panel hidden.
        TrainingApi.getInstAnce().getZuoYeDetail(BASE_SESSION, courseId, type, new RequestCallBack<ZuoYeDetailBean>() {
            @Override
            public void onSuccess(ZuoYeDetailBean result) {
                super.onSuccess(result);
                // The status code is a string, so the check is equals("200") and not a numeric
                // comparison.
                if (result.getStatusCode().equals("200")) {
                    ZuoYeDetailBean.DataEnteny data = result.getData();
                    List<ZuoYeDetailBean.CommentList> commentList = data.getCommentList();
                    ArrayList<String> string = data.getString();
                    ZuoYeImageListAdapter zuoYeImageListAdapter = new ZuoYeImageListAdapter(ZuoYePingYuActivity.this, string);
                    // Homework images are shown three per row in a grid that does not scroll by
                    // itself.
                    rv_zuoye.setLayoutManager(HanMoUtils.getCantScrollGridManager(ZuoYePingYuActivity.this, 3));
                    rv_zuoye.setAdapter(zuoYeImageListAdapter);
                    ZuoYePYListAdapter zuoYeImageListAdapter1 = new ZuoYePYListAdapter(ZuoYePingYuActivity.this, commentList);
                    rv_pinglun.setLayoutManager(HanMoUtils.getCantScrollLineManager(ZuoYePingYuActivity.this));
                    rv_pinglun.setAdapter(zuoYeImageListAdapter1);
                    // Clicking a comment item calls back into onItemClick, which plays that item's
                    // audio.
                    zuoYeImageListAdapter1.setonLitemClick(ZuoYePingYuActivity.this);
                    // With no earlier comments, the whole comment section is hidden rather than
                    // left showing an empty list.
                    if (ListUtils.isEmpty(commentList)) {
                        ll_all_py.setVisibility(View.GONE);
                    }
                    tv_time.setText("提交时间：" + data.getCreatedAt());
                    tv_center_title.setText(data.getName());
                } else {
                    showSnackBar(result.getMessage());
                }
            }
        });
    }

    private static Annotation ajc$anno$0;
    /**
     * Describes the execution join point of initRadioGroup; it is built once in the static block
     * and passed to every Factory.makeJP call.
     */
    private static final JoinPoint.StaticPart ajc$tjp_0;

    static {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("ZuoYePingYuActivity.java", ZuoYePingYuActivity.class)).makeSJP("method-execution", factory.makeMethodSig("2", "initRadioGroup", "com.ralrenia.app.ui.activity.ZuoYePingYuActivity", "", "", "", "void"), 164);
    }

    // 由权限切面包裹执行，实际逻辑在 initRadioGroup_aroundBody0
    @Permission("android.permission.RECORD_AUDIO")
    private void initRadioGroup() {
        try {
            // The activity is both the "this" and the target of the join point.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
            TimPermissionAspect timPermissionAspect = TimPermissionAspect.aspectOf();
            // The order here, activity first and join point second, is the order the closure's run
            // method casts back.
            Object[] array = new Object[]{this, point};
            Object closure = new ZuoYePingYuActivity$AjcClosure1(array).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$0;
            // The reflective lookup happens only while the cache is empty; a NoSuchMethodException
            // would reach the catch below.
            if (annotation == null) {
                annotation = ZuoYePingYuActivity.class.getDeclaredMethod("initRadioGroup").getAnnotation(Permission.class);
                ajc$anno$0 = (Permission) annotation;
            }
            // The aspect receives the closure and the annotation; initRadioGroup_aroundBody0 runs
            // only through the closure's run method.
            timPermissionAspect.aroundJointPoint((ProceedingJoinPoint) closure, (Permission) annotation);
        } catch (Throwable throwable) {
            // Rethrows any Throwable, checked ones included, unchanged and without a wrapper.
            throw sneakyThrow(throwable);
        }
    }


    /**
     * Static and given the activity explicitly, so every field is reached through the activity
     * parameter.
     */
    static final void initRadioGroup_aroundBody0(final com.ralrenia.app.ui.activity.ZuoYePingYuActivity activity, JoinPoint point) {
        activity.rg_sel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                //文字评语
                if (i == R.id.rb_zi) {
                    activity.ll_zi.setVisibility(View.VISIBLE);
                    activity.ll_py.setVisibility(View.GONE);
                } else {
                    activity.ll_zi.setVisibility(View.GONE);
                    activity.ll_py.setVisibility(View.VISIBLE);
                    // The record button comes back only when no recording row is showing, so a
                    // pending recording keeps its playback row instead.
                    if (activity.ll_yin.getVisibility() == View.GONE) {
                        activity.iv_yuyin.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Not called anywhere in this class; only its annotation links it to the permission flow, as
     * with denied below.
     */
    @PermissionCanceled
    private void cancel() {
        showSnackBar("你拒绝了这个权限");
    }

    @PermissionDenied
    private void denied() {
        showSnackBar("没有这个权限无法使用语音点评");
    }

    /**
     * Stores dataId in courseId first, so a later enterData submits against the course that was
     * just loaded; after each submit it is called again with the next id.
     */
    private void getAritistsCategory(int dataId) {
        courseId = dataId;
        TrainingApi.getInstAnce().getZuoYeDetail(BASE_SESSION, dataId, new RequestCallBack<ZuoYeDetailBean>() {
            @Override
            public void onSuccess(ZuoYeDetailBean result) {
                super.onSuccess(result);
                if (result.getStatusCode().equals("200")) {
                    ZuoYeDetailBean.DataEnteny data = result.getData();
                    List<ZuoYeDetailBean.CommentList> commentList = data.getCommentList();
                    ArrayList<String> string = data.getString();
                    ZuoYeImageListAdapter zuoYeImageListAdapter = new ZuoYeImageListAdapter(ZuoYePingYuActivity.this, string);
                    rv_zuoye.setLayoutManager(HanMoUtils.getCantScrollGridManager(ZuoYePingYuActivity.this, 3));
                    rv_zuoye.setAdapter(zuoYeImageListAdapter);
                    ZuoYePYListAdapter zuoYeImageListAdapter1 = new ZuoYePYListAdapter(ZuoYePingYuActivity.this, commentList);
                    rv_pinglun.setLayoutManager(HanMoUtils.getCantScrollLineManager(ZuoYePingYuActivity.this));
                    rv_pinglun.setAdapter(zuoYeImageListAdapter1);
                    zuoYeImageListAdapter1.setonLitemClick(ZuoYePingYuActivity.this);
                    // Progress reads as now/total, for example "3" next to "/10".
                    tv_totle.setText("/" + data.getTotalProgress());
                    tv_pro.setText(data.getNowProgress() + "");
                    tv_time.setText("提交时间：" + data.getCreatedAt());
                    tv_center_title.setText(data.getName());
                    // Only canComment == 1 shows the send panel; any other value hides it.
                    ll_send_py.setVisibility(data.getCanComment() == 1 ? View.VISIBLE : View.GONE);
                } else {
                    showSnackBar(result.getMessage());
                }
            }
        });
    }


    @Event({R.id.ib_left, R.id.tv_enter, R.id.iv_del_yin, R.id.rl_yuying})
    private void getEvent(View v) {
        switch (v.getId()) {
            case R.id.ib_left:
                // Stops playback before leaving so audio does not keep playing after the screen
                // closes.
                stopBbofang();
                finish();
                break;
            //发送
            case R.id.tv_enter:
                // The checked radio button decides the kind of comment: text when rb_zi is
                // checked, voice otherwise.
                if (rb_zi.isChecked()) {
                    String str_name = et_text.getText().toString().trim();
                    if (StringUtils.isEmpty(str_name)) {
                        showSnackBar("请发布评语");
                        return;
                    }
                    // Type 1 is text, with voiceId 0 because there is no audio.
                    enterData(1, 0, str_name);
                } else {
                    if (StringUtils.isEmpty(pathVoice)) {
                        showSnackBar("请发布评语");
                        return;
                    }
                    // Voice must be uploaded first; enterData runs only from the upload callback.
                    upTouXiang();
                }
                break;
            //删除语音
            case R.id.iv_del_yin:
                stopBbofang();
                ll_yin.setVisibility(View.GONE);
                iv_yuyin.setVisibility(View.VISIBLE);
                // Clearing the path makes the next send of a voice comment stop at the "empty"
                // check until a new recording exists.
                pathVoice = "";
                break;
            case R.id.rl_yuying:
                bofang(pathVoice);
                break;

            default:
                break;
        }
    }

    /**
     * types is 1 for text and 2 for voice; voiceId is the uploaded file id, or 0 for text.
     */
    private void enterData(int types, int voiceId, String str_data) {
        ZuoYeBean zuoYeBean = new ZuoYeBean();
        zuoYeBean.setId(courseId);
        zuoYeBean.setContent(str_data);
        zuoYeBean.setType(types);
        // Seconds come from the label text that onFinish writes, for example 12.7 s recorded →
        // "12s"; for a text comment the label holds whatever it last showed.
        zuoYeBean.setSeconds(tv_yin_time.getText().toString().trim());
        zuoYeBean.setVoiceId(voiceId);
        TrainingApi.getInstAnce().zuoyePiGai(BASE_SESSION, zuoYeBean, new RequestCallBack<PiGaiZuoYeResultBean>(this) {
            @Override
            public void onSuccess(PiGaiZuoYeResultBean result) {
                super.onSuccess(result);
                // The server message is shown whether or not the status is 200.
                showSnackBar(result.getMessage());
                if (result.getStatusCode().equals("200")) {
                    PiGaiZuoYeResultBean.DataEnteny data = result.getData();
                    //返回下一个课程Id，为0则已经批改完了
                    int nextId = data.getNextId();
                    // A nextId of 0 means nothing is left to grade, so the dialog is shown; any
                    // other id reloads the screen for that course and updates courseId.
                    if (nextId == 0) {
                        ImageTextDialog(ZuoYePingYuActivity.this, data.getCourseName(), data.getSeriesName());
                    } else {
                        //不为0，表示后面还有课程，需要批改
                        getAritistsCategory(nextId);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

    private void upTouXiang() {
        // Each branch below closes this progress dialog: here on failure, or later in upLoadImages
        // after the upload succeeds or fails.
        progress(ZuoYePingYuActivity.this, "请稍后");
        // A one-item list holding the voice file path, used both for the OSS info request and for
        // the upload.
        final List<String> imageUrls = new ArrayList<>();
        imageUrls.add(pathVoice);
        TrainingApi.getInstAnce().getOssNewInfo(BASE_SESSION, "10", imageUrls, new RequestCallBack<OSSBean>() {
            @Override
            public void onSuccess(OSSBean result) {
                super.onSuccess(result);
                if (result.getStatusCode().equals("200")) {
                    upLoadImages(result, imageUrls);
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

    private void upLoadImages(OSSBean data, List<String> imageUrls) {
        TrainingApi.getInstAnce().upOssFile(imageUrls, data, new RequestCallBack<UpOSSBean>() {
            @Override
            public void onSuccess(UpOSSBean upOSSBean) {
                super.onSuccess(upOSSBean);
                progressCancel();
                // With null data the progress dialog is closed but nothing is sent and no message
                // appears.
                UpOSSBean.DataEntity data = upOSSBean.getData();
                if (data != null) {
                    // The uploaded id arrives as a string and must be a decimal integer for
                    // Integer.parseInt; the content is a single space because voice comments carry
                    // no text.
                    enterData(2, Integer.parseInt(data.getId()), " ");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                progressCancel();
            }
        });
    }


    private void initEditJieShao() {
        //编辑框监听
        et_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //显示输入的字数
                Editable editable = et_text.getText();
                int len = editable.length();
                // Shows the live count against the cap, for example "37/500".
                tv_text_size.setText(len + "/" + maxLen);

                // Handles input that goes past the cap, such as a paste: 520 characters are cut to
                // the first 500, and the cursor is set to the old end, or 500 if it was further
                // along.
                if (len > maxLen) {
                    tv_text_size.setText(maxLen + "/" + maxLen);
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    //截取新字符串
                    String newStr = str.substring(0, maxLen);
                    // setText fires this watcher again, but the new length equals maxLen and is
                    // not greater, so the cut runs only once.
                    et_text.setText(newStr);
                    editable = et_text.getText();

                    //新字符串的长度
                    int newLen = editable.length();
                    //旧光标位置超过字符串长度
                    if (selEndIndex > newLen) {
                        selEndIndex = editable.length();
                    }
                    //设置新光标所在的位置
                    Selection.setSelection(editable, selEndIndex);

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    public void onFinish(float seconds, String filePath) {
        // A recording of 0 seconds is ignored, leaving pathVoice and the record button as they
        // were.
        if (seconds > 0) {
            pathVoice = filePath;
            // Casting drops the fraction, so 12.7 seconds shows as "12s".
            tv_yin_time.setText((int) seconds + "s");
            ll_yin.setVisibility(View.VISIBLE);
            iv_yuyin.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(String url) {
        bofang(url);
    }

    //展示作业批改完成的Dialog
    private Dialog ImageTextDialog(Context activity, String bigCName, String xiaoCName) {
        View view = View.inflate(activity, R.layout.dialog_finsh_zuoye, null);
        //给dialog配置样式
        final Dialog dialog = DialogUtil.getInstance().setDialogStyle(view, activity);
        // The dialog is shown before its text views are filled; the views come from the inflated
        // layout, so they can be found either way.
        dialog.show();
        TextView tv_da_name = (TextView) view.findViewById(R.id.tv_da_name);
        TextView tv_xiao_name = (TextView) view.findViewById(R.id.tv_xiao_name);
        TextView tv_close = (TextView) view.findViewById(R.id.tv_close);
        tv_da_name.setText(bigCName);
        tv_xiao_name.setText(xiaoCName);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the dialog also finishes the activity, because no courses are left to
                // grade.
                dialog.cancel();
                //结束了退出界面
                finish();
            }
        });
        return dialog;
    }

    /**
     * T is inferred as RuntimeException at the call site, and the cast is erased, so the original
     * Throwable is thrown as it is; the return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
