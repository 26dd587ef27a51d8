/*
 * Declares the actions a home view reports: consent, notification opt-in or skip, terms, privacy
 * and a web map.
 */
package sg.com.selsadex.appbt.views.bnavigation.home.listeners

import android.content.Context

interface HomeViewListener {
    fun agreeClicked()
    fun launchHalalFoodMap(context: Context, url: String)
    fun privacyClicked(context: Context)
    fun skipForNowClicked()
    fun tncClicked(context: Context)
    fun notificationClicked()
}
