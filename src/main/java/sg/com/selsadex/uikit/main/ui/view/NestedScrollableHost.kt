package sg.com.selsadex.uikit.main.ui.view

import androidx.viewpager2.widget.ViewPager2

/**
 * The feed's root view pager, whose swiping a horizontally scrolling child pauses while it scrolls.
 */
object NestedScrollableHost {
    var rootViewpager: ViewPager2? = null
}
