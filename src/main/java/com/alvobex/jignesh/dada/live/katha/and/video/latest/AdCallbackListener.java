package com.alvobex.jignesh.dada.live.katha.and.video.latest;

import android.content.Intent;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;

/**
 * Starts eeeeeettttt when the interstitial is dismissed, the same screen back press opens.
 */
final class AdCallbackListener extends AbstractAdListener {
    final mmmmmmmain activity;

    AdCallbackListener(mmmmmmmain mainactivity) {
        activity = mainactivity;
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        Intent intent = new Intent(activity, eeeeeettttt.class);
        activity.startActivity(intent);
    }
}
