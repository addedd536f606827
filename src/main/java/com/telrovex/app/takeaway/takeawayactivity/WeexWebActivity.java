package com.telrovex.app.takeaway.takeawayactivity;

/**
 * VIP upgrade page of the mine tab, started with the "userid" and "type" extras.
 */
public class WeexWebActivity extends com.telrovex.app.ui.activity.WeexWebActivity {
}
