/*
 * Groups PageData pages under a section, with separate name and display name, all empty by
 * default.
 */
package sg.com.selsadex.dalvovik.models

data class PageSection(
    var displayName: String = "",
    var name: String = "",
    var listPdf: List<PageData> = listOf()
)
