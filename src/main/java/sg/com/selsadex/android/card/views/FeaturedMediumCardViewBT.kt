/*
 * Image card variant that, after construction, hides the description and resizes the title.
 */
package sg.com.selsadex.android.card.views

import android.content.Context
import android.util.TypedValue
import androidx.compose.runtime.internal.StabilityInferred
import sg.com.selsadex.android.card.R

@StabilityInferred(parameters = 0)
open class FeaturedMediumCardViewBT(
    context: Context
) : ImageCardView(context), FeaturedCardViewBT {

    init {
        // Deferred through the view's message queue; if view is null, nothing is scheduled.
        view?.post {
            onPostView()
        }
    }

    override fun onPostView() {
        descriptionView.visibility = GONE
        // getDimension already returns pixels, so the size is applied in pixel units to avoid
        // scaling it a second time.
        titleView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            getContext()
                .resources
                .getDimension(R.dimen.gambit_featured_summary_text_title_size)
        )
    }
}
