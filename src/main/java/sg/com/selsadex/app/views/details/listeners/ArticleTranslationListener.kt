/*
 * Callback interface that hands a selected text string to its implementer.
 */
package sg.com.selsadex.app.views.details.listeners

interface ArticleTranslationListener {

    fun onTextSelected(text: String)

}
