/*
 * Keeps a copy of the paper-info JSON feed in paperinfo.json under the papers root folder so
 * papers can be listed offline. savePaperInfoForOfflineAccess overwrites that file with the feed's
 * text. getOfflineFeed later reads it back, parses it and keeps it in jsonFeed, then hands it
 * first to SevenDaysPaperManager and then to the caller's callback. Both methods show Toasts, so
 * they need a thread with a Looper, normally the UI thread.
 */
package com.selsadex.zb.pdf;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONObject;

public class OfflineSevenDaysFeed {

	private Context context;
	private JSONObject jsonFeed;
	
	public OfflineSevenDaysFeed(Context context){
		this.context=context;
		jsonFeed = null;
	}
	
	
	/**
	 * When the file is missing, or reading or parsing fails, the callback is never called;
	 * failures are only logged and toasted.
	 */
	public void getOfflineFeed(PaperInfoCallback paperInfoCallback){
		Toast.makeText(context, "Offline local feed", Toast.LENGTH_LONG).show();
		
		PaperManager paperManger = new PaperManager(context);
		String rootPaperFolder = paperManger.getRootFolderForPapers();
		
		File feedFile = new File(rootPaperFolder+File.separator+"paperinfo.json");
		if (feedFile.exists()){
			JSONObject paperInfo = null;
			FileInputStream inputStream=null;
			BufferedReader br = null;
			StringBuilder sb = new StringBuilder();
			
			try {
				inputStream = new FileInputStream(feedFile);
				br = new BufferedReader(new InputStreamReader(inputStream));
				String line;
				// readLine drops line endings, so the lines are joined with nothing between them;
				// the JSON still parses because its newlines are only whitespace between tokens.
				while ((line = br.readLine()) != null) {
				   sb.append(line);
				}
				paperInfo = new JSONObject(sb.toString());
				
				// Parse json file
				jsonFeed = paperInfo;
				// The manager gets the feed before the callback does, so an exception thrown there
				// skips the callback.
				SevenDaysPaperManager.instance.parseAndGetAvailablePapers(jsonFeed);
				paperInfoCallback.paperInfoReady(paperInfo);
				
			} catch (Exception e) {
				String errorString = "Error getting local feed: "+e.getMessage();
				Log.d("OFFLINE", "OFFLINE: " + errorString);
				Toast.makeText(context, errorString, Toast.LENGTH_LONG).show();
			}finally{
				if (br!=null){
					try {
						br.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (inputStream!=null){
					try {
						inputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			
		}
		
	}
	
	
	
	public void savePaperInfoForOfflineAccess(JSONObject paperInfo, Context context){
		PaperManager paperManger = new PaperManager(context);
		String rootPaperFolder = paperManger.getRootFolderForPapers();
		
		File feedFile = new File(rootPaperFolder+File.separator+"paperinfo.json");
		FileOutputStream fileOutputStream = null;
		
		try {
			if (!feedFile.exists()){
				feedFile.createNewFile();
			}
			// Passing false truncates any existing file, so each save replaces the previous feed
			// rather than appending; getBytes uses the platform default charset.
			fileOutputStream = new FileOutputStream(feedFile,false);
			if (fileOutputStream!=null){
				fileOutputStream.write(paperInfo.toString().getBytes());
			}
		} catch (Exception e) {
			String errorString = "Error saving paper info for offline access: "+e.getMessage();
			Log.e("OFFLINE", "OFFLINE: " + errorString);
			Toast.makeText(context, errorString, Toast.LENGTH_LONG).show();
		}finally{
			if (fileOutputStream!=null){
				try {
					fileOutputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				try {
					fileOutputStream.flush();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	
	public JSONObject getJsonFeed() {
		return jsonFeed;
	}
	
	public void setJsonFeed(JSONObject jsonFeed) {
		this.jsonFeed = jsonFeed;
	}
	
}
