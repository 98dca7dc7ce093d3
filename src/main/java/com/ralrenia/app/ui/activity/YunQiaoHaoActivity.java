/*
 * Runs a creator account management screen. onCreate sets a static flag on TrainingApi, then
 * requests the author profile and the artist audit state. onResume reloads the recorded-course and
 * live-course permission status each time, which sets both status panels and the labels on their
 * enter buttons. One xUtils-bound click handler reads those labels to choose where each button
 * leads. When either progress value equals 2 and the server reports offline intention 0, a survey
 * dialog that cannot be cancelled asks for a choice, and setOffline sends it back. onDestroy
 * clears the flag.
 */
package com.ralrenia.app.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.AmountUtils;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.OnMultiClickListener;
import com.ralrenia.app.utils.StringNumToWan;
import com.ralrenia.app.utils.UserTypeImageSetUtil;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.ArtistsShenHeBean;
import com.telvalio.base.been.AuthorInfoBean;
import com.telvalio.base.been.DataBean;
import com.telvalio.base.been.StudyStatusInfoBean;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/*
  Describe: 创作者账号管理
 */
@ContentView(R.layout.activity_yqh)
public class YunQiaoHaoActivity extends BaseActivity {
    /**
     * Holds the survey dialog so dialogYQH can return it instead of building a second one. This
     * matters because getStudyStatus runs again on every resume.
     */
    private AlertDialog mAlertDialog;
    /**
     * Copied from the audit response and passed as an extra when the artist info editor opens. It
     * stays 0 until getShenHe's response arrives, so a tap made before then sends 0.
     */
    private int hasDraft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the layout, every @ViewInject field and the @Event handler. It must run before any
        // view field is touched, or those fields are still null.
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        tv_center_title.setText("青石号管理");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        // Pads the root by the status bar height so the title row starts below the status bar.
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);

        // Stays true for as long as this screen exists; onDestroy resets it.
        TrainingApi.IS_YQH_MANAGER = true;
        // The two requests are independent, and their callbacks can arrive in either order.
        getAuthorData();
        getShenHe();
    }

    /**
     * Fetches the artist audit state, stores hasDraft, and publishes auditStatus through the
     * shared Constant so getEvent can check it later. A user counts as an artist when
     * isOrganArtist is 1 or userType is 2. For example, userType 2 with auditStatus "1" shows no
     * dialog, while userType 0 and isOrganArtist 0 with "1" blocks the screen.
     */
    private void getShenHe() {
        TrainingApi.getInstAnce().getArtistsShenHe(BASE_SESSION, new RequestCallBack<ArtistsShenHeBean>() {
            @Override
            public void onSuccess(ArtistsShenHeBean result) {
                super.onSuccess(result);
                if (result.getData() != null) {
                    ArtistsShenHeBean.DataEntity data = result.getData();
                    hasDraft = data.getHasDraft();

                    int isOrganArtist = data.getIsOrganArtist();
                    int userType = data.getUserType();
                    boolean isArtist;
                    if (isOrganArtist == 1 || userType == 2) {
                        isArtist = true;
                    } else {
                        isArtist = false;
                    }

                    // Shared static state: getEvent compares this value with "1" on each tap of
                    // the artist info entry. Until this line runs, the comparison uses whatever
                    // value was set before.
                    Constant.auditStatus = data.getAuditStatus();
                    // 1为正在审核   3为审核失败
                    if (Constant.auditStatus.equals("1") && !isArtist) {
                        // The single button closes the dialog and finishes the activity, so a user
                        // whose audit is pending cannot stay on this screen.
                        oneDialog(YunQiaoHaoActivity.this, "温馨提示", "艺术家身份正在审核中,目前登录为普通用户身份", "确认", v -> {
                            dialogCancel();
                            finish();
                        });
                    } else if (!Constant.auditStatus.equals("2") && Constant.auditStatus.equals("3") && !isArtist) {
                        // Puts the server message into the text, opens the artist info editor with
                        // the current auditStatus, then finishes this screen.
                        oneDialog(YunQiaoHaoActivity.this, "温馨提示", "艺术家身份审核失败,失败原因:" + result.getMessage() + "请编辑申请信息后重新提交申请", "重新编辑", v -> {
                            dialogCancel();
                            startActivity(new Intent(YunQiaoHaoActivity.this, YiShuJiaInfoActivity.class).putExtra("auditStatus", Constant.auditStatus));
                            finish();
                        });
                    }
                }
            }
        });
    }

    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    @ViewInject(R.id.iv_mine_head)
    private ImageView iv_mine_head;
    @ViewInject(R.id.tv_mine_name)
    private TextView tv_mine_name;
    @ViewInject(R.id.iv_mine_vip)
    private ImageView iv_mine_vip;
    @ViewInject(R.id.iv_mine_artist)
    private ImageView iv_mine_artist;
    @ViewInject(R.id.tv_guanzhu)
    private TextView tv_guanzhu;
    @ViewInject(R.id.tv_fensi)
    private TextView tv_fensi;
    @ViewInject(R.id.tv_fabu)
    private TextView tv_fabu;
    @ViewInject(R.id.tv_yuedu)
    private TextView tv_yuedu;

    @ViewInject(R.id.ll_lubao)
    private LinearLayout ll_lubao;
    @ViewInject(R.id.ll_lubao_status)
    private LinearLayout ll_lubao_status;
    @ViewInject(R.id.iv_status_lubo_icon)
    private ImageView iv_status_lubo_icon;
    @ViewInject(R.id.tv_status_lubo_enter)
    private TextView tv_status_lubo_enter;
    @ViewInject(R.id.tv_status_lubo_text)
    private TextView tv_status_lubo_text;
    @ViewInject(R.id.ll_zhibo)
    private LinearLayout ll_zhibo;
    @ViewInject(R.id.ll_zhibo_status)
    private LinearLayout ll_zhibo_status;
    @ViewInject(R.id.iv_status_zhibo_icon)
    private ImageView iv_status_zhibo_icon;
    @ViewInject(R.id.tv_status_zhibo_enter)
    private TextView tv_status_zhibo_enter;
    @ViewInject(R.id.tv_status_zhibo_text)
    private TextView tv_status_zhibo_text;

    @Event({R.id.ib_left, R.id.ll_bjysjxx, R.id.ll_bjjsjs, R.id.ll_ccyqdxx, R.id.ll_gllbkc, R.id.ll_glzbkc,
            R.id.ll_cckcsm, R.id.ll_cjzbkcsm, R.id.ll_kszb, R.id.tv_status_lubo_enter, R.id.tv_status_zhibo_enter,
            R.id.ll_cxddlb, R.id.ll_kcsymx})
    private void getEvent(View v) {
        switch (v.getId()) {
            case R.id.ib_left:
                finish();
                break;
            case R.id.ll_bjysjxx://编辑艺术家信息
                // Editing is refused while auditStatus equals "1"; a snackbar message is shown and
                // no screen opens.
                if (Constant.auditStatus.equals("1")) {
                    showSnackBar("艺术家身份正在审核中");
                    return;
                }
                startActivity(new Intent(YunQiaoHaoActivity.this, YiShuJiaInfoActivity.class).putExtra("hasDraft", hasDraft).putExtra("auditStatus", Constant.auditStatus));
                break;
            case R.id.ll_bjjsjs://编辑讲师介绍
                startActivity(new Intent(YunQiaoHaoActivity.this, JiangShiDesActivity.class));
                break;
            case R.id.ll_ccyqdxx://查看协议列表
                startActivity(new Intent(YunQiaoHaoActivity.this, XieYiListActivity.class));
                break;
            case R.id.ll_gllbkc://管理视频课程
                // The video and live management entries open the same list activity and differ
                // only in the type extra, 2 here and 5 below.
                startActivity(new Intent(YunQiaoHaoActivity.this, StudyManagerListActivity.class).putExtra("type", 2));
                break;
            case R.id.ll_glzbkc://管理直播课程
                startActivity(new Intent(YunQiaoHaoActivity.this, StudyManagerListActivity.class).putExtra("type", 5));
                break;
            case R.id.ll_cckcsm://创建视频课程说明
                // Shows static step text with a single dismiss label; no action follows the
                // button.
                oneDialog(YunQiaoHaoActivity.this, "创建视频课程流程：\n" +
                                "1、使用青石艺苑账号登录：www.qingshi.example\n" +
                                "2、进入青石号管理页面\n" +
                                "3、选择内容发布-视频课程发布\n" +
                                "4、填写课程相关信息\n" +
                                "5、上传课程预告视频\n" +
                                "6、上传课程视频\n" +
                                "7、等待审核\n" +
                                "8、审核通过后，手动上架课程",
                        "我知道啦");
                break;
            case R.id.ll_cjzbkcsm://创建直播课程说明
                oneDialog(YunQiaoHaoActivity.this, "创建直播课程流程：\n" +
                                "1、使用青石艺苑账号登录：www.qingshi.example\n" +
                                "2、进入青石号管理页面\n" +
                                "3、选择内容发布-直播课程发布\n" +
                                "4、填写课程相关信息\n" +
                                "5、上传课程预告视频\n" +
                                "6、创建直播课程上课日期及排课\n" +
                                "7、等待审核\n" +
                                "8、审核通过后，手动上架课程",
                        "我知道啦");
                break;
            case R.id.ll_kszb://开始直播
                startActivity(new Intent(YunQiaoHaoActivity.this, WaitLiveListActivity.class));
                break;
            case R.id.ll_cxddlb://查询订单列表
                startActivity(new Intent(this, YQHOrderListActivity.class));
                break;
            case R.id.ll_kcsymx://课程收益明细
                startActivity(new Intent(this, YQHShouYiTiXianActivity.class));
                break;

            // getStudyStatus sets this button's text, and that text alone picks the destination
            // here. Labels in both methods must match exactly, including the two spaces in the
            // sample-upload label. Any other text, such as the layout default before the status
            // arrives, makes the tap do nothing.
            case R.id.tv_status_lubo_enter:
                String luboLabel = tv_status_lubo_enter.getText().toString();
                switch (luboLabel) {
                    case "权限申请":
                    case "重新申请":
                        // First application and reapplication both open the agreement page with
                        // ISUP 1, while re-signing uses ISUP 2. The session token is built into
                        // the URL path.
                        startActivity(new Intent(YunQiaoHaoActivity.this, WebActivity.class).putExtra("title", "视频课程合作协议").putExtra("url", "https://m.qingshi.example/togethersign/3/" + BASE_SESSION + "/0/0").putExtra("ISUP", 1).putExtra("type", 1));
                        break;
                    case "阅读规范  上传样课":
                        startActivity(new Intent(YunQiaoHaoActivity.this, YangKeWebActivity.class).putExtra("url", "https://m.qingshi.example/standard/2").putExtra("type", 1).putExtra("title", "视频课程制作规范"));
                        break;
                    case "重新签订协议":
                        startActivity(new Intent(YunQiaoHaoActivity.this, WebActivity.class).putExtra("title", "视频课程合作协议").putExtra("url", "https://m.qingshi.example/togethersign/3/" + BASE_SESSION + "/0/0").putExtra("ISUP", 2).putExtra("type", 1));
                        break;
                }
                break;
            // Mirrors the recorded-course branch with its own URL segment, its own standards page
            // and type extra 2.
            case R.id.tv_status_zhibo_enter:
                String zhiboLabel = tv_status_zhibo_enter.getText().toString();
                switch (zhiboLabel) {
                    case "权限申请":
                    case "重新申请":
                        startActivity(new Intent(YunQiaoHaoActivity.this, WebActivity.class).putExtra("title", "直播课程合作协议").putExtra("url", "https://m.qingshi.example/togethersign/2/" + BASE_SESSION + "/0/0").putExtra("ISUP", 1).putExtra("type", 2));
                        break;
                    case "阅读规范  上传样课":
                        startActivity(new Intent(YunQiaoHaoActivity.this, YangKeWebActivity.class).putExtra("url", "https://m.qingshi.example/standard/1").putExtra("type", 2).putExtra("title", "直播课程制作规范"));
                        break;
                    case "重新签订协议":
                        startActivity(new Intent(YunQiaoHaoActivity.this, WebActivity.class).putExtra("title", "直播课程合作协议").putExtra("url", "https://m.qingshi.example/togethersign/2/" + BASE_SESSION + "/0/0").putExtra("ISUP", 2).putExtra("type", 2));
                        break;
                }
                break;
        }
    }

    /**
     * Reloads the status on every return to the screen, so the panels reflect what was done in the
     * screens opened from here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getStudyStatus();
    }

    /**
     * Turns the progress, status and refuse type for each course kind into panel state. Example:
     * courseProgress 2, courseStatus 3 and courseRefuseType 2 hide the management row and show the
     * status row. The icon appears, the text reports a nonconforming sample, and the button reads
     * the sample-upload label, which getEvent routes to YangKeWebActivity.
     */
    private void getStudyStatus() {
        TrainingApi.getInstAnce().getStudyStatus(BASE_SESSION, new RequestCallBack<StudyStatusInfoBean>() {
            @Override
            public void onSuccess(StudyStatusInfoBean result) {
                super.onSuccess(result);
                if (result.getData() != null) {
                    StudyStatusInfoBean.DataEntity data = result.getData();

                    int courseProgress = data.getCourseProgress();
                    int courseRefuseType = data.getCourseRefuseType();
                    int courseStatus = data.getCourseStatus();

                    int liveProgress = data.getLiveProgress();
                    int liveRefuseType = data.getLiveRefuseType();
                    int liveStatus = data.getLiveStatus();

                    //1 录播
                    tv_status_lubo_enter.setVisibility(View.VISIBLE);
                    // Progress 0 means no permission yet: the icon is hidden and the button offers
                    // the application.
                    if (courseProgress == 0) {
                        ll_lubao.setVisibility(View.GONE);
                        ll_lubao_status.setVisibility(View.VISIBLE);
                        iv_status_lubo_icon.setVisibility(View.GONE);
                        tv_status_lubo_text.setText("视频课程权限暂未开通");
                        tv_status_lubo_enter.setText("权限申请");
                    } else if (courseProgress == 1) {
                        ll_lubao.setVisibility(View.GONE);
                        ll_lubao_status.setVisibility(View.VISIBLE);
                        iv_status_lubo_icon.setVisibility(View.VISIBLE);
                        iv_status_lubo_icon.setImageResource(R.drawable.xy_s_st_d_z);
                        tv_status_lubo_text.setText("样课视频未上传,请上传样课视频进行审核");
                        tv_status_lubo_enter.setText("阅读规范  上传样课");
                    } else {
                        // Any progress other than 0 or 1 lands here, not only 2. Status 2 shows
                        // the management row and hides the status row.
                        if (courseStatus == 2) {
                            ll_lubao.setVisibility(View.VISIBLE);
                            ll_lubao_status.setVisibility(View.GONE);
                        } else {
                            ll_lubao.setVisibility(View.GONE);
                            ll_lubao_status.setVisibility(View.VISIBLE);
                            iv_status_lubo_icon.setVisibility(View.VISIBLE);

                            // Status 1 means the application is waiting, so there is nothing to
                            // tap and the button is hidden.
                            if (courseStatus == 1) {
                                tv_status_lubo_enter.setVisibility(View.GONE);
                                iv_status_lubo_icon.setImageResource(R.drawable.xy_s_st_s_z);
                                tv_status_lubo_text.setText("申请资料已提交，请耐心等待……");

                            } else {
                                tv_status_lubo_enter.setVisibility(View.VISIBLE);
                                // Any other status is treated as a rejection. Refuse type 1 asks
                                // for re-signing, 2 asks for a new sample, and any other value
                                // asks for a full reapplication.
                                if (courseRefuseType == 1) {
                                    tv_status_lubo_text.setText("审核失败,失败原因,协议签名问题,请重新签名.");
                                    tv_status_lubo_enter.setText("重新签订协议");
                                    iv_status_lubo_icon.setImageResource(R.drawable.xy_f_st_s_f);
                                } else if (courseRefuseType == 2) {
                                    tv_status_lubo_text.setText("审核失败,失败原因:样课视频不符合制作规范,请重新上传.");
                                    tv_status_lubo_enter.setText("阅读规范  上传样课");
                                    iv_status_lubo_icon.setImageResource(R.drawable.xy_s_st_f_f);
                                } else {
                                    tv_status_lubo_text.setText("审核失败,失败原因:签名及样课视频不符合制作规范,请重新签订协议并上传样课.");
                                    tv_status_lubo_enter.setText("重新申请");
                                    iv_status_lubo_icon.setImageResource(R.drawable.xy_f_st_f_f);
                                }
                            }
                        }
                    }

                    //2 直播
                    tv_status_zhibo_enter.setVisibility(View.VISIBLE);
                    if (liveProgress == 0) {
                        ll_zhibo.setVisibility(View.GONE);
                        ll_zhibo_status.setVisibility(View.VISIBLE);
                        iv_status_zhibo_icon.setVisibility(View.GONE);
                        tv_status_zhibo_text.setText("直播课程权限暂未开通");
                        tv_status_zhibo_enter.setText("权限申请");
                    } else if (liveProgress == 1) {
                        ll_zhibo.setVisibility(View.GONE);
                        ll_zhibo_status.setVisibility(View.VISIBLE);
                        iv_status_zhibo_icon.setVisibility(View.VISIBLE);
                        iv_status_zhibo_icon.setImageResource(R.drawable.xy_s_st_d_z);
                        tv_status_zhibo_text.setText("样课视频未上传,请上传样课视频进行审核");
                        tv_status_zhibo_enter.setText("阅读规范  上传样课");
                    } else {
                        if (liveStatus == 2) {
                            ll_zhibo.setVisibility(View.VISIBLE);
                            ll_zhibo_status.setVisibility(View.GONE);
                        } else {
                            ll_zhibo.setVisibility(View.GONE);
                            ll_zhibo_status.setVisibility(View.VISIBLE);
                            iv_status_zhibo_icon.setVisibility(View.VISIBLE);
                            if (liveStatus == 1) {
                                tv_status_zhibo_enter.setVisibility(View.GONE);
                                iv_status_zhibo_icon.setImageResource(R.drawable.xy_s_st_s_z);
                                tv_status_zhibo_text.setText("申请资料已提交，请耐心等待……");
                            } else {
                                tv_status_zhibo_enter.setVisibility(View.VISIBLE);
                                if (liveRefuseType == 1) {
                                    tv_status_zhibo_text.setText("审核失败,失败原因,协议签名问题,请重新签名.");
                                    tv_status_zhibo_enter.setText("重新签订协议");
                                    iv_status_zhibo_icon.setImageResource(R.drawable.xy_f_st_s_f);
                                } else if (liveRefuseType == 2) {
                                    tv_status_zhibo_text.setText("审核失败,失败原因:样课视频不符合制作规范,请重新上传.");
                                    tv_status_zhibo_enter.setText("阅读规范  上传样课");
                                    iv_status_zhibo_icon.setImageResource(R.drawable.xy_s_st_f_f);
                                } else {
                                    tv_status_zhibo_text.setText("审核失败,失败原因:签名及样课视频不符合制作规范,请重新签订协议并上传样课.");
                                    tv_status_zhibo_enter.setText("重新申请");
                                    iv_status_zhibo_icon.setImageResource(R.drawable.xy_f_st_f_f);
                                }
                            }
                        }
                    }

                    // The survey appears when either progress equals exactly 2 and offline
                    // intention is 0. Because this runs on every resume, the question returns
                    // until the server reports a nonzero value; dialogYQH skips a rebuild while
                    // the dialog is already showing.
                    if ((courseProgress == 2 || liveProgress == 2) && data.getOfflineIntention() == 0) {
                        dialogYQH();
                    }
                }
            }
        });
    }

    private void getAuthorData() {
        // Fills the profile header. Unlike the other two requests, this callback is built with the
        // activity passed in.
        TrainingApi.getInstAnce().getAuthorInfo(BASE_SESSION, new RequestCallBack<AuthorInfoBean>(this) {
            @Override
            public void onSuccess(AuthorInfoBean result) {
                super.onSuccess(result);
                if (result.getData() != null) {
                    AuthorInfoBean.DataEntity data = result.getData();
                    GlideUtils.bigUserHead(YunQiaoHaoActivity.this, data.getAvatar(), iv_mine_head);
                    // Concatenating with an empty string turns any returned value into text for
                    // the name view.
                    tv_mine_name.setText("" + data.getNickname());
                    iv_mine_vip.setVisibility(data.getIsVip() == 1 ? View.VISIBLE : View.INVISIBLE);
                    UserTypeImageSetUtil.setImage(iv_mine_artist, data.getUserType(), data.getIsOrganArtist());
                    // The three counters show the course, live and join counts, each formatted by
                    // StringNumToWan.getNum.
                    tv_guanzhu.setText(StringNumToWan.getNum(data.getCourseCount()));
                    tv_fensi.setText(StringNumToWan.getNum(data.getLiveCount()));
                    tv_fabu.setText(StringNumToWan.getNum(data.getJoinCount()));

                    // Income goes through AmountUtils.changeF2Y. Any exception from the conversion
                    // is printed, and the view keeps its earlier text.
                    try {
                        String s = AmountUtils.changeF2Y(data.getIncome());
                        tv_yuedu.setText(s);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the flag set in onCreate.
        TrainingApi.IS_YQH_MANAGER = false;
    }

    /**
     * This builds and shows the non-cancellable survey dialog. It replaces mAlertDialog each time
     * it is called, unless the previous one is still showing.
     */
    private AlertDialog dialogYQH() {
        // Returns the dialog already on screen, so repeated resumes never stack copies.
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            return mAlertDialog;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_custom_diaocha, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        mAlertDialog = builder.create();
        // Sets the view again with zero spacing on the created dialog.
        mAlertDialog.setView(view, 0, 0, 0, 0);
        // The child views are looked up only after show(), once the dialog's content exists.
        mAlertDialog.show();

        // With touch-outside and back both disabled, the button is the only way to close the
        // dialog.
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.setCancelable(false);

        Button btn_cancel = (Button) mAlertDialog.findViewById(R.id.btn_dialog_negative);
        RadioButton rb_you = (RadioButton) mAlertDialog.findViewById(R.id.rb_you);
        RadioButton rb_wu = (RadioButton) mAlertDialog.findViewById(R.id.rb_wu);
        btn_cancel.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Clicks do nothing until one radio button is checked. The dialog then closes and
                // the choice is sent.
                if (rb_you.isChecked() || rb_wu.isChecked()) {
                    mAlertDialog.dismiss();
                    setOffline(rb_you.isChecked());
                }
            }
        });

        return mAlertDialog;
    }

    private void setOffline(boolean b) {
        // Sends 1 when the first option is checked and 2 otherwise. Nothing beyond the base
        // callback handles the response.
        TrainingApi.getInstAnce().setOfflineIntertion(BASE_SESSION, b ? 1 : 2, new RequestCallBack<DataBean>() {
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
            }
        });
    }
}
