/*
 * Callback that receives the adapter position of a tapped history row.
 */
package com.alvobex.jignesh.dada.live.katha.and.video.latest.fragments;

public interface HistoryItemClickListener {
    void onItemClick(int position);
}
