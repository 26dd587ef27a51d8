/*
 * Reports the outcome of a Google login: a token on success or an error message on failure, each
 * with the response code, visitor id and user type.
 */
package com.zb.sph.app.google;

public interface GoogleLoginCallback {

    void googleLoginSuccess(int responseCode, String token, String aoVisitorId, String userType);

    void googleLoginFail(int responseCode, String errMsg, String aoVisitorId, String userType);
}
