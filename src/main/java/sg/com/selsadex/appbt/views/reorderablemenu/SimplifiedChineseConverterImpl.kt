/*
 * Implements the converter with the OpenCC Android library, converting traditional to simplified
 * Chinese using the supplied Context.
 */
package sg.com.selsadex.appbt.views.reorderablemenu

import android.content.Context
import com.zqc.opencc.android.lib.ChineseConverter
import com.zqc.opencc.android.lib.ConversionType

class SimplifiedChineseConverterImpl(
    private val context: Context
) : SimplifiedChineseConverter {

    override fun convert(text: String): String {
        return try {
            ChineseConverter.convert(text, ConversionType.T2S, context)
        } catch (e: Exception) {
            text
        }
    }
}
