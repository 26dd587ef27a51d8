/*
 * Adapts a given SharedPreferences to BaseStorageProvider; reassigning the field redirects
 * storage.
 */
package sg.com.selsadex.loginmodule.data.impl

import android.content.SharedPreferences

class SharedPreferencesImpl(
    var sharedPreferences: SharedPreferences
) : BaseStorageProvider() {
    override val sharedPref: SharedPreferences
        get() = sharedPreferences
}
