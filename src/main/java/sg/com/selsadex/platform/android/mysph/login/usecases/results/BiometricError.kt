package sg.com.selsadex.platform.android.mysph.login.usecases.results

/**
 * Why a biometric sign-in did not go through, with the code and message reported to the app.
 */
enum class BiometricError(val errorCode: Int, val errorMessage: String) {
    ERROR_USER_CANCELED(10, "Biometric authentication was cancelled."),
    ERROR_NO_BIOMETRICS(11, "No biometrics are enrolled on this device."),
    ERROR_HW_NOT_PRESENT(12, "This device has no biometric hardware."),
    ERROR_UNAUTHORIZED(401, "The saved sign-in is no longer valid."),
    ERROR_QUOTA_EXCEEDED(429, "The account is signed in on too many devices."),
}
