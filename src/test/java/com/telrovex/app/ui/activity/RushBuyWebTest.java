/*
 * Tests the two rush-buy web screens without a server. The base URL is set to a fixed local
 * address, and the tests only read which URL the shadow WebView was last asked to load. The newer
 * screen is also checked for its loading animation, which is hidden once onPageFinished is called
 * by hand, and for its back button finishing the screen.
 */
package com.telrovex.app.ui.activity;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.UrlUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 6: the rush-buy web page (NewRushBuyWebActivity, and the older RushBuyWebActivity). */
@RunWith(RobolectricTestRunner.class)
public class RushBuyWebTest {
    /**
     * Class literals of both generated binding classes; being compile-time references, this test
     * only builds while they exist.
     */
    static final Class<?>[] BINDERS = {NewRushBuyWebActivity_ViewBinding.class, RushBuyWebActivity_ViewBinding.class};

    @Before
    public void setUp() {
        // Nothing connects to this address; it only sets the prefix of the expected page URL.
        UrlUtil.setBaseUrl("http://127.0.0.1:8089/");
        PreferencesUtil.putString("ui", "7", true);
    }

    @Test
    public void pageOfTheUserLoadsAndBackLeaves() {
        NewRushBuyWebActivity activity = Robolectric.buildActivity(NewRushBuyWebActivity.class).setup().get();
        // mAgentWeb is read directly, so it has to stay accessible from this package.
        WebView web = activity.mAgentWeb.getWebCreator().getWebView();
        // The expected URL is the base URL plus getBasicUrl4/rush_buy.html, with userId=7, the
        // value saved under "ui" in setUp.
        assertEquals("http://127.0.0.1:8089/getBasicUrl4/rush_buy.html?userId=7", shadowOf(web).getLastLoadedUrl());
        assertEquals("超级抢购", ((TextView) activity.findViewById(R.id.tv_actionbar_center)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lottie_likeanim_ly).getVisibility());

        // The page has loaded: the loading animation goes away.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, activity.findViewById(R.id.lottie_likeanim_ly).getVisibility());

        activity.findViewById(R.id.iv_activity_actionbar_left).performClick();
        // Idling the main looper lets any work posted by the click run before isFinishing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void olderPageShowsTheSameRushBuy() {
        RushBuyWebActivity activity = Robolectric.buildActivity(RushBuyWebActivity.class).setup().get();
        // The older screen shows its title in a different view but is expected to load the same
        // URL.
        assertEquals("超级抢购", ((TextView) activity.findViewById(R.id.tv_activity_actionbar_title)).getText().toString());
        assertEquals("http://127.0.0.1:8089/getBasicUrl4/rush_buy.html?userId=7",
                shadowOf(activity.mAgentWeb.getWebCreator().getWebView()).getLastLoadedUrl());
    }
}
