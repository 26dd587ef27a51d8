/*
 * Persists push notification preferences and topic lists in a StorageProvider, and answers whether
 * a topic list contains any MOEUserType value. The enabled flag is a Boolean, and the general
 * topic list is stored as a JSON string through Gson. The user and segment lists are stored as
 * string sets, so those two lose order and duplicates when saved.
 */
package sg.com.selsadex.app.pushnotification.onesignal.subscription

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import sg.com.selsadex.persistentstorage.commonsharepref.model.StorageProvider
import sg.com.selsadex.appbt.pushnotification.onesignal.subscription.MOEUserType

class SubscriptionDataProvider(private val storageProvider: StorageProvider) {

    fun isNotificationEnabled(): Boolean {
        // Defaults to true when nothing has been saved.
        return storageProvider.getBoolean("enablePushNotifications", true)
    }

    fun setNotificationEnabled(state: Boolean) {
        storageProvider.setBoolean("enablePushNotifications", state)
    }

    fun getNotificationList(): List<String> {
        val notificationList: String = storageProvider.getString("prefs_custom_push_group", "")
        // An empty string means nothing was saved, so the empty list is returned without parsing.
        if (notificationList.isNotEmpty()) {
            val itemType = object : TypeToken<List<String>>() {}.type
            return Gson().fromJson(notificationList, itemType)
        }
        return listOf()
    }

    fun setNotificationList(list: List<String>) {
        storageProvider.setString("prefs_custom_push_group", Gson().toJson(list))
    }

    fun getUserNotificationList(): List<String>? {
        // Returns null, not an empty list, when no set was saved.
        return storageProvider.getStringSet("prefs_user_custom_push_group", null)?.toList()
    }

    fun setUserNotificationList(list: List<String>) {
        storageProvider.setStringSet("prefs_user_custom_push_group", list.toSet())
    }

    fun getUserSegmentedList(): List<String> {
        return storageProvider.getStringSet("prefs_user_segment_push_group", null)?.toList() ?: listOf()
    }

    fun setUserSegmentedList(list: List<String>) {
        storageProvider.setStringSet("prefs_user_segment_push_group", list.toSet())
    }

    fun isMOESubscriber(topics: List<String>): Boolean {
        val moeList = MOEUserType.values().map { it.value }
        if (moeList.isNotEmpty()) {
            moeList.listIterator().forEach {
                if (topics.contains(it)) return true
            }
        }

        return false
    }
}
