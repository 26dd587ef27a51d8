package sg.com.selsadex.appbt.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.views.feed.models.FeedDataStore
import sg.com.selsadex.appbt.views.feed.models.FeedDataStoreImpl

// Exposes the registered FeedDataStore as its concrete implementation
fun Scope.getFeedDataStoreImplFactory(
    params: ParametersHolder
): FeedDataStoreImpl = get<FeedDataStore>() as FeedDataStoreImpl
