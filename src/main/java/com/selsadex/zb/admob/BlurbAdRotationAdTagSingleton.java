/*
 * Keeps an ordered list of ad tags for up to three blurb positions. Each add method appends one
 * tag, a test tag for development builds or a Singapore or China production tag otherwise. The
 * getters map positions 1 to 3 onto list indexes 0 to 2 and fall back to lower indexes when the
 * list is shorter. BlurbAdsStoreSingleton reads the getters when it builds its ad views and calls
 * rotateAdTags on refresh, so each position then reads the next tag in the cycle.
 */
package com.selsadex.zb.admob;

import android.util.Log;

import com.selsadex.zb.activities.ZBBaseActivity;
import com.selsadex.zb.buildsetting.BuildSetting;

import java.util.ArrayList;

public class BlurbAdRotationAdTagSingleton {
	/**
	 * Created on the first getInstance call and kept for the life of the process.
	 */
	private static BlurbAdRotationAdTagSingleton instance=null;
	/**
	 * Order follows the add calls, and a tag added twice appears twice.
	 */
	private ArrayList<String> adTags=new ArrayList<String>();
	
	public static BlurbAdRotationAdTagSingleton getInstance() {
		if(instance==null) {
			instance=new BlurbAdRotationAdTagSingleton();
		}
		return instance;
	}
	private BlurbAdRotationAdTagSingleton() {

	}
	/**
	 * Returns null while the list is empty, for example right after clear.
	 */
	public String getAdTag1() {
		if(adTags.size()>=1) {
			return adTags.get(0);
		} else {
			return null;
		}
	}
	
	/**
	 * With a single tag, positions 1 and 2 both get index 0.
	 */
	public String getAdTag2() {
		if(adTags.size()>=2) {
			return adTags.get(1);
		} else if(adTags.size()>=1) {
			return adTags.get(0);
		} else {
			return null;
		}
	}
	
	/**
	 * With two tags [A, B], this returns B, the same tag as position 2.
	 */
	public String getAdTag3() {
		if(adTags.size()>=3) {
			return adTags.get(2);
		} else
		if(adTags.size()>=2) {
			return adTags.get(1);
		} else if(adTags.size()>=1) {
			return adTags.get(0);
		} else {
			return null;
		}
	}
	
	/**
	 * Any app type other than ZBSINGAPORE gets the China production tag, while development builds
	 * get the test tag for both app types.
	 */
	public void addBlurbPositon1TagToRotationList() {
    if (ZBBaseActivity.appType == ZBBaseActivity.APP_TYPE.ZBSINGAPORE) {
		if(BuildSetting.buildType==BuildSetting.BUILD_TYPE.DEVELOPMENT) {
			adTags.add(AdMobSettings.TEST_BLURB1);
		} else {
			adTags.add(AdMobSettings.PROD_SG_BLURB1);
		}
    } else {
		if(BuildSetting.buildType==BuildSetting.BUILD_TYPE.DEVELOPMENT) {
			adTags.add(AdMobSettings.TEST_BLURB1);
		} else {
			adTags.add(AdMobSettings.PROD_CN_BLURB1);
		}
    }
	}
	
	public void addBlurbPositon2TagToRotationList() {
		
    if (ZBBaseActivity.appType == ZBBaseActivity.APP_TYPE.ZBSINGAPORE) {
		if(BuildSetting.buildType==BuildSetting.BUILD_TYPE.DEVELOPMENT) {
			adTags.add(AdMobSettings.TEST_BLURB2);
		} else {
			adTags.add(AdMobSettings.PROD_SG_BLURB2);
		}
    } else {
		if(BuildSetting.buildType==BuildSetting.BUILD_TYPE.DEVELOPMENT) {
			adTags.add(AdMobSettings.TEST_BLURB2);
		} else {
			adTags.add(AdMobSettings.PROD_CN_BLURB2);
		}
    }
	}
	public void addBlurbPositon3TagToRotationList() {
		
    if (ZBBaseActivity.appType == ZBBaseActivity.APP_TYPE.ZBSINGAPORE) {
		if(BuildSetting.buildType==BuildSetting.BUILD_TYPE.DEVELOPMENT) {
			adTags.add(AdMobSettings.TEST_BLURB3);
		} else {
			adTags.add(AdMobSettings.PROD_SG_BLURB3);
		}
    } else {
		if(BuildSetting.buildType==BuildSetting.BUILD_TYPE.DEVELOPMENT) {
			adTags.add(AdMobSettings.TEST_BLURB3);
		} else {
			adTags.add(AdMobSettings.PROD_CN_BLURB3);
		}
    }
	}
	
	/**
	 * After this, every getter returns null until tags are added again.
	 */
	public void clear() {
		adTags.clear();
	}
	
	//Every rotation just loop until the last item in the list and then start over from the first entry
	public void rotateAdTags() {
		// Moves the first tag to the end, so [A, B, C] becomes [B, C, A] and getAdTag1 then
		// returns B; zero or one tag leaves the list unchanged.
		if(adTags.size() > 1) {
			String last = adTags.get(0);
			adTags.remove(0);
			adTags.add(last);
		}

		Log.d("AD", ""+adTags.toString());
		
	}
	
	
}
