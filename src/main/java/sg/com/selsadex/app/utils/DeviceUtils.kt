/*
 * Returns an install-wide random UUID kept in private SharedPreferences, where the file name and
 * the key are both UNIQUE_ID. The UUID is created and stored on the first call.
 */
package sg.com.selsadex.app.utils

import android.content.Context
import java.util.UUID

object DeviceUtils {
    const val UNIQUE_ID: String = "PREF_UNIQUE_ID"

    fun getDeviceId(context: Context, defValue: String = ""): String {
        val sharedPreferences = context.getSharedPreferences(UNIQUE_ID, Context.MODE_PRIVATE)
        var id = sharedPreferences.getString(UNIQUE_ID, null)
        if (id == null) {
            id = UUID.randomUUID().toString()
            val editor = sharedPreferences.edit()
            if (editor == null || editor.putString(UNIQUE_ID, id) == null) return defValue
            // apply writes asynchronously, so the new id is returned before it reaches disk.
            editor.apply()
        }
        return id
    }
}
