/*
 * Persists push settings and topic lists through StorageProvider under fixed keys. The
 * notification list is stored as a Gson JSON string. User and segment lists are stored as string
 * sets, which drop duplicates and order. Several getters read the same segment key.
 */
package sg.com.selsadex.appbt.pushnotification.onesignal.subscription

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented
import sg.com.selsadex.persistentstorage.commonsharepref.model.StorageProvider

@Instrumented
class SubscriptionDataProvider(private val storageProvider: StorageProvider) {

    /**
     * Defaults to true when nothing has been stored yet.
     */
    fun isNotificationEnabled() = storageProvider.getBoolean(
        "enablePushNotifications",
        true
    )

    fun getNotificationList(): List<String> {
        val subscriptionString = storageProvider.getString("prefs_custom_push_group")
        // An empty stored string means no list was saved, so it yields an empty list without
        // parsing.
        return if (subscriptionString.isNotEmpty()) {
            Gson().fromJson<List<String>>(
                subscriptionString,
                object : TypeToken<List<String>>() {}.type
            )
        } else {
            emptyList()
        }
    }

    fun setNotificationList(list: List<String>) {
        storageProvider.setString(
            "prefs_custom_push_group", Gson().toJson(
                list
            )
        )
    }

    fun setUserNotificationList(list: List<String>) {
        storageProvider.setStringSet(
            "prefs_user_custom_push_group", list.toSet()
        )
    }

    /**
     * Returns null when the key has never been written.
     */
    fun getUserNotificationList(): List<String>? =
        storageProvider.getStringSet("prefs_user_custom_push_group")?.toList()

    /**
     * The topics beyond the server's list that the app keeps are the segment topics that subscribe(customTopics)
     * stores; both lists read them, null until stored.
     */
    fun getDefaultList(): List<String>? =
        storageProvider.getStringSet("prefs_user_segment_push_group")?.toList()

    /**
     * Reads the same key as getDefaultList but returns the set itself.
     */
    fun getPeriodicallyList(): Set<String>? = storageProvider.getStringSet("prefs_user_segment_push_group")

    fun setUserSegmentedList(list: List<String>) {
        storageProvider.setStringSet("prefs_user_segment_push_group", list.toSet())
    }

    /**
     * Like getDefaultList, but returns an empty list instead of null when the key is unset.
     */
    fun getUserSegmentedList(): List<String> = storageProvider.getStringSet("prefs_user_segment_push_group")?.toList().orEmpty()

    /**
     * Writes the key that isNotificationEnabled reads.
     */
    fun setNotificationEnabled(state: Boolean) {
        storageProvider.setBoolean("enablePushNotifications", state)
    }

    // True if any MOE user type value is among the given topics
    fun isMOESubscriber(topics: List<String>): Boolean =
        MOEUserType.values().map { it.value }.any { topics.contains(it) }
}
