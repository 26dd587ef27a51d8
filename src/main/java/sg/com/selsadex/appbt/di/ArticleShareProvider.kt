/*
 * Koin definition lambda that returns a new ArticleShare, using neither scope nor parameters.
 */
package sg.com.selsadex.appbt.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.domains.ArticleShare

internal val articleShareProvider =
    { _: Scope, _: ParametersHolder ->
        ArticleShare()
    }
