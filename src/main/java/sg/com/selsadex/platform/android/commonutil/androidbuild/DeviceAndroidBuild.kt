package sg.com.selsadex.platform.android.commonutil.androidbuild

import android.content.Context

/**
 * What the device and the app report about themselves to the sign-in and purchase back ends.
 */
interface DeviceAndroidBuild {
    fun appVersionName(context: Context): String

    fun deviceType(context: Context): String

    fun deviceId(context: Context): String

    fun deviceName(): String

    fun deviceOsName(): String

    fun deviceOsVersion(): String
}
