/*
 * Answers the version query with a constant true, whatever device runs it.
 */
package sg.com.selsadex.app.utils.androidversionprovider

import android.annotation.SuppressLint

@SuppressLint("ObsoleteSdkInt")
class AndroidVersionProviderImpl : AndroidVersionProvider {

    override fun isMarshmallowAndAbove() = true
}
