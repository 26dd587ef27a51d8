package com.selsadex.tncmodule;

import android.app.Activity;

/** Told whether the reader accepted the terms shown by TncManager or left them. */
public interface TncListener {
    void onAccepted();

    void onDismissed(Activity activity);
}
