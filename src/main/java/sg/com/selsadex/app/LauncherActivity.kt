package sg.com.selsadex.app

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import app.deferred.DeferredDispatcher
import org.koin.android.ext.android.inject
import sg.com.selsadex.app.base.BaseActivity
import sg.com.selsadex.app.deeplink.DeeplinkHandler
import sg.com.selsadex.app.domains.appconfig.AppConfigManager
import sg.com.selsadex.app.domains.firebase.remoteconfig.RemoteConfigManager
import sg.com.selsadex.appbt.views.bnavigation.ActivityLauncher
import sg.com.selsadex.app.views.bnavigation.splash.components.SplashScreen
import sg.com.selsadex.app.views.error.GenericErrorMessagePage
import sg.com.selsadex.bigbrother.core.data.From
import sg.com.selsadex.loginmodule.LoginManager
import timber.log.Timber

/**
 * The start screen: shows the splash while the app config, the remote config and the login
 * session are fetched, then opens the main screen with the link the app was opened with. When a
 * config has never been loaded, the error page offers to fetch again.
 */
class LauncherActivity : BaseActivity() {

    private val appConfigManager: AppConfigManager by inject()
    private val remoteConfigManager: RemoteConfigManager by inject()
    private val loginManager: LoginManager by inject()
    private val deeplinkHandler: DeeplinkHandler by inject()
    private val activityLauncher: ActivityLauncher by inject()

    /** Each is set once its fetch has answered, whatever the answer. */
    var configFetched = false
    var remoteConfigFetched = false
    var loginConfigFetched = false
    var hasNavigated = false

    private val showError = mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            if (showError.value) {
                GenericErrorMessagePage(
                    onClickTechnicalSupport = {},
                    onClickTryAgain = { DeferredDispatcher(this, 14)() },
                )
            } else {
                SplashScreen()
            }
        }
        fetchConfigurations()
    }

    fun fetchConfigurations() {
        showError.value = false
        appConfigManager.fetchAppConfigWithCallback {
            configFetched = true
            navigateWhenFetched()
        }
        remoteConfigManager.fetchRemoteConfigWithCallback {
            remoteConfigFetched = true
            navigateWhenFetched()
        }
        // A signed-in session is checked with the server; the answer logs out a session that is
        // no longer valid, so the main screen starts with the session as it stands.
        if (loginManager.isUserLoggedIn()) loginManager.validateJwtToken()
        loginConfigFetched = true
        navigateWhenFetched()
    }

    private fun navigateWhenFetched() {
        if (!configFetched || !remoteConfigFetched || !loginConfigFetched || hasNavigated) return
        // A config loaded on an earlier start still lets the app run when this fetch failed; remote config
        // runs on its in-app defaults when it can't be fetched.
        if (!appConfigManager.wasLoadedSuccessfully()) {
            Timber.d(">>> LauncherActivity: configurations not loaded, showing retry")
            showError.value = true
            return
        }
        hasNavigated = true
        val deepLinkUrl = deeplinkHandler.getDeepLinkUrl(this, intent) ?: ""
        activityLauncher.launchMainActivity(this, deepLinkUrl, From.URL.value)
        finish()
    }
}
