/*
 * Binds the pager and the counter text of ImageAndVideoViewActivity and sends clicks on the detail
 * back arrow to onViewClicked through a debouncing listener. unbind nulls both fields, detaches
 * the listener and refuses to run a second time.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;
import com.telrovex.app.view.recyclerviewpager.RecyclerViewPager;

public class ImageAndVideoViewActivity_ViewBinding implements Unbinder {
  private ImageAndVideoViewActivity target;

  private View view2131297439;

  @UiThread
  public ImageAndVideoViewActivity_ViewBinding(ImageAndVideoViewActivity target) {
    // Uses the decor view as the search root for all ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageAndVideoViewActivity_ViewBinding(final ImageAndVideoViewActivity target, View source) {
    this.target = target;

    View view;
    // Both fields must exist in the layout with these types, or construction throws.
    target.vpager_video_image = Utils.findRequiredViewAsType(source, R.id.vpager_video_image, "field 'vpager_video_image'", RecyclerViewPager.class);
    target.mTvPhotoNumber = Utils.findRequiredViewAsType(source, R.id.tv_photo_number, "field 'mTvPhotoNumber'", TextView.class);
    // This view has no field; it is stored only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_detail_actionbar_left, "method 'onViewClicked'");
    view2131297439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageAndVideoViewActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpager_video_image = null;
    target.mTvPhotoNumber = null;

    // Detaching the listener ends the forwarding to onViewClicked on the now-unbound activity.
    view2131297439.setOnClickListener(null);
    view2131297439 = null;
  }
}
