// Stand-in for the ad SDK (not served here): an interstitial that never loads by itself. Only a
// test's own call sets a; b() shows it and dismisses it at once, calling the listener.
package com.facebook.ads;

import android.content.Context;

public class q {
    /** Loaded. */
    public boolean a;
    /** Listener called when the ad is dismissed. */
    public s b_3;

    public q(Context context, String placementId) {
    }

    /** Load: no ad service answers, so nothing loads. */
    public void a() {
    }

    /** Show, then dismiss. */
    public void b() {
        a = false;
        if (b_3 != null) {
            b_3.a();
        }
    }
}
