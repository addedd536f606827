// Replaces FlycoDialog's BaseDialog: a framework Dialog whose content comes from onCreateView(),
// with chained width, dim, position and auto-dismiss settings applied when it starts.
package com.flyco.dialog.widget.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {
    protected Context mContext;
    private float mWidthScale;
    private boolean mDimEnabled = true;
    private boolean mAutoDismiss;
    private long mAutoDismissDelay = 1500;
    private boolean mAtLocation;
    private int mX, mY;
    private boolean mStarting;
    private View mCreateView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mDismiss = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    public BaseDialog(Context context) {
        this(context, false);
    }

    /** isPopupStyle is accepted for callers; placement comes from showAtLocation. */
    public BaseDialog(Context context, boolean isPopupStyle) {
        super(context);
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** The dialog's content, made when the dialog is first created. */
    public abstract View onCreateView();

    /** Called each time the dialog starts showing, before the window settings are applied. */
    public abstract void setUiBeforShow();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mCreateView = onCreateView();
        setContentView(mCreateView);
    }

    /** The content made by onCreateView(), once the dialog has been shown. */
    public View getCreateView() {
        return mCreateView;
    }

    @Override
    protected void onStart() {
        super.onStart();
        mStarting = true;
        setUiBeforShow();
        mStarting = false;
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        if (mWidthScale > 0) {
            lp.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * mWidthScale);
        }
        if (mAtLocation) {
            lp.gravity = Gravity.LEFT | Gravity.TOP;
            lp.x = mX;
            lp.y = mY;
        }
        window.setAttributes(lp);
        if (mDimEnabled) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        mHandler.removeCallbacks(mDismiss);
        if (mAutoDismiss) {
            mHandler.postDelayed(mDismiss, mAutoDismissDelay);
        }
    }

    @Override
    public void dismiss() {
        mHandler.removeCallbacks(mDismiss);
        super.dismiss();
    }

    @SuppressWarnings("unchecked")
    public T widthScale(float widthScale) {
        mWidthScale = widthScale;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T dimEnabled(boolean dimEnabled) {
        mDimEnabled = dimEnabled;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T autoDismiss(boolean autoDismiss) {
        mAutoDismiss = autoDismiss;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T autoDismissDelay(long delay) {
        mAutoDismissDelay = delay;
        return (T) this;
    }

    /** Places the window's top-left corner at x, y (pixels) and shows it. */
    public void showAtLocation(int x, int y) {
        mAtLocation = true;
        mX = x;
        mY = y;
        if (!mStarting && !isShowing()) {
            show();
        }
    }
}
