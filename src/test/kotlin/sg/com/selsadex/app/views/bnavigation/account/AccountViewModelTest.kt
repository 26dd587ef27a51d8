/*
 * Runs the account view model against real login, preference, repository and analytics objects,
 * and checks what turning fingerprint login on does when the device cannot authenticate. Before
 * each test the running Koin graph is swapped for one serving a resource helper and the storage
 * provider named "encryptedSharedPref". The test then wires the view model and subscribes a
 * resumed lifecycle owner to its actions. It tells the biometric shadow that authentication is
 * unavailable and toggles fingerprint on. It expects exactly one dialog action, no stored
 * fingerprint consent and no published settings list.
 */
package sg.com.selsadex.app.views.bnavigation.account

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.google.firebase.analytics.FirebaseAnalytics
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import io.reactivex.SingleObserver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import sg.com.selsadex.app.data.repository.GamificationRewardRepository
import sg.com.selsadex.app.data.source.remote.GamificationRewardResponse
import sg.com.selsadex.app.data.source.remote.Resource
import sg.com.selsadex.app.domains.push.usecase.SyncPushTopicUseCase
import sg.com.selsadex.app.views.bnavigation.account.usecases.BaseSettingsNotificationUseCaseImpl
import sg.com.selsadex.app.views.bnavigation.account.usecases.SettingsVideoAutoplayUseCaseImpl
import sg.com.selsadex.appbt.data.db.repo.account.AccountRepoImpl
import sg.com.selsadex.appbt.domains.AnalyticHelper
import sg.com.selsadex.appbt.domains.DeviceIdStore
import sg.com.selsadex.appbt.domains.enums.SubscriptionTopics
import sg.com.selsadex.appbt.views.bnavigation.account.SettingsAnalyticManager
import sg.com.selsadex.appbt.views.bnavigation.account.usecases.AccountSettingsUseCaseImpl
import sg.com.selsadex.appbt.views.bnavigation.account.usecases.SettingsAppearanceUseCaseImpl
import sg.com.selsadex.appbt.views.bnavigation.account.usecases.SettingsAutoDownloadUseCaseImpl
import sg.com.selsadex.appbt.views.bnavigation.account.usecases.interfaces.SettingsDownloadedUseCase
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.loginmodule.data.impl.OAuthUserSession
import sg.com.selsadex.loginmodule.data.weblogin.WebLoginModuleParams
import sg.com.selsadex.loginmodule.utils.ResourceHelper
import sg.com.selsadex.network.interceptors.GetApiKeyUseCase
import sg.com.selsadex.network.model.login.AppParams
import sg.com.selsadex.network.model.push.PushResponse
import sg.com.selsadex.persistentstorage.commonsharepref.model.BaseStorageProvider
import sg.com.selsadex.persistentstorage.commonsharepref.model.StorageProvider

/**
 * The account tab's fingerprint toggle as its view model runs it: with no fingerprint enrolled on
 * the device, turning fingerprint login on stores nothing and asks the screen for the dialog that
 * leads to the security settings.
 */
@RunWith(RobolectricTestRunner::class)
class AccountViewModelTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    /**
     * A plain preference file takes the place of encrypted preferences: the storage provider
     * returns it as its encrypted preferences, and the account repository is built on it directly,
     * so both work on one file.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences("account-test", Context.MODE_PRIVATE)
    private val storage = object : BaseStorageProvider() {
        override val commonEncryptedSharedPref: SharedPreferences get() = prefs
    }
    /**
     * Returns the fixed key "key" and is needed only to build the web login parameters below.
     */
    private val apiKey = object : GetApiKeyUseCase {
        override suspend fun execute(): String? = "key"
    }

    @Before
    fun startKoinWithStorage() {
        // The Application may have started Koin already (BTApplication does): this graph replaces it, and stays up
        // until BTApplication's onTerminate or the next test's stopKoin.
        stopKoin()
        // Koin refuses a second start while a graph is running, so the stopKoin just above must
        // come first.
        startKoin {
            modules(module {
                single { ResourceHelper(context) }
                // The qualifier is part of the definition, so a lookup has to use this same name
                // to get this storage object.
                single<StorageProvider>(named("encryptedSharedPref")) { storage }
            })
        }
    }

    @Test
    fun turningFingerprintOnWithoutAnEnrolledFingerprintAsksForTheSettingsDialog() {
        // Builds login parameters from fixed app parameters; the test asserts none of these
        // values.
        val params = WebLoginModuleParams.Builder(context, apiKey)
            .appParams { AppParams.Builder().setPublication("zb").setAppName("zb").setRedirectUriScheme("zb").setRedirectUriHost("login").build() }
            .build()
        // The OAuth session is given the same storage object that Koin serves, so the session and
        // the graph share one preference file.
        val loginManager = LoginManager.Builder(params)
            .setUserSession(OAuthUserSession("key", context, storageProvider = storage))
            .build()
        val repo = AccountRepoImpl(prefs)
        // One use case goes to the view model twice: once inside the account settings use case and
        // once as its own argument, so both paths act on the same repository.
        val videoAutoplay = SettingsVideoAutoplayUseCaseImpl(repo)
        val viewModel = AccountViewModel(
            AccountSettingsUseCaseImpl(SettingsAppearanceUseCaseImpl(repo), SettingsAutoDownloadUseCaseImpl(repo), videoAutoplay),
            loginManager,
            SettingsAnalyticManager(FirebaseAnalytics.getInstance(context), AnalyticHelper(DeviceIdStore(context, loginManager))),
            object : SyncPushTopicUseCase {
                // Push topic syncing does nothing and never calls the observer.
                override fun syncTopicSubscription(observer: SingleObserver<PushResponse>, topic: SubscriptionTopics, subscribe: Boolean) = Unit
            },
            object : BaseSettingsNotificationUseCaseImpl(repo) {},
            object : SettingsDownloadedUseCase {
                // Always reports that downloads should be shown.
                override suspend fun shouldShowDownloaded() = true
            },
            videoAutoplay,
            object : GamificationRewardRepository {
                // Both reward flows complete without emitting anything.
                override fun getLoginFree(url: String): Flow<Resource<GamificationRewardResponse>> = emptyFlow()
                override fun getUserDetails(): Flow<Resource<GamificationRewardResponse>> = emptyFlow()
            }
        )
        // Collects, in order, every action the view model sends to the screen's observer.
        val actions = mutableListOf<ActionType>()
        // The owner is already RESUMED, a state in which lifecycle-aware observers tied to it are
        // active, so actions reach the list without driving any lifecycle.
        val screen = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        viewModel.observeActionType(screen) { actions.add(it) }

        // This is the platform BiometricManager; its Robolectric shadow is set to report that no
        // authentication is possible.
        val biometrics = context.getSystemService(android.hardware.biometrics.BiometricManager::class.java)
        Shadow.extract<ShadowBiometricManager>(biometrics).setCanAuthenticate(false)
        // Checks the precondition: if the login manager saw an enrolled fingerprint, the toggle
        // below would not test the case named in the test.
        assertFalse(loginManager.isFingerprintEnrolled())
        viewModel.onFingerprintToggle(true, context)

        // Comparing the whole list also fails on extra or repeated actions, not only on a missing
        // dialog.
        assertEquals(listOf(ActionType.ShowDialog), actions)
        // The toggle stored no consent to fingerprint login.
        assertFalse(loginManager.userAllowedFingerPrint())
        // The settings list never got a value while the toggle ran.
        assertTrue(viewModel.settingItems.value == null)
    }
}
