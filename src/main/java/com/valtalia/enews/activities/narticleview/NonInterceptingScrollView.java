/*
 * A ScrollView for legacy article pages that declines to take over a touch stream in two cases. It
 * declines while media is full screen. It also declines during a move that is not clearly vertical
 * while the page container reports a media interaction. In all other cases ScrollView's own
 * interception applies.
 */
package com.valtalia.enews.activities.narticleview;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.valtalia.enews.activities.narticleview.mediafullscreen.MediaFullScreenController;
import com.valtalia.enews.activities.pageview.digital.workarounds.widgetbox.PageComponentContainer;

public class NonInterceptingScrollView extends ScrollView {

    /**
     * Raw pixel distance, not dp, that a vertical move must exceed to count as a scroll.
     */
    public final float touchSlop = 50.0f;
    public float touchStartX,
    touchStartY, deltaX, deltaY,
    touchX;
    public Integer articleIndex;
    public PageComponentContainer pageComponentContainer;
    public MediaStatusController mediaStatusController;

    public NonInterceptingScrollView(Context context, int articleIndex) {
        super(context);
        this.articleIndex = articleIndex;

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {


        boolean shouldBeDisabled = false;

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartX = ev.getX();
                touchStartY = ev.getY();
                break;
            // UP falls through to CANCEL, so both reset the tracked start and deltas.
            case MotionEvent.ACTION_UP:

            case MotionEvent.ACTION_CANCEL:
                deltaY = 0;
                deltaX = 0;
                touchStartY = 0;
                touchStartX = 0;
                touchX = 0;
                break;
            case MotionEvent.ACTION_MOVE:

                touchX = ev.getX();
                deltaX = touchX - touchStartX;
                deltaY = ev.getY() - touchStartY;

                // Example: a move of 10 px sideways and 60 px down is vertical (60 > 10 and 60 >
                // 50), so the scroll view may still intercept during a media interaction. A move
                // of 40 px down is not vertical by this test.
                if (Math.abs(deltaY) > Math.abs(deltaX) && Math.abs(deltaY) > touchSlop) {
                    shouldBeDisabled = true;
                }
                break;
        }


        if (ev.getAction() == MotionEvent.ACTION_MOVE
                 && !shouldBeDisabled
                 && pageComponentContainer != null && pageComponentContainer.isPageInteractionOnGoing()
                ) { // we check if the scrolling should be disabled
            return false;
        }

        // While media is full screen the page never scrolls, whatever the gesture.
        if (MediaFullScreenController.INSTANCE.isMediaFullScreenNow()) {
            return false;
        }

        return super.onInterceptTouchEvent(ev);
    }

    public void setMediStatusController(MediaStatusController mediaStatusController) {
        this.mediaStatusController = mediaStatusController;
    }

    public void setPageComponentContainer(PageComponentContainer pageComponentContainer) {
        this.pageComponentContainer = pageComponentContainer;
    }
}
