/*
 * A fragment version of the video list that reads the media ids, or the playlist and page, from
 * the host activity's Intent in onCreate. onCreateView inflates the list layout and starts the
 * fetch through SphVideoHandler, passing the fragment as the MediaInfoListener. The fetch
 * callbacks do nothing once getActivity() returns null, meaning the fragment is no longer
 * attached. Otherwise they hide the spinner and fill the list or show a toast. Row taps call
 * playVideo with the host activity. When neither extra is present, a toast is shown and the host
 * activity finishes.
 */
package com.selsadex.videohandler.fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class ElbeBexListFragment extends Fragment implements
		MediaInfoListener {
	
	private ListView listView;
	private ArrayList<String> mediaids;
	private String playlist;
	private int page;
	private ProgressBar progressBar;
	 
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// If the host Intent is null, this empty list stays in place, so onCreateView takes the
		// media-id branch and requests details for zero ids.
		mediaids = new ArrayList<String>();
        Intent intent = getActivity().getIntent();
        if(intent != null){
            // Null when the extra is absent, which sends onCreateView on to the playlist check.
            mediaids = intent.getStringArrayListExtra("mediaids");
            playlist = intent.getStringExtra("playlist");
            page = intent.getIntExtra("page", 0);
        }
		
	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
		
		View rootView = inflater.inflate(R.layout.elbebex_list_activity, container, false);
		
		progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
		progressBar.setVisibility(View.VISIBLE);
		listView = (ListView) rootView.findViewById(R.id.listView);
		// Media ids win when both extras are present.
		if(mediaids != null) {
			SphVideoHandler.getInstance().getMediaInfoFromElbebex(mediaids, this);
			listView.setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// The position indexes mediaids directly, so the row order must match the id
					// order.
					String mediaId = mediaids.get(position);
					SphVideoHandler.getInstance().playVideo(mediaId, ElbeBexListFragment.this.getActivity());
			}
			});
		}
		else if(playlist != null) {
			SphVideoHandler.getInstance().getMediaInfoFromElbebex(playlist, page, this);
			listView.setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			        // The id comes from the tag that getView sets on each row.
			        String mediaId = view.getTag().toString();
			        SphVideoHandler.getInstance().playVideo(mediaId, ElbeBexListFragment.this.getActivity());
			}
			});
		}else {
			Toast.makeText(getActivity(), "No media ids or plyalist to play", Toast.LENGTH_LONG).show();
			// The host activity finishes, but rootView is still returned to the fragment manager.
			getActivity().finish();
		}
		return rootView;
	}

	@Override
	public void fetchMediaListDetailsSuccess(ArrayList<Video> result) {

		// Skips the work when the result arrives after the fragment has been detached.
		if(getActivity()!=null){
		progressBar.setVisibility(View.GONE);
			// A null result and an empty result both show "No Videos" and finish the host
			// activity.
			if(result == null || result.size() < 1) {
				Toast.makeText(getActivity().getApplicationContext(), "No Videos",
						Toast.LENGTH_LONG).show();
				getActivity().finish();
			} else {
				MyListAdapter adapter = new MyListAdapter(getActivity(), result);
				listView.setAdapter(adapter);
			}
		}
	}

	@Override
	public void fetchMediaListDetailsFail(String message) {

		if(getActivity() != null){
			progressBar.setVisibility(View.GONE);
			Toast.makeText(getActivity().getApplicationContext(), "Fetch media details fail : "+message,
					Toast.LENGTH_LONG).show();
		}
	}

	/////////////To Display List Details
	private class MyListAdapter extends ArrayAdapter<Video> {
		private Context context;
		public MyListAdapter(Context context, ArrayList<Video> videos) {
			super(context, 0, videos);
			this.context = context;
		}

		/**
		 * Recycled rows have every view and the tag rewritten, so a reused row never keeps an
		 * earlier video's data.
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
