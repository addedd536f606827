/*
 * Runs the app from its launcher activity through up to four screens against canned server
 * replies, printing each screen's visible texts and saving a 720 by 1280 PNG of it. A dispatcher
 * maps every request path to a resource file name, the base URL points at that server, and
 * location permission plus a fixed position are set before the first screen. The loop builds each
 * screen from the intent the previous one started, advances its looper, records it, and stops when
 * no further screen was started. Native graphics mode lets drawing into the bitmap produce real
 * pixels.
 */
package com.telrovex.app.start;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrovex.app.takeaway.takeawayactivity.FlashScreenActivity_ViewBinding;
import com.telrovex.app.takeaway.takeawayactivity.TakeAwayHomeActivity_ViewBinding;
import com.telrovex.app.takeaway.takeawayfragment.TakeAwayClassifyFragment_ViewBinding;
import com.telrovex.app.takeaway.takeawayfragment.TakeAwayHomeFragment_ViewBinding;
import com.telrovex.app.takeaway.takeawayfragment.TakeAwayOrderFragment_ViewBinding;
import com.telrovex.app.takeaway.takeawayfragment.TakeAwayTabMineFragment_ViewBinding;
import com.telrovex.app.util.UrlUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.time.Duration;
import java.util.Scanner;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (not a test: run it with the README's start command). A MockWebServer answers each path with
 * src/test/resources/start/PATH.json, the base address points at it, and the manifest's launcher runs in
 * Robolectric through the splash to the home screen; each screen's texts are printed and its picture is
 * written to target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /** The screens of the start and their binders (found by name at run time), compiled with it when it runs alone. */
    static final Class<?>[] SCREENS = {FlashScreenActivity_ViewBinding.class, TakeAwayHomeActivity_ViewBinding.class,
            TakeAwayHomeFragment_ViewBinding.class, TakeAwayClassifyFragment_ViewBinding.class,
            TakeAwayOrderFragment_ViewBinding.class, TakeAwayTabMineFragment_ViewBinding.class};

    @Test
    public void start() throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The path loses its leading slash and each remaining slash becomes an underscore,
                // so /user/info is looked up as /start/user_info.json.
                String path = request.getRequestUrl().encodedPath().substring(1).replace('/', '_');
                InputStream data = AppStart.class.getResourceAsStream("/start/" + path + ".json");
                // A path with no matching file gets a 404 reply rather than an exception in the
                // dispatcher.
                if (data == null) {
                    return new MockResponse().setResponseCode(404);
                }
                // The \A delimiter matches only at the start of input, so the single token read is
                // the whole file.
                return new MockResponse().setBody(new Scanner(data, "UTF-8").useDelimiter("\\A").next());
            }
        });
        // Port 0 lets the system pick a free port, and the base URL is read back from the server
        // afterwards.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        UrlUtil.setBaseUrl(server.url("/").toString());

        Application app = RuntimeEnvironment.getApplication();
        // The home locates the user: location permission is granted and the position set.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLongitude(113.5467);
        here.setLatitude(22.2225);
        // The simulated position is stamped with the current time rather than left at zero.
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        // Starts from whatever activity the manifest marks as launcher; if there is none, the
        // intent is null and the loop never runs.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        new File("target/start").mkdirs();
        // At most four screens are shown, and the loop also ends as soon as a screen starts
        // nothing.
        for (int screen = 1; intent != null && screen <= 4; screen++) {
            // The class named in the started intent is loaded, and asSubclass throws
            // ClassCastException if that class is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Forty rounds advance the main looper by 250 ms each, ten seconds of scheduled time.
            // A short real sleep between rounds lets replies from network threads be posted.
            for (int i = 0; i < 40; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
                Thread.sleep(25);
            }
            show(screen, activity);
            // Takes the next intent started through the application, and that intent becomes the
            // next screen.
            intent = shadowOf(app).getNextStartedActivity();
        }
        server.shutdown();
    }

    /**
     * Prints a header and the screen's texts, then lays the whole window out at exactly 720 by
     * 1280, draws it into a bitmap of the same size, and writes target/start/N-ClassName.png.
     */
    private static void show(int screen, Activity activity) throws Exception {
        System.out.println("== screen " + screen + ": " + activity.getClass().getSimpleName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // Measuring and laying out by hand gives the decor view a fixed size, independent of the
        // emulated display, before it is drawn.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap picture = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File file = new File("target/start", screen + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture: " + file);
    }

    /**
     * Walks the view tree depth first. An invisible or gone view returns at once, so none of its
     * children are printed, and only text views with non-empty text produce a line.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
