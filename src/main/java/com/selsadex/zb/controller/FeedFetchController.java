/*
 * Supplies articles for a feed to a FeedFetchCallBack, either by parsing the copy cached in
 * DbAdapter or by starting a FeedFetchTask to download it. getFeedFromDbIfNotExpired is the usual
 * entry point: a missing or expired cached feed is handed to refreshFeed, and a usable one is
 * parsed by FeedParser. refreshFeed checks NetworkMonitorSingleton first, shows AlertActivity when
 * offline, and otherwise replaces any task it started earlier. Each call stores the latest context
 * and callback in the controller's fields.
 */
package com.selsadex.zb.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.selsadex.zb.activities.AlertActivity;
import com.selsadex.zb.db.DbAdapter;
import com.selsadex.zb.db.Feed;
import com.selsadex.zb.model.Article;
import com.selsadex.zb.model.FeedFetchCallBack;

import java.util.ArrayList;

/**
 * Feed fetch controller
 *
 */
public class FeedFetchController {
    private Context mContext;
    private FeedFetchCallBack mFeedFetchCallBack;
    FeedFetchTask feedFetchTask;

    private FEED feed;


    /**
     * Lists the sections the app knows. UNKNOWN and PDF have no code in the code mapping and no
     * menu tag, and FeedDetails gives them realtime settings.
     */
    public enum FEED{FRONT_PAGE ,SINGAPORE , CHINA , INTERNATIONAL , SEASIA , FORUM,MONEY , SPORTS , FUKAN , CARTOON , REALTIME , ZODIAC , HOROSCOPE , UNKNOWN , PDF};

    /**
     * force feed refresh
     */
    public void refreshFeed(FEED feedToFetch , FeedFetchCallBack feedFetchCallBack , Context context , Activity activity){
        mContext = context;
        //check for network
        if(NetworkMonitorSingleton.instance.connected == false ){
            Intent i =new Intent(mContext,AlertActivity.class);
            i.putExtra("ERROR", "No network. Please connect to wifi or 3g");
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(i);
            return;
        }
        mFeedFetchCallBack = feedFetchCallBack;
        //cancel currently running task
        if(feedFetchTask != null) feedFetchTask.cancel(true);
        feedFetchTask = new FeedFetchTask(feedToFetch,feedFetchCallBack,context);
        feedFetchTask.execute("");
    }

    public FEED getFeed() {
        return feed;
    }

    /**
     * logic to get feed to display
     */
    public void getFeedFromDbIfNotExpired(final FEED feedToFetch ,final  FeedFetchCallBack feedFetchCallBack , final Context context , Activity activity, boolean overrideNoNetworkPassOldFeed){
    	// The activity argument is passed on to refreshFeed but is not otherwise used here.
    	mContext = context;
        mFeedFetchCallBack = feedFetchCallBack;
        DbAdapter dbAdapter = DbAdapter.getInstance(context);
        try{
            Feed feedFromDb = dbAdapter.getFeed(feedToFetch);
            //not available in db trigger fetch from net
            if(feedFromDb == null ){
                refreshFeed(feedToFetch , feedFetchCallBack , context , activity);
                return;
            }
            //feed expired refresh
            else if(feedFromDb.checkIfExpired(context) == true && overrideNoNetworkPassOldFeed == false){
                refreshFeed(feedToFetch , feedFetchCallBack , context , activity);
                return;
            }
            else{
                // Parse failures go to feedFetchError with the bare exception message. The outer
                // handler adds its database prefix only to failures raised outside this inner try.
                FeedParser feedParser  = new FeedParser(feedToFetch);
                try {
                    ArrayList<Article> articleList = feedParser.parseFeed(feedFromDb.getFeeddata());
                    feedFetchCallBack.feedReady(articleList);
                }catch (Exception e){
                      feedFetchCallBack.feedFetchError(e.getMessage());
                }

            }
        }catch (Exception e){
            feedFetchCallBack.feedFetchError("Error getting from db : " + e.getMessage());
        }

              //if no network
        if(NetworkMonitorSingleton.instance.connected == false && overrideNoNetworkPassOldFeed == false){
        	Intent i =new Intent(mContext,AlertActivity.class);
        	i.putExtra("ERROR", "No network. Pleae connect to wifi or 3g");
        	i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        	mContext.startActivity(i);

        }

    }

    /**
     * cancel ongoing feed fetch task
     */
    public void cancelFeedFetch(){
        // Does nothing when no task has been started. Otherwise it cancels the most recent task,
        // even if that task has already finished.
        if(feedFetchTask != null )
        feedFetchTask.cancel(true);
    }
}
