/*
 * Converts a web-content font scale into its index in a scale list, which init replaces with a
 * resource array.
 */
package sg.com.selsadex.appbt.utils

import android.content.Context
import sg.com.selsadex.appbt.R

object FontSizeUtils {
    const val DEFAULT_APPEARANCE_VALUE = 1
    var webviewContentFontScales: List<Int> = listOf(90, 100, 110, 120, 130)

    fun init(context: Context) {
        webviewContentFontScales = context.resources.getIntArray(R.array.fontSizeScale).toList()
    }

    fun fontScaleToAppearanceValue(value: Int): Int {
        val availableValues = webviewContentFontScales
        val index = availableValues.indexOf(value)
        // A value not in the list falls back to 1. With the built-in list, 130 gives 4 but 95
        // gives 1.
        return if (index < 0) {
            DEFAULT_APPEARANCE_VALUE
        } else {
            index
        }
    }
}
