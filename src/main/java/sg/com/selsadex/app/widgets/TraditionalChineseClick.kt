/*
 * Turns a language-change callback into a no-argument click handler that always passes
 * TRADITIONAL_CHINESE to it.
 */
package sg.com.selsadex.app.widgets

import sg.com.selsadex.appbt.domains.enums.ChineseLanguageOption

internal class TraditionalChineseClick(
    private val onLanguageOptionChanged : (ChineseLanguageOption) -> Unit
) : () -> Unit {
    override fun invoke() {
        onLanguageOptionChanged.invoke(ChineseLanguageOption.TRADITIONAL_CHINESE)
    }
}
