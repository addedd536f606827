package com.telrovex.app.ui.activity;

/**
 * Result screen of the older recharge page, started with the integer "type" extra.
 */
public class SuccessActivity extends com.telrovex.app.takeaway.takeawayactivity.SuccessActivity {
}
