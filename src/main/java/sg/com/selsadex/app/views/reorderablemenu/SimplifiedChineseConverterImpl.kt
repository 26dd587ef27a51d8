/*
 * Converts Taiwan traditional text to simplified Chinese using OpenCC's TW2S mode, and returns the
 * input unchanged if conversion throws any Exception.
 */
package sg.com.selsadex.app.views.reorderablemenu

import android.content.Context
import com.zqc.opencc.android.lib.ChineseConverter
import com.zqc.opencc.android.lib.ConversionType

class SimplifiedChineseConverterImpl(private val context: Context) : SimplifiedChineseConverter {

    override fun convert(text: String): String = try {
        ChineseConverter.convert(text, ConversionType.TW2S, context)
    } catch (e: Exception) {
        text
    }
}
