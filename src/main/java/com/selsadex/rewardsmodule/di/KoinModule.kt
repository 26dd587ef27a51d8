/*
 * Declares the Koin dependency graph for the rewards feature: singletons for the campaign
 * repository, shared preferences and three use cases, a factory with parameters for article-read
 * tracking, the campaign view model and a CampaignView built for each request. Each get() is
 * resolved by type from the loaded modules when the dependency is first requested.
 */
package com.selsadex.rewardsmodule.di

import com.selsadex.rewardsmodule.data.CampaignSharedPreferences
import com.selsadex.rewardsmodule.repository.CampaignRepository
import com.selsadex.rewardsmodule.repository.CampaignRepositoryImpl
import com.selsadex.rewardsmodule.usecase.CampaignBannerUseCase
import com.selsadex.rewardsmodule.usecase.CampaignBannerUseCaseImpl
import com.selsadex.rewardsmodule.usecase.CampaignUseCase
import com.selsadex.rewardsmodule.usecase.CampaignUseCaseImpl
import com.selsadex.rewardsmodule.usecase.GamificationJourneyUseCase
import com.selsadex.rewardsmodule.usecase.GamificationJourneyUseCaseImpl
import com.selsadex.rewardsmodule.usecase.TrackingArticleReadUseCase
import com.selsadex.rewardsmodule.usecase.TrackingArticleReadUseCaseImpl
import com.selsadex.rewardsmodule.view.CampaignView
import com.selsadex.rewardsmodule.view.CampaignViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val rewardsModule = module {
    // Both constructor arguments are resolved by type on the first request, and the same instance
    // is shared afterwards.
    single<CampaignRepository> {
        CampaignRepositoryImpl(
            get(),
            get()
        )
    }
    // androidContext() needs the Koin start-up to have registered an Android context; otherwise
    // resolution fails.
    single {
        CampaignSharedPreferences(
            androidContext()
        )
    }
    single<CampaignUseCase> { CampaignUseCaseImpl(get()) }
    single<CampaignBannerUseCase> { CampaignBannerUseCaseImpl(get()) }
    single<GamificationJourneyUseCase> { GamificationJourneyUseCaseImpl(get()) }
    // Callers must pass articleId and then visitorId through parametersOf; a new instance is built
    // each time, and the second constructor argument is always null.
    factory<TrackingArticleReadUseCase> { (articleId: String, visitorId: String) ->
        TrackingArticleReadUseCaseImpl(
            articleId,
            null,
            visitorId,
            get(),
            get()
        )
    }
    // The instance is scoped to its ViewModelStoreOwner, so it survives configuration changes,
    // unlike the factories.
    viewModel {
        CampaignViewModel(
            get(),
            get()
        )
    }
    // A fresh CampaignView is created on every injection.
    factory {
        CampaignView(
            get()
        )
    }
}
