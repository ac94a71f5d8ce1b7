/*
 * ViewPager that ignores all touch input, so its pages change only when code sets the current
 * item.
 */
package com.lornetor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class RemoteNonSwipeableViewPager extends ViewPager {
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    public RemoteNonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
