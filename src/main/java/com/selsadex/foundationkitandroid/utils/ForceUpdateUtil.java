package com.selsadex.foundationkitandroid.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

public class ForceUpdateUtil {
    private final static String TAG = ForceUpdateUtil.class.getSimpleName();

    // return 1 means oldVer is newer than newVer, -1 means it is older,
    // 0 means equal and -2 means invalid input
    public static int compareVersionName(String oldVer, String newVer) {
        if (oldVer == null ||
                newVer == null ||
                oldVer.length() <= 0 ||
                newVer.length() <= 0) {
            return -2;
        }

        int returnVar = 0;
        String splitLiteral = "\\.";
        String[] oldVerArr = oldVer.split(splitLiteral);
        String[] newVerArr = newVer.split(splitLiteral);
        // compare every part of version name
        for (int i = 0; i < oldVerArr.length; i++) {
            // new version has fewer parts than old version
            // and all parts before were the same,
            // so old version is the newer one
            if (i >= newVerArr.length) {
                returnVar = 1;
                break;
            }
            // try-catch for abnormal DataType
            try {
                // change current part to int data type
                int oldVerInt = Integer.valueOf(oldVerArr[i]);
                int newVerInt = Integer.valueOf(newVerArr[i]);
                // compare part
                if (oldVerInt != newVerInt) {
                    returnVar = oldVerInt > newVerInt ? 1 : -1;
                    break;
                }
            } catch (Exception e) {
                Log.d(TAG, e + "");
                returnVar = -2;
                break;
            }

        }
        // if oldVer has fewer parts than newVer but all before
        // shows both version names have the same sequence
        // ex. <1.1>  <1.1.1>
        if (returnVar == 0 && newVerArr.length > oldVerArr.length) {
            returnVar = -1;
        }
        return returnVar;
    }

    /**
     * Return the version name of the application
     *
     * @return versionName string
     */
    public static String getVersionName(Context context) {
        String versionName = "";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.d(TAG, e + "");
        }
        return versionName;
    }

}
