/*
 * Decides, for each incoming push, whether to drop it: k returns true to drop the push and false
 * to let it through. If the JSON in notification.a.e carries both a service code and a date, the
 * push schedules an automatic download when that date is today or later, and the push is then
 * dropped either way. Other pushes that carry data pass through only while push is enabled in
 * PreferenceUtil. Pushes without data, and any that throw, are dropped.
 */
package com.zb.sph.app.gcm;

import android.util.Log;

import com.onesignal.h0;
import com.onesignal.u;
import com.zb.sph.app.util.AutoDownloadUtil;
import com.zb.sph.app.util.DateUtil;
import com.zb.sph.app.util.PreferenceUtil;

import i.j.c.a.a.b;

import org.json.JSONObject;

public class ZBNotificationExtenderService extends u {
    @Override
    protected boolean k(h0 notification) {
        try {
            String TAG = "NotificationService";
            Log.d(TAG, "notification.message = " + notification.a.f);
            Log.d(TAG, "notification.additionalData = " + notification.a.e);

            if (notification.a.e != null) {
                JSONObject data = notification.a.e;
                String serviceCode = data.optString("servicecode");
                String date = data.optString("date");
                // optBoolean yields false when the key is absent, so a missing isupdate flag
                // schedules a normal download rather than an update.
                boolean isUpdate = data.optBoolean("isupdate");
                String premiumToken = data.optString("premium_token");
                Log.d(TAG, "isUpdate = " + isUpdate);

                // optString returns an empty string for a missing key, so both servicecode and
                // date must be present to reach the download branch.
                if (!serviceCode.isEmpty() && !date.isEmpty()) {
                    long dateInMillis = DateUtil.parseDate(date, "yyyy-MM-dd");
                    // A date of yesterday, for example, is only logged; today or any later day
                    // schedules the download and then calls b.c with the service code.
                    if (DateUtil.isToday(dateInMillis) || DateUtil.isFutureDate(dateInMillis)) {//if today or future date
                        AutoDownloadUtil.scheduleAutoDownload(getApplicationContext(), serviceCode, date, isUpdate, premiumToken);
                        b.c(this, serviceCode);
                    } else {
                        Log.d(TAG, "Not today dateInMillis = " + dateInMillis);
                    }
                    //We want to discard push message
                    return true;
                }

                if (PreferenceUtil.isPushEnabled()) {
                    return false;
                } else {
                    //We want to discard push message
                    Log.d(TAG, "Push notification is disabled by user, discard push message");
                    return true;
                }
            }
        } catch (Exception e) {
            Log.e("NotificationService", "Exception " + e);
        }
        //We want to discard push message
        return true;
    }


}
