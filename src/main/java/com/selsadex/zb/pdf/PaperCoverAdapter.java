/*
 * Backs a list or grid of paper covers, one row per paper. Callers add papers with addPaper from
 * JSON objects holding pub_date and cover. getView then shows each cover's date and its image,
 * reading the image from local storage when present. Otherwise it shows a placeholder icon and
 * queues a priority download through the shared BackgroundDownloadQueue. empty clears the list.
 */
package com.selsadex.zb.pdf;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.zbcommon.R;
import com.selsadex.zb.util.ImageUtility;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PaperCoverAdapter extends BaseAdapter{

	private Context mContext;
    private ArrayList<PaperCover> paperCoverList;
    private ImageUtility imageUtility;
    private BackgroundDownloadQueue backgroundDownloadQueue;			// if an image needs to be downloaded
    
    
    public PaperCoverAdapter(Context c, String paperTag, BackgroundDownloadQueue backgroundDownloadQueue) {
        mContext = c;
        paperCoverList = new ArrayList<PaperCover>();
        imageUtility = new ImageUtility(mContext);
        this.backgroundDownloadQueue = backgroundDownloadQueue;
    }

    /**
     * A missing or unreadable key leaves that value null; the cover folder is created here when it
     * does not exist yet.
     */
    public void addPaper(JSONObject paperJson){
    	String pub_date = null;
    	if(paperJson.has("pub_date")) {
    		try {
    			pub_date = paperJson.getString("pub_date");
    		} catch (JSONException e) {
    			
    		}
    	}
    	String cover = null;
    	if(paperJson.has("cover")) {
    		try {
    			cover = paperJson.getString("cover");
    		} catch (JSONException e) {
    			
    		}
    	}
    	PaperCover paperCover = new PaperCover(pub_date, cover);
    	if (!paperCover.checkIfExistOnSdCard()){
    		paperCover.createCoverFolder(pub_date);
    	}
    	paperCoverList.add(paperCover);
    }
    
    
    @Override
	public int getCount() {
    	return paperCoverList.size();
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
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
	  	LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	  	
	  	// A recycled convertView is reused as it is; only a fresh row is inflated from the
	  	// paper_cover layout.
	  	if (convertView == null) {  // if it's not recycled, initialize some attributes
	  		view = new View(mContext);
	  	 	view = inflater.inflate(R.layout.paper_cover, null);
	  	} else {
	  		view = convertView;
	  	}
		
		PaperCover paperCover = paperCoverList.get(position);
		
		// show the cover image if it is on the sd card, otherwise show a placeholder icon and
		// add the download to the processing queue
		
		ImageView imageView = (ImageView) view.findViewById(R.id.coverImage);			// find the appropriate image view in the layout
		
		// A new DownloadFile is built on every bind, carrying the cover URL, folder, file name,
		// target ImageView and date.
		DownloadFile df = new DownloadFile(paperCover.getCover(), paperCover.getPathOnSdCard(),
																				paperCover.getFileName(),imageView,paperCover.getPub_date());
		imageOperations(df, imageView);
		
		
		
		
		
		TextView textView = (TextView) view.findViewById(R.id.paperDate);
		textView.setText(paperCover.getPub_date());
		
		return view;
	}
	
	
	/**
	 * Does not call notifyDataSetChanged, so the caller must call it for the view to drop the old
	 * rows.
	 */
	public void empty(){
		paperCoverList.clear();
	}


    private void imageOperations(DownloadFile downloadFile, ImageView imageView){
    	if (downloadFile.checkIfExistOnSdCard()){		// if file exist on sd card
    		imageUtility.showImage(imageView,downloadFile.getPathOnSdCard(),false,downloadFile.getFileType());
    		// The progress bar is looked up in the ImageView's parent, so it must be a sibling in
    		// the same layout; when it is absent, nothing is hidden.
    		View v = (View) imageView.getParent();
    		ProgressBar progressBar = (ProgressBar) v.findViewById(R.id.progressBar);
    		if (progressBar!=null){
    			progressBar.setVisibility(View.GONE);
    		}
    	}else{
    		if (imageView!=null){
    			imageView.setImageResource(R.drawable.icon);
    		}
    		downloadFile.setImageView(imageView);
    		// The download goes on the priority queue first, and then the priority thread is asked
    		// to process it.
    		backgroundDownloadQueue.addToPriorityQueue(downloadFile,mContext);
    		backgroundDownloadQueue.triggerPriorityThread(mContext);
    	}
    }

	
}
