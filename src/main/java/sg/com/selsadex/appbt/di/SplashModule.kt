package sg.com.selsadex.appbt.di

import org.koin.dsl.module

/**
 * The splash screen: its carbon-pixel use case (CarbonPixelUseCaseImpl) needs CarbonPixelApiInterface,
 * which is not in the tree.
 */
val splashModule = module {
}
