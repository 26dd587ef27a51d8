/*
 * Drives an e-paper detail screen. It loads a publication's pages through dalvoVik and downloads
 * page files and a classified data file through pageDownloader. Results go to the view through
 * LiveData streams: screen-wide actions, per-page actions keyed by page name, screen state and
 * share mode. currentPaper is set only by loaded, so loadPage, loadShareCoordinates, pageSelected
 * and thumbnailSelected do nothing until loaded has run. Finished page downloads come back through
 * downloadComplete, which uses the download id recorded in loadPage to find the page again. Every
 * Rx subscription joins one CompositeDisposable, which onCleared disposes.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.detail

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.di.ProductConfig
import sg.com.selsadex.app.domains.MutableMapLiveData
import sg.com.selsadex.app.domains.findPage
import sg.com.selsadex.app.domains.toListPageData
import sg.com.selsadex.appbt.utils.EpaperUtil
import sg.com.selsadex.app.views.bnavigation.epaper.detail.errors.PdfSearchLengthError
import sg.com.selsadex.app.views.bnavigation.epaper.detail.errors.PdfSearchNoResultsError
import sg.com.selsadex.app.views.bnavigation.epaper.detail.errors.PdfSearchUnknownError
import sg.com.selsadex.app.views.bnavigation.epaper.detail.listeners.ApiErrorListener
import sg.com.selsadex.app.views.bnavigation.epaper.detail.rxobservers.DownloadClassifiedFileObserver
import sg.com.selsadex.app.views.bnavigation.epaper.detail.rxobservers.LoadPageObserver
import sg.com.selsadex.app.views.bnavigation.epaper.detail.rxobservers.LoadPaperObserver
import sg.com.selsadex.app.views.bnavigation.epaper.detail.rxobservers.LoadShareCoordinateObserver
import sg.com.selsadex.bigbrother.welredor.WelredorPageTracker
import sg.com.selsadex.dalvovik.domains.listeners.OnPdfDownloadListener
import sg.com.selsadex.dalvovik.downloader.page.PageDownloader
import sg.com.selsadex.dalvovik.main.DalvoVik
import sg.com.selsadex.dalvovik.models.ClassifiedData
import sg.com.selsadex.dalvovik.models.PageData
import sg.com.selsadex.dalvovik.models.PageDownload
import sg.com.selsadex.dalvovik.models.PublicationPaper

/**
 * Construction immediately starts a load with the publication and date passed in, and sets the
 * analytics level from the same publication code.
 */
class DetailViewModel(
    private val dalvoVik: DalvoVik,
    private val pageDownloader: PageDownloader,
    private val shareManager: DetailShareManager,
    private val analyticManager: DetailAnalyticManager,
    publication: String = "",
    date: String = ""
) : ViewModel(), KoinComponent {

    /**
     * Resolved lazily through Koin on first access, which happens in downloadComplete, loadPage or
     * loaded rather than during init.
     */
    private val interactiveAdsUseCase: InteractiveAdsUseCase by inject()

    /**
     * Used as the listener key in both registerPageDownloadListener and onCleared, so
     * unregistering removes exactly what was registered.
     */
    private val tag = DetailViewModel::class.java.simpleName

    /**
     * Non-null marks search mode (see searchModeOn); processSearchQuery only ever stores a
     * non-empty list here, and exitSearch resets it to null.
     */
    private var searchResults: List<ClassifiedData>? = null
    private var currentPaper: PublicationPaper? = null
    /**
     * Set only by updateSearchPub; while it is null, a query of valid length produces no search
     * and no state change.
     */
    private var searchPaper: PublicationPaper? = null

    private val actionLiveData = MutableLiveData<DetailAction>()
    private val pageActionLiveData = MutableMapLiveData<PageAction>()
    private val stateLiveData = MutableLiveData<DetailState>()
    private val shareModeLiveData = MutableLiveData<Boolean>()

    private val disposables = CompositeDisposable()

    // use for getting page from download id
    private val pageNamesByDownloadId = HashMap<String, String>()

    init {
        load(publication, date)
        analyticManager.setLevel2(ProductConfig.getPublicationByCode(publication))
    }

    fun closedShare() {
        shareModeLiveData.value = false
        actionLiveData.value = DetailAction.ClosedShare()
    }

    /**
     * The interactive ads use case gets the first chance at every download; when it returns true,
     * the page bookkeeping below is skipped. A download whose filename differs from the page's
     * current filename is ignored. Otherwise it is attached to the page data and LoadedPage is
     * posted through changePageActionState, so an open SharePage is not replaced.
     */
    fun downloadComplete(download: PageDownload) {
        if (interactiveAdsUseCase.handleDownloadComplete(download)) {
            return
        }

        val pageName = pageNamesByDownloadId[download.downloadId]
        pageName?.let { key ->
            currentPaper?.let { paper ->
                paper.findPage(key)?.let { pdfInfo ->
                    pdfInfo.pageData?.let { pageData ->
                        if (pageData.filename == download.filename) {
                            pageData.download = download
                            pageActionLiveData.get(pdfInfo.pageName)?.let {
                                changePageActionState(it, PageAction.LoadedPage(pdfInfo))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reloads the paper shown before the search; if currentPaper is null, nothing reloads and
     * searchResults stays set, so search mode remains on.
     */
    fun exitSearch() {
        currentPaper?.let {
            load(it.publication, it.date)
            searchResults = null
        }
    }

    fun load(publication: String, date: String) {
        val product = ProductConfig.getPublicationByCode(publication)
        val errorListener = ApiErrorListener(publication, date)
        // The true flag delays an error until items already queued for the main thread are
        // delivered. Adding the subscription in doOnSubscribe lets onCleared cancel a load still
        // in flight.
        dalvoVik.loadPages(product, date, errorListener).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread(), true
        ).doOnSubscribe { disposables.add(it) }.subscribe(
            LoadPaperObserver(stateLiveData)
        )
    }

    /**
     * A page missing from currentPaper is skipped entirely. A page without pageData still gets its
     * interactive ads, only the file download is skipped.
     */
    fun loadPage(pageName: String) {
        currentPaper?.let { paper ->
            paper.findPage(pageName)?.let { pdfInfo ->

                pdfInfo.pageData?.let { pageData ->
                    val request = EpaperUtil.generateRequest(pageData, pdfInfo.publication, pdfInfo.date)

                    pageDownloader.download(request).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { disposables.add(it) }
                        .doOnSuccess { download ->
                            pageNamesByDownloadId[download.downloadId] =
                                pdfInfo.pageName
                        }.subscribe(
                            LoadPageObserver(
                                pageActionLiveData.get(pdfInfo.pageName),
                                pdfInfo,
                                ::changePageActionState
                            )
                        )
                }

                // The ads lookup runs right away, without waiting for the page download. It is
                // posted only if a LiveData already exists for the page name passed in.
                val ads = interactiveAdsUseCase.loadInteractiveAds(pdfInfo.pageName)
                pageActionLiveData.get(pageName)?.value = PageAction.DisplayInteractiveAds(ads)
            }
        }
    }

    /**
     * The file path comes from the download that loaded attaches to classifiedXmlData, so this
     * needs that classified download to have finished first.
     */
    fun loadShareCoordinates(pageName: String) {
        currentPaper?.let { paper ->
            paper.classifiedXmlData?.let { classifiedXmlData ->

                val directory = classifiedXmlData.download.folderPath
                val fileName = classifiedXmlData.download.filename

                val file = File(directory, fileName)

                // The key bytes are turned into a String with the platform default charset, the
                // same way processSearchQuery does it.
                dalvoVik.loadClassifiedXml(file.absolutePath, String(keyBytes))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { disposables.add(it) }.subscribe(
                        LoadShareCoordinateObserver(
                            pageActionLiveData.get(
                                pageName
                            ), pageName
                        )
                    )
            }
        }
    }

    /**
     * Sets the paper that every page, share and analytics method works on, and then starts the
     * extra downloads the paper lists: the classified file and the interactive file.
     */
    fun loaded(paper: PublicationPaper) {
        currentPaper = paper

        paper.classifiedXmlData?.let {
            val request = EpaperUtil.generateRequest(it, paper.publication, paper.date)
            pageDownloader.download(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe { d -> disposables.add(d) }
                .doOnSuccess { download ->
                    it.download = download
                }.subscribe(DownloadClassifiedFileObserver())

        }

        paper.interactiveData?.let {
            interactiveAdsUseCase.downloadInteractiveFile(it, paper.publication, paper.date)
        }
    }

    fun observeDetailAction(lifecycle: LifecycleOwner, observer: Observer<DetailAction>) {
        actionLiveData.observe(lifecycle, observer)
    }

    fun observeDetailState(lifecycle: LifecycleOwner, observer: Observer<DetailState>) {
        stateLiveData.observe(lifecycle, observer)
    }

    fun observePageAction(
        lifecycle: LifecycleOwner, observer: Observer<PageAction>, key: String
    ) {
        pageActionLiveData.observe(lifecycle, observer, key)
    }

    fun observeShareMode(lifecycle: LifecycleOwner, observer: Observer<Boolean>) {
        shareModeLiveData.observe(lifecycle, observer)
    }

    /**
     * The listener is unregistered and page LiveData cleared before disposing, so no download
     * callback reaches a cleared ViewModel's streams.
     */
    override fun onCleared() {
        super.onCleared()
        pageDownloader.unregisterListener(tag)
        pageActionLiveData.clear()
        disposables.dispose()
    }

    /**
     * Positions count pdfs across all sections in order. For example, sections holding 3 and 2
     * pdfs make position 4 the second pdf of the second section, reported as page 5. A position
     * past the last pdf sends nothing.
     */
    fun pageSelected(position: Int, pageTracker: WelredorPageTracker) {
        var currentPos = 0
        currentPaper?.let {
            for (section in it.listSection) {
                for (pdf in section.listPdf) {
                    if (currentPos == position) {
                        analyticManager.sendScreenView(section.displayName, pdf, position + 1)
                        analyticManager.sendWelredorPageView(pageTracker, position + 1)
                        return
                    }
                    currentPos++
                }
            }
        }
    }

    /**
     * A query of 2 characters or fewer, for example "ab", gives a length error; "abc" is searched.
     * Only the first result group is used, and its paper is shown with searchResults = true. An
     * empty response or an empty first group gives a no-results error, and any stream error gives
     * an unknown error.
     */
    fun processSearchQuery(query: String) {
        if (query.length > 2) {
            searchPaper?.let { paper ->
                dalvoVik.loadPagesWithQuery(paper, query, String(keyBytes))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { disposables.add(it) }
                    .subscribe({ results ->
                        if (results.isNotEmpty() && results[0].list.isNotEmpty()) {
                            searchResults = results[0].list
                            stateLiveData.value = DetailState.LoadedPaper(
                                publicationPaper = results[0].publicationPaper,
                                searchResults = true
                            )
                        } else {
                            stateLiveData.value =
                                DetailState.SearchError(PdfSearchNoResultsError())
                        }
                    }, {
                        stateLiveData.value = DetailState.SearchError(PdfSearchUnknownError())
                    })
            }

        } else {
            stateLiveData.value = DetailState.SearchError(PdfSearchLengthError())
        }
    }

    fun registerPageDownloadListener(listener: OnPdfDownloadListener<PageDownload>) {
        pageDownloader.registerListener(tag, listener)
    }

    fun removePageActionObserver(key: String) {
        pageActionLiveData.remove(key)
    }

    /**
     * True from a successful search until exitSearch succeeds in clearing it.
     */
    fun searchModeOn(): Boolean {
        return searchResults != null
    }

    fun shareDefault(context: Context, imagePath: String, classifiedData: ClassifiedData) {
        shareManager.handleShareDefault(context, imagePath, classifiedData)
        analyticManager.sendShareClicked(classifiedData)
    }

    /**
     * Only the email address reaches the share manager; classifiedData is used for analytics
     * alone.
     */
    fun shareEmail(context: Context, email: String, classifiedData: ClassifiedData) {
        shareManager.handleShareEmail(context, email)
        analyticManager.sendEmailClicked(classifiedData)
    }

    /**
     * isCall chooses both the share manager's behaviour and which analytics event is sent.
     */
    fun sharePhone(context: Context, phoneNumber: String, classifiedData: ClassifiedData, isCall: Boolean) {
        shareManager.handleSharePhone(context, phoneNumber, isCall)
        if (isCall) {
            analyticManager.sendCallClicked(classifiedData)
        } else {
            analyticManager.sendMessageClicked(classifiedData)
        }
    }

    fun shareStart() {
        shareModeLiveData.value = true
    }

    fun shareStop() {
        shareModeLiveData.value = false
    }

    fun shareWebsite(context: Context, website: String, classifiedData: ClassifiedData) {
        shareManager.handleShareWebsite(context, website)
        analyticManager.sendWebsiteClicked(classifiedData)
    }

    /**
     * Matches hits by file name without the ".pdf" suffix, so a hit in "A1.pdf" belongs to page
     * "A1". A page with no hits still receives an empty DisplaySearchResultPage. Nothing is posted
     * outside search mode or when no LiveData exists for the page.
     */
    fun showSearchResultBoxes(pageData: PageData) {
        searchResults?.let {
            pageActionLiveData.get(pageData.pageName)?.let { data ->
                val results = mutableListOf<ClassifiedData>()
                for (result in it) {
                    if (result.pdfFileName.removeSuffix(".pdf") == pageData.pageName) {
                        results.add(result)
                    }
                }

                data.value = PageAction.DisplaySearchResultPage(results)
            }
        }
    }

    fun singleTap() {
        actionLiveData.value = DetailAction.SinglePressed()
    }

    /**
     * Positions index the flattened page list; an index outside it, such as -1 or the list size,
     * sends nothing.
     */
    fun thumbnailSelected(position: Int) {
        currentPaper?.let {
            val listPageData = it.listSection.toListPageData()
            if (position < 0 || position >= listPageData.size) {
                return
            }

            analyticManager.sendThumbnailClicked(listPageData[position])
        }
    }

    fun updateSearchPub(paper: PublicationPaper) {
        searchPaper = paper
    }

    fun zoomEnd() {
        actionLiveData.value = DetailAction.Zoomed(false)
    }

    fun zoomStart() {
        actionLiveData.value = DetailAction.Zoomed(true)
    }

    companion object {

        // key used to read the classified XML and search the pages
        private val keyBytes: ByteArray = "XML_DECRYPTION_KEY_PLACEHOLDER".toByteArray(Charsets.UTF_8)

        /**
         * Both steps set the value synchronously, so active observers first see LoadedPage and
         * then, if the prior action was SharePage, see SharePage again. The final value remains
         * SharePage. Any other pair of actions simply replaces the old value.
         */
        fun changePageActionState(
            data: MutableLiveData<PageAction>,
            pageAction: PageAction
        ) {
            val currentAction = data.value
            data.value = pageAction
            if (currentAction is PageAction.SharePage
                && pageAction is PageAction.LoadedPage
            ) {
                // keep the share action when a page finishes loading
                data.value = currentAction
            }
        }

    }
}
