/*
 * Builds the settings screen: onCreate looks up each view, attaches click handlers, then syncs the
 * login-dependent buttons, the device text and the notification checkbox with stored state. Login
 * state comes from the login timestamp in UserPreferenceSingleton. updateUserLoginStatus swaps the
 * login button for the logout and device-list buttons, and it runs again after LoginActivity
 * returns and after each logout callback. Logout goes through LdapSingleton, with this activity
 * registered as its LogoutCallback while a rotating progress bar shows. The notification checkbox
 * writes to UserPreference only when NetworkMonitorSingleton reports a connection, then offers to
 * restart the app.
 */
package com.selsadex.zb.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.example.zbcommon.R;
import com.nullwire.trace.ExceptionHandler;
import com.selsadex.zb.buildsetting.CommonConstants;
import com.selsadex.zb.controller.NetworkMonitorSingleton;
import com.selsadex.zb.ldap.LdapSingleton;
import com.selsadex.zb.ldap.LogoutCallback;
import com.selsadex.zb.ldap.UserPreferenceSingleton;
import com.selsadex.zb.userpreference.UserPreference;
import com.selsadex.zb.util.ButtonUtility;
import com.selsadex.zb.util.ScreenUtility;
import com.selsadex.zb.util.SubmitNews;
import com.selsadex.zb.util.SubscriberIssue;

/**
 * Implements LogoutCallback so that LdapSingleton can report the outcome of a logout started from
 * the logout button back to this screen.
 */
public class SettingsActivity extends Activity implements LogoutCallback
{
	private CheckBox checkBoxNotification;
	private TextView currentloggedinuser;
	/**
	 * Serves as the busy indicator for logout clicks and for login-button clicks made while logged
	 * in; showActivityIndicator shows and spins it, and hideActivityIndicator hides it.
	 */
	private ProgressBar logoutProgress;
	private TextView textViewDeviceInfo;
	private ImageButton buttonAbout;
	private ImageButton buttonLogin;
	private ImageButton buttonDeviceList;
	private ImageButton buttonLogout;
	private ImageButton buttonArchives;
	private ImageButton buttonSelfHelp;
	private ImageButton buttonSubscriberIssue;
	private ImageButton buttonSubmitNews;
	private ButtonUtility buttonUtility;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Must come before setContentView, because the framework rejects window features requested
		// after content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.settings_activity_layout);

		// Crash reporting is a build-time switch; when it is on, the remote stack-trace handler is
		// registered for this screen.
		if (CommonConstants.ENABLE_CRASH_EMAIL)
		{
			ExceptionHandler.register(this, "http://crashreports.example/temp/remotestacktrace/server.php");
		}

		// The back button leaves through finish(), which this class overrides to also drop the
		// logout callback.
		ImageButton backButton = (ImageButton) findViewById(R.id.backButton);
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

		if (buttonUtility == null)
		{
			buttonUtility = new ButtonUtility(this);
		}

		buttonAbout = (ImageButton) findViewById(R.id.buttonAbout);
		addAboutButtonListeners();

		currentloggedinuser = (TextView) findViewById(R.id.currentloggedinuser);

		logoutProgress = (ProgressBar) findViewById(R.id.logoutProgress);

		buttonLogin = (ImageButton) findViewById(R.id.buttonLogin);
		addLoginButtonListeners();

		buttonDeviceList = (ImageButton) findViewById(R.id.buttonDeviceList);
		addDeviceListButtonListener();

		buttonLogout = (ImageButton) findViewById(R.id.buttonLogout);
		addLogoutButtonListeners();

		// Runs before the later buttons are bound; it only touches buttonLogin, buttonLogout,
		// buttonDeviceList and currentloggedinuser, and all of them are assigned above by this
		// point. Called on the UI thread, runOnUiThread runs the refresh at once.
		updateUserLoginStatus();

		buttonArchives = (ImageButton) findViewById(R.id.buttonArchives);
		addArchivesButtonListeners();

		textViewDeviceInfo = (TextView) findViewById(R.id.textViewDeviceInfo);
		updateDeviceInfo();

		checkBoxNotification = (CheckBox) findViewById(R.id.checkBoxNotification);
		// The saved value is applied before the listener is attached, so restoring it does not
		// trigger the network check, the preference write or the restart dialog.
		updateCheckBoxToCurrentStatusInUserPreference();
		addCheckBoxHandler();

		buttonSelfHelp = (ImageButton) findViewById(R.id.buttonSelfHelp);
		addButtonSelfHelpHandler();

		buttonSubscriberIssue = (ImageButton) findViewById(R.id.buttonSubscriberIssue);
		addButtonSubscriberIssueHandler();

		buttonSubmitNews = (ImageButton) findViewById(R.id.buttonSubmitNews);
		addButtonSubmitNewsHandler();
		// Refreshes again once every view is bound. The ZBCHINA branch below comes after it, so
		// that hiding the login button is not undone by this refresh.
		updateUserLoginStatus();

		// For the ZBCHINA app type, the subscriber-issue button, the login button and the user
		// name with its label are removed from the layout with GONE.
		if (ZBBaseActivity.appType == ZBBaseActivity.APP_TYPE.ZBCHINA)
		{
			hideSubscriberLoginAndTechnicalSupportButton();
			hideLoginButton();
			hideCurrentLoggedInUserText();
		}
	}

	/**
	 * Only the subscriber-issue button is hidden here.
	 */
	private void hideSubscriberLoginAndTechnicalSupportButton()
	{
		buttonSubscriberIssue.setVisibility(View.GONE);
	}

	private void hideLoginButton()
	{
		buttonLogin.setVisibility(View.GONE);
	}

	private void hideCurrentLoggedInUserText()
	{
		currentloggedinuser.setVisibility(View.GONE);
		// The label is looked up when needed and null-checked, so a layout without a
		// currentUserLabel view still works.
		TextView currentUserLabel = (TextView) findViewById(R.id.currentUserLabel);
		if (currentUserLabel != null)
		{
			currentUserLabel.setVisibility(View.GONE);
		}
	}

	private void updateCheckBoxToCurrentStatusInUserPreference()
	{
		/**
		 * Update the checkbox state based on user's current preference
		 */
		if (checkBoxNotification != null)
		{
			checkBoxNotification.setChecked(UserPreference.instance.checkIfCustomNotificationToneEnabled());
		}
	}

	private void addButtonSelfHelpHandler()
	{

		if (buttonSelfHelp != null)
		{
			buttonSelfHelp.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View v)
				{
					// Opens the self-help page in whatever app handles ACTION_VIEW for the link.
					// startActivity here is the override below, so a fade transition follows.
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri
							.parse("http://subscription.example/eshop/index.php?r=site/mobileapps"));
					startActivity(browserIntent);
				}
			});
		}
	}

	private void addButtonSubscriberIssueHandler()
	{

		if (buttonSubscriberIssue != null)
		{
			buttonSubscriberIssue.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View v)
				{
					// A new SubscriberIssue is built on each click with this activity as its
					// context; takeAction does the rest.
					SubscriberIssue si = new SubscriberIssue(SettingsActivity.this);
					si.takeAction();

				}
			});
		}
	}

	private void addButtonSubmitNewsHandler()
	{

		if (buttonSubmitNews != null)
		{
			buttonSubmitNews.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View v)
				{
					// Like the subscriber-issue button, this builds a fresh SubmitNews per click
					// and delegates to takeAction.
					SubmitNews sn = new SubmitNews(SettingsActivity.this);
					sn.takeAction();
					
				}
			});
		}
	}

	private void addCheckBoxHandler()
	{

		if (checkBoxNotification != null)
		{
			checkBoxNotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
			{

				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
				{
					// The connection flag is read at the moment the box changes. The setChecked
					// revert below does not re-enter this listener, because CompoundButton skips
					// listener calls while it is already notifying, so the box just flips back
					// once.
					if (!NetworkMonitorSingleton.instance.connected)
					{
						Toast.makeText(SettingsActivity.this,
								getResources().getString(R.string.nonetwork),
								Toast.LENGTH_LONG).show();

						// No network: revert the checkbox to its previous state
						if (!isChecked)
						{
							checkBoxNotification.setChecked(true);
						}
						else
						{
							checkBoxNotification.setChecked(false);
						}

					}
					else
					{
						/**
						 * Change custom notification tone settings
						 */
						if (!isChecked)
						{
							// The stored preference mirrors isChecked: unchecked stores false and
							// checked stores true, before the dialog is even shown.
							UserPreference.instance.setCustomNotificationTonePreference(false);
						}
						else
						{
							UserPreference.instance.setCustomNotificationTonePreference(true);
						}

						/**
						 * A dialog is shown to ask if user would like to restart the app so the
						 * change takes effect immediately; if yes, start the startup class again,
						 * if no, the user restarts the app manually.
						 */
						AlertDialog.Builder builder = new AlertDialog.Builder(SettingsActivity.this);
						builder.setMessage(
								getResources().getString(R.string.restartapp))
								.setPositiveButton(
										getResources().getString(R.string.restartnow),
										new DialogInterface.OnClickListener()
										{
											@Override
											public void onClick(DialogInterface dialog, int id)
											{
												// Stays null for any app type other than the two
												// handled, or when the class lookup fails; then
												// nothing starts and the settings screen stays open.
												Intent startupActivity = null;
												try
												{

													// The main activity is loaded by name at runtime. If
													// that class is absent from the installed app, a
													// ClassNotFoundException is thrown and only logged.
													if (ZBBaseActivity.appType == ZBBaseActivity.APP_TYPE.ZBSINGAPORE)
													{
														startupActivity = new Intent(
																getApplicationContext(),
																Class.forName("com.zb.sph.zaobaosingapore.ZaobaoSingaporeMainActivity"));
													}
													else if (ZBBaseActivity.appType == ZBBaseActivity.APP_TYPE.ZBCHINA)
													{
														startupActivity = new Intent(
																getApplicationContext(),
																Class.forName("com.zb.sph.zaobaochina.ZaobaoChinaMainActivity"));
													}
												}
												catch (ClassNotFoundException e)
												{
													Log.e("RESTART", e.getMessage());
												}

												if (startupActivity != null)
												{
													// Starts the main activity and closes settings; the
													// finish override also clears the logout callback.
													startActivity(startupActivity);
													finish();
												}
											}
										})
								.setNegativeButton(
										getResources().getString(R.string.later),
										new DialogInterface.OnClickListener()
										{
											// Does nothing beyond closing the dialog; the
											// preference was already written before the dialog was
											// built.
											@Override
											public void onClick(DialogInterface dialog, int id)
											{
											}
										});
						builder.create().show();
					}
				}
			});
		}
	}

	private void updateDeviceInfo()
	{
		if (textViewDeviceInfo != null)
		{
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			int screenWidthPixels;
			int screenResolution;

			// get the width of the screen in pixels, not dp
			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
			{
				// In landscape the short side is heightPixels, so the reported width is the
				// portrait width. For example, a 1920x1080 landscape screen reports 1080 px.
				screenWidthPixels = dm.heightPixels;
				screenResolution = dm.densityDpi;
			}
			else
			{
				screenWidthPixels = dm.widthPixels;
				screenResolution = dm.densityDpi;
			}

			ScreenUtility su = new ScreenUtility(this);

			// ScreenUtility decides between phone and tablet, and only the prefix of the text
			// changes; for example, a phone gives "Phone: 1080 px wide, 480 dpi".
			if (su.isTablet())
			{
				textViewDeviceInfo.setText("Tablet: " + screenWidthPixels + " px wide, "
						+ screenResolution + " dpi");
			}
			else
			{
				textViewDeviceInfo.setText("Phone: " + screenWidthPixels + " px wide, "
						+ screenResolution + " dpi");
			}
		}
	}

	private void addDeviceListButtonListener()
	{

		if (buttonDeviceList != null)
		{
			buttonDeviceList.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// Opens DeviceListToLogoutFromLdap; updateUserLoginStatus shows this button
					// only while logged in.
					Intent i = new Intent(SettingsActivity.this, DeviceListToLogoutFromLdap.class);
					startActivity(i);
				}
			});
		}
	}

	private void updateUserLoginStatus()
	{
		runOnUiThread(new Runnable()
		{
			/**
			 * Update UI in the UI thread be sure to run UI operation here instead of just call
			 * directly
			 */
			@Override
			public void run()
			{
				// A positive login timestamp is what counts as logged in; zero or a negative value
				// means logged out.
				if (UserPreferenceSingleton.instance.getLogintimestamp() > 0L)
				{
					// Login successfully
					currentloggedinuser.setText(UserPreferenceSingleton.instance
							.getUsername());
					buttonLogin.setEnabled(true);

					// show logout button and hide login button when user already
					// logged in
					buttonLogin.setVisibility(View.GONE);
					buttonLogout.setVisibility(View.VISIBLE);

					// show login status button if in logged status
					buttonDeviceList.setVisibility(View.VISIBLE);

				}
				else
				{
					// Clears the name so that a previous user's name does not remain after logout.
					currentloggedinuser.setText("");
					buttonLogin.setEnabled(true);

					buttonLogin.setVisibility(View.VISIBLE);
					buttonLogout.setVisibility(View.GONE);

					// hide login status button if not in logged status
					buttonDeviceList.setVisibility(View.GONE);

				}
			}
		});

	}

	private void addAboutButtonListeners()
	{

		buttonAbout.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				Intent i = new Intent(SettingsActivity.this, InfoActivity.class);
				startActivity(i);
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			}
		});
	}

	private void addArchivesButtonListeners()
	{

		buttonArchives.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				Intent i = new Intent(SettingsActivity.this, ArchivesActivity.class);
				startActivity(i);
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{

		// requestCode not handled since there is only one login button that
		// opens login activity
		super.onActivityResult(requestCode, resultCode, data);
		// Refreshes whatever the resultCode is, because a successful login is detected from the
		// stored timestamp, not from the returned result.
		updateUserLoginStatus();
	}

	private void addLoginButtonListeners()
	{

		buttonLogin.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// Uses the same timestamp test as updateUserLoginStatus to choose between the
				// spinner and the login screen.
				if (UserPreferenceSingleton.instance.getLogintimestamp() > 0L)
				{

					// Already logged in
					showActivityIndicator();
				}
				else
				{

					// Was not logged in, open up login activity

					Intent i = new Intent(SettingsActivity.this, LoginActivity.class);
					// Launched for a result so that onActivityResult runs when LoginActivity
					// closes and the buttons are refreshed.
					startActivityForResult(i, 0);
				}
			}
		});
	}

	private void addLogoutButtonListeners()
	{

		buttonLogout.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{

				// The spinner starts before the logout request, so it is already showing if a
				// callback arrives quickly.
				showActivityIndicator();
				// The callback is registered before logout starts so the result reaches this
				// screen. finish() or onDestroy() clears it again, so the singleton keeps no
				// reference to a closed activity.
				LdapSingleton.instance.setLogoutCallback(SettingsActivity.this);
				// The outcome arrives later through userLogoutSuccessful or userLogoutFail. Both
				// wrap their work in runOnUiThread, so they can be called from any thread.
				LdapSingleton.instance.logout(SettingsActivity.this, true, null, null);
			}
		});
	}

	private void showActivityIndicator()
	{
		logoutProgress.setVisibility(View.VISIBLE);
		// The rotation is loaded fresh on each call and set to repeat without end, so it keeps
		// running until hideActivityIndicator clears it.
		Animation rotation = AnimationUtils.loadAnimation(SettingsActivity.this,
				R.anim.clockwise_rotation);
		rotation.setRepeatCount(Animation.INFINITE);
		logoutProgress.startAnimation(rotation);
	}

	private void hideActivityIndicator()
	{
		// Clearing the animation before setting GONE stops the endless rotation started in
		// showActivityIndicator.
		logoutProgress.setAnimation(null);
		logoutProgress.setVisibility(View.GONE);
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	/**
	 * Each startActivity call in this class, including the button handlers and the restart dialog,
	 * goes through this override and so fades.
	 */
	@Override
	public void startActivity(Intent intent)
	{
		super.startActivity(intent);
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	@Override
	public void finish()
	{
		// Both the back-button handler and the restart dialog close the screen through this
		// override, so they also unregister the logout callback.
		super.finish();
		LdapSingleton.instance.setLogoutCallback(null);
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Also covers exits that do not go through finish(), so LdapSingleton is never left
		// pointing at a destroyed screen.
		LdapSingleton.instance.setLogoutCallback(null);
	}

	@Override
	public void userLogoutSuccessful()
	{
		runOnUiThread(new Runnable()
		{
			// update UI need to be put in this thread
			@Override
			public void run()
			{
				// Hides the spinner first, then rebuilds the buttons from the stored timestamp
				// rather than assuming the logged-out state.
				hideActivityIndicator();
				updateUserLoginStatus();
			}
		});

	}

	@Override
	public void userLogoutFail(final String reason)
	{
		runOnUiThread(new Runnable()
		{
			// update UI need to be put in this thread
			@Override
			public void run()
			{
				hideActivityIndicator();
				// Shows reason exactly as LdapSingleton passed it, then refreshes from stored
				// state, because a failed logout may leave the user logged in.
				Toast.makeText(SettingsActivity.this, reason, Toast.LENGTH_LONG).show();
				updateUserLoginStatus();
			}
		});
	}
}
