/*
 * Drives the e-paper cover screen. It loads the publication's covers into stateLiveData and turns
 * taps into master zip requests. Single actions such as navigation and errors go out on
 * actionLiveData; cover lists and download results go out on stateLiveData; the error dialog flag
 * lives in errorDialogState. masterZipResponseSuccessful acts on the request code that travels
 * with each master zip request: one code starts a zip download, the other opens the detail page.
 * Network and disk work is subscribed on the io scheduler and observed on the main thread.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.cover.views

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import sg.com.selsadex.app.data.interceptors.Connectivity
import sg.com.selsadex.appbt.di.ProductConfig
import sg.com.selsadex.app.domains.JwtInvalidException
import sg.com.selsadex.app.domains.SingleLiveEvent
import sg.com.selsadex.appbt.utils.EpaperUtil
import sg.com.selsadex.app.views.bnavigation.epaper.cover.CoverAnalyticManager
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.enum_.DeleteActions
import sg.com.selsadex.app.views.bnavigation.epaper.cover.rxobservers.CoverDownloadObserver
import sg.com.selsadex.app.views.bnavigation.epaper.cover.rxobservers.CoverResponseObserver
import sg.com.selsadex.app.views.bnavigation.epaper.cover.rxobservers.MasterZipResponseObserver
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.network.model.MasterZip
import sg.com.selsadex.dalvovik.domains.enums.Status
import sg.com.selsadex.dalvovik.domains.listeners.OnPdfDownloadListener
import sg.com.selsadex.dalvovik.downloader.zip.ZipDownloader
import sg.com.selsadex.dalvovik.main.DalvoVik
import sg.com.selsadex.dalvovik.models.CoverData
import sg.com.selsadex.dalvovik.models.ZipDownload
import sg.com.selsadex.platformdata.enums.Publication
import sg.com.selsadex.platformdata.enums.UserType

class CoverViewModel(
    private val publication: Publication,
    private val dalvoVik: DalvoVik,
    private val zipDownloader: ZipDownloader,
    private val analyticManager: CoverAnalyticManager,
    private val loginManager: LoginManager
) : ViewModel() {

    private val publicationCode = publication.publicationCode
    /**
     * Request codes are handed to MasterZipResponseObserver and matched again in
     * masterZipResponseSuccessful: 2 starts a zip download, 3 opens the detail page.
     */
    private val downloadRequestCode = 2
    private val detailPageRequestCode = 3

    private val actionLiveData = MutableLiveData<CoverAction>()
    private val stateLiveData = MutableLiveData<CoverState>()
    /**
     * One observer instance serves every load, so isRunning can block overlapping loads and
     * loadCover can replay a list through it.
     */
    private val coverResponseObserver = CoverResponseObserver(stateLiveData)
    /**
     * Unset until updateErrorDialogShowingState runs; isErrorDialogShowing reads that as false.
     */
    private val errorDialogState = SingleLiveEvent<Boolean>()

    /**
     * Starts collapsed, so sendAnalytics reports the plain screen view until
     * onBottomSheetStateChanged stores another state.
     */
    private var bottomSheetState = BottomSheetBehavior.STATE_COLLAPSED

    /**
     * Loading starts as soon as the view model is built, before any observer is attached; LiveData
     * keeps the latest state for observers that attach later.
     */
    init {
        load()
    }

    private fun requestMasterZip(data: CoverData, requestCode: Int) {
        // The publication is looked up from the cover's own publication code rather than taken
        // from the constructor's publication.
        val publication = ProductConfig.getPublicationByCode(data.publication)

        dalvoVik.getMasterZipInfo(publication, data.date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        MasterZipResponseObserver(
                                actionLiveData,
                                errorDialogState,
                                loginManager,
                                data,
                                requestCode
                        )
                )
    }

    /**
     * Errors are replaced by an empty ZipDownload and the result is not read, so a failed cancel
     * ends without any signal to the screen.
     */
    fun cancelDownload(publication: String, date: String) {
        zipDownloader.delete(publication, date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturnItem(ZipDownload())
                .subscribe()
    }

    /**
     * Calls delete with no publication or date; errors are replaced the same way as in
     * cancelDownload.
     */
    fun deleteAllDownloaded() {
        zipDownloader.delete()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturnItem(ZipDownload())
                .subscribe()
    }

    fun download(data: CoverData) {
        requestMasterZip(data, downloadRequestCode)
    }

    fun isErrorDialogPrompted() = publication.isErrorDialogPrompted

    fun isErrorDialogShowing(): Boolean = errorDialogState.value ?: false

    fun launchDetailsPage(context: Context, data: CoverData) {
        // Offline with a completed download: a logged-out session sends a JWT error, REGISTERED or
        // LITE users get MasterZipResponseSubscribe, and any other user type opens the detail page
        // directly. In every other case, including whenever the device is online, the master zip
        // is requested first.
        if (!Connectivity.isConnected(context) && data.download.status == Status.COMPLETED) {
            if (loginManager.userSession.isUserLogout) {
                actionLiveData.value = CoverAction.Error(JwtInvalidException())
            } else if ((loginManager.userType == UserType.REGISTERED || loginManager.userType == UserType.LITE)) {
                actionLiveData.value = CoverAction.MasterZipResponseSubscribe()
            } else {
                actionLiveData.value =
                        CoverAction.LaunchDetailPage(data.publication, data.date)
            }
        } else {
            requestMasterZip(data, detailPageRequestCode)
        }
    }

    fun load() {
        // Returns early while a load is still running, so repeated calls don't add subscriptions;
        // zipDownloader.resume is skipped in that case too.
        if (coverResponseObserver.isRunning()) return

         // The true flag on observeOn delays errors until queued items have been delivered, so
         // covers emitted before a failure still reach the observer.
         dalvoVik.loadCovers(publication)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe(coverResponseObserver)
        zipDownloader.resume()
    }

    /**
     * Replays the last loaded list through the observer without fetching again; for any state
     * other than Loaded it does nothing.
     */
    fun loadCover() {
        if (stateLiveData.value is CoverState.Loaded) {
            coverResponseObserver.onNext((stateLiveData.value as CoverState.Loaded).list)
        }
    }

    /**
     * Chooses by request code. For a download, a null masterZipData does nothing. Otherwise a
     * request is built from the cover's publication and date and the zip's filename, URL and
     * checksum, and its download results go to stateLiveData through CoverDownloadObserver. Any
     * other code is ignored.
     */
    @Suppress("NON_EXHAUSTIVE_WHEN", "SameParameterValue")
    fun masterZipResponseSuccessful(data: CoverData, masterZipData: MasterZip?, requestCode: Int) {
        when (requestCode) {
            downloadRequestCode -> {
                masterZipData?.also { masterZip ->
                    val request = EpaperUtil.generateRequest(
                            data.publication,
                            data.date,
                            masterZip.filename,
                            masterZip.url,
                            masterZip.checksum
                    )
                    zipDownloader.download(request)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(CoverDownloadObserver(stateLiveData))
                }
            }
            detailPageRequestCode -> {
                actionLiveData.value = CoverAction.LaunchDetailPage(data.publication, data.date)
            }
            else -> {
                // do nothing
            }
        }
    }

    fun observeCoverAction(lifecycle: LifecycleOwner, observer: Observer<CoverAction>) {
        actionLiveData.observe(lifecycle, observer)
    }

    fun observeCoverState(lifecycle: LifecycleOwner, observer: Observer<CoverState>) {
        stateLiveData.observe(lifecycle, observer)
    }

    fun onBottomSheetStateChanged(bottomSheetState: Int) {
        this.bottomSheetState = bottomSheetState
    }

    override fun onCleared() {
        super.onCleared()
        // Removes the listener that registerDownloadListener added under the same publication
        // code.
        zipDownloader.unregisterListener(publicationCode)
    }

    fun registerDownloadListener(listener: OnPdfDownloadListener<ZipDownload>) {
        zipDownloader.registerListener(publicationCode, listener)
    }

    fun relayCoverDeleteAction(deleteActions: DeleteActions) {
        actionLiveData.value = CoverAction.DeleteAction(deleteActions)
    }

    /**
     * Puts the action back to Default, giving observers a neutral value after one action has been
     * handled.
     */
    fun resetCover() {
        actionLiveData.value = CoverAction.Default
    }

    fun sendAnalytics() {
        // Only STATE_COLLAPSED and STATE_EXPANDED send anything; any other stored state sends no
        // screen view.
        when(bottomSheetState) {
            BottomSheetBehavior.STATE_COLLAPSED -> analyticManager.sendScreenView(publication)
            BottomSheetBehavior.STATE_EXPANDED -> analyticManager.sendArchiveScreenView(publication)
        }
    }

    fun updateErrorDialogShowingState(isShowing: Boolean) {
        errorDialogState.value = isShowing
    }

    /**
     * Starts background authentication only when a user is logged in; otherwise nothing happens.
     */
    fun zipResponseTokenExpired() {
        if (loginManager.isUserLoggedIn()) {
            loginManager.authenticateOnBackground()
        }
    }

}
