/*
 * Walks the competition and event screens through the shop fixtures, each test calling
 * serve("shop") and, where the flow needs a user, login before starting its activity. Web pages
 * are checked by the URL their WebView last loaded, and calls from a page into the app are
 * simulated by invoking the JavaScript bridge registered as "app" through reflection. The sign-up
 * tests follow one record from the web page to its detail and on to editing, while the news tests
 * drive a ListView and a pull gesture and compare the page numbers the server received.
 */
package com.ralrenia.app.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.ralrenia.app.AppTest;
import com.ralrenia.stub.StubServer;
import com.ralrenia.app.R;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.ui.activity.DangHuoDongActivity;
import com.ralrenia.app.ui.activity.DangHuoDongInfoActivity;
import com.ralrenia.app.ui.activity.GameActivity;
import com.ralrenia.app.ui.activity.GameEmailActivity;
import com.ralrenia.app.ui.activity.GameMyActivity;
import com.ralrenia.app.ui.activity.GameNewsListActivity;
import com.ralrenia.app.ui.activity.NewsGameDetialsActivity;
import com.ralrenia.app.ui.activity.HuoDongWebActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Competition (my entry, my works) and events (web page, sign-up record). */
@RunWith(RobolectricTestRunner.class)
public class EventScreensTest extends AppTest {

    @Test
    public void joinedEventSignUpOpensTheRecordWhichOffersEditing() throws Exception {
        serve("shop");
        login("tk1");
        HuoDongWebActivity web = start(HuoDongWebActivity.class,
                new Intent().putExtra("url", "https://m.event.example/a1").putExtra("title", "活动"));
        // The url extra must reach the WebView unchanged, with no parameters appended.
        assertEquals("https://m.event.example/a1", shadowOf((WebView) web.findViewById(R.id.wv_game)).getLastLoadedUrl());
        // Returns the object the activity added with addJavascriptInterface under the name "app";
        // the test then calls it as the page script would.
        Object js = shadowOf((WebView) web.findViewById(R.id.wv_game)).getJavascriptInterface("app");
        // getMethod finds only public methods, and setAccessible lets the call succeed even when
        // the bridge class itself is not public.
        Method submit = js.getClass().getMethod("toSubmitClick", String.class);
        submit.setAccessible(true);
        // Invoking the submit callback with "0" must send the user to the sign-up record, not to
        // the sign-up form.
        submit.invoke(js, "0");
        Intent toInfo = shadowOf(web).getNextStartedActivity();
        assertEquals(DangHuoDongInfoActivity.class.getName(), toInfo.getComponent().getClassName());
        DangHuoDongInfoActivity info = start(DangHuoDongInfoActivity.class, toInfo);
        // The record screen is started from the captured intent, so its request for record A1
        // shows the id was carried in that intent.
        assertTrue(paths().contains("/v2/user_activity/A1"));
        List<String> texts = texts(info.findViewById(R.id.ll_root));
        // The three texts come from one record: the work title, its review status and a joined
        // province-and-street address.
        assertTrue(texts.toString(), texts.contains("春山图") && texts.contains("审核中") && texts.contains("北京 东城区东四大街1号"));
        info.findViewById(R.id.tv_enter).performClick();
        Intent toEdit = shadowOf(info).getNextStartedActivity();
        assertEquals(DangHuoDongActivity.class.getName(), toEdit.getComponent().getClassName());
        // Defaults to false, so this passes only if the record screen marks the form as an edit.
        assertTrue(toEdit.getBooleanExtra("isUpdate", false));
    }

    @Test
    public void myCompetitionShowsEntryAndWorksAndAsksForMailingInfo() throws Exception {
        serve("shop");
        login("tk1");
        GameMyActivity activity = start(GameMyActivity.class, new Intent());
        // The fragment list is in the order the fragments were added, so index 0 is expected to
        // hold the entry info and index 1 the works.
        List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
        List<String> info = texts(pages.get(0).getView());
        assertTrue(info.toString(), info.contains("少儿组") && info.contains("G0031") && info.contains("北京 东城区"));
        List<String> works = texts(pages.get(1).getView());
        assertTrue(works.toString(), works.contains("春山图") && works.contains("秋水图"));
        // The button lives in the first fragment's view, so it is looked up there rather than on
        // the activity.
        pages.get(0).getView().findViewById(R.id.tv_wanshan).performClick();
        assertEquals(GameEmailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mailingInfoIsPrefilledAndNeedsPhotosOfTheWorks() throws Exception {
        serve("shop");
        login("tk1");
        GameEmailActivity activity = start(GameEmailActivity.class, new Intent());
        List<String> texts = texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("北京美术馆") && texts.contains("北京 东城区") && texts.contains("春山图"));
        ((EditText) activity.findViewById(R.id.et_real_name)).setText("李四");
        activity.findViewById(R.id.tv_wanshan).performClick();
        // Only the real name is filled and no photo is added, so submitting ends in the photo
        // toast instead of a request.
        assertEquals("请添加邮寄前照片", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editingTheSignUpSendsTheChangedFormForTheSameRecord() throws Exception {
        serve("shop");
        login("tk1");
        DangHuoDongActivity activity = start(DangHuoDongActivity.class,
                new Intent().putExtra("activityId", "A1").putExtra("isUpdate", true));
        EditText work = activity.findViewById(R.id.et_zpname);
        assertEquals("春山图", work.getText().toString());
        work.setText("春山新图");
        ((CheckBox) activity.findViewById(R.id.cb_sel_xy)).setChecked(true);
        activity.findViewById(R.id.tv_enter).performClick();
        // The test presses btn_dialog_negative in the confirm dialog to go ahead with the update.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_negative).performClick();
        settle();
        String body = null;
        // Scans every recorded request and keeps the body of the last one sent to the update path;
        // body stays null if none was sent.
        for (StubServer.Recorded r : server.requests()) {
            if (r.path().equals("/v2/user_activity/update_apply_info")) {
                body = r.bodyText();
            }
        }
        // The body must carry the record id B9 loaded for activity A1, not the activity id itself,
        // along with the edited title.
        assertTrue(String.valueOf(body), body != null && body.contains("\"id\":\"B9\"") && body.contains("春山新图"));
        assertEquals(DangHuoDongInfoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void competitionPageLoadsTheH5AndOffersSharing() throws Exception {
        serve("shop");
        login("tk1");
        GameActivity activity = start(GameActivity.class, new Intent());
        String url = shadowOf((WebView) activity.findViewById(R.id.wv_game)).getLastLoadedUrl();
        // The H5 URL must carry a token parameter and end with the client and version parameters
        // in exactly this order.
        assertTrue(url, url.contains("/midactivity?token=") && url.endsWith("&client=android&version=3.7.0"));
        activity.findViewById(R.id.rl_base_right).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void competitionNewsListOpensAnArticle() throws Exception {
        serve("shop");
        // The static game id is assigned before the activity starts, and each news test sets its
        // own value instead of relying on another test's.
        Constant.GAME_ID = "9";
        GameNewsListActivity activity = start(GameNewsListActivity.class, new Intent());
        ListView list = activity.findViewById(R.id.rv_template);
        // Makes the ListView create its item views, so texts() can see the rows and
        // performItemClick has a view to click.
        shadowOf(list).populateItems();
        assertTrue(texts(list).contains("大赛初审结果公布"));
        shadowOf(list).performItemClick(0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsGameDetialsActivity.class.getName(), next.getComponent().getClassName());
        // The article id 77 must be put as an int; getIntExtra gives the default 0 for a missing
        // or differently typed extra.
        assertEquals(77, next.getIntExtra("NEWSINFO_ID", 0));
    }

    @Test
    public void loadMoreAfterAFailedOneAsksForTheSamePageAgain() throws Exception {
        serve("shop");
        Constant.GAME_ID = "8"; // no news stored for it: every page fails
        GameNewsListActivity activity = start(GameNewsListActivity.class, new Intent());
        View refresh = activity.findViewById(R.id.refreshLayout);
        for (int pull = 0; pull < 2; pull++) {
            // Down at y 600, two moves up to 500 and then 100, and up at 100: a 500-pixel upward
            // drag on the refresh layout, which should trigger loading the next page.
            int[][] drag = {{MotionEvent.ACTION_DOWN, 600}, {MotionEvent.ACTION_MOVE, 500}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}};
            for (int[] e : drag) {
                // obtain(downTime, eventTime, action, x, y, metaState): x stays 0 and only y
                // follows the drag, with both times at 0.
                refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 0, e[1], 0));
            }
            // Lets the load triggered by each pull finish before the next gesture starts.
            settle();
        }
        List<String> pages = new ArrayList<>();
        for (StubServer.Recorded r : server.requests()) {
            pages.add(r.query());
        }
        // Page 1 comes from opening the screen, the first pull asks for page 2 and fails, and the
        // second pull must ask for page 2 again rather than page 3.
        assertEquals(Arrays.asList("page_num=1&page_size=20", "page_num=2&page_size=20", "page_num=2&page_size=20"), pages);
    }
}
