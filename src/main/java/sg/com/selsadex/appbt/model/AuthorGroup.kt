/*
 * Pairs a designation with its authors, given as one comma-separated string.
 */
package sg.com.selsadex.appbt.model

data class AuthorGroup(
    val designation: String = "",
    val authorsCommaSeparated: String = ""
)
