package com.valtalia.enews.authentication

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * This interface declare methods to store and retrieve User credential information.
 * Implement this interface if one wants
 * to store access credential information's in other way they desired.
 */
interface CCIAccessCredentialStore {
    /**
     * Store credential informations.
     *
     * @param accessCredential  The [CCIAccessCredential] object containing user information needs to be store.
     * @param accessCredentialRequestCallback Pass a [CCIAccessCredentialRequestCallback] implementation object. The callback will
     * get notified after the credential successfully stored or failed.
     */
    fun storeCredential(accessCredential: CCIAccessCredential?, accessCredentialRequestCallback: CCIAccessCredentialRequestCallback?)

    /**
     * Retrieve the stored credentials information and notify callback.
     *
     * @param accessCredentialRequestCallback [CCIAccessCredentialRequestCallback] the callback that will get notified when the credential
     * information is retrieved or failed in retrieving.
     */
    fun retrieveStoredCredential(accessCredentialRequestCallback: CCIAccessCredentialRequestCallback?)

    /**
     * Clear stored user credential.
     *
     * @param accessCredentialRequestCallback [CCIAccessCredentialRequestCallback] implemented object.
     */
    fun clearCredential(accessCredentialRequestCallback: CCIAccessCredentialRequestCallback?)


    /**
     * Setup the required data/information for this Store instance.
     *
     * @param activityWeakReference [WeakReference] of the Activity. The instance of the
     * Activity object that contain the login screen.
     */
    fun setup(activityWeakReference: WeakReference<Activity?>?)

    /**
     * Set the the reference of the activity that shows the login screen.
     *
     * @param loginActivityRef  [WeakReference] of Activity that holds the login screen.
     */
    fun setLoginActivityRef(loginActivityRef: WeakReference<Activity?>?)

    /**
     * Get the [WeakReference] of the Activity object that contains
     * the user login screen.
     *
     * @return [WeakReference] of the Activity that contains the login screen.
     */
    val loginActivityRef: WeakReference<Activity?>?
}
