/*
 * Names two push token providers, each with its lowercase string key.
 */
package sg.com.selsadex.network.model.internal

enum class PushTokenKeys(val key: String) {
    FIREBASE("firebase"),
    ONESIGNAL("onesignal")
}
