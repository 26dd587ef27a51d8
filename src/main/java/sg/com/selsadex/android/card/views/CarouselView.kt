/*
 * Hosts a ViewPager with a page indicator, title and footer inside one inflated layout, and keeps
 * the indicator in step with the selected page. The constructor wires a page-change listener that
 * first calls the caller's onPageSelected callback and then moves the indicator. Pages come from
 * the nested Adapter, which creates a ViewHolder per page, records its position, attaches its view
 * and then binds it. setIndicatorCount should be called before pages are selected, since
 * setSelectedIndicator clamps against the current count.
 */
package sg.com.selsadex.android.card.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import sg.com.selsadex.android.card.R
import sg.com.selsadex.android.card.views.carousel.CarouselPageIndicator
import sg.com.selsadex.android.card.views.carousel.CarouselViewPager
import sg.com.selsadex.android.card.views.components.GambitImageView
import sg.com.selsadex.android.card.views.components.GambitTextView

open class CarouselView : BaseView {
    /**
     * Only this context-only constructor applies the default layout params and background, and it
     * does so after the full constructor chain has inflated the layout; views built from XML
     * attributes skip both calls.
     */
    constructor(context: Context) : this(context, null) {
        applyDefaultLayoutParam()
        applyDefaultBackground()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The layout is inflated first because every child getter below looks its view up by id. The
     * indicator is set from the pager's current item before the listener is added, so it matches
     * the page shown at construction.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        View.inflate(context, R.layout.gambit_container_carousel, this)

        var selectedIndicatorListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) {
            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
            }

            // The external callback runs before the indicator updates, so a callback that reads
            // the indicator still sees the previous selection.
            override fun onPageSelected(position: Int) {
                onPageSelected?.invoke(position)
                setSelectedIndicator(position)
            }
        }
        setSelectedIndicator(viewPager.currentItem)
        viewPager.addOnPageChangeListener(selectedIndicatorListener)
    }

    /**
     * Positions at or beyond totalCount select totalCount itself. For example, with totalCount 3,
     * position 1 selects 1, while position 5 selects 3.
     */
    open fun setSelectedIndicator(position: Int) {
        if (position < indicatorView.totalCount)
            indicatorView.setSelected(position)
        else indicatorView.setSelected(indicatorView.totalCount)
    }

    abstract class ViewHolder(val view: BaseView) {
        /**
         * Stays -1 until instantiateItem assigns the page index, so holders that were never
         * instantiated report -1.
         */
        internal var position: Int = -1

        fun getLayoutPosition(): Int {
            return position
        }
    }

    abstract class Adapter<VH : ViewHolder> : PagerAdapter() {

        abstract fun onCreateViewHolder(container: ViewGroup): VH

        abstract fun onBindViewHolder(holder: VH, position: Int)

        /**
         * The position is set before the view is added and bound, so onBindViewHolder can already
         * read getLayoutPosition. The holder's view is returned as the page key, which is why
         * isViewFromObject compares the view with the key and destroyItem casts it back to View.
         * Subclasses still supply getCount from PagerAdapter.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val holder = onCreateViewHolder(container)
            holder.position = position
            container.addView(holder.view)
            onBindViewHolder(holder, position)
            return holder.view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }
    }

    /**
     * Each of these getters runs findViewById on every access rather than caching the child.
     */
    val viewPager: CarouselViewPager
        get() = findViewById(R.id.viewPager)

    val indicatorView: CarouselPageIndicator
        get() = findViewById(R.id.pageIndicatorView)

    val title: GambitTextView
        get() = findViewById(R.id.txtTitle)

    val footer: GambitTextView
        get() = findViewById(R.id.txtFooter)

    val footerArrow: GambitImageView
        get() = findViewById(R.id.arrowRight)

    val footerLayout: ConstraintLayout
        get() = findViewById(R.id.layoutFooter)

    var onPageSelected: ((position: Int) -> Unit)? = null

    fun setAdapter(adapter: Adapter<*>) {
        viewPager.adapter = adapter
    }

    enum class ContentType(private val value: Int) {
        IMAGE(0),
        DISCOVER(1)
    }

    fun setIndicatorCount(count: Int) {
        indicatorView.totalCount = count
    }

    fun setIndicatorColor(@ColorInt color: Int) {
        indicatorView.setSelectedColor(color)
    }

    /**
     * DISCOVER turns off clipToPadding so pages draw into the pager's padding and neighbouring
     * pages can show at the edges. The else branch only resets the indicator padding and leaves
     * any earlier pager padding or margin in place.
     */
    open fun setContentType(contentType: ContentType) {
        if (contentType == ContentType.DISCOVER) {
            viewPager.clipToPadding = false
            viewPager.setPadding(
                resources.getDimensionPixelSize(R.dimen.gambit_discover_carousel_view_left_padding),
                resources.getDimensionPixelSize(R.dimen.gambit_discover_carousel_view_top_padding),
                resources.getDimensionPixelSize(R.dimen.gambit_discover_carousel_view_right_padding),
                resources.getDimensionPixelSize(R.dimen.gambit_discover_carousel_view_bottom_padding)
            )
            viewPager.pageMargin = resources.getDimensionPixelSize(R.dimen.gambit_discover_pager_margin)
            indicatorView.setPadding(resources.getDimensionPixelSize(R.dimen.gambit_discover_indicator_padding))
        } else {
            indicatorView.setPadding(resources.getDimensionPixelSize(R.dimen.gambit_dp12))
        }
    }
}
