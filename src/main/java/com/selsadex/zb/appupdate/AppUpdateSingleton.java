package com.selsadex.zb.appupdate;

import android.app.Activity;

import com.selsadex.zb.activities.ZBBaseActivity;
import com.selsadex.zb.buildsetting.BuildSetting;
import com.selsadex.zb.buildsetting.ZbChinaContstants;
import com.selsadex.zb.buildsetting.ZbSingaporeContstants;
import com.selsadex.zb.util.NetworkUtility;

import org.json.JSONObject;

/**
 * The paywall and free-trial settings from the app update server. Until a check has succeeded the
 * check is not completed, the paywall counts as on and the free trial as off.
 */
public class AppUpdateSingleton {

	public static AppUpdateSingleton instance = new AppUpdateSingleton();

	private volatile boolean checkCompleted = false;
	private volatile boolean payWallOn = true;
	private volatile boolean freeTrailOn = false;
	private volatile boolean checkRunning = false;

	private AppUpdateSingleton() {
	}

	public boolean isCheckCompleted() {
		return checkCompleted;
	}

	public boolean isPayWallOn() {
		return payWallOn;
	}

	public boolean isFreeTrailOn() {
		return freeTrailOn;
	}

	/** Fetches the settings in the background unless a check has completed or is running. */
	public void refreshPayWallSettingsIfNeeded(Activity activity) {
		if (checkCompleted || checkRunning)
			return;
		checkRunning = true;
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					JSONObject settings = new NetworkUtility().getDataFromUrl(updateUrl());
					if (settings != null) {
						payWallOn = "ON".equalsIgnoreCase(settings.optString("paywall", "ON"));
						freeTrailOn = "ON".equalsIgnoreCase(settings.optString("freetrial", "OFF"));
						checkCompleted = true;
					}
				} finally {
					checkRunning = false;
				}
			}
		}).start();
	}

	private String updateUrl() {
		boolean dev = BuildSetting.buildType == BuildSetting.BUILD_TYPE.DEVELOPMENT;
		if (ZBBaseActivity.appType == ZBBaseActivity.APP_TYPE.ZBCHINA)
			return dev ? ZbChinaContstants.DEV_APP_UPDATE_URL : ZbChinaContstants.PROD_APP_UPDATE_URL;
		return dev ? ZbSingaporeContstants.DEV_APP_UPDATE_URL : ZbSingaporeContstants.PROD_APP_UPDATE_URL;
	}
}
