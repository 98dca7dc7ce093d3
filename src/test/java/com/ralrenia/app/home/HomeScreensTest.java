/*
 * Checks the home tab of MainTabActivity against the stubbed "home" data set: what it shows, which
 * requests it sends, where its links lead and how it reacts to scrolling and to a tap on its tab.
 * The helpers find a hosted fragment by class, find a TextView by its text anywhere under a view,
 * and click that text the way a user would, through its nearest clickable ancestor. Each test
 * starts the activity, takes the home fragment's view and works inside it, settling between taps
 * so a second ButterKnife click is not dropped. Requests are checked by path, either by presence
 * or by counting before and after an action.
 */
package com.ralrenia.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.ralrenia.app.AppTest;
import com.ralrenia.app.R;
import com.ralrenia.app.ui.activity.LoginActivity;
import com.ralrenia.app.ui.activity.MainTabActivity;
import com.ralrenia.app.ui.activity.NewsActivity;
import com.ralrenia.app.ui.activity.NewsGameDetialsActivity;
import com.ralrenia.app.ui.activity.StudyDetailActivity;
import com.ralrenia.app.ui.activity.ZhuangFangListActivity;
import com.ralrenia.app.ui.fragment.BannerDHFragment;
import com.ralrenia.app.ui.fragment.BannerHomeFragment;
import com.ralrenia.app.ui.fragment.HomeFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The 首页 tab (HomeFragment) hosted in MainTabActivity, as the app shows it after the splash. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest extends AppTest {

    /**
     * Returns the first fragment of the given class among those the activity's fragment manager
     * holds, or fails the test with the class name if there is none.
     */
    private <T extends Fragment> T find(MainTabActivity activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The first TextView under root showing text, or null. */
    private static View findText(View root, String text) {
        // contentEquals compares the displayed CharSequence with the text, so styled text still
        // matches by its characters.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        // Searches children depth-first in layout order, so the first match in that order wins;
        // the loop runs only when root is a ViewGroup.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = findText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the text as a user would: on its nearest clickable view. */
    private static void clickText(View root, String text) {
        View view = findText(root, text);
        // Walks up from the matched TextView to the first clickable ancestor; a missing text makes
        // view null and this line throws.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    @Test
    public void homeTabShowsBannersSectionsAndPagerPages() throws Exception {
        serve("home");
        MainTabActivity activity = start(MainTabActivity.class, new Intent());
        View home = find(activity, HomeFragment.class).getView();
        List<String> texts = texts(home);
        // live list, course packages, then the pager pages 课程 / 知识 / 专访
        for (String s : new String[] {"行书临帖直播课", "直播中", "楷书入门套餐", "课程", "隶书基础十讲", "宋代书法的意趣", "对话篆刻家"}) {
            assertTrue(s + " in " + texts, texts.contains(s));
        }
        // the banners sit in their containers: carousel page from the slides, quick-nav icons
        assertTrue(home.findViewById(R.id.rl_home_banner).isShown());
        // Each banner fragment's view must sit directly in its own container on the home page.
        assertEquals(find(activity, BannerHomeFragment.class).getView().getParent(), home.findViewById(R.id.rl_home_banner));
        assertEquals(find(activity, BannerDHFragment.class).getView().getParent(), home.findViewById(R.id.rl_dh_banner));
        assertTrue(texts.contains("云桥号"));
        List<String> paths = paths();
        // Every recommendation endpoint must be asked at least once when the home tab opens.
        for (String p : new String[] {"/v2/slides/home", "/v2/ad/home/popup", "/v2/live/get_recommend_live",
                "/v2/course_package/get_recommend_course_package", "/v2/course/get_recommend_course",
                "/v2/news/home/recommend_news", "/v2/interview/home"}) {
            assertTrue(p, paths.contains(p));
        }
    }

    @Test
    public void linksOpenScreensOrSwitchToCourseTab() throws Exception {
        serve("home");
        MainTabActivity activity = start(MainTabActivity.class, new Intent());
        View home = find(activity, HomeFragment.class).getView();
        // Each call pops one started intent and returns null when none is left, so this empties
        // the queue of whatever onCreate started.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // drop what onCreate started (IM service screen, ...)
        }
        // the game icon needs a login
        home.findViewById(R.id.iv_game).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        settle();
        home.findViewById(R.id.bt_home_newsmore).performClick();
        assertEquals(NewsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        settle(); // ButterKnife ignores a second click until the main looper has run
        home.findViewById(R.id.bt_home_zhuanfang).performClick();
        assertEquals(ZhuangFangListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // carousel slide (type 1 = article) and the quick-nav icon 知识
        ViewGroup pager = (ViewGroup) ((ViewGroup) home.findViewById(R.id.mMZBannerView)).getChildAt(0);
        pager.getChildAt(0).performClick();
        Intent slide = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsGameDetialsActivity.class.getName(), slide.getComponent().getClassName());
        assertEquals(5, slide.getIntExtra("NEWSINFO_ID", 0));
        settle();
        clickText(home.findViewById(R.id.rl_dh_banner), "知识");
        assertEquals(NewsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // a course on the pager's 课程 page
        clickText(home.findViewById(R.id.base_viewpager), "隶书基础十讲");
        Intent course = shadowOf(activity).getNextStartedActivity();
        assertEquals(StudyDetailActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(401, course.getIntExtra("data_id", 0));
        settle();
        // This button switches the main pager to page 1 instead of starting an activity.
        home.findViewById(R.id.bt_home_expakeage).performClick();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.mViewPager)).getCurrentItem());
    }

    @Test
    public void scrollPinsTabStripAndRocketTabRefreshes() throws Exception {
        serve("home");
        MainTabActivity activity = start(MainTabActivity.class, new Intent());
        View home = find(activity, HomeFragment.class).getView();
        View pinned = home.findViewById(R.id.base_tablayout_too);
        assertEquals(View.GONE, pinned.getVisibility());
        // Scrolling by the height of ll_hua is far enough to make the pinned copy of the tab strip
        // visible.
        home.findViewById(R.id.mScrollView).scrollTo(0, home.findViewById(R.id.ll_hua).getHeight());
        settle();
        assertEquals(View.VISIBLE, pinned.getVisibility());
        // the 首页 tab now shows the rocket; a tap goes back to the top and reloads
        int slides = count("/v2/slides/home");
        int live = count("/v2/live/get_recommend_live");
        int courses = count("/v2/course/get_recommend_course");
        TabLayout tabs = activity.findViewById(R.id.mTabLayout);
        // Taps the icon view inside tab 0's custom view, which is shown as the rocket at this
        // point.
        tabs.getTabAt(0).getCustomView().findViewById(R.id.tabicon).performClick();
        settle();
        assertEquals(0, home.findViewById(R.id.mScrollView).getScrollY());
        assertEquals(View.GONE, pinned.getVisibility());
        assertEquals(slides + 1, count("/v2/slides/home"));
        assertEquals(live + 1, count("/v2/live/get_recommend_live"));
        assertEquals(courses + 1, count("/v2/course/get_recommend_course"));
    }

    /**
     * Number of recorded requests whose path equals this one exactly.
     */
    private int count(String path) {
        int n = 0;
        for (String p : paths()) {
            if (p.equals(path)) {
                n++;
            }
        }
        return n;
    }
}
