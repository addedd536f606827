/*
 * Drives the image-and-video viewer in Robolectric with a three-item list and a start position
 * passed as intent extras. It checks the page counter before and after a swipe, and checks that
 * the left action bar icon closes the screen.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.ImageVideoBean;
import com.telrovex.app.view.recyclerviewpager.RecyclerViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 5: images and videos page one at a time with a counter. */
@RunWith(RobolectricTestRunner.class)
public class ImageAndVideoViewTest {
    static final Class<?>[] BINDERS = {ImageAndVideoViewActivity_ViewBinding.class};

    /**
     * Builds one list entry; the test pairs type 0 with png urls and type 1 with an mp4 url.
     */
    private static ImageVideoBean item(int type, String url) {
        ImageVideoBean bean = new ImageVideoBean();
        bean.setType(type);
        bean.setUrl(url);
        return bean;
    }

    @Test
    public void opensAtTheChosenItemAndCountsPages() {
        ArrayList<ImageVideoBean> list = new ArrayList<>();
        list.add(item(0, "http://127.0.0.1:1/a.png"));
        list.add(item(1, "http://127.0.0.1:1/b.mp4"));
        list.add(item(0, "http://127.0.0.1:1/c.png"));
        // Position 1 is zero-based, so the viewer opens on the second of the three items.
        Intent intent = new Intent().putExtra("list", list).putExtra("position", 1);
        com.telrovex.app.ui.activity.ImageAndVideoViewActivity a = Robolectric.buildActivity(
                com.telrovex.app.ui.activity.ImageAndVideoViewActivity.class, intent).setup().get();
        TextView counter = a.findViewById(R.id.tv_photo_number);
        // The counter shows the position plus one over the list size: 1 + 1 = 2 of 3 gives "2/3".
        assertEquals("2/3", counter.getText().toString());

        RecyclerViewPager pager = a.findViewById(R.id.vpager_video_image);
        // A negative x velocity flings toward the previous page, from index 1 back to index 0.
        pager.fling(-3000, 0);
        // Runs the posted scroll and page-change work so the counter is updated before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1/3", counter.getText().toString());

        a.findViewById(R.id.iv_detail_actionbar_left).performClick();
        assertTrue(a.isFinishing());
    }
}
