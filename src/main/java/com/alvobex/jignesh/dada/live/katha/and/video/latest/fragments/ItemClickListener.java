/*
 * Callback that receives the adapter position of a tapped grid cell.
 */
package com.alvobex.jignesh.dada.live.katha.and.video.latest.fragments;

public interface ItemClickListener {
    void onItemClick(int position);
}
