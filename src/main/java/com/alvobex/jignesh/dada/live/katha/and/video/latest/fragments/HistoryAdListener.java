package com.alvobex.jignesh.dada.live.katha.and.video.latest.fragments;

import com.facebook.ads.s;

/**
 * Ad callback for HistoryFragment. It opens the entry at selectedPosition, as stored by
 * HistoryItemClickHandler.
 */
final class HistoryAdListener implements s {
    final HistoryFragment fragment;

    HistoryAdListener(HistoryFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public final void a() {
        this.fragment.openVideo(this.fragment.selectedPosition);
        this.fragment.adView.a();
    }
}
