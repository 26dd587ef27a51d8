/*
 * Shows one cover page of the current paper inside a pager. newInstance puts a position and a date
 * into the fragment's arguments, and onCreateView reads them back to look up the matching
 * DownloadFile in the shared static coverPages list. The image comes from one of three places: the
 * file already on the SD card, a priority background download when the network monitor reports a
 * connection, or a built-in icon when offline.
 */
package com.selsadex.zb.pdf.covers;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.zbcommon.R;
import com.selsadex.zb.controller.NetworkMonitorSingleton;
import com.selsadex.zb.pdf.DownloadFile;
import com.selsadex.zb.util.ImageUtility;

public class CoverFragment extends Fragment {
	
	private ImageView imageView;
	private View fragmentView;
	
	public static CoverFragment newInstance(int index, String dateOfInterest ) {
		CoverFragment f = new CoverFragment();

		Bundle args = new Bundle();
		args.putInt("INDEX", index);
		args.putString("DATE_OF_INTEREST", dateOfInterest);
		f.setArguments(args);

		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
		
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.carousel_page_cover, container, false);
		fragmentView = v;
		int index = getArguments().getInt("INDEX");
		// The list is static and shared, so it can shrink after this fragment's arguments were
		// set. A stale INDEX only logs and returns the bare inflated layout, with no image, no
		// caption and no id.
		if(index >= CoverPagesForCurrentSelectedPaper.coverPages.size()){
			Log.d("ERROR", "CoverFragment onCreateView index out of bounds");
		}else{
			String dateOfInterest = getArguments().getString("DATE_OF_INTEREST");
			DownloadFile df = CoverPagesForCurrentSelectedPaper.coverPages.get(index);
			String section = df.getSectionChineseName();
			ImageView iv = (ImageView)v.findViewById(R.id.imageViewCover);
			imageView = iv;
			if(df.checkIfExistOnSdCard()){
				ImageUtility imageUtility = new ImageUtility(getActivity());
				imageUtility.showLargeImage(iv, df.getPathOnSdCard(), false ,df.getFileType(),true);
				removeLoadingIndicator();
			}else if(NetworkMonitorSingleton.instance.connected){
				//download async for use
				df.setImageView(iv);
				df.setIndex(index);
				// On this path the progress bar stays visible. The DownloadFile carries the
				// ImageView and the position into the queue, and the priority thread is triggered
				// right after the file is queued.
				CoverPagesForCurrentSelectedPaper.backgroundDownloadQueue.addToPriorityQueue(df,getActivity());
				CoverPagesForCurrentSelectedPaper.backgroundDownloadQueue.triggerPriorityThread(getActivity());
			}
			else{ 
				removeLoadingIndicator();
				iv.setImageResource(R.drawable.icon_highres);	//use default 
			}
			
			TextView textViewCaption = (TextView) v.findViewById(R.id.textViewCaption);
			// The caption text is the date of interest, and it is set only when the file has a
			// non-null section name; otherwise the layout's own text stays.
			if(section != null){
				textViewCaption.setText(dateOfInterest);
			}

			v.setId(index);
		}

		return v;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
	        super.onViewCreated(view, savedInstanceState);
	        fragmentView = view;
	}
	
	public void removeLoadingIndicator(){
		// Falls back to getView() when no view has been stored yet. If neither exists, or the
		// layout has no progressBar, nothing happens. INVISIBLE keeps the bar's space in the
		// layout.
		if(fragmentView == null)
			fragmentView = getView();
		if(fragmentView != null){
			ProgressBar progressBar = (ProgressBar) fragmentView.findViewById(R.id.progressBar);
			if(progressBar != null)
				progressBar.setVisibility(View.INVISIBLE);
		}
	}
}
