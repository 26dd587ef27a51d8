/*
 * Front for zip downloads of issues: it loads its Koin modules, hooks a ZipDownloaderListener into
 * the download manager and turns requests into queued ZipDownload records. download enqueues the
 * request, stores the record and tells the views; resume replays stored records into the listener
 * and then re-enqueues pending requests; both delete calls go to ZipDeleteManager. dispose
 * reverses the registrations made in init.
 */
package sg.com.selsadex.dalvovik.downloader.zip

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import sg.com.selsadex.download.main.Zeus
import sg.com.selsadex.dalvovik.data.repo.downloader.ZipDownloaderRepoImpl
import sg.com.selsadex.dalvovik.di.moduleRepo
import sg.com.selsadex.dalvovik.di.moduleZip
import sg.com.selsadex.dalvovik.domains.PdfListenerManager
import sg.com.selsadex.dalvovik.domains.enums.Status
import sg.com.selsadex.dalvovik.domains.listeners.OnPdfDownloadListener
import sg.com.selsadex.dalvovik.downloader.rxobservers.RetrieveDownloadObserver
import sg.com.selsadex.dalvovik.models.DownloadRequest
import sg.com.selsadex.dalvovik.models.ZipDownload
import sg.com.selsadex.dalvovik.utils.KoinInjector

class ZipDownloader(private val zeus: Zeus):KoinComponent {
    private val moduleList = listOf(moduleRepo, moduleZip)
    /**
     * These injections resolve lazily, so they work only once init has loaded moduleList.
     */
    private val repoLazy = inject<ZipDownloaderRepoImpl>()
    private val pdfListenerManagerLazy = inject<PdfListenerManager<ZipDownload>>(named("zip"))
    private val listenerLazy = inject<ZipDownloaderListener>()
    private val retrieveObserver: RetrieveDownloadObserver
    private val deleteManager: ZipDeleteManager
    private val repo: ZipDownloaderRepoImpl
        get() = repoLazy.value

    init {
        // Must run first: the listener and repo values read below resolve from these modules.
        KoinInjector.loadModules(moduleList)
        // Registered under the tag that dispose removes; the same listener instance is fed by
        // retrieveObserver and by download.
        zeus.registerListener("ZipDownloader", listenerLazy.value)
        retrieveObserver = RetrieveDownloadObserver(listenerLazy.value)
        deleteManager = ZipDeleteManager(zeus, repo)
    }

    fun delete(publication: String, date: String) = deleteManager.delete(publication, date)

    fun delete() = deleteManager.delete()

    fun all() = repo.all()

    fun dispose() {
        // Disposes retrieveObserver's current subscription before the listener is detached and the
        // modules unloaded.
        retrieveObserver.dispose()
        zeus.unregisterListener("ZipDownloader")
        KoinInjector.unloadModules(moduleList)
    }

    fun download(arg: DownloadRequest): Maybe<ZipDownload> {
        return Maybe.create<ZipDownload> {
            // If enqueue throws, the error is passed on to the subscriber and nothing is
            // inserted or reported.
            val downloadId = arg.request.id.also { zeus.enqueue(arg.request) }
            it.onSuccess(
                ZipDownload().apply {
                    date = arg.date
                    publication = arg.publication
                    url = arg.request.downloadUrl
                    status = Status.QUEUE
                    createdDate = Calendar.getInstance().timeInMillis
                    lastModified = Calendar.getInstance().timeInMillis
                    this.downloadId = downloadId
                    path = arg.path
                    unzipPath = arg.unzipPath
                }
            )
        }.doOnSuccess {
            // The row is inserted and the record added to the listener map only after enqueue has
            // returned.
            repo.insert(it)
            listenerLazy.value.add(it)
            // The listeners update views, so they hear of the queued download on the main thread.
            AndroidSchedulers.mainThread().scheduleDirect { pdfListenerManagerLazy.value.onStartDownload(it) }
        }
    }

    fun downloadedPdf(): List<ZipDownload> = repo.downloadedPdf()


    fun registerListener(
        tag: String,
        listener: OnPdfDownloadListener<ZipDownload>
    ) {
        pdfListenerManagerLazy.value.registerListener(tag, listener)
    }

    fun resume() {
        // Every stored record, whatever its status, goes through retrieveObserver into the
        // listener map so events for it are forwarded again.
        repo.all().toObservable()
            .flatMapIterable { it }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                // Runs after the last record was passed on, on the main thread; enqueueAll itself
                // is moved to an io thread.
                zeus.enqueueAll()
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        it.forEach {
                            // Only FDM.Success results update the database, keyed by the string
                            // form of their result and stamped with the current time; others are
                            // skipped.
                            if (it is FDM.Success) {
                                repo.updateDownloadQueued(
                                    it.result.toString(),
                                    Calendar.getInstance().timeInMillis
                                )
                            }
                        }
                    }, {
                        // An error from enqueueAll is only printed; no record changes.
                        println("resumption failed")
                    })
            }
            .subscribe(retrieveObserver)
    }

    fun unregisterListener(tag: String) {
        pdfListenerManagerLazy.value.unregisterListener(tag)
    }

}
