/*
 * Checks that each older scan screen picks its next screen from the scanned text.
 * NewScanningActivity gets a real QR picture made with ZXing and decodes it in its ScannerView.
 * ScanningActivity and NewCaptureActivity get decoded text passed straight to their result
 * callbacks. Each test then reads the next started intent to check where the text led and which
 * extras it carried.
 */
package com.telrovex.app.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.obvenix.ezxing.view.ScannerView;
import com.telrovex.app.R;
import com.telrovex.app.util.ACache;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.UrlUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 4 (older screens): a scanned code is routed by its text. NewScanningActivity decodes a real QR picture in
 * its ScannerView; the camera stand-ins of ScanningActivity and NewCaptureActivity hand decoded text to the
 * screen's own callback.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    /**
     * Class literals compile only if these generated binding classes exist.
     */
    static final Class<?>[] BINDERS = {NewScanningActivity_ViewBinding.class, ScanningActivity_ViewBinding.class};

    @Before
    public void setUp() {
        // The stored user JSON has id 7, which is where userId=7 in the third test's expected
        // upgrade URL comes from.
        PreferencesUtil.putString("u", "{\"id\":7}", true);
    }

    @Test
    public void scannedPayCodePictureOpensMerchantPayment() throws Exception {
        NewScanningActivity a = Robolectric.buildActivity(NewScanningActivity.class).setup().get();
        assertEquals("扫码", ((TextView) a.findViewById(R.id.tv_new_scanning_title)).getText().toString());
        // A 200 by 200 module matrix for the text "pay_qrcodes-42"; the test expects only the part
        // after the dash, "42", to reach the payment screen.
        BitMatrix m = new QRCodeWriter().encode("pay_qrcodes-42", BarcodeFormat.QR_CODE, 200, 200);
        Bitmap picture = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        // The scanner decodes pixels, so each matrix module is painted as a black or white pixel.
        // x is the column and y the row in both the matrix and the bitmap, so the picture is not
        // mirrored.
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                picture.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        assertTrue(((ScannerView) a.findViewById(R.id.newCacnning)).decodeBitmap(picture));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PayBusinessActivity2.class.getName(), next.getComponent().getClassName());
        assertEquals("42", next.getStringExtra("id"));
        // The scan screen closes itself once it has routed the code.
        assertTrue(a.isFinishing());
    }

    @Test
    public void scannedVoucherOpensCouponRecharge() {
        ScanningActivity a = Robolectric.buildActivity(ScanningActivity.class).setup().get();
        assertEquals("扫码", ((TextView) a.findViewById(R.id.tv_activity_actionbar_title)).getText().toString());
        // Voucher text goes through unchanged: the whole scanned string is expected as the
        // "result" extra of CouponRechargeActivity.
        a.onScanQRCodeSuccess("http://127.0.0.1/card?t=voucher&c=C1");
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CouponRechargeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1/card?t=voucher&c=C1", next.getStringExtra("result"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void scannedVipCardOpensUpgradePageWithCardAndPlace() {
        UrlUtil.setBaseUrl("http://127.0.0.1:1/");
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        // The third argument, 60, is the lifetime given to each cached entry. The values appear in
        // latLng as longitude then latitude, "113.2,23.1".
        cache.put("newLongitude", "113.2", 60);
        cache.put("newLatitude", "23.1", 60);
        NewCaptureActivity a = Robolectric.buildActivity(NewCaptureActivity.class).setup().get();
        a.onResultCallback("http://127.0.0.1/vipcard?c=V001&p=12%2B3");
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(WeexWebAllUseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1:1/getBasicUrl4/upgrade_vip_2020.html?userId=7&cardNum=V001&password=12%2B3&latLng=113.2,23.1",
                next.getStringExtra("url"));
    }
}
