/*
 * Tests the login module against the local server. LoginManager is built from web-login params and
 * an OAuth session that stores its data in a plain SharedPreferences file. The tests check the
 * auth-code exchange and the saved session, the click codes reported by the token-expired dialog,
 * and a quota-exceeded purge that fails to reach any server. Each test restarts Koin with a
 * ResourceHelper and the storage provider, and sets the server address as a system property before
 * building any manager or client.
 */
package sg.com.selsadex.loginmodule

import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.sun.net.httpserver.HttpServer
import java.nio.file.Paths
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sg.com.selsadex.loginmodule.dialogs.biometric.WebLoginBiometricDialogFactoryImpl
import sg.com.selsadex.loginmodule.data.impl.OAuthUserSession
import sg.com.selsadex.loginmodule.data.weblogin.WebLoginModuleParams
import sg.com.selsadex.loginmodule.usecase.startlogin.GetAuthCode
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.fragment.exceedquota.QuotaExceededEvent
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.fragment.exceedquota.QuotaExceededViewModel
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.fragment.exceedquota.model.QuotaExceededData
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.getjwt.GetJwtFromBackendImpl
import sg.com.selsadex.loginmodule.utils.ResourceHelper
import sg.com.selsadex.network.Hermes
import sg.com.selsadex.network.interceptors.GetApiKeyUseCase
import sg.com.selsadex.network.login.NetworkLoginInterface
import sg.com.selsadex.network.model.login.AppParams
import sg.com.selsadex.network.util.ServerSetting
import sg.com.selsadex.persistentstorage.commonsharepref.model.BaseStorageProvider
import sg.com.selsadex.persistentstorage.commonsharepref.model.StorageProvider
import stubs.server.NewsServer

/**
 * Web sign-in as LoginManager's builder wires it: the auth code from the sign-in page is exchanged with the
 * server stand-in (through Hermes' login client) and the answer is kept in the manager's session.
 */
@RunWith(RobolectricTestRunner::class)
class LoginManagerTest {
    private lateinit var server: HttpServer
    private val context: Application = RuntimeEnvironment.getApplication()
    private val apiKey = object : GetApiKeyUseCase {
        override suspend fun execute(): String? = "key"
    }
    /**
     * Stands in for the encrypted preferences: the storage object below serves this ordinary file
     * as commonEncryptedSharedPref.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences("login-test", Context.MODE_PRIVATE)
    private val storage = object : BaseStorageProvider() {
        override val commonEncryptedSharedPref: SharedPreferences get() = prefs
    }

    @Before
    fun startServer() {
        // Port 0 lets the system choose a free port, and the base URL is built from the port
        // actually bound.
        server = NewsServer.start(0, Paths.get("stubs/server/news.json"))
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:${server.address.port}/")
        // The Application may have started Koin already (BTApplication does): this graph replaces it.
        stopKoin()
        startKoin {
            // The provider is registered under the "encryptedSharedPref" qualifier, and the same
            // object is passed to OAuthUserSession in manager(), so both read and write the same
            // preferences.
            modules(module {
                single { ResourceHelper(context) }
                single<StorageProvider>(named("encryptedSharedPref")) { storage }
            })
        }
    }

    @After
    fun stopServer() {
        // Koin stays up: BTApplication's onTerminate (or the next test's stopKoin) ends it.
        System.clearProperty(ServerSetting.PROPERTY)
        server.stop(0)
    }

    /**
     * Builds a new manager on each call, using publication and app name "zb" and a redirect of
     * scheme "zb" with host "login".
     */
    private fun manager(): LoginManager {
        val params = WebLoginModuleParams.Builder(context, apiKey)
            .appParams { AppParams.Builder().setPublication("zb").setAppName("zb").setRedirectUriScheme("zb").setRedirectUriHost("login").build() }
            .build()
        return LoginManager.Builder(params)
            .setUserSession(OAuthUserSession("key", context, storageProvider = storage))
            .build()
    }

    @Test
    fun theTestUsersAuthCodeSignsInAndAnUnknownCodeDoesNot() {
        val manager = manager()
        // The login client's base URL comes from the manager's publication name and the address
        // property set in @Before.
        val loginClient = Hermes.Builder().setGetApiKeyUseCase(apiKey).setBaseUrlForPub(manager.pubName)
            .build(NetworkLoginInterface::class.java)
        val exchange = GetJwtFromBackendImpl(manager.oAuthLoginRequest, loginClient)
        assertFalse(manager.isUserLoggedIn())

        // An unknown code comes back as a 401 answer; the exchange does not throw, and nothing is
        // saved.
        val refused = runBlocking { exchange.execute(GetAuthCode.Result.Success("wrong-code")) }
        assertEquals(401, refused.code)

        val answer = runBlocking { exchange.execute(GetAuthCode.Result.Success("test-reader-code")) }
        assertEquals(200, answer.code)
        // Saving the answer is the step that signs the user in. Without it, isUserLoggedIn stays
        // false even after the 200 answer.
        manager.saveLoginResponse(answer)

        assertTrue(manager.isUserLoggedIn())
        assertEquals(answer.data!!.token, manager.jwtToken)
        assertEquals("reader@example.com", manager.userSession.username)
        assertEquals(answer.data!!.mySPHRefreshToken, manager.refreshToken)
    }

    @Test
    fun theTokenExpiredDialogReportsTheChoiceAsItsClickEventCode() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val codes = mutableListOf<Int>()
        // The callback collects each click's code. The cast to AlertDialog gives access to the
        // dialog's buttons.
        val dialog = WebLoginBiometricDialogFactoryImpl(activity).makeTokenExpiredDialog { codes.add(it) } as AlertDialog
        val looper = shadowOf(Looper.getMainLooper())

        // The dialog is shown again before each action, because a click or a cancel dismisses it.
        // The order positive, neutral, cancel maps to codes 1, 2 and 3, and idle runs the
        // callbacks posted to the main looper.
        dialog.show()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        looper.idle()
        dialog.show()
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        looper.idle()
        dialog.show()
        dialog.cancel()
        looper.idle()

        assertEquals(listOf(1, 2, 3), codes)
    }

    @Test
    fun aPurgeThatCannotReachTheServerEndsLoadingWithAnError() {
        // Nothing listens on port 1, so the purge request fails as it does with no connection.
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:1/")
        // Built after the address points at port 1, so every request this manager makes fails.
        // @After then clears the property.
        val manager = manager()
        // The view model is not given the manager, so the manager is added to the Koin graph
        // started in @Before.
        loadKoinModules(module { single { manager } })
        // The Unconfined dispatcher starts the purge on the calling thread instead of on a
        // background pool.
        val viewModel = QuotaExceededViewModel(QuotaExceededData(emptyList(), "jwt", "refresh"), Dispatchers.Unconfined)

        viewModel.logoutConnectedSessions(emptyList())
        shadowOf(Looper.getMainLooper()).idle()

        // A failed request still has to clear the loading flag, and it reports an Error event.
        assertFalse(viewModel.state.value.loadingState)
        assertTrue(viewModel.event.value is QuotaExceededEvent.Error)
    }
}
