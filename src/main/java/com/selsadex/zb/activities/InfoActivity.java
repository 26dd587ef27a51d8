/*
 * Shows a static info page from the app's assets and a version label built from the package
 * version and the build settings, then toasts the detected country. onResume closes the screen
 * once it has been open longer than CommonConstants.TREAT_AS_LAUNCH_NEXT_DAY_AFTER, counted from
 * the end of onCreate. Back, finish and startActivity are overridden to add a fade transition.
 */
package com.selsadex.zb.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.example.zbcommon.R;
import com.nullwire.trace.ExceptionHandler;
import com.selsadex.zb.buildsetting.BuildSetting;
import com.selsadex.zb.buildsetting.CommonConstants;
import com.selsadex.zb.util.CountryInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Calendar;
import java.util.Date;

public class InfoActivity extends Activity {
	/**
	 * Set at the end of onCreate. While it is null, onResume skips the age check.
	 */
	private Date activityCreateTime;
	@Override
	protected void onResume() {
		super.onResume();

		if (activityCreateTime != null) {

			Date dt = Calendar.getInstance().getTime();
			// Elapsed milliseconds since creation; the screen finishes only when this is strictly
			// greater than the threshold.
			long diff = dt.getTime() - activityCreateTime.getTime();
			if (diff > CommonConstants.TREAT_AS_LAUNCH_NEXT_DAY_AFTER)
				finish();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setContentView(R.layout.info_view_layout);

		if (CommonConstants.ENABLE_CRASH_EMAIL) {
			ExceptionHandler.register(this,
					"http://crashreports.example/temp/remotestacktrace/server.php");
		}
		AssetManager assetManager = getAssets();
		InputStream inputStream = null;
		InputStreamReader inputStreamReader = null;
		BufferedReader bufferedReader = null;
		StringBuilder htmlStringBuilder = new StringBuilder();
		try {
			// Reads info.html line by line into htmlStringBuilder. readLine strips line endings,
			// so the lines are joined without newlines. Any failure is logged and setup continues.
			inputStream = assetManager.open("info.html");
			inputStreamReader = new InputStreamReader(inputStream);
			bufferedReader = new BufferedReader(inputStreamReader);

			String line;
			while ((line = bufferedReader.readLine()) != null) {
				htmlStringBuilder.append(line);
			}

		} catch (final Exception e) {
			Log.e("message: ", e.getMessage());
		} finally {
			// bufferedReader, inputStreamReader and inputStream
			// to be closed in reverse order of opening
			if (bufferedReader != null) {
				try {
					bufferedReader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			if (inputStreamReader != null) {
				try {
					inputStreamReader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
		WebView infoWebView = (WebView) findViewById(R.id.infoWebView);		
		// The WebView shows info3.htm directly from the asset folder through the android_asset
		// file URL.
		infoWebView.loadUrl("file:///android_asset/info3.htm");
	    
		TextView textViewAppVersion = (TextView) findViewById(R.id.textViewAppVersion);
		if(textViewAppVersion!=null) {
			try {
				String versionNumber = getPackageManager().getPackageInfo( getPackageName(), 0).versionName;
				
				// The label is versionName, then a store code, then a build code; a versionName of
				// 1.0 on a Google Play production build reads "1.0 GP P". A store or build type
				// not listed adds nothing for that part.
				String storeText = " ";
				
				switch(BuildSetting.storeType) {
				case GOOGLE_PLAY:
					storeText = storeText + "GP";
					break;
				case CHINA_MOBILE:
					storeText = storeText + "CT";
					break;
				}
				
				switch(BuildSetting.buildType) {
				case DEVELOPMENT:
					storeText = storeText + " D";
					break;
				case PRODUCTION:
					storeText = storeText + " P";
					break;
				case DEMO:
					storeText = storeText + " O";
					break;
				}
				textViewAppVersion.setText(versionNumber+storeText);
				
				
			} catch (PackageManager.NameNotFoundException e) {
				// If the package info cannot be found, the version text keeps whatever the layout
				// set.
				e.printStackTrace();
			}
		}
	    
		ImageButton backButton = (ImageButton) findViewById(R.id.backButton);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				InfoActivity.this.finish();
			}
		});

		// Recorded after the rest of the setup, so the age measured in onResume starts here.
		activityCreateTime = Calendar.getInstance().getTime();

		// CountryInfo may return null, and each outcome is shown as a long toast.
		String myCountry = new CountryInfo(getApplicationContext()).getCountry();

		if (myCountry != null) {
			Toast.makeText(this, myCountry, Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(this, "Could not get country info", Toast.LENGTH_LONG)
					.show();
		}
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed(); 
		// Fade when leaving by the back key, matching finish and startActivity below.
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
	
	@Override
	public void startActivity(Intent intent) {
	    super.startActivity(intent);
	    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}
	
	@Override
    public void finish() {
        super.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

}
