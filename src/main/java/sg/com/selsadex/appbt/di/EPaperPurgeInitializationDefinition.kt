/*
 * Koin definition lambda that supplies the EPaperPurgeInitialization interface with its Impl
 * class, so consumers depend only on the interface.
 */
package sg.com.selsadex.appbt.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import sg.com.selsadex.app.views.login.usecase.EPaperPurgeInitialization
import sg.com.selsadex.app.views.login.usecase.impl.EPaperPurgeInitializationImpl
import sg.com.selsadex.main.Purger

/**
 * The Purger is looked up by the exact qualifier name epaperPurger14days, so a Purger registered
 * without that name will not match.
 */
internal val EPaperPurgeInitializationDefinition: Function2<Scope, ParametersHolder, EPaperPurgeInitialization> = { scope, _ ->
    EPaperPurgeInitializationImpl(scope.get<Purger>(qualifier = named("epaperPurger14days")))
}
