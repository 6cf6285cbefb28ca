// Stand-in for the ad SDK (not served here): an empty banner view with a controller that loads
// nothing.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.facebook.ads.internal.a_2;

public class AdView extends FrameLayout {
    public a_2 a = new a_2();
    /** Loaded once. */
    public boolean b_3;

    public AdView(Context context, String placementId, e size) {
        super(context);
    }
}
