/*
 * Keeps, as a single shared instance, the list of papers on offer, each with a publication date
 * and a cover, parsed from a JSON feed. triggerInfoFetch reads a local feed when there is no
 * network. Otherwise it starts one background thread that picks the URL by app and build type,
 * downloads the JSON, sets status, parses it and tells the delegate through paperInfoReady or
 * paperInfoErrored. The list readers and the parser synchronize on the instance, so the fetch
 * thread and UI callers can use the list at the same time.
 */
package com.selsadex.zb.pdf;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.selsadex.zb.activities.ZBBaseActivity;
import com.selsadex.zb.buildsetting.BuildSetting;
import com.selsadex.zb.buildsetting.ZbChinaContstants;
import com.selsadex.zb.buildsetting.ZbSingaporeContstants;
import com.selsadex.zb.controller.NetworkMonitorSingleton;
import com.selsadex.zb.util.NetworkUtility;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SevenDaysPaperManager  {
	
	private Context context = null;
	
	/**
	 * Starts as FETCHING. The fetch thread sets OK when data arrived, and ERROR on null data or on
	 * any exception.
	 */
	private STATUS status = STATUS.SEVEN_DAYS_FETCHING;
	
	private ZBBaseActivity.APP_TYPE appType;
	private BuildSetting.BUILD_TYPE buildType;
	/**
	 * Chosen on each fetch. For an app type other than the two handled, it keeps its previous
	 * value.
	 */
	private String sevenDaysFetchUrl;
	
	/**
	 * Non-null while a fetch runs. triggerInfoFetch starts a thread only when this is null, and
	 * the thread's finally block clears it.
	 */
	private Thread sevenDaysPaperInfoFetchThread = null;

	private JSONObject jsonDataFromServer = null;
	private PaperInfoCallback delegate = null;
	
	private ArrayList<PaperAvailable> papersAvailable = new ArrayList<PaperAvailable>();
	
	public static SevenDaysPaperManager instance = new SevenDaysPaperManager();
	
	/**
	 * Returns the pub_date of the first paper in feed order, or null when no papers have been
	 * parsed.
	 */
	public synchronized String getLatestPaperDate()
	{
		String paperDate = null;
		
		if( papersAvailable.size() > 0 )
		{
			paperDate = papersAvailable.get( 0 ).getPub_date();
		}
		
		return paperDate;
	}
	
	/**
	 * Copies the dates into a new list under the instance lock, so callers can iterate it while a
	 * fetch rebuilds papersAvailable.
	 */
	public synchronized ArrayList<String> getAvailablePapers()
	{
		ArrayList<String> papersAvaialabeForDownload = new ArrayList<String>();
		
		for ( PaperAvailable paperAvailable : papersAvailable )
		{
			papersAvaialabeForDownload.add( paperAvailable.getPub_date() );
		}
		
		return papersAvaialabeForDownload;
	}
	
	private NetworkMonitorSingleton networkMonitorSingleton = NetworkMonitorSingleton.instance;
	
	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	private SevenDaysPaperManager()
	{	
	}
	
	public void triggerInfoFetch(final Context activityContext)
	{
		if(!networkMonitorSingleton.connected)
		{
			Toast.makeText(activityContext, "No network use 7 days local feed", Toast.LENGTH_LONG).show();
			OfflineSevenDaysFeed offlineSevenDaysFeed = new OfflineSevenDaysFeed(activityContext);
			offlineSevenDaysFeed.getOfflineFeed(delegate);
			try {
				// Cleared here because parseAndGetAvailablePapers clears the list only when the
				// feed has its array key. A feed without the key therefore leaves no stale papers.
				synchronized (this) { papersAvailable.clear(); }
				parseAndGetAvailablePapers(offlineSevenDaysFeed.getJsonFeed());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		else
		{
			if( sevenDaysPaperInfoFetchThread == null )
			{
				
				sevenDaysPaperInfoFetchThread = new Thread(new Runnable() {
					
					@Override
					public void run() {
						
						NetworkUtility networkUtility = new NetworkUtility();
						
						try
						{
							appType = ZBBaseActivity.appType;
							buildType = BuildSetting.buildType;
							
							if( appType == ZBBaseActivity.APP_TYPE.ZBSINGAPORE )
							{
								if( buildType == BuildSetting.BUILD_TYPE.PRODUCTION)
								{
									sevenDaysFetchUrl = ZbSingaporeContstants.PROD_SEVEN_DAYS_JSON_FETCH_URL;
								}
								else
								{
									sevenDaysFetchUrl = ZbSingaporeContstants.DEV_SEVEN_DAYS_JSON_FETCH_URL;
								}
							}
							else if(appType == ZBBaseActivity.APP_TYPE.ZBCHINA)
							{
								if( buildType == BuildSetting.BUILD_TYPE.PRODUCTION)
								{
									sevenDaysFetchUrl = ZbChinaContstants.PROD_SEVEN_DAYS_JSON_FETCH_URL;
								}
								else
								{
									sevenDaysFetchUrl = ZbChinaContstants.DEV_SEVEN_DAYS_JSON_FETCH_URL;
								}
							}
							
							// A null result counts as an error: status becomes ERROR and
							// paperInfoErrored gets a message ending in "null".
							jsonDataFromServer = networkUtility.getDataFromUrl(sevenDaysFetchUrl);
							if( BuildSetting.buildType == BuildSetting.BUILD_TYPE.DEVELOPMENT )
							{
								if( null != jsonDataFromServer )
								Log.d("JSON", jsonDataFromServer.toString());
								else
								Log.d("JSON", "null" );
							}
							
							status = (null == jsonDataFromServer) ? STATUS.SEVEN_DAYS_ERROR : STATUS.SEVEN_DAYS_OK;
							
							if( null == jsonDataFromServer )
							{
								if( null != delegate )
								{
									delegate.paperInfoErrored("Error parsing 7 days paper info: " + String.valueOf( jsonDataFromServer ));
								}
							}
							else
							{
								
								// The list is rebuilt before paperInfoReady, so a delegate that
								// reads getAvailablePapers inside the callback sees the new dates.
								parseAndGetAvailablePapers(jsonDataFromServer);
								
								if( null != delegate )
								{
									delegate.paperInfoReady( jsonDataFromServer );
								}
							}
						}
						catch(Exception ex)
						{
							ex.printStackTrace();
							status = STATUS.SEVEN_DAYS_ERROR;
							if( null != delegate )
							{
								delegate.paperInfoErrored("Error parsing 7 days paper info: " + String.valueOf( jsonDataFromServer ));
							}
						}
						finally
						{
							sevenDaysPaperInfoFetchThread = null;
						}
					}
				});
				sevenDaysPaperInfoFetchThread.setPriority(Thread.MAX_PRIORITY);
				sevenDaysPaperInfoFetchThread.start();
			}
		}
	}
	
	/**
	 * Rebuilds papersAvailable from the feed's array. An entry without pub_date gets today's date
	 * as yyyy-MM-dd, and one without cover gets an empty string. A null object, or one without the
	 * key, leaves the list unchanged. An array element that is not an object throws
	 * ClassCastException.
	 */
	public synchronized void parseAndGetAvailablePapers(JSONObject jsonDataFromServer) throws JSONException
	{
		if(null != jsonDataFromServer && jsonDataFromServer.has("SPH-ZAOBAO"))
		{
			papersAvailable.clear();
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
			Date today = Calendar.getInstance().getTime();
			//format to use later
			String todayDate = formatter.format(today);
			
			
			JSONArray papers = jsonDataFromServer.getJSONArray("SPH-ZAOBAO");
			for( int indexPaper=0; indexPaper<papers.length(); indexPaper++)
			{
				
				JSONObject paper = (JSONObject)papers.get(indexPaper);
				PaperAvailable paperAvailable = new PaperAvailable();
				if( paper.has("pub_date"))
				{
					String pubDate = paper.getString("pub_date");
					paperAvailable.setPub_date(pubDate);
				}
				else
				{
					paperAvailable.setPub_date(todayDate);
				}
				if( paper.has("cover"))
				{
					paperAvailable.setCover(paper.getString("cover"));
				}
				else
				{
					paperAvailable.setCover("");
				}
				
				papersAvailable.add(paperAvailable);
			}
		}
	}
	
	public STATUS getStatus() {
		return status;
	}

	public void setStatus(STATUS status) {
		this.status = status;
	}

	public JSONObject getJsonDataFromServer() {
		return jsonDataFromServer;
	}

	public void setJsonDataFromServer(JSONObject jsonDataFromServer) {
		this.jsonDataFromServer = jsonDataFromServer;
	}

	public PaperInfoCallback getDelegate() {
		return delegate;
	}

	public void setDelegate(PaperInfoCallback delegate) {
		this.delegate = delegate;
	}

	public enum STATUS
	{
		SEVEN_DAYS_FETCHING,
		SEVEN_DAYS_OK,
		SEVEN_DAYS_ERROR
	}
	
}
