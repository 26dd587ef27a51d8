/*
 * Bare biometric check outcome: success with no payload, a typed BiometricError, or the user
 * choosing password instead.
 */
package sg.com.selsadex.platform.android.mysph.login.usecases.results

sealed class BiometricResult {
    data object Success : BiometricResult()
    data class Error(val errorType: BiometricError) : BiometricResult()
    data object CancelAndUsePassword : BiometricResult()
}
