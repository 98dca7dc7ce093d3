/*
 * Shows an entry form passed in through the Intent under "bean" and, once the user confirms in a
 * dialog, submits it in three chained network steps. getOssObjectName requests upload info for the
 * image paths in urls. upLoadImages uploads them, writes each returned id and URL into the first
 * or second work of bean, and calls baoMing once urls is empty. baoMing then posts bean as JSON.
 * The progress dialog opened before the chain is closed on each error or unsuccessful reply
 * handled here, and on the final reply.
 */
package com.ralrenia.app.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralrenia.app.R;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.entity.GameBaoMingBean;
import com.ralrenia.app.entity.Works;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.view.DialogUtil;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.GameApplyBean;
import com.telvalio.base.been.OSSBean;
import com.telvalio.base.been.UpOSSBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 类说明 参加活动
 */

@ContentView(R.layout.activity_game_enter)
public class GameEnterActivity extends BaseActivity {

    @ViewInject(R.id.tv_name)
    private TextView tv_name;
    @ViewInject(R.id.tv_sex)
    private TextView tv_sex;
    @ViewInject(R.id.tv_phone)
    private TextView tv_phone;
    @ViewInject(R.id.tv_zubie)
    private TextView tv_zubie;
    @ViewInject(R.id.tv_adress)
    private TextView tv_adress;
    @ViewInject(R.id.tv_first_name)
    private TextView tv_first_name;
    @ViewInject(R.id.tv_first_type)
    private TextView tv_first_type;
    @ViewInject(R.id.tv_first_disc)
    private TextView tv_first_disc;
    @ViewInject(R.id.tv_second_name)
    private TextView tv_second_name;
    @ViewInject(R.id.tv_second_type)
    private TextView tv_second_type;
    @ViewInject(R.id.tv_second_disc)
    private TextView tv_secondt_disc;

    @ViewInject(R.id.iv_first_pic)
    private ImageView iv_first_pic;
    @ViewInject(R.id.iv_second_pic)
    private ImageView iv_second_pic;
    @ViewInject(R.id.tv_fist_zuoping)
    private TextView tv_fist_zuoping;
    @ViewInject(R.id.tv_second_text)
    private TextView tv_second_text;
    /**
     * Image paths still waiting to be uploaded, first work then second; upLoadImages drops one
     * entry per successful upload callback and submits the form when the list becomes empty.
     */
    private List<String> urls = new ArrayList<>();
    /**
     * Entry form; it is replaced in onCreate by the Intent extra, then updated with the uploaded
     * ids and URLs before baoMing serializes it.
     */
    private GameBaoMingBean bean=new GameBaoMingBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        // Precondition: the caller must put a GameBaoMingBean under "bean" with both works set,
        // because the lines below read from it and from its two Works directly.
        bean=getIntent().getParcelableExtra("bean");
        tv_name.setText(bean.getName());
        tv_sex.setText(bean.getGender_text());
        tv_phone.setText(bean.getContact());
        tv_zubie.setText(bean.getGroup_text());
        // Area text and street address are joined with a single space.
        tv_adress.setText(bean.getArea_text()+" "+bean.getAddress());
        Works firstWorks = bean.getFirstWorks();
        tv_first_name.setText(firstWorks.getName());
        tv_first_type.setText(firstWorks.getCategoryId_text());
        tv_first_disc.setText(firstWorks.getDescription());
        Works secondWorks = bean.getSecondWorks();
        tv_second_name.setText(secondWorks.getName());
        tv_second_type.setText(secondWorks.getCategoryId_text());
        tv_secondt_disc.setText(secondWorks.getDescription());

        // When the group text contains the checked literal, the two caption views get fixed
        // sheet-size captions; the first image loads the same way in both branches.
        if(bean.getGroup_text().contains("书法"))
        {
            tv_fist_zuoping.setText("(四尺整张：138×69厘米)");
            tv_second_text.setText("(六尺整张：180×97厘米)");
            GlideUtils.fitCenter(this, firstWorks.getUrl(), iv_first_pic);
        }else {
            GlideUtils.fitCenter(this, firstWorks.getUrl(), iv_first_pic);
        }

        GlideUtils.fitCenter(this, secondWorks.getUrl(), iv_second_pic);

        //第一步上传图片
        urls.add(firstWorks.getUrl());
        // The first work is queued ahead of the second; upLoadImages identifies the first work by
        // comparing file names with entry 0 of the OSS data list.
        urls.add(secondWorks.getUrl());
    }

    /**
     * First step of submission: asks the server for upload info for the paths in urls, using the
     * current session and game id. Only statusCode "200" continues to upLoadImages. Any other
     * status closes the progress dialog and shows the server message, and a transport error only
     * closes the dialog.
     */
    private void getOssObjectName() {
        //上传图片
        TrainingApi.getInstAnce().getOssInfo(BASE_SESSION, Constant.GAME_ID, urls, new RequestCallBack<OSSBean>() {
                    @Override
                    public void onSuccess(OSSBean result) {
                        super.onSuccess(result);
                        if (result.getStatusCode().equals("200")) {
                            upLoadImages(result);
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
                }
        );
    }

    /**
     * Uploads the queued files using the info from getOssObjectName. On each success callback with
     * data, the last path segment of the returned URL is compared with that of entry 0 in the OSS
     * data list: equal means the first work, otherwise the second. For example, entry 0 ending in
     * a.jpg and a reply URL ending in a.jpg put the id and URL into the first work. Either branch
     * drops one queued path, so after two such callbacks urls is empty and baoMing runs.
     */
    private void upLoadImages(OSSBean ossbean) {
        TrainingApi.getInstAnce().upOssFile(urls, ossbean,
                new RequestCallBack<UpOSSBean>() {
                    @Override
                    public void onSuccess(UpOSSBean result) {
                        super.onSuccess(result);
                        UpOSSBean.DataEntity data = result.getData();
                        if (data != null) {
                            String url = data.getUrl();
                            // The id arrives as a string; Integer.parseInt throws
                            // NumberFormatException if it is not a decimal integer.
                            int id = Integer.parseInt(data.getId());
                            // 按文件名判断上传的是第一件还是第二件作品
                            String[] split = ossbean.getData().getDataList().get(0).getUrl().split("/");
                            String firstFileName = split[split.length - 1];
                            String[] split2 = url.split("/");
                            String uploadedFileName = split2[split2.length - 1];
                            if (firstFileName.equals(uploadedFileName)) {
                                urls.remove(0);
                                bean.getFirstWorks().setId(id);
                                bean.getFirstWorks().setUrl(url);
                            } else {
                                urls.remove(0);
                                bean.getSecondWorks().setId(id);
                                bean.getSecondWorks().setUrl(url);
                            }
                            if (urls.size() == 0) {
                              //再上传报名的所有信息
                                baoMing();
                            }

                        } else {
                            // A reply without data ends the chain here: the dialog closes and
                            // nothing is submitted.
                            progressCancel();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        progressCancel();
                    }
                }
        );
    }

    /**
     * Final step: serializes the whole bean with Gson, including the uploaded ids and URLs, and
     * posts it as the application. The progress dialog closes as soon as a reply arrives. On
     * status "200", a rewardFlag of 1 shows the reply's sweet text in the success dialog and any
     * other flag shows the message; other statuses show the message in a snackbar.
     */
    private void baoMing() {
        Gson gson=new Gson();
        String s = gson.toJson(bean);
        TrainingApi.getInstAnce().getApply(BASE_SESSION,s,new RequestCallBack<GameApplyBean>(){

            @Override
            public void onSuccess(GameApplyBean result) {
                progressCancel();
                super.onSuccess(result);
                if(result.getStatusCode().equals("200")){
                    if(result.getData().getRewardFlag()==1){
                        showShare(result.getData().getSweetText());
                    }else {
                        showShare(result.getMessage());
                    }

                }else {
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
     * The submit button only opens the confirm dialog; the upload itself starts from that dialog's
     * negative button.
     */
    @Event({R.id.ib_left,R.id.tv_next_game})
    private void getEvent(View v) {
        switch (v.getId()) {
            case R.id.ib_left:
                onBackPressed();
                break;
            case R.id.tv_next_game:
               showHelpDialog();
                break;
        }
    }

    /**
     * Set when the user chooses to share from the success dialog; the next onResume of this
     * activity then opens GameMyActivity with share=true, finishes this screen and clears the
     * flag.
     */
    private boolean isShare=false;
    @Override
    protected void onResume() {
        super.onResume();
        if(isShare){
            Intent intent = new Intent(this, GameMyActivity.class).putExtra("share", true);
            startActivity(intent);
            finish();
            isShare=false;
        }
    }
    /**
     * Success dialog: the positive button goes straight to GameMyActivity and finishes. The
     * negative button is relabelled as a share action and sets isShare before opening the share
     * sheet, so returning here redirects through onResume.
     */
    private void showShare(String text) {
        final View custom = View.inflate(GameEnterActivity.this, R.layout.dialog_custom_tishi, null);
        final Dialog dialog = DialogUtil.getInstance().setDialogStyle(custom, GameEnterActivity.this);
        dialog.show();
       final TextView btn_dialog_positive = (TextView) custom.findViewById(R.id.btn_dialog_positive);
        TextView tv_dialog_message = (TextView) custom.findViewById(R.id.tv_dialog_message);
        tv_dialog_message.setText(text);
        btn_dialog_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                startActivity(new Intent(GameEnterActivity.this,GameMyActivity.class));
                finish();
            }
        });
        TextView btn_dialog_negative = (TextView) custom.findViewById(R.id.btn_dialog_negative);
        btn_dialog_negative.setText("立即分享");
       btn_dialog_negative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    isShare=true;
                    dialog.cancel();
                    // The share target string is the game code followed by fixed type and
                    // data_type parameters and the current user id.
                    bottomDialog(GameEnterActivity.this, Constant.GAME_CODE+ "&type=1021&data_type=2&user_id=" + Constant.USET_INFO_USERID
                            , Constant.SHARE_TITLE, Constant.SHARE_DES, "https://img.artshare.example/huodong/img/NVhFTWl/wxshareimg01.png.90x90.png");

                }
            });

    }
    /**
     * 提示发表
     */
    private void showHelpDialog() {
        // Confirm dialog shown before submission: the positive button closes this screen without
        // uploading, and the negative one opens the progress dialog and starts getOssObjectName.
        final View custom = View.inflate(GameEnterActivity.this, R.layout.dialog_custom_tishi, null);
        final Dialog dialog = DialogUtil.getInstance().setDialogStyle(custom, GameEnterActivity.this);
        dialog.show();
        TextView btn_dialog_positive = (TextView) custom.findViewById(R.id.btn_dialog_positive);
        btn_dialog_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
               finish();
            }
        });

        TextView btn_dialog_negative = (TextView) custom.findViewById(R.id.btn_dialog_negative);
        btn_dialog_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                // The progress dialog must be open before the chain starts, since the failure
                // paths and baoMing's reply close it.
                progress(GameEnterActivity.this, "正在上传");
                getOssObjectName();
            }
        });
    }
}
