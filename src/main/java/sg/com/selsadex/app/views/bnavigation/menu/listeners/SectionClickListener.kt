/*
 * Routes taps on menu section items. An item whose type is "url" opens in a web view. Any other
 * item is copied into a Section and opened as a category screen, after the menu screen name is
 * passed to the Koin-injected analytics helper. Both paths call requireContext, so the menu
 * fragment must be attached when a tap arrives.
 */
package sg.com.selsadex.app.views.bnavigation.menu.listeners

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.domains.AnalyticHelper
import sg.com.selsadex.appbt.model.SectionItem
import sg.com.selsadex.appbt.views.bnavigation.menu.listeners.OnSectionClickListener
import sg.com.selsadex.app.views.bnavigation.menu.MenuFragment
import sg.com.selsadex.app.views.category.CategoryActivity
import sg.com.selsadex.app.views.webView.WebViewActivity
import sg.com.selsadex.bigbrother.core.data.ScreenName
import sg.com.selsadex.platformdata.models.network.Section

class SectionClickListener(
    private val menuFragment: MenuFragment
) : OnSectionClickListener, KoinComponent {

    private val analyticHelper: AnalyticHelper by inject()

    /**
     * Opens the clicked section: URL items in a web view, others as a category screen.
     */
    override fun onItemClicked(item: SectionItem) {
        var section: Section?
        item.apply {
            section =
                Section(
                    code,
                    feed = feed,
                    name = name,
                    url = url
                )
        }
        if (item.type == "url") {
            // The page given to the web view is the item's feed field, not its url field.
            WebViewActivity.launch(menuFragment.requireContext(), item.feed)
        } else {
            analyticHelper.new(ScreenName.MENU)
            section?.let { CategoryActivity.startActivity(menuFragment.requireContext(), it) }
        }
    }

}
