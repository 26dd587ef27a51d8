package sg.com.selsadex.loginmodule.store.refreshtoken.impl

import sg.com.selsadex.loginmodule.store.refreshtoken.RefreshTokenRepo

/**
 * An implementation of RefreshTokenRepo that does nothing.
 */
class RefreshTokenEmptyImpl : RefreshTokenRepo {
  /**
   * Get the refresh token.
   * @return Always an empty string.
   */
  override fun get(): String {
    // This matches DEFAULT_TOKEN_VALUE, so callers see the same result as when no token is stored.
    return ""
  }

  /**
   * Ignores the given token.
   * @param token The refresh token.
   */
  override fun set(token: String) {
  }

  /**
   * Clear the refresh token.
   */
  override fun clear() {
  }
}
