/*
 * Abstract RecyclerView adapter base that requires subclasses to return the item at a given
 * position through getItem.
 */
package com.ralrenia.app.adapter;

import androidx.recyclerview.widget.RecyclerView;

public abstract class EaseBaseAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    
    public abstract Object getItem(int position);
    
}
