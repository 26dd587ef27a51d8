/*
 * Result of an enrollment step: the resulting enrollment status, or a BiometricError. Callers
 * branch on these two cases exhaustively.
 */
package sg.com.selsadex.platform.android.mysph.login.usecases.results

import sg.com.selsadex.platform.android.mysph.login.storage.BiometricEnrollmentStatus

sealed class BiometricEnrollmentResult {
    data class Success(val enrollmentStatus: BiometricEnrollmentStatus.Status) : BiometricEnrollmentResult()
    data class Error(val error: BiometricError) : BiometricEnrollmentResult()
}
