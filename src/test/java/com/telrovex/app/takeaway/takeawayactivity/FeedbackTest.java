/*
 * Drives the feedback screen under Robolectric against a local MockWebServer. setUp points the
 * app's base URL at the server and stores a user record, each test builds the activity itself, and
 * tearDown stops the server. The picture test queues two canned bodies, which answer the upload
 * and then the feedback post in that order. It polls the main looper until each background step
 * shows its result, then checks the form-encoded fields that were sent. The empty-form test checks
 * that the submit is refused with a toast and that nothing is started.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.telrovex.app.R;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.UrlUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 2: feedback with a picture is sent and the thanks screen follows. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    static final Class<?>[] BINDERS = {FeedbackActivity_ViewBinding.class, FeedbackSucceedActivity_ViewBinding.class};
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // From here on, every request the app builds on the base URL reaches this server, and
        // enqueued responses answer those requests in arrival order.
        UrlUtil.setBaseUrl(server.url("/").toString());
        // Seeded before any activity is built, so anything the screens read from the stored user
        // record under key "u" is already present.
        PreferencesUtil.putString("u", "{\"id\":7,\"userType\":3,\"userName\":\"lily\"}", true);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void feedbackWithPictureIsSentAndThanksShown() throws Exception {
        // The upload answer carries the image path "fb/a.png", which the later assertion expects
        // back as backImageUrl in the feedback post; the second body answers that post.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":\"fb/a.png\"}"));
        server.enqueue(new MockResponse().setBody("{\"code\":200}"));
        FeedbackActivity a = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // An empty temporary file is enough, because only its path is handed to addPhoto.
        File photo = File.createTempFile("photo", ".png");
        a.addPhoto(Collections.singletonList(photo.getPath()));
        RecyclerView photos = a.findViewById(R.id.rv_select_photo);
        // The upload finishes off the main thread, so the loop idles the main looper and sleeps 20
        // ms until the photo list reports at least two items or 5 seconds pass.
        long end = System.currentTimeMillis() + 5000;
        while (photos.getAdapter().getItemCount() < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("/uploadImage", server.takeRequest(1, TimeUnit.SECONDS).getPath());

        ((ViewGroup) a.findViewById(R.id.ctabl_feedback_type)).getChildAt(2).performClick();
        ((EditText) a.findViewById(R.id.et_feedback_desc)).setText("配送太慢");
        ((EditText) a.findViewById(R.id.et_contact_information)).setText("13800000000");
        // The type tap above on child 2 of the tab layout is expected to show up as backType=3 in
        // the posted body.
        a.findViewById(R.id.tv_feedback_sumbit).performClick();
        Intent next = null;
        end = System.currentTimeMillis() + 5000;
        // The same polling scheme waits for the activity to record a started activity; if none
        // appears within 5 seconds, next stays null.
        while ((next = shadowOf(a).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(FeedbackSucceedActivity.class.getName(), next.getComponent().getClassName());
        RecordedRequest sent = server.takeRequest(1, TimeUnit.SECONDS);
        // The body is form-encoded, so it is URL-decoded first to let the assertions match the
        // Chinese description and the slash in the image path literally.
        String body = java.net.URLDecoder.decode(sent.getBody().readUtf8(), "UTF-8");
        assertEquals("/addFeedbackInformation", sent.getPath());
        assertTrue(body, body.contains("backContent=配送太慢") && body.contains("backType=3")
                && body.contains("backImageUrl=fb/a.png") && body.contains("backUserMobile=13800000000"));
    }

    @Test
    public void emptyDescriptionIsNotSent() {
        FeedbackActivity a = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        a.findViewById(R.id.tv_feedback_sumbit).performClick();
        // Validation runs synchronously in the click, so the toast and the absence of a started
        // activity are checked without idling the looper.
        assertEquals("提交反馈内容不能为空！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
