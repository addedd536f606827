/*
 * Drives the store-coupon chooser fragment inside a Robolectric host activity and checks what a
 * tap on a coupon row does. With type 0 it lists the usable coupons: a tap selects one, and a
 * second tap on the same coupon clears the choice. The listener receives the chosen coupon's
 * money, or 0 once the choice is cleared. With type 1 the unusable list ignores taps, and an empty
 * usable list shows a hint. Each test builds its own coupons, attaches the fragment through show,
 * then clicks view holders looked up by adapter position.
 */
package com.telrovex.app.takeaway.takeawayfragment;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.newmodel.StoreCouponItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 2 (coupons): choose one usable store coupon for the order (StoreOrderUseCouponFragment). */
@RunWith(RobolectricTestRunner.class)
public class StoreOrderUseCouponTest {
    /**
     * Referencing the generated binder class here makes it compile together with the test.
     */
    static final Class<?>[] BINDERS = {StoreOrderUseCouponFragment_ViewBinding.class};

    /**
     * Money is the discount and full is the spend threshold, passed as a string. The first test
     * expects a threshold of "60" to show as "满60可用" in the row. The store name and validity range
     * are the same for every coupon.
     */
    private static StoreCouponItem coupon(double money, String full) {
        StoreCouponItem item = new StoreCouponItem();
        item.setMoney(money);
        item.setFullMoney(full);
        item.setStoreName("小厨");
        item.setEffectiveDateStart("2024.01.01");
        item.setEffectiveDate("2024.12.31");
        return item;
    }

    /**
     * Commits the fragment into the activity's content view and runs pending transactions, so
     * getView is ready at once. The measure and layout calls matter:
     * findViewHolderForAdapterPosition only returns holders for children that have been laid out,
     * and returns null without this step.
     */
    private static RecyclerView show(FragmentActivity host, StoreOrderUseCouponFragment fragment) {
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        host.getSupportFragmentManager().executePendingTransactions();
        RecyclerView list = fragment.getView().findViewById(R.id.couponListChoose);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1600);
        return list;
    }

    @Test
    public void tappingACouponChoosesOnlyItAndTappingAgainClears() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<StoreCouponItem> usable = new ArrayList<>();
        usable.add(coupon(5, "30"));
        usable.add(coupon(10, "60"));
        StoreOrderUseCouponFragment fragment = new StoreOrderUseCouponFragment();
        fragment.setType(0);
        fragment.setAvailableList(usable);
        // A one-element array lets the lambda write the result. The value -1 means the listener
        // has not been called yet.
        final double[] picked = {-1};
        fragment.setOnSelectCouponListener((position, money) -> picked[0] = money);
        RecyclerView list = show(host, fragment);
        assertEquals("满60可用", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_coupon_full)).getText().toString());

        // Tapping position 1 reports money 10 and selects item 1. Tapping position 0 moves the
        // choice, so only the first coupon's choose flag stays set. Tapping position 0 again
        // clears it, giving money 0 and select item -1.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(10.0, picked[0], 0.001);
        assertEquals(1, fragment.getSelectItem());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(usable.get(0).isChoose());
        assertFalse(usable.get(1).isChoose());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(0.0, picked[0], 0.001);
        assertEquals(-1, fragment.getSelectItem());
    }

    @Test
    public void unusableCouponsCannotBeChosenAndEmptyListSaysSo() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<StoreCouponItem> unusable = new ArrayList<>();
        unusable.add(coupon(8, "50"));
        StoreOrderUseCouponFragment fragment = new StoreOrderUseCouponFragment();
        // Type 1 shows the unavailable list, where a tap must neither set the choose flag nor
        // change the selected index.
        fragment.setType(1);
        fragment.setUnavailableList(unusable);
        RecyclerView list = show(host, fragment);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertFalse(unusable.get(0).isChoose());
        assertEquals(-1, fragment.getSelectItem());

        // No list is set on this fragment. The hint is found from the root view because
        // tv_empty_hint is not inside the RecyclerView.
        StoreOrderUseCouponFragment empty = new StoreOrderUseCouponFragment();
        empty.setType(0);
        show(Robolectric.buildActivity(FragmentActivity.class).setup().get(), empty);
        assertEquals("暂无可用优惠券", ((TextView) empty.getView().findViewById(R.id.couponListChoose).getRootView()
                .findViewById(R.id.tv_empty_hint)).getText().toString());
    }
}
