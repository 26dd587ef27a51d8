package sg.com.selsadex.android.card.views.components

import android.content.Context
import android.util.AttributeSet

/**
 * A card text view whose glyphs may draw past its padding (italic or tall headline fonts).
 */
class GambitTextViewWithoutClipping @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : GambitTextView(context, attrs) {

    init {
        includeFontPadding = true
        clipToOutline = false
    }
}
