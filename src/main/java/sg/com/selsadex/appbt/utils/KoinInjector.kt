/*
 * Passes single Koin modules, or lists of them, straight to Koin's global loadKoinModules and
 * unloadKoinModules functions.
 */
package sg.com.selsadex.appbt.utils

import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.module.Module

object KoinInjector {

    fun loadModules(module: Module) {
        loadKoinModules(module)
    }

    fun unloadModules(module: Module) {
        unloadKoinModules(module)
    }

    fun loadModules(list: List<Module>) {
        loadKoinModules(list)
    }

    fun unloadModules(list: List<Module>) {
        unloadKoinModules(list)
    }
}
