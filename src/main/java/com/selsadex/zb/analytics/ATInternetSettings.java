/*
 * Holds the AT Internet analytics settings as mutable static strings. The subdomain and site
 * identifiers have separate China and rest-of-world values. The static methods fill in the visitor
 * category, content category and content type codes, and callers read the fields after setting
 * them.
 */
package com.selsadex.zb.analytics;

import com.selsadex.zb.activities.ZBBaseActivity;
import com.selsadex.zb.controller.FeedFetchController;
import com.selsadex.zb.ldap.UserPreferenceSingleton;

public class ATInternetSettings {

    public static enum CONTENT_TYPE_ENUM {
        ARTICLE, PHOTO, VIDEO, AUDIO, PDF
    }

    public static String SUBDOMAIN_CN = "logw348";
    public static String SUBDOMAIN_ROW = "logw348";
    public static String SITEID_CN = "541007";
    public static String SITEID_ROW = "538419";
    public static String SUBSITE = "";
    public static String CONTENT_TYPE = "";
    public static String VISITOR_CATEGORY = "";
    public static String CONTENT_CATEGORY = "";

    //free is 1, premium is 2
    public static void setVistoryCategoryToFreeOrPremium() {

        // Any positive login timestamp counts as premium, while zero or a negative value counts as
        // free.
        if (UserPreferenceSingleton.instance.getLogintimestamp() > 0) {
            VISITOR_CATEGORY = "2"; //premium
        } else {
            VISITOR_CATEGORY = "1";//free
        }
    }

    //free is 1, premium is 2
    public static void setContentCategoryToFreeOrPremium(ZBBaseActivity.APP_TYPE apptype, FeedFetchController.FEED feed) {

        //realtime is free
        if (feed == FeedFetchController.FEED.REALTIME) {   //free
            CONTENT_CATEGORY = "1";
        } else {
            // Reached only for feeds other than REALTIME; ZBCHINA counts as free and every other
            // app type counts as premium.
            if (apptype == ZBBaseActivity.APP_TYPE.ZBCHINA) {
                CONTENT_CATEGORY = "1"; //china is free
            } else {
                CONTENT_CATEGORY = "2"; //premium
            }
        }

    }

    /**
     * The codes 1 to 5 follow the enum's declaration order, and a null type throws
     * NullPointerException at the switch.
     */
    public static void setContenType(CONTENT_TYPE_ENUM type) {
        switch (type) {
            case ARTICLE:
                CONTENT_TYPE = "1";
                break;
            case PHOTO:
                CONTENT_TYPE = "2";
                break;
            case VIDEO:
                CONTENT_TYPE = "3";
                break;
            case AUDIO:
                CONTENT_TYPE = "4";
                break;
            case PDF:
                CONTENT_TYPE = "5";
                break;
            default:
                CONTENT_TYPE = "";
                break;
        }
    }
}
