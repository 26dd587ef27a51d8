/*
 * Provides a per-install identifier that is generated once and then read back from private shared
 * preferences.
 */
package sg.com.selsadex.loginmodule.external.utils

import android.content.Context
import android.content.SharedPreferences
import java.util.UUID

object LoginUtils {

    val UNIQUE_ID = "PREF_UNIQUE_ID"

    /**
     * Returns defValue when context is null or no editor is obtained; otherwise it returns the
     * stored random UUID, creating and saving one on the first call so later calls return the same
     * value.
     */
    fun getDeviceId(context: Context?, defValue: String) : String{
        var retVal = defValue
        if (context != null) {
            val prefs: SharedPreferences = context.getSharedPreferences(
                    UNIQUE_ID, Context.MODE_PRIVATE)
            var uniqueId = prefs.getString(UNIQUE_ID, null)
            if (uniqueId == null) {
                uniqueId = UUID.randomUUID().toString()
                val editor = prefs.edit()
                if(editor?.putString(UNIQUE_ID, uniqueId) != null) {
                    editor.apply()
                    retVal = uniqueId
                }
            } else {
                retVal = uniqueId
            }
        }
        return retVal
    }

}
