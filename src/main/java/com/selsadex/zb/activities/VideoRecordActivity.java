/*
 * Lets the user record or pick a video, preview it, add news and contact details, and hand it all
 * to UploadProgressSingleton for upload. onCreate wires the fields and buttons, then launches the
 * camera capture intent straight away; takeAnotherVideo launches it again, and
 * pickVideoFromGallery opens a video picker. Both kinds of result come back through
 * onActivityResult into handleCameraVideo, which stores the returned URI in mVideoUri and plays it
 * in the VideoView. Submit does nothing until mVideoUri is set, and then it requires a description
 * and an email.
 */
package com.selsadex.zb.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.example.zbcommon.R;
import com.selsadex.zb.usercontribution.UploadProgressSingleton;
import com.selsadex.zb.usercontribution.VideoEntity;

import java.util.List;

public class VideoRecordActivity extends Activity
{
	private Button submitVideo;
	private Button takeAnotherVideo;
	private VideoView videoView;
	private ImageButton backButton;
	private TextView newsTitle;
	private TextView newsDescription;
	private TextView name;
	private TextView contactNumber;
	private TextView contactEmail;

	/**
	 * Request code for the gallery pick. onActivityResult does not compare it, so picked and
	 * recorded videos take the same path.
	 */
	public static final int SELECT_VIDEO_REQUESTCODE = 200;

	private Button pickVideoFromGallery;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.video_record_activity);

		backButton = (ImageButton) findViewById(R.id.backButton);
		backButton.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// finish activity, go back to the previous screen
				finish();
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			}
		});

		newsTitle = (TextView) findViewById(R.id.newsTitle);
		newsDescription = (TextView) findViewById(R.id.newsDescription);
		name = (TextView) findViewById(R.id.name);
		contactNumber = (TextView) findViewById(R.id.contactNumber);
		contactEmail = (TextView) findViewById(R.id.contactEmail);

		submitVideo = (Button) findViewById(R.id.submitVideo);
		submitVideo.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// With no video yet, the click does nothing and shows no message.
				if (mVideoUri != null)
				{
					// Only the description and the email are required; the title, name and phone
					// may be empty strings.
					if (newsDescription.getText().length() < 1)
					{
						Toast.makeText(VideoRecordActivity.this,
								getResources().getString(R.string.please_enter_news_description),
								Toast.LENGTH_LONG).show();
					}
					else if (contactEmail.getText().length() < 1)
					{
						Toast.makeText(VideoRecordActivity.this,
								getResources().getString(R.string.please_enter_email_address),
								Toast.LENGTH_LONG).show();
					}
					else
					{
						// The URI is passed in its string form along with the five text fields.
						VideoEntity videoEntity = new VideoEntity(newsTitle.getText().toString(),
								newsDescription.getText().toString(),
								name.getText().toString(),
								contactNumber.getText().toString(),
								contactEmail.getText().toString(),
								mVideoUri.toString());

						UploadProgressSingleton.getInstance().uploadVideo(videoEntity,
								VideoRecordActivity.this);
					}
				}
			}
		});

		pickVideoFromGallery = (Button) findViewById(R.id.pickVideoFromGallery);
		pickVideoFromGallery.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				Intent mIntent = new Intent();
				mIntent.setType("video/*"); // any video format
				mIntent.setAction(Intent.ACTION_GET_CONTENT);
				startActivityForResult(mIntent, SELECT_VIDEO_REQUESTCODE);
			}
		});

		videoView = (VideoView) findViewById(R.id.videoView);

		takeAnotherVideo = (Button) findViewById(R.id.takeAnotherVideo);
		takeAnotherVideo.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				dispatchTakeVideoIntent();
			}
		});

		dispatchTakeVideoIntent();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// Neither requestCode nor resultCode is checked. A result without an Intent makes
		// handleCameraVideo throw inside its try, which shows the runtime_exception toast.
		handleCameraVideo(data);
	}

	private static final int ACTION_TAKE_VIDEO = 3;
	private Uri mVideoUri;

	private void dispatchTakeVideoIntent()
	{
		Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
		// Quality 0 asks the camera app for low-quality capture, where 1 would request high
		// quality.
		takeVideoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
		startActivityForResult(takeVideoIntent, ACTION_TAKE_VIDEO);
	}

	/**
	 * Asks the PackageManager for activities that handle the bare action with the default
	 * category, and returns true if at least one exists.
	 */
	public static boolean isIntentAvailable(Context context, String action)
	{
		final PackageManager packageManager = context.getPackageManager();
		final Intent intent = new Intent(action);
		List<ResolveInfo> list =
				packageManager.queryIntentActivities(intent,
						PackageManager.MATCH_DEFAULT_ONLY);
		return list.size() > 0;
	}

	private void handleCameraVideo(Intent intent)
	{
		try
		{

			// Stops any clip already playing before switching to the new URI.
			videoView.stopPlayback();
			// Both the camera and the gallery picker return the chosen video as the Intent's data
			// URI, which later goes into the upload as its string form.
			mVideoUri = intent.getData();
			Log.d("VIDEO", mVideoUri.toString());
			Toast.makeText(this, mVideoUri.getPath(), Toast.LENGTH_LONG).show();
			videoView.setVideoURI(mVideoUri);
			// A new MediaController is attached for each clip, so the user gets play and seek
			// controls over the preview.
			MediaController mediaController = new MediaController(this);
			videoView.setMediaController(mediaController);
			videoView.requestFocus();
			videoView.requestLayout();
			videoView.start();

		}
		catch (Exception ex)
		{
			Toast.makeText(
					this,
					getResources().getString(R.string.runtime_exception) + " : "
							+ ex.getMessage(), Toast.LENGTH_LONG).show();
		}

		// Runs whether or not the try block succeeded.
		videoView.start();
	}
}
