/*
 * Shows one page of a paper as an encrypted PDF inside a pager fragment. onCreateView gets the
 * page from its constructor or, after the system re-creates the fragment, from NewsPaper by the
 * stored index, then calls loadPdf. loadPdf sets up the PDF view once, then either opens the file
 * from storage or queues it on a BackgroundDownloadQueue. loadPdfDocument opens the file while
 * trying a file lock, unlocks it with the key and hands it to the view. A document that fails or
 * reports modified is deleted, and opening reruns at most twice. The lifecycle callbacks pause,
 * resume, purge and destroy the view.
 */
package com.selsadex.zb.pdf;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.example.zbcommon.R;
import com.selsadex.zb.controller.NetworkMonitorSingleton;
import com.selsadex.zb.custom.PDFViewCtrlSph;
import com.selsadex.zb.util.ShowToastWithoutCrash;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

import pdftron.PDF.PDFDoc;
import pdftron.PDF.PDFViewCtrl;

public class ScreenSlidePageFragment extends Fragment {
	
    private String encryptionKeyString;
    /**
     * Retries left for deleteFileAndRetryDownload. It starts at 2 and is never reset, so one
     * fragment reloads a bad page at most twice.
     */
    private int retryLoadDocumentCount;
    private ProgressBar loadingIndicator;
    private BackgroundDownloadQueue backgroundDownloadQueue;
    private DownloadFile downloadFile;
    private PDFViewCtrlSph mPDFView;
    private TapOnPaperHideShowThumbnailCallback tapOnPaperHideShowThumbnailCallback;
    
    /**
     * Set by the first loadPdf call, so the view setup, the landscape mode and the load listener
     * run once per fragment instance.
     */
    private boolean initializePdfViewParametersDone;

    /**
     * Used when the pager builds a page. The key unlocks the PDF, the queue fetches the file when
     * it is absent, and the callback is handed to the view for taps.
     */
    public ScreenSlidePageFragment(String encryptionKeyString,
			DownloadFile downloadFile,
			BackgroundDownloadQueue backgroundDownloadQueue,
			TapOnPaperHideShowThumbnailCallback tapOnPaperHideShowThumbnailCallback) {
		super();
		this.encryptionKeyString = encryptionKeyString;
		this.downloadFile = downloadFile;
		this.backgroundDownloadQueue = backgroundDownloadQueue;
		this.initializePdfViewParametersDone = false;
		this.tapOnPaperHideShowThumbnailCallback = tapOnPaperHideShowThumbnailCallback;
		this.retryLoadDocumentCount = 2;
		// The page's index (its position in NewsPaper) is kept in the arguments, so a page the
		// system re-creates finds its file again.
		Bundle arguments = new Bundle();
		arguments.putInt("PAGE_INDEX", downloadFile.getIndex());
		setArguments(arguments);
	}

	/**
	 * The constructor the system re-creates a page with (after the activity is re-created);
	 * onCreateView takes its page back from NewsPaper.
	 */
	public ScreenSlidePageFragment() {
		super();
		this.retryLoadDocumentCount = 2;
	}
    
	@Override
	public void onDestroyView() {
		// Closes the document and frees the view along with its layout. Nulling the field makes
		// onPause, onResume, onDestroy and onLowMemory skip the view afterwards.
		super.onDestroyView();
		if( this.mPDFView != null )
		{
			this.mPDFView.closeDoc();
			this.mPDFView.purgeMemory();
			this.mPDFView.destroy();
			this.mPDFView = null;
		}
		
	}
    
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout resource that'll be returned
    	ViewGroup rootView = (ViewGroup) inflater.inflate(
                R.layout.fragment_paper_slide_page, container, false);
    	
    	mPDFView = (PDFViewCtrlSph) rootView.findViewById(R.id.pdfview);
    	if (this.downloadFile == null) {
    		// Re-created by the system: the page comes back from NewsPaper by its index, its key
    		// from its date, and its download queue and tap callback from the activity. After the
    		// process has died NewsPaper is empty, and the page stays blank.
    		int index = getArguments().getInt("PAGE_INDEX");
    		if (index >= NewsPaper.instance.getNewsPaperPages().size()) {
    			return rootView;
    		}
    		this.downloadFile = NewsPaper.instance.getNewsPaperPages().get(index).getPdf();
    		this.encryptionKeyString = new EncryptionKey().getKeyForPaperDate(downloadFile.getPaperDate());
    		this.backgroundDownloadQueue = new BackgroundDownloadQueue(downloadFile.getPaperDate());
    		this.backgroundDownloadQueue.setDelegate((DownloadFileCallback) getActivity());
    		this.tapOnPaperHideShowThumbnailCallback = (TapOnPaperHideShowThumbnailCallback) getActivity();
    	}
    	mPDFView.setTapOnPaperHideShowThumbnailCallback(this.tapOnPaperHideShowThumbnailCallback);
    	loadingIndicator = (ProgressBar) rootView.findViewById(R.id.loadingIndicator);
        // mPDFView and loadingIndicator must be assigned before this call, because loadPdf and
        // loadPdfDocument use both without checks.
        loadPdf();
        return rootView;
    }
    
    
    /**
     * Before onCreateView has assigned the indicator, this call throws a NullPointerException.
     */
    public void removeLoadingIndicator()
    {
    	this.loadingIndicator.setVisibility(View.GONE);
    }
    
    public void loadPdf()
    {
    	if( !this.initializePdfViewParametersDone )
    	{
    		// The flag is set before the setup, so a second loadPdf call skips straight to the
    		// file check.
    		this.initializePdfViewParametersDone = true;
    		PdfTronSdkInitialize.instance.setupPdfViewCtrl(mPDFView, true);
	        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
	        {
	        	mPDFView.setPageViewMode(1);
	        }
	    	// Hides the spinner 1000 ms after the view reports the document loaded, through a
	    	// Handler made on the thread that delivers the event.
	    	mPDFView.setDocumentLoadListener(new PDFViewCtrl.DocumentLoadListener() {
				
				@Override
				public void onDocumentLoaded() {
					//remove the loading indicator - after one second
					final Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
					  @Override
					  public void run() {
						  loadingIndicator.setVisibility(View.GONE);
					  }
					}, 1000);
				}
			});
    	}
    	// When the file is present it opens at once. Otherwise the spinner stays up and the page
    	// is queued with priority, and the download thread is started if it is idle.
    	if (downloadFile.checkIfExistOnSdCard())
    	{
    		loadPdfDocument(downloadFile);
    	}
        else
		{
        	loadingIndicator.setVisibility(View.VISIBLE);
        	downloadFile.setPageFragment(this);
			//put it in queue
			backgroundDownloadQueue.addToPriorityQueue(downloadFile, getActivity());
			//trigger it if its not yet started
			backgroundDownloadQueue.triggerPriorityThread(getActivity());
        }
    }
    
    private void loadPdfDocument(DownloadFile downloadFile) {
		
    	FileChannel channel = null;
		FileLock lock = null;
		// The spinner is hidden later either by the load listener or by the missing-file branch
		// below.
		loadingIndicator.setVisibility(View.VISIBLE);
		
		try {
			// Closes any document already shown and frees its cache before a new one opens, which
			// matters when a retry reloads the same view. A failure here is only logged.
			this.mPDFView.closeDoc();
			this.mPDFView.purgeMemory();
		} catch (Exception ex) {
			Log.e("ERROR", ex.getMessage());
		}
		
		PDFDoc doc =  null;
		
		try
		{
			// the file is locked while it is opened
			File file = new File(downloadFile.getPathOnSdCard());
			if( file.exists() )
			{
				// The channel is read-write because FileChannel.tryLock takes an exclusive lock,
				// and that needs a writable channel. tryLock returns null if another process holds
				// the lock, and opening goes on either way.
				channel = new RandomAccessFile(file, "rw").getChannel();
				lock = channel.tryLock();
				doc = new PDFDoc(downloadFile.getPathOnSdCard());
				
				// decrypt the downloaded file
				try
				{
					// A key that fails is only logged. The document is still handed to the view
					// below.
					doc.initStdSecurityHandler(this.encryptionKeyString);
				} catch (Exception ex) {
					Log.e("ERROR", "Error initStdSecurityHandler: " + ex.getMessage());
				}
			}
			else
			{
				// file is missing - queue it for download again
				this.loadingIndicator.setVisibility(View.GONE);
				Log.d("PDFTRON", "PDFTRON file does not exist: " + downloadFile.getPathOnSdCard());
				// With a network, the file's own queue is used if it has one; otherwise a new
				// queue for its paper date is made. Without a network, only a toast is shown.
				if( NetworkMonitorSingleton.instance.connected )
				{
					//trigger download if necessary per document
					BackgroundDownloadQueue backgroundDownloadQueue = downloadFile.getBackgroundDownloadQueue();
					if( null != backgroundDownloadQueue )
					{
						backgroundDownloadQueue.addToPriorityQueue(downloadFile, getActivity());
						backgroundDownloadQueue.triggerPriorityThread(getActivity());
					}
					else
					{
						BackgroundDownloadQueue newBackgroundDownloadQueue = new BackgroundDownloadQueue(downloadFile.getPaperDate());
						newBackgroundDownloadQueue.addToPriorityQueue(downloadFile, getActivity());
						newBackgroundDownloadQueue.triggerPriorityThread(getActivity());
					}
				}
				else
				{
					ShowToastWithoutCrash showToastWithoutCrash = new ShowToastWithoutCrash();
					showToastWithoutCrash.showToast(getActivity().getResources().getString(R.string.nonetwork), getActivity());
				}
				// Returns before setDoc, but the finally block still releases the lock and the
				// channel.
				return;
			}
			
		} catch (Exception ex) {
			Log.e("ERROR", "PDFTRON exception: " + ex.getMessage());
			doc = null;
		} finally {
			// These releases run on every path, so the lock is held only while PDFDoc opens the
			// file, not while the view reads it.
			if (lock != null) {
				try {
					lock.release();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (channel != null) {
				try {
					channel.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
		try {
			mPDFView.setDoc(doc);
			// When doc is null (open failed), isModified throws, so the catch also
			// deletes and retries.
			if( doc.isModified() )
			{
				// A document that reports modified right after opening is treated as corrupt.
				deleteFileAndRetryDownload(downloadFile);
	    	}
		}  catch (Exception e) {
			deleteFileAndRetryDownload(downloadFile);
		}  
	}
    
    /**
     * Deletes the file and reruns loadPdfDocument, which now finds it missing and queues a
     * download. Trace: count 2 gives a retry and leaves 1, 1 gives a retry and leaves 0, and 0
     * stops and leaves -1.
     */
    private void deleteFileAndRetryDownload(DownloadFile downloadFile)
    {
    	ShowToastWithoutCrash showToastWithoutCrash = new ShowToastWithoutCrash();
    	String msg = "Corrupt file delete and download: " + downloadFile.getFileName();
		Log.e("ERROR", msg);
		showToastWithoutCrash.showToast(msg, getActivity());
		File file = new File(downloadFile.getPathOnSdCard());
		if( file.exists() )
		{
			file.delete();
		}
		//retry document load
		if( this.retryLoadDocumentCount-- > 0 )
		{
			this.loadPdfDocument(downloadFile);
		}
    }
    
    @Override
	public void onPause() {
		super.onPause();
		if (mPDFView != null) {
			mPDFView.pause();
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if (mPDFView != null) {
			mPDFView.resume();
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mPDFView != null) {
			try
			{
				// This runs only if onDestroyView has not already destroyed and cleared the view.
				// A failure is logged and the field is cleared anyway.
				mPDFView.destroy();
			} catch (Exception ex)
			{
				Log.e("PDFTRON", "PDFTRON: mPDFView.destroy(): " + ex.getMessage());
			}
			mPDFView = null;
		}
	}
	
	@Override
	public void onLowMemory() {
		super.onLowMemory();
		if (mPDFView != null) {
			Log.d("MEMORY", "onLowMemory");
			mPDFView.purgeMemory();
		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Portrait uses page view mode 0 and landscape uses mode 1, as loadPdf does. Any other
		// orientation keeps the current mode.
		switch(newConfig.orientation){
		case Configuration.ORIENTATION_PORTRAIT:
		    mPDFView.setPageViewMode(0);
			break;
		case Configuration.ORIENTATION_LANDSCAPE:
		    mPDFView.setPageViewMode(1);
			break;
		}
	}
}
