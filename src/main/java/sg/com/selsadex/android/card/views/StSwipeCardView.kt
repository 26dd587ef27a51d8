/*
 * Hosts a ViewPager2 of swipeable pages with a TabLayout that serves only as a page indicator. The
 * layout is inflated in init. setAdapter must be called once the adapter is ready, because it
 * wires the pager, the page transformer and the tabs together in that order.
 */
package sg.com.selsadex.android.card.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import sg.com.selsadex.android.card.R
import sg.com.selsadex.android.card.utils.SliderTransformer

open class StSwipeCardView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : BaseCardView(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null) {
        applyDefaultBackground()
    }

    init {
        View.inflate(context, R.layout.swipe_viewpager, this)
        tabLayout.setSelectedTabIndicatorColor(resources.getColor(R.color.swipe_tab_color_transparent))
    }

    fun setAdapter(swipeCardAdapter: RecyclerView.Adapter<*>, offsetPageCount: Int) {

        viewPager.apply {
            adapter = swipeCardAdapter
            // The same count sets how many off-screen pages stay attached and is also given to
            // SliderTransformer.
            offscreenPageLimit = offsetPageCount
            setPageTransformer(SliderTransformer(offsetPageCount))
            (getChildAt(0) as RecyclerView).overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        }

        // Tabs only act as page indicators and need no setup
        TabLayoutMediator(tabLayout, viewPager, { _, _ ->
        }).attach()
    }

    val viewPager: ViewPager2
        get() = findViewById(R.id.viewpagerSwipeLayout)

    val tabLayout: TabLayout
        get() = findViewById(R.id.intoTabLayout)
}
