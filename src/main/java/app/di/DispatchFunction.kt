/*
 * Maps an integer selector to one of several small behaviours behind a single Function1<Any?,
 * Any?>. Selectors 0 and 1 fill a Koin Module with singleton and factory definitions, selector 2
 * only checks its argument, and the rest turn a Retrofit Response or a network model into another
 * model through a mapper or adapter. The selector is fixed at construction, so one instance always
 * runs the same branch, and invoke takes its only input as receiver. Callers must pass the
 * argument type the chosen branch casts to and must cast the Any? result back; a mismatch throws
 * at the branch's first cast.
 */
package app.di

import org.koin.core.definition.Definition
import org.koin.core.module.Module
import app.di.KoinDefinitionDispatcher as DefinitionFunction
import org.koin.core.qualifier.named
import retrofit2.Response
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.loginmodule.compose.LoginComposeManager
import sg.com.selsadex.loginmodule.dialogs.biometric.WebLoginBiometricDialogFactory
import sg.com.selsadex.loginmodule.dialogs.marketing.MarketingDialogFactory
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
import sg.com.selsadex.loginmodule.usecase.startlogin.GetJwtFromBackend
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.activity.customtab.LoginRedirectUrlViewModel
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.activity.customtab.viewmodel.BiometricResultHandler
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.activity.customtab.viewmodel.GetViewModelState
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.fragment.exceedquota.QuotaExceededViewModel
import sg.com.selsadex.loginmodule.usecase.validator.JwtTokenValidatorUseCase
import sg.com.selsadex.loginmodule.utils.ResourceHelper
import sg.com.selsadex.network.follow.KeywordResultMapper
import sg.com.selsadex.network.login.AuthMapper
import sg.com.selsadex.network.login.NetworkLoginInterface
import sg.com.selsadex.network.model.toTodayWidgetResponse
import sg.com.selsadex.network.model.adapters.ArticleDetailResponseAdapter
import sg.com.selsadex.network.model.adapters.CardsResponseAdapter
import sg.com.selsadex.network.model.adapters.KeywordResponseAdapter
import sg.com.selsadex.network.model.adapters.LoginResponseAdapter
import sg.com.selsadex.network.model.adapters.SectionResponseAdapter
import sg.com.selsadex.network.model.adapters.WidgetResponseAdapter
import sg.com.selsadex.network.model.internal.ArticleDetailResponse
import sg.com.selsadex.network.model.internal.CardsResponse
import sg.com.selsadex.network.model.internal.DataResponse
import sg.com.selsadex.network.model.internal.KeywordAuthorResponse
import sg.com.selsadex.network.model.internal.PostKeywordResponse
import sg.com.selsadex.network.model.internal.PutKeywordResponse
import sg.com.selsadex.network.model.internal.SectionFeedResponse
import sg.com.selsadex.network.model.internal.SectionResponse
import sg.com.selsadex.network.model.internal.TodayWidgetServerResponse
import sg.com.selsadex.network.model.login.CheckDeviceResponse
import sg.com.selsadex.network.model.login.DeviceLogoutResponse
import sg.com.selsadex.network.model.login.LogoutResponse
import sg.com.selsadex.network.model.login.OAuthCheckDeviceResponse
import sg.com.selsadex.network.model.login.ValidateTokenResponse
import sg.com.selsadex.network.model.login.VerifyPurchaseResponse
import sg.com.selsadex.network.model.login.internal.LoginResponse
import sg.com.selsadex.network.model.widget.WidgetResponseJson

// Shared function body for Koin module setup and response mapping, chosen by selector.
class DispatchFunction(
    @JvmField val selector: Int
) : Function1<Any?, Any?> {

    /**
     * Builds a fresh mapper or adapter on every call, so no state is kept between calls; the only
     * field read is selector.
     */
    override operator fun invoke(receiver: Any?): Any? {
        // Selectors 0 to 28 each have a branch, and several share a body: 3 and 10 both yield a
        // LogoutResponse, and 7, 8 and 9 all adapt a LoginResponse. Any other value, negative
        // numbers included, falls to the else branch.
        return when (selector) {
            0 -> {
                // A null or non-Module receiver throws here before any definition is registered,
                // so a failed call leaves the module unchanged.
                @Suppress("UNCHECKED_CAST")
                val module = receiver as Module
                // Each Definition cast checks at runtime only that the object is a two-argument
                // function, because the type argument is erased. A definition that builds the
                // wrong type is therefore not caught here but only once Koin resolves it and the
                // result is used.
                module.single<LoginManager>(definition = DefinitionFunction(18) as Definition<LoginManager>)
                // single gives one shared instance per Koin container, created lazily on first
                // request; factory builds a new instance on every request.
                module.single<NetworkLoginInterface>(
                    definition = DefinitionFunction(4) as Definition<NetworkLoginInterface>
                )
                module.single<BiometricWorker>(definition = DefinitionFunction(9) as Definition<BiometricWorker>)
                module.single<UserSession>(definition = DefinitionFunction(10) as Definition<UserSession>)
                module.single<ResourceHelper>(definition = DefinitionFunction(11) as Definition<ResourceHelper>)
                module.factory<LoginRedirectUrlViewModel>(
                    definition = DefinitionFunction(12) as Definition<LoginRedirectUrlViewModel>
                )
                module.factory<GetJwtFromBackend>(
                    definition = DefinitionFunction(13) as Definition<GetJwtFromBackend>
                )
                module.factory<PromptBiometricEnableUseCase>(
                    definition = DefinitionFunction(14) as Definition<PromptBiometricEnableUseCase>
                )
                module.factory<PromptBiometricDisableForSocialLoginUseCase>(
                    definition = DefinitionFunction(15) as Definition<PromptBiometricDisableForSocialLoginUseCase>
                )
                module.factory<Unit>(definition = DefinitionFunction(16) as Definition<Unit>)
                module.factory<CheckBiometricEnrollmentUseCase>(
                    definition = DefinitionFunction(19) as Definition<CheckBiometricEnrollmentUseCase>
                )
                module.factory<GetViewModelState>(
                    definition = DefinitionFunction(20) as Definition<GetViewModelState>
                )
                module.factory<WebLoginBiometricAllowUseCase>(
                    definition = DefinitionFunction(21) as Definition<WebLoginBiometricAllowUseCase>
                )
                // JwtTokenValidatorUseCase and SharedPreferenceMigrationUseCase are the use cases
                // registered as single, so they are shared, while the other use cases are built
                // fresh per request.
                module.single<JwtTokenValidatorUseCase>(
                    definition = DefinitionFunction(22) as Definition<JwtTokenValidatorUseCase>
                )
                // These three BiometricResultHandler factories differ only by qualifier. A caller
                // must ask with the same name, e.g. get<BiometricResultHandler>(named("login")),
                // to get the one built by DefinitionFunction(0), and an unqualified request
                // matches none of them.
                module.factory<BiometricResultHandler>(
                    named("default"),
                    DefinitionFunction(23) as Definition<BiometricResultHandler>
                )
                module.factory<BiometricResultHandler>(
                    named("enabling"),
                    DefinitionFunction(24) as Definition<BiometricResultHandler>
                )
                module.factory<BiometricResultHandler>(
                    named("login"),
                    DefinitionFunction(0) as Definition<BiometricResultHandler>
                )
                module.factory<MarketingDialogFactory>(
                    definition = DefinitionFunction(1) as Definition<MarketingDialogFactory>
                )
                module.single<RefreshTokenSharedPrefImpl>(
                    definition = DefinitionFunction(2) as Definition<RefreshTokenSharedPrefImpl>
                )
                module.single<SharedPreferenceMigrationUseCase>(
                    definition = DefinitionFunction(3) as Definition<SharedPreferenceMigrationUseCase>
                )
                // As a factory, this view model is built anew on each request and Koin keeps no
                // reference to it.
                module.factory<QuotaExceededViewModel>(
                    definition = DefinitionFunction(5) as Definition<QuotaExceededViewModel>
                )
                module.factory<LogoutToastPreferenceUseCase>(
                    definition = DefinitionFunction(6) as Definition<LogoutToastPreferenceUseCase>
                )
                module.factory<SignupPromptPreferenceUseCase>(
                    definition = DefinitionFunction(7) as Definition<SignupPromptPreferenceUseCase>
                )
                module.single<LoginComposeManager>(
                    definition = DefinitionFunction(8) as Definition<LoginComposeManager>
                )
                // The branch yields Unit, the value a Koin module body lambda returns; nothing
                // from the registrations is handed back.
                Unit
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val module = receiver as Module
                // Registers only this dialog factory, so a module built with selector 1 holds one
                // definition, apart from the set registered under selector 0.
                module.factory<WebLoginBiometricDialogFactory>(
                    definition = DefinitionFunction(17) as Definition<WebLoginBiometricDialogFactory>
                )
                Unit
            }
            2 -> {
                // The cast is the whole effect: it throws for null or any non-Boolean argument,
                // and otherwise the value is discarded and Unit returned.
                receiver as Boolean
                Unit
            }
            3 -> {
                // AuthMapper reads the raw Retrofit Response into the requested class, and the
                // trailing cast narrows its result. If the mapper returns another type or null,
                // that cast throws instead of passing it on.
                val response = receiver as Response<*>
                (AuthMapper().map(response, LogoutResponse::class.java)) as LogoutResponse
            }
            4 -> {
                val response = receiver as Response<*>
                (AuthMapper().map(response, VerifyPurchaseResponse::class.java)) as VerifyPurchaseResponse
            }
            5 -> {
                val response = receiver as Response<*>
                (AuthMapper().map(response, DeviceLogoutResponse::class.java)) as DeviceLogoutResponse
            }
            6 -> {
                val response = receiver as Response<*>
                (AuthMapper().map(response, CheckDeviceResponse::class.java)) as CheckDeviceResponse
            }
            7 -> {
                // Selectors 7, 8 and 9 run the same LoginResponse conversion, each with a new
                // adapter instance.
                val response = receiver as LoginResponse
                LoginResponseAdapter().fromJson(response)
            }
            8 -> {
                val response = receiver as LoginResponse
                LoginResponseAdapter().fromJson(response)
            }
            9 -> {
                val response = receiver as LoginResponse
                LoginResponseAdapter().fromJson(response)
            }
            10 -> {
                // Same mapping as selector 3, again yielding a LogoutResponse.
                val response = receiver as Response<*>
                (AuthMapper().map(response, LogoutResponse::class.java)) as LogoutResponse
            }
            11 -> {
                // Only the target class changes between the AuthMapper branches: here
                // ValidateTokenResponse, in selector 12 OAuthCheckDeviceResponse.
                val response = receiver as Response<*>
                (AuthMapper().map(response, ValidateTokenResponse::class.java)) as ValidateTokenResponse
            }
            12 -> {
                val response = receiver as Response<*>
                (AuthMapper().map(response, OAuthCheckDeviceResponse::class.java)) as OAuthCheckDeviceResponse
            }
            13 -> {
                // CardsResponse is adapted the same way under selectors 13, 17, 18, 20, 24, 27 and
                // the else branch.
                val response = receiver as CardsResponse
                CardsResponseAdapter().fromJson(response)
            }
            14 -> {
                // Selectors 14 and 16 both adapt a KeywordAuthorResponse.
                val response = receiver as KeywordAuthorResponse
                KeywordResponseAdapter().fromJson(response)
            }
            15 -> {
                // The only branch that accepts a WidgetResponseJson.
                val json = receiver as WidgetResponseJson
                WidgetResponseAdapter().fromJson(json)
            }
            16 -> {
                val response = receiver as KeywordAuthorResponse
                KeywordResponseAdapter().fromJson(response)
            }
            17 -> {
                val response = receiver as CardsResponse
                CardsResponseAdapter().fromJson(response)
            }
            18 -> {
                val response = receiver as CardsResponse
                CardsResponseAdapter().fromJson(response)
            }
            19 -> {
                // Selectors 19 and 25 take a SectionFeedResponse, while 26 takes a
                // SectionResponse, all through SectionResponseAdapter.
                val response = receiver as SectionFeedResponse
                SectionResponseAdapter().fromJson(response)
            }
            20 -> {
                val response = receiver as CardsResponse
                CardsResponseAdapter().fromJson(response)
            }
            21 -> {
                // Two steps: KeywordResultMapper first reads the raw Response into a
                // PutKeywordResponse, then KeywordResponseAdapter converts that result. Selector
                // 22 repeats this with PostKeywordResponse.
                val response = receiver as Response<*>
                KeywordResponseAdapter()
                    .fromJson(KeywordResultMapper().map(response, PutKeywordResponse::class.java))
            }
            22 -> {
                val response = receiver as Response<*>
                KeywordResponseAdapter()
                    .fromJson(KeywordResultMapper().map(response, PostKeywordResponse::class.java))
            }
            23 -> {
                // The only branch for ArticleDetailResponse.
                val response = receiver as ArticleDetailResponse
                ArticleDetailResponseAdapter().fromJson(response)
            }
            24 -> {
                val response = receiver as CardsResponse
                CardsResponseAdapter().fromJson(response)
            }
            25 -> {
                val response = receiver as SectionFeedResponse
                SectionResponseAdapter().fromJson(response)
            }
            26 -> {
                val response = receiver as SectionResponse
                SectionResponseAdapter().fromJson(response)
            }
            27 -> {
                val response = receiver as CardsResponse
                CardsResponseAdapter().fromJson(response)
            }
            28 -> {
                // Unlike the other branches this one returns a list. The cast of response.data
                // checks only that it is a List or null, so wrong element types pass here and fail
                // only inside map, when an element is used as a TodayWidgetServerResponse.
                val response = receiver as DataResponse<*>
                // Null data gives a null result rather than an empty list, and an empty list gives
                // an empty list. A list of two items gives two mapped values in the same order.
                @Suppress("UNCHECKED_CAST")
                val data = response.data as List<TodayWidgetServerResponse>?
                data?.map { it.toTodayWidgetResponse() }
            }
            else -> {
                // Catches every selector without its own branch, such as -1 or 29, so such a value
                // takes the CardsResponse path and fails only if the argument is not a
                // CardsResponse.
                val response = receiver as CardsResponse
                CardsResponseAdapter().fromJson(response)
            }
        }
    }
}
