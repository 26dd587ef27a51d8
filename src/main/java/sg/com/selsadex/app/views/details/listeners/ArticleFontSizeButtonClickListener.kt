/*
 * Receives the font size toggle state and the chosen size index.
 */
package sg.com.selsadex.app.views.details.listeners

interface ArticleFontSizeButtonClickListener {
    fun onClick(isChecked: Boolean)
    fun onFontSizeSelected(selectedIndex: Int)
}
