package sg.com.selsadex.app.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Registers no definitions, so loading it adds nothing to the Koin graph.
 */
val productModule: Module = module {
}
