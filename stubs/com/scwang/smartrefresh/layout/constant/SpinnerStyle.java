// Replaces SmartRefreshLayout's SpinnerStyle: whether a header/footer moves with the content or stays behind it.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    /** Moves in with the content. */
    Translate,
    /** Stays at the edge behind the content and is uncovered as the content moves. */
    Scale,
    /** Same as Scale: fixed behind the content. */
    FixedBehind
}
