/*
 * Holds fixed string constants grouped into nested enums, each carrying its text in value. Callers
 * read value, such as ClickAction.ENABLE.value giving "enable", rather than the constant's name.
 * The outer class only wraps one string.
 */
package sg.com.selsadex.analytics.main.model

class LoginAnalytics(val value: String) {
    enum class ClickCategory(val value: String) {
        BIOMETRIC_SCAN("biometric-scan"),
        BIOMETRIC("biometric")
    }

    enum class ClickLabel(val value: String) {
        /**
         * The text is "Settings", not a form of CHANGE_SETTING, so match on value and never on
         * name.
         */
        CHANGE_SETTING("Settings"),
        LOGIN("Login")
    }

    enum class Level2SiteName(val value: String) {
        LOGIN("Login"),
        SETTINGS("Settings"),
        /**
         * The value here shares no wording with the constant name QUOTA_EXCEEDED.
         */
        QUOTA_EXCEEDED("concurrency self service")
    }

    enum class ClickAction(val value: String) {
        ENABLE("enable"),
        DISABLE("disable"),
        SUCCESS("success"),
        FAILED("failed"),
        SHOW("show"),
        CLICK("click")
    }

    enum class BioType(val value: String) {
        FACE("face"),
        TOUCH("touch")
    }

    enum class ClickTitle(val value: String) {
        TOAST_MESSAGE("toast message"),
        CANCEL("cancel"),
        CUSTOMER_SERVICE("customer service"),
        CONTINUE("continue")
    }
}
