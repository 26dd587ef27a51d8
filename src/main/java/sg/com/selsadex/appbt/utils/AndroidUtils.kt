package sg.com.selsadex.appbt.utils

import android.os.Build

object AndroidUtils {

    /**
     * Custom getter reads Build.VERSION.SDK_INT on every access.
     */
    val versionSDKInt get() = Build.VERSION.SDK_INT

}
