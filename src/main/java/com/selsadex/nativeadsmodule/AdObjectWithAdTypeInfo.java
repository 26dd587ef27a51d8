/*
 * Pairs a native ad object with a tag naming its format; releasing resets both to NONE and null.
 */
package com.selsadex.nativeadsmodule;

public class AdObjectWithAdTypeInfo {

	public static enum SUPPORTED_AD_TYPES {CONTENT, APPINSTALL, CUSTOM, NONE};
	
	public Object adObject;
	public SUPPORTED_AD_TYPES adType;
	
	public void releaseAdToPreserveMemoryWhenOutOfScreenOnViewPager(){
		this.adType = SUPPORTED_AD_TYPES.NONE;
		this.adObject = null;
	}

}
