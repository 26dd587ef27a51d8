/*
 * Registers one shared TimeProviderImpl as the app's TimeProvider in Koin.
 */
package sg.com.selsadex.app.di

import org.koin.core.module.Module
import org.koin.dsl.module
import sg.com.selsadex.loginmodule.data.impl.TimeProvider
import sg.com.selsadex.loginmodule.data.impl.TimeProviderImpl

val utilitiesModule: Module = module {
    single<TimeProvider> { TimeProviderImpl() }
}
