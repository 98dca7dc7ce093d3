/*
 * Exercises the points center, coin top-up, points shop, VIP, gift card, redemption records,
 * lottery and invite screens against the shop fixtures. Most tests log in, start one screen, click
 * through its rows or dialogs and assert the JSON body or path recorded by the stub server, then
 * start the next screen from the intent the first one fired. Where a result must reach a screen,
 * the test keeps an ActivityController and hands the result over between pause and resume. The
 * lottery test calls the web page's JavaScript bridge by reflection as the page would, and the
 * login test runs without login to check the redirect.
 */
package com.ralrenia.app.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrenia.app.AppTest;
import com.ralrenia.app.R;
import com.ralrenia.app.ui.activity.AddressListActivity;
import com.ralrenia.app.ui.activity.DuiHuanDetailActivity;
import com.ralrenia.app.ui.activity.DuiHuanMessageActivity;
import com.ralrenia.app.ui.activity.EnterOrderActivity;
import com.ralrenia.app.ui.activity.JiFenShopDuiHuanJiLuActivity;
import com.ralrenia.app.ui.activity.JiangActivity;
import com.ralrenia.app.ui.activity.JiangJiLuActivity;
import com.ralrenia.app.ui.activity.JiFenShopListActivity;
import com.ralrenia.app.ui.activity.MyYunQiaoBiActivity;
import com.ralrenia.app.ui.activity.OpenVipActivity;
import com.ralrenia.app.ui.activity.VipDuiHuanActivity;
import com.ralrenia.app.ui.activity.ShopDetailActivity;
import com.ralrenia.app.ui.activity.LoginActivity;
import com.ralrenia.app.ui.activity.YaoQingFriendActivity;
import com.ralrenia.app.ui.activity.YunQiaoBiActivity;
import com.ralrenia.app.ui.activity.YunQiaoBiDetailsActivity;
import com.ralrenia.app.ui.activity.YunQiaoBiHelpActivity;
import com.ralrenia.stub.StubServer;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Points (sign-in, tasks), coins top-up and the points shop. */
@RunWith(RobolectricTestRunner.class)
public class PointsScreensTest extends AppTest {


    @Test
    public void pointsCenterSignsInAndCollectsATaskReward() throws Exception {
        serve("shop");
        login("tk1");
        YunQiaoBiActivity activity = start(YunQiaoBiActivity.class, new Intent());
        activity.findViewById(R.id.rl_base_right).performClick();
        // The help screen is started from the intent the right header button fired, not built by
        // the test.
        YunQiaoBiHelpActivity help = start(YunQiaoBiHelpActivity.class, shadowOf(activity).getNextStartedActivity());
        assertTrue(texts(help.getWindow().getDecorView()).contains("积分说明"));
        Thread.sleep(350);
        // The balance 120 must be shown as its own text in the points center.
        assertTrue(texts(activity.findViewById(R.id.ll_root)).contains("120"));
        RecyclerView tasks = activity.findViewById(R.id.rv_task);
        assertTrue(texts(tasks).contains("完善资料"));
        // The sign-in button in the header area sends the reward request for signing in.
        activity.findViewById(R.id.tv_status).performClick();
        settle();
        assertTrue(paths().contains("/v2/sign_in/get_reward"));
        // The same view id is reused inside each task row, so it is looked up under row 0; that
        // task's reward request carries task id 5.
        tasks.getChildAt(0).findViewById(R.id.tv_status).performClick();
        settle();
        assertTrue(paths().contains("/v2/coin_center/get_task_reward/5"));
    }

    @Test
    public void coinTopUpOrdersTheChosenProductAndAsksForWechatPay() throws Exception {
        serve("shop");
        login("tk1");
        MyYunQiaoBiActivity coins = start(MyYunQiaoBiActivity.class, new Intent());
        RecyclerView products = coins.findViewById(R.id.rv_yunqiaobi);
        assertTrue(texts(products).toString(), texts(products).contains("10云桥币"));
        // The row's inner nrl_root view takes the click that selects the product, and
        // tv_enter_group then orders the selection.
        products.getChildAt(0).findViewById(R.id.nrl_root).performClick();
        coins.findViewById(R.id.tv_enter_group).performClick();
        Intent toOrder = shadowOf(coins).getNextStartedActivity();
        // The chosen product id 7 is passed on as a String extra.
        assertEquals("7", toOrder.getStringExtra("productId"));
        EnterOrderActivity order = start(EnterOrderActivity.class, toOrder);
        // Starting the order screen alone creates the order, before any button is pressed.
        assertTrue(body("/v2/order").contains("\"productId\":\"7\""));
        // The order screen shows an amount of coins that differs from the "10云桥币" row label.
        assertTrue(texts(order.findViewById(R.id.ll_root)).contains("1000云桥币"));
        // Ticking the agreement is required before the confirm button sends anything.
        order.findViewById(R.id.ll_agree).performClick();
        Thread.sleep(350);
        order.findViewById(R.id.tv_enter).performClick();
        settle();
        assertTrue(paths().contains("/v2/order/confirm_order_price"));
        // The price check comes before payment, and this payment asks for platformType 1, while
        // the Alipay test expects 2.
        assertTrue(body("/v2/order/pay").contains("\"platformType\":1"));
    }

    @Test
    public void pointsShopGoodsAreExchangedAfterConfirming() throws Exception {
        serve("shop");
        login("tk1");
        JiFenShopListActivity shop = start(JiFenShopListActivity.class, new Intent());
        RecyclerView goods = shop.findViewById(R.id.rv_newdetial_comment);
        assertTrue(texts(goods).contains("200积分"));
        // Row 0 holds the 200-point goods, whose detail screen is then started from the fired
        // intent.
        goods.getChildAt(0).performClick();
        ShopDetailActivity detail = start(ShopDetailActivity.class, shadowOf(shop).getNextStartedActivity());
        assertTrue(texts(detail.findViewById(R.id.ll_root)).contains("宣纸一刀"));
        detail.findViewById(R.id.tv_enter).performClick();
        // Waits one second of real time after the click before the confirm dialog is pressed.
        Thread.sleep(1000);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_dialog_negative).performClick();
        settle();
        // The buy request carries the goods id 3 as a number.
        assertTrue(body("/v2/point_shop/buy").contains("\"id\":3"));
        assertEquals(JiFenShopDuiHuanJiLuActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void physicalGoodsShipToTheAddressPickedInTheDialog() throws Exception {
        serve("shop");
        login("tk1");
        // Kept as a controller so the address result can be delivered while the screen is paused.
        ActivityController<ShopDetailActivity> controller = Robolectric.buildActivity(ShopDetailActivity.class, new Intent().putExtra("shopId", 4)).setup();
        settle();
        ShopDetailActivity detail = controller.get();
        detail.findViewById(R.id.tv_enter).performClick();
        // Pressing exchange on goods 4 opens a shipping dialog, which stays in use after the
        // address is picked.
        Dialog shipping = ShadowDialog.getLatestDialog();
        shipping.findViewById(R.id.ll_goaddress).performClick();
        Intent toAddresses = shadowOf(detail).getNextStartedActivity();
        AddressListActivity addresses = start(AddressListActivity.class, toAddresses);
        ((RecyclerView) addresses.findViewById(R.id.rv_newdetial_comment)).getChildAt(0).performClick();
        // Returning delivers the pick, then resumes the screen, which reloads the goods.
        controller.pause();
        shadowOf(detail).receiveResult(toAddresses, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        controller.resume();
        settle();
        // The confirm button is inside the shipping dialog, which must still be showing after the
        // screen reloaded the goods.
        shipping.findViewById(R.id.tv_enter).performClick();
        Thread.sleep(1000);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_dialog_negative).performClick();
        settle();
        String body = body("/v2/point_shop/buy");
        // The buy body must join the goods id 4 with the address id 12 picked from the list.
        assertTrue(body, body.contains("\"id\":4") && body.contains("\"addressId\":12"));
    }

    @Test
    public void vipRenewalConfirmsThenOpensTheOrderForThePlan() throws Exception {
        serve("shop");
        login("tk1");
        OpenVipActivity activity = start(OpenVipActivity.class, new Intent());
        assertTrue(texts(activity.findViewById(R.id.ll_root)).contains("VIP会员续费"));
        ViewPager plans = activity.findViewById(R.id.asvp_vip);
        // getChildAt takes the first page view the ViewPager laid out, which stands for plan 21 in
        // the fixtures.
        plans.getChildAt(0).performClick();
        // The renewal dialog's btn_dialog_negative is the button that goes on to the order.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_negative).performClick();
        Intent toOrder = shadowOf(activity).getNextStartedActivity();
        assertEquals(EnterOrderActivity.class.getName(), toOrder.getComponent().getClassName());
        assertEquals("21", toOrder.getStringExtra("productId"));
    }

    @Test
    public void giftCardRedeemSendsCardNumberAndPassword() throws Exception {
        serve("shop");
        login("tk1");
        VipDuiHuanActivity activity = start(VipDuiHuanActivity.class, new Intent());
        ((EditText) activity.findViewById(R.id.et_lipingka)).setText("C123");
        ((EditText) activity.findViewById(R.id.et_lipingka_pwd)).setText("p456");
        activity.findViewById(R.id.tv_lingqu).performClick();
        settle();
        String body = body("/v2/gift_card/convert");
        // Only checks that both entered values appear in the body, not the field names they are
        // sent under.
        assertTrue(body, body.contains("C123") && body.contains("p456"));
    }

    @Test
    public void pointsLedgerListsEarnings() throws Exception {
        serve("shop");
        login("tk1");
        YunQiaoBiDetailsActivity activity = start(YunQiaoBiDetailsActivity.class, new Intent());
        // An earning entry must be shown with an explicit plus sign, as "+5".
        assertTrue(texts(activity.findViewById(R.id.rv_newdetial_comment)).contains("+5"));
    }

    @Test
    public void redemptionRecordOpensItsDetail() throws Exception {
        serve("shop");
        login("tk1");
        DuiHuanMessageActivity list = start(DuiHuanMessageActivity.class, new Intent());
        RecyclerView rows = list.findViewById(R.id.rv_chat_message);
        assertTrue(texts(rows).contains("兑换了VIP月卡"));
        Thread.sleep(1000);
        // The click goes to rl_sys_body inside the row, not to the row itself.
        rows.getChildAt(0).findViewById(R.id.rl_sys_body).performClick();
        DuiHuanDetailActivity detail = start(DuiHuanDetailActivity.class, shadowOf(list).getNextStartedActivity());
        // The detail screen shows the card number with its label in one text.
        assertTrue(texts(detail.findViewById(R.id.ll_root)).contains("卡号：C123"));
    }

    @Test
    public void shopExchangeRecordLeadsBackToTheGoods() throws Exception {
        serve("shop");
        login("tk1");
        JiFenShopDuiHuanJiLuActivity activity = start(JiFenShopDuiHuanJiLuActivity.class, new Intent());
        RecyclerView rows = activity.findViewById(R.id.rv_newdetial_comment);
        // The exchange row shows the spent points with a minus sign.
        assertTrue(texts(rows).contains("-200积分"));
        Thread.sleep(1000);
        rows.getChildAt(0).performClick();
        // The record leads back to goods 3 as an int extra.
        assertEquals(3, shadowOf(activity).getNextStartedActivity().getIntExtra("shopId", 0));
    }

    @Test
    public void lotteryPrizeIsClaimedToTheStoredAddress() throws Exception {
        serve("shop");
        login("tk1");
        // type 1 selects the lottery record list used here; the invite test expects type 2 for its
        // own link.
        JiangJiLuActivity activity = start(JiangJiLuActivity.class, new Intent().putExtra("type", 1));
        RecyclerView rows = activity.findViewById(R.id.rv_newdetial_comment);
        assertTrue(texts(rows).contains("毛笔一支"));
        Thread.sleep(1000);
        // Claiming loads the prize detail for log 61 first, and only then the address dialog
        // appears.
        rows.getChildAt(0).findViewById(R.id.tv_jiang_enter).performClick();
        settle();
        assertTrue(paths().contains("/v2/draw/log_detail/61"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_enter).performClick();
        settle();
        String body = body("/v2/draw/confirm_address");
        // The claim body must hold the stored address 12 and the log id 61.
        assertTrue(body, body.contains("\"addressId\":12") && body.contains("61"));
    }

    @Test
    public void lotteryPageClaimsTheWonPrizeThenShowsItsPoster() throws Exception {
        serve("shop");
        login("tk1");
        JiangActivity activity = start(JiangActivity.class, new Intent().putExtra("type", 1));
        WebView page = activity.findViewById(R.id.wv_game);
        // The lottery page URL must carry the data token parameter.
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("/lotteryApp/nine?data_token="));
        // Opening the page also asks whether an unconfirmed prize exists.
        assertTrue(paths().contains("/v2/draw/has_unconfirm"));
        Object js = shadowOf(page).getJavascriptInterface("app");
        Method won = js.getClass().getMethod("getProductId", String.class);
        won.setAccessible(true);
        // Reporting prize 61 from the page opens the address dialog used for the claim.
        won.invoke(js, "61");
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_enter).performClick();
        settle();
        assertTrue(body("/v2/draw/confirm_address").contains("\"addressId\":12"));
        // After the claim, the poster request must follow.
        assertTrue(paths().contains("/v2/draw/poster"));
    }

    @Test
    public void exchangingGoodsWithoutLoginOpensLogin() throws Exception {
        serve("shop");
        // No login here, so pressing exchange must open the login screen instead of a buy request.
        ShopDetailActivity detail = start(ShopDetailActivity.class, new Intent().putExtra("shopId", 3));
        detail.findViewById(R.id.tv_enter).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void inviteFriendsShowsTheRewardForAJoinedFriendAndLeadsToTheLottery() throws Exception {
        serve("shop");
        login("tk1");
        YaoQingFriendActivity activity = start(YaoQingFriendActivity.class, new Intent());
        assertTrue(shadowOf((WebView) activity.findViewById(R.id.wv_newsdetial)).getLastLoadedUrl().contains("/inviteApp?data_token="));
        android.app.Dialog reward = ShadowDialog.getLatestDialog();
        // The reward dialog shows the friend's phone number with its middle digits masked.
        assertTrue(texts(reward.getWindow().getDecorView()).contains("好友138****1111已注册"));
        reward.findViewById(R.id.iv_zhengshu).performClick();
        Intent toLottery = shadowOf(activity).getNextStartedActivity();
        assertEquals(JiangActivity.class.getName(), toLottery.getComponent().getClassName());
        // The certificate image in the reward dialog opens the lottery with type 2.
        assertEquals(2, toLottery.getIntExtra("type", 0));
    }
}
