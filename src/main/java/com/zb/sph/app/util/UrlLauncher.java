package com.zb.sph.app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens an address in the device's browser. */
public class UrlLauncher {

    public static void open(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
