/*
 * Chooses the card type parser by device form factor, checked each time this definition runs.
 */
package sg.com.selsadex.appbt.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.app.base.composeCardParser.BaseCompactTypeParserImpl
import sg.com.selsadex.app.base.composeCardParser.BaseRegularTypeParserImpl
import sg.com.selsadex.appbt.utils.Utils

internal val baseTypeParserProvider =
    { _: Scope, _: ParametersHolder ->
        if (Utils.isTablet()) {
            // A tablet result picks BaseRegularTypeParserImpl, and any other device gets the
            // compact one.
            BaseRegularTypeParserImpl()
        } else {
            BaseCompactTypeParserImpl()
        }
    }
