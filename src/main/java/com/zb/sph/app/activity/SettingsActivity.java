/*
 * Settings screen whose tab bar swaps the SettingsFragment for the selected tab into the content
 * frame, and which also acts on account callbacks. onCreate binds views, shows the first tab,
 * records a page view, subscribes messaging topics and creates the rewards user repository. The
 * logout and subscription callbacks use that repository. Both rebuild the current tab's fragment,
 * update analytics or push tags, and remove or write the user's record.
 */
package com.zb.sph.app.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.onesignal.OneSignal;
import com.selsadex.rewardsmodule.RewardsModule;
import com.selsadex.rewardsmodule.database.FirebaseDB;
import com.selsadex.rewardsmodule.model.User;
import com.zb.sph.app.analytics.AnalyticsTracker;
import com.zb.sph.app.fragment.SettingsFragment;
import com.zb.sph.app.pdf.views.DownloadedEpaperDialog;
import com.zb.sph.app.util.AppUtils;
import com.zb.sph.zaobaosingapore.R;

import ext.ui.selection.listener.SelectionListener;
import sph.core.tracking.PageType;
import lib.common.auth.AuthListener;
import lib.common.auth.DeviceListListener;
import lib.common.auth.SubscriptionListener;
import lib.common.messaging.topic.TopicSubscriber;
import lib.modules.ldap.LdapModule;
import user.account.status.DeviceInfo;

import java.util.ArrayList;

public class SettingsActivity extends BaseActivity implements AuthListener, SubscriptionListener
        , DeviceListListener, SettingsFragment.Listener {
    /**
     * Index of the chosen tab; 0 picks the first tab's fragment tag and any other value picks the
     * second's.
     */
    private int selectedTab = 0;
    @BindView(R.id.toolbar)

    Toolbar mToolbar;
    @BindView(R.id.tabs)

    TabLayout mTabs;
    SelectionListener selectionListener;

    private RewardsModule userRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        }

        LdapModule.setSelectionListener(selectionListener);
        // Shows the fragment for tab 0 right away, since otherwise only a tab selection event
        // replaces the content.
        showSelectedFragment();

        mTabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.d("SettingsActivity", "onTabSelected = " + tab.getPosition());

                selectedTab = tab.getPosition();
                showSelectedFragment();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        trackSettingsView();

        // Topic "zb" is subscribed in every edition, and "wb" and "sm" only outside the standalone
        // edition; a failure is printed and the screen still opens.
        try {
            TopicSubscriber.Companion.subscribe(this,"zb");
            if (!AppUtils.isStandaloneEdition()) {
                    TopicSubscriber.Companion.subscribe(this,"wb");
                    TopicSubscriber.Companion.subscribe(this,"sm");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Created last in onCreate; onLogout and onSubscribed both call it, so they rely on
        // onCreate having run.
        userRepository = new RewardsModule(new FirebaseDB(FirebaseDatabase.getInstance()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * This is a helper method to start this activity from other activity.
     */
    public static void start(Context context) {
        Intent settingsActivity = new Intent(context, SettingsActivity.class);
        context.startActivity(settingsActivity);
    }

    private void showSelectedFragment() {
        // Builds and swaps in a new fragment on every call, so the tab's content is recreated
        // after logout or subscription as well as on tab changes.
        String tag = (selectedTab == 0) ? SettingsFragment.Companion.firstTabTag() : SettingsFragment.Companion.secondTabTag();
        SettingsFragment notificationFragment = SettingsFragment.Companion.newInstance(tag);
        getFragmentManager().beginTransaction().replace(R.id.content_frame,
                notificationFragment).commit();
    }

    private void trackSettingsView() {
        // The page view carries only the settings page type; every other argument is null or 0.
        AnalyticsTracker.Companion.sendPageView(null, null, 0, null, null, PageType.SETTING);
    }

    @Override
    public void onIdentifierChanged(String userIdentifier) {

    }

    @Override
    public void onLogout(int loginType, String userID, String displayName) {
        Toast.makeText(SettingsActivity.this, R.string.logout_success, Toast.LENGTH_SHORT).show();
        showSelectedFragment();

        // Tags the push profile as anonymous and removes the rewards user record, ignoring any
        // error from that removal.
        OneSignal.sendTag("userType","anonymous");

        userRepository.removeUser(FirebaseAuth.getInstance(), error -> {});
    }

    @Override
    public void showDownloadedEpaperDialog() {
        DownloadedEpaperDialog.Companion
                .newInstance()
                .show(getSupportFragmentManager(), "PDFDownloadedEpaper");
    }

    @Override
    public void checkOtherDevices() {
        ArrayList deviceList = LdapModule.getOtherDevices();
        // A null list only logs "null" and shows nothing; a non-empty list also shows nothing, so
        // only an empty list produces the toast.
        Log.d("SettingsActivity", "deviceList size = " + (deviceList != null ? deviceList.size() : "null"));

        if (deviceList != null && deviceList.size() == 0) {
            Toast.makeText(SettingsActivity.this, R.string.no_other_logged_in_devices, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSubscribed(int loginType, String userID, String displayName, String deviceID) {
        // The alert's button click handler does nothing.
        AppUtils.showAlert(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        showSelectedFragment();
        AppUtils.setFlag("subscribed_eshop");
        AnalyticsTracker.Companion.setSubscribed(true);
        AnalyticsTracker.Companion.sendSubscriptionEvent();

        // The record holds the device id, the subscriptions' string form with every square bracket
        // removed (so [a, b] becomes a, b), and the current time in milliseconds; it is stored
        // under the account's user id.
        User user = new User(deviceID, DeviceInfo.getInstance().getSubscriptions().toString().replace("[", "").replace("]", ""), System.currentTimeMillis());
        userRepository.insertAndUpdateUser(DeviceInfo.getInstance().getUserId(), user, FirebaseAuth.getInstance(), result -> {}, error -> {});
    }

    @Override
    public void onSubscriptionCleared(int i, String s, String s1, String s2) {
        // Only the analytics subscribed flag changes; the displayed fragment is not rebuilt.
        AnalyticsTracker.Companion.setSubscribed(false);
    }
}
