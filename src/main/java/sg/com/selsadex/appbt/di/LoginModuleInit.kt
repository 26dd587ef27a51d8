package sg.com.selsadex.appbt.di

import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import sg.com.selsadex.appbt.domains.usecases.DialogTokenEmptyUseCase
import sg.com.selsadex.network.interceptors.jwt.BaseJwtInterceptor
import sg.com.selsadex.network.interceptors.jwt.JwtHelper

val loginModule = module {

    factory { LoginAnalyticManagerFactory.instance(this, it) }
    factory { sg.com.selsadex.app.views.login.LoginAnalyticManager(get()) }
    factory { sg.com.selsadex.appbt.views.login.OnBoardingLoginAnalyticManager(get(), get()) }
    // Single: the one interceptor keeps the OAuth helper it got at creation and never resolves it
    // again.
    single<BaseJwtInterceptor> { OAuthJwtInterceptorFactory.instance(this, it) }
    // Qualifiers keep the two JwtHelper bindings apart.
    factory<JwtHelper>(named("native")) { NativeLoginJwtHelperFactory.instance(this, it) }
    factory<JwtHelper>(named(TAG_OAUTH)) { OAuthJwtHelperFactory.instance(this, it) }
    factory<DialogTokenEmptyUseCase> { DialogTokenEmptyUseCaseFactory.instance(this, it) }
}
