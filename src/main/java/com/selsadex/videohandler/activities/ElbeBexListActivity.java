/*
 * Shows a list of videos whose details are fetched through SphVideoHandler, using either a list of
 * media ids or a playlist id plus page number taken from the launching Intent. The activity passes
 * itself as the MediaInfoListener, so the fetch result comes back through
 * fetchMediaListDetailsSuccess or fetchMediaListDetailsFail. Both callbacks hide the spinner, and
 * a successful result fills the list through MyListAdapter. Tapping a row passes that row's media
 * id to playVideo. With neither extra present, a toast is shown and the activity finishes.
 */
package com.selsadex.videohandler.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.selsadex.videohandler.MediaInfoListener;
import com.selsadex.videohandler.R;
import com.selsadex.videohandler.SphVideoHandler;
import com.selsadex.videohandler.Video;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ElbeBexListActivity extends Activity implements
		MediaInfoListener {
	
	private ListView listView;
	private ArrayList<String> mediaids;
	private String playlist;
	private int page;
	private ProgressBar progressBar;
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.elbebex_list_activity);
		
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		progressBar.setVisibility(View.VISIBLE);
		listView = (ListView) findViewById(R.id.listView);
		mediaids = new ArrayList<String>();
		
		// getStringArrayListExtra returns null when the extra is absent, which replaces the list
		// made above and lets the checks below fall through to the playlist branch.
		mediaids = getIntent().getStringArrayListExtra("mediaids");
		playlist = getIntent().getStringExtra("playlist");
		// With no "page" extra the playlist is requested from page 0.
		page = getIntent().getIntExtra("page", 0);
		
		
		// Media ids win when both extras are present.
		if(mediaids != null) {
			SphVideoHandler.getInstance().getMediaInfoFromElbebex(mediaids, this);
			listView.setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			        // The row position is used as an index into mediaids, so the rows must appear
			        // in the same order as the ids.
			        String mediaId = mediaids.get(position);
					SphVideoHandler.getInstance().playVideo(mediaId, ElbeBexListActivity.this);
			}
			});
		}
		else if(playlist != null) {
			SphVideoHandler.getInstance().getMediaInfoFromElbebex(playlist, page, this);
			listView.setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			        // Playlist mode keeps no id list, so the id comes from the row tag that
			        // getView sets to the video's id.
			        String mediaId = view.getTag().toString();
			        SphVideoHandler.getInstance().playVideo(mediaId, ElbeBexListActivity.this);
			}
			});
		}else {
			Toast.makeText(this, "No media ids or plyalist to play", Toast.LENGTH_LONG).show();
			ElbeBexListActivity.this.finish();
		}
		
		
		
	}

	@Override
	public void fetchMediaListDetailsSuccess(ArrayList<Video> result) {
		progressBar.setVisibility(View.GONE);
		// A null result and an empty result are handled the same way: a toast is shown and the
		// activity finishes.
		if(result == null || result.size() < 1) {
			Toast.makeText(getApplicationContext(), "No Videos",
						Toast.LENGTH_LONG).show();
			ElbeBexListActivity.this.finish();
		} else {
			MyListAdapter adapter = new MyListAdapter(ElbeBexListActivity.this, result);
			listView.setAdapter(adapter);
		}
		
	}

	@Override
	public void fetchMediaListDetailsFail(String message) {
		// After a failure the activity stays open with an empty list.
		progressBar.setVisibility(View.GONE);
		Toast.makeText(getApplicationContext(), "Fetch media details fail : "+message,
				Toast.LENGTH_LONG).show();
	}

	/////////////To Display List Details
	private class MyListAdapter extends ArrayAdapter<Video> {
		private Context context;
		public MyListAdapter(Context context, ArrayList<Video> videos) {
			super(context, 0, videos);
			this.context = context;
		}

		/**
		 * Rows are recycled through convertView, so every view and the tag are rewritten on each
		 * call to keep a reused row from showing an earlier video.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			Video video = getItem(position);
			
			if (convertView == null) {
				convertView = LayoutInflater.from(getContext()).inflate(
						R.layout.videohandler_list_item, parent, false);
			}

			ImageView imageView = (ImageView) convertView
					.findViewById(R.id.imageView);
			Picasso.get().load(video.getLargeThumbnailUrl()).into(imageView);

			TextView caption = (TextView) convertView
					.findViewById(R.id.caption);
			caption.setText(video.getCaption());

			TextView duration = (TextView) convertView
					.findViewById(R.id.duration);
			duration.setText(video.getDuration());
			
			convertView.setTag(video.getVideoid());

			return convertView;
		}

	}
}
