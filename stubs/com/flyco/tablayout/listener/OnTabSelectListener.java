// Replaces FlycoTabLayout's OnTabSelectListener: a tapped tab, new or already current.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
