/*
 * Drives onboarding by publishing OnBoardingAction values to one LiveData that the fragment
 * observes. A step counter walks through the tutorial: construction moves to WELCOME, the next
 * nextTutorial call moves to NOTIFICATION, and any later call goes to handleMigrationResults. That
 * method picks MIGRATION_SUCCESS, MIGRATION_FAIL or LOGIN from the login manager.
 * fetchAndActivateRemoteConfig shows LOADING, publishes the fetch result on its own LiveData, then
 * sends the current step's action again. A logged-in user, whether detected on resume or confirmed
 * by navigateToHome, gets the terms marked as accepted and then USER_LOGGED_IN.
 */
package sg.com.selsadex.appbt.views.onboarding

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.mp.KoinPlatformTools
import sg.com.selsadex.appbt.domains.firebase.remoteconfig.RemoteConfigManager
import sg.com.selsadex.appbt.views.bnavigation.onboarding.OnBoardingFragmentObserver
import sg.com.selsadex.appbt.views.onboarding.usecases.TncUseCase
import sg.com.selsadex.loginmodule.LoginManager

class OnBoardingViewModel(
    private val loginManager: LoginManager,
    private val remoteConfigManager: RemoteConfigManager
    ) : ViewModel(), KoinComponent {
    private val onBoardingActionMutable = MutableLiveData<OnBoardingAction>()
    val onBoardingActionLiveData: LiveData<OnBoardingAction>
        get() = onBoardingActionMutable
    /**
     * Receives the fetch result after any retry; false means the fetch failed on both attempts.
     */
    private val fetchActivateResultMutable: MutableLiveData<Boolean> =
        MutableLiveData()
    val fetchActivateResultLiveData: LiveData<Boolean> = fetchActivateResultMutable
    /**
     * Starts at 0 and is incremented before it is checked, so 1 means welcome, 2 means
     * notification, and 3 or more means the migration outcome.
     */
    private var tutorialStep = 0
    private val welcomeStep = 1
    private val notificationStep = 2

    private var fetchRetryCount = 0

    /**
     * Resolved from Koin on first use, so no TncUseCase is looked up unless the terms are
     * accepted.
     */
    private val tncUseCaseLazy = lazy(KoinPlatformTools.defaultLazyMode()) { get<TncUseCase>() }

    init {
        nextTutorial()
    }
    fun fetchAndActivateRemoteConfig() {
        onBoardingActionMutable.value = OnBoardingAction.LOADING
        remoteConfigManager.fetchRemoteConfigWithCallback {
            // A failed fetch is retried once before the result is published
            if (!it && fetchRetryCount == 0) {
                fetchRetryCount++
                fetchAndActivateRemoteConfig()
            } else {
                // Reset so that the next fetch gets its own single retry.
                fetchRetryCount = 0
                fetchActivateResultMutable.value = it
                // For example, with tutorialStep at 2 the loading screen is replaced by
                // NOTIFICATION again.
                if (tutorialStep == 0) {
                    onBoardingActionMutable.value = OnBoardingAction.WELCOME
                } else if (tutorialStep == welcomeStep) {
                    onBoardingActionMutable.value = OnBoardingAction.WELCOME
                } else if (tutorialStep == notificationStep) {
                    onBoardingActionMutable.value = OnBoardingAction.NOTIFICATION
                } else {
                    // Any step past notificationStep sends the migration outcome.
                    handleMigrationResults()
                }
            }
        }
    }
    fun observeOnBoardingActionLiveData(
        lifecycleOwner: LifecycleOwner,
        observer: OnBoardingFragmentObserver
    ) {
        onBoardingActionLiveData.observe(lifecycleOwner, observer)
    }

    fun fragmentResumed() {
        // Checked on each resume, so a login completed while the fragment was paused is picked up.
        if (loginManager.isUserLoggedIn()) {
            tncUseCaseLazy.value.acceptedTnc()
            onBoardingActionMutable.value = OnBoardingAction.USER_LOGGED_IN
        }
    }

    fun handleMigrationResults() {
        // With no import login performed, the user is sent to LOGIN; otherwise the current login
        // state chooses success or failure.
        if (loginManager.importLoginPerformed()) {
            if (loginManager.isUserLoggedIn()) {
                onBoardingActionMutable.value = OnBoardingAction.MIGRATION_SUCCESS
            } else {
                onBoardingActionMutable.value = OnBoardingAction.MIGRATION_FAIL
            }
        } else {
            onBoardingActionMutable.value = OnBoardingAction.LOGIN
        }
    }

    fun navigateToHome() {
        // Same effect as the logged-in branch of fragmentResumed, but without checking the login
        // state.
        tncUseCaseLazy.value.acceptedTnc()
        onBoardingActionMutable.value = OnBoardingAction.USER_LOGGED_IN
    }

    fun nextTutorial() {
        // For example, from 2 it becomes 3 and falls to handleMigrationResults, and each later
        // call reruns that check.
        tutorialStep++

        if (tutorialStep == welcomeStep) {
            onBoardingActionMutable.value = OnBoardingAction.WELCOME
        } else if (tutorialStep == notificationStep) {
            onBoardingActionMutable.value = OnBoardingAction.NOTIFICATION
        } else {
            handleMigrationResults()
        }
    }
    fun loadNotificationView()
    {
        // Shows NOTIFICATION without changing tutorialStep, so the next nextTutorial call
        // continues from the stored step.
        onBoardingActionMutable.value = OnBoardingAction.NOTIFICATION
    }
}
