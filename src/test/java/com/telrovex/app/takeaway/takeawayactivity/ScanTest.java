/*
 * Checks how the scan screen routes each decoded text handed to its onResultCallback: a voucher
 * link, a pay code, a transfer JSON, unreadable text, and a scan with no stored user. Each test
 * first seeds the stored user under "u" and then builds the screen, because routing reads that
 * user. It reads the started Intent, toast and finishing state from Robolectric shadows.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.Intent;

import com.telrovex.app.takeaway.takeawaymodel.TransferQrcode;
import com.telrovex.app.ui.activity.CouponRechargeActivity;
import com.telrovex.app.ui.activity.PayBusinessActivity2;
import com.telrovex.app.util.PreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 4: the home scan button opens NewCaptureActivity; the scanner hands each decoded text to the screen's
 * capture callback (the screen itself), which routes it by its content.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    /**
     * The user JSON must be stored before the activity is built so the screen sees it; setup()
     * drives create, start and resume before the callback is called.
     */
    private static NewCaptureActivity scanScreen(String user) {
        PreferencesUtil.putString("u", user, true);
        return Robolectric.buildActivity(NewCaptureActivity.class, new Intent()).setup().get();
    }

    @Test
    public void voucherCodeOpensCouponRechargeAndClosesScanner() {
        NewCaptureActivity a = scanScreen("{\"id\":7}");
        // A link whose query has t=voucher; the whole text is expected to pass through unchanged
        // as the "result" extra.
        String text = "http://127.0.0.1/card?t=voucher&c=C1&p=P1";
        // Returning true is expected for a handled result, and the scanner closes itself after
        // opening the next screen.
        assertTrue(a.onResultCallback(text));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CouponRechargeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(text, next.getStringExtra("result"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void payAndTransferCodesOpenTheirScreens() {
        NewCaptureActivity a = scanScreen("{\"id\":7}");
        // For "pay_qrcodes-88" the part after the dash ("88") becomes the "id" extra, and payType
        // is 0; -1 as the default proves the extra was really set.
        a.onResultCallback("pay_qrcodes-88");
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PayBusinessActivity2.class.getName(), next.getComponent().getClassName());
        assertEquals("88", next.getStringExtra("id"));
        assertEquals(0, next.getIntExtra("payType", -1));

        // JSON whose data holds userId and trueName is read into a TransferQrcode and passed as a
        // Parcelable under "result".
        a.onResultCallback("{\"data\":{\"userId\":\"9\",\"trueName\":\"李四\"}}");
        next = shadowOf(a).getNextStartedActivity();
        assertEquals(TransferDetailActivity.class.getName(), next.getComponent().getClassName());
        TransferQrcode payee = next.getParcelableExtra("result");
        assertEquals("9", payee.getUserId());
        assertEquals("李四", payee.getTrueName());
    }

    @Test
    public void unreadableTextWarnsAndNoUserGoesToLogin() {
        NewCaptureActivity a = scanScreen("{\"id\":7}");
        // Text matching no known form only shows a format warning toast, starts nothing and closes
        // the scanner.
        a.onResultCallback("hello data");
        assertEquals("扫描内容格式有误！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(a.isFinishing());

        // An empty stored user sends even a valid pay code to login, and the scanner stays open so
        // the user can come back to it.
        NewCaptureActivity b = scanScreen("");
        b.onResultCallback("pay_qrcodes-88");
        assertEquals(NewLoginActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
        assertFalse(b.isFinishing());
    }
}
