/*
 * Shows a full-screen splash, can put a sponsored ad image from the app's private files on it, and
 * after a delay opens ZBBaseActivity; push setup runs separately, 8 seconds after creation. On
 * Google Play builds an ad-control JSON is fetched. When its flag is ON and its URL is new, a zip
 * is downloaded to ADS.zip and unpacked into private files, and the URL and display time are saved
 * in shared preferences. When the zip exists and the stored URL matches, the image for the current
 * orientation and screen size is shown; when the flag is off, all ad files are deleted. Failures
 * fall back to the zb_startup drawable with a toast.
 */
package com.zb.sph.zaobaosingapore;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.selsadex.sphpushnotificationandroidgcm.SphPushNotification;
import com.selsadex.zb.activities.ZBBaseActivity;
import com.selsadex.zb.admob.AdMobSettings;
import com.selsadex.zb.admob.JSONParser;
import com.selsadex.zb.buildsetting.BuildSetting;
import com.selsadex.zb.buildsetting.CommonConstants;
import com.selsadex.zb.pdf.AutoDeleteOldPapers;
import com.selsadex.zb.userpreference.UserPreference;
import com.selsadex.zb.util.CountryInfo;
import com.selsadex.zb.util.ScreenUtility;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Timer;
import java.util.TimerTask;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONObject;
import sg.com.selsadex.network.util.ServerSetting;

public class ZaobaoSingaporeCustomSplash extends Activity {
	
	private static final  String SHARED_PREF_NAME = "com.zb.sph.zaobaochina";
	
	/**
	 * Whether this file exists decides which JSON task displayCustomSplashAd starts.
	 */
	private static final String ZIP_NAME = "ADS.zip";
	
	/**
	 * The image names are the entries expected inside the zip. setImage and onConfigurationChanged
	 * read four of them, and adFileCleanUp deletes all six.
	 */
	private static final String AD_FILE_640x1136 = "ad_640x1136.jpg";
	
	private static final String AD_FILE_640x960 = "ad_640x960.jpg";
	
	private static final String AD_FILE_750x1334 = "ad_750x1334.jpg";
	
	private static final String AD_FILE_768x1024 = "ad_768x1024.jpg";
	
	private static final String AD_FILE_1024x768 = "ad_1024x768.jpg";
	
	private static final String AD_FILE_1242x2208 = "ad_1242x2208.jpg";
	
	private static final String SPONSORED_SPLASH = "sponsored_splash";
	
	private static final String ON = "ON";
	
	/**
	 * This key and SPONSORED_URL name fields in the ad-control JSON and are also the keys of the
	 * saved values in shared preferences.
	 */
	private static final String SPONSORED_TIME = "sponsored_time";
	
	private static final String SPONSORED_URL = "sponsored_url";
	
	
	private ImageView customSplashImageView;
	
	private ScreenUtility screenUtility;
	
	private SharedPreferences sharedPref;
	
	@SuppressWarnings("deprecation")
	@Override 
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_custom_splash);
		
		screenUtility = new ScreenUtility(getApplicationContext());
		// Phones are held in portrait; only large and extra-large screens can rotate and receive
		// the landscape images.
		if (!screenUtility.isLargeScreen() && !screenUtility.isExtraLargeScreen()) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		sharedPref = getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
		
		// Other store types, and build types other than these two, make no ad request and keep the
		// layout's image.
		if (BuildSetting.storeType == BuildSetting.STORE_TYPE.GOOGLE_PLAY) {
			
			// display custom ad from google play source
			if (BuildSetting.buildType == BuildSetting.BUILD_TYPE.DEVELOPMENT) {
				
				displayCustomSplashAd(AdMobSettings.AD_CONTROL_TEST);
				
			} else if (BuildSetting.buildType == BuildSetting.BUILD_TYPE.PRODUCTION) {
				
				displayCustomSplashAd(AdMobSettings.AD_CONTROL_SG_PROD);
			}
		}

		// The saved time is read before any ad task finishes, so a time fetched on this launch
		// applies from the next one. With nothing saved, 6 gives 6000 ms.
		int delay = getSponsoredTime() * 1000;
		new CountDownTimer(delay, 1000) {

			@Override
			public void onTick(long millisUntilFinished) {
				// do nothing
			}

			@Override
			public void onFinish() {
				Intent i1 = new Intent(ZaobaoSingaporeCustomSplash.this, ZBBaseActivity.class);
				i1.putExtra("APP_TYPE", 2);
				startActivity(i1);
				// The cleanup is started in the background, and finish then removes the splash, so
				// back from ZBBaseActivity does not return here.
				AutoDeleteOldPapers.instance.deletePapersOlderThanOneWeekInBackground(getApplicationContext());
				finish();
			}
		}.start();
		
		// The Timer runs its task on its own background thread 8000 ms after onCreate, independent
		// of the countdown; with the default 6 s delay it fires after the splash has finished.
		Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				initializePush();
			}
		}, 8000L);
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		
		InputStream is;
		try {
			// Landscape uses 1024x768 on large screens and 1242x2208 otherwise; portrait uses
			// 768x1024 on large screens and 640x960 otherwise.
			if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
				if (screenUtility.isExtraLargeScreen() || screenUtility.isLargeScreen()) {
					is = openFileInput(AD_FILE_1024x768);
				} else {
					is = openFileInput(AD_FILE_1242x2208);
				}
				Bitmap bitmap = BitmapFactory.decodeStream(is);
				customSplashImageView = (ImageView) findViewById(R.id.customSplashImageView);
				customSplashImageView.setImageBitmap(bitmap);
				is.close();
			} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
				if (screenUtility.isExtraLargeScreen() || screenUtility.isLargeScreen()) {
					is = openFileInput(AD_FILE_768x1024);
				} else {
					is = openFileInput(AD_FILE_640x960);
				}
				Bitmap bitmap = BitmapFactory.decodeStream(is);
				customSplashImageView = (ImageView) findViewById(R.id.customSplashImageView);
				customSplashImageView.setImageBitmap(bitmap);
				is.close();
			}
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(), "Unable To Load Custom Ad", Toast.LENGTH_SHORT).show();
			
			customSplashImageView = (ImageView) findViewById(R.id.customSplashImageView);
			customSplashImageView.setImageDrawable(getResources().getDrawable(R.drawable.zb_startup));
			
			e.printStackTrace();
		}	
	}
	
	
	/**
	 * display the sponsored custom splash
	 * 
	 * @param adControlURL the ad control URL to read the splash settings from
	 */
	private void displayCustomSplashAd(String adControlURL) {
		
		// getFileStreamPath resolves the name inside the app's private files directory, where
		// DownloadFileAsync writes the zip.
		File file = getApplicationContext().getFileStreamPath(ZIP_NAME);
		if (file.exists()) {
			// get the json object for the custom splash from the adcontrol URL
			new GetSponsoredUrlTask().execute(adControlURL);
		} else {
			customSplashImageView = (ImageView)findViewById(R.id.customSplashImageView);
			customSplashImageView.setImageDrawable(getResources().getDrawable(R.drawable.zb_startup));
			// if no Zip has been detected
			// get the json object for the custom splash from the adcontrol URL
			new GetJsonFromUrlTask().execute(adControlURL);
		}
	}
	
	
	/**
	 * deleteFile returns false for a file that is absent; the result is ignored, so this can run
	 * whether or not the ad was ever unpacked.
	 */
	private void adFileCleanUp () {
		
		getApplicationContext().deleteFile(ZIP_NAME);
		getApplicationContext().deleteFile(AD_FILE_768x1024);
		getApplicationContext().deleteFile(AD_FILE_1024x768);
		getApplicationContext().deleteFile(AD_FILE_1242x2208);
		getApplicationContext().deleteFile(AD_FILE_640x1136);
		getApplicationContext().deleteFile(AD_FILE_640x960);
		getApplicationContext().deleteFile(AD_FILE_750x1334);
	}
	
	
	private boolean unpackZip(String zipname) {
		InputStream is = null;
		ZipInputStream zis = null;
		FileOutputStream fout = null;
		
		try {
			
			is = getApplicationContext().openFileInput(zipname);
			zis = new ZipInputStream(new BufferedInputStream(is));
			ZipEntry ze;
			byte[] buffer = new byte[1024];
			// Each entry is written into the private files directory under its own name,
			// overwriting any image of the same name from an earlier ad.
			while ((ze = zis.getNextEntry()) != null) {
				String filename = ze.getName();
				// Need to create directories if not exists, or
				// it will generate an Exception...
				if (ze.isDirectory()) {
					File filesDir = getApplicationContext().getFilesDir();
					File fmd = new File(filesDir, filename);
					if (isInsideDir(filesDir, fmd)) {
						fmd.mkdirs();
					}
					continue;
				}

				// openFileOutput accepts a bare file name, so an entry whose name contains a path
				// separator throws and ends in the catch below.
				fout = getApplicationContext().openFileOutput(filename, Context.MODE_PRIVATE);

				int count;

				while ((count = zis.read(buffer)) != -1) {
					fout.write(buffer, 0, count);
				}

				fout.close();
				zis.closeEntry();
			}

			zis.close();
			is.close();

		} catch (Exception e) {
			
			customSplashImageView = (ImageView)findViewById(R.id.customSplashImageView);
			customSplashImageView.setImageDrawable(getResources().getDrawable(R.drawable.zb_startup));
			
			Toast.makeText(getApplicationContext(), "Unable to show Ad", Toast.LENGTH_SHORT).show();
			e.printStackTrace();
			closeQuietly(fout);
			closeQuietly(zis);
			closeQuietly(is);
			return false;
		}
		return true;
	}
	
	
	/**
	 * Canonical paths resolve ".." and links. With base "/x/files", an entry "../a" resolves to
	 * "/x/a" and fails. Appending the separator stops "/x/files2" from counting as inside.
	 */
	private boolean isInsideDir(File baseDir, File file) throws IOException {
		
		String basePath = baseDir.getCanonicalPath();
		String filePath = file.getCanonicalPath();
		return filePath.equals(basePath) || filePath.startsWith(basePath + File.separator);
	}
	
	
	/**
	 * Ignores null, so callers can pass streams that were never opened; an IOException from close
	 * is only printed.
	 */
	private static void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	
	/**
	 * Picks the same file as onConfigurationChanged, but from the current configuration, for a
	 * cached ad whose URL matched.
	 */
	private void setImage() {
		
		try {
			
			// If the orientation is neither portrait nor landscape, is stays null and the close
			// below throws, which lands in the catch.
			InputStream is = null;
			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				if (screenUtility.isLargeScreen() || screenUtility.isExtraLargeScreen()) {
					is =  openFileInput(AD_FILE_768x1024);
				} else {
					is = openFileInput(AD_FILE_640x960);
				}
			} else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				if (screenUtility.isExtraLargeScreen() || screenUtility.isLargeScreen()) {
					is = openFileInput(AD_FILE_1024x768);
				} else {
					is = openFileInput(AD_FILE_1242x2208);
				}
			}
			Bitmap bitmap = BitmapFactory.decodeStream(is);
			customSplashImageView = (ImageView)findViewById(R.id.customSplashImageView);
			customSplashImageView.setImageBitmap(bitmap);
			is.close();
			
		} catch (Exception e) {
			
			Toast.makeText(getApplicationContext(), "Unable To Load Custom Ad", Toast.LENGTH_SHORT).show();

			customSplashImageView = (ImageView)findViewById(R.id.customSplashImageView);
			customSplashImageView.setImageDrawable(getResources().getDrawable(R.drawable.zb_startup));
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Downloads the ad zip to ZIP_NAME, overwriting any earlier one. On an error the partial zip is
	 * deleted, so onPostExecute finds no zip to unpack and the next launch fetches it again.
	 */
	private class DownloadFileAsync extends AsyncTask<String, String, String> {

		/**
		 * The URL is passed through ServerSetting.pointAt before connecting. Any failure deletes
		 * the partial zip and still returns null, so onPostExecute runs either way.
		 */
		@Override
		protected String doInBackground(String... aurl) {
			int count;
			InputStream input = null;
			OutputStream output = null;
			
			try {
				
		        URL url = new URL(ServerSetting.pointAt(aurl[0]));
		        URLConnection conexion = url.openConnection();
		        conexion.connect();

		        int lenghtOfFile = conexion.getContentLength();

		        String fileName = ZIP_NAME;
		        input = new BufferedInputStream(url.openStream());
		        output = getApplicationContext().openFileOutput(fileName, Context.MODE_PRIVATE);
		        byte data[] = new byte[1024];

		        long total = 0;

		        while ((count = input.read(data)) != -1) {
		            total += count;
		            // total is a long, so total*100 does not overflow on large files; 512 of 2048
		            // bytes publishes "25".
		            publishProgress(""+(int)((total*100)/lenghtOfFile));
		            output.write(data, 0, count);
		        }

		        output.flush();
		        output.close();
		        input.close();
				
			} catch (Exception e) {
				e.printStackTrace();
				closeQuietly(output);
				closeQuietly(input);
				// A partial zip must not be taken as the cached ad on the next launch.
				getApplicationContext().deleteFile(ZIP_NAME);
			}

			return null;
		}

		/**
		 * This runs on the UI thread. It only unpacks, so the image on screen is not changed; the
		 * new ad is shown through setImage on a later launch. If the zip was deleted, unpackZip
		 * fails and shows the default image.
		 */
		@Override
		protected void onPostExecute(String unused) {
			
			// extract the zip file
			unpackZip(ZIP_NAME);
		}
	}
	
	
	/**
	 * Used when no zip exists yet. It only starts a download when the flag is ON; any other
	 * answer, or a null object, leaves the default image already set.
	 */
	private class GetJsonFromUrlTask extends AsyncTask<String, Void, JSONObject> {
		
		@Override
		protected JSONObject doInBackground(String... params) {
			
			String url = params[0];

			// call the JSONParser method to get the JSON object from the URL
			JSONParser jsonParser = new JSONParser();
			JSONObject jsonObject = jsonParser.getJSONFromUrl(url);
			return jsonObject;
		}
		
		@Override
		protected void onPostExecute(JSONObject jsonObject) {
			
			try {
				// get the flag variable from the json object
				if (jsonObject != null && jsonObject.getString(SPONSORED_SPLASH).equalsIgnoreCase(ON)) {
					
					String customSplashUrl = jsonObject.getString(SPONSORED_URL);
					String sponsored_time = jsonObject.getString(SPONSORED_TIME);
					saveSponsoredTime(Integer.parseInt(sponsored_time));
					saveSponsoredAdUrl(customSplashUrl);
					// download zip using an AsyncTask
					new DownloadFileAsync().execute(customSplashUrl);
				}
			} catch (Exception e) {

				customSplashImageView = (ImageView)findViewById(R.id.customSplashImageView);
				customSplashImageView.setImageDrawable(getResources().getDrawable(R.drawable.zb_startup));
				Toast.makeText(getApplicationContext(), "Unable to display Ad", Toast.LENGTH_LONG).show();
				e.printStackTrace();
			}
		}
	}
	
	
	/**
	 * Used when a zip is already cached. It either reuses it, replaces it with a new ad, or
	 * deletes it, depending on the flag and the stored URL.
	 */
	private class GetSponsoredUrlTask extends AsyncTask<String, Void, JSONObject> {

		@Override
		protected JSONObject doInBackground(String... params) {

			String url = params[0];

			// call the JSONParser method to get the JSON object from the URL
			JSONParser jsonParser = new JSONParser();
			JSONObject jsonObject = jsonParser.getJSONFromUrl(url);

			return jsonObject;
		}

		@Override
		protected void onPostExecute(JSONObject jsonObject) {
			
			// A null result, for instance when the fetch fails, changes nothing: the view keeps
			// its layout image and the cached files stay.
			if (jsonObject != null) {

				try {
					// get the flag variable from the json object
					if (jsonObject.getString(SPONSORED_SPLASH).equalsIgnoreCase(ON)) {

						String customSplashUrl = jsonObject.getString(SPONSORED_URL);
						String sponsored_time = jsonObject.getString(SPONSORED_TIME);
						
						// URLs are compared ignoring case. A match means the unpacked images are
						// current, so no download happens.
						if (customSplashUrl.equalsIgnoreCase(getSponsoredAdUrl())) {
							// set the image from the zip
							setImage();
						} else {
							// new ad: save its settings
							saveSponsoredTime(Integer.parseInt(sponsored_time));
							saveSponsoredAdUrl(customSplashUrl);
							// download zip using an AsyncTask
							new DownloadFileAsync().execute(customSplashUrl);
						}
					} else {
						// delete all ad files and clean up
						adFileCleanUp();
					}
				} catch (Exception e) {

					customSplashImageView = (ImageView)findViewById(R.id.customSplashImageView);
					customSplashImageView.setImageDrawable(getResources().getDrawable(R.drawable.zb_startup));
					Toast.makeText(getApplicationContext(), "Unable to display Ad", Toast.LENGTH_LONG).show();

					e.printStackTrace();
				}
			}
		}
	}
			
	
	/**
	 * commit writes synchronously on the calling thread, here the UI thread from onPostExecute.
	 * onCreate multiplies the stored value by 1000, so 6 becomes 6000 ms.
	 */
	private void saveSponsoredTime (int timeinMillis) {
		
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putInt (SPONSORED_TIME, timeinMillis);
		editor.commit();
	}
	
	
	/**
	 * 6 is the default used when no time has been saved yet.
	 */
	private int getSponsoredTime () {
		
		int sponsoredTimeinMillis = 6;
		sponsoredTimeinMillis = sharedPref.getInt(SPONSORED_TIME, sponsoredTimeinMillis);
		return sponsoredTimeinMillis;
	}
	
	
	private void saveSponsoredAdUrl (String url) {
		
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putString (SPONSORED_URL, url);
		editor.commit();
	}
	
	
	/**
	 * Returns the URL of the last ad whose download was started, or an empty string when none has
	 * been saved.
	 */
	private String getSponsoredAdUrl () {
		
		String url = "";
		url = sharedPref.getString(SPONSORED_URL, url);
		return url;
	}
	
	
	/**
	 * Every setter runs before initialize, which receives them together with the application
	 * context and this activity's intent. The first call comes from the Timer thread; later calls
	 * come from onNewIntent on the UI thread.
	 */
	private void initializePush() {
		SphPushNotification instance = SphPushNotification.instance;
		instance.setSenderId("YOUR_PUSH_SENDER_ID");
		instance.setAppName("ZoabaoAndroidROW");
		instance.setApiUserName("YOUR_API_USERNAME");
		instance.setApiPassword("YOUR_API_PASSWORD");
		instance.setStartupActivityOfApp("com.zb.sph.zaobaosingapore.ZaobaoSingaporeMainActivity");
		instance.setWebViewActivityToLaunchExternalUrlFromGcm("com.zb.sph.zaobaosingapore.WebViewActivity");
		// When the custom tone is enabled, sound.wav is used and the unregister option is set to
		// false; otherwise there is no custom sound and the option is true.
		if (UserPreference.getInstance(this).checkIfCustomNotificationToneEnabled()) {
			instance.setCustomSound("sound.wav");
			instance.setUnregisterDontWantToReceivePushNotification(false);
		} else {
			instance.setCustomSound(null);
			instance.setUnregisterDontWantToReceivePushNotification(true);
		}
		instance.setShowAlerts(false);
		if (BuildSetting.buildType == BuildSetting.BUILD_TYPE.DEVELOPMENT) {
			instance.setDevelopment(true);
		} else {
			instance.setDevelopment(false);
		}
		instance.initialize(getApplicationContext(), getIntent());
		// When country collection is on, the country from CountryInfo is sent as "appinfo1" after
		// initialize.
		if (CommonConstants.COLLECT_COUNTRY_INFO) {
			CountryInfo countryInfo = new CountryInfo(getApplicationContext());
			String serial = countryInfo.getCountry();
			instance.updateAppInfo("appinfo1", serial);
		}
	}
	
	/**
	 * A new intent delivered to this activity runs the push setup again, without waiting for the
	 * timer.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		initializePush();
	}
	
	/**
	 * Back is ignored, so the splash can only end through the countdown's onFinish.
	 */
	@Override
	public void onBackPressed() {
				
	}
	
	@Override 
	protected void onRestart() {

		super.onRestart();
	}
	
	@Override 
	protected void onPause() {

		super.onPause();
	}
	
	@Override 
	public void startActivity(Intent intent) {

		super.startActivity(intent);
	}
	
	@Override 
	public void finish() {

		super.finish();
	}
}
