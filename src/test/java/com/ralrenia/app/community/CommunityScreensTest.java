/*
 * Robolectric tests that run the community screens against the recorded StubServer. Each test
 * calls serve("community") and, except in the guest case, logs in with token tk1. It then starts
 * one screen, reads the texts it shows and clicks rows or buttons. It checks either the Intent the
 * screen started or the path, query and JSON body of the requests the server recorded. Screens are
 * chained by starting the next activity from the Intent the previous one recorded, and row clicks
 * go through tap so the app-wide click guard never swallows them.
 */
package com.ralrenia.app.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chatuidemo.ui.ChatActivity;
import com.ralrenia.app.AppTest;
import com.ralrenia.app.R;
import com.ralrenia.app.ui.activity.AddDongTaiActivity;
import com.ralrenia.app.ui.activity.ChatTextActivity;
import com.ralrenia.app.ui.activity.CommentGameActivity;
import com.ralrenia.app.ui.activity.CommentReplyDetailActivity;
import com.ralrenia.app.ui.activity.DongTaiListActivity;
import com.ralrenia.app.ui.activity.JGDongTaiDetialsActivity;
import com.ralrenia.app.ui.activity.LoginActivity;
import com.ralrenia.app.ui.activity.MyPingLunActivity;
import com.ralrenia.app.ui.activity.MainTabActivity;
import com.ralrenia.app.ui.activity.MyDongTaiActivity;
import com.ralrenia.app.ui.activity.MySheQuActivity;
import com.ralrenia.app.ui.activity.SheQuImageTextActivity;
import com.ralrenia.app.ui.activity.UserHomeActivity;
import com.ralrenia.app.ui.fragment.ChatFragment;
import com.ralrenia.stub.StubServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CommunityScreensTest extends AppTest {

    /**
     * Returns the first ChatFragment among the main screen's top-level fragments. The
     * AssertionError names the missing tab, so the test does not fail later on a null.
     */
    private ChatFragment chatTab(MainTabActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChatFragment) {
                return (ChatFragment) f;
            }
        }
        throw new AssertionError("no ChatFragment");
    }

    @Test
    public void communityTabListsPostsAndOpensOne() throws Exception {
        // Both helpers run before start, so the screen's first load already goes to the recorded
        // server with the login token.
        serve("community");
        login("tk1");
        MainTabActivity main = start(MainTabActivity.class, new Intent());
        View tab = chatTab(main).getView();
        // texts.toString() as the message prints every shown string when the post title is
        // missing.
        List<String> texts = texts(tab);
        assertTrue(texts.toString(), texts.contains("Ink study at dawn"));
        assertTrue(texts.contains("书法"));
        assertTrue(paths().contains("/v2/moments/query_moments_list"));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_go).getVisibility());
        RecyclerView list = tab.findViewById(R.id.rv_chatlist);
        // getChildAt(0) is the first row laid out, the post with id 71; tap waits a second first
        // so the static click guard lets this click through.
        tap(list.getChildAt(0).findViewById(R.id.ll_root));
        // The post id travels as the string extra chatEntity, not as an int, so getStringExtra is
        // the matching read.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatTextActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("71", opened.getStringExtra("chatEntity"));
    }

    @Test
    public void followTabAsksGuestToLogIn() throws Exception {
        // No login call here, so the tab opens as a guest.
        serve("community");
        MainTabActivity main = start(MainTabActivity.class, new Intent());
        View follow = null;
        // Keeps the view of the child fragment whose category_id argument is "3". If several
        // match, the last one wins. If none matches, follow stays null and the next assertion
        // fails with a NullPointerException.
        for (Fragment f : chatTab(main).getChildFragmentManager().getFragments()) {
            if ("3".equals(f.getArguments().getString("category_id"))) {
                follow = f.getView();
            }
        }
        assertEquals(View.VISIBLE, follow.findViewById(R.id.tv_login).getVisibility());
        assertEquals("登录后发现更多内容", ((TextView) follow.findViewById(R.id.tv_tishi)).getText().toString());
        follow.findViewById(R.id.tv_login).performClick();
        // The guest prompt's button must open LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myCommentsPulledWhenTheReplyHasNoDataStopSpinning() throws Exception {
        serve("community");
        login("tk1");
        MyPingLunActivity a = start(MyPingLunActivity.class, new Intent());
        SmartRefreshLayout refresh = a.findViewById(R.id.refreshLayout);
        // The pull gesture starts a refresh, so the layout is in Refreshing before any reply is
        // handled.
        pullDown(refresh);
        assertEquals(RefreshState.Refreshing, refresh.getState());
        // settle lets the request and its empty reply run. idleFor then moves the main looper's
        // clock three seconds on, so tasks posted with a delay up to that long also run before the
        // state is read.
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // This only holds if a request to /v2/comments/mine was recorded at all.
        assertEquals("/v2/comments/mine", last("/v2/comments/mine").path());
        // After a reply with no data the layout must be back in None, not left spinning.
        assertEquals(RefreshState.None, refresh.getState());
    }

    @Test
    public void postDetailShowsCommentsAndSendsOne() throws Exception {
        serve("community");
        login("tk1");
        // The post id is passed as a string extra, the same way the community list passes it.
        ChatTextActivity detail = start(ChatTextActivity.class, new Intent().putExtra("chatEntity", "71"));
        List<String> texts = texts(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Ink study at dawn"));
        assertTrue(texts.toString(), texts.contains("Lovely strokes"));
        // The input box is clicked before text is set, in the order a user would act.
        detail.findViewById(R.id.et_sendmessage).performClick();
        ((EditText) detail.findViewById(R.id.et_mesg)).setText("Great");
        settle(); // xUtils drops a second click within 300 ms
        detail.findViewById(R.id.tv_fabu).performClick();
        settle();
        // The body is checked by substring, so key order and whether 71 is sent as a number or a
        // string do not matter here.
        StubServer.Recorded sent = last("/v2/comments");
        assertTrue(sent.bodyText(), sent.bodyText().contains("\"content\":\"Great\"") && sent.bodyText().contains("71"));
    }

    @Test
    public void commentThreadShowsRepliesAndRepliesToComment() throws Exception {
        serve("community");
        login("tk1");
        CommentReplyDetailActivity thread = start(CommentReplyDetailActivity.class,
                new Intent().putExtra("chatEntity", "501").putExtra("type", 2001));
        List<String> texts = texts(thread.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Lovely strokes") && texts.contains("共1条回复"));
        // A reply is shown with the replied-to name in front of its text.
        assertTrue(texts.toString(), texts.contains("回复Zhao：Agreed"));
        thread.findViewById(R.id.et_sendmessage).performClick();
        ((EditText) thread.findViewById(R.id.et_mesg)).setText("Thanks");
        settle();
        thread.findViewById(R.id.tv_fabu).performClick();
        settle();
        // The whole body is compared, so key order must match exactly. dataId must be the number
        // 501, though the extra was the string "501". type must be 1, not the 2001 passed in.
        assertEquals("{\"content\":\"Thanks\",\"dataId\":501,\"type\":1}", last("/v2/comments/reply").bodyText());
    }

    @Test
    public void commentRepliesOpenThreadWhoseAvatarOpensCommenterHome() throws Exception {
        serve("community");
        login("tk1");
        ChatTextActivity post = start(ChatTextActivity.class, new Intent().putExtra("chatEntity", "71"));
        // Tapping the reply area starts CommentReplyDetailActivity; starting it from the recorded
        // Intent gives the thread exactly the extras the post put in.
        tap(post.findViewById(R.id.ll_re_huifu));
        CommentReplyDetailActivity thread = start(CommentReplyDetailActivity.class, shadowOf(post).getNextStartedActivity());
        thread.findViewById(R.id.civ_touxiang).performClick();
        Intent home = shadowOf(thread).getNextStartedActivity();
        assertEquals(UserHomeActivity.class.getName(), home.getComponent().getClassName());
        // The commenter's home is opened by user_id u9.
        assertEquals("u9", home.getStringExtra("user_id"));
    }

    @Test
    public void publishPostSendsTextAndChosenCategory() throws Exception {
        serve("community");
        login("tk1");
        SheQuImageTextActivity publish = start(SheQuImageTextActivity.class, new Intent());
        List<String> texts = texts(publish.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("书法") && texts.contains("国画"));
        publish.findViewById(R.id.tv_fabu).performClick(); // nothing to publish yet: no request
        settle();
        // A count of one means the empty publish click added no request; the one request was
        // recorded before that click.
        assertEquals(1, server.requests().size());
        ((EditText) publish.findViewById(R.id.et_jigou)).setText("New ink work");
        RadioGroup categories = publish.findViewById(R.id.mrg_fenlei);
        ((RadioButton) categories.getChildAt(1)).setChecked(true);
        publish.findViewById(R.id.tv_fabu).performClick();
        settle();
        // No picture was picked, so pictures is an empty array; the body must match this string
        // exactly, key order included.
        assertEquals("{\"categoryId\":\"c2\",\"content\":\"New ink work\",\"pictures\":[]}", last("/v2/moments/").bodyText());
        // A successful publish closes the screen.
        assertTrue(publish.isFinishing());
    }

    @Test
    public void commentScreenListsCommentsAndPostsOne() throws Exception {
        serve("community");
        login("tk1");
        CommentGameActivity comments = start(CommentGameActivity.class,
                new Intent().putExtra("comment_id", "88").putExtra("comment_type", 2201));
        assertTrue(texts(comments.getWindow().getDecorView()).contains("Lovely strokes"));
        // The first recorded request is the comment list load, filtered by data_id=88.
        assertTrue(server.requests().get(0).query().contains("data_id=88"));
        comments.findViewById(R.id.et_sendmessage).performClick();
        ((EditText) comments.findViewById(R.id.et_mesg)).setText("Bold");
        settle();
        comments.findViewById(R.id.tv_fabu).performClick();
        settle();
        // Here type is the comment_type passed in, 2201, unlike the reply endpoint, which sends 1.
        assertEquals("{\"content\":\"Bold\",\"dataId\":88,\"type\":2201}", last("/v2/comments").bodyText());
    }

    @Test
    public void myPostsListTheUsersPostsAndOpenOne() throws Exception {
        serve("community");
        login("tk1");
        MySheQuActivity mine = start(MySheQuActivity.class, new Intent().putExtra("userId", "u9"));
        assertTrue(texts(mine.getWindow().getDecorView()).contains("My first sketch"));
        // MySheQuActivity reads the user from the userId extra, and its first request must end
        // with user_id=u9.
        assertTrue(server.requests().get(0).query().endsWith("user_id=u9"));
        RecyclerView list = mine.findViewById(R.id.rv_newdetial_comment);
        tap(list.getChildAt(0).findViewById(R.id.ll_root));
        // The first row of this user's list is post 73.
        assertEquals("73", shadowOf(mine).getNextStartedActivity().getStringExtra("chatEntity"));
    }

    @Test
    public void userHomeListsTheUsersPostsAndOpensPrivateChat() throws Exception {
        serve("community");
        login("tk1");
        // UserHomeActivity takes the user id under user_id, while MySheQuActivity takes userId.
        UserHomeActivity home = start(UserHomeActivity.class, new Intent().putExtra("user_id", "u9"));
        assertTrue(texts(home.getWindow().getDecorView()).contains("My first sketch"));
        assertTrue(paths().contains("/v2/moments/query_user_moments_list"));
        settle(); // xUtils drops a second click within 300 ms
        home.findViewById(R.id.tv_bianji).performClick();
        // The chat Intent carries userId hx9, a chat id distinct from the app user id u9.
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals("hx9", chat.getStringExtra("userId"));
        // Starting ChatActivity from that Intent must show the name Lin.
        assertTrue(texts(start(ChatActivity.class, chat).getWindow().getDecorView()).contains("Lin"));
    }

    @Test
    public void dynamicsListOpensDetail() throws Exception {
        serve("community");
        login("tk1");
        DongTaiListActivity dynamics = start(DongTaiListActivity.class, new Intent());
        assertTrue(texts(dynamics.getWindow().getDecorView()).contains("Open studio day"));
        RecyclerView list = dynamics.findViewById(R.id.rv_newdetial_comment);
        // Here the whole row is tapped, not an inner ll_root view.
        tap(list.getChildAt(0));
        Intent opened = shadowOf(dynamics).getNextStartedActivity();
        // NEWSINFO_ID is an int extra; the default 0 makes a missing extra fail the check.
        assertEquals(81, opened.getIntExtra("NEWSINFO_ID", 0));
        JGDongTaiDetialsActivity detail = start(JGDongTaiDetialsActivity.class, opened);
        List<String> texts = texts(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Spring salon") && texts.contains("作者：Lin"));
        // The detail screen loads the dynamic by id in the path.
        assertTrue(paths().contains("/v2/dynamics/81"));
    }

    @Test
    public void myDynamicsOpenDraftInEditorWhichDeletesIt() throws Exception {
        serve("community");
        login("tk1");
        MyDongTaiActivity mine = start(MyDongTaiActivity.class, new Intent());
        assertTrue(texts(mine.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("已发布", "未通过", "草稿", "Draft notes")));
        // Each recorded query is cut down to what follows status=. [0, 2, 4] shows that loads were
        // made for statuses 0, 2 and 4 and for no other value.
        assertEquals("[0, 2, 4]", statuses().toString());
        RecyclerView list = mine.findViewById(R.id.rv_newdetial_comment);
        // The first row is the draft with id 82; it opens the editor, not a detail screen.
        tap(list.getChildAt(0));
        Intent opened = shadowOf(mine).getNextStartedActivity();
        assertEquals(AddDongTaiActivity.class.getName(), opened.getComponent().getClassName());
        AddDongTaiActivity editor = start(AddDongTaiActivity.class, opened);
        // The editor's WebView URL must carry type=1, the draft id 82 and the login token tk1.
        String page = shadowOf((WebView) editor.findViewById(R.id.wv_game)).getLastLoadedUrl();
        assertTrue(page, page.contains("type=1&id=82&token=tk1"));
        // The delete icon raises a dialog; settle lets it show before getLatestDialog reads it.
        editor.findViewById(R.id.iv_canzhan_del).performClick();
        settle();
        // Clicking the negative button must send the delete for draft 82.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_negative).performClick();
        settle();
        assertTrue(paths().toString(), paths().contains("/v2/dynamics/delete/82"));
    }

    /**
     * Maps each recorded query to the text after its last status=, because the regex is greedy;
     * "page_num=1&status=2" gives "2". A query without status= is kept whole and would show up in
     * the set. TreeSet drops duplicates and sorts as strings, so "10" would come before "2".
     */
    private java.util.SortedSet<String> statuses() {
        java.util.SortedSet<String> out = new java.util.TreeSet<>();
        for (StubServer.Recorded r : server.requests()) {
            out.add(r.query().replaceAll(".*status=", ""));
        }
        return out;
    }


    /** OnMultiClickListener drops any click within 1 s of the previous one, app-wide (static). */
    private static void tap(View view) throws InterruptedException {
        // Sleeping before the click, not after, lets it pass however recently the last click ran,
        // even one from an earlier test. Each call costs a full second of wall time.
        Thread.sleep(1000);
        view.performClick();
    }
}
