package com.telrovex.app.ui.activity;

/**
 * The older rush-buy page: the same page as NewRushBuyWebActivity under the older title bar
 * (its binder looks the title up as tv_activity_actionbar_title).
 */
public class RushBuyWebActivity extends NewRushBuyWebActivity {

    /**
     * Only the layout changes. It must still hold tv_activity_actionbar_title for the binder.
     */
    @Override
    protected int initView() {
        return com.telrovex.app.R.layout.activity_rush_buy_web;
    }
}
