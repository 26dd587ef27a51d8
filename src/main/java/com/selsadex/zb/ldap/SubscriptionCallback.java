/*
 * Two notifications telling a listener whether the user is a paid user.
 */
package com.selsadex.zb.ldap;

public interface SubscriptionCallback {
	
	public void userIsPaidUserNow();
	
	public void userIsNotPaidUser();
}
