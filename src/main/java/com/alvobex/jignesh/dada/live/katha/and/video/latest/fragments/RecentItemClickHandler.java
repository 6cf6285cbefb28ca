package com.alvobex.jignesh.dada.live.katha.and.video.latest.fragments;

import com.alvobex.jignesh.dada.live.katha.and.video.latest.PlaylistConfig;

final class RecentItemClickHandler implements RecentItemClickListener {
    final RecentFragment fragment;

    RecentItemClickHandler(RecentFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public final void onItemClick(int position) {
        // The position is stored first because RecentAdListener reads it later. With ads enabled
        // and interstitialAd.isAdLoaded() true, the tap calls interstitialAd.show() and the video
        // opens only when that listener runs.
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
