package sg.com.selsadex.dalvovik.downloader.page

import io.reactivex.Maybe
import io.reactivex.Observable
import java.io.File
import java.util.Calendar
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import sg.com.selsadex.download.domains.enums.FileAction
import sg.com.selsadex.download.main.Zeus
import sg.com.selsadex.download.models.Request
import sg.com.selsadex.fileprocessing.main.Athena
import sg.com.selsadex.dalvovik.data.repo.downloader.PageDownloaderRepoImpl
import sg.com.selsadex.dalvovik.di.modulePage
import sg.com.selsadex.dalvovik.di.moduleRepo
import sg.com.selsadex.dalvovik.domains.PdfListenerManager
import sg.com.selsadex.dalvovik.domains.enums.Status
import sg.com.selsadex.dalvovik.domains.listeners.OnPdfDownloadListener
import sg.com.selsadex.dalvovik.models.DownloadRequest
import sg.com.selsadex.dalvovik.models.PageDownload
import sg.com.selsadex.dalvovik.utils.KoinInjector

/**
 * A class for managing page downloads.
 * constructor(zeus: Zeus): Creates a new PageDownloader instance with the given Zeus instance and loads the necessary Koin modules.
 * @property zeus The Zeus instance used for downloading page data.
 * @property repo The lazy-loaded PageDownloaderRepoImpl instance used for retrieving and saving page data to the database.
 * @property listenerManager The lazy-loaded PdfListenerManager instance used for managing page download listeners.
 * @property pageListener The lazy-loaded PageDownloaderListener instance used for handling page download events.
 * @property deleteManager The PageDeleteManager instance used for deleting pages.
 */
class PageDownloader(private val zeus: Zeus) : KoinComponent {
    /**
     * The same list is loaded in init and unloaded in dispose, so both act on identical modules.
     */
    private val modules = listOf(moduleRepo, modulePage)
    /**
     * These are resolved lazily on first access. That first access happens in init, after
     * loadModules, so they can come from the modules loaded there.
     */
    private val repo by inject<PageDownloaderRepoImpl>()
    private val listenerManager by inject<PdfListenerManager<PageDownload>>(qualifier = named("page"))
    private val pageListener by inject<PageDownloaderListener>()
    private lateinit var deleteManager: PageDeleteManager


    /**
     * Order matters: the modules must be loaded before pageListener and repo are first touched
     * below.
     */
    init {
        KoinInjector.loadModules(modules)
        zeus.registerListener(TAG, pageListener)
        // repo is resolved here for the first time.
        deleteManager = PageDeleteManager(zeus, repo)
    }

    /**
     * Deletes the pages for the given publication and date.
     * @param publication The publication for which to delete pages.
     * @param date The date for which to delete pages.
     * @return An Observable that emits each deleted page.
     */
    fun delete(publication: String, date: String): Observable<PageDownload> {
        return deleteManager.delete(publication, date)
    }

    /**
     * Unregisters the Zeus listener and unloads the Koin modules.
     */
    fun dispose() {
        // After this, Zeus events no longer reach pageListener, so tracked pages stop receiving
        // updates.
        zeus.unregisterListener(TAG)
        KoinInjector.unloadModules(modules)
    }

    /**
     * Downloads the page described by the given request.
     * @param arg The request describing the page to download.
     * @return A Maybe that emits the downloaded PageDownload instance.
     */
    fun download(arg: DownloadRequest): Maybe<PageDownload> {
      // Nothing is enqueued until subscription, and each subscription enqueues again. An exception
      // from enqueue is delivered as onError.
      return  Maybe.create<PageDownload> { emitter ->
            // Queue the page in the database and pass it on
            emitter.onSuccess(repo.enqueue(arg))
        }.doOnSuccess {
            // Track the page so that Zeus events can be mapped back to it
            pageListener.add(it)
        }
    }

    /**
     * Stores the page and hands its request to Zeus. A file already there whose length hashes to
     * the requested version is kept: the page is passed on, neither stored nor queued.
     */
    private fun PageDownloaderRepoImpl.enqueue(arg: DownloadRequest): PageDownload {
        val request = Request(arg.url, arg.folder, arg.filename)
        request.fileAction = FileAction.Replace
        val download = PageDownload().apply {
            downloadId = request.id
            publication = arg.publication
            date = arg.date
            folderPath = arg.folder
            filename = arg.filename
            createdDate = Calendar.getInstance().timeInMillis
            version = arg.version
            status = Status.IDLE
        }
        val file = File(arg.folder, arg.filename)
        if (file.exists() && Athena.encryptToMD5(file.length().toString()) == arg.version) return download
        file.delete()
        insert(download)
        zeus.enqueue(request)
        return download
    }

    /**
     * Registers the given listener to receive page download events.
     * @param tag A unique tag to identify the listener.
     * @param listener The OnPdfDownloadListener instance to register.
     */
    fun registerListener(tag: String, listener: OnPdfDownloadListener<PageDownload>) {
        // The tag is the key, so reusing a tag replaces the earlier listener.
        listenerManager.registerListener(tag, listener)
    }

    /**
     * Unregisters the listener with the given tag.
     * @param tag The tag of the listener to unregister.
     */
    fun unregisterListener(tag: String) {
        listenerManager.unregisterListener(tag)
    }

    companion object {
        /**
         * Shared by every instance, so registering with Zeus and unregistering use this single
         * key.
         */
        private const val TAG = "PageDownloader"
    }

}
