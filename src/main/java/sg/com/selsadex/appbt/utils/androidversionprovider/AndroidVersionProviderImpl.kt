/*
 * Reports true unconditionally, so callers always take their Marshmallow-and-above path.
 */
package sg.com.selsadex.appbt.utils.androidversionprovider

import android.annotation.SuppressLint

@SuppressLint("ObsoleteSdkInt")
class AndroidVersionProviderImpl : AndroidVersionProvider {
    override fun isMarshmallowAndAbove(): Boolean {
        return true
    }
}
