/*
 * Robolectric test for TagAdapter that binds two tags into separate holders. It then checks the
 * title, the text colour chosen by each tag's sel flag, the position and id reported on click, and
 * the item count.
 */
package com.ralrenia.app.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrenia.app.R;
import com.ralrenia.app.entity.TabHostEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TagAdapterTest {

    /**
     * Builds a tag through its setters with the given id, title and selection flag.
     */
    private static TabHostEntity tag(long id, String title, boolean sel) {
        TabHostEntity entity = new TabHostEntity();
        entity.setId(id);
        entity.setTitle(title);
        entity.setSel(sel);
        return entity;
    }

    @Test
    public void rowShowsTitleSelectionColourAndReportsClickedId() {
        Context context = RuntimeEnvironment.getApplication();
        List<TabHostEntity> tags = Arrays.asList(tag(7, "书法", true), tag(9, "国画", false));
        TagAdapter adapter = new TagAdapter(context, tags);
        List<String> clicks = new ArrayList<>();
        // The listener records "position:id" strings so one assertion can check both values.
        adapter.setOnTagItemClickListener((position, id) -> clicks.add(position + ":" + id));
        FrameLayout parent = new FrameLayout(context);

        RecyclerView.ViewHolder selected = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(selected, 0);
        RecyclerView.ViewHolder plain = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(plain, 1);

        TextView selectedText = selected.itemView.findViewById(R.id.tv_tag_tab);
        TextView plainText = plain.itemView.findViewById(R.id.tv_tag_tab);
        assertEquals("书法", selectedText.getText().toString());
        // Colours are resolved through the context so that they compare as packed colour ints: the
        // selected tag uses hm_textcolor_ffffff and the unselected one hm_textcolor_414141.
        assertEquals(context.getColor(R.color.hm_textcolor_ffffff), selectedText.getCurrentTextColor());
        assertEquals(context.getColor(R.color.hm_textcolor_414141), plainText.getCurrentTextColor());
        // performClick on a child view does not reach a parent's listener, so clicking the
        // TextView itself must report the tag at position 1, whose id is 9.
        plainText.performClick();
        assertEquals(Arrays.asList("1:9"), clicks);
        assertEquals(2, adapter.getItemCount());
    }
}
