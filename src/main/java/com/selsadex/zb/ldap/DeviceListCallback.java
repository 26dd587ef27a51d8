/*
 * Receives either a fetched device list or a failure message.
 */
package com.selsadex.zb.ldap;

import java.util.ArrayList;

public interface DeviceListCallback {
	void getDeviceListSuccess(ArrayList deviceList);
 	void getDeviceListFail(String message);
}
