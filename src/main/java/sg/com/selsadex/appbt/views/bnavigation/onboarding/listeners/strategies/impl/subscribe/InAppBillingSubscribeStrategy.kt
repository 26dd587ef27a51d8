/*
 * Opens ProductListActivity by an explicit intent from the fragment's context, with no injected
 * collaborators.
 */
package sg.com.selsadex.appbt.views.bnavigation.onboarding.listeners.strategies.impl.subscribe

import android.content.Intent
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.appbt.inapppurchase.productslist.view.ProductListActivity
import sg.com.selsadex.appbt.views.bnavigation.onboarding.listeners.strategies.SubscribeStrategy

class InAppBillingSubscribeStrategy : SubscribeStrategy {
    override fun execute(fragment: BaseFragment) {
        val intent = Intent()
        intent.setClass(fragment.requireContext(), ProductListActivity::class.java)
        // Because the fragment starts it, the result comes back to the fragment's onActivityResult
        // with request code 200.
        fragment.startActivityForResult(intent, 200)
    }
}
