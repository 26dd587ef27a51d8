package sg.com.selsadex.appbt.di

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.android.card.views.FeaturedSummaryFullCardView
import sg.com.selsadex.android.card.views.ImageCardView
import sg.com.selsadex.appbt.utils.Utils

/**
 * Declared as Any because two unrelated view types can be returned. Consumers have to cast to the
 * type they expect.
 */
internal object CardViewDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // The context is passed as the first injection parameter
        val (context: Context) = parameters

        // Tablets get the full summary card, phones the image card
        return if (Utils.isTablet()) {
            FeaturedSummaryFullCardView(context)
        } else {
            ImageCardView(context)
        }
    }
}
