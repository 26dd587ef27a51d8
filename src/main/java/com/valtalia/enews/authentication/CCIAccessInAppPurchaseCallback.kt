package com.valtalia.enews.authentication

/**
 * This callback interface takes the responsibility for communicating with UI while
 * users do In-App purchase.
 */
interface CCIAccessInAppPurchaseCallback {
    /**
     * Login the user.
     */
    fun login()


    /**
     * Start in-app purchasing. Implementer can provide UI accordingly to let user know
     * IAP is running on.
     *
     * @param requestCallback the [CCIRequestCallback] implemented callback object, that will get
     * notify when in-app purchase completed.
     */
    fun requestStartingInAppPurchase(requestCallback: CCIRequestCallback)


    /**
     * Call to cancel ongoing purchase. Dismiss any UI accordingly to inform the users
     * purchase has been cancelled.
     */
    fun cancelInAppPurchase()
}
