/*
 * Robolectric tests that host the VIP tab fragment in a bare activity and drive it against a local
 * MockWebServer whose dispatcher answers by path prefix. Each test first stores a user record with
 * a chosen userType, then clicks through to the next screen. It asserts on the started intents and
 * on the request log the dispatcher fills. The log is cleared just before an action, so only the
 * requests that action caused are searched. Asynchronous network callbacks are awaited by polling
 * the main looper rather than by fixed delays.
 */
package com.telrovex.app.ui.fragment;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawayactivity.RechargeActivity;
import com.telrovex.app.ui.activity.CommodityDetailActivity;
import com.telrovex.app.ui.activity.VipGoodsListActivity;
import com.telrovex.app.ui.activity.VipUpdateActivityJava;
import com.telrovex.app.ui.twolevefragment.VipNoFragment_ViewBinding;
import com.telrovex.app.ui.twolevefragment.VipYesFragment_ViewBinding;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.UrlUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 5: the VIP tab (not yet a VIP / member card), the upgrade tiers and the VIP goods list. */
@RunWith(RobolectricTestRunner.class)
public class TabVipFragmentTest {
    static final Class<?>[] BINDERS = {VipNoFragment_ViewBinding.class, VipYesFragment_ViewBinding.class};
    private MockWebServer server;
    /**
     * Filled on the server's dispatch thread and read on the test thread, hence a concurrent list.
     */
    private final CopyOnWriteArrayList<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // Each entry is the path plus the UTF-8 body, so form fields such as userType can
                // be found with contains; image-URL calls are left out.
                if (!path.startsWith("/getUserImageUrl")) requests.add(path + " " + request.getBody().readUtf8());
                if (path.startsWith("/getUpgradeVipFreeGoods"))
                    return new MockResponse().setBody("{\"code\":200,\"data\":{\"nextPage\":false,\"result\":[{\"id\":\"31\",\"goodsName\":\"VIP大米\",\"goodsPrice\":\"59\"}]}}");
                if (path.startsWith("/revenuePreview"))
                    return new MockResponse().setBody("{\"code\":200,\"data\":{\"totalCommission\":88.5}}");
                if (path.startsWith("/getAddUserUpgradeInfoURL"))
                    return new MockResponse().setBody("{\"code\":200,\"data\":\"UP2024\"}");
                // Any path without its own stub gets an empty, last page.
                return new MockResponse().setBody("{\"code\":200,\"data\":{\"nextPage\":false,\"result\":[]}}");
            }
        });
        server.start();
        // Routes every app request built from the base URL to the mock server.
        UrlUtil.setBaseUrl(server.url("/").toString());
        PreferencesUtil.putString("ui", "7", true);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Polls for up to 5000 ms, idling the main looper so posted callbacks run; on timeout it
     * returns quietly and the caller's next assertion reports the failure.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private FragmentActivity hostTab(int userType) {
        // Written before the fragment is added so it is in place when the tab builds its content.
        PreferencesUtil.putString("u", "{\"id\":7,\"userType\":" + userType + ",\"userName\":\"小林\",\"mobile\":\"13800001111\",\"commissionMoney\":12345.678,\"integral\":300}", true);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, and the idle that follows runs work it posted.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TabVipFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    @Test
    public void ordinaryMemberSeesFreeGoodsAndOpensThe298Upgrade() throws Exception {
        FragmentActivity host = hostTab(3);
        final RecyclerView goods = host.findViewById(R.id.rv_vip_goods1);
        // One row is expected because the getUpgradeVipFreeGoods stub returns a single item.
        waitFor(() -> goods.getChildCount() == 1);
        assertEquals("VIP大米", ((TextView) goods.getChildAt(0).findViewById(R.id.tv_vip_goods_name)).getText().toString());
        assertEquals("小林", ((TextView) host.findViewById(R.id.tv_vip_nickname)).getText().toString());
        assertEquals("您还不是VIP会员", ((TextView) host.findViewById(R.id.tv_vip_invite_code)).getText().toString());

        requests.clear();
        host.findViewById(R.id.tv_up_vip).performClick();
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        // Falling back to the whole log puts every recorded request into the failure message.
        String upgrade = requests.stream().filter(r -> r.startsWith("/getAddUserUpgradeInfoURL")).findFirst().orElse("none in " + requests);
        // A userType of 3 is expected to ask for upgradeUserType 4, and the started payment screen
        // to get the stubbed "UP2024" and an amount of "298.00".
        assertTrue(upgrade, upgrade.contains("upgradeUserType=4") && upgrade.contains("userId=7") && upgrade.contains("userType=3"));
        Intent pay = shadowOf(host).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("UP2024", pay.getStringExtra("data"));
        assertEquals("298.00", pay.getStringExtra("money"));
    }

    @Test
    public void shopMemberSeesItsCardAndUpgradesToTheHighShopTier() throws Exception {
        FragmentActivity host = hostTab(5);
        final TextView income = host.findViewById(R.id.tv_add_income);
        // The value comes from the revenuePreview stub's totalCommission of 88.5.
        waitFor(() -> "88.5".equals(income.getText().toString()));
        assertEquals("88.5", income.getText().toString());
        // The invite code shown is the stored user id 7.
        assertEquals("邀请码：7", ((TextView) host.findViewById(R.id.tv_vip_invite_code)).getText().toString());
        assertEquals("送贝-联盟店", ((TextView) host.findViewById(R.id.tv_user_type2)).getText().toString());
        // The stored commissionMoney of 12345.678 is expected as 12345.678 / 10000, to two places,
        // with the 万 suffix.
        assertEquals("1.23万", ((TextView) host.findViewById(R.id.tv_balance)).getText().toString());

        RecyclerView tools = host.findViewById(R.id.rv_system_tools);
        // The fifth tool row (index 4) is the upgrade entry; its label carries a trailing space.
        assertEquals("会员升级 ", ((TextView) tools.getChildAt(4).findViewById(R.id.tv_item_minetab_name)).getText().toString());
        tools.getChildAt(4).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(VipUpdateActivityJava.class.getName(), next.getComponent().getClassName());

        // Building with the captured intent gives the tier screen the same extras the tab sent.
        VipUpdateActivityJava tiers = Robolectric.buildActivity(VipUpdateActivityJava.class, next).setup().get();
        assertEquals("普通联盟店", ((TextView) tiers.findViewById(R.id.tv_vipupdate_type)).getText().toString());
        RecyclerView rows = tiers.findViewById(R.id.rv_vipupdate_list);
        // For userType 5 only a single tier row is expected.
        assertEquals(1, rows.getChildCount());
        requests.clear();
        rows.getChildAt(0).findViewById(R.id.iv_item_vipupdate_left).performClick();
        waitFor(() -> shadowOf(tiers).peekNextStartedActivity() != null);
        String upgrade = requests.stream().filter(r -> r.startsWith("/getAddUserUpgradeInfoURL")).findFirst().orElse("none in " + requests);
        // From userType 5 the request is expected to carry upgradeUserType 6 along with the stored
        // mobile number.
        assertTrue(upgrade, upgrade.contains("upgradeUserType=6") && upgrade.contains("userType=5") && upgrade.contains("upgradeMobile=13800001111"));
        Intent pay = shadowOf(tiers).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("UP2024", pay.getStringExtra("data"));
    }

    @Test
    public void moreGoodsListsTheVipGoodsAndARowOpensTheGoods() throws Exception {
        FragmentActivity host = hostTab(3);
        host.findViewById(R.id.ll_more_goods).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(VipGoodsListActivity.class.getName(), next.getComponent().getClassName());

        // Waits until the fragment's own calls have finished, so none of them land in the log
        // after it is cleared.
        waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        requests.clear();
        VipGoodsListActivity list = Robolectric.buildActivity(VipGoodsListActivity.class, next).setup().get();
        final RecyclerView goods = list.findViewById(R.id.rv_vip_goods_list);
        waitFor(() -> goods.getChildCount() == 1);
        // Finds the list request by its goodsType field rather than by path.
        String asked = requests.stream().filter(r -> r.contains("goodsType=")).findFirst().orElse("none in " + requests);
        // The first page is requested with start=1 for goods type 1.
        assertTrue(asked, asked.contains("goodsType=1") && asked.contains("start=1"));
        goods.getChildAt(0).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(CommodityDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The stub's string id "31" is expected to reach the detail screen as the int extra 31.
        assertEquals(31, detail.getIntExtra("goodId", 0));
    }
}
