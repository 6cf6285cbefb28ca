package com.alvobex.jignesh.dada.live.katha.and.video.latest;

import android.content.Context;

/**
 * Static and null until mmmmmmmain.onCreate sets it. Each new onCreate replaces it.
 */
public final class AppContext {

    /**
     * Context of the main activity, used to build the rate dialog.
     */
    static Context context;

}
