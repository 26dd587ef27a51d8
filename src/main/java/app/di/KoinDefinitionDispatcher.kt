/*
 * Acts as a Koin definition body: each instance is fixed to one integer case and, when invoked
 * with the resolving scope and the injection parameters, returns the object for that case. Bodies
 * build objects directly, resolve other dependencies from the scope by type, or read injection
 * parameters by their position. Several cases resolve types that other cases build. Case 3 needs
 * RefreshTokenSharedPrefImpl (case 2), cases 4, 9, 10 and 14 need LoginManager (case 18), and case
 * 26 needs Cache (case 25). Those types must therefore be registered in the same scope before
 * these bodies run.
 */
package app.di

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import okhttp3.Cache
import okhttp3.Interceptor
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.loginmodule.compose.LoginComposeManager
import sg.com.selsadex.loginmodule.data.weblogin.WebLoginModuleParams
import sg.com.selsadex.loginmodule.dialogs.biometric.WebLoginBiometricDialogFactoryImpl
import sg.com.selsadex.loginmodule.dialogs.marketing.MarketingDialogFactoryDefaultImpl
import sg.com.selsadex.loginmodule.external.data.BiometricWorker
import sg.com.selsadex.loginmodule.external.data.UserSession
import sg.com.selsadex.loginmodule.store.refreshtoken.impl.RefreshTokenSharedPrefImpl
import sg.com.selsadex.loginmodule.usecase.SharedPreferenceMigrationUseCase
import sg.com.selsadex.loginmodule.usecase.biometric.requestbio.CheckBiometricEnrollmentUseCase
import sg.com.selsadex.loginmodule.usecase.biometric.requestbio.PromptBiometricDisableForSocialLoginUseCase
import sg.com.selsadex.loginmodule.usecase.biometric.requestbio.PromptBiometricEnableUseCase
import sg.com.selsadex.loginmodule.usecase.loginmanager.impl.LogoutToastPreferenceUseCase
import sg.com.selsadex.loginmodule.usecase.loginmanager.impl.SignupPromptPreferenceUseCase
import sg.com.selsadex.loginmodule.usecase.loginmanager.impl.WebLoginBiometricAllowUseCase
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.activity.customtab.LoginRedirectUrlViewModel
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.activity.customtab.viewmodel.DefaultBiometricResultHandler
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.activity.customtab.viewmodel.EnablingBiometricResultHandler
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.activity.customtab.viewmodel.GetViewModelState
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.activity.customtab.viewmodel.LoginBiometricResultHandler
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.fragment.exceedquota.QuotaExceededViewModel
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.fragment.exceedquota.model.QuotaExceededData
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.getjwt.GetJwtFromBackendImpl
import sg.com.selsadex.loginmodule.usecase.validator.JwtTokenValidatorUseCase
import sg.com.selsadex.loginmodule.utils.ResourceHelper
import sg.com.selsadex.app.domains.SingleLiveEvent
import sg.com.selsadex.network.Hermes
import sg.com.selsadex.network.interceptors.GetApiKeyUseCase
import sg.com.selsadex.network.login.NetworkLoginInterface
import sg.com.selsadex.network.model.login.LoginResponse
import sg.com.selsadex.network.model.login.OAuthLoginRequest
import sg.com.selsadex.network.pdf.PdfApiInterface
import sg.com.selsadex.dalvovik.data.interceptors.OfflineInterceptor
import sg.com.selsadex.dalvovik.data.interceptors.OnlineInterceptor
import sg.com.selsadex.dalvovik.data.repo.PdfApiRepoImpl
import sg.com.selsadex.dalvovik.data.repo.downloader.PageDownloaderRepoImpl
import sg.com.selsadex.dalvovik.domains.CoverResponseMapper
import sg.com.selsadex.dalvovik.domains.PaperResponseMapper
import sg.com.selsadex.dalvovik.domains.PdfListenerManager
import sg.com.selsadex.dalvovik.domains.listeners.OnPdfDownloadListener
import sg.com.selsadex.dalvovik.downloader.page.PageDownloaderListener

/**
 * Koin definition bodies of the login and pdf modules, selected by [caseIndex].
 */
class KoinDefinitionDispatcher(val caseIndex: Int) :
    Function2<Scope, ParametersHolder, Any> {
    /**
     * Koin passes the scope that is resolving the definition and the parameters given at the
     * injection site. The return type is Any, so callers depend on the registered definition type,
     * not on this signature.
     */
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): Any {

        // Each index maps to exactly one branch, so the order of the branches has no effect; case
        // 0 sits further down but is matched like any other. Indexes above 28 or below 0 fall
        // through to the else branch.
        when (this.caseIndex) {
            1 -> return MarketingDialogFactoryDefaultImpl()
            2 -> return RefreshTokenSharedPrefImpl(scope.get(Context::class))
            // Resolves the RefreshTokenSharedPrefImpl that case 2 builds, so the migration use
            // case is handed that store rather than one it creates itself.
            3 -> {
                val context: Context = scope.get(Context::class)
                val refreshTokenSharedPrefImpl: RefreshTokenSharedPrefImpl = scope.get(RefreshTokenSharedPrefImpl::class)
                return SharedPreferenceMigrationUseCase(context, refreshTokenSharedPrefImpl)
            }
            // Reuses the API key use case already held by the resolved LoginManager, so login
            // calls share its key source instead of getting a separate one.
            4 -> {
                val login: LoginManager = scope.get(LoginManager::class)
                val getApiKeyUseCase: GetApiKeyUseCase = login.getApiKeyUseCase
                val builder = Hermes.Builder()
                builder.setGetApiKeyUseCase(getApiKeyUseCase)
                builder.setBaseUrlForPub("")
                return builder.build(NetworkLoginInterface::class.java) as NetworkLoginInterface
            }
            // The QuotaExceededData must be the first injection parameter; nothing in the scope
            // can supply it.
            5 -> return QuotaExceededViewModel(parameterHolder.elementAt<QuotaExceededData>(0, QuotaExceededData::class))
            6 -> return LogoutToastPreferenceUseCase()
            7 -> return SignupPromptPreferenceUseCase()
            8 -> return LoginComposeManager()
            // Hands out the manager's own biometricWorker instead of a new object, so any code
            // that resolves BiometricWorker through this case shares the manager's worker.
            9 -> {
                val loginManager: LoginManager = scope.get(LoginManager::class)
                return loginManager.biometricWorker
            }
            // Like case 9, this returns the UserSession held by the resolved LoginManager rather
            // than a fresh session.
            10 -> {
                val loginManager: LoginManager = scope.get(LoginManager::class)
                return loginManager.userSession
            }
            11 -> return ResourceHelper(scope.androidApplication())
            12 -> return LoginRedirectUrlViewModel()
            // Combines the per-call OAuthLoginRequest parameter with the NetworkLoginInterface
            // from the scope, which case 4 builds.
            13 -> return GetJwtFromBackendImpl(
                parameterHolder.elementAt<OAuthLoginRequest>(0, OAuthLoginRequest::class),
                scope.get<NetworkLoginInterface>(NetworkLoginInterface::class)
            )
            // Its three dependencies come from cases 9, 10 and 18 when those are the registered
            // definitions, so they share one LoginManager's worker and session.
            14 -> return PromptBiometricEnableUseCase(
                scope.get(BiometricWorker::class),
                scope.get(UserSession::class),
                scope.get(LoginManager::class)
            )
            15 -> return PromptBiometricDisableForSocialLoginUseCase(
                scope.get(BiometricWorker::class),
                scope.get(UserSession::class)
            )
            16 -> {
                parameterHolder.elementAt<Any>(0, LoginResponse::class) as LoginResponse
                return Unit
            }
            17 -> return WebLoginBiometricDialogFactoryImpl(parameterHolder.elementAt<Context>(0, Context::class))
            // The LoginManager is built from the WebLoginModuleParams passed at injection, so
            // every call with new params yields a separately built manager.
            18 -> return parameterHolder.elementAt<WebLoginModuleParams>(0, WebLoginModuleParams::class).let { params ->
                LoginManager.Builder(params).build()
            }
            19 -> return CheckBiometricEnrollmentUseCase(scope.get(BiometricWorker::class))
            // Position matters: the two LiveData parameters are passed to GetViewModelState in the
            // order they were supplied, index 0 first.
            20 -> return GetViewModelState(parameterHolder.elementAt(0, LiveData::class), parameterHolder.elementAt(1, LiveData::class))
            21 -> return WebLoginBiometricAllowUseCase(parameterHolder.elementAt<ComponentActivity>(0, ComponentActivity::class))
            22 -> return JwtTokenValidatorUseCase()
            // Takes the MutableLiveData from parameter 0; cases 24 and 0 add a SingleLiveEvent at
            // index 1.
            23 -> return DefaultBiometricResultHandler(parameterHolder.elementAt(0, MutableLiveData::class))
            24 -> return EnablingBiometricResultHandler(parameterHolder.elementAt(0, MutableLiveData::class), parameterHolder.elementAt(1, SingleLiveEvent::class))
            // 10485760 bytes is 10 × 1024 × 1024, a 10 MiB cache in its own folder under the app's cache directory.
            25 -> return Cache(java.io.File(scope.androidApplication().getCacheDir(), "http_cache"), 10485760L)
            // Same parameter layout as case 24, with the MutableLiveData at index 0 and the
            // SingleLiveEvent at index 1.
            0 -> return LoginBiometricResultHandler(parameterHolder.elementAt(0, MutableLiveData::class),
                parameterHolder.elementAt(1, SingleLiveEvent::class))
            // Expects the GetApiKeyUseCase at parameter 0 and the extra Interceptor at parameter
            // 1. The two clients share both, along with a Cache from the scope. They differ only
            // in OfflineInterceptor versus OnlineInterceptor.
            26 -> {
                val getApiKeyUseCase: GetApiKeyUseCase = parameterHolder.elementAt(0, GetApiKeyUseCase::class)
                val interceptor: Interceptor = parameterHolder.elementAt(1, Interceptor::class)
                val cache: Cache = scope.get(Cache::class)
                // The offline client adds OfflineInterceptor as an ordinary interceptor after
                // interceptor.
                val offlineApiClient: PdfApiInterface =
                    Hermes.Builder().setCache(cache).setGetApiKeyUseCase(getApiKeyUseCase)
                        .addInterceptor(interceptor).addInterceptor(OfflineInterceptor())
                        .build(PdfApiInterface::class.java)
                // Resolves Cache again for the online client; whether this is the same Cache
                // object depends on how case 25 is registered.
                val onlineCache: Cache = scope.get(Cache::class)
                // OnlineInterceptor is added with addNetworkInterceptor, unlike the offline
                // client, which adds OfflineInterceptor with addInterceptor.
                val onlineApiClient: PdfApiInterface =
                    Hermes.Builder().setCache(onlineCache).setGetApiKeyUseCase(getApiKeyUseCase)
                        .addInterceptor(interceptor).addNetworkInterceptor(OnlineInterceptor())
                        .build(PdfApiInterface::class.java)
                // The constructor argument order puts the offline client first and the online
                // client second, followed by the two response mappers.
                return PdfApiRepoImpl(
                    offlineApiClient,
                    onlineApiClient,
                    scope.get<CoverResponseMapper>(CoverResponseMapper::class),
                    scope.get<PaperResponseMapper>(PaperResponseMapper::class)
                )
            }
            // A fresh, untyped PdfListenerManager is returned, so each resolution gets its own
            // listener registry.
            27 -> return PdfListenerManager<Any?>()
            // Passes the PdfListenerManager registered under the "page" qualifier, not an
            // unqualified one, so page download events reach that specific manager.
            28 -> return PageDownloaderListener(scope.get<PageDownloaderRepoImpl>(PageDownloaderRepoImpl::class),
                scope.get(PdfListenerManager::class, named("page")))
            else -> {
                // Any unlisted index yields the same kind of object as case 27, a new
                // PdfListenerManager, rather than an error.
                return PdfListenerManager<Any?>()
            }
        }
    }
}
