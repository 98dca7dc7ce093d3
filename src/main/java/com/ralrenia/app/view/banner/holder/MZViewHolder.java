package com.ralrenia.app.view.banner.holder;

import android.content.Context;
import android.view.View;

/**
 * One page of a banner: builds the page view once and then fills it with the item at a position.
 *
 * @param <T> type of the banner items
 */
public interface MZViewHolder<T> {
    /**
     * Returns the page view. It is called once per page, before onBind.
     */
    View createView(Context context);

    /**
     * Fills the view returned by createView with the item at position.
     */
    void onBind(Context context, int position, T data);
}
