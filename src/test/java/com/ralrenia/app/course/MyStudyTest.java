/*
 * Checks 我的课堂 against the "course" fixtures: the screen lists the user's video courses with their
 * published state, loaded from /v2/course/query_my_course_list, and a click on a course opens
 * StudyDetailActivity with the int extra data_id 102.
 */
package com.ralrenia.app.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ralrenia.app.AppTest;
import com.ralrenia.app.R;
import com.ralrenia.app.ui.activity.MyStudyActivity;
import com.ralrenia.app.ui.activity.StudyDetailActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyStudyTest extends AppTest {

    /** 我的课堂 opens on the user's video courses; a course opens its detail. */
    @Test
    public void myClassroomListsOwnCourses() throws Exception {
        serve("course");
        login("tok");
        MyStudyActivity activity = start(MyStudyActivity.class, new Intent());
        assertTrue(texts(activity.getWindow().getDecorView()).containsAll(Arrays.asList("视频课程", "已发布", "隶书曹全碑精讲")));
        // The failure message shows the third recorded request for context.
        assertTrue(server.requests().get(2).pathAndQuery, paths().contains("/v2/course/query_my_course_list"));
        // findViewById returns the first ll_study_root in the window, the course listed first.
        activity.findViewById(R.id.ll_study_root).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StudyDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(102, next.getIntExtra("data_id", 0));
    }
}
