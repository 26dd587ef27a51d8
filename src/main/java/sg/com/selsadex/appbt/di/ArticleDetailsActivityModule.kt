/*
 * Tells Koin how to build the article detail screen's objects: two analytics managers, the
 * activity and page view models, their views, a recommendation data store and the login click
 * listener. Every entry is a factory, so each lookup builds a new instance and no two callers
 * share one. Entries that declare lambda parameters need the caller to pass those values at
 * lookup, in the declared order. All other arguments are filled from other definitions through
 * get().
 */
package sg.com.selsadex.appbt.di

import org.koin.dsl.module
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.app.views.details.ArticleDetailsActivity
import sg.com.selsadex.app.views.details.ArticleDetailsActivityView
import sg.com.selsadex.app.views.details.ArticleDetailsActivityViewImpl
import sg.com.selsadex.app.views.details.ArticleDetailsActivityViewModel
import sg.com.selsadex.app.views.details.fragments.ArticleDetailsFragment
import sg.com.selsadex.app.views.details.fragments.ArticleDetailsFragmentView
import sg.com.selsadex.app.views.details.fragments.ArticleDetailsFragmentViewImpl
import sg.com.selsadex.appbt.views.details.ArticleDetailsAnalyticManager
import sg.com.selsadex.app.views.details.fragments.ArticleDetailsFragmentViewModel
import sg.com.selsadex.app.views.details.listeners.details.login.BaseDetailsLoginClickListener
import sg.com.selsadex.app.views.details.listeners.details.login.DetailsLoginWebClickListener
import sg.com.selsadex.appbt.views.details.outbrain.OutbrainRecommendedDataStore
import sg.com.selsadex.appbt.views.details.outbrain.OutbrainRecommendedDataStoreImpl
import sg.com.selsadex.platformdata.models.articles.ArticleInfoBundle

internal val articleDetailsActivityModule = module {
    // Resolved elsewhere without parameters, so all dependencies come from the scope
    factory { ArticleDetailsAnalyticManager(get(), get(), get(), get(), get()) }
    // This class has the same simple name as the one above but comes from the app package, so Koin
    // keys the two by full class. It takes four injected arguments.
    factory { sg.com.selsadex.app.views.details.ArticleDetailsAnalyticManager(get(), get(), get(), get()) }
    // The caller passes the article bundle at lookup, and it goes fourth into the constructor
    // among the injected arguments.
    factory { (scopeVM: ArticleInfoBundle) ->
        ArticleDetailsActivityViewModel(
            get(),
            get(),
            get(),
            scopeVM,
            get()
        )
    }
    // The caller passes the String at lookup, and it goes last, after two injected arguments.
    factory { (scopeVM: String) -> ArticleDetailsFragmentViewModel(get(), get(), scopeVM) }
    // The article screen passes itself; its view needs nothing of it.
    factory<ArticleDetailsActivityView> { (_: ArticleDetailsActivity) -> ArticleDetailsActivityViewImpl() }
    // Each page passes its fragment, whose lifecycle the page's view follows.
    factory<ArticleDetailsFragmentView> { (fragment: ArticleDetailsFragment) ->
        ArticleDetailsFragmentViewImpl(get(), fragment, get())
    }

    // Each lookup gets its own store.
    factory<OutbrainRecommendedDataStore> { OutbrainRecommendedDataStoreImpl() }
    // This entry and the next build the same listener class, so callers can ask for either the
    // base type or the concrete one. Pass the fragment first, then the view model.
    factory<BaseDetailsLoginClickListener> { (baseFragment: BaseFragment, articleDetailsActivityViewModel: ArticleDetailsActivityViewModel) ->
        DetailsLoginWebClickListener(
            baseFragment,
            articleDetailsActivityViewModel
        )
    }
    factory<DetailsLoginWebClickListener> { (baseFragment: BaseFragment, articleDetailsActivityViewModel: ArticleDetailsActivityViewModel) ->
        DetailsLoginWebClickListener(
            baseFragment,
            articleDetailsActivityViewModel
        )
    }
}
