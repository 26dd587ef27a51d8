/*
 * Keeps a Completable subscription in a shared CompositeDisposable while it runs: onSubscribe adds
 * it, and completion or error removes it again.
 */
package sg.com.selsadex.dalvovik.downloader.rxobservers

import io.reactivex.CompletableObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class RepoCompletableObserver(private val composite: CompositeDisposable): CompletableObserver{
    private var disposable: Disposable?=null
    override fun onComplete() {
        dispose()
    }

    /**
     * CompositeDisposable.remove also disposes what it removes; a call before onSubscribe does
     * nothing.
     */
    fun dispose() {
        if(disposable!=null){
            composite.remove(disposable!!)
        }
    }

    override fun onSubscribe(d: Disposable) {
        disposable=d
        composite.add(d)
    }

    override fun onError(e: Throwable) {
        dispose()
    }

}
