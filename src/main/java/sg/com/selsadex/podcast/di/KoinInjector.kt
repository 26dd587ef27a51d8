/*
 * Thin wrappers that add or remove lists of Koin modules in the running Koin context.
 */
package sg.com.selsadex.podcast.di

import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.module.Module

object KoinInjector {
    fun loadModules(list: List<Module>) = loadKoinModules(list)
    fun unloadModules(list: List<Module>) = unloadKoinModules(list)
}
