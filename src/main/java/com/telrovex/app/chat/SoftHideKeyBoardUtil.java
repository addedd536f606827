package com.telrovex.app.chat;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Keeps the focused input above the soft keyboard on full-screen screens: when the visible part of
 * the window shrinks, the content view's height is set to the visible height, and restored when the
 * keyboard hides.
 */
public class SoftHideKeyBoardUtil {

    private final View mChildOfContent;
    private final FrameLayout.LayoutParams mParams;
    private int mUsableHeightPrevious;

    /**
     * Call after setContentView, since the first child of the content view is read at once. The
     * listener keeps the helper alive.
     */
    public static void assistActivity(Activity activity) {
        new SoftHideKeyBoardUtil(activity);
    }

    private SoftHideKeyBoardUtil(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom - r.top;
        // Acts only when the visible height changes, so the layout pass it starts does not resize
        // again. A zero height is ignored.
        if (usableHeightNow != mUsableHeightPrevious && usableHeightNow > 0) {
            int full = mChildOfContent.getRootView().getHeight();
            int hidden = full - usableHeightNow;
            // More than a quarter hidden means the keyboard is up.
            mParams.height = hidden > full / 4 ? usableHeightNow : FrameLayout.LayoutParams.MATCH_PARENT;
            mChildOfContent.requestLayout();
            mUsableHeightPrevious = usableHeightNow;
        }
    }
}
