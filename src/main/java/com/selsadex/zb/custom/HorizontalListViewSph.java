/*
 * Extends a library horizontal list with programmatic flings and one blue highlighted item tracked
 * by index. Item views are registered by position through storeViewAtPositionAndHighlightIfNeeded.
 * setHighlight either marks a stored view or, when that view is not stored yet, records the index
 * so the store call highlights it on arrival.
 */
package com.selsadex.zb.custom;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Scroller;

import com.devsmart.android.ui.HorizontalListView;

import java.util.ArrayList;

public class HorizontalListViewSph extends HorizontalListView {
    /**
     * Upper bound for the flings; it stays Integer.MAX_VALUE in this class, so only the left edge
     * at 0 limits them.
     */
    private int mMaxX = Integer.MAX_VALUE;
    /**
     * -1 means no highlight; it may hold a position whose view is not stored yet.
     */
    private int currentHighlightedViewIndex = -1;
    private ArrayList<View> listItems = new ArrayList<View>();
    private View currentHighlightedView = null;
    private boolean slidedToRight = false;
    private boolean slidedToLeft = false;
    public HorizontalListViewSph(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Scroller getScroller() {
        return mScroller;
    }

    /**
     * Flings horizontally from the current offset mNextX at 900 px/s, then requests layout so the
     * list picks up the scroller; slideToLeft does the same at -900.
     */
    public void slideToRight() {
      synchronized(this) {
          mScroller.fling(mNextX, 0, 900, 0, 0, mMaxX, 0, 0);
      }
      requestLayout();
    }

    public void slideToLeft() {
      synchronized(this) {
          mScroller.fling(mNextX, 0, -900, 0, 0, mMaxX, 0, 0);
      }
      requestLayout();
    }

    public void setHighlight(final int position) {
        //the list items may not be here yet. so we have to wait.
        Log.d("HIGHLIGHT", "highlight position " + position);
        // View not stored yet: unmark the old view and remember the index for the store method.
        if (position >= listItems.size()) {
            if (currentHighlightedViewIndex >= 0 && currentHighlightedViewIndex < listItems.size()
                    && listItems.get(currentHighlightedViewIndex) != null) {
                listItems.get(currentHighlightedViewIndex).setBackgroundColor(Color.TRANSPARENT);
            }
            this.currentHighlightedViewIndex = position;
        } else {
            Handler handler = new Handler();
            // Posted to this thread's message queue, so the change runs after the current work
            // rather than immediately.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // reset contents
                    if (currentHighlightedViewIndex >= 0
                            && currentHighlightedViewIndex < listItems.size()) {
                        listItems.get(currentHighlightedViewIndex).setBackgroundColor(Color.TRANSPARENT);
                        currentHighlightedViewIndex = -1;
                    }//end if

                    View child = listItems.get(position);
                    if (child != null) {
                        child.setBackgroundColor(Color.BLUE);
                        currentHighlightedViewIndex = position;
                    }//end if
                }
            });
        }
    }

    public void storeViewAtPositionAndHighlightIfNeeded (View view, int position) {
        // Appends when position equals the size and replaces otherwise; a position beyond the size
        // makes ArrayList.add throw, so views must be stored in order.
        if (listItems.size() <= position) {
            listItems.add(position, view);
        } else {
            listItems.set(position, view);
        }//end if
        // Applies a highlight that setHighlight requested before this view existed.
        if (position == currentHighlightedViewIndex) {
            view.setBackgroundColor(Color.BLUE);
        }
    }
}
