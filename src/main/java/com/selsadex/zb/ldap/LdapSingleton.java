/*
 * Runs device login, logout and device-list requests against a remote gateway, each on a
 * background thread that posts form parameters and parses the JSON reply with Gson. All three
 * operations share one worker slot and one status field. Starting any of them interrupts and drops
 * the previous worker, and only the login success branch checks, under the instance lock, that it
 * is still the current worker. Endpoints come from the build type: staging for development,
 * production otherwise. Results go to the registered callbacks, which run on the worker thread, so
 * callers must register them before starting an operation.
 */
package com.selsadex.zb.ldap;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.example.zbcommon.R;
import com.google.gson.Gson;
import com.selsadex.zb.activities.ZBBaseActivity;
import com.selsadex.zb.buildsetting.BuildSetting;
import com.selsadex.zb.util.NetworkUtility;
import com.selsadex.zb.util.ScreenUtility;
import com.selsadex.zb.util.ShowToastWithoutCrash;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class LdapSingleton {

	/**
	 * Staging endpoints are used only when the build type is DEVELOPMENT; the production endpoints
	 * below serve PRODUCTION and any other build type.
	 */
	private static String LDAP_GATEWAY_STAGING_LOGIN_URL = "https://staging.newsgateway.example/app/device/login";
	private static String LDAP_GATEWAY_STAGING_LOGOUT_URL = "https://staging.newsgateway.example/app/device/logout";
	private static String LDAP_GATEWAY_STAGING_DEVICELIST_URL = "https://staging.newsgateway.example/app/device/checkDevices";
	private static String LDAP_GATEWAY_PRODUCTION_LOGIN_URL = "https://newsgateway.example/app/device/login";
	private static String LDAP_GATEWAY_PRODUCTION_LOGOUT_URL = "https://newsgateway.example/app/device/logout";
	private static String LDAP_GATEWAY_PRODUCTION_DEVICELIST_URL = "https://newsgateway.example/app/device/checkDevices";
	
	/**
	 * initializeParameters fills these before every request, and the worker threads read them when
	 * they build their form parameters.
	 */
	private String servicecode; // 'zb'
	private String devicecode; // 'TABLET' | 'SPHONE'
	private String deviceid;
	private String devicename;
	
	private Date loginTimeStamp;
	
	/**
	 * The one shared instance, reached through this public field because the constructor is
	 * private.
	 */
	public static LdapSingleton instance = new LdapSingleton();
	
	/**
	 * The login worker's parse-error toast reads this through getContext. Only login and
	 * setContext store it; autoLogin and loginOperation use their parameter without saving it.
	 */
	private Context context = null;
	
	private AuthenticationCallback authenticationCallback = null;
	
	private LogoutCallback logoutCallback = null;
	
	private DeviceListCallback deviceListCallback = null;
	
	/**
	 * One slot shared by the login, logout and device-list workers, so starting any operation
	 * replaces whichever worker was there.
	 */
	private Thread loginThread = null;
	
	/**
	 * This is volatile so status written by a worker thread is visible to getLoginStatus on other
	 * threads.
	 */
	private volatile LOGIN_STATUS loginStatus = LOGIN_STATUS.IDLE;
	
	/**
	 * IDLE is the initial state and the state after a successful logout. LOGGED_IN is set only
	 * when the login reply is OK. On login, a non-OK code or an unparsable reply gives FAIL_LOGIN
	 * and a request exception gives ERROR_LOGIN. On logout, a non-OK code gives FAIL_LOGOUT, while
	 * request or parse exceptions give ERROR_LOGOUT.
	 */
	public enum LOGIN_STATUS {
		IDLE,
		IN_PROCESS,
		LOGGED_IN,
		FAIL_LOGIN,
		ERROR_LOGIN,
		FAIL_LOGOUT,
		ERROR_LOGOUT
	}
	
	private LdapSingleton() {

	}
	
	/**
	 * Recomputes the device fields on each call. devicecode is TABLET or SPHONE from the screen
	 * check, deviceid comes from UdidUtility, and devicename is the hardware model string.
	 */
	private void initializeParameters(Context context)	{
		servicecode = "zb";
		
		ScreenUtility screenUtility = new ScreenUtility(context);
		
		if (screenUtility.isTablet()) {
			devicecode = "TABLET";
		} else {
			devicecode = "SPHONE";
		}
		
		UdidUtility udidUtility = new UdidUtility();

		deviceid = udidUtility.getDeviceId(context);
		
		devicename = android.os.Build.MODEL;
	}
	
	public Context getContext() {
		return context;
	}
	
	public void setContext(Context context) {
		this.context = context;
	}
	
	/**
	 * Replays the stored credentials straight into loginOperation, so it skips the in-progress
	 * guard in login. A null context does nothing and fires no callback.
	 */
	public void autoLogin(Context context) {
		if (context != null) {
			String username = UserPreferenceSingleton.instance.getUsername();
			String password = UserPreferenceSingleton.instance.getPassword();

			loginOperation(context, username, password);
		}
	}
	
	/**
	 * If a login is already IN_PROCESS, this reports a localized failure and starts nothing.
	 * Otherwise it marks the status and delegates to loginOperation.
	 */
	public void login(Context context, String username, String password) {
		this.context = context;
		if (loginStatus == LOGIN_STATUS.IN_PROCESS) {
			if (authenticationCallback != null) {
				authenticationCallback.userLoginFail(
						context.getResources().getString(R.string.logininprogressplswait));
			}
		} else {
			loginStatus = LOGIN_STATUS.IN_PROCESS;
			loginOperation(context, username, password);			
		}
	}
	
	/**
	 * Public entry point that sets IN_PROCESS itself, picks the endpoint, replaces any running
	 * worker and starts the login request. It returns right away; the outcome reaches
	 * authenticationCallback later.
	 */
	public void loginOperation(final Context context, final String username, final String password) {

		loginStatus = LOGIN_STATUS.IN_PROCESS;
		
		initializeParameters(context);

		String urlToCall = null;
		
		switch (BuildSetting.buildType)
		{
			case DEVELOPMENT:
				urlToCall = LDAP_GATEWAY_STAGING_LOGIN_URL;
				break;
			case PRODUCTION: 
				urlToCall = LDAP_GATEWAY_PRODUCTION_LOGIN_URL;
				break;
			default:
				urlToCall = LDAP_GATEWAY_PRODUCTION_LOGIN_URL; // default to production
				break;
		}
		
		// Interrupting does not undo a request that is already sent. A superseded login worker
		// that gets OK is stopped by the identity check under the lock before it records success.
		if (loginThread != null) {
			loginThread.interrupt();
			loginThread = null;
		}

        final String FINAL_URL = urlToCall;

        // This is always true here, because the block above has just cleared the slot.
        if (loginThread == null) {
			
			// Create Thread
            loginThread = new Thread(new Runnable() {
            	
                public void run() {
                	
                	Gson gson = new Gson();
                	
                	try {

                		String url;

                		url = FINAL_URL;

                		NetworkUtility nu = new NetworkUtility();

                		// Both OS fields are derived from the SDK level; on API 30, for example,
                		// osname is "Android 30" and osversion is "30".
                		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
                		nameValuePairs.add(new BasicNameValuePair("username", username));
                		nameValuePairs.add(new BasicNameValuePair("password", password));
                		nameValuePairs.add(new BasicNameValuePair("servicecode", servicecode));
                		nameValuePairs.add(new BasicNameValuePair("devicecode", devicecode));
                		nameValuePairs.add(new BasicNameValuePair("deviceid", deviceid));
                		nameValuePairs.add(new BasicNameValuePair("devicename", devicename));
                		nameValuePairs.add(new BasicNameValuePair("osname", "Android " + Build.VERSION.SDK_INT));
                		nameValuePairs.add(new BasicNameValuePair("osversion", "" + Build.VERSION.SDK_INT));
                		// The appname value depends on the app type set on ZBBaseActivity.
                		if (ZBBaseActivity.appType == ZBBaseActivity.APP_TYPE.ZBCHINA)
                			nameValuePairs.add(new BasicNameValuePair("appname", "ZB-Android Cn"));
                		else
                			nameValuePairs.add(new BasicNameValuePair("appname", "ZB-Android Sg"));
                		
                		// This blocking POST runs on the worker thread; the surrounding outer
                		// catch handles its exceptions.
                		String jsonString = nu.getStringDataFromUrlWithPostParameters(url, nameValuePairs);
                		try {
                			
                			Log.d("LDAP", jsonString);
                			
                			// If the reply is empty or lacks resultCode, the comparison below
                			// throws. The inner catch then treats that as a parse failure.
                			LdapResponse ldapResponse = gson.fromJson(jsonString, LdapResponse.class);
                			
							if (ldapResponse.resultCode.compareTo("OK") == 0) {
								
								// This lock is shared with the synchronized logout. Returning when
								// this thread is no longer the current worker means a replaced
								// login neither sets LOGGED_IN nor saves credentials.
								synchronized (LdapSingleton.this) {
								if (loginThread != Thread.currentThread()) {
									return;
								}
								loginStatus = LOGIN_STATUS.LOGGED_IN;
								
								// save username, password
								UserPreferenceSingleton.instance.setUsernameAndPassword(username, password, Calendar.getInstance().getTime().getTime());
								}
								
								// The success callback runs outside the lock, still on the worker
								// thread.
								if (authenticationCallback != null) {
									authenticationCallback.userLoginSuccessful();
								}
								
							} else {
								
								loginStatus = LOGIN_STATUS.FAIL_LOGIN;
								
								String reason = ldapResponse.message;
								
								// For InvalidDeviceCode the code and a package hint are appended.
								// A message "Denied" becomes "Denied InvalidDeviceCode -
								// subscriber to Phone & Tablet package".
								if (ldapResponse.resultCode.compareTo("InvalidDeviceCode") == 0) {
									reason = ldapResponse.message + " " + ldapResponse.resultCode + " - subscriber to Phone & Tablet package";
								}
								
								if (authenticationCallback != null) {
									authenticationCallback.userLoginFail(reason);
								}
								
							}

                		} catch (Exception e) {				
                	
                			String messsage = "Error parsing LDAP response: " + jsonString;
                			
                		 	// The toast uses the stored context from getContext, not the context
                		 	// passed to this method.
                		 	new ShowToastWithoutCrash().showToast(messsage, getContext());

                		 	loginStatus = LOGIN_STATUS.FAIL_LOGIN;
                		 	
                		 	if (authenticationCallback != null) {
								authenticationCallback.userLoginFail(messsage);
							}
                    	
                		}

                	} catch (Exception e) {
                		
						// Reached when the request itself throws; this path sets ERROR_LOGIN
						// rather than FAIL_LOGIN.
						e.printStackTrace();
						
						String reason = "error during ldap login";
						if (e != null) {
							reason = "error during ldap login: " + e.getMessage();
						}
                		
                    	loginStatus = LOGIN_STATUS.ERROR_LOGIN;
                    	
                    	if (authenticationCallback != null) {
							authenticationCallback.userLoginFail(reason);
						}
                    	
                	}

                }
            });

            // Start Thread
            loginThread.start();  //necessary to begin execution
        }
		
	}
	
	/**
	 * Logs out this device, or the device named by deviceIdToLogout. It does nothing, and fires no
	 * callback, when no username is stored. Being synchronized, it excludes the login worker's
	 * locked success step while it swaps the worker slot.
	 */
	public synchronized void logout(Context context, final boolean clearSavedCredential, 
			final String deviceIdToLogout, final String mobilePackage) {   //mobilePackage 'ZB_SPHONE' selects the phone device code, anything else the tablet one
		
		final String username = UserPreferenceSingleton.instance.getUsername();
		
		if (username != null && username.length() >= 1) {
			
			initializeParameters(context);

			String urlToCall = null;
			
			switch (BuildSetting.buildType)
			{
			case DEVELOPMENT:
				urlToCall = LDAP_GATEWAY_STAGING_LOGOUT_URL;
				break;
			case PRODUCTION: 
				urlToCall = LDAP_GATEWAY_PRODUCTION_LOGOUT_URL;
				break;
			default:
				urlToCall = LDAP_GATEWAY_PRODUCTION_LOGOUT_URL; // default to production
				break;
			}
 			
			// This replaces any running login or device-list worker. A login still in flight can
			// no longer set LOGGED_IN after this point.
			if (loginThread != null) {
				loginThread.interrupt();
				loginThread = null;
			}

	        final String FINAL_URL = urlToCall;
	        
	        if (loginThread == null) {
				
				// Create Thread
				loginThread = new Thread(new Runnable() {
	            	
	                public void run() {
	                	
	                	Gson gson = new Gson();
	                	
	                	String jsonString = null;
	                	
	                	// Request failures are handled here and return early, so the parse step
	                	// below never runs on a missing response.
	                	try {

	                		String url;

	                		url = FINAL_URL;

	                		NetworkUtility nu = new NetworkUtility();

	                		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
	                		nameValuePairs.add(new BasicNameValuePair("username", username));

	                		nameValuePairs.add(new BasicNameValuePair("servicecode", servicecode));
	                		// A null package keeps the devicecode computed for this device.
	                		if (mobilePackage == null) //use default devicecode e.g. SPHONE or TABLET depending on whether device is phone or tablet
	                			nameValuePairs.add(new BasicNameValuePair("devicecode", devicecode));
	                		else {
		                		if (mobilePackage.compareTo("ZB_SPHONE") == 0) //if mobile package is Smartphone
		                			nameValuePairs.add(new BasicNameValuePair("devicecode", "SPHONE"));
		                		else 
		                			nameValuePairs.add(new BasicNameValuePair("devicecode", "TABLET"));
	                		}

	                		if (deviceIdToLogout == null)
	                			nameValuePairs.add(new BasicNameValuePair("deviceid", deviceid));
	                		else //if a device to log out has been indicated, send the deviceid of that device
	                			nameValuePairs.add(new BasicNameValuePair("deviceid", deviceIdToLogout));
	                		
	                		jsonString = nu.getStringDataFromUrlWithPostParameters(url, nameValuePairs);
	                		
	                	} catch (Exception e) {
	                		
	                		e.printStackTrace();

	                		String reason = "error during logout";
							if (e != null) {
								reason = "error during logout: " + e.getMessage();
							}
	                		
	                    	loginStatus = LOGIN_STATUS.ERROR_LOGOUT;
	                		
	                		if (logoutCallback != null) {
								logoutCallback.userLogoutFail(reason);
							}
	                		
	                		return;
	                	}
	                	
	                	try {
	                		
                			Log.d("LDAP", jsonString);
	                		
	                		LdapResponse ldapResponse = gson.fromJson(jsonString, LdapResponse.class);
	                		
							// UnmatchedServiceCodeAndDeviceID counts as a successful logout, just
							// like OK.
							if (ldapResponse.resultCode.compareTo("OK") == 0 || ldapResponse.resultCode.compareTo("UnmatchedServiceCodeAndDeviceID") == 0) {
								
								// Saved credentials are cleared only for this device's own logout,
								// and only when the caller asks for it.
								if (clearSavedCredential && deviceIdToLogout == null) //don't wipe username and password when logging out a different device
									UserPreferenceSingleton.instance.setUsernameAndPassword("","", 0L);
								
								loginStatus = LOGIN_STATUS.IDLE;

								if (logoutCallback != null) {
									logoutCallback.userLogoutSuccessful();
								}

							} else {

								// This branch still clears the saved credentials on a failed
								// reply, under the same condition as the success branch.
								if (clearSavedCredential && deviceIdToLogout == null) //don't wipe username and password when logging out a different device
									UserPreferenceSingleton.instance.setUsernameAndPassword("","", 0L);
								
								String reason = "logout fail: " + ldapResponse.message;
								
								loginStatus = LOGIN_STATUS.FAIL_LOGOUT;
								
								if (logoutCallback != null) {
									logoutCallback.userLogoutFail(reason);
								}
								
							}

	                	} catch (Exception e) {	
	                		// A parse failure on logout gives ERROR_LOGOUT, where the login path
	                		// uses FAIL_LOGIN.
	                		loginStatus = LOGIN_STATUS.ERROR_LOGOUT;
	                		if (logoutCallback != null) {
								logoutCallback.userLogoutFail("error parsing logout response");
							}
	                	}

	                }
	            });

	            // Start Thread
	            loginThread.start();  //necessary to begin execution
			}
			
		}
		
	}
	
	public void saveLoginAndPassword() {
		
	}
	
	public void clearSavedUsernameAndPassword() {
		
	}

	public AuthenticationCallback getAuthenticationCallback() {
		return authenticationCallback;
	}

	public void setAuthenticationCallback(
			AuthenticationCallback authenticationCallback) {
		this.authenticationCallback = authenticationCallback;
	}
	
	public LOGIN_STATUS getLoginStatus() {
		return loginStatus;
	}

	/**
	 * Lets callers overwrite the status directly, for example resetting it to IDLE; no check is
	 * made against a running worker.
	 */
	public void setLoginStatus(LOGIN_STATUS loginStatus) {
		this.loginStatus = loginStatus;
	}

	public LogoutCallback getLogoutCallback() {
		return logoutCallback;
	}

	public void setLogoutCallback(LogoutCallback logoutCallback) {
		this.logoutCallback = logoutCallback;
	}
	
	/**
	 * Fetches the devices registered to a username. Only the username is posted, and loginStatus
	 * is left unchanged. It shares the worker slot, so calling it interrupts any pending login or
	 * logout worker, and that worker's result is no longer guaranteed.
	 */
	public void deviceListOperation(Context context, final String username) {
		
		initializeParameters(context);
		
		String urlToCall = null;
		
		// The endpoint is chosen the same way as login: staging for DEVELOPMENT, production for
		// every other build type.
		switch (BuildSetting.buildType)
		{
			case DEVELOPMENT:
				urlToCall = LDAP_GATEWAY_STAGING_DEVICELIST_URL;
				break;
			case PRODUCTION: 
				urlToCall = LDAP_GATEWAY_PRODUCTION_DEVICELIST_URL;
				break;
			default:
				urlToCall = LDAP_GATEWAY_PRODUCTION_DEVICELIST_URL; // default to production
				break;
		}
		
		if (loginThread != null) {
			loginThread.interrupt();
			loginThread = null;
		}

        final String FINAL_URL = urlToCall;
		
        if (loginThread == null) {
			
			// Create Thread
            loginThread = new Thread(new Runnable() {
            	
                public void run() {
                	
                	Gson gson = new Gson();
                	
                	try {

                		String url;

                		url = FINAL_URL;

                		NetworkUtility nu = new NetworkUtility();

                		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
                		nameValuePairs.add(new BasicNameValuePair("username", username));
                		
                		// This blocking POST runs on the worker thread; failures go to the outer
                		// catch, which reports through deviceListCallback.
                		String jsonString = nu.getStringDataFromUrlWithPostParameters(url, nameValuePairs);
                		try {
                			
                			Log.d("LDAP", jsonString);
                			
                			LdapDeviceListResponse ldapDeviceListResponse = gson.fromJson(jsonString, LdapDeviceListResponse.class);
                			
							if (ldapDeviceListResponse.resultCode.compareTo("OK") == 0) {
								
								// An OK reply with no list is reported as a failure rather than as
								// an empty success.
								if (ldapDeviceListResponse.listOfDevices != null) {
			                		
			                		ArrayList arrayOfDevices = ldapDeviceListResponse.listOfDevices;
			                		
			                		// The callback gets the raw list first, and each entry is
			                		// logged afterwards.
			                		if (deviceListCallback != null)
			                			deviceListCallback.getDeviceListSuccess(arrayOfDevices);
			                		
			                		for (int i = 0; i < arrayOfDevices.size(); i++) {
			                			Log.d("DEVICES", arrayOfDevices.get(i).toString());
			                		}
			                		
		                		 } else if (deviceListCallback != null) {
		                			deviceListCallback.getDeviceListFail("device list missing");
		                		 }
							}
							
							else {
								// Any result code other than OK is logged and reported as a
								// generic failure.
								Log.e("INVALID", ldapDeviceListResponse.resultCode);
								
								if (deviceListCallback != null)
		                			deviceListCallback.getDeviceListFail("device list result code not ok");
							}
							
                		} catch (Exception e) {
                		
							// This covers parse failures and a missing resultCode, which makes the
							// comparison above throw.
							String msg = "exception getting device list from ldap: " + e.getMessage();
							Log.e("ERROR", msg);

                			if (deviceListCallback != null)
	                			deviceListCallback.getDeviceListFail(msg);
						}

                	} catch (Exception e) {
                		
						e.printStackTrace();

						String reason = "error during ldap device list";
						if (e != null) {
							reason = "error during ldap device list: " + e.getMessage();
						}

						if (deviceListCallback != null)
                			deviceListCallback.getDeviceListFail(reason);
                		
                	}

                }
            });

            // Start Thread
            loginThread.start();  //necessary to begin execution
        }
	}

	public DeviceListCallback getDeviceListCallback() {
		return deviceListCallback;
	}

	public void setDeviceListCallback(DeviceListCallback deviceListCallback) {
		this.deviceListCallback = deviceListCallback;
	}
	
}
