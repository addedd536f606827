package com.telrovex.app.base;

import android.content.Intent;
import android.view.View;

/**
 * Template of the older screens: as BaseActivity, with bindView() called once the views are bound.
 */
public abstract class NewBaseActivity extends BaseActivity {

    @Override
    void afterBind() {
        bindView();
    }

    protected abstract void bindView();

    /** Shortcut for findViewById, typed as the caller's field. */
    @SuppressWarnings("unchecked")
    public <T extends View> T $(int id) {
        return (T) findViewById(id);
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }
}
