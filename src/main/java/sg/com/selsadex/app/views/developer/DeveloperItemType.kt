/*
 * Declares the developer screen's actions as enum constants, so code can loop over them with
 * values() and entries in declaration order, and each row's text comes from title.
 */
package sg.com.selsadex.app.views.developer

/**
 * The actions of the developer screen, each with the title its row shows.
 */
enum class DeveloperItemType(val title: String) {
    RESET_SPLASH_ADS_TIMER("Reset splash ads timer"),
    ZBBROWSER_JS_INTERFACE("ZBBrowser JS interface"),
    GAMIFICATION_PAGE("Gamification page"),
    FRESH_INSTALL_RETURN_FALSE("Fresh install returns false"),
    RESET_GAMIFICATION_TOOLTIP_ME_ICON("Reset gamification tooltip (Me icon)"),
    RESET_GAMIFICATION_TOOLTIP_REDEEM_BUTTON("Reset gamification tooltip (Redeem button)"),
    TEST_SHORT_VIDEO_PLAYER("Test short video player"),
    RESET_SHORT_VIDEO_TUTORIAL("Reset short video tutorial"),
    /**
     * The comma after the last constant is allowed in Kotlin, so a new action can be added as one
     * more line.
     */
    DELETE_ALL_EPAPERS("Delete all e-papers"),
}
