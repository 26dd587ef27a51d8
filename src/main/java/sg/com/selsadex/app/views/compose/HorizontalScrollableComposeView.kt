/*
 * Hosts a Compose content lambda inside an Android View and arbitrates touch gestures with the
 * nearest enclosing ViewPager2. Every nested-scrolling call is forwarded to a
 * NestedScrollingChildHelper. setContent stores the lambda in observable state that Content reads,
 * and only then allows composition. On each down event, onInterceptTouchEvent records the touch
 * point and disables pager input. On later moves it uses scaled deltas and the first child's
 * scrollability to decide whether the pager may take the gesture again.
 */
package sg.com.selsadex.app.views.compose

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import androidx.core.view.NestedScrollingChild3
import androidx.core.view.NestedScrollingChildHelper
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.sign
import sg.com.selsadex.uikit.main.ui.view.NestedRecycleViewScrollableHost
import sg.com.selsadex.uikit.main.ui.view.NestedScrollableHost

/**
 * A custom ComposeView that allows a horizontal scrollable content.
 */
class HorizontalScrollableComposeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr), NestedScrollingChild3 {
    private val contentState = mutableStateOf<(@Composable () -> Unit)?>(null)
    /**
     * Stays false until setContent runs, so attaching to a window before then creates no
     * composition.
     */
    private var shouldCreateComposition = false

    override val shouldCreateCompositionOnAttachedToWindow: Boolean
        get() = shouldCreateComposition

    /**
     * Lazy so that the init block's call through setNestedScrollingEnabled creates the helper on
     * first use.
     */
    private val nestedScrollingHelper: NestedScrollingChildHelper by lazy {
        NestedScrollingChildHelper(this)
    }

    /**
     * Minimum travel in pixels before a move counts as a gesture.
     */
    private val touchSlop by lazy {
        ViewConfiguration.get(context).scaledTouchSlop
    }

    init {
        isNestedScrollingEnabled = true
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        nestedScrollingHelper.isNestedScrollingEnabled = enabled
    }

    override fun isNestedScrollingEnabled(): Boolean = nestedScrollingHelper.isNestedScrollingEnabled

    override fun startNestedScroll(axes: Int, type: Int): Boolean =
        nestedScrollingHelper.startNestedScroll(axes, type)


    override fun stopNestedScroll(type: Int) = nestedScrollingHelper.stopNestedScroll(type)

    override fun hasNestedScrollingParent(type: Int): Boolean =
        nestedScrollingHelper.hasNestedScrollingParent(type)

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean = nestedScrollingHelper.dispatchNestedScroll(
        dxConsumed,
        dyConsumed,
        dxUnconsumed,
        dyUnconsumed,
        offsetInWindow,
        type
    )

    override fun dispatchNestedPreScroll(
        dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?, type: Int
    ): Boolean = nestedScrollingHelper.dispatchNestedPreScroll(
        dx,
        dy,
        consumed,
        offsetInWindow,
        type,
    )

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int,
        consumed: IntArray
    ) {
        nestedScrollingHelper.dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            offsetInWindow,
            type,
            consumed
        )
    }

    @Composable
    override fun Content() {
        contentState.value?.invoke()
    }

    /**
     * The flag is set before the state so a later attach composes. If already attached,
     * composition is created immediately instead of waiting for attach.
     */
    fun setContent(content: @Composable () -> Unit) {
        shouldCreateComposition = true
        contentState.value = content
        if (isAttachedToWindow) {
            createComposition()
        }
    }

    override fun getAccessibilityClassName(): CharSequence =
        HorizontalScrollableComposeView::class.java.name

    /**
     * Reports horizontal scrollability in both directions regardless of content, so any parent
     * asking this view treats it as scrollable.
     */
    override fun canScrollHorizontally(direction: Int): Boolean = true

    /**
     * Only the first child is consulted for scrollability; with no children the move branch treats
     * the child as unable to scroll.
     */
    private fun getChild(): View? = if (childCount > 0) getChildAt(0) else null

    private var downX = 0f
    private var downY = 0f


    /**
     * Walks up the parent chain and returns the nearest ViewPager2 ancestor, or null once a parent
     * is not a View.
     */
    private fun getParentViewPager(): ViewPager2? {
        var v: View? = parent as? View
        while (v is View) {
            if (v is ViewPager2) {
                return v
            }
            v = v.parent as? View
        }
        return null
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) return super.onInterceptTouchEvent(ev)
        // Without a pager ancestor the view behaves like a plain view.
        val parentVP = getParentViewPager() ?: return super.onInterceptTouchEvent(ev)
        val orientation = getParentViewPager()?.orientation ?: return super.onInterceptTouchEvent(ev)
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                // Pager input is disabled up front so the pager cannot start paging before a move
                // decides ownership.
                getParentViewPager()?.isUserInputEnabled = false
                // Publishes this pager through the shared field on
                // NestedRecycleViewScrollableHost.
                NestedRecycleViewScrollableHost.currentViewPager = parentVP
            }

            MotionEvent.ACTION_MOVE -> {
                // Deltas are measured from the down point, not from the previous move.
                val dx = ev.x - downX
                val dy = ev.y - downY
                val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

                // Movement along the pager's axis counts half when compared with the touch slop
                val scaledDx = abs(dx) * if (isVpHorizontal) .5f else 1f
                // Example with a horizontal pager, dx = 20, dy = 12, slop 8: scaledDx = 10 and
                // scaledDy = 12, both exceed the slop, and scaledDy is larger, so the gesture is
                // perpendicular.
                val scaledDy = abs(dy) * if (isVpHorizontal) 1f else .5f
                if (scaledDx > touchSlop || scaledDy > touchSlop) {
                    // True exactly when the dominant scaled movement is across the pager's axis.
                    if (isVpHorizontal == (scaledDy > scaledDx)) {
                        // Gesture is perpendicular, keep the pager from taking it
                        parentVP.isUserInputEnabled = false
                    } else {
                        // Gesture is parallel, query child if movement in that direction is possible
                        val percentageComplete =
                            -(if (isVpHorizontal) dx else dy).sign.toInt()
                        // The sign is negated: a finger moving right (dx > 0) asks whether the
                        // child can scroll in direction -1.
                        val child = getChild()
                        val canChildScroll = when (orientation) {
                            ViewPager2.ORIENTATION_HORIZONTAL -> child?.canScrollHorizontally(
                                percentageComplete
                            ) ?: false

                            // A missing child counts as unable to scroll.
                            ViewPager2.ORIENTATION_VERTICAL -> child?.canScrollVertically(
                                percentageComplete
                            ) ?: false

                            else -> throw IllegalArgumentException()
                        }

                        if (canChildScroll) {
                            // Child can scroll, disallow all parents to intercept
                            parentVP.isUserInputEnabled = false
                            // Also blocks the root pager held by NestedScrollableHost, when one is
                            // set.
                            NestedScrollableHost.rootViewpager?.isUserInputEnabled = false
                        } else {
                            // Child cannot scroll, allow all parents to intercept
                            parentVP.isUserInputEnabled = true
                        }
                    }
                }
            }
        }

        // Always returns the superclass result; this method only toggles pager input and adds no
        // interception of its own.
        return super.onInterceptTouchEvent(ev)
    }
}
