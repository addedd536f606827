package com.telrovex.app.ui.activity;

/**
 * Image and video pager of the older screens, started with the "list" and "position" extras.
 */
public class ImageAndVideoViewActivity extends com.telrovex.app.takeaway.takeawayactivity.ImageAndVideoViewActivity {
}
