package sg.com.selsadex.app.utils

import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.module.Module

/**
 * Utility object for dynamically loading and unloading Koin modules at runtime.
 */
object KoinInjector {
    /**
     * Loads a Koin module into the running context.
     */
    fun loadModules(module: Module) = loadKoinModules(module)

    /**
     * Unloads a Koin module from the running context.
     */
    fun unloadModules(module: Module) = unloadKoinModules(module)

    /**
     * Loads multiple Koin modules into the running context.
     */
    fun loadModules(list: List<Module>) = loadKoinModules(list)

    /**
     * Unloads multiple Koin modules from the running context.
     */
    fun unloadModules(list: List<Module>) = unloadKoinModules(list)
}
