package com.valtalia.enews.util

import android.app.Activity
import android.content.pm.ActivityInfo

/**
 * Holds a screen in the orientation it has while, for example, a video plays full screen, and lets
 * it follow the device again afterwards.
 */
object OrientationUtils {
    @JvmStatic
    fun lockOrientation(activity: Activity) {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
    }

    @JvmStatic
    fun unlockOrientation(activity: Activity) {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }
}
