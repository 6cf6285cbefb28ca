/*
 * Keeps the activity's ViewPager in step with the TabLayout. Selecting a tab moves the pager to
 * that tab's position, and unselect and reselect do nothing.
 */
package com.alvobex.jignesh.dada.live.katha.and.video.latest;

import android.support.design.widget.TabLayout;

final class TabSelectListener implements TabLayout.OnTabSelectedListener {
    final mmmmmmmain activity;

    TabSelectListener(mmmmmmmain mainactivity) {
        activity = mainactivity;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // Tab positions map straight to page indices, because the pager's page count comes from
        // the same tab count.
        activity.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
