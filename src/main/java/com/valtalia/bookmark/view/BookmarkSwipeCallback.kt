/*
 * Handles left swipes on BookMarkDataVH rows: it deletes the bookmark through the fragment's view
 * model and offers an undo snackbar. While a row slides, it draws the background drawable and the
 * delete icon in the uncovered strip. Other holder types return early from both onSwiped and
 * onChildDraw. The callback reads and writes the fragment's adapter, binding and snackbar field
 * directly.
 */
package com.valtalia.bookmark.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.valtalia.bookmark.R
import com.valtalia.bookmark.data.BookmarkWrapper
import com.google.android.material.snackbar.Snackbar

class BookmarkSwipeCallback(
    private val fragment: BookmarkFragment,
    private val paint: Paint,
    private val background: ColorDrawable,
    private val iconSize: Int?,
    private val iconMargin: Int?,
    private val icon: Drawable
) : ItemTouchHelper.SimpleCallback(
    0, ItemTouchHelper.LEFT
) {
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Drag directions are 0 and this returns false, so rows are never reordered.
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        if (viewHolder !is BookMarkDataVH) return
        val position = viewHolder.adapterPosition
        // The wrapper is captured before deletion so the undo action can re-insert its data after
        // the row is gone.
        val item = fragment.mAdapter?.currentList!![position] as BookmarkWrapper

        // delete item that was swiped
        fragment.viewModel.deleteBookmark(fragment.mAdapter?.currentList!![position].data!!)

        // notify adapter that this item was removed when the list holds three entries
        if (fragment.mAdapter!!.currentList.size == 3) {
            fragment.mAdapter?.notifyItemRemoved(position)
        }
        // The new snackbar is stored on the fragment, replacing any earlier reference.
        fragment.mSnackbar = Snackbar.make(
            fragment.binding.root, fragment.getString(R.string.text_bookmark_removed), Snackbar.LENGTH_SHORT
        )
        fragment.mSnackbar?.setActionTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.snackbar_action_text_color))
        fragment.mSnackbar?.setAction(fragment.getString(R.string.text_undo)) {
            // Undo passes the captured data object back through the view model's insert.
            fragment.viewModel.insertBookmark(item.data!!)
        }?.show()
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        if (viewHolder !is BookMarkDataVH) return
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        val itemView: View = viewHolder.itemView
        val itemHeight = itemView.height
        // A dX of 0 with no active touch means the row sits in place and is not being dragged, so
        // the icon is not drawn.
        val isCanceled = dX == 0f && !isCurrentlyActive
        if (isCanceled) {
            c.drawRect(
                itemView.right + dX,
                itemView.top.toFloat(),
                itemView.right.toFloat(),
                itemView.bottom.toFloat(),
                paint
            )
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            return
        }

        // Draw the delete background
        background.setBounds(
            itemView.right + dX.toInt(),
            itemView.top,
            itemView.right,
            itemView.bottom
        )
        // For a left swipe dX is negative: with right edge 1080 and dX -300, the background spans
        // 780 to 1080.
        background.draw(c)

        // Calculate position of delete icon
        val deleteIconTop = itemView.top + (itemHeight - iconSize!!) / 2
        // Both iconSize and iconMargin are non-null-asserted, so a null throws on draw. With
        // height 200 and iconSize 80, the top offset and margin are both 60. The icon's width
        // comes from iconMargin, so with iconMargin 80 it spans right-140 to right-60.
        val deleteIconMargin = (itemHeight - iconSize) / 2
        val deleteIconLeft = itemView.right - deleteIconMargin - iconMargin!!
        val deleteIconRight = itemView.right - deleteIconMargin
        val deleteIconBottom = deleteIconTop + iconSize

        icon.setBounds(deleteIconLeft, deleteIconTop, deleteIconRight, deleteIconBottom)
        icon.draw(c)
    }

    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        // A row must be dragged past 70% of its width before release counts as a swipe.
        return 0.7f
    }

}
