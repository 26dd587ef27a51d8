/*
 * Hosts the downloaded-issues administration screen, with the layout and launch extras wired by
 * AndroidAnnotations. It passes the offline flag, portal URL and home action to the recycler
 * fragment as arguments. It sets up the toolbar and the optional bottom navigation from embed-kit
 * settings and reports lifecycle steps to analytics and the application state monitor.
 * Bottom-navigation taps are forwarded as user-defined menu events through the SDK protocol
 * manager instead of navigating here.
 */
package com.valtalia.administration;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.valtalia.enews.protocol.CCIProtocolMessage;
import com.valtalia.enews.protocol.CCISDKProtocolManager;
import com.valtalia.enews.settings.CCISettingsManager;
import com.valtalia.enews.util.AnalyticsService;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.ref.WeakReference;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OptionsItem;

@Deprecated
@Instrumented
@EActivity(resName = "native_administration")
public class NativeAdministrationActivity extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

	public static final int DELETE_ISSUE = 0;

	public static final int OPEN_ISSUE = 1;

	public static final int RESUME_PAUSE_ISSUE = 2;

	/**
	 * Filled from the launching intent's extra of the same name by the generated subclass.
	 */
	@Extra
	protected boolean offline;

	@Extra
	protected String portalUrlString;

	@Extra
	protected String homeIntentActionString;

	@OptionsItem
	public void openArchiveFromAdministrationSelected() {}

	/**
	 * Chooses between the offline and the normal administration title.
	 */
	public void setTitle(boolean offline) {
		if (offline) {
			setTitle(getString(R.string.administration_offline_title));
		} else {
			setTitle(getString(R.string.administration_title));
		}
	}

	/**
	 * setPackage limits the implicit settings action to components in this app's own package.
	 */
	@OptionsItem
	public void settingsMenuItemSelected() {
		final Intent viewSettingsIntent = new Intent();
		viewSettingsIntent.setPackage(getPackageName());
		viewSettingsIntent.setAction("com.valtalia.enews.activities.settingsview.action.VIEW");
		startActivity(viewSettingsIntent);
	}

	/**
	 * The toolbar must become the support action bar before getSupportActionBar returns it. The up
	 * arrow is shown only when online.
	 */
	@AfterViews
	public void setup() {

		final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayShowHomeEnabled(!CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isHideTopMenuAppIcon());
		if (!offline) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
		if (CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isShowBottomNavigation()) {
			final BottomNavigationView bottomNavigationView = findViewById(R.id.native_adminstration_bottom_navigation);
			bottomNavigationView.setVisibility(View.VISIBLE);
			// The Downloaded tab is selected before the listener is attached, so this initial
			// selection does not send a menu event.
			bottomNavigationView.setSelectedItemId(R.id.downloadedNavMenuItem);
			bottomNavigationView.setOnNavigationItemSelectedListener(this);
		}

	}

	@AfterViews
	public void setupBottomNav() { }

	/**
	 * Runs as each framework fragment attaches, before it is created, so the recycler fragment can
	 * read these arguments during setup.
	 */
	@Override
	public void onAttachFragment(Fragment fragment) {
		super.onAttachFragment(fragment);

		if (fragment.getId() == R.id.recyclerViewFragment) {
			Bundle args = new Bundle();
			args.putBoolean("offline", this.offline);
			args.putString("portalUrlString", this.portalUrlString);
			// A null or empty home action is stored as "", so the fragment never reads null.
			args.putString("homeIntentActionString", !TextUtils.isEmpty(this.homeIntentActionString) ? this.homeIntentActionString : "");
			fragment.setArguments(args);
		}
	}

	@Override
	public void onDestroy() {
		AnalyticsService.INSTANCE.activityDestroy(this);
		super.onDestroy();
	}

	@Override
	public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
		int itemID = menuItem.getItemId();
		// The event carries the tapped item's resource id as a decimal string; the weak reference
		// keeps the manager from holding the activity strongly.
		CCISDKProtocolManager.INSTANCE.notifyEvent(new WeakReference<>(this),
				"event_type_ui_user_defined_menu_",
				new CCIProtocolMessage("event_type_ui_user_defined_menu_", String.valueOf(itemID)));
		// Returning true shows the tapped item as selected.
		return true;
	}

	@Override
	public void onNewIntent(Intent intent) {
		AnalyticsService.INSTANCE.onNewIntent(this, intent);
		super.onNewIntent(intent);
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		// The toolbar's up button behaves like back.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		}
		return false;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Zero animations suppress the exit transition; onStart does the same for the enter
		// transition.
		if (CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().getDisableActivityTransitionAnimation()) {
			overridePendingTransition(0, 0);
		}
	}

	@Override
	public void onResume() {
		// The Downloaded tab is re-checked on every resume so it shows as current after returning
		// from another screen.
		if (CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isShowBottomNavigation()) {
			final BottomNavigationView bottomNavigationView = findViewById(R.id.native_adminstration_bottom_navigation);
			final MenuItem downloadedMenuItem = bottomNavigationView.getMenu().findItem(R.id.downloadedNavMenuItem);
			downloadedMenuItem.setChecked(true);
		}
		super.onResume();
	}

	@Override
	public void onStart() {
		// The monitor is told before super.onStart, and onStop mirrors this before super.onStop.
		ApplicationStateMonitor.getInstance().activityStarted();
		if (CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().getDisableActivityTransitionAnimation()) {
			overridePendingTransition(0, 0);
		}
		super.onStart();
		AnalyticsService.INSTANCE.activityStart(this);
	}

	@Override
	public void onStop() {
		ApplicationStateMonitor.getInstance().activityStopped();
		super.onStop();
		AnalyticsService.INSTANCE.activityStop(this);
	}
}
