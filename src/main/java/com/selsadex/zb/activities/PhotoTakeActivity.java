/*
 * Lets the user take a photo and submit it with news text and contact details. On first creation
 * it starts the camera, which writes the capture to a temp file in the external cache directory;
 * the file's path is kept in mFilePath and saved across recreation. onActivityResult decodes that
 * file at reduced size into mImageBitmap, shows it, and then deletes the file. Submit needs a
 * photo, a description and an email address, and hands a PhotoEntity to the upload singleton.
 */
package com.selsadex.zb.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.zbcommon.R;
import com.selsadex.zb.usercontribution.PhotoEntity;
import com.selsadex.zb.usercontribution.UploadProgressSingleton;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class PhotoTakeActivity extends Activity {
	
	private ImageView mImageView;
    private Bitmap mImageBitmap;
    /**
     * Path of the temp file the camera writes to; saved in the instance state so a result that
     * arrives after this activity is recreated can still find the file.
     */
    private String mFilePath;
    private Uri mImageUri;
    private String mCurrentPhotoPath;

    private static final String JPEG_FILE_PREFIX = "IMG_";
    private static final String JPEG_FILE_SUFFIX = ".jpg";

    private ImageButton backButton;

    private File storageDir;

	private TextView newsTitle;
	private TextView newsDescription;
	private TextView name;
	private TextView contactNumber;
	private TextView contactEmail;

	private Button submitPhoto;
	private Button takeAnotherPhoto;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.photo_take_activity);
		
		mImageView = (ImageView) findViewById(R.id.imageView);
		
		newsTitle = (TextView)findViewById(R.id.newsTitle);
		newsDescription = (TextView)findViewById(R.id.newsDescription);
		name = (TextView)findViewById(R.id.name);
		contactNumber = (TextView)findViewById(R.id.contactNumber);
		contactEmail = (TextView)findViewById(R.id.contactEmail);
		
		submitPhoto = (Button) findViewById(R.id.submitPhoto);
		submitPhoto.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Without a photo, the click does nothing and shows no message.
				if (mImageBitmap != null) {
					
					// The description and the email are checked in that order and only the first
					// one missing is reported; title, name and number may be empty.
					if (newsDescription.getText().length() < 1) {
						Toast.makeText(PhotoTakeActivity.this, getResources().getString(R.string.please_enter_news_description), Toast.LENGTH_LONG).show();
					} else
					if (contactEmail.getText().length() <1) {
						Toast.makeText(PhotoTakeActivity.this, getResources().getString(R.string.please_enter_email_address), Toast.LENGTH_LONG).show();
					} else {
					
						PhotoEntity photoEntity = new PhotoEntity(
								newsTitle.getText().toString(),
								newsDescription.getText().toString(),
								name.getText().toString(),
								contactNumber.getText().toString(),
								contactEmail.getText().toString(),
								mImageBitmap
								);
						
						// The activity is passed to the upload singleton along with the photo
						// entity.
						UploadProgressSingleton.getInstance().uploadPhotoUsingBitmap(photoEntity, PhotoTakeActivity.this);
					}
				}
			}
		});
		
		takeAnotherPhoto = (Button) findViewById(R.id.takeAnotherPhoto);
		takeAnotherPhoto.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Uses the same request code as the first capture; onActivityResult does not look
				// at the code.
				dispatchTakePictureIntent(0);
			}
		});
		
        backButton = (ImageButton) findViewById(R.id.backButton);
        backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition( android.R.anim.fade_in, android.R.anim.fade_out );
			}
		});
        
		// The camera opens as soon as the screen is first created. The form is filled in after the photo
		// comes back.
		if (savedInstanceState != null) {
			// On recreation the camera is not started again, and the saved path lets the pending
			// result decode the right file.
			mFilePath = savedInstanceState.getString("photo_file_path");
		} else {
			dispatchTakePictureIntent(0);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("photo_file_path", mFilePath);
	}

	private void dispatchTakePictureIntent(int actionCode) {
		launchCamera(actionCode);
    }
	
	private void launchCamera(int actionCode) {
    	
    	Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File output = null;
        File retrieveImageFilePath = getExternalCacheDir();
        
        try {
        	// If the temp file cannot be created, output stays null, mFilePath keeps its previous
        	// value and the camera is not started.
        	output = File.createTempFile("img", "jpg", retrieveImageFilePath);  
        	mFilePath = output.getAbsolutePath();
    	} catch (IOException e) {
    		e.printStackTrace();
    	}
    	
        if (output != null) {
	        // place where to store camera taken picture
	        mImageUri = Uri.fromFile(output);
	        // With EXTRA_OUTPUT the camera writes the full image to this file, which is why the
	        // result is read from the file and not from the returned intent.
	        cameraIntent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, mImageUri);
	        
	        // start the image capture Intent
	        startActivityForResult(cameraIntent, actionCode);
        }
    }
	
	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
        if (resultCode == RESULT_OK) {
        	
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPurgeable = true;
            // Asks the decoder to subsample, so the bitmap is much smaller than the full photo in
            // each dimension and uses less memory.
            options.inSampleSize = 3;

        	Log.d("PHOTO", mFilePath);
        	
        	// decodeFile returns null if the file cannot be decoded; mImageBitmap then becomes
        	// null and submit ignores clicks.
        	Bitmap bitmap = BitmapFactory.decodeFile(mFilePath, options);
        	handleLargeCameraPhoto(bitmap);
        	
        }
        // The temp file is deleted whether the capture succeeded or was cancelled; mFilePath still
        // names it afterwards.
        if (mFilePath != null) {
        	new File(mFilePath).delete();
        }
    }
    
	/**
	 * Returns true when at least one activity handles the action under the default category.
	 */
	public static boolean isIntentAvailable(Context context, String action) {
		final PackageManager packageManager = context.getPackageManager();
		final Intent intent = new Intent(action);
		List<ResolveInfo> list =
		packageManager.queryIntentActivities(intent,
		PackageManager.MATCH_DEFAULT_ONLY);
		return list.size() > 0;
	}
	
	private void handleLargeCameraPhoto(Bitmap bitmap) {
		
		try {
			mImageBitmap = bitmap;
			mImageView.setImageBitmap(mImageBitmap);
		} catch (Exception ex) {
			Toast.makeText(this, getResources().getString(R.string.runtime_exception) + " : " + ex.getLocalizedMessage(), Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * Reads the small bitmap from the intent's "data" extra, stores it for submission and shows
	 * it.
	 */
	private void handleSmallCameraPhoto(Intent intent) {
		try {
			Bundle extras = intent.getExtras();
			mImageBitmap = (Bitmap) extras.get("data");
			mImageView.setImageBitmap(mImageBitmap);
		} catch (Exception ex) {
			Toast.makeText(this, getResources().getString(R.string.runtime_exception) + " : " + ex.getLocalizedMessage(), Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * Only displays the bitmap and does not store it, so submit does not see it.
	 */
	private void handleSmallCameraPhoto(Bitmap bitmap) {
		try {
			mImageView.setImageBitmap(bitmap);
		} catch (Exception ex) {
			Toast.makeText(this, getResources().getString(R.string.runtime_exception) + " : " + ex.getLocalizedMessage(), Toast.LENGTH_LONG).show();
		}
	}
}
