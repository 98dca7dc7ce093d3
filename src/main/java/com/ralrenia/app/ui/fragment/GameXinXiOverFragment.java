/*
 * Shows the signed-in user's contest entry page: every time the fragment resumes it requests the
 * entry details and the mailing instructions, then fills the injected views from the two
 * responses. getInfo stores the login token in BASE_SESSION before getYouJiInfo sends it. getInfo
 * also puts the entry id and vote id in shared Constant fields, which the share click handler
 * reads later. Which panels appear depends on the audit status and on whether the mailing details
 * are complete, and up to two work thumbnails are scaled by setDataExp to a fixed width that keeps
 * their aspect ratio.
 */
package com.ralrenia.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrenia.app.R;
import com.ralrenia.app.application.HanMoApplication;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.ui.activity.GameEmailActivity;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.ui.base.BaseFragment;
import com.ralrenia.app.utils.GlideUtils;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.GameCanSaiInfoBean;
import com.telvalio.base.been.GameYouJiBean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * xUtils inflates the layout named here and fills every ViewInject field inside onCreateView, so
 * those fields are null until that call has returned.
 */
@ContentView(R.layout.fragment_game_xinxi_over)
public class GameXinXiOverFragment extends BaseFragment {
    /**
     * Two thumbnail slots: index 0 of the mailing list fills the zuo1/zp1 views, and every later
     * index fills zuo2/zp2.
     */
    @ViewInject(R.id.iv_zuo1)
    private ImageView iv_zuo1;
    @ViewInject(R.id.iv_zuo2)
    private ImageView iv_zuo2;

    @ViewInject(R.id.ll_zp1)
    private LinearLayout ll_zp1;
    @ViewInject(R.id.ll_zp2)
    private LinearLayout ll_zp2;

    @ViewInject(R.id.tv_real_name)
    private TextView tv_real_name;
    @ViewInject(R.id.tv_wanshan)
    private TextView tv_wanshan;
    /**
     * These three views are filled from the mailing-info response, not from the entry response.
     */
    @ViewInject(R.id.tv_notic_shoujianren)
    private TextView tv_notic_shoujianren;
    @ViewInject(R.id.tv_notic_address)
    private TextView tv_notic_address;
    @ViewInject(R.id.tv_notic_zhuyi)
    private TextView tv_notic_zhuyi;

    @ViewInject(R.id.ll_realname)
    private LinearLayout ll_realname;
    @ViewInject(R.id.ll_youji_address)
    private LinearLayout ll_youji_address;
    @ViewInject(R.id.ll_shoujianren)
    private LinearLayout ll_shoujianren;
    @ViewInject(R.id.ll_youji_zhuyi)
    private LinearLayout ll_youji_zhuyi;
    /**
     * Second share label: its text and visibility are set together with iv_share, and both labels
     * run the same share click.
     */
    @ViewInject(R.id.iv_share_bottom)
    private TextView iv_share_bottom;

    @ViewInject(R.id.tv_name)
    private TextView tv_name;
    @ViewInject(R.id.tv_sex)
    private TextView tv_sex;
    @ViewInject(R.id.tv_phone)
    private TextView tv_phone;
    @ViewInject(R.id.tv_zubie)
    private TextView tv_zubie;
    @ViewInject(R.id.tv_id)
    private TextView tv_id;
    @ViewInject(R.id.tv_address)
    private TextView tv_address;

    @ViewInject(R.id.tv_zp1)
    private TextView tv_zp1;
    @ViewInject(R.id.tv_zp2)
    private TextView tv_zp2;

    @ViewInject(R.id.tv_studa)
    private TextView tv_studa;
    @ViewInject(R.id.tv_notic)
    private TextView tv_notic;

    @ViewInject(R.id.ll_dizhi)
    private LinearLayout ll_dizhi;
    @ViewInject(R.id.iv_share)
    private TextView iv_share;

    private int area_id=0;//用户选择的地区
    /**
     * areaName and address keep the values from the latest entry response and are joined with one
     * space for tv_address.
     */
    private String areaName="";
    private String address="";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Besides injecting the views, this call registers getEvent as the click handler for the
        // ids listed in its Event annotation, and the returned view becomes the fragment root.
        return x.view().inject(this, inflater, container);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }
    @Override
    public void onResume() {
        super.onResume();
        // Both requests run on every resume, so the page reloads after returning from
        // GameEmailActivity. getInfo must run first because it sets BASE_SESSION, which
        // getYouJiInfo sends.
        getInfo();
        getYouJiInfo();
    }

    private void getInfo(){
        // The token goes into the inherited BASE_SESSION field so that the mailing-info request
        // can reuse it.
        BASE_SESSION=BaseDate.getLogin_token(getActivity());
        TrainingApi.getInstAnce().getCanSaiInfo(BASE_SESSION, new RequestCallBack<GameCanSaiInfoBean>(getActivity()) {
            @Override
            public void onSuccess(GameCanSaiInfoBean result) {
                super.onSuccess(result);
                GameCanSaiInfoBean.DataEntity data=  result.getData();
                // A response without data leaves every view as it was.
                if(data!=null){
                    if(data.getAuditStatus()==4){//已审核的才会处理
                        tv_real_name.setText(data.getRealName());
                        // Flag 0 means the mailing details are incomplete: show the prompt that
                        // opens GameEmailActivity and the top share label, and hide the bottom
                        // one.
                        if(data.getCompleteExpressageInfoFlag()==0){
                            tv_wanshan.setVisibility(View.VISIBLE);
                            iv_share_bottom.setVisibility(View.GONE);
                            iv_share.setVisibility(View.VISIBLE);
                        }
                        else{
                            // Details are complete: show the name, recipient, address and notice
                            // rows and the bottom share label instead of the prompt.
                            ll_youji_address.setVisibility(View.VISIBLE);
                            ll_shoujianren.setVisibility(View.VISIBLE);
                            ll_realname.setVisibility(View.VISIBLE);
                            tv_wanshan.setVisibility(View.GONE);
                            iv_share_bottom.setVisibility(View.VISIBLE);
                            ll_youji_zhuyi.setVisibility(View.VISIBLE);
                            iv_share.setVisibility(View.GONE);
                            List<GameCanSaiInfoBean.ExpressageInfoList> expressageInfoList=data.getExpressageInfoList();
                            // Index 0 fills the first slot and every later index fills the second,
                            // so with three entries the third replaces the second.
                            for (int i=0;i<expressageInfoList.size();i++){
                                GameCanSaiInfoBean.ExpressageInfoList info=expressageInfoList.get(i);
                                if(i==0){
                                    ll_zp1.setVisibility(View.VISIBLE);
                                    iv_zuo1.setVisibility(View.VISIBLE);
                                    tv_zp1.setText(info.getWorksName());
                                    setDataExp(iv_zuo1, info.getWidth(),info.getHeight(),info.getThumbnail());
                                }
                                else{
                                    tv_zp2.setText(info.getWorksName());
                                    ll_zp2.setVisibility(View.VISIBLE);
                                    iv_zuo2.setVisibility(View.VISIBLE);
                                    setDataExp(iv_zuo2, info.getWidth(),info.getHeight(),info.getThumbnail());
                                }
                            }
                        }
                    }
                    else{
                        // Any status other than 4 shows the status text in the highlight color and
                        // hides the mailing sections.
                        tv_studa.setTextColor(tv_studa.getResources().getColor(R.color.hm_color_D96767));
                        iv_share.setVisibility(View.VISIBLE);
                        ll_youji_address.setVisibility(View.GONE);
                        ll_shoujianren.setVisibility(View.GONE);
                        ll_youji_zhuyi.setVisibility(View.GONE);
                    }
                    // Stored in shared static fields for getEvent, where a VOTE_ID of 0 blocks
                    // sharing.
                    Constant.VOTE_ID=data.getId();
                    Constant.VOTE_ID_ID=data.getVoteId();

                    tv_studa.setText(data.getStatus());
                    tv_notic.setText(data.getNotification());
                    tv_name.setText(data.getName());
                    // Only "1" and "0" are mapped, so any other value leaves tv_sex unchanged.
                    if(data.getGender().equals("1")){
                        tv_sex.setText("男");
                    }
                    else if(data.getGender().equals("0")){
                        tv_sex.setText("女");
                    }
                    areaName=data.getAreaName();
                    address=data.getAddress();
                    tv_phone.setText(data.getContact());
                    tv_zubie.setText(data.getGroupName());
                    tv_id.setText(data.getNo());
                    tv_address.setText(areaName+" "+address);
                    area_id=data.getArea();
                    // With no votes both labels get plain text. Otherwise the count is placed in
                    // HTML so it shows in its own color, and the bottom label uses white text
                    // around it. For 12 votes, the number 12 sits between the two colored phrases.
                    if (data.getVoteCount()==0){
                        String iv_sharea="作品已提交成功，快分享给朋友吧";
                        iv_share.setText(iv_sharea);
                        iv_share_bottom.setText(iv_sharea);
                    }
                    else{
                    String iv_sharea="<font color=\"#FFD322\">您已获得</font><font color=\"#D96767\">"+data.getVoteCount()+"</font><font color=\"#FFD322\">票，快把作品分享给您的朋友吧</font>";
                    String iv_sharea_bottom="<font color=\"#ffffff\">您已获得</font><font color=\"#D96767\">"+data.getVoteCount()+"</font><font color=\"#ffffff\">票，快把作品分享给您的朋友吧</font>";
                    iv_share.setText(Html.fromHtml(iv_sharea));
                    iv_share_bottom.setText(Html.fromHtml(iv_sharea_bottom));
                    }
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Errors get only the base callback handling, so the views keep their previous
                // content.
                super.onError(ex, isOnCallback);
            }
        });
    }
    private void getYouJiInfo(){
        TrainingApi.getInstAnce().getYouJiInfo(BASE_SESSION, new RequestCallBack<GameYouJiBean>(getActivity()) {
            @Override
            public void onSuccess(GameYouJiBean result) {
                super.onSuccess(result);
                // getActivity is checked because the reply can arrive after the fragment has been
                // detached, and ToDBC is called through the hosting BaseActivity.
                if(result.getData()!=null && getActivity()!=null){
                    GameYouJiBean.DataEntity data= result.getData();
                    tv_notic_zhuyi.setText(((BaseActivity) getActivity()).ToDBC(data.getNotice()));
                    tv_notic_address.setText(data.getAddress());
                    tv_notic_shoujianren.setText(data.getReceiver());
                }
            }
        });
    }

    //按固定宽度等比缩放作品图并加载
    private void setDataExp(ImageView iv_zuo, int zuo_width, int zuo_height, String zuo_url) {
        // The target width is the shared image width minus 100 px, and the height keeps the work's
        // aspect ratio. With a target of 600 and a 1200x900 work, the ratio is 0.5000 and the
        // height is 450. The ratio is rounded half-up to 4 decimals before it is multiplied, and a
        // zuo_width of zero makes divide throw ArithmeticException.
        final int iv_w=Constant.GAME_MY_IMAGE_WIDTH-100;
        // The view's existing layout params are changed in place, so the view must already have
        // params from the layout.
        ViewGroup.LayoutParams params3 =iv_zuo.getLayoutParams();
        params3.width=iv_w;
        params3.height=(int)(zuo_height*new BigDecimal(iv_w).divide(new BigDecimal(zuo_width),4,RoundingMode.HALF_UP).floatValue());
        iv_zuo.setLayoutParams(params3);

        // Requests a copy from the image server resized to fit the computed box, and passes the
        // same size to the loader.
        String img_url=zuo_url+"?x-oss-process=image/resize,m_lfit,h_"+params3.height+",w_"+params3.width;
        GlideUtils.zhanting_zuoping(HanMoApplication.getInstance(),img_url,iv_zuo,params3.width,params3.height);
    }
    @Event(value = {R.id.iv_share,R.id.iv_share_bottom,R.id.tv_wanshan})
    private void getEvent(View view) {
        switch (view.getId()){
            case R.id.iv_share:
            case R.id.iv_share_bottom:
                // VOTE_ID stays 0 until getInfo has stored an entry id, so a click before that
                // does nothing.
                if(Constant.VOTE_ID==0){
                    return;
                }
                // The first argument is the entry id with the type and vote id appended as query
                // parameters; ids 35 and 7 give "35&type=1401&vote_id=7".
                bottomDialog(getActivity(),Constant.VOTE_ID +"&type=1401&vote_id="+Constant.VOTE_ID_ID,Constant.SHARE_VOTE_TITLE,Constant.SHARE_VOTE_DES,"https://img.example/huodong/img/NVhFTWl/wxshareimg01.png.90x90.png");
                break;

            case R.id.tv_wanshan:
                // The completion prompt is visible only when getInfo has found the mailing details
                // incomplete.
                getActivity().startActivity(new Intent(getActivity(), GameEmailActivity.class));
                break;

        }
    }

}
