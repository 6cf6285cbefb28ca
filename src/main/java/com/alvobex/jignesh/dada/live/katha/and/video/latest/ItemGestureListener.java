/*
 * Gesture callbacks for the GestureDetector that RecyclerItemClickListener feeds. onSingleTapUp
 * accepts every tap, and that result is what lets the touch listener detect a click. onLongPress
 * finds the child view under the press and, when a listener is set, queries its adapter position.
 */
package com.alvobex.jignesh.dada.live.katha.and.video.latest;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.alvobex.jignesh.dada.live.katha.and.video.latest.fragments.ItemClickListener;

final class ItemGestureListener extends GestureDetector.SimpleOnGestureListener {

    final ItemClickListener listener;

    final RecyclerView recyclerView;

    final RecyclerItemClickListener outer;

    ItemGestureListener(RecyclerItemClickListener outer, RecyclerView recyclerView, ItemClickListener listener) {
        this.outer = outer;
        this.recyclerView = recyclerView;
        this.listener = listener;
    }



    @Override
    public final void onLongPress(MotionEvent event) {
        View childView = recyclerView.findChildViewUnder(event.getX(), event.getY());
        if ((childView != null) && (listener != null))
            recyclerView.getChildAdapterPosition(childView);
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent event) {
        // Returning true makes GestureDetector.onTouchEvent return true on the finger-up of a tap,
        // which RecyclerItemClickListener takes as a click.
        return true;
    }
}
