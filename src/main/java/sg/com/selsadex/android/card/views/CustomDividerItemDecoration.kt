/*
 * RecyclerView decoration that separates items with a drawable, by default the theme's
 * listDivider. getItemOffsets reserves the divider's height below each item (vertical) or its
 * width to the right (horizontal), and onDraw paints the drawable into that gap. The divider is
 * read once in init and can be swapped with setDrawable. While it is null, items get zero offsets
 * and nothing is drawn. Both draw helpers share the dividerBounds rect, which each child
 * overwrites before use.
 */
package sg.com.selsadex.android.card.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt
import timber.log.Timber

internal class CustomDividerItemDecoration(
    val context: Context, val orientation: Int = VERTICAL
) : RecyclerView.ItemDecoration() {

    companion object {
        /**
         * Holds a single attribute, so index 0 in init reads listDivider.
         */
        private val ATTRS = intArrayOf(android.R.attr.listDivider)

        const val HORIZONTAL = 0

        const val VERTICAL = 1
    }

    private var divider: Drawable? = null
    private val dividerBounds = Rect()

    init {
        val styledAttributes = context.obtainStyledAttributes(ATTRS)
        divider = styledAttributes.getDrawable(0)
        if (divider == null) {
            Timber.w(
                """@android:attr/listDivider was not set in the theme used for this 
                    DividerItemDecoration. Please set that attribute all call setDrawable()"""
            )
        }
        // The TypedArray must be recycled after the drawable is read.
        styledAttributes.recycle()
    }

    fun getDrawable(): Drawable? = divider

    fun setDrawable(drawable: Drawable) {
        divider = drawable
    }

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) = divider?.let {
        if (orientation == VERTICAL) {
            outRect[0, 0, 0] = it.intrinsicHeight
        } else {
            outRect[0, 0, it.intrinsicWidth] = 0
        }
    } ?: outRect.set(0, 0, 0, 0)

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // drawHorizontal dereferences layoutManager with !!, which relies on this check.
        if (parent.layoutManager == null || divider == null) return
        if (orientation == VERTICAL) drawVertical(canvas, parent) else drawHorizontal(canvas, parent)
    }

    private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        val left: Int
        val right: Int
        // With clipToPadding the divider spans only the padded area and the canvas is clipped to
        // it. Otherwise it spans the full width.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(
                left, parent.paddingTop, right, parent.height - parent.paddingBottom
            )
        } else {
            left = 0
            right = parent.width
        }
        // No divider is drawn after the last child
        val childCount = parent.childCount - 1
        // With three children, dividers go under children 0 and 1. With zero or one child the
        // range is empty and nothing is drawn.
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, dividerBounds)
            // Adding translationY keeps the divider attached to an item while it is animating.
            val bottom = dividerBounds.bottom + child.translationY.roundToInt()
            // The divider ends at the decorated bottom, so bottom 300 with height 2 draws rows 298
            // to 300, inside the offset reserved by getItemOffsets.
            val top = bottom - divider!!.intrinsicHeight
            divider?.apply {
                setBounds(left, top, right, bottom)
                draw(canvas)
            }
        }
        canvas.restore()
    }

    private fun drawHorizontal(canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        val top: Int
        val bottom: Int
        if (parent.clipToPadding) {
            top = parent.paddingTop
            bottom = parent.height - parent.paddingBottom
            canvas.clipRect(
                parent.paddingLeft,
                top,
                parent.width - parent.paddingRight,
                bottom
            )
        } else {
            top = 0
            bottom = parent.height
        }
        // No divider is drawn after the last child
        val childCount = parent.childCount - 1
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            parent.layoutManager!!.getDecoratedBoundsWithMargins(child, dividerBounds)
            // Mirrors the vertical case along x: the divider's right edge sits at the decorated
            // right plus translationX, and it extends left by intrinsicWidth.
            val right = dividerBounds.right + child.translationX.roundToInt()
            val left = right - divider!!.intrinsicWidth
            divider?.apply {
                setBounds(left, top, right, bottom)
                draw(canvas)
            }
        }
        canvas.restore()
    }
}
