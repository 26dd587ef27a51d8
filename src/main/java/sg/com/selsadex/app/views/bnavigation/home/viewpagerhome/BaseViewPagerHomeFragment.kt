/*
 * Base home fragment that delegates its UI to an injected ViewPagerHomeView, qualified "primary"
 * and created with this fragment as its parameter, and its data to ViewPagerHomeViewModel.
 * onCreateView sets the tooltip listener, inflates, then registers the search listener and the
 * section-list observer. onDestroyView disposes the view. The fragment also shows a one-time
 * new-section tooltip anchored on the first tab, gated by a stored boolean flag.
 */
package sg.com.selsadex.app.views.bnavigation.home.viewpagerhome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import sg.com.selsadex.app.R
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.app.inapppurchase.InAppPurchaseAnalyticsManager
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.app.views.bnavigation.home.listeners.SearchClickListener
import sg.com.selsadex.appbt.views.bnavigation.home.viewpagerhome.ViewPagerHomeSectionListObserver
import sg.com.selsadex.appbt.views.bnavigation.home.viewpagerhome.ViewPagerHomeView
import sg.com.selsadex.appbt.views.bnavigation.home.viewpagerhome.ViewPagerHomeViewModel
import sg.com.selsadex.app.views.bnavigation.tooltip.TooltipActivity
import sg.com.selsadex.app.views.bnavigation.tooltip.TooltipListener
import sg.com.selsadex.persistentstorage.commonsharepref.model.StorageProvider

abstract class BaseViewPagerHomeFragment : BaseFragment(), TooltipListener {

    val viewModel by viewModel<ViewPagerHomeViewModel>()
    val rootView by inject<ViewPagerHomeView>(named("primary")) { parametersOf(this) }
    val iapAnalyticManager by inject<InAppPurchaseAnalyticsManager>()
    private val storageProvider by inject<StorageProvider>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        rootView.setTooltipListener(this)
        // Registration runs only after inflate returns, so overrides of registerListeners and
        // registerObservers can rely on the inflated root.
        return rootView.inflate(inflater, container, savedInstanceState).also {
            registerListeners()
            registerObservers()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The lazy inject caches its instance, so this disposes the same view that was inflated.
        rootView.dispose()
    }

    override fun onResume() {
        super.onResume()
        viewModel.updateAnalyticData()
    }

    override fun displayNewSectionTooltip() {
        // A fresh install marks the tooltip as already shown
        val isTooltipShown = if (Utils.isFreshInstall()) {
            storageProvider.setBoolean("is_new_section_tooltip_shown", true)
            true
        } else {
            storageProvider.getBoolean("is_new_section_tooltip_shown", false)
        }
        if (
            isTooltipShown.not()
        ) {
            // Nothing happens if tabLayout is null or has no tab at index 0. The same preference
            // key goes to showTooltip, with the tab's view as anchor.
            rootView.tabLayout?.getTabAt(0)?.let { view ->
                TooltipActivity.showTooltip(
                    requireActivity(),
                    view.view,
                    "is_new_section_tooltip_shown",
                    title = getString(R.string.tooltip_new_section),
                    description = getString(R.string.tooltip_checkout_trending_section),
                    dismissButtonText = getString(R.string.tooltip_got_it)
                )
            }
        }
    }

    open fun registerListeners() {
        // This is skipped when the fragment has no context.
        context?.let {
            rootView.setSearchListener(SearchClickListener(it))
        }
    }

    open fun registerObservers() {
        viewModel.observeSectionList(
            viewLifecycleOwner, ViewPagerHomeSectionListObserver(rootView)
        )
    }

}
