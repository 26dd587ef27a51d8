/*
 * Holds one process-wide device identifier, which init fills through UdidUtility and getDeviceid
 * reads back.
 */
package com.selsadex.zb.pdf;

import android.content.Context;

import com.selsadex.zb.ldap.UdidUtility;

public class DeviceIdSingletonForEncryption {
	//----------------------------------------------------------
	//singleton 
	public static DeviceIdSingletonForEncryption instance = new DeviceIdSingletonForEncryption();
	//----------------------------------------------------------
	private String deviceid = null;
	/**
	 * Returns null until init has been called with a Context.
	 */
	public String getDeviceid() {
		return deviceid;
	}
	
	public void init (Context context){
		
		UdidUtility u = new UdidUtility();
		deviceid = u.getDeviceId(context);
	}
	
}
