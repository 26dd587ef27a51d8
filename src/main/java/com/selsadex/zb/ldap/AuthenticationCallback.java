/*
 * Receives a login result: either success, or failure with a message.
 */
package com.selsadex.zb.ldap;

public interface AuthenticationCallback {
	void userLoginSuccessful();
	void userLoginFail(String message);
	
}
