/*
 * Koin definition lambda that builds a new GiftArticleShare with no scope lookups.
 */
package sg.com.selsadex.appbt.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.domains.GiftArticleShare

internal val giftArticleShareProvider =
    { _: Scope, _: ParametersHolder ->
        GiftArticleShare()
    }
