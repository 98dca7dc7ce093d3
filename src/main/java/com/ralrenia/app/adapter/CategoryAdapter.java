/*
 * Lists categories, each row showing a title and a grid of that category's artists. Every bind
 * builds a fresh ArtistListAdapter from the row's items and registers this adapter as that
 * adapter's listener. An artist tap therefore runs from ArtistListAdapter through
 * onArtistItemClickListener to the OnCategoryItemClickListener the caller set. The category list
 * is kept by reference, so changes to it appear only after the caller notifies the adapter.
 */
package com.ralrenia.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrenia.app.R;
import com.ralrenia.app.entity.CategoryEntity;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.ListUtils;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter implements ArtistListAdapter.OnArtistItemClickListener{
    private Context context;
    private List<CategoryEntity> list_category;
    public OnCategoryItemClickListener onCategoryItemClickListener;


    @Override
    public void onArtistItemClickListener(String info) {
        // Forwards with no null check, so setOnCategoryItemClickListener must be called before any
        // artist in a row can be tapped.
        onCategoryItemClickListener.onCategoryItemClickListener(info);
    }

    public interface OnCategoryItemClickListener{
        public void onCategoryItemClickListener(String info);
    }

    public void setOnCategoryItemClickListener(OnCategoryItemClickListener onCategoryItemClickListener){
        this.onCategoryItemClickListener = onCategoryItemClickListener;
    }

    public CategoryAdapter(Context context, List<CategoryEntity> list_category) {
        super();
        this.context = context;
        this.list_category = list_category;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tittle_list, parent, false);
        CategoryViewHolder viewHolder = new CategoryViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        categoryViewHolder.tv_category_tittle.setText("" + list_category.get(position).getTitle());
        // A new three-column grid manager is set on every bind, replacing whatever the recycled
        // holder carried before.
        categoryViewHolder.rc_category_artist.setLayoutManager(HanMoUtils.getCantScrollGridManager(context, 3));
        if (!ListUtils.isEmpty(list_category.get(position).getItems())) {
            ArtistListAdapter adapter = new ArtistListAdapter(context, list_category.get(position).getItems());
            categoryViewHolder.rc_category_artist.setAdapter(adapter);
            adapter.setOnArtistItemClickListener(this);
        } else {
            // Clearing the adapter keeps a recycled holder from still showing the artists of the
            // category it displayed earlier.
            categoryViewHolder.rc_category_artist.setAdapter(null);
        }

    }

    @Override
    public int getItemCount() {
        return list_category.size();
    }

    /**
     * Holds the two row views, which ButterKnife.bind fills through
     * CategoryAdapter$CategoryViewHolder_ViewBinding.
     */
    class CategoryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_category_tittle)
        TextView tv_category_tittle;
        @BindView(R.id.rc_category_artist)
        RecyclerView rc_category_artist;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
