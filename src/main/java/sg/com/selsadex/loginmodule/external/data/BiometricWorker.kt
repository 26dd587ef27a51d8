package sg.com.selsadex.loginmodule.external.data

import androidx.fragment.app.FragmentActivity
import sg.com.selsadex.loginmodule.data.BiometricAuthCallback

interface BiometricWorker {

    var permissions: STATUS

    /**
     * value gives each state a fixed integer code, with NOT_REQUESTED as 0 and USER_NOT_ALLOWED as
     * 2.
     */
    enum class STATUS(val value: Int) {
        NOT_REQUESTED(0),
        USER_ALLOWED(1),
        USER_NOT_ALLOWED(2)
    }

    val isFingerprintEnrolled: Boolean

    val isHardwareSupported: Boolean

    /**
     * @param fragmentActivity Fragment Activity
     * @param callback is a callback that notifies caller when asynchronous authentication operation is finished.
     */
    fun authenticate(fragmentActivity: FragmentActivity, callback: BiometricAuthCallback)

    fun handleBioLoginError(errorMessage: String)

    fun closeBioLoginPrompt()
}
