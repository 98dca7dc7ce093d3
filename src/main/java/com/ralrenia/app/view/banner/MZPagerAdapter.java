package com.ralrenia.app.view.banner;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.ralrenia.app.view.banner.holder.MZHolderCreator;
import com.ralrenia.app.view.banner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter shared by the banners: one page per item, each made by a holder from the creator.
 * A click on a page is passed to the click listener with the page position.
 */
class MZPagerAdapter<T> extends PagerAdapter {

    interface OnPageClickListener {
        void onPageClick(View view, int position);
    }

    private final List<T> mDatas = new ArrayList<>();
    private final MZHolderCreator mCreator;
    private OnPageClickListener mClickListener;

    MZPagerAdapter(List<T> datas, MZHolderCreator creator) {
        if (datas != null) {
            mDatas.addAll(datas);
        }
        mCreator = creator;
    }

    void setPageClickListener(OnPageClickListener clickListener) {
        mClickListener = clickListener;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        MZViewHolder<T> holder = (MZViewHolder<T>) mCreator.createViewHolder();
        View view = holder.createView(container.getContext());
        holder.onBind(container.getContext(), position, mDatas.get(position));
        if (mClickListener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickListener != null) {
                        mClickListener.onPageClick(v, position);
                    }
                }
            });
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
