/*
 * Defines a one-argument function object whose constructors fix a mode in a and store an Int and
 * two more values. Mode 0 turns a start index into a window of the stored text. Mode 1 calls the
 * stored card handler with the stored card and position. Mode 2 passes the banner's link to the
 * stored handler when the argument is true.
 */
package kotlin.text

import sg.com.selsadex.app.views.compose.data.ZbHomePageBannerData
import sg.com.selsadex.platformdata.models.cards.CardData

/**
 * Single-argument function bound to an index and two captured values; [a] selects the behaviour.
 */
class v_2 : Function1<Any?, Any?> {
    @JvmField val a: Int
    @JvmField val b: Int
    @JvmField val c: Any?
    @JvmField val d: Any?

    constructor(text: CharSequence, size: Int, transform: (CharSequence) -> Any?) {
        a = 0
        this.b = size
        this.c = text
        this.d = transform
    }

    constructor(onClick: (Int, String?) -> Any?, position: Int, banner: ZbHomePageBannerData) {
        a = 2
        this.c = onClick
        this.b = position
        this.d = banner
    }

    constructor(onClick: (CardData, Int) -> Any?, card: CardData, position: Int) {
        a = 1
        this.c = onClick
        this.d = card
        this.b = position
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        return when (a) {
            0 -> {
                // Passes the window of at most b characters starting at the given index.
                val start = value as Int
                val end = b + start
                val text = this.c as CharSequence
                // For text of length 10 with b = 4, start 8 gives end 12, which is clamped to 10,
                // so the window holds characters 8 and 9; a negative end is clamped the same way.
                val window = text.subSequence(start, if (end < 0 || end > text.length) text.length else end)
                (d as (CharSequence) -> Any?).invoke(window)
            }
            1 -> {
                // The incoming card is only cast; the stored card and position are what get passed
                // on.
                value as CardData
                (this.c as (CardData, Int) -> Any?).invoke(d as CardData, b)
                Unit
            }
            else -> {
                if (value as Boolean) {
                    (this.c as (Int, String?) -> Any?).invoke(b, (d as ZbHomePageBannerData).hrefLink)
                }
                Unit
            }
        }
    }
}
