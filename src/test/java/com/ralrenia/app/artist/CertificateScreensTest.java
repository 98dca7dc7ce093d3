/*
 * Robolectric tests for the certificate screens: the user's own list, lookup by number,
 * resubmitting a rejected application and the completion proof. They run against the "artist" stub
 * fixtures, check exact request paths and bodies, and reuse the click helper from
 * ArtistScreensTest.
 */
package com.ralrenia.app.artist;

import static com.ralrenia.app.artist.ArtistScreensTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ralrenia.app.AppTest;
import com.ralrenia.app.R;
import com.ralrenia.app.ui.activity.JiYeZhengShuActivity;
import com.ralrenia.app.ui.activity.JieYeZhengMingActivity;
import com.ralrenia.app.ui.activity.MyZhenShuActivity;
import com.ralrenia.app.ui.activity.SearchZhengShuActivity;
import com.ralrenia.stub.StubServer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Certificates (证书): my certificates, lookup, application and completion proof. */
@RunWith(RobolectricTestRunner.class)
public class CertificateScreensTest extends AppTest {

    @Test
    public void myCertificatesByStatusOpenImage() throws Exception {
        serve("artist");
        login("tk");
        MyZhenShuActivity activity = start(MyZhenShuActivity.class, new Intent());
        List<String> texts = texts(activity.getWindow().getDecorView());
        // The texts list is the failure message.
        assertTrue(texts.toString(), texts.contains("审核中") && texts.contains("楷书入门") && texts.contains("青墨书画院"));
        // All queries are joined into one string so a single check can confirm that both status
        // lists were requested.
        String queries = "";
        for (StubServer.Recorded r : server.requests()) {
            queries += r.query() + " ";
        }
        assertTrue(queries, queries.contains("status=1") && queries.contains("status=2"));
        click(activity.getWindow().getDecorView(), "楷书入门");
        // Tapping a certificate title must open a dialog that is still showing.
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void lookupByNumberShowsCertificate() throws Exception {
        serve("artist");
        SearchZhengShuActivity activity = start(SearchZhengShuActivity.class, new Intent());
        ((EditText) activity.findViewById(R.id.et_num)).setText("NO123");
        activity.findViewById(R.id.tv_select).performClick();
        settle();
        // The number typed into the field is sent as the code query, and it must be the first
        // request, so the screen calls the server only on search.
        assertEquals("/v2/credential/search?code=NO123", server.requests().get(0).pathAndQuery);
        List<String> texts = texts(activity.getWindow().getDecorView());
        // Once a result is shown, the 查询 button label is gone.
        assertTrue(texts.toString(), texts.contains("楷书入门") && texts.contains("青墨书画院") && !texts.contains("查询"));
        activity.onBackPressed();
        // Back returns to the search form instead of finishing, so 查询 is visible again in the same
        // activity.
        assertTrue(texts(activity.getWindow().getDecorView()).contains("查询"));
    }

    @Test
    public void rejectedApplicationIsResubmitted() throws Exception {
        serve("artist");
        login("tk");
        JiYeZhengShuActivity activity = start(JiYeZhengShuActivity.class, new Intent()
                .putExtra("credentialId", 3).putExtra("courseId", 4));
        // On start, a dialog shows the rejection reason, and the form is filled from the rejected
        // application.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("照片不清晰"));
        assertEquals("长安街1号", ((EditText) activity.findViewById(R.id.et_address)).getText().toString());
        activity.findViewById(R.id.tv_enter).performClick();
        settle();
        StubServer.Recorded update = server.requests().get(server.requests().size() - 1);
        assertEquals("/v2/credential/update", update.path());
        // The id and courseId come from the extras 3 and 4; picture 9 and areaId 110101 are not in
        // the Intent, so they come from the loaded application.
        assertTrue(update.bodyText(), update.bodyText().contains("\"id\":3") && update.bodyText().contains("\"courseId\":4")
                && update.bodyText().contains("\"picture\":9") && update.bodyText().contains("\"areaId\":110101"));
        // A successful resubmission finishes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void completionProofShowsCourseAndTitle() throws Exception {
        serve("artist");
        login("tk");
        JieYeZhengMingActivity activity = start(JieYeZhengMingActivity.class, new Intent().putExtra("type", 1).putExtra("courseId", 4));
        // The type extra becomes the query and courseId becomes the path segment.
        assertEquals("/v2/course/get_certify_info/4?type=1", server.requests().get(0).pathAndQuery);
        List<String> texts = texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("张三") && texts.contains("2020-06-01"));
        String content = ((TextView) activity.findViewById(R.id.tv_content)).getText().toString();
        // The proof text wraps the course name in 《》 and the title in “”.
        assertTrue(content, content.contains("《楷书入门》") && content.contains("“优秀学员”"));
    }
}
