package sg.com.selsadex.appbt.di

import org.koin.android.ext.koin.androidApplication
import org.koin.core.qualifier.named
import org.koin.dsl.module
import sg.com.selsadex.app.views.login.usecase.EPaperPurgeInitialization
import sg.com.selsadex.appbt.domains.usecases.GetMenuSectionsUseCase
import sg.com.selsadex.appbt.domains.usecases.GetPlatformUseCase
import sg.com.selsadex.appbt.domains.usecases.GetRegionUseCase
import sg.com.selsadex.appbt.domains.usecases.GetSearchResultsUseCase
import sg.com.selsadex.appbt.domains.usecases.InitPrebidUseCase
import sg.com.selsadex.appbt.domains.usecases.IsUserAnonymousUseCase
import sg.com.selsadex.appbt.domains.usecases.LinkedUserIdUseCase
import sg.com.selsadex.appbt.domains.usecases.SubscriptionUseCase
import sg.com.selsadex.appbt.domains.usecases.SubscriptionUseCaseImpl
import sg.com.selsadex.appbt.domains.usecases.SwitchLocaleUseCase
import sg.com.selsadex.appbt.domains.usecases.SyncCssUseCase
import sg.com.selsadex.appbt.domains.usecases.VisitorIdUseCase
import sg.com.selsadex.appbt.domains.usecases.translation.TranslationTutorialUseCase
import sg.com.selsadex.appbt.pushnotification.usercase.PushUseCase
import sg.com.selsadex.appbt.views.keywords.usecase.ReloadTagsAndAuthorsDataIfNeededUseCase
import sg.com.selsadex.network.interceptors.GetApiKeyUseCase
import sg.com.selsadex.network.interceptors.GetCableCarBaseUrlUseCase

/**
 * The use cases that more than one screen resolves, and the realtime-config lookups BTApplication runs.
 */
val useCaseModule = module {
    single<GetApiKeyUseCase> { GetApiKeyUseCaseDefinition.instance(this, it) }
    single<GetApiKeyUseCase>(named("neuron")) { GetCableCarApiKeyUseCaseFactory(this, it) }
    single<GetCableCarBaseUrlUseCase> { GetCableCarBaseUrlUseCaseFactory(this, it) }
    factory { GetBrightCoveInfoUseCaseDefinition.instance(this, it) }
    factory { GetNewRelicAccessTokenUseCaseDefinition.instance(this, it) }
    factory { GetOneSignalAppIdUseCaseDefinition.instance(this, it) }
    factory { GetOutbrainPartnerKeyUseCaseDefinition.instance(this, it) }
    factory { GetPdfRadaeeInfoUseCaseDefinition.instance(this, it) }
    factory { SetupNewRelicUseCaseDefinition.instance(this, it) }
    factory { SetupOutbrainUseCaseDefinition.instance(this, it) }
    factory { SetupPdfRadaeeUseCaseDefinition.instance(this, it) }
    factory<InitPrebidUseCase> { initPrebidUseCaseProvider(this, it) }
    factory { IsPubUsingSystemTTSUseCaseDefinition(this, it) }
    factory { RetrieveAdsIdUseCaseFactory(this, it) }
    factory { RetrieveHuaweiAdsIdUseCaseDefinition.instance(this, it) }
    factory<LinkedUserIdUseCase> { LinkedUserIdUseCaseFactory(this, it) }
    factory<VisitorIdUseCase> { VisitorIdUseCaseFactory(this, it) }
    factory<EPaperPurgeInitialization> { EPaperPurgeInitializationDefinition(this, it) }
    factory { StartPurgerUseCaseDefinition(this, it) }
    factory { GetTodayWidgetUseCaseDefinition(this, it) }
    single { GiftArticlePreferenceUseCaseDefinition(this, it) }
    factory { ExpandURLUseCaseDefinition(this, it) }
    factory { groupCardSizeUseCaseProvider(this, it) }
    factory { ReloadTagsAndAuthorsDataIfNeededUseCase(get()) }
    factory { getMyKeywordUseCase(it) }
    factory<PushUseCase> { PushUserCaseDefinition(this, it) }
    // The app family's push use case, which its Firebase messaging service hands each message to.
    factory<sg.com.selsadex.app.pushnotification.usercase.PushUseCase> {
        sg.com.selsadex.app.pushnotification.PushUserCaseImpl(androidApplication())
    }
    factory { GetRegionUseCase(get()) }
    factory { GetMenuSectionsUseCase(get()) }
    factory { GetSearchResultsUseCase(get(), get()) }
    factory { sg.com.selsadex.app.domains.usecases.GetSearchResultsUseCase(get(), get()) }
    factory { GetPlatformUseCase(get()) }
    factory { SwitchLocaleUseCase(get()) }
    factory { SyncCssUseCase(get(), get(), get(), get()) }
    factory { IsUserAnonymousUseCase() }
    factory<SubscriptionUseCase> { SubscriptionUseCaseImpl(get()) }
    factory { TranslationTutorialUseCase(get()) }
}
