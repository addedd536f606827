package com.telrovex.app.base;

/**
 * Base of the search screens; they follow BaseActivity's template.
 */
public abstract class BaseSearchActivity extends BaseActivity {
}
