/*
 * DailyFeedParser calls these from its worker thread, on success or with an error text.
 */
package com.selsadex.zb.pdf;

public interface FeedParseCompletedCallback {
	public void feedParseCompletedUpdateUI ();
	
	public void errorParsingFeed (String error);
}
