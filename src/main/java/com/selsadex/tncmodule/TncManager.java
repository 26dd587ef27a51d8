package com.selsadex.tncmodule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Shows the terms and conditions page and remembers, under the caller's key, that the reader
 * accepted them.
 */
public class TncManager {

    private static final String PREFS = "tnc";
    private static final TncManager instance = new TncManager();

    private String key = "isTCAccepted";
    private TncListener listener;

    public static TncManager getInstance() {
        return instance;
    }

    public boolean isAccepted(Context context, String key) {
        this.key = key;
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    /** Opens the terms at url; when mustAccept, Back does not close them. */
    public void showTnc(Context context, String url, TncListener listener, boolean mustAccept) {
        this.listener = listener;
        context.startActivity(new Intent(context, TncActivity.class)
                .putExtra(TncActivity.EXTRA_URL, url)
                .putExtra(TncActivity.EXTRA_MUST_ACCEPT, mustAccept)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    void accept(Activity activity) {
        activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(key, true).apply();
        if (listener != null) listener.onAccepted();
        listener = null;
        activity.finish();
    }

    void dismiss(Activity activity) {
        if (listener != null) listener.onDismissed(activity);
        listener = null;
    }
}
