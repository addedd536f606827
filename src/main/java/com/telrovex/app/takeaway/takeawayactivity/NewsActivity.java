package com.telrovex.app.takeaway.takeawayactivity;

/**
 * The business school's news of all classes (no "classKey"), searchable and paged like one class.
 */
public class NewsActivity extends NewsClassActivity {
}
