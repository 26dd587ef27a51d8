package sg.com.selsadex.android.card.views.swipelayout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.customview.widget.ViewDragHelper

/**
 * A row whose top child (the dragged item) slides left by touch to show the children beneath it (the right item).
 * Released past the right item's width it stays open (onOpen(LEFT, false)); past half its own width it is a
 * continuous swipe (onOpen(LEFT, true)); otherwise it slides back.
 */
class SwipeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    interface SwipeActionsListener {
        fun onOpen(direction: Int, isContinuous: Boolean)
        fun onClose()
    }

    private var listener: SwipeActionsListener? = null
    private val draggedItem: View? get() = if (childCount > 0) getChildAt(childCount - 1) else null
    private val revealWidth: Int get() = (0 until childCount - 1).maxOfOrNull { getChildAt(it).width } ?: 0

    private val dragHelper = ViewDragHelper.create(this, object : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int) = child === draggedItem
        override fun getViewHorizontalDragRange(child: View) = child.width
        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int) = left.coerceIn(-child.width, 0)
        override fun onViewReleased(child: View, xvel: Float, yvel: Float) {
            val shift = -child.left
            when {
                shift > child.width / 2 -> settle(child, -child.width).also { listener?.onOpen(LEFT, true) }
                revealWidth in 1..shift -> settle(child, -revealWidth).also { listener?.onOpen(LEFT, false) }
                else -> settle(child, 0).also { listener?.onClose() }
            }
        }
    })

    private fun settle(child: View, left: Int) {
        if (dragHelper.settleCapturedViewAt(left, child.top)) postInvalidateOnAnimation()
    }

    override fun computeScroll() {
        if (dragHelper.continueSettling(true)) postInvalidateOnAnimation()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = dragHelper.shouldInterceptTouchEvent(ev)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        dragHelper.processTouchEvent(event)
        return true
    }

    fun setOnActionsListener(listener: SwipeActionsListener?) {
        this.listener = listener
    }

    fun close() = close(true)

    /** Brings the dragged item back over the row, sliding when animated, and tells the listener. */
    fun close(animated: Boolean) {
        val child = draggedItem ?: return
        dragHelper.abort()
        if (animated && dragHelper.smoothSlideViewTo(child, 0, child.top)) {
            postInvalidateOnAnimation()
        } else {
            child.offsetLeftAndRight(-child.left)
        }
        listener?.onClose()
    }

    companion object {
        const val LEFT = 1
    }
}
