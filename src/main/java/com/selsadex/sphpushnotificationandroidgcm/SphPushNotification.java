/*
 * A process-wide singleton that handles GCM push for a host app. initialize either registers the
 * device with GCM and then with the push server on background threads, or, when an activity is
 * reopened from a notification, acts on the URL in its intent extras. GCM callbacks are forwarded
 * to onRegistered, onMessage, onError and onUnregistered. onMessage parses the JSON payload and
 * acts on it directly when the app's own package is on top; otherwise it posts a notification
 * whose intent comes back to initialize with WAKE_UP_BY_GCM set. Setters must run before
 * initialize, which saves the two activity names for a fresh process.
 */
package com.selsadex.sphpushnotificationandroidgcm;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gcm.GCMRegistrar;

import java.util.List;
import java.util.Random;

import org.json.JSONObject;

public class SphPushNotification {

	/**
	 * Created eagerly; the constructor is private, so every caller shares this one object and its
	 * state.
	 */
	public static SphPushNotification instance = new SphPushNotification();
	/**
	 * Version and release strings are only shown in the debug toast in initialize.
	 */
	public static String SPH_PUSH_NOTIFICATION_GCM_VERSION = "2.0";
	public static String SPH_PUSH_NOTIFICATION_GCM_RELEASE_DATE = "21st Aug 2013";

	/**
	 * Set only on the first non-notification initialize; updateAppInfo passes it to its thread, so
	 * it is null until then.
	 */
	private Context applicationContext = null;
	/**
	 * development or showAlerts turns on the debug toasts; development is also handed to each
	 * worker thread.
	 */
	private boolean development = true;
	private boolean showAlerts = false;
	private String senderId = "GCM_SENDER_ID_NOT_GET";
	private String apiUserName = "API_USER_NAME_NOT_SET";
	private String apiPassword = "API_PASSWORD_NOT_SET";
	private String appName = "APP_NAME_NOT_SET";
	/**
	 * Placeholder until a GCM registration ID arrives from GCMRegistrar or onRegistered.
	 */
	private String registrationId = "UNREGISTERED_WITH_GCM";
	private String webViewActivityToLaunchExternalUrlFromGcm = null;
	private String startupActivityOfApp = null;
	private String customSound = null;
	/**
	 * Set true by the background registration thread once its run returns; while true, later plain
	 * initialize calls skip registration.
	 */
	private boolean registrationAlreadySent = false;
	private PushMessageReceiveDelegate pushMessageReceivedDelegate = null;
	/**
	 * Kept in the range 0 to 1 by its setter, and applied only when a custom raw sound resource is
	 * found.
	 */
	private float customSoundVolume = 0.75f;
	private boolean unregisterDontWantToReceivePushNotification = false;

	public void initialize(Context context, Intent intent) {
		// Activity names are persisted only when the caller configured them, so earlier saved
		// values are not wiped by a null.
		if (startupActivityOfApp != null) {
			// save to preferences so onMessage can restore them later
			SharedPreferences settings = context.getSharedPreferences(
					"GCM_PREFS", 0);
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("startupActivityOfApp", startupActivityOfApp);
			editor.putString("webViewActivityToLaunchExternalUrlFromGcm",
					webViewActivityToLaunchExternalUrlFromGcm);
			// commit writes synchronously, so the values are on disk before any message can start
			// a new process.
			editor.commit();
		}

		// check it is wake by GCM or not
		if (intent.getBooleanExtra("WAKE_UP_BY_GCM", false) == true) {
			String urlToLaunch = intent.getStringExtra("URL");
			String alert = intent.getStringExtra("ALERT");
			String badge = intent.getStringExtra("BADGE");
			String launchoption = intent.getStringExtra("LAUNCH_OPTION");

			// With no URL the alert text is simply shown as a toast.
			if (urlToLaunch == null) {
				// for testing - might remove in end result
				if (development || showAlerts)
					showToast("GCM: url null", context);
				showToast(alert, context);
			} else {
				// URLs shorter than 7 characters count as no link: for example "abc" (length 3)
				// only toasts the alert.
				if (urlToLaunch.length() < 7) {
					showToast(alert, context);
				} else {
					// The acknowledgement for this queue ID runs on its own thread rather than on
					// the caller's.
					String queueId = intent.getStringExtra("QUEUE_ID");
					// do acknowledgement
					AcknowledgementThread acknowledgementThread = new AcknowledgementThread(
							context, development, showAlerts, appName,
							apiUserName, apiPassword, queueId);
					new Thread(acknowledgementThread).start();

					// Without a delegate, LAUNCH_OPTION "1" opens the configured web-view activity
					// with the URL, and any other value opens it with ACTION_VIEW.
					if (pushMessageReceivedDelegate == null) {
						// launch activity to display link
						if (intent.getStringExtra("LAUNCH_OPTION").compareTo(
								"1") == 0) {
							try {
								Intent i = new Intent(context, Class
										.forName(webViewActivityToLaunchExternalUrlFromGcm));
								i.putExtra("URL", urlToLaunch);
								// NEW_TASK is needed because the context here may not be an
								// Activity.
								i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								context.startActivity(i);
							} catch (ClassNotFoundException e) {
								showToast("GCM: class not found: "
										+ webViewActivityToLaunchExternalUrlFromGcm,
										context);
							}
						} else {
							Uri uriUrl = Uri.parse(urlToLaunch);
							Intent launchBrowser = new Intent(
									Intent.ACTION_VIEW, uriUrl);
							launchBrowser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(launchBrowser);
						}
					} else {
						pushMessageReceivedDelegate.receivedPushMessage(alert,
								urlToLaunch, launchoption, badge);
					}
				}
			}
		} else {
			// Keeps repeated app launches from registering again once the server has accepted the
			// device.
			if (registrationAlreadySent == true) {
				if (development || showAlerts)
					showToast("GCM: ignore repeat initalize", context);
			} else {

				applicationContext = context;

				String server = "Development";
				if (development == false)
					server = "Production";

				// display version and release date to client, for debugging
				// purpose
				if (development || showAlerts)
					showToast("SphPushNofication : " + server + " : "
							+ SPH_PUSH_NOTIFICATION_GCM_VERSION + " : "
							+ SPH_PUSH_NOTIFICATION_GCM_RELEASE_DATE, context);

				// display sender id to client, for debugging purpose
				if (development || showAlerts)
					showToast("SphPushNofication sender id : " + senderId,
							context);

				try {
					// checkDevice and checkManifest throw when GCM is unavailable or the manifest
					// is incomplete; the catch below toasts and logs the message.
					GCMRegistrar.checkDevice(context);
					GCMRegistrar.checkManifest(context);
					final String regId = GCMRegistrar.getRegistrationId(context);
					// An empty ID means the device is not registered yet; register is asynchronous
					// and the ID arrives later through onRegistered.
					if (regId.equals("")) {
						// Automatically calls our callback
						GCMRegistrar.register(context, senderId);
					} else {
						// An ID already stored by GCMRegistrar is sent straight to the push
						// server.
						registrationId = regId;
						registerDeviceWithSphServer(context);
						// Device is already registered on GCM
					}
				} catch (Exception ex) {
					showToast("SphPushNofication initialize error : "
							+ ex.getMessage(), context);
					Log.e("GCM", "SphPushNofication initialize error : "
							+ ex.getMessage());
				}
			}
		}
	}

	private SphPushNotification() {
	}

	public void onError(final Context context, String errorId) {
		showToast("GCM call onError: " + errorId, context);
		Log.e("GCM", "GCM call onError: " + errorId);
	}

	/**
	 * Posts to the main looper so it can be called from the GCM service or from worker threads.
	 */
	public void showToast(final String message, final Context context) {
		Handler handler = new Handler(Looper.getMainLooper());
		handler.post(new Runnable() {
			public void run() {
				Toast.makeText(context, message, Toast.LENGTH_LONG).show();
			}
		});
	}

	/**
	 * Plays nothing when sound is null or the ringer is silent or vibrate; otherwise uses a
	 * res/raw resource named after the sound, else the default notification sound.
	 */
	private void playSound(final String sound, String myPackageName,
			final Context context) {
		if (sound != null) {
			AudioManager am = (AudioManager) context
					.getSystemService(Context.AUDIO_SERVICE);

			if (am.getRingerMode() == AudioManager.RINGER_MODE_SILENT
					|| am.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
				// do nothing
			} else {
				try {
					int resID = 0;

					String soundFileWithoutExtensionString = null;

					if (sound != null) {
						// strip the file extension, if any
						int index = sound.indexOf(".");
						if (index > 0) {
							soundFileWithoutExtensionString = sound.substring(
									0, index);
						} else {
							soundFileWithoutExtensionString = sound;
						}

						// Only names longer than 4 characters are looked up: "alert.mp3" gives
						// "alert" (5) and is searched, "ding.mp3" gives "ding" (4) and falls back
						// to the default; a missing resource also yields 0.
						if (soundFileWithoutExtensionString.length() > 4) {
							// get resource id
							resID = context.getResources().getIdentifier(
									soundFileWithoutExtensionString, "raw",
									myPackageName);
						}
					}

					MediaPlayer mp = null;
					if (resID != 0) {
						mp = MediaPlayer.create(context, resID);
						// Volume is set only for the custom resource; the default sound plays at
						// the player's own level.
						mp.setVolume(customSoundVolume, customSoundVolume);
					} else {
						mp = MediaPlayer.create(context,
								Settings.System.DEFAULT_NOTIFICATION_URI);

					}
					// The player releases itself on completion, so no reference has to be kept.
					mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						public void onCompletion(MediaPlayer mp) {
							mp.release();
						}
					});

					mp.start();
				} catch (Exception ex) {
					showToast("Error play sound: " + ex.getMessage(), context);
				}
			}
		}
	}

	/**
	 * Handles one incoming GCM message; every failure, including a malformed payload, ends in the
	 * outer catch, which logs and toasts.
	 */
	@SuppressLint("NewApi")
	public void onMessage(final Context context, Intent intent) {
		try {
			// A process started by GCM has these fields unset, so they are restored from the
			// preferences that initialize saved.
			if (startupActivityOfApp == null) {
				// might be first launch with GCM notification
				SharedPreferences settings = context.getSharedPreferences(
						"GCM_PREFS", 0);
				startupActivityOfApp = settings.getString(
						"startupActivityOfApp", null);
				webViewActivityToLaunchExternalUrlFromGcm = settings
						.getString("webViewActivityToLaunchExternalUrlFromGcm",
								null);
			}

			String message = intent.getStringExtra("message");
			if (message != null) {
				int notificationId = Math.abs(new Random().nextInt());

				// getString throws if any of the six keys is missing, so the payload must carry
				// alert, badge, queueid, sound, url and launchoption.
				JSONObject jobj = new JSONObject(message);
				String alert = jobj.getString("alert");
				String badge = jobj.getString("badge");
				String queueid = jobj.getString("queueid");
				String sound = jobj.getString("sound");

				String url = jobj.getString("url");
				String launchoption = jobj.getString("launchoption");

				String myPackageName = context.getPackageName();
				ActivityManager am = (ActivityManager) context
						.getSystemService(context.ACTIVITY_SERVICE);
				// the task currently in front

				List<ActivityManager.RunningTaskInfo> RunningTask = am.getRunningTasks(1);
				ActivityManager.RunningTaskInfo ar = RunningTask.get(0);
				String activityOnTop = ar.topActivity.getPackageName();

				// Plays the configured customSound, not the sound named in the payload.
				playSound(customSound, myPackageName, context);

				// if top app is opened by user, then show alert / launch app
				// directly. if not, generate notification instead.
				if (myPackageName.equalsIgnoreCase(activityOnTop)) {
					if (pushMessageReceivedDelegate == null) {
						// launch activity to display link
						if (url.length() > 7
								&& launchoption.compareTo("1") == 0) {
							Intent i = new Intent();
							i.setClassName(context,
									webViewActivityToLaunchExternalUrlFromGcm);
							i.putExtra("URL", url);
							i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(i);
						} else {
							if (url.length() > 7) {
								Uri uriUrl = Uri.parse(url);
								Intent launchBrowser = new Intent(
										Intent.ACTION_VIEW, uriUrl);
								launchBrowser
										.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								context.startActivity(launchBrowser);
							} else {
								showToast(alert, context);
							}
						}
					} else {
						pushMessageReceivedDelegate.receivedPushMessage(alert,
								url, launchoption, badge);
					}

					// need to trigger AcknowledgementThread here
					AcknowledgementThread acknowledgementThread = new AcknowledgementThread(
							context, development, showAlerts, appName,
							apiUserName, apiPassword, queueid);
					// run is called directly, so this acknowledgement executes on the calling
					// thread, unlike the new Thread in initialize.
					acknowledgementThread.run();
				} else {
					// get app name
					PackageManager pm = context.getApplicationContext()
							.getPackageManager();
					ApplicationInfo ai;
					try {
						ai = pm.getApplicationInfo(context.getPackageName(), 0);
					} catch (final PackageManager.NameNotFoundException e) {
						ai = null;
					}
					final String applicationName = (String) (ai != null ? pm
							.getApplicationLabel(ai) : appName);

					// Looks for a drawable named "icon"; getIdentifier returns 0 when none exists.
					int appIconRes = context.getResources().getIdentifier(
							"icon", "drawable", context.getPackageName());

					// Below API 11 the older Notification constructor path is used.
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
						generateNotificationForOldOs(context, alert,
								startupActivityOfApp, applicationName, url,
								badge, launchoption, queueid, sound,
								appIconRes);
					} else {
						generateNotificationForApi11Plus(context, alert,
								startupActivityOfApp, applicationName, url,
								badge, launchoption, queueid, sound,
								appIconRes);
					}
				}
			}
		} catch (Exception ex) {
			Log.e("GCM", "GCM onMessage Error: " + ex.getMessage());
			showToast("GCM onMessage Error: " + ex.getMessage(), context);
		}
	}

	/**
	 * Builds a notification with NotificationCompat; tapping it reopens the startup activity,
	 * whose extras send initialize down its notification branch.
	 */
	@SuppressLint({ "NewApi", "NewApi", "NewApi", "NewApi", "NewApi" })
	private void generateNotificationForApi11Plus(final Context context,
			final String message, final String startupActivityOfApp,
			final String applicationName, String url, String badge,
			String launchoption, String queueid, String sound, int appIconRes)
			throws ClassNotFoundException {

		try {
			// A class name that cannot be loaded makes Class.forName throw, which ends in the
			// catch toast below.
			Class clazz = Class.forName(startupActivityOfApp);
			if (clazz == null) {
				Toast.makeText(context,
						new StringBuilder(String.valueOf(startupActivityOfApp))
								.append(" not found").toString(),
						Toast.LENGTH_LONG).show();
			} else {
				// The random ID is also the PendingIntent request code, so with
				// FLAG_UPDATE_CURRENT each notification keeps its own extras instead of
				// overwriting earlier ones.
				int notificationId = Math.abs(new Random().nextInt()); // so
																		// that
																		// notification
																		// not
																		// replace
																		// old
																		// notifications
																		// in
																		// notification
																		// area
				PendingIntent pIntent;

				Intent intent = new Intent(context, Class
						.forName(startupActivityOfApp));

				// bring an existing activity to front instead of starting a new one
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// REORDER_TO_FRONT brings a running instance of the activity forward rather than
				// stacking a new one.
				intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

				intent.putExtra("URL", url);
				intent.putExtra("ALERT", message);
				intent.putExtra("BADGE", badge);
				intent.putExtra("WAKE_UP_BY_GCM", true);
				intent.putExtra("LAUNCH_OPTION", launchoption);
				intent.putExtra("QUEUE_ID", queueid);
				pIntent = PendingIntent.getActivity(context, notificationId,
						intent, PendingIntent.FLAG_UPDATE_CURRENT);

				// DEFAULT_ALL asks for the system default sound, vibration and lights.
				NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
						.setContentText(message).setContentTitle(applicationName)
						.setSmallIcon(appIconRes).setAutoCancel(true)
						.setContentIntent(pIntent)
						.setWhen(System.currentTimeMillis())
						.setDefaults(Notification.DEFAULT_ALL);
				// getNotification is the builder's older name for build.
				Notification notification = builder.getNotification();

				NotificationManager notificationManager = (NotificationManager) context
						.getSystemService(Context.NOTIFICATION_SERVICE);
				notificationManager.notify(notificationId, notification);
			}
		} catch (Exception ex) {
			showToast(
					"Error generate notification api 11 plus: "
							+ ex.getMessage(), context);
		}
	}

	/**
	 * Same intent and extras as the API 11 path, built with the pre-Honeycomb Notification API.
	 */
	private void generateNotificationForOldOs(final Context context,
			final String message, final String startupActivityOfApp,
			final String applicationName, String url, String badge,
			String launchoption, String queueid, String sound, int appIconRes)
			throws ClassNotFoundException {
		// for older phones 9 to 10
		try {
			Log.d("GCM", "GCM: " + startupActivityOfApp);
			Class clazz = Class.forName(startupActivityOfApp);
			if (clazz == null) {
				Toast.makeText(context,
						new StringBuilder(String.valueOf(startupActivityOfApp))
								.append(" not found").toString(),
						Toast.LENGTH_LONG).show();
			} else {
			
				int notificationId = Math.abs(new Random().nextInt()); // so
																		// that
																		// notification
																		// not
																		// replace
																		// old
																		// notifications
																		// in
																		// notification
																		// area

				Intent intent = new Intent(context, Class
						.forName(startupActivityOfApp));

				// bring an existing activity to front instead of starting a new one
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

				intent.putExtra("URL", url);
				intent.putExtra("ALERT", message);
				intent.putExtra("BADGE", badge);
				intent.putExtra("WAKE_UP_BY_GCM", true);
				intent.putExtra("LAUNCH_OPTION", launchoption);
				intent.putExtra("QUEUE_ID", queueid);

				PendingIntent pIntent = PendingIntent.getActivity(context,
						notificationId, intent,
						PendingIntent.FLAG_UPDATE_CURRENT);

				Notification notification = new Notification(appIconRes,
						message, System.currentTimeMillis());

				// default sound only when no custom sound name is given
				if ((sound == null) || (sound.length() <= 5)) {
					notification.defaults |= Notification.DEFAULT_SOUND;
				}
				notification.defaults |= Notification.DEFAULT_VIBRATE;
				// Pattern values are milliseconds: wait 0, vibrate 100, pause 200, vibrate 300.
				long[] vibrate = new long[4];
				vibrate[1] = 100;
				vibrate[2] = 200;
				vibrate[3] = 300;
				notification.vibrate = vibrate;
				notification.setLatestEventInfo(context, applicationName,
						message, pIntent);
				// Plain assignment leaves FLAG_AUTO_CANCEL as the only flag, so the notification
				// clears on tap.
				notification.flags = Notification.FLAG_AUTO_CANCEL;

				NotificationManager notificationManager = (NotificationManager) context
						.getSystemService(Context.NOTIFICATION_SERVICE);
				notificationManager.notify(notificationId, notification);
			}
		} catch (Exception ex) {
			showToast(
					"Error generate notification old os: " + ex.getMessage(),
					context);
			ex.printStackTrace();
		}
	}

	/**
	 * GCM callback after register succeeds: stores the new ID and sends it to the push server.
	 */
	public void onRegistered(Context context, String regId) {
		// for testing - might remove in end result
		if (development || showAlerts)
			showToast("GCM call onRegister: " + regId, context);

		registrationId = regId;
		registerDeviceWithSphServer(context);
	}

	/**
	 * Only shows a debug toast; the push server is not told.
	 */
	public void onUnregistered(Context context, String regId) {
		// for testing - might remove in end result
		if (development || showAlerts)
			showToast("GCM call onUnregister: " + regId, context);

	}

	/*
	 * Getter and Setter
	 */
	public boolean isDevelopment() {
		return development;
	}

	public void setDevelopment(boolean development) {
		this.development = development;
	}

	public boolean isShowAlerts() {
		return showAlerts;
	}

	public void setShowAlerts(boolean showAlerts) {
		this.showAlerts = showAlerts;
	}

	public String getSenderId() {
		return senderId;
	}

	public void setSenderId(String senderId) {
		this.senderId = senderId;
	}

	/**
	 * A null is ignored and the previous value kept; setApiPassword and the web-view setter do the
	 * same.
	 */
	public void setApiUserName(String apiUserName) {
		if (apiUserName != null) {
			this.apiUserName = apiUserName;
		}
	}

	public void setApiPassword(String apiPassword) {
		if (apiPassword != null) {
			this.apiPassword = apiPassword;
		}
	}

	/**
	 * True when an active network exists and is connected or connecting; false when there is no
	 * active network.
	 */
	public boolean IsOnline(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Sends the registration off the calling thread; registrationAlreadySent stays false on any
	 * failure, so the next initialize tries again.
	 */
	public void registerDeviceWithSphServer(Context context) {
		// for testing - might remove in end result
		if (development || showAlerts)
			showToast("registerDeviceWithSphServer:" + appName + ":"
					+ apiUserName + ":" + "****" + ":" + registrationId,
					context);

		if (IsOnline(context)) {
			try {
				final RegistrationThread registrationThread = new RegistrationThread(
						context, development, showAlerts, appName, apiUserName,
						apiPassword, registrationId,
						unregisterDontWantToReceivePushNotification);
				// registrationThread.run executes inside this new thread, and the flag becomes
				// true only if it returns without throwing.
				new Thread(new Runnable() {
					public void run() {
						try {
							registrationThread.run();
							registrationAlreadySent = true;
						} catch (Exception ex) {
							registrationAlreadySent = false;
						}
					}
				}).start();
			} catch (Exception ex) {
				registrationAlreadySent = false;
			}
		} else {
			registrationAlreadySent = false;
			// for testing - might remove in end result
			if (development || showAlerts)
				showToast("registerDeviceWithSphServer: no network", context);
		}
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getRegistrationId() {
		return registrationId;
	}

	public void setRegistrationId(String registrationId) {
		this.registrationId = registrationId;
	}

	public String getWebViewActivityToLaunchExternalUrlFromGcm() {
		return webViewActivityToLaunchExternalUrlFromGcm;
	}

	public void setWebViewActivityToLaunchExternalUrlFromGcm(
			String webViewActivityToLaunchExternalUrlFromGcm) {
		if (webViewActivityToLaunchExternalUrlFromGcm != null) {
			this.webViewActivityToLaunchExternalUrlFromGcm = webViewActivityToLaunchExternalUrlFromGcm;
		}
	}

	public String getCustomSound() {
		return customSound;
	}

	public void setCustomSound(String customSound) {
		this.customSound = customSound;
	}

	/**
	 * Sends one key/value pair on a new thread with the stored credentials and the context saved
	 * by initialize.
	 */
	public void updateAppInfo(String appInfoKey, String appInfoValue) {
		AppInfoUpdateThread appInfoUpdateThread = new AppInfoUpdateThread(
				applicationContext, development, showAlerts, appName,
				apiUserName, apiPassword, appInfoKey, appInfoValue);
		new Thread(appInfoUpdateThread).start();
	}

	public String getStartupActivityOfApp() {
		return startupActivityOfApp;
	}

	public void setStartupActivityOfApp(String startupActivityOfApp) {
		this.startupActivityOfApp = startupActivityOfApp;
	}
	
	public PushMessageReceiveDelegate getPushMessageReceivedDelegate() {
		return pushMessageReceivedDelegate;
	}

	public void setPushMessageReceivedDelegate(PushMessageReceiveDelegate pushMessageReceivedDelegate) {
		this.pushMessageReceivedDelegate = pushMessageReceivedDelegate;
	}

	public float getCustomSoundVolume() {
		return customSoundVolume;
	}

	public void setCustomSoundVolume(float customSoundVolume) {
		// Out-of-range values are ignored without error; 0 and 1 themselves are accepted.
		if ((customSoundVolume < 0) || (customSoundVolume > 1)) {
			// return without setting value
			return;
		} else {
			this.customSoundVolume = customSoundVolume;
		}
	}

	public boolean isUnregisterDontWantToReceivePushNotification() {
		return unregisterDontWantToReceivePushNotification;
	}

	public void setUnregisterDontWantToReceivePushNotification(
			boolean unregisterDontWantToReceivePushNotification) {
		// Clearing the flag makes the next initialize send the registration again with the new
		// preference.
		registrationAlreadySent = false;
		this.unregisterDontWantToReceivePushNotification = unregisterDontWantToReceivePushNotification;
	}
	
}
