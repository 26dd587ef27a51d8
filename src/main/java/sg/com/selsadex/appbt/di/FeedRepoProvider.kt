/*
 * Assembles FeedRepoImpl from two PublicationsApiInterface bindings told apart by Koin qualifiers,
 * plus the region use case and LoginManager, all resolved from the same scope.
 */
package sg.com.selsadex.appbt.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.data.db.repo.feed.FeedRepoImpl
import sg.com.selsadex.appbt.domains.usecases.GetRegionUseCase
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.network.publications.PublicationsApiInterface

internal val feedRepoProvider = { scope: Scope, _: ParametersHolder ->
    FeedRepoImpl(
        scope.get<PublicationsApiInterface>(qualifier = named(name = "local")),
        scope.get<PublicationsApiInterface>(qualifier = named(name = "remote")),
        scope.get<GetRegionUseCase>(),
        scope.get<LoginManager>()
    )
}
