package com.alvobex.jignesh.dada.live.katha.and.video.latest.fragments;

import com.facebook.ads.s;

/**
 * Ad callback for HistoryFragment. It opens the entry at pendingPosition, so that value must be a
 * valid index into VideoLists.historyItems.
 */
final class HistoryAdListener implements s {
    final HistoryFragment fragment;

    HistoryAdListener(HistoryFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public final void a() {
        this.fragment.openVideo(this.fragment.pendingPosition);
        this.fragment.adView.a();
    }
}
