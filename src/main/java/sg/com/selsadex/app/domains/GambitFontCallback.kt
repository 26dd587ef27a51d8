/*
 * Supplies card typefaces from the Playfair Display family, loading the regular, bold and italic
 * faces once at construction. Any style other than bold or italic gets the regular face, and a
 * face that did not load is replaced by the system default.
 */
package sg.com.selsadex.app.domains

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import sg.com.selsadex.android.card.domains.listeners.IFont
import sg.com.selsadex.platformdata.enums.cards.FONT
import sg.com.selsadex.theme.R

class GambitFontCallback(context: Context) : IFont {
    /**
     * ResourcesCompat.getFont returns a nullable Typeface, which is why each getter branch needs a
     * fallback.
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
                // A missing bold font falls back to a non-bold system face.
                boldFont ?: Typeface.defaultFromStyle(Typeface.NORMAL)
            }
            FONT.ITALIC -> {
                // Italic likewise falls back to a plain, non-italic system face.
                italicFont ?: Typeface.defaultFromStyle(Typeface.NORMAL)
            }
            else -> regularFont ?: Typeface.defaultFromStyle(Typeface.NORMAL)
        }
    }
}
