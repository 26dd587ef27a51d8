package sg.com.selsadex.appbt.di

import org.koin.dsl.module
import sg.com.selsadex.appbt.views.bnavigation.account.usecases.AccountSettingsUseCaseImpl
import sg.com.selsadex.appbt.views.bnavigation.account.usecases.SettingsAppearanceUseCaseImpl
import sg.com.selsadex.appbt.views.bnavigation.account.usecases.SettingsAutoDownloadUseCaseImpl
import sg.com.selsadex.appbt.views.bnavigation.account.usecases.SettingsVideoAutoplayUseCaseImpl
import sg.com.selsadex.appbt.views.bnavigation.account.usecases.interfaces.AccountSettingsUseCase
import sg.com.selsadex.appbt.views.bnavigation.account.usecases.interfaces.SettingsAppearanceUseCase
import sg.com.selsadex.appbt.views.bnavigation.account.usecases.interfaces.SettingsAutoDownloadUseCase
import sg.com.selsadex.appbt.views.bnavigation.account.usecases.interfaces.SettingsVideoAutoplayUseCase

/** The e-paper auto-download setting and the account settings that share its repository. */
val autodownloadModule = module {
    factory<SettingsAutoDownloadUseCase> { SettingsAutoDownloadUseCaseImpl(get()) }
    factory<SettingsAppearanceUseCase> { SettingsAppearanceUseCaseImpl(get()) }
    factory<SettingsVideoAutoplayUseCase> { SettingsVideoAutoplayUseCaseImpl(get()) }
    factory<AccountSettingsUseCase> { AccountSettingsUseCaseImpl(get(), get(), get()) }
}
