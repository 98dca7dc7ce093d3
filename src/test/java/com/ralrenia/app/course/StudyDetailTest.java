/*
 * Drives the course detail screen and the course player under Robolectric against the stubbed
 * server. Each test serves the course responses and logs in with a token, then starts a screen
 * from an Intent. The first test checks the texts of a paid course that has not been bought, and
 * that its buy button queues the order screen with the product id. The second test checks the
 * player's catalogue and a switch to another lesson, and that the place in the previous lesson is
 * posted to the history endpoint. queries() collects the full request strings so that assertions
 * can match exact query orders.
 */
package com.ralrenia.app.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.vodplayerview.activity.AliyunPlayerSkinActivity;

import com.ralrenia.app.AppTest;
import com.ralrenia.app.R;
import com.ralrenia.app.ui.activity.EnterOrderActivity;
import com.ralrenia.app.ui.activity.StudyDetailActivity;
import com.ralrenia.stub.StubServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StudyDetailTest extends AppTest {

    /** A paid course not yet bought: its intro shows, and 我要购买 opens the order for its product. */
    @Test
    public void paidCourseOffersPurchase() throws Exception {
        serve("course");
        login("tok");
        StudyDetailActivity activity = start(StudyDetailActivity.class,
                new Intent().putExtra("data_id", 101).putExtra("type", 1).putExtra("mode", 1));
        List<String> texts = texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("楷书入门十讲", "36人参与", "12", "市场价：15.00")));
        assertTrue(texts.toString().contains("墨韵书院"));
        TextView buy = activity.findViewById(R.id.tv_buy);
        assertEquals("我要购买", buy.getText().toString());
        buy.performClick();
        // getNextStartedActivity hands back the Intent the click queued without launching it, so
        // the order screen's extras can be read directly.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EnterOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("55", next.getStringExtra("productId"));
    }

    /** The course player plays a lesson and lists the catalogue; another lesson plays after the place is saved. */
    @Test
    public void playerSwitchesLessonFromCatalogue() throws Exception {
        serve("course");
        login("tok");
        AliyunPlayerSkinActivity activity = start(AliyunPlayerSkinActivity.class, new Intent()
                .putExtra("course_id", 101).putExtra("data_id", 1011).putExtra("mode", 1).putExtra("type", 2));
        RecyclerView catalogue = activity.findViewById(R.id.rv_mulu);
        assertEquals(2, catalogue.getAdapter().getItemCount());
        // The string is matched whole, so the order page_num, page_size, course_id, type must stay
        // as the player builds it; the failure message lists every recorded request.
        assertTrue(server.requests().toString(), queries().contains("/v2/course/series?page_num=1&page_size=1000&course_id=101&type=1"));

        // The view holder at adapter position 1 is the second lesson; settle() follows so the
        // lesson request and the history post have completed before the checks.
        catalogue.findViewHolderForAdapterPosition(1).itemView.performClick();
        settle();
        assertEquals("基本笔画", ((TextView) activity.findViewById(R.id.tv_lesson_name)).getText().toString());
        assertTrue(queries().contains("/v2/course/1012?type=2"));
        // The position that paths().indexOf gives for the first history request is used as an
        // index into server.requests(), so both lists are read in the same recorded order; the
        // body must name 1011, the lesson that was playing before the switch.
        StubServer.Recorded history = server.requests().get(paths().indexOf("/v2/course/history"));
        assertTrue(history.bodyText(), history.bodyText().contains("1011"));
    }

    /**
     * Collects pathAndQuery of every recorded request, in order, so a test can match a full URL
     * including its query string.
     */
    private List<String> queries() {
        List<String> out = new ArrayList<>();
        for (StubServer.Recorded r : server.requests()) {
            out.add(r.pathAndQuery);
        }
        return out;
    }
}
