/*
 * The wrapped worker is private, so subclasses reach it only through these forwarding members, by
 * calling super. Each property is read from or written to the wrapped worker on every access, and
 * no copy is kept here.
 */
package sg.com.selsadex.loginmodule.data.impl.basedecorators

import androidx.fragment.app.FragmentActivity
import sg.com.selsadex.loginmodule.data.BiometricAuthCallback
import sg.com.selsadex.loginmodule.external.data.BiometricWorker

/**
 * A BiometricWorker that hands every call to the worker it wraps; subclasses replace the calls
 * they answer themselves.
 */
abstract class BiometricWorkerDecorator(private val worker: BiometricWorker) : BiometricWorker {

    /**
     * Setting permissions writes through to the wrapped worker, so every decorator layered around
     * it sees the new status.
     */
    override var permissions: BiometricWorker.STATUS
        get() = worker.permissions
        set(value) {
            worker.permissions = value
        }

    override val isFingerprintEnrolled: Boolean get() = worker.isFingerprintEnrolled

    override val isHardwareSupported: Boolean get() = worker.isHardwareSupported

    override fun authenticate(fragmentActivity: FragmentActivity, callback: BiometricAuthCallback) =
        worker.authenticate(fragmentActivity, callback)

    override fun handleBioLoginError(errorMessage: String) = worker.handleBioLoginError(errorMessage)

    override fun closeBioLoginPrompt() = worker.closeBioLoginPrompt()
}
