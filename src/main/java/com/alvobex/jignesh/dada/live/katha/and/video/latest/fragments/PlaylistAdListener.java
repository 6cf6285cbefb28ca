/*
 * When the interstitial closes, opens the video at PlaylistFragment.selectedPosition, stored by
 * the click handler before show, then loads a fresh ad for the next tap.
 */
package com.alvobex.jignesh.dada.live.katha.and.video.latest.fragments;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;

final class PlaylistAdListener extends AbstractAdListener {
    final PlaylistFragment fragment;

    PlaylistAdListener(PlaylistFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        this.fragment.openVideo(this.fragment.selectedPosition);
        this.fragment.interstitialAd.loadAd();
    }
}
