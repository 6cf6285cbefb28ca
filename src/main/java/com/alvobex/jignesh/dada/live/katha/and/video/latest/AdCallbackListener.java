package com.alvobex.jignesh.dada.live.katha.and.video.latest;

import android.content.Intent;

/**
 * Starts eeeeeettttt when a() is called, the same screen back press opens.
 */
final class AdCallbackListener implements com.facebook.ads.s {
    final mmmmmmmain activity;

    AdCallbackListener(mmmmmmmain mainactivity) {
        activity = mainactivity;
    }

    @Override
    public final void a() {
        Intent intent = new Intent(activity, eeeeeettttt.class);
        activity.startActivity(intent);
    }
}
