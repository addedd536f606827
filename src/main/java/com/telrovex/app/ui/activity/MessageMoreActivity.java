package com.telrovex.app.ui.activity;

import com.telrovex.app.R;

/**
 * The message list of the older mall screens; same list as the takeaway one, with its own title bar.
 */
public class MessageMoreActivity extends com.telrovex.app.takeaway.takeawayactivity.MessageMoreActivity {
    @Override
    protected int initView() {
        return R.layout.activity_message_more_ui;
    }
}
