/*
 * Robolectric tests that drive four list adapters by hand, creating and binding holders the way a
 * RecyclerView would. Each test parses its data from inline JSON with Gson into the list the
 * adapter is built with, then reads the bound row views back by id. Two tests bind a second item
 * into the same holder to check that a reused row is fully rewritten. One of these also feeds a
 * null list entry. The last test checks the selection flags the report-reason adapter writes back
 * into its beans.
 */
package com.ralrenia.app.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrenia.app.R;
import com.ralrenia.app.entity.ChatEntity;
import com.ralrenia.app.entity.ExhibitionEntity;
import com.telvalio.base.been.HomeArtistsBean;
import com.telvalio.base.been.JuBaoBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Rows of list adapters bound the way a RecyclerView binds them: per view type, and recycled. */
@RunWith(RobolectricTestRunner.class)
public class ListRowAdaptersTest {

    /**
     * Application context from Robolectric, shared by the adapters and views of every test.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Detached parent handed to every onCreateViewHolder call; the tests read bound views but
     * never attach, measure or draw them.
     */
    private final FrameLayout parent = new FrameLayout(context);

    @Test
    public void postRowsBindInTheHolderOfTheirType() {
        // Two posts of type 1 and 2; only the second carries an attach entry, with time 15, which
        // the second assertion expects to see.
        List<ChatEntity> posts = new Gson().fromJson("[{\"type\":1,\"title\":\"视频帖\",\"user\":{\"id\":3,\"nickname\":\"王墨\"}},"
                + "{\"type\":2,\"title\":\"语音帖\",\"attach\":[{\"time\":15}],\"user\":{\"id\":4,\"nickname\":\"李二\"}}]",
                new TypeToken<List<ChatEntity>>() {}.getType());
        TieZiAdapter adapter = new TieZiAdapter(context, posts, 0);
        List<RecyclerView.ViewHolder> rows = new ArrayList<>();
        for (int i = 0; i < posts.size(); i++) {
            // Asking getItemViewType for each position, as RecyclerView does, gives each post the
            // holder of its own type; a fixed type would bind one of the posts into the wrong
            // layout.
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            rows.add(holder);
        }
        assertEquals("视频帖", ((TextView) rows.get(0).itemView.findViewById(R.id.tv_chat_tittle)).getText().toString());
        // The voice row shows the attach time followed by a double-quote mark: time 15 becomes the
        // text 15".
        assertEquals("15\"", ((TextView) rows.get(1).itemView.findViewById(R.id.tv_chat_voice_time)).getText().toString());
    }

    @Test
    public void recycledExhibitionCardDropsTagsOfThePreviousExhibition() {
        // The first hall has one category relation and the second has none, so a recycled card
        // must end with no tags.
        List<ExhibitionEntity> halls = new Gson().fromJson("[{\"title\":\"春展\",\"thumbnail\":{\"url\":\"https://img.example/a.png\"},"
                + "\"exhibitionCategoryRelations\":[{\"title\":\"书法\"}]},{\"title\":\"秋展\",\"thumbnail\":{\"url\":\"https://img.example/b.png\"}}]",
                new TypeToken<List<ExhibitionEntity>>() {}.getType());
        ExhibitionHallAdapter adapter = new ExhibitionHallAdapter(context, halls);
        // A single holder of view type 0 is bound to both halls in turn, standing in for a
        // recycled card.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 0);
        LinearLayout tags = holder.itemView.findViewById(R.id.ll_online_tag);
        // One tag child per category relation of the first hall.
        assertEquals(1, tags.getChildCount());
        adapter.onBindViewHolder(holder, 1);
        // Rebinding to the second hall must empty the tag row, so the adapter has to clear earlier
        // tags and not only append new ones.
        assertEquals(0, tags.getChildCount());
    }

    @Test
    public void artistListBindsPastAnEmptyEntryAndRecyclesOntoABlankName() {
        // Gson turns the literal null into a null element, so position 0 holds no bean; the third
        // artist's nickname is a single space.
        List<HomeArtistsBean.DataList> artists = new Gson().fromJson("[null,{\"id\":5,\"nickname\":\"王墨\",\"isFollow\":1},{\"id\":6,\"nickname\":\" \"}]",
                new TypeToken<List<HomeArtistsBean.DataList>>() {}.getType());
        HomeArtistAdapter adapter = new HomeArtistAdapter(context, artists);
        // Binding the null entry only has to complete without throwing; its holder is thrown away.
        adapter.onBindViewHolder(adapter.onCreateViewHolder(parent, 0), 0);
        RecyclerView.ViewHolder second = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(second, 1);
        TextView name = second.itemView.findViewById(R.id.tv_artistlist_name);
        assertEquals("王墨", name.getText().toString());
        // Rebinding the same holder to the blank-name artist must replace the earlier name, and
        // the next assertion expects an empty string for the whitespace-only nickname.
        adapter.onBindViewHolder(second, 2);
        assertEquals("", name.getText().toString());
    }

    @Test
    public void reportReasonSetByCallerIsTheOneAClickUnchecks() {
        // The three reasons are taken from the full response wrapper through
        // getData().getDataList().
        List<JuBaoBean.DataList> reasons = new Gson().fromJson("{\"data\":{\"dataList\":[{\"id\":1,\"name\":\"广告\"},{\"id\":2,\"name\":\"色情\"},{\"id\":3,\"name\":\"其他\"}]}}",
                JuBaoBean.class).getData().getDataList();
        LiveJuBaoSelAdapter adapter = new LiveJuBaoSelAdapter(context, new RecyclerView(context), reasons);
        // The listener ignores the ids it is given; the result is read from the beans' isSelected
        // flags instead.
        adapter.setOnItemClickListener(id -> { });
        List<LiveJuBaoSelAdapter.ViewHolder> rows = new ArrayList<>();
        for (int i = 0; i < reasons.size(); i++) {
            LiveJuBaoSelAdapter.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holder, i);
            rows.add(holder);
        }
        // Order matters: a click on row 0, then the caller sets position 2, then a click on row 1.
        rows.get(0).itemView.findViewById(R.id.cb_jubao).performClick();
        adapter.setSeletePosition(2);
        rows.get(1).itemView.findViewById(R.id.cb_jubao).performClick();
        List<Boolean> selected = new ArrayList<>();
        for (JuBaoBean.DataList reason : reasons) {
            selected.add(reason.isSelected());
        }
        // Only reason 1 ends selected, so neither the first clicked reason nor the position set by
        // the caller keeps its flag.
        assertEquals(Arrays.asList(false, true, false), selected);
    }
}
