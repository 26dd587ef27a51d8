package sg.com.selsadex.appbt.pushnotification.firebase.enum_

/**
 * The app's notification channels, by the id each is registered under.
 */
enum class NotificationChannelID(val KEY: String) {
    LATEST("latest"),
    EPAPER("epaper"),
    TEXT_TO_SPEECH("text_to_speech")
}
