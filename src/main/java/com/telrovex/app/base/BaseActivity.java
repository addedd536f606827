package com.telrovex.app.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.telrovex.app.other.BindEventBus;
import com.telrovex.app.util.EventBusUtil;
import com.telrovex.app.util.StatusBarCompat;

import butterknife.ButterKnife;

/**
 * Template of the screens: setActivityConfig() picks full screen / transparent status bar, then
 * the layout of initView() is shown, its views are bound (ButterKnife), the screen is registered
 * with EventBus when marked with BindEventBus, and initData(), initEvent() run. Views stay bound
 * until the screen is gone, so a late network answer still finds them.
 */
public abstract class BaseActivity extends AppCompatActivity {

    //是否全屏
    private boolean isAllowFullScreen = false;
    //是否沉浸状态栏
    private boolean isSteepStatusBar = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView. The full-screen and status-bar flags are read only
        // below, so setting them later has no effect.
        setActivityConfig();
        if (isAllowFullScreen) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (isSteepStatusBar) {
            StatusBarCompat.translucentStatusBar(this, true);
        }
        setContentView(initView());
        // Bind only after setContentView, else the views are not there yet.
        ButterKnife.bind(this);
        // Package-private, so only classes in this package, such as NewBaseActivity, can hook in
        // here.
        afterBind();
        // Checked on the runtime class, so the subclass carries the annotation.
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBusUtil.register(this);
        }
        // savedInstanceState is null on a fresh start.
        initData(savedInstanceState);
        initEvent();
    }

    /** Runs after the views are bound, before initData. */
    void afterBind() {
    }

    /** Screen settings made before the layout is set (setAllowFullScreen, setSteepStatusBar). */
    protected void setActivityConfig() {
    }

    /** The layout id of the screen. */
    protected abstract int initView();

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void initEvent();

    public void setAllowFullScreen(boolean allowFullScreen) {
        isAllowFullScreen = allowFullScreen;
    }

    public void setSteepStatusBar(boolean steepStatusBar) {
        isSteepStatusBar = steepStatusBar;
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // A null bundle starts the screen without extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Called for every screen, whether it was registered or not.
        EventBusUtil.unregister(this);
        super.onDestroy();
    }
}
