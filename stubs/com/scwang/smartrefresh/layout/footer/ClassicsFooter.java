// Replaces SmartRefreshLayout's ClassicsFooter: a text footer telling the pull-to-load state.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

public class ClassicsFooter extends InternalClassics<ClassicsFooter> implements RefreshFooter {
    public static String REFRESH_FOOTER_PULLING = "上拉加载更多";
    public static String REFRESH_FOOTER_RELEASE = "释放立即加载";
    public static String REFRESH_FOOTER_LOADING = "正在加载...";
    public static String REFRESH_FOOTER_FINISH = "加载完成";

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTitleText.setText(REFRESH_FOOTER_PULLING);
    }

    @Override
    protected String textFor(RefreshState state) {
        // Unlike the library's footer, this stub has no failed or no-more-data text; states not
        // listed return null and keep the current text.
        switch (state) {
            case None:
            case PullUpToLoad:
                return REFRESH_FOOTER_PULLING;
            case ReleaseToLoad:
                return REFRESH_FOOTER_RELEASE;
            case Loading:
                return REFRESH_FOOTER_LOADING;
            case LoadFinish:
                return REFRESH_FOOTER_FINISH;
            default:
                return null;
        }
    }
}
