package sg.com.selsadex.android.card.utils

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * Stacks the swipe cards: the current page lies on top, the next offscreenPageLimit pages sit
 * behind it, each a little smaller and lower; pages further back are hidden.
 */
class SliderTransformer(private val offscreenPageLimit: Int) : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        page.elevation = -abs(position)
        if (position <= 0f) {
            // The current page and the ones swiped away move normally.
            page.translationX = 0f
            page.translationY = 0f
            page.scaleX = 1f
            page.scaleY = 1f
            page.alpha = 1f + position
        } else {
            val scale = 1f - SCALE_STEP * position
            page.scaleX = scale
            page.scaleY = scale
            // Cancels the pager's own offset so the page stays behind the current one.
            page.translationX = -page.width * position
            page.translationY = page.height * OFFSET_STEP * position
            page.alpha = if (position < offscreenPageLimit) 1f else 0f
        }
    }

    private companion object {
        const val SCALE_STEP = 0.05f
        const val OFFSET_STEP = 0.04f
    }
}
