/*
 * Maps the image job onto the view's states: Loading on subscribe, Loaded with the saved path on
 * success, or Error followed by closing the dialog. It keeps the subscription so dismiss can
 * cancel it. dispose can be called repeatedly because it clears the field.
 */
package sg.com.selsadex.dalvovik.views.share

import android.app.Dialog
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class EpaperShareObserver(
    private val dialog: Dialog,
    private val rootView: EpaperShareView
) : SingleObserver<String> {

    private var disposable: Disposable? = null

    override fun onSubscribe(d: Disposable) {
        rootView.changeState(EpaperShareView.State.Loading)
        disposable = d
    }

    override fun onSuccess(imagePath: String) = rootView.changeState(
        EpaperShareView.State.Loaded(imagePath)
    ).run { dispose() }

    override fun onError(ex: Throwable) {
        rootView.changeState(EpaperShareView.State.Error(ex))
        dialog.dismiss()
        dispose()
    }

    fun dispose() {
        disposable?.dispose()
        disposable = null
    }
}
