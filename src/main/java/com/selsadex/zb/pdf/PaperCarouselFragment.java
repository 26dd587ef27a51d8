/*
 * Shows one newspaper page in a zoomable WebView inside the paper carousel. newInstance copies the
 * page's thumbnail, preview and PDF locations, plus its index, into the fragment arguments, which
 * Android keeps when it recreates the fragment. onCreateView reads them back, configures the
 * WebView and loads the best local image. When the preview is not yet on disk, it queues a
 * priority download of it and shows the thumbnail meanwhile, if that exists.
 */
package com.selsadex.zb.pdf;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.example.zbcommon.R;
import com.selsadex.zb.photocarousel.PhotoWebViewClient;

import java.io.File;

public class PaperCarouselFragment extends Fragment{
	
	private WebView webview;
	private ProgressBar progressBar;

    private int index;

    private String thumbnailUrl,thumbnailPath,previewPath,previewUrl,pdfPath,pdfUrl;

    /**
     * The page object must have non-null thumb, preview and PDF entries, since all three are read
     * here.
     */
    public static PaperCarouselFragment newInstance(NewsPaperPage newsPaperPage) {
    	PaperCarouselFragment photoCarouselPageFragment = new PaperCarouselFragment();
        

        Bundle bundle = new Bundle();
        bundle.putString("THUMBNAIL_URL", newsPaperPage.getPdf_thumb().getUrl());
        bundle.putString("THUMBNAIL_PATH", newsPaperPage.getPdf_thumb().getPathOnSdCard());
        bundle.putString("PREVIEW_URL", newsPaperPage.getPdf_preview().getUrl());
        bundle.putString("PREVIEW_PATH", newsPaperPage.getPdf_preview().getPathOnSdCard());
        bundle.putString("PDF_URL", newsPaperPage.getPdf().getUrl());
        bundle.putString("PDF_PATH", newsPaperPage.getPdf().getPathOnSdCard());
        
        bundle.putInt("INDEX", newsPaperPage.getIndex());

        photoCarouselPageFragment.setArguments(bundle);
        return photoCarouselPageFragment;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void onDestroy() {
        super.onDestroy();
    }


    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.carousel_photo, container, false);

        // Arguments are read here rather than kept from newInstance because a recreated fragment
        // has only its Bundle.
        index = getArguments().getInt("INDEX");
        thumbnailPath = getArguments().getString("THUMBNAIL_PATH");
        thumbnailUrl = getArguments().getString("THUMBNAIL_URL");
        previewPath = getArguments().getString("PREVIEW_PATH");
        previewUrl = getArguments().getString("PREVIEW_URL");
        pdfPath = getArguments().getString("PDF_PATH");
        pdfUrl = getArguments().getString("PDF_URL");
        
        
		webview = (WebView) view.findViewById(R.id.webViewPhoto);
		// Overview mode with a wide viewport fits the whole image to the screen at first, and the
		// zoom controls let the reader enlarge it.
		webview.getSettings().setLoadWithOverviewMode(true);
		webview.getSettings().setUseWideViewPort(true);

		webview.getSettings().setSupportZoom(true);
		webview.getSettings().setBuiltInZoomControls(true);

		webview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		// Colour 0 is fully transparent, so the layout behind the WebView shows until an image
		// loads.
		webview.setBackgroundColor(0);

		progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
		webview.setWebViewClient(new PhotoWebViewClient(progressBar));
        
        // These are the expected local file locations; exists() decides which one is shown.
        File previewImage = new File(previewPath);
        File thumbnailImage = new File(thumbnailPath);
        File pdfImage = new File(pdfPath);
        
        Log.d("PAPER","previewImage: " + previewImage);
        Log.d("PAPER","previewUrl: " + previewUrl);
        
        Log.d("PAPER","thumbnailImage: " + thumbnailImage);
        Log.d("PAPER","thumbnailUrl: " + thumbnailUrl);
        
        Log.d("PAPER","pdfImage: " + pdfImage);
        Log.d("PAPER","pdfUrl: " + pdfUrl);
        
        
        if (previewImage.exists()) {
			webview.loadUrl("file://" + previewPath);
		} else {
			// The page's own index is used to look it up again in the shared list, so it must
			// equal its position there.
			NewsPaperPage newsPaperPage = SectionsForCurrentPaper.newspaperPagesForCurrentSection.get(index);		// get the page object for this page
			SectionsForCurrentPaper.backgroundDownloadQueue.addToPriorityQueue(newsPaperPage.getPdf_preview(),getActivity());
			SectionsForCurrentPaper.backgroundDownloadQueue.triggerPriorityThread(getActivity());
			// If the thumbnail is also missing, nothing is loaded and the WebView stays blank.
			if (thumbnailImage.exists()){
				webview.loadUrl("file://" + thumbnailPath);
			}
		}
        
        
        return view;
    }

    public void refreshPageWithHighResImage(){
    }

    @Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}
    
}
