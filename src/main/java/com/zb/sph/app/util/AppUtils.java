package com.zb.sph.app.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;
import android.widget.EditText;

import androidx.browser.customtabs.CustomTabsIntent;

import com.google.firebase.appindexing.Action;
import com.selsadex.foundationkitandroid.FoundationKitManager;
import com.selsadex.foundationkitandroid.database.model.Article;
import com.selsadex.foundationkitandroid.database.model.Author;
import com.selsadex.foundationkitandroid.database.model.Section;
import com.selsadex.foundationkitandroid.database.model.Tag;
import com.selsadex.foundationkitandroid.session.SphAppSession;
import com.zb.sph.app.analytics.AnalyticsTracker;
import com.selsadex.zb.activities.ZBBaseActivity;
import com.zb.sph.app.activity.WebViewActivity;
import com.zb.sph.app.google.GoogleLoginCallback;
import com.zb.sph.zaobaosingapore.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Helpers shared by the app's screens. */
public class AppUtils {

    /** No setting in the code picks the short help tour, so the full one is shown. */
    public static boolean useShortHelpScreens() {
        return false;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public static int dpToPx(float dp, Context context) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /** The article text zoom (percent) of a font level, 1 being the smallest. */
    public static int getTextZoom(Context context, int level) {
        return Integer.parseInt(context.getResources().getStringArray(R.array.textZoomLevelValue)[level - 1]);
    }

    /** The name of a font level, 1 being the smallest. */
    public static String getTextZoomLabel(Context context, int level) {
        return context.getResources().getStringArray(R.array.textZoomLevel)[level - 1];
    }

    /** The article's "is_paid" value marks a paid article when it is "1" or "true". */
    public static boolean isPaid(String paid) {
        return "1".equals(paid) || "true".equalsIgnoreCase(paid);
    }

    /** Adds query parameters (e.g. "utm_source=..&utm_medium=..") to a URL; a null URL stays null. */
    public static String appendUtmParams(String url, String params) {
        if (url == null || params == null || params.isEmpty()) return url;
        return url + (url.contains("?") ? "&" : "?") + params;
    }

    /** No speech notification is posted (no file shows one while reading aloud), so none is left to reset. */
    public static void resetSpeechNotification(Context context) {
    }

    /** The China app, as the older app's entry screens set it (ZBBaseActivity.appType). */
    public static boolean isChinaBuild() {
        return ZBBaseActivity.appType == ZBBaseActivity.APP_TYPE.ZBCHINA;
    }

    /** The edition of one paper (Zaobao) alone: the China app; the Singapore app carries its three papers. */
    public static boolean isStandaloneEdition() {
        return isChinaBuild();
    }

    public static boolean isValidEmail(CharSequence email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** The app's version name, or an empty string when the package manager has none. */
    public static String getAppVersion(Context context) {
        try {
            String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return version == null ? "" : version;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getMobileModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getSdkVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    public static boolean isValidPhone(String phone) {
        return phone != null && Patterns.PHONE.matcher(phone).matches();
    }

    /** The China app lists only its own hotline; the Singapore app lists its three papers' hotlines. */
    public static boolean useSingleHotlineLayout() {
        return isChinaBuild();
    }

    /**
     * A publication date as the lists show it ("2024年3月5日 14:30"); the feeds give dates as
     * "yyyy-MM-dd HH:mm:ss", and a date in another form is shown as it is.
     */
    public static String formatDate(String date) {
        try {
            Date parsed = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(date);
            return new SimpleDateFormat("yyyy'年'M'月'd'日' HH:mm", Locale.CHINESE).format(parsed);
        } catch (ParseException | NullPointerException e) {
            return date;
        }
    }

    /** The section's analytics name, its English name ("section_en"); null when it has none. */
    public static String getSectionGaId(Section section) {
        return section == null || section.getMetaData() == null ? null : section.getMetaData().get("section_en");
    }

    /** A realtime list's time of day ("14:30") from a "yyyy-MM-dd HH:mm:ss" date; another form is shown as it is. */
    public static String formatRealtimeDate(String date) {
        try {
            Date parsed = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(date);
            return new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(parsed);
        } catch (ParseException | NullPointerException e) {
            return date;
        }
    }

    /** A teaser's text without the blank space around it that the HTML leaves. */
    public static String formatTeaser(String teaser) {
        return teaser == null ? null : teaser.trim();
    }

    /** The section's audience (DMP) tag, its English name. */
    public static String getDmpTag(Section section) {
        return getSectionGaId(section);
    }

    /** Opens a page in the app's web page screen. */
    public static void openUrl(Context context, String url) {
        WebViewActivity.start(context, "", url);
    }

    public static void showKeyboard(Context context, EditText editText) {
        editText.requestFocus();
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /** Hides the keyboard that the view (e.g. the focused one; none, nothing to hide) shows. */
    public static void hideKeyboard(Context context, View view) {
        if (view == null) return;
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** The headers of the app's own API requests; no file gives any beyond the request's own. */
    public static Map<String, String> getRequestHeaders() {
        return new HashMap<>();
    }

    /**
     * An edition date as the print edition and e-paper menus show it ("2024年3月5日", with the day of
     * the week after it when asked), from a date in the given form; a date in another form is shown as it is.
     */
    public static String formatDate(String date, String pattern, boolean withDayOfWeek) {
        try {
            Date parsed = new SimpleDateFormat(pattern, Locale.ENGLISH).parse(date);
            return new SimpleDateFormat(withDayOfWeek ? "yyyy'年'M'月'd'日' EEEE" : "yyyy'年'M'月'd'日'", Locale.CHINESE).format(parsed);
        } catch (ParseException | NullPointerException e) {
            return date;
        }
    }

    /** The print edition's section in the navigation: the one whose view type is "premium". */
    public static boolean isPremiumSection(Section section) {
        return section != null && "premium".equalsIgnoreCase(section.getViewType());
    }

    /** A section shown as its list's header page: its view type is "header". */
    public static boolean isHeaderSection(Section section) {
        return section != null && "header".equalsIgnoreCase(section.getViewType());
    }

    /** How long a cached server answer stays valid: the session's default. */
    public static long getCacheExpiry() {
        return SphAppSession.DEFAULT_EXPIRED_TIME_MILLIS;
    }

    public static void showOfflineMessage(Context context) {
        Toast.makeText(context, R.string.no_internet_access, Toast.LENGTH_SHORT).show();
    }

    /** Tells the reader the subscription went through. */
    public static void showAlert(Context context, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context).setMessage(R.string.subscribe_success)
                .setPositiveButton(android.R.string.ok, listener).show();
    }

    /** Records that something happened to the reader (e.g. "subscribed_eshop") with the analytics events. */
    public static void setFlag(String flag) {
        AnalyticsTracker.Events.trackEvent("flag", flag, null, null, null);
    }

    /** A reader's first or last name: letters of any script, with spaces, dots, hyphens or apostrophes between. */
    public static boolean isValidName(String name) {
        return name != null && name.trim().matches("\\p{L}+([ .'-]+\\p{L}+)*\\.?");
    }

    /** A sign-in password: at least 8 characters, with a letter and a digit. */
    public static boolean isValidPassword(String password) {
        return password != null && password.length() >= 8 && password.matches(".*\\p{L}.*") && password.matches(".*\\d.*");
    }

    /** The device's part of a sign-in request: the app's version, the device's model and its Android version. */
    public static HashMap<String, String> getLoginParams(Context context) {
        HashMap<String, String> params = new HashMap<>();
        params.put("appVersion", getAppVersion(context));
        params.put("deviceModel", getMobileModel());
        params.put("osVersion", getSdkVersion());
        params.put("platform", "android");
        return params;
    }

    /** A reader's id as a URL query value. */
    public static String encodeUid(String uid) {
        return UrlEncoder.encode(uid);
    }

    /** Opens a page in a custom tab (the browser's tab over the app). */
    public static void openInCustomTab(Context context, String url) {
        new CustomTabsIntent.Builder().build().launchUrl(context, Uri.parse(url));
    }

    /** No file gives a free-access period (premium articles opened to every reader), so nobody has one. */
    public static boolean hasFreeAccess() {
        return false;
    }

    /** A shared article's address as it is sent: without the blank space that the UTM parameters end in. */
    public static String finalizeUrl(String url) {
        return url == null ? null : url.trim();
    }

    public static String urlEncode(String value) throws UnsupportedEncodingException {
        return URLEncoder.encode(value, "UTF-8");
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The text read aloud: the article's HTML as plain text. */
    public static String toSpeechText(String html) {
        return html == null ? "" : Html.fromHtml(html).toString().trim();
    }

    /** A publication date without its time ("2024年3月5日"), from a "yyyy-MM-dd HH:mm:ss" date. */
    public static String formatShortDate(String date) {
        return formatDate(date, "yyyy-MM-dd HH:mm:ss", false);
    }

    /** The name of the article's author at the index; null when there is none. */
    public static String getAuthorName(List<Author> authors, int index) {
        return authors == null || index < 0 || index >= authors.size() ? null : authors.get(index).getName();
    }

    /** The section's path as its page views name it: its title. */
    public static String getSectionPath(Section section) {
        return section == null ? null : section.getTitle();
    }

    /** The navigation's first main section, which the data layer that AppInitializer readies holds; null before it has any. */
    public static Section getDefaultSection() {
        List<Section> sections = FoundationKitManager.getInstance(null).getMainSectionsFromDB();
        return sections == null || sections.isEmpty() ? null : sections.get(0);
    }

    /** Adds the source of a recommendation's click ("source=..") to its address. */
    public static String addSourceParam(String url, String source) {
        return appendUtmParams(url, "source=" + source);
    }

    /** The article's ad targeting, as its inline ads send it: its id and its tags, joined by commas. */
    public static HashMap<String, String> buildAdTargeting(Article article) {
        HashMap<String, String> targeting = new HashMap<>();
        if (article == null) return targeting;
        StringBuilder tags = new StringBuilder();
        if (article.getTags() != null) {
            for (Tag tag : article.getTags()) {
                if (tags.length() > 0) tags.append(",");
                tags.append(tag.getName());
            }
        }
        targeting.put("zbarticleid", article.getDocumentId());
        targeting.put("zbtags", tags.toString());
        return targeting;
    }

    /** The article's view for App Indexing, which is stood in for (an analytics service): the action holds nothing. */
    public static Action getViewAction(Article article) {
        return new Action() {
        };
    }

    /** App Indexing's stand-in keeps no index of the device's content, so there is nothing to add the article to. */
    public static void indexArticle(Article article) {
    }

    /**
     * Signs the reader in to the account service with a Google account; that service is not here, so the sign-in
     * fails, answered on the main thread.
     */
    public static void loginWithGoogle(Context context, String idToken, String email, GoogleLoginCallback callback) {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.googleLoginFail(503, "The sign-in service is not available", null, null));
    }

    /** An edition date ("yyyy-MM-dd") in the Chinese lunar calendar; a date in another form gives an empty text. */
    public static String getLunarDate(String date) {
        try {
            Date parsed = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date);
            return android.icu.text.DateFormat.getDateInstance(android.icu.text.DateFormat.LONG,
                    new android.icu.util.ULocale("zh_CN@calendar=chinese")).format(parsed);
        } catch (ParseException | NullPointerException e) {
            return "";
        }
    }

    /** Turns the automatic download of new e-paper issues on or off, then runs done (when given). */
    public static void setAutoDownload(Context context, boolean enabled, Runnable done) {
        AppSettings.setAutoDownload(enabled);
        if (done != null) done.run();
    }

    /** Turns the automatic download of every paper's new e-paper issues on or off, then runs done (when given). */
    public static void setAutoDownloadPublications(Context context, boolean enabled, Runnable done) {
        AppSettings.setAutoDownloadPublications(enabled);
        if (done != null) done.run();
    }
}
