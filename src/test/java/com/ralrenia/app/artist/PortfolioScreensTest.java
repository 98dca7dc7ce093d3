/*
 * Robolectric tests for the portfolio and online-hall screens, against the stub fixtures "artist"
 * and, for the limit case, "artist/full". Several tests chain screens. They start one activity,
 * take the Intent it started with getNextStartedActivity, start the next screen from it, then call
 * settle before going back to the first screen. Request order is checked through paths() and
 * server.requests(), which the tests index as parallel lists of the same recorded requests. The
 * click helper from ArtistScreensTest taps list rows by their visible label.
 */
package com.ralrenia.app.artist;

import static com.ralrenia.app.artist.ArtistScreensTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.EditText;
import android.widget.TextView;

import com.ralrenia.app.AppTest;
import com.ralrenia.app.R;

import com.ralrenia.app.ui.activity.AddZuoPingJiZPActivity;
import com.ralrenia.app.ui.activity.MyZuoPingJiActivity;
import com.ralrenia.app.ui.activity.ZhanLanGuanliActivity;
import com.ralrenia.app.ui.activity.ZhanTingJieShaoActivity;
import com.ralrenia.app.ui.activity.PersonZhanTingActivity;
import com.ralrenia.app.ui.activity.ZhanTingZuoPingActivity;
import com.ralrenia.app.ui.activity.ZuoPingJiImageListActivity;
import com.ralrenia.app.ui.activity.ZuoPingJiNewActivity;
import com.ralrenia.stub.StubServer;
import com.telvalio.base.been.ZuoPingJiImageBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Portfolios (作品集) and online halls (展厅), started as the app starts them. */
@RunWith(RobolectricTestRunner.class)
public class PortfolioScreensTest extends AppTest {

    @Test
    public void myPortfoliosListByStatusAndCreate() throws Exception {
        serve("artist");
        login("tk");
        MyZuoPingJiActivity activity = start(MyZuoPingJiActivity.class, new Intent());
        List<String> texts = texts(activity.getWindow().getDecorView());
        assertTrue(texts.contains("山水集"));
        assertTrue(texts.contains("草稿"));
        // All queries are joined into one string so a single check covers the three status lists,
        // 2, 0 and 4.
        String queries = "";
        for (StubServer.Recorded r : server.requests()) {
            queries += r.query() + " ";
        }
        assertTrue(queries, queries.contains("status=2") && queries.contains("status=0") && queries.contains("status=4"));
        activity.findViewById(R.id.tv_add_zuoping).performClick();
        // The add button opens the new-portfolio screen.
        assertEquals(ZuoPingJiNewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity.getWindow().getDecorView(), "山水集");
        // Tapping a row opens the editor for that portfolio, passing its id as a String.
        assertEquals("21", shadowOf(activity).getNextStartedActivity().getStringExtra("zuoPingJiId"));
    }

    @Test
    public void portfolioLimitReachedBlocksCreate() throws Exception {
        // The "artist/full" fixture lists no portfolios yet reports the limit as reached.
        serve("artist/full");
        login("tk");
        MyZuoPingJiActivity activity = start(MyZuoPingJiActivity.class, new Intent());
        assertTrue(texts(activity.getWindow().getDecorView()).contains("暂无作品集"));
        activity.findViewById(R.id.tv_add_zuoping).performClick();
        // With the limit reached, tapping add starts nothing and only shows the toast.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertEquals("作品集数量已达上限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void portfolioViewerShowsCountsAndLikes() throws Exception {
        serve("artist");
        login("tk");
        ZhanTingZuoPingActivity activity = start(ZhanTingZuoPingActivity.class, new Intent()
                .putExtra("zuoping_id", "21").putExtra("name", "山水集").putExtra("is_myself", false));
        List<String> texts = texts(activity.getWindow().getDecorView());
        // The title must appear together with the fixture's counts 5 and 8.
        assertTrue(texts.toString(), texts.contains("山水集") && texts.contains("5") && texts.contains("8"));
        activity.findViewById(R.id.ll_like).performClick();
        settle();
        // The like request must carry data_id=21 and be followed right away by a reload of the
        // portfolio's extended info.
        int praise = paths().indexOf("/v2/praise");
        assertTrue(server.requests().get(praise).query().contains("data_id=21"));
        assertEquals("/v2/showreel/get_extend/21", paths().get(praise + 1));
        // Tapping the send field must reveal the message bar before text can be entered.
        activity.findViewById(R.id.et_sendmessage).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_msg).getVisibility());
        ((EditText) activity.findViewById(R.id.et_mesg)).setText("好画");
        settle();
        activity.findViewById(R.id.tv_fabu).performClick();
        settle();
        // The comment body is looked up by the position of its path in the recorded list.
        StubServer.Recorded comment = server.requests().get(paths().indexOf("/v2/comments"));
        assertTrue(comment.bodyText(), comment.bodyText().contains("好画") && comment.bodyText().contains("1061"));
        // After posting, a screen is started with the portfolio id as comment_id.
        assertEquals("21", shadowOf(activity).getNextStartedActivity().getStringExtra("comment_id"));
    }

    @Test
    public void personalHallShowsPortfoliosAndFollows() throws Exception {
        serve("artist");
        login("tk");
        PersonZhanTingActivity activity = start(PersonZhanTingActivity.class, new Intent().putExtra("zhanting_id", "5"));
        List<String> texts = texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("齐白石展厅") && texts.contains("山水集") && texts.contains("评论"));
        assertTrue(paths().contains("/v2/online_exhibition/5"));
        activity.findViewById(R.id.ll_guanzhu).performClick();
        settle();
        // The last request is the follow.
        assertEquals("/v2/follow", paths().get(paths().size() - 1));
        // The follow is for user 7, while the hall id is 5, so the target comes from the loaded
        // hall data.
        assertEquals("user_id=7", server.requests().get(paths().size() - 1).query());
        // The follow button text changes to 已关注 after the request.
        assertEquals("已关注", ((TextView) activity.findViewById(R.id.tv_guanzhu_button)).getText().toString());
        settle();
        activity.findViewById(R.id.tv_jieshao).performClick();
        // The intro screen is started from the Intent the hall screen fired.
        ZhanTingJieShaoActivity intro = start(ZhanTingJieShaoActivity.class, shadowOf(activity).getNextStartedActivity());
        List<String> introTexts = texts(intro.getWindow().getDecorView());
        assertTrue(introTexts.toString(), introTexts.contains("白石山房") && introTexts.contains("展厅介绍") && introTexts.contains("画家"));
    }

    @Test
    public void newPortfolioSavesDraftWithDefaults() throws Exception {
        serve("artist");
        login("tk");
        ZuoPingJiNewActivity activity = start(ZuoPingJiNewActivity.class, new Intent());
        List<String> texts = texts(activity.getWindow().getDecorView());
        // The default frame and paper labels appear before any choice is made.
        assertTrue(texts.toString(), texts.contains("发布作品集") && texts.contains("木框") && texts.contains("宣纸"));
        ((EditText) activity.findViewById(R.id.et_name)).setText("花鸟集");
        activity.findViewById(R.id.tv_caogao).performClick();
        settle();
        StubServer.Recorded draft = server.requests().get(server.requests().size() - 1);
        assertEquals("/v2/show_reel/draft", draft.path());
        // Only the name was set, so the frame k1 and paper z1 in the draft are the preselected
        // values.
        assertTrue(draft.bodyText(), draft.bodyText().contains("\"name\":\"花鸟集\"") && draft.bodyText().contains("\"frame\":\"k1\"")
                && draft.bodyText().contains("\"paper\":\"z1\""));
        // Saving a draft finishes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void editPortfolioWorksThenPublish() throws Exception {
        serve("artist");
        login("tk");
        ZuoPingJiNewActivity edit = start(ZuoPingJiNewActivity.class, new Intent().putExtra("zuoPingJiId", "21"));
        // In edit mode the first request loads portfolio 21.
        assertEquals("/v2/show_reel/mine/21", paths().get(0));
        List<String> texts = texts(edit.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("编辑作品集") && texts.contains("1"));
        edit.findViewById(R.id.ll_zizhi).performClick();
        // The works list is started from the Intent the editor fired, carrying the portfolio's
        // works.
        ZuoPingJiImageListActivity works = start(ZuoPingJiImageListActivity.class, shadowOf(edit).getNextStartedActivity());
        assertTrue(texts(works.getWindow().getDecorView()).contains("寒江图"));
        // The save button must be enabled with one work in the list, and saving finishes the list
        // screen.
        assertTrue(works.findViewById(R.id.tv_save).isEnabled());
        works.findViewById(R.id.tv_save).performClick();
        assertTrue(works.isFinishing());
        // settle runs before the editor continues, so the works list's result can reach it.
        settle();
        ((CheckBox) edit.findViewById(R.id.cb_agree)).setChecked(true);
        edit.findViewById(R.id.tv_enter).performClick();
        // Submit opens a confirm dialog, and here its negative button is the one that goes on to
        // publish.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_negative).performClick();
        settle();
        StubServer.Recorded update = server.requests().get(server.requests().size() - 1);
        assertEquals("/v2/show_reel/update", update.path());
        // The update sends the id as the string "21" together with the work's name.
        assertTrue(update.bodyText(), update.bodyText().contains("\"id\":\"21\"") && update.bodyText().contains("寒江图"));
        assertTrue(edit.isFinishing());
    }

    @Test
    public void managePortfolioPinsIt() throws Exception {
        serve("artist");
        login("tk");
        ZhanLanGuanliActivity activity = start(ZhanLanGuanliActivity.class, new Intent().putExtra("zuoping_id", "21"));
        assertTrue(texts(activity.getWindow().getDecorView()).contains("山水集"));
        assertTrue(paths().contains("/v2/showreel/21/get_pictures_list"));
        // The management grid holds exactly one picture for this portfolio.
        assertEquals(1, ((GridView) activity.findViewById(R.id.sgv_zuoping)).getAdapter().getCount());
        activity.findViewById(R.id.iv_zhiding).performClick();
        settle();
        List<String> paths = paths();
        // Pinning sends top/21 and then reloads the portfolio info, in that order, as the last two
        // requests.
        assertEquals("/v2/showreel/top/21", paths.get(paths.size() - 2));
        assertEquals("/v2/showreel/get_showreel_info/21", paths.get(paths.size() - 1));
        settle();
        activity.findViewById(R.id.tv_enter).performClick();
        // The enter button opens the editor for the managed portfolio.
        assertEquals("21", shadowOf(activity).getNextStartedActivity().getStringExtra("zuoPingJiId"));
    }

    @Test
    public void editOneWorkUpdatesWorksList() throws Exception {
        serve("artist");
        ArrayList<ZuoPingJiImageBean> list = new ArrayList<>();
        ZuoPingJiImageBean work = new ZuoPingJiImageBean();
        work.setName("寒江图");
        work.setAuthor("齐白石");
        work.setThumbnail("http://img.example/w.png");
        list.add(work);
        // The works list is passed in directly, with a limit of 5, without going through the
        // editor.
        ZuoPingJiImageListActivity works = start(ZuoPingJiImageListActivity.class, new Intent()
                .putExtra("zuoPingList", list).putExtra("workLimit", 5));
        click(works.getWindow().getDecorView(), "寒江图");
        // Tapping a work opens the add-work screen in edit mode for that work.
        AddZuoPingJiZPActivity add = start(AddZuoPingJiZPActivity.class, shadowOf(works).getNextStartedActivity());
        assertTrue(texts(add.getWindow().getDecorView()).contains("编辑作品"));
        ((EditText) add.findViewById(R.id.et_name)).setText("秋山图");
        add.findViewById(R.id.tv_enter).performClick();
        // Confirming the edit finishes the add-work screen.
        assertTrue(add.isFinishing());
        settle();
        List<String> texts = texts(works.getWindow().getDecorView());
        // After settle, the list shows the new name and not the old one, so the edited entry
        // replaces the original instead of being added next to it.
        assertTrue(texts.toString(), texts.contains("秋山图") && !texts.contains("寒江图"));
    }
}
