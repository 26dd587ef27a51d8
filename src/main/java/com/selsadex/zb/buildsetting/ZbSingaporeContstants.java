/*
 * Holds the URL settings for a second regional build in the same shape as ZbChinaContstants: app
 * update, video upload, ad control and slots, terms, PDF feeds and subscription pages, mostly in
 * DEV, PROD and DEMO variants. Fields are public static and not final, so any code can reassign
 * them at runtime. This class has no trial-account API calls and no second update pair, but adds
 * device-specific subscription and trial links.
 */
package com.selsadex.zb.buildsetting;

public class ZbSingaporeContstants {
	
	/**
	 * As in the other region, update checks are the only https endpoints; PROD and DEV differ in
	 * the file name prefix.
	 */
	public static String PROD_APP_UPDATE_URL = "https://apn.portal.example/appupdates/prod_app_singapore_android.php" ;
	public static String DEV_APP_UPDATE_URL = "https://apn.portal.example/appupdates/test_app_singapore_android.php" ;
	
	/**
	 * The same two upload URLs appear in ZbChinaContstants.
	 */
	public static String VIDEO_UPLOAD_URL_PROD = "http://pdf.paper-sg.example/upload/public/uploader.php" ;
	public static String VIDEO_UPLOAD_URL_DEV = "http://dspdf.paper-sg.example/upload/public/uploader.php" ;
	
	public static String DEMO_AD_CONTROL_URL = "http://dsapn.portal.example/temp/testads/adsettings.php";
	/**
	 * The DEMO splash points at a standalone page with no ord= parameter, while the other DEMO
	 * slots share one page ending in ord=, so an appended value fills it.
	 */
	public static String DEMO_AD_SPLASH_URL = "http://www.javascript-fx.com/submitscripts/fireworks/";
	public static String DEMO_AD_HEADLINE_BOTTOM_URL = "http://dsapn.portal.example/temp/testads/demo.php?ord=";
	public static String DEMO_AD_IN_HEADLINE1_URL = "http://dsapn.portal.example/temp/testads/demo.php?ord=";	
	public static String DEMO_AD_IN_HEADLINE2_URL = "http://dsapn.portal.example/temp/testads/demo.php?ord=";
	public static String DEMO_AD_IN_HEADLINE3_URL = "http://dsapn.portal.example/temp/testads/demo.php?ord=";	
	public static String DEMO_AD_INPAGE_URL = "http://dsapn.portal.example/temp/testads/demo.php?ord="; 
	/**
	 * The DEMO rotator is the same tag string as DEV_AD_ROTATOR_URL below.
	 */
	public static String DEMO_AD_ROTATOR_URL = "http://ad.doubleclick.net/adi/Project/;pos=cnapp1;pos=3;tile=3;sz=10x10;ord="; 

	/**
	 * The DEV block matches ZbChinaContstants string for string, so a change to these shared
	 * entries must be made in both classes.
	 */
	public static String DEV_AD_CONTROL_URL = "http://creative.portal.example/2012/IA/ads/apps/app_test.php";
	public static String DEV_AD_SPLASH_URL = "http://ad.doubleclick.net/adi/Project/;pos=cnapp1;pos=splash;tile=1;sz=10x10;ord=";
	public static String DEV_AD_HEADLINE_BOTTOM_URL = "http://ad.doubleclick.net/adi/Project/;pos=cnapp1;pos=1;pos=bottom;tile=1;sz=10x10;ord=";
	public static String DEV_AD_IN_HEADLINE1_URL = "http://ad.doubleclick.net/adi/Project/;pos=cnapp1;pos=1;tile=1;sz=10x10;ord=";
	public static String DEV_AD_IN_HEADLINE2_URL = "http://ad.doubleclick.net/adi/Project/;pos=cnapp1;pos=2;tile=2;sz=10x10;ord=";
	public static String DEV_AD_IN_HEADLINE3_URL = "http://ad.doubleclick.net/adi/Project/;pos=cnapp1;pos=3;tile=3;sz=10x10;ord=";
	public static String DEV_AD_INPAGE_URL = "http://ad.doubleclick.net/adi/Project/;pos=cnapp1;pos=3;tile=3;sz=10x10;ord=";
	public static String DEV_AD_ROTATOR_URL = "http://ad.doubleclick.net/adi/Project/;pos=cnapp1;pos=3;tile=3;sz=10x10;ord=";
	
	public static String PROD_AD_CONTROL_URL = "http://creative.portal.example/2012/IA/ads/apps/app_android.php";
	
	/**
	 * PROD slot tags carry an extra path segment and have no tile key; only the three in-headline
	 * tags carry pos, numbered 1 to 3, and every tag ends with ord= for an appended value.
	 */
	public static String PROD_AD_SPLASH_URL = "http://ad.doubleclick.net/N0000/adi/AD_UNIT_SG/splash;sz=10x10;ord=";
	
	public static String PROD_AD_HEADLINE_BOTTOM_URL = "http://ad.doubleclick.net/N0000/adi/AD_UNIT_SG/inheadline_bottom;sz=10x10;ord=";
	
	public static String PROD_AD_IN_HEADLINE1_URL = "http://ad.doubleclick.net/N0000/adi/AD_UNIT_SG/inheadline_bottom_pos1;pos=1;sz=10x10;ord=";	
	
	public static String PROD_AD_IN_HEADLINE2_URL = "http://ad.doubleclick.net/N0000/adi/AD_UNIT_SG/inheadline_bottom_pos2;pos=2;sz=10x10;ord=";
	
	public static String PROD_AD_IN_HEADLINE3_URL = "http://ad.doubleclick.net/N0000/adi/AD_UNIT_SG/inheadline_bottom_pos3;pos=3;sz=10x10;ord=";
	
	public static String PROD_AD_INPAGE_URL = "http://ad.doubleclick.net/N0000/adi/AD_UNIT_SG/inpage;sz=10x10;ord="; 
	
	public static String PROD_AD_ROTATOR_URL = "TODO"; //TODO: fix this.
	
	/**
	 * Same path as the other region's terms page except for the file name suffix.
	 */
	public static String TNC_URL = "http://apn.portal.example/appupdates/tnc_android_en.htm";

	/**
	 * The feed and list URLs are identical to ZbChinaContstants, with DEV on a separate host.
	 */
	public static String PROD_PDF_FEED_URL = "http://pdf.paper.example/pdf/";	
	public static String DEV_PDF_FEED_URL = "http://dspdf.paper.example/pdf/";
	
	public static String PROD_SEVEN_DAYS_JSON_FETCH_URL = "http://pdf.paper.example/paper/pdf/list";
	public static String DEV_SEVEN_DAYS_JSON_FETCH_URL = "http://dspdf.paper.example/paper/pdf/list";
	
	public static String SUBSCRIPTION_URL = "http://www.subscription.example/eshop/";
	/**
	 * The four device variants are the same product-page link and differ only in the utm_medium
	 * value: tablet, sphone, cntablet and cnsphone.
	 */
	public static String SUBSCRIPTION_URL_TABLET = "http://www.subscription.example/eshop/index.php?r=site/ProductPage&PCODE=NP&utm_medium=tablet&utm_source=loginpage&utm_campaign=productpage&utm_term=tactical";
	public static String SUBSCRIPTION_URL_SPHONE = "http://www.subscription.example/eshop/index.php?r=site/ProductPage&PCODE=NP&utm_medium=sphone&utm_source=loginpage&utm_campaign=productpage&utm_term=tactical";
	public static String SUBSCRIPTION_URL_CNTABLET = "http://www.subscription.example/eshop/index.php?r=site/ProductPage&PCODE=NP&utm_medium=cntablet&utm_source=loginpage&utm_campaign=productpage&utm_term=tactical";
	public static String SUBSCRIPTION_URL_CNSPHONE = "http://www.subscription.example/eshop/index.php?r=site/ProductPage&PCODE=NP&utm_medium=cnsphone&utm_source=loginpage&utm_campaign=productpage&utm_term=tactical ";
	/**
	 * The trial link goes to a separate route with its own tracking parameters instead of the
	 * product page.
	 */
	public static String TRIAL_URL_SPHONE = "http://www.subscription.example/eshop/index.php?r=apptrial&utm_medium=Evergreen&utm_source=androidbreakingnews&utm_campaign=freetrialevergreen";
}
