/*
 * Checks an artist's own knowledge screens under Robolectric: the list filtered by status, the
 * detail page with recall, the edit page that loads a web editor and deletes, and the organization
 * content manager that switches review tabs. Every test calls serve("home") and logs in with the
 * same token before starting a screen. Destructive actions go through confirm, which presses a
 * button in the latest dialog and then lets the resulting request land before paths() is checked.
 */
package com.ralrenia.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import com.ralrenia.app.AppTest;
import com.ralrenia.app.R;
import com.ralrenia.app.ui.activity.AddNewsActivity;
import com.ralrenia.app.ui.activity.JgNeiRongManagerActivity;
import com.ralrenia.app.ui.activity.MyNewsActivity;
import com.ralrenia.app.ui.activity.NewsJGDetialsActivity;

import com.ralrenia.stub.StubServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** An artist's own knowledge: list by status, publish / edit page, recall of a published item. */
@RunWith(RobolectricTestRunner.class)
public class MyKnowledgeScreensTest extends AppTest {

    /** Confirms the app's two-button dialog (right button). */
    private static void confirm() throws InterruptedException {
        // getLatestDialog returns whichever dialog was shown last, so confirm must be called right
        // after the tap that opens the confirmation.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The press goes to btn_dialog_negative; every caller then expects its request in paths(),
        // so this is the button that sends the action.
        dialog.findViewById(R.id.btn_dialog_negative).performClick();
        // settle lets the request fired by the confirmation be recorded before the caller inspects
        // paths().
        settle();
    }

    @Test
    public void myKnowledgeListsByStatusAndOpensItems() throws Exception {
        serve("home");
        login("tok-1");
        MyNewsActivity activity = start(MyNewsActivity.class, new Intent());
        List<String> texts = texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("我的知识", "已发布", "未通过", "草稿", "我的楷书心得")));
        // The first list load asks for status=2 with the login token; the trailing & requires
        // further parameters after the status.
        assertTrue(server.requests().stream().anyMatch(r -> r.path().equals("/v2/news/query_mine_list")
                && r.query().startsWith("status=2&") && "tok-1".equals(r.xToken)));
        ListView list = activity.findViewById(R.id.rv_template);
        // Row 0 opens the organization-style detail screen, passing the item's id as an int extra.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsJGDetialsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(501, detail.getIntExtra("NEWSINFO_ID", 0));
        // The add button opens the editor with type 1, the same type the edit test below starts it
        // with.
        activity.findViewById(R.id.tv_add_zuoping).performClick();
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddNewsActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(1, add.getIntExtra("type", 0));
    }

    @Test
    public void publishedItemIsRecalled() throws Exception {
        serve("home");
        login("tok-1");
        NewsJGDetialsActivity activity = start(NewsJGDetialsActivity.class, new Intent().putExtra("NEWSINFO_ID", 501));
        assertTrue(texts(activity.getWindow().getDecorView()).contains("宋代书法的意趣"));
        // Recall asks for confirmation first; its request path carries the item id taken from the
        // extra.
        activity.findViewById(R.id.iv_chehui).performClick();
        confirm();
        assertTrue(paths().contains("/v2/news/recall/501"));
        // isFinishing shows the screen closed itself once the recall went through.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void editPageLoadsEditorAndDeletes() throws Exception {
        serve("home");
        login("tok-1");
        start(MyNewsActivity.class, new Intent()); // the screen it is opened from (its resume reads the login)
        // Here NEWSINFO_ID is a String, unlike the int extra the detail screens take, and delete
        // uses it as is in the path.
        AddNewsActivity activity = start(AddNewsActivity.class, new Intent().putExtra("type", 1).putExtra("NEWSINFO_ID", "88"));
        assertTrue(texts(activity.getWindow().getDecorView()).contains("编辑知识"));
        String url = shadowOf((WebView) activity.findViewById(R.id.wv_game)).getLastLoadedUrl();
        // The editor URL must hold type, id and token in this order and adjacent, so the web page
        // edits item 88 as this user.
        assertTrue(url, url.contains("type=1&id=88&token=tok-1"));
        activity.findViewById(R.id.iv_canzhan_del).performClick();
        confirm();
        assertTrue(paths().contains("/v2/news/delete/88"));
    }

    @Test
    public void organizationKnowledgeSwitchesByReviewStatus() throws Exception {
        serve("home");
        login("tok-1");
        JgNeiRongManagerActivity activity = start(JgNeiRongManagerActivity.class, new Intent());
        List<String> texts = texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("发布成功", "审核中", "审核失败", "草稿箱", "书院春季招生", "仅内部成员可见")));
        // rb_shzhong switches the review tab; only list requests to the organization path are
        // collected afterwards.
        activity.findViewById(R.id.rb_shzhong).performClick();
        settle();
        List<String> statuses = new ArrayList<>();
        for (StubServer.Recorded r : server.requests()) {
            if (r.path().equals("/organization/news/query_news_list")) {
                // replaceAll drops everything up to verify_status=, leaving its value, which only
                // works while verify_status is the last parameter.
                statuses.add(r.query().replaceAll(".*verify_status=", ""));
            }
        }
        // Exactly two list loads are expected: status 2 on start, then status 1 after the tab
        // switch; any repeated load lengthens the list and fails.
        assertEquals(Arrays.asList("2", "1"), statuses);
    }
}
