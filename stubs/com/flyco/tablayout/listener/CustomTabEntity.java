// Replaces FlycoTabLayout's CustomTabEntity: one tab of a CommonTabLayout.
package com.flyco.tablayout.listener;

/**
 * Title only; FlycoTabLayout's version also declares selected and unselected tab icons.
 */
public interface CustomTabEntity {
    String getTabTitle();
}
