/*
 * Drives the sign-in and account-security screens under Robolectric against a stub HTTP server,
 * one user flow per test. Most tests call serve to choose the server's response set and, when a
 * session is needed, login to seed a token. They then start an activity, type into its fields,
 * click, and settle pending work before asserting on recorded request bodies, stored login state,
 * toasts and the next intent started. Multi-screen flows pass the intent one screen started into
 * start for the next screen, so extras such as phone, YZM_TYPE, u and token carry state from step
 * to step. Values asserted without being typed, such as tk9, u55, u66 or wxo7, are never set in
 * this file, so they can only come from the stubbed responses.
 */
package com.ralrenia.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrenia.app.AppTest;
import com.ralrenia.app.R;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.activity.AuthenticationActivity;
import com.ralrenia.app.ui.activity.BindNewPhoneActivity;
import com.ralrenia.app.ui.activity.CheckPhoneActivity;
import com.ralrenia.app.ui.activity.LoginActivity;
import com.ralrenia.app.ui.activity.ModifyPwdActivity;
import com.ralrenia.app.ui.activity.OneKeyLoginActivity;
import com.ralrenia.app.ui.activity.OtherLoginDialogActivity;
import com.ralrenia.app.ui.activity.SendYZMActivity;
import com.ralrenia.app.ui.activity.SetPwdActivity;
import com.ralrenia.app.ui.activity.UserOrJiGouActivity;
import com.ralrenia.app.utils.PreferencesUtils;
import com.ralrenia.app.view.CustomXmlConfig;
import com.ralrenia.app.ui.activity.SelAiHaoActivity;
import com.ralrenia.app.ui.activity.YanZhenMaActivity;
import com.ralrenia.app.wxapi.WXEntryActivity;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.ralrenia.stub.StubServer;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Login: phone + SMS code, password change, identity screens. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreensTest extends AppTest {

    /** The body of the last request to path. */

    @Test
    public void codeLoginOpensCodeEntryAfterCaptcha() throws Exception {
        serve("account");
        LoginActivity activity = start(LoginActivity.class, new Intent());
        ((EditText) activity.findViewById(R.id.et_regist_phone)).setText("13800001111");
        // successYZM is called by hand right after the click. The intent it starts must be
        // YanZhenMaActivity with the typed phone and YZM_TYPE 1, the same mode that
        // smsCodeLogsInAndAsksForHobbies passes in.
        activity.findViewById(R.id.tv_yzm).performClick();
        activity.successYZM();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(YanZhenMaActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800001111", next.getStringExtra("phone"));
        assertEquals(1, next.getIntExtra("YZM_TYPE", 0));
    }

    @Test
    public void wechatLoginWithoutWechatAppSaysSo() throws Exception {
        serve("account");
        LoginActivity activity = start(LoginActivity.class, new Intent());
        // No WeChat client is installed in the test environment, so the click must only toast;
        // assertNull proves that no screen was opened as well.
        activity.findViewById(R.id.rl_login_wechat).performClick();
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void wechatAnswerExchangesCodeAndAsksNewUserForPhone() throws Exception {
        serve("account");
        WXEntryActivity activity = start(WXEntryActivity.class, new Intent());
        // Builds the authorisation answer WeChat would deliver, with an OK error code and code
        // c42, and hands it straight to onResp.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "c42";
        activity.onResp(resp);
        // The code exchange and the oauth call complete asynchronously, so this waits until
        // something has been started. peek leaves the intent queued for getNextStartedActivity
        // below.
        settleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The code must reach the /sns/oauth2/access_token query. openId wxo7, unionId wxu7 and
        // token wxat7 from that exchange's answer must then be forwarded in the /v2/user/oauth
        // body.
        assertTrue(last("/sns/oauth2/access_token").query().contains("code=c42"));
        String sent = body("/v2/user/oauth");
        assertTrue(sent, sent.contains("\"openId\":\"wxo7\"") && sent.contains("\"unionId\":\"wxu7\"") && sent.contains("wxat7"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SendYZMActivity.class.getName(), next.getComponent().getClassName());
        // YZM_TYPE 5 together with the token tk-wx sends the user on to SendYZMActivity to enter a
        // phone number.
        assertEquals(5, next.getIntExtra("YZM_TYPE", 0));
        assertEquals("tk-wx", next.getStringExtra("token"));
    }

    @Test
    public void identityPhotosWhoseUploadFailsSaySo() throws Exception {
        // There is no serve call before this start, and the test expects the commit to end in the
        // 上传失败 toast.
        AuthenticationActivity a = start(AuthenticationActivity.class, new Intent());
        File photo = File.createTempFile("idphoto", ".png");
        // Each click selects the slot that the following takeSuccess fills. The same temp file is
        // delivered to all three slots, front, back and with-user, so commit has a full set.
        for (int slot : new int[] {R.id.iv_provecard_head, R.id.iv_provecard_tail, R.id.iv_provecard_withuser}) {
            a.findViewById(slot).performClick();
            settle();
            a.takeSuccess(TResult.of(new ArrayList<>(Arrays.asList(TImage.of(photo.getPath(), TImage.FromType.OTHER)))));
        }
        a.findViewById(R.id.tv_toartist_commit).performClick();
        settleUntil(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("上传失败", ShadowToast.getTextOfLatestToast());
        // After the failure toast the screen must still be open.
        assertFalse(a.isFinishing());
    }

    @Test
    public void wechatCodeExchangeThatCannotConnectSaysLoginFailedAndCloses() throws Exception {
        int closedPort;
        // Binding port 0 makes the OS pick a free port. Closing the socket leaves nothing
        // listening on it, so any connection there is refused.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // Points the app's API base at the closed port. The finally block clears the system
        // property because it is JVM-wide and would otherwise redirect every later test.
        System.setProperty(StubServer.API_BASE_PROPERTY, "http://127.0.0.1:" + closedPort);
        try {
            WXEntryActivity activity = start(WXEntryActivity.class, new Intent());
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = BaseResp.ErrCode.ERR_OK;
            resp.code = "c42";
            activity.onResp(resp);
            // The refused connection is handled asynchronously, so this waits until the activity
            // begins finishing before checking the 登录失败 toast.
            settleUntil(activity::isFinishing);
            assertTrue(activity.isFinishing());
            assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        } finally {
            System.clearProperty(StubServer.API_BASE_PROPERTY);
        }
    }

    @Test
    public void smsCodeLogsInAndAsksForHobbies() throws Exception {
        serve("account");
        // In YZM_TYPE 1 mode, starting the screen is enough to request an SMS code, which is why
        // /v2/sms/code is checked before anything is typed.
        YanZhenMaActivity activity = start(YanZhenMaActivity.class,
                new Intent().putExtra("phone", "13800001111").putExtra("YZM_TYPE", 1));
        assertTrue(body("/v2/sms/code").contains("13800001111"));
        ((EditText) activity.findViewById(R.id.verificationcodeview)).setText("1234");
        settle();
        assertTrue(body("/v2/user/login").contains("1234"));
        assertEquals("tk9", BaseDate.getLogin_token(activity));
        assertEquals(SelAiHaoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void forgotPasswordSendsTicketAndNewPassword() throws Exception {
        serve("account");
        // YZM_TYPE 3 is the forgot-password mode. The ticket u55 arrives as the u extra and must
        // be echoed as "u" beside the new password.
        SetPwdActivity activity = start(SetPwdActivity.class, new Intent().putExtra("YZM_TYPE", 3).putExtra("u", "u55"));
        ((EditText) activity.findViewById(R.id.et_regist_pwd)).setText("abc12345");
        ((EditText) activity.findViewById(R.id.et_confirm_pwd)).setText("abc12345");
        activity.findViewById(R.id.bt_setpwd).performClick();
        settle();
        String body = body("/v2/user/forget_password");
        assertTrue(body, body.contains("\"u\":\"u55\"") && body.contains("\"password\":\"abc12345\""));
        // Once the reset request succeeds, the screen must close.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void changePhoneChecksPasswordThenSendsTicketWithNewPhone() throws Exception {
        serve("account");
        login("tk1");
        // Password check, phone entry and code entry run as three chained screens, each started
        // from the intent the previous one produced.
        BindNewPhoneActivity check = start(BindNewPhoneActivity.class, new Intent());
        ((EditText) check.findViewById(R.id.et_regist_code)).setText("secret9");
        check.findViewById(R.id.tv_login).performClick();
        settle();
        assertTrue(body("/v2/user/validate_password").contains("secret9"));
        // The /v2/user/validate_password answer yields the ticket u55, which must be forwarded as
        // the u extra to the phone screen.
        Intent toPhone = shadowOf(check).getNextStartedActivity();
        assertEquals("u55", toPhone.getStringExtra("u"));
        SendYZMActivity phone = start(SendYZMActivity.class, toPhone);
        ((EditText) phone.findViewById(R.id.et_regist_phone)).setText("13900002222");
        phone.findViewById(R.id.tv_yzm).performClick();
        phone.successYZM();
        YanZhenMaActivity code = start(YanZhenMaActivity.class, shadowOf(phone).getNextStartedActivity());
        ((EditText) code.findViewById(R.id.verificationcodeview)).setText("5678");
        settle();
        String body = body("/v2/user/rebind_phone");
        // The rebind body gathers values from all three screens: ticket u55, new phone 13900002222
        // and code 5678.
        assertTrue(body, body.contains("u55") && body.contains("13900002222") && body.contains("5678"));
        assertTrue(code.isFinishing());
    }

    @Test
    public void expiredSessionLogsOutAndOpensLogin() throws Exception {
        // With the account/expired responses, the same password check ends the session instead.
        // The notice is started from the application context, so it is read from shadowOf(app)
        // rather than from the activity.
        serve("account/expired");
        login("tk1");
        BindNewPhoneActivity check = start(BindNewPhoneActivity.class, new Intent());
        ((EditText) check.findViewById(R.id.et_regist_code)).setText("secret9");
        check.findViewById(R.id.tv_login).performClick();
        settle();
        Intent notice = shadowOf(app).getNextStartedActivity();
        assertEquals(OtherLoginDialogActivity.class.getName(), notice.getComponent().getClassName());
        OtherLoginDialogActivity dialog = start(OtherLoginDialogActivity.class, notice);
        // The notice screen must forward to LoginActivity, and the stored token must be reset to
        // the empty string.
        assertEquals(LoginActivity.class.getName(), shadowOf(dialog).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", BaseDate.getLogin_token(app));
    }

    @Test
    public void identitySwitchChoosesOrganization() throws Exception {
        serve("account");
        login("tk1");
        // The title extra must appear on screen. The organisation name is matched against the
        // joined text because it may sit inside a longer label.
        UserOrJiGouActivity activity = start(UserOrJiGouActivity.class, new Intent().putExtra("title", "登录选择"));
        List<String> texts = texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("登录选择", "林墨")) && texts.toString().contains("松风画院"));
        RecyclerView list = activity.findViewById(R.id.rv_jigou_list);
        // Clicking the first row must call choose_role with that organisation's id 31, store 31 as
        // the organ id, set the newIsJiGou flag and close the screen.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_user).performClick();
        settle();
        assertTrue(paths().contains("/v2/user/choose_role/31"));
        assertEquals("31", BaseDate.getLogin_organid(app));
        assertTrue(PreferencesUtils.getBoolean(app, "newIsJiGou"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void hobbyChoiceIsSent() throws Exception {
        serve("account");
        login("tk1");
        SelAiHaoActivity activity = start(SelAiHaoActivity.class, new Intent());
        RecyclerView list = activity.findViewById(R.id.recycler_view_huakuang);
        assertTrue(texts(list).containsAll(Arrays.asList("书法", "国画")));
        // The hobby at adapter position 1 is selected first, and only then is the choice confirmed
        // with tv_sel_enter.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_all).performClick();
        activity.findViewById(R.id.tv_sel_enter).performClick();
        settle();
        boolean sent = false;
        // Every recorded request is scanned, and |= keeps the flag true once a
        // /v2/user/choose_hobby request with exactly the query category_id=c3 has been seen.
        for (StubServer.Recorded r : server.requests()) {
            sent |= r.path().equals("/v2/user/choose_hobby") && r.query().equals("category_id=c3");
        }
        assertTrue(server.requests().toString(), sent);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void changePasswordSendsOldAndNew() throws Exception {
        serve("account");
        login("tk1");
        ModifyPwdActivity account = start(ModifyPwdActivity.class, new Intent().putExtra("phone", "138****1111"));
        assertTrue(texts(account.getWindow().getDecorView()).contains("138****1111"));
        // The account screen shows the masked phone, and its update-password row starts
        // SetPwdActivity. That screen is built from the captured intent, so its old-password field
        // et_regist_pwd_yuan is present.
        account.findViewById(R.id.rl_account_updatepwd).performClick();
        SetPwdActivity activity = start(SetPwdActivity.class, shadowOf(account).getNextStartedActivity());
        ((EditText) activity.findViewById(R.id.et_regist_pwd_yuan)).setText("old12345");
        ((EditText) activity.findViewById(R.id.et_regist_pwd)).setText("new12345");
        ((EditText) activity.findViewById(R.id.et_confirm_pwd)).setText("new12345");
        activity.findViewById(R.id.bt_setpwd).performClick();
        settle();
        String body = body("/v2/user/update_password");
        // The update body must carry the old password under oldPassword and the new one under
        // password.
        assertTrue(body, body.contains("\"oldPassword\":\"old12345\"") && body.contains("\"password\":\"new12345\""));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void oneKeyLoginAwaitsItsAuthPageAndSignsInThroughItsConfig() throws Exception {
        serve("account");
        OneKeyLoginActivity activity = start(OneKeyLoginActivity.class, new Intent());
        // A dialog is already showing right after start, while the screen waits for its auth page.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The login result callback is reached through the private mUIConfig field, read by
        // reflection. getUserInfo is then called with qq, openId qo1, an empty field and token
        // qat1.
        java.lang.reflect.Field config = OneKeyLoginActivity.class.getDeclaredField("mUIConfig");
        config.setAccessible(true);
        ((CustomXmlConfig) config.get(activity)).getUserInfo("qq", "qo1", "", "qat1");
        settleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // openId qo1 must be sent to /v2/user/oauth, after which the phone-binding screen
        // SendYZMActivity is started.
        assertTrue(body("/v2/user/oauth").contains("\"openId\":\"qo1\""));
        assertEquals(SendYZMActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void securityCheckByCodeOpensPasswordReset() throws Exception {
        serve("account");
        login("tk1");
        CheckPhoneActivity check = start(CheckPhoneActivity.class, new Intent().putExtra("phone", "138****1111"));
        // The masked phone extra is shown with a +86 prefix, so 138****1111 appears as
        // +86138****1111.
        assertTrue(texts(check.getWindow().getDecorView()).contains("+86138****1111"));
        check.findViewById(R.id.tv_yzm).performClick();
        check.successYZM();
        YanZhenMaActivity code = start(YanZhenMaActivity.class, shadowOf(check).getNextStartedActivity());
        ((EditText) code.findViewById(R.id.verificationcodeview)).setText("2468");
        settle();
        // The code 2468 goes to /v2/sms/validate. The reset screen must open in YZM_TYPE 4 mode
        // with the ticket u66 returned by that check.
        assertTrue(body("/v2/sms/validate").contains("2468"));
        Intent reset = shadowOf(code).getNextStartedActivity();
        assertEquals(SetPwdActivity.class.getName(), reset.getComponent().getClassName());
        assertEquals(4, reset.getIntExtra("YZM_TYPE", 0));
        assertEquals("u66", reset.getStringExtra("u"));
    }
}
