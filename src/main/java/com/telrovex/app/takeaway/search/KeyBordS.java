package com.telrovex.app.takeaway.search;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Soft keyboard helpers of the search screens.
 */
public class KeyBordS {

    /**
     * Whether the soft keyboard covers part of the window: the visible frame is then shorter than
     * the root view.
     */
    public static boolean isSoftInputShow(Activity activity) {
        View root = activity.getWindow().getDecorView();
        Rect frame = new Rect();
        root.getWindowVisibleDisplayFrame(frame);
        // This is how much of the window lies below the visible frame. It counts as a keyboard
        // only above a quarter of the root height. Example: root 2000 and hidden 600 > 500 give
        // true.
        int hidden = root.getRootView().getHeight() - frame.bottom;
        return hidden > root.getRootView().getHeight() / 4;
    }

    public static void closeKeybord(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
