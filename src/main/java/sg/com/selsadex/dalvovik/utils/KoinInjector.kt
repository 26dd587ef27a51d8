/*
 * A thin wrapper that adds or removes Koin modules on the running Koin context at runtime.
 */
package sg.com.selsadex.dalvovik.utils

import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.module.Module

object KoinInjector {

    fun loadModules(list: List<Module>) {
        loadKoinModules(list)
    }

    fun unloadModules(list: List<Module>) {
        unloadKoinModules(list)
    }
}
