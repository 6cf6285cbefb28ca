/*
 * A Robolectric shadow for InterstitialAd. loadAd does nothing, isAdLoaded reports a flag that
 * only load sets, and show, when the flag is set, clears it and immediately calls the stored
 * listener's onInterstitialDismissed. App code that waits for dismissal therefore continues within
 * the same show call.
 */
package com.alvobex.jignesh.dada.live.katha.and.video.latest;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * No ad service answers here, so the ad SDK asks none and an interstitial never loads by itself. A
 * test loads one with {@link #load}; showing it dismisses it at once, as a user closing it does.
 */
@Implements(InterstitialAd.class)
public class LoadedInterstitial {
    /**
     * Robolectric injects the shadowed ad here, and it is handed back to the listener.
     */
    @RealObject private InterstitialAd ad;
    private InterstitialAdListener listener;
    private boolean loaded;

    /**
     * Works only on an ad whose shadow is this class, since Shadow.extract is cast to it.
     */
    public static void load(InterstitialAd ad) {
        ((LoadedInterstitial) Shadow.extract(ad)).loaded = true;
    }

    @Implementation
    protected void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected void loadAd() {
    }

    @Implementation
    protected boolean isAdLoaded() {
        return loaded;
    }

    @Implementation
    protected boolean show() {
        // Returns false without calling the listener when nothing is loaded.
        if (!loaded) {
            return false;
        }
        loaded = false;
        // Needs setAdListener to have run first; the stored listener is called with the real ad.
        listener.onInterstitialDismissed(ad);
        return true;
    }

    /** The banner, which stays empty. */
    @Implements(AdView.class)
    public static class EmptyBanner extends ShadowViewGroup {
        /**
         * Only loadAd is replaced; everything else comes from ShadowViewGroup.
         */
        @Implementation
        protected void loadAd() {
        }
    }
}
