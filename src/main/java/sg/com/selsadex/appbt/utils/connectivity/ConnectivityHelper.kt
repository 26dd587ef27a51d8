/*
 * Declares a single check of network availability against a given Context.
 */
package sg.com.selsadex.appbt.utils.connectivity

import android.content.Context

interface ConnectivityHelper {
    fun isNetworkAvailable(context: Context): Boolean
}
