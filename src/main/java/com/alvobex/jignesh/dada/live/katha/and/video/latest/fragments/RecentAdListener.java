package com.alvobex.jignesh.dada.live.katha.and.video.latest.fragments;

import com.facebook.ads.s;

/**
 * Ad callback for RecentFragment. It opens the entry at selectedPosition, as stored by
 * RecentItemClickHandler.
 */
final class RecentAdListener implements s {
    final RecentFragment fragment;

    RecentAdListener(RecentFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public final void a() {
        this.fragment.openVideo(this.fragment.selectedPosition);
        this.fragment.adView.a();
    }
}
