/*
 * Adds a disposable to a composite and returns that same disposable, so calls can chain.
 */
package sg.com.selsadex.commonutil

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

fun Disposable.addTo(compositeDisposable: CompositeDisposable): Disposable {
    compositeDisposable.add(this)
    return this
}
