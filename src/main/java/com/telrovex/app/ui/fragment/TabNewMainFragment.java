/*
 * A fragment that inflates its own layout and, through AutoSize's CustomAdapt hooks, asks for the
 * screen to be scaled by height against a 667 dp design size. Its data and event setup steps are
 * empty.
 */
package com.telrovex.app.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telrovex.app.R;
import com.telrovex.app.adapter.MainAdapter;
import com.telrovex.app.base.BaseFragment;

import me.jessyan.autosize.internal.CustomAdapt;

public class TabNewMainFragment extends BaseFragment implements CustomAdapt {

    private MainAdapter mMainAdapter;

    @Override
    protected View initView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Passing false returns the inflated layout itself without attaching it to the container.
        return layoutInflater.inflate(R.layout.fragment_tab_new_mainf,viewGroup,false);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    public boolean isBaseOnWidth() {
        // Returning false makes AutoSize scale by screen height, so the value from getSizeInDp is
        // read as a height.
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 667;
    }
}
