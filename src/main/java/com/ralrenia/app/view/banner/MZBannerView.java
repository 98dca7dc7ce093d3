package com.ralrenia.app.view.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.ralrenia.app.view.banner.holder.MZHolderCreator;

import java.util.List;

/**
 * Banner that pages through its items. Pages are made by the holder creator given to setPages.
 * start() turns on auto-paging every delayed time (moving on from the last page back to the
 * first), pause() turns it off; a finger on the banner holds it while touching. Page clicks are
 * reported with the page position, and a row of dots shows the current page unless hidden.
 */
public class MZBannerView extends RelativeLayout {

    private static final int DEFAULT_DELAYED_TIME = 3000;

    private final ViewPager mViewPager;
    private final MZIndicator mIndicator;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MZPagerAdapter mAdapter;
    private BannerPageClickListener mBannerPageClickListener;
    private int mDelayedTime = DEFAULT_DELAYED_TIME;
    /** Set by start(), cleared by pause(). */
    private boolean mIsAutoPlay;
    /** True while a runnable is posted. */
    private boolean mIsScheduled;

    private final Runnable mLoopRunnable = new Runnable() {
        @Override
        public void run() {
            mIsScheduled = false;
            int count = mAdapter == null ? 0 : mAdapter.getCount();
            if (!mIsAutoPlay || count <= 1) {
                return;
            }
            int next = mViewPager.getCurrentItem() + 1;
            if (next >= count) {
                mViewPager.setCurrentItem(0, false);
            } else {
                mViewPager.setCurrentItem(next, true);
            }
            schedule();
        }
    };

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MZBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mIndicator = new MZIndicator(context);
        LayoutParams indicatorParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        indicatorParams.addRule(ALIGN_PARENT_BOTTOM);
        indicatorParams.addRule(CENTER_HORIZONTAL);
        addView(mIndicator, indicatorParams);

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
        mAdapter = new MZPagerAdapter<>(datas, creator);
        mAdapter.setPageClickListener(new MZPagerAdapter.OnPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                if (mBannerPageClickListener != null) {
                    mBannerPageClickListener.onPageClick(view, position);
                }
            }
        });
        mViewPager.setAdapter(mAdapter);
        mIndicator.setCount(mAdapter.getCount());
        mIndicator.selectDot(0);
        if (mIsAutoPlay) {
            schedule();
        }
    }

    /** Receives clicks on any page, whether set before or after setPages. */
    public void setBannerPageClickListener(BannerPageClickListener bannerPageClickListener) {
        mBannerPageClickListener = bannerPageClickListener;
    }

    public void addPageChangeLisnter(ViewPager.OnPageChangeListener onPageChangeListener) {
        mViewPager.addOnPageChangeListener(onPageChangeListener);
    }

    public void setIndicatorVisible(boolean visible) {
        mIndicator.setVisibility(visible ? VISIBLE : GONE);
    }

    /** Time between two automatic page changes, in milliseconds. */
    public void setDelayedTime(int delayedTime) {
        mDelayedTime = delayedTime;
    }

    /** Turns on auto-paging. Nothing moves while there is at most one page. */
    public void start() {
        mIsAutoPlay = true;
        schedule();
    }

    /** Turns off auto-paging. */
    public void pause() {
        mIsAutoPlay = false;
        unschedule();
    }

    private void schedule() {
        unschedule();
        if (mAdapter != null && mAdapter.getCount() > 1) {
            mIsScheduled = true;
            mHandler.postDelayed(mLoopRunnable, mDelayedTime);
        }
    }

    private void unschedule() {
        mHandler.removeCallbacks(mLoopRunnable);
        mIsScheduled = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Holds the auto-paging while a finger is down, and restarts the full delay on release.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                unschedule();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsAutoPlay) {
                    schedule();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mIsAutoPlay && !mIsScheduled) {
            schedule();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A detached banner (e.g. a recycled list row) stops posting, so it does not leak.
        unschedule();
        super.onDetachedFromWindow();
    }

    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }
}
