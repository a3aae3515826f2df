package com.renvolix.restaurant.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.OverScroller;
import android.widget.ScrollView;

/**
 * A ScrollView that reports its scroll position and can scroll to a point over a given time.
 */
public class SlowScrollView extends ScrollView {

    private OverScroller mScroller;
    private ScrollViewListener scrollViewListener;

    public SlowScrollView(Context context) {
        super(context);
        init(context);
    }

    public SlowScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SlowScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mScroller = new OverScroller(context);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    /**
     * Scrolls from the current position to (fx, fy) in durationMs milliseconds.
     */
    public void smoothScrollToSlow(int fx, int fy, int durationMs) {
        int dx = fx - getScrollX();
        int dy = fy - getScrollY();
        // Drops a step still pending from an earlier call, so only one chain of steps drives the
        // scroller.
        removeCallbacks(mScrollStep);
        // The whole distance takes durationMs. From y 0 to 600 in 300 ms it moves about 2 px per
        // millisecond on average.
        mScroller.startScroll(getScrollX(), getScrollY(), dx, dy, durationMs);
        postOnAnimation(mScrollStep);
    }

    /**
     * One frame of smoothScrollToSlow: moves to where the scroller is now, until it is done.
     */
    private final Runnable mScrollStep = new Runnable() {
        @Override
        public void run() {
            // Returns false once the scroll is over, which ends the chain of posts.
            if (mScroller.computeScrollOffset()) {
                // ScrollView keeps the position within its content, so a target past the end stops
                // at the end.
                scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
                postOnAnimation(this);
            }
        }
    };

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        // The listener is optional. It hears every change, including each step of
        // smoothScrollToSlow.
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    public interface ScrollViewListener {
        void onScrollChanged(SlowScrollView scrollView, int x, int y, int oldx, int oldy);
    }
}
