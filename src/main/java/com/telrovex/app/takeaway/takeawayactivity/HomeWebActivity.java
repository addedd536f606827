package com.telrovex.app.takeaway.takeawayactivity;

import com.telrovex.app.ui.activity.CommonWebActivity;

/**
 * Rules page of the sign-in screens, opened with the "title" and "url" extras.
 */
public class HomeWebActivity extends CommonWebActivity {
}
