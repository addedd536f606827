/*
 * Robolectric tests for the remark screen. Tapping tags joins them with commas into the remark
 * field, and the right-hand action finishes with that remark as the result. The remark is also
 * kept in ACache under "remarkCache", and the next screen offers it as its first tag. Edit mode
 * switches the button label and stops tag taps from changing the text. A blank remark finishes
 * with RESULT_CANCELED.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.util.ACache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 2 (remarks): pick remark tags and hand the remark back to the order (RemarksActivity). */
@RunWith(RobolectricTestRunner.class)
public class RemarksTest {
    static final Class<?>[] BINDERS = {RemarksActivity_ViewBinding.class};

    private static void tapTag(RemarksActivity activity, int position) {
        RecyclerView tags = activity.findViewById(R.id.sortInputList);
        // Zero is an UNSPECIFIED measure spec for both sides. The fixed 1080×1200 layout then
        // creates view holders for the tapped positions. findViewHolderForAdapterPosition returns
        // null for a row that is not laid out.
        tags.measure(0, 0);
        tags.layout(0, 0, 1080, 1200);
        tags.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void tagsJoinIntoTheRemarkThatGoesBackAndIsRemembered() {
        RemarksActivity activity = Robolectric.buildActivity(RemarksActivity.class,
                new Intent().putExtra("remark", "")).setup().get();
        tapTag(activity, 0);
        tapTag(activity, 4);
        EditText remark = activity.findViewById(R.id.remarkEt);
        // Tags 0 and 4, joined by a comma in the order they were tapped.
        assertEquals("不吃辣,少放盐", remark.getText().toString());
        // The counter shows the length of the remark: 3 + 1 + 3 = 7 characters.
        assertEquals("7", ((TextView) activity.findViewById(R.id.inputTv)).getText().toString());
        activity.findViewById(R.id.mTvRight).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("不吃辣,少放盐", shadowOf(activity).getResultIntent().getStringExtra("remark"));
        // The saved remark is kept in the cache for later screens.
        assertTrue(ACache.get(activity).getAsString("remarkCache").contains("不吃辣,少放盐"));

        RemarksActivity again = Robolectric.buildActivity(RemarksActivity.class,
                new Intent().putExtra("remark", "")).setup().get();
        // In the new screen, tag 0 is the remark remembered from the first screen.
        tapTag(again, 0);
        assertEquals("不吃辣,少放盐", ((EditText) again.findViewById(R.id.remarkEt)).getText().toString());
    }

    @Test
    public void editModeLeavesTheTextAndBlankRemarkReturnsNothing() {
        RemarksActivity activity = Robolectric.buildActivity(RemarksActivity.class,
                new Intent().putExtra("remark", "少放辣")).setup().get();
        // Switches into edit mode, and the label becomes 保存. Idling runs the work the tap posted.
        activity.findViewById(R.id.isEditLy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("保存", ((TextView) activity.findViewById(R.id.isEditTv)).getText().toString());
        tapTag(activity, 0);
        EditText remark = activity.findViewById(R.id.remarkEt);
        // In edit mode a tag tap leaves the given text "少放辣" as it is.
        assertEquals("少放辣", remark.getText().toString());
        remark.setText("少放辣,不要葱");
        activity.findViewById(R.id.isEditLy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("编辑", ((TextView) activity.findViewById(R.id.isEditTv)).getText().toString());
        assertEquals("少放辣,不要葱", remark.getText().toString());
        // A whitespace-only remark counts as blank, so the screen finishes with RESULT_CANCELED.
        remark.setText("  ");
        activity.findViewById(R.id.mTvRight).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
