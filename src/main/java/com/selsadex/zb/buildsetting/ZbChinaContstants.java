/*
 * Holds the URL settings for one regional build as public static Strings: app update, video
 * upload, trial account calls, ad control and slots, terms page, PDF feeds and subscription. Most
 * values come in DEV, PROD and sometimes DEMO variants, and which one is read is decided by the
 * caller. No field is final, so any code can reassign one at runtime and later readers see the new
 * value.
 */
package com.selsadex.zb.buildsetting;

public class ZbChinaContstants {
	
	/**
	 * Update checks are the only https endpoints in this class; PROD and DEV differ only in the
	 * file name prefix.
	 */
	public static String PROD_APP_UPDATE_URL = "https://apn.portal.example/appupdates/prod_app_china_android.php" ;
	public static String DEV_APP_UPDATE_URL = "https://apn.portal.example/appupdates/test_app_china_android.php" ;
	
	/**
	 * A second pair of update endpoints that differ from the pair above only in the trailing part
	 * of the file name.
	 */
	public static String PROD_APP_UPDATE_URL_CHINA_TELECOM = "https://apn.portal.example/appupdates/prod_app_china_chinamobile.php" ;
	public static String DEV_APP_UPDATE_URL_CHINA_TELECOM = "https://apn.portal.example/appupdates/test_app_china_chinamobile.php" ;

	
	/**
	 * Both upload URLs are identical to those in ZbSingaporeContstants, so changing them in one
	 * class alone makes the regions diverge.
	 */
	public static String VIDEO_UPLOAD_URL_PROD = "http://pdf.paper-sg.example/upload/public/uploader.php" ;
	public static String VIDEO_UPLOAD_URL_DEV = "http://dspdf.paper-sg.example/upload/public/uploader.php" ;
	
	
	// China trial subscription	
    public static String TRIAL_GET_USER_STATUS_DEV = "http://dspdf.paper.example/trial/api/get/" ;
    public static String TRIAL_GET_USER_STATUS_PROD = "" ;
	
    /**
     * The GET and RESEND trial URLs end with a slash, ready for a path segment to be appended; the
     * REGISTER URL does not.
     */
    public static String TRIAL_REGISTER_USER_DEV = "http://dspdf.paper.example/trial/api/register" ;
    public static String TRIAL_REGISTER_USER_PROD ="" ;
    
    public static String TRIAL_RESEND_VERIFICATION_DEV = "http://dspdf.paper.example/trial/api/resend/" ;
    public static String TRIAL_RESEND_VERIFICATION_PROD = "" ;
    
	/**
	 * The control URL is the only ad entry in each block without an ord= parameter.
	 */
	public static String DEMO_AD_CONTROL_URL = "http://dsapn.portal.example/temp/testads/adsettings.php";
	/**
	 * Several DEMO slots share one static page, while in-headline slots 2 and 3 use a page ending
	 * in ord=, so a value appended by the caller fills that parameter.
	 */
	public static String DEMO_AD_SPLASH_URL = "http://creative.portal.example/2012/IA/html5test/GoogHTML5/index640x100-posA1.html";
	public static String DEMO_AD_HEADLINE_BOTTOM_URL = "http://creative.portal.example/2012/IA/html5test/GoogHTML5/index640x100-posA1.html";
	public static String DEMO_AD_IN_HEADLINE1_URL = "http://creative.portal.example/2012/IA/html5test/GoogHTML5/index640x100-posA1.html";	
	public static String DEMO_AD_IN_HEADLINE2_URL = "http://dsapn.portal.example/temp/testads/demo.php?ord=";
	public static String DEMO_AD_IN_HEADLINE3_URL = "http://dsapn.portal.example/temp/testads/demo.php?ord=";	
	public static String DEMO_AD_INPAGE_URL = "http://creative.portal.example/2012/IA/html5test/GoogHTML5/index640x100-posA1.html"; 
	/**
	 * The DEMO rotator is the same tag string as DEV_AD_ROTATOR_URL.
	 */
	public static String DEMO_AD_ROTATOR_URL = "http://ad.doubleclick.net/adi/Project/;pos=cnapp1;pos=3;tile=3;sz=10x10;ord="; 

	public static String DEV_AD_CONTROL_URL = "http://creative.portal.example/2012/IA/ads/apps/app_test.php";
	/**
	 * DEV slot tags encode the slot as semicolon-separated key=value pairs (pos, tile, sz) and end
	 * with an open ord= parameter that takes whatever is appended; IN_HEADLINE3, INPAGE and
	 * ROTATOR share one identical tag.
	 */
	public static String DEV_AD_SPLASH_URL = "http://ad.doubleclick.net/adi/Project/;pos=cnapp1;pos=splash;tile=1;sz=10x10;ord=";
	public static String DEV_AD_HEADLINE_BOTTOM_URL = "http://ad.doubleclick.net/adi/Project/;pos=cnapp1;pos=1;pos=bottom;tile=1;sz=10x10;ord=";
	public static String DEV_AD_IN_HEADLINE1_URL = "http://ad.doubleclick.net/adi/Project/;pos=cnapp1;pos=1;tile=1;sz=10x10;ord=";
	public static String DEV_AD_IN_HEADLINE2_URL = "http://ad.doubleclick.net/adi/Project/;pos=cnapp1;pos=2;tile=2;sz=10x10;ord=";
	public static String DEV_AD_IN_HEADLINE3_URL = "http://ad.doubleclick.net/adi/Project/;pos=cnapp1;pos=3;tile=3;sz=10x10;ord=";
	public static String DEV_AD_INPAGE_URL = "http://ad.doubleclick.net/adi/Project/;pos=cnapp1;pos=3;tile=3;sz=10x10;ord=";
	public static String DEV_AD_ROTATOR_URL = "http://ad.doubleclick.net/adi/Project/;pos=cnapp1;pos=3;tile=3;sz=10x10;ord=";
	
	public static String PROD_AD_CONTROL_URL = "http://creative.portal.example/2012/IA/ads/apps/app_android.php";
	/**
	 * PROD tags name the slot in the path, and the in-headline tags are numbered through matching
	 * pos and tile values 1 to 3; each also ends with ord= for an appended value.
	 */
	public static String PROD_AD_SPLASH_URL = "http://ad.doubleclick.net/adi/AD_UNIT_CN/splash;pos=1;tile=1;sz=10x10;ord=";
	public static String PROD_AD_HEADLINE_BOTTOM_URL = "http://ad.doubleclick.net/adi/AD_UNIT_CN/inheadline_bottom;pos=1;tile=1;sz=10x10;ord=";
	public static String PROD_AD_IN_HEADLINE1_URL = "http://ad.doubleclick.net/adi/AD_UNIT_CN/inheadline;pos=1;tile=1;sz=10x10;ord=";
	public static String PROD_AD_IN_HEADLINE2_URL = "http://ad.doubleclick.net/adi/AD_UNIT_CN/inheadline;pos=2;tile=2;sz=10x10;ord=";
	public static String PROD_AD_IN_HEADLINE3_URL = "http://ad.doubleclick.net/adi/AD_UNIT_CN/inheadline;pos=3;tile=3;sz=10x10;ord=";
	public static String PROD_AD_INPAGE_URL = "http://ad.doubleclick.net/adi/AD_UNIT_CN/inpage;pos=1;tile=1;sz=10x10;ord=";
	public static String PROD_AD_ROTATOR_URL = "http://ad.doubleclick.net/adi/AD_UNIT_CN/newsrotator;pos=1;tile=1;sz=10x10;ord=";
	
	/**
	 * Differs from the other region's terms page only in the file name suffix.
	 */
	public static String TNC_URL = "http://apn.portal.example/appupdates/tnc_android_cn.htm";

	/**
	 * The feed and seven-day list URLs keep the same path for DEV and PROD but use a separate DEV
	 * host; the feed base ends with a slash so a path can be appended.
	 */
	public static String PROD_PDF_FEED_URL = "http://pdf.paper.example/pdf/";	
	public static String DEV_PDF_FEED_URL = "http://dspdf.paper.example/pdf/";
	
	public static String PROD_SEVEN_DAYS_JSON_FETCH_URL = "http://pdf.paper.example/paper/pdf/list";
	public static String DEV_SEVEN_DAYS_JSON_FETCH_URL = "http://dspdf.paper.example/paper/pdf/list";
	
	/**
	 * This region has a single subscription URL, while ZbSingaporeContstants adds per-device
	 * variants.
	 */
	public static String SUBSCRIPTION_URL = "http://www.subscription.example/eshop/";
}
