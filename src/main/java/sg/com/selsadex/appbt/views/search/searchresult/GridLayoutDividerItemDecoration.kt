/*
 * Draws grid dividers for a RecyclerView from one drawable: getItemOffsets reserves its intrinsic
 * width right of each item and its height below, and onDraw paints a bottom strip then, through
 * drawHorizontal, a right strip into that space. Both draw steps read the shared decoratedBounds,
 * which onDraw refills for each child first.
 */
package sg.com.selsadex.appbt.views.search.searchresult

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

open class GridLayoutDividerItemDecoration(private val dividerDrawable: Drawable?) :
    RecyclerView.ItemDecoration() {
    /**
     * Reused for every child; holds that child's bounds including decorations and margins.
     */
    private val decoratedBounds = Rect()

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager ?: return
        canvas.save()

        val childCount = parent.childCount

        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, decoratedBounds)

            dividerDrawable?.apply {
                // Bottom strip ending at the decorated right edge, child.width plus intrinsicWidth
                // wide: right 300, width 100, intrinsicWidth 2 gives left 198. Translation keeps
                // it with animating children.
                val left = decoratedBounds.right + child.translationX.roundToInt() - intrinsicWidth - child.width
                val right = left + intrinsicWidth + child.width
                val bottom = decoratedBounds.bottom + child.translationY.roundToInt()
                val top = bottom - intrinsicHeight

                setBounds(left, top, right, bottom)
                draw(canvas)
            }

            // Must follow getDecoratedBoundsWithMargins, as it reads this child's bounds.
            drawHorizontal(canvas, child)
        }
        canvas.restore()
    }

    /**
     * Right strip, intrinsicWidth wide, rising child.height plus intrinsicHeight from the
     * decorated bottom.
     */
    open fun drawHorizontal(canvas: Canvas, child: View) {
        dividerDrawable?.apply {
            val right = decoratedBounds.right + child.translationX.roundToInt()
            val left = right - intrinsicWidth
            val bottom = decoratedBounds.bottom + child.translationY.roundToInt()
            val top = bottom - intrinsicHeight - child.height

            setBounds(left, top, right, bottom)
            draw(canvas)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        dividerDrawable?.let { drawable ->
            outRect.set(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            if (parent.layoutManager is GridLayoutManager) {
                // The last item in a row gets no right offset, only the bottom one.
                val gridLayoutManager = parent.layoutManager as GridLayoutManager
                val lastSpanCount = gridLayoutManager.spanCount

                val adapterPosition = parent.getChildAdapterPosition(view)
                // Span count 3, span index 2, span size 1 sums to 3, so the item ends in the last
                // column.
                if ((gridLayoutManager.spanSizeLookup.getSpanIndex(
                        adapterPosition,
                        lastSpanCount
                    ) + gridLayoutManager.spanSizeLookup.getSpanSize(adapterPosition)) == lastSpanCount
                ) {
                    outRect.set(0, 0, 0, drawable.intrinsicHeight)
                }
            }
        }
    }
}
