package com.telrovex.app.takeaway.takeawayactivity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawayadapter.NewsAdapter;
import com.telrovex.app.takeaway.takeawaymodel.News;

/**
 * The business school's news of all classes (no "classKey"), searchable and paged like one class,
 * with the classes in a header row above the news.
 */
public class NewsActivity extends NewsClassActivity {

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // A row of item type 0 is the header that holds the class list.
        ((NewsAdapter) ((RecyclerView) findViewById(R.id.rv_news_list)).getAdapter()).addData(0, new News());
        getAllNewsClass();
    }
}
