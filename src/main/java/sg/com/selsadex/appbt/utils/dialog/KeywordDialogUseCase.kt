/*
 * Declares two dialog actions, each given a keyword limit and page name.
 */
package sg.com.selsadex.appbt.utils.dialog

interface KeywordDialogUseCase {
    fun showKeywordLimitDialog(keywordLimit: Int, pageName: String)
    fun showKeywordSubscribeDialog(keywordLimit: Int, pageName: String)
}
