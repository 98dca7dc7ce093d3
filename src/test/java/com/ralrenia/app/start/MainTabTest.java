/*
 * Checks under Robolectric that the main tab screen builds four labelled tabs, that the fourth
 * tab's red dot is shown after the unread-count request and hidden once that tab is selected, and
 * that the page inside the fourth tab depends on the stored newIsJiGou flag. Each test serves the
 * maintab data through the AppTest helpers, starts MainTabActivity and inspects its views, while
 * minePage looks up what the MyOrManagerFragment container holds.
 */
package com.ralrenia.app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralrenia.app.AppTest;
import com.ralrenia.app.R;
import com.ralrenia.app.ui.activity.MainTabActivity;
import com.ralrenia.app.ui.fragment.JiGouManagerFragment;
import com.ralrenia.app.ui.fragment.MineFragment;
import com.ralrenia.app.ui.fragment.MyOrManagerFragment;
import com.ralrenia.app.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTabTest extends AppTest {

    /**
     * Looks only at the activity's top-level fragments, because the page under the fourth tab is a
     * child of MyOrManagerFragment in fl_my_or_manager; null comes back when no
     * MyOrManagerFragment is among them or it holds nothing there.
     */
    private static Fragment minePage(MainTabActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyOrManagerFragment) {
                return fragment.getChildFragmentManager().findFragmentById(R.id.fl_my_or_manager);
            }
        }
        return null;
    }

    @Test
    public void fourTabsSwitchPagesAndMineBadgeFollowsUnreadCount() throws Exception {
        serve("maintab");
        login("tok-main");
        MainTabActivity main = start(MainTabActivity.class, new Intent());
        TabLayout tabs = main.findViewById(R.id.mTabLayout);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            labels.add(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tabtext)).getText().toString());
        }
        assertEquals(Arrays.asList("首页", "直播", "社区", "我的"), labels);
        // The badge is read before any tab is selected, so its VISIBLE state comes from start-up,
        // and the next assertion ties that to the unread_count request made then.
        View badge = tabs.getTabAt(3).getCustomView().findViewById(R.id.iv_red);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertTrue(paths().contains("/v2/message/unread_count"));

        // Each select is followed by settle before asserting, so the pager position and badge are
        // checked after the selection has taken effect.
        tabs.getTabAt(2).select();
        settle();
        assertEquals(2, ((ViewPager) main.findViewById(R.id.mViewPager)).getCurrentItem());
        tabs.getTabAt(3).select();
        settle();
        assertEquals(View.INVISIBLE, badge.getVisibility());
        assertTrue(minePage(main) instanceof MineFragment);
    }

    @Test
    public void organisationAdminSeesManagementPageInMineTab() throws Exception {
        serve("maintab");
        // The flag is written before start so the activity reads it while building its pages; no
        // login is done here, yet the tab count must still be four.
        PreferencesUtils.putBoolean(app, "newIsJiGou", true);
        MainTabActivity main = start(MainTabActivity.class, new Intent());
        assertEquals(4, ((TabLayout) main.findViewById(R.id.mTabLayout)).getTabCount());
        assertTrue(minePage(main) instanceof JiGouManagerFragment);
    }
}
