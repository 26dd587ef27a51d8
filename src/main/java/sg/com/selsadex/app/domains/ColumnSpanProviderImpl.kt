/*
 * Supplies the card models with column widths by mapping each named span, such as full, medium or
 * small, to a CardColumnSpan entry that is converted to Int each time it is read.
 */
package sg.com.selsadex.app.domains

import sg.com.selsadex.appbt.domains.enums.CardColumnSpan
import sg.com.selsadex.platformdata.models.cards.ColumnSpanProvider

class ColumnSpanProviderImpl : ColumnSpanProvider {

    override val full: Int
        get() = CardColumnSpan.FULL_WIDTH.toInt()

    override val medium: Int
        get() = CardColumnSpan.MEDIUM.toInt()

    override val mediumLarge: Int
        get() = CardColumnSpan.MEDIUM_LARGE.toInt()

    override val mediumSmall: Int
        get() = CardColumnSpan.MEDIUM_SMALL.toInt()

    override val small: Int
        get() = CardColumnSpan.SMALL.toInt()

    override val wide: Int
        get() = CardColumnSpan.WIDE.toInt()
}
