/*
 * Tracks one in-flight id upload: the subscription is held from onSubscribe until success or
 * error, and isRunning is true only in that window.
 */
package sg.com.selsadex.app.views.splash.carbonpixels

import android.content.SharedPreferences

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

import sg.com.selsadex.app.utils.set

class CarbonPixelRequestObserver(
    private val sharedPreferences: SharedPreferences
) : SingleObserver<Unit> {

    private var subscription: Disposable? = null

    /**
     * Nulling the field after disposing is what makes isRunning false, and a second call does
     * nothing.
     */
    fun dispose() {
        subscription?.dispose()
        subscription = null
    }

    override fun onSuccess(value: Unit) {
        dispose()
    }

    override fun onSubscribe(disposable: Disposable) {
        subscription = disposable
    }

    // A failed upload clears the stored id so the next run sends it again
    override fun onError(error: Throwable) {
        sharedPreferences["carbon_pixel_aaid_key"] = ""
        dispose()

    }

    fun isRunning(): Boolean {
        return subscription != null
    }
}
