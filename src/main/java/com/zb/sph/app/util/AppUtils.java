package com.zb.sph.app.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;
import android.widget.EditText;

import com.selsadex.foundationkitandroid.database.model.Section;
import com.selsadex.foundationkitandroid.session.SphAppSession;
import com.zb.sph.app.analytics.AnalyticsTracker;
import com.selsadex.zb.activities.ZBBaseActivity;
import com.zb.sph.app.activity.WebViewActivity;
import com.zb.sph.zaobaosingapore.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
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
        return section == null || section.getMetaData() == null ? null : (String) section.getMetaData().get("section_en");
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
}
