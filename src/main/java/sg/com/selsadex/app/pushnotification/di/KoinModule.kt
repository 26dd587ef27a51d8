package sg.com.selsadex.app.pushnotification.di

import org.koin.dsl.module

/**
 * This module declares no definitions, so loading it adds nothing to the graph.
 */
val pushModule = module {
}
