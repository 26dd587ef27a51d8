/*
 * Receives the outcome of a logout, delivered on the worker thread.
 */
package com.selsadex.zb.ldap;

public interface LogoutCallback {
	
public void userLogoutSuccessful();
	
	public void userLogoutFail(String reason);
	
}
