/*
 * Gesture callbacks for the detector inside HistoryTouchListener. Returning true from
 * onSingleTapUp is what lets that listener report a tapped row. onLongPress finds the row under
 * the press but calls no listener, so long presses open nothing.
 */
package com.alvobex.jignesh.dada.live.katha.and.video.latest.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

final class HistoryGestureListener extends GestureDetector.SimpleOnGestureListener {
    final RecyclerView recyclerView;
    final HistoryTouchListener owner;
    final HistoryItemClickListener clickListener;

    HistoryGestureListener(HistoryTouchListener owner, RecyclerView recyclerView, HistoryItemClickListener clickListener) {
        super();
        this.owner = owner;
        this.recyclerView = recyclerView;
        this.clickListener = clickListener;
    }
    @Override
    public void onLongPress(MotionEvent event) {
        View child;
        if((child = this.recyclerView.findChildViewUnder(event.getX(), event.getY())) != null && this.clickListener != null) {
            this.recyclerView.getChildAdapterPosition(child);
        }

    }
    /**
     * Always true, so each completed single tap counts as a click in
     * HistoryTouchListener.onInterceptTouchEvent.
     */
    @Override
    public final boolean onSingleTapUp(MotionEvent event) {
        return true;
    }
}
