/*
 * Declares six read-only Int spans that implementers supply, named from small to full.
 */
package sg.com.selsadex.platformdata.models.cards

interface ColumnSpanProvider {
    val small: Int
    val mediumSmall: Int
    val medium: Int
    val mediumLarge: Int
    val wide: Int
    val full: Int
}
