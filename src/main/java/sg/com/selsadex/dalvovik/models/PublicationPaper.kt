/*
 * Holds one publication issue: its name and date, optional interactive and classified XML data,
 * and its page sections.
 */
package sg.com.selsadex.dalvovik.models

data class PublicationPaper(
    var publication: String = "",
    var date: String = "",
    var interactiveData: Data? = null,
    var classifiedXmlData: Data? = null,
    var listSection: List<PageSection> = listOf()
)
