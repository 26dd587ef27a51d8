/*
 * Holds a single 320x213 AdView for the rotator slot. The ad tag is chosen once, in the
 * constructor, from the app type and build type. setActivity must run before initAd, because
 * without an activity initAd only clears the old view. The listener callbacks keep adReady up to
 * date. refreshAd reloads the existing view only while the title image ad setting is on.
 */
package com.selsadex.zb.admob;

import android.app.Activity;
import android.util.Log;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.selsadex.zb.activities.ZBBaseActivity;
import com.selsadex.zb.buildsetting.BuildSetting;

public class RotatorAdSingleton implements AdListener {
	private static RotatorAdSingleton instance=null;
	private Ad ad=null;
	private Activity activity;
	private boolean adReady=false;
	/**
	 * Stays null when the app type is neither ZBSINGAPORE nor ZBCHINA, since the constructor
	 * assigns it only in those two branches.
	 */
	private String adTag=null;
	
	public static RotatorAdSingleton getInstance() {
		if(instance==null) {
			instance=new RotatorAdSingleton();
		}
		return instance;		
	}
	public Ad getAd() {
		return ad;
	}
	
	public boolean isAdReady() {
		return adReady;
	}
	/**
	 * The constructor runs on the first getInstance call, so the app type and build type at that
	 * moment fix the tag for the process.
	 */
	private RotatorAdSingleton() {
		//sets the ad tag
    if (ZBBaseActivity.appType == ZBBaseActivity.APP_TYPE.ZBSINGAPORE) {
		 if(BuildSetting.buildType == BuildSetting.BUILD_TYPE.DEVELOPMENT) {
			 adTag=AdMobSettings.TEST_ROTATOR;
		 } else {
			 adTag=AdMobSettings.PROD_SG_ROTATOR;
		 }
    } else if (ZBBaseActivity.appType == ZBBaseActivity.APP_TYPE.ZBCHINA) {
		 if(BuildSetting.buildType == BuildSetting.BUILD_TYPE.DEVELOPMENT) {
			 adTag=AdMobSettings.TEST_ROTATOR;
		 } else {
			 adTag=AdMobSettings.PROD_CN_ROTATOR;
		 }    	
    }
	}
	
	public void setActivity(Activity activity) {
		this.activity=activity;
	}
	
	public void initAd() {
		// This reset happens even when no activity is set, so getAd then returns null and
		// isAdReady returns false.
		adReady=false;
		ad=null;

		if(activity!=null) {
			Log.d("ROTATOR", "rotator: "+adTag);
			activity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					// Built on the UI thread, so getAd can return null until this runnable has
					// run.
					ad=new AdView(activity, new AdSize(320, 213), adTag);
					ad.setAdListener(RotatorAdSingleton.this);
					ad.loadAd(new AdRequest());
				}
			});
		}
	}
	

	@Override
	public void onDismissScreen(Ad ad) {
		
	}

	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error) {
		Log.d("ROTATOR", "rotator failed to receive ad : "+error);
		adReady=false;
	}

	@Override
	public void onLeaveApplication(Ad ad) {
		
	}

	@Override
	public void onPresentScreen(Ad ad) {
		
	}

	@Override
	public void onReceiveAd(Ad ad) {

		Log.d("ROTATOR", "rotator received ad");
		adReady=true;
	}

	public void refreshAd() {
		Log.d("ROTATOR", "rotator refresh ad");
		// adReady is not reset here, so it keeps the previous result until the next callback.
		if(ad!=null) {
			if(AdControlScriptSetting.getInstance().isTitleImageAdOn()) {
				ad.loadAd(new AdRequest());
			}
		}
	}

}
