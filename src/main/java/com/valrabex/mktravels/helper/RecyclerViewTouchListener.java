/*
 * Watches the touches passing to a RecyclerView without consuming them. Each touch goes to a
 * gesture detector, and taps and long presses that land on a row are reported to the callback with
 * that row's adapter position.
 */
package com.valrabex.mktravels.helper;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns a tap on a row of the RecyclerView into onClick and a long press into onLongClick, each
 * with the row's view and its adapter position. A touch that hits no row calls neither.
 */
public class RecyclerViewTouchListener implements RecyclerView.OnItemTouchListener {

    private final GestureDetector gestureDetector;
    private final RecyclerViewClickListener clickListener;

    public RecyclerViewTouchListener(Context context, final RecyclerView recyclerView,
                                     final RecyclerViewClickListener clickListener) {
        this.clickListener = clickListener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true marks a completed tap, which onInterceptTouchEvent then turns
                // into onClick.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // A long press fires from the detector's own timer, outside onInterceptTouchEvent,
                // so the row is looked up here from the press point.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    // getChildAdapterPosition can return RecyclerView.NO_POSITION for a row that
                    // is being removed.
                    clickListener.onLongClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent e) {
        // The row is found before the detector sees the event; on a tap this is the point where
        // the finger lifts.
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        // Because of the && order, every event reaches the detector even when no row is under it,
        // which keeps its gesture tracking complete.
        if (gestureDetector.onTouchEvent(e) && child != null) {
            clickListener.onClick(child, recyclerView.getChildAdapterPosition(child));
        }
        // Returning false lets the list scroll and lets its rows receive events as usual.
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
