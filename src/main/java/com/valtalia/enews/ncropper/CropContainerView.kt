/*
 * Lays out its children and then lines up a drag-selection overlay, found by the tag "viewO", with
 * a bounding view tagged "viewB". Each layout copies viewB's bounds into selectionBounds. The
 * overlay gets a starting selection only once, when it has none and viewB has moved off the
 * top-left origin. The overlay is redrawn on every layout pass.
 */
package com.valtalia.enews.ncropper

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation

import kotlin.math.abs

@Instrumented
class CropContainerView @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null) :
    FrameLayout(ctx, attrs) {
    private val selectionBounds = Rect()

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val viewB = findViewWithTag<View>("viewB")
        val viewO = findViewWithTag<OverlayDragRectView>("viewO")
        if (viewO != null && viewB != null) {
            val bCoords = IntArray(2)
            val oCoords = IntArray(2)
            viewB.getLocationOnScreen(bCoords)
            viewO.getLocationOnScreen(oCoords)

            LogInstrumentation.d("ARA", "onLayout: B[${viewB.left},${viewB.top},${viewB.right},${viewB.bottom}] O[${viewO.left},${viewO.top},${viewO.right},${viewO.bottom}] " + "src(${bCoords[0]},${bCoords[1]}) dst(${oCoords[0]},${oCoords[1]})")

            // The bounds are relative to this container, not screen coordinates; the screen
            // positions above feed only the log.
            selectionBounds.set(viewB.left, viewB.top, viewB.right, viewB.bottom)

            // The null check keeps a selection the user has already dragged from being reset by
            // later layouts. The offset check skips the first pass, when viewB may still sit at
            // 0,0.
            if ((viewB.left > 0 || viewB.top > 0) && viewO.currentSelectionRect == null) {
                // The value is used as a fraction. A width of 400 with a margin of 0.1 insets each
                // side by 40, so left 100 and right 500 become 140 and 460.
                val margin = viewO.initialSelectionMarginPercent

                viewO.currentSelectionRect = Rect(
                    selectionBounds.left + (abs(viewB.right - viewB.left) * margin).toInt(),
                    selectionBounds.top + (abs(viewB.bottom - viewB.top) * margin).toInt(),
                    selectionBounds.right - (abs(viewB.right - viewB.left) * margin).toInt(),
                    selectionBounds.bottom - (abs(viewB.bottom - viewB.top) * margin).toInt(),
                )
            }

            viewO.invalidate()
        }
    }
}
