/*
 * Drives the homework screens under Robolectric with the homework data set and token tk1. It
 * covers the student's homework page, a submission detail and its like, the teacher's path from
 * course to lesson to student, photo submission and its empty case, and text grading. Clicks on
 * screens that guard against repeated taps go through click(), which waits until a second has
 * passed since the previous such click. Navigation is checked from the queued Intent, and the test
 * itself starts the next screen with that Intent.
 */
package com.ralrenia.app.creator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.content.Intent;
import android.widget.EditText;

import com.ralrenia.app.AppTest;
import com.ralrenia.app.R;
import com.ralrenia.app.ui.activity.PiGaiZuoYeListActivity;
import com.ralrenia.app.ui.activity.SelectPersonListActivity;
import com.ralrenia.app.ui.activity.SelectStudyListActivity;
import com.ralrenia.app.ui.activity.TiJiaoZuoYeActivity;
import com.ralrenia.app.ui.activity.ZuoYeActivity;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.ralrenia.stub.StubServer;
import com.ralrenia.app.ui.activity.ZuoYeDetailActivity;
import com.ralrenia.app.ui.activity.ZuoYePingYuActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Homework (作业): a student's homework page and submission detail, a teacher's grading lists. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkScreensTest extends AppTest {

    @Before
    public void setUp() throws Exception {
        serve("homework");
        login("tk1");
    }

    /** Clicks after the one-second guard (wall clock) the app's OnMultiClickListener keeps between clicks. */
    private static void click(Activity a, int id) throws InterruptedException {
        // Sleeps for whatever is left of 1001 ms since lastClick; on the first call lastClick is
        // 0, so max gives 0 and there is no wait. For example, a last click at 10000 ms with the
        // clock now at 10300 ms gives a 701 ms sleep.
        Thread.sleep(Math.max(0, lastClick + 1001 - System.currentTimeMillis()));
        a.findViewById(id).performClick();
        // Recorded after the click, so the next guarded click is measured from here.
        lastClick = System.currentTimeMillis();
    }

    /**
     * The field is static, so the time carries over between tests in this class, which can only
     * lengthen a wait.
     */
    private static long lastClick;

    private static List<String> shown(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    @Test
    public void homeworkPageListsWorksAndOpensSubmit() throws Exception {
        // As the course catalogue opens it: lesson id, type 1 (video), course mode.
        ZuoYeActivity a = start(ZuoYeActivity.class, new Intent().putExtra("id", 5).putExtra("type", 1).putExtra("mode", 1));
        assertTrue(shown(a).toString(), shown(a).containsAll(Arrays.asList("作业详情", "山水入门", "小林", "提交作业")));
        // Opening lesson 5 requests both its list of user works and its homework.
        assertTrue(paths().containsAll(Arrays.asList("/v2/course/5/query_user_work_list", "/v2/course/5/work")));
        click(a, R.id.tv_jiaozuoye);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(TiJiaoZuoYeActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(5, i.getIntExtra("id", 0));
    }

    @Test
    public void submissionDetailShowsAndLikes() throws Exception {
        // The submission id is passed as the String extra chatEntity, "9".
        ZuoYeDetailActivity a = start(ZuoYeDetailActivity.class, new Intent().putExtra("chatEntity", "9"));
        assertTrue(shown(a).toString(), shown(a).containsAll(Arrays.asList("小林", "2026-12-03")));
        click(a, R.id.ll_like);
        settle();
        assertTrue(paths().toString(), paths().contains("/v2/praise"));
    }

    @Test
    public void gradingGoesFromCourseToLessonToStudent() throws Exception {
        PiGaiZuoYeListActivity a = start(PiGaiZuoYeListActivity.class, new Intent());
        assertTrue(shown(a).toString(), shown(a).contains("山水入门"));
        click(a, R.id.ll_bootm);
        Intent toLessons = shadowOf(a).getNextStartedActivity();
        // The course row passes course id 5 as the int extra courseId.
        assertEquals(5, toLessons.getIntExtra("courseId", 0));

        SelectStudyListActivity b = start(SelectStudyListActivity.class, toLessons);
        assertTrue(shown(b).toString(), shown(b).contains("第一课 勾线"));
        click(b, R.id.tv_study_daipigai);
        Intent toStudents = shadowOf(b).getNextStartedActivity();
        assertEquals(SelectPersonListActivity.class.getName(), toStudents.getComponent().getClassName());

        SelectPersonListActivity c = start(SelectPersonListActivity.class, toStudents);
        assertTrue(shown(c).toString(), shown(c).containsAll(Arrays.asList("小林", "待批改")));
        // The newest request, made as the student list opened, asks for course_id=51 and type 1.
        assertTrue(server.requests().get(server.requests().size() - 1).query().contains("course_id=51&type=1"));
        click(c, R.id.ll_person_root);
        assertEquals(ZuoYePingYuActivity.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void submitUploadsPhotoThenSendsItsId() throws Exception {
        TiJiaoZuoYeActivity a = start(TiJiaoZuoYeActivity.class, new Intent().putExtra("type", 1).putExtra("id", 5));
        assertTrue(shown(a).contains("上传作业"));
        File photo = File.createTempFile("work", ".png");
        Files.write(photo.toPath(), new byte[] {4, 5, 6});
        TImage image = TImage.of(photo.getPath(), TImage.FromType.OTHER);
        image.setCompressPath(photo.getPath());
        // takeSuccess adds the photo as if it had been picked, and the compress path points at the
        // same file.
        a.takeSuccess(TResult.of(new ArrayList<>(Arrays.asList(image))));
        click(a, R.id.tv_enter);
        // The upload request is checked next, so the confirmation's btn_dialog_negative is the
        // button that goes on to submit.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_negative).performClick();
        settle();
        // The last request must be the submission sent after the photo upload, carrying course 5
        // and the uploaded picture's id 61.
        StubServer.Recorded upload = server.requests().get(server.requests().size() - 1);
        assertEquals("/v2/user_course/upload_work", upload.path());
        assertTrue(upload.bodyText(), upload.bodyText().contains("\"courseId\":5") && upload.bodyText().contains("\"pictures\":[61]"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void submitWithOnlyTheAddTileAsksForPhotosAndSendsNothing() throws Exception {
        TiJiaoZuoYeActivity a = start(TiJiaoZuoYeActivity.class, new Intent().putExtra("type", 1).putExtra("id", 5));
        // Requests so far are counted, so an unchanged count afterwards proves the click sent
        // nothing.
        int sent = server.requests().size();
        click(a, R.id.tv_enter);
        settle();
        assertEquals("请上传作业照片", ShadowToast.getTextOfLatestToast());
        // No confirmation dialog opens either.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(sent, server.requests().size());
    }

    @Test
    public void gradingSendsTextReviewAndMovesToNextStudent() throws Exception {
        // RECORD_AUDIO is granted before the screen starts, so no permission request interrupts
        // it.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ZuoYePingYuActivity a = start(ZuoYePingYuActivity.class, new Intent().putExtra("courseId", 90));
        // The position shows as separate texts 1 and /2, student one of two; the failure message
        // also lists the requests made.
        assertTrue(paths() + " " + shown(a), shown(a).containsAll(Arrays.asList("小林的作业", "提交时间：2026-12-03", "1", "/2", "线条流畅")));
        ((EditText) a.findViewById(R.id.et_text)).setText("构图可再饱满");
        a.findViewById(R.id.tv_enter).performClick();
        settle();
        // The loop overwrites review on each match, so it ends holding the last correction
        // request.
        StubServer.Recorded review = null;
        for (StubServer.Recorded r : server.requests()) {
            if (r.path().equals("/v2/user_course/correction_work")) {
                review = r;
            }
        }
        // The review posts the id 90 from the courseId extra together with the typed text.
        assertTrue(review.bodyText(), review.bodyText().contains("\"id\":90") && review.bodyText().contains("构图可再饱满"));
        // After the review is sent, the screen moves on to the second student.
        assertTrue(shown(a).toString(), shown(a).contains("小周的作业"));
    }
}
