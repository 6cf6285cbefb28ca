package com.alvobex.jignesh.dada.live.katha.and.video.latest.fragments;

import com.facebook.ads.s;

/**
 * Ad callback for PlaylistFragment. It opens the entry at selectedPosition, as stored by
 * PlaylistItemClickHandler.
 */
final class PlaylistAdListener implements s {
    final PlaylistFragment fragment;

    PlaylistAdListener(PlaylistFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public final void a() {
        this.fragment.openVideo(this.fragment.selectedPosition);
        this.fragment.adView.a();
    }
}
