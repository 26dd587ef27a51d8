package sg.com.selsadex.appbt.di

import org.koin.dsl.module

/**
 * An e-paper issue's pages: DetailActivity resolves DetailActivityView, DetailShareUseCase and EpaperUseCase, whose implementations are not in the tree.
 */
val pdfDetailModule = module {
}
