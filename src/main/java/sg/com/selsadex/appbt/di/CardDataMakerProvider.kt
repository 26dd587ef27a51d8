/*
 * Koin definition lambda returning a new CardDataMaker, with scope and parameters unused.
 */
package sg.com.selsadex.appbt.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.domains.CardDataMaker

internal val cardDataMakerProvider =
    { _: Scope, _: ParametersHolder ->
        CardDataMaker()
    }
