package com.telrovex.app.takeaway.takeawayadapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

/** The tab pages: one page per fragment, each titled from the title array the screen gives. */
@RunWith(RobolectricTestRunner.class)
public class BaseFragmentAdapterTest {

    @Test
    public void pagesFollowTheFragmentsAndTakeTheirTitles() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new Fragment());
        fragments.add(new Fragment());
        fragments.add(new Fragment());
        String[] titles = {"未使用", "已使用", "已过期"};

        // The adapter reads the list it was given, so fragments added to that list later become
        // pages.
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(activity.getSupportFragmentManager(), titles, fragments);

        assertEquals(3, adapter.getCount());
        assertSame(fragments.get(1), adapter.getItem(1));
        assertEquals("已过期", adapter.getPageTitle(2));
        // A screen that gives fewer titles than pages leaves the extra page untitled.
        fragments.add(new Fragment());
        // The count follows the list: 3 fragments become 4 pages after one more is added.
        assertEquals(4, adapter.getCount());
        // A page past the end of the titles array gets a null title, not an exception.
        assertNull(adapter.getPageTitle(3));
    }
}
