/*
 * Maps a rectangle between the local coordinate spaces of two views by going through screen
 * coordinates. Both views should be attached and laid out, so that their screen positions are
 * meaningful.
 */
package com.valtalia.enews.ncropper

import android.graphics.Rect
import android.view.View

object CoordinateTransformUtil {
    /**
     * Converts coordinates from one view's coordinate space to another view's coordinate space
     * @param rectInSourceView The rectangle in source view's coordinates
     * @param sourceView The source view
     * @param targetView The target view
     * @return The rectangle converted to target view's coordinates
     */
    fun rectCoordinateSpaceTransform(
        rectInSourceView: Rect,
        sourceView: View,
        targetView: View
    ): Rect {
        val sourceLocation = IntArray(2)
        sourceView.getLocationOnScreen(sourceLocation)

        val destLocation = IntArray(2)
        targetView.getLocationOnScreen(destLocation)

        // Shift into screen space, then subtract the target's origin. For example, a source at
        // (100,200), a target at (40,50) and a left of 10 give 110 on screen and 70 in the target.
        val screenRect =  Rect(
            rectInSourceView.left + sourceLocation[0],
            rectInSourceView.top + sourceLocation[1],
            rectInSourceView.right + sourceLocation[0],
            rectInSourceView.bottom + sourceLocation[1]
        )

        return Rect(
            screenRect.left - destLocation[0],
            screenRect.top - destLocation[1],
            screenRect.right - destLocation[0],
            screenRect.bottom - destLocation[1]
        )
    }
}
