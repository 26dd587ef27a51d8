/*
 * Shows a swipeable pager of cover pages for one of three service codes, chosen by tabs, and opens
 * the selected issue when a page is tapped. onResume calls loadCovers, which reads covers from the
 * local database or fetches them from the server when the per-service cooldown has passed or the
 * database is empty. With storage permission granted, each of those paths hands its list to
 * cacheCoverImages, which queues one cover.jpeg download per cover, then on the UI thread rebuilds
 * the pager and syncs the available dates in the background. The fields covers, serviceCode,
 * selectedIndex and currentPage are shared by the tab listener, the page listener and the tap
 * handler, so the date labels and the opened issue follow what the pager shows. Taps pass through
 * a GestureDetector to either the subscription page or the details screen, depending on
 * subscription and guest state.
 */
package com.zb.sph.app.pdf.views;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.selsadex.foundationkitandroid.FoundationKitManager;
import com.selsadex.foundationkitandroid.database.model.PdfCover;
import com.selsadex.foundationkitandroid.database.model.pdf.PdfCoverRequest;
import com.selsadex.foundationkitandroid.listener.IPdfCoverCallbackListener;
import com.selsadex.rewardsmodule.RewardsModule;
import com.selsadex.rewardsmodule.database.FirebaseDB;
import com.selsadex.rewardsmodule.model.User;
import com.zb.sph.app.PermissionCallback;
import com.zb.sph.app.PermissionDialogConfig;
import com.zb.sph.app.PermissionHelper;
import com.zb.sph.app.NotificationPermissionListener;
import com.zb.sph.app.activity.BaseActivity;
import com.zb.sph.app.adapter.FragmentPagerAdapterBase;
import com.zb.sph.app.analytics.AnalyticsTracker;
import com.zb.sph.app.common.ads.BannerAdManager;
import com.zb.sph.app.common.dao.AdCoordinateDao;
import com.zb.sph.app.common.util.DateFormatUtils;
import com.zb.sph.app.google.GoogleLoginCallback;
import com.zb.sph.app.pdf.custom.SPHViewPager;
import com.zb.sph.app.util.AppSettings;
import com.zb.sph.app.util.AppUtils;
import com.zb.sph.app.util.DeviceInfo;
import com.zb.sph.app.util.RemoteConfig;
import com.zb.sph.app.util.UrlLauncher;
import com.zb.sph.zaobaosingapore.R;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import legacy.storage.file.path.util.PathUtils;
import lib.modules.ldap.LdapModule;
import sdk.core.auth.SubscriptionListener;
import sph.core.auth.UserSession;
import sdk.core.download.manager.DownloadManager;
import sdk.core.download.task.CoverDownload;
import sdk.core.download.task.cache.CoverCache;

/**
 * Description: this screen will display paginated coverpages from selected
 * collection
 * 
 */
public class PDFCoverActivity extends BaseActivity implements SubscriptionListener, NotificationPermissionListener, GoogleLoginCallback {
    private final static String TAG = PDFCoverActivity.class.getSimpleName();
    /**
     * Tab positions 0, 1 and 2 index into this array, so selectedIndex and serviceCode must stay
     * in step with it; updateTabAlpha also expects exactly three tabs.
     */
    private static final String[] serviceCodes = new String[]{"zb", "sm", "wb"};
    private GestureDetector gestureDetector;
    private FoundationKitManager foundationKitManager = null;
    private SPHViewPager viewPager;
    /**
     * Created on the first setupViewPager call and never reset, so later pager rebuilds reuse it
     * instead of adding a second listener.
     */
    private PageChangeListener pageChangeListener = null;
    /**
     * Covers backing the pager, in pager order: index i here is pager page i, which onPageSelected
     * and openCoverDetails rely on when they read covers at the pager's current item.
     */
    private List<PdfCover> covers;
    private PdfCoverPagerAdapter pagerAdapter;
    private TextView dateText, lunarDateText;
    private AdCoordinateDao downloader;
    private ProgressDialog progressDialog;
    /**
     * cacheDir is set in onCreate and must be set before cacheCoverImages or setupViewPager build
     * paths from it; pdfFolder is overwritten for each cover as a scratch value.
     */
    private File pdfFolder, cacheDir;
    private TabLayout tabLayout;
    /**
     * Index into serviceCodes for the selected tab; stays 0 in the standalone edition, where the
     * tabs are hidden and no listener changes it.
     */
    private int selectedIndex = 0;
    /**
     * Read by setupViewPager for the folder prefix and by openCoverDetails for the subscription
     * check; loadCovers declares its own local code instead of reading this field.
     */
    private String serviceCode = serviceCodes[0];
    /**
     * Pager position restored by setupViewPager after each rebuild; a tab change resets it to 0
     * and onPageSelected updates it.
     */
    private int currentPage = 0;
    /**
     * Publication date of the first cover in the current list, handed to the details screen.
     */
    private String latestCoverDate;
    /**
     * Writes the user's subscription record after a successful subscribe or Google login.
     */
    private RewardsModule firebaseHelper;
    /**
     * Static, and created at the end of onCreate; it is shown while Google login runs in
     * onActivityResult and dismissed by the login callbacks and onDestroy.
     */
    static ProgressDialog loadingDialog;

    @BindView(R.id.main_layout) View mMainLayout;
    /**
     * Both views are null until ButterKnife.bind runs in onCreate; the refresh button's click is
     * routed to refreshButtonClicked.
     */
    @BindView(R.id.action_refresh) View mRefreshBtn;

    /**
     * Class constructor.
     */
    public PDFCoverActivity() {
    }

    /**
     * Takes the list as this.covers, clears the service's cover cache, and queues a download of
     * each cover image into cacheDir/<prefix>/<folder date>/coverpages/cover.jpeg unless it is
     * already downloaded. It then rebuilds the pager and syncs the collected publication dates. A
     * null list returns before the cache is cleared, so the old pager and cache stay as they were.
     */
    private void cacheCoverImages(List<PdfCover> covers, final String serviceCode) {
        String packagePrefix;

        // Any code other than sm or wb, null included, gets the zb prefix; setupViewPager repeats
        // this mapping, and the two must agree so each fragment looks for its image where it was
        // downloaded.
        if ("sm".equals(serviceCode)) {
            packagePrefix = ".com.sm.sph.app";
        } else if ("wb".equals(serviceCode)) {
            packagePrefix = ".com.wb.sph.app";
        } else {
            packagePrefix = ".com.zb.sph.app";
        }

        if (covers == null) {
            return;
        }

        CoverCache.clearCache(this, serviceCode);
        this.covers = covers;

        // One slot per cover, filled by position; three covers give dates at indexes 0, 1 and 2,
        // which are later passed to syncDownloads.
        final String[] availableEditions = new String[covers.size()];

        for (PdfCover cover : this.covers) {
            availableEditions[this.covers.indexOf(cover)] = cover.getPubDate();

            String coverImage = cover.getCover();
            // The folder date is the publication date formatted for use as a directory name;
            // openCoverDetails sends the same form to the details screen.
            String displayDate = DateFormatUtils.formatFolderDate(cover.getPubDate());

            // compute for the PDF folder - this is where we will cache the background
            // image
            // of the cover
            pdfFolder = new File(cacheDir.getAbsolutePath() + "/" + packagePrefix + "/" + displayDate + "/coverpages");
            Log.d(TAG, "mPdfFolder=" + pdfFolder);

            String folderName = pdfFolder.toString();

            String coverImagePath = folderName + "/" + "cover.jpeg";
            File file = new File(coverImagePath);
            // A directory named cover.jpeg at the target path is emptied and deleted so the
            // download can write a file under that name; a regular file there is left in place.
            if (file.exists() && file.isDirectory()) {
                File[] files = file.listFiles();
                if (files != null && files.length == 0) {
                    file.delete();
                } else {
                    for (File child : files) {
                        child.delete();
                    }

                    file.delete();
                }

            }

            // Describes a download of the cover URL into folderName/cover.jpeg; its isDownloaded
            // result decides whether it is queued.
            CoverDownload cover2 = new CoverDownload(coverImage, folderName, "cover.jpeg", null, displayDate);

            if (!cover2.isDownloaded()) {
                DownloadManager.getInstance().download(this, cover2);
            }
        }

        // runOnUiThread makes the pager rebuild run on the UI thread whichever thread called this
        // method, including the server callbacks in fetchCoversFromServer.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // Passes this.covers, set above, which is the same list as the parameter at this
                // point.
                setupViewPager(PDFCoverActivity.this.covers);

                // Sync covers to downloaded issues
                syncDownloads(availableEditions);
            }
        });
    }

    /**
     * Initialises the android ViewPager which displays paginated coverpages.
     */
    private void setupViewPager(List<PdfCover> covers) {
        Log.d(TAG, "initialiseViewPager");
        String packagePrefix;
        // Builds one CoverFragment per cover in list order, each given the remote image URL and
        // the local path that cacheCoverImages downloads into, then replaces the adapter and
        // returns to currentPage.
        List<Fragment> fragments = new Vector<Fragment>();

        if ("sm".equals(serviceCode)) {
            packagePrefix = ".com.sm.sph.app";
        } else if ("wb".equals(serviceCode)) {
            packagePrefix = ".com.wb.sph.app";
        } else {
            packagePrefix = ".com.zb.sph.app";
        }

        // add ViewPager fragments (coverpages)
        for (int i = 0; i < covers.size(); i++) {
            // Fragment.instantiate creates the fragment through its no-argument constructor; its
            // arguments Bundle is attached after the try block.
            Fragment fragment = Fragment.instantiate(this, CoverFragment.class.getName());
            Bundle arguments = new Bundle();

            // A failure while reading a cover is logged and the fragment is still added with
            // whatever arguments were set, so the page count equals covers.size() for every list.
            try {
                String coverUrl = covers.get(i).getCover();
                Log.d(TAG, "coverUrl = " + coverUrl);

                // Only the first cover sets the date labels and latestCoverDate; after that,
                // onPageSelected updates the labels as pages change.
                if (i == 0) {
                    String pubDate = covers.get(i).getPubDate();
                    dateText.setText(AppUtils.formatDate(pubDate, "yyyy-MM-dd", true));
                    lunarDateText.setText(AppUtils.getLunarDate(pubDate));
                    latestCoverDate = covers.get(i).getPubDate();
                }

                String displayDate = DateFormatUtils.formatFolderDate(covers.get(i).getPubDate());
                // compute for the PDF folder - this is where we will cache the background
                // image
                // of the cover
                pdfFolder = new File(cacheDir.getAbsolutePath() + "/" + packagePrefix + "/" + displayDate + "/coverpages");
                String folderName = pdfFolder.toString();

                String coverImagePath = folderName + "/" + "cover.jpeg";
                File coverImageFile = new File(coverImagePath);

                // The fragment receives the remote URL and the absolute path of the cached copy
                // under these two keys.
                arguments.putString("intent_image_url", coverUrl);
                arguments.putString("intent_abs_path", coverImageFile.getAbsolutePath());

            } catch (Exception e) {
                Log.e(TAG, "initialiseViewPager " + e.getMessage());
            }

            fragment.setArguments(arguments);
            fragments.add(fragment);
        }

        if (pageChangeListener == null) {
            pageChangeListener = new PageChangeListener();
            viewPager.addOnPageChangeListener(pageChangeListener);
        }

        // When a previous adapter exists, its fragments are removed from the fragment manager and
        // the pager is detached before the new adapter is set, so pages from the previous list do
        // not linger.
        if (pagerAdapter != null) {
            pagerAdapter.clearFragments();

            if (viewPager != null) {
                viewPager.removeAllViews();
                viewPager.setAdapter(null);
            }
        }

        pagerAdapter = new PdfCoverPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // The offscreen limit equals the page count, so every cover page stays created; with 14
        // covers, all 14 fragments are kept alive while swiping.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        viewPager.setClipToPadding(false);
        // After a tab change currentPage is 0, so the pager opens at the first cover; after a
        // plain reload it returns to the page last selected.
        viewPager.setCurrentItem(currentPage);
    }

    /**
     * setupTabs reads this service code back under KEY_OPEN_PDF to choose the starting tab.
     */
    public static void start(Context packageContext, String serviceCode) {
        Intent intent = new Intent(packageContext, PDFCoverActivity.class);
        intent.putExtra("KEY_OPEN_PDF", serviceCode);
        packageContext.startActivity(intent);
    }

    /**
     * Picks the service code (zb in the standalone edition, otherwise the selected tab) and
     * chooses between a server fetch and the database copy of the covers.
     */
    private void loadCovers() {
        String serviceCode;

        if (AppUtils.isStandaloneEdition()) {
            serviceCode = "zb";
        } else {
            serviceCode = serviceCodes[selectedIndex];
        }

        AnalyticsTracker.Events.setService(serviceCode);

        // The cooldown is a remote-config value in minutes, default 15, converted to milliseconds;
        // with the default, a last fetch at time T allows the next one after T + 900000 ms. The
        // stored time changes only on server success.
        if (System.currentTimeMillis() > AppSettings.getLastFetchTime(serviceCode) + RemoteConfig.getInstance().getInt("auto_refresh_cooldown", 15) * 60 * 1000) {
            fetchCoversFromServer(serviceCode);
        } else {
            covers = foundationKitManager.getAllPdfCoversFromDB(serviceCode);
            // An empty database result forces a server fetch even while the cooldown is still
            // running.
            if (covers.isEmpty()) {
                fetchCoversFromServer(serviceCode);
            } else {
                cacheCoverImages(covers, serviceCode);
            }

        }
    }

    /**
     * Shows the migration dialog when migration is not yet marked done, write permission is
     * granted, the user is logged in, and PathUtils.toList returns at least one entry for the
     * three package prefixes.
     */
    private void checkStorageMigration() {
        String[] migratedPackages = {".com.zb.sph.app", ".com.sm.sph.app", ".com.wb.sph.app"};

        if (AppSettings.isStorageMigrationDone()) {
            return;
        }

        // The number of entries PathUtils.toList returns for the three prefixes decides whether
        // there is anything to migrate.
        int migratedPkgCnt = PathUtils.toList(migratedPackages).size();

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            if (UserSession.getInstance().isLoggedIn() && !AppSettings.isStorageMigrationDone()) {
                // show the migration dialog only when logged in and there are packages to migrate
                if (migratedPkgCnt > 0) {
                    StorageMigrationDialog dialog = StorageMigrationDialog.Companion.getInstance();
                    dialog.show(getSupportFragmentManager(), "PDFStorageMigration");
                }
            }
        }
    }

    /**
     * Calls LdapModule login first, then opens the shop page with a utm_medium value chosen by
     * whether the device is a tablet.
     */
    private void openSubscriptionPage() {
        DeviceInfo deviceInfo = new DeviceInfo(PDFCoverActivity.this);
        LdapModule.getInstance().login(this);
        String zbEshopUrl;
        if (deviceInfo.isTablet())
            zbEshopUrl = "http://shop.example/eshop/?utm_medium=atablet";
        else
            zbEshopUrl = "http://shop.example/eshop/?utm_medium=aphone";
        UrlLauncher.open(PDFCoverActivity.this, zbEshopUrl);
    }

    /**
     * Initialises the tabs layout at the top of the coverpage activity. This
     * tabs layout will allow switching between different collection.
     */
    private void setupTabs() {
        tabLayout = (TabLayout) findViewById(R.id.tabs);

        // In the standalone edition the tabs are hidden and no listener is attached, so
        // selectedIndex and serviceCode keep their zb defaults.
        if (AppUtils.isStandaloneEdition()) {
            tabLayout.setVisibility(View.GONE);
        } else {
            tabLayout = (TabLayout) findViewById(R.id.tabs);
            // Tabs are added in the same order as serviceCodes (zb, sm, wb), each with its own
            // logo and a fixed view id.
            View zaobaoTab = getLayoutInflater().inflate(R.layout.pdf_tab_layout, null);
            ImageView zaobaoIcon = zaobaoTab.findViewById(R.id.icon);
            zaobaoIcon.setImageResource(R.drawable.ic_logo_zaobao);
            zaobaoTab.setId(R.id.tab_zb_cover);
            tabLayout.addTab(tabLayout.newTab().setCustomView(zaobaoTab));

            View shinminTab = getLayoutInflater().inflate(R.layout.pdf_tab_layout, null);
            ImageView shinminIcon = shinminTab.findViewById(R.id.icon);
            shinminIcon.setImageResource(R.drawable.ic_logo_shinmin);
            shinminTab.setId(R.id.tab_sm_cover);
            tabLayout.addTab(tabLayout.newTab().setCustomView(shinminTab));

            View wanbaoTab = getLayoutInflater().inflate(R.layout.pdf_tab_layout, null);
            ImageView wanbaoIcon = wanbaoTab.findViewById(R.id.icon);
            wanbaoIcon.setImageResource(R.drawable.ic_logo_wanbao);
            wanbaoTab.setId(R.id.tab_wb_cover);
            tabLayout.addTab(tabLayout.newTab().setCustomView(wanbaoTab));

            // With no KEY_OPEN_PDF extra, the code defaults to zb; indexOf then maps it to its
            // tab, so sm becomes index 1.
            if (getIntent().getExtras() != null) {
                serviceCode = getIntent().getExtras().getString("KEY_OPEN_PDF", "zb");
                selectedIndex = Arrays.asList(serviceCodes).indexOf(serviceCode);
                serviceCode = serviceCodes[selectedIndex];
                // This selection happens before the listener below is attached, so it does not
                // call loadCovers; onResume loads the covers instead.
                tabLayout.getTabAt(selectedIndex).select();
                updateTabAlpha(selectedIndex);
            }

            // A tab change resets the page to 0, highlights the new tab and loads covers for its
            // service; reselection and unselection do nothing.
            tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    currentPage = 0;
                    selectedIndex = tab.getPosition();
                    Log.d(TAG, "onTabSelected = " + selectedIndex);

                    updateTabAlpha(selectedIndex);

                    serviceCode = serviceCodes[selectedIndex];
                    loadCovers();
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

            });

            // Runs again so a highlight is applied even when no extras were passed and index 0 is
            // still selected.
            updateTabAlpha(selectedIndex);
        }
    }

    /**
     * Sets the selected tab to full alpha and the other two to 0.3; an index outside 0 to 2 leaves
     * every tab unchanged.
     */
    private void updateTabAlpha(int selectedIndex) {
        switch (selectedIndex) {
        case 0:
            tabLayout.getTabAt(0).getCustomView().setAlpha(1.0f);
            tabLayout.getTabAt(1).getCustomView().setAlpha(0.3f);
            tabLayout.getTabAt(2).getCustomView().setAlpha(0.3f);
            break;

        case 1:
            tabLayout.getTabAt(0).getCustomView().setAlpha(0.3f);
            tabLayout.getTabAt(1).getCustomView().setAlpha(1.0f);
            tabLayout.getTabAt(2).getCustomView().setAlpha(0.3f);
            break;

        case 2:
            tabLayout.getTabAt(0).getCustomView().setAlpha(0.3f);
            tabLayout.getTabAt(1).getCustomView().setAlpha(0.3f);
            tabLayout.getTabAt(2).getCustomView().setAlpha(1.0f);
            break;

        default:

            break;
        }
    }

    /**
     * Inner class which implements gesture detection. Tapping on the coverpage will
     * display that coverpage.
     * 
     */
    class TapGestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * A confirmed single tap sends users who are neither subscribed nor in guest mode to the
         * subscription page, and everyone else to openCoverDetails, which checks the subscription
         * for the current service again. Exceptions from either path are printed and swallowed.
         */
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            Log.d(TAG, "## onSingleTapConfirmed=");

            try {
                if (!UserSession.getInstance().isSubscribed() && !AppSettings.isGuestMode()) {
                    openSubscriptionPage();
                } else {
                    openCoverDetails();
                }

            } catch (Exception e2) {
                e2.printStackTrace();
            }

            return super.onSingleTapConfirmed(e);
        }
    }

    /**
     * Runs the downloader's sync with the available publication dates on a background AsyncTask so
     * the UI thread does not wait; any exception is printed and ignored.
     */
    void syncDownloads(final String[] editions) {
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                try {
                    // Sync covers to downloaded issues
                    downloader.sync(editions);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return null;
            }

        }.execute();
    }

    /**
     * Without write permission nothing happens, not even a database read. When online, a
     * non-cancelable progress dialog stays up during a request for 14 days of covers; success
     * caches them and records the fetch time, and failure falls back to the database. Offline, it
     * reads the database directly with no dialog.
     */
    public void fetchCoversFromServer(final String serviceCode) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        progressDialog = new ProgressDialog(PDFCoverActivity.this);
        progressDialog.setCancelable(false);
        progressDialog.setTitle(null);
        progressDialog.setMessage(getResources().getString(R.string.loading_pdf));

        Log.d(TAG, "*** fetch pdf cover from server...");

        if (AppUtils.isNetworkAvailable(PDFCoverActivity.this)) {
            progressDialog.show();
            // Locale.ENGLISH keeps the %d day count in ASCII digits whatever the device locale.
            final String pdfCoverUrl = String.format(Locale.ENGLISH, "https://api.example/mobileapi/api/pdf_v2/cover?pub_name=%s&days=%d", serviceCode, 14);
            Log.d(TAG, "fetchPdfCoverData pdfCoverUrl = " + pdfCoverUrl);

            PdfCoverRequest request = new PdfCoverRequest(pdfCoverUrl, serviceCode);
            foundationKitManager.getPdfCoverDataFromServer(request, new IPdfCoverCallbackListener() {

                @Override
                public void onFail(String message) {
                    // Failure leaves the last fetch time unchanged, so the next loadCovers tries
                    // the server again.
                    covers = foundationKitManager.getAllPdfCoversFromDB(serviceCode);
                    cacheCoverImages(covers, serviceCode);
                    progressDialog.dismiss();
                }

                @Override
                public void onSuccess(List<PdfCover> covers) {
                    // cache the cover images
                    cacheCoverImages(covers, serviceCode);
                    progressDialog.dismiss();
                    // The timestamp is stored per service code and starts that service's cooldown
                    // in loadCovers.
                    AppSettings.setLastFetchTime(System.currentTimeMillis(), serviceCode);
                }

            });
        } else {
            covers = foundationKitManager.getAllPdfCoversFromDB(serviceCode);
            cacheCoverImages(covers, serviceCode);
        }
    }

    /**
     * Shows an alert whose button opens the cover details, marks the user subscribed in flags and
     * analytics, and rebuilds the menu. It then writes a user record whose subscription field is
     * the string form of the session's subscriptions with every bracket removed, so a value
     * printed as [a, b] is stored as a, b.
     */
    @Override
    public void onSubscribeSuccess(int code, String message, String data, String userId) {
        AppUtils.showAlert(this, (dialog, which) -> openCoverDetails());
        AppUtils.setFlag("subscribed_eshop");
        AnalyticsTracker.Events.setSubscribed(true);
        AnalyticsTracker.Events.refreshSubscription();
        invalidateOptionsMenu();

        User user = new User(userId, UserSession.getInstance().getSubscriptions().toString().replace("[", "").replace("]", ""), System.currentTimeMillis());
        firebaseHelper.insertAndUpdateUser(UserSession.getInstance().getUserId(), user, FirebaseAuth.getInstance(), aBoolean -> {

        }, e -> {

        });
    }

    @Override
    public void onSubscribeFail(int code, String message, String data, String userId) {
        AnalyticsTracker.Events.setSubscribed(false);
    }

    @Override
    public void googleLoginFail(int code, String message, String data, String userId) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Matches onSubscribeSuccess apart from the alert and subscription refresh: it closes the
     * loading dialog opened in onActivityResult, marks the user subscribed and writes the same
     * user record.
     */
    @Override
    public void googleLoginSuccess(int code, String message, String data, String userId) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        AppUtils.setFlag("subscribed_eshop");
        AnalyticsTracker.Events.setSubscribed(true);
        invalidateOptionsMenu();

        User user = new User(userId, UserSession.getInstance().getSubscriptions().toString().replace("[", "").replace("]", ""), System.currentTimeMillis());
        firebaseHelper.insertAndUpdateUser(UserSession.getInstance().getUserId(), user, FirebaseAuth.getInstance(), aBoolean -> {

        }, e -> {

        });
    }

    /**
     * This is the custom view pager adapter which manages the lifetime of the
     * cover page fragments.
     * 
     */
    public class PdfCoverPagerAdapter extends FragmentPagerAdapterBase {

        /**
         * The list built in setupViewPager; clearFragments empties it in place.
         */
        List<Fragment> fragments;

        public PdfCoverPagerAdapter(FragmentManager fm, final List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(final int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * POSITION_NONE makes the pager treat every existing page as gone when its data changes,
         * so pages are recreated rather than reused.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        /**
         * Removes each fragment in a separate transaction, then empties the list; setupViewPager
         * calls it before replacing the adapter so the old fragments leave the fragment manager.
         */
        public void clearFragments() {
            for (int i = 0; i < fragments.size(); i++) {
                FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
                trans.remove(fragments.get(i));
                trans.commit();
            }

            fragments.clear();
        }
    }

    /**
     * Inner class which implements ViewPager.OnPageChangeListener.
     * 
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(final int state) {

        }

        @Override
        public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

        }

        /**
         * Updates the date labels from the cover at the pager's current item and stores the
         * position for later rebuilds; a null or empty list leaves everything unchanged.
         */
        @Override
        public void onPageSelected(final int position) {
            Log.d(TAG, "onPageSelected");

            if (covers == null || covers.size() == 0) {
                return;
            }

            // A pager index at or past the list end is ignored; for example, index 5 with three
            // covers changes neither the labels nor currentPage.
            if (covers.size() > viewPager.getCurrentItem()) {
                String pubDate = covers.get(viewPager.getCurrentItem()).getPubDate();
                dateText.setText(AppUtils.formatDate(pubDate, "yyyy-MM-dd", true));
                lunarDateText.setText(AppUtils.getLunarDate(pubDate));

                if (position == 0) {
                    if (firstLoad) {
                        firstLoad = false;
                    }
                }

                currentPage = position;
            }
        }
    }

    private boolean firstLoad = true;

    /**
     * Opens the issue of the selected cover, or asks the user to subscribe when
     * the current edition is not accessible.
     * 
     */
    public void openCoverDetails() {
        // Outside guest mode, lacking a subscription for the current serviceCode shows a
        // non-cancelable dialog with the session's message; OK just closes it, and Subscribe opens
        // the shop page for tablet or phone.
        if (!AppSettings.isGuestMode() && !UserSession.getInstance().hasSubscription(serviceCode)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(null);
            String message = UserSession.getInstance().getSubscriptionMessage(serviceCode);
            builder.setCancelable(false);
            builder.setMessage(message);

            builder.setPositiveButton(getResources().getString(R.string.ok), (dialog, which) -> {

            });

            builder.setNegativeButton(getResources().getString(R.string.subscribe), (dialogInterface, whichButton) -> {
                DeviceInfo deviceInfo = new DeviceInfo(this);
                String zbEshopUrl;

                if (deviceInfo.isTablet())
                    zbEshopUrl = "http://shop.example/eshop/?utm_medium=atablet";
                else
                    zbEshopUrl = "http://shop.example/eshop/?utm_medium=aphone";

                AppUtils.openUrl(this, zbEshopUrl);
            });

            AlertDialog helpDialog = builder.create();
            helpDialog.show();
        } else {
            // Reads the cover at the pager's current item, which works because setupViewPager
            // builds exactly one page per cover in list order.
            String pubDate = covers.get(viewPager.getCurrentItem()).getPubDate();
            String displayDate = DateFormatUtils.formatDisplayDate(covers.get(viewPager.getCurrentItem()).getPubDate());

            Intent intent = new Intent(this, PDFDetailsActivity.class);
            // The details screen gets the raw publication date, its folder form as used for the
            // cache folders, the first cover's date, a display form and the service code.
            intent.putExtra("intent_param_date", pubDate);
            intent.putExtra("intent_folder_date", DateFormatUtils.formatFolderDate(pubDate));
            intent.putExtra("intent_latest_cover_date", latestCoverDate);
            intent.putExtra("intent_display_date", displayDate);
            intent.putExtra("intent_service_code", serviceCode);

            startActivity(intent);

            Log.d(TAG, covers.get(viewPager.getCurrentItem()).getPubDate());
        }
    }

    /**
     * Shows an explanation dialog before the system request; proceeding asks for write permission,
     * cancelling closes this screen.
     */
    public void requestStoragePermission() {
        PermissionDialogConfig permissionDialogConfig = new PermissionDialogConfig(R.color.colorPrimary, getString(R.string.pre_permission_title), getString(R
                .string.pre_permission_desc), R.drawable.pre_header, R.color.colorPrimary, getString(R.string.pre_permission_proceed),
                R.drawable.btn_round_corner_white, R.color.gray_text, getString(R.string.pre_permission_cancel), R.drawable.btn_round_corner_red);

        PermissionHelper.show(permissionDialogConfig, this, new PermissionCallback() {
            @Override
            public void onGranted() {
                PermissionHelper.request(PDFCoverActivity.this, PDFCoverActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            @Override
            public void onCancel() {
                finish();
            }
        });
    }

    /**
     * Only request code 10002 is handled, and its data is read as a Google sign-in result. On
     * success the loading dialog is shown, when it exists, and AppUtils.loginWithGoogle runs with
     * this activity as its callback; a sign-in error or cancelled result shows a toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 10002) {
            if (resultCode == RESULT_OK) {
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                try {
                    GoogleSignInAccount account = task.getResult(ApiException.class);
                    if (loadingDialog != null) {
                        loadingDialog.show();
                    }
                    AppUtils.loginWithGoogle(this, account.getIdToken(), account.getEmail(), this);
                } catch (ApiException e) {
                    Toast.makeText(this, getString(R.string.google_login_failed), Toast.LENGTH_LONG).show();
                    Log.w(TAG, "Google sign in failed", e);
                }
            } else {
                Toast.makeText(this, getString(R.string.user_aborted), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pdf_cover);

        ButterKnife.bind(this);

        // Asks the system directly if the permission was requested before and is either granted or
        // no longer needs a rationale; otherwise the explanation dialog comes first.
        if (AppSettings.isPermissionRequested(Manifest.permission.WRITE_EXTERNAL_STORAGE) && (ContextCompat.checkSelfPermission(this, Manifest.permission
                .WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED || !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission
                .WRITE_EXTERNAL_STORAGE))) {
            PermissionHelper.request(this, this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            requestStoragePermission();
        }

        checkStorageMigration();

        foundationKitManager = FoundationKitManager.getInstance(this);
        LdapModule.init(this);

        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // setupTabs reads the intent extra and sets selectedIndex and serviceCode before onResume
        // calls loadCovers.
        setupTabs();

        viewPager = (SPHViewPager) findViewById(R.id.coverViewPager);

        lunarDateText = (TextView) findViewById(R.id.coverPageLunarDate);
        dateText = (TextView) findViewById(R.id.coverPageDate);

        if (foundationKitManager == null) {
            foundationKitManager = FoundationKitManager.getInstance(this);
        }

        downloader = AdCoordinateDao.getInstance(this);
        // Must be set here, before the first loadCovers in onResume, because cacheCoverImages and
        // setupViewPager build folder paths from it.
        cacheDir = PathUtils.getCacheDir(this);
        gestureDetector = new GestureDetector(this, new TapGestureListener());
        // The listener feeds every event to the gesture detector and returns false, so the pager
        // still receives touches and can swipe.
        viewPager.setOnTouchListener((v, ev) -> {
            gestureDetector.onTouchEvent(ev);
            return false;
        });

        this.firebaseHelper = new RewardsModule(new FirebaseDB(FirebaseDatabase.getInstance()));

        // Without storage permission, setup stops here: no banner is loaded, and loadingDialog
        // stays null.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        if (!AppUtils.isStandaloneEdition()) {
            loadBannerAd();
        }

        loadingDialog = new ProgressDialog(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated for logged-in users only and rebuilt whenever invalidateOptionsMenu
        // runs after resume, subscribe or login; the refresh button's margins are zeroed first,
        // and the resume-dialog item mirrors the stored setting.
        if (UserSession.getInstance().isLoggedIn()) {
            Toolbar.LayoutParams mLayoutParams = (Toolbar.LayoutParams) mRefreshBtn.getLayoutParams();
            mLayoutParams.setMargins(0, 0, 0, 0);
            mRefreshBtn.setLayoutParams(mLayoutParams);

            getMenuInflater().inflate(R.menu.menu_pdf_cover, menu);
            MenuItem resumeDialogItem = menu.findItem(R.id.action_pdf_resume_show_dialog);
            resumeDialogItem.setChecked(AppSettings.isResumeDialogEnabled());
        }

        return true;
    }

    /**
     * Empties the covers list and dismisses the static loading dialog, setting it to null so the
     * field no longer refers to this activity's dialog.
     */
    @Override
    public void onDestroy() {
        if (viewPager != null) {
            viewPager = null;
        }

        if (covers != null) {
            covers.clear();
        }

        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handled items return true and unknown ids go to the superclass; downloaded issues needs
        // storage permission and login, and the resume-dialog item flips its check and stores the
        // new state.
        switch (item.getItemId()) {
        case R.id.action_auto_download:
            AppUtils.setAutoDownload(this, true, null);
            break;

        case R.id.action_auto_download_publications:
            AppUtils.setAutoDownloadPublications(this, true, null);
            break;

        case R.id.action_downloaded_issues:
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }

            if (UserSession.getInstance().isLoggedIn()) {
                DownloadedEpaperDialog dialog = DownloadedEpaperDialog.Companion.newInstance();
                dialog.show(getSupportFragmentManager(), "PDFDownloadedEpaper");
            }

            break;

        case R.id.action_pdf_resume_show_dialog:
            item.setChecked(!item.isChecked());
            AppSettings.setResumeDialogEnabled(item.isChecked());
            break;

        default:
            return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Covers reload on every resume, so coming back from another screen fetches again once the
        // cooldown has passed.
        loadCovers();
        invalidateOptionsMenu();
    }

    @OnClick(R.id.action_refresh)
    public void refreshButtonClicked() {
        // Refresh skips the cooldown check in loadCovers and asks the server directly for the
        // selected tab's service, which is zb when the tabs are hidden.
        serviceCode = serviceCodes[selectedIndex];
        fetchCoversFromServer(serviceCode);
    }

    /**
     * Places the banner view in the bottom holder, then loads and resumes it, when an ad is
     * available; any exception is logged and ignored.
     */
    public void loadBannerAd() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        try {
            BannerAdManager.init(this);
            if (BannerAdManager.getInstance().isAdAvailable()) {
                View adView = BannerAdManager.getInstance().getBannerView();
                RelativeLayout adViewHolder = (RelativeLayout) findViewById(R.id.bottom_banner);
                adViewHolder.setVisibility(View.VISIBLE);
                adViewHolder.addView(adView);

                BannerAdManager.getInstance().loadAd();

                BannerAdManager.getInstance().resumeAd();
            }

        } catch (Exception e) {
            Log.e(TAG, "Exception = " + e);
        }
    }

    /**
     * After a denial, shows a follow-up dialog; proceeding opens this app's system settings page
     * and closes the screen, and cancelling just closes it.
     */
    @Override
    public void onNotificationPermissionDenied() {
        PermissionDialogConfig permissionDialogConfig = new PermissionDialogConfig(R.color.colorPrimary, getString(R.string.post_permission_title), getString
                (R.string.post_permission_desc),
                R.drawable.post_header, R.color.colorPrimary, getString(R.string.post_permission_proceed), R.drawable.btn_round_corner_white,
                R.color.gray_text, getString(R.string.post_permission_cancel), R.drawable.btn_round_corner_red);

        PermissionHelper.show(permissionDialogConfig, this, new PermissionCallback() {
            @Override
            public void onGranted() {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
                finish();
            }

            @Override
            public void onCancel() {
                finish();
            }
        });
    }
}
