/*
 * Global, mutable build and store selectors, defaulting to a production build for Google Play.
 */
package com.selsadex.zb.buildsetting;

public class BuildSetting {

	public static enum STORE_TYPE {  GOOGLE_PLAY,  CHINA_MOBILE }
	public static enum BUILD_TYPE {  DEVELOPMENT,  PRODUCTION, DEMO }
	
	public static BUILD_TYPE buildType = BUILD_TYPE.PRODUCTION;
	public static STORE_TYPE storeType = STORE_TYPE.GOOGLE_PLAY;

}
