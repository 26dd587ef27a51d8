/*
 * Merges new authentication values into the stored login data and writes the combined object back
 * through the authentication manager.
 */
package sg.com.selsadex.platform.android.iaplinker

import sg.com.selsadex.platform.android.mysph.login.AuthenticationManager
import sg.com.selsadex.platform.android.mysph.login.backend.data.LoginData

/**
 * Updates the entire auth data object.
 *
 * Parameters that are present and not blank replace the stored values.
 * Otherwise the existing values are kept as they are.
 */
suspend fun AuthenticationManager.updateAuthenticationData(
  jwtToken: String,
  aoVisitorId: String? = null,
  userType: String? = null,
  visitorCategory: String? = null,
  serviceFlags: String? = null,
  providerType: String? = null,
  subscriberType: Int? = null,
) {
  // When nothing is stored yet, the merge starts from LoginData defaults, so blank or null
  // arguments leave those defaults in place.
  val currentData = getLoginData()
    ?: LoginData() // create a new instance or use the existing one.

  // Example: if jwtToken is "   " and userType is "paid", the stored token is kept and userType
  // becomes "paid". A null subscriberType keeps the current value.
  val loginData = currentData.copy(
    token = jwtToken.takeIf { it.isNotBlank() } ?: currentData.token,
    aoVisitorId = aoVisitorId.takeIf { !it.isNullOrBlank() } ?: currentData.aoVisitorId,
    userType = userType.takeIf { !it.isNullOrBlank() } ?: currentData.userType,
    visitorCategory = visitorCategory.takeIf { !it.isNullOrBlank() }
      ?: currentData.visitorCategory,
    serviceflags = serviceFlags.takeIf { !it.isNullOrBlank() } ?: currentData.serviceflags,
    providerTypeString = providerType.takeIf { !it.isNullOrBlank() }
      ?: currentData.providerTypeString,
    subscriberType = subscriberType.takeIf { it != null } ?: currentData.subscriberType
  )
  // The whole merged object is written back, replacing the stored login data in a single call.
  setLoginData(loginData)
}
