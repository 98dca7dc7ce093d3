package com.ralrenia.app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Chat message list of a live room, newest at the bottom. The room screen sets the adapter over
 * its message list; refresh() shows changes to that list and keeps the newest message in view.
 */
public class RoomMessagesView extends RecyclerView {

    public RoomMessagesView(Context context) {
        this(context, null);
    }

    public RoomMessagesView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoomMessagesView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        manager.setStackFromEnd(true);
        setLayoutManager(manager);
    }

    /** Redraws the messages and scrolls to the newest one. */
    public void refresh() {
        Adapter adapter = getAdapter();
        if (adapter == null) {
            return;
        }
        adapter.notifyDataSetChanged();
        if (adapter.getItemCount() > 0) {
            scrollToPosition(adapter.getItemCount() - 1);
        }
    }
}
