/*
 * Koin scope factory that creates a new FeedDataStoreImpl on each call, with no dependencies.
 */
package sg.com.selsadex.appbt.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.views.feed.models.FeedDataStoreImpl

fun Scope.getFeedDataStoreFactory(
    params: ParametersHolder
): FeedDataStoreImpl = FeedDataStoreImpl()
