/*
 * Reads and writes OAuth session values through a StorageProvider, on top of UserSessionImpl's JWT
 * handling. Each getter reads storage on every access, so values written by
 * saveLoginResponseWithJwtToken or saveRefreshToken are visible at once, with no cached state.
 */
package sg.com.selsadex.loginmodule.data.impl

import android.content.Context
import sg.com.selsadex.loginmodule.data.SessionDataSerializer
import sg.com.selsadex.loginmodule.store.refreshtoken.RefreshTokenRepo
import sg.com.selsadex.network.model.login.LoginResponse
import sg.com.selsadex.network.util.LoginCrypto
import sg.com.selsadex.persistentstorage.commonsharepref.CommonSharedPreferences
import sg.com.selsadex.persistentstorage.commonsharepref.model.StorageProvider

/**
 * cryptoKey and context only build the default LoginCrypto and CommonSharedPreferences, so they go
 * unused when both are passed in.
 */
class OAuthUserSession(
    cryptoKey: String,
    context: Context,
    private val storageProvider: StorageProvider = CommonSharedPreferences(context),
    private val sessionDataSerializer: SessionDataSerializer = SessionDataSerializerImpl(),
    loginCrypto: LoginCrypto = LoginCrypto(cryptoKey),
) : UserSessionImpl(
    storageProvider = storageProvider,
    sessionDataSerializer = sessionDataSerializer,
    loginCrypto = loginCrypto
) {
    override val refreshToken: String get() {
        val refreshToken = storageProvider.getString(RefreshTokenRepo.REFRESH_TOKEN, "")
        // An empty stored token, including one saved from a response without mySPHRefreshToken,
        // reads back as the default value.
        return if (refreshToken.isNotEmpty()) {
            refreshToken
        } else {
            RefreshTokenRepo.DEFAULT_TOKEN_VALUE
        }
    }

    override val sessionId: String get() = storageProvider.getString("sg.com.selsadex.loginmodule.SESSION_ID", "")

    /**
     * If all three stored values are blank, the superclass username is returned instead.
     */
    override val username: String get() {
        val usernameFromToken = storageProvider.getString("sg.com.selsadex.loginmodule.USERNAME", "")
        val mySphIdFromToken = storageProvider.getString("sg.com.selsadex.loginmodule.MYSPH_ID", "")

        // Falls back to the email address only when neither username nor MySPH id is set
        return when {
            // isNotBlank means a whitespace-only username falls through to the MySPH id.
            usernameFromToken.isNotBlank() -> usernameFromToken
            mySphIdFromToken.isNotBlank() -> mySphIdFromToken
            else -> storageProvider.getString("sg.com.selsadex.loginmodule.EMAIL_ADDRESS", "")
        }.ifBlank { super.username }
    }

    override fun saveLoginResponseWithJwtToken(loginResponse: LoginResponse) {
        // The superclass save runs first. The refresh token is then overwritten, even with an
        // empty string.
        super.saveLoginResponseWithJwtToken(loginResponse)
        saveRefreshToken(loginResponse.data?.mySPHRefreshToken.orEmpty())
    }

    override fun saveRefreshToken(refreshToken: String) {
        storageProvider.setString(RefreshTokenRepo.REFRESH_TOKEN, refreshToken)
    }
}
