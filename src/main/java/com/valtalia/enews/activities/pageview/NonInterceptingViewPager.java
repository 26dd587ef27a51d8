/*
 * A ViewPager that decides, gesture by gesture, whether a horizontal drag turns the page or stays
 * with the content underneath. canScroll asks a ReaderView whether it still has room to pan, and
 * reports every child as scrollable while media is full screen, so the pager leaves the drag
 * alone. onInterceptTouchEvent lets the PagesContainer claim events first, then leaves move events
 * to a web view that is in use. onTouchEvent ignores all input while userInputEnabled is false.
 */
package com.valtalia.enews.activities.pageview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.artifex.mupdf.viewer.ReaderView;
import com.valtalia.enews.activities.narticleview.mediafullscreen.MediaFullScreenController;
import com.valtalia.enews.activities.pageview.digital.workarounds.widgetbox.PageComponentContainer;
import com.valtalia.enews.reader.PagesContainer;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

@Instrumented
public class NonInterceptingViewPager extends ViewPager {

    /**
     * Kept by setAdapter so onInterceptTouchEvent can test whether it is a PageComponentContainer.
     */
    public PagerAdapter adapter;
    public PagesContainer pagesContainer;
    public boolean userInputEnabled = true;

    public NonInterceptingViewPager(Context context) {
        super(context);
    }

    public NonInterceptingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        boolean result;
        if (v instanceof ReaderView) {
            // dx < 0 is passed to the ReaderView as the direction flag.
            result = ((ReaderView) v).hasHorizontalScrollableArea(dx < 0);
        } else {
            if (MediaFullScreenController.INSTANCE.isMediaFullScreenNow()) {
                result = true;
            } else {
                result = super.canScroll(v, checkV, dx, x, y);
            }
        }
        return result;
    }

    public boolean isUserInputEnabled() {
        return userInputEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        //make sure pagesContainer is set before use
        if ((pagesContainer != null) && pagesContainer.needToInterceptTouchEvents(event)){
            return true;
        }else if (adapter instanceof PageComponentContainer){
            PageComponentContainer adp = (PageComponentContainer)adapter;
            // Returning false keeps the gesture with the child. MOVE events are left alone only
            // while the current page has a web view and an interaction is under way, whereas
            // full-screen media turns off interception for every action.
            if ((event.getAction()==MotionEvent.ACTION_MOVE &&
                    adp.hasWebViewInCurrentPage() && adp.isPageInteractionOnGoing()) || MediaFullScreenController.INSTANCE.isMediaFullScreenNow()){
                LogInstrumentation.d("com.valtalia.enews.activities.pageview.NonInterceptingViewPager","Viewpager not intercepting touch " + Boolean.toString(MediaFullScreenController.INSTANCE.isMediaFullScreenNow()));
                return false;
            }
        }

        return super.onInterceptTouchEvent(event);
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Short-circuit: when input is off, super never sees the event and false is returned, so
        // the pager neither drags nor flings.
        return this.userInputEnabled && super.onTouchEvent(ev);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        super.setAdapter(adapter);
    }

    public void setPagesContainer(PagesContainer pagesContainer) {
        this.pagesContainer = pagesContainer;
    }

    public void setUserInputEnabled(boolean userInputEnabled) {
        this.userInputEnabled = userInputEnabled;
    }


}
