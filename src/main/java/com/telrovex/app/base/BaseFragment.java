package com.telrovex.app.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.request.RequestOptions;
import com.telrovex.app.other.BindEventBus;
import com.telrovex.app.util.EventBusUtil;

import butterknife.ButterKnife;

/**
 * Template of the fragments: initView() inflates the view, its views are bound (ButterKnife), the
 * fragment is registered with EventBus when marked with BindEventBus, then initData() and
 * initEvent() run. mContext is the host activity; mOptions are the image options for Glide.
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    /**
     * One empty options object shared by the fragment; subclasses add placeholders to it if they
     * need them.
     */
    protected RequestOptions mOptions = new RequestOptions();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Null until the first view is created.
        mContext = getActivity();
        View view = initView(inflater, container);
        // Binds to the inflated view, since the fragment has no view of its own yet.
        ButterKnife.bind(this, view);
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBusUtil.register(this);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding, so initData and initEvent can use the bound fields.
        initData();
        initEvent();
    }

    protected abstract View initView(LayoutInflater inflater, ViewGroup container);

    protected abstract void initData();

    protected abstract void initEvent();

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // Called for every fragment, whether it was registered or not.
        EventBusUtil.unregister(this);
        super.onDestroy();
    }
}
