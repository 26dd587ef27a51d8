/*
 * Exposes the device API level from an object, both as a property and as a function.
 */
package sg.com.selsadex.appbt.utils

import android.os.Build

object AndroidUtils {

    /**
     * The renamed getter keeps its JVM signature from clashing with getVersionSDKInt below.
     */
    @get:JvmName("versionSDKIntValue")
    val versionSDKInt get() = Build.VERSION.SDK_INT

    fun getVersionSDKInt(): Int = versionSDKInt

}
