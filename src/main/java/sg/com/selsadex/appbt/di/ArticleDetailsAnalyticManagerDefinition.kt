/*
 * Koin definition lambda that builds an ArticleDetailsAnalyticManager by resolving its five
 * collaborators from the calling scope and passing them to the constructor in a fixed order; the
 * ParametersHolder is ignored.
 */
package sg.com.selsadex.appbt.di

import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.analytic.SphAnalyticTracker
import sg.com.selsadex.appbt.domains.AnalyticHelper
import sg.com.selsadex.appbt.domains.analytic.BookmarksAnalyticManager
import sg.com.selsadex.appbt.domains.analytic.GamificationAnalyticManager
import sg.com.selsadex.appbt.views.details.ArticleDetailsAnalyticManager

/**
 * Each scope.get throws if its type has no definition in the graph, so all five types must be
 * registered before this lambda runs.
 */
internal val ArticleDetailsAnalyticManagerDefinition: Function2<Scope, ParametersHolder, ArticleDetailsAnalyticManager> = { scope, _ ->
    val firebaseAnalytics = scope.get<FirebaseAnalytics>()
    val analyticHelper = scope.get<AnalyticHelper>()
    val bookmarksAnalyticManager = scope.get<BookmarksAnalyticManager>()
    val gamificationAnalyticManager = scope.get<GamificationAnalyticManager>()
    val sphAnalyticTracker = scope.get<SphAnalyticTracker>()
    ArticleDetailsAnalyticManager(firebaseAnalytics, analyticHelper, bookmarksAnalyticManager, gamificationAnalyticManager, sphAnalyticTracker)
}
