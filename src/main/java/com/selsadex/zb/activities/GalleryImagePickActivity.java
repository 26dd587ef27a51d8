/*
 * Lets the user pick up to six images through an external multiple-pick screen, previews them in a
 * grid and submits them with text details for upload. onCreate configures the shared ImageLoader
 * and a single-pick GalleryAdapter, wires the buttons and launches the picker at once.
 * onActivityResult replaces imageUris with the returned paths and passes them to the adapter. The
 * submit button puts imageUris and the form text into a GalleryImageEntiry and hands it to
 * UploadProgressSingleton.
 */
package com.selsadex.zb.activities;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.example.zbcommon.R;
import com.mitalio.pick.CustomGallery;
import com.mitalio.pick.GalleryAdapter;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selsadex.zb.usercontribution.GalleryImageEntiry;
import com.selsadex.zb.usercontribution.UploadProgressSingleton;

import java.util.ArrayList;

public class GalleryImagePickActivity extends Activity {
	
	/**
	 * Shared ImageLoader instance. initImageLoader configures it before the adapter receives it.
	 */
	ImageLoader imageLoader;
	public final static int SELECT_PICTURE_REQUESTCODE = 200;
	
	private TextView newsTitle,newsDescription,name,contactNumber,contactEmail;
	private Button selectAnotherPhoto,submitPhoto;
	private ImageButton backButton;
	private GridView mGridView;
	private GalleryAdapter adapter;
	/**
	 * File paths of the current selection. It is cleared and refilled on each successful pick
	 * result and passed whole to the upload entity.
	 */
	private ArrayList imageUris;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setContentView(R.layout.gallery_image_pick_activity);
		
		if (imageUris == null) {
			imageUris = new ArrayList<String>();
		}

		initImageLoader();
		
		mGridView = (GridView) findViewById(R.id.gridGallery);
		adapter = new GalleryAdapter(getApplicationContext(), imageLoader);
		adapter.setMultiplePick(false);
		
		mGridView.setAdapter(adapter);
		
		newsTitle = (TextView) findViewById(R.id.newsTitle);
		newsDescription = (TextView) findViewById(R.id.newsDescription);
		name = (TextView) findViewById(R.id.name);
		contactNumber = (TextView) findViewById(R.id.contactNumber);
		contactEmail = (TextView) findViewById(R.id.contactEmail);
		
		
		submitPhoto = (Button) findViewById(R.id.submitPhoto);
		submitPhoto.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				
				// Submit does nothing until at least one image has been picked.
				if(imageUris == null || imageUris.size() < 1){
					return;
				}
				
				// Only the description and the email are required; the title, name and contact
				// number may be empty strings. When both required fields are empty, the
				// description message is shown.
				if(newsDescription.getText().length() < 1){
					Toast.makeText(GalleryImagePickActivity.this, "Plese enter News Description", Toast.LENGTH_LONG).show();
				} else if (contactEmail.getText().length() < 1){
					Toast.makeText(GalleryImagePickActivity.this, "Plese enter Email address", Toast.LENGTH_LONG).show();
				} else {
					GalleryImageEntiry galleryImageEntiry = new GalleryImageEntiry(newsTitle.getText().toString(), newsDescription.getText().toString(),
																	name.getText().toString(), contactNumber.getText().toString(),
																	contactEmail.getText().toString(), imageUris);
					UploadProgressSingleton.getInstance().uploadPhotoUsingUri(galleryImageEntiry, GalleryImagePickActivity.this);
				}
			}
		});
		
		selectAnotherPhoto = (Button) findViewById(R.id.selectAnotherPhoto);
		selectAnotherPhoto.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				pickImage();	
			}
		});
		
		backButton = (ImageButton) findViewById(R.id.backButton);
		backButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			}
		});
		
		// The picker opens as soon as the screen is created.
		pickImage();	
	}
	
	private void initImageLoader() {
		// Images are cached on disk, stretched to the exact target size and decoded as RGB_565
		// (two bytes per pixel). The weak memory cache lets the garbage collector reclaim decoded
		// bitmaps.
		DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
				.cacheOnDisc()
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(this)
				.defaultDisplayImageOptions(defaultOptions)
				.memoryCache(new WeakMemoryCache());
		ImageLoaderConfiguration config = builder.build();
		// init is called on the process-wide instance from getInstance each time this activity is
		// created.
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(config);
	}
	
	
	private void pickImage(){
		// Starts the picker by its action string and waits for the result under
		// SELECT_PICTURE_REQUESTCODE; the chosen paths come back in the all_path extra.
		Intent i = new Intent("luminous.ACTION_MULTIPLE_PICK");
		startActivityForResult(i, SELECT_PICTURE_REQUESTCODE);
	}
	
	private final String GetImagePath_FromUri(Uri uri) {
		String[] projection = {MediaStore.Images.Media.DATA};
		Cursor cursor = managedQuery(uri, projection, null, null, null);
		int column_index = cursor
				.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		cursor.moveToFirst();
		return cursor.getString(column_index);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		try {
			// A cancelled pick or a result for another request code leaves the current selection
			// untouched.
			if (resultCode == RESULT_OK && requestCode == SELECT_PICTURE_REQUESTCODE) {
				if (resultCode == RESULT_OK) {
					// Clearing before refilling makes a new pick replace the selection sent on
					// submit instead of extending it.
					imageUris.clear();
					String[] all_path = data.getStringArrayExtra("all_path");
					ArrayList<CustomGallery> dataT = new ArrayList<CustomGallery>();
					int i=0;
					// i counts the paths taken so far; after the sixth is added i is 6, which
					// exceeds 5, so the loop stops with at most six kept. With 8 paths, six are
					// kept and the maximum_allowed toast shows. With exactly 6, no toast appears
					// because the length is not greater than i.
					for (String string : all_path) {
						i++;
						CustomGallery item = new CustomGallery();
						item.sdcardPath = string;
						Log.d("GALLERY", string);
						imageUris.add(string);
						dataT.add(item);
						
						if(i>5){
							if (all_path.length > i) Toast.makeText(this, getResources().getString(R.string.maximum_allowed), Toast.LENGTH_LONG).show();
							break;
						}
					}
					adapter.addAll(dataT);
				}
			}
		} catch (Exception e) {
			// Any failure, including a null result intent or a missing all_path array, is reported
			// as a toast with the exception message rather than propagating.
			Toast.makeText(this,getResources().getString(R.string.runtime_exception) + " : " +e.getMessage(),Toast.LENGTH_LONG).show();
		}
	}
	
}
