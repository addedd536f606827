/*
 * Robolectric tests for four screens: the news list of one class, the all-news screen with its row
 * of classes, a notice's detail page and the notice list. Each test gets a fresh local
 * MockWebServer and points UrlUtil's base URL at it. Each also stores a user with id 7 before
 * building the activity. The test then polls the main looper until list rows appear and checks the
 * recorded requests, the views and the started intents. Most tests queue responses with enqueue,
 * so the queued bodies must match the order of the requests. One test routes by path with a
 * Dispatcher.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.NoticeInfo;
import com.telrovex.app.ui.activity.NoticeActivity;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.UrlUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: news of a class, a notice's detail and the notice list. */
@RunWith(RobolectricTestRunner.class)
public class NewsAndNoticesTest {
    static final Class<?>[] BINDERS = {NewsClassActivity_ViewBinding.class, NoticeDetailActivity_ViewBinding.class,
            com.telrovex.app.ui.activity.MessageMoreActivity_ViewBinding.class};
    /**
     * A new server for each test, started in setUp and shut down in tearDown, so queued responses
     * never leak between tests.
     */
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // Set before any activity is built, so the requests those screens send reach this server.
        UrlUtil.setBaseUrl(server.url("/").toString());
        PreferencesUtil.putString("u", "{\"id\":7}", true);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Polls for up to 5 seconds. Each round idles the main looper so posted UI work runs, then
     * sleeps 20 ms so network threads can answer. It counts laid-out children, not adapter items,
     * and on timeout it just returns, leaving the following assertions to fail.
     */
    private static void waitFor(RecyclerView list, int rows) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (list.getChildCount() < rows && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void classNewsAreListedAndOpenTheArticle() throws Exception {
        // The only queued response: one page with nextPage false and one item whose content field
        // is the article address the row must open.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":{\"nextPage\":false,\"result\":["
                + "{\"newsId\":\"n1\",\"title\":\"开店指南\",\"newsFrom\":\"送贝\",\"readingNumber\":5,\"content\":\"http://127.0.0.1:1/n1.html\"}]}}"));
        // classKey 3 must reach the query as newsClassKey=3, and classValue becomes the screen's
        // heading.
        Intent intent = new Intent().putExtra("classKey", 3L).putExtra("classValue", "开店");
        NewsClassActivity a = Robolectric.buildActivity(NewsClassActivity.class, intent).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_news_list);
        waitFor(list, 1);
        // takeRequest returns null after the 1-second timeout if nothing arrived, so a missing
        // request shows up as a NullPointerException here.
        assertTrue(server.takeRequest(1, TimeUnit.SECONDS).getPath().contains("newsClassKey=3"));
        assertEquals("开店", ((TextView) a.findViewById(R.id.typeName)).getText().toString());
        assertEquals("开店指南", ((TextView) list.getChildAt(0).findViewById(R.id.tv_item_news_title)).getText().toString());
        list.getChildAt(0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(WeexWeb3Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1:1/n1.html", next.getStringExtra("url"));
        assertEquals("开店指南", next.getStringExtra("title"));
    }

    private static final String FAILED = "{\"code\":500,\"message\":\"busy\"}";

    /**
     * Builds a one-item page whose id also serves as its title, with the given nextPage flag.
     */
    private static String page(String id, boolean nextPage) {
        return "{\"code\":200,\"data\":{\"nextPage\":" + nextPage + ",\"result\":[{\"newsId\":\"" + id + "\",\"title\":\"" + id + "\"}]}}";
    }

    @Test
    public void aRefusedPageClosesTheSpinnerAndIsAskedAgain() throws Exception {
        // Six replies used in order: page 1 (n1); a body refusal and an HTTP 500 for load-more;
        // page 2 (n2); then refusals for the search and for the pull-to-refresh.
        server.enqueue(new MockResponse().setBody(page("n1", true)));
        server.enqueue(new MockResponse().setBody(FAILED));
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setBody(page("n2", true)));
        server.enqueue(new MockResponse().setBody(FAILED));
        server.enqueue(new MockResponse().setBody(FAILED));
        NewsClassActivity a = Robolectric.buildActivity(NewsClassActivity.class, new Intent().putExtra("classKey", 3L)).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_news_list);
        SmartRefreshLayout refresh = a.findViewById(R.id.srl_news_refresh);
        waitFor(list, 1);
        server.takeRequest(1, TimeUnit.SECONDS);
        // Page 1 is loaded, so load-more must ask for start=2.
        assertTrue(refresh.autoLoadMore());
        assertEquals("2", server.takeRequest(1, TimeUnit.SECONDS).getRequestUrl().queryParameter("start"));
        // After the body refusal the spinner must return to None, and the next ask is again
        // start=2: a refused page does not move the page number on.
        AddressManageTest.waitFor(() -> refresh.getState() == RefreshState.None);
        assertEquals(RefreshState.None, refresh.getState());
        assertTrue(refresh.autoLoadMore());
        assertEquals("2", server.takeRequest(1, TimeUnit.SECONDS).getRequestUrl().queryParameter("start"));
        // Each poll tries to start another load-more until the layout accepts one, since a new one
        // starts only after the HTTP 500 load has ended.
        AddressManageTest.waitFor(() -> refresh.autoLoadMore());
        assertEquals("2", server.takeRequest(1, TimeUnit.SECONDS).getRequestUrl().queryParameter("start"));
        waitFor(list, 2);
        assertEquals("n2", ((TextView) list.getChildAt(1).findViewById(R.id.tv_item_news_title)).getText().toString());

        // A refused search leaves the list empty, not showing the rows it cleared.
        EditText search = a.findViewById(R.id.searchNew);
        search.setText("指南");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A search starts over from page 1, whatever pages were loaded before.
        assertEquals("1", server.takeRequest(1, TimeUnit.SECONDS).getRequestUrl().queryParameter("start"));
        AddressManageTest.waitFor(() -> list.getChildCount() == 0);
        assertEquals(0, list.getChildCount());
        // The refresh gets the last queued refusal, and its spinner must still close.
        assertTrue(refresh.autoRefresh());
        server.takeRequest(1, TimeUnit.SECONDS);
        AddressManageTest.waitFor(() -> refresh.getState() == RefreshState.None);
        assertEquals(RefreshState.None, refresh.getState());
    }

    @Test
    public void allNewsShowTheClassesAboveAndAClassOpensItsNews() throws Exception {
        // The Dispatcher answers every request, so the later refresh gets the same data. Paths
        // starting with /getNewClass get two classes (keys 3 and 4), and any other path gets one
        // news item.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(request.getPath().startsWith("/getNewClass")
                        ? "{\"code\":200,\"data\":{\"result\":[{\"classKey\":3,\"classValue\":\"开店\"},{\"classKey\":4,\"classValue\":\"运营\"}]}}"
                        : "{\"code\":200,\"data\":{\"nextPage\":false,\"result\":[{\"newsId\":\"n1\",\"title\":\"开店指南\"}]}}");
            }
        });
        NewsActivity a = Robolectric.buildActivity(NewsActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_news_list);
        // Two rows: row 0 is the header holding the nested class list, and row 1 is the first news
        // item.
        waitFor(list, 2);
        RecyclerView classes = list.getChildAt(0).findViewById(R.id.headderList);
        waitFor(classes, 2);
        assertEquals("开店指南", ((TextView) list.getChildAt(1).findViewById(R.id.tv_item_news_title)).getText().toString());
        assertEquals("运营", ((TextView) classes.getChildAt(1).findViewById(R.id.tv_new_class_name)).getText().toString());
        // The second class, with classValue 运营 and key 4, must open the class-news screen with
        // classKey 4 as a long extra.
        classes.getChildAt(1).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(NewsClassActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4L, next.getLongExtra("classKey", 0));

        // After a pull-to-refresh the class row leads again, with each class once.
        RecyclerView.Adapter before = classes.getAdapter();
        ((SmartRefreshLayout) a.findViewById(R.id.srl_news_refresh)).autoRefresh();
        AddressManageTest.waitFor(() -> list.getChildCount() >= 2 && list.getChildAt(0).findViewById(R.id.headderList) != null
                && ((RecyclerView) list.getChildAt(0).findViewById(R.id.headderList)).getAdapter() != null
                && ((RecyclerView) list.getChildAt(0).findViewById(R.id.headderList)).getAdapter() != before);
        classes = list.getChildAt(0).findViewById(R.id.headderList);
        assertNotNull("class row first", classes);
        // Two classes, not four: a refresh must replace the class list rather than add to it.
        assertEquals(2, classes.getAdapter().getItemCount());
        waitFor(classes, 2);
        assertEquals("开店", ((TextView) classes.getChildAt(0).findViewById(R.id.tv_new_class_name)).getText().toString());
        assertEquals("开店指南", ((TextView) list.getChildAt(1).findViewById(R.id.tv_item_news_title)).getText().toString());
    }

    @Test
    public void noticeDetailShowsTitleAndContent() {
        NoticeInfo notice = new NoticeInfo();
        notice.setTitle("春节配送安排");
        notice.setContent("<p>正常配送</p>");
        NoticeDetailActivity a = Robolectric.buildActivity(NoticeDetailActivity.class, new Intent().putExtra("notice", notice)).setup().get();
        assertEquals("春节配送安排", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        WebView web = a.findViewById(R.id.wv_web_web);
        // The notice content goes to the WebView as HTML data. The shadow records the data of the
        // last loadDataWithBaseURL call.
        assertEquals("<p>正常配送</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void noticeListAsksForNotices() throws Exception {
        // One notice in a plain data array, not a paged result.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":[{\"title\":\"公告\",\"content\":\"平台升级\",\"createTime\":0,\"status\":1}]}"));
        NoticeActivity a = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.msgRecyclerView);
        waitFor(list, 1);
        assertEquals("通知消息", ((TextView) a.findViewById(R.id.tv_activity_actionbar_titles)).getText().toString());
        assertEquals("平台升级", ((TextView) list.getChildAt(0).findViewById(R.id.content)).getText().toString());
        // The notice list asks for messageType=1.
        assertTrue(server.takeRequest(1, TimeUnit.SECONDS).getPath().contains("messageType=1"));
    }
}
