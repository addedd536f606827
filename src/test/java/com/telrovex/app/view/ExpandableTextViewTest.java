package com.telrovex.app.view;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** A store reply is shown folded to three lines; a tap unfolds it and a second tap folds it again. */
@RunWith(RobolectricTestRunner.class)
public class ExpandableTextViewTest {

    @Test
    public void replyFoldsToThreeLinesAndTapsToggleIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ExpandableTextView reply = new ExpandableTextView(activity);

        // True asks for folding, so the view starts at three lines.
        reply.setText("商家回复：感谢您的好评，欢迎再次光临！", true);
        assertEquals("商家回复：感谢您的好评，欢迎再次光临！", reply.getText().toString());
        assertEquals(3, reply.getMaxLines());
        reply.performClick();
        assertEquals(Integer.MAX_VALUE, reply.getMaxLines());
        reply.performClick();
        assertEquals(3, reply.getMaxLines());

        // With false the text is left unfolded and a tap has nothing to fold.
        reply.setText("短回复", false);
        assertEquals(Integer.MAX_VALUE, reply.getMaxLines());
    }
}
