/*
 * Koin scope factory that creates a new FeedVisibleVideoViewsHandler on each call, without
 * resolving any dependencies.
 */
package sg.com.selsadex.appbt.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.views.feed.FeedVisibleVideoViewsHandler

fun Scope.getFeedVisibleVideoViewsHandlerFactory(
    params: ParametersHolder
): FeedVisibleVideoViewsHandler = FeedVisibleVideoViewsHandler()
