package sg.com.selsadex.platform.android.epaper.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.valtalia.enews.activities.pageview.thirdparty.viewpagerindicator.UnderlinePageIndicator

class SafeUnderlinePageIndicator(
    context: Context, attrs: AttributeSet?
) : UnderlinePageIndicator(context, attrs) {
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // The parent indicator may throw a NullPointerException; treat the event as handled
        return try {
            val handled = super.onTouchEvent(ev)
            // The return value comes from the parent's touch handling; a click is reported when the gesture ends.
            if (ev.actionMasked == MotionEvent.ACTION_UP) performClick()
            handled
        } catch (_: NullPointerException) {
            true
        }
    }

    /**
     * Delegates to the parent unchanged.
     */
    override fun performClick(): Boolean {
        return super.performClick()
    }
}
