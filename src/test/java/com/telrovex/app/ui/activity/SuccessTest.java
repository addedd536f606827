/*
 * Checks that SuccessActivity resolves from the manifest and that, opened with type 5, it shows
 * the recharge success text.
 */
package com.telrovex.app.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import com.telrovex.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Job 6: after an online recharge WebRechargeActivity opens this result screen with type 5. */
@RunWith(RobolectricTestRunner.class)
public class SuccessTest {
    /**
     * Class literal of the binding class from the takeaway package, so this compiles only while
     * that class exists.
     */
    static final Class<?>[] BINDERS = {com.telrovex.app.takeaway.takeawayactivity.SuccessActivity_ViewBinding.class};

    @Test
    public void rechargeResultIsDeclaredAndShown() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SuccessActivity.class).putExtra("type", 5);
        // resolveActivity returns null for an activity that is not declared in the manifest, so
        // this fails if the declaration is missing.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        SuccessActivity a = Robolectric.buildActivity(SuccessActivity.class, intent).setup().get();
        // type 5 is expected to select "充值成功".
        assertEquals("充值成功", ((TextView) a.findViewById(R.id.tv_success_desc)).getText().toString());
    }
}
