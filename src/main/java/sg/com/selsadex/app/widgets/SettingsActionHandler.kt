/*
 * Routes a settings event to the listener by caseIndex. Case 0 turns a Chinese language option
 * into a locale change, and any other index reports the layout coordinates for the coins element.
 */
package sg.com.selsadex.app.widgets

import androidx.compose.ui.layout.LayoutCoordinates

import java.util.Locale

import sg.com.selsadex.appbt.domains.enums.ChineseLanguageOption
import sg.com.selsadex.app.views.bnavigation.account.listeners.OnSettingsClickListener

internal class SettingsActionHandler(
    private val listener: OnSettingsClickListener?,
    private val caseIndex: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                // A null option throws here, as does a null listener. An option other than the two
                // checked makes no call.
                if ((p1 as ChineseLanguageOption?)!! == ChineseLanguageOption.SIMPLIFIED_CHINESE) {
                    listener!!.localeChanged(Locale.ENGLISH)
                } else if (p1 == ChineseLanguageOption.TRADITIONAL_CHINESE) {
                    listener!!.localeChanged(Locale.TRADITIONAL_CHINESE)
                }
            }

            else -> {
                val coordinates = p1 as LayoutCoordinates
                // Unlike case 0, a null listener is tolerated here.
                listener?.onCoinsVisible(coordinates)
            }
        }
    }
}
