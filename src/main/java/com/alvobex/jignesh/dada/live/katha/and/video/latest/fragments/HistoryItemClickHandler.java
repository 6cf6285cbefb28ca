package com.alvobex.jignesh.dada.live.katha.and.video.latest.fragments;

import com.alvobex.jignesh.dada.live.katha.and.video.latest.PlaylistConfig;

final class HistoryItemClickHandler implements HistoryItemClickListener {
    final HistoryFragment fragment;

    HistoryItemClickHandler(HistoryFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public final void onItemClick(int position) {
        // The position is stored before branching so it is still on the fragment if opening is
        // deferred. With the flag on and interstitialAd.isAdLoaded() true, the tap calls
        // interstitialAd.show() instead of opening the video.
        this.fragment.selectedPosition = position;
        if(PlaylistConfig.enabled) {
            if(this.fragment.interstitialAd.isAdLoaded()) {
                this.fragment.interstitialAd.show();
            } else {
                this.fragment.openVideo(this.fragment.selectedPosition);
            }
        } else {
            this.fragment.openVideo(this.fragment.selectedPosition);
        }

    }
}
