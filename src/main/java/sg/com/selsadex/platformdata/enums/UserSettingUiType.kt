package sg.com.selsadex.platformdata.enums

/**
 * Which head the settings screen shows for the reader: a subscriber, a registered reader or an anonymous one.
 */
enum class UserSettingUiType {
    SUBSCRIBER,
    REGISTERER,
    ANONYMOUS
}
