/*
 * Lets the first child of this frame keep a drag that runs along the enclosing ViewPager2's axis.
 * On each touch it finds the nearest ViewPager2 ancestor and records where the finger went down.
 * Once a move passes the touch slop, it turns the pager's user input off while the child can still
 * scroll in the drag's direction. Lifting or cancelling turns the input back on. The host itself
 * only reports super's decision and does not intercept on its own account.
 */
package sg.com.selsadex.uikit.main.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.sign

/**
 * Hosts a scrolling list inside a ViewPager2 page: while a gesture moves the list along the pager's
 * axis and the list can still scroll that way, the pager does not take the gesture.
 */
class NestedRecycleViewScrollableHost @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f

    /**
     * Walks up the parents and stops at the first ViewPager2, or returns null at the top of the
     * view tree.
     */
    private fun parentViewPager(): ViewPager2? {
        var v: View? = parent as? View
        while (v != null && v !is ViewPager2) {
            v = v.parent as? View
        }
        return v as? ViewPager2
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val pager = parentViewPager() ?: return super.onInterceptTouchEvent(ev)
        val horizontal = pager.orientation == ViewPager2.ORIENTATION_HORIZONTAL
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                // Every down event records the pager in the shared companion field, so it always
                // names the pager of the most recently touched host.
                currentViewPager = pager
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                val dy = ev.y - downY
                if (abs(dx) > touchSlop || abs(dy) > touchSlop) {
                    val along = if (horizontal) dx else dy
                    val across = if (horizontal) dy else dx
                    val child = if (childCount > 0) getChildAt(0) else null
                    // A finger moving forward scrolls content backward, hence the minus. Example:
                    // dx = +30 on a horizontal pager gives direction -1, which asks whether the
                    // child can still scroll toward its start.
                    val direction = -along.sign.toInt()
                    // A mainly cross-axis drag, or no child, leaves the pager in control.
                    val childScrolls = abs(along) > abs(across) && child != null &&
                        if (horizontal) child.canScrollHorizontally(direction) else child.canScrollVertically(direction)
                    pager.isUserInputEnabled = !childScrolls
                }
            }
            // Re-enables the pager at the end of the gesture, so the block lasts only for that
            // gesture.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> pager.isUserInputEnabled = true
        }
        return super.onInterceptTouchEvent(ev)
    }

    companion object {
        /** The pager whose page the last touched host lies in. */
        var currentViewPager: ViewPager2? = null
    }
}
