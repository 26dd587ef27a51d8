/*
 * Koin definition lambda that builds a Moshi instance with FeedDataMoshiAdapter consulted before
 * Moshi's built-in adapters; the scope is unused.
 */
package sg.com.selsadex.appbt.di

import com.squareup.moshi.Moshi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.views.bookmarks.FeedDataMoshiAdapter

internal val MoshiDefinition: Function2<Scope, ParametersHolder, Moshi> = { scope, _ ->

    Moshi.Builder().add(FeedDataMoshiAdapter())
        .build()
}
