/*
 * Opens a tapped menu section. Items whose type is url open a web view on the item's feed. All
 * other items log a menu screen analytics event, then open the category screen with a Section
 * built from the item's code, feed, name and url.
 */
package sg.com.selsadex.appbt.views.bnavigation.menu.listeners

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.domains.AnalyticHelper
import sg.com.selsadex.appbt.domains.AnalyticManager
import sg.com.selsadex.appbt.model.SectionItem
import sg.com.selsadex.appbt.views.bnavigation.menu.MenuFragment
import sg.com.selsadex.app.views.category.CategoryActivity
import sg.com.selsadex.app.views.webView.WebViewActivity
import sg.com.selsadex.platformdata.models.network.Section

class SectionClickListener(private val fragment: MenuFragment) : OnSectionClickListener,
    KoinComponent {
    private val analyticHelper: AnalyticHelper by inject()

    override fun onItemClicked(item: SectionItem) {
        val section = Section(
            code = item.code,
            feed = item.feed,
            name = item.name,
            url = item.url
        )
        // The match is exact and case-sensitive, so any other type value takes the category path;
        // requireContext throws if the fragment is detached.
        if (item.type == "url") {
            WebViewActivity.launch(fragment.requireContext(), item.feed)
        } else {
            analyticHelper.new(AnalyticManager.ScreenName.MENU)
            CategoryActivity.startActivity(fragment.requireContext(), section)
        }
    }
}
