/*
 * Before each draw, sets parentViewRect to the reader's displayed page view bounds, then builds
 * the rects and draws.
 */
package com.valtalia.enews.ncropper

import android.graphics.Canvas
import com.artifex.mupdf.viewer.PageView

class NewCropperOverlayDragRectView(val activity: NewCropperActivity) : OverlayDragRectView(activity) {

    override fun onDraw(canvas: Canvas) {
        (activity.readerView.displayedView as? PageView)?.let { pageView ->
            parentViewRect.set(pageView.left, pageView.top, pageView.right, pageView.bottom)
        }
        // Runs after parentViewRect is set, so it sees the current page bounds; if the displayed
        // view is not a PageView, the previous bounds stay.
        setupRectsToDraw()
        super.onDraw(canvas)
    }
}
