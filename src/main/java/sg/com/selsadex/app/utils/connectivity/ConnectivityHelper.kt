/*
 * Declares one check of whether the given context has network access.
 */
package sg.com.selsadex.app.utils.connectivity

import android.content.Context

interface ConnectivityHelper {
    fun isNetworkAvailable(context: Context): Boolean
}
