/*
 * Holds one cached feed row, as filled by DbAdapter.getFeed. It decides whether the row's stored
 * timestamp is older than fifteen minutes. If that timestamp cannot be parsed, it reports the
 * failure by launching an alert screen.
 */
package com.selsadex.zb.db;

import android.content.Context;
import android.content.Intent;

import com.selsadex.zb.activities.AlertActivity;
import com.selsadex.zb.controller.FeedFetchController;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Feed {

	private FeedFetchController.FEED feedid;
	private String feedurl;
	private String feeddata;
	private String dt;

	public FeedFetchController.FEED getFeedid() {
		return feedid;
	}

	public void setFeedid(FeedFetchController.FEED feedid) {
		this.feedid = feedid;
	}

	public String getFeedurl() {
		return feedurl;
	}

	public void setFeedurl(String feedurl) {
		this.feedurl = feedurl;
	}

	public String getFeeddata() {
		return feeddata;
	}

	public void setFeeddata(String feeddata) {
		this.feeddata = feeddata;
	}

	public String getDt() {
		return dt;
	}

	public void setDt(String dt) {
		this.dt = dt;
	}

	public boolean checkIfExpired(Context context) {
		boolean returnValue = false;
		try {

			DateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy HH:mm:ss");
			Date dateTimeOfFeedInDb;

			dateTimeOfFeedInDb = dateFormat.parse(dt);

			Calendar cal = Calendar.getInstance();
			// A feed is expired when its stored time is not after now minus 15 minutes. For
			// example, a stored time of 10:00 with now at 10:20 gives a 10:05 cutoff, so the feed
			// counts as expired.
			cal.add(Calendar.MINUTE, -15);
			Date lastExpiryTimeAsOfNow = cal.getTime();

			if (dateTimeOfFeedInDb.after(lastExpiryTimeAsOfNow))
				returnValue = false;
			else
				returnValue = true;

		} catch (ParseException e) {

			Intent i = new Intent(context, AlertActivity.class);
			// The new-task flag lets the alert start from a context that is not an activity. The
			// method then returns false, treating the feed as not expired.
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i.putExtra("TITLE", "error checking if feed expired");
			i.putExtra("ERROR", e.getMessage());
			context.startActivity(i);

		}
		return returnValue;
	}

}
