/*
 * Wraps the Elbebex video service for an Android app as one shared instance: it launches playback
 * screens and fetches media details for a list of ids or for a playlist. initialize must run
 * first, since it stores the context used by the network checks and Toasts, plus the alias and key
 * placed in the login request. A fetch either reuses a session token under 26 minutes old or runs
 * a login AsyncTask that parses a token from XML and then starts the media AsyncTask. That task
 * parses the media XML into Video objects and hands them, through a posted Runnable, to the most
 * recently supplied MediaInfoListener. The token, its timestamp and the listener are fields shared
 * by all these steps.
 */
package com.selsadex.videohandler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.selsadex.videohandler.activities.ElbeBexListActivity;
import com.selsadex.videohandler.activities.VideoActivity;

import java.io.IOException;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import elbebex.android.Elbebex;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import sg.com.selsadex.network.util.ServerSetting;

public class SphVideoHandler {
	/**
	 * Created on the first getInstance call and shared by every later caller, so all state below
	 * is process-wide.
	 */
	private static SphVideoHandler instance = null;

	/**
	 * Set by initialize and replaced by playVideoDirectUrl; while null, checkIfNetwork reports no
	 * network, so play calls do nothing and fetch calls report No network.
	 */
	private Context applicaitonContext;
	private  String appAlias = null, applicationKey  = null;
	private Elbebex elbebex = null; 
	/**
	 * Guards the play methods; initialize resets it only when the alias or key changes.
	 */
	private boolean initalized = false;

	/**
	 * Session token from the login reply, embedded in every media URL; request and XML parse
	 * errors clear it so the next fetch logs in again.
	 */
	private String token = null;
	/**
	 * Set when the token is parsed; tokens older than 25 whole minutes are treated as expired.
	 */
	private Date tokenTimeStamp = null;
	/**
	 * Overwritten by each fetch call, so the results of an earlier fetch still in flight go to the
	 * newest listener.
	 */
	private MediaInfoListener mediaInfoListener = null;

	private SphVideoHandler() {
	}

	public static SphVideoHandler getInstance() {
		if (instance == null) {
			instance = new SphVideoHandler();
		}
		return instance;
	}

	public void initialize(Context con, String appAlias, String applicationKey) {
		try {
			// The same alias and key on a repeat call keep the existing Elbebex client; a
			// different alias or key rebuilds it. Once values are stored, both arguments must be
			// non-null, because compareTo is called on them.
			if (this.appAlias != null) {
				if (appAlias.compareTo(this.appAlias) != 0) {
					initalized = false;
				}
			}
			if (this.applicationKey != null) {
				if (applicationKey.compareTo(this.applicationKey) != 0) {
					initalized = false;
				}
			}
			// The client is built with the key before the alias, the reverse of this method's
			// parameter order.
			if (!initalized) {
				initalized = true;
				this.applicaitonContext = con;
				setAppAlias(appAlias);
				setApplicationKey(applicationKey);
				this.elbebex = new Elbebex(con, applicationKey, appAlias);
			} else {
				Log.i("ELBEBEX", "ignore repeat init");
			}
		} finally {

		}
	}

	/**
	 * Returns true only when a context is stored and the ConnectivityManager reports an active
	 * network. The Toast is posted to the main looper because this check also runs from
	 * getXmlFromUrl on AsyncTask worker threads, where a Toast cannot be shown directly.
	 */
	private boolean checkIfNetwork() {
		boolean status = false;
		if (this.applicaitonContext != null) {
			ConnectivityManager cm = (ConnectivityManager) this.applicaitonContext
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo ni = cm.getActiveNetworkInfo();
			if (ni == null) {
				// no network
				Handler h = new Handler(this.applicaitonContext.getMainLooper());
				h.post(new Runnable() {
					public void run() {
						Toast.makeText(SphVideoHandler.this.applicaitonContext, "No network", Toast.LENGTH_LONG).show();
					}
				});
			} else {
				status = true;
			}
		}
		return status;
	}

	/**
	 * Starts VideoActivity with the id in the VIDEO extra; nothing happens without network, and
	 * only a log line is written when initialize has not run.
	 */
	public void playVideo(String mediaId, Activity activity) {
		if (checkIfNetwork() == true) {
			if (!this.initalized) {
				Log.e("ELBEBEX", "Not initiazed");
			} else {
				Intent i = new Intent(activity.getApplicationContext(), VideoActivity.class);
				i.putExtra("VIDEO", mediaId);
				// Needed because the activity is started from the application context rather than
				// from the Activity itself.
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.getApplicationContext().startActivity(i);
			}
		}
	}
	/**
	 * Same flow as playVideo, but opens ElbeBexListActivity with the id in the playlist extra.
	 */
	public void playPlaylist(String playlistId, Activity activity) {
		if (checkIfNetwork() == true) {
			if (!this.initalized) {
				Log.e("ELBEBEX", "Not initiazed");
			} else {
				Intent i = new Intent(activity.getApplicationContext(), ElbeBexListActivity.class);
				i.putExtra("playlist", playlistId);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.getApplicationContext().startActivity(i);
			}
		}
	}
	/**
	 * Hands the URL to any app that handles ACTION_VIEW, without needing initialize. The network
	 * check runs before the given context is stored, so it uses a context stored by an earlier
	 * initialize or call; with none, nothing happens.
	 */
	public void playVideoDirectUrl(String url,Context context)
	{
		if (checkIfNetwork() == true&&context!=null) {

			this.applicaitonContext = context;
			Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(myIntent);
		}
	}

	/**
	 * Fetches details for the given media ids and reports through the listener. With no network
	 * the listener is called at once on the calling thread; otherwise the result arrives later
	 * from an AsyncTask.
	 */
	public void getMediaInfoFromElbebex(java.util.ArrayList<String> mediaids, MediaInfoListener mediaInfoListener) {
		this.mediaInfoListener = mediaInfoListener;
		if (checkIfNetwork() == false) {
			mediaInfoListener.fetchMediaListDetailsFail("No network");
		} else {
			try {
				String url = "https://api.elbebex.com/rest/session";

				// The alias and key are appended unescaped, exactly as stored by initialize.
				url = url + "?applicationalias=" + appAlias + "&key=" + applicationKey;
				boolean isValidToken = true;
				try {

					if (token == null) {
						isValidToken = false;
					} else if (tokenTimeStamp == null) {
						isValidToken = false;
					} else {
						Date curr = Calendar.getInstance().getTime();
						// Age in whole minutes, truncated: a token parsed 25 min 50 s ago gives 25
						// and is reused, while one parsed 26 min ago gives 26 and a new login
						// runs.
						long diff = (curr.getTime() - tokenTimeStamp.getTime()) / (1000 * 60);
						if (diff > 25) {
							isValidToken = false;
						}
					}
					if (!isValidToken) {
						// Login first; its onPostExecute builds the search URL only after the new
						// token is in place.
						LoginToElbebexToCallRestApiAndGetMediasInfo mTask = new LoginToElbebexToCallRestApiAndGetMediasInfo(mediaids);
						mTask.execute(url);
					} else {
						// Token still valid: skip the login and query the media directly.
						String searchUrl = formMediaSearchUrl(mediaids);
						GetMediaDetailsToShowListing getVideos = new GetMediaDetailsToShowListing();
						getVideos.execute(searchUrl);
					}
				} catch (Exception ex) {
					token = null;
					ex.printStackTrace();
				}
			} finally {
			}
		}

	}

	/**
	 * Page 0 means the playlist URL carries no paging parameters.
	 */
	public void getMediaInfoFromElbebex(String playlist, MediaInfoListener mediaInfoListener) {
		getMediaInfoFromElbebex(playlist, 0, mediaInfoListener);

	}

	/**
	 * Same token check and flow as the media-id overload, with the playlist and page passed on to
	 * the search URL.
	 */
	public void getMediaInfoFromElbebex(String playlist, int page, MediaInfoListener mediaInfoListener) {
		this.mediaInfoListener = mediaInfoListener;
		if (checkIfNetwork() == false) {
			mediaInfoListener.fetchMediaListDetailsFail("No network");
		} else {
			try {

				String url = "https://api.elbebex.com/rest/session";

				url = url + "?applicationalias=" + appAlias + "&key=" + applicationKey;
				boolean isValidToken = true;
				try {

					if (token == null) {
						isValidToken = false;
					} else if (tokenTimeStamp == null) {
						isValidToken = false;
					} else {
						Date curr = Calendar.getInstance().getTime();
						long diff = (curr.getTime() - tokenTimeStamp.getTime()) / (1000 * 60);
						if (diff > 25) {
							isValidToken = false;
						}
					}
					if (!isValidToken) {
						LoginToElbebexToCallRestApiAndGetMediasInfo mTask = new LoginToElbebexToCallRestApiAndGetMediasInfo(playlist, page);
						mTask.execute(url);
					} else {
						String searchUrl = formMediaSearchUrl(playlist, page);
						GetMediaDetailsToShowListing getVideos = new GetMediaDetailsToShowListing();
						getVideos.execute(searchUrl);
					}
				} catch (Exception ex) {
					ex.printStackTrace();

					token = null;
				}
			} finally {
			}
		}

	}

	/**
	 * Runs the login request off the main thread and, on success, chains the media request. It
	 * holds either mediaids or playlist, depending on which constructor was used.
	 */
	private class LoginToElbebexToCallRestApiAndGetMediasInfo extends AsyncTask<String, Void, String> {
		private String playlist;
		private ArrayList<String> mediaids;
		private int page;

		public LoginToElbebexToCallRestApiAndGetMediasInfo(ArrayList<String> mediaids) {
			this.mediaids = mediaids;
			this.playlist = null;
			this.page = 0;
		}

		public LoginToElbebexToCallRestApiAndGetMediasInfo(String playlist, int page) {
			this.playlist = playlist;
			this.mediaids = null;
			this.page = page;
		}

		@Override
		protected String doInBackground(String... urls) {
			String status = null;
			try {
				// Cleared first, so a reply without a token leaves it null and the status stays
				// null.
				token = null;
				String xml = getXmlFromUrl(urls[0]);
				parseAndGetToken(xml);
				if (token != null) {
					status = "OK";
				}
			} catch (Exception e) {
				token = null;
				// Reports through the shared listener; the status stays null, so onPostExecute
				// also shows the authentication Toast.
				fetchMediaListDetailsFail(e.getMessage());
			}
			return status;
		}

		@Override
		protected void onPostExecute(String result) {
			Log.d("LOGIN", "onPostExecute: " + result);
			// Runs on the main thread. Media ids take priority over a playlist; when no token was
			// parsed, only a Toast is shown and the listener gets no call from here.
			if ("OK".equals(result)) {

				if (mediaids != null) {
					String searchUrl = formMediaSearchUrl(mediaids);
					GetMediaDetailsToShowListing getVideos = new GetMediaDetailsToShowListing();
					getVideos.execute(searchUrl);
				} else if (playlist != null) {
					String searchUrl = formMediaSearchUrl(playlist, page);
					GetMediaDetailsToShowListing getVideos = new GetMediaDetailsToShowListing();
					getVideos.execute(searchUrl);
				} else {
					Toast.makeText(SphVideoHandler.this.applicaitonContext, "No media ids or playlist", Toast.LENGTH_LONG).show();
				}
			} else {
				Toast.makeText(SphVideoHandler.this.applicaitonContext, "Error authenticating to elbebex", Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Fetches and parses media XML off the main thread; a null list means an empty reply or a
	 * parse error.
	 */
	private class GetMediaDetailsToShowListing extends AsyncTask<String, Void, ArrayList<Video>> {

		@Override
		protected ArrayList<Video> doInBackground(String... urls) {
			ArrayList<Video> videos = null;
			try {
				String xml = getXmlFromUrl(urls[0]);
				// getXmlFromUrl returns an empty string when there is no network or the request
				// fails, which leads to the failure callback below.
				if (!TextUtils.isEmpty(xml)) {
					videos = parseAndGetMediaInfo(xml);
				}
			} catch (Exception e) {
				token = null;
				fetchMediaListDetailsFail(e.getMessage());
			}

			return videos;
		}

		@Override
		protected void onPostExecute(ArrayList<Video> result) {
			if (result != null) {
				fetchMediaListDetailsSuccess(result);
			} else {
				fetchMediaListDetailsFail("Error fetching media");
			}
		}
	}

	public String getAppAlias() {
		return appAlias;
	}

	public void setAppAlias(String appAlias) {
		this.appAlias = appAlias;
	}

	public String getApplicationKey() {
		return applicationKey;
	}

	public void setApplicationKey(String applicationKey) {
		this.applicationKey = applicationKey;
	}

	public Elbebex getElbebex() {
		return elbebex;
	}

	public void setElbebex(Elbebex elbebex) {
		this.elbebex = elbebex;
	}

	/**
	 * new Handler() binds to the calling thread's looper; from onPostExecute that is the main
	 * thread, so the listener runs on a later pass of the main loop. With no listener set, the
	 * result is dropped. result must be non-null because its size is logged.
	 */
	public void fetchMediaListDetailsSuccess(final ArrayList<Video> result) {
		Log.d("VIDEOS", result.size() + " videos");
		Handler h = new Handler();
		h.post(new Runnable() {
			public void run() {
				if (mediaInfoListener != null) {
					mediaInfoListener.fetchMediaListDetailsSuccess(result);
				}
			}
		});
	}

	/**
	 * Posts the failure the same way; reason may be null when an exception had no message.
	 */
	public void fetchMediaListDetailsFail(final String reason) {
		Handler h = new Handler();
		h.post(new Runnable() {
			public void run() {
				if (mediaInfoListener != null) {
					mediaInfoListener.fetchMediaListDetailsFail(reason);
				}
			}
		});
	}

	/**
	 * POSTs to the URL and returns the reply body as a string. It returns an empty string when
	 * there is no network or any exception occurs, and in the exception case it also clears the
	 * token. A new client is made per call with 10 second connect and read timeouts, and its
	 * connection manager is shut down in finally so no connections stay open.
	 */
	public String getXmlFromUrl(String url) {
		String xml = "";
		if (checkIfNetwork() == false) {
			xml = "";
		} else {
			DefaultHttpClient httpClient = null;
			try {
				HttpParams my_httpParams = new BasicHttpParams();
				HttpConnectionParams.setConnectionTimeout(my_httpParams, 10000);
				HttpConnectionParams.setSoTimeout(my_httpParams, 10000);
				httpClient = new DefaultHttpClient(my_httpParams);
				HttpPost httpPost = new HttpPost(ServerSetting.pointAt(url));
				HttpResponse httpResponse = httpClient.execute(httpPost);

				HttpEntity httpEntity = httpResponse.getEntity();
				xml = EntityUtils.toString(httpEntity);

			} catch (UnsupportedEncodingException e) {
				token = null;
				// writing error to Log
				e.printStackTrace();
			} catch (ClientProtocolException e) {
				token = null;
				// writing exception to log
				e.printStackTrace();
			} catch (IOException e) {
				token = null;
				// writing exception to log
				e.printStackTrace();
			} catch (Exception e) {
				token = null;
				// writing exception to log
				e.printStackTrace();
			} finally {
				if (httpClient != null) {
					httpClient.getConnectionManager().shutdown();
				}
			}
			Log.d("XML", xml);
		}
		return xml;
	}

	/**
	 * Takes the first TEXT event after a start tag named exactly token (case-sensitive) as the
	 * token and stamps the time. If no such tag appears, the token stays as it was, which
	 * doInBackground has already set to null. XML errors clear the token, and an IOException goes
	 * to the caller.
	 */
	private void parseAndGetToken(String xmlString) throws IOException {
		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(true);
			XmlPullParser xpp = factory.newPullParser();
			xpp.setInput(new StringReader(xmlString));
			int eventType = xpp.getEventType();
			boolean getToken = false;
			while (eventType != XmlPullParser.END_DOCUMENT) {
				if (eventType == XmlPullParser.START_DOCUMENT) {
					System.out.println("Start document");
				} else if (eventType == XmlPullParser.END_DOCUMENT) {
					System.out.println("End document");
				} else if (eventType == XmlPullParser.START_TAG) {
					System.out.println("Start tag " + xpp.getName());
					if (xpp.getName().compareTo("token") == 0) {
						getToken = true;
					}
				} else if (eventType == XmlPullParser.END_TAG) {
					System.out.println("End tag " + xpp.getName());
				} else if (eventType == XmlPullParser.TEXT) {
					System.out.println("Text " + xpp.getText());
					if (getToken) {
						token = xpp.getText();
						tokenTimeStamp = Calendar.getInstance().getTime();
						getToken = false;
						Log.d("TOKEN", "token received");
					}
				}
				eventType = xpp.next();
			}
		} catch (XmlPullParserException e) {
			token = null;
			e.printStackTrace();
		}
	}

	/**
	 * Builds the list when the document starts and opens a Video at each media start tag. It fills
	 * that Video from the child tags id, title, imagePath, url and duration (names matched
	 * ignoring case), adds it at the media end tag, and stops at the end of list. Example: a list
	 * holding one media element with id 7 and title A gives one Video with id 7 and caption A.
	 * Returns null on a parse error.
	 */
	private ArrayList<Video> parseAndGetMediaInfo(String xmlString) throws IOException {
		ArrayList<Video> videos = null;
		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(true);
			XmlPullParser xpp = factory.newPullParser();
			
			Video video = null;
			boolean listComplete = false;
			Log.d("MEDIA","start parse");
			xpp.setInput(new StringReader(xmlString));
			int eventType = xpp.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT&&!listComplete) {	
				switch (eventType) {
					case XmlPullParser.START_DOCUMENT:
						Log.d("MEDIA","new video");
						videos = new ArrayList<Video>();
						break;
					case XmlPullParser.START_TAG:		
						String name = xpp.getName();
						if(name.equalsIgnoreCase("media")){
							video = new Video(Video.VIDEO_TYPE.ELBEBEX);
						}
						else if (video != null){
							if (name.equalsIgnoreCase("id")){
								// nextText reads the element text and leaves the parser on its end
								// tag, so the following next moves past it.
								video.setVideoid(xpp.nextText());
							}
							else if (name.equalsIgnoreCase("title")){
								video.setCaption(xpp.nextText());
							}
							else if (name.equalsIgnoreCase("imagePath")){
								video.setBaseThumbnailUrl(xpp.nextText());
							}
							else if (name.equalsIgnoreCase("url")){
								// The url tag fills the thumbnail URL, not the video URL.
								video.setThumbnailUrl(xpp.nextText());
							}
							else if (name.equalsIgnoreCase("duration")){
								video.setDuration(xpp.nextText());
							}	
						}
						break;
					case XmlPullParser.END_TAG:
						name = xpp.getName();
						if(name.equalsIgnoreCase("media") && video != null){
							Log.d("MEDIA",video.toString());
							videos.add(video);
						} 
						else if(name.equalsIgnoreCase("list")){
							// Ends the loop even if more content follows.
							listComplete = true;
						}
						break;
				}
				eventType = xpp.next();
			}
			Log.d("MEDIA","end parse");
		} catch (XmlPullParserException e) {
			Log.d("MEDIA","parse exception: " + e.getMessage());
			token = null;
			e.printStackTrace();
			videos = null;
		}
		return videos;
	}


	/**
	 * Joins the ids with commas into one path segment, so a and b give a,b. The current token is
	 * embedded, so it must be set first.
	 */
	private String formMediaSearchUrl(ArrayList<String> mediaids) {
		String temp = TextUtils.join(",", mediaids);
		String url = "https://api.elbebex.com/rest/media/"	+ temp + "?token=" + token;
		Log.d("URL",url);
		return url;
	}

	/**
	 * Only a page above 0 adds page and a fixed pageSize of 20; a page of 0 or below gives the
	 * unpaged URL.
	 */
	private String formMediaSearchUrl(String playlistId, int page) {
		String url;
		if (page > 0) {

			url = "https://api.elbebex.com/rest/playlist/" + playlistId + "/media?token=" + token + "&page=" + page + "&pageSize=20";
		} else {
			url = "https://api.elbebex.com/rest/playlist/" + playlistId + "/media?token=" + token;
		}
		Log.d("PLAYLIST", url);
		return url;

	}
}
