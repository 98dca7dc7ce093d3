/*
 * Drives the organization screens under Robolectric against fixtures loaded by serve("organ"),
 * starting each activity with the intent extras its caller would send. Each test reads the visible
 * texts, the recorded server requests and the next started intent, so one test checks both what a
 * screen sends and where it leads. Navigation is checked by inspecting the next intent instead of
 * launching the target screen. Tests that act for a user call login first, and the rest run
 * without it.
 */
package com.ralrenia.app.organ;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrenia.app.AppTest;
import com.ralrenia.app.R;
import com.ralrenia.app.ui.activity.JGGongGaoDetailActivity;
import com.ralrenia.app.ui.activity.JGJoinSelActivity;
import com.ralrenia.app.ui.activity.JiGouDataListActivity;
import com.ralrenia.app.ui.activity.JiGouHomeActivity;
import com.ralrenia.app.ui.activity.JiGouHomeWebActivity;
import com.ralrenia.app.ui.activity.JiGouJieShaoActivity;
import com.ralrenia.app.ui.activity.JiGouListActivity;
import com.ralrenia.app.ui.activity.SeachJiGouUserActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Organization (机构) public pages: list, home, intro, joining, announcements. */
@RunWith(RobolectricTestRunner.class)
public class OrganScreensTest extends AppTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every test in this class starts from the same organ fixtures,
        // while the shop tests in this document call serve inside each test instead.
        serve("organ");
    }

    @Test
    public void listShowsOrgansAndOpensHome() throws Exception {
        JiGouListActivity a = start(JiGouListActivity.class, new Intent());
        View root = a.getWindow().getDecorView();
        assertTrue(texts(root).toString(), texts(root).contains("画院"));
        // Index 0 means the list query must be the first request the screen sends; any earlier
        // call made at start would shift it and fail this check.
        assertEquals("/v2/organ/query_organ_list", paths().get(0));
        RecyclerView rv = a.findViewById(R.id.rv_newdetial_comment);
        // The row's item view must be bound at adapter position 0 when this runs, or
        // findViewHolderForAdapterPosition gives null and the test fails there.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(JiGouHomeActivity.class.getName(), next.getComponent().getClassName());
        // The organ id travels as a String extra under jigou_id, so getStringExtra gives null if
        // it were put as a number.
        assertEquals("31", next.getStringExtra("jigou_id"));
    }

    @Test
    public void homeShowsDetailAndAnnouncementsAndJoinAsksIdentity() throws Exception {
        login("tk");
        JiGouHomeActivity a = start(JiGouHomeActivity.class, new Intent().putExtra("jigou_id", "41"));
        View root = a.getWindow().getDecorView();
        assertTrue(texts(root).toString(), texts(root).contains("专注山水画教学"));
        assertTrue(texts(root).toString(), texts(root).contains("春季招生通知"));
        assertTrue(paths().contains("/v2/organ/41"));
        RecyclerView notices = a.findViewById(R.id.rv_newdetial_comment);
        notices.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent notice = shadowOf(a).getNextStartedActivity();
        assertEquals(JGGongGaoDetailActivity.class.getName(), notice.getComponent().getClassName());
        // getIntExtra returns the default 0 when dataId is absent or was put with another type, so
        // this also checks that the announcement id 7 is passed as an int.
        assertEquals(7, notice.getIntExtra("dataId", 0));
        a.findViewById(R.id.ll_jiaru).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(JGJoinSelActivity.class.getName(), next.getComponent().getClassName());
        // The join screen gets the same organ id, 41, but under the key userId rather than
        // jigou_id.
        assertEquals("41", next.getStringExtra("userId"));
    }

    @Test
    public void introShowsStructureAndBranchOpensItsHome() throws Exception {
        JiGouJieShaoActivity a = start(JiGouJieShaoActivity.class, new Intent().putExtra("userId", "41"));
        List<String> t = texts(a.getWindow().getDecorView());
        // containsAll needs each string as the whole text of some view, so "粉丝：120" checks that
        // the label and the count are shown together in one view.
        assertTrue(t.toString(), t.containsAll(Arrays.asList("专注山水画教学", "院长", "张三", "青石分院", "粉丝：120")));
        RecyclerView branches = a.findViewById(R.id.rv_fenzhijigou);
        branches.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The first branch row leads to organ 42, a different id from the intro's own 41.
        assertEquals("42", shadowOf(a).getNextStartedActivity().getStringExtra("jigou_id"));
    }

    @Test
    public void joinAsOrdinaryMemberSendsApplicationAndCloses() throws Exception {
        login("tk");
        JGJoinSelActivity a = start(JGJoinSelActivity.class, new Intent().putExtra("userId", "41"));
        a.findViewById(R.id.iv_putong).performClick();
        settle();
        assertEquals("/v2/organ/application/41", paths().get(0));
        // The token given to login must come back on the application request in its xToken field.
        assertEquals("tk", server.requests().get(0).xToken);
        assertTrue(a.isFinishing());
    }

    @Test
    public void webHomeLoadsTemplatePageAndSwitchesToAnotherOrgan() throws Exception {
        login("tk");
        JiGouHomeWebActivity a = start(JiGouHomeWebActivity.class, new Intent().putExtra("jigou_id", "43").putExtra("template", "2"));
        String url = shadowOf((WebView) a.findViewById(R.id.wv_newsdetial)).getLastLoadedUrl();
        // The substring fixes the parameter order, org_id then tem_code, and requires that a
        // further parameter follows.
        assertTrue(url, url.contains("org_id=43&tem_code=2&"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_change).getVisibility());
        a.findViewById(R.id.iv_change_jg).performClick();
        settle();
        // Index 1 expects exactly one request before the switch query, and that query must carry
        // only the current organ as now_id.
        assertEquals("now_id=43", server.requests().get(1).query());
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(texts(d.getWindow().getDecorView()).contains("青石画院"));
        RecyclerView rv = d.findViewById(R.id.rv_jigou_list);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(JiGouHomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("41", next.getStringExtra("jigou_id"));
        // Picking organ 41 in the dialog both opens its native home and finishes the web home.
        assertTrue(a.isFinishing());
    }

    @Test
    public void announcementDetailShowsPublicText() throws Exception {
        JGGongGaoDetailActivity a = start(JGGongGaoDetailActivity.class, new Intent().putExtra("dataId", 7).putExtra("isJG", false));
        assertEquals("/v2/organ_announcement/7", paths().get(0));
        List<String> t = texts(a.getWindow().getDecorView());
        assertTrue(t.toString(), t.contains("春季招生通知") && t.contains("三月开班，欢迎报名") && t.contains("发布人：管理员"));
    }

    @Test
    public void memberSearchOnOrganHomeSendsKeyForThatOrgan() throws Exception {
        SeachJiGouUserActivity a = start(SeachJiGouUserActivity.class, new Intent().putExtra("jigouId", "41").putExtra("flag", 0));
        EditText key = a.findViewById(R.id.et_search_key);
        key.setText("zhang");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        // Compared whole, so the key must be sent as typed with no encoding change, and no other
        // parameter may be added.
        assertEquals("/v2/organ/41/search?key_word=zhang", server.requests().get(0).pathAndQuery);
        assertTrue(texts(a.getWindow().getDecorView()).toString(), texts(a.getWindow().getDecorView()).contains("张画家"));
    }

    @Test
    public void subListFromWebHomeShowsAnnouncements() throws Exception {
        JiGouDataListActivity a = start(JiGouDataListActivity.class, new Intent().putExtra("type", 101).putExtra("jigouId", "41"));
        // endsWith requires organ_id to be the last query parameter, whatever paging parameters
        // come before it.
        assertTrue(server.requests().get(0).pathAndQuery, server.requests().get(0).pathAndQuery.endsWith("&organ_id=41"));
        List<String> t = texts(a.getWindow().getDecorView());
        assertTrue(t.toString(), t.contains("公告") && t.contains("春季招生通知"));
    }
}
