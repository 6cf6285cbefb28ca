/*
 * Gesture callbacks for the detector inside RecentTouchListener. The only signal that listener
 * uses is the value onSingleTapUp returns. That value decides whether a touch counts as a tapped
 * row.
 */
package com.alvobex.jignesh.dada.live.katha.and.video.latest.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

final class RecentGestureListener extends GestureDetector.SimpleOnGestureListener {
    final RecyclerView recyclerView;
    final RecentTouchListener owner;
    final RecentItemClickListener clickListener;

    RecentGestureListener(RecentTouchListener owner, RecyclerView recyclerView, RecentItemClickListener clickListener) {
        super();
        this.owner = owner;
        this.recyclerView = recyclerView;
        this.clickListener = clickListener;
    }

    /**
     * The position from getChildAdapterPosition is discarded and no listener is called, so a long press
     * opens nothing.
     */
    public void onLongPress(MotionEvent event) {
        View child;
        if((child = this.recyclerView.findChildViewUnder(event.getX(), event.getY())) != null && this.clickListener != null) {
            this.recyclerView.getChildAdapterPosition(child);
        }

    }

    /**
     * Always true, so every completed single tap is reported by RecentTouchListener as an item
     * click.
     */
    public final boolean onSingleTapUp(MotionEvent event) {
        return true;
    }
}
