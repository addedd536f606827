/*
 * Finds the ivPhoto image view in a photo fragment's layout when constructed, and clears that
 * field once on unbind.
 */
package com.telrovex.app.takeaway.takeawayfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrovex.app.R;

/**
 * ButterKnife binder of SurePhotoFragment (missing from the first commit): binds ivPhoto.
 */
public class SurePhotoFragment_ViewBinding implements Unbinder {
  private SurePhotoFragment target;

  @UiThread
  public SurePhotoFragment_ViewBinding(SurePhotoFragment target, View source) {
    this.target = target;

    // Throws if iv_photo is missing from source or is not an ImageView.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SurePhotoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw at the check above.
    this.target = null;

    target.ivPhoto = null;
  }
}
