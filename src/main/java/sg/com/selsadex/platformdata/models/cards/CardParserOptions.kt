/*
 * Groups the publication, a tablet check run when invoked, and a column span provider.
 */
package sg.com.selsadex.platformdata.models.cards

import sg.com.selsadex.platformdata.enums.Publication

data class CardParserOptions(
    val publication: Publication,
    val isTablet: () -> Boolean,
    val columnSpanProvider: ColumnSpanProvider,
)
