/*
 * Drives the place-picking screen under Robolectric. setUp grants both location permissions and
 * primes the shadow Geocoder with three fixed addresses, and standAt plants a last-known GPS
 * location. Each test then builds AddressPioGetActivity, waits for its list, taps a row or the
 * action-bar confirm, and reads the result the activity sets as it finishes. All three places
 * carry adcode 410105, so any item handed back must carry it too. The no-location test never calls
 * standAt, so the location manager holds no last-known position.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.GeocoderBridge;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.NewPoilItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Locale;

import static com.telrovex.app.takeaway.takeawayactivity.AddressManageTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: pick a place near the current position on the map and return it (AddressPioGetActivity). */
@RunWith(RobolectricTestRunner.class)
public class AddressPioGetTest {
    /**
     * Naming the binding class here ties the test to the binder ButterKnife looks up by name when
     * the activity binds its views.
     */
    static final Class<?>[] BINDERS = {AddressPioGetActivity_ViewBinding.class};
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Both permissions are granted before any activity is built, so the screen sees them as
        // already held.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Geocoder geocoder = GeocoderBridge.geocoder(app);
        // Every reverse-geocode through this geocoder answers with these three addresses in this
        // order, whatever coordinates are asked, and the list rows and their order in the tests
        // come from here.
        shadowOf(geocoder).setFromLocation(Arrays.asList(place("国贸中心", "郑州市金水区花园路国贸中心", 34.7801, 113.6801),
                place("花园小区", "郑州市金水区花园路12号花园小区", 34.781, 113.681),
                place("实验学校", "郑州市金水区经三路实验学校", 34.779, 113.679)));
    }

    private static android.location.Address place(String name, String line, double lat, double lng) {
        android.location.Address a = new android.location.Address(Locale.CHINA);
        a.setFeatureName(name);
        a.setAddressLine(0, line);
        a.setLatitude(lat);
        a.setLongitude(lng);
        Bundle extras = new Bundle();
        extras.putString("adcode", "410105");
        a.setExtras(extras);
        return a;
    }

    /**
     * Plants the position the screen starts from as the last known GPS location, stamped with the
     * current time. Call it before building the activity; the camera target asserted later is
     * exactly these coordinates.
     */
    private void standAt(double lat, double lng) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /**
     * Inflates a fresh row view from the adapter for position and reads its android.R.id.text1, so
     * it works whether or not the ListView has laid out any children.
     */
    private static String row(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(android.R.id.text1)).getText().toString();
    }

    @Test
    public void placeNearTheCurrentPositionGoesBackToTheForm() throws Exception {
        standAt(34.78, 113.68);
        final AddressPioGetActivity activity = Robolectric.buildActivity(AddressPioGetActivity.class).setup().get();
        final ListView list = activity.findViewById(R.id.listview2);
        waitFor(() -> list.getAdapter().getCount() == 3);
        // The map centres on the planted position (34.78, 113.68), not on any geocoded place.
        assertEquals(new LatLng(34.78, 113.68), activity.mapView.getMap().getCameraPosition().target);
        assertEquals("国贸中心", row(list, 0));
        assertEquals("花园小区", row(list, 1));

        // Taps row 1 (花园小区) with position 1 and id 1, which should finish the screen with result
        // code 8899 and that place in the result Intent.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertTrue(activity.isFinishing());
        assertEquals(8899, shadowOf(activity).getResultCode());
        Intent data = shadowOf(activity).getResultIntent();
        assertEquals("花园小区", data.getStringExtra("poi_title"));
        assertEquals("郑州市金水区花园路12号花园小区", data.getStringExtra("poi_address"));
        // lnandla puts longitude first, so latitude 34.781 and longitude 113.681 come back as
        // 113.681,34.781, while poi_la and poi_l0 hold them separately.
        assertEquals("113.681,34.781", data.getStringExtra("lnandla"));
        assertEquals("34.781", data.getStringExtra("poi_la"));
        assertEquals("113.681", data.getStringExtra("poi_l0"));
        // The whole place is also sent twice, as fastjson text in alldata and as a Parcelable in
        // poiItem, and both must keep the adcode from the address extras.
        NewPoilItem item = JSON.parseObject(data.getStringExtra("alldata"), NewPoilItem.class);
        assertEquals("410105", item.getAdCode());
        assertEquals(34.781, item.getLatLonPoint().getLatitude(), 1e-9);
        assertEquals("410105", ((NewPoilItem) data.getParcelableExtra("poiItem")).getAdCode());
    }

    @Test
    public void segmentKeepsItsKindAndConfirmTakesTheFirstPlaceShown() throws Exception {
        standAt(34.78, 113.68);
        final AddressPioGetActivity activity = Robolectric.buildActivity(AddressPioGetActivity.class).setup().get();
        final ListView list = activity.findViewById(R.id.listview2);
        waitFor(() -> list.getAdapter().getCount() == 3);
        // The school segment filters the three places down to the one school, and confirm then
        // returns the first row still shown rather than a tapped one.
        activity.findViewById(R.id.rb_pio_school).performClick();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("实验学校", row(list, 0));
        activity.findViewById(R.id.tv_activity_actionbar_right).performClick();
        assertEquals(8899, shadowOf(activity).getResultCode());
        assertEquals("实验学校", shadowOf(activity).getResultIntent().getStringExtra("poi_title"));
    }

    @Test
    public void withoutAPositionNothingIsListedOrReturned() throws Exception {
        AddressPioGetActivity activity = Robolectric.buildActivity(AddressPioGetActivity.class).setup().get();
        // Advancing the main looper 31 seconds runs every task posted with a delay up to then,
        // after which the location failure toast is expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("定位失败，请检查定位权限", ShadowToast.getTextOfLatestToast());
        // With nothing listed, confirm only toasts and the screen stays open.
        activity.findViewById(R.id.tv_activity_actionbar_right).performClick();
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing());
    }
}
