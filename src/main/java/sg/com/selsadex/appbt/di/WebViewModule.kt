package sg.com.selsadex.appbt.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import sg.com.selsadex.app.views.webView.WebViewActivityView
import sg.com.selsadex.app.views.webView.WebViewActivityViewImpl
import sg.com.selsadex.appbt.views.webView.WebViewAnalyticManager
import sg.com.selsadex.appbt.views.webView.WebViewFragmentView
import sg.com.selsadex.appbt.views.webView.WebViewFragmentViewImpl
import sg.com.selsadex.appbt.views.webView.WebViewViewModel

val webviewModule = module {
    factory<WebViewActivityView> { WebViewActivityViewImpl() }
    // Each get() is resolved from the loaded modules when the instance is created, so a missing
    // binding fails only on first request.
    factory<WebViewFragmentView> { WebViewFragmentViewImpl(get()) }
    factory { WebViewAnalyticManager(get(), get()) }
    // Unlike the factories above, this instance lives in its owner's ViewModel scope.
    viewModel { WebViewViewModel(get()) }
    // The app family's web view screen (WebViewActivity and its WebViewFragment, which injects its view model).
    factory<sg.com.selsadex.app.views.webView.WebViewActivityView> { sg.com.selsadex.app.views.webView.WebViewActivityViewImpl() }
    factory<sg.com.selsadex.app.views.webView.WebViewFragmentView> { sg.com.selsadex.app.views.webView.WebViewFragmentViewImpl(get()) }
    factory { sg.com.selsadex.app.views.webView.WebViewAnalyticManager(get()) }
    viewModel { sg.com.selsadex.app.views.webView.WebViewViewModel(get()) }
    factory { sg.com.selsadex.app.views.webView.zbbrowser.ZBBrowserAnalyticManager(get()) }
    // The in-app browser's page (ZBBrowserFragment).
    factory<sg.com.selsadex.app.views.webView.zbbrowser.ZBBrowserFragmentView> { sg.com.selsadex.app.views.webView.zbbrowser.ZBBrowserFragmentViewImpl(get()) }
}
