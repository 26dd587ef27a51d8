/*
 * Save lifecycle states: idle, loading, success, or an error holding its throwable.
 */
package sg.com.selsadex.appbt.views.keywords

sealed class AuthorsSaveState {
    object Idle : AuthorsSaveState()

    object Loading : AuthorsSaveState()

    object Success : AuthorsSaveState()

    data class Error(val throwable: Throwable) : AuthorsSaveState()
}
