/*
 * Binds the address form of NewAddStoreAddressActivity. It uses the same layout ids, field names
 * and click routing as the order address binding above: seventeen view fields, and ten click
 * listeners, of which the three tag views call onViewClicked and the rest call clickView. The
 * constructor must finish before the activity reads any of these fields. unbind clears them all
 * and detaches every listener, and it throws if called twice.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class NewAddStoreAddressActivity_ViewBinding implements Unbinder {
    private NewAddStoreAddressActivity target;

    /**
     * From here down, each field holds a view that has a click listener. It exists only so that
     * unbind can set that listener back to null.
     */
    private View view2131299267;

    private View view2131297356;

    private View view2131296451;

    private View view2131300081;

    private View view2131300080;

    private View view2131300082;

    private View view2131299966;

    private View view2131297716;

    /**
     * The back icon and the save button, stored here and in the field below, are the two clickable
     * views with no matching activity field.
     */
    private View view2131297371;

    private View view2131299302;

    @UiThread
    public NewAddStoreAddressActivity_ViewBinding(NewAddStoreAddressActivity target) {
        // Binds against the decor view, so any view in the activity's window can be found by id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewAddStoreAddressActivity_ViewBinding(final NewAddStoreAddressActivity target,
                                                  View source) {
        this.target = target;

        View view;
        // Each required lookup throws with the quoted field name if the id is absent or has the
        // wrong view type. A layout change that drops one of these views stops the screen while it
        // binds.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_address_list, "field 'mRvList'", RecyclerView.class);
        target.trueName = Utils.findRequiredViewAsType(source, R.id.trueName, "field 'trueName'", EditText.class);
        target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", EditText.class);
        // The view found here becomes both the tvAreaId field and the source of clickView calls,
        // so a single lookup covers both roles.
        view = Utils.findRequiredView(source, R.id.tvAreaId, "field 'tvAreaId' and method 'clickView'");
        target.tvAreaId = Utils.castView(view, R.id.tvAreaId, "field 'tvAreaId'", TextView.class);
        view2131299267 = view;
        // The debouncing listener swallows taps that arrive before the main thread re-enables it,
        // so clickView sees one call for a rapid double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        target.doorInformation = Utils.findRequiredViewAsType(source, R.id.doorInformation, "field 'doorInformation'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ivIsDefault, "field 'ivIsDefault' and method 'clickView'");
        target.ivIsDefault = Utils.castView(view, R.id.ivIsDefault, "field 'ivIsDefault'", ImageView.class);
        view2131297356 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.areaInfo, "field 'areaInfo' and method 'clickView'");
        target.areaInfo = Utils.castView(view, R.id.areaInfo, "field 'areaInfo'", TextView.class);
        view2131296451 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        // Both radio buttons are bound as fields only. Any reaction to their state has no listener
        // set up here.
        target.sexBoy = Utils.findRequiredViewAsType(source, R.id.sex_boy, "field 'sexBoy'", RadioButton.class);
        target.sexGirl = Utils.findRequiredViewAsType(source, R.id.sex_girl, "field 'sexGirl'", RadioButton.class);
        // The three tag views each send their clicks to onViewClicked instead of clickView, so tag
        // handling stays apart from the other form clicks.
        view = Utils.findRequiredView(source, R.id.tv_tag_home, "field 'tvTagHome' and method 'onViewClicked'");
        target.tvTagHome = Utils.castView(view, R.id.tv_tag_home, "field 'tvTagHome'", TextView.class);
        view2131300081 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tag_company, "field 'tvTagCompany' and method 'onViewClicked'");
        target.tvTagCompany = Utils.castView(view, R.id.tv_tag_company, "field 'tvTagCompany'", TextView.class);
        view2131300080 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tag_school, "field 'tvTagSchool' and method 'onViewClicked'");
        target.tvTagSchool = Utils.castView(view, R.id.tv_tag_school, "field 'tvTagSchool'", TextView.class);
        view2131300082 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The list layout and the full address edit text are plain fields with no listener.
        target.rv_address_list_ly = Utils.findRequiredViewAsType(source, R.id.rv_address_list_ly, "field 'rv_address_list_ly'", LinearLayout.class);
        target.etAllAddress = Utils.findRequiredViewAsType(source, R.id.et_all_address, "field 'etAllAddress'", EditText.class);
        // The recognize button and the address description row below both send their clicks to
        // clickView, like the area views above.
        view = Utils.findRequiredView(source, R.id.tv_recognize, "field 'tvRecognize' and method 'clickView'");
        target.tvRecognize = Utils.castView(view, R.id.tv_recognize, "field 'tvRecognize'", TextView.class);
        view2131299966 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_address_desc, "field 'llAddressDesc' and method 'clickView'");
        target.llAddressDesc = Utils.castView(view, R.id.ll_address_desc, "field 'llAddressDesc'", LinearLayout.class);
        view2131297716 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
        view2131297371 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        // The save button has no field. Its view is kept only so that unbind can remove this
        // listener.
        view = Utils.findRequiredView(source, R.id.tvSave, "method 'clickView'");
        view2131299302 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewAddStoreAddressActivity target = this.target;
        // target is cleared before anything else, so calling unbind a second time throws here
        // instead of nulling fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these fields are null, code in the activity that still touches a view gets a
        // NullPointerException, so views must not be used after unbinding.
        target.mTvTitle = null;
        target.mRvList = null;
        target.trueName = null;
        target.mobile = null;
        target.tvAreaId = null;
        target.doorInformation = null;
        target.ivIsDefault = null;
        target.areaInfo = null;
        target.sexBoy = null;
        target.sexGirl = null;
        target.tvTagHome = null;
        target.tvTagCompany = null;
        target.tvTagSchool = null;
        target.rv_address_list_ly = null;
        target.etAllAddress = null;
        target.tvRecognize = null;
        target.llAddressDesc = null;

        // Every listener captures target. Removing the listeners and dropping the stored views
        // means nothing bound here keeps the activity reachable.
        view2131299267.setOnClickListener(null);
        view2131299267 = null;
        view2131297356.setOnClickListener(null);
        view2131297356 = null;
        view2131296451.setOnClickListener(null);
        view2131296451 = null;
        view2131300081.setOnClickListener(null);
        view2131300081 = null;
        view2131300080.setOnClickListener(null);
        view2131300080 = null;
        view2131300082.setOnClickListener(null);
        view2131300082 = null;
        view2131299966.setOnClickListener(null);
        view2131299966 = null;
        view2131297716.setOnClickListener(null);
        view2131297716 = null;
        view2131297371.setOnClickListener(null);
        view2131297371 = null;
        view2131299302.setOnClickListener(null);
        view2131299302 = null;
    }
}
