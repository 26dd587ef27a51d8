/*
 * Gives view models a shared RxJava disposable container that is cleared when the view model is
 * cleared.
 */
package sg.com.selsadex.podcast.viewmodel

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

abstract class BaseViewModel : ViewModel() {

    val disposables = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}
