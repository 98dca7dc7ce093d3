package com.ralrenia.app.view.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.ralrenia.app.view.banner.holder.MZHolderCreator;

import java.util.List;

/**
 * Banner for the home navigation menu: the pages (grids of entries) are swiped by hand, never
 * moved automatically, and the banner is as tall as its tallest page, with the dots below it.
 */
public class MZBannerDHView extends LinearLayout {

    private final ViewPager mViewPager;
    private final MZIndicator mIndicator;

    public MZBannerDHView(Context context) {
        this(context, null);
    }

    public MZBannerDHView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mViewPager = new WrapHeightViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mIndicator = new MZIndicator(context);
        addView(mIndicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mIndicator.selectDot(position);
            }
        });
    }

    /**
     * Sets the items and the creator of their page holders, and shows the first page.
     */
    public void setPages(List<?> datas, MZHolderCreator creator) {
        MZPagerAdapter adapter = new MZPagerAdapter<>(datas, creator);
        mViewPager.setAdapter(adapter);
        // All pages stay built, so the tallest one is known.
        mViewPager.setOffscreenPageLimit(Math.max(1, adapter.getCount()));
        mIndicator.setCount(adapter.getCount());
        mIndicator.selectDot(0);
    }

    public void setIndicatorVisible(boolean visible) {
        mIndicator.setVisibility(visible ? VISIBLE : GONE);
    }

    /** ViewPager that, when not given an exact height, takes the height of its tallest page. */
    private static class WrapHeightViewPager extends ViewPager {

        WrapHeightViewPager(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
                // Let the pager build its pages first, so they can be measured below.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
                int childWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(width, 0), MeasureSpec.EXACTLY);
                int height = 0;
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    height = Math.max(height, child.getMeasuredHeight());
                }
                height += getPaddingTop() + getPaddingBottom();
                if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                    height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
                }
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
