package sg.com.selsadex.appbt.di

import org.koin.dsl.module
import sg.com.selsadex.appbt.views.login.web.WebActivityView
import sg.com.selsadex.appbt.views.login.web.WebActivityViewImpl

val webModule = module {
    // Every caller gets its own fresh WebActivityViewImpl.
    factory<WebActivityView> { WebActivityViewImpl() }
}
