// Stand-in for the coverflow library's PagerContainer: only the members this app calls.
package me.crosswall.lib.coverflow.core;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Holds a narrower ViewPager (its first child) and lets the neighbouring pages show beside it.
 */
public class PagerContainer extends FrameLayout {

    private ViewPager mPager;

    public PagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
        // Pages drawn outside the pager's bounds are clipped by hardware layers.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // A first child that is not a ViewPager ends in ClassCastException here; the library turns
        // that failure into IllegalStateException.
        mPager = (ViewPager) getChildAt(0);
    }

    public ViewPager getViewPager() {
        return mPager;
    }

    /**
     * Touches beside the pager (on the neighbouring pages) go to the pager, so they swipe it and
     * reach the page drawn there.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        ev.offsetLocation(-mPager.getLeft(), -mPager.getTop());
        return mPager.dispatchTouchEvent(ev);
    }
}
