// Replaces Banner's BannerConfig: indicator styles.
package com.youth.banner;

public class BannerConfig {
    /** Dots under the pages, the current one highlighted. */
    public static final int CIRCLE_INDICATOR = 1;
}
