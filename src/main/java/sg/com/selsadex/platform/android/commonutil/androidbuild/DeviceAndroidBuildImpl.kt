package sg.com.selsadex.platform.android.commonutil.androidbuild

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.provider.Settings
import sg.com.selsadex.platform.android.commonutil.activity.DeviceType

/**
 * DeviceAndroidBuild read from the running device: its build, its screen size and its Android id.
 */
class DeviceAndroidBuildImpl : DeviceAndroidBuild {
    override fun appVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    override fun deviceType(context: Context): String {
        val screenLayout = context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        val type = if (screenLayout >= Configuration.SCREENLAYOUT_SIZE_LARGE) DeviceType.Tablet else DeviceType.Phone
        return type.name.lowercase()
    }

    @SuppressLint("HardwareIds")
    override fun deviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    override fun deviceName(): String = "${Build.MANUFACTURER} ${Build.MODEL}"

    override fun deviceOsName(): String = "Android"

    override fun deviceOsVersion(): String = Build.VERSION.RELEASE
}
