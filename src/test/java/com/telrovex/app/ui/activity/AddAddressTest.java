/*
 * Tests adding an address on the older screen. Submitting the empty form first shows the receiver
 * toast. The area picker dialog is then confirmed and fills the area field. A place returned as an
 * activity result from the map picker shows the street field and hides the chooser. With name and
 * phone typed, saving posts a form and the screen finishes. waitFor comes from AddressManageTest
 * and clickInDialog from AddressEditTest.
 */
package com.telrovex.app.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawayactivity.AddressEditTest;
import com.telrovex.app.takeaway.takeawayactivity.AddressPioGetActivity;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.UrlUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static com.telrovex.app.takeaway.takeawayactivity.AddressManageTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 2 on the older screen: add an address with the area picker and a place from the map (AddAddressActivity). */
@RunWith(RobolectricTestRunner.class)
public class AddAddressTest {
    /**
     * Referencing the generated binder class makes it compile together with the test.
     */
    static final Class<?>[] BINDERS = {AddAddressActivity_ViewBinding.class};
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        UrlUtil.setBaseUrl(server.url("/").toString());
        // The stored id 7 is sent as userId in the save body.
        PreferencesUtil.putString("ui", "7", true);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the view; the binder's debouncing drops a second tap until the main looper has run. */
    private static void click(android.app.Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    @Test
    public void newAddressWithAreaAndPlaceIsSaved() throws Exception {
        final AddAddressActivity activity = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        assertEquals("新增收货地址", text(activity, R.id.tv_activity_actionbar_center));
        // With every field empty, the first check to fail is the one for the receiver.
        click(activity, R.id.tv_add_add);
        assertEquals("请填写收货人", ShadowToast.getTextOfLatestToast());

        click(activity, R.id.tv_add_area);
        // The area picker dialog shows up asynchronously, so the test waits until it is showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Confirming without changing the picker accepts its initial selection, which gives the
        // area asserted next.
        AddressEditTest.clickInDialog("确定");
        assertEquals("北京市北京市东城区", text(activity, R.id.tv_add_area));

        click(activity, R.id.chooseaddress);
        // The chosen area is passed to the map picker as the "areastring" extra.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(AddressPioGetActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("北京市北京市东城区", pick.getStringExtra("areastring"));
        // The screen accepts result code 8899. Its poi_address and lnandla extras become areaInfo
        // and lngAndLat in the save body.
        shadowOf(activity).receiveResult(pick, 8899, new Intent().putExtra("poi_address", "东城区东单北大街1号").putExtra("lnandla", "116.41,39.91"));
        // Once a place is chosen, the street field is shown and the chooser is hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.et_add_street).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.chooseaddress).getVisibility());

        ((EditText) activity.findViewById(R.id.et_add_addressee)).setText("赵六");
        ((EditText) activity.findViewById(R.id.et_add_contactInfo)).setText("13600001111");
        // Queued before the save tap so the save request gets a code 200 reply and the screen
        // finishes.
        server.enqueue(new MockResponse().setBody("{\"code\":200}"));
        click(activity, R.id.tv_add_add);
        waitFor(activity::isFinishing);
        okhttp3.mockwebserver.RecordedRequest save = server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("/getAddAddressInfoURL", save.getPath());
        // The body is decoded so the text can be compared as typed. isDefault and zip are not
        // entered by the test, so those values come from the screen itself.
        assertEquals("userId=7&trueName=赵六&mobile=13600001111&areaName=北京市北京市东城区&areaInfo=东城区东单北大街1号&isDefault=0&zip=450002&lngAndLat=116.41,39.91",
                URLDecoder.decode(save.getBody().readUtf8(), "UTF-8"));
        assertTrue(activity.isFinishing());
    }
}
