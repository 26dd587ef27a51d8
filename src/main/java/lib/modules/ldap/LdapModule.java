package lib.modules.ldap;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ext.ui.selection.listener.SelectionListener;

import org.json.JSONArray;

import sph.core.auth.LoginCallback;

import java.util.ArrayList;
import java.util.Map;

/**
 * The older app's LDAP sign-in: its service is not here (the code names only a placeholder host), so registrations
 * and sign-ins are refused, each answered on the main thread; the API key is only held.
 */
public class LdapModule {

    static final String UNAVAILABLE = "The sign-in service is not available";

    private static final LdapModule instance = new LdapModule();
    private static String apiKey;

    private static SelectionListener selectionListener;

    private LoginListener loginListener;
    private LoginCallback loginCallback;

    public static LdapModule getInstance() {
        return instance;
    }

    public static void init(Context context) {
    }

    public static String getApiKey() {
        return apiKey;
    }

    public static void setApiKey(String key) {
        apiKey = key;
    }

    public static void setSelectionListener(SelectionListener listener) {
        selectionListener = listener;
    }

    /** The other devices signed in to the reader's account: none, as nobody is signed in. */
    public static ArrayList<String> getOtherDevices() {
        return new ArrayList<>();
    }

    public void setLoginListener(LoginListener loginListener) {
        this.loginListener = loginListener;
    }

    /** The screen told how a subscription bought through the module's pages ended; with no service, none ends. */
    public void setLoginCallback(LoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    public static void register(String url, Map<String, String> params, RegisterCallback callback) {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onRegisterFailed("503", new JSONArray().put(UNAVAILABLE)));
    }

    /** Signs the reader in from a screen; with no service, refused as login(url, params) is. */
    public void login(Context context) {
        login(null, null);
    }

    public static void login(String url, Map<String, String> params) {
        LoginListener listener = instance.loginListener;
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(503, UNAVAILABLE, null, null));
    }
}
