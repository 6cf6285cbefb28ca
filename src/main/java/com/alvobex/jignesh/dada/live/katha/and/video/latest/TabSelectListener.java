package com.alvobex.jignesh.dada.live.katha.and.video.latest;

import android.support.design.widget.ch;
import android.support.design.widget.cm;

/**
 * Moves the pager to the page of the selected tab.
 */
final class TabSelectListener implements ch {
    final mmmmmmmain activity;

    TabSelectListener(mmmmmmmain mainactivity) {
        activity = mainactivity;
    }

    @Override
    public final void a(cm tabLayout) {
        activity.viewPager.setCurrentItem(tabLayout.e);
    }
}
