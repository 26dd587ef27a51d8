/*
 * Defines the push-provider contract: init and disablePush must be implemented, while tag, token
 * and id methods default to no-ops, null or empty strings, so each backend overrides only what it
 * supports.
 */
package sg.com.selsadex.appbt.pushnotification.provider

import android.content.Context
import com.google.android.gms.tasks.Task
import org.json.JSONObject

abstract class PushProvider {
    open fun sendTag(tagName: String, tagValue: String?) {

    }

    open fun sendTags(tags: JSONObject) {

    }

    open fun getFireBaseToken(): Task<String>? {
        return null
    }

    abstract fun init(context: Context, config: Map<String, String>)

    abstract fun disablePush(flag: Boolean)

    open fun getPushToken(): String {
        return ""
    }

    open fun getUserId(): String {
        return ""
    }

    /**
     * TAG_ENABLE and TAG_DISABLE are tag values; the two string keys are read from the init config
     * map.
     */
    companion object {
        const val OTHER_TYPE: Int = 1
        const val FIREBASE_TYPE: Int = 2
        const val ONE_SIGNAL_APP_ID_KEY = "one_signal_app_id"
        const val TAG_ENABLE = "1"
        const val TAG_DISABLE = "0"
        const val DEBUG_STATUS = "debug_status"
    }
}
