package com.valtalia.enews.manager

import android.content.Context
import java.io.IOException

/**
 * The custom fonts that the e-paper settings name: a font is usable when the app's assets hold it
 * under `fonts/`.
 */
object CCICustomFontManager {
    fun isValidCustomSectionFont(context: Context, fontName: String?): Boolean {
        if (fontName.isNullOrBlank()) return false
        return try {
            context.assets.open("fonts/$fontName").close()
            true
        } catch (e: IOException) {
            false
        }
    }
}
