package sg.com.selsadex.appbt.di

import org.koin.dsl.module

/**
 * The top bar: SectionFeedFragment resolves ToolbarView, which is not in the tree.
 */
val toolbarModule = module {
}
