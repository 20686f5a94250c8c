// Stand-in for FlycoTabLayout (com.flyco.tablayout): tab click callbacks.
package com.flyco.tablayout.listener;

/** Called when the user taps a tab: a different one (onTabSelect) or the current one (onTabReselect). */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
