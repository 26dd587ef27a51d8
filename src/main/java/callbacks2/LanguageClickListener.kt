/*
 * Handles a tap on one of two language options in a settings row, marking the tapped view
 * selected, clearing the other option and reporting the chosen Locale.
 */
package callbacks2

import android.view.View
import java.util.Locale
import sg.com.selsadex.app.views.bnavigation.account.viewholders.ChineseLanguageViewHolder

class LanguageClickListener(val holder: ChineseLanguageViewHolder, type: Int) :
    View.OnClickListener {

    val _kind: Int = type

    override fun onClick(it: View) {
        when (_kind) {

            0 -> {
                it.isSelected = true
                holder.binding.chineseTraditional.isSelected = false
                // With no settingsClickListener, the selection still changes but no locale is
                // reported.
                holder.settingsClickListener?.localeChanged(Locale.ENGLISH)
            }
            else -> {
                it.isSelected = true
                holder.binding.chineseSimplified.isSelected = false
                holder.settingsClickListener?.localeChanged(Locale.TRADITIONAL_CHINESE)
            }
        }

    }
}
