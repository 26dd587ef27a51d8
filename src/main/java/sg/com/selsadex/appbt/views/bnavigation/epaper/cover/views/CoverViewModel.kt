/*
 * Runs the e-paper cover screen for one publication: it loads the cover list into a state
 * LiveData, sends one-off actions such as opening the detail page or showing an error through a
 * separate action LiveData, and manages PDF zip downloads. Downloading and opening details both
 * fetch master zip info first and pass a request code along, and masterZipResponseSuccessful uses
 * that code to either start the zip download or emit a LaunchDetailPage action. Loading starts in
 * the constructor, and the download listener registered under the publication code is removed in
 * onCleared.
 */
package sg.com.selsadex.appbt.views.bnavigation.epaper.cover.views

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
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.CoverAnalyticManager
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.enum_.DeleteActions
import sg.com.selsadex.app.views.bnavigation.epaper.cover.rxobservers.CoverDownloadObserver
import sg.com.selsadex.app.views.bnavigation.epaper.cover.views.CoverAction
import sg.com.selsadex.app.views.bnavigation.epaper.cover.views.CoverState
import sg.com.selsadex.app.views.bnavigation.epaper.cover.rxobservers.CoverResponseObserver
import sg.com.selsadex.app.views.bnavigation.epaper.cover.rxobservers.MasterZipResponseObserver
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.loginmodule.external.data.UserType
import sg.com.selsadex.network.model.MasterZip
import sg.com.selsadex.dalvovik.domains.enums.Status
import sg.com.selsadex.dalvovik.domains.listeners.OnPdfDownloadListener
import sg.com.selsadex.dalvovik.downloader.zip.ZipDownloader
import sg.com.selsadex.dalvovik.main.DalvoVik
import sg.com.selsadex.dalvovik.models.CoverData
import sg.com.selsadex.dalvovik.models.ZipDownload
import sg.com.selsadex.platformdata.enums.Publication

class CoverViewModel(
    private val publication: Publication,
    private val dalvoVik: DalvoVik,
    private val zipDownloader: ZipDownloader,
    private val analyticManager: CoverAnalyticManager,
    private val loginManager: LoginManager
) : ViewModel() {

    /**
     * The download listener is registered and unregistered under this key, so both calls must use
     * the same value.
     */
    private val publicationCode: String = publication.publicationCode

    //-----------------------------------------------------------------------------//
    //                  DOWNLOAD REQUEST CODE
    //-----------------------------------------------------------------------------//
    private val downloadRequestCode = 2
    /**
     * These two request codes pass through fetchMasterZip and decide which branch of
     * masterZipResponseSuccessful runs.
     */
    private val detailsRequestCode = 3

    internal var actionLiveData: MutableLiveData<CoverAction> = MutableLiveData()
    private var stateLiveData: MutableLiveData<CoverState> = MutableLiveData()
    /**
     * Built on stateLiveData; its isRunning flag lets load skip a call while an earlier cover
     * request is still in progress.
     */
    private var coverResponseObserver = CoverResponseObserver(stateLiveData)
    /**
     * Starts collapsed, so sendAnalytics reports the normal screen view until
     * onBottomSheetStateChanged records a different state.
     */
    private var bottomSheetState = BottomSheetBehavior.STATE_COLLAPSED

    private var errorDialogEvent = SingleLiveEvent<Boolean>()

    init {
        load()
        analyticManager.setLevel2(publication)
    }

    fun observeCoverAction(lifecycle: LifecycleOwner, observer: Observer<CoverAction>) {
        actionLiveData.observe(lifecycle, observer)
    }

    fun observeCoverState(lifecycle: LifecycleOwner, observer: Observer<CoverState>) {
        stateLiveData.observe(lifecycle, observer)
    }

    fun load() {
        coverResponseObserver.let {
            if (it.isRunning()) {
                // If it is still running, ignore the call, if not proceed to load covers
                return
            }
        }

        // Covers load on the io scheduler and arrive on the main thread; the true flag delays an
        // error until the items queued before it have been delivered.
        dalvoVik.loadCovers(publication)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread(), true)
            .subscribe(coverResponseObserver)

        // Runs only when a new load starts, because the early return above also skips resuming the
        // zip downloader.
        zipDownloader.resume()
    }

    /**
     * Feeds the current Loaded list through the response observer again without calling
     * loadCovers; it does nothing while the state is not Loaded, for example before the first load
     * completes.
     */
    fun loadCover() {
        val value = stateLiveData.value
        if (value is CoverState.Loaded) {
            val list = value.list
            coverResponseObserver.onNext(list)
        }
    }

    fun sendAnalytics() {
        // Only the collapsed and expanded states send an event; dragging, settling or hidden
        // states send nothing.
        when (bottomSheetState) {
            BottomSheetBehavior.STATE_COLLAPSED -> analyticManager.sendScreenView()
            BottomSheetBehavior.STATE_EXPANDED -> analyticManager.sendArchiveScreenView()
        }
    }

    fun resetCover() {
        // LiveData replays its last value to new observers, so resetting to Default stops an
        // action that was already handled from firing again.
        actionLiveData.value = CoverAction.Default
    }

    fun zipResponseTokenExpired() {
        with(loginManager) {
            // Background re-authentication is tried only for a logged-in user; otherwise the call
            // does nothing.
            if (isUserLoggedIn()) {
                authenticateOnBackground()
            }
        }
    }

    /**
     *  Fetch the master zip info and start downloading the corresponding PDF
     */
    fun download(data: CoverData) {
        fetchMasterZip(data, downloadRequestCode)
    }

    fun cancelDownload(publication: String, date: String) {
        // Errors are swallowed by mapping them to an empty ZipDownload, and the emitted item is
        // ignored.
        zipDownloader.delete(publication, date)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturnItem(ZipDownload())
            .subscribe()
    }

    fun deleteAllDownloaded() {
        // Same error handling as cancelDownload, but no publication or date is passed.
        zipDownloader.delete()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturnItem(ZipDownload())
            .subscribe()
    }


    fun relayCoverDeleteAction(deleteActions: DeleteActions) {
        actionLiveData.value = CoverAction.DeleteAction(deleteActions)
    }

    fun launchDetailsPage(context: Context, data: CoverData) {
        // Offline, a completed download is handled without fetching master zip info: a logged-out
        // session gives a JwtInvalidException error, registered and lite users get
        // MasterZipResponseSubscribe, and any other user type goes straight to the detail page.
        // For example, offline with status COMPLETED and userType LITE emits
        // MasterZipResponseSubscribe.
        if (Connectivity.isConnected(context).not()) {
            if (data.download.status == Status.COMPLETED) {
                when {
                    loginManager.userSession.isUserLogout -> actionLiveData.setValue(CoverAction.Error(JwtInvalidException()))
                    loginManager.userType == UserType.REGISTERED || loginManager.userType== UserType.LITE -> actionLiveData.setValue(
                        CoverAction.MasterZipResponseSubscribe()
                    )
                    else -> actionLiveData.value = CoverAction.LaunchDetailPage(data.publication,data.date)
                }
                return
            }
        }
        // Reached when online, or when offline with a download that is not completed; the master
        // zip request then decides what happens.
        fetchMasterZip(data, detailsRequestCode)
    }


    /**
     *  Fetch the master zip info for the selected publication and date and
     *  hand the result to a MasterZipResponseObserver with the given request code
     */
    private fun fetchMasterZip(coverData: CoverData, requestCode: Int) {
        // The publication is looked up from the cover's own code, not from the publication this
        // view model was built with.
        val publicationData = ProductConfig.getPublicationByCode(coverData.publication)
        dalvoVik.getMasterZipInfo(publicationData, coverData.date).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                MasterZipResponseObserver(
                    actionLiveData,
                    errorDialogEvent,
                    loginManager,
                    coverData,
                    requestCode
                )
            )
    }


    /**
     *  Setup the download listener
     */
    fun registerDownloadListener(listener: OnPdfDownloadListener<ZipDownload>) {
        zipDownloader.registerListener(publicationCode, listener)
    }

    override fun onCleared() {
        super.onCleared()
        zipDownloader.unregisterListener(publicationCode)
    }

    fun masterZipResponseSuccessful(
        data: CoverData,
        masterZipData: MasterZip?,
        requestCode: Int
    ) {
        // Any code other than downloadRequestCode or detailsRequestCode is ignored.
        if (requestCode == downloadRequestCode) {
            // A null master zip means no download starts and no action is sent.
            masterZipData?.let {
                val downloadRequest = EpaperUtil.generateRequest(
                    data.publication, data.date, it.filename, it.url, it.checksum
                )
                // The download is observed on the main thread by a CoverDownloadObserver built on
                // stateLiveData.
                zipDownloader.download(downloadRequest).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(CoverDownloadObserver(stateLiveData))
            }
        } else if (requestCode == detailsRequestCode) {
            actionLiveData.value = CoverAction.LaunchDetailPage(
                data.publication, data.date
            )
        }
    }

    fun onBottomSheetStateChanged(bottomSheetState: Int) {
        this.bottomSheetState = bottomSheetState
    }

    fun updateErrorDialogShowingState(isShowing: Boolean){
        errorDialogEvent.value = isShowing
    }

    fun isErrorDialogShowing():Boolean{
        // Returns false while no value has been set yet.
        return (errorDialogEvent.value) ?: false
    }
}
