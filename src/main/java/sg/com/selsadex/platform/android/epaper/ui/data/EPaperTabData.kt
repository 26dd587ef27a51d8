/*
 * Bundles a publication with its display name and separate drawables for light and dark themes.
 */
package sg.com.selsadex.platform.android.epaper.ui.data

import androidx.annotation.DrawableRes
import java.util.Locale
import sg.com.selsadex.platform.android.epaper.data.Publication

/**
 * DrawableRes lets lint flag non-drawable ids, and locale defaults to English.
 */
data class EPaperTabData(
    @param:DrawableRes val pubImageDrawableLight: Int,
    @param:DrawableRes val pubImageDrawableDark: Int,
    val pubName: String,
    val pub: Publication,
    val locale: Locale = Locale.ENGLISH
)
