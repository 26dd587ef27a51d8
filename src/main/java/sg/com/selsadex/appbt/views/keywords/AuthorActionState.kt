/*
 * Closed set of author-action results: no session, limit reached, or follow and unfollow success
 * or failure, failures carrying their throwable.
 */
package sg.com.selsadex.appbt.views.keywords

sealed class AuthorActionState {
    data class NoUserSession(val pageName: String = "") : AuthorActionState()

    /**
     * Plain class rather than data class, so instances compare by identity.
     */
    class LimitReached(
        val isSubscriber: Boolean,
        val authorLimit: Int = 0,
        val limitReachedType: LimitReachedType = LimitReachedType.Normal,
        val pageName: String = ""
    ) : AuthorActionState()

    object UnfollowSuccess : AuthorActionState()

    data class UnfollowFail(val throwable: Throwable) : AuthorActionState()

    object FollowSuccess : AuthorActionState()

    data class FollowFail(val throwable: Throwable) : AuthorActionState()
}
