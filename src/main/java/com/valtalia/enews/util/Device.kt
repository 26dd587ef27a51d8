/*
 * Decides whether the current screen counts as a tablet layout by its width in dp.
 */
package com.valtalia.enews.util

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager

object Device {

    @JvmStatic
    fun tabletScreenMode(context: Context?): Boolean {
        val displayMetrics = DisplayMetrics()
        // A null context makes this cast throw.
        val wm =
            context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(displayMetrics)

        // Example: 1440 px wide at density 2.0 is 720 dp, which counts as a tablet.
        val dpWidth = displayMetrics.widthPixels / displayMetrics.density
        return dpWidth >= 720

    }

}
