/*
 * Drives the knowledge channel, an article page and the interview screens under Robolectric
 * against the stub server, checking what each screen shows, which request it sent and which screen
 * a tap opens. Each test calls serve("home") first and, where a request must carry a token, login,
 * then starts the activity and reads the texts of its whole window. Request checks scan
 * server.requests() by path and not by position, so extra or reordered calls do not break them.
 * Taps that send a request are followed by settle before the recorded requests are read, while
 * taps that only start an activity are checked through getNextStartedActivity straight away.
 */
package com.ralrenia.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.vodplayerview.activity.BasePlayerDetailActivity;
import com.ralrenia.app.AppTest;
import com.ralrenia.app.R;
import com.ralrenia.app.ui.activity.NewsActivity;
import com.ralrenia.app.ui.activity.NewsGameDetialsActivity;
import com.ralrenia.app.ui.activity.ZhuangFangListActivity;
import com.ralrenia.stub.StubServer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Knowledge (知识) channel, article detail and the interview (专访) list. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeScreensTest extends AppTest {

    @Test
    public void newsChannelShowsCategoriesAndOpensArticle() throws Exception {
        serve("home");
        NewsActivity activity = start(NewsActivity.class, new Intent());
        List<String> texts = texts(activity.getWindow().getDecorView());
        // The assertion message is the full list of texts, so a failure shows what the screen did
        // show instead.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("知识", "书法常识", "名家讲堂", "宋代书法的意趣")));
        // The first page of category 3 must have been asked for; startsWith lets any further query
        // parameters follow.
        assertTrue(server.requests().stream().anyMatch(r -> r.path().equals("/v2/news/query_news_list")
                && r.query().startsWith("category_id=3&page_num=1")));
        ListView list = activity.findViewById(R.id.rv_template);
        // Clicking child 0 at position 0 selects the first row, whose article id 501 must reach
        // the detail screen as its NEWSINFO_ID extra.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsGameDetialsActivity.class.getName(), next.getComponent().getClassName());
        // getIntExtra falls back to 0, so a missing or differently typed extra fails here as a
        // plain mismatch.
        assertEquals(501, next.getIntExtra("NEWSINFO_ID", 0));
    }

    @Test
    public void articleShowsDetailAndSendsLikeAndComment() throws Exception {
        serve("home");
        login("tok-1");
        // The id goes in as an int extra under the same key and type that the channel list passes.
        NewsGameDetialsActivity activity = start(NewsGameDetialsActivity.class, new Intent().putExtra("NEWSINFO_ID", 501));
        List<String> texts = texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("宋代书法的意趣", "作者：王一", "发布时间：2024-03-01", "元代赵孟頫")));
        activity.findViewById(R.id.ll_like).performClick();
        settle();
        // findFirst().get() throws when no praise request was recorded, which fails the test
        // before the query is examined.
        StubServer.Recorded like = server.requests().stream().filter(r -> r.path().equals("/v2/praise")).findFirst().get();
        assertTrue(like.query(), like.query().contains("data_id=501"));
        // The praise request must carry the token given to login, so the like is sent as the
        // signed-in user.
        assertEquals("tok-1", like.xToken);
        // comment: the input opens over the page and sends the text for this article
        activity.findViewById(R.id.et_sendmessage).performClick();
        // isShown needs the input bar and every ancestor visible, so this checks the tap really
        // revealed it.
        assertTrue(activity.findViewById(R.id.ll_msg).isShown());
        ((EditText) activity.findViewById(R.id.et_mesg)).setText("好文");
        settle(); // xUtils drops a click that follows another within 300 ms
        activity.findViewById(R.id.tv_fabu).performClick();
        settle();
        StubServer.Recorded comment = server.requests().stream().filter(r -> r.path().equals("/v2/comments")).findFirst().get();
        assertEquals("POST", comment.method);
        // The body is matched as JSON text: content is a quoted string and dataId a bare number.
        assertTrue(comment.bodyText(), comment.bodyText().contains("\"content\":\"好文\"") && comment.bodyText().contains("\"dataId\":501"));
    }

    @Test
    public void interviewListOpensPlayerDetail() throws Exception {
        serve("home");
        ZhuangFangListActivity activity = start(ZhuangFangListActivity.class, new Intent());
        List<String> texts = texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("专访") && texts.contains("对话篆刻家"));
        RecyclerView list = activity.findViewById(R.id.rv_newdetial_comment);
        // findViewHolderForAdapterPosition returns null until the list is laid out and bound, so
        // start must leave the RecyclerView populated.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BasePlayerDetailActivity.class.getName(), next.getComponent().getClassName());
        // Unlike the article list, the interview list hands its id over under data_id.
        assertEquals(601, next.getIntExtra("data_id", 0));
    }

    @Test
    public void interviewPlayerLoadsItsVideo() throws Exception {
        serve("home");
        login("tok-1");
        start(NewsActivity.class, new Intent()); // a screen before it has read the login
        BasePlayerDetailActivity activity = start(BasePlayerDetailActivity.class, new Intent().putExtra("data_id", 601));
        // The course details for 601 must be requested with exactly type=2 as the query and with
        // the logged-in token.
        StubServer.Recorded details = server.requests().stream().filter(r -> r.path().equals("/v2/course/601")).findFirst().get();
        assertEquals("type=2", details.query());
        assertEquals("tok-1", details.xToken);
        // the video source is set; off WiFi the player asks before it plays
        assertTrue(texts(activity.getWindow().getDecorView()).contains("当前为非WiFi网络，点击继续播放"));
        // back saves the watched place under the course and video the details named
        activity.onBackPressed();
        settle();
        String history = body("/v2/course/history");
        assertTrue(history, history.contains("\"courseId\":77") && history.contains("\"courseSeriesId\":601"));
    }
}
