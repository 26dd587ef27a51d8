/*
 * Click handler that passes the traditional Chinese option to the callback given at construction,
 * each time it is invoked.
 */
package sg.com.selsadex.appbt.widgets

import sg.com.selsadex.appbt.domains.enums.ChineseLanguageOption

class TraditionalChineseOptionClick(
    private val onLanguageOptionChanged: (ChineseLanguageOption) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onLanguageOptionChanged(ChineseLanguageOption.TRADITIONAL_CHINESE)
    }
}
