/*
 * Holds the settings for one feed: its FEED value, the two-letter symbol, the JSON URL to fetch
 * and its Chinese and English display names. Callers build it for a FEED, or with no argument for
 * front-page settings, and then read the values through the getters. The URL depends on the static
 * app type in ZBBaseActivity and, for the realtime feed, also on the build type, and both are read
 * only when the values are loaded. getFeedForMenu turns a numeric menu tag into a FEED, which can
 * then be passed to the constructor or to loadFeedDetails.
 */
package com.selsadex.zb.controller;

import com.selsadex.zb.activities.ZBBaseActivity;
import com.selsadex.zb.buildsetting.BuildSetting;

public class FeedDetails {
    /**
     * Stays null after the no-argument constructor, because that path fills in only the front-page
     * strings.
     */
    private FeedFetchController.FEED feed;
    /**
     * Fixed when the details are loaded. A later change to ZBBaseActivity.appType or
     * BuildSetting.buildType does not update it until loadFeedDetails runs again.
     */
    private String url;
    /**
     * Two-letter code that FeedCodeToSupportFrontPageIconsInListing maps back to a FEED. For
     * example, MONEY stores "cs" and "cs" maps back to MONEY.
     */
    private String symbol;
    private String chineseName;
    private String englishName;


    /**
     * Overwrites all five fields for the given feed. Switching on a null feed throws
     * NullPointerException before any field changes.
     */
    public void loadFeedDetails(FeedFetchController.FEED feed){
        this.feed = feed;
        switch (feed){
            case MONEY:
                symbol = "cs";
                // The ZBCHINA app type takes the endpoint that carries an extra source parameter,
                // and every other app type uses the plain endpoint. Every named feed below follows
                // the same pattern, differing only in its feed code.
                if(ZBBaseActivity.appType == ZBBaseActivity.APP_TYPE.ZBCHINA) url = "http://www.zaobao.com/webapp/mobilejson2.php?feed=cs&src=cn";
                else  url = "http://www.zaobao.com/webapp/appjson.php?feed=cs";
                chineseName = "财经";
                englishName = "Money";
                break;
            case CHINA:
                symbol = "zg";
                if(ZBBaseActivity.appType == ZBBaseActivity.APP_TYPE.ZBCHINA) url = "http://www.zaobao.com/webapp/mobilejson2.php?feed=zg&src=cn";
                else  url = "http://www.zaobao.com/webapp/appjson.php?feed=zg";
                chineseName = "中国";
                englishName = "China";
                break;
            case INTERNATIONAL:
                symbol = "gj";
                if(ZBBaseActivity.appType == ZBBaseActivity.APP_TYPE.ZBCHINA) url = "http://www.zaobao.com/webapp/mobilejson2.php?feed=gj&src=cn";
                else  url = "http://www.zaobao.com/webapp/appjson.php?feed=gj";
                chineseName = "国际";
                englishName = "International";
                break;
            case SEASIA:
                symbol = "yx";
                if(ZBBaseActivity.appType == ZBBaseActivity.APP_TYPE.ZBCHINA) url = "http://www.zaobao.com/webapp/mobilejson2.php?feed=yx&src=cn";
                else  url = "http://www.zaobao.com/webapp/appjson.php?feed=yx";
                chineseName = "东南亚";
                englishName = "SE Asia";
                break;
            case SINGAPORE:
                symbol = "sp";
                if(ZBBaseActivity.appType == ZBBaseActivity.APP_TYPE.ZBCHINA) url = "http://www.zaobao.com/webapp/mobilejson2.php?feed=sp&src=cn";
                else  url = "http://www.zaobao.com/webapp/appjson.php?feed=sp";
                chineseName = "新加坡";
                englishName = "Singapore";
                break;
            case FORUM:
                symbol = "yl";
                if(ZBBaseActivity.appType == ZBBaseActivity.APP_TYPE.ZBCHINA) url = "http://www.zaobao.com/webapp/mobilejson2.php?feed=yl&src=cn";
                else  url = "http://www.zaobao.com/webapp/appjson.php?feed=yl";
                chineseName = "观点";
                englishName = "Forum";
                break;
            case FRONT_PAGE:
                symbol = "fp";
                if(ZBBaseActivity.appType == ZBBaseActivity.APP_TYPE.ZBCHINA) url = "http://www.zaobao.com/webapp/mobilejson2.php?feed=fp&src=cn";
                else  url = "http://www.zaobao.com/webapp/appjson.php?feed=fp";
                chineseName = "主页";
                englishName = "frontpage";
                break;
            case REALTIME:
                symbol = "js";
                // The realtime feed alone also checks the build type. A DEVELOPMENT build reads
                // the same development JSON file whatever the app type, and other builds use the
                // usual per-app-type endpoint.
                if(ZBBaseActivity.appType == ZBBaseActivity.APP_TYPE.ZBCHINA) {
                    if(BuildSetting.buildType == BuildSetting.BUILD_TYPE.DEVELOPMENT) {
                        url = "http://dev.zaobao.com/mobile/json/ijs.json";
                    } else {
                        url = "http://www.zaobao.com/webapp/mobilejson2.php?feed=js&src=cn";
                    }
                }
                else {
                    if(BuildSetting.buildType == BuildSetting.BUILD_TYPE.DEVELOPMENT) {
                        url = "http://dev.zaobao.com/mobile/json/ijs.json";
                    } else {
                        url = "http://www.zaobao.com/webapp/appjson.php?feed=js";
                    }
                }
                chineseName = "即时";
                englishName = "Realtime";
                break;
            case SPORTS:
                symbol = "ty";
                if(ZBBaseActivity.appType == ZBBaseActivity.APP_TYPE.ZBCHINA) url = "http://www.zaobao.com/webapp/mobilejson2.php?feed=ty&src=cn";
                else  url = "http://www.zaobao.com/webapp/appjson.php?feed=ty";
                chineseName = "体育";
                englishName = "Sports";
                break;
            case FUKAN:
                symbol = "fk";
                if(ZBBaseActivity.appType == ZBBaseActivity.APP_TYPE.ZBCHINA) url = "http://www.zaobao.com/webapp/mobilejson2.php?feed=fk&src=cn";
                else  url = "http://www.zaobao.com/webapp/appjson.php?feed=fk";
                chineseName = "副刊";
                englishName = "Fukat";
                break;
            case CARTOON:
                symbol = "ct";
                if(ZBBaseActivity.appType == ZBBaseActivity.APP_TYPE.ZBCHINA) url = "http://www.zaobao.com/webapp/mobilejson2.php?feed=ct&src=cn";
                else  url = "http://www.zaobao.com/webapp/appjson.php?feed=ct";
                chineseName = "漫画";
                englishName = "Cartoon";
                break;
            case ZODIAC:
                symbol = "zo";
                if(ZBBaseActivity.appType == ZBBaseActivity.APP_TYPE.ZBCHINA) url = "http://www.zaobao.com/webapp/mobilejson2.php?feed=zo&src=cn";
                else  url = "http://www.zaobao.com/webapp/appjson.php?feed=zo";
                // The names for ZODIAC and HOROSCOPE are the Latin-letter strings themselves, not
                // separate Chinese and English forms.
                chineseName = "zodiac";
                englishName = "zodiac";
                break;
            case HOROSCOPE:
                symbol = "ho";
                if(ZBBaseActivity.appType == ZBBaseActivity.APP_TYPE.ZBCHINA) url = "http://www.zaobao.com/webapp/mobilejson2.php?feed=ho&src=cn";
                else  url = "http://www.zaobao.com/webapp/appjson.php?feed=ho";
                chineseName = "horoscope";
                englishName = "horoscope";
                break;
            

            // UNKNOWN, PDF and any other value get the realtime settings, but the feed field keeps
            // the value passed in. So PDF keeps feed PDF with symbol "js", and that symbol maps
            // back to REALTIME rather than PDF.
            case UNKNOWN:
            case PDF:
            default:
                symbol = "js";
                if(ZBBaseActivity.appType == ZBBaseActivity.APP_TYPE.ZBCHINA) url = "http://www.zaobao.com/webapp/mobilejson2.php?feed=js&src=cn";
                else  url = "http://www.zaobao.com/webapp/appjson.php?feed=js";
                chineseName = "即时";
                englishName = "Realtime";
                break;
        }
    }

    public String getSymbol(){
        return symbol;
    }

    public String getUrl(){
        return url;
    }

    public String getChineseName(){
        return chineseName;
    }

    public String getEnglishName(){
        return englishName;
    }

    /**
     * Does not read or change the object's fields. Tags 1 to 13 pick a feed in menu order, so 3
     * gives SINGAPORE and 8 gives MONEY, and any other tag, such as 0 or 14, gives FRONT_PAGE.
     */
    public FeedFetchController.FEED getFeedForMenu(int tag){
        switch(tag){
            case 1: return FeedFetchController.FEED.REALTIME;
            case 2: return FeedFetchController.FEED.FRONT_PAGE;
            case 3: return FeedFetchController.FEED.SINGAPORE;
            case 4: return FeedFetchController.FEED.CHINA;
            case 5: return FeedFetchController.FEED.FORUM;
            case 6: return FeedFetchController.FEED.INTERNATIONAL;
            case 7: return FeedFetchController.FEED.SEASIA;
            case 8: return FeedFetchController.FEED.MONEY;
            case 9: return FeedFetchController.FEED.SPORTS;
            case 10: return FeedFetchController.FEED.FUKAN;
            case 11: return FeedFetchController.FEED.CARTOON;
            case 12: return FeedFetchController.FEED.ZODIAC;
            case 13: return FeedFetchController.FEED.HOROSCOPE;
            default: return FeedFetchController.FEED.FRONT_PAGE;

        }
    }

    /**
     * Fills in the front-page symbol, URL and names directly, the same values loadFeedDetails
     * would set for FRONT_PAGE, but leaves feed null.
     */
    public FeedDetails(){
        symbol = "fp";
        if(ZBBaseActivity.appType == ZBBaseActivity.APP_TYPE.ZBCHINA) url = "http://www.zaobao.com/webapp/mobilejson2.php?feed=fp&src=cn";
        else  url = "http://www.zaobao.com/webapp/appjson.php?feed=fp";
        chineseName = "主页";
        englishName = "frontpage";
    }

    /**
     * Delegates to loadFeedDetails, so a null feed throws NullPointerException here.
     */
    public FeedDetails(FeedFetchController.FEED feed){
        loadFeedDetails(feed);
    }


    public FeedFetchController.FEED getFeed() {
        return feed;
    }

    /**
     * Changes only the stored FEED. The symbol, URL and names keep their earlier values unless
     * loadFeedDetails is called.
     */
    public void setFeed(FeedFetchController.FEED feed) {
        this.feed = feed;
    }
}
