/*
 * Robolectric tests for the message screens: the message center, the system and comment message
 * lists, and the invitation notices. All are fed by the recorded StubServer after login with token
 * tk1. Each test starts one screen, checks its texts and clicks a row. It then starts the next
 * screen from the recorded Intent or reads the requests the server recorded. The last test drives
 * one activity's lifecycle by hand through an ActivityController to prove that coming back to it
 * sends no request.
 */
package com.ralrenia.app.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrenia.app.AppTest;
import com.ralrenia.app.R;
import com.hyphenate.chatuidemo.ui.MainActivity;
import com.ralrenia.app.ui.activity.ChatTextActivity;
import com.ralrenia.app.ui.activity.MessageActivity;
import com.ralrenia.app.ui.activity.MessageDetailActivity;
import com.ralrenia.app.ui.activity.SysMessageActivity;
import com.ralrenia.app.ui.activity.TongZhiDetailActivity;
import com.ralrenia.app.ui.activity.TongZhiDetailListActivity;
import com.ralrenia.app.ui.activity.TongZhiListActivity;
import com.ralrenia.stub.StubServer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MessageScreensTest extends AppTest {

    @Test
    public void messageCenterListsCategoriesAndOpensSystemMessages() throws Exception {
        serve("community");
        login("tk1");
        MessageActivity center = start(MessageActivity.class, new Intent());
        List<String> texts = texts(center.getWindow().getDecorView());
        // Welcome aboard, the number 2 and 私信 must all show as separate texts on the center.
        assertTrue(texts.toString(), texts.contains("Welcome aboard") && texts.contains("2") && texts.contains("私信"));
        RecyclerView rows = center.findViewById(R.id.rv_newdetial_comment);
        // Row 0 opens the system messages with the int extra type 1; row 1 leaves for the IM
        // MainActivity.
        rows.getChildAt(0).findViewById(R.id.rl_sys_body).performClick();
        Intent opened = shadowOf(center).getNextStartedActivity();
        assertEquals(SysMessageActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("type", 0));
        rows.getChildAt(1).findViewById(R.id.rl_sys_body).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(center).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void systemMessageOpensDetailAndIsMarkedRead() throws Exception {
        serve("community");
        login("tk1");
        // type 1 gives the list titled 系統 messages, 系统消息; type 4 in the next test gives 评论消息.
        SysMessageActivity list = start(SysMessageActivity.class, new Intent().putExtra("type", 1));
        List<String> texts = texts(list.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("系统消息") && texts.contains("Servers rest at night"));
        RecyclerView rows = list.findViewById(R.id.rv_chat_message);
        // Tapping the row records a request for message m1 and also starts the detail screen.
        tap(rows.getChildAt(0).findViewById(R.id.rl_sys_body));
        settle();
        assertTrue(paths().toString(), paths().contains("/v2/message/m1"));
        Intent opened = shadowOf(list).getNextStartedActivity();
        MessageDetailActivity detail = start(MessageDetailActivity.class, opened);
        // The detail shows the title, the body and the date as separate texts.
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("Maintenance", "Servers rest at night", "2026-12-03")));
    }

    @Test
    public void commentMessageOpensTheCommentedPost() throws Exception {
        serve("community");
        login("tk1");
        SysMessageActivity list = start(SysMessageActivity.class, new Intent().putExtra("type", 4));
        List<String> texts = texts(list.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("评论消息") && texts.contains("Lovely strokes") && texts.contains("Ink study at dawn"));
        RecyclerView rows = list.findViewById(R.id.rv_chat_message);
        // Each row links a comment to its post; tapping it opens ChatTextActivity with the post id
        // 71 as a string.
        tap(rows.getChildAt(0).findViewById(R.id.rl_sys_body));
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(ChatTextActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("71", opened.getStringExtra("chatEntity"));
    }

    @Test
    public void invitationIsOpenedFromNoticesAndAccepted() throws Exception {
        serve("community");
        login("tk1");
        TongZhiListActivity notices = start(TongZhiListActivity.class, new Intent());
        assertTrue(texts(notices.getWindow().getDecorView()).contains("Ink Society invites you"));
        RecyclerView kinds = notices.findViewById(R.id.rv_newdetial_comment);
        // The first kind opens its own list screen, and that list's first row opens one notice.
        kinds.getChildAt(0).findViewById(R.id.rl_sys_body).performClick();
        TongZhiDetailListActivity list = start(TongZhiDetailListActivity.class, shadowOf(notices).getNextStartedActivity());
        assertTrue(texts(list.getWindow().getDecorView()).contains("待处理"));
        RecyclerView rows = list.findViewById(R.id.rv_chat_message);
        tap(rows.getChildAt(0).findViewById(R.id.rl_sys_body));
        TongZhiDetailActivity detail = start(TongZhiDetailActivity.class, shadowOf(list).getNextStartedActivity());
        List<String> texts = texts(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Ink Society invites you to join") && texts.contains("有效时间24小时"));
        // Agreeing records a read of notification n1 somewhere among the requests, and a process
        // request that must be the very last one.
        detail.findViewById(R.id.tv_agree).performClick();
        settle();
        assertTrue(paths().toString(), paths().contains("/v2/user/read_notification/n1"));
        StubServer.Recorded sent = server.requests().get(server.requests().size() - 1);
        assertEquals("/v2/user/process_notification", sent.path());
        // Agreeing sends result 1 with the id as the string n1.
        assertEquals("{\"id\":\"n1\",\"result\":1}", sent.bodyText());
        // Once processed, the detail screen closes itself.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void inviteNoticesOfTypeTwoAreNotReloadedOnReturn() throws Exception {
        serve("community");
        login("tk1");
        // buildActivity is used instead of start so the test keeps the controller and can pause
        // and resume the screen; the Intent targets the app context with type 2 and a name.
        ActivityController<TongZhiDetailListActivity> list = Robolectric.buildActivity(TongZhiDetailListActivity.class,
                new Intent(app, TongZhiDetailListActivity.class).putExtra("type", 2).putExtra("name", "邀请通知")).setup();
        // Type 2 builds no list or adapter; a reload on return ran into the null adapter.
        list.pause().resume();
        settle();
        // No request may be recorded at all, neither on setup nor on resume, and the screen must
        // still be open.
        assertTrue(paths().toString(), paths().isEmpty());
        assertFalse(list.get().isFinishing());
    }

    /** OnMultiClickListener drops any click within 1 s of the previous one, app-wide (static). */
    private static void tap(View view) throws InterruptedException {
        // Each tap waits out the guard in full, so a row click never lands within a second of one
        // from an earlier test.
        Thread.sleep(1000);
        view.performClick();
    }
}
