/*
 * Result of checking a keyword action: allowed, blocked by a limit, or lacking a user session.
 */
package sg.com.selsadex.appbt.views.keywords

sealed class KeywordValidationState {
    object Valid : KeywordValidationState()
    class LimitReached(val isSubscriber: Boolean, val keywordLimit: Int = 0, val pageName: String = "") : KeywordValidationState()
    data class NoUserSession(val pageName: String = "") : KeywordValidationState()
}
