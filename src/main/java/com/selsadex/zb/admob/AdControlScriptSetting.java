/*
 * Fetches ad on/off switches from a remote JSON endpoint on a background thread, keeps them in
 * fields that other screens read through getters, and shows a splash interstitial when the server
 * turns it on. One lazily created instance is shared; callers give it an activity with
 * setActivityForShowingSplashAd, then call run, which starts a fetch the first time and afterwards
 * only when the last successful fetch is over 15 minutes old. Parsing empties and refills
 * BlurbAdRotationAdTagSingleton, may start RotatorAdSingleton, and then notifies the optional
 * AdSettingsParsingDoneCallback. The splash path goes from parsing to
 * triggerSplashAndShowWhenReady on the UI thread, loads an InterstitialAd with this object as its
 * listener, and shows it in onReceiveAd, with time limits on repeats.
 */
package com.selsadex.zb.admob;

import android.app.Activity;
import android.util.Log;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;
import com.selsadex.zb.activities.ZBBaseActivity;
import com.selsadex.zb.buildsetting.BuildSetting;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class AdControlScriptSetting implements AdListener, Runnable {
    
    /**
     * Placement of the article banner, set from "article_banner_location".
     */
    public enum AD_POSITION {
        TOP, BOTTOM
    }
    
    private static AdControlScriptSetting instance = null;
    
    /**
     * Creates the instance on the first call and returns that same object on every later one.
     */
    public static AdControlScriptSetting getInstance() {
        if (instance == null) {
            instance = new AdControlScriptSetting();
            
        }
        return instance;
    }
    
    /**
     * Used for runOnUiThread, for building the interstitial and for the rotator ad; it must be set
     * before a fetch whose "splash" value is ON.
     */
    private Activity activity;
    
    public void setActivityForShowingSplashAd(Activity activity) {
        this.activity = activity;
    }
    
    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private AdControlScriptSetting() {
    }
    
    @Override
    public void run() {
        // check last settings fetching date, if more than 15 min
        // or first time settings are being fetched
        // then start thread to fetch new ad settings
        // datetime is in milliseconds
        long currentTime = Calendar.getInstance().getTime().getTime();
        // 0 means no fetch has succeeded yet, so the first call always fetches.
        if (dateTimeSettingLastFetchedFromServer == 0) {
            new Thread(new Runnable() {
                
                @Override
                public void run() {
                    parseAndStoreServerSettingAndFireSplashAds();
                }
            }).start();
        } else {
            // 60 * 15 * 1000 = 900000 ms: a fetch 10 minutes ago (600000) is skipped, one 16
            // minutes ago (960000) triggers a new one. The time is stored only on success, so
            // while fetches keep failing it stays 0 and each run fetches again.
            if ((currentTime - dateTimeSettingLastFetchedFromServer) > (60 * 15 * 1000L)) {
                new Thread(new Runnable() {
                    
                    @Override
                    public void run() {
                        parseAndStoreServerSettingAndFireSplashAds();
                    }
                }).start();
            }
        }
        
    } // run
    
    /**
     * Raw server strings, kept as received.
     */
    private String splashOnString;
    private String listingBottomOnString;
    private String blurbAd1OnString;
    private String blurbAd2OnString;
    private String blurbAd3OnString;
    private AD_POSITION adPosition = AD_POSITION.TOP;
    
    /**
     * Parsing never sets this; only its setter changes it.
     */
    private boolean listingBottomOn = false;
    private boolean articleBannerOn = false;
    private String articleBannerOnString = "";
    private String articleBannerLocationString = "";
    
    private boolean blurb1On = false;
    /**
     * Server-supplied positions; a value above 0 turns the matching blurb on.
     */
    private int blurn1Position = 0;
    
    private boolean blurb2On = false;
    private int blurn2Position = 0;
    
    private boolean blurb3On = false;
    private int blurn3Position = 0;
    
    /**
     * Epoch milliseconds of the last fetch that returned JSON.
     */
    private long dateTimeSettingLastFetchedFromServer = 0;
    
    /**
     * Called only after a response parses; stays silent when the fetch returns nothing.
     */
    private AdSettingsParsingDoneCallback adSettingsParsingDoneCallback = null;
    
    /**
     * False while a fetch runs and true once it ends, whether or not JSON arrived.
     */
    private boolean parseAdSettingsCompleted = false;
    
    private void parseAndStoreServerSettingAndFireSplashAds() {
        
        parseAdSettingsCompleted = false;
        
        // Remove all previous Blurb ad tags from the rotation list first
        BlurbAdRotationAdTagSingleton.getInstance().clear();
        
        JSONParser jParser = new JSONParser();
        
        String url = null;
        
        // URL for fetching the JSONObject containing the ad settings
        if (ZBBaseActivity.appType == ZBBaseActivity.APP_TYPE.ZBSINGAPORE) {
            if (BuildSetting.buildType == BuildSetting.BUILD_TYPE.DEVELOPMENT) url = AdMobSettings.AD_CONTROL_TEST;
            else url = AdMobSettings.AD_CONTROL_SG_PROD;
        } else if (ZBBaseActivity.appType == ZBBaseActivity.APP_TYPE.ZBCHINA) {
            if (BuildSetting.buildType == BuildSetting.BUILD_TYPE.DEVELOPMENT) url = AdMobSettings.AD_CONTROL_TEST;
            else url = AdMobSettings.AD_CONTROL_CN_PROD;
        }
        
        // A blocking network call, which is why this method runs on its own thread.
        JSONObject jsonObject = jParser.getJSONFromUrl(url);
        
        if (jsonObject != null) {
            // Stamped before any key is read, so a response with none of the keys still counts as
            // a fetch.
            dateTimeSettingLastFetchedFromServer = Calendar.getInstance().getTime().getTime();
            
            // Value for splash
            if (jsonObject.has("splash")) {
                try {
                    splashOnString = jsonObject.getString("splash");
                    
                    // Matches "ON" in any case; interstitial work is posted to the UI thread.
                    if (splashOnString.compareToIgnoreCase("ON") == 0) {
                        // not to change UI on a secondary Thread
                        // Run this on UI Thread
                        activity.runOnUiThread(new Runnable() {
                            
                            @Override
                            public void run() {
                                
                                triggerSplashAndShowWhenReady();
                                
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            
            // Blurb ad 1
            if (jsonObject.has("blurb_ad1")) {
                try {
                    blurbAd1OnString = jsonObject.getString("blurb_ad1");
                    
                    // "3" turns the blurb on and adds its tag; "0" or "-1" turns it off; "abc"
                    // throws NumberFormatException, which is caught, so the position and flag keep
                    // their earlier values and no tag is added to the emptied list.
                    blurn1Position = Integer.parseInt(blurbAd1OnString);
                    
                    if (blurn1Position > 0) {
                        // Add the blurb tag to the list
                        blurb1On = true;
                        BlurbAdRotationAdTagSingleton.getInstance().addBlurbPositon1TagToRotationList();
                    } else {
                        blurb1On = false;
                    }
                    
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            
            // Blurb ad 2
            if (jsonObject.has("blurb_ad2")) {
                try {
                    blurbAd2OnString = jsonObject.getString("blurb_ad2");
                    
                    blurn2Position = Integer.parseInt(blurbAd2OnString);
                    
                    if (blurn2Position > 0) {
                        // Activate blurb ad 2 and add tag to its positon to the rotation list
                        blurb2On = true;
                        BlurbAdRotationAdTagSingleton.getInstance().addBlurbPositon2TagToRotationList();
                    } else {
                        blurb2On = false;
                    }
                    
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            
            // Blurb ad 3
            if (jsonObject.has("blurb_ad3")) {
                try {
                    blurbAd3OnString = jsonObject.getString("blurb_ad3");
                    
                    blurn3Position = Integer.parseInt(blurbAd3OnString);
                    
                    if (blurn3Position > 0) {
                        // Activate blurb ad 3 and add tag to its positon to the rotation list
                        blurb3On = true;
                        BlurbAdRotationAdTagSingleton.getInstance().addBlurbPositon3TagToRotationList();
                    } else {
                        blurb3On = false;
                    }
                    
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            
            // Value for article_banner
            if (jsonObject.has("article_banner")) {
                try {
                    articleBannerOnString = jsonObject.getString("article_banner");
                    
                    // Only "on" in any case enables the banner; every other value disables it.
                    if (articleBannerOnString.compareToIgnoreCase("on") == 0) articleBannerOn = true;
                    else articleBannerOn = false;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            
            // Value for article_banner_location
            if (jsonObject.has("article_banner_location")) {
                try {
                    articleBannerLocationString = jsonObject.getString("article_banner_location");
                    
                    // Only "top" in any case gives TOP; any other text, empty included, gives
                    // BOTTOM.
                    if (articleBannerLocationString.compareToIgnoreCase("top") == 0) adPosition = AD_POSITION.TOP;
                    else adPosition = AD_POSITION.BOTTOM;
                    
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            
            // Title image ad
            if (jsonObject.has("article_banner")) {
                try {
                    titleImageAdOnString = jsonObject.getString("article_banner");
                    
                    if (titleImageAdOnString.compareToIgnoreCase("on") == 0) {
                        // Activate title image ad and initialize it
                        titleImageAdOn = true;
                        // The activity is handed over before initAd so the rotator ad has it when
                        // it starts.
                        RotatorAdSingleton.getInstance().setActivity(activity);
                        RotatorAdSingleton.getInstance().initAd();
                    } else {
                        titleImageAdOn = false;
                    }
                    
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            
            // Fire callback to announce when the parsing of ad settings is done after
            // the ad setting GET is completed in the separate thread
            if (adSettingsParsingDoneCallback != null) adSettingsParsingDoneCallback.adSettingParseCompleted();
            
        } // if (jsonObject!=null)
        else Log.e("ERROR", "erorr parsing ad settings from server");
        
        // Set on both outcomes so pollers learn that the fetch has ended.
        parseAdSettingsCompleted = true;
    }
    
    /**
     * Epoch milliseconds of the last splash shown; 0 means never shown.
     */
    private long dateTimeSplashWasShownLastTime = 0;
    /**
     * True from the moment a load starts until a failure or the 5-minute reset, so repeated
     * triggers don't load a second interstitial.
     */
    private boolean splashAdFired = false;
    
    /**
     * Does nothing without an activity. Shown 10 s ago: returns. Shown 2 minutes ago:
     * splashAdFired stays true, so nothing loads. Shown 6 minutes ago: the flag is reset and a new
     * ad loads.
     */
    public void triggerSplashAndShowWhenReady() {
        
        if (activity != null) {
            
            if (dateTimeSplashWasShownLastTime > 0) {
                long currentTime = Calendar.getInstance().getTime().getTime();
                
                if ((currentTime - dateTimeSplashWasShownLastTime) < (30 * 1000L)) {
                    // return if splash was shown less than 0.5 min ago
                    return;
                } else if ((currentTime - dateTimeSplashWasShownLastTime) > (60 * 5 * 1000L)) {
                    // if splash was shown more than 5 min ago, fire splash again
                    splashAdFired = false;
                }
            }
            
            if (!splashAdFired) {
                splashAdFired = true;
                Log.i("SPLASH", "fire splash ad");
                String adUnitId = null;
                
                // Chosen like the endpoint URL: test unit for DEVELOPMENT builds, otherwise the
                // unit for the app type; any other app type leaves it null.
                if (ZBBaseActivity.appType == ZBBaseActivity.APP_TYPE.ZBSINGAPORE) {
                    if (BuildSetting.buildType == BuildSetting.BUILD_TYPE.DEVELOPMENT) adUnitId = AdMobSettings.TEST_SPLASH;
                    else adUnitId = AdMobSettings.PROD_SG_SPLASH;
                } else if (ZBBaseActivity.appType == ZBBaseActivity.APP_TYPE.ZBCHINA) {
                    if (BuildSetting.buildType == BuildSetting.BUILD_TYPE.DEVELOPMENT) adUnitId = AdMobSettings.TEST_SPLASH;
                    else adUnitId = AdMobSettings.PROD_CN_SPLASH;
                }
                
                Log.i("SPLASH", adUnitId);
                // Replaces the earlier interstitial; the listener callbacks compare against this
                // field, so events from older ads are ignored.
                this.splashInterstitial = new InterstitialAd(activity, adUnitId);
                AdRequest adRequest = new AdRequest();
                splashInterstitial.loadAd(adRequest);
                splashInterstitial.setAdListener(this);
            } // if (!splashAdFired)
        } // if (activity!=null)
    } // triggerSplashAndShowWhenReady
    
    private InterstitialAd splashInterstitial;
    
    @Override
    public void onReceiveAd(Ad ad) {
        Log.d("SPLASH", "Received ad");
        // Identity check, so only the current splash is shown and timed.
        if (ad == splashInterstitial) {
            splashInterstitial.show();
            // The repeat windows count from when the ad is shown, not from when it was requested.
            dateTimeSplashWasShownLastTime = Calendar.getInstance().getTime().getTime();
        }
    }
    
    @Override
    public void onDismissScreen(Ad ad) {
    }
    
    @Override
    public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error) {
        Log.e("SPLASH", "Splash ad error " + error);
        // Clearing the flag lets the next trigger retry; the last show time stays as it was.
        if (ad == splashInterstitial) splashAdFired = false;
    }
    
    @Override
    public void onLeaveApplication(Ad ad) {
    }
    
    @Override
    public void onPresentScreen(Ad ad) {
    }
    
    /**
     * Position from the last parsed location, TOP until a response sets it.
     */
    public AD_POSITION getAdPosition() {
        return adPosition;
    }
    
    public void setAdPosition(AD_POSITION adPosition) {
        this.adPosition = adPosition;
    }
    
    public boolean isListingBottomOn() {
        return listingBottomOn;
    }
    
    public void setListingBottomOn(boolean listingBottomOn) {
        this.listingBottomOn = listingBottomOn;
    }
    
    public boolean isArticleBannerOn() {
        return articleBannerOn;
    }
    
    public void setArticleBannerOn(boolean articleBannerOn) {
        this.articleBannerOn = articleBannerOn;
    }
    
    public boolean isBlurb1On() {
        return blurb1On;
    }
    
    public void setBlurb1On(boolean blurb1On) {
        this.blurb1On = blurb1On;
    }
    
    /**
     * Getters and setters below expose the parsed switches; setters only overwrite a field, and
     * the next fetch can change it again.
     */
    public int getBlurn1Position() {
        return blurn1Position;
    }
    
    public void setBlurn1Position(int blurn1Position) {
        this.blurn1Position = blurn1Position;
    }
    
    public boolean isBlurb2On() {
        return blurb2On;
    }
    
    public void setBlurb2On(boolean blurb2On) {
        this.blurb2On = blurb2On;
    }
    
    public int getBlurn2Position() {
        return blurn2Position;
    }
    
    public void setBlurn2Position(int blurn2Position) {
        this.blurn2Position = blurn2Position;
    }
    
    public boolean isBlurb3On() {
        return blurb3On;
    }
    
    public void setBlurb3On(boolean blurb3On) {
        this.blurb3On = blurb3On;
    }
    
    public int getBlurn3Position() {
        return blurn3Position;
    }
    
    public void setBlurn3Position(int blurn3Position) {
        this.blurn3Position = blurn3Position;
    }
    
    public AdSettingsParsingDoneCallback getAdSettingsParsingDoneCallback() {
        return adSettingsParsingDoneCallback;
    }
    
    public void setAdSettingsParsingDoneCallback(AdSettingsParsingDoneCallback adSettingsParsingDoneCallback) {
        this.adSettingsParsingDoneCallback = adSettingsParsingDoneCallback;
    }
    
    /**
     * Lets callers without a callback poll whether the latest fetch has ended.
     */
    public boolean isParseAdSettingsCompleted() {
        return parseAdSettingsCompleted;
    }
    
    public void setParseAdSettingsCompleted(boolean parseAdSettingsCompleted) {
        this.parseAdSettingsCompleted = parseAdSettingsCompleted;
    }
    
    /**
     * Raw "article_banner" value used for the title image ad decision.
     */
    private String titleImageAdOnString = "";
    private boolean titleImageAdOn = false;
    
    public boolean isTitleImageAdOn() {
        return titleImageAdOn;
    }
    
    public void setTitleImageAdOn(boolean titleImageAdOn) {
        this.titleImageAdOn = titleImageAdOn;
    }
    
}
