/*
 * Checks that the converter turns Traditional Chinese menu titles into Simplified Chinese, and
 * that an empty string stays empty.
 */
package sg.com.selsadex.app.views.reorderablemenu

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SimplifiedChineseConverterImplTest {
    @Test
    fun showsTraditionalMenuTitlesInSimplifiedChinese() {
        // The converter takes the Robolectric Application as its context.
        val converter = SimplifiedChineseConverterImpl(RuntimeEnvironment.getApplication())
        assertEquals("国际新闻", converter.convert("國際新聞"))
        assertEquals("", converter.convert(""))
    }
}
