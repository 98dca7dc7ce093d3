/*
 * Checks order, payment and address screens against the shop fixtures, logging in before each test
 * and reading back the JSON bodies and queries the stub server recorded. The payment test follows
 * one order from its detail to the payment choice and on to the result screen, keeping an
 * ActivityController so it can pause and resume the payment screen. The withText helper finds a
 * dialog button by its label where the test uses no view id, and the other tests drive one screen
 * each and assert the request it sends and whether it finishes.
 */
package com.ralrenia.app.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrenia.app.AppTest;
import com.ralrenia.app.R;
import com.ralrenia.app.ui.activity.AddressActivity;
import com.ralrenia.app.ui.activity.AddressListActivity;
import com.ralrenia.app.ui.activity.MyOrderActivity;
import com.ralrenia.app.ui.activity.OrderDaiFuActivity;
import com.ralrenia.app.ui.activity.OrderDetailActivity;
import com.ralrenia.app.ui.activity.OrderPingLunActivity;
import com.ralrenia.app.ui.activity.PayResultActivity;
import com.ralrenia.app.ui.activity.PaySelActivity;
import com.ralrenia.stub.StubServer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Orders, payment and shipping addresses. */
@RunWith(RobolectricTestRunner.class)
public class OrderScreensTest extends AppTest {


    @Test
    public void myOrdersListThreeStatesAndCancelAWaitingOrder() throws Exception {
        serve("shop");
        login("tk1");
        MyOrderActivity activity = start(MyOrderActivity.class, new Intent());
        // Each query gets a trailing ";", so "status=;" matches only an empty status and
        // "status=2;" cannot match a longer value such as status=20.
        String queries = "";
        for (StubServer.Recorded r : server.requests()) {
            queries += r.query() + ";";
        }
        assertTrue(queries, queries.contains("status=;") && queries.contains("status=2;") && queries.contains("status=10;"));
        // The first fragment is the tab whose list holds the waiting order NO1 with its price and
        // status.
        Fragment all = activity.getSupportFragmentManager().getFragments().get(0);
        List<String> texts = texts(all.getView());
        assertTrue(texts.toString(), texts.contains("山水画入门") && texts.contains("¥19.90") && texts.contains("待支付"));
        RecyclerView list = all.getView().findViewById(R.id.rv_newdetial_comment);
        // getChildAt counts laid-out child views, so index 0 is the first visible row, not an
        // adapter position.
        list.getChildAt(0).findViewById(R.id.tv_order_del).performClick();
        // The cancel confirmation is an AlertDialog, and pressing btn_dialog_negative is what
        // sends the cancel request.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_dialog_negative).performClick();
        settle();
        assertTrue(paths().contains("/v2/order/cancel/NO1"));
    }

    @Test
    public void addressListHandsBackThePickedAddress() throws Exception {
        serve("shop");
        login("tk1");
        AddressListActivity activity = start(AddressListActivity.class, new Intent());
        RecyclerView list = activity.findViewById(R.id.rv_newdetial_comment);
        assertTrue(texts(list).contains("北京市北京市东城区东四大街1号"));
        list.getChildAt(0).performClick();
        // Clicking a row sets result code 1000 on the list screen; the test reads the result
        // directly instead of returning to a caller.
        assertEquals(1000, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("王五", result.getStringExtra("username"));
        // The address id 12 must come back as an int extra; a missing or differently typed extra
        // gives the default 0.
        assertEquals(12, result.getIntExtra("id", 0));
    }

    @Test
    public void editAddressLoadsItAndSavesTheChange() throws Exception {
        serve("shop");
        login("tk1");
        // Passing updateId 12 makes the screen load that address, which is why the street field is
        // already filled.
        AddressActivity activity = start(AddressActivity.class, new Intent().putExtra("updateId", 12));
        EditText street = activity.findViewById(R.id.et_address);
        assertEquals("东四大街1号", street.getText().toString());
        street.setText("东四大街2号");
        activity.findViewById(R.id.tv_enter).performClick();
        settle();
        String body = body("/v2/address/update");
        // The update keeps the loaded district 110101 and sends the numeric id 12, while the
        // street carries the new text.
        assertTrue(body, body.contains("\"id\":12") && body.contains("东四大街2号") && body.contains("\"districtId\":\"110101\""));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unpaidOrderGoesToPaymentAndAlipayReportsUnpaid() throws Exception {
        serve("shop");
        login("tk1");
        OrderDetailActivity detail = start(OrderDetailActivity.class, new Intent().putExtra("order_id", "NO6"));
        assertTrue(texts(detail.findViewById(R.id.ll_root)).contains("充值100"));
        detail.findViewById(R.id.tv_enter).performClick();
        Intent toPay = shadowOf(detail).getNextStartedActivity();
        assertEquals(PaySelActivity.class.getName(), toPay.getComponent().getClassName());
        // The price goes to the payment screen as the String "99", not as a number.
        assertEquals("99", toPay.getStringExtra("price_yuan"));
        // Built with a controller instead of start so the same payment screen can be paused and
        // resumed below.
        ActivityController<PaySelActivity> pay = Robolectric.buildActivity(PaySelActivity.class, toPay).setup();
        pay.get().findViewById(R.id.nrl_sel_zfb).performClick();
        // Thread.sleep passes real time only; Robolectric's simulated clock is not advanced by it,
        // so this gap is in wall-clock time between the two clicks.
        Thread.sleep(350);
        pay.get().findViewById(R.id.tv_enter).performClick();
        settle();
        // Picking nrl_sel_zfb must send platformType 2; the coin top-up test expects 1 for its own
        // payment.
        assertTrue(body("/v2/order/pay").contains("\"platformType\":2"));
        // The pause and resume cycle is what makes the payment screen open the result screen; no
        // intent is expected before it.
        pay.pause().resume();
        Intent result = shadowOf(pay.get()).getNextStartedActivity();
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        // The default is true, so this passes only if the extra is present and set to false.
        assertEquals(false, result.getBooleanExtra("success", true));
        PayResultActivity failed = start(PayResultActivity.class, result);
        assertTrue(texts(failed.findViewById(R.id.ll_root)).contains("重新支付"));
        failed.findViewById(R.id.ib_left).performClick();
        // Leaving the failed result screen through its left button opens the order list.
        assertEquals(MyOrderActivity.class.getName(), shadowOf(failed).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void orderReviewSendsTheTextForTheOrder() throws Exception {
        serve("shop");
        login("tk1");
        OrderPingLunActivity activity = start(OrderPingLunActivity.class,
                new Intent().putExtra("order_no", "NO2").putExtra("name", "书法套餐").putExtra("des", "十课"));
        assertTrue(texts(activity.findViewById(R.id.ll_root)).contains("书法套餐"));
        ((EditText) activity.findViewById(R.id.et_text)).setText(" 讲得清楚 ");
        activity.findViewById(R.id.tv_enter_group).performClick();
        settle();
        String body = body("/v2/comments/order_comment");
        // The body must hold the review text without the spaces around it, tied to order number
        // NO2.
        assertTrue(body, body.contains("\"orderNo\":\"NO2\"") && body.contains("\"content\":\"讲得清楚\""));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void payForMeNeedsTheAgreementBeforeSharing() throws Exception {
        serve("shop");
        login("tk1");
        OrderDaiFuActivity activity = start(OrderDaiFuActivity.class, new Intent().putExtra("order_no", "NO6"));
        assertTrue(paths().contains("/v2/order/NO6"));
        // The order amount 99 appears as a text of its own, so the screen shows the bare number.
        assertTrue(texts(activity.findViewById(R.id.ll_root)).contains("99"));
        activity.findViewById(R.id.tv_enter_group).performClick();
        // Pressing pay without ticking the agreement gives this toast; the test does not check
        // that no request was sent.
        assertEquals("请同意《付费协议》后支付", ShadowToast.getTextOfLatestToast());
    }

    /** The first TextView under view showing text, or null. */
    private static View withText(View view, String text) {
        // Matches on the whole text only, so a view whose text merely contains the label is not
        // returned.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // Searches children in index order and depth first, so the first match in that order wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // The caller at the picker dialog does not check for null, so a missing label ends that
        // test with a NullPointerException.
        return null;
    }

    @Test
    public void newAddressTakesTheRegionFromThePicker() throws Exception {
        serve("shop");
        login("tk1");
        AddressActivity activity = start(AddressActivity.class, new Intent());
        ((EditText) activity.findViewById(R.id.et_name)).setText("赵六");
        ((EditText) activity.findViewById(R.id.et_afz)).setText("13900002222");
        ((EditText) activity.findViewById(R.id.et_address)).setText("西湖路8号");
        activity.findViewById(R.id.tv_enter).performClick();
        // The first submit has no region chosen and must stop with this toast before the region is
        // picked.
        assertEquals("请选择省市区", ShadowToast.getTextOfLatestToast());
        Thread.sleep(350);
        activity.findViewById(R.id.tv_area).performClick();
        // Confirming the picker without changing it takes its initial region, which the saved body
        // shows as district 110101.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        Thread.sleep(350);
        activity.findViewById(R.id.tv_enter).performClick();
        settle();
        String body = body("/v2/address");
        // A new address is sent with id 0, next to the picked district and the entered name.
        assertTrue(body, body.contains("\"districtId\":\"110101\"") && body.contains("赵六") && body.contains("\"id\":0"));
        assertTrue(activity.isFinishing());
    }
}
