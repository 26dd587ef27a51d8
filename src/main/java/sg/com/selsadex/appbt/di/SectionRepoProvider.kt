/*
 * Builds SectionRepoImpl from the PublicationsApiInterface instances named "local" and "remote",
 * resolved from the Koin scope.
 */
package sg.com.selsadex.appbt.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.data.db.repo.section.SectionRepoImpl
import sg.com.selsadex.network.publications.PublicationsApiInterface

internal val sectionRepoProvider =
    { scope: Scope, _: ParametersHolder ->
        SectionRepoImpl(
            scope.get<PublicationsApiInterface>(qualifier = named("local")),
            scope.get<PublicationsApiInterface>(qualifier = named("remote"))
        )
    }
