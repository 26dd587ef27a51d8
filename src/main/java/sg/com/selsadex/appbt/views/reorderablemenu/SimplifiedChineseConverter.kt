/*
 * Contract for turning a text string into its converted form.
 */
package sg.com.selsadex.appbt.views.reorderablemenu

interface SimplifiedChineseConverter {

    fun convert(text: String): String
}
