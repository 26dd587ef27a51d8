package sg.com.selsadex.appbt.di

import org.koin.dsl.module
import sg.com.selsadex.appbt.base.error.CommonErrorHandler
import sg.com.selsadex.appbt.utils.BottomNavViewUtils
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.appbt.utils.connectivity.ConnectivityHelper
import sg.com.selsadex.appbt.utils.connectivity.ConnectivityHelperImpl
import sg.com.selsadex.appbt.views.bnavigation.main.MainView

/** The bottom-navigation host. */
val mainModule = module {
    factory<MainView> { MainViewFactory.instance(this, it) as MainView }
    factory<BottomNavViewUtils> {
        (if (Utils.isTablet()) BottomNavViewUtilsTabletDefinition(this, it)
        else BottomNavViewUtilsDefinition(this, it)) as BottomNavViewUtils
    }
    factory<CommonErrorHandler> { CommonErrorHandler(get(), get(), get()) }
    single<ConnectivityHelper> { ConnectivityHelperImpl() }
}
