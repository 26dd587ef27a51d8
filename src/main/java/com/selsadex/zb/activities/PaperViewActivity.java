/*
 * Shows one newspaper page at a time as an encrypted PDF in a PDFViewCtrlSph, with a horizontal
 * strip of page thumbnails below it. Pages come from NewsPaper.instance; a page file opens from
 * local storage when present, and otherwise it, like any missing thumbnail, is queued on
 * BackgroundDownloadQueue. Its downloadSuccess callback then redraws the thumbnail, or opens the
 * PDF if it still belongs to currentPage. The initial load, swipes, thumbnail selection and
 * low-memory reloads all go through loadWebViewWithPage, which sets currentPage, updates the label
 * and highlight, sends an ATParams tag and resets the retry budget. A PDF that fails to open, or
 * reports itself modified, is deleted and queued for download again.
 */
package com.selsadex.zb.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.at.ATParams;
import com.at.ATTag;
import com.example.zbcommon.R;
import com.nullwire.trace.ExceptionHandler;
import com.selsadex.zb.analytics.ATInternetSettings;
import com.selsadex.zb.appupdate.AppUpdateSingleton;
import com.selsadex.zb.buildsetting.CommonConstants;
import com.selsadex.zb.controller.FeedFetchController;
import com.selsadex.zb.custom.HorizontalListViewSph;
import com.selsadex.zb.custom.PDFViewCtrlSph;
import com.selsadex.zb.pdf.BackgroundDownloadQueue;
import com.selsadex.zb.pdf.DownloadFile;
import com.selsadex.zb.pdf.DownloadFileCallback;
import com.selsadex.zb.pdf.EncryptionKey;
import com.selsadex.zb.pdf.NewsPaper;
import com.selsadex.zb.pdf.NewsPaperPage;
import com.selsadex.zb.pdf.NextDayOpenNewPaper;
import com.selsadex.zb.pdf.PdfSwipeDelegate;
import com.selsadex.zb.pdf.PdfTronSdkInitialize;
import com.selsadex.zb.pdf.ToatlPageDisplayConsistent;
import com.selsadex.zb.util.ImageAnimationUtility;
import com.selsadex.zb.util.ImageUtility;
import com.selsadex.zb.util.ShowToastWithoutCrash;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.ArrayList;

import pdftron.PDF.PDFDoc;
import pdftron.PDF.PDFViewCtrl;

/**
 * Registered as the download queue's delegate and as the swipe delegate of the PDF view, so
 * download results and gestures arrive through the callbacks at the end of the class.
 */
public class PaperViewActivity extends Activity implements DownloadFileCallback, PdfSwipeDelegate{
	
	private String paperDate;

	ImageUtility imageUtility;

	private TextView paperInfo;

	/**
	 * Zero-based index into NewsPaper.instance pages; it is changed only through
	 * loadWebViewWithPage and the swipe handlers.
	 */
	private int currentPage;

	private ProgressBar loadingIndicator;
	
	private ShowToastWithoutCrash showToastWithoutCrash;
	
	private Animation rotation;

	private HorizontalListViewSph thumbnailList;

	private RelativeLayout thumbNailContainer; 
	
	/**
	 * Last valid page index, taken once in onCreate; for a 12-page paper it holds 11 and caps
	 * swipeRightDetected.
	 */
	private int totaalNumberOfPagesLessOne;
	
	private PDFViewCtrlSph mPDFView;
	
	/**
	 * Password handed to initStdSecurityHandler for every page of this paper date.
	 */
	private String encryptionKeyString;
	
	/**
	 * Re-download budget for a corrupt file, reset to 2 on each page load and used up in
	 * deleteFileAndRetryDownload.
	 */
	private int retryLoadDocumentCount;
	
	/**
	 * Created only once per activity instance, in onCreate.
	 */
	private ATTag attag = null;
	
	BackgroundDownloadQueue backgroundDownloadQueue;
	
	/**
	 * Must run after setContentView, since it looks up the PDF view, and before the first page
	 * load, which uses mPDFView.
	 */
	private void initPdfron(){
		mPDFView = (PDFViewCtrlSph) findViewById(R.id.pdfview);
		mPDFView.setPdfSwipeDelegate(this);
		PdfTronSdkInitialize.instance.setupPdfViewCtrl(mPDFView,false);
		mPDFView.setDocumentLoadListener(new PDFViewCtrl.DocumentLoadListener() {
            public void onDocumentLoaded() {
                // hide the document loading screen
            	final Handler handler= new Handler();
            	// The spinner stays visible for one more second after the document reports it has
            	// loaded.
            	handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							loadingIndicator.setVisibility(View.GONE);
						}
					}, 1000);
            }
        });
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// The SDK is initialised before the layout is inflated because the layout contains the PDF
		// view control.
		PdfTronSdkInitialize.instance.initalizeSdk(this);
		setContentView(R.layout.paper_view_activity_layout);

		initPdfron();
		
		if (CommonConstants.ENABLE_CRASH_EMAIL)
		{
			ExceptionHandler.register(this, "http://crash-reports.example/temp/remotestacktrace/server.php");
		}
		
		NextDayOpenNewPaper.instance.setPaperViewActivity(this);
		
		loadingIndicator = ((ProgressBar) findViewById(R.id.loadingIndicator));
		
		rotation = AnimationUtils.loadAnimation(this, R.anim.clockwise_rotation);
		rotation.setRepeatCount(Animation.INFINITE);
		
		showToastWithoutCrash = new ShowToastWithoutCrash();		

		// Both the paper date and the key derived from it are fixed for the life of this activity.
		paperDate = getIntent().getStringExtra("DATE_OF_INTEREST");
		
		EncryptionKey encryptionKey = new EncryptionKey();
		encryptionKeyString = encryptionKey.getKeyForPaperDate(paperDate);
		
		if (backgroundDownloadQueue == null)
		{
			backgroundDownloadQueue =  new BackgroundDownloadQueue("");
			backgroundDownloadQueue.setDelegate(this);
		}
		
		if (imageUtility == null)
		{
			imageUtility = new ImageUtility(this);
		}
		
		paperInfo  = (TextView) findViewById(R.id.pageInfo);
		
		// Defaults to the first page when the intent carries no index.
		currentPage = getIntent().getIntExtra("PAGE_INDEX", 0); 
		
		totaalNumberOfPagesLessOne = NewsPaper.instance.getNewsPaperPages().size() - 1;
		
		// The thumbnail list must exist before loadWebViewWithPage, which calls setHighlight on
		// it.
		setupThumbnails();
		
		loadWebViewWithPage( currentPage );
		
		ImageButton backButton = (ImageButton) findViewById(R.id.backButton);
		
		if (backButton != null)
		{
			backButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					finish();
					overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				}
			});
		}
		
		thumbNailContainer = (RelativeLayout) findViewById(R.id.thumbNailContainer);

		
		if (attag == null)
		{	
			
			if ( ZBBaseActivity.appType == ZBBaseActivity.APP_TYPE.ZBCHINA )
			{
				// Picks the CN or ROW subdomain and site id from the app type; init still receives
				// the SUBSITE value from before it is overwritten with "1" below.
				attag = ATTag.init(this, ATInternetSettings.SUBDOMAIN_CN, ATInternetSettings.SITEID_CN, ATInternetSettings.SUBSITE);
			}
			else
			{
				attag = ATTag.init(this, ATInternetSettings.SUBDOMAIN_ROW, ATInternetSettings.SITEID_ROW, ATInternetSettings.SUBSITE);
			}
			
			
			attag.setLogDomain(".ati-host.net");
			ATInternetSettings.SUBSITE = "1";
			ATInternetSettings.setContenType(ATInternetSettings.CONTENT_TYPE_ENUM.PDF);
			ATInternetSettings.setVistoryCategoryToFreeOrPremium();
			ATInternetSettings.setContentCategoryToFreeOrPremium(ZBBaseActivity.appType, FeedFetchController.FEED.PDF);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Null checks guard against calls after onDestroy has cleared mPDFView.
		if (mPDFView != null)
		{
			mPDFView.pause(); 
		}
	}
	@Override
	protected void onResume() {
        super.onResume();
        if (mPDFView != null)
		{
			mPDFView.resume();
		}
        // Redraws thumbnails that may have finished downloading while the activity was in the
        // background.
        thumbnailList.invalidate();
        
        AppUpdateSingleton.instance.refreshPayWallSettingsIfNeeded(this);
        
		NextDayOpenNewPaper.instance.checkIfNewDayCloseExistingPaper();
    }
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mPDFView != null)
		{
			// destroy() may throw; the error is only logged so that the rest of teardown still
			// runs.
			try {
	    		mPDFView.destroy();
	    		
			} catch (Exception ex) {
				Log.d("PDFTRON", "PDFTRON: mPDFView.destroy(): " + ex.getMessage());
    		}
    		
    		mPDFView =  null;
		}
	}
	
	@Override
    public void onLowMemory()
    {
        super.onLowMemory();
        if (mPDFView != null)
		{
        	Log.d("MEMORY", "onLowMemory");
        	// Frees the open document and cached memory, then reopens the same page so the reader
        	// stays where it was.
        	mPDFView.closeDoc();
    		mPDFView.purgeMemory();
    		
    		loadWebViewWithPage( currentPage );
		}
    }
	
	/**
	 * Opens the page at index, either from disk at once or by queuing a priority download that
	 * downloadSuccess finishes. For index 2 the label reads the section name followed by "3 /
	 * total", where total comes from ToatlPageDisplayConsistent rather than from the list size.
	 * Nothing happens when the page list is empty.
	 */
	private void loadWebViewWithPage(int index)
	{
		ArrayList<NewsPaperPage> newsPaperPages = NewsPaper.instance.getNewsPaperPages();
		
		if (newsPaperPages.size() > 0)
		{
			currentPage = index;
			
			DownloadFile downloadFile = newsPaperPages.get(index).getPdf();
			// The file type and a null image view tell downloadSuccess to treat this file as the
			// page PDF rather than a thumbnail.
			downloadFile.setFileType(DownloadFile.FILE_TYPE.PDF);
			downloadFile.setImageView(null);
			
			if (downloadFile.checkIfExistOnSdCard() == true)
			{
				loadPdfDocument(downloadFile, false);
			}
			else
			{
				// The spinner stays on until loadPdfDocument runs for the downloaded file and the
				// document-loaded listener hides it.
				loadingIndicator.setVisibility(View.VISIBLE);
				backgroundDownloadQueue.addToPriorityQueue(downloadFile, this);
				backgroundDownloadQueue.triggerPriorityThread(this);
			}
		
			paperInfo.setText( downloadFile.getSectionChineseName() + " " + (currentPage+1) + " / " + ToatlPageDisplayConsistent.totalPagesForCurrentPaperUserIsInterested );
			
			thumbnailList.setHighlight(currentPage);
			
			// Sends one tag per page view carrying section, file name, 1-based page number and the
			// current visitor and content categories.
			ATParams atp = new ATParams();
			
			atp.setPage(downloadFile.getSection() + "::" + downloadFile.getFileName());
            atp.setLevel2(ATInternetSettings.SUBSITE);
            atp.setCustomCritera("1", downloadFile.getSectionChineseName());
            atp.setCustomCritera("2", downloadFile.getFileName());
            atp.setCustomCritera("3", ATInternetSettings.CONTENT_TYPE);
            atp.setCustomCritera("4", currentPage+1+"");
            atp.setCustomCritera("5", "pdf");
            atp.setCustomCritera("6", ATInternetSettings.VISITOR_CATEGORY);
            atp.setCustomCritera("7", ATInternetSettings.CONTENT_CATEGORY);
            atp.xt_sendTag();
			
            // Set after the page is queued or opened, so each fresh page load allows two
            // corrupt-file re-downloads.
            retryLoadDocumentCount = 2;
		}
		
	}

	/**
	 * Replaces the displayed document with the local copy of downloadFile; only the local path
	 * (isRemoteFile false) does anything here.
	 */
	private void loadPdfDocument(DownloadFile downloadFile, boolean isRemoteFile)
	{
		if (mPDFView != null)
		{				
			loadingIndicator.setVisibility(View.VISIBLE);
			// The previous document is closed and memory purged before a new PDFDoc is created, so
			// two pages are never held at once.
			mPDFView.closeDoc();
    		mPDFView.purgeMemory();
    		
    		PDFDoc newDoc = null;
    		FileChannel fc = null;
    		FileLock lock = null;
			if (isRemoteFile==false)
			{
				File file = null;
				try {
		    		String finalPath = downloadFile.getPathOnSdCard();
		    		
		    		file = new File( finalPath );
					if (file.exists())
					{
						// FileChannel.tryLock returns null rather than blocking when another
						// program holds the lock; the lock and channel are released in the finally
						// block below.
						fc = new RandomAccessFile(file,"rw").getChannel();
						lock = fc.tryLock();
						newDoc =  new PDFDoc(downloadFile.getPathOnSdCard());	
						
						try 
						{
							// A wrong key is only logged, and the document is still handed to the
							// view.
							newDoc.initStdSecurityHandler(encryptionKeyString);
						} 
						catch (Exception ex) {
							Log.d("PASSWORD", "Error initStdSecurityHandler: " + ex.getMessage());
						}
					}
					else
					{
						loadingIndicator.setVisibility(View.GONE);
			    		showToastWithoutCrash.showToast("document does not exist", PaperViewActivity.this);
			    		Log.d("PDFTRON", "PDFTRON file does not exist: " + finalPath);
					}
				}
				catch (Exception ex) {
					Log.d("ERROR", "PDFTRON exception: " + ex.getMessage());
					newDoc = null;
					showToastWithoutCrash.showToast("error opening local file - open remote", PaperViewActivity.this);
	    		}
	    		finally
	    		{
	    			if (lock != null)
					{
						try {
							lock.release();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					if (fc != null)
					{
						try {
							fc.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
	    		}
				
				try
				{
					// setDoc and isModified run outside the file-reading try block, so a document
					// that is null or unusable ends up in the catch and takes the delete-and-retry
					// path.
					mPDFView.setDoc(newDoc);
					
					// A freshly opened file that reports itself modified is treated as corrupt.
					if (newDoc.isModified()) {
						deleteFileAndRetryDownload(downloadFile);
					}
				}
				catch (Exception e)
				{
					deleteFileAndRetryDownload(downloadFile);
				}
			}
		}
	}
	
	/**
	 * Removes the bad local copy and, while the budget lasts, re-queues it as a priority download.
	 */
	private void deleteFileAndRetryDownload(DownloadFile downloadFile)
	{
		ShowToastWithoutCrash showToastWithoutCrash = new ShowToastWithoutCrash();
		String message = "Corrupt file delete and download: " + downloadFile.getFileName();
		Log.e("ERROR", message);
		showToastWithoutCrash.showToast(message, this);
		File file = new File( downloadFile.getPathOnSdCard() );
		
		if (file.exists()) 
		{
			file.delete();
		} 
				
		// Post-decrement: with the budget at 2 the first and second calls re-download (leaving 1,
		// then 0), and the third only deletes.
		if (retryLoadDocumentCount-- > 0)
		{
			loadingIndicator.setVisibility(View.VISIBLE);
			backgroundDownloadQueue.addToPriorityQueue(downloadFile, this);
			backgroundDownloadQueue.triggerPriorityThread(this);
		}
	}
	

	private BaseAdapter thumbnailAdapter;
	/**
	 * Wires the thumbnail strip to the page list; choosing a thumbnail opens that page.
	 */
	private void setupThumbnails() {
		thumbnailList = (HorizontalListViewSph) findViewById(R.id.thumbnailList);
		// setup listener
		thumbnailList
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int pos, long id) {						
						
						thumbnailList.setHighlight(pos);
						
						loadWebViewWithPage(pos); 
						
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
					}
				});
		// The adapter is built only once; later calls just notify it so the strip re-reads the
		// page count.
		if (thumbnailAdapter == null) {	
			thumbnailAdapter = new BaseAdapter() {
				@Override
				public View getView(int position, View convertView,
						ViewGroup parent) {
					
					// a fresh view is always inflated; convertView is not reused
					LayoutInflater inflater = LayoutInflater.from(parent
							.getContext());
					View view = inflater.inflate(R.layout.thumbnail_item, null);
					
					TextView title = (TextView) view.findViewById( R.id.title );
					title.setText("" + (position+1));
					
					ImageView imageView = (ImageView) view.findViewById( R.id.image );
					// Each thumbnail is tagged with its ImageView so downloadSuccess can paint it
					// once its file arrives.
					DownloadFile downloadFile = NewsPaper.instance.getNewsPaperPages().get(position).getPdf_thumb();
					downloadFile.setFileType(DownloadFile.FILE_TYPE.THUMBNAIL);
					downloadFile.setImageView(imageView);
					imageOperations(downloadFile, imageView);
					
					view.setBackgroundColor(0);
					
					// Lets the strip keep the view for this position and highlight it if it is the
					// current page.
					thumbnailList.storeViewAtPositionAndHighlightIfNeeded(view, position);
					
					return view;
				}

				@Override
				public Object getItem(int position) {
					return null;
				}

				@Override
				public long getItemId(int position) {
					return 0;
				}

				@Override
				public int getCount() {
					return NewsPaper.instance.getNewsPaperPages().size();
				}
			};
			thumbnailList.setAdapter(thumbnailAdapter);
		}
		thumbnailAdapter.notifyDataSetChanged();
	}

	@Override
	public void downloadSuccess(DownloadFile downloadFile, String paperTag) {
		
		// A thumbnail carries its target ImageView; a page PDF had its image view set to null in
		// loadWebViewWithPage.
		final ImageView imageViewToUpdate = downloadFile.getImageView();
		if (imageViewToUpdate != null)
		{
			runOnUiThread (new Runnable() { 

				public void run() { 
								if (imageViewToUpdate != null)
								{
									imageUtility.showLargeImage( imageViewToUpdate, downloadFile.getPathOnSdCard(), false, downloadFile.getFileType(), true );
								}
							}
						});
		}
		
		if (downloadFile.getFileType() == DownloadFile.FILE_TYPE.PDF)
		{
			runOnUiThread (new Runnable() { 
				public void run() {
					Log.d("PDFTRON", "PDFTRON:download success callback");
					ArrayList<NewsPaperPage> pages = NewsPaper.instance.getNewsPaperPages();
					// Drops the result if the user has moved to another page since the download
					// was queued, so a late file never replaces the visible page.
					if (currentPage >= 0 && currentPage < pages.size()
							&& downloadFile.getPathOnSdCard().equals(pages.get(currentPage).getPdf().getPathOnSdCard()))
					{
						loadPdfDocument(downloadFile, false);
					}
				}
	       });
		}	
	}

	@Override
	public void downloadFail(DownloadFile downloadFile, String reason,
			String paperTag) {
	}

	@Override
	public void downloadingFile(DownloadFile downloadFile, String paperTag) {
	}
	
	/**
	 * Draws a thumbnail from disk, or shows the loading placeholder and queues the thumbnail for
	 * download.
	 */
	private void imageOperations( DownloadFile downloadFile, ImageView imageView)
	{
		if (downloadFile.checkIfExistOnSdCard())
		{
			imageUtility.showLargeImage( imageView, downloadFile.getPathOnSdCard(), false, downloadFile.getFileType(), true );
		}
		else
		{
			if (imageView != null)
			{
				imageView.setImageResource(R.drawable.loading_thumbnail);
			}
			
			downloadFile.setImageView(imageView);
			downloadFile.setFileType(DownloadFile.FILE_TYPE.THUMBNAIL);
			backgroundDownloadQueue.addToPriorityQueue(downloadFile, this);
			backgroundDownloadQueue.triggerPriorityThread(this);
		}
	}
	
	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
		// Every activity started from here, and finish below, uses a fade transition instead of
		// the default.
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}
	
	@Override 
	public void finish(){
		super.finish();
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		
		// The values 1 and 2 are Configuration.ORIENTATION_PORTRAIT and ORIENTATION_LANDSCAPE;
		// portrait shows the thumbnail strip and landscape hides it, each with its own page view
		// mode.
		switch (newConfig.orientation)
        {
            case 1:
            	thumbNailContainer.setVisibility(View.VISIBLE);
    			mPDFView.setPageViewMode(0);
            	
                break;
            case 2:
            	thumbNailContainer.setVisibility(View.GONE);
            	mPDFView.setPageViewMode(1);
                break;
        }
	}
	
	@Override
	public void swipeLeftDetected() {
		// A left swipe goes back one page and stops at page 0.
		if (currentPage > 0)
		{
			currentPage--;
			loadWebViewWithPage( currentPage );
		}
	}
	
	@Override
	public void swipeRightDetected() {
		// A right swipe goes forward one page and stops at the last page.
		if (currentPage < totaalNumberOfPagesLessOne)
		{
			currentPage++;
			loadWebViewWithPage( currentPage );
		}
	}
	
	private void hideThumbnailList()
	{
		thumbNailContainer.setVisibility(View.GONE);
	}
	
	@Override
	public void singleTapDetecte() {
		// A single tap toggles the thumbnail strip with a fade animation.
		if (thumbNailContainer.getVisibility() == View.VISIBLE)
		{
			ImageAnimationUtility.listViewFadeOut(this, thumbNailContainer);
		}
		else
		{
			ImageAnimationUtility.listViewFadeIn(this, thumbNailContainer);
		}
	}
}
