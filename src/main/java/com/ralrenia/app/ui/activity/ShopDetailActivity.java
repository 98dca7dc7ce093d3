/*
 * Shows one points-shop item and lets a logged-in user redeem it. onResume reloads the details
 * each time, refreshing balance, price and goods type, and the default address unless one was
 * already chosen from AddressListActivity. Tapping enter checks the balance, shows an address
 * dialog for goods type 1, then asks for confirmation. sbmitOrder sends a signed order and opens
 * the exchange records when the status is "200".
 */
package com.ralrenia.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.ui.fragment.BannerShopFragment;
import com.ralrenia.app.utils.MD5Utils;
import com.ralrenia.app.utils.OnMultiClickListener;
import com.ralrenia.app.utils.StringUtils;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.BuyJiFenShopBean;
import com.telvalio.base.been.DataBean;
import com.telvalio.base.been.ShopDetailBean;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_shop_detail)
public class ShopDetailActivity extends BaseActivity {
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;

    @ViewInject(R.id.rl_shop_banner)
    private RelativeLayout rl_shop_banner;

    @ViewInject(R.id.tv_enter)
    private TextView tv_enter;

    @ViewInject(R.id.tv_name)
    private TextView tv_name;

    @ViewInject(R.id.tv_jifen)
    private TextView tv_jifen;

    @ViewInject(R.id.wv_des)
    private WebView wv_des;

    /**
     * Read from the intent, defaulting to 0 when the extra is absent.
     */
    private int shopId;

    private String imageUrl;

    private int price,addressId;
    private String userName, phone, address;
    private int goodsType,balance;
    /**
     * Set once an address comes back from the address list, so later onResume reloads do not
     * overwrite the chosen address with the server default.
     */
    private boolean addressChosen;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);

        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        tv_center_title.setText("详情");
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        shopId = getIntent().getIntExtra("shopId", 0);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rl_shop_banner.getLayoutParams();
        // Sets the banner height to Constant.GAME_MY_IMAGE_WIDTH so the area matches that width.
        layoutParams.height = Constant.GAME_MY_IMAGE_WIDTH;//获取宽度，等高
    }

    /**
     * 加载商品轮播图fragment
     */
    private void initBanner(ArrayList<String> imgs) {
        // commitAllowingStateLoss lets the replace run even after the state is saved, since the
        // network callback can arrive late.
        getSupportFragmentManager().beginTransaction().replace(R.id.rl_shop_banner, BannerShopFragment.getInstance(imgs)).commitAllowingStateLoss();
    }

    private void getAritistsCategory() {
        TrainingApi.getInstAnce().jifenShopDetail(BASE_SESSION, shopId, new RequestCallBack<ShopDetailBean>() {
            @Override
            public void onSuccess(ShopDetailBean bannerLists) {
                super.onSuccess(bannerLists);
                if (bannerLists.getData()!=null){
                    ShopDetailBean.DataEntity dataEntity = bannerLists.getData();

                    balance = dataEntity.getBalance();
                    if (!addressChosen) {
                        addressId = dataEntity.getAddressId();
                        userName = dataEntity.getUserName();
                        phone = dataEntity.getPhone();
                        address = dataEntity.getAddress();
                    }
                    price = dataEntity.getPrice();
                    goodsType = dataEntity.getGoodsType();
                    // Requires at least one thumbnail; the first one is used as the image in the
                    // address dialog.
                    imageUrl = dataEntity.getThumbnailList().get(0);

                    initBanner(dataEntity.getThumbnailList());
                    tv_name.setText(dataEntity.getName());
                    tv_jifen.setText(dataEntity.getPrice() + "");
                    // The description is rendered as HTML with no base URL.
                    wv_des.loadDataWithBaseURL(null, dataEntity.getDescription(), "text/html", "UTF-8", null);

                    // The enter button appears only after details load, so balance and price are
                    // filled before a click can be handled.
                    tv_enter.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the balance after returning from the points page or the address
        // list.
        getAritistsCategory();
    }

    @Event({R.id.ib_left, R.id.tv_enter})
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.ib_left:
                finish();
                break;
            case R.id.tv_enter:
                if (isLogin(this)){
                    // Example: balance 50 and price 80 fail this check, so the dialog offers a
                    // path to YunQiaoBiActivity instead.
                    if (balance >= price){
                        // Goods type 1 needs a delivery address, so its dialog shows the address
                        // and blocks confirmation while it is empty; other types go straight to
                        // confirmation.
                        if (goodsType == 1){
                            EnterShopDialog(this, address, imageUrl, tv_name.getText().toString(), userName, phone, false
                                    , (view1) -> {
                                        //点击收货地址编辑布局，跳转到收货地址修改页面，获得结果判断
                                        startActivityForResult(new Intent(this, AddressListActivity.class),1000);
                                    }, (view1) -> {
                                        if (StringUtils.isEmpty(address)){
                                            showSnackBar("您尚未完善收货地址信息");
                                        }else {
                                            enterOrder();
                                        }
                                    });
                        }else{
                            enterOrder();
                        }
                    }else {
                        dialogCenter(this, "积分余额不足", "关闭", "领积分", (View v) ->{
                            dialogCancel();
                            startActivity(new Intent(this, YunQiaoBiActivity.class));
                        });
                    }
                }
                break;
        }
    }

    private void enterOrder() {
        dialog(this, "您确定花费" + price + "个云桥积分兑换该商品吗？", new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dialogCancel();
                // Closes both the confirmation dialog and the address dialog before submitting.
                photoDialogCancel();
                sbmitOrder();
            }
        });
    }

    private void sbmitOrder(){
        // The same timestamp, nonce and shopId are set on the bean and hashed into the sign, so
        // the three must stay in step.
        long timeMillis = System.currentTimeMillis();
        String nonceStr = MD5Utils.Md5(timeMillis + "");
        BuyJiFenShopBean shopBean = new BuyJiFenShopBean();
        shopBean.setNonceStr(nonceStr);
        shopBean.setId(shopId);
        shopBean.setAddressId(addressId);
        shopBean.setTimeStamp(timeMillis);
        shopBean.setSign(MD5Utils.Md5("orderBm=" + shopId + "&timeStamp=" + timeMillis + "&nonceStr=" + nonceStr + "&fk=YOUR_SIGN_KEY"));
        TrainingApi.getInstAnce().buyJifenShop(BASE_SESSION, shopBean, new RequestCallBack<DataBean>(this) {
            @Override
            public void onSuccess(DataBean bean) {
                super.onSuccess(bean);
                showSnackBar(bean.getMessage());
                // The server message is shown in every case; only status "200" opens the exchange
                // records and closes this page.
                if (bean.getStatusCode().equals("200")) {
                    startActivity(new Intent(ShopDetailActivity.this,JiFenShopDuiHuanJiLuActivity.class));
                    finish();
                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1000 from the address list is applied; if the "id" extra is missing,
        // the previous addressId is kept.
        if (requestCode == 1000 && resultCode == 1000){
            addressChosen = true;
            addressId = data.getIntExtra("id",addressId);
            address = data.getStringExtra("address");
            userName = data.getStringExtra("username");
            phone = data.getStringExtra("phone");

            // Refreshes the open address dialog with the newly chosen details.
            setEnterShopDialog( address, userName, phone);
        }
    }
}
