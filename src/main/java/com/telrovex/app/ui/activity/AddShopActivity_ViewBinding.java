/*
 * Sends clicks from ten optional views in AddShopActivity's layout to its single clickView method.
 * Each view is looked up with findViewById and wired only if it is present, so a layout missing
 * some of these ids still binds. No fields of the activity are set. unbind may run only once, and
 * it detaches listeners only from the views that were found.
 */
package com.telrovex.app.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.telrovex.app.R;

public final class AddShopActivity_ViewBinding implements Unbinder {
  private AddShopActivity target;

  /**
   * Each of these fields stays null when its id is absent from the layout; unbind relies on that
   * to skip it.
   */
  private View ivActivityActionbarLeftView;

  private View idcardFrontView;

  private View idcardBackView;

  private View iconView;

  private View docFrontView;

  private View docBackView;

  private View bgpicView;

  private View areaView;

  private View protocolView;

  private View submitView;

  @UiThread
  public AddShopActivity_ViewBinding(AddShopActivity target) {
    // Delegates with the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddShopActivity_ViewBinding(final AddShopActivity target, View source) {
    this.target = target;

    View view;
    // Unlike a required lookup, a missing id just gives null here and that view is left unwired.
    view = source.findViewById(R.id.iv_activity_actionbar_left);
    if (view != null) {
      ivActivityActionbarLeftView = view;
      // Every listener forwards to the same clickView, which has to tell the sources apart by view
      // id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    // The same find, store and wire steps repeat for each remaining id, in the order the fields
    // are declared.
    view = source.findViewById(R.id.iv_addshop_idcard_front);
    if (view != null) {
      idcardFrontView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.iv_addshop_idcard_back);
    if (view != null) {
      idcardBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.iv_addshop_icon);
    if (view != null) {
      iconView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.iv_addshop_doc_front);
    if (view != null) {
      docFrontView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.iv_addshop_doc_back);
    if (view != null) {
      docBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.iv_addshop_bgpic);
    if (view != null) {
      bgpicView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_addshop_area);
    if (view != null) {
      areaView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_addshop_protocol);
    if (view != null) {
      protocolView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_addshop_submit);
    if (view != null) {
      submitView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    // A second call throws. target is cleared first, so the activity is no longer referenced from
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // These null checks match the optional lookups: only views found at bind time received a
    // listener.
    if (ivActivityActionbarLeftView != null) {
      ivActivityActionbarLeftView.setOnClickListener(null);
      ivActivityActionbarLeftView = null;
    }
    if (idcardFrontView != null) {
      idcardFrontView.setOnClickListener(null);
      idcardFrontView = null;
    }
    if (idcardBackView != null) {
      idcardBackView.setOnClickListener(null);
      idcardBackView = null;
    }
    if (iconView != null) {
      iconView.setOnClickListener(null);
      iconView = null;
    }
    if (docFrontView != null) {
      docFrontView.setOnClickListener(null);
      docFrontView = null;
    }
    if (docBackView != null) {
      docBackView.setOnClickListener(null);
      docBackView = null;
    }
    if (bgpicView != null) {
      bgpicView.setOnClickListener(null);
      bgpicView = null;
    }
    if (areaView != null) {
      areaView.setOnClickListener(null);
      areaView = null;
    }
    if (protocolView != null) {
      protocolView.setOnClickListener(null);
      protocolView = null;
    }
    if (submitView != null) {
      submitView.setOnClickListener(null);
      submitView = null;
    }
  }
}
