/*
 * Shows print-edition sections as tabs in a view pager, with a dropdown of edition dates that
 * reloads those tabs for the chosen date. onCreate binds the views and installs an empty adapter.
 * loadSections then takes the premium section's subsections from the local section store, or from
 * a cached list when the store is empty, and asks the server for the print listing. On success the
 * listing is cached; on failure the cached copy is read instead; either way it goes to
 * showPrintSections, which builds the date menu and loads the first date. The sections field is
 * shared by the adapter, the date handler and the analytics call, and the purchase and login
 * callbacks refresh device subscription info and update the rewards user store created at the end
 * of onCreate.
 */
package com.zb.sph.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.jayfang.dropdownmenu.DropDownMenu;
import com.selsadex.foundationkitandroid.FoundationKitManager;
import com.selsadex.foundationkitandroid.database.model.PrintSection;
import com.selsadex.foundationkitandroid.database.model.Section;
import com.selsadex.foundationkitandroid.listener.IPrintSectionCallback;
import com.selsadex.foundationkitandroid.session.SphAppSession;
import com.selsadex.rewardsmodule.RewardsModule;
import com.selsadex.rewardsmodule.database.FirebaseDB;
import com.selsadex.rewardsmodule.model.User;
import com.wang.avi.AVLoadingIndicatorView;
import com.zb.sph.app.adapter.PrintSectionPagerAdapter;
import com.zb.sph.app.analytics.AnalyticsTracker;
import com.zb.sph.app.analytics.ContentCategory;
import com.zb.sph.app.fragment.articlelist.ArticleListFragment;
import com.zb.sph.app.util.AppSettings;
import com.zb.sph.app.util.AppUtils;
import sg.com.selsadex.appbt.views.gallery.HackyViewPager;
import com.zb.sph.zaobaosingapore.R;

import shared.kit.account.AccountListener;
import shared.kit.account.PurchaseListener;
import user.account.status.DeviceInfo;
import sph.core.tracking.PageType;

import java.util.ArrayList;
import java.util.List;

public class PrintEditionActivity extends BaseActivity implements ArticleListFragment.ArticleListCallback, AccountListener, PurchaseListener {
    /**
     * Set in onCreate to the most recently created instance of this activity.
     */
    public static PrintEditionActivity instance;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.dropdown_menu)
    DropDownMenu mMenu;
    @BindView(R.id.viewpager)
    HackyViewPager mViewPager;
    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(com.facebook.R.id.progress_bar)
    AVLoadingIndicatorView mProgressBar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.action_search)
    ImageView mBtnSearch;
    @BindView(R.id.action_pdf)
    ImageView mBtnPdf;
    @BindView(R.id.action_calendar)
    ImageView mBtnCalendar;
    @BindView(R.id.helpscreen_overlay)
    View mHelpScreenOverlay;

    /**
     * Created in onCreate without a date; once it exists, loadSectionsForDate updates it in place
     * instead of replacing it.
     */
    private PrintSectionPagerAdapter pagerAdapter;
    /**
     * Subsections that back the tabs; starts empty, so the adapter built in onCreate first
     * receives an empty list, and loadSections later replaces it.
     */
    private List<Section> sections = new ArrayList<>();
    /**
     * Latest print listing, from the server or from the cache after a failed request; each entry
     * supplies one date for the menu.
     */
    private List<PrintSection> printSections;
    /**
     * Rewards user store, created last in onCreate; the purchase and login callbacks use it, so
     * they rely on onCreate having completed.
     */
    private RewardsModule sectionStore;

    /**
     * Runs each raw date through AppUtils.formatDate with the pattern shown and keeps the order,
     * so label i matches raw date i; the date menu relies on this to map a picked position back to
     * its raw date.
     */
    private List<String> formatDates(List<String> dates) {
        List<String> formatted = new ArrayList<>();
        for (int i = 0; i < dates.size(); i++) {
            formatted.add(AppUtils.formatDate(dates.get(i), "yyyy-MM-dd", true));
        }
        return formatted;
    }

    /**
     * Resolves the tab sections, then starts the asynchronous print listing request; the progress
     * bar stays visible until one of the callbacks hides it.
     */
    private void loadSections() {
        List<Section> allSections = FoundationKitManager.getInstance(this).getAllSectionsFromDB();
        // With no database result at all, nothing loads and no request is sent.
        if (allSections == null) return;

        int printSectionId = 0;
        // An empty database list falls back to the cached section list instead.
        List<Section> tmpSections = allSections.size() == 0
                ? SphAppSession.getInstance(PrintEditionActivity.this)
                .getCachedList("sections_cache", Section.class)
                : allSections;
        // Every section is visited, so if several are premium, the last one's id and its non-null
        // subsection list win.
        for (Section section : tmpSections) {
            if (AppUtils.isPremiumSection(section)) {
                Section premiumSection = section;
                printSectionId = premiumSection.getSectionId();
                if (premiumSection.getSubSectionList() != null) {
                    sections = premiumSection.getSubSectionList();
                }
            }
        }

        // When no premium subsections were found, the section is fetched by id; printSectionId
        // stays 0 if no premium section matched, and a missing record ends loading before the
        // server request.
        if (sections == null || sections.size() == 0) {
            Log.d("PrintEditionActivity", "printSectionId = " + printSectionId);
            Section printSection = FoundationKitManager.getInstance(this).getSectionByIdFromDB(printSectionId);
            if (printSection == null) {
                Log.d("PrintEditionActivity", "printSection is null");
                return;
            }
            sections = printSection.getSubSectionList();
        }

        String printAPI = "https://appapi.example/mobileapi/api/navigation/print";
        FoundationKitManager.getInstance(this).getPrintSectionDataFromServer(printAPI,
                new IPrintSectionCallback() {
                    @Override
                    public void onFail(String message) {
                        // On failure the cached listing is shown instead; showPrintSections
                        // returns early if that cache is null.
                        Log.d("PrintEditionActivity", "getPrintSectionDataFromServer onFail " + message);
                        if (mProgressBar != null)
                            mProgressBar.setVisibility(View.GONE);
                        AppUtils.showOfflineMessage(PrintEditionActivity.this);

                        printSections = SphAppSession.getInstance(PrintEditionActivity.this)
                                .getCachedList("print_section_cache", PrintSection.class);
                        showPrintSections(printSections);
                    }

                    @Override
                    public void onSuccess(List<PrintSection> printSectionList) {
                        if (mProgressBar != null)
                            mProgressBar.setVisibility(View.GONE);

                        // A null list only hides the progress bar and leaves the old listing in
                        // place; a non-null one is cached with the app's expiry, which is what the
                        // failure path reads later.
                        if (printSectionList != null) {
                            printSections = printSectionList;
                            Log.d("PrintEditionActivity", "mPrintSections = " + printSections.toString());
                            SphAppSession.getInstance(PrintEditionActivity.this)
                                    .cacheValue("print_section_cache", printSectionList, AppUtils.getCacheExpiry(), Boolean.TRUE);
                            showPrintSections(printSections);
                        }
                    }
                });
    }

    /**
     * The first call creates and attaches the adapter and later calls update it in place; the tabs
     * are re-linked to the pager either way so their titles follow the new data.
     */
    private void loadSectionsForDate(String date) {
        Log.d("PrintEditionActivity", "loadPrintSectionsByDate = " + date);
        if (pagerAdapter == null) {
            pagerAdapter = new PrintSectionPagerAdapter(this, getSupportFragmentManager(), sections, date);
            mViewPager.setAdapter(pagerAdapter);
            mTabLayout.setupWithViewPager(mViewPager);
        } else {
            pagerAdapter.updateSections(sections, date);
            mTabLayout.setupWithViewPager(mViewPager);
        }

        // When the first section is a header, the pager opens on index 1 and tab 0 gets the
        // adapter's custom view; sections.get(0) requires at least one section.
        if (AppUtils.isHeaderSection(sections.get(0))) {
            mViewPager.setCurrentItem(1);
            mTabLayout.getTabAt(0).setCustomView(pagerAdapter.getTabView(0));
        }
    }

    /**
     * Gathers each entry's date in listing order, builds the menu from them and loads entry 0's
     * date; for example, a listing for dates A, B and C opens on A. A non-empty list is required
     * because entry 0 is read.
     */
    private void showPrintSections(List<PrintSection> printSectionList) {
        if (printSectionList == null) {
            Log.d("PrintEditionActivity", "onSuccessGetPrintSectionFromServer printSectionList is null");
            return;
        }

        List<String> dates = new ArrayList<>();
        for (PrintSection printSection : printSectionList) {
            dates.add(printSection.getDate());
        }

        setupDateMenu(dates);

        String printDate = printSectionList.get(0).getDate();
        loadSectionsForDate(printDate);
    }

    /**
     * Until help has been seen, hides the toolbar title and the three action buttons behind the
     * overlay; onClickHelpScreen restores each one and records that help was seen.
     */
    private void updateHelpOverlay() {
        if (AppSettings.isHelpSeen()) return;

        mToolbarTitle.setVisibility(View.GONE);
        mBtnSearch.setVisibility(View.GONE);
        mBtnPdf.setVisibility(View.GONE);
        mBtnCalendar.setVisibility(View.GONE);

        mHelpScreenOverlay.setVisibility(View.VISIBLE);
    }

    /**
     * Configures the dropdown as a single menu column listing every formatted date.
     */
    private void setupDateMenu(List<String> dates) {
        List<String> formattedDates = formatDates(dates);
        final String[] items = formattedDates.toArray(new String[formattedDates.size()]);
        List<String[]> menuItems = new ArrayList<>();
        menuItems.add(items);
        mMenu.setmMenuItems(menuItems);

        mMenu.setmMenuCount(1);

        // Shows as many rows as there are dates.
        mMenu.setmShowCount(items.length);

        mMenu.setShowCheck(true);

        mMenu.setmMenuTitleTextSize(14);
        mMenu.setmMenuTitleTextColor(ContextCompat.getColor(this, R.color.print_dropdown_menu_title_text));
        mMenu.setmMenuBackColor(ContextCompat.getColor(this, R.color.colorPrimary));
        mMenu.setmMenuPressedTitleTextColor(ContextCompat.getColor(this, R.color.print_dropdown_menu_title_text));
        mMenu.setmMenuPressedBackColor(ContextCompat.getColor(this, R.color.colorPrimary));

        mMenu.setmUpArrow(R.drawable.arrow_up);
        mMenu.setmDownArrow(R.drawable.arrow_down);

        mMenu.setmMenuListTextSize(14);
        mMenu.setmMenuListTextColor(ContextCompat.getColor(this, R.color.print_dropdown_menu_list_text));
        mMenu.setmMenuListBackColor(ContextCompat.getColor(this, R.color.print_dropdown_menu_list_bg));
        mMenu.setmMenuListSelectorRes(R.color.gray);
        mMenu.setmCheckIcon(R.drawable.ico_make);

        mMenu.setShowDivider(true);
        mMenu.setmArrowMarginTitle(30);

        // The position indexes the raw dates list, not the formatted labels, so the pager gets the
        // unformatted date; the analytics event then reads the section at the pager's current
        // item.
        mMenu.setMenuSelectedListener((parentView, position, id) -> {
            String dateSelected = dates.get(position);
            Log.d("PrintEditionActivity", "dateSelected = " + dateSelected);
            loadSectionsForDate(dateSelected);
            AnalyticsTracker.events.trackEvent("Calender",
                    AnalyticsTracker.AnalyticsAction.CLICK.getValue(), dateSelected, sections.get(mViewPager.getCurrentItem()), PageType.LISTING,
                    ContentCategory.PRINT_EDITION, null);
        });
    }

    /**
     * Asks the shared device info to refresh subscription state; called on resume and after a
     * purchase or login.
     */
    private void refreshSubscription() {
        DeviceInfo.getInstance().refresh();
    }

    @Override
    public void onSubscribeFail(int requestCode, String productId, String type, String errorMessage) {
        AnalyticsTracker.events.setSubscribed(false);
    }

    /**
     * After a purchase, shows an alert with a no-op handler, refreshes subscriptions, sets the
     * flag, updates analytics, then stores a user built from the purchase info, the subscription
     * list and the current time.
     */
    @Override
    public void onSubscribeSuccess(int requestCode, String productId, String type, String purchaseInfo) {
        AppUtils.showAlert(this, (dialog, which) -> {
        });
        refreshSubscription();
        AppUtils.setFlag("subscribed_eshop");
        AnalyticsTracker.events.setSubscribed(true);
        AnalyticsTracker.events.loadSubscription();
        // The subscription list's string form has its square brackets stripped, so [a, b] is
        // stored as a, b.
        User newUser = new User(purchaseInfo, DeviceInfo.getInstance().getSubscriptions().toString().replace("[", "").replace("]", ""), System.currentTimeMillis());
        // The success and error callbacks are empty, so the outcome is not acted on here.
        sectionStore.insertAndUpdateUser(DeviceInfo.getInstance().getUserId(), newUser, FirebaseAuth.getInstance(), success -> {

        }, error -> {

        });

    }

    /**
     * After login, refreshes subscriptions and removes the stored rewards user; the error callback
     * is empty.
     */
    @Override
    public void onLoginSuccess(int requestCode, String productId, String type) {
        refreshSubscription();
        sectionStore.removeUser(FirebaseAuth.getInstance(), error -> {

        });
    }

    /**
     * Opens the article detail screen for the section, passing the request code as the article
     * position; id is added as from only when it is non-null.
     */
    @Override
    public void openSection(int requestCode, Section section, String id) {
        Intent intent = new Intent(this, ArticleDetailActivity.class);
        intent.putExtra("premium", true);
        intent.putExtra("section", section);
        intent.putExtra("article_position", requestCode);
        if (id != null)
            intent.putExtra("from", id);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.alpha_opacity_full_to_half);
    }

    /**
     * Opens the date dropdown by clicking its first child view; any exception from that lookup or
     * click is caught and ignored.
     */
    @OnClick(R.id.action_calendar)
    public void onClickCalendar() {
        try {
            mMenu.getChildAt(0).callOnClick();
        } catch (Exception e) {
        }
    }

    @OnClick(R.id.helpscreen_overlay)
    public void onClickHelpScreen() {
        AppSettings.setHelpScreenShown(true);

        mToolbarTitle.setVisibility(View.VISIBLE);
        mBtnSearch.setVisibility(View.VISIBLE);
        mBtnCalendar.setVisibility(View.VISIBLE);
        mBtnPdf.setVisibility(View.VISIBLE);

        mHelpScreenOverlay.setVisibility(View.GONE);
    }

    /**
     * Views are bound before any use; the adapter starts with the empty sections list, the page
     * listener forwards each selected index to the adapter, and loading starts before the rewards
     * store is created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_edition);

        ButterKnife.bind(this);

        instance = this;

        setSupportActionBar(mToolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(false);
            supportActionBar.setTitle(R.string.premium_section);
            supportActionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        }

        // This constructor takes no date; loadSectionsForDate supplies one later through
        // updateSections.
        pagerAdapter = new PrintSectionPagerAdapter(this, getSupportFragmentManager(), sections);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                pagerAdapter.setSelectedPage(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        loadSections();
        updateHelpOverlay();

        sectionStore = new RewardsModule(new FirebaseDB(FirebaseDatabase.getInstance()));
    }

    /**
     * Refreshes subscription state each time the screen returns to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshSubscription();
    }

    @OnClick(R.id.action_pdf)
    public void openPdfCoverPageActivity() {
        Intent intent = new Intent().setClassName(this, "com.zb.sph.app.pdf.views.PDFCoverActivity");
        startActivity(intent);
    }

    @OnClick(R.id.action_search)
    public void openSearchPage() {
        AnalyticsTracker.events.trackSearch("Internal Search",
                "Print_Header", null, null,
                ContentCategory.MISCELLANEOUS.getValue());

        Intent intent = new Intent(this, SearchActivity.class);
        startActivity(intent);
    }
}
