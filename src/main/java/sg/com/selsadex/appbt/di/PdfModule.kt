package sg.com.selsadex.appbt.di

import org.koin.dsl.module

/**
 * The e-paper PDF reader resolves nothing of its own beyond appModule and useCaseModule.
 */
val pdfModule = module {
}
