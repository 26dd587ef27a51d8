package sg.com.selsadex.loginmodule.store.refreshtoken

/**
 * Holds one refresh token under REFRESH_TOKEN; get gives DEFAULT_TOKEN_VALUE when none is stored.
 */
interface RefreshTokenRepo {

  companion object {
    val REFRESH_TOKEN = "login-refresh-token"
    val DEFAULT_TOKEN_VALUE = ""
  }

  /**
   * Get the refresh token.
   * @return The stored refresh token, otherwise the [DEFAULT_TOKEN_VALUE] by default.
   */
  fun get(): String

  /**
   * Save the refresh token.
   * @param token The refresh token.
   */
  fun set(token: String)

  /**
   * Clear the refresh token.
   */
  fun clear()
}
