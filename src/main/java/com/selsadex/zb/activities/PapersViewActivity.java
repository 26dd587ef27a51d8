/*
 * Shows a grid of paper covers and opens the section listing for the chosen date. On each resume,
 * if the network monitor reports a connection, a 200 ms timer asks the seven-day paper manager for
 * paper info; otherwise the activity hands itself to the saved offline feed. paperInfoReady
 * rebuilds the adapter on the UI thread and, when online, saves the info for offline use. Cover
 * images come through the background download queue, which is shared with the adapter; its
 * callbacks adjust downloadCount and replace a cover's spinner with the downloaded image, posting
 * view changes to the UI thread.
 */
package com.selsadex.zb.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.example.zbcommon.R;
import com.nullwire.trace.ExceptionHandler;
import com.selsadex.zb.appupdate.AppUpdateSingleton;
import com.selsadex.zb.buildsetting.CommonConstants;
import com.selsadex.zb.controller.NetworkMonitorSingleton;
import com.selsadex.zb.ldap.UserPreferenceSingleton;
import com.selsadex.zb.pdf.AutoDownloadLogic;
import com.selsadex.zb.pdf.AutoDownloadProgressCallback;
import com.selsadex.zb.pdf.BackgroundDownloadQueue;
import com.selsadex.zb.pdf.DownloadFile;
import com.selsadex.zb.pdf.DownloadFileCallback;
import com.selsadex.zb.pdf.NextDayOpenNewPaper;
import com.selsadex.zb.pdf.OfflineSevenDaysFeed;
import com.selsadex.zb.pdf.PaperCoverAdapter;
import com.selsadex.zb.pdf.PaperInfoCallback;
import com.selsadex.zb.pdf.SevenDaysPaperManager;
import com.selsadex.zb.util.ImageUtility;
import com.selsadex.zb.util.ToastUtility;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PapersViewActivity extends Activity implements PaperInfoCallback, DownloadFileCallback, AutoDownloadProgressCallback {
	
    /**
     * Holds one row per paper; paperInfoReady empties and refills it each time new info arrives.
     */
    private PaperCoverAdapter paperCoverAdapter;
    /**
     * Downloads in flight: downloadingFile adds one, downloadSuccess and downloadFail each take
     * one off, and each timed fetch in onResume resets it to zero.
     */
    int downloadCount;
    /**
     * Shared with the adapter; before the listing opens, its paper tag is set to the chosen date.
     */
    BackgroundDownloadQueue backgroundDownloadQueue;
    
    private ImageUtility imageUtility;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.papers_view);
        if (CommonConstants.ENABLE_CRASH_EMAIL)
        	ExceptionHandler.register(this, "http://crashreports.example/temp/remotestacktrace/server.php");
        
        // Gives NextDayOpenNewPaper a reference to this activity; onResume later asks it to check
        // for a new day.
        NextDayOpenNewPaper.instance.setPapersViewActivity(this);
        
        if (backgroundDownloadQueue == null)
        	backgroundDownloadQueue = new BackgroundDownloadQueue("");
        
        // Makes this activity the queue's delegate, so its download callbacks land here.
        backgroundDownloadQueue.setDelegate(this);
        
        GridView gridview = (GridView) findViewById(R.id.gridview);
        if (paperCoverAdapter == null) {
        	paperCoverAdapter = new PaperCoverAdapter(this, "", backgroundDownloadQueue);
        }
        gridview.setAdapter(paperCoverAdapter);

        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
            	
            	ArrayList<String> availablePapers = SevenDaysPaperManager.instance.getAvailablePapers();
            	
            	// Guards against a tap past the end of the list, for example position 6 when only
            	// 6 dates (0 to 5) are available, which only shows "Invalid index".
            	if (availablePapers.size() > position) {
            		
                	String dateOfInterest = SevenDaysPaperManager.instance.getAvailablePapers().get(position);
                	
                	// Online, when auto download is not allowed, the subscriber check takes the
                	// PDF action and the method returns without opening the listing; otherwise
                	// auto download starts and the listing opens. Offline, a toast is shown and
                	// the listing still opens.
                	if (NetworkMonitorSingleton.instance.connected) {
	                	AutoDownloadLogic autoDownloadLogic = new AutoDownloadLogic();
	                	if (!autoDownloadLogic.okToAutoDownload()) {
	                		UserPreferenceSingleton.instance.checkIfPaidSubscriberAndTakePdfAction(PapersViewActivity.this, dateOfInterest, 0, PapersViewActivity.this);
	                		return;
	                	} else {
	                		autoDownloadLogic.startAutoDownloadForPaper(PapersViewActivity.this, dateOfInterest);
	                	}
	                	
                	} else {
                		Toast.makeText(PapersViewActivity.this, "Offline mode", Toast.LENGTH_LONG).show();
                	}
                	
     	            // trigger next view
     	            Intent i = new Intent(PapersViewActivity.this, PaperSectionListingActivity.class);
     	            
     	            // Tags the queue with the chosen date before the listing starts.
     	            backgroundDownloadQueue.setPaperTag(dateOfInterest);
     	            
     	            i.putExtra("DATE_OF_INTEREST", dateOfInterest);
     	            
     	            startActivity(i);
     	            
            	} else {
            		
            		Toast.makeText(PapersViewActivity.this, "Invalid index", Toast.LENGTH_SHORT).show();
            	}
            }
        });
        
        if (imageUtility == null)
        	imageUtility = new ImageUtility(this);

        ImageButton backButton = (ImageButton) findViewById(R.id.backButton);
	    if (backButton != null) {
	    	backButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
	    }	    
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	
        // A new timer is created on every resume. Its task runs on the timer's thread, not the UI
        // thread, so the fetch is started off the UI thread.
        Timer timer = new Timer();
        if (NetworkMonitorSingleton.instance.connected)
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                	// The count starts at zero for each new fetch.
                	downloadCount = 0;
                	SevenDaysPaperManager.instance.setDelegate(PapersViewActivity.this);
                	SevenDaysPaperManager.instance.triggerInfoFetch(PapersViewActivity.this);
                	backgroundDownloadQueue.setDelegate(PapersViewActivity.this);
                }
            }, 200);
        else {
            OfflineSevenDaysFeed offlineSevenDaysFeed = new OfflineSevenDaysFeed(this);
            offlineSevenDaysFeed.getOfflineFeed(this);
        }

        // Runs on every resume, online or offline.
        AppUpdateSingleton.instance.refreshPayWallSettingsIfNeeded(this);
        NextDayOpenNewPaper.instance.checkIfNewDayAndRefreshPdfDisplayForUser(this);
    }

	@Override
	public void onBackPressed() {
        finish();
	}
 
	@Override
	public void triggerProgressUpdate(int totalFileCount,
			int currentDoneCount, int currentErroredCount, String paperTag) {
		
	}

	/**
	 * Null info and info without the expected key each end in a toast and leave the adapter
	 * unchanged.
	 */
	@Override
	public void paperInfoReady(JSONObject paperInfo) {
		
		if (paperInfo == null) {
			showToast("Error fetch paper info", this);
		} else
		if (paperInfo.has("SPH-ZAOBAO") == false) {
			showToast("Could not find key SPH-ZAOBAO in paper info", this);
		} else {
			try {
				
				JSONArray papersArray = paperInfo.getJSONArray("SPH-ZAOBAO");
				
				// The papers are read on the calling thread. The adapter is emptied, refilled
				// and notified on the UI thread.
				final ArrayList<JSONObject> papers = new ArrayList<JSONObject>();
				
				// Each array element must be a JSON object; the cast throws for anything else.
				for (int i = 0; i < papersArray.length(); i++) {
					papers.add((JSONObject) papersArray.get(i));
				}
				
				// The list is built in full before this runnable is posted. Emptying the adapter
				// before adding leaves exactly the new papers, and notifyDataSetChanged redraws
				// the grid once.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						paperCoverAdapter.empty();
						for (JSONObject paper : papers) {
							paperCoverAdapter.addPaper(paper);
						}
						paperCoverAdapter.notifyDataSetChanged();
					}
				});
				
			} catch (JSONException e) {
				// On a parse error the adapter is left as it was, but the info is still saved
				// below when online.
				showToast("Error parsing SPH-ZAOBAO in paper info", this);
			}
			

        	// save paper info
        	if (NetworkMonitorSingleton.instance.connected) {
	            OfflineSevenDaysFeed offlineSevenDaysFeed = new OfflineSevenDaysFeed(this);
	            offlineSevenDaysFeed.savePaperInfoForOfflineAccess(paperInfo, this);
        	}
		}
	}

	@Override
	public void paperInfoErrored(String errorMsg) {
		showToast(errorMsg, this); 
	}
	
	/**
	 * Posts through a handler on the main looper, so it can be called from any thread.
	 */
	public void showToast(final String message, final Context context) {
		Handler handler = new Handler(Looper.getMainLooper());
		handler.post(new Runnable() {
	         @Override
	         public void run() {
	        	 
	        	Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
	     		toast.show();
	         }
	    });
	}

	@Override
	public void downloadSuccess(final DownloadFile downloadFile, final String papeString) {
		downloadCount--; // file already downloaded to sdcard, but bitmap not loaded, thus perform task
		
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
		        ImageView imageViewToUpdate = downloadFile.getImageView();
		        
		        // No image view means nothing to update. If the file is missing, no image is shown
		        // but the spinner is still hidden.
		        if (imageViewToUpdate != null) {
			        try {
			        	
	        			String fileDiskPath = downloadFile.getPathOnSdCard();
	        			
			        	if (fileDiskPath != null) {
		        			
			        		File imgFile = new File(fileDiskPath);
		        			if (imgFile.exists()) {
		        				imageUtility.showImage(imageViewToUpdate, fileDiskPath, false, downloadFile.getFileType());
		        			}
		        			
		        			// The spinner is found by id in the image view's parent, so it must
		        			// sit beside the image in the cover layout.
		        			View parent = (View) imageViewToUpdate.getParent();
		        			ProgressBar progressBar = (ProgressBar) parent.findViewById(R.id.progressBar);
		        			if (progressBar != null)
		        				progressBar.setVisibility(View.GONE);
			        	}
			        	
			        } catch (Exception e) {
						e.printStackTrace();
					}
		        }
			}
		});
	}

	@Override
	public void downloadFail(final DownloadFile downloadFile, String reason, String paperTag) {
		ToastUtility t = new ToastUtility();
		t.showToast("download file fail: " + reason, this); 
		downloadCount--;
		
	    // The image view is final so the UI-thread runnable can use it; with no view there is no
	    // spinner to hide.
	    final ImageView imageViewToUpdate = downloadFile.getImageView();
		if (imageViewToUpdate != null) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					View parent = (View) imageViewToUpdate.getParent();
					ProgressBar progressBar = (ProgressBar) parent.findViewById(R.id.progressBar);
					if (progressBar != null)
						progressBar.setVisibility(View.GONE);
				}
			});
		}
	}

	@Override
	public void downloadingFile(DownloadFile downloadFile, String paperTag) {
		Log.d("PROGRESS", "downloadingFile");
		// Paired with the decrements in downloadSuccess and downloadFail.
		downloadCount++;
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
}
