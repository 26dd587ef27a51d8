/*
 * ViewPager whose swiping can be turned off. While swipeEnabled is false, both touch hooks return
 * false without calling the base class, so no drag starts. Any exception from the base handlers is
 * caught and reported as an unhandled event.
 */
package sg.com.selsadex.appbt.views.bnavigation.epaper.detail.customs

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class EpaperViewPager(
    context: Context,
    attrs: AttributeSet?
) : ViewPager(context, attrs) {

    /**
     * Constructor for creating the view in code, with no attributes.
     */
    constructor(context: Context) : this(context, null)

    private var swipeEnabled = true

    @SuppressLint("ClickableViewAccessibility")
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return try {
            if (swipeEnabled) {
                super.onInterceptTouchEvent(ev)
            } else {
                false
            }
        } catch (ex: Exception) {
            false
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return try {
            if (swipeEnabled) {
                super.onTouchEvent(ev)
            } else {
                false
            }
        } catch (ex: Exception) {
            false
        }
    }

    /**
     * Stays off until enableSwipe is called; only touch input is blocked, not setCurrentItem.
     */
    fun disableSwipe() {
        swipeEnabled = false
    }

    fun enableSwipe() {
        swipeEnabled = true
    }
}
