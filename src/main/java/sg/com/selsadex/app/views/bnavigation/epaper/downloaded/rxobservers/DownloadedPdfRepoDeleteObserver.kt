/*
 * Observes a reactive Maybe delete request, removes the emitted item from the data store and posts
 * the remaining items, or an empty state, to the shared LiveData; failures are posted as Error.
 * The Disposable handed over in onSubscribe is kept so isRunning can report a live subscription,
 * and each of onSuccess, onComplete and onError disposes and clears it.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.downloaded.rxobservers

import androidx.lifecycle.MutableLiveData
import io.reactivex.MaybeObserver
import io.reactivex.disposables.Disposable
import sg.com.selsadex.app.views.bnavigation.epaper.downloaded.DownloadedPdfAction
import sg.com.selsadex.app.views.bnavigation.epaper.downloaded.model.DownloadedPdfData
import sg.com.selsadex.app.views.bnavigation.epaper.downloaded.repo.DownloadedPdfDataStore

class DownloadedPdfRepoDeleteObserver(
        private val downloadedPdfLiveData: MutableLiveData<DownloadedPdfAction>,
        private val dataProvider: DownloadedPdfDataStore
) : MaybeObserver<DownloadedPdfData> {

    private var subscription: Disposable? = null

    override fun onSuccess(downloadedPdfData: DownloadedPdfData) {
        // The list returned by remove becomes the posted state, so an empty result shows EmptyPdf
        // instead of an empty list.
        val all = dataProvider.remove(downloadedPdfData)
        if (all.isNotEmpty()) {
            downloadedPdfLiveData.postValue(DownloadedPdfAction.LoadPdfData(all))
        } else {
            downloadedPdfLiveData.postValue(DownloadedPdfAction.EmptyPdf)
        }
        dispose()
    }

    fun dispose() {
        subscription?.dispose()
        // Clearing the field makes isRunning false afterwards and makes repeated dispose calls
        // harmless no-ops.
        subscription = null
    }

    fun isRunning(): Boolean {
        return subscription != null

    }

    override fun onComplete() {
        dispose()
    }

    override fun onError(error: Throwable) {
        downloadedPdfLiveData.postValue(DownloadedPdfAction.Error(error))
        dispose()
    }

    override fun onSubscribe(disposable: Disposable) {
        subscription = disposable
    }
}
