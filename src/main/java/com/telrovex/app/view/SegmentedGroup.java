package com.telrovex.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * A row of RadioButtons shown as joined segments; one segment is checked at a time and the
 * RadioGroup listener reports the change.
 */
public class SegmentedGroup extends RadioGroup {

    public SegmentedGroup(Context context) {
        this(context, null);
    }

    public SegmentedGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after the XML attributes are read, so the segments are always in a row whatever the
        // layout says.
        setOrientation(HORIZONTAL);
    }
}
