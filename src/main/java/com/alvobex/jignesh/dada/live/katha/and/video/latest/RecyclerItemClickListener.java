/*
 * Turns taps on RecyclerView rows into ItemClickListener.onItemClick calls that carry the row's
 * adapter position. Touch events go to a GestureDetector backed by ItemGestureListener. When the
 * detector reports a finished tap over a child view, the listener is called. The touch is never
 * intercepted, so the rows still receive their own events.
 */
package com.alvobex.jignesh.dada.live.katha.and.video.latest;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.alvobex.jignesh.dada.live.katha.and.video.latest.fragments.ItemClickListener;

public final class RecyclerItemClickListener extends RecyclerView.SimpleOnItemTouchListener {

    private ItemClickListener listener;
    private GestureDetector gestureDetector;


    public RecyclerItemClickListener(Context context, RecyclerView recyclerView, ItemClickListener listener) {
        this.listener = listener;

        gestureDetector = new GestureDetector(context, new ItemGestureListener(this, recyclerView,listener));
    }

    @Override public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {

        View childView = recyclerView.findChildViewUnder(event.getX(), event.getY());
        // The && chain short-circuits, so the detector only sees events that land on a child while
        // a listener is set.
        if (childView != null && listener != null && gestureDetector.onTouchEvent(event)) {
            listener.onItemClick(recyclerView.getChildAdapterPosition(childView));
        }
        // Returning false leaves the gesture with the children, so onTouchEvent below is not
        // invoked for it.
        return false;
    }

    @Override public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

    }
}
