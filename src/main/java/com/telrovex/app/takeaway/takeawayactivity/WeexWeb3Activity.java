package com.telrovex.app.takeaway.takeawayactivity;

import com.telrovex.app.ui.activity.CommonWebActivity;

/**
 * Explanation page opened with the "title" and "url" extras.
 */
public class WeexWeb3Activity extends CommonWebActivity {
}
