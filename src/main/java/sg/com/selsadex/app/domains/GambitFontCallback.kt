package sg.com.selsadex.app.domains

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import sg.com.selsadex.android.card.domains.listeners.IFont
import sg.com.selsadex.platformdata.enums.cards.FONT
import sg.com.selsadex.theme.R

class GambitFontCallback(context: Context) : IFont {
    /**
     * Fonts load once at construction; getFont may return null, which getTypeFace handles.
     */
    private val regularFont = ResourcesCompat.getFont(
        context, R.font.playfair_display
    )
    private val boldFont = ResourcesCompat.getFont(
        context, R.font.playfair_display_bold
    )
    private val italicFont = ResourcesCompat.getFont(
        context, R.font.playfair_display_italic
    )

    override fun getTypeFace(font: FONT): Typeface {
        return when (font) {
            FONT.BOLD -> {
                // Style 0 is Typeface.NORMAL, so a missing bold font falls back to a non-bold
                // system face.
                boldFont ?: Typeface.defaultFromStyle(0)
            }
            FONT.ITALIC -> {
                italicFont ?: Typeface.defaultFromStyle(0)
            }
            else -> regularFont ?: Typeface.defaultFromStyle(0)
        }
    }
}
