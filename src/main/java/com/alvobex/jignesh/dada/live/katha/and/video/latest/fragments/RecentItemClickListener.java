/*
 * Callback that receives the adapter position of a tapped recent-videos cell.
 */
package com.alvobex.jignesh.dada.live.katha.and.video.latest.fragments;

public interface RecentItemClickListener {
    void onItemClick(int position);
}
