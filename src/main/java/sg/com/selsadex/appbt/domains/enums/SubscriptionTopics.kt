/*
 * Auto-download subscription topics, each identified by its own string key.
 */
package sg.com.selsadex.appbt.domains.enums

enum class SubscriptionTopics(val key: String) {
    AUTO_DOWNLOAD("autodownload"),
    AUTO_DOWNLOAD_SM("autodownload-sm"),
}
