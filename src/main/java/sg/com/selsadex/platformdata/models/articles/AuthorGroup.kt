/*
 * Pairs a designation with an authorsCommaSeparated string; both default to empty.
 */
package sg.com.selsadex.platformdata.models.articles

data class AuthorGroup(
    val designation            : String = "",
    val authorsCommaSeparated  : String = "",
)
