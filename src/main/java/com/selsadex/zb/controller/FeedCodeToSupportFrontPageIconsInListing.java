/*
 * Turns a two-letter publication code into a FEED value, the reverse of the symbol that
 * FeedDetails.loadFeedDetails assigns to each named feed.
 */
package com.selsadex.zb.controller;

import com.selsadex.zb.controller.FeedFetchController.FEED;

public class FeedCodeToSupportFrontPageIconsInListing {

    public FEED identifySectionBasedOnPublicationCode(String pubc){
        // Codes match only exactly and case-sensitively, so "cs" gives MONEY, while "CS" or any
        // unlisted code falls to FRONT_PAGE. A null code throws NullPointerException at the first
        // compareTo.
        return  pubc.compareTo("js") == 0 ? FEED.REALTIME :
                pubc.compareTo("fp") == 0 ? FEED.FRONT_PAGE :
                pubc.compareTo("zg") == 0 ? FEED.CHINA :
                pubc.compareTo("sp") == 0 ? FEED.SINGAPORE :
                pubc.compareTo("ty") == 0 ? FEED.SPORTS :
                pubc.compareTo("gj") == 0 ? FEED.INTERNATIONAL :
                pubc.compareTo("yl") == 0 ? FEED.FORUM :
                pubc.compareTo("yx") == 0 ? FEED.SEASIA :
                pubc.compareTo("cs") == 0 ? FEED.MONEY :
                pubc.compareTo("fk") == 0 ? FEED.FUKAN : //other feed
                pubc.compareTo("ct") == 0 ? FEED.CARTOON: //other feed
                pubc.compareTo("zo") == 0 ? FEED.ZODIAC: //other feed
                pubc.compareTo("ho") == 0 ? FEED.HOROSCOPE: //other feed
                FEED.FRONT_PAGE;
    }


}
