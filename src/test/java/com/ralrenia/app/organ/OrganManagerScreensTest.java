/*
 * Exercises the organization admin screens under Robolectric: the admin mine page, the review
 * queue, member invitations, announcements, content publishing, the info form, permissions, data,
 * search and recall of dynamics. setUp calls serve("organ") and login("tk") before every test, so
 * each screen starts signed in against the same stub responses. Many tests read server.requests()
 * or paths() by index, which pins the order and count of calls a screen may make: get(0) is the
 * first request after start, get(1) the one sent after a confirmation. Confirmation dialogs are
 * answered by pressing btn_dialog_negative on the latest dialog, and settle then lets the
 * resulting request be recorded before it is checked.
 */
package com.ralrenia.app.organ;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.ralrenia.app.AppTest;
import com.ralrenia.app.R;
import com.ralrenia.app.ui.activity.JGAddManagerActivity;
import com.ralrenia.app.ui.activity.JGChangeManagerActivity;
import com.ralrenia.app.ui.activity.JGDataActivity;
import com.ralrenia.app.ui.activity.JGDongTaiManagerDetialsActivity;
import com.ralrenia.app.ui.activity.JGFaBuGongGaoActivity;
import com.ralrenia.app.ui.activity.JGGongGaoDetailActivity;
import com.ralrenia.app.ui.activity.JGSetActivity;
import com.ralrenia.app.ui.activity.JGSetInfoActivity;
import com.ralrenia.app.ui.activity.JGSetQuanXianActivity;
import com.ralrenia.app.ui.activity.JGSetQuanXianDetailActivity;
import com.ralrenia.app.ui.activity.JGUserDetailActivity;
import com.ralrenia.app.ui.activity.JgGongGaoActivity;
import com.ralrenia.app.ui.activity.JgNeiRongManagerActivity;
import com.ralrenia.app.ui.activity.JgNeiRongFaBuActivity;
import com.ralrenia.app.ui.activity.JgShenHeActivity;
import com.ralrenia.app.ui.activity.JiGouUserManagerActivity;
import com.ralrenia.app.ui.activity.JiGouYaoQingUserActivity;
import com.ralrenia.app.ui.activity.MainTabActivity;
import com.ralrenia.app.ui.activity.WebJGHelpActivity;
import com.ralrenia.app.ui.activity.SeachJiGouUserActivity;
import com.ralrenia.app.ui.activity.ZhanLanSelActivity;
import com.ralrenia.app.ui.fragment.JGDongTaiFragment;
import com.ralrenia.app.utils.PreferencesUtils;
import com.ralrenia.stub.StubServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Organization management (机构管理): the admin's 我的 page and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class OrganManagerScreensTest extends AppTest {

    @Before
    public void setUp() throws Exception {
        serve("organ");
        login("tk");
    }

    @Test
    public void adminMineTabShowsOrganCountsAndOpensReview() throws Exception {
        // Both flags are written before start; the assertions below expect the organization
        // version of the mine page that the main tab builds from them.
        PreferencesUtils.putBoolean(app, "newIsJiGou", true);
        PreferencesUtils.putBoolean(app, "preIsJiGou", true);
        MainTabActivity a = start(MainTabActivity.class, new Intent());
        View manager = a.findViewById(R.id.ll_shsx);
        assertTrue(paths().contains("/v2/organ/detail"));
        // The name and counts are read only from the manager entry's parent, so texts elsewhere in
        // the tabs cannot satisfy the check.
        View page = (View) manager.getParent();
        List<String> t = texts(page);
        assertTrue(t.toString(), t.contains("青石画院") && t.contains("4500") && t.contains("2"));
        manager.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        // Starting the main tab may queue other activities too, so queued intents are drained
        // until the review screen or the end; if it never appears next is null and the assertion
        // below throws.
        while (next != null && !next.getComponent().getClassName().equals(JgShenHeActivity.class.getName())) {
            next = shadowOf(a).getNextStartedActivity();
        }
        assertEquals(JgShenHeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void reviewQueueListsApplicantsAndOpensDetail() throws Exception {
        JgShenHeActivity a = start(JgShenHeActivity.class, new Intent());
        // Some request must end with type=1, which selects the applicant queue shown here.
        assertTrue(server.requests().stream().anyMatch(r -> r.query().endsWith("&type=1")));
        assertTrue(texts(a.getWindow().getDecorView()).contains("李申请"));
        RecyclerView rv = a.findViewById(R.id.rv_newdetial_comment);
        // Only the detail button inside row 0 is clicked, not the row itself, and it must pass the
        // applicant id.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_detail).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(JGUserDetailActivity.class.getName(), next.getComponent().getClassName());
        // user_id travels as a String; the approval body below echoes it quoted.
        assertEquals("61", next.getStringExtra("user_id"));
    }

    @Test
    public void approvingApplicantPostsResultAndCloses() throws Exception {
        JGUserDetailActivity a = start(JGUserDetailActivity.class, new Intent().putExtra("user_id", "61").putExtra("isArt", false));
        List<String> t = texts(a.getWindow().getDecorView());
        assertTrue(t.toString(), t.contains("李申请") && t.contains("想学山水画"));
        a.findViewById(R.id.tv_detail).performClick();
        // The confirmation here is found through ShadowAlertDialog, so it has to be an
        // AlertDialog.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_dialog_negative).performClick();
        settle();
        // The approval must be the last request recorded, so nothing may be sent after it.
        StubServer.Recorded post = server.requests().get(server.requests().size() - 1);
        assertEquals("POST", post.method);
        // result goes out as a number while id stays the quoted String from the extra.
        assertTrue(post.bodyText(), post.bodyText().contains("\"result\":1") && post.bodyText().contains("\"id\":\"61\""));
        assertTrue(a.isFinishing());
    }

    @Test
    public void memberManagerListsInvitesAndReinvitesRefusedOne() throws Exception {
        JiGouUserManagerActivity a = start(JiGouUserManagerActivity.class, new Intent());
        // Opening the member manager must load the invite list; the refused invite is shown with
        // its state.
        assertTrue(paths().contains("/organization/member/query_invite_list"));
        List<String> t = texts(a.getWindow().getDecorView());
        assertTrue(t.toString(), t.contains("王受邀") && t.contains("已拒绝"));
        a.findViewById(R.id.tv_res_yaoqing).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_dialog_negative).performClick();
        settle();
        assertTrue(paths().contains("/organization/member/invited_member"));
        // This relies on paths() and server.requests() listing the same requests in the same
        // order, so the index found in one picks the recorded invite in the other, whose body must
        // carry the invitee's phone.
        assertTrue(server.requests().get(paths().indexOf("/organization/member/invited_member")).bodyText().contains("13800000001"));
    }

    @Test
    public void publishWorksChecksArtistPermissionFirst() throws Exception {
        JgNeiRongFaBuActivity a = start(JgNeiRongFaBuActivity.class, new Intent());
        a.findViewById(R.id.ll_jgzl).performClick();
        settle();
        // The permission check must be the very first request, made before the selection screen is
        // opened.
        assertEquals("/organization/exhibitions/check_permission", paths().get(0));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ZhanLanSelActivity.class.getName(), next.getComponent().getClassName());
        // The selection screen must receive isJG set to true; the false default makes a missing
        // extra fail.
        assertTrue(next.getBooleanExtra("isJG", false));
    }

    @Test
    public void announcementsListPublishedAndOpenEditor() throws Exception {
        JgGongGaoActivity a = start(JgGongGaoActivity.class, new Intent());
        // The first request is the announcement list and must end with type=1.
        assertTrue(server.requests().get(0).query().endsWith("&type=1"));
        assertTrue(texts(a.getWindow().getDecorView()).contains("年会安排"));
        // The title bar's right button opens the editor without waiting for a request.
        a.findViewById(R.id.rl_base_right).performClick();
        assertEquals(JGFaBuGongGaoActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void publishingAnnouncementPostsTitleAndText() throws Exception {
        JGFaBuGongGaoActivity a = start(JGFaBuGongGaoActivity.class, new Intent());
        ((EditText) a.findViewById(R.id.et_text)).setText("停课通知");
        ((EditText) a.findViewById(R.id.et_text_zw)).setText("本周六停课");
        a.findViewById(R.id.tv_enter).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_dialog_negative).performClick();
        settle();
        // Nothing is sent on start, so the publish post is the first request recorded.
        StubServer.Recorded post = server.requests().get(0);
        assertEquals("/organization/announcement/", post.path());
        // The body must hold the entered title and verifyStatus 2 for a published announcement.
        assertTrue(post.bodyText(), post.bodyText().contains("停课通知") && post.bodyText().contains("\"verifyStatus\":2"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void infoFormIsFilledFromCurrentDetailsAndChecksCodeBeforeSubmit() throws Exception {
        JGSetInfoActivity a = start(JGSetInfoActivity.class, new Intent());
        assertTrue(paths().contains("/organization/organ/get_organization_detail"));
        // Address and leader name are filled from the organization detail before the user types
        // anything.
        assertEquals("西湖路1号", ((TextView) a.findViewById(R.id.tv_address)).getText().toString());
        assertEquals("周院长", ((EditText) a.findViewById(R.id.et_fzr_name)).getText().toString());
        ((EditText) a.findViewById(R.id.et_fzr_sfz_num)).setText("330100199001011234");
        ((EditText) a.findViewById(R.id.et_fzr_yzm)).setText("123456");
        // With a code entered, submitting must first send it to the SMS validation path; the path
        // list is the failure message.
        a.findViewById(R.id.tv_enter).performClick();
        settle();
        assertTrue(paths().toString(), paths().contains("/v2/sms/validate"));
    }

    @Test
    public void infoFormCityTapWithNothingFocusedOpensAreaPicker() throws Exception {
        JGSetInfoActivity a = start(JGSetInfoActivity.class, new Intent());
        // After start no view holds focus; the city tap must still open the area picker dialog in
        // that state.
        assertNull(a.getCurrentFocus());
        a.findViewById(R.id.tv_city).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void infoFormIdCardPhotoWithUppercaseJpgGoesToCrop() throws Exception {
        JGSetInfoActivity a = start(JGSetInfoActivity.class, new Intent());
        a.findViewById(R.id.iv_sfz).performClick();
        // The temp file ends in an uppercase .JPG, and the photo must still be routed to cropping.
        File photo = File.createTempFile("idcard", ".JPG");
        TImage image = TImage.of(photo.getPath(), TImage.FromType.OTHER);
        image.setCompressPath(photo.getPath());
        // takeSuccess is called directly with one image whose original and compressed paths are
        // the same file.
        a.takeSuccess(TResult.of(new ArrayList<>(Arrays.asList(image))));
        assertEquals(CropImageActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsBlockInfoFormWhileUnderReview() throws Exception {
        // With verifyStatus 1 the info form must stay closed, so no activity is queued.
        JGSetActivity a = start(JGSetActivity.class, new Intent().putExtra("verifyStatus", 1));
        a.findViewById(R.id.tv_set_info).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        // A second instance started with verifyStatus 2 must open the info form.
        a = start(JGSetActivity.class, new Intent().putExtra("verifyStatus", 2));
        a.findViewById(R.id.tv_set_info).performClick();
        assertEquals(JGSetInfoActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void permissionsListAdminsAndRemoveOne() throws Exception {
        JGSetQuanXianActivity a = start(JGSetQuanXianActivity.class, new Intent());
        assertTrue(texts(a.getWindow().getDecorView()).contains("赵管理"));
        // tv_del is the first such button in the list; the removal path must end with admin id 81.
        a.findViewById(R.id.tv_del).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_dialog_negative).performClick();
        settle();
        assertTrue(paths().toString(), paths().contains("/organization/member/remove_manager/81"));
    }

    @Test
    public void dataAnalysisShowsTotalsAndPerItemDataByDayRange() throws Exception {
        JGDataActivity a = start(JGDataActivity.class, new Intent());
        List<String> t = texts(a.getWindow().getDecorView());
        assertTrue(t.toString(), t.contains("250") && t.contains("山水画入门"));
        // rb_shfail switches the day range; the request must match exactly, with interval_day=30
        // as the last parameter.
        a.findViewById(R.id.rb_shfail).performClick();
        settle();
        boolean sent = false;
        for (StubServer.Recorded r : server.requests()) {
            // |= keeps sent true once any recorded request matches.
            sent |= r.pathAndQuery.equals("/organization/statistics/news?page_num=1&page_size=10&interval_day=30");
        }
        assertTrue(paths().toString(), sent);
    }

    @Test
    public void invitingByPhoneChecksRoleThenSendsInvite() throws Exception {
        JiGouYaoQingUserActivity a = start(JiGouYaoQingUserActivity.class, new Intent());
        ((EditText) a.findViewById(R.id.et_search_key)).setText("13800000003");
        a.findViewById(R.id.tv_yaoqing).performClick();
        settle();
        // The first request looks up the phone number alone; the dialog that follows must show the
        // found user's name.
        assertEquals("phone=13800000003", server.requests().get(0).query());
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(texts(d.getWindow().getDecorView()).toString().contains("孙艺术"));
        // Confirming sends the invite as the second request and closes the screen.
        d.findViewById(R.id.btn_dialog_negative).performClick();
        settle();
        assertEquals("/organization/member/invited_member", server.requests().get(1).path());
        assertTrue(a.isFinishing());
    }

    @Test
    public void publishedAnnouncementCanBeRecalled() throws Exception {
        // With dataId 8 and isJG true, announcement 8 must be the first request.
        JGGongGaoDetailActivity a = start(JGGongGaoDetailActivity.class, new Intent().putExtra("dataId", 8).putExtra("isJG", true));
        assertEquals("/organization/announcement/8", paths().get(0));
        assertTrue(texts(a.getWindow().getDecorView()).contains("年会在周五"));
        a.findViewById(R.id.tv_chehui).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_dialog_negative).performClick();
        settle();
        // Recall must be the second request, right after the detail load.
        assertEquals("/organization/announcement/revocation/8", paths().get(1));
    }

    @Test
    public void memberSearchForAdminUsesManagerSearch() throws Exception {
        // flag 1 must lead to the admin search path asserted below; jigouId is passed as a String.
        SeachJiGouUserActivity a = start(SeachJiGouUserActivity.class, new Intent().putExtra("jigouId", "41").putExtra("flag", 1));
        EditText key = a.findViewById(R.id.et_search_key);
        key.setText("zhang");
        // onEditorAction with IME_ACTION_SEARCH runs the search the same way the keyboard's search
        // key would.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        String sent = server.requests().get(0).pathAndQuery;
        // key_word must be the first parameter, with more following the &.
        assertTrue(sent, sent.startsWith("/organization/member/search_member?key_word=zhang&"));
        assertTrue(texts(a.getWindow().getDecorView()).contains("张会员"));
    }

    @Test
    public void memberSearchPulledBeforeAnyKeyStopsSpinning() throws Exception {
        SeachJiGouUserActivity a = start(SeachJiGouUserActivity.class, new Intent().putExtra("jigouId", "41").putExtra("flag", 1));
        SmartRefreshLayout refresh = a.findViewById(R.id.refreshLayout);
        // Pulling down before any keyword starts a refresh; after settle the layout must be back
        // in None rather than keep spinning.
        pullDown(refresh);
        assertEquals(RefreshState.Refreshing, refresh.getState());
        settle();
        assertEquals(RefreshState.None, refresh.getState());
    }

    @Test
    public void contentManagerDynamicsTabFiltersByStatus() throws Exception {
        JgNeiRongManagerActivity a = start(JgNeiRongManagerActivity.class, new Intent());
        ((ViewPager) a.findViewById(R.id.base_viewpager)).setCurrentItem(1);
        settle();
        assertTrue(paths().contains("/organization/dynamics/query_dynamic_list"));
        assertTrue(texts(a.getWindow().getDecorView()).contains("写生活动回顾"));
        // The dynamics fragment is picked out by type from all fragments the manager holds, and
        // its own filter button is clicked.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof JGDongTaiFragment) {
                f.getView().findViewById(R.id.rb_shfail).performClick();
            }
        }
        settle();
        String last = server.requests().get(server.requests().size() - 1).pathAndQuery;
        // The last request must be a dynamics list load ending in verify_status=3.
        assertTrue(last, last.startsWith("/organization/dynamics/query_dynamic_list?") && last.endsWith("verify_status=3"));
    }

    @Test
    public void adminPermissionsAreTickedAndSaved() throws Exception {
        JGSetQuanXianDetailActivity a = start(JGSetQuanXianDetailActivity.class, new Intent().putExtra("JGUserID", 81));
        // The admin info for 81 must be the first request.
        assertEquals("/organization/member/get_admin_info/81", paths().get(0));
        RecyclerView grid = a.findViewById(R.id.rv_newdetial_comment);
        // Only row 1's box is tapped, yet the saved body must list ids 1 and 2 with isCheck 1, so
        // id 1 must already be ticked from the loaded info.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cb_quanxian).performClick();
        a.findViewById(R.id.tv_enter).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_dialog_negative).performClick();
        settle();
        // The save is the second request, sent after the confirmation; its body must also carry
        // the admin id 81.
        String body = server.requests().get(1).bodyText();
        assertTrue(body, body.contains("{\"id\":1,\"isCheck\":1}") && body.contains("{\"id\":2,\"isCheck\":1}") && body.contains("\"id\":81"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void replacingAdminNeedsAgreementThenInvitesByPhone() throws Exception {
        JGAddManagerActivity a = start(JGAddManagerActivity.class, new Intent().putExtra("replyId", 81));
        ((EditText) a.findViewById(R.id.et_text)).setText("13800000004");
        // Without the agreement box ticked, submitting must send no request at all.
        a.findViewById(R.id.tv_enter).performClick();
        settle();
        assertTrue(server.requests().isEmpty());
        ((CheckBox) a.findViewById(R.id.cb_sel_xy)).setChecked(true);
        a.findViewById(R.id.tv_enter).performClick();
        settle();
        // Once ticked, the number is first looked up by phone alone.
        assertEquals("phone=13800000004", server.requests().get(0).query());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_negative).performClick();
        settle();
        StubServer.Recorded post = server.requests().get(1);
        assertEquals("/organization/member/invite_admin", post.path());
        // replaceId must go out as the String "81" although the extra was passed as an int.
        assertTrue(post.bodyText(), post.bodyText().contains("13800000004") && post.bodyText().contains("\"replaceId\":\"81\""));
    }

    @Test
    public void replacingSeniorAdminVerifiesSmsCodeFirst() throws Exception {
        JGChangeManagerActivity a = start(JGChangeManagerActivity.class, new Intent().putExtra("phone", "13800000002"));
        ((EditText) a.findViewById(R.id.et_fzr_yzm)).setText("123456");
        // The code must be validated against the phone from the extra before anything else is
        // sent.
        a.findViewById(R.id.tv_enter).performClick();
        settle();
        StubServer.Recorded post = server.requests().get(0);
        assertEquals("/v2/sms/validate", post.path());
        assertTrue(post.bodyText(), post.bodyText().contains("13800000002") && post.bodyText().contains("123456"));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(JGAddManagerActivity.class.getName(), next.getComponent().getClassName());
        // codeU comes from the validation reply and is handed on to the add-manager screen.
        assertEquals("u-77", next.getStringExtra("codeU"));
    }

    @Test
    public void helpPageLoadsServiceHelpAndOffersHotline() throws Exception {
        WebJGHelpActivity a = start(WebJGHelpActivity.class, new Intent());
        // The web view must have loaded exactly this help address.
        assertEquals("https://m.artstudio.example/servhelp", shadowOf((WebView) a.findViewById(R.id.wv_game)).getLastLoadedUrl());
        // Tapping ll_help must show an alert dialog.
        a.findViewById(R.id.ll_help).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void organDynamicDetailCanBeRecalled() throws Exception {
        JGDongTaiManagerDetialsActivity a = start(JGDongTaiManagerDetialsActivity.class, new Intent().putExtra("isJG", true).putExtra("NEWSINFO_ID", 51));
        // The detail loads from the general dynamics path, while the recall below goes to the
        // organization path.
        assertEquals("/v2/dynamics/51", paths().get(0));
        assertTrue(texts(a.getWindow().getDecorView()).contains("写生活动回顾"));
        a.findViewById(R.id.iv_chehui).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_dialog_negative).performClick();
        settle();
        assertEquals("/organization/dynamics/recall/51", paths().get(1));
        // The screen closes itself once the recall went through.
        assertTrue(a.isFinishing());
    }
}
