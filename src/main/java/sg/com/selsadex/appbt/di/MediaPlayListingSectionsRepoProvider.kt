/*
 * Builds MediaPlayListingSectionsRepoImpl from the two PublicationsApiInterface bindings
 * registered under the "local" and "remote" qualifiers.
 */
package sg.com.selsadex.appbt.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.data.db.repo.section.MediaPlayListingSectionsRepoImpl
import sg.com.selsadex.network.publications.PublicationsApiInterface

internal val mediaPlayListingSectionsRepoProvider = { scope: Scope, _: ParametersHolder ->
    MediaPlayListingSectionsRepoImpl(
        scope.get<PublicationsApiInterface>(qualifier = named(name = "local")),
        scope.get<PublicationsApiInterface>(qualifier = named(name = "remote"))
    )
}
