package com.telrovex.app.takeaway.takeawayactivity;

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
    protected void getAllNewsInfo(int pageNumber) {
        // Page 1 is asked for on opening and after every row is cleared (refresh, search, refresh
        // event), so a row of item type 0, the header that holds the class list, leads it again.
        if (pageNumber == 1) {
            // This assumes rv_news_list already has a NewsAdapter; any other adapter throws
            // ClassCastException. The empty News goes in at index 0 so it comes before every row
            // present.
            NewsAdapter adapter = (NewsAdapter) ((RecyclerView) findViewById(R.id.rv_news_list)).getAdapter();
            adapter.getData().add(0, new News());
            adapter.notifyDataSetChanged();
            getAllNewsClass();
        }
        super.getAllNewsInfo(pageNumber);
    }
}
