package sg.com.selsadex.app.views.bnavigation.epaper.downloaded.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import sg.com.selsadex.app.views.bnavigation.epaper.downloaded.DownloadedPdfAction
import sg.com.selsadex.app.views.bnavigation.epaper.downloaded.model.DownloadedPdfData
import sg.com.selsadex.app.views.bnavigation.epaper.downloaded.model.toDownloadedPdfData
import sg.com.selsadex.app.views.bnavigation.epaper.downloaded.observers.DownloadedPdfObserver
import sg.com.selsadex.app.views.bnavigation.epaper.downloaded.repo.DownloadedPdfDataStore
import sg.com.selsadex.app.views.bnavigation.epaper.downloaded.repo.DownloadedPdfRepo
import sg.com.selsadex.app.views.bnavigation.epaper.downloaded.rxobservers.DownloadedPdfRepoDeleteObserver
import sg.com.selsadex.app.views.webView.WebViewAnalyticManager
import sg.com.selsadex.platform.android.epaper.PaperBoy

class DownloadedPdfViewModel(
        private val downloadedPdfRepo: DownloadedPdfRepo,
        private val downloadedPdfDataStore: DownloadedPdfDataStore,
        private val webViewAnalyticManager: WebViewAnalyticManager,
        private val paperBoy : PaperBoy
) : ViewModel() {
    /**
     * A single LiveData carries every screen state: loaded list, empty, or error.
     */
    private val pdfDataLiveData = MutableLiveData<DownloadedPdfAction>()

    private val deleteRepoObserver: DownloadedPdfRepoDeleteObserver = DownloadedPdfRepoDeleteObserver(pdfDataLiveData, downloadedPdfDataStore)

    init {
        // Any load failure here posts EmptyPdf, not Error, so the screen shows no downloads
        // instead of an error.
        viewModelScope.launch {
            try {
                val data = loadPaperBoyIssues()
                updatePdfDataState(data)
            } catch (e: Exception) {
                pdfDataLiveData.postValue(DownloadedPdfAction.EmptyPdf)
            }
        }
    }

    /**
     * Loads the legacy pdf issues from the repo and stores them in the data store.
     *
     * @return the loaded issues
     */
    private suspend fun loadLegacyPdfIssues(): List<DownloadedPdfData> {
        return downloadedPdfRepo.load().also {
            @Suppress("DEPRECATION")
            downloadedPdfDataStore.update(it)
        }
    }

    private suspend fun loadPaperBoyIssues() : List<DownloadedPdfData> {
        // Newest issues come first. Issues with equal dates keep PaperBoy's order because the sort
        // is stable.
        return paperBoy.getDownloadedIssues().filterNotNull().map { it.toDownloadedPdfData() }.sortedByDescending { it.date }
    }

    /**
     * An empty list is posted as EmptyPdf, never as LoadPdfData with no items.
     */
    private fun updatePdfDataState(all: List<DownloadedPdfData>) {
        if (all.isNotEmpty()) {
            pdfDataLiveData.postValue(DownloadedPdfAction.LoadPdfData(all))
        } else {
            pdfDataLiveData.postValue(DownloadedPdfAction.EmptyPdf)
        }
    }

    /**
     * Deletes an issue through PaperBoy and reloads the downloaded issues
     *
     * @param data - issue to remove
     */
    fun delete(data: DownloadedPdfData) {
        viewModelScope.launch {
            try {
                // The list is reloaded from PaperBoy after deletion, not edited in place. A
                // failure in either the delete or the reload posts Error, unlike init.
                paperBoy.deleteIssue(data.issueId)
                val list = loadPaperBoyIssues()
                updatePdfDataState(list)
            } catch (e: Exception) {
                pdfDataLiveData.postValue(DownloadedPdfAction.Error(e))
            }
        }
    }

    /**
     * Add an observer to the underlying live data
     *
     * @param lifecycleOwner [android.app.Activity] lifecycle owner
     * @param observer -observer to observe any changes on the underlying live data
     */
    fun observeDownloadedPdfLiveData(lifecycleOwner: LifecycleOwner, observer: DownloadedPdfObserver) {
        pdfDataLiveData.observe(lifecycleOwner, observer)
    }

    /**
     * Sends a screen view to the analytics manager
     * @see [WebViewAnalyticManager] for more information
     */
    fun sendAnalytic(value : String) {
        webViewAnalyticManager.sendScreenView(value)
    }
}
