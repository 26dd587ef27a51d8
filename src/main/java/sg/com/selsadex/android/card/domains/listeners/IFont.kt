package sg.com.selsadex.android.card.domains.listeners

import android.graphics.Typeface
import sg.com.selsadex.platformdata.enums.cards.FONT

/**
 * Used to obtain typeface object from cards module
 */
interface IFont {
    /**
     * Fetches the typeface for the given font.
     * @param font FONT
     * @return Typeface
     */
    fun getTypeFace(font: FONT): Typeface
}
