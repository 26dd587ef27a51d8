package com.valtalia.enews.authentication

/**
 * This interface declares methods need to be implemented for processing access
 * related REST calls to different endpoints of CCIAccess REST API.
 */
interface CCIAccessRequestProcessor {
    /**
     * Perform login task by calling desired REST calls.
     *
     * @param userId The userId used for by the user for login
     *
     * @param password The password string entered by the user
     *
     * @param requestCallback The callback object made by the user that will receive
     * update after the response is successful or response after login is a failure.
     */
    fun login(userId: String?, password: String?, requestCallback: CCIRequestCallback?)

    /**
     * Perform logout task by calling desired REST calls.
     *
     * @param requestCallback The callback object implemented by the user that will receive
     * update after the response is successful or response after logout is a failure.
     */
    fun logout(requestCallback: CCIRequestCallback?)

    /**
     * Perform a forgot password task by sending an email to the provided address.
     *
     * @param email This email address needs to be used to send password reset information.
     *
     * @param requestCallback The callback object made by the user that will receive
     * update after the response is successful or response after sending reset pass mail is a failure.
     */
    fun forgotPass(email: String?, requestCallback: CCIRequestCallback?)

    /**
     * Cancel current login request.
     */
    fun cancelLogin()
}
