package com.telrovex.app.util;

import android.app.Activity;
import android.view.View;

/**
 * Chooses dark or light status bar icons over the app's own bar colour.
 */
public class StatusBarUtil {

    /** With fontIconDark the status bar text and icons are dark (for light backgrounds). */
    public static void setImmersiveStatusBar(Activity activity, boolean fontIconDark) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (fontIconDark) {
            // This flag takes effect from API 23. Older versions keep light icons.
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            // Only this flag is cleared, and the other system UI flags are kept.
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
