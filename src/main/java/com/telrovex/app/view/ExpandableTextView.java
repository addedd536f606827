/*
 * Collapses long text to three lines with an end ellipsis and toggles between collapsed and full
 * text on each tap. The mCollapsed flag records the current state, and both the tap and
 * setText(text, collapsed) change it through setCollapsed.
 */
package com.telrovex.app.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * 可展开的文字：折叠时最多显示 3 行，末尾省略，点击在展开与折叠之间切换。
 */
public class ExpandableTextView extends TextView {
    private static final int COLLAPSED_LINES = 3;
    /**
     * This starts false, so before setText(text, collapsed) is called the first tap collapses the
     * text.
     */
    private boolean mCollapsed;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The ellipsis only shows once a line limit cuts the text.
        setEllipsize(TextUtils.TruncateAt.END);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the state, from collapsed to full and back.
                setCollapsed(!mCollapsed);
            }
        });
    }

    /** Shows text; collapsed to 3 lines when collapsed is true, in full otherwise. */
    public void setText(CharSequence text, boolean collapsed) {
        // Text is set first, then the line limit is applied.
        setText(text);
        setCollapsed(collapsed);
    }

    private void setCollapsed(boolean collapsed) {
        mCollapsed = collapsed;
        // Integer.MAX_VALUE removes the line limit.
        setMaxLines(collapsed ? COLLAPSED_LINES : Integer.MAX_VALUE);
    }
}
