package sg.com.selsadex.android.card.views.carousel

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import com.rd.PageIndicatorView
import sg.com.selsadex.android.card.R

class CarouselPageIndicator : PageIndicatorView {
    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    // Stores the count minus the number of hidden carousel items and passes it on to the indicator
    var totalCount: Int = 0
        set(value) {
            // The number of hidden items comes from a dimen resource, read as a float and
            // truncated. For example, 7 items with a value of 2.0 gives a count of 5.
            val resInt = TypedValue()
            context.resources.getValue(R.dimen.article_carousel_hide_item, resInt, true)
            field = value - resInt.float.toInt()
            count = field
        }
}
