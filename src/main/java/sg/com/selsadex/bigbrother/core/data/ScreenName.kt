/*
 * Lists the screens an analytics event can name, each with the string reported for it.
 */
package sg.com.selsadex.bigbrother.core.data

/**
 * The screen an analytics event happened on.
 */
enum class ScreenName(val value: String) {
    /**
     * Reported names often differ from entry names. MENU reports Sections, COVER reports EPaper
     * and QUOTA_EXCEEDED reports a lower-case phrase, so match on value.
     */
    MENU("Sections"),
    SECTIONS_LISTING("Sections Listing"),
    BOOKMARK("Bookmarks"),
    SETTINGS("Settings"),
    INTERNAL_SEARCH("Internal Search"),
    PUSH_NOTIFICATION("Push Notification"),
    COVER("EPaper"),
    CONTENT_RECOMMENDATION("Content Recommendation"),
    FAQ("FAQ & Help"),
    DEEPLINK("Deeplink"),
    PRIVACY_POLICY("Privacy Policy"),
    TERM_AND_CONDITIONS("Terms & Conditions"),
    LOGIN("Login"),
    ONBOARDING("Onboarding"),
    FULL_SCREEN_PLAYER("FullScreen Player"),
    MINI_PLAYER("Mini Player"),
    SPEECH("Speech"),
    VIDEOS("Videos"),
    AUTHORS("Authors"),
    NOTIFICATION("Notification"),
    QUOTA_EXCEEDED("concurrency self service"),
    SHORT_VIDEO_PLAYER("Short Video Player"),
    ZB_BROWSER("ZB Browser"),
}
