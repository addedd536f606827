/*
 * Covers the splash activity's choice between going straight home and showing a cached
 * advertisement, and the service that fills that cache. Tests write ACache entries under fixed
 * keys (imageType, hasAdvebitmap, advebitmap or gifPath, advejson) before the activity is built,
 * so what the splash reads at setup decides the branch. Countdown tests move the main looper's
 * clock with idleFor to tick the label, and next() pops the most recently started activity. The
 * service test runs the service twice with different dispatchers and watches hasAdvebitmap turn to
 * "1" and then to "0".
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.meituan_detail.ui.shop.ShopDetailsActivity;
import com.telrovex.app.other.AdvPhotoObtainService;
import com.telrovex.app.util.ACache;
import com.telrovex.app.util.UrlUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: the splash with a cached advertisement, its countdown and skip, and the service that caches it. */
@RunWith(RobolectricTestRunner.class)
public class FlashScreenTest {
    static final Class<?>[] BINDERS = {FlashScreenActivity_ViewBinding.class};
    /**
     * Image bytes that the dispatcher serves as the advertisement file; the service test only
     * checks that some bitmap ends up cached.
     */
    private static final byte[] PNG = Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", Base64.DEFAULT);
    /**
     * Bytes written to disk for the GIF branch; the test only checks that the image view gets a
     * drawable.
     */
    private static final byte[] GIF = Base64.decode("R0lGODlhAQABAIAAAAAAAP///yH5BAEAAAAALAAAAAABAAEAAAIBRAA7", Base64.DEFAULT);
    private final Application app = RuntimeEnvironment.getApplication();
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        UrlUtil.setBaseUrl(server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Polls the condition for up to 5 seconds, idling the main looper and sleeping 20 ms between
     * checks, so results posted back from background threads get run. On timeout it returns
     * quietly, and the caller's next assertion reports the failure.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Fills the cache as a picture advertisement: imageType "0" selects the bitmap branch (the GIF
     * tests use "1"), and each entry is stored with a keep time of 600 passed to ACache.put.
     */
    private void cachePicture(String advJson) {
        ACache cache = ACache.get(app);
        cache.put("imageType", "0", 600);
        cache.put("hasAdvebitmap", "1", 600);
        cache.put("advebitmap", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), 600);
        cache.put("advejson", advJson, 600);
    }

    /**
     * Each call consumes one entry from the shadow's queue of started activities, latest first, so
     * repeated calls walk back through earlier starts. It returns null once the queue is empty.
     */
    private static String next(FlashScreenActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void withoutAdvertisementGoesStraightHomeAndFetchesOne() {
        FlashScreenActivity activity = Robolectric.buildActivity(FlashScreenActivity.class).setup().get();
        assertEquals(TakeAwayHomeActivity.class.getName(), next(activity));
        assertTrue(activity.isFinishing());
        assertEquals(AdvPhotoObtainService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void cachedPictureCountsDownAndSkipOpensHome() {
        // advertisingDuration 3 with isSkip 1: the label starts at "3跳过", drops to "2跳过" after one
        // simulated second, and accepts the skip tap.
        cachePicture("{\"advertisingDuration\":3,\"floorName\":\"夏日特惠\",\"isSkip\":1,\"jumpType\":\"4\",\"url\":\"101\"}");
        FlashScreenActivity activity = Robolectric.buildActivity(FlashScreenActivity.class).setup().get();
        TextView jump = activity.findViewById(R.id.jumpTv);
        assertEquals("3跳过", jump.getText().toString());
        assertNull(next(activity));
        // idleFor advances the looper clock, so countdown messages delayed by a second run without
        // real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("2跳过", jump.getText().toString());
        jump.performClick();
        assertEquals(TakeAwayHomeActivity.class.getName(), next(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void countdownEndsAtHomeAndNoSkipWhenNotAllowed() {
        // With isSkip 0 the tap on the label starts nothing, and home opens only once 2 simulated
        // seconds have run the countdown out.
        cachePicture("{\"advertisingDuration\":2,\"isSkip\":0,\"jumpType\":\"4\",\"url\":\"101\"}");
        FlashScreenActivity activity = Robolectric.buildActivity(FlashScreenActivity.class).setup().get();
        activity.findViewById(R.id.jumpTv).performClick();
        assertNull(next(activity));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(TakeAwayHomeActivity.class.getName(), next(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tappingTheAdvertisementOpensHomeThenItsStore() {
        cachePicture("{\"advertisingDuration\":3,\"floorName\":\"夏日特惠\",\"isSkip\":1,\"jumpType\":\"4\",\"url\":\"101\"}");
        FlashScreenActivity activity = Robolectric.buildActivity(FlashScreenActivity.class).setup().get();
        // With jumpType "4" and url "101", the tap starts both home and the store with storeId
        // "101".
        activity.findViewById(R.id.advertisementImage).performClick();
        // the store opens on top of the home (the most recent start is told first)
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopDetailsActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("101", store.getStringExtra("storeId"));
        assertEquals(TakeAwayHomeActivity.class.getName(), next(activity));
    }

    @Test
    public void cachedGifIsShownWithItsCountdown() throws Exception {
        // The file must exist under the app's files folder because the GIF branch loads it from
        // the cached gifPath; imageType "1" selects that branch.
        File gif = new File(app.getFilesDir(), "advertisement.gif");
        try (FileOutputStream out = new FileOutputStream(gif)) {
            out.write(GIF);
        }
        ACache cache = ACache.get(app);
        cache.put("imageType", "1", 600);
        cache.put("hasAdvebitmap", "1", 600);
        cache.put("gifPath", gif.getAbsolutePath(), 600);
        cache.put("advejson", "{\"advertisingDuration\":2,\"isSkip\":1,\"jumpType\":\"4\",\"url\":\"101\"}", 600);
        FlashScreenActivity activity = Robolectric.buildActivity(FlashScreenActivity.class).setup().get();
        assertEquals("2跳过", ((TextView) activity.findViewById(R.id.jumpTv)).getText().toString());
        final ImageView image = activity.findViewById(R.id.advertisementImage);
        // The drawable is set asynchronously, so the test polls for it instead of asserting right
        // after setup.
        waitFor(() -> image.getDrawable() != null);
        assertNotNull(image.getDrawable());
        assertNull(next(activity));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(TakeAwayHomeActivity.class.getName(), next(activity));
    }

    @Test
    public void gifAdvertisementWhoseFileIsGoneGoesHome() {
        // gifPath names a file that does not exist, and the expected result is an immediate start
        // of home with no advejson cached at all.
        ACache cache = ACache.get(app);
        cache.put("imageType", "1", 600);
        cache.put("hasAdvebitmap", "1", 600);
        cache.put("gifPath", "/nowhere/advertisement.gif", 600);
        FlashScreenActivity activity = Robolectric.buildActivity(FlashScreenActivity.class).setup().get();
        assertEquals(TakeAwayHomeActivity.class.getName(), next(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void serviceCachesThePictureAdvertisementOrItsAbsence() throws Exception {
        // The image path gets the raw bytes; every other path, the advertisement query included,
        // gets JSON naming adv.png with imageType "0", duration 5, isSkip 1 and jumpType "3".
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/getUserImageUrl/adv.png")) {
                    return new MockResponse().setBody(new Buffer().write(PNG));
                }
                return new MockResponse().setBody("{\"code\":200,\"data\":{\"imgName\":\"adv.png\",\"imageType\":\"0\","
                        + "\"advertisingDuration\":5,\"isSkip\":1,\"jumpType\":\"3\",\"url\":\"https://example.com\"}}");
            }
        });
        // startCommand(0, 1) passes flags 0 and start id 1. The service's work finishes off the
        // main thread, so the cache flag is polled.
        Robolectric.buildService(AdvPhotoObtainService.class).create().startCommand(0, 1);
        final ACache cache = ACache.get(app);
        waitFor(() -> "1".equals(cache.getAsString("hasAdvebitmap")));
        assertEquals("0", cache.getAsString("imageType"));
        assertNotNull(cache.getAsBitmap("advebitmap"));
        assertTrue(cache.getAsString("advejson").contains("\"advertisingDuration\":5"));
        // takeRequest without a timeout blocks until a request exists; the first one recorded is
        // expected to be the advertisement query.
        assertTrue(server.takeRequest().getPath().startsWith("/queryStartAdvertisement"));

        // Second run: the query now answers with data null, and the cached flag is expected to
        // flip to "0".
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("{\"code\":200,\"data\":null}");
            }
        });
        // A fresh service instance with start id 2 writes to the same cache object that the test
        // polls.
        Robolectric.buildService(AdvPhotoObtainService.class).create().startCommand(0, 2);
        waitFor(() -> "0".equals(cache.getAsString("hasAdvebitmap")));
        assertEquals("0", cache.getAsString("hasAdvebitmap"));
    }
}
