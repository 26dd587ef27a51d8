/*
 * Gathers the events a settings row can raise, from taps and switches to slider progress, font
 * size, locale and subscription actions, several of them keyed by the row's position.
 * BaseSettingClickListener supplies empty defaults, so an implementer need not handle them all.
 */
package sg.com.selsadex.app.views.bnavigation.account.listeners

import android.content.Context
import androidx.compose.ui.layout.LayoutCoordinates
import sg.com.selsadex.app.views.bnavigation.account.LoyaltyEntryFrom
import java.util.Locale

interface OnSettingsClickListener {
    fun clicked(position: Int)
    fun showBookmarkDialog()
    fun rewardsClicked(from: LoyaltyEntryFrom)
    fun progressUpdate(position: Int, value: Float)
    fun switch(position: Int, flag: Boolean)
    fun onCoinsVisible(layoutCoordinates: LayoutCoordinates)
    fun onTestClicked(id: Int)
    fun subscribeClicked(position: Int)
    fun manageSubscriptionClicked(context: Context, productId: String?)
    fun onFontSizeClick(fontSizeSelectedIndex: Int)
    fun localeChanged(locale: Locale)
    fun propertyClicked()
    fun horoscopeClicked()
    fun bookmarkClicked()
}
