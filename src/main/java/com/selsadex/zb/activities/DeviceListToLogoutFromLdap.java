/*
 * Shows the signed-in user's other devices and lets the user log any of them out. onCreate
 * registers the activity as the DeviceListCallback, then asks LdapSingleton for the devices of the
 * stored username. The reply comes back through getDeviceListSuccess or getDeviceListFail, and
 * both switch to the UI thread before touching views. On success the entries are filtered into
 * deviceListJsonArray, which backs an inline adapter. Each row's button calls logout for that
 * device and then drops the row.
 */
package com.selsadex.zb.activities;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.example.zbcommon.R;
import com.nullwire.trace.ExceptionHandler;
import com.selsadex.zb.buildsetting.CommonConstants;
import com.selsadex.zb.ldap.DeviceListCallback;
import com.selsadex.zb.ldap.LdapSingleton;
import com.selsadex.zb.ldap.UdidUtility;
import com.selsadex.zb.ldap.UserPreferenceSingleton;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceListToLogoutFromLdap extends Activity implements DeviceListCallback {

	private ListView deviceList;
	private ProgressBar progressBar;
	private TextView statusmessage;
	private BaseAdapter baseAdapter;
	/**
	 * Backing list for the rows. It holds only entries that carry a deviceId different from this
	 * device's id. The success handler appends to it without clearing it, and a row click removes
	 * an entry by position.
	 */
	private ArrayList<JSONObject> deviceListJsonArray;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setContentView(R.layout.device_list_to_logout);
		if (CommonConstants.ENABLE_CRASH_EMAIL) {
			ExceptionHandler.register(this,
					"http://crashreports.example/temp/remotestacktrace/server.php");
		}
		deviceList = (ListView) findViewById(R.id.deviceList);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		statusmessage = (TextView) findViewById(R.id.statusmessage);

		// Registered before the request is started, so the reply is delivered to this activity.
		LdapSingleton.instance.setDeviceListCallback(this);
		LdapSingleton.instance.deviceListOperation(this, UserPreferenceSingleton.instance.getUsername());
		if(deviceListJsonArray == null){
			deviceListJsonArray = new ArrayList<JSONObject>();
		}
		
	}

	@Override
	public void getDeviceListSuccess(final ArrayList devices) {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {

				UdidUtility udidUtility = new UdidUtility();
				// Id of the running device, compared case-insensitively below so that this device
				// is left out of the list; for example, a stored "ABC123" matches a local "abc123"
				// and is skipped.
				String thisDeviceId = udidUtility.getDeviceId(DeviceListToLogoutFromLdap.this);
				
				for (int i = 0; i < devices.size(); i++) {

					// Each element is cast to a Map and wrapped in a JSONObject so its fields can
					// be read with has and get.
					JSONObject jsonObject = new JSONObject((Map) devices.get(i));
					
					if(jsonObject!=null) {
						Log.d("ROHITHDIYA", jsonObject.toString() );
					}
					
					
					// Entries with no deviceId are dropped and never shown.
					if (jsonObject.has("deviceId")) {
						String deviceIdFromLdap = null;
						try {
							deviceIdFromLdap = jsonObject
									.get("deviceId").toString();

							// only list devices other than this one
							if(deviceIdFromLdap.compareToIgnoreCase(thisDeviceId)!=0) {
								deviceListJsonArray.add(jsonObject);
							}
							
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}
				
				// With no entries left, no adapter is created and only the status text changes;
				// the progress bar is still hidden at the end of this run.
				if(deviceListJsonArray.size()<1){
					statusmessage.setText("No other devices logged in");
				} else {
					
					baseAdapter = new BaseAdapter() {

						@Override
						public View getView(final int position, View convertView,
								ViewGroup premActivity) {

							// Reuses the recycled row when the ListView passes one, and inflates
							// device_list_item only when convertView is null.
							View view = convertView;
							if (view == null) {
								view = LayoutInflater.from(
										premActivity.getContext()).inflate(
										R.layout.device_list_item, null);
							}
							JSONObject jsonObject = deviceListJsonArray
									.get(position);

							TextView devicename = (TextView) view
									.findViewById(R.id.devicename);
							String deviceNameString = null;
							// A missing deviceName shows "unknown". A deviceName that getString
							// cannot read keeps the "error.." placeholder. Otherwise the stored
							// name is shown.
							if (jsonObject.has("deviceName")) {
								deviceNameString = "error..";
								try {
									deviceNameString = jsonObject.getString("deviceName");
								} catch (JSONException e) {
								
								}
							}

							if (deviceNameString != null) {
								devicename.setText(deviceNameString);
							} else {
								devicename.setText("unknown");
							}

							Button logoutDeviceButton = (Button) view
									.findViewById(R.id.logoutDeviceButton);
							// the row position is read back from the tag on click
							logoutDeviceButton.setTag(position);

							// Setting a new listener replaces the one left on a recycled row, so a
							// click acts on the row's current tag.
							logoutDeviceButton.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View view) {

									Button sourceButton = (Button) view;
									int position = Integer.parseInt(view.getTag().toString());

									JSONObject jsonObject = deviceListJsonArray.get(position);

									// deviceId and mobilePackage stay null when absent or
									// unreadable, and are then passed to logout as null.
									String deviceId  = null;
									String mobilePackage = null;
									
									if (jsonObject.has("deviceId")) {
											try {
												deviceId  = jsonObject.getString("deviceId");
												
											} catch (JSONException e) {
												e.printStackTrace();
											}
									}
									
									if (jsonObject.has("mobilePackage")) {
											try {
												mobilePackage = jsonObject.getString("mobilePackage");
												
											} catch (JSONException e) {
												e.printStackTrace();
											}
									}
									
									LdapSingleton.instance.logout(DeviceListToLogoutFromLdap.this,false,deviceId,mobilePackage);
									// The row is removed right after the logout call.
									// notifyDataSetChanged redraws the list so each remaining
									// button gets its new position as tag; removing row 1 of 3
									// makes the old row 2 carry tag 1.
									deviceListJsonArray.remove(position);
									baseAdapter.notifyDataSetChanged();
								}
							});
						
							return view;
						}

						@Override
						public long getItemId(int position) {
							return 0;
						}

						@Override
						public Object getItem(int position) {
							return null;
						}

						@Override
						public int getCount() {
							// Reads the live list size, so removals show up after
							// notifyDataSetChanged.
							return deviceListJsonArray.size();
						}

					};

					deviceList.setAdapter(baseAdapter);	
					
				}
				
			

				progressBar.setVisibility(View.GONE);
			}
		});
	}

	@Override
	public void getDeviceListFail(final String reason) {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// On failure the spinner is hidden and the reason is shown both as status text and
				// as a long toast.
				progressBar.setVisibility(View.GONE);
				statusmessage.setText(reason);
				Toast.makeText(DeviceListToLogoutFromLdap.this, reason, Toast.LENGTH_LONG).show();

			}
		});
	}
}
