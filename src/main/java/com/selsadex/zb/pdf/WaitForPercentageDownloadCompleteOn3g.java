package com.selsadex.zb.pdf;

import android.content.Context;

import com.selsadex.zb.buildsetting.CommonConstants;
import com.selsadex.zb.util.CheckNetworkUtility;
import com.selsadex.zb.util.ShowToastWithoutCrash;

/*
 * Checks whether, on a non-wifi network, the paper download is still below the configured
 * percentage, in which case the paper should not be shown yet.
 */
public class WaitForPercentageDownloadCompleteOn3g {

	/**
	 * Returns false at once on wifi or when the check is turned off.
	 */
	public boolean checkIfNeedToWait(Context context, String paperDate) {
		boolean needToWait = false;
		
		if( CommonConstants.USERS_ON_3G_DOWNLOAD_ATLEAST_FEW_PAGES_BEFORE_SHOW_PAPER )
		{
			//Check if wifi network is on.
			CheckNetworkUtility checkNetworkUtility = new CheckNetworkUtility();
			if( checkNetworkUtility.checkIfWifiConnected(context) )
			{
				//On wifi network - skip check
				return false;
			}
			
			//On 3g network
			AutoDownloadProgress autoDownloadProgress = AutoDownloadProgressMultiplePapers.instance.getAnyAutoDownloadsForPaper(paperDate);
			// No download record for this paper on a non-wifi network always means wait.
			if( null == autoDownloadProgress )
			{
				needToWait = true;
				ShowToastWithoutCrash showToastWithoutCrash = new ShowToastWithoutCrash();
				showToastWithoutCrash.showToast("Download pending - please wait or switch to wifi network", context);
			}
			else
			{
				//check if download percentage is more than threshold provided in configurations
				int totalNumberOfPages = autoDownloadProgress.getTotalNumberOfPages();
				int pagesCompleted = autoDownloadProgress.getPagesCompleted();
				
				// A negative page count skips the check.
				if( totalNumberOfPages < 0 )
				{
					return false;
				}
				else if( totalNumberOfPages == 0 )
				{
					
					PaperManager paperManager = new PaperManager(context);
					//check if some pages downloaded for current paper
					boolean somePageAlreadyDownloaded = paperManager.checkIfAlreadyDownloaded(paperDate);
					// With an unknown count of zero and no pages on disk, the count is taken as 1,
					// so any finished page counts as 100 percent.
					if( somePageAlreadyDownloaded )
					{
						return false;
					}
					else
					{
						//page count not known yet - count it as one page
						totalNumberOfPages = 1;
					}
				}
				
				// Integer division happens before the float conversion: 2 of 3 pages gives 66, not
				// 66.67.
				float downloadCompletedPercentage = pagesCompleted * 100 / totalNumberOfPages;
				
				// A threshold outside 0 to 100 turns the wait off.
				if( CommonConstants.MINIMUM_DOWNLOAD_PPERCENTAGE_ON_3G < 0 || CommonConstants.MINIMUM_DOWNLOAD_PPERCENTAGE_ON_3G > 100 )
				{
					needToWait = false;
				}
				else
				{
					if( totalNumberOfPages == 0 )
					{
						needToWait = false;
					}
					else if( downloadCompletedPercentage >= CommonConstants.MINIMUM_DOWNLOAD_PPERCENTAGE_ON_3G )
					{
						needToWait = false;
					}
					else
					{
						needToWait = true;
						ShowToastWithoutCrash showToastWithoutCrash = new ShowToastWithoutCrash();
						showToastWithoutCrash.showToast("Download in progress - please wait or switch to wifi network", context);
					}
				}
			}
		}
		
		return needToWait;
	}

}
