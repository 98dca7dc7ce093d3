/*
 * Displays a user's profile inside an organization and lets the viewer approve or reject that
 * user's review. onCreate picks the data source from the intent: with a "Manager" extra it loads
 * artist info through getJGArtistsInfo, otherwise the "isArt" flag chooses between the artist and
 * plain-user review requests. Both paths feed setGongTongData for the shared profile fields, and
 * the artist paths also fill two image grids. A scroll listener fades in the header bar as tv_name
 * scrolls under it. Approval and rejection both go through applicationJG, which closes the screen
 * on status "200".
 */
package com.ralrenia.app.ui.activity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.adapter.ImageListAdapter;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.entity.NinePicEntity;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.KeyBoardUtils;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.utils.OnMultiClickListener;
import com.ralrenia.app.utils.StringUtils;
import com.ralrenia.app.utils.UserTypeImageSetUtil;
import com.ralrenia.app.view.ScrollViewExtend;
import com.ralrenia.app.view.advancedtextview.SelectableTextView;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.ArtistsInfoBean;
import com.telvalio.base.been.DataBean;
import com.telvalio.base.been.ImagesBeanList;
import com.telvalio.base.been.JGPuTongSHBean;
import com.telvalio.base.been.JoinJGBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 类描述：机构用户详细界面
 */
@ContentView(R.layout.activity_jg_user_detail)
public class JGUserDetailActivity extends BaseActivity {

    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.root_base_ll)
    private LinearLayout root_base_ll;
    @ViewInject(R.id.civ_touxiang)
    private ImageView civ_touxiang;
    @ViewInject(R.id.tv_name)
    private TextView tv_name;
    @ViewInject(R.id.iv_ysj_flag)
    private ImageView iv_ysj_flag;
    @ViewInject(R.id.iv_vip_flag)
    private ImageView iv_vip_flag;
    @ViewInject(R.id.rb_nan)
    private RadioButton rb_nan;
    @ViewInject(R.id.rb_nv)
    private RadioButton rb_nv;
    @ViewInject(R.id.tv_age)
    private TextView tv_age;
    @ViewInject(R.id.tv_address)
    private TextView tv_address;
    @ViewInject(R.id.tv_aihao_name)
    private TextView tv_aihao_name;
    @ViewInject(R.id.iv_first)
    private ImageView iv_first;
    @ViewInject(R.id.iv_second)
    private ImageView iv_second;
    @ViewInject(R.id.rv_zhuzuo_image)
    private RecyclerView rv_zhuzuo_image;
    @ViewInject(R.id.rv_zhenshu_image)
    private RecyclerView rv_zhenshu_image;
    @ViewInject(R.id.ll_ager_sex)
    private LinearLayout ll_ager_sex;
    @ViewInject(R.id.ll_shenhe)
    private LinearLayout ll_shenhe;
    private ImageListAdapter ninePicAdapter_zhu;
    private ImageListAdapter ninePicAdapter_zizhi;
    /**
     * Works images for rv_zhuzuo_image, filled by initAritistsInfo before its adapter is built.
     */
    private List<NinePicEntity> list_nine_zhu = new ArrayList<>();
    /**
     * Images from getOtherList, shown in rv_zhenshu_image.
     */
    private List<NinePicEntity> list_nine_zizhi = new ArrayList<>();
    @ViewInject(R.id.tv_jieshao)
    private SelectableTextView tv_jieshao;
    @ViewInject(R.id.tv_other)
    private TextView tv_other;
    @ViewInject(R.id.tv_aihao)
    private TextView tv_aihao;
    @ViewInject(R.id.ll_yishuj)
    private LinearLayout ll_yishuj;
    @ViewInject(R.id.sve_root)
    private ScrollViewExtend sve_root;
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;

    private int currentItem = 0;
    /**
     * Scroll offset at which tv_name reaches the bottom of the header, measured once after layout
     * by getViewY; it stays 0 until then and drives the header fade.
     */
    private int viewTabY = 0;
    @ViewInject(R.id.ll_fail)
    private LinearLayout ll_fail;
    @ViewInject(R.id.tv_fail)
    private SelectableTextView tv_fail;

    /**
     * Id from the "user_id" extra, used in every request and as the target id of the review
     * submission.
     */
    private String userId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(this).init();
        stopMusic();
        tv_center_title.setText("详细资料");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        root_base_ll.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        // Posted so it runs after layout, when the header has a real height; reading the height
        // directly in onCreate would give 0.
        root_base_ll.post(new Runnable() {
            @Override
            public void run() {
                int originalHeight = root_base_ll.getHeight();
                Constant.GAME_BAR_HEIGH = originalHeight;
            }
        });
        userId = getIntent().getStringExtra("user_id");
        boolean is_artist = getIntent().getBooleanExtra("isArt", false);
        setScrollChange();
        // Only the presence of the "Manager" extra matters, not its value; when it is present the
        // "isArt" flag is ignored and the artist endpoint getJGArtistsInfo is used.
        boolean isArt = getIntent().hasExtra("Manager");
        if (isArt) {
            getArtInfo();
        } else {
            getUserHomeInfo(is_artist);
        }

    }

    private void getArtInfo() {
        // This callback has no onError override; on success only a non-null data block is shown.
        TrainingApi.getInstAnce().getJGArtistsInfo(BASE_SESSION, BASE_ORGANID, userId, new RequestCallBack<ArtistsInfoBean>() {
            @Override
            public void onSuccess(ArtistsInfoBean result) {
                super.onSuccess(result);
                ArtistsInfoBean.DataEntity data = result.getData();
                if (data != null) {
                    initAritistsInfo(data);
                }
            }
        });
    }

    private void initAritistsInfo(ArtistsInfoBean.DataEntity dataEntity) {
        // Artist layout: show the artist section and hide the age and gender row.
        ll_yishuj.setVisibility(View.VISIBLE);
        ll_ager_sex.setVisibility(View.GONE);
        // Artist avatars arrive as an object whose url is read here, while the plain-user bean
        // gives a string; the category name fills the hobby slot.
        setGongTongData(dataEntity.getAvatar().getUrl(),dataEntity.getIsVip(),dataEntity.getName(),dataEntity.getUserType(),
                dataEntity.getIsOrganArtist(),dataEntity.getGender(),dataEntity.getAge(),dataEntity.getAreaName(),
                dataEntity.getCategoryName(),dataEntity.getDescription(),dataEntity.getVerifyMessage(),dataEntity.getVerifyStatus());
        List<ArtistsInfoBean.ImagesList> list = dataEntity.getWorksList();
        if (!ListUtils.isEmpty(list)) {
            // Each works image becomes a NinePicEntity built from false, the ysj_tj_icon drawable
            // and the image url; entries are appended to the lists, not replaced.
            for (int i = 0; i < list.size(); i++) {
                ArtistsInfoBean.ImagesList item = list.get(i);
                NinePicEntity entity = new NinePicEntity(false, R.drawable.ysj_tj_icon, item.getUrl());
                list_nine_zhu.add(entity);
            }
        }
        List<ImagesBeanList> listz = dataEntity.getOtherList();
        if (!ListUtils.isEmpty(listz)) {
            for (int i = 0; i < listz.size(); i++) {
                ImagesBeanList item = listz.get(i);
                NinePicEntity entity = new NinePicEntity(false, R.drawable.ysj_tj_icon, item.getUrl());
                list_nine_zizhi.add(entity);
            }
        }
        // Adapters are created only after both lists are filled, so each grid shows the full list
        // on first bind.
        initRecycleView();
    }

    private void getUserHomeInfo(boolean is_artist) {
        if (is_artist) {
            // The artist section is shown before the request returns.
            ll_yishuj.setVisibility(View.VISIBLE);
            TrainingApi.getInstAnce().getJGSHArtistsInfo(BASE_SESSION, BASE_ORGANID, userId, new RequestCallBack<ArtistsInfoBean>() {
                @Override
                public void onSuccess(ArtistsInfoBean result) {
                    super.onSuccess(result);
                    ArtistsInfoBean.DataEntity data = result.getData();
                    if (data != null) {
                        initAritistsInfo(data);
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                }
            });
        } else {
            // Plain users get the label "爱好", and their hobby goes into tv_aihao_name.
            tv_aihao.setText("爱好");
            ll_yishuj.setVisibility(View.GONE);
            TrainingApi.getInstAnce().getJGSHInfo(BASE_SESSION, BASE_ORGANID, userId, new RequestCallBack<JGPuTongSHBean>() {
                @Override
                public void onSuccess(JGPuTongSHBean result) {
                    super.onSuccess(result);
                    JGPuTongSHBean.DataEnteny data = result.getData();
                    if (data != null) {
                        setGongTongData(data.getAvatar(),data.getIsVip(),data.getName(),data.getUserType(),
                                data.getIsOrganArtist(),data.getGender(),data.getAge(),data.getAreaName(),
                                data.getHobby(),data.getDescription(),data.getVerifyMessage(),data.getVerifyStatus());

                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                }
            });
        }
    }

    private void setGongTongData(String avatar,int isVip,String name,int userType,int isOrganArtist,int gender,int age,String areaName,String hobby,
                                 String description,String verifyMessage,int verifyStatus){
        GlideUtils.bigUserHead(JGUserDetailActivity.this, avatar, civ_touxiang);
        tv_name.setText(name);
        // Only isVip 1 shows the VIP badge.
        if (isVip==1){
            iv_vip_flag.setVisibility(View.VISIBLE);
        }else {
            iv_vip_flag.setVisibility(View.GONE);
        }
        // The badge image depends on both userType and isOrganArtist, chosen by
        // UserTypeImageSetUtil.
        UserTypeImageSetUtil.setImage(iv_ysj_flag,userType,isOrganArtist);
        tv_address.setText(areaName);
        tv_aihao_name.setText(hobby);
        // Concatenation avoids setText(int), which would treat the age as a resource id.
        tv_age.setText(age+"");
        tv_jieshao.setText(description);
        // verifyStatus 3 reveals the failure block with the server's reason, and 1 reveals the
        // review block; other values change neither, and nothing here hides them again.
        if (verifyStatus==3){
            ll_fail.setVisibility(View.VISIBLE);
            tv_fail.setText(verifyMessage);
        }
        if (verifyStatus==1){
            ll_shenhe.setVisibility(View.VISIBLE);
        }
        // Gender 1 shows male and any other value shows female; INVISIBLE keeps the hidden
        // button's space so the row does not shift.
        if (gender == 1) {
            rb_nan.setChecked(true);
            rb_nan.setVisibility(View.VISIBLE);
            rb_nv.setVisibility(View.INVISIBLE);
            rb_nv.setChecked(false);
        } else {
            rb_nan.setChecked(false);
            rb_nv.setChecked(true);
            rb_nan.setVisibility(View.INVISIBLE);
            rb_nv.setVisibility(View.VISIBLE);
        }
    }

    private void initRecycleView() {
        //初始化著作照片适配器
        ninePicAdapter_zhu = new ImageListAdapter(this, list_nine_zhu, 99);
        // Both image grids use three columns.
        rv_zhuzuo_image.setLayoutManager(HanMoUtils.getCantScrollGridManager(this, 3));
        rv_zhuzuo_image.setAdapter(ninePicAdapter_zhu);
        //初始化资质证书照片适配器
        ninePicAdapter_zizhi = new ImageListAdapter(this, list_nine_zizhi, 99);
        rv_zhenshu_image.setLayoutManager(HanMoUtils.getCantScrollGridManager(this, 3));
        rv_zhenshu_image.setAdapter(ninePicAdapter_zizhi);
    }

    /**
     * 获取tab的顶部坐标
     */
    private void getViewY() {
        tv_name.post(new Runnable() {
            @Override
            public void run() {
                // Runs after layout; subtracting the header height from tv_name's screen y gives
                // the scroll distance at which tv_name meets the header's bottom edge.
                int originaHeight = root_base_ll.getHeight();
                int[] location = new int[2];
                tv_name.getLocationOnScreen(location);
                int x = location[0];
                int y = location[1];
                viewTabY = y - originaHeight;
            }
        });
    }

    /**
     * 计算Scroll移动的距离等
     */
    private void setScrollChange() {
        getViewY();
        sve_root.setScrollViewListener(new ScrollViewExtend.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // Remaining distance before tv_name reaches the header. While it is positive, the
                // header alpha grows with scroll; at zero or below, the header is fully white with
                // dark status-bar text. While viewTabY is still 0, any non-negative scroll takes
                // the else branch, so the division is never reached with a zero divisor.
                int juli = viewTabY - scrollY;
                if (juli > 0) {
                    float percent = (float) juli / viewTabY;
                    // With viewTabY 400: scrollY 0 gives percent 1 and alpha 0. scrollY 20 gives
                    // juli 380, percent 0.95 and |255 - 242.25| * 4 = 51. scrollY 100 gives 63.75
                    // * 4 = 255. The factor 4 makes the header opaque after a quarter of the
                    // distance.
                    float progree = Math.abs(255 - percent * 255) * 4;
                    // Caps the alpha at the 0–255 range Color.argb expects.
                    if (progree > 255) {
                        progree = 255;
                    }
                    // Dark status-bar text starts at alpha 70, once the header is light enough; in
                    // the example, 51 still keeps light text.
                    if (progree >= 70) {
                        ImmersionBar.with(JGUserDetailActivity.this).statusBarDarkFont(true).init();
                    } else {
                        ImmersionBar.with(JGUserDetailActivity.this).statusBarDarkFont(false).init();
                    }
                    root_base_ll.setBackgroundColor(Color.argb((int) progree, 255, 255, 255));
                } else {
                    root_base_ll.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    ImmersionBar.with(JGUserDetailActivity.this).statusBarDarkFont(true).init();
                }
            }
        });
    }

    @Event({R.id.ib_left,R.id.tv_yichu, R.id.tv_detail})
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.ib_left:
                // The back button goes through onBackPressed, the same as the system back key.
                onBackPressed();
                break;
            case R.id.tv_yichu:
                // Opens the rejection dialog, which asks for a reason.
                dialog();
                break;
            case R.id.tv_detail:
                // After confirmation, approval sends result 1 with an empty message.
                dialog(JGUserDetailActivity.this, " 您确定要通过审核吗？", v -> {
                    dialogCancel();
                    applicationJG(1, "");
                });
                break;
        }
    }

    private void dialog() {
        LayoutInflater inflater = LayoutInflater.from(JGUserDetailActivity.this);
        View textEntryView = inflater.inflate(R.layout.dialog_custom_editext, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(JGUserDetailActivity.this);
        builder.setView(textEntryView);
        AlertDialog mAlertDialog = builder.create();
        // Zero spacing around the custom view.
        mAlertDialog.setView(textEntryView, 0, 0, 0, 0);
        mAlertDialog.show();
        // Only the dialog's own buttons can close it.
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.setCancelable(false);
        EditText et_text = (EditText) mAlertDialog.findViewById(R.id.et_text);
        TextView tv_sure = (TextView) mAlertDialog.findViewById(R.id.btn_dialog_positive);
        ((TextView) mAlertDialog.findViewById(R.id.btn_dialog_negative)).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                KeyBoardUtils.hide(JGUserDetailActivity.this, et_text);
                String text = et_text.getText().toString().trim();

                if (StringUtils.isEmpty(text)) {
                    showSnackBar("请输入审核失败原因...");
                    return;
                }
                applicationJG(2, text);
                mAlertDialog.dismiss();
            }
        });

        // btn_dialog_positive only hides the keyboard and closes the dialog, without submitting
        // anything.
        tv_sure.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                KeyBoardUtils.hide(JGUserDetailActivity.this, et_text);
                mAlertDialog.dismiss();
            }
        });
    }

    /**
     * 机构审核接口：
     */
    private void applicationJG(int type, String content) {
        // result is 1 from the approve button and 2, with a reason, from the dialog; userId names
        // the user under review.
        JoinJGBean bean = new JoinJGBean();
        bean.setResult(type);
        bean.setVerifyMessage(content);
        bean.setId(userId);
        TrainingApi.getInstAnce().JGShenHeJoin(BASE_SESSION, BASE_ORGANID, bean, new RequestCallBack<DataBean>() {
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
                showSnackBar(result.getMessage());
                // The server's message is shown whatever the outcome, and the screen closes only
                // on status "200".
                if (result.getStatusCode().equals("200")) {
                    finish();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

    /**
     * Only delegates to the base class, like the onResume and onPause overrides below.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
