/*
 * Checks three result screens under Robolectric with no network: a countdown screen that closes
 * itself, a screen closed by a tap, and SuccessActivity, whose text and back action depend on its
 * int extra type. Time is advanced with the main looper's idleFor, so the countdown follows
 * Robolectric's controlled clock rather than real time.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.telrovex.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 6: result screens count down and return by themselves or on a tap; SuccessActivity shows the outcome its caller names. */
@RunWith(RobolectricTestRunner.class)
public class ResultScreensTest {
    static final Class<?>[] BINDERS = {SetResultActivity_ViewBinding.class, SetResultActivity2_ViewBinding.class,
            SuccessActivity_ViewBinding.class};

    @Test
    public void transferResultCountsDownAndReturns() {
        SetResultActivity2 a = Robolectric.buildActivity(SetResultActivity2.class).setup().get();
        TextView second = a.findViewById(R.id.secondtext);
        assertEquals("转积分成功", ((TextView) a.findViewById(R.id.firsttitle)).getText().toString());
        assertEquals("3s后自动返回上一级", second.getText().toString());
        // One second on the looper clock ticks the label from 3s to 2s without finishing the
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("2s后自动返回上一级", second.getText().toString());
        assertFalse(a.isFinishing());
        // Three more seconds make four in all, which is past the three-second countdown, so the
        // screen must be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(a.isFinishing());
    }

    @Test
    public void settingResultClosesOnFinishTap() {
        SetResultActivity a = Robolectric.buildActivity(SetResultActivity.class).setup().get();
        assertEquals("设置结果", ((TextView) a.findViewById(R.id.tv_activity_actionbar_title)).getText().toString());
        a.findViewById(R.id.setfinish).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void phoneBoundResultShowsAndBackCloses() {
        // Type 1 selects the phone-bound text, and its back button only closes the screen without
        // starting another.
        SuccessActivity a = Robolectric.buildActivity(SuccessActivity.class, new Intent().putExtra("type", 1)).setup().get();
        assertEquals("绑定手机成功", ((TextView) a.findViewById(R.id.tv_success_desc)).getText().toString());
        a.findViewById(R.id.tv_success_back).performClick();
        // Null means the back tap started no activity.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(a.isFinishing());
    }

    @Test
    public void passwordChangedResultLeadsToLogin() {
        // Type 2 relabels the back button 重新登录 and makes it open NewLoginActivity before closing.
        SuccessActivity a = Robolectric.buildActivity(SuccessActivity.class, new Intent().putExtra("type", 2)).setup().get();
        TextView back = a.findViewById(R.id.tv_success_back);
        assertEquals("重新登录", back.getText().toString());
        back.performClick();
        assertEquals(NewLoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
