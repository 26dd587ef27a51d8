/*
 * Gson model of the status, resultCode and message fields, which LdapDeviceListResponse inherits.
 */
package com.selsadex.zb.ldap;

import com.google.gson.annotations.SerializedName;

public class LdapResponse {
	@SerializedName("status")
	public int status;
	
	@SerializedName("resultCode")
	public String resultCode;
	
	@SerializedName("message")
	public String message;
}
