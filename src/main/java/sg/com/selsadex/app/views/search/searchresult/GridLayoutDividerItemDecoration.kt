/*
 * Draws divider lines between the cells of a RecyclerView grid from one drawable. getItemOffsets
 * reserves a strip the width of the drawable to the right of each item and a strip its height
 * below. In a GridLayoutManager, the last item in a row gets only the bottom strip. onDraw then
 * paints both strips per child, sharing decorationBounds with drawHorizontal. A null drawable
 * means no offsets and no drawing.
 */
package sg.com.selsadex.app.views.search.searchresult

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

open class GridLayoutDividerItemDecoration(
    val dividerDrawable: Drawable?
) :
    RecyclerView.ItemDecoration() {
    private val decorationBounds = Rect()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {

        dividerDrawable?.apply {
            // The default leaves room for the divider on the right and bottom. This is also the
            // result for any non-grid layout manager.
            outRect.set(0, 0, intrinsicWidth, intrinsicHeight)

            if (parent.layoutManager is GridLayoutManager) {
                val gridLayoutManager = parent.layoutManager as GridLayoutManager
                val spanCount = gridLayoutManager.spanCount

                val position = parent.getChildAdapterPosition(view)
                val index = gridLayoutManager.spanSizeLookup.getSpanIndex(position, spanCount)
                val size = gridLayoutManager.spanSizeLookup.getSpanSize(position)
                // Example: with spanCount 3, an item at span index 2 and span size 1 gives 2 + 1
                // == 3, so it ends the row.
                val lastItemInRow = index + size == spanCount

                if (lastItemInRow) {
                    outRect.set(0, 0, 0, intrinsicHeight)
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {


        // Without a layout manager there are no laid-out children whose bounds could be measured.
        parent.layoutManager ?: return

        canvas.save()
        val childCount = parent.childCount
        // For every child, draw the divider along its bottom edge, then the one along its right edge.
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            // This fills the shared decorationBounds for the current child. drawHorizontal reads
            // it afterwards, so this call must come first.
            parent.getDecoratedBoundsWithMargins(child, decorationBounds)

            dividerDrawable?.apply {
                val right: Int = decorationBounds.right +
                    child.translationX.roundToInt()
                // Example: a 2px divider, a 100px child and a decorated right edge of 102 give
                // left = 0. The bottom strip therefore spans the child plus its right gap.
                val left: Int = right - intrinsicWidth -
                    child.width
                val bottom: Int = decorationBounds.bottom +
                    child.translationY.roundToInt()
                val top: Int = bottom - intrinsicHeight
                setBounds(left, top, right, bottom)
                draw(canvas)
            }

            // The not-null assertion relies on the index lying within childCount.
            drawHorizontal(canvas, child!!)
        }
        canvas.restore()
    }


    /**
     * Open so subclasses can change the right-edge divider, which must be drawn after
     * decorationBounds has been set for the same child.
     */
    open fun drawHorizontal(canvas: Canvas, child: View) {

        dividerDrawable?.apply {
            val right: Int = decorationBounds.right +
                child.translationX.roundToInt()
            val left: Int = right - intrinsicWidth
            val bottom: Int = decorationBounds.bottom +
                child.translationY.roundToInt()
            // Extending by the child's height and the divider height makes the right strip run
            // alongside the child and into the bottom gap.
            val top: Int = bottom - intrinsicHeight - child.height
            setBounds(left, top, right, bottom)
            draw(canvas)
        }
    }
}
