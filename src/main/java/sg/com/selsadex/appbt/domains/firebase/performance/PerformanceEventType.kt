package sg.com.selsadex.appbt.domains.firebase.performance

/**
 * A simple enum of event type
 * should add/modify here
 */
enum class PerformanceEventType(val eventName: String) {
    APP_LAUNCH_TO_SPLASH_ADS("APP_LAUNCH_TO_SPLASH_ADS"),
    SPLASH_ADS_TO_HOME_SCREEN("SPLASH_ADS_TO_HOME_SCREEN"),
    ARTICLE_CONTENT("ARTICLE_CONTENT"),
    ARTICLE_HEADLINE("ARTICLE_HEADLINE"),
    ARTICLE_HERO_IMAGE("ARTICLE_HERO_IMAGE"),
    /**
     * This eventName differs in case from the constant name, so use eventName, not name.
     */
    LOADING_SPLASH_SCREEN("Loading_splash_screen")
}
