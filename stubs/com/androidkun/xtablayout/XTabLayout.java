package com.androidkun.xtablayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for XTabLayout (com.androidkun.xtablayout, not served by Maven Central; the original
 * binds to the support-library ViewPager): only the members this app calls. A scrollable strip of
 * text tabs with an underline under the selected one. setupWithViewPager keeps the tabs in step
 * with an androidx ViewPager: one tab per page titled by getPageTitle, a tab click selects the
 * page and a page change selects the tab.
 */
public class XTabLayout extends HorizontalScrollView {

    public static final int GRAVITY_FILL = 0;
    public static final int GRAVITY_CENTER = 1;

    private static final int COLOR_SELECTED = 0xff333333;
    private static final int COLOR_NORMAL = 0xff999999;

    private final LinearLayout mTabStrip;
    private final List<Tab> mTabs = new ArrayList<>();
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Tab mSelectedTab;
    private int mTabGravity = GRAVITY_FILL;

    private ViewPager mViewPager;
    private PagerAdapter mPagerAdapter;
    private final DataSetObserver mAdapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populateFromPagerAdapter();
        }

        @Override
        public void onInvalidated() {
            populateFromPagerAdapter();
        }
    };
    private final ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            if (position >= 0 && position < mTabs.size() && mTabs.get(position) != mSelectedTab) {
                selectTab(mTabs.get(position), false);
            }
        }
    };
    private final ViewPager.OnAdapterChangeListener mAdapterChangeListener = new ViewPager.OnAdapterChangeListener() {
        @Override
        public void onAdapterChanged(ViewPager viewPager, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
            if (viewPager == mViewPager) {
                setPagerAdapter(newAdapter);
            }
        }
    };

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attrs passed here go only to HorizontalScrollView. XTabLayout reads its own styling
     * attributes from XML, but this stub fixes the text colours, the 14sp size, the 12dp padding
     * and the 2dp indicator in code.
     */
    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        mTabStrip = new LinearLayout(context);
        mTabStrip.setOrientation(LinearLayout.HORIZONTAL);
        super.addView(mTabStrip, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorPaint.setColor(COLOR_SELECTED);
        setWillNotDraw(false);
        applyTabGravity();
    }

    // ---------------------------------------------------------------- tabs

    public Tab newTab() {
        return new Tab(this);
    }

    public void addTab(Tab tab) {
        addTab(tab, mTabs.size());
    }

    public void addTab(Tab tab, int position) {
        if (tab.mParent != this) {
            throw new IllegalArgumentException("Tab belongs to a different XTabLayout.");
        }
        mTabs.add(position, tab);
        for (int i = 0; i < mTabs.size(); i++) {
            mTabs.get(i).mPosition = i;
        }
        mTabStrip.addView(tab.mView, position, createTabLayoutParams());
        if (mSelectedTab == null) {
            selectTab(tab, true);
        }
    }

    public int getTabCount() {
        return mTabs.size();
    }

    public Tab getTabAt(int index) {
        return index < 0 || index >= mTabs.size() ? null : mTabs.get(index);
    }

    public void removeAllTabs() {
        for (Tab tab : mTabs) {
            tab.mPosition = -1;
        }
        mTabs.clear();
        mTabStrip.removeAllViews();
        mSelectedTab = null;
        invalidate();
    }

    public void setTabGravity(int gravity) {
        if (mTabGravity != gravity) {
            mTabGravity = gravity;
            applyTabGravity();
        }
    }

    private void applyTabGravity() {
        boolean fill = mTabGravity == GRAVITY_FILL;
        setFillViewport(fill);
        LayoutParams stripParams = (LayoutParams) mTabStrip.getLayoutParams();
        stripParams.width = fill ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT;
        stripParams.gravity = fill ? Gravity.NO_GRAVITY : Gravity.CENTER_HORIZONTAL;
        mTabStrip.setLayoutParams(stripParams);
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            mTabStrip.getChildAt(i).setLayoutParams(createTabLayoutParams());
        }
        requestLayout();
    }

    private LinearLayout.LayoutParams createTabLayoutParams() {
        if (mTabGravity == GRAVITY_FILL) {
            return new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
        }
        return new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    void selectTab(Tab tab, boolean updatePager) {
        if (mSelectedTab != null && mSelectedTab != tab) {
            mSelectedTab.updateView(false);
        }
        mSelectedTab = tab;
        if (tab != null) {
            tab.updateView(true);
            if (updatePager && mViewPager != null && tab.mPosition >= 0
                    && mViewPager.getCurrentItem() != tab.mPosition) {
                mViewPager.setCurrentItem(tab.mPosition);
            }
            final View view = tab.mView;
            post(new Runnable() {
                @Override
                public void run() {
                    int target = view.getLeft() - (getWidth() - view.getWidth()) / 2;
                    smoothScrollTo(Math.max(0, target), 0);
                }
            });
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mSelectedTab != null && mSelectedTab.mView.getWidth() > 0) {
            View view = mSelectedTab.mView;
            float height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                    getResources().getDisplayMetrics());
            float left = mTabStrip.getLeft() + view.getLeft();
            float right = mTabStrip.getLeft() + view.getRight();
            canvas.drawRect(left, getHeight() - height, right, getHeight(), mIndicatorPaint);
        }
    }

    // ---------------------------------------------------------------- ViewPager

    /**
     * Binds the tabs to the pager. The tabs are rebuilt from the pager's adapter now and whenever
     * the adapter or its data changes; passing null unbinds.
     */
    public void setupWithViewPager(ViewPager viewPager) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageChangeListener);
            mViewPager.removeOnAdapterChangeListener(mAdapterChangeListener);
        }
        mViewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(mPageChangeListener);
            viewPager.addOnAdapterChangeListener(mAdapterChangeListener);
            setPagerAdapter(viewPager.getAdapter());
        } else {
            setPagerAdapter(null);
        }
    }

    private void setPagerAdapter(PagerAdapter adapter) {
        if (mPagerAdapter != null) {
            mPagerAdapter.unregisterDataSetObserver(mAdapterObserver);
        }
        mPagerAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mAdapterObserver);
        }
        populateFromPagerAdapter();
    }

    private void populateFromPagerAdapter() {
        removeAllTabs();
        if (mPagerAdapter == null) {
            return;
        }
        int count = mPagerAdapter.getCount();
        for (int i = 0; i < count; i++) {
            Tab tab = newTab().setText(mPagerAdapter.getPageTitle(i));
            mTabs.add(tab);
            tab.mPosition = i;
            mTabStrip.addView(tab.mView, createTabLayoutParams());
        }
        if (mViewPager != null && count > 0) {
            int current = mViewPager.getCurrentItem();
            selectTab(mTabs.get(current >= 0 && current < count ? current : 0), false);
        }
    }

    /**
     * One tab: a text label that selects itself (and the bound page) when clicked.
     */
    public static class Tab {

        private final XTabLayout mParent;
        private final TextView mView;
        private CharSequence mText;
        private int mPosition = -1;

        Tab(XTabLayout parent) {
            mParent = parent;
            Context context = parent.getContext();
            mView = new TextView(context);
            mView.setGravity(Gravity.CENTER);
            mView.setSingleLine(true);
            mView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    context.getResources().getDisplayMetrics());
            mView.setPadding(padding, 0, padding, 0);
            mView.setTextColor(COLOR_NORMAL);
            mView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select();
                }
            });
        }

        public Tab setText(CharSequence text) {
            mText = text;
            mView.setText(text);
            return this;
        }

        public CharSequence getText() {
            return mText;
        }

        public int getPosition() {
            return mPosition;
        }

        public void select() {
            if (mPosition >= 0) {
                mParent.selectTab(this, true);
            }
        }

        public boolean isSelected() {
            return mParent.mSelectedTab == this;
        }

        void updateView(boolean selected) {
            mView.setSelected(selected);
            mView.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
            mView.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }
}
