// Small replacement of QMUI's QMUIViewPager for this build: the app inflates it from layouts and uses
// only what the support ViewPager already does (setAdapter, setOffscreenPageLimit,
// addOnPageChangeListener, setCurrentItem), so it is a support ViewPager with the XML constructor.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Lacks QMUI's setSwipeable switch.
 */
public class QMUIViewPager extends ViewPager {

    public QMUIViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
