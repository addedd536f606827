package com.telrovex.app.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * The app's video player view, as the video player library's standard one.
 */
public class MyJzvdStd extends JzvdStd {
    /**
     * It adds no behaviour; both constructors only pass through to the player.
     */
    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
