/*
 * Keeps login, in-app purchase and session state as key-value entries in StorageProvider, using
 * the keys in the companion object. Every property reads or writes storage directly on each
 * access, so no state is held in memory between calls. Credentials go into SESSION_DATA only in
 * encrypted form through saveSession, and requestData, username and password decrypt them again
 * with LoginCrypto. The response-saving methods write only when the response code is 200. Clearing
 * always writes empty strings instead of deleting keys, which the isEmpty and isNotEmpty checks
 * elsewhere depend on.
 */
package sg.com.selsadex.loginmodule.data.impl

import sg.com.selsadex.loginmodule.data.SessionDataSerializer
import sg.com.selsadex.loginmodule.data.iap.InAppPurchaseData
import sg.com.selsadex.loginmodule.external.data.OAuthProviderType
import sg.com.selsadex.loginmodule.external.data.SubscriberType
import sg.com.selsadex.loginmodule.external.data.UserSession
import sg.com.selsadex.loginmodule.external.data.login.ApiRequestData
import sg.com.selsadex.loginmodule.external.data.toOAuthProviderType
import sg.com.selsadex.network.model.login.LoginResponse
import sg.com.selsadex.network.model.login.LogoutResponse
import sg.com.selsadex.network.model.login.VerifyPurchaseResponse
import sg.com.selsadex.network.util.LoginCrypto
import sg.com.selsadex.persistentstorage.commonsharepref.model.StorageProvider
import sg.com.selsadex.loginmodule.external.data.UserType

/**
 * Open so it can be subclassed; the storage, serializer and crypto collaborators are passed in and
 * used by every member.
 */
open class UserSessionImpl(
    private val storageProvider: StorageProvider,
    private val sessionDataSerializer: SessionDataSerializer,
    private val loginCrypto: LoginCrypto
) : UserSession {
    /**
     * Defaults to false when the flag has never been written.
     */
    override var userRestorePurchaseClick: Boolean
        get() {
        return storageProvider.getBoolean(RESTORE_PURCHASE_CLICK, false)
        }
        set(clicked) {
        storageProvider.setBoolean(RESTORE_PURCHASE_CLICK, clicked)
        }


    /**
     * Reads the provider type written by saveLoginResponseWithJwtToken; only Google, Facebook or
     * Apple give true, and any other converted type gives false.
     */
    override val isSocialLogin: Boolean get() {
        val providerType = storageProvider.getString(OAUTH_PROVIDER_TYPE, "").toOAuthProviderType()
        return providerType == OAuthProviderType.Google ||
                providerType == OAuthProviderType.Facebook ||
                providerType == OAuthProviderType.Apple
    }

    /**
     * Stores the user information from a successful login response.
     *
     * @param loginResponse response of the login request
     */
    override fun saveLoginResponseWithJwtToken(loginResponse: LoginResponse) {
        val successCode = 200
        // A non-200 code, or a null data block, leaves storage untouched.
        if (loginResponse.code == successCode) {
            // Inside the nested apply, the unqualified names on the right are the response data's
            // fields. USER_TYPE is overwritten here unconditionally, unlike saveUserType, which
            // only fills an empty value.
            loginResponse.data?.apply {
                storageProvider.apply {
                    setString(VISITOR_ID, aoVisitorId)
                    setString(LINKED_USER_ID, linkedUserId)
                    setString(JWT_RESPONSE, token)
                    setString(USER_TYPE, userType)
                    setString(VISITOR_CATEGORY, visitorCategory)
                    setString(SERVICE_FLAGS, serviceflags)
                    setString(EMAIL_ADDRESS, emailAddress)
                    setString(MYSPH_ID, mySphId)
                    setString(CONTACT_KEY, contactKey)
                    setString(SESSION_ID, sessionId)
                    setString(USERNAME, username)
                    setString(OAUTH_PROVIDER_TYPE, providerType)
                    // Stored as an Int and turned back into a type by the subscriberType property
                    // through SubscriberType.toType.
                    setInt(SUBSCRIBER_TYPE, subscriberType)
                }
            }
        }
    }

    /**
     * Stores the relevant attributes of a successful verify-purchase response
     * and clears the stored user identity fields.
     *
     * @param verifyPurchaseResponse response of the verify-purchase request
     */
    override fun saveVerifyPurchaseResponseWithJwtToken(verifyPurchaseResponse: VerifyPurchaseResponse) {
        // Blanks the username, email and MYSPH_ID entries but leaves VISITOR_ID, LINKED_USER_ID,
        // USER_TYPE and CONTACT_KEY as they were.
        if (verifyPurchaseResponse.code == 200) {
            verifyPurchaseResponse.data?.apply {
                storageProvider.apply {
                    setString(USERNAME,"")
                    setString(EMAIL_ADDRESS, "")
                    setString(MYSPH_ID, "")
                    setString(JWT_RESPONSE, token)
                    setString(VISITOR_CATEGORY, visitorCategory)
                    setString(SERVICE_FLAGS, serviceFlags)
                    // This goes under IAP_PROVIDER_TYPE, a separate key from OAUTH_PROVIDER_TYPE,
                    // so isSocialLogin is not changed by a verify-purchase.
                    setString(IAP_PROVIDER_TYPE, providerType)
                    setInt(SUBSCRIBER_TYPE, subscriberType)
                }
            }
        }
    }

    /**
     * Clears the stored user information after a successful logout.
     *
     * @param logoutResponse response of the logout request
     */
    override fun removeLoginResponseWithJwtToken(logoutResponse: LogoutResponse) {
        val successCode = 200
        // JWT_RESPONSE, USER_TYPE, SUBSCRIBER_TYPE, SESSION_DATA, IAP_PROVIDER_TYPE and the
        // purchase name and id are not blanked here; clearToken and clearSession handle the token
        // and session data.
        if (logoutResponse.code == successCode) {
            storageProvider.apply {
                setString(VISITOR_ID, "")
                setString(LINKED_USER_ID, "")
                setString(VISITOR_CATEGORY, "")
                setString(SERVICE_FLAGS, "")
                setString(EMAIL_ADDRESS, "")
                setString(MYSPH_ID, "")
                setString(CONTACT_KEY, "")
                // Blanking the purchase token also turns off the in-app-purchase path in userType.
                setString(PURCHASE_TOKEN, "")
                setString(SESSION_ID, "")
                setString(USERNAME, "")
                setString(OAUTH_PROVIDER_TYPE, "")
            }
        }
    }

    /**
     * Clears the stored in-app purchase data.
     */
    override fun removeVerifyPurchaseResponseWithJwtToken(loginResponse: VerifyPurchaseResponse?) {
        // Clears the entries whatever the argument is; JWT_RESPONSE and SUBSCRIBER_TYPE keep their
        // values.
        storageProvider.apply {
            setString(VISITOR_CATEGORY, "")
            setString(SERVICE_FLAGS, "")
            setString(IAP_PROVIDER_TYPE, "")
            setString(PURCHASE_TOKEN, "")
            setString(PURCHASE_NAME, "")
            setString(PURCHASE_ID, "")
        }
    }

    /**
     * Invalidates the session by clearing the stored user type.
     */
    override fun invalidateUserSession() {
        // Only USER_TYPE is blanked, so userType can still report PAID through the purchase-token
        // path. It also lets the next saveUserType call store a new value.
        storageProvider.setString(USER_TYPE, "")
    }

    override val isValidRequestData: Boolean get() {
        val jsonString = storageProvider.getString(SESSION_DATA, "")
        // With nothing saved, the serializer receives an empty string.
        return sessionDataSerializer.toRequestData(jsonString).isLoginCredentialsValid()
    }

    override val requestData: ApiRequestData get() {
        // Need to un-encrypt session data with crypto
        val jsonString = storageProvider.getString(SESSION_DATA, "")
        // The decrypted credentials are written into this object's loginCredentials map, which
        // must therefore be mutable.
        val requestData = sessionDataSerializer.toRequestData(jsonString)

        // A missing entry becomes an empty string before decryption, so decrypt always receives a
        // non-null value.
        val username = (requestData.loginCredentials["username"] as String?).orEmpty()
        val decryptedUsername = loginCrypto.decrypt(username)

        val password = (requestData.loginCredentials["password"] as String?).orEmpty()
        val decryptedPassword = loginCrypto.decrypt(password)

        requestData.loginCredentials["username"] = decryptedUsername
        requestData.loginCredentials["password"] = decryptedPassword

        return requestData
    }

    override fun saveSession(requestData: ApiRequestData) {
        // Copying the three maps into new HashMaps keeps the encryption below from changing the
        // caller's loginCredentials. The copies are shallow.
        val requestDataCopy = ApiRequestData(
            loginEndpoint = requestData.loginEndpoint,
            logoutEndpoint = requestData.logoutEndpoint,
            loginType = requestData.loginType,
            checkDevicesEndPoint = requestData.checkDevicesEndPoint,
            queryMap = HashMap(requestData.queryMap),
            headerMap = HashMap(requestData.headerMap),
            loginCredentials = HashMap(requestData.loginCredentials)
        )

        // Encrypt loginCredentials but only on the copy
        val encryptedUsername = loginCrypto.encrypt(requestDataCopy.loginCredentials["username"] as String? ?: "")
        val encryptedPassword = loginCrypto.encrypt(requestDataCopy.loginCredentials["password"] as String? ?: "")
        requestDataCopy.loginCredentials["username"] = encryptedUsername
        requestDataCopy.loginCredentials["password"] = encryptedPassword

        // After this, isValid reports true because SESSION_DATA is no longer empty.
        val sessionData = sessionDataSerializer.toString(requestDataCopy)
        storageProvider.setString(SESSION_DATA, sessionData)
    }

    override fun clearSession() {
        // Blanking USER_TYPE also reopens saveUserType, so its next call will store a value again.
        storageProvider.setString(USER_TYPE, "")
        storageProvider.setString(SESSION_DATA, "")
    }

    override fun clearToken() {
        storageProvider.setString(JWT_RESPONSE, "")
    }

    override fun saveUserType(userType: String) {
        // Write-once: with "st_lite" stored, saveUserType("zb_premium") keeps "st_lite" until
        // clearSession or invalidateUserSession blanks the entry.
        if (storageProvider.getString(USER_TYPE, "").isEmpty()) {
            storageProvider.setString(USER_TYPE, userType)
        }
    }

    override val userType: UserType get() {
        // Example: a purchase token "t", any non-empty JWT and login type "INAPPPURCHASE" give
        // PAID whatever USER_TYPE holds. Otherwise the stored user type string is mapped, and an
        // empty or unlisted value gives LOGGED_OUT.
        return if (storageProvider.getString(PURCHASE_TOKEN, "").isNotEmpty() &&
            storageProvider.getString(JWT_RESPONSE, "").isNotEmpty() &&
            storageProvider.getString(LOGIN_TYPE, "") == "INAPPPURCHASE"
        ) {
            UserType.PAID
        } else when (storageProvider.getString(USER_TYPE, "")) {
            "zb_premium" -> UserType.PAID
            "bt_premium" -> UserType.PAID
            "bh_premium" -> UserType.PAID
            "st_premium" -> UserType.PAID
            "tm_premium" -> UserType.PAID
            "st_lite" -> UserType.LITE
            "reg_nonsub" -> UserType.REGISTERED
            else -> UserType.LOGGED_OUT
        }
    }

    override val isValid: Boolean get() {
        // Only checks that session data exists; isValidRequestData is the one that checks the
        // credentials themselves.
        return storageProvider.getString(SESSION_DATA, "").isNotEmpty()
    }

    override val username: String get() {
        // Need to un-encrypt session data with crypto
        val jsonString = storageProvider.getString(SESSION_DATA, "")
        // Decodes and decrypts SESSION_DATA on every access; a missing username decrypts an empty
        // string.
        val requestData = sessionDataSerializer.toRequestData(jsonString)
        val username = requestData.loginCredentials["username"] as String? ?: ""
        val decryptedUsername = loginCrypto.decrypt(username)
        return decryptedUsername
    }

    override val password: String get() {
        // Need to un-encrypt session data with crypto
        val jsonString = storageProvider.getString(SESSION_DATA, "")
        val requestData = sessionDataSerializer.toRequestData(jsonString)
        // Same path as username, applied to the password entry.
        val password = requestData.loginCredentials["password"] as String? ?: ""
        val decryptedPassword = loginCrypto.decrypt(password)
        return decryptedPassword
    }

    override val token: String get() {
        return storageProvider.getString(JWT_RESPONSE, "")
    }

    override var loginType: String
        get() {
        // userType compares this value with "INAPPPURCHASE".
        return storageProvider.getString(LOGIN_TYPE, "")
        }
        set(name) {
        storageProvider.setString(LOGIN_TYPE, name)
        }


    /**
     * switch userSession to logged out or not
     * @param logout [Boolean] indicate user has logged out
     */

    /**
     * check if a user session is logged out or not
     * @return [Boolean] indicate user has logged out.
     */
    override var isUserLogout: Boolean
        get() {
        // Defaults to true, so a user with no stored flag counts as logged out.
        return storageProvider.getBoolean(LOG_OUT, true)
        }
        set(logout) {
        storageProvider.setBoolean(LOG_OUT, logout)
        }

    override val sessionId: String get() {
        // Always returns an empty string and never reads SESSION_ID from storage.
        return ""
    }

    override val visitorId: String get() {
        return storageProvider.getString(VISITOR_ID, "")
    }

    override val linkedUserId: String get() {
        return storageProvider.getString(LINKED_USER_ID, "")
    }

    override val visitorCategory: String get() {
        return storageProvider.getString(VISITOR_CATEGORY, "")
    }

    override val serviceFlags: String get() {
        return storageProvider.getString(SERVICE_FLAGS, "")
    }

    /**
     * The getter returns empty strings for entries never written. The setter writes only non-null
     * fields, so setting a null purchaseName keeps the name stored before.
     */
    override var inAppPurchaseData: InAppPurchaseData
        get() {
        val token = storageProvider.getString(PURCHASE_TOKEN, "") ?: ""
        val name = storageProvider.getString(PURCHASE_NAME, "") ?: ""
        val id = storageProvider.getString(PURCHASE_ID, "") ?: ""

        return InAppPurchaseData(
            purchaseToken = token,
            purchaseName = name,
            purchaseId = id
        )
        }
        set(inAppPurchaseData) {
        val purchaseToken = inAppPurchaseData.purchaseToken
        if (purchaseToken != null) {
            storageProvider.setString(PURCHASE_TOKEN, purchaseToken)
        }

        val purchaseId = inAppPurchaseData.purchaseId
        if (purchaseId != null) {
            storageProvider.setString(PURCHASE_ID, purchaseId)
        }

        val purchaseName = inAppPurchaseData.purchaseName
        if (purchaseName != null) {
            storageProvider.setString(PURCHASE_NAME, purchaseName)
        }
        }

    /**
     * Stores the non-null in-app purchase fields.
     */

    override val mySphId: String get() {
        return storageProvider.getString(MYSPH_ID, "")
    }

    override val contactKey: String get() {
        return storageProvider.getString(CONTACT_KEY, "")
    }

    override val subscriberType: SubscriberType get() {
        // A subscriber type that was never stored reads as SubscriberType.NON.
        val defaultValue = SubscriberType.NON.toInt()
        val subscriberType = storageProvider.getInt(SUBSCRIBER_TYPE, defaultValue)
        return SubscriberType.toType(value = subscriberType)
    }

    override val emailAddress: String get() {
        return storageProvider.getString(EMAIL_ADDRESS, "")
    }

    override fun setImportRequired(required: Boolean) {
        storageProvider.setBoolean(IMPORT_PREVIOUS, required)
    }

    override fun importRequired(): Boolean {
        // Import is required unless explicitly disabled
        return storageProvider.getBoolean(IMPORT_PREVIOUS, true)
    }

    override val isFirstTimeLogin: Boolean get() {
        // Stays true until saveFirstTimeLogin(false) is called.
        return storageProvider.getBoolean(IS_FIRST_TIME, true)
    }

    override fun saveFirstTimeLogin(isFirstTime: Boolean) {
        storageProvider.setBoolean(IS_FIRST_TIME, isFirstTime)
    }

    /**
     * To determine whether user is a google subscriber
     *
     * @return Boolean to indicate if user is a google subscriber
     */
    override val isGoogleUser: Boolean get() {
        // Compares the decrypted username from SESSION_DATA, not the USERNAME entry, with a fixed
        // string. Each read therefore decodes and decrypts the session data.
        return username == "Google Play subscriber"
    }

    /**
     * Storage keys; changing any string here makes values stored under the old key unreachable.
     * IAP_PROVIDER_TYPE's value ends in PROVIDER_TYPE and stays distinct from
     * OAUTH_PROVIDER_TYPE's.
     */
    companion object {
        // login module prefix
        const val JWT_RESPONSE = "sg.com.selsadex.loginmodule.JWT_RESPONSE"
        const val VISITOR_ID = "sg.com.selsadex.loginmodule.VISITOR_ID"
        const val LINKED_USER_ID = "sg.com.selsadex.loginmodule.LINKED_USER_ID"
        const val USER_TYPE = "sg.com.selsadex.loginmodule.USER_TYPE"
        const val SERVICE_FLAGS = "sg.com.selsadex.loginmodule.SERVICE_FLAGS"
        const val VISITOR_CATEGORY = "sg.com.selsadex.loginmodule.VISITOR_CATEGORY"
        const val SESSION_DATA = "sg.com.selsadex.loginmodule.SESSION_DATA"
        const val LOGIN_TYPE = "sg.com.selsadex.loginmodule.LOGIN_TYPE"
        const val LOG_OUT = "sg.com.selsadex.loginmodule.LOG_OUT"
        const val PURCHASE_ID = "sg.com.selsadex.loginmodule.PURCHASE_ID"
        const val USERNAME = "sg.com.selsadex.loginmodule.USERNAME"
        const val PURCHASE_TOKEN = "sg.com.selsadex.loginmodule.PURCHASE_TOKEN"
        const val PURCHASE_NAME = "sg.com.selsadex.loginmodule.PURCHASE_NAME"
        const val MYSPH_ID = "sg.com.selsadex.loginmodule.MYSPH_ID"
        const val RESTORE_PURCHASE_CLICK = "sg.com.selsadex.loginmodule.RESTORE_PURCHASE_CLICK"
        const val CONTACT_KEY = "sg.com.selsadex.loginmodule.CONTACT_KEY"
        const val SESSION_ID = "sg.com.selsadex.loginmodule.SESSION_ID"
        const val SUBSCRIBER_TYPE = "sg.com.selsadex.loginmodule.SUBSCRIBER_TYPE"
        const val IMPORT_PREVIOUS = "sg.com.selsadex.loginmodule.IMPORT_PREVIOUS"
        const val OAUTH_PROVIDER_TYPE = "sg.com.selsadex.loginmodule.OAUTH_PROVIDER_TYPE"
        const val IAP_PROVIDER_TYPE = "sg.com.selsadex.loginmodule.PROVIDER_TYPE"
        const val IS_FIRST_TIME = "sg.com.selsadex.loginmodule.IS_FIRST_TIME"
        const val EMAIL_ADDRESS = "sg.com.selsadex.loginmodule.EMAIL_ADDRESS"
    }
}
