/*
 * Connects the main activity's screens to the app's use cases. A deep link is opened in a custom
 * tab, marked as ignored, or expanded off the main thread, and the result is published to
 * expandedUrlLiveData. Network state, push-token sync results and bottom-nav visibility live in
 * LiveData that screens subscribe to through the observe methods, so each subscription is tied to
 * the screen's lifecycle. A change to NetworkActive also resumes zip downloads. Koin injects the
 * use cases and helpers lazily, so each one is resolved on its first use.
 */
package sg.com.selsadex.appbt.views.bnavigation

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.data.interceptors.ConnectionState
import sg.com.selsadex.app.domains.SingleLiveEvent
import sg.com.selsadex.appbt.domains.firebase.firebaseinstance.usecase.SyncFirebaseInstanceIdTokenUseCase
import sg.com.selsadex.appbt.domains.push.data.PushApiAction
import sg.com.selsadex.appbt.domains.push.data.PushApiActionObserver
import sg.com.selsadex.appbt.domains.push.data.PushResponseLoaderObserver
import sg.com.selsadex.app.domains.usecases.ExpandURLUseCase
import sg.com.selsadex.appbt.domains.usecases.StartPurgerUseCase
import sg.com.selsadex.appbt.utils.WebViewUtil
import sg.com.selsadex.appbt.views.aaid.RetrieveAdsIdUseCase
import sg.com.selsadex.appbt.views.bnavigation.main.ExpandDeeplinkState
import sg.com.selsadex.appbt.views.bnavigation.main.ExpandURLObserver
import sg.com.selsadex.dalvovik.downloader.zip.ZipDownloader

class MainActivityViewModel : ViewModel(), KoinComponent {
    val expandedUrlLiveData = SingleLiveEvent<ExpandDeeplinkState>()

    val isBottomNavViewLiveData = SingleLiveEvent<Boolean>()

    private val connectionState = MutableLiveData<ConnectionState>()

    // --usecases-- //
    private val syncFirebaseInstanceIdTokenUseCase: SyncFirebaseInstanceIdTokenUseCase by inject()
    private val expandUrlUseCase: ExpandURLUseCase by inject()
    private val startPurgerUseCase: StartPurgerUseCase by inject()

    //--data bridges --//
    private val pushApiAction = MutableLiveData<PushApiAction>()
    /**
     * Built around pushApiAction, so whatever this loader publishes there reaches screens
     * registered through observeFirebaseApiAction; one instance is reused by every token sync.
     */
    private val pushResponseLoaderObserver = PushResponseLoaderObserver(pushApiAction)
    private val expandUrlObserver = ExpandURLObserver(expandedUrlLiveData)
    private val zipDownloader: ZipDownloader by inject()
    private val webViewUtil: WebViewUtil by inject()
    private val retrieveAdsIdUseCase: RetrieveAdsIdUseCase by inject()

    /**
     * There are three outcomes. With launchInBrowser true, the URL opens in a custom tab and
     * nothing is published. A URL containing "redirect.php" anywhere, even in its query string,
     * publishes IgnoreUrlLoading at once. Any other URL is expanded on the io scheduler, and the
     * result reaches expandedUrlLiveData on the main thread through a fresh observer tagged with
     * from, which defaults to an empty string.
     */
    fun handleDeepLink(
        context: Context,
        url: String,
        from: String = "",
        launchInBrowser: Boolean = false
    ) {
        if (launchInBrowser) {
            webViewUtil.launchCustomTab(context, url)
        } else {
            // Redirect URLs are not expanded
            if (url.contains("redirect.php")) {
                expandedUrlLiveData.value = ExpandDeeplinkState.IgnoreUrlLoading
            } else {
                // Each call gets its own observer, so a later call cannot change this one's
                // analyticsFrom.
                expandUrlUseCase.invoke(url)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        ExpandURLObserver(expandedUrlLiveData).also { it.analyticsFrom = from }
                    )
            }
        }
    }

    /**
     * Observe changes on Network
     */
    fun observeConnectionLiveData(lifecycle: LifecycleOwner, observer: Observer<ConnectionState>) {
        connectionState.observe(lifecycle, observer)
    }

    /**
     * Observer on Firebase Instance ID Token
     */
    fun observeFirebaseApiAction(lifecycle: LifecycleOwner, observer: PushApiActionObserver) {
        pushApiAction.observe(lifecycle, observer)
    }

    /**
     * Observe if bottom nav view should be visible / hidden
     */
    fun observeIsBottomNavView(lifecycle: LifecycleOwner, observer: Observer<Boolean>) {
        isBottomNavViewLiveData.observe(lifecycle, observer)
    }

    /**
     * Update Network Connection Status
     */
    fun onNetworkChanged(state: ConnectionState) {
        // postValue can be called from any thread, because it hands the value to the main thread;
        // rapid successive posts may be merged so that only the last is delivered.
        connectionState.postValue(state)

        // resume zip downloads once the network is active
        if (state is ConnectionState.NetworkActive) {
            // Downloads resume only on NetworkActive; other states leave the downloader untouched.
            zipDownloader.resume()
        }
    }

    fun startPurger() {
        startPurgerUseCase.invoke()
    }


    /**
     * Sync firebase instance id token.
     */
    fun syncFirebaseInstanceIdToken() {
        // The outcome arrives through pushResponseLoaderObserver rather than a return value.
        syncFirebaseInstanceIdTokenUseCase.syncTokenAdd(pushResponseLoaderObserver)
    }

    fun saveAdsId() {
        // The launch uses viewModelScope, so an update still running when the ViewModel is cleared
        // is cancelled.
        viewModelScope.launch {
            retrieveAdsIdUseCase.updateAdsId()
        }
    }
}
