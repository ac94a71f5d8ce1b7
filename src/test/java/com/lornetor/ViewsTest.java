/*
 * Tests two custom views: the back button of SelectRemoteScreen, whose SRC_ATOP colour filter
 * changes while it is pressed, and RemoteNonSwipeableViewPager, which ignores a touch swipe but
 * still changes page through setCurrentItem.
 */
package com.lornetor;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

public class ViewsTest extends AppHost {
    @Test
    public void backButtonColourFollowsPressedState() {
        boot();
        ImageView back = Robolectric.buildActivity(SelectRemoteScreen.class).setup().get().findViewById(R.id.backBtn);
        assertEquals(new PorterDuffColorFilter(0xFF1565C0, PorterDuff.Mode.SRC_ATOP), back.getColorFilter());
        back.setPressed(true);
        assertEquals(new PorterDuffColorFilter(0xFFFF9800, PorterDuff.Mode.SRC_ATOP), back.getColorFilter());
    }

    @Test
    public void pagerIgnoresSwipesAndMovesFromCode() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RemoteNonSwipeableViewPager pager = new RemoteNonSwipeableViewPager(activity, Robolectric.buildAttributeSet().build());
        pager.setAdapter(new PagerAdapter() {
            // The adapter has two plain pages, so there is a second page the swipe could reach.
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public boolean isViewFromObject(View view, Object page) {
                return view == page;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }
        });
        activity.setContentView(pager);
        // Idling lays out the pager and adds its pages before any touch arrives.
        ShadowLooper.idleMainLooper();
        long start = SystemClock.uptimeMillis();
        // Each row is an action and an x position. Down at 350, moves to 250 and 100, and up at
        // 50, all at y 200 and 20 ms apart, make a 300 px leftward drag.
        int[][] swipe = {{MotionEvent.ACTION_DOWN, 350}, {MotionEvent.ACTION_MOVE, 250}, {MotionEvent.ACTION_MOVE, 100},
                {MotionEvent.ACTION_UP, 50}};
        for (int i = 0; i < swipe.length; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(start, start + 20 * i, swipe[i][0], swipe[i][1], 200, 0));
        }
        // The pager is still on page 0 after the drag, while setCurrentItem below moves it to page
        // 1.
        assertEquals(0, pager.getCurrentItem());
        pager.setCurrentItem(1);
        assertEquals(1, pager.getCurrentItem());
    }
}
