package sg.com.selsadex.platform.android.mysph.login.storage

/**
 * Keeps whether the user was asked to sign in with biometrics, and the answer.
 */
interface BiometricEnrollmentStatus {
    suspend fun getEnrollmentStatus(): Status

    suspend fun saveEnrollmentStatus(status: Status)

    enum class Status(val value: Int) {
        NOT_REQUESTED(0),
        USER_ALLOWED(1),
        USER_NOT_ALLOWED(2);

        companion object {
            /** A missing or unknown value means the user was never asked. */
            fun fromInt(value: Int?): Status = entries.firstOrNull { it.value == value } ?: NOT_REQUESTED
        }
    }
}
