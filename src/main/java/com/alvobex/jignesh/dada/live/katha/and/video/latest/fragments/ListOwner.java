/*
 * Turns taps on a RecyclerView into ItemClickListener calls; PlaylistFragment attaches it to its
 * grid. Each intercepted event goes to a GestureDetector driven by RecyclerLongPressListener. When
 * the detector returns true for an event over a child view, that child's adapter position is
 * reported. Returning false keeps RecyclerView's own scrolling and child touch handling.
 */
package com.alvobex.jignesh.dada.live.katha.and.video.latest.fragments;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class ListOwner extends RecyclerView.SimpleOnItemTouchListener {
    private ItemClickListener clickListener;
    private GestureDetector gestureDetector;

    public ListOwner(Context context, RecyclerView recyclerView, ItemClickListener listener) {
        super();
        this.clickListener = listener;
        this.gestureDetector = new GestureDetector(context, new RecyclerLongPressListener(this, recyclerView, listener));
    }

    public final void onTouchEvent(RecyclerView view, MotionEvent event) {
    }

    public final boolean onInterceptTouchEvent(RecyclerView view, MotionEvent event) {
        View child;
        // Events outside any child never reach the detector, and a NO_POSITION (-1) result from
        // getChildAdapterPosition is passed on unchanged.
        if((child = view.findChildViewUnder(event.getX(), event.getY())) != null && this.clickListener != null && this.gestureDetector.onTouchEvent(event)) {
            this.clickListener.onItemClick(view.getChildAdapterPosition(child));
        }

        return false;
    }
}
