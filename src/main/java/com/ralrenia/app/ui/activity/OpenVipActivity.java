/*
 * Shows the VIP membership screen: the user's cached name, avatar and role badge, a paging
 * carousel of VIP products, and perk buttons gated on VIP or artist status. onCreate fills the
 * header from values read through SPUtil. Each onResume clears the page lists and calls
 * getVipInfo, whose callback rebuilds the carousel, the expiry banner and the isArt, isVipFlag and
 * hasOrderFlag fields. Tapping a carousel page reads those fields, plus the data_list entry at the
 * same index, to pick the next step: the order list, a renewal confirmation, an organisation
 * warning, or the order entry screen.
 */
package com.ralrenia.app.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.utils.PixelUtils;
import com.ralrenia.app.utils.StringUtils;
import com.ralrenia.app.utils.UserTypeImageSetUtil;
import com.ralrenia.app.view.AutoScrollViewPager;
import com.ralrenia.app.view.CircleImageView;
import com.ralrenia.app.view.DialogUtil;
import com.hyphenate.easeui.utils.SPUtil;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.VIPInfoBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_openvip)
public class OpenVipActivity extends BaseActivity {
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    @ViewInject(R.id.asvp_vip)
    private AutoScrollViewPager asvp_vip;
    @ViewInject(R.id.civ_user_head)
    private CircleImageView civ_user_head;
    @ViewInject(R.id.iv_mine_artist)
    private ImageView iv_mine_artist;
    @ViewInject(R.id.tv_name)
    private TextView tv_name;
    @ViewInject(R.id.tv_daoqi)
    private TextView tv_daoqi;
    @ViewInject(R.id.ll_vip)
    private LinearLayout ll_vip;
    @ViewInject(R.id.iv_vip)
    private ImageView iv_vip;

    /**
     * One inflated page per product, index-aligned with data_list; the adapter reads both by the
     * same position, so they must be filled and cleared together.
     */
    private List<View> images = new ArrayList<>();
    private List<VIPInfoBean.DataList> data_list = new ArrayList<>();
    private MultiplePagerAdapter multiplePagerAdapter; //适配器
    /**
     * Only ever set to true, in getVipInfo; nothing in this class sets it back, so it holds for
     * the life of the activity once a response reports an order.
     */
    private boolean hasOrderFlag=false;

    private boolean isVipFlag=false;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the ContentView layout and every ViewInject field; the view fields are null until
        // this runs, so it must precede all lines below.
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        tv_center_title.setText("VIP尊享特权");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        // Top padding equal to the status bar height keeps the header clear of the immersive
        // status bar configured above.
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        String logoUrl = (String) SPUtil.getParam(this, "logoUrl", "");
        String name = (String) SPUtil.getParam(this, "name", "");
        // The int casts need these keys stored as integers; absent keys fall back to the 0
        // defaults.
        int userType = (int) SPUtil.getParam(this, "UserType", 0);
        int isOrganArtist = (int) SPUtil.getParam(this, "IsOrganArtist", 0);
        tv_name.setText(name);
        GlideUtils.bigUserHead(this, logoUrl, civ_user_head);
        UserTypeImageSetUtil.setImage(iv_mine_artist, userType, isOrganArtist);
    }

    @Event({R.id.ib_left, R.id.tv_zhanting, R.id.tv_shiping, R.id.tv_xianxia, R.id.tv_yunqiao, R.id.tv_zhanlan, R.id.iv_lipingka, R.id.tv_add_art})
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.ib_left:  //返回键
                finish();
                break;
            case R.id.tv_zhanting:   //作品集
                // With a non-empty BASE_ORGANID this and every later case except iv_lipingka
                // ignores the tap.
                if (StringUtils.isEmpty(BASE_ORGANID)) {
                    // isArt stays false until getVipInfo succeeds, so a tap before the response
                    // arrives is judged on isVip() alone.
                    if (isVip() || isArt) {
                        startActivity(new Intent(OpenVipActivity.this, MyZuoPingJiActivity.class));
                    } else {
                        oneDialog(this, "“您目前还没权限享用“作品集”功能，但您想使用该功能，需开通示例艺术VIP或艺术家", "好的");
                    }
                }
                break;
            case R.id.tv_shiping: //首页
                if (StringUtils.isEmpty(BASE_ORGANID)) {
                    // No else branch: a tap by a non-VIP user does nothing.
                    if (isVip()) {
                        setCurrentHomePage();
                    }
                }
                break;
            case R.id.tv_xianxia:  //线下会展
                if (StringUtils.isEmpty(BASE_ORGANID)) {
                    showHelpDialog(3);
                }
                break;
            case R.id.tv_yunqiao:   //虚拟币
                if (StringUtils.isEmpty(BASE_ORGANID)) {
                    if (isVip()) {
                        startActivity(new Intent(OpenVipActivity.this, YunQiaoBiActivity.class));
                    }
                }
                break;
            case R.id.tv_zhanlan:   //展览
                if (StringUtils.isEmpty(BASE_ORGANID)) {
                    if (isArt) {
                        startActivity(new Intent(OpenVipActivity.this, MyZhanLanActivity.class));
                    } else {
                        // The confirm action closes the dialog with dialogCancel before opening
                        // PermissionActivity.
                        dialog(this, "开通“我的展览”功能需是艺术家身份，您现在需要申请吗？", view1 -> {
                            dialogCancel();
                            startActivity(new Intent(OpenVipActivity.this, PermissionActivity.class));
                        });
                    }
                }
                break;
            case R.id.tv_add_art:  //新增艺术家
                if (StringUtils.isEmpty(BASE_ORGANID)) {
                    startActivity(new Intent(OpenVipActivity.this, ArtistActivity.class));
                }
                break;
            // The only action besides back that runs whatever BASE_ORGANID holds.
            case R.id.iv_lipingka:
                startActivity(new Intent(this, VipDuiHuanActivity.class));
                break;
        }
    }

    /**
     * 是否是艺术家
     */
    private boolean isArt = false;


    private void getVipInfo() {
        // Runs on each onResume; the callback is the only place the carousel, banner and the
        // status fields are rebuilt.
        TrainingApi.getInstAnce().getVIPInfo(BASE_SESSION, new RequestCallBack<VIPInfoBean>(this) {

            @Override
            public void onSuccess(VIPInfoBean data) {
                super.onSuccess(data);
                // A null payload leaves every field and view as onResume left them, so the
                // carousel stays empty.
                if (data.getData() != null) {
                    VIPInfoBean.DataEntity data1 = data.getData();
                    List<VIPInfoBean.DataList> list = data1.getDataList();
                    // data_list and list are the same object, so the adapter's position lookups
                    // match the pages built from list below.
                    data_list = data1.getDataList();
                    // This local shadows the field, which is why the field is written through
                    // OpenVipActivity.this further down.
                    int hasOrderFlag = data1.getHasOrderFlag();
                    int isVip = data1.getIsVip();
                    int userType = data1.getUserType();
                    int isOrganArtist = data1.getIsOrganArtist();
                    // userType 2 or isOrganArtist 1 counts as artist; any other combination clears
                    // isArt.
                    if (userType == 2 || isOrganArtist == 1) {
                        isArt = true;
                    } else {
                        isArt = false;
                    }
                    if (isVip == 1) {
                        tv_center_title.setText("VIP会员续费");
                        isVipFlag=true;
                        tv_daoqi.setText(data1.getVipExpiresDate() + "到期，续费成功后可自动延长VIP权限时间");
                        ll_vip.setVisibility(View.VISIBLE);
                    } else {
                        // An empty expiry hides the banner; otherwise the banner stays visible
                        // with the lapsed-trial text and icon.
                        if (StringUtils.isEmpty(data1.getVipExpiresDate())) {
                            ll_vip.setVisibility(View.GONE);
                        } else {
                            tv_daoqi.setText("VIP体验到期，请及时续费");
                            iv_vip.setImageResource(R.drawable.why_icon);
                        }
                    }
                    if (hasOrderFlag==1){
                        OpenVipActivity.this.hasOrderFlag=true;
                    }
                    int defaultWidth = PixelUtils.dip2px(OpenVipActivity.this, 280);
                    int defaultHeight = PixelUtils.dip2px(OpenVipActivity.this, 158);
                    // Pages are appended to images, so onResume must clear it first or each return
                    // would duplicate every page.
                    for (int i = 0; i < list.size(); i++) {
                        View VipView = View.inflate(OpenVipActivity.this, R.layout.item_vip, null);
                        ImageView imageView = VipView.findViewById(R.id.iv_tuijie);
                        VIPInfoBean.DataList dataList = list.get(i);
                        // With a width of 560 and height of 316 px, thumbnail "a.jpg" is requested
                        // as "a.jpg?x-oss-process=image/resize,m_mfit,w_560,h_316".
                        GlideUtils.CoinTask(OpenVipActivity.this, dataList.getThumbnail() + "?x-oss-process=image/resize,m_mfit,w_" + defaultWidth + ",h_" + defaultHeight, imageView, defaultWidth, defaultHeight);
                        images.add(VipView);
                    }
                    // After onResume nulls the adapter a fresh one is created and attached; an
                    // adapter kept from an empty earlier load is only notified.
                    if (multiplePagerAdapter != null) {
                        multiplePagerAdapter.notifyDataSetChanged();
                    } else {
                        multiplePagerAdapter = new MultiplePagerAdapter(OpenVipActivity.this);
                        asvp_vip.setAdapter(multiplePagerAdapter);
                    }
                }
            }
        });
    }

    /**
     * Only type 3 is passed from this class; a non-VIP user with type 1 gets the layout's own
     * background and button text.
     */
    private void showHelpDialog(int type) {
        View inflate = View.inflate(this, R.layout.dialog_vip_arter, null);
        Dialog dialog = DialogUtil.getInstance().setDialogStyle(inflate, this);
        dialog.show();
        LinearLayout linearLayout = inflate.findViewById(R.id.ll_bg);
        ImageView imageView = inflate.findViewById(R.id.tv_close);
        TextView textView = inflate.findViewById(R.id.tv_enter_group);
        if (isVip()) {
            if (type == 1) {//艺术班
                linearLayout.setBackgroundResource(R.drawable.vip_yishuban);
                textView.setText("好的");
            } else if (type == 2) {//展览
                linearLayout.setBackgroundResource(R.drawable.vip_zhanlan);
                textView.setText("好的");
                textView.setBackgroundResource(R.drawable.hm_shape_solide_corner_ffffff);
                textView.setTextColor(getResources().getColor(R.color.hm_color_333333));
            } else if (type == 3) {//线下会展
                linearLayout.setBackgroundResource(R.drawable.vip_xianxia);
                textView.setText("好的");
                textView.setBackgroundResource(R.drawable.hm_shape_solide_corner_ffffff);
                textView.setTextColor(getResources().getColor(R.color.hm_color_333333));
            }
        } else {
            if (type == 2) {//展览
                linearLayout.setBackgroundResource(R.drawable.novip_zhanlan);
                textView.setText("立即体验");
                textView.setBackgroundResource(R.drawable.hm_shape_solide_corner_ffffff);
                textView.setTextColor(getResources().getColor(R.color.hm_color_333333));

            } else if (type == 3) {//线下会展
                linearLayout.setBackgroundResource(R.drawable.novip_xianxia);
                textView.setText("立即体验");
                textView.setBackgroundResource(R.drawable.hm_shape_solide_corner_ffffff);
                textView.setTextColor(getResources().getColor(R.color.hm_color_333333));
            }
        }
        // Both the close icon and the button only dismiss the dialog.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    /**
     * Pages are the prebuilt views in images rather than inflated here, so layoutInflater is never
     * read.
     */
    public class MultiplePagerAdapter extends PagerAdapter {
        private LayoutInflater layoutInflater;

        public MultiplePagerAdapter(Context act) {
            layoutInflater = LayoutInflater.from(act);
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * The listener captures position, so a tap reads data_list at the same index as the page;
         * this relies on both lists having equal length.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            images.get(position).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty data_list makes the tap a no-op.
                    if (ListUtils.isEmpty(data_list)) {

                    } else {
                        // An existing order takes priority over renewal or purchase and sends the
                        // user to the order list.
                        if (hasOrderFlag) {
                            showSnackBar("我的订单中已有该订单，请勿重复下单");
                            startActivity(new Intent(OpenVipActivity.this, MyOrderActivity.class));
                        } else {
                            if (isVipFlag){
                                enterPay(data_list.get(position).getDiscountPrice(), data_list.get(position).getId() + "");
                            }else {
                                // A non-empty BASE_ORGANID first warns that the purchase is for
                                // the personal account only, via dialogPerson.
                                if (!StringUtils.isEmpty(BASE_ORGANID)) {//机构
                                    dialogPerson(data_list.get(position).getDiscountPrice(), data_list.get(position).getId() + "");
                                } else {//个人
                                    startActivity(new Intent(OpenVipActivity.this, EnterOrderActivity.class).putExtra("order_price", data_list.get(position).getDiscountPrice()).putExtra("productId", data_list.get(position).getId() + ""));
                                }
                            }
                        }
                    }
                }
            });
            container.addView(images.get(position));
            return images.get(position);
        }

        @Override
        public float getPageWidth(int position) {
            // Each page takes 85% of the pager width, so the next page shows at the edge; in a
            // 1000 px pager a page is 850 px and 150 px of its neighbour stays visible.
            return 0.85f;

        }

    }

    /**
     * Opens EnterOrderActivity with the same extras as a direct personal purchase, but only after
     * the user confirms.
     */
    private void dialogPerson(long discountPrice, String id) {
        dialog(this, "您当前购买的内容仅为个人账号使用，是否继续购买", view -> {
            dialogCancel();
            startActivity(new Intent(OpenVipActivity.this, EnterOrderActivity.class).putExtra("order_price", discountPrice).putExtra("productId", id));
        });
    }

    /**
     * Renewal confirmation for current VIPs, built from its own layout rather than the base dialog
     * helper.
     */
    private void enterPay(long discountPrice, String id) {
        View inflate = View.inflate(this, R.layout.dialog_custom_new, null);
        Dialog dialog = DialogUtil.getInstance().setDialogStyle(inflate, this);
        dialog.show();
        TextView tv_dialog_positive = inflate.findViewById(R.id.btn_dialog_positive);
        TextView tv_msg = inflate.findViewById(R.id.tv_dialog_message);
        tv_msg.setText("您已是示例艺术VIP会员，确定要续费吗？");
        // The positive button only dismisses; the order screen opens only from the negative button
        // below.
        tv_dialog_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        TextView tv_dialog_negative = inflate.findViewById(R.id.btn_dialog_negative);
        tv_dialog_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                startActivity(new Intent(OpenVipActivity.this, EnterOrderActivity.class).putExtra("order_price", discountPrice).putExtra("productId", id));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the previous response so a later tap cannot read stale products while the new
        // request is pending.
        if (!ListUtils.isEmpty(data_list)) {
            data_list.clear();
        }
        if (!ListUtils.isEmpty(images)) {
            // The attached adapter is told of the clear, then nulled so getVipInfo installs a
            // fresh adapter once the new pages exist.
            images.clear();
            if (multiplePagerAdapter != null) {
                multiplePagerAdapter.notifyDataSetChanged();
            }
            multiplePagerAdapter = null;
        }
        // Reached with a non-null adapter only when images was already empty, such as after a load
        // that returned no products.
        if (multiplePagerAdapter != null) {
            multiplePagerAdapter.notifyDataSetChanged();
        }
        getVipInfo();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
