package com.selsadex.zb.pdf;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.Log;

import com.selsadex.zb.activities.PaperSectionListingActivity;
import com.selsadex.zb.activities.PaperSlidePagerActivity;
import com.selsadex.zb.activities.PaperViewActivity;
import com.selsadex.zb.activities.PapersViewActivity;
import com.selsadex.zb.activities.ZBBaseActivity;
import com.selsadex.zb.util.ScreenUtility;

import java.util.Calendar;

/**
 * Singleton that holds the paper-view activities currently open, each with the epoch-millisecond
 * time it was registered. On resume, any activity registered on an earlier calendar day can then
 * be finished.
 */
public class NextDayOpenNewPaper {

	// DEV please note: that if we have new activities that are part of the paper view
	// 					then please remember to add them here
	
	
	// NOTE: please note: this is used to store activities in memory so that when the user leaves the APP on or past midnight
	//		 when we resume the app we know to close off existing paper views
	
	public static NextDayOpenNewPaper instance = new NextDayOpenNewPaper();
	
	private PaperViewActivity paperViewActivity;
	/**
	 * A timestamp of 0 means nothing is registered, and every check skips it.
	 */
	private long timeStampPaperViewActivityCreated = 0;
	
	private PapersViewActivity papersViewActivity = null;				// this one is for tablets
	private long timeStampPaperSlidePagerActivityCreated = 0;
	
	private PaperSlidePagerActivity paperSlidePagerActivity = null;
	private long timeStampPaperSectionListingActivityCreated = 0;
	
	private PaperSectionListingActivity paperSectionListingActivity = null;
	private long timeStampPapersViewActivityCreated = 0;
	
	private ZBBaseActivity zbBaseActivity;
	
	
	private NextDayOpenNewPaper(){
		paperViewActivity = null;
		papersViewActivity = null;
		setZbBaseActivity(null);
	}
	
	// You know when the phone goes to midnight and on tablet it stays open. So when the user comes back to the app.
	// Close the existing paper view
	public void checkIfNewDayCloseExistingPaper(){
		// DateUtils.isToday compares against the device's local date. A finished activity has its
		// reference and timestamp cleared, so a repeated call does nothing.
		if (timeStampPaperViewActivityCreated!=0){
			if (!DateUtils.isToday(timeStampPaperViewActivityCreated)){
				if (paperViewActivity!=null){
					Log.d("NEXTDAY", "finish paperViewActivity");
					paperViewActivity.finish();
					paperViewActivity = null;
					timeStampPaperViewActivityCreated = 0;
				}
			}
		}
		
		if (timeStampPaperSlidePagerActivityCreated!=0){
			if (!DateUtils.isToday(timeStampPaperSlidePagerActivityCreated)){
				if (paperSlidePagerActivity!=null){
					Log.d("NEXTDAY", "finish paperSlidePagerActivity");
					paperSlidePagerActivity.finish();
					paperSlidePagerActivity = null;
					timeStampPaperSlidePagerActivityCreated = 0;
				}
			}
		}
	}
	
	// this is for tablet and for phone, basically those activities that are overlay the base activity 
	// close the current activity and show a new paper cover from todays paper
	public void checkIfNewDayAndRefreshPdfDisplayForUser(Context context){
		
		ScreenUtility su = new ScreenUtility(context);
		// On tablets, the section listing and the papers view are checked separately, and only a
		// stale papers view re-triggers the base activity's PDF display. On phones, a stale
		// section listing is what re-triggers it.
		if (su.isTablet()){
			if (timeStampPaperSectionListingActivityCreated!=0){
				if (!DateUtils.isToday(timeStampPaperSectionListingActivityCreated)){
					closePaperSectionListingActivity();
				}
			}
			
			if (timeStampPapersViewActivityCreated!=0){
				if (!DateUtils.isToday(timeStampPapersViewActivityCreated)){
					if (papersViewActivity!=null){
						Log.d("NEXTDAY", "finish papersViewActivity");
						papersViewActivity.finish();
						papersViewActivity = null;
						timeStampPapersViewActivityCreated = 0;
					}
					
					// This runs whenever the papers-view timestamp is from an earlier day, even if
					// no activity reference is held. In that case the timestamp is not reset, so
					// every later call triggers again.
					if (zbBaseActivity!=null){
						Log.d("NEXTDAY", "finish re trigger pdf tablet");
						zbBaseActivity.triggerPdfDisplay();
					}
				}
			}
		}else{
			// HANDSETS please note: that if we have new activities that are part of the paper view
			// 					then please remember to add functionality here
			if (timeStampPaperSectionListingActivityCreated!=0){
				if (!DateUtils.isToday(timeStampPaperSectionListingActivityCreated)){
					
					closePaperSectionListingActivity();
					// closePaperSectionListingActivity clears the timestamp only when an activity
					// is held. A stale timestamp with a null reference therefore re-triggers the
					// display on every call.
					if (zbBaseActivity!=null){
						Log.d("NEXTDAY", "finish re trigger pdf phone");
						zbBaseActivity.triggerPdfDisplay();
					}
				}
			}
		}
		
	}
	
	
	private void closePaperSectionListingActivity(){
		if (paperSectionListingActivity!=null){
			Log.d("NEXTDAY", "finish paperSectionListingActivity");
			paperSectionListingActivity.finish();
			paperSectionListingActivity = null;
			timeStampPaperSectionListingActivityCreated = 0;
		}
	}
	
	
	
	/**
	 * Passing null still stamps the current time, so later checks see a timestamp but find nothing
	 * to finish.
	 */
	public void setPaperViewActivity(PaperViewActivity paperViewActivity){
		this.paperViewActivity = paperViewActivity;
		timeStampPaperViewActivityCreated = Calendar.getInstance().getTime().getTime();
	}
	
	
	public void setPaperSlidePagerActivity(PaperSlidePagerActivity paperSlidePagerActivity){
		this.paperSlidePagerActivity = paperSlidePagerActivity;
		timeStampPaperSlidePagerActivityCreated = Calendar.getInstance().getTime().getTime();
	}
	
	
	public void setPaperSectionListingActivity(PaperSectionListingActivity paperSectionListingActivity){
		this.paperSectionListingActivity = paperSectionListingActivity;
		timeStampPaperSectionListingActivityCreated = Calendar.getInstance().getTime().getTime();
	}
	
	
	// tablet only
	public void setPapersViewActivity(PapersViewActivity papersViewActivity){		// tablet only
		this.papersViewActivity = papersViewActivity;
		timeStampPapersViewActivityCreated = Calendar.getInstance().getTime().getTime();
	}


	/**
	 * Not timestamped. Whether it is non-null alone decides if the PDF display is re-triggered.
	 */
	public void setZbBaseActivity(ZBBaseActivity zbBaseActivity) {
		this.zbBaseActivity = zbBaseActivity;
	}
	
}
