/*
 * ViewPager whose swiping can be turned off and on. While swipe is disabled, or when the base
 * class throws during touch handling, the touch event is reported as unhandled instead of being
 * processed.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.detail.customs

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class EpaperViewPager : ViewPager {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Starts true, so a new pager swipes normally until disableSwipe is called.
     */
    private var swipeEnabled = true

    fun disableSwipe() {
        swipeEnabled = false
    }

    fun enableSwipe() {
        swipeEnabled = true
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Any exception from the base handling is swallowed and the method falls through to false.
        try {
            if (swipeEnabled) {
                return super.onInterceptTouchEvent(ev)
            }
        } catch (e: Exception) {
        }
        return false
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        try {
            if (swipeEnabled) {
                return super.onTouchEvent(ev)
            }
        } catch (e: Exception) {
        }
        return false
    }
}
