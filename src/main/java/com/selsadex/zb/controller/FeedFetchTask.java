/*
 * Downloads one feed section's JSON over HTTP on a background thread, parses it into articles with
 * FeedParser and saves the raw text through DbAdapter. doInBackground records failures in
 * mException instead of throwing, and onPostExecute, which runs afterwards on the UI thread, reads
 * that field to choose between feedFetchError and feedReady.
 */
package com.selsadex.zb.controller;

import android.content.Context;
import android.os.AsyncTask;

import com.selsadex.zb.buildsetting.BuildSetting;
import com.selsadex.zb.db.DbAdapter;
import com.selsadex.zb.model.Article;
import com.selsadex.zb.model.FeedFetchCallBack;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import sg.com.selsadex.network.util.ServerSetting;

public class FeedFetchTask extends AsyncTask<String, Integer, ArrayList<Article>> {
	private Context mContext;
	private FeedFetchController.FEED mFeedToFetch;
	private FeedFetchCallBack mFeedFetchCallBack;
	/**
	 * Once set, onPostExecute reports an error even if some articles were already parsed.
	 */
	private Exception mException;

	public FeedFetchTask(FeedFetchController.FEED whichSectionsFeedIsThis, FeedFetchCallBack feedFetchCallBack, Context context) {
		mFeedToFetch = whichSectionsFeedIsThis;
		mFeedFetchCallBack = feedFetchCallBack;
		mContext = context;
		mException = null;

	}
	/**
	 * The params are not read; the URL comes from FeedDetails built for mFeedToFetch. The result
	 * is null when the download or the parse fails.
	 */
	@Override
	protected ArrayList<Article> doInBackground(String... params) {
		
			InputStream inputstream = null;
			
			InputStreamReader inputstreamreader = null;
			BufferedReader bufferedrder = null;
			HttpURLConnection httpURLConnection = null;
			ArrayList<Article> arrayList = null;
			try {
				// Being a system property, this turns off HTTP keep-alive for the whole process,
				// not just this connection.
				System.setProperty("http.keepAlive", "false");
				FeedDetails feedDetails = new FeedDetails(mFeedToFetch);
				URL url = new URL(ServerSetting.pointAt(feedDetails.getUrl()));

				httpURLConnection = (HttpURLConnection) url.openConnection();
				httpURLConnection.setUseCaches(false);
				// Milliseconds, so opening the connection may wait up to 30 seconds.
				httpURLConnection.setConnectTimeout(30000);
				inputstream = httpURLConnection.getInputStream();
				inputstreamreader = new InputStreamReader(inputstream);
				bufferedrder = new BufferedReader(inputstreamreader);
				String line = null;
				StringBuilder stringBuilder = new StringBuilder();
				// readLine drops line terminators, so the body is joined into one string with no
				// newlines, which the JSON parser accepts.
				while ((line = bufferedrder.readLine()) != null) {
					stringBuilder.append(line);
				}

				FeedParser feedParser = null;
				feedParser = new FeedParser(mFeedToFetch);
				try {
					arrayList = feedParser.parseFeed(stringBuilder.toString());

					DbAdapter dbAdapter = DbAdapter.getInstance(mContext);
					// This runs only after parseFeed returns, so text that fails to parse is never
					// stored.
					dbAdapter.insertOrUpdateFeed(feedDetails, stringBuilder.toString());
				} catch (Exception e1) {
					mException = e1;
				}
			} catch (Exception exception) {
				mException = exception;
			} finally {
				// Each close has its own try block, so a failure at one layer still lets the later
				// closes and the disconnect run.
				if (bufferedrder != null) {
					try {
						bufferedrder.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (inputstreamreader != null) {
					try {
						inputstreamreader.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (inputstream != null) {
					try {
						inputstream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}

				if (httpURLConnection != null) {
					try {
						httpURLConnection.disconnect();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}


		return arrayList;

	}

	@Override
	protected void onPostExecute(ArrayList<Article> arrayList) {
		if (mException != null) {
			if (BuildSetting.buildType == BuildSetting.BUILD_TYPE.PRODUCTION) {
				mFeedFetchCallBack.feedFetchError("Error fetching feed - pls connect to wifi/3g and touch refresh button");
			} else {
				mFeedFetchCallBack.feedFetchError("Feed Fetch Error : " + mException.getMessage());
			}

		} else {
			mFeedFetchCallBack.feedReady(arrayList);
		}

	}
	
	@Override
	protected void onCancelled() {
		super.onCancelled();
		mFeedFetchCallBack.cancelledByUser();
	}

}
