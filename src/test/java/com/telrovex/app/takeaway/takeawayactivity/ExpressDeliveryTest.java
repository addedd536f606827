/*
 * Checks that each entry on the express home screen launches its own activity, and that pickup
 * routes to login until the "ui" preference holds a user id.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.app.Activity;
import android.os.Looper;

import com.telrovex.app.R;
import com.telrovex.app.util.PreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 2: the express home of the home page hands on to pickup, price inquiry and the user's parcels. */
@RunWith(RobolectricTestRunner.class)
public class ExpressDeliveryTest {

    /**
     * Clicks the entry, drains the main looper and returns the class of the next started activity.
     * getNextStartedActivity consumes the intent it returns, so each call sees only the launch
     * caused by its own click.
     */
    private static String next(Activity activity, int entry) {
        activity.findViewById(entry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void entriesOpenTheirScreensAndAskGuestsToLogIn() {
        // With this value, pickup goes to NewLoginActivity while price inquiry opens directly;
        // after "7" is stored, pickup opens PickUpActivity.
        PreferencesUtil.putString("ui", "", true);
        Activity activity = Robolectric.buildActivity(ExpressDeliveryActivity.class).setup().get();
        assertEquals(PriceInquiryActivity.class.getName(), next(activity, R.id.ll_price_inquiry));
        assertEquals(NewLoginActivity.class.getName(), next(activity, R.id.ll_pick_up));
        PreferencesUtil.putString("ui", "7", true);
        assertEquals(PickUpActivity.class.getName(), next(activity, R.id.ll_pick_up));
        assertEquals(MyExpressActivity.class.getName(), next(activity, R.id.ll_my_express));
    }
}
