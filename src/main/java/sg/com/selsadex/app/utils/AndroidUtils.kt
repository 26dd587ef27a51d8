/*
 * Exposes the device's SDK level and Android release string from Build.VERSION.
 */
package sg.com.selsadex.app.utils

import android.os.Build

object AndroidUtils {

    val versionSDKInt: Int
        get() = Build.VERSION.SDK_INT

    val versionRelease = Build.VERSION.RELEASE
}
