/*
 * Opens the add-shop form under Robolectric and walks its shop-type list, first picture slot,
 * delivery price field and area picker, checking the state and intents each produces. The picker
 * dialog's confirm button is found by its label through withText, a recursive search of the
 * dialog's view tree.
 */
package com.telrovex.app.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrovex.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: the add-shop form (AddShopActivityJava): shop types, picture slots, delivery fields and the area. */
@RunWith(RobolectricTestRunner.class)
public class AddShopTest {

    /**
     * Depth-first, parent before children; returns the first TextView whose whole text matches, or
     * null when none does, which the caller then dereferences without a check.
     */
    static TextView withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void typesPicturesAndAreaAreOffered() throws Exception {
        AddShopActivityJava activity = Robolectric.buildActivity(AddShopActivityJava.class).setup().get();
        RecyclerView types = activity.findViewById(R.id.rv_addshop_list);
        assertEquals(6, types.getAdapter().getItemCount());
        assertEquals("美食", ((TextView) types.getChildAt(0).findViewById(R.id.tv_item_addshop_type)).getText().toString());
        types.getChildAt(0).findViewById(R.id.tv_item_addshop_type).performClick();
        // Measuring and laying out the list applies the change the click made, so the selected
        // state is read from the refreshed cell.
        types.measure(0, 0);
        types.layout(0, 0, 1080, 1920);
        assertTrue(types.getChildAt(0).findViewById(R.id.tv_item_addshop_type).isSelected());
        // Delivery is off: its fields are empty and locked.
        assertFalse(activity.findViewById(R.id.et_addshop_price).isFocusable());

        activity.findViewById(R.id.iv_addshop_image1).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // 200 is the request code the screen uses for the first picture slot.
        assertEquals(200, picker.requestCode);

        activity.findViewById(R.id.tv_addshop_area).performClick();
        Dialog dialog = null;
        long end = System.currentTimeMillis() + 5000;
        // The area dialog may appear only after posted work runs, so the main looper is idled in
        // 20 ms steps for up to five seconds.
        while (dialog == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            dialog = ShadowDialog.getLatestDialog();
        }
        assertNotNull(dialog);
        withText(dialog.getWindow().getDecorView(), "确定").performClick();
        // Confirming without scrolling keeps the picker's first entries, joined into one string of
        // three levels.
        assertEquals("北京市北京市东城区", ((TextView) activity.findViewById(R.id.tv_addshop_area)).getText().toString());
    }
}
