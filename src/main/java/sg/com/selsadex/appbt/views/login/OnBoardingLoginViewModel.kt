/*
 * Backs the onboarding login screen: it logs analytics when created, forwards UI events to a view
 * listener, and fetches remote config with one retry. The screen must register its OnViewListener
 * through setonBoardingFragmentViewListener first, or events and onResume do nothing. Fetch
 * completion is published through a Boolean LiveData that observers subscribe to with their
 * lifecycle owner.
 */
package sg.com.selsadex.appbt.views.login

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.domains.AnalyticManager
import sg.com.selsadex.appbt.domains.firebase.remoteconfig.RemoteConfigManager
import sg.com.selsadex.appbt.views.onboarding.listeners.OnViewListener
import sg.com.selsadex.loginmodule.LoginManager

class OnBoardingLoginViewModel(private val remoteConfigManager: RemoteConfigManager): ViewModel(), KoinComponent {

    /**
     * Both dependencies are resolved lazily from Koin on first use, which is during init.
     */
    private val loginManager : LoginManager by inject()
    private val onBoardingAnalyticManager: OnBoardingLoginAnalyticManager by inject()
    private val fetchActivateResultLiveData = MutableLiveData<Boolean>()
    /**
     * Counts retries in the current fetch sequence and is reset to 0 when that sequence ends.
     */
    private var retryCount: Int = 0


    init {
        // Set Sanitised Level 2
        onBoardingAnalyticManager.setLevel2()
        // Send Screen View event
        onBoardingAnalyticManager.sendScreenView()

    }

    private var viewListener: OnViewListener? = null

    fun observeFetchActivateResultLiveData(lifecycleOwner: LifecycleOwner, observer: Observer<Boolean>) {
        fetchActivateResultLiveData.observe(lifecycleOwner, observer)
    }

    fun onEvent(event: OnBoardingUIEvent) {
        // With no listener set, every event is ignored, including the login click analytics event.
        viewListener?.apply {
            when (event) {
                is OnBoardingUIEvent.LoginOrRegister ->  {
                    // Send Click event
                    onBoardingAnalyticManager.sendClickEvent(AnalyticManager.ClickCategory.LOGIN)
                    loginClicked()
                }
                is OnBoardingUIEvent.SubScribe -> subscribeClicked()
                is OnBoardingUIEvent.Policy -> privacyClicked()
                is OnBoardingUIEvent.Tnc -> tncClicked()
                is OnBoardingUIEvent.Continue -> continueClicked()
            }
        }
    }

    fun onResume(){
        if(loginManager.isUserLoggedIn()){
            viewListener?.continueClicked()
        }
    }

    fun setonBoardingFragmentViewListener(listener: OnViewListener) {
        this.viewListener = listener
    }

    fun fetchAndActivateRemoteConfig(){
        remoteConfigManager.fetchRemoteConfigWithCallback { success ->
            // if success is false then retry once to fetch and activate
            if(!success && retryCount == 0){
                retryCount += 1
                fetchAndActivateRemoteConfig()
            } else {
                retryCount = 0
                // Assigning value rather than posting it requires this callback to run on the main
                // thread.
                fetchActivateResultLiveData.value = true
            }
        }

    }
}
