/*
 * Tracks one in-flight Unit request through its Disposable: onSubscribe stores it, and success or
 * error both dispose and release it, so isRunning is true only between subscription and outcome.
 */
package sg.com.selsadex.appbt.views.splash.carbonpixels

import android.content.SharedPreferences
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import sg.com.selsadex.appbt.utils.set

class CarbonPixelRequestObserver(private val sharedPreferences: SharedPreferences)
    : SingleObserver<Unit> {
    private var pendingDisposable: Disposable? = null

    val isRunning: Boolean
        get() = pendingDisposable != null

    override fun onError(error: Throwable) {
        // Clear the saved AAID if we were not able to report it back to
        // our backend successfully.
        sharedPreferences["carbon_pixel_aaid_key"] = ""

        this.dispose()
    }

    override fun onSubscribe(disposable: Disposable) {
        pendingDisposable = disposable
    }

    override fun onSuccess(value: Unit) {
        this.dispose()
    }

    fun dispose() {
        pendingDisposable?.dispose()
        // Clearing the field is what turns isRunning false; a repeated call finds null and does
        // nothing.
        pendingDisposable = null
    }
}
