/*
 * Drives the three voting screens against the stubbed "vote" data set and checks what they show
 * and the requests they send. The detail and list tests log in first, then check that a vote posts
 * sourceId 12 with voteId 3. The list test also checks the reload after a category switch and the
 * row tap that opens the detail with vote_id 12. The search test runs without a login and waits
 * for its hits by settling repeatedly.
 */
package com.ralrenia.app.creator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.ralrenia.app.AppTest;
import com.ralrenia.app.R;
import com.ralrenia.app.ui.activity.VoteDetailActivity;
import com.ralrenia.app.ui.activity.VoteListActivity;
import com.ralrenia.app.ui.activity.VoteSearchActivity;
import com.ralrenia.stub.StubServer;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Voting (投票): an entry's detail page, reached from the type-code router (1401), and a vote. */
@RunWith(RobolectricTestRunner.class)
public class VoteScreensTest extends AppTest {

    @Test
    public void entryShowsBothWorksAndVotes() throws Exception {
        serve("vote");
        login("tk1");
        // The entry id goes in as an int extra named vote_id, the same id 12 that the list test
        // expects back from a row tap.
        VoteDetailActivity a = start(VoteDetailActivity.class, new Intent().putExtra("vote_id", 12));
        List<String> texts = texts(a.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("小林", "少年组", "参赛编号:A01", "投票(已有5票)", "春山", "水墨春山")));
        a.findViewById(R.id.tv_toupiao).performClick();
        settle();
        // The vote is read as the second-last recorded request, so this relies on exactly one more
        // request being recorded after the vote before settle returns.
        StubServer.Recorded vote = server.requests().get(server.requests().size() - 2);
        assertEquals("/v2/vote", vote.path());
        assertTrue(vote.bodyText(), vote.bodyText().contains("\"sourceId\":12") && vote.bodyText().contains("\"voteId\":3"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("投票成功"));
    }

    @Test
    public void listVotesForAnEntryAndSwitchesCategory() throws Exception {
        serve("vote");
        login("tk1");
        VoteListActivity a = start(VoteListActivity.class, new Intent());
        assertTrue(texts(a.getWindow().getDecorView()).containsAll(Arrays.asList("春山", "5票")));
        a.findViewById(R.id.tv_vote_button).performClick();
        settle();
        // Scans every recorded request and keeps the last one to /v2/vote; if none was sent, vote
        // stays null and the next assertion throws a NullPointerException instead of failing with
        // a message.
        StubServer.Recorded vote = null;
        for (StubServer.Recorded r : server.requests()) {
            if (r.path().equals("/v2/vote")) {
                vote = r;
            }
        }
        assertTrue(vote.bodyText(), vote.bodyText().contains("\"sourceId\":12") && vote.bodyText().contains("\"voteId\":3"));
        a.findViewById(R.id.tv_shufa).performClick();
        settle();
        // Switching the category reloads the list, so the newest request must end its query with
        // category_id=2.
        assertTrue(server.requests().get(server.requests().size() - 1).query().endsWith("category_id=2"));
        a.findViewById(R.id.ll_vote_root).performClick();
        assertEquals(12, shadowOf(a).getNextStartedActivity().getIntExtra("vote_id", 0));
    }

    @Test
    public void searchSendsKeywordAndListsHits() throws Exception {
        serve("vote");
        VoteSearchActivity a = start(VoteSearchActivity.class, new Intent());
        EditText key = a.findViewById(R.id.et_search_key);
        key.setText("春山");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Settles at most ten times and stops once the hit's vote count is on screen, so a search
        // that never answers ends in the assertions below instead of looping forever.
        for (int i = 0; i < 10 && !texts(a.getWindow().getDecorView()).contains("5票"); i++) {
            settle();
        }
        assertEquals("/v2/vote/search", server.requests().get(server.requests().size() - 1).path());
        assertTrue(texts(a.getWindow().getDecorView()).containsAll(Arrays.asList("春山", "5票")));
    }
}
