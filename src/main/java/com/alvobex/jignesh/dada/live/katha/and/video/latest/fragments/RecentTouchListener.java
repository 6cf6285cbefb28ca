/*
 * Turns taps on the recent-videos RecyclerView into RecentItemClickListener calls. Every
 * intercepted event goes to a GestureDetector driven by RecentGestureListener. When the detector
 * reports a single tap over a child view, that child's adapter position is passed on. Returning
 * false leaves scrolling and child touch handling to RecyclerView.
 */
package com.alvobex.jignesh.dada.live.katha.and.video.latest.fragments;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class RecentTouchListener extends RecyclerView.SimpleOnItemTouchListener {
    private RecentItemClickListener clickListener;
    private GestureDetector gestureDetector;

    public RecentTouchListener(Context context, RecyclerView recyclerView, RecentItemClickListener listener) {
        super();
        this.clickListener = listener;
        this.gestureDetector = new GestureDetector(context, new RecentGestureListener(this, recyclerView, listener));
    }

    public final void onTouchEvent(RecyclerView view, MotionEvent event) {
    }

    public final boolean onInterceptTouchEvent(RecyclerView view, MotionEvent event) {
        View child;
        // The detector sees only events over a child; a NO_POSITION (-1) result from
        // getChildAdapterPosition is passed on unchanged.
        if((child = view.findChildViewUnder(event.getX(), event.getY())) != null && this.clickListener != null && this.gestureDetector.onTouchEvent(event)) {
            this.clickListener.onItemClick(view.getChildAdapterPosition(child));
        }

        return false;
    }
}
