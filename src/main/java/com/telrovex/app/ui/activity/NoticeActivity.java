package com.telrovex.app.ui.activity;

import android.os.Bundle;

/**
 * The platform's notices (the message list of type 1), opened from the mine tab.
 */
public class NoticeActivity extends MessageMoreActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Put in before super.onCreate so the message list already sees type 1 when it starts.
        getIntent().putExtra("messageType", 1);
        super.onCreate(savedInstanceState);
    }
}
