/*
 * Tells Koin how to build the article page's display helpers: gallery handlers, a story-thread
 * handler, the seamless-login view and an author analytics manager. Both gallery entries check
 * Utils.isTablet() at each lookup to choose a tablet or phone handler.
 */
package sg.com.selsadex.appbt.di

import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.dsl.module
import sg.com.selsadex.appbt.domains.AnalyticHelper
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.appbt.views.AuthorAnalyticManager
import sg.com.selsadex.appbt.views.details.fragments.DisplayViewProvider
import sg.com.selsadex.appbt.views.details.seamlesslogin.SeamlessLoginView
import sg.com.selsadex.appbt.views.details.seamlesslogin.SeamlessLoginViewImpl
import sg.com.selsadex.appbt.views.details.usecases.ArticleGalleryHandler
import sg.com.selsadex.appbt.views.details.usecases.ArticleGalleryTabletHandler
import sg.com.selsadex.appbt.views.details.usecases.StoryThreadHandler

internal val articleDetailsDisplayModule = module {
    // The declared type lets callers ask for the base handler and get either variant. Both
    // variants take the provider the caller passes.
    factory<ArticleGalleryHandler> { (fragment: DisplayViewProvider) ->
        if (Utils.isTablet()) ArticleGalleryTabletHandler(fragment) else ArticleGalleryHandler(
            fragment
        )
    }
    // The app family's article page (platformdata articles) asks for its own handler the same way.
    factory<sg.com.selsadex.app.views.details.usecases.ArticleGalleryHandler> { (fragment: DisplayViewProvider) ->
        if (Utils.isTablet()) sg.com.selsadex.app.views.details.usecases.ArticleGalleryTabletHandler(fragment)
        else sg.com.selsadex.app.views.details.usecases.ArticleGalleryHandler(fragment)
    }
    factory<StoryThreadHandler> { (fragment: DisplayViewProvider) -> StoryThreadHandler(fragment) }
    factory<SeamlessLoginView> { SeamlessLoginViewImpl() }
    // The type arguments name the FirebaseAnalytics and AnalyticHelper definitions to inject.
    factory<AuthorAnalyticManager> { AuthorAnalyticManager(get<FirebaseAnalytics>(), get<AnalyticHelper>()) }
}
