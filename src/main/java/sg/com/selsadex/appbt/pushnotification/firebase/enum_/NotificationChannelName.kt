package sg.com.selsadex.appbt.pushnotification.firebase.enum_

/**
 * The name and description the system shows for each notification channel.
 */
enum class NotificationChannelName(val NAME: String, val DESCRIPTION: String) {
    GENERAL("General", "Breaking and latest news"),
    AUTO_DOWNLOAD("E-paper downloads", "Progress of e-paper issues downloading"),
    TEXT_TO_SPEECH("Text to speech", "Articles being read aloud")
}
