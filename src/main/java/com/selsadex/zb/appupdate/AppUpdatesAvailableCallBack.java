/*
 * Callback for the outcome of an app version check: update needed (possibly forced) or current.
 */
package com.selsadex.zb.appupdate;

public interface AppUpdatesAvailableCallBack {
	void updateAvailable(boolean forced);
	void versionOk();
}
