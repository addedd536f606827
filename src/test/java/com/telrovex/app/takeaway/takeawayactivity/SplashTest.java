/*
 * Checks the onboarding pager: it has four pages, a click on a page without a listener does
 * nothing, and the last page's click opens the home, sets the "splash" preference and finishes.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.telrovex.app.R;
import com.telrovex.app.util.PreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 2: the four onboarding pages; only the last one opens the home. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    static final Class<?>[] BINDERS = {SplashActivity_ViewBinding.class};

    /**
     * Returns the first attached page whose having a click listener matches clickable, or null;
     * only pages the ViewPager has attached are children, so the pager must be moved before the
     * last page can be found.
     */
    private static View page(ViewPager pager, boolean clickable) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners() == clickable) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void fourPagesAndTheLastOpensHome() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.vp_splash_image);
        assertEquals(4, pager.getAdapter().getCount());

        // Any attached page without a listener stands in for an early page: clicking it must not
        // start an activity or finish.
        page(pager, false).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        // Moving to index 3 and idling lets the pager attach the last page, the only one expected
        // to carry a listener.
        pager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        page(pager, true).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(TakeAwayHomeActivity.class.getName(), home.getComponent().getClassName());
        // The "splash" flag is read with a default of false, so true proves the click stored it.
        assertTrue(PreferencesUtil.getBoolean("splash", false));
        assertTrue(activity.isFinishing());
    }
}
