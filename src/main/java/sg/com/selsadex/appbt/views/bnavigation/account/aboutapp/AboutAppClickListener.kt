/*
 * Turns taps on About App rows into navigation. clicked looks up the tapped item in the view model
 * by position and branches on its id: one page opens in the app's web view and two open in custom
 * tabs. Every other setting callback has an empty body here.
 */
package sg.com.selsadex.appbt.views.bnavigation.account.aboutapp

import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.utils.WebViewUtil
import sg.com.selsadex.appbt.views.bnavigation.ActivityLauncher
import sg.com.selsadex.appbt.views.bnavigation.account.listeners.BaseSettingClickListener

class AboutAppClickListener(
    private val context: Context,
    val viewModel: AboutAppViewModel
) : BaseSettingClickListener(), KoinComponent {
    private val activityLauncher: ActivityLauncher by inject()
    private val webViewUtil: WebViewUtil by inject()

    override fun clicked(position: Int) {
        // These ids must match the ones set in AboutAppItemGenerator. An unmatched id does
        // nothing, and a position outside the list throws from the view model's list lookup.
        when (viewModel.getItem(position).id) {
            13 -> { // About Us
                // The row's title becomes the web view title, for example the about_us string for
                // id 13.
                activityLauncher.launchWebViewActivity(
                    context,
                    "https://interactive.news.example/mobile-app-image/app-settings/about-us/",
                    viewModel.getItem(position).title
                )
            }
            15 -> { // Privacy
                webViewUtil.launchCustomTab(context, "https://publisher.example/legal/privacy?platform=mobile", false)
            }
            14 -> { // Terms and Conditions
                webViewUtil.launchCustomTab(context, "https://publisher.example/terms-and-conditions/app-for-non-ios?platform=mobile", false)
            }
        }
    }

    override fun bookmarkClicked() {}

    override fun horoscopeClicked() {}

    override fun manageSubscriptionClicked(context: Context, productId: String?) {}

    override fun progressUpdate(position: Int, value: Float) {}

    override fun propertyClicked() {}

    override fun rewardsClicked() {}

    override fun subscribeClicked(position: Int) {}

    override fun switch(position: Int, flag: Boolean) {}
}
