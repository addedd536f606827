// Stands in for JiaoZiVideoPlayer's Jzvd (cn.jzvd): a plain FrameLayout that keeps the video it is set up with
// and plays nothing.
package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class Jzvd extends FrameLayout {

    protected String mUrl;
    protected String mTitle;

    public Jzvd(Context context) {
        super(context);
    }

    public Jzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUp(String url, String title) {
        mUrl = url;
        mTitle = title;
    }

    /** Nothing plays, so there is nothing to release. */
    public static void releaseAllVideos() {
    }

    /** True when a full-screen player consumed the back press; this one never goes full screen. */
    public static boolean backPress() {
        return false;
    }
}
