/*
 * Gson response that adds the listOfDevices array to the inherited status fields.
 */
package com.selsadex.zb.ldap;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LdapDeviceListResponse extends LdapResponse {
	@SerializedName("listOfDevices")
	public ArrayList listOfDevices;
}
