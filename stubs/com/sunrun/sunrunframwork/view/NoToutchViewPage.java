// Stand-in for the unpublished sunrun framework: a ViewPager that pages only from code (no swiping).
package com.sunrun.sunrunframwork.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoToutchViewPage extends ViewPager {
    public NoToutchViewPage(Context context) {
        super(context);
    }

    public NoToutchViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    /** Switches without the scroll animation. */
    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }
}
