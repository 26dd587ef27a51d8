/*
 * A closed choice between a timestamp with its DateFormat and one author's data.
 */
package sg.com.selsadex.composescreen.card.model

import java.text.DateFormat

sealed class BylineFormat {
    class BylineDateTime(val timeStamp: Long, val format: DateFormat) : BylineFormat()
    class BylineAuthor(val authorData: AuthorData) : BylineFormat()
}
