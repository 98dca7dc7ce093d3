/*
 * Robolectric tests that start artist, user-home and follow/fans screens against the stub server's
 * "artist" fixtures. They use helpers from AppTest: serve, login, start, settle, texts, paths and
 * server. Each test reads the visible texts of the decor view, checks which requests were
 * recorded, and inspects the next Intent the activity started. The static click and find helpers
 * are imported by the other test classes in this package to tap rows by their label.
 */
package com.ralrenia.app.artist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ralrenia.app.AppTest;
import com.ralrenia.app.R;
import com.ralrenia.app.ui.activity.ArtistActivity;
import com.ralrenia.app.ui.activity.LoginActivity;
import com.ralrenia.app.ui.activity.MineFollowActivity;
import com.ralrenia.app.ui.activity.PersonInfoActivity;
import com.ralrenia.app.ui.activity.UserHomeActivity;
import com.ralrenia.app.ui.activity.ZhanTingZuoPingActivity;
import com.ralrenia.stub.StubServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Artists, user homepages and follow/fans lists, started as the app starts them. */
@RunWith(RobolectricTestRunner.class)
public class ArtistScreensTest extends AppTest {

    @Test
    public void userHomeShowsArtistAndFollows() throws Exception {
        serve("artist");
        login("tk");
        // The user id is passed as a String extra, and the next assertion expects it in the detail
        // path.
        UserHomeActivity activity = start(UserHomeActivity.class, new Intent().putExtra("user_id", "7"));
        List<String> texts = texts(activity.getWindow().getDecorView());
        assertTrue(texts.contains("齐白石"));
        assertTrue(texts.contains("12"));
        assertTrue(texts.contains("介绍"));
        assertTrue(paths().contains("/v2/user_center/detail/7"));
        // Tapping the portfolio title must open the portfolio viewer with zuoping_id "21", also a
        // String extra.
        click(activity.getWindow().getDecorView(), "山水集");
        Intent portfolio = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZhanTingZuoPingActivity.class.getName(), portfolio.getComponent().getClassName());
        assertEquals("21", portfolio.getStringExtra("zuoping_id"));
        activity.findViewById(R.id.ll_guanzhu).performClick();
        // settle runs before the last recorded request is read, so the follow request is expected
        // to be recorded by then.
        settle();
        // The follow request carries only the profile's user id as its query.
        assertEquals("user_id=7", server.requests().get(server.requests().size() - 1).query());
    }

    @Test
    public void artistCategoriesListAndOpenHome() throws Exception {
        serve("artist");
        ArtistActivity activity = start(ArtistActivity.class, new Intent());
        List<String> texts = texts(activity.getWindow().getDecorView());
        assertTrue(texts.contains("全部"));
        assertTrue(texts.contains("书法家"));
        // Two category lists are requested, both as page 1 of 40: one with an empty category value
        // and one with category 3.
        assertTrue(queries().contains("page_num=1&page_size=40&category="));
        assertTrue(queries().contains("page_num=1&page_size=40&category=3"));
        click(activity.getWindow().getDecorView(), "齐白石");
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Tapping an artist row opens that user's home, passing the id as a String.
        assertEquals(UserHomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("7", next.getStringExtra("user_id"));
    }

    @Test
    public void fansListFollowsBack() throws Exception {
        serve("artist");
        login("tk");
        MineFollowActivity activity = start(MineFollowActivity.class, new Intent()
                .putExtra("currentItem", 1).putExtra("user_id", "7").putExtra("subject_type", 2101));
        assertTrue(texts(activity.getWindow().getDecorView()).contains("徐悲鸿"));
        // The first request uses the key userId, although the Intent extra is named user_id.
        assertTrue(server.requests().get(0).query().contains("userId=7&subject_type=2101"));
        View fans = null;
        // The fans page is the fragment whose arguments hold data_id 2; fans stays null if no
        // fragment has it.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("data_id") == 2) {
                fans = f.getView();
            }
        }
        click(fans, "关注");
        settle();
        assertTrue(paths().contains("/v2/follow"));
        // After following back, the same fans page must show 互相关注.
        assertTrue(texts(fans).contains("互相关注"));
    }

    @Test
    public void ownHomeEditsProfile() throws Exception {
        serve("artist");
        login("tk");
        UserHomeActivity activity = start(UserHomeActivity.class, new Intent().putExtra("user_id", "8"));
        List<String> texts = texts(activity.getWindow().getDecorView());
        // The texts list is the failure message; on the user's own home (id 8) the edit and
        // community labels appear and 作品集 does not.
        assertTrue(texts.toString(), texts.contains("YQ008") && texts.contains("编辑") && texts.contains("社区") && !texts.contains("作品集"));
        activity.findViewById(R.id.tv_bianji).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonInfoActivity.class.getName(), next.getComponent().getClassName());
        // The profile editor is opened in update mode through the UPDATE extra.
        assertTrue(next.getBooleanExtra("UPDATE", false));
    }

    @Test
    public void followWithoutLoginOpensLogin() throws Exception {
        serve("artist");
        // No login call is made here, so the follow tap must divert to the login screen.
        UserHomeActivity activity = start(UserHomeActivity.class, new Intent().putExtra("user_id", "7"));
        activity.findViewById(R.id.ll_guanzhu).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The follow request must not be sent when the user is not logged in.
        assertTrue(!paths().contains("/v2/follow"));
    }

    /**
     * Query strings of all recorded requests, in the order they were sent.
     */
    List<String> queries() {
        List<String> out = new ArrayList<>();
        for (StubServer.Recorded r : server.requests()) {
            out.add(r.query());
        }
        return out;
    }

    /** Clicks the nearest clickable view holding the shown text. */
    static void click(View root, String text) {
        // find returns null when no visible TextView matches, so a missing label makes this throw
        // and fail the test.
        View view = find(root, text);
        // Climbs from the matched text to the nearest clickable ancestor, since list rows often
        // take the click on their container.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * Depth-first search in child order that returns the first visible TextView whose whole text
     * equals the given string, EditText included. A view that is INVISIBLE or GONE hides its whole
     * subtree, so labels on hidden pages are never matched.
     */
    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
