/*
 * Single-method contract that maps a string to its simplified Chinese form.
 */
package sg.com.selsadex.app.views.reorderablemenu

interface SimplifiedChineseConverter {
    fun convert(text: String): String
}
