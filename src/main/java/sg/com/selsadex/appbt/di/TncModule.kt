package sg.com.selsadex.appbt.di

import org.koin.dsl.module
import sg.com.selsadex.appbt.views.onboarding.usecases.TncUseCase

/** The terms-and-conditions acceptance of the first start. */
val tncModule = module {
    factory { TncUseCase(get()) }
}
