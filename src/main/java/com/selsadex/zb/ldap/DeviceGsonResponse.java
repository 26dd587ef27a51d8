/*
 * Gson model of one device entry in a device list response. Each SerializedName names the JSON key
 * mapped to its String field.
 */
package com.selsadex.zb.ldap;

import com.google.gson.annotations.SerializedName;

public class DeviceGsonResponse {
	@SerializedName("deviceId")
	public String deviceId;
	
	@SerializedName("deviceName")
	public String deviceName;
	
	@SerializedName("appName")
	public String appName;
	
	@SerializedName("appVersion")
	public String appVersion;
	
	@SerializedName("osName")
	public String osName;
	
	@SerializedName("osVersion")
	public String osVersion;
	
	@SerializedName("mobilePackage")
	public String mobilePackage;

}
