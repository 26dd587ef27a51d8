/*
 * Holds the ad-control JSON endpoints and the ad unit paths, each in a test variant and in SG and
 * CN production variants. AdControlScriptSetting chooses among the AD_CONTROL and SPLASH entries
 * by ZBBaseActivity.appType and BuildSetting.buildType, with DEVELOPMENT builds taking the test
 * entry.
 */
package com.selsadex.zb.admob;

public class AdMobSettings {
    
    /**
     * Endpoints returning the JSON switches that parseAndStoreServerSettingAndFireSplashAds reads.
     */
    public static String AD_CONTROL_TEST = "http://ads.example/2013/IA/ads/zbapps/zb_test.php";
    public static String AD_CONTROL_SG_PROD = "http://ads.example/2013/IA/ads/zbapps/zb_sg_android.php";
    public static String AD_CONTROL_CN_PROD = "http://ads.example/2013/IA/ads/zbapps/zb_cn_android.php";
    
    /**
     * Ad unit paths passed to the splash InterstitialAd.
     */
    public static String TEST_SPLASH = "/NETWORK_CODE/ZaobaoApp_Test/Splash";
    public static String PROD_SG_SPLASH = "/NETWORK_CODE/ZaoBao_Mobile/ZaoBao_SG_Android/Splash";
    public static String PROD_CN_SPLASH = "/NETWORK_CODE/ZaoBao_Mobile/ZaoBao_CN_Android/Splash";
    
    /**
     * Ad unit paths for the listing-bottom placement, whose switch is isListingBottomOn.
     */
    public static String LISTING_BOTTOM_TEST = "/NETWORK_CODE/ZaobaoApp_Test/Listing_inpage";
    public static String LISTING_BOTTOM_SG_PROD = "/NETWORK_CODE/ZaoBao_Mobile/ZaoBao_SG_Android/Listing_inpage";
    public static String LISTING_BOTTOM_CN_PROD = "/NETWORK_CODE/ZaoBao_Mobile/ZaoBao_CN_Android/Listing_inpage";
    
    /**
     * Ad unit paths for the in-page placement.
     */
    public static String TEST_INPAGE = "/NETWORK_CODE/ZaobaoApp_Test/Inpage";
    public static String PROD_SG_INPAGE = "/NETWORK_CODE/ZaoBao_Mobile/ZaoBao_SG_Android/Inpage";
    public static String PROD_CN_INPAGE = "/NETWORK_CODE/ZaoBao_Mobile/ZaoBao_CN_Android/Inpage";
    
    /**
     * Test ad unit paths for the three blurb positions; BlurbAdRotationAdTagSingleton receives a
     * tag for each position turned on.
     */
    public static String TEST_BLURB1 = "/NETWORK_CODE/ZaobaoApp_Test/Inheadline1";
    public static String TEST_BLURB2 = "/NETWORK_CODE/ZaobaoApp_Test/Inheadline2";
    public static String TEST_BLURB3 = "/NETWORK_CODE/ZaobaoApp_Test/Inheadline3";
    
    /**
     * Production SG ad unit paths for the three blurb positions.
     */
    public static String PROD_SG_BLURB1 = "/NETWORK_CODE/ZaoBao_Mobile/ZaoBao_SG_Android/Inheadline1";
    public static String PROD_SG_BLURB2 = "/NETWORK_CODE/ZaoBao_Mobile/ZaoBao_SG_Android/Inheadline2";
    public static String PROD_SG_BLURB3 = "/NETWORK_CODE/ZaoBao_Mobile/ZaoBao_SG_Android/Inheadline3";
    
    /**
     * Production CN ad unit paths for the three blurb positions.
     */
    public static String PROD_CN_BLURB1 = "/NETWORK_CODE/ZaoBao_Mobile/ZaoBao_CN_Android/Inheadline1";
    public static String PROD_CN_BLURB2 = "/NETWORK_CODE/ZaoBao_Mobile/ZaoBao_CN_Android/Inheadline2";
    public static String PROD_CN_BLURB3 = "/NETWORK_CODE/ZaoBao_Mobile/ZaoBao_CN_Android/Inheadline3";
    
    /**
     * Ad unit paths for the rotator placement started through RotatorAdSingleton.
     */
    public static String TEST_ROTATOR = "/NETWORK_CODE/ZaobaoApp_Test/NewsRotator";
    public static String PROD_SG_ROTATOR = "/NETWORK_CODE/ZaoBao_Mobile/ZaoBao_SG_Android/NewsRotator";
    public static String PROD_CN_ROTATOR = "/NETWORK_CODE/ZaoBao_Mobile/ZaoBao_CN_Android/NewsRotator";
    
}
