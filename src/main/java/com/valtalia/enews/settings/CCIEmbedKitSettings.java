/*
 * Collects the reader's configuration into one mutable object, filling nearly every field in the
 * constructor from Android resources: booleans, integers, strings, color ints and float items. A
 * few values are first looked up in their own stores, with resources as the fallback. The portal
 * URL comes from the app's Preferences helper. The issue limit, current article view type,
 * online-article flag and the two selected service names come from a CCILocalAccessStore over the
 * default SharedPreferences. The setters for those five store-backed values write each one back to
 * that store, so every construction also saves the value it settled on. Fields are public, but
 * assigning one of those five directly skips the save that its setter performs.
 */
package com.valtalia.enews.settings;

import android.content.Context;
import android.preference.PreferenceManager;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.valtalia.enews.authentication.CCIAccessStoreData;
import com.valtalia.enews.authentication.CCILocalAccessStore;
import com.valtalia.enews.util.Preferences;
import com.valtalia.enews.util.logger.TimberUtils;
import com.valtalia.lib.enews.R;

import timber.log.Timber;

/**
 * Silences the IDE's constant-condition (nullability) inspection for the whole class; it has no
 * effect at run time.
 */
@SuppressWarnings("ConstantConditions")
public class CCIEmbedKitSettings {

    // Set to true to hide the top menu app icon
    public boolean hideTopMenuAppIcon;

    /**
     * URL of the portal.
     */
    public String portalUrl;

    /**
     * Maximum number of issues, persisted in the local access store.
     */
    public int issueLimit;

    /**
     * Current article view type in the attached reader, persisted in the local access store.
     */
    public int currentArticleViewType;

    /**
     * Starts as an empty array because field initializers run before the constructor body. The
     * constructor then always replaces it through setResponseCodesForAuthRetry, whose parsing
     * rules decide the final contents.
     */
    public int[] responseCodesForAuthRetry = new int[0];

    /**
     * Store key used both when the constructor reads the TTS service name and when
     * setSelectedTTSService saves it. It is public, static and not final, so reassigning it
     * changes which stored entry both sides use for every later read and write.
     */
    public static String SELECTED_TTS_SERVICE_NAME_KEY = "selectedTTSServiceName";
    /**
     * Store key for the interstitial service name, used by the constructor's read and by
     * setSelectedInterstitialService. The other setter, setSelectedInterstitialServiceName, does
     * not touch the store or this key.
     */
    public static String SELECTED_INTERSTITIAL_SERVICE_NAME_KEY = "selectedInterstitialServiceName";
    /**
     * Enable the digital location indicator in the attached reader.
     */
    public boolean digitalLocationIndicatorEnabled;
    /**
     * Holds a resolved ARGB color int, not a resource id, because the constructor passes the
     * resource id through ContextCompat.getColor; the same holds for every color field in this
     * class.
     */
    public int locationIndicatorBackgroundColor;
    public int locationIndicatorColor;
    public boolean digitalLocationAutoHide;
    /**
     * Plain integer taken from a resource with no bounds check, so zero or negative values pass
     * through unchanged.
     */
    public int locationIndicatorTimeOut;

    /**
     * Enable portal position events
     */
    public boolean portalPositionEventEnabled;

    /**
     * Resolved color int; a caller using the setter must pass a packed ARGB value, not an R.color
     * id.
     */
    public int articleRowBaseColor;
    public int articleRowSelectedColor;
    public int issueOverviewInitialBackgroundColor;
    public int administrationInitialBackgroundColor;

    public boolean scrubberEnabled;
    public boolean singleRowOverviewScrubberEnabled;
    /**
     * Read from an integer resource without clamping; a value outside 0 to 100 is stored exactly
     * as given.
     */
    public int minimumLocationPercentWidth;

    public boolean accessControlEnabled;

    public boolean articlesEnabled;
    /**
     * Hides the portal navigation bar.
     */
    public boolean portalNavigationBarHidden;

    //Enable back on the portal top bar
    public boolean enableBackOnPortalTopbar;

    /**
     * Enables the portal reload control
     */
    public boolean portalControlsReload;

    /**
     * Enable the navigation history
     */
    public boolean navigationHistoryEnabled;

    /**
     * Enables article sharing
     */
    public boolean articleShareEnabled;

    /**
     * The type of article sharing
     */
    public String articleSharingType;

    /**
     * Enables content sharing
     */
    public boolean contentShareEnabled;

    /**
     * The color of the scrubber selection.
     */
    public int scrubberSelectionColor;

    /**
     * The default (normal) color of the image gallery indicator dots
     */
    public int imageGalleryIndicatorDefaultColor;

    /**
     * The selected / highlighted color of the image gallery indicator dots
     */
    public int imageGalleryIndicatorSelectedColor;

    /**
     * If true, pull to refresh is enabled
     */
    public boolean pullRefreshEnabled;

    /**
     * If true, hide in app settings menu
     */
    public boolean hideSettingsMenu;

    /**
     * If true, will show top menu at opening
     */
    public boolean showTopMenuAtOpening;

    /**
     * Background color of the issue preview web view
     */
    public int issuePreviewHtmlBackgroundColor;

    /**
     * The width of the gutter, in landscape orientation
     */
    public int issuePreviewLandscapeGutterWidth;

    /**
     * The max zoom scale of current page.
     */
    public int maxZoomScaleOnPage;

    /**
     * Width used for capturing images to be shared
     */
    public int shareImageContentWidth;

    /**
     * Custom value used for a link to be shared
     */
    public String shareContentCustomLink;

    /**
     * Enable the portal navigator
     */
    public boolean portalNavigatorEnabled;

    /**
     * Enable the user settings
     */
    public boolean userSettingsEnabled;

    /**
     * Enable bookmarks on pages or not.
     */
    public boolean bookmarkEnabled;

    /**
     * Enable bookmarks in article view.
     */
    public boolean bookmarkEnabledInArticle;

    /**
     * Enable bookmarks in native portal view.
     */
    public boolean bookmarkEnabledInNativePortal;

    /**
     *  Enable bookmarks in reader view.
     */
    public boolean bookmarkEnabledInReaderView;

    /**
     * Enable calling Javascript with evaluateJavascript
     */
    public boolean callingJavascriptWithEvalute;
    /**
     *  Enable and disable toggle fit width menu
     */
    public boolean showToggleFitToWidthMenu;

    /**
     * Custom page view title
     */
    public String customPageViewTitle;

    /**
     * Home activity action string
     */
    public String homeActivityActionString;

    /**
     * Network request timeout limit
     */
    public int networkRequestTimeoutLimit;

    /**
     * Enable Slider navigation drawer on browsing
     */
    public boolean navigationDrawerEnabled;

    /**
     * Section tab bar UI customization
     */
    public int sectionTabBackgroundColor;
    /**
     * Like the other section tab colors, this holds a resolved color int. Its setter returns the
     * assigned value rather than void.
     */
    public int sectionTabSelectionColor;
    public int sectionTabTextColor;
    public int sectionTabIndicatorColor;
    public boolean sectionTabTextUpperCase;
    public boolean showCustomHomeButton;
    /**
     * Holds the raw resource string. No font lookup or validation happens here, so an empty string
     * is kept as is.
     */
    public String sectionTabCustomFont;

    /**
     * The default type of scale given to images in the gallery
     */
    public String imageGalleryImageScaleType;

    /**
     * Set the type for download progress UI
     */
    public String downloadProgressNotificationType;

    /**
     * Enable and disable issue auto delete
     */
    public boolean issueAutoDeleteEnabled;

    /**
     * Amount of days before auto deletion of issues
     */
    public int daysBeforeIssueAutoDelete;

    /**
     * Number of issues saved before auto deleting the oldest ones
     */
    public int numberOfIssueSavedBeforeAutoDelete;

    /**
     * Enable and disable native administration page
     */
    public boolean enableNativeAdministrationPage;

    /**
     * Define if the app has a splash screen
     */
    public boolean hasSplashScreen;

    /**
     * Enable auto Move to offline downloaded page
     */
    public boolean enableAutoMoveToOfflineDownloadedPage;

    /**
     * Enable and disable fullscreen button auto disappear
     */
    public boolean fullScreenButtonAutoDisappear;

    /**
     * Enable and disable isScrubberShouldCloseOnOutsideTouch
     */
    public final boolean scrubberShouldCloseOnOutsideTouch;

    /**
     * Enable and disable Ads showing
     */
    public boolean enableAds;

    /**
     * Enable the Read out loud feature
     */
    public boolean readoutLoudEnabled;

    /**
     * Enable/Disable the Read out loud button in offline content type
     */
    public boolean readoutLoudOfflineEnabled;

    /**
     * Define the speech rate for the Read out loud TTS engine
     */
    public float readoutLoudSpeechRate;

    /**
     * Define the pause length for the Read out loud feature
     */
    public float readoutLoudPauseSeconds;

    /**
     * Stores the amount of seconds to skip back
     */
    public float readoutPreviousSeconds;

    /**
     * Define the language for the Read out loud narration
     */
    public String readoutLoudPreferredLanguage;

    /**
     * Used to enable crop feature
     */
    public boolean enableCrop;

    /**
     * Used to be able to resize the page to fit a display width
     */
    public boolean pageFitToWidth;

    /**
     * Used to enable or disable activity transition animation
     */
    public boolean disableActivityTransitionAnimation;
    /**
     * Show the bottom navigation bar in reader
     */
    public boolean showBottomNavigation;

    /**
     * Enable/Disable future issue display
     */
    public boolean shouldShowFutureIssue;

    /**
     * Privacy Url
     */
    public String privacyUrl;

    /**
     * TermsAndCondition Url
     */
    public String termsAndConditionsUrl;

    /**
     * If true, will display history button
     */
    public boolean shouldShowHistoryButton;

    /**
     * If true, will show bookmarks
     */
    public boolean shouldShowBookmark;

    /**
     *  Enable/Disable back button in the reader
     */
    public boolean showBackButtonInReader;

    /**
     *  Enable/Disable title below top bar of the attached reader
     */
    public boolean shouldShowTitleInReader;

    /**
     * Enable online article, persisted in the local access store
     */
    public boolean enableOnlineArticle;

    /**
     * Enable filtering issue by issue date
     */
    public boolean enableFilterIssueByDate;

    /**
     * The search path to be used if search is enabled
     */
    public String searchPath;

    /**
     * Define the sorting method used in Search
     */
    public String searchSortedBy;

    /**
     * Enable the search functionality
     */
    public boolean enableSearch;

    /**
     * Enable or Disable In App Purchase.
     */
    public boolean enableInAppPurchase;

    /**
     * Selected TTS service name
     */
    public String selectedTTSServiceName;

    /**
     * Used to select interstitial service custom setting
     */
    public String selectedInterstitialServiceName;

    /**
     * Enable reader navigation in the top menu
     */
    public boolean enableReaderNavigationInTopMenu;

    /**
     * Show the page crop print and email menus
     */
    public boolean showPageCropPrintMenu;
    public boolean showPageCropEmailMenu;

    /**
     * Used to show or hide section bar at browsing view
     */
    public boolean displayPageViewSectionBar;

    /**
     * Whether the article view font size is global
     */
    public boolean articleViewFontSizeIsGlobal;

    /**
     * Used to toggle "download failed" UI
     */
    public boolean showDownloadFailedUI;

    /**
     * Used to automatically retry failed download
     */
    public boolean retryDownload;

    /**
     * Open article on double tap
     */
    public boolean doubleTapToOpenArticle;

    /**
     * Built at the start of the constructor over the default SharedPreferences of the Context
     * passed in, and shared by every setter that calls saveData. Being final, it is assigned
     * exactly once, before any of those setters run.
     */
    public final CCILocalAccessStore accessStore;

    /**
     * The String argument is ignored. This returns the same field as the no-argument overload: the
     * value last passed to setReadoutLoudPreferredLanguage, which at construction is the
     * preferred_readout_loud_language resource.
     */
    public String getReadoutLoudPreferredLanguage(String s) {
        return readoutLoudPreferredLanguage;
    }

    public String getReadoutLoudPreferredLanguage() {
        return readoutLoudPreferredLanguage;
    }

    /**
     * Builds every setting at once from the Context's resources and stored values. Each referenced
     * resource id must exist, or Resources throws NotFoundException and no object is created. Two
     * ordering rules apply: the access store must exist before the first setter that saves, and
     * the final scrubber flag must be assigned exactly once in this body.
     */
    public CCIEmbedKitSettings(Context context) {

        // Must stay ahead of every setter call. setIssueLimit and the other saving setters call
        // accessStore.saveData, and before this assignment the final field is still null.
        accessStore = new CCILocalAccessStore(PreferenceManager.getDefaultSharedPreferences(context));

        // The stored URL is used unless it contains the marker text meaning the preference was not
        // read; any value containing that marker falls through to the resource default. A stored
        // URL is taken as is, without the trailing-slash step applied below.
        if (!Preferences.getPortalUrl(context).contains("<portal url preference not read>"))
        {
            // Preferences.getPortalUrl is called a second time here instead of reusing the result
            // checked above, so the value kept is the one this second call returns.
            this.setPortalUrl(Preferences.getPortalUrl(context));
        }
        else
        {
            // Fallback source is the portal_url string resource.
            String temp = context.getResources().getString(R.string.portal_url);
            // Appends one slash so relative paths can be concatenated later. For example, "portal"
            // becomes "portal/" and "portal/" is left alone. An empty string stays empty because
            // of the length check.
            if (temp.length() > 0 && !temp.endsWith("/")) {
                temp += "/";
            }
            // setPortalUrl only assigns the field and saves nothing, so this fallback is
            // recomputed on each construction.
            this.setPortalUrl(temp);
        }

        // A stored value wins over the issue_limit resource. The stored text goes through
        // Integer.parseInt, so "25" gives 25, but a non-numeric entry throws NumberFormatException
        // out of the constructor. setIssueLimit then saves whichever value was chosen, so after
        // the first run the resource default is no longer consulted.
        this.setIssueLimit(accessStore.getData("issueLimit").getValue() != null ?
                Integer.parseInt(accessStore.getData("issueLimit").getValue()) : context.getResources().getInteger(R.integer.issue_limit));

        // From here on, most settings come straight from resources with no stored override.
        // Changes made through their setters last only for the lifetime of this object, since the
        // next construction reads the resources again.
        this.setDigitalLocationIndicatorEnabled(
                context.getResources().getBoolean(R.bool.digital_location_indicator_enabled));
        // ContextCompat.getColor resolves the id to a color int, applying the Context's theme on
        // platform versions that support themed colors.
        this.setLocationIndicatorBackgroundColor(
                ContextCompat.getColor(context, R.color.location_indicator_background_color));
        this.setLocationIndicatorColor(
                ContextCompat.getColor(context, R.color.location_indicator_color));
        this.setDigitalLocationAutoHide(
                context.getResources().getBoolean(R.bool.digital_location_auto_hide));
        this.setLocationIndicatorTimeOut(
                context.getResources().getInteger(R.integer.location_indicator_timeout));
        this.setArticleRowBaseColor(
                ContextCompat.getColor(context, R.color.articlerow_base));
        this.setArticleRowSelectedColor(
                ContextCompat.getColor(context, R.color.articlerow_selected));
        this.setIssueOverviewInitialBackgroundColor(
                ContextCompat.getColor(context, R.color.issue_overview_initial_background_color));
        this.setAdministrationInitialBackgroundColor(
                ContextCompat.getColor(context, R.color.administration_initial_background_color));
        this.setScrubberEnabled(context.getResources().getBoolean(R.bool.scrubber_enabled));
        this.setSingleRowOverviewScrubberEnabled(context.getResources().getBoolean(R.bool.single_row_overview_scrubber_enabled));
        this.setMinimumLocationPercentWidth(
                context.getResources().getInteger(R.integer.min_location_percent_width));
        this.setPortalNavigationBarHidden(
                context.getResources().getBoolean(R.bool.portal_navigation_bar_hidden));
        this.setPortalControlsReload(
                context.getResources().getBoolean(R.bool.portal_controls_reload));
        this.setNavigationHistoryEnabled(
                context.getResources().getBoolean(R.bool.navigation_history_enabled));
        // Content sharing and article sharing are read from separate resources and stay
        // independent. The sharing type, image width and custom link below are loaded whether or
        // not either switch is on.
        this.setContentShareEnabled(
                context.getResources().getBoolean(R.bool.content_share_enabled));
        this.setArticleShareEnabled(
                context.getResources().getBoolean(R.bool.article_share_enabled));
        this.setArticleSharingType(
                context.getResources().getString(R.string.article_sharing_type));
        this.setScrubberSelectionColor(
                ContextCompat.getColor(context, R.color.scrubber_selection_color));
        this.setImageGalleryIndicatorDefaultColor(
                ContextCompat.getColor(context, R.color.image_gallery_indicator_default_color));
        this.setImageGalleryIndicatorSelectedColor(
                ContextCompat.getColor(context, R.color.image_gallery_indicator_selected_color));
        this.setPullRefreshEnabled(context.getResources().getBoolean(R.bool.pull_refresh_enabled));
        this.setPortalPositionEventEnabled(context.getResources().getBoolean(R.bool.portal_position_event_enabled));
        this.setHideSettingsMenu(context.getResources().getBoolean(R.bool.hide_settings_menu));
        this.setIssuePreviewHtmlBackgroundColor(ContextCompat.getColor(context, R.color.issue_preview_html_background_color));
        this.setIssuePreviewLandscapeGutterWidth(context.getResources().getInteger(R.integer.issue_preview_landscape_gutter_width));
        this.setHideTopMenuAppIcon(context.getResources().getBoolean(R.bool.hide_top_menu_app_icon));
        this.setShowTopMenuAtOpening(context.getResources().getBoolean(R.bool.top_menu_show_at_opening));
        this.setShareImageContentWidth(context.getResources().getInteger(R.integer.share_image_content_width));
        // An empty resource value is kept as an empty string; no fallback link is derived here.
        this.setShareContentCustomLink(context.getResources().getString(R.string.share_content_link));
        // The setter carries an "Is" prefix and the getter is isIsPortalNavigatorEnabled; both
        // read or write the portalNavigatorEnabled field.
        this.setIsPortalNavigatorEnabled(context.getResources().getBoolean(R.bool.portal_navigator_enabled));
        this.setCustomPageViewTitle(context.getResources().getString(R.string.page_view_custome_title));

        // Raw integer from the resource; this class applies no unit conversion and no lower bound.
        this.setNetworkRequestTimeoutLimit(context.getResources().getInteger(R.integer.network_request_timeout_limit));
        this.setIsNavigationDrawerEnabled(context.getResources().getBoolean(R.bool.slide_navigation_drawer_enabled));

        /**
         * Bookmarks settings
         */
        this.setIsBookmarkEnabled(context.getResources().getBoolean(R.bool.bookmark_enabled_in_page));
        // Each bookmark flag has its own resource. bookmarkEnabled holds bookmark_enabled_in_page,
        // and the article, native portal and reader view flags are set separately rather than
        // derived from it.
        this.setmIsBookmarkEnabledInArticle(context.getResources().getBoolean(R.bool.bookmark_enabled_in_article));
        this.setmIsBookmarkEnabledInNativePortal(context.getResources().getBoolean(R.bool.bookmark_enable_in_native_portal));
        this.setmIsBookmarkEnabledInReaderView(context.getResources().getBoolean(R.bool.bookmark_enable_in_reader_view_bottom_nav));

        /**
         * Section tab bar UI customization
         */
        this.setSectionTabBackgroundColor(ContextCompat.getColor(context, R.color.section_tab_background_color));
        this.setSectionTabSelectionColor(ContextCompat.getColor(context, R.color.section_tab_selection_color));
        this.setSectionTabTextColor(ContextCompat.getColor(context, R.color.section_tab_text_color));
        this.setSectionTabIndicatorColor(ContextCompat.getColor(context, R.color.section_tab_indicator_color));
        this.setSectionTabTextUpperCase(context.getResources().getBoolean(R.bool.section_tab_text_uppercase));
        this.setShowCustomHomeButton((context.getResources().getBoolean(R.bool.show_custom_home_button)));
        this.setSectionTabCustomFont(context.getResources().getString(R.string.section_tab_custom_font));

        /**
         * The default type of scale given to images in the gallery
         */
        this.setImageGalleryImageScaleType(context.getResources().getString(R.string.image_gallery_image_scale_type));

        /**
         * Preference for download progress UI
         */
        this.setDownloadProgressNotificationType(context.getResources().getString(R.string.download_progress_notification_type));

        /**
         * Preference for issue auto delete
         */
        this.setIssueAutoDeleteEnabled(context.getResources().getBoolean(R.bool.issue_auto_delete_enabled));
        // The day and count limits are read even when the auto-delete flag above is false; all
        // three values are kept independently and never combined here.
        this.setDaysBeforeIssueAutoDelete(context.getResources().getInteger(R.integer.days_before_issue_auto_delete));
        this.setNumberOfIssueSavedBeforeAutoDelete(context.getResources().getInteger(R.integer.number_of_issues_saved_before_auto_delete));

        this.setUserSettingsEnabled(context.getResources().getBoolean(R.bool.user_settings_enabled));
        this.setEnableNativeAdministrationPage(context.getResources().getBoolean(R.bool.enable_native_administration_page));
        this.setHasSplashScreen(context.getResources().getBoolean(R.bool.has_splash_screen));
        this.setEnableAutoMoveToOfflineDownloadedPage(context.getResources().getBoolean(R.bool.enable_auto_move_to_offline_downloaded_page));

        this.setmCallingJavascriptWithEvalute(context.getResources().getBoolean(R.bool.calling_js_with_evalute));
        this.setMaxZoomScaleOnPage(context.getResources().getInteger(R.integer.max_zoom_scale_for_page_zoom));
        this.setEnableAds(context.getResources().getBoolean(R.bool.enable_ads));

        this.setReadoutLoudEnabled(context.getResources().getBoolean(R.bool.readout_loud_enabled));
        this.setReadoutLoudOfflineEnabled(context.getResources().getBoolean(R.bool.readout_loud_offline_enabled));
        // One TypedValue is reused for all three float reads. Each getValue call overwrites it, so
        // its float must be taken before the next call. resolveRefs=true follows resource
        // references to the final value.
        TypedValue outValue = new TypedValue();
        context.getResources().getValue(R.dimen.readout_loud_speech_rate, outValue, true);
        // getFloat reinterprets the raw data bits as a float, so these dimen entries must be
        // float-typed items. A dimension with a unit such as dp is encoded differently and would
        // not read back as the number written.
        this.setReadoutLoudSpeechRate(outValue.getFloat());
        context.getResources().getValue(R.dimen.readout_loud_pause_seconds, outValue, true);
        this.setReadoutLoudPauseSeconds(outValue.getFloat());
        context.getResources().getValue(R.dimen.readout_loud_previous_seconds, outValue, true);
        this.setReadoutPreviousSeconds(outValue.getFloat());

        // This value feeds both overloads of getReadoutLoudPreferredLanguage.
        this.setReadoutLoudPreferredLanguage(context.getResources().getString(R.string.preferred_readout_loud_language));
        this.setEnableCrop(context.getResources().getBoolean(R.bool.enable_crop));
        this.setPageFitToWidth(context.getResources().getBoolean(R.bool.fit_to_width));
        this.setDisableActivityTransitionAnimation(context.getResources().getBoolean(R.bool.disable_activity_transition_animation));
        this.setShowBottomNavigation(context.getResources().getBoolean(R.bool.show_reader_bottom_navigation));
        this.setShouldShowFutureIssue(context.getResources().getBoolean(R.bool.should_show_future_issue));

        this.setAccessControlEnabled(context.getResources().getBoolean(R.bool.access_control_enable));

        // Both URLs are taken as written in the resources; unlike the portal URL fallback, no
        // trailing slash is added.
        this.setPrivacyUrl(context.getResources().getString(R.string.privacy_url));
        this.setTermsAndConditionsUrl(context.getResources().getString(R.string.terms_n_condtions_url));
        this.setShouldShowHistoryButton(context.getResources().getBoolean(R.bool.should_show_history_button));
        this.setShowBackbuttonInReader(context.getResources().getBoolean(R.bool.show_back_button_in_reader));
        this.setShouldShowTitleInReader(context.getResources().getBoolean(R.bool.should_show_title_in_reder));
        // The stored text goes to Boolean.parseBoolean, which returns true only for "true" in any
        // letter case. A missing entry becomes the text "false", and any other stored text also
        // reads as false. setEnableOnlineArticle then saves "true" or "false", normalising
        // whatever was stored.
        this.setEnableOnlineArticle(Boolean.parseBoolean(accessStore.getData("enableOnlineArticle").getValue() != null  ?
                accessStore.getData("enableOnlineArticle").getValue() : String.valueOf(false)));
        this.setEnableInAppPurchase(context.getResources().getBoolean(R.bool.in_app_purchase_enabled));
        this.setEnableFilterIssueByDate(context.getResources().getBoolean(R.bool.enable_filter_issue_by_date));
        // The search path and sort order are loaded regardless of the enableSearch flag read just
        // after them.
        this.setSearchPath(context.getResources().getString(R.string.search_path));
        this.setSearchSortedBy(context.getResources().getString(R.string.search_sorted_by));
        this.setEnableSearch(context.getResources().getBoolean(R.bool.enable_search));

        // A stored name wins over the tts_service_selected resource. setSelectedTTSService then
        // saves the chosen name, so on the first run the resource default itself gets written to
        // the store.
        this.setSelectedTTSService(accessStore.getData(SELECTED_TTS_SERVICE_NAME_KEY).getValue() != null ?
                accessStore.getData(SELECTED_TTS_SERVICE_NAME_KEY).getValue() : context.getResources().getString(R.string.tts_service_selected));

        // Same pattern as the TTS name, with interstitial_default as the fallback. This calls the
        // saving variant, setSelectedInterstitialService, not setSelectedInterstitialServiceName.
        this.setSelectedInterstitialService(accessStore.getData(SELECTED_INTERSTITIAL_SERVICE_NAME_KEY).getValue() != null ?
                accessStore.getData(SELECTED_INTERSTITIAL_SERVICE_NAME_KEY).getValue() : context.getResources().getString(R.string.interstitial_default));

        // The setter spelled "Toogle" writes showToggleFitToWidthMenu, which
        // isShowToggleFitToWidthMenu reads back.
        this.setShowToogleFitToWidthMenu(context.getResources().getBoolean(R.bool.show_toogle_fit_width_menu));
        this.setEnableBackOnPortalTopbar(context.getResources().getBoolean(R.bool.enable_back_on_portal_top_bar));

        this.setArticleViewFontSizeIsGlobal(context.getResources().getBoolean(R.bool.article_view_font_size_is_global));
        // The getters for these two flags are shouldShowDownloadFailedUI and
        // willRetryFailedDownload rather than is-prefixed names.
        this.setShowDownloadFailedUI(context.getResources().getBoolean(R.bool.should_show_download_failed_dialog));
        this.setRetryDownload(context.getResources().getBoolean(R.bool.will_retry_failed_download));
        // Parsed into responseCodesForAuthRetry. The setter's comments describe what an empty or
        // malformed list produces.
        this.setResponseCodesForAuthRetry(context.getResources().getString(R.string.response_codes_for_authentication_retry));
        this.setDoubleTapToOpenArticle(context.getResources().getBoolean(R.bool.double_tap_to_open_article));

        this.setEnableReaderNavigationInTopMenu(context.getResources().getBoolean(R.bool.enable_reader_navigation_in_top_menu));
        this.setDisplayPageViewSectionBar(context.getResources().getBoolean(R.bool.display_page_view_section_bar));
        this.setShowPageCropPrintMenu(context.getResources().getBoolean(R.bool.show_page_crop_print_menu));
        this.setShowPageCropEmailMenu(context.getResources().getBoolean(R.bool.show_page_crop_email_menu));
        this.setArticlesEnabled(context.getResources().getBoolean(R.bool.articles_enabled));
        // Sets articleShareCustomWebsiteEndpointName, which is declared at the end of the class.
        // Field initializers run before the constructor body, and that field has none anyway, so
        // the value set here stands.
        this.setArticleShareCustomWebsiteEndpointName(context.getResources().getString(R.string.article_share_custom_endpoint_name));
        // Assigned directly because the field is final and so has no setter. Java requires exactly
        // one assignment along each constructor path, so this line can neither be removed nor
        // repeated.
        this.scrubberShouldCloseOnOutsideTouch = context.getResources().getBoolean(R.bool.scrubber_should_close_on_outside_touch);
        // Same stored-over-resource pattern as issueLimit. The saved text is parsed with
        // Integer.parseInt, a non-numeric entry throws, and setCurrentArticleViewType saves the
        // chosen value back.
        this.setCurrentArticleViewType(accessStore.getData("currentArticleViewType").getValue() != null ?
                Integer.parseInt(accessStore.getData("currentArticleViewType").getValue()) : context.getResources().getInteger(R.integer.current_article_view_type));
        this.setFullScreenButtonAutoDisappear(context.getResources().getBoolean(R.bool.full_screen_button_auto_disappear));

    }

    public String getPortalUrl() {
        return portalUrl;
    }

    /**
     * Stores the URL unchanged. Only the constructor's resource fallback adds a trailing slash,
     * and nothing here saves the value.
     */
    public void setPortalUrl(String portalUrl) {
        this.portalUrl = portalUrl;
    }

    /**
     * Returns the in-memory value only. The store is not re-read, so a value saved later by
     * another settings object is not seen here.
     */
    public int getIssueLimit() {
        return this.issueLimit;
    }

    /**
     * Updates the field and saves the value under "issueLimit" as decimal text, which the
     * constructor later parses back; for example, 30 is saved as "30" and read as 30.
     */
    public void setIssueLimit(int issueLimit) {
        this.issueLimit = issueLimit;

        CCIAccessStoreData item = new CCIAccessStoreData("issueLimit", Integer.toString(issueLimit));
        this.accessStore.saveData(item);
    }

    public boolean isDigitalLocationIndicatorEnabled() {
        return digitalLocationIndicatorEnabled;
    }

    public void setDigitalLocationIndicatorEnabled(boolean digitalLocationIndicatorEnabled) {
        this.digitalLocationIndicatorEnabled = digitalLocationIndicatorEnabled;
    }

    public int getLocationIndicatorBackgroundColor() {
        return locationIndicatorBackgroundColor;
    }

    public void setLocationIndicatorBackgroundColor(int locationIndicatorBackgroundColor) {
        this.locationIndicatorBackgroundColor = locationIndicatorBackgroundColor;
    }

    public int getLocationIndicatorColor() {
        return locationIndicatorColor;
    }

    public void setLocationIndicatorColor(int locationIndicatorColor) {
        this.locationIndicatorColor = locationIndicatorColor;
    }

    public boolean isDigitalLocationAutoHide() {
        return digitalLocationAutoHide;
    }

    public void setDigitalLocationAutoHide(boolean digitalLocationAutoHide) {
        this.digitalLocationAutoHide = digitalLocationAutoHide;
    }

    public int getLocationIndicatorTimeOut() {
        return locationIndicatorTimeOut;
    }

    public void setLocationIndicatorTimeOut(int locationIndicatorTimeOut) {
        this.locationIndicatorTimeOut = locationIndicatorTimeOut;
    }

    public boolean isPortalPositionEventEnabled() {
        return portalPositionEventEnabled;
    }

    public void setPortalPositionEventEnabled(boolean portalPositionEventEnabled) {
        this.portalPositionEventEnabled = portalPositionEventEnabled;
    }

    public int getArticleRowBaseColor() {
        return articleRowBaseColor;
    }

    public void setArticleRowBaseColor(int articleRowBaseColor) {
        this.articleRowBaseColor = articleRowBaseColor;
    }

    public int getArticleRowSelectedColor() {
        return articleRowSelectedColor;
    }

    public void setArticleRowSelectedColor(int articleRowSelectedColor) {
        this.articleRowSelectedColor = articleRowSelectedColor;
    }

    public int getIssueOverviewInitialBackgroundColor() {
        return issueOverviewInitialBackgroundColor;
    }

    public void setIssueOverviewInitialBackgroundColor(int issueOverviewInitialBackgroundColor) {
        this.issueOverviewInitialBackgroundColor = issueOverviewInitialBackgroundColor;
    }

    public int getAdministrationInitialBackgroundColor() {
        return administrationInitialBackgroundColor;
    }

    public void setAdministrationInitialBackgroundColor(int administrationInitialBackgroundColor) {
        this.administrationInitialBackgroundColor = administrationInitialBackgroundColor;
    }

    public boolean isScrubberEnabled() {
        return scrubberEnabled;
    }

    public void setScrubberEnabled(boolean scrubberEnabled) {
        this.scrubberEnabled = scrubberEnabled;
    }

    public boolean isSingleRowOverviewScrubberEnabled() {
        return singleRowOverviewScrubberEnabled;
    }

    public void setSingleRowOverviewScrubberEnabled(boolean singleRowOverviewScrubberEnabled) {
        this.singleRowOverviewScrubberEnabled = singleRowOverviewScrubberEnabled;
    }

    public int getMinimumLocationPercentWidth() {
        return minimumLocationPercentWidth;
    }

    public void setMinimumLocationPercentWidth(int minimumLocationPercentWidth) {
        this.minimumLocationPercentWidth = minimumLocationPercentWidth;
    }

    public boolean isPortalNavigationBarHidden() {
        return portalNavigationBarHidden;
    }

    public void setPortalNavigationBarHidden(boolean portalNavigationBarHidden) {
        this.portalNavigationBarHidden = portalNavigationBarHidden;
    }

    public boolean isPortalControlsReload() {
        return portalControlsReload;
    }

    public void setPortalControlsReload(boolean portalControlsReload) {
        this.portalControlsReload = portalControlsReload;
    }

    public boolean isNavigationHistoryEnabled() {
        return navigationHistoryEnabled;
    }

    public void setNavigationHistoryEnabled(boolean navigationHistoryEnabled) {
        this.navigationHistoryEnabled = navigationHistoryEnabled;
    }

    public boolean getArticleShareEnabled() {
        return articleShareEnabled;
    }

    public void setArticleShareEnabled(boolean articleShareEnabled) {
        this.articleShareEnabled = articleShareEnabled;
    }

    public boolean isContentShareEnabled() {
        return contentShareEnabled;
    }

    public void setContentShareEnabled(boolean contentShareEnabled) {
        this.contentShareEnabled = contentShareEnabled;
    }

    public int getCurrentArticleViewType() {

        return this.currentArticleViewType;
    }

    /**
     * Saves the value under "currentArticleViewType" as decimal text. The next construction parses
     * it back, so a view type chosen now survives into a new settings object.
     */
    public void setCurrentArticleViewType(int type) {
        this.currentArticleViewType = type;

        CCIAccessStoreData item = new CCIAccessStoreData("currentArticleViewType", Integer.toString(type));
        this.accessStore.saveData(item);
    }

    public int getNetworkRequestTimeoutLimit() {
        return this.networkRequestTimeoutLimit;
    }

    /**
     * Stored without conversion or bounds checking.
     */
    public void setNetworkRequestTimeoutLimit(int minute) {
        this.networkRequestTimeoutLimit = minute;
    }

    public int getScrubberSelectionColor() {
        return scrubberSelectionColor;
    }

    public void setScrubberSelectionColor(int scrubberSelectionColor) {
        this.scrubberSelectionColor = scrubberSelectionColor;
    }

    public int getImageGalleryIndicatorDefaultColor() {
        return imageGalleryIndicatorDefaultColor;
    }

    public void setImageGalleryIndicatorDefaultColor(int imageGalleryIndicatorDefaultColor) {
        this.imageGalleryIndicatorDefaultColor = imageGalleryIndicatorDefaultColor;
    }

    public int getImageGalleryIndicatorSelectedColor() {
        return imageGalleryIndicatorSelectedColor;
    }

    public void setImageGalleryIndicatorSelectedColor(int imageGalleryIndicatorSelectedColor) {
        this.imageGalleryIndicatorSelectedColor = imageGalleryIndicatorSelectedColor;
    }

    public boolean isPullRefreshEnabled() {
        return pullRefreshEnabled;
    }

    public void setPullRefreshEnabled(boolean pullRefreshEnabled) {
        this.pullRefreshEnabled = pullRefreshEnabled;
    }

    public boolean isHideSettingsMenu() {
        return hideSettingsMenu;
    }

    public void setHideSettingsMenu(boolean hideSettingsMenu) {
        this.hideSettingsMenu = hideSettingsMenu;
    }

    public int getIssuePreviewHtmlBackgroundColor() {
        return issuePreviewHtmlBackgroundColor;
    }

    public void setIssuePreviewHtmlBackgroundColor(int issuePreviewHtmlBackgroundColor) {
        this.issuePreviewHtmlBackgroundColor = issuePreviewHtmlBackgroundColor;
    }

    public int getIssuePreviewLandscapeGutterWidth() {
        return issuePreviewLandscapeGutterWidth;
    }

    public void setIssuePreviewLandscapeGutterWidth(int issuePreviewLandscapeGutterWidth) {
        this.issuePreviewLandscapeGutterWidth = issuePreviewLandscapeGutterWidth;
    }

    public boolean isHideTopMenuAppIcon() {
        return hideTopMenuAppIcon;
    }

    public void setHideTopMenuAppIcon(boolean hideTopMenuAppIcon) {
        this.hideTopMenuAppIcon = hideTopMenuAppIcon;
    }

    public boolean isShowTopMenuAtOpening() {
        return showTopMenuAtOpening;
    }

    public void setShowTopMenuAtOpening(boolean showTopMenuAtOpening) {
        this.showTopMenuAtOpening = showTopMenuAtOpening;
    }

    public String getArticleSharingType() {
        return articleSharingType;
    }

    public void setArticleSharingType(String articleSharingType) {
        this.articleSharingType = articleSharingType;
    }

    public int getMaxZoomScaleOnPage() {
        return maxZoomScaleOnPage;
    }

    public void setMaxZoomScaleOnPage(int maxZoomScaleOnPage) {
        this.maxZoomScaleOnPage = maxZoomScaleOnPage;
    }

    public int getShareImageContentWidth() {
        return shareImageContentWidth;
    }

    public void setShareImageContentWidth(int shareImageContentWidth) {
        this.shareImageContentWidth = shareImageContentWidth;
    }

    public String getShareContentCustomLink() {
        return shareContentCustomLink;
    }

    public void setShareContentCustomLink(String shareContentCustomLink) {
        this.shareContentCustomLink = shareContentCustomLink;
    }

    public boolean isIsPortalNavigatorEnabled() {
        return portalNavigatorEnabled;
    }

    public void setIsPortalNavigatorEnabled(boolean enabled) {
        this.portalNavigatorEnabled = enabled;
    }

    public boolean isUserSettingsEnabled() {
        return this.userSettingsEnabled;
    }

    public void setUserSettingsEnabled(boolean enabled) {
        this.userSettingsEnabled = enabled;
    }

    public boolean isArticlesEnabled() {
        return this.articlesEnabled;
    }

    public void setArticlesEnabled(boolean enabled) {
        this.articlesEnabled = enabled;
    }

    public boolean isAccessControlEnabled() {
        return accessControlEnabled;
    }

    public void setAccessControlEnabled(boolean accessControlEnabled) {
        this.accessControlEnabled = accessControlEnabled;
    }

    public String getCustomPageViewTitle() {
        return this.customPageViewTitle;
    }

    public void setCustomPageViewTitle(String title) {
        this.customPageViewTitle = title;
    }

    /**
     * Returns the constant -1 whatever the other settings hold; it reads no field.
     */
    public double getIssueMaxZoomFactor() {
        return -1;
    }

    public boolean isBookmarkEnabled() {
        return this.bookmarkEnabled;
    }

    public void setIsBookmarkEnabled(boolean enabled) {
        this.bookmarkEnabled = enabled;
    }

    public void setmIsBookmarkEnabledInArticle(boolean enabled) {
        this.bookmarkEnabledInArticle = enabled;
    }

    public boolean isBookmarkEnabledInArticle() {
        return this.bookmarkEnabledInArticle;
    }

    public void setmIsBookmarkEnabledInNativePortal(boolean enabled) {
        this.bookmarkEnabledInNativePortal = enabled;
    }

    public boolean isBookmarkEnabledInNativePortal() {
        return this.bookmarkEnabledInNativePortal;
    }

    public void setmIsBookmarkEnabledInReaderView(boolean enabled) {
        this.bookmarkEnabledInReaderView = enabled;
    }

    public boolean isBookmarkEnabledInReaderView() {
        return this.bookmarkEnabledInReaderView;
    }

    public void setmCallingJavascriptWithEvalute(boolean enabled) {
        this.callingJavascriptWithEvalute = enabled;
    }

    public boolean ismCallingJavascriptWithEvalute() {
        return this.callingJavascriptWithEvalute;
    }

    public void setIsNavigationDrawerEnabled(boolean enabled) {
        this.navigationDrawerEnabled = enabled;
    }

    public boolean isNavigationDrawerEnabled() {
        return this.navigationDrawerEnabled;
    }

    /**
     * The constructor never sets this field, so it is null until setHomeActivityActionString is
     * called.
     */
    public String getHomeActivityActionString() {
        return homeActivityActionString;
    }

    public void setHomeActivityActionString(String homeActivityActionString) {
        this.homeActivityActionString = homeActivityActionString;
    }

    public boolean isShowBottomNavigation() {
        return showBottomNavigation;
    }

    public void setShowBottomNavigation(boolean showBottomNavigation) {
        this.showBottomNavigation = showBottomNavigation;
    }

    public boolean isShouldShowFutureIssue() {
        return shouldShowFutureIssue;
    }

    public void setShouldShowFutureIssue(boolean shouldShowFutureIssue) {
        this.shouldShowFutureIssue = shouldShowFutureIssue;
    }

    public boolean getDisableActivityTransitionAnimation() {

        return disableActivityTransitionAnimation;
    }

    public void setDisableActivityTransitionAnimation(boolean disableActivityTransitionAnimation) {
        this.disableActivityTransitionAnimation = disableActivityTransitionAnimation;
    }

    public int getSectionTabBackgroundColor() {
        return sectionTabBackgroundColor;
    }

    public void setSectionTabBackgroundColor(int sectionTabBackgroundColor) {
        this.sectionTabBackgroundColor = sectionTabBackgroundColor;
    }

    public int getSectionTabSelectionColor() {
        return sectionTabSelectionColor;
    }

    /**
     * Unlike its sibling setters, this returns the value it assigned, because the body returns the
     * assignment expression. Callers may ignore the result, as the constructor does.
     */
    public int setSectionTabSelectionColor(int i) {
        return this.sectionTabSelectionColor = i;
    }

    public int getSectionTabTextColor() {
        return sectionTabTextColor;
    }

    public void setSectionTabTextColor(int sectionTabTextColor) {
        this.sectionTabTextColor = sectionTabTextColor;
    }

    public int getSectionTabIndicatorColor() {
        return sectionTabIndicatorColor;
    }

    public void setSectionTabIndicatorColor(int sectionTabIndicatorColor) {
        this.sectionTabIndicatorColor = sectionTabIndicatorColor;
    }

    public boolean isSectionTabTextUpperCase() {
        return sectionTabTextUpperCase;
    }

    public void setSectionTabTextUpperCase(boolean sectionTabTextUpperCase) {
        this.sectionTabTextUpperCase = sectionTabTextUpperCase;
    }

    public boolean isShowCustomHomeButton() {
        return showCustomHomeButton;
    }

    public void setShowCustomHomeButton(boolean showCustomHomeButton) {
        this.showCustomHomeButton = showCustomHomeButton;
    }

    public String getSectionTabCustomFont() {
        return sectionTabCustomFont;
    }

    public void setSectionTabCustomFont(String sectionTabCustomFont) {
        this.sectionTabCustomFont = sectionTabCustomFont;
    }

    public String getImageGalleryImageScaleType() {
        return imageGalleryImageScaleType;
    }

    public void setImageGalleryImageScaleType(String imageGalleryImageScaleType) {
        this.imageGalleryImageScaleType = imageGalleryImageScaleType;
    }

    public String getDownloadProgressNotificationType() {
        return downloadProgressNotificationType;
    }

    public void setDownloadProgressNotificationType(String downloadProgressNotificationType) {
        this.downloadProgressNotificationType = downloadProgressNotificationType;
    }

    public boolean isIssueAutoDeleteEnabled() {
        return issueAutoDeleteEnabled;
    }

    /**
     * Only a flag. The day and count limits live in separate fields and are not combined in this
     * class.
     */
    public void setIssueAutoDeleteEnabled(boolean issueAutoDeleteEnabled) {
        this.issueAutoDeleteEnabled = issueAutoDeleteEnabled;
    }

    public int getDaysBeforeIssueAutoDelete() {
        return daysBeforeIssueAutoDelete;
    }

    /**
     * Stored without validation, so zero or negative values are kept as given.
     */
    public void setDaysBeforeIssueAutoDelete(int daysBeforeIssueAutoDelete) {
        this.daysBeforeIssueAutoDelete = daysBeforeIssueAutoDelete;
    }

    public int getNumberOfIssueSavedBeforeAutoDelete() {
        return numberOfIssueSavedBeforeAutoDelete;
    }

    public void setNumberOfIssueSavedBeforeAutoDelete(int numberOfIssueSavedBeforeAutoDelete) {
        this.numberOfIssueSavedBeforeAutoDelete = numberOfIssueSavedBeforeAutoDelete;
    }

    public boolean isEnableNativeAdministrationPage() {
        return enableNativeAdministrationPage;
    }

    public void setEnableNativeAdministrationPage(boolean enableNativeAdministrationPage) {
        this.enableNativeAdministrationPage = enableNativeAdministrationPage;
    }

    public boolean getHasSplashScreen() {
        return hasSplashScreen;
    }

    public void setHasSplashScreen(boolean hasSplashScreen) {
        this.hasSplashScreen = hasSplashScreen;
    }

    public boolean isEnableAutoMoveToOfflineDownloadedPage() {
        return enableAutoMoveToOfflineDownloadedPage;
    }

    public void setEnableAutoMoveToOfflineDownloadedPage(boolean enableAutoMoveToOfflineDownloadedPage) {
        this.enableAutoMoveToOfflineDownloadedPage = enableAutoMoveToOfflineDownloadedPage;
    }

    public boolean isFullScreenButtonAutoDisappear() {
        return fullScreenButtonAutoDisappear;
    }

    public void setFullScreenButtonAutoDisappear(boolean fullScreenButtonAutoDisappear) {
        this.fullScreenButtonAutoDisappear = fullScreenButtonAutoDisappear;
    }

    /**
     * Read once at construction; there is no setter.
     */
    public boolean isScrubberShouldCloseOnOutsideTouch() {
        return scrubberShouldCloseOnOutsideTouch;
    }

    public boolean isEnableAds() {
        return enableAds;
    }

    public void setEnableAds(boolean enableAds) {
        this.enableAds = enableAds;
    }

    /**
     * Reads the same field as isReadoutLoudEnabled, so the two getters are interchangeable.
     */
    public boolean getReadoutLoudEnabled() {
        return readoutLoudEnabled;
    }

    public boolean isReadoutLoudEnabled() {
        return readoutLoudEnabled;
    }

    public void setReadoutLoudEnabled(boolean readoutLoudEnabled) {
        this.readoutLoudEnabled = readoutLoudEnabled;
    }

    public boolean getReadoutLoudOfflineEnabled() {
        return readoutLoudOfflineEnabled;
    }

    public void setReadoutLoudOfflineEnabled(boolean readoutLoudOfflineEnabled) {
        this.readoutLoudOfflineEnabled = readoutLoudOfflineEnabled;
    }

    /**
     * A float read from a resource at construction. No range check is applied, so a zero or
     * negative rate is kept.
     */
    public float getReadoutLoudSpeechRate() {
        return readoutLoudSpeechRate;
    }

    public void setReadoutLoudSpeechRate(float readoutLoudSpeechRate) {
        this.readoutLoudSpeechRate = readoutLoudSpeechRate;
    }

    public float getReadoutLoudPauseSeconds() {
        return readoutLoudPauseSeconds;
    }

    public void setReadoutLoudPauseSeconds(float readoutLoudPauseSeconds) {
        this.readoutLoudPauseSeconds = readoutLoudPauseSeconds;
    }

    public float getReadoutPreviousSeconds() {
        return readoutPreviousSeconds;
    }

    public void setReadoutPreviousSeconds(float readoutPreviousSeconds) {
        this.readoutPreviousSeconds = readoutPreviousSeconds;
    }

    public void setReadoutLoudPreferredLanguage(String readoutLoudPreferredLanguage) {
        this.readoutLoudPreferredLanguage = readoutLoudPreferredLanguage;
    }

    public boolean isEnableCrop() {
        return enableCrop;
    }

    public void setEnableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
    }

    public boolean isPageFitToWidth() {
        return this.pageFitToWidth;
    }

    public void setPageFitToWidth(boolean enable) {
        this.pageFitToWidth = enable;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public void setPrivacyUrl(String privacyUrl) {
        this.privacyUrl = privacyUrl;
    }

    /**
     * Reads the field only; the store is consulted once, during construction.
     */
    public String getSelectedTTSServiceName() {
        return selectedTTSServiceName;
    }

    /**
     * Updates the field and saves the name under SELECTED_TTS_SERVICE_NAME_KEY, so the next
     * construction prefers it over the resource default.
     */
    public void setSelectedTTSService(String name) {
        this.selectedTTSServiceName = name;
        CCIAccessStoreData item = new CCIAccessStoreData(SELECTED_TTS_SERVICE_NAME_KEY, name);
        this.accessStore.saveData(item);
    }

    public String getSelectedInterstitialServiceName() {
        return selectedInterstitialServiceName;
    }

    /**
     * Changes only the in-memory field. Unlike setSelectedInterstitialService it saves nothing, so
     * a newly built settings object brings back the stored name or the resource default.
     */
    public void setSelectedInterstitialServiceName(String name) {
        this.selectedInterstitialServiceName = name;
    }

    /**
     * Updates the field and saves the name under SELECTED_INTERSTITIAL_SERVICE_NAME_KEY; this is
     * the variant the constructor calls.
     */
    public void setSelectedInterstitialService(String name) {
        this.selectedInterstitialServiceName = name;
        CCIAccessStoreData item = new CCIAccessStoreData(SELECTED_INTERSTITIAL_SERVICE_NAME_KEY, name);
        this.accessStore.saveData(item);
    }

    public String getTermsAndConditionsUrl() {
        return termsAndConditionsUrl;
    }

    /**
     * Returns the URL it assigns, as the value of the assignment expression.
     */
    public String setTermsAndConditionsUrl(String termsAndConditionsUrl) {
        return this.termsAndConditionsUrl = termsAndConditionsUrl;
    }
    public boolean isShouldShowHistoryButton() {
        return shouldShowHistoryButton;
    }

    public void setShouldShowHistoryButton(boolean shouldShowHistoryButton) {
        this.shouldShowHistoryButton = shouldShowHistoryButton;
    }

    /**
     * The constructor never sets this field, so it is false until setShouldShowBookmark is called.
     */
    public boolean isShouldShowBookmark() {
        return  shouldShowBookmark;
    }

    public void setShouldShowBookmark(boolean shouldShowBookmark) {
        this.shouldShowBookmark = shouldShowBookmark;
    }

    public boolean isShouldShowTitleInReader() {return shouldShowTitleInReader;}

    public void setShouldShowTitleInReader(boolean shouldShowTitleInReader) {this.shouldShowTitleInReader = shouldShowTitleInReader;}

    public boolean isShowBackButtonInReader() {return showBackButtonInReader;}

    /**
     * Writes showBackButtonInReader; the setter spells "Backbutton" with a lower-case b, unlike
     * the getter.
     */
    public void setShowBackbuttonInReader(boolean showBackButtonInReader) {this.showBackButtonInReader = showBackButtonInReader;}
    public boolean isEnableOnlineArticle() {
        return this.enableOnlineArticle;
    }

    /**
     * Saves the text "true" or "false" under "enableOnlineArticle". The constructor reads it back
     * through Boolean.parseBoolean, so the round trip returns the same boolean.
     */
    public void setEnableOnlineArticle(boolean enableOnlineArticle) {
        this.enableOnlineArticle = enableOnlineArticle;

        CCIAccessStoreData item = new CCIAccessStoreData("enableOnlineArticle", String.valueOf(enableOnlineArticle));
        this.accessStore.saveData(item);
    }

    public boolean isEnableInAppPurchase() {
        return this.enableInAppPurchase;
    }

    public void setEnableInAppPurchase(boolean enableInAppPurchase) {
        this.enableInAppPurchase = enableInAppPurchase;
    }

    public boolean isEnableFilterIssueByDate() {
        return enableFilterIssueByDate;
    }

    public void setEnableFilterIssueByDate(boolean enableFilterIssueByDate) {
        this.enableFilterIssueByDate = enableFilterIssueByDate;
    }

    public String getSearchPath() {
        return searchPath;
    }

    public void setSearchPath(String searchPath) {
        this.searchPath = searchPath;
    }

    public String getSearchSortedBy() {
        return searchSortedBy;
    }

    public void setSearchSortedBy(String searchSortedBy) {
        this.searchSortedBy = searchSortedBy;
    }

    public boolean isEnableSearch() {
        return enableSearch;
    }

    public void setEnableSearch(boolean enableSearch) {
        this.enableSearch = enableSearch;
    }
    public boolean isShowToggleFitToWidthMenu() {
        return showToggleFitToWidthMenu;
    }

    public void setShowToogleFitToWidthMenu(boolean showToggleFitToWidthMenu) {
        this.showToggleFitToWidthMenu = showToggleFitToWidthMenu;
    }
    public boolean isEnableBackOnPortalTopbar() {
        return enableBackOnPortalTopbar;
    }

    public void setEnableBackOnPortalTopbar(boolean enableBackOnPortalTopbar) {
        this.enableBackOnPortalTopbar = enableBackOnPortalTopbar;
    }
    public boolean isArticleViewFontSizeIsGlobal() {
        return articleViewFontSizeIsGlobal;
    }
    public void setArticleViewFontSizeIsGlobal(boolean articleViewFontSizeIsGlobal) {
        this.articleViewFontSizeIsGlobal = articleViewFontSizeIsGlobal;
    }

    /**
     * Returns the field's own array, not a copy, so any element a caller changes is seen by every
     * other caller and by later reads.
     */
    public int[] getResponseCodesForAuthRetry() {
        return responseCodesForAuthRetry;
    }
    /**
     * Splits on commas and parses each piece with Integer.parseInt, which does not trim
     * whitespace. "401,403" gives {401, 403}, but "401, 403" gives {401, 0} because " 403" fails
     * to parse. An empty string splits into one empty piece and yields {0}. A null argument throws
     * NullPointerException from split.
     */
    public void setResponseCodesForAuthRetry(String responseCodes) {
        String[] responseCodesInArray = responseCodes.split(",");
        // The new array is sized and replaces the old one before any parsing, so a failure leaves
        // a full-length array, not the previous codes.
        responseCodesForAuthRetry = new int[responseCodesInArray.length];
        // The try wraps the whole loop, so the first bad piece stops parsing. Entries before it
        // keep their numbers and every later entry stays 0, even if its text is valid.
        try {
            for(int i = 0; i < responseCodesInArray.length; i++)
            {
                responseCodesForAuthRetry[i] = Integer.parseInt(responseCodesInArray[i]);
            }
        }
        catch(NumberFormatException nfe) {
            // Only logs a warning and does not rethrow, so construction continues with the partly
            // filled array.
            Timber.w(TimberUtils.processTimberLogMessage("Unable to parse response codes " + responseCodes));
        }
    }
    public boolean shouldShowDownloadFailedUI() {
        return showDownloadFailedUI;
    }
    public void setShowDownloadFailedUI(boolean show) {
        this.showDownloadFailedUI = show;
    }
    public boolean willRetryFailedDownload() {
        return this.retryDownload;
    }
    public void setRetryDownload(boolean bool) {
        this.retryDownload = bool;
    }
    public boolean isDoubleTapToOpenArticle() {
        return this.doubleTapToOpenArticle;
    }
    public void setDoubleTapToOpenArticle(boolean bool) {
        this.doubleTapToOpenArticle = bool;
    }

    public boolean isEnableReaderNavigationInTopMenu() {
        return enableReaderNavigationInTopMenu;
    }

    public void setEnableReaderNavigationInTopMenu(boolean enableReaderNavigationInTopMenu) {
        this.enableReaderNavigationInTopMenu = enableReaderNavigationInTopMenu;
    }

    public boolean isShowPageCropPrintMenu() {
        return showPageCropPrintMenu;
    }

    public void setShowPageCropPrintMenu(boolean showPageCropPrintMenu) {
        this.showPageCropPrintMenu = showPageCropPrintMenu;
    }

    public boolean isShowPageCropEmailMenu() {
        return showPageCropEmailMenu;
    }

    public void setShowPageCropEmailMenu(boolean showPageCropEmailMenu) {
        this.showPageCropEmailMenu = showPageCropEmailMenu;
    }

    public boolean isDisplayPageViewSectionBar() {
        return displayPageViewSectionBar;
    }

    public void setDisplayPageViewSectionBar(boolean displayPageViewSectionBar) {
        this.displayPageViewSectionBar = displayPageViewSectionBar;
    }

    /**
     * After construction this holds the article_share_custom_endpoint_name resource string, or
     * whatever the setter stored since.
     */
    public String getArticleShareCustomWebsiteEndpointName() {
        return articleShareCustomWebsiteEndpointName;
    }

    public void setArticleShareCustomWebsiteEndpointName(String articleShareCustomWebsiteEndpointName) {
        this.articleShareCustomWebsiteEndpointName = articleShareCustomWebsiteEndpointName;
    }

    /**
     * Custom website endpoint name for article sharing
     */
    public String articleShareCustomWebsiteEndpointName;

}
