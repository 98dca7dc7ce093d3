/*
 * Tests the 我的 tab of MainTabActivity and the settings, account, about, profile, avatar,
 * favourites, history and feedback screens, all against the stub server. mineTab finds the
 * MineFragment nested in the tab activity's fragments. next reads the class name of the next
 * started intent and removes that intent from the queue. The tests assert on visible texts,
 * request paths and bodies, the stored login token, toasts and whether the screen finishes.
 */
package com.ralrenia.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ralrenia.app.AppTest;
import com.ralrenia.app.R;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.activity.FavoriteListActivity;
import com.ralrenia.app.ui.activity.FeedBackActivity;
import com.ralrenia.app.ui.activity.MineAboutActivity;
import com.ralrenia.app.ui.activity.MineAccountActivity;
import com.ralrenia.app.ui.activity.ModifyPwdActivity;
import com.ralrenia.app.ui.activity.MyHistoryActivity;
import com.ralrenia.app.ui.activity.PerSonTouXiangActivity;
import com.ralrenia.app.ui.activity.PersonInfoActivity;
import com.ralrenia.app.ui.activity.SettingActivity;
import com.ralrenia.app.ui.activity.YunQiaoBiActivity;
import com.ralrenia.stub.StubServer;
import com.theartofdev.edmodo.cropper.CropImage;
import com.ralrenia.app.ui.activity.LoginActivity;
import com.ralrenia.app.ui.activity.MainTabActivity;
import com.ralrenia.app.ui.fragment.MineFragment;
import com.ralrenia.app.ui.fragment.MyOrManagerFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The 我的 tab (MineFragment inside MyOrManagerFragment) and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest extends AppTest {

    /**
     * MineFragment is not a top-level fragment: it sits in the fl_my_or_manager container of
     * MyOrManagerFragment, so the lookup goes through that fragment's child manager. If no
     * MyOrManagerFragment exists, an AssertionError fails the test with a plain message.
     */
    private MineFragment mineTab(MainTabActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyOrManagerFragment) {
                return (MineFragment) f.getChildFragmentManager().findFragmentById(R.id.fl_my_or_manager);
            }
        }
        throw new AssertionError("no MyOrManagerFragment");
    }

    @Test
    public void mineTabShowsUserAndOpensFeedback() throws Exception {
        serve("account");
        login("tk1");
        // The static tab position is set before start, so it is already in place when
        // MainTabActivity is created. This test never resets it.
        Constant.HOME_POSITON = "108010";
        MainTabActivity activity = start(MainTabActivity.class, new Intent());
        MineFragment mine = mineTab(activity);
        List<String> texts = texts(mine.getView());
        assertTrue(texts.toString(), texts.contains("林墨"));
        // The renewal prompt, the expiry date and the 批改作业 entry all depend on the stubbed user
        // detail, whose request path is checked next.
        assertTrue(texts.contains("点击续费"));
        assertTrue(texts.contains("2027-01-01到期"));
        assertTrue(texts.contains("批改作业"));
        assertTrue(paths().contains("/v2/user/detail"));
        mine.clickMenuItem("意见反馈");
        assertEquals(FeedBackActivity.class.getName(), next(activity));
        // next consumes intents in launch order, so feedback must be read before the sign-in
        // click. The sign-in must call get_reward, relabel the button 去做任务 and then open
        // YunQiaoBiActivity.
        mine.getView().findViewById(R.id.ll_qiandao).performClick();
        settle();
        assertTrue(paths().contains("/v2/sign_in/get_reward"));
        assertEquals("去做任务", ((TextView) mine.getView().findViewById(R.id.tv_qiandao)).getText().toString());
        assertEquals(YunQiaoBiActivity.class.getName(), next(activity));
    }

    @Test
    public void loggedOutMineTabAsksForLogin() throws Exception {
        serve("account");
        Constant.HOME_POSITON = "108010";
        MainTabActivity activity = start(MainTabActivity.class, new Intent());
        MineFragment mine = mineTab(activity);
        // With no login seeded, the logged-out panel is visible.
        assertEquals(View.VISIBLE, mine.getView().findViewById(R.id.ll_mine_unlogin).getVisibility());
        mine.clickMenuItem("收藏");
        List<String> started = new ArrayList<>();
        // Clicking 收藏 may start more than one screen, so the loop drains every queued intent and
        // only requires that LoginActivity is among them, whatever the order.
        for (Intent i = shadowOf(activity).getNextStartedActivity(); i != null; i = shadowOf(activity).getNextStartedActivity()) {
            started.add(i.getComponent().getClassName());
        }
        assertTrue(started.toString(), started.contains(LoginActivity.class.getName()));
    }

    /** The body of the last request to path. */

    private static String next(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so successive calls yield
        // successive launches. If nothing was started, this throws a NullPointerException.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void settingsLogoutClearsLogin() throws Exception {
        serve("account");
        login("tk1");
        SettingActivity activity = start(SettingActivity.class, new Intent());
        // The account row must open MineAccountActivity before the logout button is tried.
        activity.findViewById(R.id.ll_manager_user).performClick();
        assertEquals(MineAccountActivity.class.getName(), next(activity));
        Thread.sleep(350); // xUtils drops a second click within 300 ms
        activity.findViewById(R.id.tv_tuichu).performClick();
        // In this confirm dialog, the negative button is the one that carries out the logout: it
        // empties the token and closes settings.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_negative).performClick();
        assertEquals("", BaseDate.getLogin_token(app));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void accountShowsPhoneAndOpensPasswordChange() throws Exception {
        serve("account");
        login("tk1");
        MineAccountActivity activity = start(MineAccountActivity.class, new Intent());
        assertTrue(texts(activity.getWindow().getDecorView()).containsAll(Arrays.asList("138****1111", "修改密码")));
        // The masked phone shown on screen must be handed on as the phone extra of
        // ModifyPwdActivity.
        activity.findViewById(R.id.rl_account_updatepwd).performClick();
        Intent modify = shadowOf(activity).getNextStartedActivity();
        assertEquals(ModifyPwdActivity.class.getName(), modify.getComponent().getClassName());
        assertEquals("138****1111", modify.getStringExtra("phone"));
    }

    @Test
    public void aboutChecksForNewVersion() throws Exception {
        serve("account");
        // The phone-state permission is granted before start. The screen must show 当前版本V3.7.0, and
        // the version check must send 3.7.0.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        MineAboutActivity activity = start(MineAboutActivity.class, new Intent());
        assertTrue(texts(activity.getWindow().getDecorView()).contains("当前版本V3.7.0"));
        activity.findViewById(R.id.tv_update).performClick();
        settle();
        assertTrue(body("/v2/client/version").contains("3.7.0"));
    }

    @Test
    public void profileEditLoadsAndSavesName() throws Exception {
        serve("account");
        login("tk1");
        // UPDATE true opens the profile in edit mode, which loads the name, area and hobbies from
        // the server.
        PersonInfoActivity activity = start(PersonInfoActivity.class, new Intent().putExtra("UPDATE", true));
        List<String> texts = texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("编辑资料", "林墨", "北京 东城区", "书法", "画画")));
        ((EditText) activity.findViewById(R.id.et_name)).setText("林墨白");
        activity.findViewById(R.id.tv_enter).performClick();
        settle();
        String body = body("/v2/user/info");
        // Only the name is changed. The save body must still carry the loaded region code 110101,
        // so untouched fields are sent back with the edit.
        assertTrue(body, body.contains("林墨白") && body.contains("110101"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void avatarCropErrorIsReportedAndNothingIsUploaded() throws Exception {
        serve("account");
        login("tk1");
        PerSonTouXiangActivity activity = start(PerSonTouXiangActivity.class, new Intent());
        Bundle bundle = new Bundle();
        // The crop result is built with no image and an IllegalArgumentException, the error case
        // of CropImage.
        bundle.putParcelable(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(null, null, new IllegalArgumentException("No image to crop")));
        // onActivityResult is not public, so it is called by reflection with the crop request code
        // and the crop error result code.
        java.lang.reflect.Method onResult = PerSonTouXiangActivity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        onResult.setAccessible(true);
        onResult.invoke(activity, CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE,
                new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE, bundle));
        settle();
        // The toast must show the exception's toString after "Cropping failed: ", and no /v2/oss/
        // request may have been made, meaning no upload began.
        assertEquals("Cropping failed: java.lang.IllegalArgumentException: No image to crop", ShadowToast.getTextOfLatestToast());
        assertTrue(paths().toString(), paths().stream().noneMatch(p -> p.startsWith("/v2/oss/")));
    }

    @Test
    public void favoritesShowCourses() throws Exception {
        serve("account");
        login("tk1");
        FavoriteListActivity activity = start(FavoriteListActivity.class, new Intent());
        List<String> texts = texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("我的收藏", "水墨入门")));
        assertTrue(paths().contains("/v2/favorite/query_course_list"));
    }

    @Test
    public void historyClearsCurrentTab() throws Exception {
        serve("account");
        login("tk1");
        MyHistoryActivity activity = start(MyHistoryActivity.class, new Intent());
        assertTrue(texts(activity.getWindow().getDecorView()).contains("工笔花鸟"));
        // The right header button asks for confirmation before clearing history; the dialog's
        // negative button confirms it.
        activity.findViewById(R.id.rl_base_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_negative).performClick();
        settle();
        // The last recorded request must be the clean call for type 1101. The empty-list view must
        // then be visible.
        assertTrue(server.requests().get(server.requests().size() - 1).pathAndQuery.endsWith("/v2/history/clean?type=1101"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_base_comment_null).getVisibility());
    }

    @Test
    public void feedbackIsSubmitted() throws Exception {
        serve("account");
        login("tk1");
        FeedBackActivity activity = start(FeedBackActivity.class, new Intent());
        assertTrue(texts(activity.getWindow().getDecorView()).containsAll(Arrays.asList("意见反馈", "提交反馈", "常见反馈")));
        ((EditText) activity.findViewById(R.id.et_text)).setText("视频卡顿");
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13800001111");
        // The submitted body must carry both the typed text and the contact phone, and the screen
        // closes afterwards.
        activity.findViewById(R.id.tv_enter).performClick();
        settle();
        String body = body("/v2/user_report/add_user_report");
        assertTrue(body, body.contains("视频卡顿") && body.contains("13800001111"));
        assertTrue(activity.isFinishing());
    }
}
