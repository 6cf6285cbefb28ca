/*
 * When the interstitial closes, opens the video at RecentFragment.selectedPosition, stored by the
 * click handler before show, then loads a fresh ad for the next tap.
 */
package com.alvobex.jignesh.dada.live.katha.and.video.latest.fragments;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;

final class RecentAdListener extends AbstractAdListener {
    final RecentFragment fragment;

    RecentAdListener(RecentFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        this.fragment.openVideo(this.fragment.selectedPosition);
        this.fragment.interstitialAd.loadAd();
    }
}
