/*
 * Callbacks from the settings screen: item clicks, switch toggles and progress values keyed by
 * list position, plus separate actions for subscriptions, rewards, bookmarks and locale changes.
 */
package sg.com.selsadex.appbt.views.bnavigation.account.listeners

import android.content.Context
import java.util.Locale

interface OnSettingsClickListener {
    fun propertyClicked()
    fun horoscopeClicked()
    fun progressUpdate(position: Int, value: Float)
    fun clicked(position: Int)
    fun switch(position: Int, flag:Boolean)
    fun manageSubscriptionClicked(context: Context, productId: String?)
    fun subscribeClicked(position: Int)
    fun rewardsClicked()
    fun bookmarkClicked()
    fun showBookmarkDialog()
    fun localeChanged(locale: Locale)
}
