/*
 * Lists the titles a click analytics event can carry, each with its reported string. The strings
 * mix underscores, spaces and a whole sentence (END_OF_FEED), so none can be derived from its
 * entry name.
 */
package sg.com.selsadex.bigbrother.core.data

/**
 * The title of the control a user clicked.
 */
enum class ClickTitle(val value: String) {
    HEADER_PLAYER("header_player"),
    PLAYLIST("playlist"),
    ARTICLE_CONTENT("article_content"),
    SPEED("speed"),
    ICON("icon"),
    TOOLTIP("tooltip"),
    KNOW_MORE("know more"),
    END_OF_FEED("you've caught up on all the latest news"),
    TOAST_MESSAGE("toast message"),
    CANCEL("cancel"),
    CUSTOMER_SERVICE("customer service"),
    CONTINUE("continue"),
}
