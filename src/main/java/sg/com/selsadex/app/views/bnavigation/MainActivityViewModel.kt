/*
 * ViewModel for the main bottom-navigation screen. Its Koin-injected dependencies are resolved
 * lazily on first use. It marks eligible logged-in users as enrolled in gamification, screens deep
 * links by host and then opens them in a browser tab, ignores them or expands them through an Rx
 * use case. Connection changes, push sync results and expansion results reach screens through
 * LiveData observers bound to a lifecycle.
 */
package sg.com.selsadex.app.views.bnavigation

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.URL
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.data.interceptors.ConnectionState
import sg.com.selsadex.app.data.repository.GamificationRewardRepository
import sg.com.selsadex.app.domains.SingleLiveEvent
import sg.com.selsadex.appbt.domains.firebase.firebaseinstance.usecase.SyncFirebaseInstanceIdTokenUseCase
import sg.com.selsadex.app.domains.firebase.remoteconfig.RemoteConfigProvider
import sg.com.selsadex.app.domains.push.data.PushApiAction
import sg.com.selsadex.app.domains.push.data.PushApiActionObserver
import sg.com.selsadex.app.domains.push.data.PushResponseLoaderObserver
import sg.com.selsadex.app.domains.usecases.ExpandURLUseCase
import sg.com.selsadex.appbt.utils.WebViewUtil
import sg.com.selsadex.app.utils.isAllowedDomain
import sg.com.selsadex.app.views.aaid.RetrieveAdsIdUseCase
import sg.com.selsadex.app.views.bnavigation.main.ExpandDeeplinkState
import sg.com.selsadex.app.views.bnavigation.main.ExpandURLObserver
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.dalvovik.downloader.zip.ZipDownloader
import sg.com.selsadex.persistentstorage.commonsharepref.model.StorageProvider
import timber.log.Timber

class MainActivityViewModel : ViewModel(), KoinComponent {
    val expandedUrlLiveData = SingleLiveEvent<ExpandDeeplinkState>()
    val isBottomNavViewLiveData = SingleLiveEvent<Boolean>()
    private val connectionLiveData = MutableLiveData<ConnectionState>()
    private val syncFirebaseInstanceIdTokenUseCase: SyncFirebaseInstanceIdTokenUseCase by inject()
    private val expandURLUseCase: ExpandURLUseCase by inject()
    private val storageProvider: StorageProvider by inject()
    private val loginManager: LoginManager by inject()
    private val firebaseApiActionLiveData = MutableLiveData<PushApiAction>()
    /**
     * Writes into firebaseApiActionLiveData, so results of syncFirebaseInstanceIdToken reach
     * observers registered through observeFirebaseApiAction.
     */
    private val pushResponseLoaderObserver = PushResponseLoaderObserver(firebaseApiActionLiveData)
    private val expandURLObserver = ExpandURLObserver(expandedUrlLiveData)
    private val zipDownloader: ZipDownloader by inject()
    private val webViewUtil: WebViewUtil by inject()
    private val retrieveAdsIdUseCase: RetrieveAdsIdUseCase by inject()
    private val remoteConfigProvider: RemoteConfigProvider by inject()
    private val gamificationRewardRepository: GamificationRewardRepository by inject()

    init {
        // Google users and users whose stored flag is already true are skipped.
        if(loginManager.isUserLoggedIn() && !loginManager.userSession.isGoogleUser && !storageProvider.getBoolean("is_enroll_gamification", false)) {
            // Enroll logged-in, non-Google users into gamification once
            viewModelScope.launch {
                // The flag is written only when getUserDetails emits, so if it never emits, the
                // check runs again the next time this ViewModel is created.
                gamificationRewardRepository.getUserDetails().collect {
                    storageProvider.setBoolean("is_enroll_gamification", true)
                }
            }
        }
    }

    fun handleDeepLink(context: Context, url: String, from: String = "", launchInBrowser: Boolean = false) {
        Timber.d(">>> MainActivityViewModel handleDeepLink: $url from $from")
        // java.net.URL throws MalformedURLException for an unknown scheme, and this method does
        // not catch it, so it reaches the caller.
        val host = URL(url).host
        // The host check runs before every other branch, so browser launches are limited to
        // allowed hosts too. Rejected links are logged to Crashlytics as non-fatal and then
        // dropped.
        if (!host.isAllowedDomain(remoteConfigProvider)) {
            FirebaseCrashlytics.getInstance()
                .recordException(Exception("Deeplink invalid domain: $url"))
            return
        }
        if (launchInBrowser) {
            webViewUtil.launchZbCustomTab(context, url)
            return
        }
        // Matches "redirect.php" anywhere in the string, path or query alike. Such a link emits
        // IgnoreUrlLoading instead of being expanded.
        if (url.contains("redirect.php")) {
            expandedUrlLiveData.value = ExpandDeeplinkState.IgnoreUrlLoading
            return
        }
        // Expansion runs on the io scheduler and is delivered on the main thread. Each call gets
        // its own observer, which carries `from` as analyticsFrom to tag the result with its
        // source.
        expandURLUseCase(url)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ExpandURLObserver(expandedUrlLiveData).also { it.analyticsFrom = from })
    }

    //region LiveData Observables
    fun observeConnectionLiveData(lifecycle: LifecycleOwner, observer: Observer<ConnectionState>) {
        connectionLiveData.observe(lifecycle, observer)
    }

    fun observeFirebaseApiAction(lifecycle: LifecycleOwner, observer: PushApiActionObserver) {
        firebaseApiActionLiveData.observe(lifecycle, observer)
    }

    fun observeIsBottomNavView(lifecycle: LifecycleOwner, observer: Observer<Boolean>) {
        isBottomNavViewLiveData.observe(lifecycle, observer)
    }

    fun onNetworkChanged(state: ConnectionState) {
        // postValue allows calls from any thread. If several states are posted before the main
        // thread runs, observers see only the last one.
        connectionLiveData.postValue(state)
        // Only NetworkActive resumes the downloader. Other states leave it untouched rather than
        // pausing it.
        if (state is ConnectionState.NetworkActive) {
            zipDownloader.resume()
        }
    }
    //endregion

    fun saveAdsId() {
        // Runs in viewModelScope, so the update is cancelled if the ViewModel is cleared first.
        viewModelScope.launch {
            retrieveAdsIdUseCase.updateAdsId()
        }
    }

    fun syncFirebaseInstanceIdToken() {
        syncFirebaseInstanceIdTokenUseCase.syncTokenAdd(pushResponseLoaderObserver)
    }
}
