/*
 * Gesture listener for a RecyclerView that reports every single tap as handled and, on a long
 * press, finds the child view under the touch point.
 */
package com.alvobex.jignesh.dada.live.katha.and.video.latest.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

final class RecyclerLongPressListener extends GestureDetector.SimpleOnGestureListener {

   final RecyclerView recyclerView;
   final ItemClickListener clickListener;
   final ListOwner owner;

   RecyclerLongPressListener(ListOwner owner, RecyclerView recyclerView, ItemClickListener clickListener) {
      this.owner = owner;
      this.recyclerView = recyclerView;
      this.clickListener = clickListener;
   }

   @Override
   public boolean onSingleTapUp(MotionEvent e) {
      // Returning true marks each tap as consumed, so the detector reports it as handled.
      return true;
   }

   @Override
   public void onLongPress(MotionEvent e) {
      View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
      // findChildViewUnder gives null when the press lands outside every item, so the position
      // lookup is skipped then.
      if (child != null && clickListener != null) {
         recyclerView.getChildAdapterPosition(child);
      }
   }
}
