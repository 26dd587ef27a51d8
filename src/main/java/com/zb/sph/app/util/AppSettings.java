package com.zb.sph.app.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.List;

/** The app's own settings, kept in shared preferences; AppInitializer opens them at start. */
public class AppSettings {

    private static final String KEY_HELP_SCREEN_SEEN = "help_screen_seen";

    static SharedPreferences preferences;

    static void init(Context context) {
        preferences = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    public static boolean isHelpSeen() {
        return preferences.getBoolean(KEY_HELP_SCREEN_SEEN, false);
    }

    public static void setHelpScreenShown(boolean shown) {
        preferences.edit().putBoolean(KEY_HELP_SCREEN_SEEN, shown).apply();
    }

    private static final String KEY_PINNED_HOROSCOPE = "pinned_horoscope";

    /** The list position of the pinned horoscope sign, -1 for none. */
    public static int getPinnedHoroscope() {
        return preferences.getInt(KEY_PINNED_HOROSCOPE, -1);
    }

    public static void setPinnedHoroscope(int position) {
        preferences.edit().putInt(KEY_PINNED_HOROSCOPE, position).apply();
    }

    /** The ad unit patterns the list ad rows take in turn; no file gives any (see AdPositions). */
    public static List<String> getAdUnitIds() {
        return Collections.emptyList();
    }

    private static final String KEY_LAST_REFRESH = "last_refresh_";
    private static final String KEY_HIGHLIGHT_NEWS_ENABLED = "highlight_news_enabled";
    private static final String KEY_HIGHLIGHT_NEWS_TITLE = "highlight_news_title";
    private static final String KEY_HIGHLIGHT_NEWS_URL = "highlight_news_url";

    /** When a feed's list was last fetched (ms), 0 before the first fetch. */
    public static long getLastRefreshTime(String feed) {
        return preferences.getLong(KEY_LAST_REFRESH + feed, 0);
    }

    public static void saveLastRefreshTime(long time, String feed) {
        preferences.edit().putLong(KEY_LAST_REFRESH + feed, time).apply();
    }

    /** The home list's highlighted news bar; nothing in the tree sets it, so it stays off. */
    public static boolean isHighlightNewsEnabled() {
        return preferences.getBoolean(KEY_HIGHLIGHT_NEWS_ENABLED, false);
    }

    public static String getHighlightNewsTitle() {
        return preferences.getString(KEY_HIGHLIGHT_NEWS_TITLE, null);
    }

    public static String getHighlightNewsUrl() {
        return preferences.getString(KEY_HIGHLIGHT_NEWS_URL, null);
    }

    /** How many articles the home list's rotator shows, the count the list starts with. */
    public static int getDefaultRotatorCount() {
        return 5;
    }

    private static final String KEY_TEXT_ZOOM_LEVEL = "text_zoom_level";

    /**
     * The article text's zoom level, 1-based into R.array.textZoomLevelValue (AppUtils.getTextZoom
     * gives its percentage); 2 until the reader picks one, as in FontSizePreference.
     */
    public static int getTextZoomLevel() {
        return preferences.getInt(KEY_TEXT_ZOOM_LEVEL, 2);
    }

    public static void setTextZoomLevel(int level) {
        preferences.edit().putInt(KEY_TEXT_ZOOM_LEVEL, level).apply();
    }

    /** No file unlocks the premium articles for a reader (nothing sets it), so they stay locked. */
    public static boolean isPremiumUnlocked() {
        return false;
    }

    private static final String KEY_PERMISSION_REQUESTED = "permission_requested_";
    private static final String KEY_LAST_FETCH = "last_fetch_";
    private static final String KEY_STORAGE_MIGRATION_DONE = "storage_migration_done";
    private static final String KEY_RESUME_DIALOG_ENABLED = "resume_dialog_enabled";
    private static final String KEY_AUTO_DOWNLOAD = "auto_download";
    private static final String KEY_AUTO_DOWNLOAD_PUBLICATIONS = "auto_download_publications";

    /** Whether the system was asked for the permission before (PermissionHelper.request). */
    public static boolean isPermissionRequested(String permission) {
        return preferences.getBoolean(KEY_PERMISSION_REQUESTED + permission, false);
    }

    public static void setPermissionRequested(String permission) {
        preferences.edit().putBoolean(KEY_PERMISSION_REQUESTED + permission, true).apply();
    }

    /** When a paper's e-paper covers were last fetched (ms), 0 before the first fetch. */
    public static long getLastFetchTime(String serviceCode) {
        return preferences.getLong(KEY_LAST_FETCH + serviceCode, 0);
    }

    public static void setLastFetchTime(long time, String serviceCode) {
        preferences.edit().putLong(KEY_LAST_FETCH + serviceCode, time).apply();
    }

    /** Whether the downloaded e-papers were moved from the old storage folders (StorageMigrationDialog). */
    public static boolean isStorageMigrationDone() {
        return preferences.getBoolean(KEY_STORAGE_MIGRATION_DONE, false);
    }

    public static void setStorageMigrationDone(boolean done) {
        preferences.edit().putBoolean(KEY_STORAGE_MIGRATION_DONE, done).apply();
    }

    /** Guest mode opens the e-paper issues without a subscription; no file turns it on. */
    public static boolean isGuestMode() {
        return false;
    }

    /** Whether an e-paper issue offers to resume at the page last read; on until the reader turns it off. */
    public static boolean isResumeDialogEnabled() {
        return preferences.getBoolean(KEY_RESUME_DIALOG_ENABLED, true);
    }

    public static void setResumeDialogEnabled(boolean enabled) {
        preferences.edit().putBoolean(KEY_RESUME_DIALOG_ENABLED, enabled).apply();
    }

    /** Whether new e-paper issues download by themselves (of the reader's paper, or of all papers). */
    public static void setAutoDownload(boolean enabled) {
        preferences.edit().putBoolean(KEY_AUTO_DOWNLOAD, enabled).apply();
    }

    public static void setAutoDownloadPublications(boolean enabled) {
        preferences.edit().putBoolean(KEY_AUTO_DOWNLOAD_PUBLICATIONS, enabled).apply();
    }
}
