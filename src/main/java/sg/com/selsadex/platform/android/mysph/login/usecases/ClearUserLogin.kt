/*
 * Clears login state by rewriting the stored LoginData with some fields blanked, and can also turn
 * off biometric login. Both methods read the stored record, build a modified copy, wipe storage
 * and then write the copy back. clearSession blanks the session id, while clearTokens blanks the
 * id token. Both blank the refresh token unless revokeToken is false.
 */
package sg.com.selsadex.platform.android.mysph.login.usecases

import androidx.compose.runtime.internal.StabilityInferred
import sg.com.selsadex.platform.android.mysph.login.LoginManagerImpl
import sg.com.selsadex.platform.android.mysph.login.backend.data.LoginData
import sg.com.selsadex.platform.android.mysph.login.storage.BiometricEnrollmentStatus
import sg.com.selsadex.platform.android.mysph.login.storage.CredentialStorage

@StabilityInferred(parameters = 1)
class ClearUserLogin(
    private val credentialStorage: CredentialStorage = LoginManagerImpl.credentialStorage,
    private val biometricEnrollmentStatus: BiometricEnrollmentStatus = LoginManagerImpl.biometricEnrollmentStatus
) {
    /**
     * Example: clearSession(revokeToken = false) keeps the stored refresh token and blanks only
     * sessionId.
     */
    suspend fun clearSession(
        clearBiometrics: Boolean = false,
        revokeToken: Boolean = true
    ) {
        val enrollData = credentialStorage.getData()
        enrollData?.let { data ->
            // The stored refresh token is kept unless it is being revoked.
            val refreshToken = if (revokeToken) "" else credentialStorage.getData()?.mySPHRefreshToken ?: ""
            val updated: LoginData = data.copy(
                mySPHRefreshToken = refreshToken,
                sessionId = "",
            )
            // The copy is built before wiping, because getData would have nothing to return after
            // wipeAllData.
            credentialStorage.wipeAllData()
            credentialStorage.setData(updated)
        }
        // This runs even when no LoginData was stored.
        if (clearBiometrics) {
            biometricEnrollmentStatus.saveEnrollmentStatus(BiometricEnrollmentStatus.Status.USER_NOT_ALLOWED)
        }
    }

    suspend fun clearTokens(
        clearBiometrics: Boolean = false,
        revokeToken: Boolean = true
    ) {
        val enrollData = credentialStorage.getData()
        enrollData?.let { data ->
            // The stored refresh token is kept unless it is being revoked.
            val refreshToken = if (revokeToken) "" else credentialStorage.getData()?.mySPHRefreshToken ?: ""
            // Unlike clearSession, this keeps sessionId.
            val updated: LoginData = data.copy(
                idToken = "",
                mySPHRefreshToken = refreshToken,
            )
            credentialStorage.wipeAllData()
            credentialStorage.setData(updated)
        }

        if (clearBiometrics) {
            biometricEnrollmentStatus.saveEnrollmentStatus(BiometricEnrollmentStatus.Status.USER_NOT_ALLOWED)
        }
    }
}
