/*
 * Signs a reader in against a local NewsServer, then loads the app's loginModule into Koin with
 * that LoginManager and its JWT exchange. It then checks the OAuth JWT interceptor and helper that
 * Koin builds. The test refreshes the session through the interceptor and passes the result to the
 * helper, expecting the manager's tokens to change. It then marks the session invalid and expects
 * the reader to be signed out. The base Koin graph starts before the LoginManager is built, and
 * loginModule is loaded only after the manager holds a saved login.
 */
package sg.com.selsadex.appbt.views.login.usecase.impl

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.sun.net.httpserver.HttpServer
import java.nio.file.Paths
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sg.com.selsadex.appbt.di.loginModule
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.loginmodule.data.impl.OAuthUserSession
import sg.com.selsadex.loginmodule.data.weblogin.WebLoginModuleParams
import sg.com.selsadex.loginmodule.usecase.startlogin.GetAuthCode
import sg.com.selsadex.loginmodule.usecase.startlogin.GetJwtFromBackend
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.getjwt.GetJwtFromBackendImpl
import sg.com.selsadex.loginmodule.usecase.loginmanager.impl.LogoutToastPreferenceUseCase
import sg.com.selsadex.loginmodule.utils.ResourceHelper
import sg.com.selsadex.network.Hermes
import sg.com.selsadex.network.interceptors.GetApiKeyUseCase
import sg.com.selsadex.network.interceptors.jwt.BaseJwtInterceptor
import sg.com.selsadex.network.interceptors.jwt.JwtHelper
import sg.com.selsadex.network.interceptors.jwt.OAuthJwtInterceptor
import sg.com.selsadex.network.login.NetworkLoginInterface
import sg.com.selsadex.network.model.login.AppParams
import sg.com.selsadex.network.util.ServerSetting
import sg.com.selsadex.persistentstorage.commonsharepref.model.BaseStorageProvider
import sg.com.selsadex.persistentstorage.commonsharepref.model.StorageProvider
import stubs.server.NewsServer

/**
 * The JWT interceptor that the login module's Koin definitions build for the signed-in reader: an expired
 * session is extended with the stored refresh token at the server stand-in, and an invalid one signs out.
 */
@RunWith(RobolectricTestRunner::class)
class OAuthJwtHelperTest {
    /**
     * Started again in each setup, so each test gets its own server on a fresh port.
     */
    private lateinit var server: HttpServer
    private val context: Application = RuntimeEnvironment.getApplication()
    private val apiKey = object : GetApiKeyUseCase {
        // Unlike a null key, every request made with this use case carries "key".
        override suspend fun execute(): String? = "key"
    }
    /**
     * The session's tokens are kept in this preferences file through the storage provider below.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences("jwt-helper-test", Context.MODE_PRIVATE)
    private val storage = object : BaseStorageProvider() {
        override val commonEncryptedSharedPref: SharedPreferences get() = prefs
    }
    /**
     * Built in setup and then supplied to loginModule, so the test and Koin share one manager.
     */
    private lateinit var manager: LoginManager

    @Before
    fun signIn() {
        // Port 0 lets the system pick the port, which the next line reads back.
        server = NewsServer.start(0, Paths.get("stubs/server/news.json"))
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:${server.address.port}/")
        // The Application may have started Koin already (BTApplication does): this graph replaces it.
        stopKoin()
        // Only two definitions at first: the resource helper and the shared storage provider.
        startKoin {
            modules(module {
                single { ResourceHelper(context) }
                single<StorageProvider>(named("encryptedSharedPref")) { storage }
            })
        }
        val params = WebLoginModuleParams.Builder(context, apiKey)
            .appParams { AppParams.Builder().setPublication("zb").setAppName("zb").setRedirectUriScheme("zb").setRedirectUriHost("login").build() }
            .build()
        // The session stores its tokens through the test's storage object.
        manager = LoginManager.Builder(params)
            .setUserSession(OAuthUserSession("key", context, storageProvider = storage))
            .build()
        // A login client for the manager's publication, with the API key added.
        val loginClient = Hermes.Builder().setGetApiKeyUseCase(apiKey).setBaseUrlForPub(manager.pubName)
            .build(NetworkLoginInterface::class.java)
        // The exchange turns an auth code into a login response, using the manager's OAuth request
        // and the client above.
        val exchange = GetJwtFromBackendImpl(manager.oAuthLoginRequest, loginClient)
        // runBlocking waits for the exchange of a fixed auth code. The saved response gives the
        // manager the JWT and refresh token used below.
        manager.saveLoginResponse(runBlocking { exchange.execute(GetAuthCode.Result.Success("test-reader-code")) })
        // Adds loginModule to the running graph together with what it needs from the test: this
        // manager, the preferences, the same exchange and a toast preference use case.
        GlobalContext.get().loadModules(listOf(loginModule, module {
            single { manager }
            single { prefs }
            single<GetJwtFromBackend> { exchange }
            single { LogoutToastPreferenceUseCase() }
        }))
    }

    @After
    fun stop() {
        // Koin stays up: BTApplication's onTerminate (or the next test's stopKoin) ends it.
        System.clearProperty(ServerSetting.PROPERTY)
        // Stops the server with no delay. Koin stays up, as noted above.
        server.stop(0)
    }

    @Test
    fun anExpiredSessionIsExtendedWithTheRefreshTokenAndAnInvalidOneSignsOut() {
        // Taken from Koin and cast to OAuthJwtInterceptor below, so the test fails if loginModule
        // binds another type.
        val interceptor = GlobalContext.get().get<BaseJwtInterceptor>()
        val helper = GlobalContext.get().get<JwtHelper>(named("oauth"))
        // The tokens from sign-in, kept so the refresh can be shown to replace them.
        val oldToken = manager.jwtToken
        val oldRefresh = manager.refreshToken
        // Before any refresh, the helper reports the manager's current token.
        assertEquals(oldToken, helper.currentJwt())

        // Calls the server's refresh endpoint with the stored refresh token and expects HTTP 200.
        val extended = (interceptor as OAuthJwtInterceptor).executeRefreshLogin()
        assertEquals(200, extended.code)
        // Passing the response to the helper should store its token and a new refresh token in the
        // manager.
        helper.onNewToken(extended)
        assertEquals(extended.data!!.token, manager.jwtToken)
        assertNotEquals(oldRefresh, manager.refreshToken)
        assertTrue(manager.isUserLoggedIn())

        // Marking the session invalid signs the reader out. After that the helper's current JWT is
        // an empty string.
        helper.onInvalidSession()
        assertFalse(manager.isUserLoggedIn())
        assertEquals("", helper.currentJwt())
    }
}
