/*
 * Robolectric tests for the course hub reached through page 1 of the main pager, fed by the
 * recorded StubServer with the "course" fixtures. The hub holds child pages for video courses and
 * course packages behind an XTabLayout. Tests select a tab, open a filter dialog, pick an item and
 * then match whole URLs of recorded requests through queries. studyHub and page find the hub and
 * its pages through the fragment managers, so each test moves the pager and settles before calling
 * them.
 */
package com.ralrenia.app.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.ralrenia.app.AppTest;
import com.ralrenia.app.R;
import com.ralrenia.app.ui.activity.MainTabActivity;
import com.ralrenia.app.ui.activity.StudyDetailActivity;
import com.ralrenia.app.ui.activity.StudyPackageDetialsActivity;
import com.ralrenia.app.ui.fragment.CourseHomeFragment;
import com.ralrenia.app.ui.fragment.HomeStudyFragment;
import com.ralrenia.app.ui.fragment.StudyHomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CourseScreensTest extends AppTest {

    /** The 直播 tab of the main screen: video and live courses load, 热度 filters, 课程套餐 loads packages; rows open details. */
    @Test
    public void studyTabShowsCoursesLivesAndPackages() throws Exception {
        serve("course");
        login("tok");
        MainTabActivity main = start(MainTabActivity.class, new Intent());
        ((ViewPager) main.findViewById(R.id.mViewPager)).setCurrentItem(1);
        settle();
        View hub = studyHub(main);
        assertTrue(texts(hub).containsAll(java.util.Arrays.asList("楷书入门十讲", "行书临帖直播课", "分类", "热度", "难度")));
        assertTrue(paths().contains("/v2/course/get_search_condition"));
        // Live courses load with type=1, page 1 and a page size of 30.
        assertTrue(server.requests().toString(), queries().contains("/v2/live/query_live_list?type=1&page_num=1&page_size=30"));

        hub.findViewById(R.id.rb_remen).performClick();
        settle();
        RecyclerView hot = ShadowDialog.getLatestDialog().findViewById(R.id.lv_one);
        // The item at adapter position 1 of the dialog list sets hot=1, while difficulty and
        // category stay at -1.
        hot.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_all).performClick();
        settle();
        assertTrue(queries().contains("/v2/course/query_course_list?page_num=1&page_size=10&hot=1&difficulty=-1&category=-1"));
        // The filter button then shows the chosen label.
        assertEquals("最热", ((TextView) hub.findViewById(R.id.rb_remen)).getText().toString());

        ((XTabLayout) hub.findViewById(R.id.base_tablayout)).getTabAt(2).select();
        settle();
        // Packages are queried with hot and category but no difficulty.
        assertTrue(queries().contains("/v2/course_package/query_course_package_list?page_num=1&page_size=10&hot=-1&category=-1"));
        assertTrue(texts(hub).contains("书法全科套餐"));
        // Clicking the package page's first ll_root opens package 301 with the int extra data_id.
        page(main, CourseHomeFragment.class).findViewById(R.id.ll_root).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(StudyPackageDetialsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(301, detail.getIntExtra("data_id", 0));
        Thread.sleep(1000); // rows ignore a tap within a second of the last one (OnMultiClickListener)

        ((XTabLayout) hub.findViewById(R.id.base_tablayout)).getTabAt(0).select();
        settle();
        RecyclerView list = page(main, StudyHomeFragment.class).findViewById(R.id.rv_newdetial_comment);
        list.getChildAt(0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // Earlier clicks may have started other activities; getNextStartedActivity pops them in
        // order, so this skips to the first StudyDetailActivity. If none is found, next ends null
        // and the next line fails.
        while (next != null && !StudyDetailActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(main).getNextStartedActivity();
        }
        assertEquals(101, next.getIntExtra("data_id", 0));
    }

    /** 课程套餐's 分类 offers a one-character category: picking it shows that name and filters by it. */
    @Test
    public void packageCategoryWithOneCharacterNameIsShownWhole() throws Exception {
        serve("course");
        login("tok");
        MainTabActivity main = start(MainTabActivity.class, new Intent());
        ((ViewPager) main.findViewById(R.id.mViewPager)).setCurrentItem(1);
        settle();
        ((XTabLayout) studyHub(main).findViewById(R.id.base_tablayout)).getTabAt(2).select();
        settle();
        View packages = page(main, CourseHomeFragment.class);
        // On the package page rb_nandu opens the category dialog.
        packages.findViewById(R.id.rb_nandu).performClick();
        settle();
        RecyclerView categories = ShadowDialog.getLatestDialog().findViewById(R.id.lv_one);
        categories.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_all).performClick();
        settle();
        // Picking position 1 shows the whole one-character name on the button and sends
        // category=12.
        assertEquals("画", ((TextView) packages.findViewById(R.id.rb_nandu)).getText().toString());
        assertTrue(queries().contains("/v2/course_package/query_course_package_list?page_num=1&page_size=10&hot=-1&category=12"));
    }

    /**
     * Keeps each request's path with its query, in recorded order, so a test can match a full URL
     * such as /v2/live/query_live_list?type=1&page_num=1&page_size=30.
     */
    private java.util.List<String> queries() {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (com.ralrenia.stub.StubServer.Recorded r : server.requests()) {
            out.add(r.pathAndQuery);
        }
        return out;
    }

    /**
     * Searches each HomeStudyFragment's child fragments and returns the view of the first instance
     * of cls; that view is null if the page's view was never created.
     */
    private static View page(MainTabActivity main, Class<? extends Fragment> cls) {
        for (Fragment hub : main.getSupportFragmentManager().getFragments()) {
            if (hub instanceof HomeStudyFragment) {
                for (Fragment f : hub.getChildFragmentManager().getFragments()) {
                    if (cls.isInstance(f)) {
                        return f.getView();
                    }
                }
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /**
     * Returns the view of the first HomeStudyFragment on the main screen, or fails naming it.
     */
    private static View studyHub(MainTabActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeStudyFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no HomeStudyFragment");
    }
}
